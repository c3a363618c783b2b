// Stand-in for Stripe Android (com.stripe.android): Stripe, the client for a publishable key.
package com.stripe.android;

import android.content.Context;

public class Stripe {
    public final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }
}
