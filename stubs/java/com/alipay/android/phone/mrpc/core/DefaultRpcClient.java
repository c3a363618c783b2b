// Stand-in for the Alipay SDK's mobile RPC core (com.alipay.android.phone.mrpc.core): DefaultRpcClient. No RPC gateway is reached here: every call of a proxy throws.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DefaultRpcClient extends RpcClient {
    public DefaultRpcClient(Context context) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getRpcProxy(final Class<T> service, final RpcParams params) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                throw new IllegalStateException("RPC gateway not available: " + service.getSimpleName() + "." + method.getName());
            }
        });
    }
}
