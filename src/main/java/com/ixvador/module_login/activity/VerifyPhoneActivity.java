/*
 * Verifies a phone number with an SMS code for one of four flows: registration, code login,
 * password reset or phone binding. The flow is chosen by the type extra, which start() packs
 * together with phone, tel and the SMSCodeBean from the earlier code request. init shows the
 * bean's prompt with the phone highlighted and starts a 60-second resend countdown. Each complete
 * code from VerificationCodeView is submitted at once through the flow's LoginModel call.
 * onMessageResponse routes on the reply tag: a resend restarts the countdown, a checked reset code
 * opens SetPwdActivity, a login stores the token and routes by VIP status, and a bind closes the
 * bind screens.
 */
package com.ixvador.module_login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IAliCheckResultCallback;
import com.ixvador.databinding.ActivityVerifyPhoneBinding;
import com.ixvador.module_login.LoginModel;
import com.ixvador.module_login.bean.SMSCodeBean;
import com.ixvador.module_setting.activity.DeviceManagerActivity;
import com.ixvador.module_vip.activity.VipOverdueActivity;
import com.ixvador.widget.CountDownTime;
import com.ixvador.widget.VerificationCodeView;

import app.storage.SpUtils;
import com.ixvador.utils.ActivityUtils;
import app.util.ActivityStackManager;
import app.click.ClickFilter;

public class VerifyPhoneActivity extends BaseMvcActivity<ActivityVerifyPhoneBinding, LoginModel>
        implements VerificationCodeView.OnCodeFinishListener {

    /**
     * Per-flow switch string read in sendCode and handed to aliCheck. It is "0" when the
     * preference is absent and stays unchanged if type matches none of the four flows.
     */
    public String switchValue;
    /**
     * Set to true by a verify_error reply; it chooses the red box background over the orange one.
     */
    private boolean codeError;
    /**
     * True from submitCode until any model reply arrives; passed along with codeError to each
     * setEdBackgroundResource call.
     */
    private boolean submitting;
    private String phone;
    private String tel;
    private String type;
    /**
     * Last complete code from onComplete. submitCode sends it, and it is forwarded to
     * SetPwdActivity as ucode.
     */
    private String code;
    private CountDownTime countDownTime;
    /**
     * Supplies the prompt and the msgid. Each resend reply replaces it with mModel.smsCodeData, so
     * later submissions carry the newest msgid.
     */
    private SMSCodeBean codeBean;

    /**
     * 注册验证码
     */
    public static final String REGISTER_CODE_TYPE = "register_code_type";
    /**
     * 手机验证码登录
     */
    public static final String PHONE_CODE_TYPE = "phone_code_type";

    /**
     * 重置密码
     */
    public static final String FORGET_PASS_CODE_TYPE = "forget_pass_code_type";
    /**
     * 绑定手机
     */
    public static final String BIND_PHONE_CODE_TYPE = "bind_phone_code_type";


    private static final String CHECK_CODE_MSG = "checkCode";

    public static final String PHONE_LOGIN_MSG = "phone_login";

    public static final String BIND_PHONE_MSG = "bind_phone";
    private static final String BUNDLE_PHONE = "bundle_phone";
    private static final String BUNDLE_TEL = "bundle_tel";
    private static final String BUNDLE_TYPE = "bundle_type";
    private static final String BUNDLE_CODE_BEAN = "bundle_code_bean";


    @Override
    public LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    @NonNull
    public ActivityVerifyPhoneBinding setViewBinding() {
        return ActivityVerifyPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.tvCodeSend.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(Color.TRANSPARENT, R.color.white);
        binding.includeTitle.tvTitle.setText("验证手机号");
        phone = getIntent().getStringExtra(BUNDLE_PHONE);
        tel = getIntent().getStringExtra(BUNDLE_TEL);
        type = getIntent().getStringExtra(BUNDLE_TYPE);
        // Screens must be opened through start() so that this extra is present, because init reads
        // codeBean without a null check.
        codeBean = (SMSCodeBean) getIntent().getSerializableExtra(BUNDLE_CODE_BEAN);
        binding.tvConfirm.setEnabled(false);
        binding.verificationCodeView.setOnCodeFinishListener(this);

        String prompt = codeBean.getPrompt();
        String promptPhone = codeBean.getPhone();
        if (!TextUtils.isEmpty(prompt)) {
            SpannableString spannableString = new SpannableString(prompt);
            // Only the first occurrence of the phone is styled. For example, with promptPhone at
            // index 8 and 11 characters long, characters 8 to 19 are styled. tvTips gets this text
            // only when the phone appears in the prompt.
            if (!TextUtils.isEmpty(promptPhone) && prompt.contains(promptPhone)) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                    }

                    // By default a ClickableSpan draws link colour and an underline; this override
                    // draws the phone in theme black with the medium font and no underline.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(R.color.theme_black));
                        ds.setTypeface(ResourcesCompat.getFont(mContext, R.font.sanscn_medium));
                        ds.setUnderlineText(false);
                    }
                };
                spannableString.setSpan(clickableSpan, prompt.indexOf(promptPhone), prompt.indexOf(promptPhone) + promptPhone.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                binding.tvTips.setText(spannableString);
                binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // Counts 60,000 ms in 1,000 ms steps on the send button. Registering it as a lifecycle
        // observer ties it to this activity's lifecycle, and it starts right away because the code
        // in codeBean was already requested.
        countDownTime = new CountDownTime(binding.tvCodeSend, getResources(), 60 * 1000, 1 * 1000, false, R.color.theme_orange, true);
        getLifecycle().addObserver(countDownTime);
        countDownTime.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //设置密码
        if (resultCode == RESULT_FIRST_USER && requestCode == 2) {
            setResult(RESULT_FIRST_USER, null);
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) return;

        switch (v.getId()) {
            case R.id.tv_code_send:
                sendCode();
                break;
            case R.id.tv_confirm:
                submitCode();
                break;
        }
    }

    /**
     * Picks the preference key for the flow, then runs aliCheck with its switch value. The model
     * request, which takes the string s from the check as its third argument, is sent only when
     * the check reports 1000 with sub-code 500. Any other result sends nothing.
     */
    private void sendCode() {
        if (REGISTER_CODE_TYPE.equals(type)) {
            switchValue = SpUtils.getString(mContext, "sw_getregcode", "0");
        } else if (PHONE_CODE_TYPE.equals(type)) {
            switchValue = SpUtils.getString(mContext, "sw_sendLoginCode", "0");
        } else if (BIND_PHONE_CODE_TYPE.equals(type)) {
            switchValue = SpUtils.getString(mContext, "sw_getbindcode", "0");
        } else if (FORGET_PASS_CODE_TYPE.equals(type)) {
            switchValue = SpUtils.getString(mContext, "sw_getlogincode", "0");
        }
        aliCheck(switchValue, new IAliCheckResultCallback() {
            @Override
            public void onResult(int resultCode, int resultSubCode, String s) {
                if (resultCode == 1000 && resultSubCode == 500) {
                    if (REGISTER_CODE_TYPE.equals(type)) {
                        mModel.requestRegisterCode(tel, phone, s, REGISTER_CODE_TYPE);
                    } else if (PHONE_CODE_TYPE.equals(type)) {
                        mModel.sendLoginSmsCode(tel, phone, s, PHONE_CODE_TYPE);
                    } else if (BIND_PHONE_CODE_TYPE.equals(type)) {
                        mModel.getbindcode(tel, phone, s, BIND_PHONE_CODE_TYPE);
                    } else if (FORGET_PASS_CODE_TYPE.equals(type)) {
                        mModel.requestLoginCode(tel, phone, s, FORGET_PASS_CODE_TYPE);
                    }
                }
            }
        });
    }

    private void reportVisit(String before) {
        mModel.logActivityVisit(mContext, "visitLog", before);
    }

    /**
     * phone, tel and type go into a Bundle and the bean goes in as a Serializable extra. context
     * must be an Activity, because it is cast for the enter transition.
     */
    public static void start(Context context, String phone, String tel, SMSCodeBean codeBean, String type) {
        Intent starter = new Intent(context, VerifyPhoneActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(BUNDLE_PHONE, phone);
        mBundle.putString(BUNDLE_TEL, tel);
        mBundle.putString(BUNDLE_TYPE, type);
        starter.putExtra(BUNDLE_CODE_BEAN, (java.io.Serializable) codeBean);
        starter.putExtras(mBundle);
        context.startActivity(starter);
        ActivityUtils.overrideEnterTransition((Activity) context);
    }

    /**
     * Each flow's request pairs the entered code with codeBean's msgid. Afterwards the confirm
     * button is disabled and dimmed and the boxes turn grey until a reply resets submitting.
     */
    private void submitCode() {
        if (FORGET_PASS_CODE_TYPE.equals(type)) {
            mModel.checkForgetPassword(phone, tel, code, codeBean.getMsgid(), CHECK_CODE_MSG);
        } else if (PHONE_CODE_TYPE.equals(type) || REGISTER_CODE_TYPE.equals(type)) {
            mModel.fastLogin(mContext, "phone", phone, tel, code, codeBean.getMsgid(), "", "", PHONE_LOGIN_MSG);
        } else if (BIND_PHONE_CODE_TYPE.equals(type)) {
            mModel.Centerphonebind(mContext, tel, phone, code, codeBean.getMsgid(), VerifyPhoneActivity.BIND_PHONE_MSG);
        }

        submitting = true;
        binding.tvConfirm.setEnabled(false);
        binding.tvConfirm.setAlpha(0.3f);
        binding.verificationCodeView.setEdBackgroundResource(mContext.getDrawable(R.drawable.bg_e1e1e1_f7f7f7_stroke_8), codeError, submitting);

    }


    @Override
    public void onComplete(View view, String text) {
        // onComplete enables confirm, but submitCode immediately disables it again, so the button
        // stays dimmed until the model replies.
        if (view == binding.verificationCodeView) {
            binding.tvConfirm.setEnabled(true);
            binding.tvConfirm.setAlpha(1f);
            code = text;
            submitCode();
        }
    }

    @Override
    public void onTextChange(View view, String text) {
        // Any edit disables confirm until the code is complete again. The border is red if an
        // earlier code was rejected, and orange otherwise.
        if (view == binding.verificationCodeView) {
            binding.tvConfirm.setEnabled(false);
            binding.tvConfirm.setAlpha(0.3f);
            if (codeError) {
                binding.verificationCodeView.setEdBackgroundResource(mContext.getDrawable(R.drawable.bg_theme_red_stroke_8), codeError, submitting);
            } else {
                binding.verificationCodeView.setEdBackgroundResource(mContext.getDrawable(R.drawable.bg_orange_stroke_8), codeError, submitting);
            }

        }
    }

    @Override
    public void onMessageResponse(String what) {
        // Every reply, including errors and unmatched tags, ends the submission and re-enables
        // confirm before branching.
        submitting = false;
        binding.tvConfirm.setEnabled(true);
        binding.tvConfirm.setAlpha(1f);
        // Resend replies come back tagged with the flow type constant that sendCode passed to the
        // model.
        if (REGISTER_CODE_TYPE.equals(what) ||
                PHONE_CODE_TYPE.equals(what) ||
                FORGET_PASS_CODE_TYPE.equals(what) || BIND_PHONE_CODE_TYPE.equals(what)) {
            // Keeps the new msgid so that the next submitCode checks the code against the latest
            // send.
            codeBean = mModel.smsCodeData;
            countDownTime.start();
        } else if (CHECK_CODE_MSG.equals(what)) {
            Intent intent = new Intent(mContext, SetPwdActivity.class);
            intent.putExtra("msgId", codeBean.getMsgid());
            intent.putExtra("phone", phone);
            intent.putExtra("pcode", tel);
            intent.putExtra("ucode", code);
            intent.putExtra("isToMain", false);
            startActivityForResult(intent, 2);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            if (codeError) {
                binding.verificationCodeView.setEdBackgroundResource(mContext.getDrawable(R.drawable.bg_theme_red_stroke_8), codeError, submitting);
            } else {
                binding.verificationCodeView.setEdBackgroundResource(mContext.getDrawable(R.drawable.bg_orange_stroke_8), codeError, submitting);
            }
        } else if (PHONE_LOGIN_MSG.equals(what)) {
            // The login token is saved under "token" in SharedPreferences before routing.
            SpUtils.putString(mContext, "token", mModel.loginData.getToken());
            routeByVipStatus(mModel.loginData.getUser_vip_status());
        } else if (BIND_PHONE_MSG.equals(what)) {
            LiveDataBus.getInstance().with("bus_bind_phone").setValue(true);
            ActivityStackManager.getInstance().finishActivity(NewBindPhoneActivity.class);
            onBackPressed();
        } else if ("LOGIN_TOKEN_FAILURE_CALLBACK".equals(what)) {
            if (codeError) {
                binding.verificationCodeView.setEdBackgroundResource(mContext.getDrawable(R.drawable.bg_theme_red_stroke_8), codeError, submitting);
            } else {
                binding.verificationCodeView.setEdBackgroundResource(mContext.getDrawable(R.drawable.bg_orange_stroke_8), codeError, submitting);
            }
            // A non-empty login_mark opens DeviceManagerActivity with that mark; otherwise only
            // the border is restored.
            if (!TextUtils.isEmpty(mModel.loginData.getLogin_mark()))
                DeviceManagerActivity.start(mContext, mModel.loginData.getLogin_mark(), 5000);
        } else if ("switch_info".equals(what)) {
            // A switch_info reply runs the whole send sequence again, including the switch lookup
            // and aliCheck.
            sendCode();
        } else if ("verify_error".equals(what)) {
            // codeError stays true for the rest of this screen, so later typing keeps the red
            // border.
            codeError = true;
            binding.verificationCodeView.setEdBackgroundResource(mContext.getDrawable(R.drawable.bg_theme_red_stroke_8), codeError, submitting);
        }
    }

    private void routeByVipStatus(String vipStatus) {
        // Status "1" or "2" logs a visit, closes this screen and opens VipOverdueActivity. Any
        // other value, null included, opens MainActivity and finishes every other activity in the
        // stack.
        if ("1".equals(vipStatus) || "2".equals(vipStatus)) {
            reportVisit("12");
            onBackPressed();
            VipOverdueActivity.start(mContext, null, true);
        } else {
            startActivity(MainActivity.class);
            overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            ActivityStackManager.getInstance().finishAllExcept(MainActivity.class);
        }
    }

}
