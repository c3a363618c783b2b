/*
 * Pauses OkHttp calls whose JSON reply carries a verification status, runs a captcha or phone page
 * on the main thread, then resends the request with the proof added to its form body. intercept
 * first rebuilds any form-body request through requestCall, and responseCall reads the buffered
 * reply and picks a branch by status. Each branch calls a show or bind method, which arms a fresh
 * CountDownLatch and posts UI work to the main looper, then waits on that latch. On success, UI
 * callbacks store the proof in instance fields and count down; on failure they count down and
 * cancel the call, so the retry is skipped. requestUrl ties stored proofs to one URL and is
 * cleared, with captcha_verify and access_id, once a call for that URL returns.
 */
package com.ixvador.network.interceptor

import activity.AppManager
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ThreadUtils
import com.ixvador.R
import com.ixvador.activity.main.MainActivity
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_bind.activity.BindPhoneActivity
import com.ixvador.module_main.activity.RiskCheckActivity
import com.ixvador.module_main.bean.CaptchaVerifyBean
import com.ixvador.module_main.dialog.CheckWebDialog
import com.yzq.zxinglibrary.android.CaptureActivity
import com.ixvador.network.model.BaseResponse
import com.ixvador.network.response.ErrorResponse
import com.ixvador.utils.GTCaptchaUtils
import com.ixvador.utils.PhoneVerify90200Helper
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.log.CrashReportManager
import com.geetest.captcha.GTCaptcha4Client
import com.google.gson.reflect.TypeToken
import app.util.JsonUtils
import app.log.LogUtil2
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.util.concurrent.CountDownLatch

/**
 * All calls through one instance share the proof fields and latches below. The synchronized blocks
 * in responseCall let only one round per latch run at a time.
 */
class CaptchaInterceptor : Interceptor {
    /**
     * Form field names under which stored proofs are added to the resent body. The request
     * builders drop same-named fields from the old body only when they added a new value for that
     * name.
     */
    companion object {
        // 极验验证
        const val CAPTCHA_LOT_NUMBER = "lot_number"
        const val CAPTCHA_OUTPUT = "captcha_output"
        const val CAPTCHA_PASS_TOKEN = "pass_token"
        const val CAPTCHA_GEN_TIME = "gen_time"
        // 腾讯验证
        const val CAPTCHA_VERIFY = "captcha_verify"
        //验证手机号
        const val ACCESSID = "accessid"
    }

    private val TAG = "CaptchaInterceptor"
    /**
     * Created on the main thread for each slider round in showGeetestCaptcha and replaced on the
     * next round; checkGTCaptcha works on whichever client this holds.
     */
    private var client: GTCaptcha4Client? = null

    // 腾讯验证
    private var captcha_verify: String = ""
    /**
     * Set by the phone-verify and bind-phone callbacks; both request builders send it as accessid
     * when the URL matches requestUrl.
     */
    private var access_id: String = ""
    /**
     * URL of the request that started the latest round. A proof is attached only to a request
     * whose full URL string, query included, equals this value.
     */
    private var requestUrl: String = ""

    // 极验验证
    private var captcha_lot_number: String = ""
    /**
     * The four slider values are written together on a successful slider result and sent only when
     * all four are non-empty.
     */
    private var captcha_output: String = ""
    private var captcha_pass_token: String = ""
    private var captcha_gen_time: String = ""

    /**
     * Shared by the slider and risk-check branches, which both run under latchLock. Each round
     * replaces it with a new count-1 latch, so the await in responseCall blocks until that round's
     * callback counts down.
     */
    private var verificationLatch: CountDownLatch? = null
    /**
     * Latch for the phone-verify round, awaited under latch2Lock.
     */
    private var verificationLatch2: CountDownLatch? = null
    /**
     * Latch for the bind-phone round, awaited under latchFileLock.
     */
    private var verificationLatchFile: CountDownLatch? = null

    /**
     * One round at a time per latch. A round that a verification page's own call starts (a
     * captcha on its code request) takes another lock, so it does not wait behind that page.
     */
    private val latchLock = Any()
    private val latch2Lock = Any()
    private val latchFileLock = Any()

    /**
     * Only form bodies are rebuilt before sending, so a stored proof whose requestUrl equals this
     * URL is attached. Other bodies go to responseCall unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        val body = request.body
        if (body is FormBody) {
            request = requestCall(chain)
        }
        return responseCall(request, chain)
    }

    /**
     * Recursive. After a round it rebuilds the request from chain.request() with the proof and
     * calls itself, so a retry that again gets a verification status starts another round. Earlier
     * responses are closed, and only the last one is returned.
     */
    private fun responseCall(request: Request, chain: Interceptor.Chain): Response {
        var response = chain.proceed(request)
        val responseBody = response.body
        if (responseBody != null) {
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            // Reading a clone leaves the source buffer unread, so the caller can still read the
            // body of the returned response.
            val buffer = source.buffer.clone()

            val json = buffer.readString(StandardCharsets.UTF_8)
            // Each status test below uses ?., so a null baseResponse falls through every branch
            // and the response is returned as received.
            val baseResponse: BaseResponse<ErrorResponse>? = JsonUtils.fromJson(json, object : TypeToken<BaseResponse<ErrorResponse>>() {}.type)

            // The lock is held across the await and the retry, so a second call that gets 90002 or
            // 90101 blocks until this round finishes. Kotlin's synchronized is reentrant, so the
            // recursive retry on this thread can enter it again.
            if (baseResponse?.status == "90002") synchronized(latchLock) {
                // 1.极验验证码
                requestUrl = request.url.toString()
                LogUtil2.e(TAG, "极验滑块弹窗 requestUrl:$requestUrl")
                showGeetestCaptcha(chain, baseResponse.data)
                try {
                    // verificationLatch was armed just before by showGeetestCaptcha. This blocks
                    // the network thread, not the main thread where the slider runs. An interrupt
                    // only prints the trace and falls through to the cancel check.
                    verificationLatch?.await()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // Failure paths cancel the call, which is how the retry is skipped; success paths
                // only count down.
                if (!chain.call().isCanceled()) {
                    // Slider proofs are added by requestCallForGTCaptcha. It starts from
                    // chain.request(), the request as it entered this interceptor, not the rebuilt
                    // one.
                    val retryRequest = requestCallForGTCaptcha(chain)
                    // Closed before the retry so its body and connection are released.
                    response.close()
                    response = responseCall(retryRequest, chain)
                }
            } else if (baseResponse?.status == "90101") synchronized(latchLock) {
                // 2.腾讯验证码
                requestUrl = request.url.toString()
                LogUtil2.e(TAG, "安全校验 requestUrl:$requestUrl")
                // RiskCheckActivity's callback stores this branch's proof in captcha_verify, so
                // the retry is built by requestCall.
                showRiskCheckActivity(chain, baseResponse.data)
                try {
                    verificationLatch?.await()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                if (!chain.call().isCanceled()) {
                    val retryRequest = requestCall(chain)
                    response.close()
                    response = responseCall(retryRequest, chain)
                }
            } else if (baseResponse?.status == "90200") synchronized(latch2Lock) {
                // 验证手机号
                requestUrl = request.url.toString()
                LogUtil2.e(TAG, "验证手机号 requestUrl:$requestUrl")
                // The reply's msg is passed on to the dialog. On success access_id is filled, and
                // the retry sends it as accessid.
                showCheckPhoneActivity(chain, baseResponse.data, baseResponse.msg)
                try {
                    verificationLatch2?.await()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                LogUtil2.e(TAG, "requestUrl:-----:$requestUrl")
                if (!chain.call().isCanceled()) {
                    val retryRequest = requestCall(chain)
                    response.close()
                    response = responseCall(retryRequest, chain)
                }
            } else if (baseResponse?.status == "40002" || baseResponse?.status == "40001") synchronized(latchFileLock) {
                requestUrl = request.url.toString()
                LogUtil2.e(TAG, "验证手机号 requestUrl:$requestUrl")
                bindPhoneActivity(chain, baseResponse?.status == "40001")
                try {
                    verificationLatchFile?.await()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                if (!chain.call().isCanceled()) {
                    val retryRequest = requestCall(chain)
                    response.close()
                    response = responseCall(retryRequest, chain)
                }
            }
            // Runs at each recursion level. The innermost level to return clears the URL-bound
            // proofs first, so a later call to the same URL starts without them. The slider fields
            // are not touched here; the next slider result overwrites them.
            if (requestUrl.isNotEmpty() && chain.request().url.toString() == requestUrl) synchronized(this) {
                captcha_verify = ""
                access_id = ""
                requestUrl = ""
            }
        }
        return response
    }

    // 腾讯验证码
    private fun requestCall(chain: Interceptor.Chain): Request {
        // Builds a POST with a fresh FormBody. When this URL equals requestUrl, stored
        // captcha_verify and access_id are added first, followed by the original fields minus the
        // names just added. Example: body a=1&captcha_verify=old with stored captcha_verify=new
        // gives captcha_verify=new&a=1. If the original body is not a FormBody, only the proof
        // fields are sent, or an empty form.
        val body = chain.request().body
        val formBodyBuilder = FormBody.Builder()
        // 当前请求是因为上次被风控而发起的请求
        var isCaptchaVerify = false
        var isAccessID = false
        // URL equality marks this as the resend of a verified call. Any other URL gets no proof,
        // even while a round is stored.
        if (requestUrl.isNotEmpty() && chain.request().url.toString() == requestUrl) {
            if (captcha_verify.isNotEmpty()) {
                formBodyBuilder.add(CAPTCHA_VERIFY, captcha_verify)
                isCaptchaVerify = true
            }
            if (access_id.isNotEmpty()) {
                formBodyBuilder.add(ACCESSID, access_id)
                isAccessID = true
            }
        }
        if (body is FormBody) {
            for (i in 0 until body.size) {
                // 如果旧值与新值冲突不添加旧值
                if (body.name(i) == CAPTCHA_VERIFY && isCaptchaVerify)
                    continue
                if (body.name(i) == ACCESSID && isAccessID)
                    continue
                formBodyBuilder.add(body.name(i), body.value(i))
            }
        }
        val formBody = formBodyBuilder.build()
        // newBuilder keeps the URL and headers of chain.request(), and post() makes the method
        // POST with the new form.
        return chain.request().newBuilder().post(formBody).build()
    }

    // 极验验证码
    private fun requestCallForGTCaptcha(chain: Interceptor.Chain): Request {
        // Works like requestCall, but adds the four slider fields as a group, plus access_id when
        // it is set.
        val body = chain.request().body
        val formBodyBuilder = FormBody.Builder()
        // 当前请求是因为上次被风控而发起的请求
        var isCaptchaLotNumber = false
        var isAccessID = false
        if (requestUrl.isNotEmpty() && chain.request().url.toString() == requestUrl) {
            // All four must be non-empty. Example: lot_number set but gen_time empty leaves the
            // flag false, so no slider field is added and the old body's copies are kept.
            if (captcha_lot_number.isNotEmpty() && captcha_output.isNotEmpty() && captcha_pass_token.isNotEmpty() && captcha_gen_time.isNotEmpty()) {
                formBodyBuilder.add(CAPTCHA_LOT_NUMBER, captcha_lot_number)
                formBodyBuilder.add(CAPTCHA_OUTPUT, captcha_output)
                formBodyBuilder.add(CAPTCHA_PASS_TOKEN, captcha_pass_token)
                formBodyBuilder.add(CAPTCHA_GEN_TIME, captcha_gen_time)
                isCaptchaLotNumber = true
            }
            if (access_id.isNotEmpty()) {
                formBodyBuilder.add(ACCESSID, access_id)
                isAccessID = true
            }
        }
        if (body is FormBody) {
            for (i in 0 until body.size) {
                // 如果旧值与新值冲突不添加旧值
                if (body.name(i) == CAPTCHA_LOT_NUMBER && isCaptchaLotNumber)
                    continue
                if (body.name(i) == CAPTCHA_OUTPUT && isCaptchaLotNumber)
                    continue
                if (body.name(i) == CAPTCHA_PASS_TOKEN && isCaptchaLotNumber)
                    continue
                if (body.name(i) == CAPTCHA_GEN_TIME && isCaptchaLotNumber)
                    continue
                if (body.name(i) == ACCESSID && isAccessID)
                    continue
                formBodyBuilder.add(body.name(i), body.value(i))
            }
        }
        val formBody = formBodyBuilder.build()
        return chain.request().newBuilder().post(formBody).build()
    }

    /**
     * Arms the latch on the network thread before posting, so the await in responseCall cannot
     * miss a countDown from the main thread. With no live current activity it releases the latch
     * and cancels at once.
     */
    private fun showGeetestCaptcha(chain: Interceptor.Chain, errorResponse: ErrorResponse?) {
        verificationLatch = CountDownLatch(1)
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            val activity: Activity? = AppManager.getInstance().currentActivity()
            if (null != activity && activity?.isFinishing == false && activity?.isDestroyed == false) {
                val captchaID = "YOUR_GEETEST_CAPTCHA_ID"
                // client is assigned on the main thread, and checkGTCaptcha then uses it on that
                // same thread.
                client = activity?.let { GTCaptchaUtils.newGTCaptcha4Client(it, captchaID) }
                checkGTCaptcha(chain)
            } else {
                verificationLatch?.countDown()
                chain.call().cancel()
            }
        }
    }

    /**
     * Registers listeners on client and starts verification. Only these listeners release
     * verificationLatch for a slider round.
     */
    private fun checkGTCaptcha(chain: Interceptor.Chain) {
        client?.addOnSuccessListener(GTCaptcha4Client.OnSuccessListener { success: Boolean, result: String? ->
            val logTag = "GTCaptchaUtils"
            LogUtil2.e(logTag, "onSuccess: $result")
            // 成功时保存二次校验所需的参数
            if (success) {
                // result!! is only reached when success is true. The parsed values are stored here
                // before the countDown below.
                val resultJson = JsonUtils.fromJson(result!!, CaptchaVerifyBean::class.java)
                this@CaptchaInterceptor.captcha_lot_number = resultJson?.lot_number.toString()
                this@CaptchaInterceptor.captcha_output = resultJson?.captcha_output.toString()
                this@CaptchaInterceptor.captcha_pass_token = resultJson?.pass_token.toString()
                this@CaptchaInterceptor.captcha_gen_time = resultJson?.gen_time.toString()

                // Counted down after the fields are set, so the network thread sees them once
                // await returns.
                verificationLatch?.countDown()
            }
        })?.addOnFailureListener { exception: String? ->
            val logTag = "GTCaptchaUtils"
            LogUtil2.e(logTag, "onFailure: $exception")
            // countDown wakes the network thread, and cancel makes responseCall skip the retry.
            verificationLatch?.countDown()
            chain.call().cancel()

            // 用 runCatching 封装，parse 失败时返回 null
            val code = if (exception != null) {
                // Example: {"code":"-14460"} gives code -14460 and no toast; "abc" does not parse
                // and gives PARSE_ERROR; an empty string also fails to parse and gives EMPTY.
                // Valid JSON without a code gives an empty code, which is reported.
                runCatching { JSONObject(exception) }.getOrNull()?.optString("code")
                    ?: if (exception.isEmpty()) "EMPTY" else "PARSE_ERROR"
            } else {
                "EMPTY"
            }
            // Any code other than these two is reported as business error 30054 and shown as a
            // toast.
            if (listOf("-14460", "USER_CANCEL").contains(code).not()) {
                CrashReportManager.reportBusinessError("30054", "极验验证失败: $exception)")
                TToast.show("[30054] 验证超时，请稍后重试")
            }
        }?.addOnWebViewShowListener { LogUtil2.e("GTCaptchaUtils", "onWebViewShow") }
            ?.verifyWithCaptcha()
    }

    //绑定手机号
    private fun bindPhoneActivity(chain: Interceptor.Chain, isShowDialog: Boolean) {
        // Arms verificationLatchFile before posting to the main thread. In the dialog, Cancel
        // releases the latch and cancels the call. The bind button hands off to
        // startBindPhoneActivity, which releases the latch later.
        verificationLatchFile = CountDownLatch(1)
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            val activity: Activity? = AppManager.getInstance().currentActivity()
            if (null != activity && activity?.isFinishing == false && activity?.isDestroyed == false) {
                if (isShowDialog) {
                    val title = "绑定手机号"
                    val msg = "请绑定手机号后再继续操作"
                    activity?.let {
                        AlertDialog(it).setGone()
                            .setTitle(title)
                            .setMsg(msg)
                            .setRightButton(it.getString(R.string.Cancel)) { _ ->
                                verificationLatchFile?.countDown()
                                chain.call().cancel()
                            }
                            .setLeftButton("去绑定", R.color.theme_orange) { _ ->
                                startBindPhoneActivity(chain, it)
                            }.show()
                    }
                } else {
                    activity?.let { startBindPhoneActivity(chain, it) }
                }
            } else {
                verificationLatchFile?.countDown()
                chain.call().cancel()
            }
        }
    }

    //绑定手机号
    fun startBindPhoneActivity(chain: Interceptor.Chain, currentActivity: Activity) {
        // Starts BindPhoneActivity, then polls on a ThreadUtils single thread every 100 ms, for at
        // most 20 tries (about 2 s), until that page is current. onSuccess runs back on the main
        // thread and attaches the callback there.
        currentActivity.startActivity(Intent(currentActivity, BindPhoneActivity::class.java))
        ThreadUtils.executeBySingle(object : ThreadUtils.Task<Boolean>() {
            override fun doInBackground(): Boolean {
                var index = 0
                //等待跳转过去
                while (AppManager.getInstance().currentActivity() !is BindPhoneActivity && index < 20) {
                    Thread.sleep(100)
                    index++
                }
                // index reaches 20 only when the page did not become current in time. onSuccess
                // then gets false, releases the latch and cancels.
                if (index >= 20) {
                    return false
                }
                return true
            }

            override fun onSuccess(result: Boolean) {
                if (result) {
                    var activity: Activity? = AppManager.getInstance().currentActivity()
                    if (null != activity && activity is BindPhoneActivity && !activity.isFinishing && !activity.isDestroyed) {
                        activity.setCallback(object : RiskVerifyResultCallback {
                            override fun success(accessID: String?, errorCode: String, errorMsg: String) {
                                // access_id is set before countDown, so the retry in responseCall
                                // reads it and requestCall sends it as accessid.
                                access_id = accessID.orEmpty()
                                verificationLatchFile?.countDown()
                            }

                            override fun fail(code: String, msg: String, callbackTag: String) {
                                verificationLatchFile?.countDown()
                                chain.call().cancel()
                            }

                            override fun cancel() {
                                verificationLatchFile?.countDown()
                                chain.call().cancel()
                            }
                        })
                    } else {
                        verificationLatchFile?.countDown()
                        chain.call().cancel()
                    }
                } else {
                    verificationLatchFile?.countDown()
                    chain.call().cancel()
                }
            }

            // A failed or cancelled task also releases and cancels, so a failed poll does not
            // leave the network thread waiting.
            override fun onFail(t: Throwable?) {
                verificationLatchFile?.countDown()
                chain.call().cancel()
            }

            override fun onCancel() {
                verificationLatchFile?.countDown()
                chain.call().cancel()
            }
        })
    }

    /**
     * Opens CheckWebDialog with the url, width and height from the error data. success stores the
     * token in captcha_verify for requestCall. fail and error release the latch, cancel the call
     * and toast the message.
     */
    private fun showCaptchaDialog(chain: Interceptor.Chain, errorResponse: ErrorResponse?) {
        verificationLatch = CountDownLatch(1)
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            val activity: Activity? = AppManager.getInstance().currentActivity()
            if (null != activity && activity?.isFinishing == false && activity?.isDestroyed == false) {
                CheckWebDialog.start(
                    activity,
                    errorResponse?.url,
                    errorResponse?.width,
                    errorResponse?.height,
                    object : CaptchaDialogCallback {
                        override fun success(token: String?) {
                            captcha_verify = token.orEmpty()
                            verificationLatch?.countDown()
                        }

                        override fun fail(token: String?) {
                            verificationLatch?.countDown()
                            chain.call().cancel()
                            TToast.show(token)
                        }

                        override fun error(errorMsg: String?, errorCode: String?) {
                            verificationLatch?.countDown()
                            chain.call().cancel()
                            TToast.show(errorMsg)
                        }
                    })
            } else {
                verificationLatch?.countDown()
                chain.call().cancel()
            }
        }
    }

    // 验证手机号
    private fun showCheckPhoneActivity(chain: Interceptor.Chain, errorResponse: ErrorResponse?, msg: String?) {
        // Uses verificationLatch2 to match the latch2Lock branch and passes the error data and
        // message to PhoneVerify90200Helper. Its callback stores access_id on success.
        verificationLatch2 = CountDownLatch(1)
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            val activity: Activity? = AppManager.getInstance().currentActivity()
            if (null != activity && false == activity?.isFinishing && false == activity?.isDestroyed) {
                PhoneVerify90200Helper.showDialogAndStart(activity,
                    errorResponse, msg, object : RiskVerifyResultCallback {
                        override fun success(accessID: String?, errorCode: String, errorMsg: String) {
                            access_id = accessID.orEmpty()
                            verificationLatch2?.countDown()
                        }

                        override fun fail(code: String, msg: String, callbackTag: String) {
                            verificationLatch2?.countDown()
                            chain.call().cancel()
                        }

                        override fun cancel() {
                            verificationLatch2?.countDown()
                            chain.call().cancel()
                        }
                    })
            } else {
                verificationLatch2?.countDown()
                chain.call().cancel()
            }
        }

    }

    // 腾讯验证码
    private fun showRiskCheckActivity(chain: Interceptor.Chain, errorResponse: ErrorResponse?) {
        // When the scanner's CaptureActivity is current, the page is started from MainActivity
        // instead. Then the same 100 ms, 20-try poll used by the bind flow waits for
        // RiskCheckActivity to become current before attaching the callback.
        verificationLatch = CountDownLatch(1)
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            var activity: Activity? = AppManager.getInstance().currentActivity()
            if (null != activity && activity is CaptureActivity) {
                activity = AppManager.getInstance().getActivity(MainActivity::class.java)
            }
            if (null != activity && activity?.isFinishing == false && activity?.isDestroyed == false) {
                //风控校验
                RiskCheckActivity.start(
                    activity,
                    errorResponse?.qrcode,
                    errorResponse?.scene_id,
                    errorResponse?.tencent_captcha_switch
                )
                ThreadUtils.executeBySingle(object : ThreadUtils.Task<Boolean>() {
                    override fun doInBackground(): Boolean {
                        var index = 0
                        //等待跳转过去
                        while (AppManager.getInstance().currentActivity() !is RiskCheckActivity) {
                            Thread.sleep(100)
                            index++
                            if (index >= 20) {
                                break
                            }
                        }
                        if (index >= 20) {
                            return false
                        }
                        return true
                    }

                    override fun onSuccess(result: Boolean?) {
                        if (result == true) {
                            var activity: Activity? = AppManager.getInstance().currentActivity()
                            if (null != activity && activity is RiskCheckActivity && activity?.isFinishing == false && activity?.isDestroyed == false) {
                                activity.setCallback(object : RiskVerifyResultCallback {
                                    override fun success(code: String?, code2: String, code3: String) {
                                        // The first value is the token sent back as
                                        // captcha_verify; the other two are ignored.
                                        captcha_verify = code.orEmpty()
                                        verificationLatch?.countDown()
                                    }

                                    override fun fail(code: String, msg: String, callbackTag: String) {
                                        verificationLatch?.countDown()
                                        chain.call().cancel()
                                    }

                                    override fun cancel() {
                                        verificationLatch?.countDown()
                                        chain.call().cancel()
                                    }
                                })
                            } else {
                                verificationLatch?.countDown()
                                chain.call().cancel()
                            }
                        } else {
                            verificationLatch?.countDown()
                            chain.call().cancel()
                        }
                    }

                    override fun onCancel() {
                        verificationLatch?.countDown()
                        chain.call().cancel()
                    }

                    override fun onFail(t: Throwable?) {
                        verificationLatch?.countDown()
                        chain.call().cancel()
                    }
                })
            } else {
                verificationLatch?.countDown()
                chain.call().cancel()
            }
        }
    }

}
