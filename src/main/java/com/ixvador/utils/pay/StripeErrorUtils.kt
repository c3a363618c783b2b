package com.ixvador.utils.pay

import com.stripe.android.payments.paymentlauncher.PaymentResult

/**
 * The message shown when a card payment failed: Stripe's own message, or a general one.
 */
object StripeErrorUtils {
    fun parsePaymentError(result: PaymentResult.Failed): String {
        val message = result.throwable.message
        return if (message.isNullOrBlank()) "[30060] 银行卡支付失败，请稍后重新尝试支付" else message
    }
}
