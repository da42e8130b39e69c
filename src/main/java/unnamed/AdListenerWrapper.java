/*
 * Binds one AdCallback to one ad type so that each of the four event methods forwards to the
 * callback with that type. create makes a new wrapper on every call, with no caching or lookup.
 */
package unnamed;

/** The ad SDK's listener: passes each event on to the game's callback with its ad type. */
public class AdListenerWrapper {
    private final AdCallback callback;
    private final int adType;

    private AdListenerWrapper(AdCallback callback, int adType) {
        this.callback = callback;
        this.adType = adType;
    }

    public static AdListenerWrapper create(AdCallback callback, int adType) {
        return new AdListenerWrapper(callback, adType);
    }

    public void onLoaded() {
        callback.onAdLoaded(adType);
    }

    public void onShown() {
        callback.onAdShown(adType);
    }

    public void onRewarded() {
        callback.onAdRewarded(adType);
    }

    public void onClosed() {
        callback.onAdClosed(adType);
    }
}
