package com.ixvador.network.util;

/**
 * The failure the old Retrofit*Util.getInstance() calls hand to Subscriber.onError when the server
 * answers a status that is not a success code: code is that status, msg the server's text.
 */
public class DataResultException extends RuntimeException {

    private final String msg;
    private final String code;

    public DataResultException(String msg, String code) {
        super(msg);
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    /** The same status, under the name the older screens use. */
    public String getStatus() {
        return code;
    }
}
