// Stand-in for the Alipay security SDK (com.alipay.alipaysecuritysdk.mpaas.rpc): ReportRequest, static device data to report.
package com.alipay.alipaysecuritysdk.mpaas.rpc.model;

public class ReportRequest {
}
