// Stand-in for the analytics SDK's event (an outside service, not here): send logs it as JSON.
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {
    public static final String TAG = "EventTracker";
    private final JSONObject event = new JSONObject();
    private final JSONObject params = new JSONObject();

    EventBuilder(int type, String name) {
        try {
            event.put("type", type).put("name", name).put("params", params);
        } catch (JSONException e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    public EventBuilder put(String key, String value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return this;
    }

    public void send() {
        Log.i(TAG, event.toString());
    }
}
