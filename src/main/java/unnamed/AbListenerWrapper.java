/*
 * Keeps at most one wrapper per A/B key and callback in a static two-level map, keyed first by key
 * and then by callback. create for a pair it has already seen returns that same wrapper, so find
 * can later fetch it when the listener is removed. onValue passes a value on to the callback
 * together with the stored key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The A/B listener that AbManager takes, for one key; remembered per callback and key, so that it can be removed. */
public class AbListenerWrapper {
    /**
     * Entries stay for the life of the process, since no method here removes one.
     */
    private static final Map<String, Map<AbCallback, AbListenerWrapper>> WRAPPERS = new HashMap<>();
    private final AbCallback callback;
    private final String key;

    private AbListenerWrapper(AbCallback callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    public static synchronized AbListenerWrapper create(AbCallback callback, String key) {
        Map<AbCallback, AbListenerWrapper> byCallback = WRAPPERS.get(key);
        if (byCallback == null) {
            byCallback = new HashMap<>();
            WRAPPERS.put(key, byCallback);
        }
        AbListenerWrapper wrapper = byCallback.get(callback);
        if (wrapper == null) {
            wrapper = new AbListenerWrapper(callback, key);
            byCallback.put(callback, wrapper);
        }
        return wrapper;
    }

    /**
     * Returns null when create was never called for this pair; unlike create, it never adds an
     * entry.
     */
    public static synchronized AbListenerWrapper find(AbCallback callback, String key) {
        Map<AbCallback, AbListenerWrapper> byCallback = WRAPPERS.get(key);
        return byCallback == null ? null : byCallback.get(callback);
    }

    public void onValue(String value) {
        callback.onAbValue(key, value);
    }
}
