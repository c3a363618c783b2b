/*
 * Delivers checkout events to the listener held by a payment configuration and wraps each delivery
 * in analytics events. callEventCallbackIfAllowed is the policy-checked entry point, and
 * notifyEventCallback does the delivery.
 */
package app.util2;

import payment2.PaymentBaseConfiguration;
import ams.result.EventResult;
import monitor.AnalyticsEvent;
import policy.CallbackPolicy;

public class CallbackUtils {

    /**
     * Does nothing without a configuration or listener. Sends one event before calling onEvent
     * and, afterwards, either a completion event or, if the listener throws, an error event. The
     * exception is swallowed so the caller's flow continues.
     */
    public static void notifyEventCallback(PaymentBaseConfiguration configuration, String eventCode, String eventReason, String event) {
        if (configuration == null || null == configuration.getCheckoutListener()) {

            return;
        }

        AnalyticsEvent.create("sdk_event_eventCallback").put("eventCode", eventCode).put("eventMessage", eventReason).put("result", event).send();
        EventResult resultModel = EventResult.create(eventReason, event);
        try {

            configuration.getCheckoutListener().onEvent(eventCode, resultModel);
            AnalyticsEvent.create("sdk_event_afterEventCallback").put("eventCode", eventCode).put("eventReason", eventReason).put("result", event).send();
        } catch (Exception innerException) {
            AnalyticsEvent.create("sdk_error_caught_exception_in_callback").put("eventCode", eventCode).put("eventReason", eventReason).put("result", event).put("message", innerException.getMessage()).send();
        }
    }
    /**
     * 满足条件时回调事件，返回是否已回调
     */
    public static boolean callEventCallbackIfAllowed(PaymentBaseConfiguration configuration, String eventCode, String eventReason) {
        // Returns true whenever the callback was attempted, even if the listener then threw,
        // because notifyEventCallback absorbs that. The event payload is always null here.
        if (configuration != null && configuration.getCheckoutListener() != null && !CallbackPolicy.isCallbackBlocked(configuration)) {

            notifyEventCallback(configuration, eventCode, eventReason, null);

            return true;
        }
        return false;
    }
}
