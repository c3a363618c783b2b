/*
 * Reads gateway headers from HTTP requests and responses, and fills the common parameter map for
 * gateway calls. Response lookups go through getHeaderOrFallback, which tries a mixed-case name
 * and then a lowercase one. isResultError uses that lookup on the result status header.
 */
package gateway;

import android.text.TextUtils;

import http.HttpRequest;

import http.HttpResponse;

import monitor.SdkLogger;

import java.util.Map;

public class HeaderUtils {

    public static String getOperationType(HttpRequest httpRequest){

        // A missing Operation-Type is logged as an event and returned as an empty string rather
        // than null.
        if (httpRequest.getHeaders().containsKey("Operation-Type")) {
            return httpRequest.getHeaders().get("Operation-Type");
        }else {
            SdkLogger.logEvent("reportHttpStart", "Operation-Type is null");
            return "";
        }

    }

    public static String getTraceId(HttpResponse response) {
        return getHeaderOrFallback(response,"Mgw-TraceId","mgw-traceid");
    }

    public static String getHeaderOrFallback(HttpResponse response, String primaryKey, String secondaryKey) {
        String value = response.getHeader(primaryKey);
        // A null or empty first value triggers the second lookup; that second result is returned
        // as is, even if null.
        if (TextUtils.isEmpty(value)) {
            value = response.getHeader(secondaryKey);
        }
        return value;
    }


    public static void putCommonParams(Map<String, String> params,String hostModel,String sofaGroupName){

        if (params == null) {
            return;
        }
        params.put("appId", "YOUR_APP_ID");
        if ("pre".equals(hostModel)) {
            params.put("workspaceid", "pre");
        } else {
            params.put("workspaceid", "default");
        }
        params.put("x-cors-" + "YOUR_APP_ID".toLowerCase() + "-default", "1");
        // sofa-group-name is added only for models other than "pre" and "prod"; e.g. model "dev"
        // gets it along with workspaceid "default".
        if ("pre".equals(hostModel) || "prod".equals(hostModel)) {
        } else {
            params.put("sofa-group-name", sofaGroupName);
        }

        params.put("tntInstId", "YOUR_TENANT_ID");
        params.put("needEnvInfo", "true");
        params.put("version", "2.0");
    }

    public static boolean isResultError(HttpResponse httpResponse) {

        String resultStatus = getHeaderOrFallback(httpResponse,"Result-Status","result-status");
        // A missing status counts as success, as does "1000"; e.g. "2000" makes this return true.
        if (TextUtils.isEmpty(resultStatus)) {
            return false;
        }

        if ("1000".equals(resultStatus)) {
            return false;
        }
        return true;
    }
}
