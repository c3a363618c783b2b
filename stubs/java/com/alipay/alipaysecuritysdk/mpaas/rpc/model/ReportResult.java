// Stand-in for the Alipay security SDK (com.alipay.alipaysecuritysdk.mpaas.rpc): ReportResult, the answer to a static device data report.
package com.alipay.alipaysecuritysdk.mpaas.rpc.model;

public class ReportResult {
}
