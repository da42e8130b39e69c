/*
 * Static helpers that read app facts and open system screens. A private preferences file named by
 * PREFS holds a first-launch flag and a saved string under KEY_REFERRER. Every opening method
 * builds an Intent and passes it through start, which adds FLAG_ACTIVITY_NEW_TASK and launches
 * from the application context. When no activity handles the intent, start logs the error instead
 * of throwing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.net.URISyntaxException;

public final class AppUtils {
    private static final String PREFS = "sdk_bridge";
    private static final String KEY_LAUNCHED = "launched";
    private static final String KEY_REFERRER = "referrer";

    private AppUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True on the app's first launch only. */
    public static synchronized boolean isFirstLaunch(Context context) {
        // Synchronized, so two callers at once cannot both find the flag unset.
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_LAUNCHED, false)) {
            return false;
        }
        // apply writes to disk later, but the in-memory preferences change at once, so a second
        // call returns false right away.
        prefs.edit().putBoolean(KEY_LAUNCHED, true).apply();
        return true;
    }

    /** The package that installed the app, "" when none did. */
    public static String getChannel(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Missing package info gives "" instead of an exception.
            return "";
        }
    }

    public static String getReferrer(Context context) {
        // Gives "" until saveValue has stored a value.
        return prefs(context).getString(KEY_REFERRER, "");
    }

    public static void saveValue(Context context, String value) {
        // Writes under KEY_REFERRER, the key that getReferrer reads, and replaces any earlier
        // value.
        prefs(context).edit().putString(KEY_REFERRER, value).apply();
    }

    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The market's page of the given package, or of this app when none is given. */
    public static void openMarket(Context context, String packageName) {
        String id = StringUtils.isEmpty(packageName) ? context.getPackageName() : packageName;
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
    }

    public static void sendMail(Context context, String address) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    public static void openSettings(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    /** The params are an intent URI. */
    public static void openWithParams(Context context, String params) {
        // Null or empty params start nothing and log nothing.
        if (StringUtils.isEmpty(params)) {
            return;
        }
        try {
            // A malformed URI throws here, so start is never reached and only the parse error is
            // logged.
            start(context, Intent.parseUri(params, 0));
        } catch (URISyntaxException e) {
            LogUtils.error(SdkBridge.TAG, String.valueOf(e.getMessage()));
        }
    }

    public static void openHome(Context context) {
        start(context, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
    }

    private static void start(Context context, Intent intent) {
        // NEW_TASK is required because the launch comes from the application context and not from
        // an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.getApplicationContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.error(SdkBridge.TAG, String.valueOf(e.getMessage()));
        }
    }
}
