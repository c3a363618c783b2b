/*
 * Keeps one shared registry that maps each event name to at most one BridgeHandler and routes
 * dispatched events to that handler.
 */
package app.bridge;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BridgeRegistry {

    public Map<String, BridgeHandler> handlers = new HashMap<>();

    public static BridgeRegistry instance;

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static BridgeRegistry getInstance() {
        if (instance == null) {
            instance = new BridgeRegistry();
        }
        return instance;
    }

    public void clearHandlers() {
        handlers.clear();
    }

    public void unregister(String event) {
        if (!handlers.containsKey(event)) {
            return;
        }
        handlers.remove(event);
    }

    /**
     * A second register for the same event replaces the earlier handler.
     */
    public void register(String event, BridgeHandler handler) {
        handlers.put(event, handler);
    }

    public boolean dispatch(String event, JSONObject param) {
        BridgeHandler handler = handlers.get(event);
        if (handler != null) {
            return handler.handle(event, param);
        }
        return false;
    }
}
