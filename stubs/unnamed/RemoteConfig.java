// Stand-in for the remote config service (not here): the values that the A/B stand-in's answers put in.
package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfig {
    private static final Values VALUES = new Values();

    public static class Values {
        private final Map<String, String> map = new ConcurrentHashMap<>();

        public Set<String> keySet() {
            return new HashSet<>(map.keySet());
        }

        public String get(String key) {
            return map.get(key);
        }
    }

    public static Values getValues() {
        return VALUES;
    }

    public static void put(String key, String value) {
        VALUES.map.put(key, value);
    }

    public static boolean isTrue(String value) {
        return "true".equalsIgnoreCase(value);
    }

    public static boolean isFalse(String value) {
        return "false".equalsIgnoreCase(value);
    }

    public static boolean isEnabled(String key) {
        return isTrue(VALUES.get(key));
    }
}
