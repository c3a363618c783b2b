// Stand-in for Stripe Android (com.stripe.android): PaymentMethod and its billing details.
package com.stripe.android.model;

public class PaymentMethod {
    public static class BillingDetails {
        public String email;
        public Address address;

        public static class Builder {
            private final BillingDetails details = new BillingDetails();

            public Builder setEmail(String email) {
                details.email = email;
                return this;
            }

            public Builder setAddress(Address address) {
                details.address = address;
                return this;
            }

            /**
             * Returns the builder's one mutable BillingDetails, unlike Stripe, which builds a new
             * one.
             */
            public BillingDetails build() {
                return details;
            }
        }
    }
}
