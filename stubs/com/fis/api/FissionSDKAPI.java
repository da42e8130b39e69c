// Stand-in for the fission SDK (an outside SDK, not here): keeps what the game gives it.
package com.fis.api;

public class FissionSDKAPI {
    private static final FissionSDKAPI INSTANCE = new FissionSDKAPI();
    private String currencyAsset;
    private float currencyRatio;
    private int currencyValue;
    private int[] gameIds = new int[0];

    public static FissionSDKAPI getInstance() {
        return INSTANCE;
    }

    public synchronized void setAppCurrency(String asset, float ratio, int value) {
        currencyAsset = asset;
        currencyRatio = ratio;
        currencyValue = value;
    }

    public synchronized void setFissionGameWithIDs(int[] ids) {
        gameIds = ids.clone();
    }
}
