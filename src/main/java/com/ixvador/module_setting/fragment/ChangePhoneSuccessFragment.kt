/*
 * Reads the account name and the new phone from the fragment arguments and fills the success
 * texts. The system back button, the title back arrow and the done button all lead to the same
 * exit, backToSetting.
 */
package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.ext.nav
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.PhoneChangeSuccessFragmentBinding

/**
 * 换绑手机号成功：显示账号与新手机号，完成后回到设置首页
 */
class ChangePhoneSuccessFragment : BaseFragment<PhoneChangeSuccessFragmentBinding, GeneralViewModel>() {

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): PhoneChangeSuccessFragmentBinding =
        PhoneChangeSuccessFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        setEndColor(R.color.white)
        binding.includeTitle.tvTitle.text = getString(R.string.fm_change_phone)
        // Missing arguments become empty strings; an empty username leaves the account line blank
        // instead of showing a bare "账号：".
        val username = arguments?.getString("bundle_username") ?: ""
        val fullPhone = arguments?.getString("bundle_full_phone") ?: ""
        binding.tvPhone.text = fullPhone
        binding.tvHint1.text = "手机号换绑成功"
        binding.tvHint2.text = if (username.isEmpty()) "" else "账号：$username"
        binding.tvHint3.text = "新手机号可用于登录与验证"
        binding.tvHint4.text = "原手机号已解除绑定"
        binding.tvChangeBind.text = "完成"
        // The callback is bound to this fragment's lifecycle, so it stops intercepting back
        // presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = backToSetting()
        })
        // 刷新用户信息，设置页显示新手机号
        UserManager.getInstance().getUserinfo()
    }

    private fun backToSetting() {
        // popBackStack with false keeps settingFragment on top and returns false when it is not on
        // the stack; only then is the activity finished.
        if (!nav().popBackStack(R.id.settingFragment, false)) requireActivity().finish()
    }

    override fun createObserver() {}

    override fun addOnclickListener() {
        binding.tvChangeBind.setOnClickListener(this)
        binding.includeTitle.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        backToSetting()
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
