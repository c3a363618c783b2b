// Stand-in for the Alipay SDK's mobile RPC core (com.alipay.android.phone.mrpc.core): RpcParams, the gateway an RPC proxy calls.
package com.alipay.android.phone.mrpc.core;

public class RpcParams {
    private String gwUrl;

    public void setGwUrl(String gwUrl) {
        this.gwUrl = gwUrl;
    }

    public String getGwUrl() {
        return gwUrl;
    }
}
