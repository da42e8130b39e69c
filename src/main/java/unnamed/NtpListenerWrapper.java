/*
 * Keeps one wrapper per game callback in a static WeakHashMap, so wrap returns the same wrapper
 * each time for the same callback. find returns that wrapper so it can be removed, or null for a
 * callback that was never wrapped. onSynced passes the time on to the callback.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** The time listener that Ntp takes; one per game callback, so that the callback can be removed. */
public class NtpListenerWrapper {
    private static final Map<NtpCallback, NtpListenerWrapper> WRAPPERS = new WeakHashMap<>();
    private final NtpCallback callback;

    private NtpListenerWrapper(NtpCallback callback) {
        this.callback = callback;
    }

    public static synchronized NtpListenerWrapper wrap(NtpCallback callback) {
        NtpListenerWrapper wrapper = WRAPPERS.get(callback);
        if (wrapper == null) {
            wrapper = new NtpListenerWrapper(callback);
            WRAPPERS.put(callback, wrapper);
        }
        return wrapper;
    }

    public static synchronized NtpListenerWrapper find(NtpCallback callback) {
        return WRAPPERS.get(callback);
    }

    public void onSynced(long time) {
        callback.onTimeSynced(time);
    }
}
