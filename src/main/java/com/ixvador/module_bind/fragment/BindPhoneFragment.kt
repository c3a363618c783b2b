/*
 * Runs the phone-binding screen in two modes: a first bind, or a phone change when a non-empty
 * "bundle_type" argument arrives. init picks the mode, asks the view model for area codes and ties
 * both buttons to the phone input. createObserver reacts to the view model's LiveData: it shows or
 * hides the area selector, moves to the SMS-code screen when a message id comes back, and sends
 * error "40003" to an extra verification step. Clicks copy the typed number into the view model
 * before asking for a code, and the area picker's result comes back through onActivityResult,
 * which rewrites the shared tel value.
 */
package com.ixvador.module_bind.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.AntiShake
import app.ext.gone
import app.ext.isEmpty
import app.ext.jump
import app.ext.navController
import app.ext.textString
import app.ext.visible
import app.ext.bindEnabledState
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.BindPhoneFragmentBinding
import com.ixvador.module_bind.viewmodel.BindPhoneViewModel
import com.ixvador.module_login.activity.PhoneCodeActivity
import com.ixvador.utils.PhoneVerifyCallbackHandler
import com.ixvador.utils.PhoneVerifyRouter
import com.ixvador.utils.PhoneVerifyUiHelper
import com.ixvador.utils.alert.TToast

/**
 *
 * @Description:     绑定手机
 */
class BindPhoneFragment : BaseFragment<BindPhoneFragmentBinding, BindPhoneViewModel>() {

    /**
     * Passed to PhoneCodeActivity and checked again in onActivityResult, so both places must use
     * the same value.
     */
    private val reqCode = 1004
    private var areaName: String = "中国"
    private var areaId: String = "1"
    /**
     * After init only two states occur: empty for a first bind, or "check_change_bind", because
     * init replaces any non-empty argument with that value.
     */
    private var checkType: String = "" //check_bind-验证是否换绑

    override fun createObserver() {
        PhoneVerifyCallbackHandler.observeNav(this, "change_phone_success")
        //发送验证码返回的数据
        mViewModel.smsCodeData.observe(viewLifecycleOwner) { bean ->
            bean?.msgid?.apply {
                // Only a non-blank msgid navigates; a null bean or a null or blank msgid leaves
                // the screen unchanged. An empty checkType is sent as "check_bind".
                if (!isBlank()) {
                    navController.jump(R.id.action_bindPhoneFragment_to_smsCodeFragment, Bundle().also {
                        it.putString("bundle_phone", mViewModel.inputMobile)
                        it.putString("bundle_tel", mViewModel.tel)
                        it.putString("bundle_type", if (checkType.isEmpty()) "check_bind" else checkType)
                        it.putParcelable("bundle_smsdata", bean)
                    })
                }
            }
        }
        //获取验证码返回的错误
        mViewModel.smsCode.observe(viewLifecycleOwner) {
            it?.apply {
                // Only the "40003" code is handled here; any other error string is ignored by this
                // observer.
                if ("40003" == it) {
                    val type = if (checkType.isEmpty()) "check_bind" else "check_change_bind"
                    // The phone passed on is data_phone, or inputMobile when data_phone is blank.
                    // The trailing lambda is what moves to the phone-check screen with the same
                    // type.
                    PhoneVerifyRouter.handle40003(
                        requireContext(),
                        mViewModel.verifyType,
                        mViewModel.verifyScene,
                        type,
                        if (mViewModel.data_phone.isBlank()) mViewModel.inputMobile else mViewModel.data_phone,
                        mViewModel.tel,
                    ) {
                        navController.jump(R.id.action_bindPhoneFragment_to_phoneCheckFragment, Bundle().apply {
                            putString("bundle_phone", mViewModel.data_phone)
                            putString("bundle_show_phone", mViewModel.data_phone_fonmat)
                            putString("bundle_tel", mViewModel.tel)
                            putString("bundle_type", type)
                        })
                    }
                }
            }
        }
        //区号
        mViewModel.areaCodeData.observe(viewLifecycleOwner) {
            // A missing or empty list hides the selector and clears tel, so no prefix is sent.
            // Otherwise every emission resets tel to "+86", even if a code was picked earlier.
            if (it?.list.isNullOrEmpty()) {
                mViewModel.tel = ""
                binding.mTvName01.gone()
                binding.ivArea.gone()
                binding.mTvName01.setText("")
            } else {
                mViewModel.tel = "+86"
                binding.mTvName01.visible()
                binding.ivArea.visible()
                binding.mTvName01.setText(mViewModel.tel)
            }
            refreshVerifyButtons()
        }
    }

    override fun addOnclickListener() {
        binding.tvOneKeyVerify.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.mTvName01.setOnClickListener(this)
        binding.ivArea.setOnClickListener(this)
    }

    override fun init() {
        setStatusAndNavigateBarColor(0, R.color.white)
        binding.includeTitle.tvTitle.setText(getString(R.string.fm_bind_phone))
        arguments?.apply {
            checkType = getString("bundle_type") ?: ""
            if (!checkType.isEmpty()) {
                checkType = "check_change_bind"
                binding.includeTitle.tvTitle.setText(getString(R.string.fm_change_phone))
                binding.llRoot.setBackgroundColor(Color.parseColor("#ffffff"))
                binding.tvPhoneHint.setText(getString(R.string.fm_enter_new_phone))
            }
        }
        mViewModel.getPhonePcode()
        // Both buttons start disabled before bindEnabledState links them to edPhone, and
        // refreshVerifyButtons is then applied on top.
        binding.tvOneKeyVerify.isEnabled = false
        binding.tvNext.isEnabled = false
        binding.tvOneKeyVerify.bindEnabledState(binding.edPhone)
        binding.tvNext.bindEnabledState(binding.edPhone)
        refreshVerifyButtons()
    }

    override fun onClick(v: View) {
        // When AntiShake.check returns true, this click is dropped before any branch runs.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            // Both buttons run the same empty-input check. The boolean passed to getBindPhoneCode
            // is false here and true for the one-key button.
            R.id.tv_next -> {
                mViewModel.inputMobile = binding.edPhone.textString()
                if (mViewModel.inputMobile.isEmpty()) {
                    TToast.show("请输入手机号")
                } else mViewModel.getBindPhoneCode(false)
            }
            R.id.tv_one_key_verify -> {
                mViewModel.inputMobile = binding.edPhone.textString()
                if (mViewModel.inputMobile.isEmpty()) {
                    TToast.show("请输入手机号")
                } else mViewModel.getBindPhoneCode(true)
            }
            R.id.iv_area, R.id.mTvName01 -> {
                // The picker opens only when the area list is non-empty, which is the same
                // condition under which the selector is shown.
                if (!mViewModel.areaCodeData.value?.list.isNullOrEmpty()) {
                    PhoneCodeActivity.startForFragment(this, mViewModel.tel, areaName, areaId, mViewModel.codeType, reqCode)
                }
            }
        }
    }

    override fun onNetworkStateChanged() {}

    /**
     * Called from init, after each area-code emission and after a picked code, so the buttons
     * follow every change to tel.
     */
    private fun refreshVerifyButtons() {
        PhoneVerifyUiHelper.applyFromUserInfo(binding.tvOneKeyVerify, binding.tvNext)
    }

    override fun lazyLoadData() {}

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BindPhoneFragmentBinding.inflate(inflater, container, false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no extras changes nothing; keys that are missing become empty strings
        // rather than keeping the earlier values.
        if (resultCode == Activity.RESULT_OK && requestCode == reqCode) {
            data?.extras?.let { bundle ->
                mViewModel.tel = bundle.getString("bundle_tel") ?: ""
                areaName = bundle.getString("bundle_areaName") ?: ""
                areaId = bundle.getString("bundle_id") ?: ""
                binding.mTvName01.setText(mViewModel.tel)
                refreshVerifyButtons()
            }
        }
    }
}
