/*
 * Signs in to an account chosen earlier. The account arrives as a serialized
 * LoginRegisterBean.ListDTO, its avatar and username are shown, and the user types only the
 * password. Confirm validates the input and runs the base class's aliCheck with the stored
 * "sw_loginverify" switch. An accepted result calls LoginModel.accountLogin with the account's
 * user id and the returned token. LoginModel answers through onMessageResponse by string tag:
 * "account" saves the token and routes by VIP status, and the other tags open device management or
 * rerun the check.
 */
package com.ixvador.module_login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.interfaces.IAliCheckResultCallback;
import com.ixvador.databinding.ActivityLoginAccountBinding;
import com.ixvador.module_login.LoginModel;
import com.ixvador.module_login.bean.LoginRegisterBean;
import com.ixvador.module_setting.activity.DeviceManagerActivity;
import com.ixvador.module_vip.activity.VipOverdueActivity;
import com.umeng.analytics.MobclickAgent;

import app.storage.SpUtils;
import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.FontUtils;
import app.util.ActivityStackManager;
import app.click.ClickFilter;

/**
 * 账号登录页面
 */
public class LoginAccountActivity extends BaseMvcActivity<ActivityLoginAccountBinding, LoginModel> {
    public static final String accountBeanKey = "bundle_account_bean";
    public static final String accountType = "account";

    private LoginRegisterBean.ListDTO accountBean;

    private String accountNum;
    private String password;

    /**
     * The context is cast to Activity for the transition, so it must be an Activity. The bean
     * travels as a Serializable extra under accountBeanKey.
     */
    public static void launch(Context context, LoginRegisterBean.ListDTO accountBean) {
        Intent intent = new Intent(context, LoginAccountActivity.class);
        intent.putExtra(accountBeanKey, accountBean);
        context.startActivity(intent);
        ActivityUtils.applyOpenTransition((Activity) context);
    }

    @Override
    public LoginModel setModel() {
        return new LoginModel(this);
    }

    @NonNull
    @Override
    public ActivityLoginAccountBinding setViewBinding() {
        return ActivityLoginAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(0, R.color.white);
        binding.includeTitle.tvTitle.setText("登录账号");

        // Reads the bean that launch put in. init dereferences it at once, so the page must be
        // started with a non-null bean.
        accountBean = (LoginRegisterBean.ListDTO) getIntent().getSerializableExtra(accountBeanKey);
        RequestOptions options = new RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default);
        Glide.with(mContext).load(accountBean.getLogo()).apply(options).into(binding.ivAvatar);
        binding.tvNum.setText(accountBean.getUsername());
        // The confirm button starts disabled, and turning it on is left to
        // FontUtils.bindEnableOnInput, which is given the password field.
        binding.tvConfirm.setEnabled(false);
        FontUtils.bindEnableOnInput(binding.tvConfirm, binding.edPassWord);
    }

    @Override
    public void addOnclickListener() {
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return; //防止多次点击
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_confirm) {
            //登录
            MobclickAgent.onEvent(mContext, "login");
            submitLogin();
        }
    }

    /**
     * 提交登录接口
     */
    private void submitLogin() {
        // The account number is read back, trimmed, from the label filled from the bean's
        // username. The password is not trimmed, so spaces count toward its length.
        accountNum = binding.tvNum.getText().toString().trim();
        password = binding.edPassWord.getText().toString();
        //登录
        if (TextUtils.isEmpty(accountNum)) {
            ToastUtils.show("请输入账号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return;
        }

        // Both bounds are inclusive: a 6-character password proceeds, while a 5- or 21-character
        // one only shows the toast.
        if (password.length() >= 6 && password.length() <= 20) {
            //调阿里云校验
            performLogin();
        } else {
            ToastUtils.show("账号或密码不正确，长度请在6-20之间");
        }

    }

    private void performLogin() {
        // The stored switch value, default "0", goes to aliCheck. accountNum and password stay in
        // fields so that a rerun from "switch_info" reuses them.
        aliCheck(SpUtils.getString(mContext, "sw_loginverify", "0"), new IAliCheckResultCallback() {
            @Override
            public void onResult(int businesstypeOrAutofreqCount, int verificationTypeOrBusinessCount, String token) {
                // Login is sent only when the check reports 1000 and 500; any other pair sends
                // nothing.
                if (businesstypeOrAutofreqCount == 1000 && verificationTypeOrBusinessCount == 500) {
                    //阿里云校验成功
                    mModel.accountLogin(mContext, accountType, accountNum, password, accountBean.getUserid(), token);
                }
            }
        });

    }

    @Override
    public void onMessageResponse(String message) {
        if (accountType.equals(message)) {
            //账号登录
            SpUtils.putString(mContext, "token", mModel.loginData.getToken());
            navigateAfterLogin(mModel.loginData.getUser_vip_status());
        } else if ("visitLog".equals(message)) {
        } else if ("LOGIN_TOKEN_FAILURE_CALLBACK".equals(message)) {
            // Device management opens only when the failure carries a non-empty login mark;
            // otherwise the message is dropped.
            if (!TextUtils.isEmpty(mModel.loginData.getLogin_mark())) {
                DeviceManagerActivity.start(mContext, mModel.loginData.getLogin_mark());
            }
        } else if ("switch_info".equals(message)) {
            //阿里核验开关，登录
            performLogin();
        }
    }

    /**
     * 登录成功跳转
     */
    private void navigateAfterLogin(String user_vip_status){
        // For "1" or "2", a visit of type "12" is logged, this page closes and VipOverdueActivity
        // opens. Null or any other status goes to the main page.
        if ("1".equals(user_vip_status) || "2".equals(user_vip_status)) {
            //会员过期跳转会员过期页面
            logVisit("12");
            onBackPressed();
            VipOverdueActivity.start(mContext, null,true);
        } else {
            //跳转首页
            startActivity(MainActivity.class);
            overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            // MainActivity is started first, then every other activity on the managed stack is
            // finished, this one included.
            ActivityStackManager.getInstance().finishAllExcept(MainActivity.class);
        }
    }

    private void logVisit(String type) {
        // Responses tagged "visitLog" reach onMessageResponse, whose branch for that tag does
        // nothing.
        mModel.logActivityVisit(mContext, "visitLog", type);
    }
}
