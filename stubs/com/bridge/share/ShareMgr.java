// Stand-in for the share SDK (an outside SDK and its share server, not here): keeps the Activity,
// listeners, switch and thresholds; EnterShare opens the system share sheet while the switch is on.
package com.bridge.share;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bridge.share.interf.IShareCallback;

import java.util.ArrayList;
import java.util.List;

public class ShareMgr {
    private static final String TAG = "ShareMgr";
    public static ShareMgr sInstance = new ShareMgr();

    private final List<IShareCallback> listeners = new ArrayList<>();
    private Activity activity;
    private boolean shareSwitch;
    private int thresholdLevel;
    private double mainThreshold;
    private double baseThreshold;

    public void OnActivityCreate(Activity activity) {
        this.activity = activity;
    }

    public void OnActivityDestroy() {
        activity = null;
    }

    public void AddFissionAppListener(IShareCallback callback) {
        listeners.add(callback);
    }

    public void OnGameInit() {
        Log.d(TAG, "game init: no share server here");
    }

    public void CheckShare() {
        Log.d(TAG, "check share: no share server here");
    }

    public void SetShareAppSwitch(boolean on) {
        shareSwitch = on;
    }

    public void setMainGameAndBaseWithdrawThreshold(int level, double main, double base) {
        thresholdLevel = level;
        mainThreshold = main;
        baseThreshold = base;
    }

    public void EnterShare(int shareId) {
        if (!shareSwitch || activity == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getPackageName() + " " + shareId);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
