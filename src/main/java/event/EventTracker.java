/*
 * Sends a page event in two ways: as a monitoring AnalyticsEvent, and to the EventReporter service
 * when one is registered. Both get the same properties, with pageId added.
 */
package event;

import java.util.HashMap;
import java.util.Map;

import app.bridge.api.EventReporter;
import monitor.AnalyticsEvent;
import service.ServiceManager;

/**
 * 页面生命周期事件：作为监控事件发出，应用登记了 EventReporter 时也交给它。
 */
public class EventTracker {

    public static void track(String pageId, String eventName, long timestamp, Map<String, String> params) {
        // params is copied, so adding pageId never alters the caller's map. Null params give a map
        // holding only pageId.
        Map<String, String> properties = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        // This replaces any pageId key already present in params.
        properties.put("pageId", pageId);
        new AnalyticsEvent(eventName, properties).send();
        EventReporter reporter = ServiceManager.getInstance().getService(EventReporter.class);
        if (reporter != null) {
            reporter.reportEvent(eventName, "container", timestamp, properties);
        }
    }
}
