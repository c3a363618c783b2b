/*
 * Holds a payment appearance as a JSON object built from JSON text or from a map; both factories
 * log the exception under their own tag and return null when the input cannot be converted.
 */
package ams.result;

import java.util.Map;

import monitor.SdkLogger;

import org.json.JSONObject;

public class PaymentAppearance {
    public JSONObject appearance;

    public PaymentAppearance(JSONObject appearance) {
        this.appearance = appearance;
    }

    public static PaymentAppearance create(String data) {
        PaymentAppearance paymentAppearance;
        try {
            JSONObject jsonObject = new JSONObject(data);
            paymentAppearance = new PaymentAppearance(jsonObject);
        } catch (Exception e) {
            SdkLogger.logException("AMSPaymentAppearance.create", e);
            // Unlike EventResult.create, bad input yields no wrapper at all, so callers must
            // null-check the returned object itself.
            paymentAppearance = null;
        }
        return paymentAppearance;
    }

    public static PaymentAppearance createFromMap(Map<String, Object> data) {
        PaymentAppearance paymentAppearance;
        try {
            JSONObject jsonObject = new JSONObject(data);
            paymentAppearance = new PaymentAppearance(jsonObject);
        } catch (Exception e) {
            SdkLogger.logException("AMSPaymentAppearance.create#2", e);
            paymentAppearance = null;
        }
        return paymentAppearance;
    }

    public JSONObject getJson() {
        return appearance;
    }
}
