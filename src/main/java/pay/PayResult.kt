/*
 * Pulls resultStatus, result and memo from the raw result map; a null map or a missing key gives
 * null.
 */
package pay

/**
 * 支付宝 payV2 返回的结果：resultStatus（如 "9000" 成功、"6001" 取消）、result 和 memo。
 */
class PayResult(raw: Map<String, String>?) {
    private val resultStatus: String? = raw?.get("resultStatus")
    private val result: String? = raw?.get("result")
    private val memo: String? = raw?.get("memo")

    fun getResultStatus(): String? = resultStatus

    fun getResult(): String? = result

    fun getMemo(): String? = memo
}
