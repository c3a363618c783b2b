// Stand-in for Tencent GDT (com.qq.e): NegativeFeedbackListener, told when a complaint about an ad went through.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
