/*
 * Wraps a payment-methods response as a JSON object parsed from text; on a parse failure the
 * factory logs a warning plus the exception and returns null.
 */
package ams.result;

import app.log.Logger;
import monitor.SdkLogger;

import org.json.JSONObject;

public class PaymentMethodsResult {
    public JSONObject paymentMethods;

    public PaymentMethodsResult(JSONObject paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public static PaymentMethodsResult create(String data) {
        PaymentMethodsResult paymentResult;
        try {
            JSONObject jsonObject = new JSONObject(data);
            paymentResult = new PaymentMethodsResult(jsonObject);
        } catch (Exception e) {
            Logger.warn("AMSPaymentMethodsResult", "create AMSPaymentMethodsResult not json, " + e.getMessage());
            SdkLogger.logException("AMSPaymentMethodsResult.create", e);
            // Bad input gives null rather than an empty wrapper, so callers of create must check
            // the return value.
            paymentResult = null;

        }
        return paymentResult;
    }

    public JSONObject getJson() {
        return paymentMethods;
    }
}
