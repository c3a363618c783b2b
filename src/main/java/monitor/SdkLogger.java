/*
 * Shortcut helpers that each send one AnalyticsEvent. logRuntimeError and logException share one
 * ERROR-level event name, and logImportantEvent and logEvent share a second event name with no
 * level set.
 */
package monitor;

import monitor.AnalyticsEvent;
import app.log.Logger;

public class SdkLogger {


    public static void logRuntimeError(String errorTag, String errorReason) {
        AnalyticsEvent.create("sdk_error_runtime_error").level(Logger.LogLevel.ERROR)
                .put("errorTag", errorTag)
                .put("errorReason", errorReason).send();
    }

    public static void logImportantEvent(String eventTag, String message, String param) {
        AnalyticsEvent.create("sdk_event_importantEvent").put("tag", eventTag).put("message", message).put("param", param).send();
    }

    /**
     * Reads the throwable's message, so the throwable must be non-null.
     */
    public static void logException(String tag, Throwable throwable) {
        AnalyticsEvent.create("sdk_error_runtime_error").level(Logger.LogLevel.ERROR).put("errorTag", tag).put("errorReason", throwable.getMessage()).send();
    }

    /**
     * Sends the same event as logImportantEvent but without the param key.
     */
    public static void logEvent(String tag, String param) {
        AnalyticsEvent.create("sdk_event_importantEvent").put("tag", tag).put("message", param).send();
    }
}
