/*
 * Robolectric checks of ShareTarget launching and of ArticleInfo defaults. The first registers a
 * fake text/plain ACTION_SEND activity and resolves it. It then expects launch to start that
 * activity for a result with the given request code, and to answer false for a null intent and for
 * a package that is missing once activity checks are on. The second reads an empty JSON object and
 * checks the default values and the layout of toString.
 */
package com.im.pro.share.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareDataTest {

    @Test
    public void shareTargetLaunchesOnItsAppOrAnswersFalse() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ShareActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        // The activity and its filter must both be added before queryIntentActivities returns it,
        // and get(0) relies on that.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chat, filter);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ResolveInfo resolved = activity.getPackageManager().queryIntentActivities(send, 0).get(0);

        assertTrue(new ShareTarget(activity, 9, send, resolved).launch());
        // Request code 9 is read back here, so launch must start the activity for a result.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(chat, started.intent.getComponent());
        assertEquals(9, started.requestCode);

        assertFalse(new ShareTarget(activity, 9, null, resolved).launch());
        // A copy of the resolve info that points at a package that was never registered.
        ResolveInfo gone = new ResolveInfo(resolved);
        gone.activityInfo = new ActivityInfo(resolved.activityInfo);
        gone.activityInfo.packageName = "com.example.gone";
        // From here the shadow throws ActivityNotFoundException for intents it cannot resolve,
        // instead of recording them, so launch must catch that and answer false.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(new ShareTarget(activity, -1, new Intent(send), gone).launch());
    }

    @Test
    public void articleDefaultsAndDescription() throws Exception {
        ArticleInfo article = new ArticleInfo();
        article.fromJson(0, new JSONObject());
        assertEquals(150, article.getDuration());
        assertEquals(1, article.getPage());
        assertEquals(90, article.getQuality());
        // the hidden labels are empty here: duration, quality, page and extraIcon stand side by side
        assertTrue(article.toString(), article.toString().contains("150901null"));
        // The description ends with an empty JSON object followed by the closing brace of
        // toString.
        assertTrue(article.toString().endsWith("{}}"));
    }
}
