/*
 * Runs a phone verification flow: it shows a tip dialog with a display phone, sends a code through
 * one of three endpoints chosen by the business type, opens either SmsCodeActivity or
 * PhoneCheckActivity, and then waits on a background thread until that page is on top so it can
 * attach its result callback. showDialogAndStart starts the flow from a dialog, and
 * startSendCodeFlow can also be called on its own. The three resolve functions choose the country
 * code and phone to show or send from the ErrorResponse, falling back to the user info held by
 * UserManager. Each failure path in this object reports false with an empty sms id and code.
 */
package com.ixvador.utils

import android.app.Activity
import com.blankj.utilcode.util.ThreadUtils
import com.ixvador.UserManager
import com.ixvador.library_base.ext.PhoneCodeCheck
import com.ixvador.module_login.fragment.SmsCodeActivity
import com.ixvador.module_main.activity.PhoneCheckActivity
import com.ixvador.module_login.bean.SMSCodeBean
import com.ixvador.module_main.dialog.VerifyPhoneTipDialog
import com.ixvador.network.response.ErrorResponse
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResultAll
import activity.AppManager
import app.log.LogUtil2

/**
 * 手机验证完整编排：弹框（用 resolveDisplayPhone）→ 点发送验证码（用 resolveApiPhone）
 * → 触发发送接口 → 跳转对应 Activity（SmsCodeActivity / PhoneCheckActivity）→ 监听结果回调。
 */
object PhoneVerify90200Helper {

    private const val TAG = "PhoneVerify90200Helper"

    /**
     * 弹框 + 发送验证码 + 跳转 + 监控的完整流程（关闭回调直接 onFinished(false...)）。
     *
     * @param activity       触发位置的 Activity（或 Fragment 的宿主 Activity）
     * @param errorResponse  接口返回的 ErrorResponse
     * @param msg            弹框 tip 文案
     * @param onFinished     最终结果回调，`true` = 用户验证通过；其它情况视为失败
     */
    fun showDialogAndStart(
        activity: Activity,
        errorResponse: ErrorResponse?,
        msg: String?,
        onFinished: (Boolean) -> Unit
    ) {
        // A finishing or destroyed activity cannot host the dialog, so the flow ends at once as a
        // failure.
        if (activity.isFinishing || activity.isDestroyed) {
            onFinished(false)
            return
        }
        // 弹框用 resolveDisplayPhone（格式化掩码）
        val (formattedPcode, formattedPhone) = resolveDisplayPhone(errorResponse)
        // Cancel reports false. The action always passes businessT "2", so this path always uses
        // beingPhoneSendCode, and only the pass flag reaches the caller; the sms id and code are
        // dropped.
        VerifyPhoneTipDialog(activity)
            .setMsg(msg)
            .setPhone(formattedPcode, formattedPhone)
            .setCancelListener { onFinished(false) }
            .setActionListener { smsType ->
                startSendCodeFlow(activity, errorResponse, smsType, businessT = "2") { success, _, _ ->
                    onFinished(success)
                }
            }
            .show()
    }

    /**
     * 点击发送验证码后的流程：触发发送接口 → 跳转 → 监听结果。
     */
    fun startSendCodeFlow(
        activity: Activity,
        errorResponse: ErrorResponse?,
        smsType: String,
        businessT: String? = null,
        onFinished: (Boolean, String, String) -> Unit
    ) {
        // Pages are opened from the foreground activity when there is one, because the caller's
        // activity may no longer be on top.
        val target = AppManager.getInstance().currentActivity() ?: activity
        if (target.isFinishing || target.isDestroyed) {
            onFinished(false, "", "")
            return
        }
        // A null or blank businessT becomes "1", so a call without it falls to the else branch
        // below and uses getBindPhoneCode.
        val t = if (businessT.isNullOrBlank()) "1" else businessT
        val checkType = PhoneVerifyRouter.checkTypeFromT(t)
        // phoneFormat is the display phone that handleSendCodeSuccess falls back to when no real
        // phone is known.
        val (formattedPcode, phoneFormat) = resolveDisplayPhone(errorResponse)
        val apiPcode: String?
        // 发送验证码接口入参用 resolveApiPhone（完整号码优先）
        var apiPhone: String? = resolveApiPhone(errorResponse)
        val body: MutableMap<String, String> = HashMap()
        body["sms_type"] = smsType
        // t=4 始终带 pcode（缺省用展示用 pcode）；其它场景仅在 response 已有 pcode、t 为 1/4 或 response 带手机号时才带
        val isUserPhoneT = t == "1" || t == "4"
        val hasRealPhone = !errorResponse?.real_phone.isNullOrBlank()
        val hasRespPhone = !errorResponse?.phone.isNullOrBlank()
        val allBlank = !hasRealPhone && !hasRespPhone
        // The response pcode wins; otherwise the display pcode is used only for t 1 or 4 or when
        // the response carries a phone. For example, t "2" with no pcode and no phones gives null,
        // so no pcode is sent.
        val pcode: String? = if (!errorResponse?.pcode.isNullOrBlank()) errorResponse?.pcode
            else if (isUserPhoneT || !allBlank) formattedPcode
            else null
        apiPcode = pcode
        // apiPhone from resolveApiPhone already prefers real_phone, then phone. The last branch
        // keeps its user-phone fallback only for t 1 or 4. For example, with t "2" and no phones
        // in the response, apiPhone is cleared and the body has no phone.
        if (!errorResponse?.real_phone.isNullOrBlank()) {
            apiPhone = errorResponse?.real_phone
        } else if (!errorResponse?.phone.isNullOrBlank()) {
            apiPhone = errorResponse?.phone
        } else if (!(isUserPhoneT && !apiPhone.isNullOrBlank())) {
            apiPhone = null
        }
        // For t "4" a pcode is always sent, using the display pcode when none was resolved.
        if (t == "4") {
            body["pcode"] = if (apiPcode.isNullOrBlank()) formattedPcode else apiPcode!!
        } else if (!apiPcode.isNullOrBlank()) {
            body["pcode"] = apiPcode!!
        }
        if (!apiPhone.isNullOrBlank()) {
            body["phone"] = apiPhone!!
        }
        // The log shows the final body values next to the response's masked and real phones, so
        // you can see which fallback was taken.
        LogUtil2.e(
            TAG,
            "startSendCodeFlow => t=" + t + ", checkType=" + checkType +
                ", sms_type=" + smsType + ", pcode=" + body["pcode"] + ", phone=" + body["phone"] +
                ", mask=" + (errorResponse?.phone) + ", real=" + (errorResponse?.real_phone)
        )
        // t selects the send endpoint. Every branch sends its failure to onFinished(false) and its
        // success to handleSendCodeSuccess.
        when (t) {
            "4" ->
                remoteApiService.ipReportSendPhoneCode(body).remoteResultAll(
                    { res -> handleSendCodeSuccess(target, res.status, res.data, checkType, errorResponse, formattedPcode, phoneFormat, onFinished) },
                    { _, _ -> onFinished(false, "", "") })
            "2" ->
                remoteApiService.beingPhoneSendCode(body).remoteResultAll(
                    { res -> handleSendCodeSuccess(target, res.status, res.data, checkType, errorResponse, formattedPcode, phoneFormat, onFinished) },
                    { _, _ -> onFinished(false, "", "") })
            else ->
                remoteApiService.getBindPhoneCode(body).remoteResultAll(
                    { res ->
                        val bean = res.data
                        // The bind-phone endpoint returns SMSCodeBean, which is converted so that
                        // all three branches pass the same PhoneCodeCheck type; null data stays
                        // null.
                        val opened = if (bean != null) bean.toPhoneCodeCheck() else null
                        handleSendCodeSuccess(target, res.status, opened, checkType, errorResponse, formattedPcode, phoneFormat, onFinished)
                    },
                    { _, _ -> onFinished(false, "", "") })
        }
    }

    /** 发码成功后分发跳转目标 */
    private fun handleSendCodeSuccess(
        activity: Activity, status: String?, check: PhoneCodeCheck?,
        checkType: String, response: ErrorResponse?, resolvedPcode: String, resolvedPhone: String,
        onFinished: (Boolean, String, String) -> Unit
    ) {
        // Status "40003" goes through PhoneVerifyRouter.handle40003 with a fallback that opens
        // PhoneCheckActivity. Any other success status opens SmsCodeActivity.
        if ("40003" == status) {
            // Only null falls through here; a blank cell_phone or real_phone is kept, unlike the
            // blank-skipping chain in the else branch.
            val passPhone = check?.cell_phone ?: response?.real_phone ?: response?.phone
            val passPcode = response?.pcode ?: resolvedPcode
            // The returned flag is only logged. The result still reaches onFinished either through
            // the router or through the fallback lambda.
            val routedToMiniProgram = PhoneVerifyRouter.handle40003(activity, check, checkType, passPhone, passPcode,
                onFinished) {
                    val hintMask = check?.phone ?: resolvedPhone
                    PhoneCheckActivity.start(activity, checkType, passPcode, passPhone,
                        resolveTipMaskPhone(response, check?.phone, hintMask), check)
                    // Monitoring starts right after start(). The activity launch does not finish
                    // synchronously, so the poll waits for the page to come to the front.
                    monitorProcess(PhoneCheckActivity::class.java, onFinished)
                }
            if (routedToMiniProgram) {
                LogUtil2.e(TAG, "sendCode 40003 went mini program, checkType=$checkType")
            }
        } else {
            // Blank values are skipped. For example, a blank cell_phone with real_phone set jumps
            // with real_phone; if both are empty, the display phone is used.
            val jumpPhone = check?.cell_phone?.takeIf { it.isNotBlank() }
                            ?: response?.real_phone?.takeIf { it.isNotBlank() }
                            ?: resolvedPhone
            // The page's own mask phone comes first; otherwise resolveTipMaskPhone picks one, with
            // jumpPhone as the last fallback.
            val hintMaskPhone = check?.phone?.takeIf { it.isNotBlank() }
                                ?: resolveTipMaskPhone(response, null, jumpPhone)
            SmsCodeActivity.start(activity, checkType, resolvedPcode, jumpPhone, check, hintMaskPhone)
            monitorProcess(SmsCodeActivity::class.java, onFinished)
        }
    }

    /**
     * 轮询 AppManager.currentActivity 是否为目标页面，到达后注册回调，超时后仍未到达则判为失败。
     */
    private fun monitorProcess(
        targetClazz: Class<out Activity?>,
        onDone: (Boolean, String, String) -> Unit
    ) {
        // Polling runs on a single-thread executor so that the sleep loop never blocks the
        // caller's thread.
        ThreadUtils.executeBySingle(object : ThreadUtils.Task<Boolean>() {
            @Throws(Throwable::class)
            override fun doInBackground(): Boolean {
                var retry = 0
                // 40 tries of 100 ms give the page about 4 seconds to become the current activity
                // before the flow counts as failed.
                val retryMax = 40
                while (!targetClazz.isInstance(AppManager.getInstance().currentActivity())
                    && retry < retryMax
                ) {
                    Thread.sleep(100)
                    retry++
                }
                // The final check decides the result, so a page that arrives on the last try still
                // counts as reached.
                return targetClazz.isInstance(AppManager.getInstance().currentActivity())
            }

            override fun onSuccess(result: Boolean) {
                // The current activity is read again because it may have changed since the poll
                // ended, or it may now be finishing.
                val activity: Activity? = AppManager.getInstance().currentActivity()
                if (!result || activity == null || activity.isFinishing) {
                    onDone(false, "", "")
                    return
                }
                // Dispatch uses the activity's actual type, not targetClazz, so whichever of the
                // two pages is on top gets the callback.
                if (activity is SmsCodeActivity) {
                    activity.setCallback(object : SmsCodeActivity.ResultCallback {
                        override fun onResult(
                            checkResult: Boolean,
                            needNextStep: Boolean,
                            smsId: String,
                            code: String
                        ) {
                            // A passed check that needs another step chains a second wait for
                            // PhoneCheckActivity with the same onDone, so the caller hears only
                            // the final result. A code checked on the page itself reports its pass
                            // in the second flag alone (phoneCodeCheckSuccess): a pass too.
                            if (checkResult && needNextStep) {
                                monitorProcess(PhoneCheckActivity::class.java, onDone)
                            } else {
                                onDone(checkResult || needNextStep, smsId, code)
                            }
                        }
                    })
                } else if (activity is PhoneCheckActivity) {
                    // PhoneCheckActivity is a final step, so its result is passed straight through
                    // with its sms id and code.
                    activity.setCallback(object : PhoneCheckActivity.ResultCallback {
                        override fun onResult(checkResult: Boolean, smsId: String, code: String) {
                            onDone(checkResult, smsId, code)
                        }
                    })
                } else {
                    onDone(false, "", "")
                }
            }

            // An exception in the poll, or a cancelled task, also ends the flow as a failure so
            // the caller is not left waiting.
            override fun onFail(t: Throwable?) {
                onDone(false, "", "")
            }

            override fun onCancel() {
                onDone(false, "", "")
            }
        })
    }

    /**
     * The PhoneCodeCheck constructor takes these fields by position, so their order must match its
     * parameter order.
     */
    private fun SMSCodeBean.toPhoneCodeCheck(): PhoneCodeCheck =
        PhoneCodeCheck(msgid, phone, cell_phone, prompt, verify_type, scene)

    /**
     * 发送验证码接口入参用的手机号。
     * 优先级：`response.real_phone` > `response.phone`（仅 real_phone 为空时）> 用户已知手机 > ""。
     */
    fun resolveApiPhone(errorResponse: ErrorResponse?): String {
        // The user info value may be null, and then the last fallback gives "".
        val userInfo = UserManager.getInstance().userInfo.value
        val realPhone = errorResponse?.real_phone
        if (!realPhone.isNullOrBlank()) {
            return realPhone
        }
        val maskPhone = errorResponse?.phone
        // A non-blank masked phone is returned next; otherwise the known user phone, or "" when
        // there is none.
        if (maskPhone != null && errorResponse?.real_phone.isNullOrBlank()
            && !maskPhone.isBlank()
        ) {
            return maskPhone
        }
        return userInfo?.phone ?: ""
    }

    /**
     * 返回 (pcode, 手机号)，给弹框分段展示用。
     * 优先级：`response.real_phone` > `response.phone` > 用户已知手机 `userInfo.phone` > `userInfo.phone_format` > ""。
     */
    fun resolveDisplayPhone(errorResponse: ErrorResponse?): Pair<String, String> {
        val userInfo = UserManager.getInstance().userInfo.value
        // The pcode falls back from the response to the user's pcode and then to "+86", and
        // formatPcode is applied to every result.
        val rawPcode = errorResponse?.pcode?.takeIf { it.isNotBlank() } ?: userInfo?.pcode ?: "+86"
        val realPhone = errorResponse?.real_phone
        if (!realPhone.isNullOrBlank()) {
            return VerifyPhoneTipDialog.formatPcode(rawPcode) to realPhone
        }
        // phone_format has no blank check, so a blank value is returned as it is rather than
        // falling through to "".
        val phone = errorResponse?.phone?.takeIf { it.isNotBlank() }
            ?: userInfo?.phone?.takeIf { it.isNotBlank() }
            ?: userInfo?.phone_format
            ?: ""
        return VerifyPhoneTipDialog.formatPcode(rawPcode) to phone
    }

    /**
     * 跳转 [com.ixvador.module_main.activity.PhoneCheckActivity] / [com.ixvador.module_login.fragment.SmsCodeActivity]
     * 时的提示用展示手机号。
     * 优先级：`response.phone`（仅 real_phone 不为空时）> `apiMaskPhone` > 用户已知掩码 `phone_format` > `fallback`。
     */
    fun resolveTipMaskPhone(
        errorResponse: ErrorResponse?,
        apiMaskPhone: String?,
        fallback: String
    ): String {
        // 服务端带了 real_phone 时，phone 为对应的掩码号
        val maskPhone = errorResponse?.phone
        // The response phone is treated as a mask only when real_phone is also present; a phone
        // without real_phone is skipped here.
        if (!errorResponse?.real_phone.isNullOrBlank() && !maskPhone.isNullOrBlank()) {
            return maskPhone
        }
        if (!apiMaskPhone.isNullOrBlank()) {
            return apiMaskPhone
        }
        // The user's phone_format is used only when neither the response mask nor apiMaskPhone is
        // present.
        val u = UserManager.getInstance().userInfo.value
        val phoneFormat = u?.phone_format
        if (!phoneFormat.isNullOrBlank()) {
            return phoneFormat
        }
        return fallback
    }
}
