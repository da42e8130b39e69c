/*
 * Runs work on the main thread's looper, with a new Handler for each post; postDelayed waits
 * delayMillis before the runnable runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private MainThread() {
    }

    private static Handler handler() {
        return new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable runnable) {
        handler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }
}
