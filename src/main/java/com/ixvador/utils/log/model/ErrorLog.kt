package com.ixvador.utils.log.model

/**
 * One error report as the log server takes it. sign is computed last, over toSignMap().
 */
data class ErrorLog(
    val event_id: String,
    val datetime: Long,
    val platform: String,
    val app_version: String,
    val os_version: String,
    val message: String,
    val error_code: String,
    val userid: String,
    val device_id: String,
    val device_name: String,
    val page_url: String,
    val api_url: String,
    val stack: String,
    val tags: String,
    val mobile_operator: String,
    val net_type: String,
    val api_param: ApiParam? = null,
    var sign: String = ""
) {
    /** The signed fields as text; api_param goes in as its two parts. */
    fun toSignMap(): Map<String, String> {
        val map = sortedMapOf(
            "event_id" to event_id, "datetime" to datetime.toString(), "platform" to platform,
            "app_version" to app_version, "os_version" to os_version, "message" to message,
            "error_code" to error_code, "userid" to userid, "device_id" to device_id,
            "device_name" to device_name, "page_url" to page_url, "api_url" to api_url,
            "stack" to stack, "tags" to tags, "mobile_operator" to mobile_operator, "net_type" to net_type
        )
        api_param?.let {
            map["jt"] = it.jt
            map["sn"] = it.sn
        }
        return map
    }
}
