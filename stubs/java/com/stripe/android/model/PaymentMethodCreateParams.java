// Stand-in for Stripe Android (com.stripe.android): PaymentMethodCreateParams, a card and its billing details to pay with.
package com.stripe.android.model;

public class PaymentMethodCreateParams {
    public final Card card;
    public final PaymentMethod.BillingDetails billingDetails;

    private PaymentMethodCreateParams(Card card, PaymentMethod.BillingDetails billingDetails) {
        this.card = card;
        this.billingDetails = billingDetails;
    }

    public static PaymentMethodCreateParams create(Card card, PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams(card, billingDetails);
    }

    public static class Card {
        public String number;
        public Integer expiryMonth;
        public Integer expiryYear;
        public String cvc;

        public static class Builder {
            private final Card card = new Card();

            public Builder setNumber(String number) {
                card.number = number;
                return this;
            }

            public Builder setExpiryMonth(Integer month) {
                card.expiryMonth = month;
                return this;
            }

            public Builder setExpiryYear(Integer year) {
                card.expiryYear = year;
                return this;
            }

            public Builder setCvc(String cvc) {
                card.cvc = cvc;
                return this;
            }

            /**
             * Returns the builder's one mutable Card, unlike Stripe's builder, which makes a new
             * Card.
             */
            public Card build() {
                return card;
            }
        }
    }
}
