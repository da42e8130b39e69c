/*
 * Four event methods that the game implements; each gets the ad type that its wrapper was created
 * with.
 */
package unnamed;

/** Handed in by the game: told of its ads' events, each with the ad's type. */
public interface AdCallback {
    void onAdLoaded(int adType);

    void onAdShown(int adType);

    void onAdRewarded(int adType);

    void onAdClosed(int adType);
}
