/*
 * Shows the confirmation screen after a QR code scan, driven by a session code, a type and a
 * message passed in the launching intent. init reads these and refreshView picks the icon, text
 * and cancel-button visibility from the type and result status; type "10" sends its request at
 * once. Confirm and cancel set actionCode before requestLogin asks FmpModel to send it under
 * SCAN_LOGIN_TAG. The model answers through onMessageResponse, which either closes the screen or,
 * on some errors, redraws it as a failure.
 */
package com.ixvador.module_fmp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityAuthorizationLoginBinding;
import com.ixvador.module_fmp.FmpModel;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import app.util.ToastUtils;
import app.click.ClickFilter;

/**
 * @Description 扫一扫二维码登录
 */
public class AuthorizationLoginActivity extends BaseMvcActivity<ActivityAuthorizationLoginBinding, FmpModel> {

    /**
     * Intent extra keys; start writes them and init reads them, so both must use the same keys.
     */
    private static final String EXTRA_CODE = "cd";
    private static final String EXTRA_TYPE = "ty";
    private static final String EXTRA_MESSAGE = "msg";

    public static final String SCAN_LOGIN_TAG = "ScanLogin";
    /**
     * Sent with every request; it stays empty unless confirm sets "2" or cancel sets "3".
     */
    private String actionCode = "";//空：默认值，2：确认登录，3：拒绝登录
    private String sessionCode;//登录码
    private String loginType; //扫描结果
    /**
     * Stays null until the error path in onMessageResponse sets "0", so the failure branch of
     * refreshView is reached only after an error.
     */
    private String resultStatus;//结果状态。0：失败
    private String message; //结果描述

    /**
     * The context must be an Activity, because it is cast to one to apply the bottom slide
     * animation.
     */
    public static void start(Context context, String cd, String ty, String msg) {
        Intent starter = new Intent(context, AuthorizationLoginActivity.class);
        starter.putExtra(EXTRA_CODE, cd);
        starter.putExtra(EXTRA_TYPE, ty);
        starter.putExtra(EXTRA_MESSAGE, msg);
        context.startActivity(starter);
        ((Activity) context).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }
    /**
     * Returns with the layout untouched when the type is null or empty, for example when the extra
     * was missing.
     */
    private void refreshView() {
        if (TextUtils.isEmpty(loginType)) {
            return;
        }
        if ("0".equals(resultStatus)) {//回显扫描结果
            if ("0".equals(loginType)) {
                binding.ivAvatar.setImageDrawable(getResDrawable(R.drawable.icon_scan_failure));
            } else {
                binding.ivAvatar.setImageDrawable(getResDrawable(R.drawable.icon_scan_failure));
            }
            binding.tvContent.setText(message);
            binding.tvConfirm.setText("确定");
            binding.tvCancel.setVisibility(View.GONE);
        } else {
            binding.tvConfirm.setText("确定");
            if ("1".equals(loginType)) {//网页端登录
                binding.ivAvatar.setImageDrawable(getResDrawable(R.drawable.icon_scan_login));
                binding.tvContent.setText("即将登录云舟存储网页端");
                binding.tvCancel.setVisibility(View.VISIBLE);
            } else if ("22".equals(loginType)) {//桌面端扫码登录
                binding.ivAvatar.setImageDrawable(getResDrawable(R.drawable.icon_scan_login));
                binding.tvContent.setText("即将登录云舟存储桌面端");
                binding.tvCancel.setVisibility(View.VISIBLE);
            } else if ("2".equals(loginType)) {//访问原网站
                binding.ivAvatar.setImageDrawable(getResDrawable(R.drawable.icon_scan_login));
                binding.tvContent.setText("即将在网页端载入原网站");
                binding.tvCancel.setVisibility(View.VISIBLE);
            } else if ("8".equals(loginType)) {//网页端登录
                binding.ivAvatar.setImageDrawable(getResDrawable(R.drawable.icon_scan_login));
                binding.tvContent.setText("即将登录云桥网页端");
                binding.tvCancel.setVisibility(View.VISIBLE);
            } else if ("10".equals(loginType)) {//授权登录
                requestLogin();
            } else if ("12".equals(loginType) || "13".equals(loginType)) {
                // The success icon appears only when the message equals this exact text; any other
                // message gets the failure icon.
                if ("验证成功".equals(message)) {//成功
                    binding.ivAvatar.setImageDrawable(getResDrawable(R.drawable.icon_scan_success));
                } else {
                    binding.ivAvatar.setImageDrawable(getResDrawable(R.drawable.icon_scan_failure));
                }
                binding.tvContent.setText(message);
                binding.tvCancel.setVisibility(View.GONE);
            } else {//其他
                binding.ivAvatar.setImageDrawable(getResDrawable(R.drawable.icon_scan_failure));
                binding.tvContent.setText(message);
                binding.tvCancel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @Description 请求扫码登录
     */
    private void requestLogin() {
        // The answer comes back through onMessageResponse with SCAN_LOGIN_TAG, or with "Error".
        mModel.scanLogin(sessionCode, actionCode, SCAN_LOGIN_TAG, "");
    }

    /**
     * @Description 取消登录
     */
    private void cancelLogin() {
        // A refusal ("3") is sent to the server only for types "1" and "22"; other types just
        // close. The screen closes at once, without waiting for the reply.
        if ("1".equals(loginType) || "22".equals(loginType)) {
            actionCode = "3";
            requestLogin();
        }
        onBackPressed();
    }

    @Override
    public void addOnclickListener() {
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.includeTitle.ivBack.setOnClickListener(this);
    }

    @Override
    public FmpModel setModel() {
        return new FmpModel(this);
    }

    @NonNull
    @Override
    public ActivityAuthorizationLoginBinding setViewBinding() {
        return ActivityAuthorizationLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(Color.TRANSPARENT, Color.TRANSPARENT);
        ImmersionBar.with(mContext).transparentNavigationBar().init();

        sessionCode = getIntent().getStringExtra(EXTRA_CODE);
        loginType = getIntent().getStringExtra(EXTRA_TYPE);
        message = getIntent().getStringExtra(EXTRA_MESSAGE);

        refreshView();

    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps on the same view id are dropped.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel://取消登录
            case R.id.iv_back://取消登录
                cancelLogin();
                break;
            case R.id.tv_confirm://确定登录
                // Confirm does nothing while the type is empty.
                if (!TextUtils.isEmpty(loginType)) {
                    if ("1".equals(loginType) || "22".equals(loginType)) {//确认登录
                        actionCode = "2";
                    } else {
                        actionCode = "";
                    }
                    // Types "0", "12", "13" and "15" only close the screen. Type "10" also records
                    // an analytics "Scan" event before sending. Every other type sends a request,
                    // with actionCode "2" for types "1" and "22" and an empty code otherwise.
                    if ("0".equals(loginType) || "12".equals(loginType) || "13".equals(loginType) || "15".equals(loginType)) {//错误扫码返回
                        onBackPressed();
                    } else if ("10".equals(loginType)) {//授权登录
                        MobclickAgent.onEvent(mContext, "Scan");
                        requestLogin();
                    } else {
                        requestLogin();
                    }
                }
                break;
        }
    }


    /**
     * @Description 处理物理按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through cancelLogin so that types "1" and "22" still send their
        // refusal; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelLogin();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessageResponse(String action) {
        // After a scan-login reply, the model's last error message is shown unless this was a
        // refusal, then the screen closes with a slide-right animation.
        if (SCAN_LOGIN_TAG.equals(action)) {//扫描登录
            if (!"3".equals(actionCode)) {
                ToastUtils.show(((FmpModel) mModel).lastErrorMessage);
            }
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else if ("Error".equals(action)) {
            message = ((FmpModel) mModel).lastErrorMessage;
            // Errors with a nonzero code are ignored here and leave the screen as it is.
            if (((FmpModel) mModel).lastErrorCode == 0) {
                if (!"1".equals(actionCode) && !"3".equals(actionCode)) {
                    ToastUtils.show(message);
                }
                // For these types the screen is redrawn rather than closed. For example, type "8"
                // becomes type "0" with status "0", so refreshView shows the error message with
                // the failure icon and only the confirm button, and the next confirm tap then just
                // closes the screen.
                if ("1".equals(loginType) || "22".equals(loginType) || "2".equals(loginType) || "8".equals(loginType) || "10".equals(loginType)) {
                    loginType = "0";
                    resultStatus = "0";
                    refreshView();
                } else {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        }
    }

}
