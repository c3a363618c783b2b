/*
 * Turns any Throwable from a network call into a ResponseThrowable that carries a numeric code and
 * a message. handleException checks the throwable's type. It covers Retrofit HTTP failures, the
 * app's own ServerException, JSON and parse failures, and connection, SSL and timeout failures,
 * with a fallback for everything else. Each branch takes its code from ErrorCode, or from the
 * server exception itself, and sets the message. Only ServerException carries its own message and
 * showMsg across. The other listed types all get one shared fixed message, and unlisted types get
 * an empty one.
 */
package network.error

import android.net.ParseException

import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.net.ssl.SSLHandshakeException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

class ExceptionHandler {

    /**
     * Local codes in the 1000 range, kept apart from the HTTP status constants in the companion
     * object.
     */
    object ErrorCode {
        /**
         * 未知错误
         */
        const val UNKNOWN = 1000

        /**
         * 解析错误
         */
        const val PARSE_ERROR = 1001

        /**
         * 网络错误
         */
        const val NETWORK_ERROR = 1002

        /**
         * 协议出错
         */
        const val HTTP_ERROR = 1003

        /**
         * 证书出错
         */
        const val SSL_ERROR = 1005

        /**
         * 连接超时
         */
        const val TIMEOUT_ERROR = 1006

    }

    /**
     * The thrower sets the fields after construction: code defaults to 0 and both strings to
     * empty, and handleException copies all three.
     */
    class ServerException : RuntimeException() {
        var code: Int = 0
        override var message: String = ""
        var showMsg: String = ""
    }

    /**
     * Keeps the original throwable as its cause; code is fixed at construction, while message and
     * showMsg start empty and are filled in by handleException.
     */
    class ResponseThrowable(throwable: Throwable, val code: Int) : Exception(throwable) {
        override var message: String = ""
        var showMsg: String = ""
    }

    /**
     * HTTP status values named in handleException's status switch.
     */
    companion object {
        /**
         * 未经许可【401】
         */
        const val UNAUTHORIZED = 401

        /**
         * 禁止访问                 【403】
         */
        const val FORBIDDEN = 403

        /**
         * 资源不存在               【404】
         */
        const val NOT_FOUND = 404

        /**
         * 请求超时         【408】
         */
        const val REQUEST_TIMEOUT = 408

        /**
         * 服务器错误                               【500】
         */
        const val INTERNAL_SERVER_ERROR = 500

        /**
         * 网络不可用                               【502】
         */
        const val BAD_GATEWAY = 502

        /**
         * 服务不可用                               【503】
         */
        const val SERVICE_UNAVAILABLE = 503

        /**
         * 网关超时                                 【504】
         */
        const val GATEWAY_TIMEOUT = 504

        /**
         * Callable from Java as a static method; it always returns a new ResponseThrowable and
         * never throws itself.
         */
        @JvmStatic
        fun handleException(e: Throwable): ResponseThrowable {
            val ex: ResponseThrowable
            when (e) {
                is HttpException -> {
                    // Every HTTP failure gets code 1003 whatever its status, so a 404 response
                    // yields 1003, not 404; the status stays reachable through the cause.
                    ex = ResponseThrowable(e, ErrorCode.HTTP_ERROR)
                    // Listed and unlisted statuses end with the same message.
                    when (e.code()) {
                        UNAUTHORIZED, FORBIDDEN, NOT_FOUND, REQUEST_TIMEOUT, GATEWAY_TIMEOUT, INTERNAL_SERVER_ERROR, BAD_GATEWAY, SERVICE_UNAVAILABLE -> {
                            ex.message = "当前网络环境不稳定，请检查网络环境或尝试刷新"
                        }
                        else -> {
                            ex.message = "当前网络环境不稳定，请检查网络环境或尝试刷新"
                        }
                    }
                    return ex
                }
                is ServerException -> {
                    // The code comes from the server exception, so it is 0 if the thrower never
                    // set it.
                    ex = ResponseThrowable(e, e.code)
                    ex.showMsg = e.showMsg
                    ex.message = e.message
                    return ex
                }
                is JsonParseException, is JSONException, is ParseException -> {
                    ex = ResponseThrowable(e, ErrorCode.PARSE_ERROR)
                    ex.message = "当前网络环境不稳定，请检查网络环境或尝试刷新"
                    return ex
                }
                is ConnectException -> {
                    ex = ResponseThrowable(e, ErrorCode.NETWORK_ERROR)
                    ex.message = "当前网络环境不稳定，请检查网络环境或尝试刷新"
                    return ex
                }
                is SSLHandshakeException -> {
                    ex = ResponseThrowable(e, ErrorCode.SSL_ERROR)
                    ex.message = "当前网络环境不稳定，请检查网络环境或尝试刷新"
                    return ex
                }
                is ConnectTimeoutException -> {
                    ex = ResponseThrowable(e, ErrorCode.TIMEOUT_ERROR)
                    ex.message = "当前网络环境不稳定，请检查网络环境或尝试刷新"
                    return ex
                }
                is SocketTimeoutException -> {
                    ex = ResponseThrowable(e, ErrorCode.TIMEOUT_ERROR)
                    ex.message = "当前网络环境不稳定，请检查网络环境或尝试刷新"
                    return ex
                }
                else -> {
                    // Any other throwable gets 1000 and an empty message, which leaves the caller
                    // to choose the display text.
                    ex = ResponseThrowable(e, ErrorCode.UNKNOWN)
                    ex.message = ""
                    return ex
                }
            }
        }
    }

}
