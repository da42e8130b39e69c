// Stand-in for one ad of the ad SDK (an ad service, not here): a load fills at once; a full-screen
// ad plays to its end at once and is used up; an ad with a container puts its layout there and stays.
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Map;

public class AdUnit {
    private static final String TAG = "AdUnit";
    private final int adType;
    private Activity activity;
    private ViewGroup container;
    private int layoutRes;
    private AdListenerWrapper listener;
    private boolean ready;
    private boolean showing;

    AdUnit(int adType) {
        this.adType = adType;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContainer(ViewGroup container, int layoutRes) {
        this.container = container;
        this.layoutRes = layoutRes;
    }

    public void setListener(AdListenerWrapper listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean show(Map<String, String> params) {
        if (!ready) {
            return false;
        }
        Log.d(TAG, "show " + adType + " " + params);
        if (container != null) {
            if (layoutRes != 0) {
                container.removeAllViews();
                LayoutInflater.from(container.getContext()).inflate(layoutRes, container, true);
            }
            showing = true;
            if (listener != null) {
                listener.onShown();
            }
            return true;
        }
        ready = false;
        if (listener != null) {
            listener.onShown();
            listener.onRewarded();
            listener.onClosed();
        }
        return true;
    }

    public void showBanner() {
        show(Collections.<String, String>emptyMap());
    }

    public void loadAndShow(Map<String, String> params) {
        load();
        show(params);
    }

    public void onPageShow(Map<String, String> params) {
        Log.d(TAG, "page show " + adType + " " + params);
    }

    public void onPageClick(Map<String, String> params) {
        Log.d(TAG, "page click " + adType + " " + params);
    }
}
