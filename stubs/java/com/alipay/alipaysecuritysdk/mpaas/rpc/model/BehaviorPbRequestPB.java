// Stand-in for the Alipay security SDK (com.alipay.alipaysecuritysdk.mpaas.rpc): BehaviorPbRequestPB, a behaviour report.
package com.alipay.alipaysecuritysdk.mpaas.rpc.model;

public class BehaviorPbRequestPB {
}
