/*
 * Starts payments that hand off to an external app or to the embedded checkout SDK, and reports
 * their outcome to the rest of the app through LiveDataBus events. payByUrl loads the payment URL
 * in an off-screen BridgeWebView so that handleExternalPayUrl can catch a non-http redirect and
 * launch it as an Intent; if no redirect is caught, it falls back to LoadWebActivity. Each launch
 * arms an 800 ms check on the main looper, and that check reports a cancel unless
 * onExternalPayHostUserLeaveHint removes it first. ExternalPaySession holds the shared flags that
 * notifyExternalPayHostClosed turns into a close reason, so a session must begin before the leave
 * and close calls.
 */
package payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import app.checkout.Checkout
import app.checkout.CheckoutConfiguration
import app.ext.WebViewUtils
import app.log.LogUtil2
import activity.AppManager
import com.blankj.utilcode.util.AppUtils
import com.ixvador.R
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_vip.bean.PayOrderBean
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.log.CrashReportManager
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import java.util.Locale

/**
 * Antom / 支付宝外部支付工具
 */
object AntomPayUtils {
	/**
	 * Main-looper handler that owns the pending launch check; it is shared so that a later launch
	 * or a leave hint can remove the runnable posted earlier.
	 */
	private val externalPayLaunchHandler = Handler(Looper.getMainLooper())
	/**
	 * Holds the runnable last posted by notifyExternalPayLaunchAttempt, or null when no check is
	 * pending.
	 */
	private var externalPayLaunchCheckRunnable: Runnable? = null

	private val TAG = "AntomPayUtils"

	/**
	 * 外部支付（三方 App / 系统浏览器）会短暂离开本页，返回后 onResume 会回来；不能用 pause→resume 判断取消。
	 * 只有系统弹窗（如 Alipay 是否支付）由用户取消时，宿主 Activity 不会发生 onPause。
	 */
	private const val EXTERNAL_PAY_LAUNCH_CONFIRM_MS = 800L

	/**
	 * Resets the launch flag and opens a new session before looking up the activity, so the
	 * session stays active even when no activity is current. With the wallet app installed, the
	 * URL loads in a detached WebView whose client chooses between an external launch and the
	 * LoadWebActivity fallback; without it, LoadWebActivity opens the URL directly.
	 */
	fun payByUrl(qrcode: String, viewModel: BaseViewModel) {
		isSuccessStartAliApp = false
		beginExternalPaySession()
		val activity = AppManager.instanceLazy.currentActivity()
		activity?.let {
			//判断手机上是否有支付宝App
			val hasAliPay = AppUtils.isAppInstalled("com.eg.android.AlipayGphone")
			if (hasAliPay) {
				val mWebView = BridgeWebView(it)
				val webSettings = mWebView.settings
				webSettings.javaScriptEnabled = true
				webSettings.defaultTextEncodingName = "UTF-8"
				webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
				webSettings.builtInZoomControls = false
				webSettings.setSupportMultipleWindows(true)
				webSettings.useWideViewPort = true
				webSettings.loadWithOverviewMode = true
				webSettings.setSupportZoom(false)
				webSettings.pluginState = WebSettings.PluginState.ON
				webSettings.domStorageEnabled = true
				webSettings.loadsImagesAutomatically = true
				mWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
				// Set only by a main-frame load error, and read by the delayed fallback so that a
				// failed page is not reopened in LoadWebActivity.
				var isLoadError = false
				mWebView.webViewClient = object : BridgeWebViewClient(mWebView) {
					override fun onPageFinished(view: WebView, url: String) {
						super.onPageFinished(view, url)
						LogUtil2.e(TAG, "onPageFinished  ")
						viewModel.showLoading.value = false
						// 延迟 500ms 后再处理兜底页面并销毁 WebView
						Handler(Looper.getMainLooper()).postDelayed({
							LogUtil2.e(TAG, "")
							// 未成功唤起外部支付且支付页未加载失败时，改用 LoadWebActivity 打开支付页
							if (!isSuccessStartAliApp && !isLoadError) {
								LogUtil2.e(TAG, "跳转 LoadWebActivity 页面，开始支付")
								LoadWebActivity.start(it, qrcode, it.getString(R.string.Alipay_payment), null, "")
								// Setting the flag here stops a runnable queued by a later
								// onPageFinished from opening LoadWebActivity a second time.
								isSuccessStartAliApp = true
							}
							try {
								mWebView.stopLoading()
								mWebView.webChromeClient = null
								WebViewUtils.clearWebView(mWebView)
								mWebView.destroy()
							} catch (e: Exception) {
								e.printStackTrace()
							}
						}, 500)
					}

					override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
						super.onReceivedError(view, request, error)
						LogUtil2.e(TAG, "onReceivedError  ")
						// Subresource errors are ignored; only a main-frame failure blanks the
						// page, marks the load as failed and sends the native failure event.
						if (request.isForMainFrame) {
							view.loadUrl("about:blank")
							isLoadError = true
							notifyNativePayFailed(viewModel)
							WebViewUtils.clearWebView(mWebView)
						}
					}

					override fun onRenderProcessGone(
						view: WebView?,
						detail: RenderProcessGoneDetail?
					): Boolean {
						LogUtil2.e(TAG, "")
						// Detaches and destroys the dead WebView, then opens the payment URL in
						// LoadWebActivity on whichever activity is current; returning true tells
						// WebView that the app has handled the renderer loss.
						val holder = view?.parent
						if (holder is ViewGroup) {
							view?.let {
								holder.removeView(it)
							}
						}
						view?.destroy()
						AppManager.instanceLazy.currentActivity()
							?.let {
								LoadWebActivity.start(it, qrcode, it.getString(R.string.Alipay_payment), null, "")
							}
						return true
					}

					override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
						LogUtil2.e(TAG, "payByUrl shouldOverrideUrlLoading url=$url")
						// A non-http URL is launched externally and consumed here, while an http
						// URL returns false so the WebView keeps loading it.
						if (handleExternalPayUrl(view?.context, url, viewModel)) {
							isSuccessStartAliApp = true
							return true
						}
						return false
					}
				}

				viewModel.showLoading.value = true
				mWebView.loadUrl(qrcode)

			} else {
				LoadWebActivity.start(it, qrcode, it.getString(R.string.Alipay_payment), null, "")
			}
		}
	}

	/**
	 * 调用 antom 支付
	 */
	fun aliPay(antomPaySign: PayOrderBean.AntomPaySign, baseViewModel: BaseViewModel, paySuccess: () -> Unit) {
		LogUtil2.e(TAG, "")
		val builder = CheckoutConfiguration()
		builder.setLocale(Locale("", ""))
		builder.setOption("showLoading", "false")
		// Sandbox mode is on only when is_s equals "1"; any other value, including null, gives
		// "false".
		builder.setOption("sandbox", if ("1" == antomPaySign.is_s) "true" else "false")
		var activity = AppManager.instanceLazy.currentActivity()
		// If no activity is current, the checkout never starts and no event is sent.
		if (activity != null) {
			var checkout = Checkout.Builder(activity, builder).build()
			// Loading start and end drive showLoading through postValue, which accepts updates
			// from any thread. Success and processing both call paySuccess. Cancel sends the
			// cancel event, and fail or error send the failure event. Each terminal case closes
			// the checkout, and empty or unknown event codes are ignored.
			builder.setOnCheckoutListener { eventCode, eventResult ->
				LogUtil2.e(TAG, "onEventCallback eventCode=" + eventCode + " eventResult=" + eventResult)
				if (!TextUtils.isEmpty(eventCode)) {
					when (eventCode) {
						"SDK_START_OF_LOADING" -> {
							baseViewModel.showLoading.postValue(true)
						}

						"SDK_END_OF_LOADING" -> {
							baseViewModel.showLoading.postValue(false)
						}

						"SDK_PAYMENT_SUCCESSFUL" -> {
							paySuccess()
							checkout.close()

						}

						"SDK_PAYMENT_CANCEL" -> {
							checkout.close()
							notifyNativePayCancelled(baseViewModel)
						}

						"SDK_PAYMENT_FAIL" -> {
							checkout.close()
							notifyNativePayFailed(baseViewModel)
							TToast.show("")
							// Only the fail case also reports to CrashReportManager, with the
							// event code and the result message, or nothing when the message is
							// null.
							CrashReportManager.reportBusinessError("30059", "" +
								"" + eventCode + ",message ${eventResult.message ?: ""} ")
						}

						"SDK_PAYMENT_PROCESSING" -> {
							paySuccess()
							checkout.close()
						}

						"SDK_PAYMENT_ERROR" -> {
							checkout.close()
							notifyNativePayFailed(baseViewModel)
						}
					}

				}
			}
			checkout.startPayment(activity, antomPaySign.paymentSessionData)
		}
	}

	/** 外部支付跳转期间的会话状态：区分「拉起中/已离开宿主」与返回 */
	object ExternalPaySession {
		@Volatile
		var active = false
		@Volatile
		var deepLinkSuccess = false
		@Volatile
		var didLeaveHost = false

		fun begin() {
			active = true
			deepLinkSuccess = false
			didLeaveHost = false
		}

		fun end() {
			active = false
			deepLinkSuccess = false
			didLeaveHost = false
		}

		fun markDeepLinkSuccess() {
			deepLinkSuccess = true
		}

		/**
		 * A leave is recorded only while a session is active, so a hint that arrives after end
		 * cannot affect the next session's reason.
		 */
		fun markLeftHost() {
			if (active) {
				didLeaveHost = true
			}
		}

		/** 3：深链唤起成功；2：已离开宿主；1：停留在宿主 */
		fun resolveHostCloseReason(hostDidPause: Boolean): Int {
			// The checks run in priority order, so a deep-link success returns 3 even if the host
			// also paused. For example, deepLinkSuccess false, didLeaveHost false and hostDidPause
			// true give 2.
			return when {
				deepLinkSuccess -> 3
				didLeaveHost || hostDidPause -> 2
				else -> 1
			}
		}
	}

	fun beginExternalPaySession() {
		ExternalPaySession.begin()
		LogUtil2.e(TAG, "beginExternalPaySession")
	}

	fun endExternalPaySession() {
		ExternalPaySession.end()
	}

	fun markExternalPayDeepLinkSuccess() {
		ExternalPaySession.markDeepLinkSuccess()
		LogUtil2.e(TAG, "markExternalPayDeepLinkSuccess")
	}

	/**
	 * Without an active session, only bus_pay_finish is sent. Otherwise the reason is posted
	 * before bus_pay_finish, and the session ends last so that the reason is computed from its
	 * live flags.
	 */
	fun notifyExternalPayHostClosed(hostViewModel: BaseViewModel) {
		if (!ExternalPaySession.active) {
			LiveDataBus.getInstance()
				.with("bus_pay_finish", Boolean::class.java)
				.setValue(true)
			return
		}

		val hostDidPause = hostViewModel.externalPayDidPause
		val reason = ExternalPaySession.resolveHostCloseReason(hostDidPause)
		LogUtil2.e(
			TAG,
			"notifyExternalPayHostClosed reason=$reason, hostDidPause=$hostDidPause, sessionDidLeave=${ExternalPaySession.didLeaveHost}, deepLink=${ExternalPaySession.deepLinkSuccess}"
		)
		LiveDataBus.getInstance()
			.with("bus_external_pay_host_closed", Int::class.java)
			.setValue(reason)
		LiveDataBus.getInstance()
			.with("bus_pay_finish", Boolean::class.java)
			.setValue(true)
		ExternalPaySession.end()
	}

	private fun cancelExternalPayLaunchCheck() {
		externalPayLaunchCheckRunnable?.let {
			externalPayLaunchHandler.removeCallbacks(it)
		}
		externalPayLaunchCheckRunnable = null
	}

	/**
	 * Marks the view model as pending, replaces any earlier check and posts a new one. Example: a
	 * system prompt dismissed at 300 ms produces no leave hint, so at 800 ms pending is true,
	 * didPause is false, and bus_native_pay_cancel fires.
	 */
	private fun notifyExternalPayLaunchAttempt(viewModel: BaseViewModel) {
		viewModel.markExternalPayLaunchPending()
		externalPayLaunchCheckRunnable?.let {
			externalPayLaunchHandler.removeCallbacks(it)
		}
		val checkRunnable = Runnable {
			LogUtil2.e(
				TAG,
				"externalPayLaunchCheck pending=${viewModel.externalPayLaunchPending}, didPause=${viewModel.externalPayDidPause}"
			)
			if (viewModel.externalPayLaunchPending && !viewModel.externalPayDidPause) {
				LogUtil2.e(TAG, "外部支付唤起未离开当前页，视为用户取消系统跳转弹窗")
				notifyNativePayCancelled(viewModel)
			}
		}
		externalPayLaunchCheckRunnable = checkRunnable
		externalPayLaunchHandler.postDelayed(checkRunnable, EXTERNAL_PAY_LAUNCH_CONFIRM_MS)
	}

	/**
	 * A leave hint during a pending launch counts as the user reaching the external app: the
	 * cancel check is dropped, the pause is recorded on both the view model and the session, and
	 * bus_external_pay_left_host is sent.
	 */
	fun onExternalPayHostUserLeaveHint(viewModel: BaseViewModel) {
		if (viewModel.externalPayLaunchPending) {
			cancelExternalPayLaunchCheck()
			viewModel.externalPayDidPause = true
			ExternalPaySession.markLeftHost()
			LiveDataBus.getInstance()
				.with("bus_external_pay_left_host", Boolean::class.java)
				.setValue(true)
		}
	}

	private fun resetPayLoadingState(model: BaseViewModel) {
		model.showLoading.value = false
		model.showLoadingBtn.value = false
	}

	/**
	 * Failure and cancel share the same cleanup of launch state and loading flags, and differ only
	 * in the bus key they set.
	 */
	private fun notifyNativePayFailed(model: BaseViewModel) {
		model.clearExternalPayLaunchState()
		resetPayLoadingState(model)
		LiveDataBus.getInstance()
			.with("bus_native_pay_fail", Boolean::class.java)
			.setValue(true)
	}

	private fun notifyNativePayCancelled(model: BaseViewModel) {
		model.clearExternalPayLaunchState()
		resetPayLoadingState(model)
		LiveDataBus.getInstance()
			.with("bus_native_pay_cancel", Boolean::class.java)
			.setValue(true)
	}

	fun handleExternalPayUrl(context: Context?, url: String?, viewModel: BaseViewModel): Boolean {
		if (url.isNullOrBlank()) {
			return false
		}
		// Any URL whose text begins with http is left to the WebView; every other URL becomes an
		// Intent.
		if (!url.startsWith("http") && !url.startsWith("https")) {
			try {
				// intent: URIs are parsed with URI_INTENT_SCHEME, limited to browsable activities
				// and stripped of any explicit component; other schemes become a plain
				// ACTION_VIEW.
				val intent = if (url.startsWith("intent:")) {
					Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
						addCategory(Intent.CATEGORY_BROWSABLE)
						component = null
					}
				} else {
					Intent(Intent.ACTION_VIEW, Uri.parse(url))
				}
				// An exception from parsing or starting, such as no app matching the Intent,
				// reports failure instead of arming the check; both paths return true so the
				// WebView does not load the URL.
				context?.startActivity(intent)
				notifyExternalPayLaunchAttempt(viewModel)
			} catch (e: Exception) {
				LogUtil2.e(TAG, "" + e.message)
				notifyNativePayFailed(viewModel)
			}
			return true
		}
		return false
	}

	/**
	 * Shared across payByUrl calls: it is reset at each start and set when handleExternalPayUrl
	 * consumes a URL or the fallback page opens.
	 */
	private var isSuccessStartAliApp = false

}
