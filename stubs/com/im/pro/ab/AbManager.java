// Stand-in for the A/B-test SDK and its server (not here): a request for a key is answered as the
// server would, with group A or B computed from the key; the answer goes into RemoteConfig's values.
package com.im.pro.ab;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AbListenerWrapper;
import unnamed.RemoteConfig;

public class AbManager {
    private static final AbManager INSTANCE = new AbManager();
    private final Ntp ntp = new Ntp();
    private final Map<Integer, String> requests = new HashMap<>();
    private final Map<String, List<AbListenerWrapper>> listeners = new HashMap<>();
    private int nextFlag = 1;

    public static AbManager getInstance() {
        return INSTANCE;
    }

    public Ntp getNtp() {
        return ntp;
    }

    /** Remembers the key; the flag that it gives back names the request. */
    public synchronized int parseRequest(String key) {
        int flag = nextFlag++;
        requests.put(flag, key);
        return flag;
    }

    public void sendRequest(int flag) {
        String value;
        List<AbListenerWrapper> told;
        synchronized (this) {
            String key = requests.remove(flag);
            if (key == null) {
                return;
            }
            value = (key.hashCode() & 1) == 0 ? "A" : "B";
            RemoteConfig.put(key, value);
            told = new ArrayList<>(listenersOf(key));
        }
        ntp.sync();
        for (AbListenerWrapper listener : told) {
            listener.onValue(value);
        }
    }

    /** With notifyNow, a key that has a value already is told it at once. */
    public void addListener(String key, AbListenerWrapper listener, boolean notifyNow) {
        synchronized (this) {
            List<AbListenerWrapper> list = listenersOf(key);
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
        String value = RemoteConfig.getValues().get(key);
        if (notifyNow && value != null) {
            listener.onValue(value);
        }
    }

    public synchronized void removeListener(String key, AbListenerWrapper listener) {
        listenersOf(key).remove(listener);
    }

    private List<AbListenerWrapper> listenersOf(String key) {
        List<AbListenerWrapper> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        return list;
    }

    /** Every key that has been answered, with its group. */
    public String getSummary() {
        JSONObject summary = new JSONObject();
        RemoteConfig.Values values = RemoteConfig.getValues();
        for (String key : values.keySet()) {
            try {
                summary.put(key, values.get(key));
            } catch (JSONException e) {
                return "{}";
            }
        }
        return summary.toString();
    }

    /** The key and its group, or null when it has none. */
    public JSONObject getValue(String key) {
        String value = RemoteConfig.getValues().get(key);
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject().put("key", key).put("value", value);
        } catch (JSONException e) {
            return null;
        }
    }
}
