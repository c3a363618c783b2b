/*
 * Preloads an H5 popup page in a hidden 1x1 WebView on the activity's content root, then moves
 * that same WebView into a full-screen transparent dialog when the page asks for it. The page and
 * the app talk through the FMBridge JavaScript interface: the page sends JSON messages, and the
 * app answers with encrypted events and callbacks run by evaluateJavascript. Control flows from
 * start and page load, through bootstrap injection and an "h5Ready" message (answered with
 * appInit), to "needOpenPop", which either shows the dialog and calls onReady or closes without
 * showing. Two main-thread timeouts guard the waits for h5Ready and needOpenPop. The isH5Ready,
 * isShown and isFinished flags are shared by every path. Because isFinished lets teardown run
 * once, at most one of onFailed or onClosed fires, and destroy() tears down without calling
 * either.
 */
package com.ixvador.module_webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import activity.AppManager
import app.ext.toDp
import app.log.LogUtil2
import app.util.JsonUtils
import app.webview.FmBridgeJsonUtils
import app.webview.FmBridgeResponseCrypto
import app.webview.FontAssetLoader
import app.webview.FontResourceResolver
import app.webview.RouteMapManager
import com.blankj.utilcode.util.NetworkUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.utils.DeviceUtil
import com.ixvador.utils.UserInfoCacheHelper
import com.gyf.immersionbar.ImmersionBar
import com.wanyue.network.base.NetworkApi
import app.util.CutoutModeHelper
import network.RequestInterceptor

import java.lang.ref.WeakReference
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Web 命名弹窗会话（预加载 + 页内 Overlay + fmBridge）。
 */
class WebPopupOverlaySession(
    activity: Activity,
    private val scene: AppPopupScene,
    private val url: String,
    extraParams: JSONObject,
    private val onReady: () -> Unit,
    private val onFailed: (String) -> Unit,
    private val onClosed: (AppPopupManager.CloseAction) -> Unit,
    private val onRefreshCoupon: () -> Unit = {}
) {

    // Held weakly so the session does not keep the activity alive; each use calls get() again and
    // treats null as "activity gone".
    private val activityRef = WeakReference(activity)
    // Bridge messages and both timeouts run through this main-looper handler, so the state flags
    // below are read and written on the main thread.
    private val mainHandler = Handler(Looper.getMainLooper())
    private var preloadHost: ViewGroup? = null
    private var dialog: Dialog? = null
    private var webView: WebView? = null

    // Set only by the first h5Ready. It gates needOpenPop and decides whether failAndCleanup
    // reports onClosed (ready) or onFailed (not ready).
    private var isH5Ready = false
    // Once true, every public and bridge entry point returns early. destroy, closeByH5 and the
    // failure paths set it before tearing down.
    private var isFinished = false
    // True only after dialog.show() succeeds; dismissDialogInternal resets it.
    private var isShown = false
    // Route name echoed to the page in appInit and callbacks. A blank route name from the page
    // keeps the current value instead of overwriting it.
    private var currentRouteName = ROUTE_NAME
    // Consumed by whichever path reports onClosed, then reset to CONTINUE_H5. closeWebView, toPage
    // and the needOpenPop timeout change it before closing.
    private var closeAction: AppPopupManager.CloseAction = AppPopupManager.CloseAction.CONTINUE_H5

    // ref_page and scene are written first, then every extra key is copied over them, so an extra
    // "scene" key replaces scene.sceneName. The result is sent as "params" inside appInit.
    private val initParams = JSONObject().apply {
        put("ref_page", scene.refPage)
        put("scene", scene.sceneName)
        val extraKeys = extraParams.keys()
        while (extraKeys.hasNext()) {
            val key = extraKeys.next()
            put(key, extraParams.opt(key))
        }
    }

    // Needs both the session flag and a dialog that is still on screen.
    fun isShowing(): Boolean = isShown && dialog?.isShowing == true

    // Checks run in order: activity alive, URL domain on the allowlist, fonts prepared, content
    // root found. A failure at any step goes to failAndCleanup while isH5Ready is false, so the
    // caller gets onFailed with that reason.
    fun start() {
        val activity = activityRef.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            failAndCleanup("activity_invalid")
            return
        }
        if (!RouteMapManager.isUrlDomainAllowed(url)) {
            failAndCleanup("domain_blocked")
            return
        }
        FontResourceResolver.prepareFonts(activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        if (content == null) {
            failAndCleanup("no_content_root")
            return
        }
        // The WebView is attached at 1x1 and GONE, so the page loads without being seen.
        // showOverlayDialog later detaches it from this parent.
        preloadHost = content
        val wv = createWebView(activity)
        webView = wv
        val params = FrameLayout.LayoutParams(1, 1).apply { }
        content.addView(wv, params)
        wv.visibility = View.GONE
        // The clients and the FMBridge interface are attached before loadUrl, so the first page
        // start and the earliest bridge messages are caught.
        setupWebView(wv)
        // Armed before loading. If no h5Ready arrives within H5_READY_TIMEOUT_MS (3000 ms), the
        // session fails with "h5Ready_timeout".
        startH5ReadyTimeout()
        LogUtil2.e(TAG, "start preload => scene=${scene.sceneName}, ref_page=${scene.refPage}, url=$url")
        wv.loadUrl(url)
    }

    // Teardown for the owner of the session. It sets isFinished first and reports neither onClosed
    // nor onFailed, so later timeouts, dismissals and bridge calls all become no-ops.
    fun destroy() {
        if (isFinished) return
        isFinished = true
        cancelAllTimeouts()
        dismissDialogInternal()
        destroyWebViewInternal()
    }

    // Called once from start, before loadUrl.
    private fun setupWebView(webView: WebView) {
        // The handler holds the session weakly and forwards each message to handleFmBridgeMessage
        // on the main thread.
        webView.addJavascriptInterface(FmBridgeHandler(this), "FMBridge")
        webView.webChromeClient = object : WebChromeClient() {}
        webView.webViewClient = object : WebViewClient() {
            // Injected on every page start. The script's __FM_BRIDGE_BOOTSTRAP__ guard makes a
            // second injection into the same document return 'bootstrap-skip'.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                injectBootstrap("onPageStarted")
            }

            // Only main-frame navigations are checked; iframe loads pass through. Blank URLs and
            // allowlisted domains load in place (false); any other host is cancelled (true) and
            // logged.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                if (!request.isForMainFrame) return false
                val requestUrl = request.url?.toString().orEmpty()
                if (requestUrl.isBlank() || RouteMapManager.isUrlDomainAllowed(requestUrl)) {
                    return false
                }
                LogUtil2.e(TAG, "block navigation => $requestUrl")
                return true
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Errors on subresources such as images or scripts are ignored; only a main-frame
                // error ends the session.
                if (request.isForMainFrame) {
                    failAndCleanup("main_frame_error:${error.description ?: ""}")
                }
            }

            @Suppress("DEPRECATION")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                failAndCleanup("main_frame_error:$description")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                explain: WebResourceResponse?
            ) {
                // A missing response maps to -1 and is ignored. A main-frame 404, for example,
                // ends the session with reason "http_error:404".
                if (request?.isForMainFrame == true && (explain?.statusCode ?: -1) >= 400) {
                    failAndCleanup("http_error:${explain?.statusCode}")
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The load is refused for any certificate error; it is never allowed to proceed.
                handler?.cancel()
            }

            override fun onRenderProcessGone(
                view: WebView?,
                detail: RenderProcessGoneDetail?
            ): Boolean {
                // Returning true tells the WebView the crash is handled, so the app process keeps
                // running. The crashed WebView must not be reused, and failAndCleanup destroys it.
                failAndCleanup("render_process_gone")
                return true
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // Font requests get a local asset response whenever FontAssetLoader returns one;
                // every other request falls through to the normal network load.
                activityRef.get()?.let { act ->
                    FontAssetLoader.shouldInterceptRequest(act, request)?.let { return it }
                }
                return super.shouldInterceptRequest(view, request)
            }

            @Suppress("DEPRECATION")
            override fun shouldInterceptRequest(
                view: WebView,
                url: String
            ): WebResourceResponse? {
                // This older overload filters with isFontUrl before asking FontAssetLoader for a
                // local response.
                activityRef.get()?.let { act ->
                    if (FontResourceResolver.isFontUrl(url)) {
                        FontAssetLoader.shouldInterceptUrl(act, Uri.parse(url))?.let { return it }
                    }
                }
                return super.shouldInterceptRequest(view, url)
            }
        }
    }

    // Runs on the main thread, posted by FmBridgeHandler. The message is JSON with "method", an
    // optional request id, "routeName" and params, which FmBridgeParams parses. A blank method is
    // dropped without reply. Invalid JSON is only logged, so the page never gets a callback for
    // it.
    fun handleFmBridgeMessage(message: String) {
        if (isFinished) return
        val activity = activityRef.get() ?: return
        if (AppManager.isDestroy(activity)) return
        LogUtil2.e(TAG, "FMBridge receive: $message")
        try {
            val json = JSONObject(message)
            val method = json.optString("method")
            // The camelCase key wins. For example, {"request_id":"7"} with no usable "requestId"
            // gives "7".
            val requestId = json.optString("requestId").ifBlank { json.optString("request_id") }
            val needBack = FmBridgeParams.parseNeedBack(json)
            val bridgeRouteName = json.optString("routeName")
            if (method.isBlank()) return

            // If params fail to parse, a reply is sent only when the page asked for one
            // (needBack). Either way the method is not run.
            when (val parseResult = FmBridgeParams.parse(json, needBack = needBack)) {
                is FmBridgeParams.FmBridgeParseResult.Failure -> {
                    LogUtil2.e(TAG, "FMBridge params resolve failed: method=$method, needBack=$needBack, error=${parseResult.error}")
                    if (needBack) {
                        callbackBridge(
                            requestId = requestId,
                            needBack = needBack,
                            code = FmBridgeParams.errorCode(),
                            message = "params decrypt failed",
                            data = null,
                            routeName = bridgeRouteName.ifBlank { currentRouteName }
                        )
                    }
                    return
                }

                is FmBridgeParams.FmBridgeParseResult.Success -> {
                    val params = parseResult.params
                    when (method) {
                        "h5Ready" -> onH5Ready(bridgeRouteName)
                        "needOpenPop" -> onNeedOpenPop(bridgeRouteName, params)
                        "getAppContext" -> {
                            // Re-sends appInit, adopting a new route name if one is given, without
                            // touching readiness or timeouts.
                            currentRouteName = bridgeRouteName.ifBlank { currentRouteName }
                            notifyAppInit(currentRouteName)
                        }

                        "toPage" -> onToPage(requestId, needBack, bridgeRouteName, params)
                        "refreshCoupon" -> {
                            LogUtil2.e(TAG, "refreshCoupon => scene=${scene.sceneName}")
                            onRefreshCoupon()
                        }

                        "closeWebView" -> {
                            // The close action is stored, and the reply sent, before closeByH5.
                            // closeByH5 destroys the WebView, and callbackBridge does nothing once
                            // webView is null.
                            closeAction = resolveCloseAction(params)
                            callbackBridge(
                                requestId = requestId,
                                needBack = needBack,
                                code = BRIDGE_CODE_SUCCESS,
                                message = "success",
                                data = null,
                                routeName = bridgeRouteName.ifBlank { currentRouteName }
                            )
                            closeByH5()
                        }

                        else -> {
                            // Unknown methods get code 404 "unknown method", but only when
                            // needBack is set.
                            LogUtil2.e(TAG, "FMBridge unsupported method: $method")
                            callbackBridge(
                                requestId = requestId,
                                needBack = needBack,
                                code = 404,
                                message = "unknown method",
                                data = null,
                                routeName = bridgeRouteName.ifBlank { currentRouteName }
                            )
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            LogUtil2.e(TAG, "FMBridge parse error: ${e.message}")
        }
    }

    // Only the first h5Ready counts. It stops the 3000 ms timer, takes the route name (a blank one
    // falls back to ROUTE_NAME, not to the current value), sends appInit, and starts the 8000 ms
    // needOpenPop timer.
    private fun onH5Ready(bridgeRouteName: String) {
        if (isFinished || isH5Ready) return
        isH5Ready = true
        cancelH5ReadyTimeout()
        currentRouteName = bridgeRouteName.ifBlank { ROUTE_NAME }
        LogUtil2.e(TAG, "h5Ready => wait needOpenPop, routeName=$currentRouteName")
        notifyAppInit(currentRouteName)
        startNeedOpenPopTimeout()
    }

    // A needOpenPop that arrives before h5Ready or after the dialog is shown is ignored and leaves
    // the timers running. The route name is adopted only after both checks pass.
    private fun onNeedOpenPop(bridgeRouteName: String, params: JSONObject?) {
        if (isFinished) return
        val acceptableRouteName = bridgeRouteName.ifBlank { currentRouteName }
        if (!isH5Ready) {
            LogUtil2.e(TAG, "needOpenPop ignored => h5 not ready")
            return
        }
        if (isShown) {
            LogUtil2.e(TAG, "needOpenPop ignored => popup already shown, params=$params")
            return
        }
        cancelNeedOpenPopTimeout()
        currentRouteName = acceptableRouteName
        val shouldOpen = parseShouldOpenPop(params)
        LogUtil2.e(TAG, "needOpenPop => isOpen=$shouldOpen, params=$params, routeName=$currentRouteName")
        // isOpen false ends the session through onClosed(CONTINUE_H5), not onFailed.
        if (!shouldOpen) {
            closeWithoutShow("needOpenPop_isOpen_0")
            return
        }
        openPopupOverlay("needOpenPop")
    }

    // The target page comes from params.routeName, and every other param key is forwarded. For
    // example, {"routeName":"vip","id":3} opens "vip" with {"id":3}. A missing activity or target
    // replies 400 "missing routeName" and keeps the popup open.
    private fun onToPage(requestId: String, needBack: Boolean, bridgeRouteName: String, params: JSONObject?) {
        val activity = activityRef.get()
        val acceptableRouteName = bridgeRouteName.ifBlank { currentRouteName }
        val targetRouteName = optParamString(params, "routeName")
        if (activity == null || targetRouteName.isBlank()) {
            callbackBridge(
                requestId = requestId,
                needBack = needBack,
                code = BRIDGE_CODE_CANCELLED,
                message = "missing routeName",
                data = null,
                routeName = acceptableRouteName
            )
            return
        }
        val pageParams = JSONObject().apply {
            params?.keys()?.let { keys ->
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (key != "routeName") {
                        put(key, params.opt(key))
                    }
                }
            }
        }
        val opened = WebPageLauncher.open(activity, targetRouteName, pageParams)
        // The reply goes out before closeByH5 destroys the WebView. If the page is unknown, the
        // reply is 400 "unknown page" and the popup stays open.
        callbackBridge(
            requestId = requestId,
            needBack = needBack,
            code = if (opened) BRIDGE_CODE_SUCCESS else BRIDGE_CODE_CANCELLED,
            message = if (opened) "success" else "unknown page",
            data = null,
            routeName = acceptableRouteName
        )
        if (opened) {
            // A successful navigation closes the popup with NAVIGATE_CONTINUE_H5.
            closeAction = AppPopupManager.CloseAction.NAVIGATE_CONTINUE_H5
            closeByH5()
        }
    }

    // Only reached after h5Ready, so a show failure here goes through failAndCleanup to
    // closeWithoutShow and ends as onClosed(CONTINUE_H5), not onFailed.
    private fun openPopupOverlay(source: String): Boolean {
        if (!showOverlayDialog()) {
            failAndCleanup("show_dialog_failed")
            return false
        }
        LogUtil2.e(TAG, "popup overlay shown => source=$source")
        onReady()
        return true
    }

    // The appInit payload is rebuilt on each call, so token, headers and user info reflect their
    // values at send time.
    private fun notifyAppInit(routeName: String) {
        dispatchFmBridgeEvent(
            eventType = "appInit",
            params = buildAppInitData(),
            routeName = routeName
        )
    }

    // Does nothing once the WebView is destroyed. The callback receives the script's return value
    // as a JSON string, such as "bootstrap-ok" in quotes.
    private fun injectBootstrap(source: String) {
        val wv = webView ?: return
        wv.evaluateJavascript(BRIDGE_BOOTSTRAP_SCRIPT) {
            LogUtil2.e(TAG, "bootstrap inject [$source] => $it")
        }
    }

    // Each height is converted with toDp. A missing activity or a thrown lookup gives 0.
    // navBarHeight carries the actionBarSize dimension, while tabBarHeight and bottomSafe are
    // always 0. The token is added only when non-empty.
    private fun buildAppInitData(): JSONObject {
        val activity = activityRef.get()
        val statusBarHeightH5 = activity?.let {
            runCatching { convertNativePxToH5(ImmersionBar.getStatusBarHeight(it)) }.getOrDefault(0)
        } ?: 0
        val tabBarHeightH5 = activity?.let {
            runCatching {
                convertNativePxToH5(it.resources.getDimensionPixelSize(R.dimen.actionBarSize))
            }.getOrDefault(0)
        } ?: 0
        return JSONObject().apply {
            put("platform", "android")
            put("scale", activity?.let { RouteMapManager.getAppInitScale(it) } ?: 1.0)
            put("scalePop", activity?.let { RouteMapManager.getAppInitScalePop(it) } ?: 1.0)
            put("statusBarHeight", statusBarHeightH5)
            put("navBarHeight", tabBarHeightH5)
            put("tabBarHeight", 0)
            put("bottomSafe", 0)
            put("requestHeaders", buildAppInitHeaders())
            put("userinfoModel", buildAppInitUserInfo())
            put("isp", NetworkUtils.getNetworkOperatorName())
            val currentToken = DeviceUtil.getToken()
            if (!TextUtils.isEmpty(currentToken)) {
                put("token", currentToken)
            }
            put("params", initParams)
            put("fonts", FontResourceResolver.getFonts())
            put("fontMeta", FontResourceResolver.getFontMeta())
        }
    }

    // Zero or negative input returns 0 without conversion; for example, -5 gives 0.
    private fun convertNativePxToH5(nativePx: Int): Int {
        if (nativePx <= 0) return 0
        return toDp(nativePx)
    }

    // Returns an empty object when request info is missing or building the headers throws.
    private fun buildAppInitHeaders(): JSONObject {
        val requiredRequestInfo = NetworkApi.getRequestInfo() ?: return JSONObject()
        return runCatching {
            JSONObject().apply {
                RequestInterceptor.buildCommonHeaders(requiredRequestInfo).forEach { (key, value) ->
                    put(key, value)
                }
            }
        }.getOrDefault(JSONObject())
    }

    // Prefers the cached raw user JSON, then the live user object serialized to JSON. If neither
    // is available, or serializing fails, the result is an empty object.
    private fun buildAppInitUserInfo(): JSONObject {
        return UserInfoCacheHelper.getRawJsonObject()
            ?: UserManager.getInstance().userInfo.value?.let { userInfo ->
                runCatching { JSONObject(JsonUtils.toJson(userInfo)) }.getOrDefault(JSONObject())
            }
            ?: JSONObject()
    }

    // Values are turned into strings and then encrypted; if encryption returns null, the event is
    // dropped and only logged. The wrapped JSON is embedded with JSONObject.quote, so quotes in
    // the payload stay inside a string literal that JSON.parse reads back.
    private fun dispatchFmBridgeEvent(eventType: String, params: JSONObject, routeName: String) {
        val wv = webView ?: return
        val plainData = FmBridgeJsonUtils.convertValuesToString(params)
        val encryptData = FmBridgeResponseCrypto.encryptPayload(plainData)
        if (encryptData == null) {
            LogUtil2.e(TAG, "encrypt appInit failed")
            return
        }
        val wrapped = JSONObject().apply {
            put("routeName", routeName)
            put("data", encryptData)
        }.toString()
        val script = buildString {
            append("(function(){")
            append("try{")
            append("var payload=JSON.parse(")
            append(JSONObject.quote(wrapped))
            append(");")
            // Uses setTimeout when the bootstrap helper is absent. With the bootstrap installed,
            // FMBridgeEvent is always a function stub that queues events until the page assigns
            // its handler.
            append("var defer=window.__FM_DEFER_BRIDGE_INVOKE__||function(fn){setTimeout(fn,0);};")
            append("if(typeof window.FMBridgeEvent==='function'){defer(function(){window.FMBridgeEvent(")
            append(JSONObject.quote(eventType))
            append(",payload);});}")
            append("}catch(e){}")
            append("})()")
        }
        wv.evaluateJavascript(script, null)
        LogUtil2.e(TAG, "dispatch event=$eventType routeName=$routeName")
    }

    // Does nothing when no reply is wanted, the request id is empty, the WebView is gone, or
    // encryption returns null. "status" and "code" always carry the same value.
    private fun callbackBridge(
        requestId: String,
        needBack: Boolean,
        code: Int,
        message: String,
        data: JSONObject?,
        routeName: String
    ) {
        if (!needBack || requestId.isEmpty()) return
        val wv = webView ?: return
        val plainData = FmBridgeJsonUtils.convertValuesToString(data)
        val encryptedData = FmBridgeResponseCrypto.encryptPayload(plainData) ?: return
        val responseJson = JSONObject().apply {
            put("status", code)
            put("code", code)
            put("message", message)
            put("routeName", routeName)
            put("data", encryptedData)
        }.toString()
        // Same pattern as dispatchFmBridgeEvent: both the request id and the response are quoted
        // literals, and the call is deferred through the bootstrap helper.
        val callbackScript = buildString {
            append("(function(){")
            append("var defer=window.__FM_DEFER_BRIDGE_INVOKE__||function(fn){setTimeout(fn,0);};")
            append("if(typeof window.FMBridgeCallback==='function'){defer(function(){window.FMBridgeCallback(")
            append(JSONObject.quote(requestId))
            append(",JSON.parse(")
            append(JSONObject.quote(responseJson))
            append("));});}")
            append("})()")
        }
        wv.evaluateJavascript(callbackScript, null)
    }

    // Returns the first non-blank value among the keys in the order given. For example,
    // {"next_action":"","nextAction":"native"} returns "native". Null params or no match give "".
    private fun optParamString(params: JSONObject?, vararg keys: String): String {
        if (params == null) return ""
        for (key in keys) {
            val value = params.optString(key)
            if (value.isNotBlank()) {
                return value
            }
        }
        return ""
    }

    // "isOpen" takes priority over "is_open". true, 1, 1.9 (toInt gives 1), "1" and "TRUE" open
    // the popup; 0, "yes", a missing key or null params do not.
    private fun parseShouldOpenPop(params: JSONObject?): Boolean {
        if (params == null) return false
        val value = when {
            params.has("isOpen") -> params.opt("isOpen")
            params.has("is_open") -> params.opt("is_open")
            else -> null
        } ?: return false
        return when (value) {
            is Boolean -> value
            is Number -> value.toInt() == 1
            else -> {
                val text = value.toString().trim()
                text == "1" || text.equals("true", ignoreCase = true)
            }
        }
    }

    // The match ignores case, so "Native_Match" gives FALLBACK_NATIVE. A missing or unrecognized
    // value gives CONTINUE_H5.
    private fun resolveCloseAction(params: JSONObject?): AppPopupManager.CloseAction {
        return when (optParamString(
            params,
            "next_action",
            "nextAction",
            "popup_action",
            "popupAction",
            "close_action",
            "closeAction"
        ).lowercase(Locale.ROOT)) {
            "native", "native_match", "matchimagevippopup", "fallback_native" -> {
                AppPopupManager.CloseAction.FALLBACK_NATIVE
            }

            else -> AppPopupManager.CloseAction.CONTINUE_H5
        }
    }

    // Returns false without side effects when the activity or WebView is gone. Any exception is
    // logged and returns false, and the dialog field is not stored.
    private fun showOverlayDialog(): Boolean {
        val activity = activityRef.get() ?: return false
        if (activity.isFinishing || activity.isDestroyed) return false
        val webView = webView ?: return false
        return try {
            (webView.parent as? ViewGroup)?.removeView(webView)
            val dialog = Dialog(activity, R.style.DialogThemeWebPopup)
            val container = FrameLayout(activity).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.TRANSPARENT)
                // Consuming the insets keeps the container from adding system-bar padding.
                // Together with setDecorFitsSystemWindows(false), this lets the page draw edge to
                // edge.
                ViewCompat.setOnApplyWindowInsetsListener(this) { _, _ ->
                    WindowInsetsCompat.CONSUMED
                }
            }
            webView.visibility = View.VISIBLE
            webView.setBackgroundColor(Color.TRANSPARENT)
            container.addView(
                webView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            dialog.setContentView(container)
            // Back presses and outside touches cannot close the popup. Only the page or teardown
            // can dismiss it.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // A dismissal from outside the session's own teardown still reports onClosed through
            // closeByH5. Teardown clears this listener before it dismisses.
            dialog.setOnDismissListener {
                if (!isFinished) {
                    closeByH5()
                }
            }
            dialog.window?.apply {
                WindowCompat.setDecorFitsSystemWindows(this, false)
                setLayout(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                setBackgroundDrawableResource(android.R.color.transparent)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    attributes = attributes.apply {
                        CutoutModeHelper.apply(this, 1)
                    }
                }
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    isNavigationBarContrastEnforced = false
                    isStatusBarContrastEnforced = false
                }
                WindowInsetsControllerCompat(this, decorView).apply {
                    isAppearanceLightStatusBars = false
                    isAppearanceLightNavigationBars = false
                }
            }
            dialog.show()
            this.dialog = dialog
            isShown = true
            // Timers and the page are resumed after the dialog is shown, since the page was
            // loading while hidden.
            webView.resumeTimers()
            webView.onResume()
            true
        } catch (e: WindowManager.BadTokenException) {
            LogUtil2.e(TAG, "show dialog BadToken: ${e.message}")
            false
        } catch (e: Exception) {
            LogUtil2.e(TAG, "show dialog failed: ${e.message}")
            false
        }
    }

    // The default action is CONTINUE_H5. The needOpenPop timeout passes FALLBACK_NATIVE instead.
    private fun closeWithoutShow(
        reason: String,
        action: AppPopupManager.CloseAction = AppPopupManager.CloseAction.CONTINUE_H5
    ) {
        if (isFinished) return
        LogUtil2.e(TAG, "close without show => $reason, action=$action")
        closeAction = action
        closeByH5()
    }

    // isFinished is set first so re-entrant calls return early. The action is read before it is
    // reset, and onClosed runs last, after the dialog and WebView are already torn down.
    private fun closeByH5() {
        if (isFinished) return
        isFinished = true
        cancelAllTimeouts()
        dismissDialogInternal()
        destroyWebViewInternal()
        val action = closeAction
        closeAction = AppPopupManager.CloseAction.CONTINUE_H5
        onClosed(action)
    }

    // There are three outcomes. If the dialog is shown, onClosed gets the stored action. If the
    // page is ready but not shown, closeWithoutShow gives onClosed(CONTINUE_H5). Otherwise
    // onFailed(reason) fires. For example, "h5Ready_timeout" gives onFailed, while a main-frame
    // error after h5Ready gives onClosed(CONTINUE_H5).
    private fun failAndCleanup(reason: String) {
        if (isFinished) return
        if (isShown) {
            LogUtil2.e(TAG, "cleanup after shown failure => $reason")
            isFinished = true
            cancelAllTimeouts()
            dismissDialogInternal()
            destroyWebViewInternal()
            val action = closeAction
            closeAction = AppPopupManager.CloseAction.CONTINUE_H5
            onClosed(action)
            return
        }
        if (isH5Ready) {
            closeWithoutShow(reason)
            return
        }
        isFinished = true
        cancelAllTimeouts()
        dismissDialogInternal()
        destroyWebViewInternal()
        LogUtil2.e(TAG, "preload failed => $reason, fallback native")
        onFailed(reason)
    }

    // The listener is cleared before dismissing, so teardown does not call closeByH5 again.
    // Exceptions are swallowed, and dialog and isShown are always reset.
    private fun dismissDialogInternal() {
        try {
            dialog?.setOnDismissListener(null)
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (_: Exception) {
        }
        dialog = null
        isShown = false
    }

    // The field is nulled first, so later dispatch and callback calls become no-ops. Then the
    // clients are replaced, the interface is removed, about:blank is loaded, and the view is
    // detached and destroyed. Errors are logged, not rethrown.
    private fun destroyWebViewInternal() {
        val wv = webView ?: return
        webView = null
        try {
            wv.onPause()
            wv.webChromeClient = null
            wv.webViewClient = WebViewClient()
            wv.stopLoading()
            runCatching { wv.removeJavascriptInterface("FMBridge") }
            if (wv.url != ABOUT_BLANK_URL) {
                wv.loadUrl(ABOUT_BLANK_URL)
            }
            (wv.parent as? ViewGroup)?.removeView(wv)
            wv.removeAllViews()
            wv.destroy()
        } catch (e: Exception) {
            LogUtil2.e(TAG, "destroy WebView error: ${e.message}")
        }
        preloadHost = null
    }

    // Removing before posting leaves at most one pending run even if the timer is started again.
    private fun startH5ReadyTimeout() {
        mainHandler.removeCallbacks(h5ReadyTimeoutRunnable)
        mainHandler.postDelayed(h5ReadyTimeoutRunnable, H5_READY_TIMEOUT_MS)
    }

    private fun startNeedOpenPopTimeout() {
        mainHandler.removeCallbacks(needOpenPopTimeoutRunnable)
        mainHandler.postDelayed(needOpenPopTimeoutRunnable, NEED_OPEN_POP_TIMEOUT_MS)
    }

    private fun cancelAllTimeouts() {
        cancelH5ReadyTimeout()
        cancelNeedOpenPopTimeout()
    }

    private fun cancelH5ReadyTimeout() {
        mainHandler.removeCallbacks(h5ReadyTimeoutRunnable)
    }

    private fun cancelNeedOpenPopTimeout() {
        mainHandler.removeCallbacks(needOpenPopTimeoutRunnable)
    }

    // Normally fires before h5Ready, so failAndCleanup reports onFailed("h5Ready_timeout").
    private val h5ReadyTimeoutRunnable = Runnable {
        failAndCleanup("h5Ready_timeout")
    }

    // A ready page that never answers needOpenPop within 8000 ms closes through
    // onClosed(FALLBACK_NATIVE).
    private val needOpenPopTimeoutRunnable = Runnable {
        closeWithoutShow("needOpenPop_timeout", AppPopupManager.CloseAction.FALLBACK_NATIVE)
    }

    // Transparent background and LOAD_NO_CACHE, so each preload fetches the page fresh and stays
    // invisible until it draws.
    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(activity: Activity): WebView {
        return WebView(activity).apply {
            setBackgroundColor(Color.TRANSPARENT)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
            settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    // JavaScript interface methods are called on a WebView thread, not the main thread. Blank
    // messages are dropped, and the rest are posted to the main handler. The weak reference keeps
    // the page from holding the session alive.
    private class FmBridgeHandler(session: WebPopupOverlaySession) {
        private val sessionRef = WeakReference(session)

        @JavascriptInterface
        fun postMessage(message: String?) {
            if (message.isNullOrBlank()) return
            val session = sessionRef.get() ?: return
            session.mainHandler.post { session.handleFmBridgeMessage(message) }
        }
    }

    companion object {
        private const val TAG = "WebPopupOverlay"
        private const val ROUTE_NAME = "appPopup"
        private const val ABOUT_BLANK_URL = "about:blank"
        /**
         * Sent as both "status" and "code" in bridge callbacks.
         */
        private const val BRIDGE_CODE_SUCCESS = 200
        private const val BRIDGE_CODE_CANCELLED = 400
        private const val H5_READY_TIMEOUT_MS = 3000L
        private const val NEED_OPEN_POP_TIMEOUT_MS = 8000L

        /**
         * Makes FMBridgeEvent and FMBridgeCallback accessor properties whose getter always returns
         * a stub. Calls made before the page assigns a handler are queued in window arrays.
         * Assigning a function flushes the queue, each call deferred with setTimeout. Assigning a
         * non-function clears the handler, so later calls queue again.
         */
        private const val BRIDGE_BOOTSTRAP_SCRIPT =
            "(function(){" +
                "if(window.__FM_BRIDGE_BOOTSTRAP__)return'bootstrap-skip';" +
                "window.__FM_BRIDGE_BOOTSTRAP__=true;" +
                "window.__FM_DEFER_BRIDGE_INVOKE__=function(fn){" +
                "if(typeof fn!=='function')return;" +
                "setTimeout(fn,0);" +
                "};" +
                "function installBridgeSlot(prop,queueKey){" +
                "var q=window[queueKey]=window[queueKey]||[];" +
                "var impl=null;" +
                "var defer=window.__FM_DEFER_BRIDGE_INVOKE__;" +
                "var stub=function(){" +
                "var args=Array.prototype.slice.call(arguments);" +
                "if(impl){defer(function(){impl.apply(window,args);});return;}" +
                "q.push(args);" +
                "};" +
                "Object.defineProperty(window,prop,{" +
                "configurable:true," +
                "enumerable:true," +
                "get:function(){return stub;}," +
                "set:function(fn){" +
                "impl=typeof fn==='function'?fn:null;" +
                "if(impl){" +
                "while(q.length){" +
                "(function(a){defer(function(){impl.apply(window,a);});})(q.shift());" +
                "}" +
                "}" +
                "}" +
                "});" +
                "}" +
                "installBridgeSlot('FMBridgeEvent','__FM_BRIDGE_EVENT_Q__');" +
                "installBridgeSlot('FMBridgeCallback','__FM_BRIDGE_CALLBACK_Q__');" +
                "return'bootstrap-ok';" +
                "})()"
    }
}
