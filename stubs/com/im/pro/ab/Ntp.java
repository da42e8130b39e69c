// Stand-in for the A/B-test SDK's network time (its time server is not here): the device clock
// stands in for the server's; a request syncs it and tells the listeners.
package com.im.pro.ab;

import java.util.ArrayList;
import java.util.List;

import unnamed.NtpListenerWrapper;

public class Ntp {
    private final List<NtpListenerWrapper> listeners = new ArrayList<>();
    private boolean synced;

    public synchronized void addListener(NtpListenerWrapper listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(NtpListenerWrapper listener) {
        listeners.remove(listener);
    }

    public synchronized boolean isSynced() {
        return synced;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }

    void sync() {
        List<NtpListenerWrapper> copy;
        synchronized (this) {
            synced = true;
            copy = new ArrayList<>(listeners);
        }
        long time = getTime();
        for (NtpListenerWrapper listener : copy) {
            listener.onSynced(time);
        }
    }
}
