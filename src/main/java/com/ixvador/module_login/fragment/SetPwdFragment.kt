/*
 * Lets the user type a password twice and submit it as a new or reset password, with behaviour
 * that depends on the hosting activity. init copies the navigation arguments into SetPwdViewModel
 * and sets the title and close button for each host. onClick checks that both entries match,
 * stores the password on the view model and calls the request for that host. createObserver
 * watches resultLiveData and, when it turns true, leaves the screen the way that host needs.
 */
package com.ixvador.module_login.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvador.R
import com.ixvador.activity.main.MainActivity
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.SetPwdFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_login.activity.FastLoginActivity
import com.ixvador.module_login.viewmodel.SetPwdViewModel
import com.ixvador.utils.alert.TToast
import app.click.AntiShake
import androidx.navigation.fragment.findNavController
import app.ext.gone
import app.ext.visible
import app.ext.bindEnabledState

/**
 * 设置/重置密码 Fragment
 */
class SetPwdFragment :
    BaseFragment<SetPwdFragmentBinding, SetPwdViewModel>() {
    /**
     * Argument keys read in init; a missing value is stored on the view model as an empty string.
     */
    companion object {
        const val BUNDLE_PHONE = "bundle_phone"
        const val BUNDLE_PCODE = "bundle_pcode"
        const val BUNDLE_UCODE = "bundle_ucode"
        const val BUNDLE_MSGID = "bundle_msgid"
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SetPwdFragmentBinding {
        return SetPwdFragmentBinding.inflate(inflater, container, false)

    }

    override fun init() {
        setEndColor(R.color.white)
        arguments?.let {
            mViewModel.msgid = it.getString(BUNDLE_MSGID) ?: ""
            mViewModel.phone = it.getString(BUNDLE_PHONE) ?: ""
            mViewModel.pcode = it.getString(BUNDLE_PCODE) ?: ""
            mViewModel.ucode = it.getString(BUNDLE_UCODE) ?: ""
        }
        // The host picks the title and the close button: MainActivity shows the set-password title
        // with a close button, and FastLoginActivity shows the reset-password title without one.
        when (requireActivity()) {
            is MainActivity -> {
                binding.includeTitle.tvTitle.text = getString(R.string.fm_setpwd_set_password)
                binding.includeTitle.ivClose.visible()
            }

            is FastLoginActivity -> {
                // An empty msgid shows a toast and navigates up, yet the title setup below still
                // runs.
                if (mViewModel.msgid.isEmpty()) {
                    TToast.show("网络异常，请重新获取验证码")
                    findNavController().navigateUp()
                }
                binding.includeTitle.tvTitle.text = getString(R.string.fm_setpwd_reset_password)
                binding.includeTitle.ivClose.gone()
            }

            else -> {
                // Any other host leaves at once and returns before the confirm button is bound.
                findNavController().navigateUp()
                return
            }
        }
        // 两次密码都填写后才可点击确定
        binding.tvConfirm.bindEnabledState(binding.etPwd, binding.etPwdAgain)
    }

    override fun createObserver() {
        // Only a true result acts; false or null leaves the user on this page.
        mViewModel.resultLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                when (requireActivity()) {
                    //返回登录
                    is FastLoginActivity -> findNavController().popBackStack(
                        R.id.loginFragment,
                        false
                    )

                    //返回上一页并关闭设置密码弹窗
                    is MainActivity -> {
                        findNavController().navigateUp()
                        // Posted after navigating up, for observers of the close_setpwd_dialog
                        // key.
                        LiveDataBus.getInstance().with("close_setpwd_dialog").value = true
                    }
                    else ->
                        findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Nothing is loaded lazily, and network changes are ignored on this page.
     */
    override fun lazyLoadData() {
    }

    override fun onNetworkStateChanged() {
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivClose.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Clicks for which AntiShake.check returns true are ignored.
        if (AntiShake.check(v.id))
            return
        // The close button returns to login in LoginActivity and to the previous page in MainActivity.
        when (v.id) {
            //点击返回
            R.id.iv_close -> {
                //按宿主页面返回
                when (requireActivity()) {
                    //返回登录
                    is FastLoginActivity -> findNavController().popBackStack(
                        R.id.loginFragment,
                        false
                    )

                    //返回上一页
                    is MainActivity -> findNavController().navigateUp()
                }
            }

            //点击确定
            R.id.tv_confirm -> {
                // Both texts are compared exactly, with no trimming, so "abc" and "abc " count as
                // different.
                val pwd = binding.etPwd.text.toString()
                val rpwd = binding.etPwdAgain.text.toString()
                if (pwd != rpwd) {
                    TToast.show("密码不一致，请重试")
                    return
                }
                // The password is stored before the request, and the host picks the request:
                // FastLoginActivity resets, and any other host sets.
                mViewModel.password = pwd
                when (requireActivity()) {
                    is FastLoginActivity -> mViewModel.resetPwdForLogin()
                    else -> mViewModel.setPwdForMain()
                }
            }
        }
    }
}
