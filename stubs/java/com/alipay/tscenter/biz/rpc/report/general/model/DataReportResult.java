// Stand-in for the Alipay security SDK's RPC services (com.alipay.tscenter.biz.rpc): DataReportResult, the answer to a device data report.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String resultCode;
}
