// Stand-in for an outside SDK that isn't here: never available; open only logs.
package com.posdk.android;

import android.util.Log;

public class PoSdk {
    public static boolean isAvailable() {
        return false;
    }

    public static void open() {
        Log.d("PoSdk", "open: the SDK isn't here");
    }
}
