package com.ixvador.base.interfaces;

/**
 * <pre>
 *      desc   : 阿里云验证码结果回调
 * </pre>
 */
public interface IAliCheckResultCallback {
    /**
     * Delivers the check outcome as a code, a numeric data value and a message.
     */
    void onResult(int code, int data, String msg);
}
