/*
 * Account-and-password login page shown inside LoginFragment, which does the actual login and the
 * switch to one-click login. The login button starts disabled and is tied to the account and
 * password fields through bindEnabledState. The password is masked. A bus event clears both
 * fields. The parent shows or hides the one-click entry through setOneLoginVisible. This page also
 * calls setOneLoginVisible itself once its view is created, using the parent's availability.
 */
package com.ixvador.module_login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.LoginAccountFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.utils.AsteriskPasswordTransformationMethod
import app.click.AntiShake
import app.log.LogUtil
import app.ext.bindEnabledState
import app.ext.jump
import app.ext.nav
import app.ext.textString
import app.ext.visible
import app.ext.gone

/**
 * 账号登录
 */
class LoginAccountFragment : BaseFragment<LoginAccountFragmentBinding,GeneralViewModel>(),
    LoginFragment.OneLoginVisibilityHost {
    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = LoginAccountFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        setEndColor(R.color.white)
        // Disabled up front so the button stays off until bindEnabledState reacts to the two
        // fields.
        binding.tvLogin.isEnabled = false
        binding.tvLogin.bindEnabledState(binding.edAccount, binding.edPassWord)
        binding.edPassWord.transformationMethod = AsteriskPasswordTransformationMethod()//密码隐藏

    }

    override fun createObserver() {
        // Every emission on this channel empties both fields; the Boolean payload is ignored.
        LiveDataBus.getInstance().with("清除账号与密码", Boolean::class.java, false)
            .observe(this) {
                binding.edAccount.setText("")
                binding.edPassWord.setText("")
            }
    }

    override fun addOnclickListener() {
        // All three views route to onClick below, keyed by view id.
        binding.tvOneLogin.setOnClickListener(this)
        binding.mTvForgetpass.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
    }

    override fun lazyLoadData() {

    }

    override fun onNetworkStateChanged() {


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //若一键登录不可用则不显示
        val loginFragment = parentFragment as? LoginFragment
        if (loginFragment != null) {
            setOneLoginVisible(loginFragment.isOneLoginAvailable())
        }
    }

    override fun setOneLoginVisible(visible: Boolean) {
        // Calls from the parent that come before the binding exists are dropped; onViewCreated
        // re-reads the parent's availability to cover that case.
        if (!isBindingInitialized()) return
        if (visible) {
            binding.tvOneLogin.visible()
        } else {
            binding.tvOneLogin.gone()
        }
    }

    override fun onClick(v: View) {
        LogUtil.e(TAG,"111111111")
        // When AntiShake.check reports a repeat for this id, the click is ignored.
        if (AntiShake.check(v.id)) return
        when(v.id){
            R.id.tv_one_login->{
                if (parentFragment!=null && parentFragment is LoginFragment){
                    (parentFragment as LoginFragment).switchToOneLogin()
                }
            }
            R.id.mTvForgetpass->{
                nav().jump(R.id.action_loginFragment_to_forgetPwdFragment)
            }
            R.id.tvLogin->{
                LogUtil.e(TAG,"2222222222222222")
                // No validation happens here; the raw text of both fields goes to the parent,
                // which performs the login.
                if (parentFragment!=null && parentFragment is LoginFragment){
                    LogUtil.e(TAG,"33333333333333333")
                    (parentFragment as LoginFragment).accountLogin(binding.edAccount.textString(),binding.edPassWord.textString())
                }
            }
        }
    }
}
