/*
 * Wraps an RPC client that exposes two service proxies, one for data reports and one for log
 * collection, behind a lazily created shared instance. uploadReport runs the report call on a
 * separate thread through ReportUploadTask, which writes its outcome into the static lastResult.
 * The caller polls that thread until it ends or the wait budget runs out, then reads lastResult.
 * logCollect calls the log service directly and reads a success flag from its JSON reply.
 */
package app.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.RpcParams;
import com.alipay.android.phone.mrpc.core.DefaultRpcClient;
import com.alipay.android.phone.mrpc.core.RpcClient;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringChecks;

/**
 * 上报客户端：负责数据上报与日志采集
 * <p>
 * 通过 {@link DataReportService} 上报数据，
 * 通过 {@link BugTrackMessageService} 发送日志。
 */
public class ReportClient implements DataReporter {
    /** MRPC 远程调用客户端 */
    public RpcClient rpcClient = null;
    /** 日志服务接口 */
    public BugTrackMessageService bugTrackService = null;
    /** 数据上报服务接口 */
    public DataReportService dataReportService = null;
    /** 单例 */
    public static ReportClient instance;
    /** 最近一次上报结果占位 */
    public static DataReportResult lastResult = null;

    /**
     * 构造客户端
     *
     * @param context 应用上下文
     * @param appId   MRPC 应用 ID
     */
    public ReportClient(Context context, String appId) {
        RpcParams configuration = new RpcParams();
        // The appId argument is used as the gateway URL for both service proxies created below.
        configuration.setGwUrl(appId);
        rpcClient = new DefaultRpcClient(context);
        bugTrackService = rpcClient.getRpcProxy(BugTrackMessageService.class, configuration);
        dataReportService = rpcClient.getRpcProxy(DataReportService.class, configuration);
    }

    /** 获取客户端的上报服务 */
    public static DataReportService serviceOf(ReportClient client) {
        return client.dataReportService;
    }

    /** 获取最近一次上报结果 */
    public static DataReportResult getLastResult() {
        return lastResult;
    }

    /** 设置最近一次上报结果 */
    public static DataReportResult setLastResult(DataReportResult r) {
        ReportClient.lastResult = r;
        return lastResult;
    }

    /** 获取单例，首次调用需传入上下文与 appId */
    public synchronized static ReportClient getInstance(Context context, String appId) {
        // Only the first call's context and appId are used; once an instance exists, later
        // arguments are ignored.
        if (instance == null) {
            instance = new ReportClient(context, appId);
        }

        return instance;
    }

    /**
     * 同步上报数据
     *
     * @param request 上报请求
     * @return 上报结果（可能为 null）
     */
    @Override
    public DataReportResult uploadReport(DataReportRequest request) throws InterruptedException {
        if (request == null) {
            return null;
        }
        if (dataReportService != null) {
            // Locking on the class serializes uploads, since every task writes the same static
            // lastResult; clearing it first keeps a previous upload's result from being returned
            // for this request.
            synchronized (ReportClient.class) {
                lastResult = null;
                Thread postThread = new Thread(new ReportUploadTask(this, request));
                postThread.start();
                int cnt = 300000;
                // 每 50ms 轮询一次上报任务状态，最多等待 300000ms
                while (postThread.isAlive() && cnt >= 0) {
                    Thread.sleep(50);
                    cnt -= 50;
                }

                // If the worker is still running after the wait, null is returned, even though the
                // task may later set lastResult.
                return postThread.isAlive() ? null : lastResult;
            }
        }
        // Without a report service, nothing is sent and whatever lastResult holds from an earlier
        // upload is returned.
        return lastResult;
    }

    /**
     * 日志采集上报
     *
     * @param bugKey 待采集的日志内容
     */
    @Override
    public boolean logCollect(String bugKey) throws JSONException {
        if (StringChecks.isEmpty(bugKey)) {
            return false;
        }

        if (null != bugTrackService) {
            String logResult = null;
            try {
                // Any throwable from the remote call is swallowed, which leaves logResult null so
                // the method returns false.
                logResult = bugTrackService.logCollect(StringChecks.format(bugKey));
            } catch (Throwable t) {

            }

            if (!StringChecks.isEmpty(logResult)) {
                JSONObject json = new JSONObject(logResult);
                // The reply must parse as a JSON object with a success key; non-JSON text or a
                // missing key raises JSONException to the caller.
                return (boolean) json.get("success");
            }
        }
        return false;
    }
}
