/*
 * Shows the user's bound phone number with a mask toggle and starts the flow for changing that
 * binding. Phone, formatted phone and country code are first read from the fragment arguments in
 * init. They are then replaced from the user-info LiveData, both once in onViewCreated and on each
 * non-empty emission. A verify button either asks SmsCodeViewModel for a code for the current
 * phone or goes straight to binding a new phone, depending on a user switch. ViewModel results are
 * acted on only while the page is active, and the controls are disabled while it is hidden.
 */
package com.ixvador.module_setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.AntiShake
import app.ext.findController
import app.ext.jump
import com.blankj.utilcode.util.LogUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.PhoneChangeFragmentBinding
import com.ixvador.module_login.viewmodel.SmsCodeViewModel
import com.ixvador.utils.PhoneVerifyCallbackHandler
import com.ixvador.utils.PhoneVerifyRouter
import com.ixvador.utils.PhoneVerifyUiHelper

/**
 * 换绑手机号
 */
class ChangePhoneFragment : BaseFragment<PhoneChangeFragmentBinding, SmsCodeViewModel>() {
    companion object {
        /**
         * The BUNDLE_* keys are read in init; a missing key leaves an empty string in the matching
         * field.
         */
        const val PHONE_CHANGE = "phone_change"
        const val BUNDLE_PHONE = "bundle_phone"
        const val BUNDLE_TEL = "bundle_tel"
        const val BUNDLE_PHONE_FORMAT = "bundle_phone_format"
    }

    private var phone: String? = null
    private var phoneFormat: String? = null
    private var tel: String? = null
    /**
     * False shows phoneFormat and true shows phone; the eye icon flips this flag.
     */
    private var isShowPhone: Boolean = false

    private fun refreshVerifyButtons() {
        PhoneVerifyUiHelper.applyFromUserInfo(binding.tvOneKeyVerify, binding.tvChangeBind)
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): PhoneChangeFragmentBinding {
        return PhoneChangeFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * A null tel prints as an empty prefix, so tel "+86" gives "+86 " followed by the masked or
     * full number.
     */
    fun showPhone() {
        if (isShowPhone) {
            binding.tvPhone.text = "${tel ?: ""} $phone"
            binding.ivShowPhone.setImageResource(R.drawable.icon_hide_phone_change)
        } else {
            binding.tvPhone.text = "${tel ?: ""} $phoneFormat"
            binding.ivShowPhone.setImageResource(R.drawable.icon_show_phone_change)
        }
    }

    override fun addOnclickListener() {
        binding.ivShowPhone.setOnClickListener {
            // The flag flips before redrawing, so the icon set by showPhone matches the new state.
            isShowPhone = !isShowPhone
            showPhone()
        }
        binding.tvOneKeyVerify.setOnClickListener(this)
        binding.tvChangeBind.setOnClickListener(this)
    }

    override fun createObserver() {
        // The helper observes navigation events under these two event names for this fragment.
        PhoneVerifyCallbackHandler.observeNav(
            owner = this,
            eventBoundToBind = "verify_bound_to_bind",
            eventChangeSuccess = "change_phone_success"
        )

        mViewModel.apply {
            phoneCodeCheck.observe(this@ChangePhoneFragment) {
                // The guard drops emissions that arrive while this page is paused, hidden or
                // detached, so they cause no navigation from it.
                if (!isChangePhonePageActive()) return@observe
                it ?: return@observe
                val navController = findController(this@ChangePhoneFragment)
                val bundle = Bundle()
                bundle.putString("bundle_type", "check_verify_bound_phone")
                bundle.putParcelable("bundle_phone_code_check", it)
                navController.jump(R.id.action_changePhoneFragment_to_smsCodeFragment, bundle)
                // Setting null afterwards stops a re-observed result from jumping again; the null
                // check above ignores that reset emission.
                phoneCodeCheck.value = null
            }
            emailCode.observe(this@ChangePhoneFragment) {
                if (!isChangePhonePageActive()) return@observe

                when (it) {
                    "40003" -> {
                        // The phone sent falls back to this page's own phone when the ViewModel's
                        // data_phone is blank, and tel defaults to "+86".
                        PhoneVerifyRouter.handle40003(
                            context = requireContext(),
                            verifyType = mViewModel.verifyType,
                            scene = mViewModel.verifyScene,
                            checkType = "check_verify_bound_phone",
                            phone = mViewModel.data_phone.ifBlank { phone.orEmpty() },
                            tel = tel ?: "+86",
                            onNativePhoneCheck = {
                                val navController = findController(this@ChangePhoneFragment)
                                val bundle = Bundle()
                                bundle.putString("bundle_phone", mViewModel.data_phone)
                                bundle.putString("bundle_show_phone", mViewModel.data_phone_fonmat)
                                bundle.putString("bundle_tel", tel ?: "+86")
                                bundle.putString("bundle_type", "check_verify_bound_phone")
                                navController.jump(R.id.action_changePhoneFragment_to_phoneCheckFragment, bundle)
                            }
                        )
                    }
                }
            }
        }
        // Emissions without a phone are ignored, so the values taken from the arguments stay on
        // screen.
        UserManager.get().getUserInfo().observe(this) {
            it ?: return@observe
            if (it.phone.isNullOrEmpty()) return@observe
            LogUtils.e("observe phone : ${it.phone}, phone_format : ${it.phone_format}, tel : ${it.pcode}")
            this.phone = it.phone
            this.phoneFormat = it.phone_format
            this.tel = it.pcode
            showPhone()
            refreshVerifyButtons()
        }
    }

    override fun init() {
        setEndColor(R.color.white)
        binding.includeTitle.tvTitle.text = getString(R.string.fm_change_phone)
        arguments?.let {
            this.phone = it.getString(BUNDLE_PHONE) ?: ""
            this.phoneFormat = it.getString(BUNDLE_PHONE_FORMAT) ?: ""
            this.tel = it.getString(BUNDLE_TEL) ?: ""
        }
        showPhone()
        // This syncs the enabled state with the current hidden state, since onHiddenChanged runs
        // only when that state changes.
        updateInteractionEnabled(!isHidden)
        refreshVerifyButtons()
    }

    override fun lazyLoadData() {
    }

    override fun onClick(v: View) {
        if (!isChangePhonePageActive()) return
        // A true result from AntiShake is treated as a repeated tap on the same view and ignored.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {
            R.id.tv_one_key_verify -> startChangeBindFlow(true)
            R.id.tv_change_bind -> startChangeBindFlow(false)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the page disables its buttons and the eye icon; showing it enables them again.
        updateInteractionEnabled(!hidden)
    }

    override fun onNetworkStateChanged() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This reads the current user-info value at once, so the stored number replaces the
        // argument values as soon as the view exists.
        if (!UserManager.get().getUserInfo().value?.phone.isNullOrEmpty()) {
            phone = UserManager.get().getUserInfo().value?.phone
            phoneFormat = UserManager.get().getUserInfo().value?.phone_format
            tel = UserManager.get().getUserInfo().value?.pcode
            LogUtils.e("onViewCreated phone : $phone, phone_format : $phoneFormat, tel : $tel")
            showPhone()
            refreshVerifyButtons()
        }
    }

    private fun isChangePhonePageActive(): Boolean {
        // All four checks must pass; a fragment that is resumed but hidden, or added but not
        // visible, counts as inactive.
        return isAdded && isResumed && !isHidden && isVisible
    }

    private fun startChangeBindFlow(oneKeyVerify: Boolean) {
        // The comparison with true makes a missing user or missing switchs count as no check
        // needed, which leads straight to binding a new phone.
        val needVerifyOldPhone =
            UserManager.get().getUserInfo().value?.switchs?.needVerifyOldPhoneWhenChangeBind() == true
        if (needVerifyOldPhone) {
            // "2" marks the one-key route and "0" the SMS route; the result then arrives through
            // phoneCodeCheck or emailCode.
            val verifyType = if (oneKeyVerify) {
                "2"
            } else {
                "0"
            }
            mViewModel.getBeingPhoneSendCode(verifyType)
        } else {
            navigateToBindNewPhone()
        }
    }

    private fun navigateToBindNewPhone() {
        val navController = findController(this)
        val bundle = Bundle()
        bundle.putString("bundle_type", "check_change_bind")
        // The "check_change_bind" type tells the bind screen it was reached from a change, not
        // from a first binding.
        navController.jump(R.id.action_changePhoneFragment_to_bindPhoneFragment, bundle)
    }

    private fun updateInteractionEnabled(enabled: Boolean) {
        // The view can be absent when onHiddenChanged runs, and reading binding then would be
        // unsafe, so the method returns early.
        if (view == null) {
            return
        }
        binding.tvOneKeyVerify.isEnabled = enabled
        binding.tvOneKeyVerify.isClickable = enabled
        binding.tvChangeBind.isEnabled = enabled
        binding.tvChangeBind.isClickable = enabled
        binding.ivShowPhone.isClickable = enabled
    }
}
