/*
 * Handles payments done natively by the SDK, outside the web page. It accepts no session and no
 * form action, and handle always reports failure to the listener with the cancel code. onSuccess
 * is never called here.
 */
package app.handler;

import android.app.Activity;

import app.payment.PaymentFormAction;
import session.PaymentSessionConfig;

/**
 * SDK 原生完成支付（不经网页）的处理者。这个应用不带原生支付通道，所以不接任何会话，
 * 万一被调用也按用户取消结束，订单保持未支付。
 */
public class PaymentHandler {

    public interface ResultListener {
        void onFailed(String resultCode, String message);

        void onSuccess(String resultCode, String message);
    }

    public boolean acceptsSession(PaymentSessionConfig session) {
        return false;
    }

    public boolean acceptsFormAction(PaymentFormAction formAction) {
        return false;
    }

    public void handle(Activity activity, PaymentFormAction formAction, ResultListener listener) {
        // Reports failure at once, on the calling thread; a null listener throws.
        listener.onFailed("SDK_PAYMENT_CANCEL", "native payment not available");
    }
}
