/*
 * Verifies that the device's own SIM number matches the phone passed in by the caller, then
 * reports the outcome through a callback. start() packs the numbers into extras, init() copies
 * them into fields and the view model and registers OnePassHelper. A tap on tvCheck requests a
 * OnePass token. A token goes to the view model, whose checkResultCode observer decides whether to
 * continue, stay or close. Every close passes through the overridden finish(), which hands the
 * view model's result, sms_id and uCode to the registered ResultCallback.
 */
package com.ixvador.module_main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.click.AntiShake
import app.ext.hide
import app.ext.show
import com.ixvador.MyApplication
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.PhoneCheckActivityBinding
import com.ixvador.library_base.ext.PhoneCodeCheck
import com.ixvador.module_login.viewmodel.SmsCodeViewModel
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.log.CrashReportManager
import com.geetest.onepassv2.OnePassHelper
import com.geetest.onepassv2.listener.OnePassListener
import org.json.JSONObject

//验证本机手机号
class PhoneCheckActivity : BaseActivity<PhoneCheckActivityBinding, SmsCodeViewModel>(){
    companion object {
        const val CHECK_BONUS_POINT = "check_bonus_point"
        const val BUNDLE_TYPE = "bundle_type"
        const val BUNDLE_TEL = "p_code"
        const val BUNDLE_PHONE = "phone"
        const val BUNDLE_SHOW_PHONE = "show_phone"

        @JvmStatic
        fun start(context: Context,bonusPoint:String?,pcode:String?,phone:String?,show_phone:String?,codeCheck: PhoneCodeCheck? = null) {
            val intent = Intent(context, PhoneCheckActivity::class.java)
            intent.putExtra(BUNDLE_TYPE,bonusPoint)
            intent.putExtra(BUNDLE_TEL,pcode)
            intent.putExtra(BUNDLE_PHONE,phone)
            intent.putExtra(BUNDLE_SHOW_PHONE,show_phone)
            context.startActivity(intent)
            JumpUtil.jumpAnim(context as Activity)
        }
    }
    private var phone:String?=null//真实手机号
    private var showPhone:String?=null//加星手机号
    private var accessId:String=""//本机手机号校验凭证 Id
    private var sceneId:String?=null//本机手机号校验场景标识Id
    private var callback: ResultCallback? = null



    //极验-本机号校验
    private fun geeCheckPhone(phoneString:String?){
        // init() turns a missing phone extra into "", so a launch without BUNDLE_PHONE stops here
        // with a toast and never reaches OnePass.
        if (phoneString==null||phoneString.isEmpty()){
            TToast.show("手机号获取异常")
            return
        }
        // The button stays disabled while a request is in flight. It is re-enabled only by
        // onTokenFail or by the next checkResultCode emission.
        binding.tvCheck.isEnabled=false;
        OnePassHelper.with().getToken(phoneString, object : OnePassListener {
            override fun onTokenSuccess(json: JSONObject) {
                // optString yields an empty string rather than throwing when a key is absent, so
                // missing fields are sent to the server as empty values.
                val processId = json.optString("process_id")
                val accessCode = json.optString("accesscode")

                val params: MutableMap<String, String> = HashMap()
                val qrcode = ""
                params["process_id"] = processId
                params["accesscode"] = accessCode
                params["qrcode"] = qrcode
                params["phone"] = phoneString
                startAnim()
                // The outcome arrives asynchronously through checkResultCode, observed in
                // createObserver().
                mViewModel.smsCheckPassResult(params)
            }

            override fun onTokenFail(json: JSONObject) {
                var code = ""
                var error_data: String? = ""
                var process_id = ""
                try {
                    code = json.optString ("code")
                    val metadata = json.optJSONObject("metadata")
                    error_data=metadata?.optString("error_data")
                    process_id=json.optString ("process_id")
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    UserManager.getInstance().reportOnePassError(code,error_data,process_id)
                    CrashReportManager.reportBusinessError("30055", "本机号码认证失败: $json")
                    TToast.show("[30055] 验证超时，请稍后重试")
                }
                binding.tvCheck.isEnabled=true;
                // Closing here runs the overridden finish(), so the callback receives the view
                // model's current result.
                finish()
            }

        })


    }





    /**
     * 设置回调函数
     */
    fun setCallback(callback: ResultCallback) {
        this.callback = callback

    }
    override fun setViewBinding(): PhoneCheckActivityBinding {
        return PhoneCheckActivityBinding.inflate(layoutInflater)
    }
    override fun lazyLoadData() {

    }
    override fun init() {
        binding.includeTitle.tvTitle.text="安全验证"
        intent?.let {
            // Null extras become empty strings, so later code sees "" instead of null.
            phone=it.getStringExtra(BUNDLE_PHONE)?:""
            showPhone=it.getStringExtra(BUNDLE_SHOW_PHONE)?:""
            mViewModel.checkPhone = it.getStringExtra(BUNDLE_PHONE)?:""
            mViewModel.checkTel = it.getStringExtra(BUNDLE_TEL)?:""
            mViewModel.checkType = it.getStringExtra(BUNDLE_TYPE)?:""
        }
        binding.tvContentTitle.text="本机手机号校验"
        binding.tvLabel.text="验证本机手机号"
        binding.tvPhone.text=showPhone
        // This registration must happen before a tap can reach getToken in geeCheckPhone().
        OnePassHelper.with().init(MyApplication.getInstance(), "YOUR_ONEPASS_APP_ID", 10000)//注册-本机号校验
    }

    private fun startAnim(){
        binding.imgLoad.show()
        binding.imgLoad.playAnimation()
    }
    private fun stopAnim(){
        binding.imgLoad.hide()
        binding.imgLoad.cancelAnimation()
    }
    override fun createObserver() {
        // Null emissions are ignored, and any non-null code re-enables the button.
        mViewModel.checkResultCode.observe(this){
            it?.let { code->
                binding.tvCheck.isEnabled=true;
                when(code){
                    // Success does not close the screen. It copies sms_id and code from
                    // checkResultData, defaulting to "", then continues with
                    // beingPhoneCodeCheck().
                    1->{
                        stopAnim()
                        mViewModel.sms_id = mViewModel.checkResultData?.getSms_id()?:""
                        mViewModel.uCode = mViewModel.checkResultData?.getCode()?:""
                        mViewModel.beingPhoneCodeCheck()
                    }
                    -1,1006->{
                        mViewModel.phoneCodeCheckSuccess = false
                        stopAnim()
                        TToast.show("验证超时")
                    }
                    else->{
                        stopAnim()
                        mViewModel.phoneCodeCheckSuccess = false
                        TToast.show("本机号码验证失败")
                        finish()
                    }
                }

            }
        }
    }
    override fun onNetworkStateChanged() {


    }
    override fun addOnclickListener() {
        binding.tvCheck.setOnClickListener(this)
    }
    override fun onClick(v: View) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(v.id)) {
            return
        }
        when(v.id){
            R.id.tv_check->{
                geeCheckPhone(phone)
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference here means a finish() arriving after destruction no longer
        // reaches the caller.
        callback=null
    }
    //回调接口
    interface ResultCallback {
        fun onResult(result: Boolean, smsId: String = "", code: String = "")
    }
    override fun finish () {
        // The callback is invoked before super.finish(), and null sms_id or uCode values are sent
        // as "".
        callback?.onResult(mViewModel.phoneCodeCheckSuccess,mViewModel.sms_id?:"",mViewModel.uCode?:"")
        super.finish()
    }

}
