// Stand-in for Tencent GDT (com.qq.e): AdError, the code and message of a failed ad.
package com.qq.e.comm.util;

public class AdError {
    /** GDT's "no ad filled" code. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
