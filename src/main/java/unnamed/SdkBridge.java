/*
 * Routes calls from the Unity side to ad, A/B-config, time-sync, sharing and device-info services
 * through one process-wide instance, sInstance. String keys and commands are compared
 * case-insensitively against constants from EIe.EIe and sent to the matching service. Unknown keys
 * fall through to a default such as false, 0 or an empty string. Ad methods fetch an AdUnit from
 * AdManager by integer type, attach the current UnityPlayer activity and a cached listener
 * wrapper, then load or show it; many public calls first hop to the main thread through
 * MainThread.post. Banner and open ads share one overlay layout that is added to the activity on
 * first use, and the stored banner unit is shown again whenever its parent view is visible.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.EIe;
import com.applovin.impl.sdk.R;
import com.bridge.share.ShareMgr;
import com.bridge.share.interf.IShareCallback;
import com.fis.api.FissionSDKAPI;
import com.im.pro.ab.AbConfig;
import com.im.pro.ab.AbManager;
import com.unity3d.player.UnityPlayer;

import defpackage.HeaderFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkBridge {
    /**
     * Log tag shared by every log call in this class.
     */
    public static final String TAG = EIe.EIe("");

    /**
     * Created eagerly and never replaced. Because it holds views and a context for the life of the
     * process, the static-field lint warning is suppressed.
     */
    public @SuppressLint("StaticFieldLeak") static SdkBridge sInstance = new SdkBridge();
    /**
     * Set to true only after the overlay has been inflated and added to the activity. If an
     * exception interrupts initBannerLayout it stays false, so the next banner or open-ad call
     * tries again.
     */
    private boolean layoutInitialized;
    /**
     * Last unit handed to loadAndShow by loadBannerInternal; refreshBanner and
     * applyBannerVisibility show it again later. It stays null until a banner load has succeeded.
     */
    private AdUnit bannerAd;

    /**
     * Filled lazily by getContext and reused afterwards.
     */
    private Context appContext;
    /**
     * Keyed by the caller's callback object. Nothing in this class removes entries, so each
     * distinct callback keeps its wrapper for the life of the instance.
     */
    private HashMap<AdCallback, AdListenerWrapper> listenerMap;
    /**
     * Its visibility is toggled by SetBannerVisible; banners are shown only while it is VISIBLE.
     */
    private ViewGroup bannerParent;
    /**
     * Child of bannerParent that each banner unit renders into.
     */
    private ViewGroup bannerContainer;

    /**
     * Target container for ShowOpenAd, found in the same inflated overlay.
     */
    private ViewGroup openAdContainer;
    /**
     * Root of the overlay inflated from main_ad_layout and added over the activity content.
     */
    private ViewGroup rootLayout;
    private SdkBridge() {
        listenerMap = new HashMap<>();
    }

    /**
     * Removal in RemoveNtpListener depends on NtpListenerWrapper.find returning the wrapper that
     * wrap made here, so callers must pass the same callback object to both.
     */
    public void AddNtpListener(NtpCallback listener) {
        AbManager.getInstance().getNtp().addListener(NtpListenerWrapper.wrap(listener));
    }

    public void RemoveNtpListener(NtpCallback listener) {
        AbManager.getInstance().getNtp().removeListener(NtpListenerWrapper.find(listener));
    }

    /**
     * Exposes the class names of the bridge and its callback types as JSON.
     */
    @Override
    public String toString() {
        // Each put has its own try, so one failure still leaves the other entries in the returned
        // JSON. The last one catches Throwable, so any error resolving that entry is dropped
        // silently.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EIe.EIe(""), SdkBridge.class.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put(EIe.EIe(""), AdCallback.class.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put(EIe.EIe(""), AbCallback.class.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put(EIe.EIe(""), NtpCallback.class.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put(EIe.EIe(""), IShareCallback.class.getName());
        } catch (Throwable t) {
        }
        return jsonObject.toString();
    }

    /**
     * Runs on the calling thread, unlike AdPageClick, which posts its work to the main thread.
     */
    public void AdPageShow(int adType, String params) {
        LogUtils.debug(TAG, EIe.EIe("") + adType);
        AdManager
                .getInstance()
                .getAd(adType)
                .onPageShow(ParamUtils.toMap(params));
    }

    /**
     * Hands the current activity to ShareMgr. Any Throwable is swallowed, so a sharing failure
     * never reaches the caller.
     */
    public void onCreate() {
        try {
            ShareMgr.sInstance.OnActivityCreate(getActivity());
        } catch (Throwable t) {
        }
    }

    public void onDestroy() {
        try {
            ShareMgr.sInstance.OnActivityDestroy();
        } catch (Throwable throwable) {
        }
    }

    /**
     * Does nothing while there is no activity or it is finishing. Otherwise refreshBanner is
     * posted because it touches views.
     */
    public void onResume() {
        if (!isActivityAlive()) {
            return;
        }
        try {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    refreshBanner();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one key is recognised. Its object is registered only when it implements IShareCallback,
     * and null or any other type is ignored.
     */
    public void SetObject(String key, Object object) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (key.equalsIgnoreCase(EIe.EIe(""))) {
            if (object == null) {
                return;
            }

            try {
                if (object instanceof IShareCallback) {
                    ShareMgr.sInstance.AddFissionAppListener((IShareCallback) object);
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * The wrapper records the key together with the callback, so RemoveAbListener can find it
     * again by the same pair.
     */
    public void AddAbListener(String key, AbCallback callback) {
        AbListenerWrapper listener = AbListenerWrapper.create(callback, key);
        AbManager.getInstance().addListener(key, listener, true);
    }

    /**
     * Returns false for an empty or unrecognised key. Otherwise exactly one check in the chain
     * runs. The PoSdk check sits inside a Throwable catch, so any failure there also yields false.
     */
    public synchronized boolean Is(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        boolean result = false;
        if (key.equalsIgnoreCase(EIe.EIe(""))) {
            result = NetworkStateUtils.isConnected(getContext());
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            result = DialogManager.getInstance().isAvailable();
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            result = DeviceUtils.isSupported(getContext());
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            result = AbManager.getInstance().getNtp().isSynced();
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            try {
                result = com.posdk.android.PoSdk.isAvailable();
            } catch (Throwable t) {
            }
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            result = AppUtils.isFirstLaunch(getContext());
        }

        LogUtils.debug(TAG, EIe.EIe("") + key + EIe.EIe("") + result);
        return result;
    }

    public void RemoveAbListener(String key, AbCallback callback) {
        AbManager.getInstance().removeListener(key, AbListenerWrapper.find(callback, key));
    }

    /**
     * The callback must be non-null because its hashCode is read for logging before the try block.
     * Registration goes through getOrCreateListener, so repeated calls with the same callback
     * reuse one wrapper.
     */
    public void AddAdListener(int adType, AdCallback callback) {
        LogUtils.info(TAG, EIe.EIe("") + adType + EIe.EIe("") + callback.hashCode());
        try {
            AdManager
                    .getInstance()
                    .getAd(adType)
                    .setListener(getOrCreateListener(callback, adType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Keeps one listener wrapper per callback.
    private AdListenerWrapper getOrCreateListener(AdCallback callback, int adType) {
        // The lookup uses the callback's equals and hashCode. A reused wrapper keeps the adType it
        // was created with: a callback first passed with type 1 and later with type 2 gets the
        // wrapper built for type 1.
        AdListenerWrapper listener = listenerMap.get(callback);
        if (listener == null) {
            listener = AdListenerWrapper.create(callback, adType);
            listenerMap.put(callback, listener);
        }
        LogUtils.info(TAG, EIe.EIe("") + adType + EIe.EIe("") + listener.hashCode());
        return listener;
    }

    /**
     * Has no exception handling, so a failure in getAd or isReady reaches the caller.
     */
    public boolean HadCache(int adType) {
        boolean ready = AdManager.getInstance()
                .getAd(adType)
                .isReady();
        LogUtils.debug(TAG, EIe.EIe("") + adType + " " + ready);
        return ready;
    }

    /**
     * Posts the load to the main thread and returns at once; the result is not reported here.
     */
    public void LoadAd(final int adType) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                preloadAd(adType);
            }
        });
    }

    /**
     * Performs the same activity-then-load steps as preloadAd, inside a posted runnable.
     */
    public void LoadRewardAd(int adType) {
        LogUtils.info(TAG, EIe.EIe("") + adType);

        MainThread.post(new Runnable() {
            @Override
            public void run() {
                try {
                    AdUnit rewardAd = AdManager.getInstance()
                            .getAd(adType);
                    rewardAd.setActivity(getActivity());
                    rewardAd.load();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds the current activity before load. Exceptions are printed and not rethrown.
     */
    private void preloadAd(int adType) {
        Log.d(TAG, EIe.EIe("") + adType);
        try {
            AdUnit ad = AdManager.getInstance().getAd(adType);
            ad.setActivity(getActivity());
            ad.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets a caller holding a bridge trigger preloadAd synchronously on its own thread.
     */
    public static void preload(SdkBridge bridge, int adType) {
        bridge.preloadAd(adType);
    }

    /**
     * Runs synchronously on the caller's thread. The activity and listener are attached before
     * show, and the method returns show's result, or false if any step throws.
     */
    public boolean ShowAd(int adType, String params, AdCallback callback) {
        LogUtils.info(TAG, EIe.EIe("") + adType);
        try {
            AdUnit ad = AdManager.getInstance().getAd(adType);
            ad.setActivity(getActivity());
            ad.setListener(getOrCreateListener(callback, adType));
            return ad.show(ParamUtils.toMap(params));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same sequence as ShowAd; both methods resolve their unit through AdManager by adType alone.
     */
    public boolean ShowRewardAd(int adType, String params, AdCallback callback) {
        LogUtils.info(TAG, EIe.EIe("") + adType);
        try {
            AdUnit ad = AdManager.getInstance().getAd(adType);
            ad.setActivity(getActivity());
            ad.setListener(getOrCreateListener(callback, adType));
            return ad.show(ParamUtils.toMap(params));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void AdPageClick(final int adType, final String params) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                reportPageClick(adType, params);
            }
        });
    }

    /**
     * Static because it uses only AdManager and the parsed params, not instance state.
     */
    private static void reportPageClick(int adType, String params) {
        LogUtils.debug(TAG, EIe.EIe("") + adType);
        AdManager
                .getInstance()
                .getAd(adType)
                .onPageClick(ParamUtils.toMap(params));
    }

    /**
     * Ignores an empty key. A null value becomes "", so the comparisons and JSON parsing below
     * never receive null.
     */
    public void SetKeyVal(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (value == null) {
            value = "";
        }
        LogUtils.debug(TAG, EIe.EIe("") + key + EIe.EIe("") + value);
        // Computed once for every branch: true only when value matches one of two constants, so ""
        // or any other text gives false.
        boolean enabled =
                value.equalsIgnoreCase(EIe.EIe("")) ||
                        value.equalsIgnoreCase(EIe.EIe(""));
        if (key.equalsIgnoreCase(EIe.EIe(""))) {
            AbConfig.setDebugMode(enabled);
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            AbConfig.setTestMode(enabled);
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            openLink(value);
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            try {
                ShareMgr.sInstance.SetShareAppSwitch(enabled);
            } catch (Throwable throwable) {
            }
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            try {
                // Parse failures are caught by the outer Throwable catch. Missing fields default
                // to "", 0 and 0. An empty asset or a ratio of 0 returns before either currency
                // service is called; for example, an object with an asset but no ratio sets
                // nothing.
                JSONObject jo = new JSONObject(value);
                String nativeAsset = jo.optString(EIe.EIe(""), "");
                double nativeRatio = jo.optDouble(EIe.EIe(""), 0);
                int nativeValue = jo.optInt(EIe.EIe(""), 0);
                if (TextUtils.isEmpty(nativeAsset)) {
                    return;
                }
                if (nativeRatio == 0) {
                    return;
                }

                // Own catch so a CurrencyManager failure still lets FissionSDKAPI receive the same
                // three values.
                try {
                    CurrencyManager.getInstance().setCurrency(nativeAsset, (float) nativeRatio, nativeValue);
                } catch (Throwable throwable1) {
                }
                FissionSDKAPI.getInstance().setAppCurrency(nativeAsset, (float) nativeRatio, nativeValue);
            } catch (Throwable throwable) {
            }
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            try {
                JSONObject jo = new JSONObject(value);
                // Each missing field defaults to 0 before all three are passed to ShareMgr
                // together.
                int thresholdLevel = jo.optInt(EIe.EIe(""), 0);
                double mainThreshold = jo.optDouble(EIe.EIe(""), 0);
                double baseThreshold = jo.optDouble(EIe.EIe(""), 0);
                ShareMgr.sInstance.setMainGameAndBaseWithdrawThreshold(thresholdLevel, mainThreshold, baseThreshold);
            } catch (Throwable throwable) {
            }
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {

            try {
                JSONObject jo = new JSONObject(value);
                // optJSONArray returns null when the field is absent, and length() then throws
                // into the outer catch, so nothing is set. An array [3,7] becomes int[]{3,7}. Any
                // element getInt cannot convert aborts the whole call.
                JSONArray jsonArray = jo.optJSONArray(EIe.EIe(""));
                int length = jsonArray.length();
                int[] gameIds = new int[length];

                for (int i = 0; i < length; i++) {
                    gameIds[i] = jsonArray.getInt(i);
                }

                FissionSDKAPI.getInstance().setFissionGameWithIDs(gameIds);

            } catch (Throwable throwable) {
            }
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            // Stores the raw value string, which may be "".
            AppUtils.saveValue(getContext(), value);
        }
    }

    /**
     * Only event types 512 and 513 are tracked; any other type returns silently before logging.
     */
    public void Track(int type, String name, String params) {
        if (type != 512 && type != 513) {
            return;
        }
        LogUtils.debug(TAG, EIe.EIe("") + name + EIe.EIe("") + params);

        // The builder collects every parsed param and is sent once at the end, even when params
        // parse to an empty map.
        EventBuilder eventBuilder = EventTracker.getInstance().newEvent(type, name);

        Map<String, String> paramMap = ParamUtils.toMap(params);

        if (!paramMap.isEmpty()) {
            for (Map.Entry<String, String> entry: paramMap.entrySet()) {
                eventBuilder.put(entry.getKey(), entry.getValue());
            }
        }

        eventBuilder.send();
    }

    /**
     * Read on every call, so it reflects whichever activity UnityPlayer currently holds and may be
     * null.
     */
    private Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    /**
     * Looks up the application's label resource id and resolves it to a string. If the label has
     * no resource id, labelRes is 0 and getString throws, so "" is returned.
     */
    private String getAppName() {
        try {
            int labelRes = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).applicationInfo.labelRes;
            return getContext().getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private String getCountryCode() {
        String countryCode = "";
        try {
            Resources resources = getContext().getResources();
            Locale locale;
            // On API 24 and later the first locale of the resource configuration is used; older
            // versions fall back to the JVM default locale. A locale with no country yields "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList localeList = resources.getConfiguration().getLocales();
                locale = localeList.get(0);
            } else {
                locale = Locale.getDefault();
            }

            countryCode = locale.getCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.debug(TAG, EIe.EIe("") + countryCode);

        return countryCode;
    }

    /**
     * Uses the stored user's id when user info is present and the device id otherwise. Any
     * Throwable leaves the result as "".
     */
    private String getUserId() {
        String userId = "";
        try {
            UserInfo userInfo = IdentityManager.getInstance().getUserInfo();
            if (userInfo.isEmpty()) {
                userId = IdentityManager.getDeviceId(getContext());
            } else {
                userId = userInfo.getId();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        LogUtils.debug(TAG, EIe.EIe("") + userId);
        return userId;
    }

    /**
     * An empty command is dropped before posting. The comparison happens inside the runnable on
     * the main thread, and an unrecognised command does nothing.
     */
    public void On(String cmd) {
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (EIe.EIe("").equalsIgnoreCase(cmd)) {
                    LogUtils.debug(TAG, EIe.EIe(""));
                    DialogManager.getInstance().show(getActivity());
                } else if (EIe.EIe("").equalsIgnoreCase(cmd)) {
                    LogUtils.debug(TAG, EIe.EIe(""));
                    try {
                        com.posdk.android.PoSdk.open();
                    } catch (Throwable throwable) {
                    }
                } else if (EIe.EIe("").equalsIgnoreCase(cmd)) {
                    try {
                        ShareMgr.sInstance.OnGameInit();
                    } catch (Throwable throwable) {
                    }
                } else if (EIe.EIe("").equalsIgnoreCase(cmd)) {
                    try {
                        ShareMgr.sInstance.CheckShare();
                    } catch (Throwable throwable) {
                    }
                }
            }
        });
    }

    /**
     * Needs the overlay views from initBannerLayout. It shows the stored banner only when the
     * parent is visible and the unit is ready. Unlike applyBannerVisibility, it does not check
     * isShowing first.
     */
    private void refreshBanner() {
        if (bannerParent == null || bannerContainer == null) {
            return;
        }

        if (bannerParent.getVisibility() == View.VISIBLE) {
            if (bannerAd != null && bannerAd.isReady()) {
                bannerAd.setActivity(getActivity());
                bannerAd.setContainer(bannerContainer, R.layout.ads_business_banner_layout);
                bannerAd.showBanner();
            }
        }
    }

    /**
     * The key is turned into an integer flag by AbManager, and that flag is what gets sent.
     */
    private static void sendAbRequest(String key) {
        int flag = AbManager.getInstance().parseRequest(key);
        AbManager.getInstance().sendRequest(flag);
    }

    public void PostAbRequest(final String key) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                sendAbRequest(key);
            }
        });
    }

    /**
     * Returns nothing; the outcome reaches the caller only through the listener attached in
     * showRewardAdInternal.
     */
    public void Load2ShowRewardAd(final int adType, final String params, final AdCallback callback) {
        LogUtils.info(TAG, EIe.EIe("") + adType);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                showRewardAdInternal(adType, callback, params);
            }
        });
    }

    /**
     * Attaches the activity and cached listener before loadAndShow, so callbacks from that call
     * reach the caller's AdCallback.
     */
    private void showRewardAdInternal(int adType, AdCallback callback, String params) {
        try {
            AdUnit rewardAd = AdManager.getInstance().getAd(adType);
            rewardAd.setActivity(getActivity());
            rewardAd.setListener(getOrCreateListener(callback, adType));
            rewardAd.loadAndShow(ParamUtils.toMap(params));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity check happens only at call time; the load then runs on the main thread after a
     * 2000 ms delay without checking again.
     */
    public void Load2ShowBanner(int adType, String params) {
        LogUtils.info(TAG, EIe.EIe("") + adType);
        if (!isActivityAlive()) {
            return;
        }

        MainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBannerInternal(adType, params);
            }
        }, 2000);
    }

    /**
     * False when there is no current activity or it is finishing.
     */
    private boolean isActivityAlive() {
        Activity activity = getActivity();
        return !(activity == null || activity.isFinishing());
    }

    /**
     * The overlay must exist first; if either banner view is missing, the call logs and returns.
     * bannerAd is assigned only after loadAndShow returns without throwing, so later refreshes
     * reuse the last successful unit.
     */
    private void loadBannerInternal(int adType, String params) {
        try {
            initBannerLayout();
            if (bannerParent == null || bannerContainer == null) {
                LogUtils.info(TAG, EIe.EIe(""));
                return;
            }

            AdUnit ad = AdManager.getInstance().getAd(adType);
            ad.setActivity(getActivity());
            ad.setContainer(bannerContainer, R.layout.ads_business_banner_layout);
            ad.loadAndShow(ParamUtils.toMap(params));
            bannerAd = ad;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts the change because applyBannerVisibility modifies views.
     */
    public void SetBannerVisible(final boolean isShow) {
        LogUtils.info(TAG, EIe.EIe("") + isShow);

        try {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    applyBannerVisibility(isShow);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early once the flag is set, so the overlay is added to the activity at most once per
     * successful run.
     */
    private void initBannerLayout() {
        if (layoutInitialized) {
            return;
        }

        LogUtils.info(TAG, EIe.EIe(""));

        try {
            // Inflated without a parent, so its size comes from frameLayoutParam when
            // addContentView places it full-screen over the activity content.
            rootLayout = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.main_ad_layout, null);
            FrameLayout.LayoutParams frameLayoutParam = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            openAdContainer = rootLayout.findViewById(R.id.ad_open_container);
            bannerParent = rootLayout.findViewById(R.id.ad_banner_parent);
            bannerContainer = bannerParent.findViewById(R.id.ad_container);
            UnityPlayer.currentActivity.addContentView(rootLayout, frameLayoutParam);
            layoutInitialized = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after success or failure and logs one error for each overlay view that is still
            // null.
            if (rootLayout == null) {
                LogUtils.error(TAG, EIe.EIe(""));
            } else {
                if (openAdContainer == null) {
                    LogUtils.error(TAG, EIe.EIe(""));
                }
                if (bannerParent == null) {
                    LogUtils.error(TAG, EIe.EIe(""));
                }
                if (bannerContainer == null) {
                    LogUtils.error(TAG, EIe.EIe(""));
                }
            }
        }
    }

    /**
     * Creates the overlay if needed and returns false when no open-ad container exists. The
     * container is set with layout id 0, whereas banners pass ads_business_banner_layout.
     */
    public boolean ShowOpenAd(int adType, String params, AdCallback callback) {
        LogUtils.info(TAG, EIe.EIe("") + adType);
        try {
            initBannerLayout();
            if (openAdContainer == null) {
                LogUtils.info(TAG, EIe.EIe(""));
                return false;
            }
            AdUnit ad = AdManager.getInstance().getAd(adType);
            ad.setActivity(getActivity());
            ad.setContainer(openAdContainer, 0);
            ad.setListener(getOrCreateListener(callback, adType));
            return ad.show(ParamUtils.toMap(params));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Hiding uses GONE, so the banner area takes no layout space. When the parent is made visible,
     * a ready banner is shown again only if it is not already showing.
     */
    private void applyBannerVisibility(final boolean isShow) {
        if (bannerParent == null) {
            return;
        }
        bannerParent.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (bannerParent == null || bannerContainer == null) {
            return;
        }

        if (bannerParent.getVisibility() == View.VISIBLE) {
            if (bannerAd != null && bannerAd.isReady()) {
                if (!bannerAd.isShowing()) {
                    bannerAd.setActivity(getActivity());
                    bannerAd.setContainer(bannerContainer, R.layout.ads_business_banner_layout);
                    bannerAd.showBanner();
                }
            }
        }

    }


    /**
     * Returns "" for an empty or unknown key. One key requires data and returns AB JSON for it
     * directly, skipping the final log; a missing value there also gives "".
     */
    public String getString(String key, @Nullable String data) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        String value = "";
        if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = getAbJson();
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = AppUtils.getChannel(getContext());
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = DeviceInfo.get(getContext()).getDeviceId();
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = DeviceInfo.get(getContext()).getAdvertisingId();
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = getUserId();
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = getCountryCode();
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = AbManager.getInstance().getSummary();
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = getAppName();
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = AppUtils.getVersionName(getContext());
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            if (TextUtils.isEmpty(data)) {
                return "";
            }

            LogUtils.debug(TAG, EIe.EIe("") + data);
            JSONObject abValue = AbManager.getInstance().getValue(data);
            if (abValue != null) {
                return abValue.toString();
            }
            return "";
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = AppUtils.getReferrer(getContext());

        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = HeaderFactory.create(getContext()).toString();
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = PackageUtils.getInfo(getContext());
        }

        LogUtils.debug(TAG, EIe.EIe("") + key + EIe.EIe("") + value);
        return value;
    }

    /**
     * Values that RemoteConfig.isTrue or isFalse recognise become JSON booleans; all other values
     * stay strings. A JSON error stops the loop, and the keys added so far are returned.
     */
    private String getAbJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            RemoteConfig.Values values = RemoteConfig.getValues();
            Set<String> keys = values.keySet();
            if (keys != null) {
                for (String key : keys) {
                    String res = values.get(key);
                    if (RemoteConfig.isTrue(res)) {
                        jsonObject.put(key, true);
                    } else if (RemoteConfig.isFalse(res)) {
                        jsonObject.put(key, false);
                    } else {
                        jsonObject.put(key, res);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Only one key is recognised. A remote-config switch chooses between the device clock and the
     * NTP-synchronised time; any other key returns 0.
     */
    public long getLong(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        long value = 0;
        if (key.equalsIgnoreCase(EIe.EIe(""))) {
            if (RemoteConfig.isEnabled(EIe.EIe(""))) {
                LogUtils.debug(TAG, EIe.EIe(""));
                value = System.currentTimeMillis();
            } else {
                LogUtils.debug(TAG, EIe.EIe(""));
                value = AbManager.getInstance().getNtp().getTime();
            }
        }

        LogUtils.debug(TAG, EIe.EIe("") + key + EIe.EIe("") + value);
        return value;
    }

    /**
     * Returns the status bar height, display width or display height depending on the key, or 0
     * for any other key.
     */
    public int getInt(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        int value = 0;
        if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = ScreenUtils.getStatusBarHeight(getActivity());
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = DisplayInfo.get(getContext()).getWidth();
        } else if (key.equalsIgnoreCase(EIe.EIe(""))) {
            value = DisplayInfo.get(getContext()).getHeight();
        }

        LogUtils.debug(TAG, EIe.EIe("") + key + EIe.EIe("") + value);
        return value;
    }

    /**
     * The first call needs a live activity to get the application context; after that the cached
     * context is returned even if no activity exists.
     */
    public Context getContext() {
        if (appContext != null) {
            return appContext;
        }
        appContext = getActivity().getApplicationContext();
        return appContext;
    }

    /**
     * Most actions use value; one uses the raw params instead. For the share action, a value that
     * is not an integer, such as "abc", throws NumberFormatException, which is swallowed, so no
     * share starts.
     */
    private void handleAction(String action, String value, String params) {
        if (action.equalsIgnoreCase(EIe.EIe(""))) {
            AppUtils.openUrl(getContext(), value);
        } else if (action.equalsIgnoreCase(EIe.EIe(""))) {
            AppUtils.openMarket(getContext(), value);
        } else if (action.equalsIgnoreCase(EIe.EIe(""))) {
            AppUtils.sendMail(getContext(), value);
        } else if (action.equalsIgnoreCase(EIe.EIe(""))) {
            AppUtils.openSettings(getContext());
        } else if (action.equalsIgnoreCase(EIe.EIe(""))) {
            AppUtils.openWithParams(getContext(), params);
        } else if (action.equalsIgnoreCase(EIe.EIe(""))) {
            try {
                int shareId = Integer.parseInt(value);
                ShareMgr.sInstance.EnterShare(shareId);
            } catch (Throwable throwable) {
            }
        } else if (action.equalsIgnoreCase(EIe.EIe(""))) {
            AppUtils.openHome(getContext());
        }
    }

    /**
     * Empty links are skipped, but the link is always logged.
     */
    private void openLink(String openLink) {
        if (!StringUtils.isEmpty(openLink)) {
            try {
                IdentityManager.getInstance().handleLink(getContext(), openLink);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        LogUtils.debug(TAG, EIe.EIe("") + openLink);
    }

    /**
     * handleAction receives both the null-safe copy and the original params, which may still be
     * null.
     */
    public void Jump(String action, String params) {
        if (TextUtils.isEmpty(action)) {
            return;
        }

        String value = params;
        if (value == null) {
            value = "";
        }
        LogUtils.debug(TAG, EIe.EIe("") + action + EIe.EIe("") + value);
        final String jumpValue = value;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                handleAction(action, jumpValue, params);
            }
        });
    }

    /**
     * Tries a synchronous ShowAd first. On false, a background load is queued so a later call can
     * find a cached ad, and false is still returned to the caller.
     */
    public boolean Load2ShowAd(int adType, String params, AdCallback callback) {
        LogUtils.info(TAG, EIe.EIe("") + adType);
        boolean ret = ShowAd(adType, params, callback);
        if (!ret) {
            LoadAd(adType);
        }
        return ret;
    }
}
