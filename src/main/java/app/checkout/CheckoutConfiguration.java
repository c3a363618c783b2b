/*
 * Mutable holder that Checkout reads as each event is delivered. Options are plain string pairs: a
 * later setOption replaces the earlier value for its key, and getOption gives null for an unset
 * key.
 */
package app.checkout;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 收银台支付的配置：语言、选项（"sandbox"、"showLoading" 等）和事件回调。
 */
public class CheckoutConfiguration {

    /** 收银台事件：eventCode 如 "SDK_PAYMENT_SUCCESSFUL"、"SDK_PAYMENT_CANCEL"。 */
    public interface OnCheckoutListener {
        void onEventCallback(String eventCode, EventResult eventResult);
    }

    /**
     * Holds the event code and an optional message; Checkout passes the same code here as the
     * listener's first argument.
     */
    public static class EventResult {
        private final String code;
        private final String message;

        public EventResult(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Taken from the device default when the configuration is created, not when a payment starts.
     */
    private Locale locale = Locale.getDefault();
    private final Map<String, String> options = new HashMap<>();
    private OnCheckoutListener listener;

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setOption(String key, String value) {
        options.put(key, value);
    }

    public String getOption(String key) {
        return options.get(key);
    }

    public void setOnCheckoutListener(OnCheckoutListener listener) {
        this.listener = listener;
    }

    public OnCheckoutListener getOnCheckoutListener() {
        return listener;
    }
}
