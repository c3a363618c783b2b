/*
 * Runs the first step of account cancellation: the user requests an SMS code, enters it, and the
 * code is checked before the message screen opens. Sending goes through aliCheck with a switch
 * value from SpUtils, and the model sends the code only when the callback reports openModule 1000
 * and resultcode 500. The model answers through onMessageResponse by tag. The send tag stores the
 * returned msgid and starts the button countdown. The check tag leaves and opens
 * LogoutMessageActivity with that msgid and the entered code.
 */
package com.ixvador.module_setting.activity.logout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.interfaces.IAliCheckResultCallback;
import com.ixvador.databinding.ActivityLogoutCheckBinding;
import com.ixvador.module_setting.SettingModel;
import com.ixvador.widget.CountDownTime;

import com.ixvador.utils.ActivityUtils;
import app.util.FontUtils;
import app.storage.SpUtils;
import app.util.ToastUtils;

public class LogoutCheckActivity extends BaseMvcActivity<ActivityLogoutCheckBinding, SettingModel> {

    private static final String BUNDLE_ACCOUNT_KEY = "bundle_account";
    private static final String BUNDLE_PHONE_KEY = "bundle_phone";
    private final String logoutCodeTag = "logout_code";
    private final String codeCheckTag = "code_check";
    /**
     * Counts down 60 000 ms in 1 000 ms steps on sendCodeBtn; it is built in init, registered as a
     * lifecycle observer, and started only after a send succeeds.
     */
    private CountDownTime countDownTimer;
    /**
     * msgId stays null until the send response arrives; code holds the text entered at the last
     * Next click and is forwarded to the next screen.
     */
    private String msgId, code;

    //阿里检测
    private void sendCode() {
        // The switch value defaults to "0" when nothing is stored under that key.
        aliCheck(SpUtils.getString(mContext, "sw_sendLoginCode", "0"), new IAliCheckResultCallback() {
            @Override
            public void onResult(int openModule, int resultcode, String sessionId) {
                // Any other openModule or resultcode ends here without a request, so no code is
                // sent and msgId stays unset.
                if (openModule == 1000) {
                    if (resultcode == 500) {
                        mModel.sendLogoutCode(sessionId, logoutCodeTag);
                    }
                }
            }
        });
    }

    public static void launch(Context mContext, String account, String phone) {
        Intent intent = new Intent(mContext, LogoutCheckActivity.class);
        intent.putExtra(BUNDLE_ACCOUNT_KEY, account);
        intent.putExtra(BUNDLE_PHONE_KEY, phone);
        mContext.startActivity(intent);
        // The cast requires the caller's Context to be an Activity; it runs after startActivity,
        // so a non-Activity context throws after the new screen was already requested.
        ActivityUtils.applyOpenTransition((Activity) mContext);
    }

    @Override
    public void addOnclickListener() {
        binding.sendCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送注销短信验证码
                sendCode();
            }
        });
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                code = binding.edCode.getText().toString().trim();
                // Checked before the input, so a user who typed a code but never had one sent sees
                // the "get code first" prompt.
                if (TextUtils.isEmpty(msgId)) {
                    ToastUtils.show("请先获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                //验证注销短信验证码
                mModel.checkLogout(msgId, code, codeCheckTag);
            }
        });
    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("注销申请");
        String account = getIntent().getStringExtra(BUNDLE_ACCOUNT_KEY);
        String phone = getIntent().getStringExtra(BUNDLE_PHONE_KEY);
        binding.tvAccount.setText(account);
        binding.tvPhoneNumber.setText(phone);
        //倒计时控件
        countDownTimer = new CountDownTime(
                binding.sendCodeBtn,
                getResources(),
                60 * 1000L,
                1000L,
                false,
                R.color.theme_orange
        );
        //设置生命周期感知的观察者
        getLifecycle().addObserver(countDownTimer);
        FontUtils.bindEnableState(binding.tvNext, binding.edCode);
    }

    @Override
    public SettingModel setModel() {
        return new SettingModel(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMessageResponse(String message) {
        if (logoutCodeTag.equals(message)) {
            // A later resend overwrites msgId, so the check always uses the msgid from the most
            // recent successful send.
            msgId = mModel.smsCode.getMsgid();
            //发送注销验证码成功后开始倒计时
            countDownTimer.start();
        } else if (codeCheckTag.equals(message)) {
            // Triggers the back action for this screen, then opens the message screen with the
            // msgid and the code that passed the check.
            onBackPressed();
            LogoutMessageActivity.launch(mContext, msgId, code);
        }
    }

    @NonNull
    @Override
    public ActivityLogoutCheckBinding setViewBinding() {
        return ActivityLogoutCheckBinding.inflate(getLayoutInflater());
    }

}
