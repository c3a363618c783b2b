/*
 * Lets a new user pick an account name and password after code verification, then logs in with the
 * reply. init copies the phone or mail, area code, msgid and ucode from the arguments into
 * SetPwdViewModel. The confirm button validates the input and calls setAccountPwd, whose
 * successful reply reaches OperateUtil.login through loginInfoData.
 */
package com.ixvador.module_login.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.AntiShake
import app.ext.gone
import app.ext.nav
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.SetAccPwdFragmentBinding
import com.ixvador.module_login.viewmodel.SetPwdViewModel
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast

/**
 * 手机号登录的新用户（服务端返回 1013 时进入）或邮箱注册的新用户设置账号与密码，设置成功即完成登录
 */
class SetAccPwdFragment : BaseFragment<SetAccPwdFragmentBinding, SetPwdViewModel>() {

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): SetAccPwdFragmentBinding =
        SetAccPwdFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        setEndColor(R.color.white)
        binding.includeTitle.tvTitle.text = "设置账号密码"
        binding.groupZone.gone()
        arguments?.let {
            // Mail registration passes a mail instead of a phone, and the mail then fills the
            // phone field; any missing value becomes an empty string.
            mViewModel.phone = it.getString("bundle_phone") ?: it.getString(SmsCodeFragment.BUNDLE_MAIL) ?: ""
            mViewModel.pcode = it.getString("bundle_tel") ?: ""
            mViewModel.msgid = it.getString("bundle_msgid") ?: ""
            mViewModel.ucode = it.getString("bundle_ucode") ?: ""
        }
        binding.tvContent.text = "为 ${mViewModel.pcode} ${mViewModel.phone} 设置登录账号和密码"
    }

    override fun createObserver() {
        mViewModel.loginInfoData.observe(viewLifecycleOwner) {
            it ?: return@observe
            OperateUtil.login(activity, it)
        }
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back -> nav().navigateUp()
            R.id.tv_confirm -> {
                val account = binding.etAcc.text.toString().trim()
                // Not trimmed, so spaces count toward the length and must match the repeat.
                val pwd = binding.etPwd.text.toString()
                when {
                    account.isEmpty() -> TToast.show("请输入账号")
                    // Checks run in order and only the first failure is shown. Example: 5 or 21
                    // characters are rejected, while 6 to 20 pass.
                    pwd.length < 6 || pwd.length > 20 -> TToast.show("密码长度请在6-20之间")
                    pwd != binding.etPwdAgain.text.toString() -> TToast.show("密码不一致，请重试")
                    else -> {
                        // Passed through the view model field because setAccountPwd takes only the
                        // account name.
                        mViewModel.password = pwd
                        mViewModel.setAccountPwd(account)
                    }
                }
            }
        }
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
