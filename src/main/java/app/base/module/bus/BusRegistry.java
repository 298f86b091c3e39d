package app.base.module.bus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receivers kept per subscriber (a view model or screen); a screen that goes away unregisters
 * everything its view model holds here.
 */
public final class BusRegistry {

    private static final BusRegistry INSTANCE = new BusRegistry();

    private final Map<Object, List<Object>> receivers = new HashMap<>();

    private BusRegistry() {
    }

    public static BusRegistry getInstance() {
        return INSTANCE;
    }

    /** Drops every receiver of subscriber; null is ignored. */
    public synchronized void unregister(Object subscriber) {
        if (subscriber != null) {
            receivers.remove(subscriber);
        }
    }
}
