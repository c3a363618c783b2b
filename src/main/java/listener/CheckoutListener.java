/*
 * Callback through which the merchant receives checkout events, each identified by an event code.
 */
package listener;

import ams.result.EventResult;

/**
 * 商户接收收银台事件（如 SDK_PAYMENT_SUCCESSFUL、SDK_INTERNAL_ERROR）。
 */
public interface CheckoutListener {

    void onEvent(String eventCode, EventResult eventResult);
}
