/*
 * Reads the publishable key from the MMKV setting "stripe_publishable_key".
 */
package app.payment

import app.storage.MMKVUtil

/**
 * Stripe 的 publishable key，取自设置项 "stripe_publishable_key"（未设置时为空）。
 */
object StripeConfig {
    /**
     * Gives "" when the setting is absent.
     */
    @JvmStatic
    fun publishableKey(): String = MMKVUtil.get("stripe_publishable_key", "")

    @JvmStatic
    fun getPublishableKey(): String = publishableKey()
}
