/*
 * Start page of the login graph. It holds the phone-login, account-login and register pages in a
 * ViewPager and carries out the requests they hand up. submitPhone, submitMail and accountLogin
 * each first require the agreement box to be ticked, store what the next step needs and ask
 * LoginViewModel for a code or a login. Observers act on the results: a code opens smsCodeFragment
 * and status 40003 goes to PhoneVerifyRouter. Login data goes to OperateUtil.login, and several
 * accounts open a picker whose choice is logged in with the stored account and password.
 */
package com.ixvador.module_login.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.click.AntiShake
import app.ext.jump
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.geetest.onelogin.OneLoginHelper
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.LoginFragmentBinding
import com.ixvador.library_common.ext.bindFragment
import com.ixvador.module_login.activity.LoginAccountActivity
import com.ixvador.module_login.activity.SelectAccountLoginActivity
import com.ixvador.module_login.bean.LoginRegisterBean
import com.ixvador.module_login.viewmodel.LoginViewModel
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.network.Appconst.AppConst
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.PhoneVerifyRouter
import com.ixvador.utils.alert.TToast

/**
 * 登录注册页（nav_login 的起始页）：上方“登录 / 注册”两个标签，
 * 页面依次为手机号登录、账号密码登录、注册；下方为其他登录方式与用户协议。
 *
 * 子页把输入交给本页：发短信验证码后进入短信验证页（需要校验手机号时进入手机号校验页），
 * 账号密码与第三方登录成功后由 OperateUtil.login 保存登录并进入首页。
 * 运营商一键登录只在取号预检成功时提供，否则使用手机号登录。
 */
class LoginFragment : BaseFragment<LoginFragmentBinding, LoginViewModel>() {

    /** 子页按一键登录是否可用显示或隐藏入口 */
    interface OneLoginVisibilityHost {
        fun setOneLoginVisible(visible: Boolean)
    }

    /** 本次发送验证码的手机号：phone 完整号码，showPhone 展示用（可能带掩码） */
    class LoginInfo(var phone: String = "", var showPhone: String = "")

    companion object {
        /**
         * Indexes follow the order of pages, so showPage, isRegisterPage and registerPage rely on
         * that list keeping this order.
         */
        private const val PAGE_PHONE = 0
        private const val PAGE_ACCOUNT = 1
        private const val PAGE_REGISTER = 2

        /** 子页传来的类型：1 手机号注册，2 手机号登录，4 邮箱注册 */
        private const val TYPE_REGISTER_PHONE = "1"
    }

    /**
     * Filled by submitPhone and replaced by the server's full and masked numbers on 40003. It is
     * read when opening the SMS page or the phone check.
     */
    val loginInfo = LoginInfo()

    /** 本次发送验证码的区号 */
    var telOf: String = "+86"
        /**
         * Only submitPhone changes it, so it stays +86 until a phone code is first requested.
         */
        private set

    /**
     * submitPhone sets CHECK_REGISTER for type "1" and CHECK_LOGIN for any other type; the SMS
     * page and the phone check receive it.
     */
    private var checkType = PhoneCheckFragment.CHECK_LOGIN
    private var page = PAGE_PHONE
    private var mail = ""
    private var isAgree = false
    /**
     * Account and password from the last accountLogin, reused when the user picks one of several
     * accounts.
     */
    private var account = ""
    private var password = ""

    /** 多账号时选中的账号用输入的账号密码登录 */
    private val pickAccount = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The pick is logged in only with RESULT_OK and a ListDTO extra; a back press or a missing
        // extra does nothing.
        val chosen = it.data?.getSerializableExtra(LoginAccountActivity.accountBeanKey) as? LoginRegisterBean.ListDTO
        if (it.resultCode == Activity.RESULT_OK && chosen != null) mViewModel.multipleLogin(account, password, chosen.logintp, chosen.userid)
    }

    /**
     * Built once and kept, so registerPage and onOneLoginClick reach the same instances handed to
     * bindFragment.
     */
    private val pages: List<Fragment> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(LoginPhoneFragment(), LoginAccountFragment(), RegisterFragment())
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): LoginFragmentBinding =
        LoginFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        setEndColor(R.color.white)
        binding.mViewPager.bindFragment(childFragmentManager, lifecycle, pages)
        // No Google sign-in SDK is part of the app.
        binding.ivLoginGoogle.visibility = View.GONE
        // Hidden at start; checkAgree shows it when a request is refused.
        binding.tvAgreementHint.visibility = View.GONE
        setAgreementText()
        updateAgree()
        // Shows the stored page, which is the phone page unless showPage already ran on this
        // instance.
        showPage(page)
        // Loads the mail suffixes early, so registerSuffix can already hold them when the register
        // page switches to mail.
        mViewModel.getEmailRegisterSuffix()
    }

    override fun addOnclickListener() {
        binding.apply {
            llLogin.setOnClickListener(this@LoginFragment)
            llRegister.setOnClickListener(this@LoginFragment)
            ivLoginPhone.setOnClickListener(this@LoginFragment)
            ivLoginAccount.setOnClickListener(this@LoginFragment)
            ivLoginWechat.setOnClickListener(this@LoginFragment)
            ivLoginQq.setOnClickListener(this@LoginFragment)
            checkbox01.setOnClickListener(this@LoginFragment)
            llAgreement.setOnClickListener(this@LoginFragment)
        }
    }

    override fun onClick(v: View) {
        // A click that AntiShake reports for this view id is dropped.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.ll_login -> showPage(PAGE_PHONE)
            R.id.ll_register -> showPage(PAGE_REGISTER)
            // 注册页上两者切换手机号注册与邮箱注册
            R.id.iv_login_phone -> if (isRegisterPage()) registerPage().showMail(mViewModel.registerSuffix.value, false) else showPage(PAGE_PHONE)
            R.id.iv_login_account -> if (isRegisterPage()) registerPage().showMail(mViewModel.registerSuffix.value, true) else showPage(PAGE_ACCOUNT)
            // The handle is passed unchanged to thirdLogin together with the ids from that
            // platform.
            R.id.iv_login_wechat -> thirdLogin(Wechat.NAME, "wx", "微信未安装,请先安装微信")
            R.id.iv_login_qq -> thirdLogin(QQ.NAME, "qq", "QQ未安装,请先安装QQ")
            R.id.checkbox01, R.id.ll_agreement -> {
                isAgree = !isAgree
                updateAgree()
            }
        }
    }

    override fun createObserver() {
        mViewModel.smsCodeData.observe(viewLifecycleOwner) { data ->
            if (data == null || data.msgid.isNullOrBlank()) return@observe
            // Uses the phone, area code and check type stored by the submitPhone call behind this
            // request.
            NavHostFragment.findNavController(this).jump(R.id.smsCodeFragment, Bundle().apply {
                putString(SmsCodeFragment.BUNDLE_PHONE, loginInfo.phone)
                putString(SmsCodeFragment.BUNDLE_TEL, telOf)
                putString(SmsCodeFragment.BUNDLE_TYPE, checkType)
                putParcelable(SmsCodeFragment.BUNDLE_SMSDATA, data)
            })
            // Clearing after navigation stops the observer from reopening the SMS page with the
            // same code when the view is rebuilt on return.
            mViewModel.smsCodeData.value = null
        }
        // The number must be checked first: the mini program or the phone check page.
        mViewModel.smsCode.observe(viewLifecycleOwner) {
            if ("40003" != it) return@observe
            // Prefers the numbers from the reply and keeps the typed ones when those are blank.
            loginInfo.phone = mViewModel.data_phone.ifBlank { loginInfo.phone }
            loginInfo.showPhone = mViewModel.data_phone_fonmat.ifBlank { loginInfo.showPhone }
            PhoneVerifyRouter.handle40003(
                requireContext(),
                mViewModel.verifyType,
                mViewModel.verifyScene,
                checkType,
                loginInfo.phone,
                telOf,
                onNativePhoneCheck = PhoneCheckNavigation(this, checkType)
            )
        }
        // Mail codes always open the SMS page as CHECK_REGISTER_MAIN with the mail stored by
        // submitMail, and are cleared after use like SMS codes.
        mViewModel.mailCodeData.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            NavHostFragment.findNavController(this).jump(R.id.smsCodeFragment, Bundle().apply {
                putString(SmsCodeFragment.BUNDLE_MAIL, mail)
                putString(SmsCodeFragment.BUNDLE_TYPE, SmsCodeFragment.CHECK_REGISTER_MAIN)
                putParcelable(SmsCodeFragment.BUNDLE_SMSDATA, data)
            })
            mViewModel.mailCodeData.value = null
        }
        mViewModel.loginInfoData.observe(viewLifecycleOwner) {
            it ?: return@observe
            OperateUtil.login(activity, it)
        }
        mViewModel.multipleAccountList.observe(viewLifecycleOwner) { list ->
            pickAccount.launch(Intent(mContext, SelectAccountLoginActivity::class.java).putExtra(SelectAccountLoginActivity.accountListKey, ArrayList(list.map {
                LoginRegisterBean.ListDTO().apply { logo = it.logo; username = it.username; logintp = it.logintp; userid = it.user_id; last_login_time = it.last_login_time }
            })))
        }
    }

    // ---------------- 子页调用 ----------------

    fun isOneLoginAvailable(): Boolean = OneLoginHelper.with().isPreGetTokenResultValidate()

    fun isOneLoginVisible(): Boolean = isOneLoginAvailable()

    /** One-click login needs a carrier token fetched in advance; without it the phone page is used. */
    fun onOneLoginClick() {
        // With a carrier token ready it does nothing. Otherwise it shows a toast, hides the
        // one-click entry on every page implementing OneLoginVisibilityHost and shows the phone
        // page.
        if (isOneLoginAvailable()) return
        TToast.show("一键登录暂不可用，请使用手机号登录")
        pages.forEach { (it as? OneLoginVisibilityHost)?.setOneLoginVisible(false) }
        showPage(PAGE_PHONE)
    }

    /**
     * Same fallback as onOneLoginClick; oneClickRegister below is another alias.
     */
    fun switchToOneLogin() = onOneLoginClick()

    fun oneClickRegister() = onOneLoginClick()

    /** 手机号登录：发送验证码 */
    fun onPhoneNext(phone: String, tel: String, type: String) = submitPhone(phone, tel, type)

    /** 手机号登录或注册：发送验证码 */
    fun submitPhone(phone: String, tel: String, type: String) {
        // The agreement check runs first, so an unticked box is reported even for an empty number.
        if (!checkAgree()) return
        if (phone.isBlank()) {
            TToast.show("请输入手机号")
            return
        }
        loginInfo.phone = phone
        loginInfo.showPhone = phone
        telOf = tel
        // Example: type "1" gives CHECK_REGISTER, while the "2" sent by FastLoginActivity gives
        // CHECK_LOGIN.
        checkType = if (type == TYPE_REGISTER_PHONE) PhoneCheckFragment.CHECK_REGISTER else PhoneCheckFragment.CHECK_LOGIN
        mViewModel.getPhoneSms(tel, phone)
    }

    /** 邮箱注册：发送邮箱验证码 */
    fun submitMail(mail: String, type: String) {
        if (!checkAgree()) return
        if (mail.isBlank()) {
            TToast.show("请输入邮箱")
            return
        }
        // Kept so the mailCodeData observer can pass the mail to the SMS page.
        this.mail = mail
        mViewModel.sendEmailRegisterCode(mail)
    }

    fun accountLogin(account: String, password: String) {
        if (!checkAgree()) return
        this.account = account
        this.password = password
        mViewModel.accountLogin(account, password)
    }

    // ---------------- 本页 ----------------

    private fun showPage(page: Int) {
        this.page = page
        // Switches without animation. The underline views and tab texts only tell register from
        // not-register, so the phone and account pages both mark the login tab.
        binding.mViewPager.setCurrentItem(page, false)
        val register = page == PAGE_REGISTER
        binding.viewLogin.visibility = if (register) View.INVISIBLE else View.VISIBLE
        binding.viewRegistry.visibility = if (register) View.VISIBLE else View.INVISIBLE
        binding.tvLogin.isSelected = !register
        binding.tvRegister.isSelected = register
    }

    private fun isRegisterPage() = binding.mViewPager.currentItem == PAGE_REGISTER

    /**
     * The cast holds while pages keeps a RegisterFragment at index PAGE_REGISTER.
     */
    private fun registerPage() = pages[PAGE_REGISTER] as RegisterFragment

    private fun updateAgree() {
        binding.checkbox01.isSelected = isAgree
        // Only hides the hint; unticking the box leaves the hint as it is.
        if (isAgree) binding.tvAgreementHint.visibility = View.GONE
    }

    private fun checkAgree(): Boolean {
        if (isAgree) return true
        binding.tvAgreementHint.visibility = View.VISIBLE
        TToast.show("请先阅读并同意用户服务协议和隐私政策")
        return false
    }

    private fun setAgreementText() {
        val user = "《用户服务协议》"
        val privacy = "《隐私政策》"
        val text = "我已阅读并同意${user}和$privacy"
        val span = SpannableString(text)
        // Each span covers its bracketed title, brackets included, located by indexOf in the built
        // text.
        span.setSpan(agreementSpan(AppConst.BASE_URL_USER, "用户服务协议"), text.indexOf(user), text.indexOf(user) + user.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(agreementSpan(AppConst.BASE_URL_PRIVACY, "隐私政策"), text.indexOf(privacy), text.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAgreement.text = span
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun agreementSpan(url: String, title: String) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            LoadWebActivity.start(mContext, url, title)
        }
    }

    /** 第三方登录：取到用户资料后用 openid / unionid 登录 */
    private fun thirdLogin(platformName: String, handle: String, notInstalled: String) {
        if (!checkAgree()) return
        val platform = ShareSDK.getPlatform(platformName)
        // Drops any saved authorization so each tap authorizes again.
        platform.removeAccount(true)
        if (!platform.isClientValid) {
            // When the platform's client app is missing, the toast names it and no request starts.
            TToast.show(notInstalled)
            return
        }
        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(p: Platform?, action: Int, user: HashMap<String, Any>?) {
                // Posts to the UI thread before touching the view model. If the fragment is
                // detached, activity is null and the result is dropped.
                activity?.runOnUiThread {
                    // A missing nickname, openid or unionid is sent as an empty string.
                    mViewModel.thirdLogin(
                        user?.get("nickname")?.toString().orEmpty(),
                        user?.get("openid")?.toString().orEmpty(),
                        user?.get("unionid")?.toString().orEmpty(),
                        handle
                    )
                }
            }

            override fun onError(p: Platform?, action: Int, t: Throwable?) {
                activity?.runOnUiThread { TToast.show("授权失败") }
            }

            override fun onCancel(p: Platform?, action: Int) {}
        })
        platform.SSOSetting(false)
        // showUser(null) asks for the current user's profile, which is delivered to the listener
        // above.
        platform.showUser(null)
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
