/*
 * Checks that a registered ConnectivityMonitor, on its broadcast, tells a plain listener the
 * connected state, and tells an extended listener that state and then whether the network is
 * Wi-Fi, in the order the listeners were added. The first broadcast follows a connected Wi-Fi
 * network. The second follows the loss of any active network, so every flag turns false.
 */
package com.im.widget.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sunflower.im.utils.SunflowerStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitorTest {

    @Test
    public void registeredMonitorTellsEachListenerOnItsAction() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected Wi-Fi, so the first round should report true for both connected and Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        List<String> told = new ArrayList<>();
        ConnectivityMonitor.ConnectivityListener plain = connected -> told.add("plain " + connected);
        ConnectivityMonitor.ExtendedConnectivityListener extended = new ConnectivityMonitor.ExtendedConnectivityListener() {
            public void onConnectivityChanged(boolean connected) { told.add("extended " + connected); }
            public void onExtendedChanged(boolean isWifi) { told.add("wifi " + isWifi); }
        };
        ConnectivityMonitor monitor = new ConnectivityMonitor();
        monitor.addListener(plain);
        monitor.addListener(extended);
        monitor.register(context);

        context.sendBroadcast(new Intent(SunflowerStringDecoder.decode("")));
        // The broadcast is delivered through the main looper, so idling runs the receiver before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The order shows that the plain listener goes first and that the extended one gets
        // onConnectivityChanged before onExtendedChanged.
        assertEquals(List.of("plain true", "extended true", "wifi true"), told);

        // With no active network, both connected and Wi-Fi become false.
        shadowOf(cm).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(SunflowerStringDecoder.decode("")));
        shadowOf(Looper.getMainLooper()).idle();
        // The list keeps growing between rounds, so the second round's results follow the first.
        assertEquals(List.of("plain true", "extended true", "wifi true", "plain false", "extended false", "wifi false"), told);
    }
}
