/*
 * Runs a payment that always ends cancelled: startPayment queues three events on the main thread,
 * and close drops those still queued and mutes the rest. The listener is read from the
 * configuration as each event runs, so a listener set after startPayment still gets the events.
 */
package app.checkout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 收银台支付入口：Builder(activity, 配置).build()，startPayment 用服务端给的 paymentSessionData 发起支付，
 * 结果经配置里的 OnCheckoutListener 回到主线程。
 * 这个环境没有可用的收银台服务，发起的支付一律以 "SDK_PAYMENT_CANCEL"（未支付）结束，订单保持未支付。
 */
public class Checkout {

    private final CheckoutConfiguration configuration;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean closed;

    private Checkout(CheckoutConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class Builder {
        private final CheckoutConfiguration configuration;

        public Builder(Activity activity, CheckoutConfiguration configuration) {
            this.configuration = configuration;
        }

        public Checkout build() {
            return new Checkout(configuration);
        }
    }

    public void startPayment(Activity activity, String paymentSessionData) {
        // A new start clears an earlier close, so its own events are delivered.
        closed = false;
        post("SDK_START_OF_LOADING", null);
        post("SDK_END_OF_LOADING", null);
        post("SDK_PAYMENT_CANCEL", "payment service not available");
    }

    /** 关闭收银台：之后不再回调。 */
    public void close() {
        closed = true;
        // This drops the events that have not run yet; the closed check in post covers any that
        // run anyway.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void post(final String eventCode, final String message) {
        mainHandler.post(() -> {
            CheckoutConfiguration.OnCheckoutListener listener = configuration.getOnCheckoutListener();
            if (!closed && listener != null) {
                listener.onEventCallback(eventCode, new CheckoutConfiguration.EventResult(eventCode, message));
            }
        });
    }
}
