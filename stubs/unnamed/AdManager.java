// Stand-in for the ad SDK (an ad service, not here): one AdUnit for each ad type.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Map<Integer, AdUnit> ads = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public synchronized AdUnit getAd(int adType) {
        AdUnit ad = ads.get(adType);
        if (ad == null) {
            ad = new AdUnit(adType);
            ads.put(adType, ad);
        }
        return ad;
    }
}
