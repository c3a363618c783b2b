/*
 * Contract for sending a device data report and for collecting logs under a bug key. The upload
 * can block and can be interrupted.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * 设备数据上报与问题日志采集。
 */
public interface DataReporter {

    DataReportResult uploadReport(DataReportRequest request) throws InterruptedException;

    boolean logCollect(String bugKey) throws JSONException;
}
