/*
 * Lets the user set or reset a password, in one of two modes chosen by the isToMain intent extra.
 * Reset mode (false) needs the msgId, phone, pcode and ucode extras from the phone-verification
 * screen and calls resetPassword. Set mode calls setPassword with both entries. init must run
 * first, because it reads those extras into fields and labels the screen. onClick checks the input
 * and sends the request through the LoginModel, and onMessageResponse acts on the tag string the
 * model reports back.
 */
package com.ixvador.module_login.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivitySetPwdBinding;
import com.ixvador.module_login.LoginModel;

import app.util.ToastUtils;
import app.util.FontUtils;
import app.click.ClickFilter;

public class SetPwdActivity extends BaseMvcActivity<ActivitySetPwdBinding, LoginModel> {
    /**
     * When true, a first password is being set; when false, a password is being reset after phone
     * verification. This choice decides the labels, whether the close button shows, which model
     * call is made and whether a result is returned.
     */
    private boolean toMain;
    private String msgId = "";
    private String phone = "";
    private String pcode = "";
    private String ucode = "";

    /**
     * Tag passed to resetPassword and matched in onMessageResponse when the reset succeeds.
     */
    private static final String SET_PWD_TYPE = "setPwd";

    @Override
    public LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    @NonNull
    public ActivitySetPwdBinding setViewBinding() {
        return ActivitySetPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        binding.includeTitle.tvTitle.setText("设置密码");
        toMain = getIntent().getBooleanExtra("isToMain", false);
        msgId = getIntent().getStringExtra("msgId");
        phone = getIntent().getStringExtra("phone");
        pcode = getIntent().getStringExtra("pcode");
        ucode = getIntent().getStringExtra("ucode");

        // In reset mode a missing msgId leaves resetPassword nothing to send, so the user is told
        // and the screen backs out; the reset labels below are still applied.
        if (!toMain) {
            if (TextUtils.isEmpty(msgId)) {
                ToastUtils.show("网络异常，请重新获取验证码");
                onBackPressed();
            }
            binding.includeTitle.tvTitle.setText("重设密码");
            binding.tvContent.setText("设置新密码，最少设置6位数字或字母");
            binding.etPwd.setHint("新密码");
            binding.etPwdAgain.setHint("请再次输入新密码");
            binding.includeTitle.ivClose.setVisibility(View.VISIBLE);
        } else {
            binding.includeTitle.tvTitle.setText("设置密码");
            binding.tvContent.setText("请设置密码，最少设置6位数字或字母");
            binding.etPwd.setHint("设置密码");
            binding.etPwdAgain.setHint("请再次输入密码");
            // INVISIBLE hides the close button but keeps its layout space, so in set mode the
            // title bar has no way out.
            binding.includeTitle.ivClose.setVisibility(View.INVISIBLE);
        }
        FontUtils.applyFont(binding.tvConfirm, binding.etPwd, binding.etPwdAgain);
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps on the same view id are dropped, so one press cannot send two
        // requests.
        if (ClickFilter.isFastClick(v.getId())) return;

        switch (v.getId()) {
            case R.id.iv_close:
                // In reset mode RESULT_FIRST_USER makes VerifyPhoneActivity, which started this
                // screen with request code 2, close as well.
                if (!toMain) setResult(RESULT_FIRST_USER, null);
                onBackPressed();
                break;
            case R.id.tv_confirm:
                String password = binding.etPwd.getText().toString();
                String passwordAgain = binding.etPwdAgain.getText().toString();

                // Equality is checked before length, so "abc"/"abcd" gets the mismatch message,
                // while "abc"/"abc" passes equality and then fails the length check because 3 < 6.
                if (!password.equals(passwordAgain)) {
                    ToastUtils.show("密码不一致，请重试");
                } else if (password.length() < 6) {
                    ToastUtils.show("最少设置6位数字或字母");
                } else {
                    if (!toMain) {
                        mModel.resetPassword(msgId, password, phone, pcode, ucode, SET_PWD_TYPE);
                    } else {
                        mModel.setPassword(password, passwordAgain, SET_LOGIN_PWD_TYPE);
                    }
                }
                break;
        }
    }

    /**
     * Tag passed to setPassword and matched in onMessageResponse when a first password is saved.
     */
    private static final String SET_LOGIN_PWD_TYPE = "set_login_pwd";

    @Override
    public void onMessageResponse(String what) {
        if (what.equals(SET_PWD_TYPE)) {
            ToastUtils.show("修改密码成功");
            if (!toMain) {
                setResult(RESULT_FIRST_USER, null);
                onBackPressed();
            }
        } else if (SET_LOGIN_PWD_TYPE.equals(what)) {
            // Posts true on this bus key so that its subscribers close the settings login dialog
            // before this screen closes.
            LiveDataBus.getInstance().with("bus_close_setting_login_dialog").setValue(true);
            onBackPressed();
        } else if (what.equals("code_timeout")) {
            onBackPressed();
        }
    }
}
