/*
 * Passes each six-part flow result unchanged to WebActivity.handleFlowResult, so the activity's
 * handler can be used wherever this function type is expected.
 */
package com.ixvador.module_webview

import org.json.JSONObject

class FlowResultForwarder(
    private val activity: WebActivity
) : (String, Int, Boolean, String, Boolean, JSONObject?) -> Unit {
    override fun invoke(
        routeName: String,
        status: Int,
        retryOriginal: Boolean,
        msg: String,
        flowCompleted: Boolean,
        extraData: JSONObject?
    ) {
        activity.handleFlowResult(routeName, status, retryOriginal, msg, flowCompleted, extraData)
    }
}
