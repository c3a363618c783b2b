// Stand-in for the Alipay+ log SDK (com.iap.ac.android.loglite): AnalyticsConfig. No logs are uploaded: set-up does nothing.
package com.iap.ac.android.loglite.api;

import android.content.Context;

public class AnalyticsConfig {
    public static void init(Context context, String tenant, String uploadUrl) {
    }

    public static void setStrategyConfig(String strategyJson) {
    }

    public static void addCrashWhiteList(String packagePrefix) {
    }

    public static void registerBizTypeToUploadUrl(String bizType, String uploadUrl) {
    }
}
