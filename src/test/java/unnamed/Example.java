/*
 * Walks through a typical session in the order a game uses the bridge. Unity's activity starts, a
 * banner is loaded and shown after fake time passes, and a reward ad is loaded on demand and then
 * shown. After that, time and A/B listeners are added and answered, and an event is tracked and
 * its log line printed. Each step that posts work is followed by idling the main looper.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.applovin.impl.sdk.R;
import com.unity3d.player.UnityPlayerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: Unity launches its Activity, then the game's scripts call the bridge. Run: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        SdkBridge bridge = SdkBridge.sInstance;

        bridge.Load2ShowBanner(1, "{}");
        // The banner appears only after a delay, so the fake clock is moved two seconds ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewGroup banner = activity.findViewById(R.id.ad_container);
        System.out.println("banner views shown: " + banner.getChildCount());

        AdCallback ads = new AdCallback() {
            public void onAdLoaded(int adType) { System.out.println("ad " + adType + " loaded"); }
            public void onAdShown(int adType) { System.out.println("ad " + adType + " shown"); }
            public void onAdRewarded(int adType) { System.out.println("ad " + adType + " rewarded"); }
            public void onAdClosed(int adType) { System.out.println("ad " + adType + " closed"); }
        };
        // Prints false, because nothing is cached yet and the following idle does the load.
        System.out.println("show before load: " + bridge.Load2ShowAd(2, "{\"place\":\"shop\"}", ads));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("cached: " + bridge.HadCache(2));
        // Prints true once the ad is cached; shown, rewarded and closed are printed as it plays.
        System.out.println("show: " + bridge.ShowRewardAd(2, "{\"place\":\"shop\"}", ads));

        bridge.AddNtpListener(time -> System.out.println("network time: " + time));
        bridge.AddAbListener("button_color", (key, value) -> System.out.println("A/B " + key + " = " + value));
        bridge.PostAbRequest("button_color");
        // The A/B answer comes only after the main looper is drained.
        shadowOf(Looper.getMainLooper()).idle();

        // The tracked event is logged under EventBuilder.TAG, which the loop below reads back.
        bridge.Track(512, "level_up", "{\"level\":\"2\"}");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(EventBuilder.TAG)) {
            System.out.println("event sent: " + item.msg);
        }
        System.out.println("bridge: " + bridge);
    }
}
