/*
 * Keeps at most one web popup session per activity in a weak map. requestPopup looks up the popup
 * page in the route map and calls the native popup at once when there is none. Otherwise it
 * destroys any earlier session of that activity, stores and starts a new one. The session's
 * failure callback removes the activity's entry and falls back to native, and its close callback
 * removes the entry and passes the close action on. showPagePopup and show are other names for
 * requestPopup.
 */
package com.ixvador.module_webview

import android.app.Activity
import app.webview.RouteMapManager
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * 页面弹窗：路由表配置了弹窗页（appPopup）时先预加载网页弹窗，由网页决定是否弹出；
 * 未配置、加载失败或网页要求回退时走原生弹窗（nativePopup）。网页弹窗关闭后以 CloseAction 通知页面。
 */
object AppPopupManager {

    enum class CloseAction {
        /** 网页弹窗正常关闭，页面可继续请求下一个弹窗 */
        CONTINUE_H5,

        /** 网页弹窗关闭并跳转了页面，回到页面后再继续 */
        NAVIGATE_CONTINUE_H5,

        /** 网页要求改用原生弹窗 */
        FALLBACK_NATIVE,
    }

    private const val ROUTE_POPUP = "appPopup"

    /**
     * The weak keys let an entry go once its activity is no longer reachable elsewhere, while
     * dismissPopup and the session callbacks remove entries sooner.
     */
    private val sessions = WeakHashMap<Activity, WebPopupOverlaySession>()

    /**
     * @param nativePopup 没有网页弹窗时执行的原生弹窗匹配
     * @param onClose 网页弹窗关闭后的动作
     */
    fun requestPopup(
        activity: Activity?,
        scene: AppPopupScene,
        nativePopup: () -> Unit,
        extraParams: JSONObject,
        onClose: (CloseAction) -> Unit
    ) {
        // A finishing or destroyed activity gets neither a web nor a native popup.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val url = RouteMapManager.getRouteUrl(ROUTE_POPUP)
        if (url.isNullOrEmpty()) {
            nativePopup()
            return
        }
        // The earlier session is destroyed before the new one is stored, so the map only ever
        // holds the newest session of an activity.
        sessions.remove(activity)?.destroy()
        val session = WebPopupOverlaySession(
            activity, scene, url, extraParams,
            onReady = {},
            onFailed = {
                sessions.remove(activity)
                nativePopup()
            },
            onClosed = { action ->
                sessions.remove(activity)
                onClose(action)
            }
        )
        sessions[activity] = session
        session.start()
    }

    fun showPagePopup(
        activity: Activity?,
        page: AppPopupScene,
        pageRetry: () -> Unit,
        extraPageParams: JSONObject,
        onWhenH5ClosedForFallback: (CloseAction) -> Unit
    ) = requestPopup(activity, page, pageRetry, extraPageParams, onWhenH5ClosedForFallback)

    fun show(
        activity: Activity?,
        pageType: AppPopupScene,
        startUp: () -> Unit,
        extraData: JSONObject,
        onClose: (CloseAction) -> Unit
    ) = requestPopup(activity, pageType, startUp, extraData, onClose)

    /** 页面销毁时关闭其网页弹窗（不回调） */
    fun dismissPopup(activity: Activity?, reason: String) {
        activity ?: return
        sessions.remove(activity)?.destroy()
    }
}
