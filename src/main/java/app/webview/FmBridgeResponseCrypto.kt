package app.webview

/**
 * FMBridge 回给网页的 data 字段。弹层加载的网页与应用之间交换明文 JSON（收到的 params 也按明文解析，见
 * FmBridgeParams），所以这里原样返回；空数据返回 null，调用方据此不回复。
 */
object FmBridgeResponseCrypto {

    @JvmStatic
    fun encryptPayload(plainData: String?): String? = plainData?.takeIf { it.isNotEmpty() }
}
