/*
 * Runs a security check screen and hands the resulting access id back to a caller through
 * ResultCallback. A caller stores a callback with prepareResultCallback, then calls start; init
 * picks up that callback, the intent extras and the view data, and sets up the one-pass and
 * captcha clients. Tapping the check button either verifies the phone number directly or, when the
 * captcha switch is "1", runs the captcha first and lets the cancelStatus observer start the phone
 * check afterwards. A phone token is submitted through the view model, and the resultStatus
 * observer decides whether to finish, reload or close. Every finish cancels the one-pass helper
 * and passes accessid to the callback, so failure paths report an empty string.
 */
package com.ixvador.module_main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.ixvador.MyApplication
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.RiskCheckActivityBinding
import com.ixvador.module_main.bean.CaptchaVerifyBean
import com.ixvador.module_main.viewmodel.RiskCheckViewModel
import com.ixvador.utils.GTCaptchaUtils
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.log.CrashReportManager
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.onepassv2.OnePassHelper
import com.geetest.onepassv2.listener.OnePassListener
import app.click.AntiShake
import app.ext.gone
import app.ext.isEmpty
import app.ext.show
import app.log.LogUtil2
import app.util.JsonUtils
import org.json.JSONObject

/**
 * 风控校验
 */
class RiskCheckActivity : BaseActivity<RiskCheckActivityBinding, RiskCheckViewModel>() {

    /**
     * Read from the intent extras and forwarded in the submitAccess map, where null becomes an
     * empty string.
     */
    private var qrcode: String? = null
    private var sceneId: String? = null
    /**
     * Called from finish with accessid, and cleared in onDestroy after super.finish has already
     * run.
     */
    private var resultCallback: ResultCallback? = null
    /**
     * Built in init and rebuilt in startGeeCaptcha when the cancelStatus observer has cleared it.
     */
    private var captchaClient: GTCaptcha4Client? = null
    /**
     * Stays empty unless resultStatus emits 1, so the callback gets "" on every other exit.
     */
    private var accessid : String = ""
    /**
     * Only the exact value "1" selects the captcha path. A missing extra counts as "0".
     */
    private var captchaSwitch: String = "0"

    interface ResultCallback {
        fun onResult(result: String)
    }

    override fun lazyLoadData() {
    }

    override fun onNetworkStateChanged() {
    }

    override fun setViewBinding(): RiskCheckActivityBinding {
        return RiskCheckActivityBinding.inflate(layoutInflater)
    }

    override fun init() {
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white)
        binding.includeTitle.tvTitle.text = getString(R.string.fm_Safety_Certification)

        qrcode = intent.getStringExtra(BUNDLE_QRCODE)
        sceneId = intent.getStringExtra(BUNDLE_SCENE_ID)
        captchaSwitch = intent.getStringExtra(BUNDLE_CAPTCHA_SWITCH) ?: "0"

        // 取出通过 prepareResultCallback 暂存的回调
        pendingResultCallback?.let {
            resultCallback = it
            pendingResultCallback = null
        }

        // 加载视图数据
        mViewModel.loadData()
        // 初始化SDK
        OnePassHelper.with().init(MyApplication.getInstance(), "YOUR_ONEPASS_APP_ID", 10000)
        captchaClient = GTCaptchaUtils.newGTCaptcha4Client(this, "YOUR_CAPTCHA_ID")
    }

    override fun addOnclickListener() {
        binding.tvCheck.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // When the check returns true, the tap is dropped.
        if (AntiShake.check(view.id)) {
            return
        }

        when (view.id) {
            R.id.tv_check -> {
                // On this path the phone check runs only after cancelStatus emits 1.
                if (this.captchaSwitch == "1") {
                    startGeeCaptcha()
                } else {
                    // Uses the LiveData value as it is now. If the view data has not loaded yet,
                    // the phone is null and geeCheckPhone only shows a toast.
                    geeCheckPhone(mViewModel.checkHomeData().value?.real_phone)
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.checkHomeData().observe(this) { data ->
            if (data != null) {
                binding.relativeLayout.show()
                binding.tvContentTitle.text = data.title
                binding.tvLabel.text = data.label
                binding.tvPhone.text = data.phone
            }
        }
        mViewModel.resultStatus().observe(this) { returnStatus ->
            if (returnStatus != null) {
                // Re-enabled for any status because geeCheckPhone disabled it before submitting.
                binding.tvCheck.isEnabled = true
                when (returnStatus) {
                    // Success is the only branch that stores an access id before closing.
                    1 -> {
                        stopAnim()
                        val checkResult = mViewModel.checkResult()
                        accessid = checkResult?.accessid ?: ""
                        finish()
                    }

                    -1, 1006 -> {
                        stopAnim()
                        mViewModel.loadData()
                    }

                    else -> {
                        stopAnim()
                        // Any other status closes the page after 100 ms with accessid still empty.
                        val handler = Handler(Looper.getMainLooper())
                        // 延迟关闭页面
                        handler.postDelayed({
                            try {
                                this@RiskCheckActivity.finish()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }, 100)
                    }
                }
            }
        }
        mViewModel.cancelStatus().observe(this) { returnStatus ->
            if (returnStatus != null) {
                when (returnStatus) {
                    1 -> {
                        // A status of 1 here means the captcha step succeeded, so device
                        // verification follows.
                        geeCheckPhone(mViewModel.checkHomeData().value?.real_phone)
                    }

                    else -> {
                        // The field is cleared right away so the next tap builds a fresh client.
                        // The old client is cancelled and destroyed one second later, and
                        // onDestroy no longer sees it.
                        val client = captchaClient
                        captchaClient = null
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            client?.cancel()
                            client?.destroy()
                        }, 1000) // 延迟取消并销毁验证码客户端
                    }
                }
            }
        }
    }

    fun setCallback(callback: ResultCallback) {
        resultCallback = callback
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAnim()
        captchaClient?.destroy()
        captchaClient = null
        resultCallback = null
    }

    /**
     * Every exit path goes through here, including token failure and the delayed close.
     */
    override fun finish() {
        OnePassHelper.with().cancel()
        resultCallback?.onResult(accessid)
        super.finish()
    }

    /**
     * 设备认证
     */
    private fun geeCheckPhone(phone: String?) {
        // With an empty phone no SDK call is made and the button stays enabled.
        if (isEmpty(phone)) {
            TToast.show("手机号获取异常")
            return
        }
        // Stays disabled until the resultStatus observer or onTokenFail enables it again.
        binding.tvCheck.isEnabled = false
        OnePassHelper.with().getToken(phone, object : OnePassListener {
            override fun onTokenSuccess(jsonObject: JSONObject) {
                // optString returns "" for missing keys, so the map always carries all four
                // entries.
                val processId = jsonObject.optString("process_id")
                val accesscode = jsonObject.optString("accesscode")
                val map = HashMap<String, String>().apply {
                    put("process_id", processId)
                    put("accesscode", accesscode)
                    put("scene_id", sceneId ?: "")
                    put("qrcode", qrcode ?: "")
                }
                // The animation is stopped by the resultStatus observer or by onDestroy.
                startAnim()
                mViewModel.submitAccess(map)
            }

            override fun onTokenFail(jsonObject: JSONObject) {
                LogUtil2.e("OnePassHelper", "onTokenFail: $jsonObject")
                
                // Token获取失败信息，解析失败时保留默认值
                var code = ""
                var errorData = ""
                var processId = ""
                
                try {
                    code = jsonObject.optString("code")
                    // optJSONObject returns null when "metadata" is absent; errorData then stays
                    // empty and the process id is still read.
                    errorData = jsonObject.optJSONObject("metadata")?.optString("error_data") ?: ""
                    processId = jsonObject.optString("process_id")
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // 上报Token获取失败信息
                    UserManager.getInstance().reportTokenFailure(code, errorData, processId)
                    // 错误上报：本机号码认证失败
                    CrashReportManager.reportBusinessError("30055", "本机号码认证失败: $jsonObject")
                    TToast.show("[30055] 验证超时，请稍后重试")
                }
                binding.tvCheck.isEnabled = true
                // A token failure closes the page, so the callback receives an empty access id.
                finish()
            }
        })
    }

    private fun startGeeCaptcha() {
        // Covers the case where the cancelStatus observer released the previous client.
        if (captchaClient == null) {
            captchaClient = GTCaptchaUtils.newGTCaptcha4Client(this, "YOUR_CAPTCHA_ID")
        }
        captchaClient?.addOnSuccessListener { tag, result ->
            LogUtil2.e("GTCaptchaUtils", "onSuccess: $result")
            // Verification is sent only when tag is true and the result parses into
            // CaptchaVerifyBean. Otherwise nothing happens.
            if (tag) {
                JsonUtils.fromJson(result, CaptchaVerifyBean::class.java)?.let {
                    mViewModel.verifyCaptcha(it)
                }
            }
        }?.addOnFailureListener { result ->
            LogUtil2.e("GTCaptchaUtils", "onFailure: $result")
            // Invalid JSON yields null instead of throwing.
            val json = result?.let {
                runCatching { JSONObject(it) }.getOrNull()
            }
            
            // For example, result "" gives "EMPTY" and result "abc" gives "PARSE_ERROR". JSON
            // without a code gives "" from optString, which is not ignored and so gets reported.
            val errorCode = json?.optString("code") 
                ?: if (result == null || result.isEmpty()) "EMPTY" else "PARSE_ERROR"
            
            // 用户取消等情况不提示
            val ignoreCodes = listOf("-14460", "USER_CANCEL")
            // Only codes outside the ignore list produce a report and a toast.
            if (!ignoreCodes.contains(errorCode)) {
                // 错误上报：行为验证失败
                CrashReportManager.reportBusinessError("30054", "极验验证失败: $result)")
                TToast.show("[30054] 验证超时，请稍后重试")
            }
        }?.addOnWebViewShowListener {
            LogUtil2.e("GTCaptchaUtils", "onWebViewShow")
        }?.verifyWithCaptcha()
    }

    private fun startAnim() {
        binding.imgLoad.show()
        binding.imgLoad.playAnimation()
    }

    private fun stopAnim() {
        binding.imgLoad.gone()
        binding.imgLoad.cancelAnimation()
    }

    companion object {

        const val BUNDLE_QRCODE = "bundle_qrcode"
        const val BUNDLE_SCENE_ID = "bundle_scene_id"
        const val BUNDLE_CAPTCHA_SWITCH = "captcha_switch"
        
        // 暂存回调，由下一个启动的页面实例取出
        @Volatile
        private var pendingResultCallback: ResultCallback? = null
        
        /**
         * Must be called before start. Only the next instance to run init takes the stored
         * callback.
         */
        @JvmStatic
        fun prepareResultCallback(callback: ResultCallback) {
            pendingResultCallback = callback
        }

        @JvmStatic
        fun start(context: Context, qrcode: String?, sceneId: String?, captchaSwitch: String?) {
            val intent = Intent(context, RiskCheckActivity::class.java)
            intent.putExtra(BUNDLE_QRCODE, qrcode)
            intent.putExtra(BUNDLE_SCENE_ID, sceneId)
            intent.putExtra(BUNDLE_CAPTCHA_SWITCH, captchaSwitch)
            context.startActivity(intent)
            JumpUtil.jumpAnim(context as Activity)
        }
    }
}
