package pay

/** 扫码支付弹框的支付结果：0 失败，1 成功，其它为未完成。 */
interface PayResultCallback {
    fun pay(code: Int)

    /** 重新取支付码 */
    fun getAliCode() {}
}
