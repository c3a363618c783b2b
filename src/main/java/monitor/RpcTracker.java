/*
 * Turns HTTP request outcomes into analytics events. logNetStart marks the start, logNetResult
 * sends a behavior event and a performance event for a completed response, and logNetError does
 * the same for a failure, taking a trace id from the error message through extractTraceId.
 */
package monitor;

import android.text.TextUtils;

import gateway.HeaderUtils;
import monitor.AnalyticsEvent;
import http.HttpRequest;
import http.HttpResponse;
import app.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class RpcTracker {

    public static void logNetStart(HttpRequest request) {
        String url = request.getUrl();
        String operationType = HeaderUtils.getOperationType(request);
        Map<String, String> args = new HashMap<String, String>();
        args.put("operation_type", operationType);
        args.put("url", url);
        new AnalyticsEvent("iap_net_start", args).send();
    }

    /**
     * The trace id comes from the response through HeaderUtils. In both events, net_cost and
     * duration hold the same number and the result is T or F from isSuccessful. rpc_result_code is
     * fixed at 1000 whatever the outcome, and response attributes are added to both events.
     */
    public static void logNetResult(HttpRequest request, HttpResponse response, long duration) {
        String traceId = HeaderUtils.getTraceId(response);
        String operationType = HeaderUtils.getOperationType(request);
        String url = request.getUrl();
        request.getBody();
        response.getMessage();
        {
            Map<String, String> args = new HashMap<String, String>();
            args.put("operation_type", operationType);
            args.put("url", url);
            args.put("result", response.isSuccessful() ? "T" : "F");
            args.put("net_cost", duration + "");
            args.put("duration", duration + "");
            args.put("rpc_trace_id", traceId);
            AnalyticsEvent event = new AnalyticsEvent("iap_net_result", args);
            event.putAll(response.getAttributes());
            event.send();
        }
        {
            Map<String, String> args = new HashMap<String, String>();
            args.put("rpc_id", operationType);
            args.put("rpc_time", duration + "");
            args.put("rpc_result_code", "1000");
            args.put("rpc_result", response.isSuccessful() ? "T" : "F");
            args.put("rpc_trace_id", traceId);
            args.put("rpc_http_protocols", "HTTP/1.1");
            AnalyticsEvent event = new AnalyticsEvent("native_rpc_performance", args);
            event.putAll(response.getAttributes());
            event.sendPerformance();
        }
    }

    /**
     * Returns the trimmed value from the first comma-separated part that contains traceId. For
     * example, "code=5, traceId=ab12 " splits into "code=5" and " traceId=ab12 ", and the second
     * splits on "=" into two pieces, so "ab12" comes back. If that first matching part has no "="
     * or more than one, the result is "" and later parts are not checked; null or empty input also
     * gives "".
     */
    public static String extractTraceId(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        String[] parts = str.split(",");
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (part.contains("traceId")) {
                    String[] keyValue = part.split("=");
                    if (keyValue.length == 2) {
                        return keyValue[1].trim();
                    } else {
                        return "";
                    }
                }
            }
        }
        return "";
    }

    /**
     * Sends an ERROR-level behavior event that includes the request body, then a performance event
     * whose result is the message and whose trace id is parsed from that message.
     */
    public static void logNetError(String code, String message, String operationType, String url, long duration, String requestBody) {
        {
            Map<String, String> args = new HashMap<String, String>();
            args.put("code", code);
            args.put("message", message);
            args.put("operation_type", operationType);
            args.put("url", url);
            args.put("duration", duration + "");
            args.put("rpc_request_body", requestBody);
            AnalyticsEvent event = new AnalyticsEvent("iap_net_error", args);
            event.setLevel(Logger.LogLevel.ERROR);
            event.send();
        }
        {
            Map<String, String> args = new HashMap<String, String>();
            args.put("rpc_id", operationType);
            args.put("rpc_time", duration + "");
            args.put("rpc_result_code", code);
            args.put("url", url);
            args.put("rpc_result", message);
            args.put("rpc_trace_id", extractTraceId(message));
            args.put("rpc_http_protocols", "HTTP/1.1");
            AnalyticsEvent event = new AnalyticsEvent("native_rpc_performance", args);
            event.sendPerformance();
        }

    }
}
