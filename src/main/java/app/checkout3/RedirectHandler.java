/*
 * Opens whatever the page asks for through onRedirect, using BrowserUtils, and reports the outcome
 * to the merchant through the configuration's event callback. A failed or null open result is
 * reported as SDK_CALL_URL_ERROR. A successful one is reported as SDK_CALL_URL_SUCCESS only when
 * the payload sets isCallbackRet to true.
 */
package app.checkout3;

import android.content.Context;

import org.json.JSONObject;

import app.jsbridge.BridgeBus;
import app.util2.BrowserUtils;
import app.util2.CallbackUtils;
import app.log.Logger;
import payment2.PaymentBaseConfiguration;

public class RedirectHandler extends BridgeBus.EventHandler {
    public Context context;
    public PaymentBaseConfiguration callback;

    public RedirectHandler(Context context, PaymentBaseConfiguration callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public boolean handle(BridgeBus.BridgeEvent event) {
        JSONObject contextData = event.getContextData();
        // With no context data, nothing is opened or reported and handle returns false; otherwise
        // it returns true whatever the open result.
        if(null != contextData) {
            Logger.info("CheckoutRedirectHandler", "Redirect Msg：" + contextData);
            BrowserUtils.OpenResult result = handleAction(new BrowserUtils.OpenRequest(contextData));
            if(null == result || !result.isSuccess()) {
                CallbackUtils.notifyEventCallback(callback, "SDK_CALL_URL_ERROR", "openPaymentMethod failed", null);
            } else {
                boolean isCallbackRet = contextData.optBoolean("isCallbackRet", false);
                if(isCallbackRet)
                    CallbackUtils.notifyEventCallback(callback, "SDK_CALL_URL_SUCCESS", "", null);
            }
            Logger.debug("CheckoutRedirectHandler", "onRedirect handle finished " +  System.currentTimeMillis());
            return true;
        }
        Logger.debug("CheckoutRedirectHandler", String.format("on_%s", getEventName()));
        return false;
    }

    /**
     * Logs the request and delegates to BrowserUtils.openWithRequest with the context given to the
     * constructor; its result decides which callback handle sends.
     */
    public final BrowserUtils.OpenResult handleAction(BrowserUtils.OpenRequest request) {
        Logger.info("CheckoutRedirectHandler", "onActionHandle: " + request);
        return BrowserUtils.openWithRequest(context, request);
    }

    @Override
    public String getEventName() {
        return "onRedirect";
    }
}
