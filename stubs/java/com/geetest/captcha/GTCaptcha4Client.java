// Stand-in for Geetest captcha v4 (com.geetest.captcha): GTCaptcha4Client. The captcha service cannot be reached here: a verification ends in the failure listener on the main thread.
package com.geetest.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GTCaptcha4Client {
    public interface OnSuccessListener {
        void onSuccess(boolean status, String result);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    public interface OnWebViewShowListener {
        void onWebViewShow();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String captchaId;
    private GTCaptcha4Config config;
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;
    private OnWebViewShowListener webViewShowListener;

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        this.captchaId = captchaId;
        this.config = config;
        return this;
    }

    /**
     * Ignored in this stub.
     */
    public void setLogEnable(boolean enable) {
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnWebViewShowListener(OnWebViewShowListener listener) {
        this.webViewShowListener = listener;
        return this;
    }

    /**
     * Unlike the Geetest SDK, no captcha is shown and the service is never contacted: only the
     * failure listener is called, once, on the main thread with a fixed JSON error. The success
     * and web-view listeners are never called.
     */
    public GTCaptcha4Client verifyWithCaptcha() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (failureListener != null) {
                    failureListener.onFailure("{\"code\":\"unavailable\",\"msg\":\"captcha service not available\","
                            + "\"desc\":{\"description\":\"captcha service not available\"}}");
                }
            }
        });
        return this;
    }

    /** Drops the pending answer of a verification. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        cancel();
        successListener = null;
        failureListener = null;
        webViewShowListener = null;
    }
}
