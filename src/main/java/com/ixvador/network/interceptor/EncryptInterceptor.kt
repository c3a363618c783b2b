package com.ixvador.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Second interceptor of FmpNetworkApi. The callers of ApiInterface send plain form fields (the
 * calls that need the jt/sn envelope build it by hand before the request), and nothing in the
 * tree says what else this step encrypted, so it passes every request and reply through unchanged.
 */
class EncryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
