/*
 * Rebuilds a JSON tree with the same keys and nesting, turning every leaf into a string and JSON
 * null into an empty string, e.g. {"a":1,"b":[true,null]} gives {"a":"1","b":["true",""]}.
 */
package app.webview

import org.json.JSONArray
import org.json.JSONObject

/** FMBridge 回给网页的数据：所有基本值（数字、布尔）都转成字符串，对象和数组逐层转换。 */
object FmBridgeJsonUtils {

    /** null 得 "{}"。 */
    @JvmStatic
    fun convertValuesToString(json: JSONObject?): String = convert(json ?: JSONObject()).toString()

    private fun convert(value: Any?): Any = when (value) {
        null, JSONObject.NULL -> ""
        is JSONObject -> JSONObject().also { out ->
            value.keys().forEach { key -> out.put(key, convert(value.opt(key))) }
        }
        is JSONArray -> JSONArray().also { out ->
            for (i in 0 until value.length()) out.put(convert(value.opt(i)))
        }
        else -> value.toString()
    }
}
