/*
 * Turns the loosely typed fields of a bridge message into values the web container can act on:
 * needBack into a Boolean, and params into a result that holds an object, null or an error
 * message.
 */
package com.ixvador.module_webview

import org.json.JSONObject

/**
 * 解析 FMBridge 消息中的 params：可为 JSON 对象、JSON 字符串或缺省
 */
object FmBridgeParams {

    /**
     * Success with null params means none were sent, and WebActivity substitutes an empty object.
     */
    sealed class FmBridgeParseResult {
        class Success(val params: JSONObject?) : FmBridgeParseResult()
        class Failure(val error: String) : FmBridgeParseResult()
    }

    /** 解析失败时回给页面的错误码 */
    fun errorCode(): Int = 500

    // Absent means false. True for Boolean true, any nonzero number (2 gives true), or the text
    // "1" or "true" in any case.
    fun parseNeedBack(json: JSONObject): Boolean {
        if (!json.has("needBack")) return false
        return when (val value = json.opt("needBack")) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            else -> {
                val text = value?.toString().orEmpty()
                text == "1" || text.equals("true", ignoreCase = true)
            }
        }
    }

    /** needBack 仅影响页面是否等待回复，不影响解析 */
    fun parse(json: JSONObject, needBack: Boolean): FmBridgeParseResult {
        return when (val raw = json.opt("params")) {
            // A missing key and an explicit JSON null both count as no params.
            null, JSONObject.NULL -> FmBridgeParseResult.Success(null)
            is JSONObject -> FmBridgeParseResult.Success(raw)
            is String -> if (raw.isBlank()) {
                FmBridgeParseResult.Success(null)
            } else {
                try {
                    FmBridgeParseResult.Success(JSONObject(raw))
                } catch (e: Exception) {
                    // A string that is not a JSON object, e.g. "[1]", fails here and carries the
                    // parser's message.
                    FmBridgeParseResult.Failure(e.message ?: "params invalid")
                }
            }
            else -> FmBridgeParseResult.Failure("params type ${raw.javaClass.simpleName}")
        }
    }
}
