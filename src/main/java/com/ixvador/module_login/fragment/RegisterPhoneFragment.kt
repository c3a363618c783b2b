/*
 * Drives phone-number registration: init loads area codes and the email-suffix setting, and
 * restores the privacy checkbox from the fragment arguments. A tap on either verify button goes
 * through requestSmsCode, which stores the phone and passes it through the protocol dialog before
 * the view model requests an SMS. LiveData observers then react to the results: a non-empty msgid
 * opens the SMS-code screen, and a mail-code value of "40003" is handed to PhoneVerifyRouter.
 * Picking an area in PhoneCodeActivity comes back through onActivityResult and replaces tel,
 * areaName and areaId.
 */
package com.ixvador.module_login.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.LoginRegisterPhoneFragmentBinding
import app.permission.LoginPermissionsDialog
import com.ixvador.module_login.activity.PhoneCodeActivity
import com.ixvador.module_login.viewmodel.RegisterViewModel
import com.ixvador.utils.PhoneVerifyCallbackHandler
import com.ixvador.utils.PhoneVerifyRouter
import com.ixvador.utils.PhoneVerifyUiHelper
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.protocolSpannable
import com.ixvador.utils.ext.protocolSpannable2
import com.ixvador.utils.alert.TToast
import app.click.isAntiShake
import app.ext.gone
import app.ext.isEmpty
import app.ext.jump
import app.ext.navController
import app.ext.textOf
import app.ext.visible
import app.ext.bindEnabledState
import java.lang.ref.WeakReference

/**
 * 手机号注册
 */
class RegisterPhoneFragment : BaseFragment<LoginRegisterPhoneFragmentBinding, RegisterViewModel>() {
    /**
     * Request code given to PhoneCodeActivity in onClick; onActivityResult only accepts results
     * carrying this code.
     */
    private val reqCode = 100111

    private val protocolText = "请您认真阅读《用户服务协议》 和《隐私政策》的全部条款，接受后可开始使用我们的服务。"

    /**
     * Set by requestSmsCode before the protocol dialog opens; read later when navigating to the
     * SMS screen and as the fallback when data_phone is blank.
     */
    private var phone: String? = null
    /**
     * Starts from the IS_CHECK_PRIVACY argument in init and is set to true only by the dialog's
     * agree button; once true, showProtocolDialog skips the dialog.
     */
    private var isPrivacyChecked = false


    /**
     * Built once on first use and reused, so every showProtocolDialog call reconfigures and shows
     * the same dialog instance.
     */
    private val protocolDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoginPermissionsDialog(mContext).builder()
    }

    /**
     * When privacy is not yet accepted, shows the agreement dialog and runs agreeCallback only
     * from the agree button; the left click receives the "同意" label and the right click receives
     * "不同意" with no handler, so declining just leaves everything unchanged.
     */
    fun showProtocolDialog(agreeCallback: () -> Unit) {
        if (!isPrivacyChecked) {
            try {
                val content = protocolText.protocolSpannable2(WeakReference(mContext), R.color.theme_orange)
                val leftBtn = "不同意"
                val rightBtn = "同意"
                val mediumBoldFont = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                val normalFont = Typeface.create("sans-serif", Typeface.NORMAL)
                protocolDialog
                    .setContent(
                        content,
                        R.color.theme_black
                    )
                    .setLeftClick(rightBtn) { v ->
                        isPrivacyChecked = true
                        // The checkbox image is updated before the callback, so it already shows
                        // accepted when the SMS request starts.
                        refreshCheckbox()
                        agreeCallback.invoke()
                    }
                    .setRightClick(leftBtn, null)
                    .setBtnBg(R.drawable.bg_theme_orange_45, R.drawable.bg_e5_stroke_25)
                    .setTextColor(R.color.white, R.color.theme_black)
                    .setTextFont(mediumBoldFont, normalFont)
                    .setTextHeight(dp2Px(mContext, 39f))
                    .setMargin(
                        0,
                        dp2Px(mContext, 16f),
                        dp2Px(mContext, 20f),
                        dp2Px(mContext, 16f),
                        0
                    )
                    .setMargin(1, dp2Px(mContext, 14.5f), 0, 0, 0)
                    .setMargin(2, dp2Px(mContext, 10f), 0, dp2Px(mContext, 14.5f), 0)
                    .setDialogBg(R.drawable.bg_f9_radius_24)
                protocolDialog.show()
            } catch (e: Exception) {
                // A failure while building or showing the dialog is only printed, so agreeCallback
                // does not run and no SMS is requested.
                e.printStackTrace()
            }
        } else {
            // Agreement was already given, so the request proceeds at once.
            agreeCallback.invoke()
        }
    }

    private fun refreshCheckbox() {
        if (isPrivacyChecked) {
            binding.checkbox01.setImageResource(R.drawable.one_login_check)
        } else {
            binding.checkbox01.setImageResource(R.drawable.one_login_uncheck)
        }
    }

    /**
     * Area defaults used until the picker returns; tel is sent with the SMS request and put into
     * the navigation bundles.
     */
    private var tel = "+86"
    private var areaName = "中国"
    private var areaId = "1"

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): LoginRegisterPhoneFragmentBinding =
        LoginRegisterPhoneFragmentBinding.inflate(inflater, container, false)

    /**
     * All four views route to this fragment's onClick.
     */
    override fun addOnclickListener() {
        binding.tvOneKeyVerify.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.mTvName01.setOnClickListener(this)
        binding.ivArea.setOnClickListener(this)
    }

    override fun createObserver() {
        PhoneVerifyCallbackHandler.observeNav(this, "set_acc_pwd")
        // With no area list, the code label and arrow are hidden and the phone field gets 16dp
        // left padding in their place; otherwise the left padding is 0 so the field sits next to
        // the code label.
        mViewModel.areaCodeData.observe(this) { bean ->
            if (bean?.list.isNullOrEmpty()) {
                binding.edPhone.setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
                binding.mTvName01.gone()
                binding.ivArea.gone()
                refreshVerifyButtons()
            } else {
                binding.edPhone.setPadding(SizeUtils.dp2px(0f), 0, SizeUtils.dp2px(16f), 0)
                binding.mTvName01.visible()
                binding.ivArea.visible()
                refreshVerifyButtons()
            }
        }

        // Re-applies the button setup whenever the suffix value arrives or changes.
        mViewModel.registerSuffix.observe(viewLifecycleOwner) {
            refreshVerifyButtons()
        }

        // Navigates only when a non-empty msgid is present, passing the stored phone, the current
        // tel and the "check_register" type.
        mViewModel.smsCodeData.observe(viewLifecycleOwner) { smsData ->
            if (smsData != null) {
                if (!isEmpty(smsData.msgid)) {
                    navController().jump(
                        R.id.action_registerPhoneFragment_to_smsCodeFragment,
                        Bundle().apply {
                            putString("bundle_phone", phone)
                            putString("bundle_tel", tel)
                            putString("bundle_type", "check_register")
                            putParcelable("bundle_smsdata", smsData)
                        })
                }
            }
        }

        // Only the exact string "40003" triggers routing; the phone falls back from data_phone to
        // the stored phone and then to "".
        mViewModel.mailCodeData.observe(viewLifecycleOwner) { data ->
            if (!isEmpty(data) && data == "40003") {
                PhoneVerifyRouter.handle40003(
                    requireContext(),
                    mViewModel.verifyType,
                    mViewModel.verifyScene,
                    "check_register",
                    mViewModel.data_phone.ifBlank { phone ?: "" },
                    tel
                ) {
                    // Runs when PhoneVerifyRouter invokes the callback; it passes both the raw and
                    // the formatted phone from the view model.
                    navController().jump(
                        R.id.action_registerPhoneFragment_to_phoneCheckFragment,
                        Bundle().apply {
                            putString("bundle_phone", mViewModel.data_phone)
                            putString("bundle_show_phone", mViewModel.data_phone_fonmat)
                            putString("bundle_tel", tel)
                            putString("bundle_type", "check_register")
                        }
                    )
                }
            }
        }
    }

    /**
     * refreshVerifyButtons runs here with whatever suffix is already present, possibly null, and
     * runs again from the observer once getEmailRegisterSuffix delivers a value.
     */
    override fun init() {
        binding.includeTitle.tvTitle.text = getString(R.string.login_register_with_phone)
        // Both buttons have their enabled state bound to the phone input field.
        binding.tvOneKeyVerify.bindEnabledState(binding.edPhone)
        binding.tvNext.bindEnabledState(binding.edPhone)
        setProtocolText(getString(R.string.fm_login_The_new_phone_number_will_be_automatically_registered))
        val checkPrivacy = arguments?.getBoolean(IS_CHECK_PRIVACY) ?: false
        isPrivacyChecked = checkPrivacy
        refreshCheckbox()
        mViewModel.getPhonePcode()
        mViewModel.getEmailRegisterSuffix()
        refreshVerifyButtons()

    }

    override fun lazyLoadData() {
    }

    override fun onClick(v: View?) {
        // A null view is checked as id 0, and a click is dropped when isAntiShake returns true for
        // the id.
        if ((v?.id ?: 0).isAntiShake()) {
            return
        }
        when (v?.id) {
            // Same request as tv_next, except isOneKeyVerify is true.
            R.id.tv_one_key_verify -> {
                // 获取短信验证码
                requestSmsCode(binding.edPhone.textOf(), tel, true)
            }

            R.id.tv_next -> {
                // 获取短信验证码
                requestSmsCode(binding.edPhone.textOf(), tel, false)
            }

            R.id.mTvName01, R.id.iv_area -> {
                // The picker opens only when the area list is non-empty, matching the views hidden
                // by the areaCodeData observer.
                if (!mViewModel.areaCodeData.value?.list.isNullOrEmpty()) {
                    PhoneCodeActivity.startForFragment(
                        this,
                        tel,
                        areaName,
                        areaId,
                        mViewModel.codeType,
                        reqCode
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold, so a cancelled picker or a different request code leaves
        // the area values unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == reqCode && data != null) {
            data?.extras?.run {
                // A missing extra becomes "" rather than restoring the default.
                tel = getString("bundle_tel") ?: ""
                areaName = getString("bundle_areaName") ?: ""
                areaId = getString("bundle_id") ?: ""
                binding.mTvName01.text = tel
                refreshVerifyButtons()
            }
        }
    }

    /**
     * Passes the current suffix, which is null until loaded, to decide how both verify buttons
     * look.
     */
    private fun refreshVerifyButtons() {
        PhoneVerifyUiHelper.applyFromSuffix(
            binding.tvOneKeyVerify,
            binding.tvNext,
            mViewModel.registerSuffix.value
        )
    }

    /**
     * 获取短信验证码
     */
    private fun requestSmsCode(inputPhone: String, tel: String, isOneKeyVerify: Boolean = false) {
        // Empty input stops here with a toast, and phone keeps its previous value.
        if (isEmpty(inputPhone)) {
            TToast.show("请输入手机号")
            return
        }
        // Stored before the dialog, so the smsCodeData observer bundles this number even if the
        // user agrees later.
        phone = inputPhone
        showProtocolDialog(agreeCallback = {
            mViewModel.getPhoneSms(tel, inputPhone, isOneKeyVerify)
        })
    }

    override fun onNetworkStateChanged() {
    }

    private fun setProtocolText(protocol: String) {
        // LinkMovementMethod is required for the clickable spans in the agreement text to react to
        // taps.
        binding.tvAgreement.text = protocol.protocolSpannable(WeakReference(mContext), R.color.theme_black)
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        /**
         * Argument key read in init; a missing argument counts as not checked.
         */
        const val IS_CHECK_PRIVACY = "is_check_privacy"
    }
}
