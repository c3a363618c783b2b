/*
 * Shows the account and phone handed in through the arguments and lets the user ask for a
 * verification code, either one-key (`sendLogoutCode(true)`) or by SMS (`sendLogoutCode(false)`).
 * The view model answers through two LiveData fields. `smsCodeData` leads to the SMS code screen
 * with the phone details bundled. An error code of "40003" is passed to `PhoneVerifyRouter`, whose
 * callback opens the phone check screen. Once both tip labels are measured, they are also given
 * one shared width.
 */
package com.ixvador.module_setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.navigation.fragment.findNavController
import app.click.AntiShake
import app.ext.jump
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.LogoutCheckFragmentBinding
import com.ixvador.module_setting.viewmodel.LogoutCheckViewModel
import com.ixvador.utils.PhoneVerifyCallbackHandler
import com.ixvador.utils.PhoneVerifyRouter
import com.ixvador.utils.PhoneVerifyUiHelper

class LogoutCheckFragment : BaseFragment<LogoutCheckFragmentBinding, LogoutCheckViewModel>(),
    View.OnClickListener {
    /**
     * Label widths in pixels; 0 means not measured yet, and `synchronous` waits until both are
     * non-zero.
     */
    private var phoneTipWidth = 0
    private var accountTipWidth = 0
    private var account: String? = null
    /**
     * Both are "" once arguments exist, but stay null when the fragment has no arguments.
     */
    private var phone: String? = null

    override fun addOnclickListener() {
        binding.tvOneKeyVerify.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
    }

    override fun createObserver() {
        PhoneVerifyCallbackHandler.observeNav(this, "logout_message")
        mViewModel.smsCodeData.observe(viewLifecycleOwner) { smsCodeBean ->
            if (smsCodeBean == null) return@observe
            // An empty or missing msgid is ignored, and so is the null written back below, so
            // clearing the value does not trigger a second jump.
            val msgid = smsCodeBean.msgid
            if (msgid == null || msgid.isEmpty()) return@observe
            // Prefer the phone from the response, fall back to the one passed in the arguments
            val bundlePhone =
                smsCodeBean.phone?.takeIf { !it.isNullOrBlank() } ?: phone?.takeIf { !it.isBlank() }
            // The argument phone is copied into the response object only when the response's own
            // phone is blank. For example, response phone null and argument phone "A" gives
            // bundlePhone "A", `bean.phone` "A" and `tel` "A".
            val bean =
                if (!bundlePhone.isNullOrBlank() && smsCodeBean.phone.isNullOrBlank())
                    smsCodeBean.apply { phone = bundlePhone }
                else smsCodeBean
            if (!bundlePhone.isNullOrBlank()) {
                // `tel` is only overwritten with a non-blank value, so a blank result keeps the
                // one set in init.
                mViewModel.tel = bundlePhone
            }
            val bundle = Bundle()
            // This key carries the formatted phone from the view model, read in init from
            // `BUNDLE_CALL_PHONE`, not the `phone` field.
            bundle.putString(
                BUNDLE_PHONE,
                mViewModel.data_phone_fonmat ?: ""
            )
            bundle.putString(BUNDLE_TEL, mViewModel.call_phone ?: "+86")
            bundle.putString("bundle_type", "check_logout")
            bundle.putParcelable("bundle_smsdata", bean)
            jump(findNavController(), R.id.action_logoutCheckFragment_to_smsCodeFragment, bundle)
            // Clearing stops the last value being delivered again, and jumping again, when the
            // view is recreated and observes anew.
            mViewModel.smsCodeData.value = null
        }
        // Only "40003" is handled and cleared here; other codes stay in the LiveData untouched.
        mViewModel.msgErrorCode.observe(viewLifecycleOwner) { errorCode ->
            if (errorCode == "40003") {
                PhoneVerifyRouter.handle40003(
                    requireContext(),
                    verifyType = mViewModel.verifyType,
                    scene = mViewModel.verifyScene,
                    checkType = "check_logout",
                    phone = mViewModel.data_phone_fonmat,
                    tel = mViewModel.call_phone,
                ) {
                    val bundle = Bundle()
                    // Unlike the SMS path, no defaults are applied, so any of these values may be
                    // null.
                    bundle.putString(BUNDLE_PHONE, mViewModel.data_phone_fonmat)
                    bundle.putString("bundle_show_phone", mViewModel.tel)
                    bundle.putString(BUNDLE_TEL, mViewModel.call_phone)
                    bundle.putString("bundle_type", "check_logout")
                    jump(findNavController(), R.id.action_logoutCheckFragment_to_phoneCheckFragment, bundle)
                }
                mViewModel.msgErrorCode.value = null
            }
        }
    }

    override fun onNetworkStateChanged() {

    }

    override fun init() {
        binding.includeTitle.tvTitle.text = getString(R.string.fm_logout_apply)
        setEndColor(R.color.white)
        // Missing keys become "", and the view model's `tel` mirrors `phone`.
        arguments?.let { bundle ->
            account = bundle.getString(BUNDLE_ACCOUNT) ?: ""
            phone = bundle.getString(BUNDLE_PHONE) ?: ""
            mViewModel.data_phone_fonmat = bundle.getString(BUNDLE_CALL_PHONE) ?: ""
            mViewModel.tel = phone ?: ""

            // Country code priority: the `BUNDLE_TEL` argument, then the signed-in user's `pcode`,
            // then "+86".
            val pcode = bundle.getString(BUNDLE_TEL)
                ?: (UserManager.get().getUserInfo().value?.pcode ?: "+86")
            mViewModel.call_phone = pcode
        }
        binding.tvAccount.text = account
        binding.tvPhoneNumber.text = phone
        refreshVerifyButtons()

        // Each listener removes itself once its label has a width, or once this page's view is
        // gone, so it does not stay on the tree's observer.
        fun onFirstWidth(tip: View, keepWidth: () -> Unit) {
            tip.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // While the view exists and the label has no width yet, the listener stays
                    // registered and waits for a later layout.
                    if (isBindingInitialized() && tip.width == 0) return
                    tip.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // If the view was destroyed, the listener is removed without touching the
                    // binding.
                    if (!isBindingInitialized()) return
                    keepWidth()
                    synchronous()
                }
            })
        }
        onFirstWidth(binding.tvPhoneNumberTip) { phoneTipWidth = binding.tvPhoneNumberTip.width }
        onFirstWidth(binding.tvAccountTip) { accountTipWidth = binding.tvAccountTip.width }
    }

    override fun lazyLoadData() {
    }

    override fun onClick(v: View) {
        // Clicks that `AntiShake.check` flags for this view id are dropped.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.tv_next -> mViewModel.sendLogoutCode(false)
            R.id.tv_one_key_verify -> mViewModel.sendLogoutCode(true)
        }
    }

    /**
     * Called once from init; it styles both verify buttons from the user info, with black as the
     * primary colour.
     */
    private fun refreshVerifyButtons() {
        PhoneVerifyUiHelper.applyFromUserInfo(
            binding.tvOneKeyVerify,
            binding.tvNext,
            PhoneVerifyUiHelper.PrimaryColor.BLACK,
        )
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): LogoutCheckFragmentBinding {
        // `false` leaves attaching the root to the fragment machinery.
        return LogoutCheckFragmentBinding.inflate(inflater, container, false)
    }

    // Gives both tip labels the width of the wider one once both are measured
    private fun synchronous() {
        // With account 120 and phone 90, the first call (one width still 0) does nothing, and the
        // second sets both labels to 120. With 100 and 100, no width is set.
        if (accountTipWidth != 0 && phoneTipWidth != 0) {
            val max = accountTipWidth.coerceAtLeast(phoneTipWidth)
            // Set once: setting a width lays the page out again, which calls this again
            if (accountTipWidth == max && phoneTipWidth == max) return
            binding.tvPhoneNumberTip.width = max
            binding.tvAccountTip.width = max
        }
    }

    /**
     * Argument keys; `BUNDLE_PHONE` is read as the displayed phone but written outward with the
     * formatted phone.
     */
    companion object {
        const val BUNDLE_ACCOUNT: String = "bundle_account"
        const val BUNDLE_PHONE: String = "bundle_phone"
        const val BUNDLE_TEL: String = "bundle_tel"
        const val BUNDLE_CALL_PHONE: String = "bundle_call_phone"
    }
}
