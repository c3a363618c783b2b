/*
 * Reads the paymentData string from the actionForm object inside the JSON that the base action
 * obtains from the HTTP response.
 */
package app.payment;

import http.HttpResponse;

import org.json.JSONObject;

/**
 * 从响应的 actionForm 中读取支付数据。
 */
public class PaymentFormAction extends action.BaseAction {

    /**
     * 构造支付表单动作。
     *
     * @param response HTTP 响应
     */
    public PaymentFormAction(HttpResponse response) {
        super(response);
    }

    /**
     * 从当前响应获取支付数据字段。
     */
    public String getPaymentData() {
        JSONObject data = getJson().optJSONObject("actionForm");
        // A missing actionForm object gives null, while a missing paymentData key gives
        // optString's default instead of null.
        return data == null ? null : data.optString("paymentData");
    }
}
