/*
 * Wraps a payment result JSON object parsed from text and exposes its paymentData field; parse
 * errors in create and lookup errors in getPaymentData are both logged and turned into null.
 */
package ams.result;

import app.log.Logger;
import monitor.SdkLogger;

import org.json.JSONObject;

public class PaymentResult2 {
    public JSONObject paymentResult;

    public PaymentResult2(JSONObject paymentResult) {
        this.paymentResult = paymentResult;
    }

    public static PaymentResult2 create(String data) {
        PaymentResult2 paymentResult;
        try {
            JSONObject jsonObject = new JSONObject(data);
            paymentResult = new PaymentResult2(jsonObject);
        } catch (Exception e) {
            Logger.warn("AMSPaymentResult", "create AMSPaymentResult not json1, " + e.getMessage());
            SdkLogger.logException("AMSPaymentResult.create", e);
            paymentResult = null;

        }
        return paymentResult;
    }

    /**
     * getString throws when the key is absent, and a null paymentResult (possible through the
     * public constructor) throws too; both end in a logged null, so null covers either case.
     */
    public String getPaymentData() {
        try {
            return paymentResult.getString("paymentData");
        } catch (Exception e) {
            Logger.warn("AMSPaymentResult", "AMSPaymentResult getPaymentData is no json, " + e.getMessage());
            SdkLogger.logException("AMSPaymentResult.getPaymentData", e);
            return null;
        }
    }

    public JSONObject getJson() {
        return paymentResult;
    }

    @Override
    public String toString() {
        return "AMSPaymentResult{" +
                "mJSONObject=" + paymentResult +
                '}';
    }
}
