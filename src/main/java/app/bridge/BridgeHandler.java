/*
 * Handles a named event with JSON parameters and reports whether it was handled.
 */
package app.bridge;

import org.json.JSONObject;

public interface BridgeHandler {
    boolean handle(String event, JSONObject param);
}
