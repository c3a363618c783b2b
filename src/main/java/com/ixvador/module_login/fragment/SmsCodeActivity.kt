/*
 * Runs an SMS code check for a phone number. It reads the request details from intent extras,
 * shows a tip that highlights the number, and starts a 60-second countdown on the resend button.
 * When the code view reports a full code, a 200 ms delayed updateConfirmButton submits it through
 * the view model, but only for the four accepted checkType values. View model LiveData then drives
 * the UI: isError recolours the code boxes and re-enables confirm, and smsCode "40003" hands off
 * to PhoneVerifyRouter. finish reports the two result flags, msgid and uCode to any registered
 * ResultCallback before closing.
 */
package com.ixvador.module_login.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.SmsCodeFragmentBinding
import com.ixvador.library_base.ext.PhoneCodeCheck
import com.ixvador.library_common.widget.CountDownTimeEnd
import com.ixvador.module_login.viewmodel.SmsCodeAcViewModel
import com.ixvador.module_main.activity.PhoneCheckActivity
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.PhoneVerifyRouter
import com.ixvador.utils.PhoneVerifyUiHelper
import com.ixvador.utils.alert.TToast
import com.ixvador.widget.codeEditText.VerificationCodeView
import app.ext.setShow
import app.click.AntiShake
import utils.keyboard.HideIMEUtil
import kotlin.jvm.JvmStatic

class SmsCodeActivity : BaseActivity<SmsCodeFragmentBinding, SmsCodeAcViewModel>(),
    VerificationCodeView.OnCodeFinishListener {
    companion object {
        const val BUNDLE_TYPE = "bundle_type"
        const val BUNDLE_CODE_CHECK = "bundle_code_Check"
        const val BUNDLE_TEL = "p_code"
        const val BUNDLE_PHONE = "phone"
        const val BUNDLE_SHOW_PHONE = "show_phone"
        const val CHECK_BONUS_POINT = "check_bonus_point"

        /**
         * bonusPoint is stored under BUNDLE_TYPE and comes back in init as the view model's
         * checkType. showPhone is only added when it is non-blank. The context must be an
         * Activity, because it is cast for JumpUtil.jumpAnim after startActivity.
         */
        @JvmStatic
        fun start(
            context: Context,
            bonusPoint: String?,
            pcode: String?,
            phone: String?,
            codeCheck: PhoneCodeCheck?,
            showPhone: String? = null
        ) {
            val intent = Intent(context, SmsCodeActivity::class.java)
            intent.putExtra(BUNDLE_TYPE, bonusPoint)
            intent.putExtra(BUNDLE_CODE_CHECK, codeCheck)
            intent.putExtra(BUNDLE_TEL, pcode)
            intent.putExtra(BUNDLE_PHONE, phone)
            if (showPhone != null && !showPhone.isBlank()) {
                intent.putExtra(BUNDLE_SHOW_PHONE, showPhone)
            }
            context.startActivity(intent)
            JumpUtil.jumpAnim(context as Activity)
        }
    }


    /**
     * Created in init and added as a lifecycle observer there, so it stays null if init returns
     * early.
     */
    private var countDownTimer: CountDownTimeEnd? = null

    //传输数據
    private var phoneCodeCheck: PhoneCodeCheck? = null
    private var pCode: String? = null
    private var phone: String? = null


    override fun setViewBinding(): SmsCodeFragmentBinding {
        return SmsCodeFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Fills the view model from the extras before anything else, because showSmsTips and the later
     * calls read those fields. checkPhone prefers a non-blank cell_phone, then the phone extra,
     * then "". For example, cell_phone "" with phone "1381234" gives "1381234". Without a
     * PhoneCodeCheck extra the method toasts and returns, so no code listener, countdown or
     * not-received visibility is set up.
     */
    override fun init() {
        binding.includeTitle.tvTitle.text = "验证手机号"
        mViewModel.checkType = intent.getStringExtra(BUNDLE_TYPE) ?: ""
        phoneCodeCheck = intent.getParcelableExtra(BUNDLE_CODE_CHECK)
        pCode = intent.getStringExtra(BUNDLE_TEL)
        phone = intent.getStringExtra(BUNDLE_PHONE)
        val showPhone = intent.getStringExtra(BUNDLE_SHOW_PHONE)
        mViewModel.checkTel = pCode ?: ""
        mViewModel.checkPhone = phoneCodeCheck?.cell_phone?.takeIf { !it.isBlank() }
            ?: phone ?: ""
        mViewModel.data_phone = phoneCodeCheck?.cell_phone ?: ""
        mViewModel.data_phone_fonmat = phoneCodeCheck
            ?.phone
            ?.takeIf { !it.isBlank() }
            ?: showPhone?.takeIf { !it.isBlank() }
                ?: ""

        if (phoneCodeCheck != null) {
            showSmsTips(
                content = phoneCodeCheck?.prompt,
                tel = mViewModel.data_phone_fonmat
                    ?.takeIf { !it.isBlank() }
                    ?: (showPhone ?: phoneCodeCheck?.phone)
            )
        } else {
            TToast.show("短信验证码获取失败")
            return
        }
        // The phoneCodeCheck observer in createObserver also calls countDownTimer start when this
        // value is non-null.
        mViewModel.phoneCodeCheck.value = phoneCodeCheck
        mViewModel.msgid = phoneCodeCheck?.msgid ?: ""
        binding.tvConfirm.isEnabled = false
        binding.verificationCodeView.setOnCodeFinishListener(this)
        // Passes tvCodeSend, a 60 000 ms total, a 1000 ms step and the retrieve-captcha label, and
        // does nothing when the countdown ends.
        countDownTimer = CountDownTimeEnd(
            binding.tvCodeSend,
            (60 * 1000).toLong(),
            1000,
            getString(R.string.fm_Retrieve_captcha)
        ) {
            // nothing to do when the countdown ends
        }
        lifecycle.addObserver(countDownTimer!!)
        countDownTimer?.start()
        showNotReceiveSmsCode()
    }

    /**
     * A non-blank content is used as it is, and tel is passed on unchanged for highlighting. Only
     * when content is blank is a tip built from the first non-blank value among tel,
     * data_phone_fonmat and the phone extra.
     */
    private fun showSmsTips(content: String?, tel: String?) {
        var tipText = content
        var displayTel = tel
        if (tipText == null || tipText.isBlank()) {
            displayTel = displayTel?.takeIf { !it.isBlank() }
                ?: mViewModel.data_phone_fonmat
                    ?.takeIf { !it.isBlank() }
                ?: phone?.takeIf { !it.isBlank() }
            if (displayTel != null && !displayTel.isBlank()) {
                val areaCode = pCode ?: ""
                // pCode is glued on with no space unless the number already starts with "+" or
                // pCode is blank. For example, "86" and "1381234" give "861381234".
                val fullTel = if (displayTel.startsWith("+") || areaCode.isBlank()) {
                    displayTel
                } else {
                    "$areaCode$displayTel"
                }
                tipText = getString(R.string.sms_code_input_tip, fullTel)
            }
        }
        // With no usable text, tvTips keeps whatever it showed before.
        if (tipText == null || tipText.isBlank()) {
            return
        }
        binding.tvTips.text = buildSmsTipSpan(tipText, displayTel, pCode)
    }

    /**
     * Only the first occurrence of tel is styled. The span is widened back over a preceding area
     * code, so the whole number looks alike.
     */
    private fun buildSmsTipSpan(content: String, tel: String?, pCode: String?): SpannableString {
        val spannableString = SpannableString(content)
        if (tel == null || tel.isBlank()) {
            return spannableString
        }
        val tempIndex = content.indexOf(tel)
        if (tempIndex < 0) {
            return spannableString
        }
        var startIndex = tempIndex
        // The code is ignored when tel already begins with it, so the prefix is not counted twice.
        val normalizedCode = pCode?.trim()?.takeIf { !it.isBlank() && !tel.startsWith(it) }
        if (normalizedCode != null) {
            // the area code may be separated from the number by a single space
            val separator = if (tempIndex >= normalizedCode.length + 1 && content[tempIndex - 1] == ' ') 1 else 0
            // Worked example: content "Code sent to 86 1381234", tel "1381234", pCode "86". This
            // gives tempIndex 16, and content[15] is a space, so separator is 1 and
            // fullNumberStart is 16-1-2 = 13. "86" matches there, so the span covers 13 to 23.
            // With no space, as in "861381234", separator is 0.
            val fullNumberStart = tempIndex - separator - normalizedCode.length
            if (fullNumberStart >= 0 &&
                content.regionMatches(fullNumberStart, normalizedCode, 0, normalizedCode.length)
            ) {
                startIndex = fullNumberStart
            }
        }

        spannableString.setSpan(
            object : ClickableSpan() {
                // Clicks do nothing. The span is used only for its drawing style.
                override fun onClick(widget: View) {

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color =
                        ContextCompat.getColor(mContext, R.color.theme_black)

                    ds.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    ds.isUnderlineText = false
                }
            },
            startIndex,
            tempIndex + tel.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Needed for a ClickableSpan to receive touches in tvTips.
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        return spannableString
    }

    override fun lazyLoadData() {

    }

    override fun addOnclickListener() {
        binding.tvCodeSend.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvNotReceiveSmsCode.setOnClickListener(this)
    }

    override fun createObserver() {
        // Any non-null result re-enables confirm. The red stroke is used for an error and the
        // orange stroke otherwise. showLoading.value is force-unwrapped here, so it must be set
        // before isError is posted.
        mViewModel.isError.observe(this) {
            it?.let { isError ->
                binding.tvConfirm.isEnabled = true
                binding.tvConfirm.alpha = 1f
                if (isError) {
                    binding.verificationCodeView.setEdBackgroundResource(
                        ContextCompat.getDrawable(mContext, R.drawable.bg_theme_red_stroke_8),
                        isError,
                        mViewModel.showLoading.value!!
                    )
                } else {
                    binding.verificationCodeView.setEdBackgroundResource(
                        ContextCompat.getDrawable(mContext, R.drawable.bg_orange_stroke_8),
                        isError,
                        mViewModel.showLoading.value!!
                    )
                }
            }
        }
        mViewModel.phoneCodeCheck.observe(this) {
            if (it != null) {
                countDownTimer?.start()
            }
        }
        mViewModel.smsCode.observe(this) {
            it?.let {
                // Only the "40003" result is handled here. The checkType falls back to
                // CHECK_BONUS_POINT, and the phone to data_phone, then checkPhone, then the phone
                // extra.
                if ("40003" == it) {
                    PhoneVerifyRouter.handle40003(
                        context = mContext,
                        scene = mViewModel.verifyScene,
                        verifyType = mViewModel.verifyType,
                        checkType = mViewModel.checkType?.takeUnless { value -> value.isBlank() }
                            ?: CHECK_BONUS_POINT,
                        phone = mViewModel.data_phone
                            ?.takeIf { !it.isBlank() }
                            ?: mViewModel.checkPhone?.takeIf { !it.isBlank() }
                            ?: phone.orEmpty(),
                        tel = pCode,
                        onComplete = { success: Boolean, smsId: String, code: String ->
                            if (!success) {
                                // On failure both flags are cleared and the screen stays open so
                                // the user can retry.
                                mViewModel.phoneCodeCheckNextSuccess = false
                                mViewModel.phoneCodeCheckSuccess = false
                                return@handle40003
                            }

                            mViewModel.phoneCodeCheckNextSuccess = true
                            mViewModel.phoneCodeCheckSuccess = false
                            mViewModel.msgid = smsId
                            mViewModel.uCode = code
                            finish()
                        },
                        onNativePhoneCheck = {
                            mViewModel.phoneCodeCheckNextSuccess = true
                            mViewModel.phoneCodeCheckSuccess = true
                            PhoneCheckActivity.start(
                                mContext,
                                mViewModel.checkType?.takeUnless { value -> value.isBlank() }
                                    ?: "check_bonus_point",
                                pCode,
                                mViewModel.data_phone,
                                mViewModel.data_phone_fonmat
                            )
                            finish()
                        }
                    )
                }
            }
        }
    }

    /**
     * Exactly four checkType values are accepted. For any other value, resend, not-received and
     * confirm only change the UI.
     */
    private fun isSupportedSendCheckType(checkType: String?): Boolean {
        return checkType == CHECK_BONUS_POINT ||
            checkType == "check_ip_report" ||
            checkType == "check_bind" ||
            checkType == "check_change_bind"
    }

    /**
     * Resets the boxes to the neutral grey stroke before submitting. Confirm is then disabled at
     * 0.3 alpha whether or not a request was sent, until the isError observer or a new onComplete
     * enables it.
     */
    private fun updateConfirmButton() {
        binding.verificationCodeView.setEdBackgroundResource(
            ContextCompat.getDrawable(mContext, R.drawable.bg_e1e1e1_f7f7f7_stroke_8),
            mViewModel.isError.value ?: false,
            mViewModel.showLoading.value ?: false
        )
        if (isSupportedSendCheckType(mViewModel?.checkType)) {
            mViewModel?.beingPhoneCodeCheck()
        }
        binding.tvConfirm.isEnabled = false
        binding.tvConfirm.alpha = .3f
    }

    override fun onClick(v: View) {
        // A true result from AntiShake.check means a repeated tap, which is dropped.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {
            R.id.tv_code_send -> {
                if (isSupportedSendCheckType(mViewModel?.checkType)) {
                    // Resend passes "0", while the not-received link below passes "2".
                    mViewModel?.getBeingPhoneSendCode("0")
                }
            }
            R.id.tv_confirm -> {
                updateConfirmButton()
            }
            R.id.tv_not_receive_sms_code -> {
                if (isSupportedSendCheckType(mViewModel?.checkType)) {
                    mViewModel?.getBeingPhoneSendCode("2")
                }
            }
        }
    }

    override fun onNetworkStateChanged() {

    }

    /**
     * Set from outside through setCallback and cleared in onDestroy.
     */
    private var callback: ResultCallback? = null

    override fun finish() {
        // Runs before super.finish, so the callback sees the flags set by the 40003 handlers.
        // phoneCodeCheckNextSuccess goes in as checkResult and phoneCodeCheckSuccess as
        // needNextStep. A null msgid or uCode becomes "".
        callback?.onResult(
            mViewModel.phoneCodeCheckNextSuccess,
            mViewModel.phoneCodeCheckSuccess,
            mViewModel.msgid ?: "",
            mViewModel.uCode ?: ""
        )
        super.finish()
    }

    fun setCallback(callback: ResultCallback) {
        this.callback = callback
    }

    interface ResultCallback {
        fun onResult(
            checkResult: Boolean,
            needNextStep: Boolean,
            smsId: String = "",
            code: String = ""
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    /**
     * Called when the code view holds a full code. The code is stored as uCode, and after 200 ms
     * updateConfirmButton submits it, so a completed code is sent without a confirm tap.
     */
    override fun onComplete(content: String?) {
        binding.tvConfirm.isEnabled = true
        binding.tvConfirm.alpha = 1f
        mViewModel.uCode = content
        //隐藏软键盘
        HideIMEUtil.hideIme(this@SmsCodeActivity)
        mHandler.postDelayed({ updateConfirmButton() }, 200)
    }

    /**
     * Any edit disables confirm and shows the orange stroke with the error flag off.
     */
    override fun onTextChange(text: String?) {
        binding.tvConfirm.isEnabled = false
        binding.tvConfirm.alpha = .3f
        binding.verificationCodeView.setEdBackgroundResource(
            ContextCompat.getDrawable(mContext, R.drawable.bg_orange_stroke_8),
            false,
            mViewModel.showLoading.value ?: false
        )
    }

    private fun showNotReceiveSmsCode() {
        // Visibility comes from PhoneVerifyUiHelper.shouldShowOneClickVerify.
        binding.tvNotReceiveSmsCode.setShow(PhoneVerifyUiHelper.shouldShowOneClickVerify())
    }
}
