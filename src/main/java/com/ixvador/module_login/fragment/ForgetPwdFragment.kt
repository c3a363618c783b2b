/*
 * Drives the forgot-password screen, where the user types a phone number, may pick an area code in
 * a separate picker activity, and taps one of two buttons that ask the view model for a code with
 * isSMS true or false. Replies arrive through smsLiveData and are routed by status to a tip
 * dialog, the SMS code screen, or the phone-check flow of PhoneVerifyRouter. Area codes and email
 * suffixes are loaded in init, and their observers show or hide the area selector and reapply
 * button state through refreshVerifyButtons. The picker's result is written into the view model's
 * tel, areaName and areaId, which later code requests read.
 */
package com.ixvador.module_login.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.AntiShake
import app.ext.ViewVisibility
import androidx.navigation.fragment.findNavController
import app.ext.isEmpty
import app.ext.isTextEmpty
import app.ext.jump
import app.ext.textOf
import app.util.TextViewUtil
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.ForgetPwdFragmentBinding
import com.ixvador.module_login.activity.PhoneCodeActivity
import com.ixvador.module_login.viewmodel.ForgetPwdViewModel
import com.ixvador.module_setting.dialog.PassWordTipDialog
import com.ixvador.utils.PhoneVerifyCallbackHandler
import com.ixvador.utils.PhoneVerifyRouter
import com.ixvador.utils.PhoneVerifyUiHelper
import com.ixvador.utils.alert.TToast

class ForgetPwdFragment : BaseFragment<ForgetPwdFragmentBinding, ForgetPwdViewModel>() {

    /**
     * Request code sent with the area picker and matched in onActivityResult, so results from
     * other activities are ignored.
     */
    private val reqCode = 1003

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?):
            ForgetPwdFragmentBinding {
        return ForgetPwdFragmentBinding.inflate(inflater, container, false)
    }

    override fun lazyLoadData() {}

    override fun addOnclickListener() {
        binding.tvOneKeyVerify.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvArea.setOnClickListener(this)
        binding.ivArea.setOnClickListener(this)
    }

    override fun createObserver() {
        PhoneVerifyCallbackHandler.observeNav(this, "set_pwd")
        // A null value is skipped, which is what the resets below leave behind after a reply has
        // been handled.
        mViewModel.smsLiveData.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                when (it.status) {
                    "90300" -> {
                        val msg = it.msg.toString()
                        // The tip dialog is shown only when the reply carries data; the message
                        // alone shows nothing.
                        it.data?.let { data ->
                            PassWordTipDialog(requireActivity()).showTip(
                                data,
                                msg
                            )
                        }
                    }

                    "1" -> {
                        TToast.show(it.msg)
                        it.data?.let {
                            // Navigation happens only when the reply's data has a non-empty msgid;
                            // the toast is still shown either way.
                            if (!isEmpty(it.msgid)) {
                                findNavController().jump(
                                    R.id.action_forgetPwdFragment_to_smsCodeFragment,
                                    Bundle().apply {
                                        putString("bundle_phone", binding.etPhone.textOf())
                                        putString("bundle_tel", mViewModel.tel)
                                        putString("bundle_type", "check_forget")
                                        putParcelable("bundle_smsdata", it)
                                    }
                                )
                            }
                        }
                        // Cleared because LiveData hands its last value to a new observer, so a
                        // recreated view would otherwise navigate to the SMS screen a second time.
                        mViewModel.smsLiveData.value = null
                    }

                    "40003" -> {
                        TToast.show(it.msg)
                        PhoneVerifyRouter.handle40003(
                            requireContext(),
                            it.data,
                            "check_forget",
                            mViewModel.phone.ifBlank { binding.etPhone.textOf() },
                            mViewModel.tel,
                        ) {
                            // The bundle for the phone-check screen reads the view model's phone
                            // directly, without the typed-number fallback used in the call above.
                            findNavController().jump(
                                R.id.action_forgetPwdFragment_to_phoneCheckFragment,
                                Bundle().apply {
                                    putString("bundle_phone", mViewModel.phone)
                                    putString("bundle_show_phone", mViewModel.showPhone)
                                    putString("bundle_tel", mViewModel.tel)
                                    putString("bundle_type", "check_forget")
                                }
                            )
                        }
                        // Cleared for the same reason as the success case, so the redirect is not
                        // replayed.
                        mViewModel.smsLiveData.value = null
                    }

                    else -> TToast.show(it.msg)
                }
            }
        }

        mViewModel.areaCodeLiveData.observe(viewLifecycleOwner) { codeBean ->
            if (!codeBean?.list.isNullOrEmpty()) {
                ViewVisibility.show(binding.tvArea)
                ViewVisibility.show(binding.ivArea)
            } else {
                ViewVisibility.hide(binding.tvArea)
                ViewVisibility.hide(binding.ivArea)
            }
            // Re-run on every area update so the buttons match the current suffix data.
            refreshVerifyButtons()
        }

        mViewModel.emailSuffixLiveData.observe(viewLifecycleOwner) {
            refreshVerifyButtons()
        }

    }

    override fun init() {
        setEndColor(com.ixvador.R.color.white)
        binding.includeTitle.tvTitle.text = getString(R.string.fm_SMS_retrieval)
        mViewModel.loadAreaCodes()
        mViewModel.loadEmailSuffixes()
        // Both buttons follow the phone field's text for their enabled state, through the shared
        // helper.
        TextViewUtil.bindEnabledState(binding.tvOneKeyVerify, binding.etPhone)
        TextViewUtil.bindEnabledState(binding.tvNext, binding.etPhone)
        // Run once here, before the suffix data may have loaded, so the buttons start with the
        // value present at that moment, which may be null.
        refreshVerifyButtons()
    }

    override fun onNetworkStateChanged() {}


    override fun onClick(v: View) {
        // Repeated taps on the same view id are dropped early.
        if (AntiShake.check(v.id)) return

        when (v.id) {
            R.id.tv_area, R.id.iv_area -> {
                // The picker opens only after a non-empty area list has loaded; otherwise the tap
                // does nothing.
                mViewModel.areaCodeLiveData.value?.let {
                    if (!it.list.isNullOrEmpty()) {
                        PhoneCodeActivity
                            .startForFragment(
                                this,
                                mViewModel.tel,
                                mViewModel.areaName,
                                mViewModel.areaId,
                                mViewModel.codeType,
                                reqCode
                            )
                    }
                }
            }

            R.id.tv_next -> {
                //下一步
                if (binding.etPhone.isTextEmpty()) {
                    TToast.show("请输入手机号")
                    return
                }
                // The number is sent with the area code currently stored in the view model, so a
                // picker choice affects later requests.
                mViewModel.requestCode(
                    mViewModel.tel,
                    binding.etPhone.textOf(),
                    isSMS = false
                )
            }

            R.id.tv_one_key_verify -> {
                if (binding.etPhone.isTextEmpty()) {
                    TToast.show("请输入手机号")
                    return
                }
                mViewModel.requestCode(
                    mViewModel.tel,
                    binding.etPhone.textOf(),
                    isSMS = true
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the OK result and the matching request code are required; a cancelled picker leaves
        // the earlier area values unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == this.reqCode) {
            if (data != null && data.extras != null) {
                // 处理返回数据
                mViewModel.tel = data.extras!!.getString("bundle_tel") ?: ""
                mViewModel.areaName = data.extras!!.getString("bundle_areaName") ?: ""
                mViewModel.areaId = data.extras!!.getString("bundle_id") ?: ""
                binding.tvArea.text = mViewModel.tel
                refreshVerifyButtons()
            }
        }

    }

    /**
     * Passes the suffix LiveData's current value, which may still be null, together with both
     * verify buttons.
     */
    private fun refreshVerifyButtons() {
        PhoneVerifyUiHelper.applyFromSuffix(
            binding.tvOneKeyVerify,
            binding.tvNext,
            mViewModel.emailSuffixLiveData.value
        )
    }

}
