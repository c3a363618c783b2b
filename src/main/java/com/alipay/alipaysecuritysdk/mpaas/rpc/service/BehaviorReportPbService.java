/*
 * Interface with one upload method that maps a behavior request model to a behavior result model.
 */
package com.alipay.alipaysecuritysdk.mpaas.rpc.service;

import com.alipay.alipaysecuritysdk.mpaas.rpc.model.BehaviorPbRequestPB;
import com.alipay.alipaysecuritysdk.mpaas.rpc.model.BehaviorPbResultPB;

import annotations.MethodLabel;
import annotations.MethodOption;

public interface BehaviorReportPbService {
    /**
     * The method carries a fixed label string and an argument-free option annotation.
     */
    @MethodLabel("alipay.security.edge.behavior.report.pb")
    @MethodOption
    BehaviorPbResultPB upload(BehaviorPbRequestPB pb_Request);
}
