// Stand-in for the Alipay security SDK's RPC services (com.alipay.tscenter.biz.rpc): BugTrackMessageService, sends a log.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String content);
}
