/*
 * Configures the shared network client. Both base URLs resolve to AppConst.SERVER, and
 * CaptchaInterceptor and EncryptInterceptor are supplied as the two interceptors. An app-level
 * error function turns any BaseResponse whose status is not a success code into a ServerException.
 * Callers reach Retrofit services through the companion's single, lazily created instance.
 */
package com.ixvador.network.api

import app.network2.NetworkConstant
import com.ixvador.network.Appconst.AppConst
import com.ixvador.network.interceptor.CaptchaInterceptor
import com.ixvador.network.interceptor.EncryptInterceptor
import com.ixvador.network.model.BaseResponse
import com.wanyue.network.base.NetworkApi
import io.reactivex.functions.Function
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import network.error.ExceptionHandler
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class FmpNetworkApi : NetworkApi() {

    override fun getFormalUrl(): String {
        // 正式环境 https://api.service.example/ ; every base URL is the one server setting.
        return AppConst.SERVER
    }

    override fun getTestUrl(): String {
        // 测试环境 http://203.0.113.10:10090/ ; every base URL is the one server setting.
        return AppConst.SERVER
    }

    override fun getInterceptor1(): Interceptor {
        return CaptchaInterceptor()
    }

    override fun getInterceptor2(): Interceptor {
        return EncryptInterceptor()
    }

    fun getErrorLogBaseUrl(): String {
        // The log endpoint follows NetworkApi.mIsFormal, and only the value 1 selects the formal
        // host.
        return if(NetworkApi.mIsFormal == 1){
            "https://log.service.example"

        }else{
            "https://log-test.service.example"

        }
    }


    // 状态码不在成功列表中时抛出服务端异常
    override fun <T> getAppErrorHandler() = Function<T, T> { response ->
        (response as? BaseResponse<*>)?.also {
            // A null status is compared as an empty string, and responses that are not a
            // BaseResponse skip this check and pass through unchanged.
            if ((it.status ?: "") !in NetworkConstant.getSuccessCodes()) {
                throw ExceptionHandler.ServerException().also { e ->
                    it.status?.toIntOrNull()?.let { c -> e.code = c }
                    e.message = it.msg ?: ""
                    e.showMsg = it.showMsg ?: ""
                }
            }
        }
        response
    }

    companion object {

        val emptyOkHttpClient : OkHttpClient by lazy {  OkHttpClient() }

        @JvmStatic
        val instance: FmpNetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FmpNetworkApi()
        }

        @JvmStatic
        fun <T> getService(service: Class<T>): T = instance.getRetrofit(service).create(service)

    }
}
