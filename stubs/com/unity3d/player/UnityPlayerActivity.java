// Stand-in for Unity's player Activity (the host engine, not here): the launcher Activity, which
// makes itself UnityPlayer.currentActivity and hands its life cycle to the bridge, as the game does.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

import unnamed.SdkBridge;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unity's sets this from its UnityPlayer view, which this stub never creates.
        UnityPlayer.currentActivity = this;
        SdkBridge.sInstance.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkBridge.sInstance.onResume();
    }

    @Override
    protected void onDestroy() {
        SdkBridge.sInstance.onDestroy();
        super.onDestroy();
    }
}
