/*
 * Builds one JSON object of device and app facts when create is called, and toString gives its
 * text. The constructor reads the device ID, display size, model, SDK level, package name, version
 * name and installer channel through DeviceInfo, DisplayInfo and AppUtils. Each create reads the
 * facts afresh, and a later toString still shows what was read at create time.
 */
package defpackage;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.DeviceInfo;
import unnamed.DisplayInfo;
import unnamed.LogUtils;
import unnamed.SdkBridge;

/** The request header that the app's servers get: the device's and the app's facts as a JSON object. */
public class HeaderFactory {
    private final JSONObject header = new JSONObject();

    /**
     * All puts share one try, so a JSONException logs and skips the remaining fields, leaving the
     * ones already added in the header.
     */
    private HeaderFactory(Context context) {
        DeviceInfo device = DeviceInfo.get(context);
        DisplayInfo display = DisplayInfo.get(context);
        try {
            header.put("deviceId", device.getDeviceId());
            header.put("advertisingId", device.getAdvertisingId());
            header.put("model", Build.MODEL);
            // SDK_INT goes in as a JSON number, not as a string.
            header.put("osVersion", Build.VERSION.SDK_INT);
            header.put("width", display.getWidth());
            header.put("height", display.getHeight());
            header.put("packageName", context.getPackageName());
            header.put("versionName", AppUtils.getVersionName(context));
            header.put("channel", AppUtils.getChannel(context));
        } catch (JSONException e) {
            LogUtils.error(SdkBridge.TAG, String.valueOf(e.getMessage()));
        }
    }

    public static HeaderFactory create(Context context) {
        return new HeaderFactory(context);
    }

    @Override
    public String toString() {
        return header.toString();
    }
}
