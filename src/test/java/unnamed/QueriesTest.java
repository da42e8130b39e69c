/*
 * Checks the bridge's key queries, the AppUtils launchers and ParamUtils parsing. An empty or
 * unknown key must answer zero values and start nothing. Each launcher must start its named intent
 * with NEW_TASK, unhandled or malformed ones must start nothing, and isFirstLaunch must be true
 * only once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class QueriesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void emptyAndUnknownKeysAnswerNothingAndStartNothing() {
        SdkBridge bridge = SdkBridge.sInstance;
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Both "" and an unknown key go through every query and setter, and each answer is the
        // zero value for its type.
        for (String key : new String[] {"", "unknown"}) {
            assertFalse(bridge.Is(key));
            assertEquals("", bridge.getString(key, "data"));
            assertEquals(0, bridge.getLong(key));
            assertEquals(0, bridge.getInt(key));
            bridge.SetKeyVal(key, "true");
            bridge.SetObject(key, new Object());
            bridge.On(key);
            // Jump with an unknown key must not open the URL, so neither the activity nor the
            // application records a start.
            bridge.Jump(key, "https://example.com");
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void appUtilsStartTheIntentsTheyNameAndLaunchIsFirstOnce() {
        ShadowApplication shadow = shadowOf(app);
        AppUtils.openUrl(app, "https://example.com/page");
        assertStarted(Intent.ACTION_VIEW, "https://example.com/page");
        // An empty package name gives this app's own market page.
        AppUtils.openMarket(app, "");
        assertStarted(Intent.ACTION_VIEW, "market://details?id=" + app.getPackageName());
        AppUtils.sendMail(app, "help@example.com");
        assertStarted(Intent.ACTION_SENDTO, "mailto:help@example.com");
        AppUtils.openSettings(app);
        assertStarted(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:" + app.getPackageName());
        AppUtils.openWithParams(app, "intent://open#Intent;scheme=game;action=android.intent.action.VIEW;end");
        assertStarted(Intent.ACTION_VIEW, "game://open");
        AppUtils.openHome(app);
        Intent home = shadow.getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        // From here unresolvable intents throw in the shadow, and start catches that, so nothing
        // is recorded.
        shadow.checkActivities(true);
        AppUtils.openUrl(app, "nothing://handles-this");
        // Neither this malformed URI nor the unhandled scheme above leaves a started activity.
        AppUtils.openWithParams(app, "not an intent uri #Intent;");
        assertNull(shadow.getNextStartedActivity());

        // Each test gets a fresh app, so the first call finds no flag and the second finds the
        // flag the first one wrote.
        assertTrue(AppUtils.isFirstLaunch(app));
        assertFalse(AppUtils.isFirstLaunch(app));
    }

    private void assertStarted(String action, String data) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
        // Every launcher passes through start, so each intent carries NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void paramsAreAJsonObjectOrNothing() {
        // The number 3 comes back as "3" because optString turns it into text.
        assertEquals(Map.of("level", "3", "mode", "hard"), ParamUtils.toMap("{\"level\":3,\"mode\":\"hard\"}"));
        assertTrue(ParamUtils.toMap(null).isEmpty());
        // Text that is not JSON gives an empty map instead of an exception.
        assertTrue(ParamUtils.toMap("level=3").isEmpty());
    }
}
