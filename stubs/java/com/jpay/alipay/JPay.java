// Stand-in for JPay (com.jpay.alipay): JPay. No Alipay client is reached: every payment ends in onPayCancel on the main thread.
package com.jpay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class JPay {
    public interface AliPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }

    private JPay() {
    }

    public static JPay getIntance(Activity activity) {
        return new JPay();
    }

    public void toAliPay(String payInfo, final AliPayListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPayCancel();
            }
        });
    }
}
