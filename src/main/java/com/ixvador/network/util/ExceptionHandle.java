/*
 * Translates a throwable from a network call into a ResponeThrowable that holds an integer code
 * and a display message. handleException tests the throwable against a fixed chain of types, and
 * the first match wins. A ServerException keeps its own code and message; every other kind gets a
 * category code from ERROR and a shared text constant. ServerException also carries business
 * errors that BaseObserver reads directly.
 */
package com.ixvador.network.util;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.ixvador.network.NetworkConstant;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    /**
     * Fallback code for throwables that match no branch; it has the same value as ERROR.UNKNOWN.
     */
    private static final int UNKNOWN = -1;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpExc = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            httpExc.code();
            ex.message = NetworkConstant.NETWORK_ERROR;
            return ex;
        }
        /*服务器返回的错误*/
        else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // Both fields are copied, so a server code of 2001 comes back as 2001 with the
            // server's own message.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        }
        /*解析错误*/
        else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and Android parse failures all map to 1001 with the JSON error text.
            // This is the only branch that does not use the network message.
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = NetworkConstant.JSON_ERROR;
            return ex;
        }

        /*网络错误*/
        else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = NetworkConstant.NETWORK_ERROR;
            return ex;
        }
        /*证书错误*/
        else if (e instanceof javax.net.ssl.SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = NetworkConstant.NETWORK_ERROR;
            return ex;
        }

        /*连接超时*/
        else if (e instanceof ConnectTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = NetworkConstant.NETWORK_ERROR;
            return ex;
        }

        /*读写超时*/
        else if (e instanceof java.net.SocketTimeoutException) {
            // A SocketTimeoutException, for example, returns code 1006 with the network-error
            // text, the same code a connect timeout gets.
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = NetworkConstant.NETWORK_ERROR;
            return ex;
        } else {
            ex = new ResponeThrowable(e, UNKNOWN);
            ex.message = NetworkConstant.NETWORK_ERROR;
            return ex;
        }
    }


    /**
     * 约定异常
     */
    public class ERROR {
        public static final int UNKNOWN = -1;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORD_ERROR = 1002;
        public static final int HTTP_ERROR = 1003;
        public static final int SSL_ERROR = 1005;
        public static final int TIMEOUT_ERROR = 1006;
    }

    /**
     * Nothing here sets the public fields, so code stays 0 and message stays null unless the
     * creator assigns them.
     */
    public static class ServerException extends RuntimeException {
        public int code;
        public String message;
    }

    /**
     * The public message field is separate from Throwable's getMessage(), which reflects the
     * wrapped cause; callers set the field after construction.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        /**
         * Keeps the original throwable as the cause and stores the category code.
         */
        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
