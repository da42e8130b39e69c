// Stand-in for the analytics SDK (an outside service, not here): events go to the Android log.
package unnamed;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public EventBuilder newEvent(int type, String name) {
        return new EventBuilder(type, name);
    }
}
