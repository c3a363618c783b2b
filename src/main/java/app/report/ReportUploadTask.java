/*
 * Runnable used by ReportClient.uploadReport's worker thread. It performs one report call and
 * publishes the outcome through ReportClient's static lastResult, which the polling caller reads
 * once this thread has ended.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util.StringChecks;

/**
 * 异步上传上报请求
 */
public class ReportUploadTask implements Runnable {
    public final ReportClient client;
    public final DataReportRequest request;

    /**
     * 构造上传任务
     *
     * @param client  客户端实例
     * @param request 上传请求体
     */
    public ReportUploadTask(ReportClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    /**
     * 执行上传并记录结果
     */
    @Override
    public void run() {
        try {
            // The returned value is stored as is, including null, so the caller sees exactly what
            // the service returned.
            ReportClient.setLastResult(ReportClient.serviceOf(client).reportData(request));
        } catch (Throwable t) {
            // On any throwable, a result with success false is built whose resultCode carries the
            // exception text, so the caller gets a failure result instead of null.
            ReportClient.setLastResult(new DataReportResult());
            ReportClient.getLastResult().success = false;
            ReportClient.getLastResult().resultCode = "static data rpc upload error, " + StringChecks.throwableToString(t);
            StringChecks.throwableToString(t);
        }
    }
}
