/*
 * Static entry points that return null for a null context and otherwise return the shared
 * ReportClient or a tracker built by tracker.TrackerFactory.
 */
package app.report;

import android.content.Context;

/**
 * 工厂：创建上报客户端与跟踪客户端
 */
public class ReportFactory {

    /**
     * 创建上报客户端
     *
     * @param context 应用上下文
     * @param appId   MRPC 应用ID
     * @return 上报客户端或 null
     */
    public static DataReporter createClient(Context context, String appId) {
        return context == null
                ? null
                : ReportClient.getInstance(context, appId);
    }

    public static tracker.Tracker createTracker(Context context, String productName) {
        return context == null
                ? null
                : tracker.TrackerFactory.create(context, productName);
    }

    public static String getFingerprint() {
        return null;
    }


}
