// Stand-in for Unity's player (the host engine, not here): only the field that the plug-in reads.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
