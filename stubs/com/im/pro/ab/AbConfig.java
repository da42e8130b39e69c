// Stand-in for the A/B-test SDK's settings (an outside SDK, not here): keeps its two modes.
package com.im.pro.ab;

public class AbConfig {
    private static boolean debugMode;
    private static boolean testMode;

    public static void setDebugMode(boolean on) {
        debugMode = on;
    }

    public static void setTestMode(boolean on) {
        testMode = on;
    }
}
