/*
 * Extension contract for handling a named call, optionally with JSON parameters.
 */
package app.bridge.api;

import extension.Extension;

import org.json.JSONObject;

public abstract interface JsCallHandler extends Extension {

    void handleCall(String name);

    boolean handleCallWithData(String name, JSONObject params);
}
