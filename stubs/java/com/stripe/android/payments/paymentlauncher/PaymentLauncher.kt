// Stand-in for Stripe Android (com.stripe.android): PaymentLauncher. No Stripe page can be opened here: every confirmation ends as Canceled on the main thread.
package com.stripe.android.payments.paymentlauncher

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.model.ConfirmPaymentIntentParams

class PaymentLauncher private constructor(private val callback: PaymentResultCallback) {

    fun interface PaymentResultCallback {
        fun onPaymentResult(paymentResult: PaymentResult)
    }

    fun confirm(params: ConfirmPaymentIntentParams) {
        Handler(Looper.getMainLooper()).post { callback.onPaymentResult(PaymentResult.Canceled) }
    }

    companion object {
        @JvmStatic
        fun create(
            fragment: Fragment,
            publishableKey: String,
            stripeAccountId: String? = null,
            callback: PaymentResultCallback
        ): PaymentLauncher = PaymentLauncher(callback)
    }
}
