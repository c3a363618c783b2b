// Stand-in for the Alipay security SDK (com.alipay.alipaysecuritysdk.mpaas.rpc): BehaviorPbResultPB, the answer to a behaviour report.
package com.alipay.alipaysecuritysdk.mpaas.rpc.model;

public class BehaviorPbResultPB {
}
