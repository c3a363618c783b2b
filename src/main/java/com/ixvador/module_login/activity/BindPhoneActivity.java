/*
 * Binds a phone number to the account in one of three modes chosen by the launch flag: "1"
 * completes the profile during registration, "2" adds a phone after a third-party login, and any
 * other value binds from the account screens. A send tap runs a behaviour check and then requests
 * an SMS code; a confirm tap submits phone, code and msgId. Requests go to either loginModel or
 * the PersonModel mModel with a string tag. Each model reports back through onMessageResponse with
 * that tag, which routes the result to the next screen, a dialog or a retry.
 */
package com.ixvador.module_login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IAliCheckResultCallback;
import com.ixvador.databinding.ActivityBindPhoneBinding;
import com.ixvador.module_login.LoginModel;
import com.ixvador.module_setting.activity.DeviceManagerActivity;
import com.ixvador.module_vip.activity.VipOverdueActivity;
import com.ixvador.network.model.PersonModel;
import com.ixvador.widget.CountDownTime;
import com.ixvador.widget.dialog.IOSDialog;

import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.FileIconUtils;
import app.util.FontUtils;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

/**
 * @function 绑定手机
 */
public class BindPhoneActivity extends BaseMvcActivity<ActivityBindPhoneBinding, PersonModel> {
    /**
     * Read once from the launch extras in init; flag picks the mode everywhere, flid and handle go
     * only to fastLogin, and provider decides where a successful third-party login lands.
     */
    private String flag, flid, handle, provider;
    private static final String EXTRA_FLAG = "bundle_flag";
    private static final String EXTRA_FLID = "bundle_flid";
    private static final String EXTRA_HANDLE = "bundle_handle";
    private static final String EXTRA_PROVIDER = "bundle_provider";
    /**
     * These tags are passed to the model calls and come back unchanged in onMessageResponse, so
     * each value must stay distinct.
     */
    public static final String PERFECT_INFO_TYPE = "Perfect_information";
    public static final String BINDPHONE_CODE_TYPE = "bindphone_code";
    public static final String BIND_CODE_TYPE = "bind_code";
    public static final String LOGIN_CODE_TYPE = "login_code";
    public static final String BIND_PHONE_TYPE = "bind_phone";
    public static final String PHONE_TYPE = "phone";
    public static final String FAST_LOGIN_ERROR_TYPE = "fastLoginError";
    private CountDownTime countDownTime;
    /**
     * Defaults used until the area picker returns a choice through onActivityResult.
     */
    public String areaCode = "+86";
    public String areaName = "中国";
    private String areaId = "1";
    /**
     * msgId stays null until a code-request response arrives, and confirm refuses to submit while
     * it is empty.
     */
    private String phone, msgId, code;
    public String extra;
    private IOSDialog dialog;
    private LoginModel loginModel;

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this);
        binding.tvArea.setOnClickListener(this);
        binding.tvCodeSend.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void init() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            flag = extras.getString(EXTRA_FLAG);
            flid = extras.getString(EXTRA_FLID);
            handle = extras.getString(EXTRA_HANDLE);
            provider = extras.getString(EXTRA_PROVIDER);
        }
        // loginModel reports through this activity's onMessageResponse, alongside mModel, and it
        // follows the activity lifecycle.
        loginModel = new LoginModel(this);
        loginModel.addResponseListener(this);
        getLifecycle().addObserver(loginModel);
        if ("1".equals(flag)) {
            binding.includeTitle.tvTitle.setText("补充手机号");
            binding.includeTitle.ivBack.setVisibility(View.INVISIBLE);
            binding.tvConfirm.setText("确定");
            // In registration mode the fast-login screen is told to close as soon as this screen
            // starts; mode "2" sends the same signal only on back or on success.
            LiveDataBus.getInstance().with("finish_fastlogin").setValue("");
        } else if ("2".equals(flag)) {
            binding.includeTitle.tvTitle.setText("绑定手机号");
            binding.includeTitle.ivBack.setVisibility(View.INVISIBLE);
            binding.tvConfirm.setText("下一步");
        } else {
            binding.includeTitle.tvTitle.setText("绑定手机号");
            binding.includeTitle.ivBack.setVisibility(View.VISIBLE);
            binding.tvConfirm.setText("确定");
        }
        countDownTime = new CountDownTime(binding.tvCodeSend, getResources(), 60000, 1000, false, R.color.theme_orange);//倒计时总时长60秒，每1000毫秒刷新一次
        // Observing the lifecycle lets the countdown react to the activity's lifecycle events.
        getLifecycle().addObserver(countDownTime);
        FontUtils.bindEnableState(binding.tvConfirm, binding.etPhone, binding.etCode);
    }

    @Override
    public PersonModel setModel() {
        return new PersonModel(this);
    }

    @Override
    @NonNull
    public ActivityBindPhoneBinding setViewBinding() {
        return ActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_FIRST_USER is read, and its extras "tel", "areaName" and
        // "id" replace all three area fields together.
        if (requestCode == 1 && resultCode == RESULT_FIRST_USER) {
            Bundle bundle = data.getExtras();
            areaCode = bundle.getString("tel");
            areaName = bundle.getString("areaName");
            areaId = bundle.getString("id");
            binding.tvArea.setText(areaCode);
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within the filter's window are dropped, which keeps
        // rapid taps from sending duplicate code requests or submissions.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_area:
                PhoneAreaCodeActivity.launch(mContext, areaCode, areaName, areaId, null);
                break;
            case R.id.tv_code_send:
                // The phone is stored in the field because the check callback in requestVerifyCode
                // reads it later, after an asynchronous step.
                phone = binding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else {
                    // The format check depends on the selected area code; confirm only checks for
                    // emptiness.
                    if (FileIconUtils.isValidPhone(phone, areaCode)) {
                        requestVerifyCode();
                    } else {
                        ToastUtils.show("请输入正确的手机号");
                    }
                }
                break;
            case R.id.tv_confirm:
                phone = binding.etPhone.getText().toString().trim();
                code = binding.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else if (TextUtils.isEmpty(msgId)) {
                    ToastUtils.show("请先获取验证码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                } else {
                    // Each mode submits through a different request, and its response tag chooses
                    // the follow-up in onMessageResponse: PERFECT_INFO_TYPE, PHONE_TYPE or
                    // BIND_PHONE_TYPE.
                    if ("1".equals(flag)) {//注册时请求
                        loginModel.completeUserInfo("phone", "", "", phone, code, areaCode, msgId, PERFECT_INFO_TYPE);
                    } else if ("2".equals(flag)) {//三方登录时补充手机号
                        loginModel.fastLogin(mContext, "third", phone, areaCode, code, msgId, flid, handle, PHONE_TYPE);
                    } else {
                        mModel.Centerphonebind(mContext, areaCode, phone, code, msgId, BIND_PHONE_TYPE);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so mode "2" can signal the fast-login screen before this one
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("2".equals(flag)) {//三方登录时通知第三方登录的页面关闭
                LiveDataBus.getInstance().with("finish_fastlogin").setValue("");
            }
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestVerifyCode() {
        // The switch key passed to aliCheck follows the mode: sw_getregcode for "1",
        // sw_sendLoginCode for "2", otherwise sw_getbindcode, each defaulting to "0" when unset.
        // The code request is sent only when the callback reports resultCode 1000 with subCode
        // 500; any other result sends nothing.
        aliCheck("1".equals(flag) ? SpUtils.getString(mContext, "sw_getregcode", "0") : "2".equals(flag) ? SpUtils.getString(mContext, "sw_sendLoginCode", "0") : SpUtils.getString(mContext, "sw_getbindcode", "0"), new IAliCheckResultCallback() {
            @Override
            public void onResult(int resultCode, int subCode, String verifyId) {
                if (resultCode == 1000 && subCode == 500) {
                    if ("1".equals(flag)) {//注册时请求
                        loginModel.requestRegisterCode(areaCode, phone, verifyId, LOGIN_CODE_TYPE);
                    } else if ("2".equals(flag)) {//登录时请求
                        loginModel.sendLoginSmsCode(areaCode, phone, verifyId, BINDPHONE_CODE_TYPE);
                    } else {//绑定时请求
                        mModel.getbindcode(areaCode, phone, verifyId, BIND_CODE_TYPE);
                    }
                }
            }
        });
    }

    private void logVisit(String url) {
        loginModel.logActivityVisit(mContext, "visitLog", url);
    }

    @Override
    public void onMessageResponse(String type) {
        if (BIND_CODE_TYPE.equals(type)) {
            // Every code-response branch stores msgId and starts the 60-second countdown; only the
            // registration branch guards against missing sms data.
            msgId = mModel.bindCodeResult.getMsgid();
            countDownTime.start();
        } else if (LOGIN_CODE_TYPE.equals(type)) {
            if (null != loginModel.smsCodeData) {
                msgId = loginModel.smsCodeData.getMsgid();
                countDownTime.start();
            }
        } else if (BINDPHONE_CODE_TYPE.equals(type)) {
            msgId = loginModel.smsCodeData.getMsgid();
            countDownTime.start();
        } else if (BIND_PHONE_TYPE.equals(type)) {
            // Listeners on "bus_bind_phone" are notified before the dialog opens; the dialog's
            // button closes this screen.
            LiveDataBus.getInstance().with("bus_bind_phone").setValue(true);
            dialog = new IOSDialog(mContext).builder();
            dialog.setGone().setTitle("提示").setMsg("手机绑定成功").setPositiveButton("确定", R.color.theme_orange, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            }).show();
        } else if (PERFECT_INFO_TYPE.equals(type)) {
            startActivity(MainActivity.class);
            onBackPressed();
        } else if (PHONE_TYPE.equals(type)) {
            LiveDataBus.getInstance().with("finish_fastlogin").setValue("");
            // The token and mobile are saved and MainFlag is reset to "0" before navigation, so
            // they are in place for whichever screen opens next.
            SpUtils.putString(mContext, "token", loginModel.loginData.getToken());
            SpUtils.putString(mContext, "mobile", phone);
            SpUtils.putString(BindPhoneActivity.this, "MainFlag", "0");
            if ("1".equals(provider)) {
                onBackPressed();
            } else {
                handleVipStatus(loginModel.loginData.getUser_vip_status());
            }
        } else if (FAST_LOGIN_ERROR_TYPE.equals(type)) {
            // Error code "12003" closes the screen without a message; any other error shows the
            // model's message.
            if ("12003".equals(loginModel.errorCode)) {
                onBackPressed();
            } else {
                ToastUtils.show(loginModel.errorMessage);
            }
        } else if ("switch_info".equals(type)) {//行为码校验
            // A "switch_info" response restarts the whole check-then-request sequence.
            requestVerifyCode();
        } else if ("LOGIN_TOKEN_FAILURE_CALLBACK".equals(type) && !TextUtils.isEmpty(loginModel.loginData.getLogin_mark())) {//非常用设备登录
            DeviceManagerActivity.start(mContext, loginModel.loginData.getLogin_mark());
            finish();
        }
    }

    private void handleVipStatus(String vipStatus) {
        // A VIP status of "1" or "2" logs a visit with "12", closes this screen and opens the
        // overdue VIP page; any other value, including null, opens MainActivity.
        if ("1".equals(vipStatus) || "2".equals(vipStatus)) {//到期||过期跳转VIP页
            logVisit("12");
            onBackPressed();
            VipOverdueActivity.start(mContext, null, true);
        } else {
            startActivity(MainActivity.class);
            onBackPressed();
        }
    }

    /**
     * The context must be an Activity because it is cast to one to apply the enter transition;
     * flid, handle and provider may be null outside mode "2".
     */
    public static void launch(Context context, String flag, String flid, String handle, String provider) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FLAG, flag);
        bundle.putString(EXTRA_FLID, flid);
        bundle.putString(EXTRA_HANDLE, handle);
        bundle.putString(EXTRA_PROVIDER, provider);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ActivityUtils.overrideEnterTransition((Activity) context);
    }
}
