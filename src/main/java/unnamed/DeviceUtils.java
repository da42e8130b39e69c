/*
 * Compares the OpenGL ES version that the device reports against 3.0.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

public final class DeviceUtils {
    /**
     * reqGlEsVersion keeps the major version in the high 16 bits and the minor version in the low
     * 16, so 0x30000 is 3.0 and 0x30002, which is 3.2, also passes.
     */
    private static final int GLES_3_0 = 0x30000;

    private DeviceUtils() {
    }

    /** Whether the device has what a Unity game needs: OpenGL ES 3.0. */
    public static boolean isSupported(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no ActivityManager the answer is unsupported, not an exception.
        if (am == null) {
            return false;
        }
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= GLES_3_0;
    }
}
