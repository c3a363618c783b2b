// Stand-in for Stripe Android (com.stripe.android): ConfirmPaymentIntentParams, what confirms a payment intent.
package com.stripe.android.model;

public class ConfirmPaymentIntentParams {
    public final PaymentMethodCreateParams paymentMethodCreateParams;
    public final String clientSecret;

    private ConfirmPaymentIntentParams(PaymentMethodCreateParams params, String clientSecret) {
        this.paymentMethodCreateParams = params;
        this.clientSecret = clientSecret;
    }

    /**
     * Stripe's factory also takes optional arguments, such as savePaymentMethod.
     */
    public static ConfirmPaymentIntentParams createWithPaymentMethodCreateParams(PaymentMethodCreateParams params, String clientSecret) {
        return new ConfirmPaymentIntentParams(params, clientSecret);
    }
}
