/*
 * Wraps one app that can handle a share Intent. The constructor copies the package name, activity
 * name, icon and label out of a ResolveInfo, and launch points the stored Intent at that exact
 * activity and starts it. The two static helpers log the call through Logger and then start the
 * Intent, doing nothing when it is null.
 */
package com.im.pro.share.data;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.im.fission.ImStringDecoder;
import com.safedk.android.utils.Logger;

import unnamed.LogUtils;

/**
 * 代表系统中可以进行分享的应用
 */
public class ShareTarget {

    private final static String TAG = ImStringDecoder.decode("");
    /**
     * The value -1 means no result is wanted, and launch then uses startActivity instead of
     * startActivityForResult.
     */
    private int requestCode = -1;
    private Activity activity;
    private Intent intent;
    private ResolveInfo resolveInfo;
    private String packageName;
    private String className;
    private Drawable icon;
    private String label;

    public ShareTarget(Activity activity, int requestCode, Intent nativeShareIntent, ResolveInfo resInfo) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.intent = nativeShareIntent;
        this.resolveInfo = resInfo;
        // resInfo must have a non-null activityInfo, as an activity query returns; otherwise this
        // line throws NullPointerException.
        ActivityInfo activityInfo = resInfo.activityInfo;
        this.packageName = activityInfo.packageName;
        this.className = activityInfo.name;
        // The icon and label are loaded once here, so later getIcon and getLabel calls don't go
        // back to the PackageManager.
        this.icon = resInfo.loadIcon(activity.getPackageManager());
        this.label = resInfo.loadLabel(activity.getPackageManager()).toString();
    }

    // 记录调用后再启动，intent 为空时不启动
    public static void startActivityForResultLogged(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // 记录调用后再启动，intent 为空时不启动
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public String getLabel() {
        return label;
    }

    public String getClassName() {
        return className;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * 开启分享
     */
    public boolean launch() {
        if (this.intent == null) {
            return false;
        }
        // setComponent changes the Intent given to the constructor itself, so anything else
        // holding that Intent sees this component too.
        this.intent.setComponent(new ComponentName(this.packageName, this.className));
        // resolveActivity returns null when the named activity no longer exists, for example after
        // the app is uninstalled. launch then returns false without starting anything.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                if (requestCode != -1) {
                    startActivityForResultLogged(activity, this.intent, requestCode);
                } else {
                    startActivityLogged(activity, this.intent);
                }
                return true;
            } catch (Exception e) {
                LogUtils.error(TAG, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    public Drawable getIcon() {
        return icon;
    }

}
