/*
 * Verifies the device's own phone number with the OnePass SDK, then continues whichever flow the
 * caller chose (login, register, forgot password, bind, change bind, logout) through
 * SmsCodeViewModel. init copies the navigation arguments into fields and the view model and
 * initializes the SDK. A tap on tv_check asks the SDK for a token and sends it to
 * smsCheckPassResult. The checkResultCode observer then dispatches on checkType, and the other
 * observers navigate when their LiveData reports success. The button stays disabled and the
 * loading animation plays from the token request until a result arrives.
 */
package com.ixvador.module_login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.LogUtils
import com.ixvador.MyApplication
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.PhoneCheckFragmentBinding
import com.ixvador.module_login.viewmodel.SmsCodeViewModel
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.log.CrashReportManager
import com.geetest.onepassv2.OnePassHelper
import com.geetest.onepassv2.listener.OnePassListener
import app.click.AntiShake
import app.ext.hide
import app.ext.jump
import app.ext.nav
import app.ext.show
import org.json.JSONObject

/**
 *<pre>
 * @desc   本机号码校验
 *</pre>
 */
class PhoneCheckFragment : BaseFragment<PhoneCheckFragmentBinding, SmsCodeViewModel>() {

    /**
     * The CHECK_* values are the flow types that callers pass under BUNDLE_TYPE, and
     * createObserver switches on them. The BUNDLE_* strings are the argument keys read in init.
     */
    companion object {
        //本机号码校验登录
        const val CHECK_LOGIN = "check_login"

        //验证码校验后的操作
        const val CHECK_FORGET = "check_forget"
        const val CHECK_REGISTER = "check_register"
        const val CHECK_REGISTER_MAIN = "check_register_Main"
        const val CHECK_BIND = "check_bind"
        const val CHECK_CHANGE_BIND = "check_change_bind"
        const val CHECK_LOGOUT = "check_logout"

        const val BUNDLE_PHONE = "bundle_phone"
        const val BUNDLE_TEL = "bundle_tel"
        const val BUNDLE_TYPE = "bundle_type"
        const val BUNDLE_SMSDATA = "bundle_smsdata"

        //  本机号码校验场景
        const val BUNDLE_SCENE_ID = "bundle_scene_id"

        // 一键登录号码显示
        const val BUNDLE_SHOW_PHONE = "bundle_show_phone"

        //参数Key
        const val BUNDLE_CAPTCHA_SWITCH = "captcha_switch"

        const val EXTRA_ACCESS_ID = "extra_access_id"

        // callBack key
        const val REQUEST_KEY_PHONE_CHECK = "request_key_phone_check"
    }

    /**
     * Read from the arguments and passed to geeCheckPhone. It stays null if no arguments were
     * supplied, and then the check stops at the empty-number toast.
     */
    private var phone: String? = null
    private var showPhone: String? = null
    /**
     * Sent as scene_id with the token, and replaced by an empty string when null.
     */
    private var sceneId: String? = null
    private var accessId: String = ""

    override fun init() {
        setEndColor(R.color.white)
        val tvTitle = binding.includeTitle.tvTitle
        tvTitle.text = "安全验证"
        // When arguments are null, every field and view-model value keeps its previous value.
        arguments?.let { bundle ->
            phone = bundle.getString(BUNDLE_PHONE) ?: ""
            LogUtils.e("phone = $phone")
            showPhone = bundle.getString(BUNDLE_SHOW_PHONE) ?: ""
            LogUtils.e("show_phone = $showPhone")
            sceneId = bundle.getString(BUNDLE_SCENE_ID) ?: ""
            // BUNDLE_PHONE is read a second time for the view model, whose checkPhone is later put
            // into the navigation bundles and the full-phone text.
            mViewModel.checkPhone = bundle.getString(BUNDLE_PHONE) ?: ""
            mViewModel.checkTel = bundle.getString(BUNDLE_TEL) ?: ""
            mViewModel.checkType = bundle.getString(BUNDLE_TYPE) ?: ""
            // May be null if the caller passed no SMS data.
            mViewModel.smsCode.value = bundle.getParcelable(BUNDLE_SMSDATA)
        }
        binding.tvContentTitle.text = "本机手机号校验"
        binding.tvLabel.text = "验证本机手机号"
        binding.tvPhone.text = showPhone

        // The SDK is initialized here, before any tap can call getToken.
        OnePassHelper.with().init(MyApplication.getInstance(), "YOUR_ONEPASS_APP_ID", 10000)
    }

    override fun lazyLoadData() {}

    override fun addOnclickListener() {
        binding.tvCheck.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // A tap that AntiShake rejects as a repeat is dropped before any check starts.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.tv_check -> {//本机号码校验
                geeCheckPhone(phone)
            }
        }
    }

    /**
     * 极验 本机号码校验方法
     */
    private fun geeCheckPhone(phone: String?) {
        // Null or empty numbers stop here, so the SDK is never called with them.
        if (phone.isNullOrEmpty()) {
            TToast.show("手机号获取异常")
            return
        }

        val tvCheck = binding.tvCheck
        // Disabled so that only one token request runs at a time. It is enabled again in
        // onTokenFail or when checkResultCode emits.
        tvCheck.isEnabled = false
        OnePassHelper.with().getToken(phone, object : OnePassListener {
            override fun onTokenSuccess(jsonObject: JSONObject) {
                // The token response's process_id and accesscode are forwarded unchanged, together
                // with scene_id, an empty qrcode and the phone being checked.
                val process_id = jsonObject.optString("process_id")
                val openid = jsonObject.optString("accesscode")
                val map: MutableMap<String, String> = HashMap()
                map["process_id"] = process_id
                map["accesscode"] = openid
                map["scene_id"] = sceneId ?: ""
                map["qrcode"] = ""
                map["phone"] = phone
                // The animation starts only once a token exists. The checkResultCode observer
                // stops it.
                startAnim()
                mViewModel.smsCheckPassResult(map)
            }

            override fun onTokenFail(jsonObject: JSONObject) {
                // These default to empty strings so the finally block can always record something,
                // even if reading the JSON throws.
                var errorCode = ""
                var errorData: String? = ""
                var process_id: String? = ""
                try {
                    errorCode = jsonObject.optString("code")
                    // errorData becomes null when the response has no metadata object.
                    errorData = jsonObject.optJSONObject("metadata")?.optString("error_data")
                    process_id = jsonObject.optString("process_id")
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs whether parsing succeeded or not: it records the failure, reports it
                    // under the same code the toast shows, and informs the user.
                    UserManager.instance.recordOnePassFail(errorCode, errorData, process_id)
                    CrashReportManager.reportBusinessError(
                        "30055",
                        "本机号码认证失败: $jsonObject"
                    )
                    TToast.show("[30055] 验证超时，请稍后重试")
                }
                val tvCheck = binding.tvCheck
                tvCheck.isEnabled = true
                // A token failure always leaves this screen.
                findNavController().popBackStack()
            }
        })
    }

    override fun createObserver() {
        //本机号码 校验结果
        mViewModel.checkResultCode.observe(viewLifecycleOwner) {
            // Null emissions are ignored. Any non-null code re-enables the button, whatever the
            // outcome.
            it?.let {
                binding.tvCheck.isEnabled = true
                when (it) {
                    1 -> {
                        stopAnim()
                        // The sms_id and code from the check are kept on the view model and reused
                        // as bundle_msgid and bundle_ucode in later navigation.
                        mViewModel.sms_id = mViewModel.checkResultData?.sms_id ?: ""
                        mViewModel.uCode = mViewModel.checkResultData?.code ?: ""
                        // The change-bind flow skips the success toast and goes straight to its
                        // first bind step.
                        if (CHECK_CHANGE_BIND != mViewModel.checkType) {
                            TToast.show("验证成功， 请继续使用")
                        }
                        when (mViewModel.checkType) {
                            CHECK_FORGET -> mViewModel.smsForgetCheck()//忘记密码
                            // Register and login share the same call. Its result comes back
                            // through loginInfoData below.
                            CHECK_REGISTER, CHECK_LOGIN -> mViewModel.phoneLogin()
                            CHECK_BIND -> mViewModel.actionBindPhone()//绑定手机
                            CHECK_CHANGE_BIND -> mViewModel.actionBindPhone("1")//换绑手机，第一步
                            CHECK_REGISTER_MAIN -> mViewModel.checkEmailCode()
                            // The logout flow navigates directly and pops this fragment
                            // inclusively, so Back does not return to the check screen.
                            CHECK_LOGOUT -> nav().jump(
                                R.id.action_phoneCheckFragment_to_logoutMessageFragment,
                                Bundle().apply {
                                    putString("bundle_msgid", mViewModel.sms_id)
                                    putString("bundle_ucode", mViewModel.uCode)
                                },
                                navOptions = NavOptions.Builder()
                                    .setPopUpTo(R.id.phoneCheckFragment, true)
                                    .build()
                            )

                            "check_verify_bound_phone" -> mViewModel.beingPhoneCodeCheck() // 验证已绑定的手机号
                        }
                    }

                    -1, 1006 -> {
                        stopAnim()
                        TToast.show("验证超时")
                    }

                    else -> {
                        stopAnim()
                        TToast.show("本机号码验证失败")
                        findNavController().popBackStack()
                    }

                }
            }
        }

        //忘记密码中，动态码校验成功
        mViewModel.verifyBoundPhoneSuccess.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    nav().jump(
                        R.id.action_phoneCheckFragment_to_setPwdFragment,
                        Bundle().apply {
                            putString("bundle_msgid", mViewModel.sms_id)
                            putString("bundle_phone", mViewModel.checkPhone)
                            putString("bundle_pcode", mViewModel.checkTel)
                            putString("bundle_ucode", mViewModel.uCode)
                        },
                        navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.forgetPwdFragment, false)
                            .build()
                    )
                }
            }
        }

        //校验成功，跳转绑定手机页面
        mViewModel.forgetPwdCheckStatus.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    nav().jump(
                        R.id.action_phoneCheckFragment_to_bindPhoneFragment,
                        Bundle().apply {
                            putString("bundle_type", CHECK_CHANGE_BIND)
                        })
                    // Reset after navigating because LiveData redelivers its last value to a new
                    // observer. Without the reset, returning to this view would navigate again.
                    mViewModel.forgetPwdCheckStatus.value = false
                }
            }
        }

        //绑定手机校验成功
        mViewModel.phoneChangeStatusLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    LogUtils.e("换绑手机校验成功后，跳转换绑成功页面")
                    nav().jump(
                        R.id.action_phoneCheckFragment_to_changePhoneSuccessFragment,
                        Bundle().apply {
                            putString(
                                "bundle_username",
                                UserManager.instance.userInfo.value?.username ?: ""
                            )
                            // Joins the user's pcode and the checked number with a space, for
                            // example pcode "86" and checkPhone "1234567" give "86 1234567". A
                            // missing pcode leaves just " 1234567".
                            putString(
                                "bundle_full_phone",
                                (UserManager.instance.userInfo.value?.pcode ?: "") + " " + mViewModel.checkPhone
                            )
                        },
                        navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.changePhoneFragment, false)
                            .build()
                    )
                }
            }
        }
        //是否注册设置密码  登录返回数据
        mViewModel.loginInfoData.observe(viewLifecycleOwner) {
            it?.let {
                // Any other status is handled as a completed login in the else branch.
                if (it.status == "1013") { // 1013 去设置密码
                    nav().jump(
                        R.id.action_phoneCheckFragment_to_setAccPwdFragment,
                        Bundle().apply {
                            putString("bundle_handler_type", "phone_login_type")
                            putString("bundle_phone", mViewModel.checkPhone)
                            putString("bundle_tel", mViewModel.checkTel)
                            putString("bundle_msgid", mViewModel.sms_id ?: "")
                            putString("bundle_ucode", mViewModel.uCode ?: "")
                        },
                        navOptions = NavOptions.Builder()
                            .setPopUpTo(
                                if (CHECK_REGISTER == mViewModel.checkType) {
                                    R.id.registerPhoneFragment
                                } else {
                                    R.id.loginFragment
                                }, false
                            )
                            .build()
                    )
                } else {
                    // In the else branch every type logs in, but only the change-bind flow also
                    // moves on to the success screen.
                    OperateUtil.login(activity, it)
                    if (CHECK_CHANGE_BIND == mViewModel.checkType) {
                        nav().jump(
                            R.id.action_phoneCheckFragment_to_changePhoneSuccessFragment,
                            Bundle().apply {
                                putString(
                                    "bundle_username",
                                    UserManager.instance.userInfo.value?.username ?: ""
                                )
                                putString(
                                    "bundle_full_phone",
                                    "${UserManager.instance.userInfo.value?.pcode} ${UserManager.instance.userInfo.value?.phone}"
                                )
                            },
                            navOptions = NavOptions.Builder()
                                .setPopUpTo(R.id.changePhoneFragment, false)
                                .build()
                        )
                    }
                }
            }
        }
    }


    /**
     * Started only in onTokenSuccess. stopAnim is called on each result branch and again in
     * onDestroyView.
     */
    private fun startAnim() {
        binding.imgLoad.show()
        binding.imgLoad.playAnimation()
    }

    private fun stopAnim() {
        binding.imgLoad.hide()
        binding.imgLoad.cancelAnimation()
    }

    /**
     * Stops the animation and calls cancel on the OnePass helper whenever the view is torn down,
     * including mid-request.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopAnim()
        OnePassHelper.with().cancel()
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PhoneCheckFragmentBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return PhoneCheckFragmentBinding.inflate(inflater, container, false)
    }

    override fun onNetworkStateChanged() {
    }
}
