// Stand-in for Stripe Android (com.stripe.android): Address, a billing address.
package com.stripe.android.model;

public class Address {
    public String postalCode;
    public String country;

    public static class Builder {
        private final Address address = new Address();

        public Builder setPostalCode(String postalCode) {
            address.postalCode = postalCode;
            return this;
        }

        public Builder setCountry(String country) {
            address.country = country;
            return this;
        }

        /**
         * Returns the builder's one mutable Address, unlike Stripe, which builds a new one.
         */
        public Address build() {
            return address;
        }
    }
}
