/*
 * Subinterface that redeclares the inherited reportStaticData so the device variant carries its
 * own label, keeping the same request and result types.
 */
package com.alipay.alipaysecuritysdk.mpaas.rpc.service;

import com.alipay.alipaysecuritysdk.mpaas.rpc.model.ReportRequest;
import com.alipay.alipaysecuritysdk.mpaas.rpc.model.ReportResult;

import annotations.MethodLabel;
import annotations.MethodOption;

public interface DeviceDataReportServiceV2 extends DataReportService {
    /**
     * The redeclaration exists to attach a new label string, and its signature must match the
     * parent's for the override to compile.
     */
    @Override // com.alipay.alipaysecuritysdk.mpaas.rpc.service.DataReportService
    @MethodLabel("com.alipay.tscentercore.device.report")
    @MethodOption
    ReportResult reportStaticData(ReportRequest request);
}
