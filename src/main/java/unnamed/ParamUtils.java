/*
 * Turns the game's params string into a flat string map for the bridge's calls.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ParamUtils {
    private ParamUtils() {
    }

    /** The game's params, a JSON object, as a map; empty, null or not JSON gives an empty map. */
    public static Map<String, String> toMap(String params) {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isEmpty(params)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(params);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns values that are not strings into text, so {"level":3} gives "3",
                // and a nested object becomes its JSON text.
                map.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            LogUtils.error(SdkBridge.TAG, String.valueOf(e.getMessage()));
        }
        return map;
    }
}
