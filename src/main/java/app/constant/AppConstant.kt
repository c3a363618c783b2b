package app.constant

import app.payment.StripeConfig

/**
 * 运行时开关：是否上传错误日志（由远程开关设置），以及 X5 内核是否初始化成功。
 */
object AppConstant {
    @JvmField
    var isUploadErrorLog: Boolean = false

    private var x5Success: Boolean = false

    @JvmStatic
    fun isX5Success(): Boolean = x5Success

    @JvmStatic
    fun setX5Success(success: Boolean) {
        x5Success = success
    }

    /** Stripe's publishable key (the setting StripeConfig reads). */
    @JvmStatic
    fun getStripeKey(): String = StripeConfig.publishableKey()
}
