/*
 * Shows a screen where the user enters a verification code and submits it for one of several
 * flows, chosen by the checkType string read from the arguments. init copies the arguments into
 * the view model, sets the title and tip text, and creates two countdown timers tied to the view
 * lifecycle. Typing a full code calls onComplete, which stores it in uCode and submits it through
 * checkSmsCode; the resend links go through checkSmsType. createObserver watches the view model's
 * LiveData, re-enabling the confirm button when isError emits and navigating when a flow reports
 * success.
 */
package com.ixvador.module_login.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import app.click.AntiShake
import app.ext.jump
import app.ext.nav
import app.ext.visibleOrGone
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.SmsCodeFragmentBinding
import com.ixvador.library_common.widget.CountDownTime
import com.ixvador.library_common.widget.CountDownTimeEnd
import com.ixvador.module_login.viewmodel.SmsCodeViewModel
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.PhoneVerifyCallbackHandler
import com.ixvador.utils.PhoneVerifyRouter
import com.ixvador.utils.PhoneVerifyUiHelper
import com.ixvador.widget.codeEditText.VerificationCodeView
import utils.keyboard.HideIMEUtil

/**
 * Receives code input events from VerificationCodeView: onTextChange while typing and onComplete
 * once the code is full. Click events for the resend, not-received and confirm views arrive in
 * onClick.
 */
class SmsCodeFragment :
    BaseFragment<SmsCodeFragmentBinding, SmsCodeViewModel>(),
    VerificationCodeView.OnCodeFinishListener {

    /**
     * The CHECK_* values arrive under BUNDLE_TYPE and pick both the submit branch in checkSmsCode
     * and the resend branch in checkSmsType. The BUNDLE_* strings are the argument keys read in
     * init.
     */
    companion object {
        const val CHECK_FORGET = "check_forget"
        const val CHECK_REGISTER = "check_register"
        const val CHECK_REGISTER_MAIN = "check_register_Main"
        const val CHECK_LOGIN = "check_login"
        const val CHECK_BIND = "check_bind"
        const val CHECK_CHANGE_BIND = "check_change_bind"
        const val CHECK_VERIFY_BOUND_PHONE = "check_verify_bound_phone"
        const val CHECK_LOGOUT = "check_logout"

        const val BUNDLE_PHONE = "bundle_phone"
        const val BUNDLE_PHONE_CODE_CHECK = "bundle_phone_code_check"
        const val BUNDLE_MAIL = "bundle_mail"
        const val BUNDLE_TEL = "bundle_tel"
        const val BUNDLE_TYPE = "bundle_type"
        const val BUNDLE_SMSDATA = "bundle_smsdata"
    }

    /**
     * mTime is started when smsCodeData emits. mSmsCodeTime is started when smsCode or
     * phoneCodeCheck emits, and also in init for the bound-phone case. Both drive tvCodeSend.
     */
    private var mTime: CountDownTime? = null
    private var mSmsCodeTime: CountDownTimeEnd? = null


    /**
     * 设置验证码提示文案；提示为空时用手机号拼出默认文案，并高亮其中的手机号。
     */
    private fun bindSmsTips(rawContent: String?, rawKeyword: String?) {
        var content = rawContent
        var keyword = rawKeyword
        // A default tip is built only when no prompt was given and the flow is not email
        // registration. Email registration shows only the server prompt.
        if (content.isNullOrBlank() && mViewModel.checkType != CHECK_REGISTER_MAIN) {
            // The phone to highlight is the first non-blank value of the keyword argument, the
            // smsCode phone, then the phoneCodeCheck phone.
            val phoneKeyword = keyword?.takeIf { it.isNotBlank() }
                ?: mViewModel.smsCode.value?.phone?.takeIf { it.isNotBlank() }
                ?: mViewModel.phoneCodeCheck.value?.phone?.takeIf { it.isNotBlank() }
            if (!phoneKeyword.isNullOrBlank()) {
                // Prepends the dial code unless the phone already starts with "+" or no dial code
                // is known. Example: phone "138****0000" with checkTel "+86" is shown as
                // "+86138****0000".
                val displayPhone = if (phoneKeyword.startsWith("+") || mViewModel.checkTel.isBlank()) {
                    phoneKeyword
                } else {
                    mViewModel.checkTel + phoneKeyword
                }
                content = getString(R.string.sms_code_input_tip, displayPhone)
                keyword = phoneKeyword
            }
        }
        if (content.isNullOrBlank()) return
        // An empty prefix for email registration means buildSmsTipSpan highlights only the keyword
        // and never extends the span backwards.
        val mobile = if (mViewModel.checkType == CHECK_REGISTER_MAIN) "" else mViewModel.checkTel
        binding.tvTips.text = buildSmsTipSpan(content, keyword, mobile)
    }

    private fun buildSmsTipSpan(content: String, keyword: String?, tel: String?): SpannableString {
        val text = SpannableString(content)
        if (keyword.isNullOrBlank()) return text
        // Only the first occurrence of the keyword is styled. If the keyword is absent, the text
        // is shown unstyled.
        val start = content.indexOf(keyword)
        if (start < 0) return text
        // The prefix is used only when it is non-blank and the keyword does not already contain
        // it, so a dial code is never counted twice.
        val prefix = tel?.trim()?.takeIf { it.isNotBlank() && !keyword.startsWith(it) }
        val realStart = if (prefix != null) {
            // Steps back over one optional space and then the prefix length. Example: in "sent to
            // +86 138****0000" the keyword starts at 12 and the prefix "+86" has length 3, so
            // prefixStart = 12 - 1 - 3 = 8. regionMatches confirms "+86" really sits there;
            // otherwise only the keyword is styled.
            val prefixStart = start - (if (start >= prefix.length + 1 && content[start - 1] == ' ') 1 else 0) - prefix.length
            if (prefixStart >= 0 && content.regionMatches(prefixStart, prefix, 0, prefix.length)) {
                prefixStart
            } else {
                start
            }
        } else {
            start
        }
        val end = start + keyword.length
        // The span does nothing on click. It exists to draw the phone and its dial code in the
        // theme colour with a medium font and no underline.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {}
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(mContext, R.color.theme_black)
                ds.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                ds.isUnderlineText = false
            }
        }, realStart, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // ClickableSpan only receives touches when the TextView uses LinkMovementMethod.
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        return text
    }

    private fun checkSmsCode() {
        // Resets the code boxes to the neutral border before each submit. Null status and loading
        // flags count as false.
        binding.verificationCodeView.setEdBackgroundResource(
            ContextCompat.getDrawable(mContext, R.drawable.bg_e1e1e1_f7f7f7_stroke_8),
            mViewModel.phoneChangeStatusLiveData.value ?: false,
            mViewModel.showLoading.value ?: false
        )
        // sms_id is resolved again on every submit, passing true only for the bound-phone
        // verification flow.
        mViewModel.sms_id = mViewModel.resolveSmsMsgid(mViewModel.checkType == CHECK_VERIFY_BOUND_PHONE)
        // Each flow calls its own view model request. A checkType that matches no branch sends
        // nothing.
        when (mViewModel.checkType) {
            /**
             * 验证码比对
             */
            CHECK_FORGET -> {
                mViewModel.smsForgetCheck()
            }
            /**
             * 验证码比对
             */
            CHECK_REGISTER, CHECK_LOGIN -> {
                mViewModel.phoneLogin()
            }
            /**
             *   验证码比对
             */
            CHECK_BIND -> {
                mViewModel.actionBindPhone()
            }
            /**
             *   换绑验证码比对
             */
            CHECK_CHANGE_BIND -> {
                // The "1" argument separates changing a bound phone from a first-time bind, which
                // calls the same method without it.
                mViewModel.actionBindPhone(
                    "1"
                )
            }
            /**
             *   注册1
             */
            CHECK_REGISTER_MAIN -> {
                mViewModel.checkEmailCode()
            }

            /**
             * APP 验证码
             */
            CHECK_VERIFY_BOUND_PHONE -> {
                mViewModel.beingPhoneCodeCheck()
            }
            /**
             * 邮箱注销
             */
            CHECK_LOGOUT -> {
                mViewModel.checkLogout()
            }
        }
        // Confirm stays disabled and dimmed until the isError observer re-enables it after the
        // request answers.
        binding.tvConfirm.isEnabled = false
        binding.tvConfirm.alpha = 0.3f
    }

    /**
     * 重新获取验证码
     * @param notReceive 点击“收不到验证码”时为 true
     */
    private fun checkSmsType(notReceive: Boolean) {
        // The not-received flag is sent as "2" or "0" for bound-phone verification and passed as a
        // boolean to most other flows. Email registration ignores it.
        when (mViewModel.checkType) {
            CHECK_VERIFY_BOUND_PHONE -> {
                mViewModel.getBeingPhoneSendCode(if (notReceive) "2" else "0")
            }
            CHECK_REGISTER, CHECK_FORGET, CHECK_LOGIN -> {
                mViewModel.getPhoneSms(notReceive)
            }
            /**
             * 注销
             */
            CHECK_LOGOUT -> {
                mViewModel.sendLogoutCode(notReceive)
            }
            /**
             * 注册1
             */
            CHECK_REGISTER_MAIN -> {
                mViewModel.sendEmailRegisterCode()
            }
        //换绑和绑定手机
            CHECK_CHANGE_BIND, CHECK_BIND -> {
                mViewModel.getBindPhoneCode(notReceive)
            }
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): SmsCodeFragmentBinding {
        return SmsCodeFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Visibility depends on registerSuffix through PhoneVerifyUiHelper. It is called from init and
     * again on each registerSuffix emission.
     */
    private fun showNotReceiveSmsCode() {
        binding.tvNotReceiveSmsCode.visibleOrGone(PhoneVerifyUiHelper.shouldShowOneClickVerify(mViewModel.registerSuffix.value))
    }

    /**
     * The fragment itself is the listener, and onClick dispatches by view id.
     */
    override fun addOnclickListener() {
        binding.tvCodeSend.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvNotReceiveSmsCode.setOnClickListener(this)
    }

    override fun createObserver() {
        // Hands the fragment and these string keys to PhoneVerifyCallbackHandler.observeNav.
        PhoneVerifyCallbackHandler.observeNav(this,
            "set_acc_pwd",
            "set_pwd",
            "logout_message",
            "change_phone_success",
            "verify_bound_to_bind")
        // Any non-null result re-enables confirm. true draws a red border on the code boxes and
        // false an orange one.
        mViewModel.isError.observe(viewLifecycleOwner) {
            it?.let {
                binding.tvConfirm.isEnabled = true
                binding.tvConfirm.alpha = 1f
                if (it) {
                    binding.verificationCodeView.setEdBackgroundResource(
                        ContextCompat.getDrawable(mContext, R.drawable.bg_theme_red_stroke_8),
                        it,
                        mViewModel.showLoading.value!!
                    )
                } else
                    binding.verificationCodeView.setEdBackgroundResource(
                        ContextCompat.getDrawable(mContext, R.drawable.bg_orange_stroke_8),
                        it,
                        mViewModel.showLoading.value!!
                    )
            }
        }
        // Each send result restarts the resend countdown. For email registration nothing else is
        // done. Otherwise the masked and full phone are copied only when non-blank, so earlier
        // values survive a blank response.
        mViewModel.smsCode.observe(viewLifecycleOwner) {
            it?.let {
                mSmsCodeTime?.start()
                if (mViewModel.checkType == CHECK_REGISTER_MAIN) return@observe
                it.phone?.takeIf { phone -> phone.isNotBlank() }?.let { maskedPhone ->
                    mViewModel.data_phone_fonmat = maskedPhone
                }
                it.cell_phone?.takeIf { phone -> phone.isNotBlank() }?.let { fullPhone ->
                    mViewModel.data_phone = fullPhone
                }
                // The tip is refreshed only when the response has a prompt or a phone to show.
                if (!it.prompt.isNullOrBlank() || !it.phone.isNullOrBlank()) {
                    bindSmsTips(it.prompt, it.phone)
                }
            }
        }
        // A non-null value starts the other timer, mTime, on the same tvCodeSend view.
        mViewModel.smsCodeData.observe(viewLifecycleOwner) {
            it?.let {

                mTime?.start()
            }
        }
        // A bound-phone send result restarts the same countdown as smsCode.
        mViewModel.phoneCodeCheck.observe(viewLifecycleOwner) {
            it?.let {
                mSmsCodeTime?.start()
            }
        }
        // On a successful forgot-password check, opens the set-password screen with msgid, phone,
        // dial code and entered code. The flag is then set back to false so a later re-observation
        // does not navigate again.
        mViewModel.forgetPwdCheckStatus.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    nav().jump(
                        R.id.action_smsCodeFragment_to_setPwdFragment,
                        Bundle().apply {
                            putString("bundle_msgid", mViewModel.resolveSmsMsgid())
                            putString(BUNDLE_PHONE, mViewModel.checkPhone)
                            putString("bundle_pcode", mViewModel.checkTel)
                            putString("bundle_ucode", mViewModel.uCode)
                        }
                    )
                    mViewModel.forgetPwdCheckStatus.value = false
                }
            }
        }
        // Leads to the same set-password screen as the forgot-password flow, but resolves msgid
        // with the bound-phone flag.
        mViewModel.verifyBoundPhoneSuccess.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    nav().jump(
                        R.id.action_smsCodeFragment_to_setPwdFragment,
                        Bundle().apply {
                            putString("bundle_msgid", mViewModel.resolveSmsMsgid(mViewModel.checkType == CHECK_VERIFY_BOUND_PHONE))
                            putString(BUNDLE_PHONE, mViewModel.checkPhone)
                            putString("bundle_pcode", mViewModel.checkTel)
                            putString("bundle_ucode", mViewModel.uCode)
                        })
                    mViewModel.verifyBoundPhoneSuccess.value = false
                }
            }
        }
        // After the logout code check passes, opens account-password setup in mail mode with the
        // mail address.
        mViewModel.logoutCheckStatus.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    nav().jump(R.id.action_smsCodeFragment_to_setAccPwdFragment,
                        bundle = Bundle().apply {
                            putString("bundle_handler_type", "mail_login_type")
                            putString("bundle_msgid", mViewModel.resolveSmsMsgid())
                            putString(BUNDLE_MAIL, mViewModel.checkMail)
                            putString("bundle_ucode", mViewModel.uCode)
                        })
                    mViewModel.logoutCheckStatus.value = false
                }
            }
        }
        //换绑成功
        mViewModel.phoneChangeStatusLiveData.observe(viewLifecycleOwner) {
            // After a successful phone change, pops back to changePhoneFragment (kept on the
            // stack) and shows the success screen. Example: pcode "+86" and checkPhone
            // "13800000000" give "+86 13800000000".
            it?.let {
                if (it) {
                    nav().jump(
                        R.id.action_smsCodeFragment_to_changePhoneSuccessFragment,
                        bundle = Bundle().apply {

                            putString("bundle_username", UserManager.getInstance().userInfo.value?.username ?: "")
                            putString("bundle_full_phone", (UserManager.getInstance().userInfo.value?.pcode ?: "") + " " + mViewModel.checkPhone)
                        },
                        navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.changePhoneFragment, false)
                            .build()
                    )
                }
            }
        }
        // Only an explicit true navigates. The stack is popped back to logoutCheckFragment, which
        // stays on the stack.
        mViewModel.mailCodeData.observe(viewLifecycleOwner) {
            if (it == true) {
                nav().jump(
                    R.id.action_smsCodeFragment_to_logoutMessageFragment,
                    bundle = Bundle().apply {
                        putString("bundle_msgid", mViewModel.resolveSmsMsgid())
                        putString("bundle_ucode", mViewModel.uCode)
                    },
                    navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.logoutCheckFragment, false)
                            .build()
                )
            }
        }
        // Status "1013" leads to account-password setup and clears the value so it is not handled
        // twice. Every other non-null result goes to OperateUtil.login.
        mViewModel.loginInfoData.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (it.status == "1013") {   //跳转去设置密码
                nav().jump(
                    R.id.action_smsCodeFragment_to_setAccPwdFragment,
                    bundle = Bundle().apply {
                        putString("bundle_handler_type", "phone_login_type")
                        putString(BUNDLE_PHONE, mViewModel.checkPhone)
                        putString(BUNDLE_TEL, mViewModel.checkTel)
                        putString("bundle_msgid", mViewModel.resolveSmsMsgid())
                        putString("bundle_ucode", mViewModel.uCode ?: "")
                    })
                mViewModel.loginInfoData.value = null

            } else {
                OperateUtil.login(activity, it)
            }
        }
        // Only the "40003" response is handled. PhoneVerifyRouter decides what to do and calls
        // back onNativePhoneCheck to open phoneCheckFragment.
        mViewModel.emailCode.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (it == "40003") {
                PhoneVerifyRouter.handle40003(
                    requireContext(),
                    mViewModel.verifyType,
                    mViewModel.verifyScene,
                    mViewModel.checkType,
                    mViewModel.data_phone.ifBlank { mViewModel.checkPhone },
                    mViewModel.checkTel,
                    onNativePhoneCheck = {
                        nav().jump(R.id.action_smsCodeFragment_to_phoneCheckFragment, Bundle().apply {
                            // Uses the full phone when known, otherwise the phone given in the
                            // arguments.
                            putString("bundle_phone", mViewModel.data_phone.ifBlank { mViewModel.checkPhone })
                            putString("bundle_show_phone", mViewModel.data_phone_fonmat)
                            putString("bundle_tel", mViewModel.checkTel)
                            putString("bundle_type", mViewModel.checkType)
                        })
                    }
                )
            }
        }
        mViewModel.registerSuffix.observe(viewLifecycleOwner) {
            showNotReceiveSmsCode()
        }
    }

    /**
     * Arguments are read first because checkType, the phones and smsCode decide the title, tips
     * and timers below. Missing strings become "".
     */
    override fun init() {
        setEndColor(R.color.white)
        arguments?.let {
            mViewModel.checkPhone = it.getString(BUNDLE_PHONE).orEmpty()
            mViewModel.checkMail = it.getString(BUNDLE_MAIL).orEmpty()
            mViewModel.checkTel = it.getString(BUNDLE_TEL).orEmpty()
            mViewModel.checkType = it.getString(BUNDLE_TYPE).orEmpty()
            mViewModel.smsCode.value = it.getParcelable(BUNDLE_SMSDATA)
            // The phoneCodeCheck result is loaded only for bound-phone verification.
            if (mViewModel.checkType == CHECK_VERIFY_BOUND_PHONE) {
                mViewModel.phoneCodeCheck.value = it.getParcelable(BUNDLE_PHONE_CODE_CHECK)
            }
            // Resolved with the same bound-phone flag that checkSmsCode uses for sms_id.
            mViewModel.msgid = mViewModel.resolveSmsMsgid(mViewModel.checkType == CHECK_VERIFY_BOUND_PHONE)
            mViewModel.smsCode.value?.phone?.takeIf { phone -> phone.isNotBlank() }?.let { maskedPhone ->
                mViewModel.data_phone_fonmat = maskedPhone
            }
            mViewModel.smsCode.value?.cell_phone?.takeIf { phone -> phone.isNotBlank() }?.let { fullPhone ->
                mViewModel.data_phone = fullPhone
            }
        }
        // The title, prompt and highlighted keyword depend on the flow. Email registration
        // highlights the email rather than a phone.
        val prompt: String?
        val phoneKeyword: String?
        if (mViewModel.checkType == CHECK_REGISTER_MAIN) {
            binding.includeTitle.tvTitle.text = "验证邮箱号"
            prompt = mViewModel.smsCode.value?.prompt
            phoneKeyword = mViewModel.smsCode.value?.email
        } else if (mViewModel.checkType == CHECK_VERIFY_BOUND_PHONE) {
            binding.includeTitle.tvTitle.text = getString(R.string.fm_verify_bound_mobile_number)
            prompt = mViewModel.phoneCodeCheck.value?.prompt
            phoneKeyword = mViewModel.phoneCodeCheck.value?.phone
            // For bound-phone verification the dial code from the arguments is replaced by the
            // user's pcode, or "+86" when none is set.
            mViewModel.checkTel = UserManager.getInstance().userInfo.value?.pcode ?: "+86"
        } else {
            binding.includeTitle.tvTitle.text = getString(R.string.fm_Verify_mobile_phone_number)
            prompt = mViewModel.smsCode.value?.prompt
            phoneKeyword = mViewModel.smsCode.value?.phone
        }
        bindSmsTips(prompt, phoneKeyword)
        if (mViewModel.checkType == CHECK_LOGOUT) {
            binding.tvConfirm.setBackgroundResource(R.drawable.one_login_botton_focused)
        }
        // Confirm starts disabled until a full code is entered.
        binding.tvConfirm.isEnabled = false
        binding.verificationCodeView.setOnCodeFinishListener(this)
        // Both timers count 60000 ms in 1000 ms steps on tvCodeSend.
        mSmsCodeTime = CountDownTimeEnd(binding.tvCodeSend, 60000, 1000, getString(R.string.fm_Retrieve_captcha), {})
        mTime = CountDownTime(binding.tvCodeSend, 60000, 1000, getString(R.string.fm_Retrieve_captcha))
        // Registered on the view lifecycle so the timers follow its lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(mTime!!)
        viewLifecycleOwner.lifecycle.addObserver(mSmsCodeTime!!)
        // Requests the suffix whose arrival updates the not-received link, then applies the
        // current value right away.
        mViewModel.getEmailRegisterSuffix()
        showNotReceiveSmsCode()

        // 验证已绑定手机场景：已有发送结果时直接开始倒计时
        if (mViewModel.checkType == CHECK_VERIFY_BOUND_PHONE && mViewModel.phoneCodeCheck.value != null) {
            mSmsCodeTime?.start()
        }
    }


    override fun lazyLoadData() {

    }

    override fun onClick(v: View) {
        // Clicks that AntiShake.check flags for this view id are ignored.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.tv_confirm -> {
                checkSmsCode()
            }

            R.id.tv_code_send -> {
                checkSmsType(false)
            }

            R.id.tv_not_receive_sms_code -> {
                checkSmsType(true)
            }
        }
    }


    override fun onNetworkStateChanged() {
    }

    /**
     * Enables confirm, stores the code in uCode for the requests and navigation bundles, hides the
     * keyboard, and submits after 200 ms through mHandler.
     */
    override fun onComplete(code: String?) {
        binding.tvConfirm.isEnabled = true
        binding.tvConfirm.alpha = 1f
        mViewModel.uCode = code
        HideIMEUtil.hideIme(activity)
        mHandler.postDelayed({
            checkSmsCode()
        }, 200)
    }

    /**
     * Any edit disables confirm and resets the code boxes to the orange border, clearing an
     * earlier red error state.
     */
    override fun onTextChange(code: String?) {
        binding.tvConfirm.isEnabled = false
        binding.tvConfirm.alpha = 0.3f
        binding.verificationCodeView.setEdBackgroundResource(
            ContextCompat.getDrawable(mContext, R.drawable.bg_orange_stroke_8),
            false,
            mViewModel.showLoading.value ?: false
        )
    }
}
