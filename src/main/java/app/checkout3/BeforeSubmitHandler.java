/*
 * Handles the page's beforeSubmit event by handing its context data to the merchant's
 * BeforeSubmitInterceptor, taken from the checkout config, and then answering the page with a
 * beforeSubmitDone component render. When an interceptor is set, the answer goes out whenever its
 * callback fires and carries processType, result and submitRequestData. When none is set, the
 * answer goes out at once with result IGNORE.
 */
package app.checkout3;

import org.json.JSONException;
import org.json.JSONObject;

import listener.BeforeSubmitInterceptor;
import app.checkout2.AmsCheckout;
import app.jsbridge.BridgeBus;
import app.log.LogUtil2;

public class BeforeSubmitHandler extends BridgeBus.EventHandler {
    /**
     * Checkout that supplies the config holding the interceptor and that receives the
     * beforeSubmitDone render.
     */
    public final AmsCheckout checkoutContext;

    public BeforeSubmitHandler(AmsCheckout checkout) {
        checkoutContext = checkout;
    }

    public static AmsCheckout getCheckoutContext(BeforeSubmitHandler handler) {
        return handler.checkoutContext;
    }

    @Override
    public boolean handle(BridgeBus.BridgeEvent event) {
        BeforeSubmitInterceptor beforeSubmitListener = checkoutContext.getConfig().getBeforeSubmitListener();
        if (beforeSubmitListener != null) {
            LogUtil2.info("CheckoutBeforeSubmitHandler","enter beforeSubmit process");

            beforeSubmitListener.beforeSubmit(event.getContextData(), new BeforeSubmitInterceptor.SubmitCallback() {
                @Override
                public void onResult(BeforeSubmitInterceptor.SubmitResult submitResult) {
                    LogUtil2.info("CheckoutBeforeSubmitHandler","beforeSubmit merchant result:" + submitResult);

                    JSONObject notifyObj = new JSONObject();
                    // A failed put is only logged, so the render below still goes out with
                    // whatever fields were added before the failure.
                    try {
                        notifyObj.put("processType", submitResult.processType);
                        notifyObj.put("result", submitResult.result);
                        notifyObj.put("submitRequestData", submitResult.submitRequestData);
                    } catch (JSONException e) {
                        LogUtil2.error("CheckoutBeforeSubmitHandler",e);
                    }
                    getCheckoutContext(BeforeSubmitHandler.this).renderComponent("beforeSubmitDone", notifyObj.toString());
                }
            });
        } else {
            JSONObject notifyObj = new JSONObject();
            try {
                notifyObj.put("result", "IGNORE");
            } catch (JSONException e) {
                LogUtil2.error("CheckoutBeforeSubmitHandler",e);
            }
            LogUtil2.info("CheckoutBeforeSubmitHandler","no PaymentFlowInterceptor, ignore beforeSubmit process");
            checkoutContext.renderComponent("beforeSubmitDone", notifyObj.toString());
        }
        // Returns false on both branches, whether or not the interceptor has already called back.
        return false;
    }

    @Override
    public String getEventName() {
        return "beforeSubmit";
    }
}
