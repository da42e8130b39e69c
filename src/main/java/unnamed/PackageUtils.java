/*
 * Builds a JSON string of this app's package name, version name and code, and its install and
 * update times. On a lookup or JSON failure it logs the error and returns whatever was already
 * put. A failed lookup happens before any put, so it gives "{}".
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageUtils {
    private PackageUtils() {
    }

    /** This app's package facts as a JSON object. */
    public static String getInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("packageName", info.packageName);
            json.put("versionName", info.versionName);
            json.put("versionCode", info.versionCode);
            // Both times are in milliseconds since the epoch, as PackageInfo gives them.
            json.put("firstInstallTime", info.firstInstallTime);
            json.put("lastUpdateTime", info.lastUpdateTime);
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            LogUtils.error(SdkBridge.TAG, String.valueOf(e.getMessage()));
        }
        return json.toString();
    }
}
