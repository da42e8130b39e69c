/*
 * Tells registered listeners when connectivity changes. register attaches a new broadcast receiver
 * for the decoded action, and its onReceive works out the connected and Wi-Fi state and hands both
 * to notifyListeners. Listeners are held weakly, so the monitor does not keep them alive, and
 * those implementing ExtendedConnectivityListener also get the Wi-Fi flag. Each register call adds
 * one more receiver, so registering twice delivers every change twice.
 */
package com.im.widget.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.sunflower.im.utils.SunflowerStringDecoder;

import unnamed.NetworkStateUtils;

public class ConnectivityMonitor {
    static {
        SunflowerStringDecoder.decode("");
    }

    /**
     * Cleared references are skipped when notifying, but nothing removes them from this list.
     */
    private List<WeakReference<ConnectivityListener>> listeners = new ArrayList<>();

    public void addListener(ConnectivityListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public void register(Context context) {
        ConnectivityBrocastReceiver receiver = new ConnectivityBrocastReceiver();
        // onReceive reaches the monitor only through this field, so it must be set before the
        // receiver is registered.
        receiver.monitor = this;
        context.registerReceiver(receiver, new IntentFilter(SunflowerStringDecoder.decode("")));
    }

    private void notifyListeners(boolean connectivity, boolean isWifi) {
        // copy
        List<WeakReference<ConnectivityListener>> copy = new ArrayList<>();
        copy.addAll(listeners);

        // notify
        for (WeakReference<ConnectivityListener> weak : copy) {
            if (weak == null)
                continue;
            ConnectivityListener listener = weak.get();
            if (listener == null)
                continue;
            // Every live listener gets the connected flag first, and only the extended type also
            // receives the Wi-Fi flag.
            listener.onConnectivityChanged(connectivity);
            if (listener instanceof ExtendedConnectivityListener) {
                ((ExtendedConnectivityListener) listener).onExtendedChanged(isWifi);
            }
        }
        copy.clear();
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean connected);
    }

    public interface ExtendedConnectivityListener extends ConnectivityListener {
        void onExtendedChanged(boolean isWifi);
    }

    public class ConnectivityBrocastReceiver extends BroadcastReceiver {
        ConnectivityMonitor monitor;

        @Override
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();
            // Locking on the class serializes broadcasts across all monitor instances, so two
            // notifications never run at once.
            synchronized (ConnectivityMonitor.class) {
                if (SunflowerStringDecoder.decode("").equals(action)) {
                    NetworkInfo info = intent.getParcelableExtra(SunflowerStringDecoder.decode(""));
                    boolean connected;
                    // A broadcast without the NetworkInfo extra falls back to asking
                    // NetworkStateUtils whether the network is available.
                    if (info != null) {
                        connected = info.isConnected();
                    } else {
                        // no network info, ask system
                        connected = NetworkStateUtils.isNetworkAvailable(context);
                    }
                    // The Wi-Fi flag always comes from NetworkStateUtils, not from the broadcast
                    // extra.
                    boolean isWifi = NetworkStateUtils.isWifi(context);
                    monitor.notifyListeners(connected, isWifi);
                }
            }
        }
    }
}
