// Stand-in for GroMore mediation (com.bytedance.msdk): AdError, the code and message of a failed load or show.
package com.bytedance.msdk.api;

public class AdError {
    /** No ad was filled for the request. */
    public static final int ERROR_CODE_NO_AD = 20005;

    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message='" + message + "'}";
    }
}
