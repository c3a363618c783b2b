// Stand-in for the Alipay SDK's mobile RPC core (com.alipay.android.phone.mrpc.core): RpcClient, makes proxies of RPC service interfaces.
package com.alipay.android.phone.mrpc.core;

public abstract class RpcClient {
    public abstract <T> T getRpcProxy(Class<T> service, RpcParams params);
}
