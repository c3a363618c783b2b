/*
 * Passes each route result straight to WebActivity.handleRouteResult as a function-typed callback.
 */
package com.ixvador.module_webview

class RouteResultForwarder(
    private val activity: WebActivity
) : (String, Boolean, String) -> Unit {
    override fun invoke(routeName: String, success: Boolean, msg: String) {
        activity.handleRouteResult(routeName, success, msg)
    }
}
