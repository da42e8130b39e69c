/*
 * Drives the A/B and time requests of the shared SdkBridge.sInstance. request posts a request and
 * then drains the main looper, so the listeners have run before any check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbNtpTest {
    private final SdkBridge bridge = SdkBridge.sInstance;

    private void request(String key) {
        bridge.PostAbRequest(key);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void abListenersAreToldTheirKeysValueUntilRemoved() {
        List<String> first = new ArrayList<>();
        List<String> late = new ArrayList<>();
        AbCallback firstCallback = (key, value) -> first.add(key + "=" + value);
        bridge.AddAbListener("color", firstCallback);
        // A listener on another key must not be told color's value, which keeps first at one
        // entry.
        bridge.AddAbListener("other", (key, value) -> first.add(key + "=" + value));
        request("color");
        assertEquals(1, first.size());
        String told = first.get(0);
        // The value may be A or B; the test does not fix which.
        assertTrue(told, told.equals("color=A") || told.equals("color=B"));

        bridge.AddAbListener("color", (key, value) -> late.add(key + "=" + value));
        // Adding a listener after a value is known tells it that value at once, with no idle
        // needed.
        assertEquals(List.of(told), late);

        bridge.RemoveAbListener("color", firstCallback);
        request("color");
        // After removal the first listener gets nothing more, while the late one gets the same
        // value again, so the value stays the same across requests.
        assertEquals(List.of(told), first);
        assertEquals(List.of(told, told), late);
    }

    @Test
    public void timeListenerIsToldWhenARequestSyncsUntilRemoved() {
        List<Long> times = new ArrayList<>();
        NtpCallback callback = times::add;
        bridge.AddNtpListener(callback);
        long before = System.currentTimeMillis();
        // Key "time" makes the bridge sync the time, and the reported time is not earlier than the
        // clock before the call.
        request("time");
        assertEquals(1, times.size());
        assertTrue(times.get(0) >= before);

        bridge.RemoveNtpListener(callback);
        request("time");
        // Removal stops further syncs from reaching the callback.
        assertEquals(1, times.size());
    }
}
