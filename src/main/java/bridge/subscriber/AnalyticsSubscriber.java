/*
 * Turns "reportAnalytics" bridge messages into analytics events. The JSON payload supplies the
 * event name, an optional log level and an optional parameters object, and each of these is copied
 * onto a new event before it is reported. Messages without JSON data, or with an empty eventName,
 * are dropped without a report. onMessage returns null on every path, so the page never gets an
 * answer.
 */
package bridge.subscriber;

import android.text.TextUtils;

import monitor.AnalyticsEvent;
import app.log.LogUtil2;
import bus.BridgeContext;
import bus.BusMessage;
import bus.BusSubscriber;
import app.log.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsSubscriber extends BusSubscriber {

    @Override
    public String[] getMessageNames() {
        return new String[]{
                "reportAnalytics"
        };
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public BusMessage onMessage(BridgeContext c, BusMessage msg) {
        if (!msg.hasJsonData()) {
            return null;
        }
        JSONObject param = msg.getJsonData();
        String eventName = param.optString("eventName");
        if (TextUtils.isEmpty(eventName)) {
            return null;
        }
        JSONObject eventParams = param.optJSONObject("parameters");
        String logLevel = param.optString("logLevel");
        AnalyticsEvent event = AnalyticsEvent.create(eventName);
        // The text must match a Logger.LogLevel constant name exactly, because valueOf is
        // case-sensitive. An unknown name throws IllegalArgumentException, which is only logged,
        // so the event is still reported without a level set here.
        if (!TextUtils.isEmpty(logLevel)) {
            try {
                Logger.LogLevel level = Logger.LogLevel.valueOf(logLevel);
                event.setLogLevel(level);
            } catch (Exception e) {
                LogUtil2.logThrowable("MonitorSubscriber", e);
            }
        }
        if (eventParams != null) {
            Iterator<String> keys = eventParams.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // If get fails, value stays null and the key is still added with a null value.
                Object value = null;
                try {
                    value = eventParams.get(key);
                } catch (JSONException e) {
                    LogUtil2.logThrowable("MonitorPlugin", e);
                }
                event.addParam(key, value);
            }
        }

        event.report();
        return null;
    }
}
