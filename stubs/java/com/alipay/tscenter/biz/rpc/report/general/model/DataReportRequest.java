// Stand-in for the Alipay security SDK's RPC services (com.alipay.tscenter.biz.rpc): DataReportRequest, the device data to report.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
