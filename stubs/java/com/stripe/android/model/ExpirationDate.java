// Stand-in for Stripe Android (com.stripe.android): ExpirationDate, a card's expiry month and year.
package com.stripe.android.model;

public class ExpirationDate {
    public static class Validated {
        private final int month;
        private final int year;

        public Validated(int month, int year) {
            this.month = month;
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }
    }
}
