package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bridge.share.ShareMgr;
import com.bridge.share.interf.IShareCallback;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareTrackTest {
    private final SdkBridge bridge = SdkBridge.sInstance;

    @Test
    public void trackSendsOneEventWithItsParamsOnlyForTrackedTypes() throws Exception {
        // Clears earlier log lines so the size check counts only this test's events.
        ShadowLog.clear();
        // Type 7 is expected to send nothing, so only the 512 event should be logged.
        bridge.Track(7, "ignored", "{\"a\":\"1\"}");
        bridge.Track(512, "level_up", "{\"level\":\"4\"}");

        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(EventBuilder.TAG);
        assertEquals(1, sent.size());
        JSONObject event = new JSONObject(sent.get(0).msg);
        assertEquals(512, event.getInt("type"));
        assertEquals("level_up", event.getString("name"));
        assertEquals("4", event.getJSONObject("params").getString("level"));
    }

    @Test
    public void activityIsHandedToTheShareSdkAndTakenBack() throws Exception {
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        // EnterShare returns at once while the switch is off, so it is turned on first.
        ShareMgr.sInstance.SetShareAppSwitch(true);
        ShareMgr.sInstance.EnterShare(3);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // After destroy the share SDK is expected to hold no Activity, so EnterShare starts
        // nothing.
        controller.pause().stop().destroy();
        ShareMgr.sInstance.EnterShare(3);
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals(IShareCallback.class.getName(), new JSONObject(bridge.toString()).getString(""));
    }
}
