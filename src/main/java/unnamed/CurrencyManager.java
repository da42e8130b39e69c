/*
 * A process-wide singleton that holds the game's currency asset, ratio and value. setCurrency
 * replaces all three together under the instance lock and writes them to the debug log.
 */
package unnamed;

/** Keeps the game's currency: its asset, its ratio and its value. */
public class CurrencyManager {
    private static final CurrencyManager INSTANCE = new CurrencyManager();
    private String asset;
    private float ratio;
    private int value;

    public static CurrencyManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setCurrency(String asset, float ratio, int value) {
        this.asset = asset;
        this.ratio = ratio;
        this.value = value;
        LogUtils.debug(SdkBridge.TAG, asset + " " + ratio + " " + value);
    }
}
