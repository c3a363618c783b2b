// Stand-in for Stripe Android (com.stripe.android): PaymentResult, how a confirmed payment ended.
package com.stripe.android.payments.paymentlauncher

sealed class PaymentResult {
    object Completed : PaymentResult()

    object Canceled : PaymentResult()

    class Failed(val throwable: Throwable) : PaymentResult()
}
