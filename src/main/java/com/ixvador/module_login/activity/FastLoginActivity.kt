/*
 * Hosts the login navigation graph, handles back presses inside it and forwards requests from
 * older login pages to the graph's LoginFragment. Each forwarding method looks that fragment up
 * among the primary nav host's child fragments and calls it. When no LoginFragment is found, the
 * request is silently dropped.
 */
package com.ixvador.module_login.activity

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.LoginActivityBinding
import com.ixvador.module_login.fragment.LoginFragment

/**
 * 登录注册宿主：login_activity 中的导航图（nav_login）以 LoginFragment 为起始页，
 * 忘记密码、短信验证、手机号校验、设置密码等页都在这张图里。
 * 登录成功后由 OperateUtil.login 进入首页并关闭本页。
 */
class FastLoginActivity : BaseActivity<LoginActivityBinding, GeneralViewModel>() {

    override fun setViewBinding(): LoginActivityBinding = LoginActivityBinding.inflate(layoutInflater)

    override fun init() {
        // Tied to this activity's lifecycle and enabled from the start, so it takes over every
        // back press while the activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The graph's host is the default (primary) navigation fragment of login_activity.
                val host = supportFragmentManager.primaryNavigationFragment as? NavHostFragment
                val navController = host?.navController
                val current = navController?.currentDestination
                // Example: on the SMS code page, back returns one step. On loginFragment, or with
                // no host or destination, the activity finishes.
                if (navController != null && current != null && current.id != R.id.loginFragment) {
                    navController.navigateUp()
                } else {
                    finish()
                }
            }
        })
    }

    /** The graph's LoginFragment: it sends what the older login pages hand to this host through LoginViewModel. */
    private fun loginPage(): LoginFragment? =
        (supportFragmentManager.primaryNavigationFragment as? NavHostFragment)
            ?.childFragmentManager?.fragments?.firstOrNull { it is LoginFragment } as? LoginFragment

    /** 账号密码登录（AccountLoginFragment） */
    fun onAccountLoginRequested(account: String, password: String) {
        loginPage()?.accountLogin(account, password)
    }

    /** 一键登录：取号预检未成功时改用手机号登录 */
    fun requestOneLoginToken() {
        loginPage()?.onOneLoginClick()
    }

    /** 手机号登录（PhoneLoginFragment）：发送短信验证码，成功后进入短信验证页；tag 为页面的请求标记 */
    fun onPhoneLoginRequested(phone: String, areaCode: String, tag: String) {
        // The fixed type "2" is not the register type "1", so LoginFragment requests the code as a
        // login.
        loginPage()?.onPhoneNext(phone, areaCode, "2")
    }

    override fun createObserver() {}

    override fun addOnclickListener() {}

    override fun onClick(v: View?) {}

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
