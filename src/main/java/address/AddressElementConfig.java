/*
 * Extends the shared payment configuration for the address element, setting the payment type to
 * ADDRESS_ELEMENT and holding the listener for page results.
 */
package address;

import payment2.PaymentBaseConfiguration;

/**
 * Address Element configuration settings
 */
public class AddressElementConfig extends PaymentBaseConfiguration {
    /**
     * Read by AddressElement's onAddressResult handler and null until setOnResultListener is
     * called.
     */
    public AddressResultListener resultListener;

    public AddressElementConfig() {
        setPaymentType("ADDRESS_ELEMENT");
    }

    public AddressResultListener getResultListener() {
        return this.resultListener;
    }

    /**
     * 设置事件监听
     */
    public void setOnResultListener(AddressResultListener listener) {
        this.resultListener = listener;
    }

    public String toString() {
        return "AMSAddressElementConfiguration{" + ", mLocale=" + this.locale + '}';
    }
}
