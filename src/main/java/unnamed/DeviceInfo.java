/*
 * Reads device identifiers through the Context it was given; get makes a new wrapper on every call
 * and caches nothing.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static DeviceInfo get(Context context) {
        return new DeviceInfo(context);
    }

    public String getDeviceId() {
        // A null ANDROID_ID becomes "", so callers such as the request header never get null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** No advertising-ID service here: answers as a device that has none. */
    public String getAdvertisingId() {
        return "";
    }
}
