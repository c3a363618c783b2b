package payment2;

import listener.BeforeSubmitInterceptor;
import listener.CheckoutListener;
import listener.GlobalListener;
import monitor.SdkLogger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base configuration for payment products.
 *
 */
public class PaymentBaseConfiguration {

    /**
     * Indicate to use EasyPay integration
     */
    public static final String TYPE_EASY_PAY = "EASY_PAY";

    /**
     * Indicate to use Cashier Payment
     */
    public static final String TYPE_CASHIER_PAYMENT = "CASHIER_PAYMENT";
    /**
     * Indicate to use AUTO Debit product
     */
    public static final String TYPE_AUTO_DEBIT = "AUTO_DEBIT";
    /**
     * Indicate to use Flash Buy Product
     */
    public static final String TYPE_FLASH_BUY = "FLASH_BUY";

    public static final String TYPE_VAULTING = "VAULTING";
    /**
     * Indicate to use InStorePayment Product
     */
    public static final String TYPE_IN_STORE_PAYMENT = "IN_STORE_PAYMENT";

    /**
     * Indicate to use EDC Payment Product
     */
    public static final String TYPE_EDC_PAYMENT = "EDC_PAYMENT";
    /**
     * Indicate to use Address Element
     */
    public static final String TYPE_ADDRESS_ELEMENT = "ADDRESS_ELEMENT";
    /**
     * Indicate to use Element Payment
     */
    public static final String TYPE_ELEMENT_PAYMENT = "ELEMENT_PAYMENT";
    /**
     * Indicate to use Air Pay
     */
    public static final String TYPE_AIR_PAY = "AIR_PAY";
    public GlobalListener globalListener;
    public CheckoutListener checkoutListener;
    public BeforeSubmitInterceptor beforeSubmitListener;
    public Map<String, Object> options;
    public boolean analyticsEnabled;
    public Locale locale;
    public String paymentType;
    public boolean showDebugLog;

    public PaymentBaseConfiguration() {
        options = new HashMap<String, Object>();
        analyticsEnabled = true;
        locale = new Locale("en", "US");
        paymentType = PaymentBaseConfiguration.TYPE_EASY_PAY;
        showDebugLog = false;
    }


    public BeforeSubmitInterceptor getBeforeSubmitListener() {
        return beforeSubmitListener;
    }

    public CheckoutListener getCheckoutListener() {
        return checkoutListener;
    }

    public GlobalListener getGlobalListener() {
        return globalListener;
    }

    public String getOption(String name) {
        if (options.containsKey(name)) {
            Object obj = options.get(name);
            return obj == null ? null : obj.toString();
        }
        return null;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public String getPaymentType() {
        return paymentType;
    }


    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    public Locale getLocale() {
        return locale;
    }

    public boolean isShowDebugLog() {
        return showDebugLog;
    }

    /**
     * Convert all custom options to JSONObject
     *
     * @return JSONObject containing all custom options, null if errors happens
     */
    public JSONObject optionsToJSONObject() {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(options);
        } catch (Exception e) {
            SdkLogger.logException("AMSBaseConfiguration-optionsToJSONObject", e);
        }
        return jsonObj;
    }

    /**
     * Overwrite the locale.
     *
     * @param locale - locale to use
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public PaymentBaseConfiguration putOption(String name, Object value) {
        options.put(name, value);
        return this;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setShowDebugLog(boolean showDebugLog) {
        this.showDebugLog = showDebugLog;
    }

    /**
     * Set before submit listener
     *
     * @param beforeSubmitListener - BeforeSubmitInterceptor for checkout.
     */
    public void setOnBeforeSubmitListener(BeforeSubmitInterceptor beforeSubmitListener) {
        this.beforeSubmitListener = beforeSubmitListener;
    }

    /**
     * Set checkout listener
     *
     * @param checkoutListener - CheckoutListener for checkout.
     */
    public void setOnCheckoutListener(CheckoutListener checkoutListener) {
        this.checkoutListener = checkoutListener;
    }

    /**
     * Set global listener
     *
     * @param globalListener - GlobalListener for checkout.
     */
    public void setOnGlobalListener(GlobalListener globalListener) {
        this.globalListener = globalListener;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AMSBaseConfiguration{");
        sb.append("options=").append(options);
        sb.append(", analyticsEnabled=").append(analyticsEnabled);
        sb.append(", mLocale=").append(this.locale);
        sb.append(", showDebugLog=").append(showDebugLog);
        sb.append('}');
        return sb.toString();
    }

    public PaymentBaseConfiguration(Locale locale) {
        options = new HashMap<String, Object>();
        analyticsEnabled = true;
        new Locale("en", "US");
        paymentType = PaymentBaseConfiguration.TYPE_EASY_PAY;
        showDebugLog = false;
        this.locale = locale;
    }
}
