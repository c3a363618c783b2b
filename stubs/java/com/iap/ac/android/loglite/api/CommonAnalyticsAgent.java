// Stand-in for the Alipay+ log SDK (com.iap.ac.android.loglite): CommonAnalyticsAgent. No logs are uploaded: every call does nothing.
package com.iap.ac.android.loglite.api;

import java.util.Map;

public class CommonAnalyticsAgent {
    private static final CommonAnalyticsAgent INSTANCE = new CommonAnalyticsAgent();

    public static CommonAnalyticsAgent getInstance(String bizCode) {
        return INSTANCE;
    }

    public void refreshLogSessionId() {
    }

    public void flushLogs() {
    }

    public void sendPerformanceLog(String event, String bizType, Map<String, String> params) {
    }

    public void sendBehaviorLog(String event, String bizType, Map<String, String> params) {
    }

    public void sendAntEvent(String event, String bizType, Map<String, String> params) {
    }
}
