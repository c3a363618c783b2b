/*
 * Extension contract for handling bridge messages, with or without JSON data, and registering a
 * BridgeHandler callback per message.
 */
package app.bridge.api;

import app.bridge.BridgeHandler;

import extension.Extension;

import org.json.JSONObject;

public abstract interface JsApiHandler extends Extension {

    void handleMessage(String message);

    boolean handleMessageWithData(String message, JSONObject data);

    void registerCallback(String message, BridgeHandler callback);
}
