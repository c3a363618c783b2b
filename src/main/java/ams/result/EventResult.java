/*
 * Wraps a message string and an optional parsed JSON object as one event result; the create
 * factory parses JSON text and falls back to a null result instead of throwing.
 */
package ams.result;

import android.text.TextUtils;

import monitor.SdkLogger;

import org.json.JSONObject;

public class EventResult {
    public JSONObject result;
    public String message;

    public EventResult(String message, JSONObject result) {
        this.message = message;
        this.result = result;
    }

    public static EventResult create(String type, String object) {
        EventResult eventResult;
        // Null or empty text and text that fails to parse both give a wrapper whose result is
        // null, so callers must null-check getResult(); only parse failures are logged.
        try {
            if (!TextUtils.isEmpty(object)) {
                eventResult = new EventResult(type, new JSONObject(object));
            } else {
                eventResult = new EventResult(type, null);
            }
        } catch (Exception e) {
            SdkLogger.logException("AMSEventResult.create", e);
            eventResult = new EventResult(type, null);
        }
        return eventResult;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "AMSEventResult{" +
                "message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
