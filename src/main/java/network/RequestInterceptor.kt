/*
 * OkHttp interceptor that adds common device, app and session headers, taken from
 * INetworkRequiredInfo, to each request passing through it. buildCommonHeaders assembles the map
 * and adds encrypted par and pto headers only when a device key exists. intercept copies that map
 * onto a rebuilt request and proceeds down the chain.
 */
package network

import app.crypto.AesUtils
import app.crypto.RsaUtils
import app.util.JsonUtils
import app.util.UserAgentUtils
import network.base.INetworkRequiredInfo
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.io.UnsupportedEncodingException

class RequestInterceptor(private val requiredInfo: INetworkRequiredInfo) : Interceptor {

    companion object {
        const val TAG = "RequestInterceptor"

        /** 构建公共请求头 */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildCommonHeaders(requiredInfo: INetworkRequiredInfo): Map<String, String> {
            val headers = mutableMapOf<String, String>()
            // If UserAgentUtils throws, a fixed fallback string is used, so header building still
            // completes.
            headers["User-Agent"] = try {
                UserAgentUtils.getUserAgent()
            } catch (e: Exception) {
                "ExampleApp/Android"
            }
            headers["os"] = "android"
            headers["device-name"] = requiredInfo.deviceName
            headers["app-ver"] = requiredInfo.appVersion
            headers["network-type"] = requiredInfo.networkType
            headers["os-ver"] = requiredInfo.osVersion
            headers["fmver"] = requiredInfo.fmVersion
            headers["token"] = requiredInfo.token
            headers["plat"] = requiredInfo.plat
            headers["deviceToken"] = requiredInfo.deviceToken
            headers["fm-lang"] = requiredInfo.language

            // 设备码加密后放入 par / pto 请求头
            val deviceKey = requiredInfo.deviceKey
            // A null or empty device key leaves out both par and pto.
            if (!deviceKey.isNullOrEmpty()) {
                val deviceKeyJson = JsonUtils.toJson(mapOf("device_key" to deviceKey))
                // A fresh AES key is made on each call; par holds the device-key JSON encrypted
                // with it, and pto holds that key RSA-encrypted with the default key.
                val aesKey = AesUtils.generateKey()!!
                // A null encryption result gives an empty par header instead of omitting it.
                val par = AesUtils.encrypt(aesKey, deviceKeyJson) ?: ""
                val pto = RsaUtils.encryptWithDefaultKey(aesKey)
                headers["par"] = par
                headers["pto"] = pto
            }

            return headers
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        // 添加公共请求头
        buildCommonHeaders(requiredInfo).forEach {
            // header() replaces any User-Agent already on the request, while addHeader appends, so
            // other names already present are added again rather than overwritten.
            if (it.key.equals("User-Agent", ignoreCase = true)) {
                builder.header(it.key, it.value)  // 替换默认 UA
            } else {
                builder.addHeader(it.key, it.value)
            }
        }

        return chain.proceed(builder.build())
    }
}
