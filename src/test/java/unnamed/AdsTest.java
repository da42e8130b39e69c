/*
 * Ad tests through the shared bridge, each starting a UnityPlayerActivity so that the bridge has
 * an activity. They cover loading a full-screen ad on demand and using it up, placing a banner and
 * toggling its visibility, an open ad called before any activity exists, and page events that
 * reach the AdUnit log with their params as maps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.sdk.R;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final SdkBridge bridge = SdkBridge.sInstance;
    private final List<String> events = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        public void onAdLoaded(int adType) { events.add("loaded " + adType); }
        public void onAdShown(int adType) { events.add("shown " + adType); }
        public void onAdRewarded(int adType) { events.add("rewarded " + adType); }
        public void onAdClosed(int adType) { events.add("closed " + adType); }
    };

    private Activity launch() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Test
    public void fullScreenAdLoadsOnDemandPlaysToItsEndAndIsUsedUp() {
        launch();
        // Nothing is cached yet, so this returns false; the load is posted, and loaded fires only
        // after the idle.
        assertFalse(bridge.Load2ShowAd(101, "", callback));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bridge.HadCache(101));
        assertEquals(List.of("loaded 101"), events);

        // With an ad cached, ShowRewardAd returns true and fires shown, rewarded and closed right
        // away, with no idle.
        assertTrue(bridge.ShowRewardAd(101, "{\"place\":\"shop\"}", callback));
        assertEquals(List.of("loaded 101", "shown 101", "rewarded 101", "closed 101"), events);
        // Showing uses up the cache, so ShowAd on 101 then finds nothing and returns false.
        assertFalse(bridge.HadCache(101));
        assertFalse(bridge.ShowAd(101, "", callback));
    }

    @Test
    public void bannerStandsInTheActivityAndFollowsVisibilityAndOpenAdShowsAfterAnEarlyCallWithoutActivity() {
        // With no current activity the early ShowOpenAd fails and records no event; the final list
        // holds only shown 202.
        UnityPlayer.currentActivity = null;
        assertFalse(bridge.ShowOpenAd(202, "", callback));
        Activity activity = launch();
        bridge.Load2ShowBanner(201, "");
        // The banner is placed only after a delay, so two seconds of fake time are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The banner's view is the only child of ad_container, while visibility is set on
        // ad_banner_parent.
        ViewGroup container = activity.findViewById(R.id.ad_container);
        assertNotNull(container);
        assertEquals(1, container.getChildCount());
        View parent = activity.findViewById(R.id.ad_banner_parent);
        bridge.SetBannerVisible(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, parent.getVisibility());
        bridge.SetBannerVisible(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, parent.getVisibility());

        // LoadAd takes no callback, so caching 202 adds no loaded event; the show that follows
        // gives only shown.
        bridge.LoadAd(202);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bridge.ShowOpenAd(202, "", callback));
        assertEquals(List.of("shown 202"), events);
    }

    @Test
    public void pageEventsReachTheAdWithTheirParams() {
        launch();
        // Clearing the log first leaves only this test's AdUnit lines.
        ShadowLog.clear();
        bridge.AdPageShow(301, "{\"page\":\"home\"}");
        bridge.AdPageClick(302, "{\"button\":\"buy\"}");
        shadowOf(Looper.getMainLooper()).idle();

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdUnit")) {
            logged.add(item.msg);
        }
        // The params JSON arrives as a map in its toString form, so {"page":"home"} is logged as
        // {page=home}.
        assertEquals(List.of("page show 301 {page=home}", "page click 302 {button=buy}"), logged);
    }
}
