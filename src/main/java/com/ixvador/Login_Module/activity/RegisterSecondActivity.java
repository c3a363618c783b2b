/*
 * Second registration step. It receives the verified phone, area code, SMS code and message id
 * from the first step. The user then either creates an account with a password and optional invite
 * code, or binds the phone to an existing account; isNewUser tracks which mode is active. Both
 * paths go through toTvRegister, which validates the inputs, shows an agreement dialog if the box
 * is unchecked, and calls LoginModel. The "register_second" response stores the token and routes
 * to the profile, first-charge, VIP-expiry or main screen. A device identifier arrives
 * asynchronously in OnSupport and is sent with the login log.
 */
package com.ixvador.Login_Module.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.ixvador.R;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.network.model.LoginModel;
import com.ixvador.utils.ActivityUtils;
import activity.AppManager;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.dialog.ProtocolDialog;

/**
 * Implementing IIdentifierListener lets this activity be passed directly to MdidSdkHelper.InitSdk
 * as the result listener.
 */
public class RegisterSecondActivity extends BaseActivity<LoginModel> implements IIdentifierListener {
    @BindView(R.id.llPass)
    LinearLayout llPass;
    @BindView(R.id.checkbox01)
    CheckBox checkBox;
    @BindView(R.id.tv_login_pwdLogin)
    TextView mTvPWDLogin;
    @BindView(R.id.tv_login_phoneLogin)
    TextView mTvPHONELogin;
    @BindView(R.id.v_login_pwdLogin)
    View mVPWDLogin;
    @BindView(R.id.v_login_phoneLogin)
    View mVPHONELogin;
    @BindView(R.id.mEtName)
    ClearEditText mEtName;
    @BindView(R.id.mEtPass)
    ClearEditText mEtPass;
    @BindView(R.id.mEtPasss)
    ClearEditText mEtPasss;
    @BindView(R.id.mTvLogin)
    TextView mTvLogin;
    @BindView(R.id.mEtInvite)
    ClearEditText mEtInvite;
    @BindView(R.id.llInvite)
    LinearLayout llInvite;

    /**
     * Agreement notice shown in the dialog. The two bracketed titles are located in it with
     * indexOf to place the clickable spans, so they must appear here exactly as searched for.
     */
    private String text = "请您认真阅读《用户服务协议》和《隐私政策》的全部条款，接受后可开始使用我们的服务。";
    @BindView(R.id.tvUserAgreement)
    TextView tvUserAgreement;
    @BindView(R.id.tvPrivacyAgreement)
    TextView tvPrivacyAgreement;

    /**
     * msgid, pcode, code and mobile come from the first step and are sent unchanged. The account
     * name and passwords come from this screen's inputs.
     */
    private String msgid, pcode, code, mobile, type, flid, handle, user_vip_status;
    private Bundle bundle;

    /**
     * true on the register tab and false on the bind tab. It selects which checks run in
     * toTvRegister and whether phonereg or phonebind is called.
     */
    private boolean isNewUser = true;
    private SpannableString spannableString;

    /**
     * Rebuilt every time a submit happens with the box unchecked.
     */
    private ProtocolDialog mProtocolDialog;
    /**
     * Set only in OnSupport or its permission callbacks. It is still null if a login log is
     * uploaded before any of those have run.
     */
    private String uniqueCode;

    @Override
    protected LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    protected void init() {
        setBackView();
        isHideLine();
        setImmersionBar(0);

        // Starts the identifier lookup. The result is delivered later to OnSupport on this
        // activity.
        MdidSdkHelper.InitSdk(mContext, true, this);

        Bundle bundleExtra = getIntent().getExtras();
        // Without extras, every forwarded value stays null and is passed to the model as null.
        if (bundleExtra != null) {
            msgid = bundleExtra.getString("msgid");
            pcode = bundleExtra.getString("pcode");
            code = bundleExtra.getString("code");
            mobile = bundleExtra.getString("phone");
            type = bundleExtra.getString("type");
            flid = bundleExtra.getString("flid");
            handle = bundleExtra.getString("handle");
        }

        // The button label follows the mode: the register label here and on the register tab, and
        // the bind-and-login label on the bind tab.
        mTvLogin.setText("同意协议并注册");

        // Built once and reused as the text of every agreement dialog.
        spannableString = new SpannableString(text);
        // Each span runs from the indexOf position to that position plus the title's length, so
        // the brackets are included. That is eight characters for 《用户服务协议》 and six for 《隐私政策》.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://help.cloudapp.example/agreement/useragree.html");
                    bundle.putString("title", "用户服务协议");
                    toActivity(LoadWebActivity.class, bundle);
                }
            }

            // Replaces the default link styling with the theme colour and no underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.txt_fm_theme));
                ds.setUnderlineText(false);
            }
        }, text.indexOf("《用户服务协议》"), text.indexOf("《用户服务协议》") + "《用户服务协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://help.cloudapp.example/agreement/privacyagree.html");
                    bundle.putString("title", "隐私政策");
                    toActivity(LoadWebActivity.class, bundle);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.txt_fm_theme));
                ds.setUnderlineText(false);
            }
        }, text.indexOf("《隐私政策》"), text.indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Done on the password field or the invite field submits, the same as tapping the main
        // button.
        mEtPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    toTvRegister();
                }
                return false;
            }
        });
        mEtInvite.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    toTvRegister();
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_second;
    }

    @OnClick({R.id.ll_login_pwdLogin, R.id.ll_login_phoneLogin, R.id.mTvLogin, R.id.protocol_tv, R.id.tvUserAgreement})
    protected void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_login_pwdLogin:
                // Switching tabs clears all four inputs, so text typed in one mode is never
                // submitted in the other.
                isNewUser = true;
                mTvLogin.setText("同意协议并注册");
                mTvPWDLogin.setTextColor(getResources().getColor(R.color.txt_fm_theme));
                mTvPHONELogin.setTextColor(getResources().getColor(R.color.txt_rule));
                mVPWDLogin.setVisibility(View.VISIBLE);
                mVPHONELogin.setVisibility(View.INVISIBLE);
                llPass.setVisibility(View.VISIBLE);
                llInvite.setVisibility(View.VISIBLE);

                mEtName.setText("");
                mEtPass.setText("");
                mEtPasss.setText("");
                mEtInvite.setText("");
                break;
            case R.id.ll_login_phoneLogin:
                isNewUser = false;
                mTvLogin.setText("绑定并登录");
                mTvPWDLogin.setTextColor(getResources().getColor(R.color.txt_rule));
                mTvPHONELogin.setTextColor(getResources().getColor(R.color.txt_fm_theme));
                mVPWDLogin.setVisibility(View.INVISIBLE);
                mVPHONELogin.setVisibility(View.VISIBLE);
                // Bind mode hides llPass and llInvite. Matching that, the bind branch of
                // toTvRegister does not require mEtPasss to be filled.
                llPass.setVisibility(View.GONE);
                llInvite.setVisibility(View.GONE);

                mEtName.setText("");
                mEtPass.setText("");
                mEtPasss.setText("");
                mEtInvite.setText("");
                break;
            case R.id.mTvLogin:
                toTvRegister();
                break;
            case R.id.protocol_tv:
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://help.cloudapp.example/agreement/privacyagree.html");
                    bundle.putString("title", "示例云隐私协议");
                    toActivity(LoadWebActivity.class, bundle);
                }
                break;
            case R.id.tvUserAgreement:
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://help.cloudapp.example/agreement/useragree.html");
                    bundle.putString("title", "用户服务协议");
                    toActivity(LoadWebActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Reads all four inputs once. The values captured here are the ones sent, even when sending
     * waits for the dialog's agree button. Each check stops at the first failure and shows a
     * toast. The password must be 6 to 20 characters after trimming: 5 is rejected, while 6 and 20
     * pass.
     */
    private void toTvRegister() {
        String moblies = mEtName.getText().toString().trim();
        String pass = mEtPass.getText().toString().trim();
        String passs = mEtPasss.getText().toString().trim();
        String inviteCode = mEtInvite.getText().toString().trim();
        if (isNewUser) {
            if (TextUtils.isEmpty(moblies)) {
                TToast.show("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(pass)) {
                TToast.show("请输入密码");
                return;
            }
            if (TextUtils.isEmpty(passs)) {
                TToast.show("请再次输入密码");
                return;
            }
            if (pass.length() < 6 || pass.length() > 20) {
                TToast.show("账号或密码不正确，长度请在6-20之间");
                return;
            }
            // With the box unchecked, the request waits for the dialog's agree button. Agreeing
            // also ticks the box, so the next attempt skips the dialog.
            if (!checkBox.isChecked()) {
                mProtocolDialog = new ProtocolDialog(mContext).builder().setProtocolText(spannableString)
                        .setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkBox.setChecked(true);
                                // The first four values are from the first step; the rest are this
                                // screen's inputs.
                                mModel.phonereg(mContext, "register_second", pcode, mobile, code, msgid, moblies, pass, passs, inviteCode);
                            }
                        });
                mProtocolDialog.show();
            } else if (ActivityUtils.isNetworkAvailable(mContext)) {
                mModel.phonereg(mContext, "register_second", pcode, mobile, code, msgid, moblies, pass, passs, inviteCode);
            }
        } else {
            // Bind mode applies the same account and 6-to-20 length rules but skips the
            // confirmation field. Its direct call to phonebind has no network check.
            if (TextUtils.isEmpty(moblies)) {
                TToast.show("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(pass)) {
                TToast.show("请输入密码");
                return;
            }
            if (pass.length() < 6 || pass.length() > 20) {
                TToast.show("账号或密码不正确，长度请在6-20之间");
                return;
            }
            if (!checkBox.isChecked()) {
                mProtocolDialog = new ProtocolDialog(mContext).builder().setProtocolText(spannableString)
                        .setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkBox.setChecked(true);
                                mModel.phonebind(mContext, "register_second", pcode, mobile, code, msgid, moblies, pass, passs);
                            }
                        });
                mProtocolDialog.show();
            } else {
                mModel.phonebind(mContext, "register_second", pcode, mobile, code, msgid, moblies, pass, passs);
            }
        }
    }

    /**
     * Identifier SDK callback. A supported device supplies its OAID. Otherwise READ_PHONE_STATE is
     * requested: if granted, getUniqueID is used, falling back to getGUID when that is empty; if
     * refused, getGUID is used directly. A null supplier leaves uniqueCode unchanged.
     */
    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        if (idSupplier == null) {
            return;
        }
        if (idSupplier.isSupported()) {
            uniqueCode = idSupplier.getOAID();
            Log.d("TAGuniqueCode1", uniqueCode);
        } else {
            checkPermissions(new IPermissionsCallback() {
                @Override
                public void permissionsSuccess() {
                    uniqueCode = ActivityUtils.getUniqueID(mContext);
                    if (TextUtils.isEmpty(uniqueCode)) {
                        uniqueCode = ActivityUtils.getGUID(mContext);
                    }
                }

                @Override
                public void permissionsRefuse() {
                    uniqueCode = ActivityUtils.getGUID(mContext);
                }
            }, Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * Only "register_second" triggers work here; the "userInfo", "visitLog" and "pageError" tags
     * are accepted and ignored.
     */
    @Override
    public void onMessageResponse(String message) {
        if ("register_second".equals(message)) {
            // MainFlag is reset to "0", and the token and privacy flag from the registration
            // response are saved before any navigation.
            SpUtils.put(mContext, "MainFlag", "0");
            SpUtils.put(mContext, "token", mModel.loginRegisterBean.getToken());
            SpUtils.put(mContext, "private", mModel.loginRegisterBean.getOpen_private());
            user_vip_status = mModel.loginRegisterBean.getUser_vip_status();
            // Fired without waiting. Its response would come back tagged "login_log", which this
            // method does not handle.
            mModel.uploadInfo(mContext, "login_log", uniqueCode);
            // 0:需要完善资料
            if ("0".equals(mModel.loginRegisterBean.getIslan())) {
                Bundle bundle = new Bundle();
                bundle.putString("user_vip_status", user_vip_status);
                // The VIP status travels on to the profile screen, so routing by status can
                // continue after the profile is filled in.
                toActivity(PerfectActivity.class, bundle);
                RegisterSecondActivity.this.finish();
                overridePendingTransition(R.anim.anim_fade_in, 0);
            } else {
                toJump(user_vip_status);
            }
        } else if ("userInfo".equals(message)) {
        } else if ("visitLog".equals(message)) {
        } else if ("pageError".equals(message)) {
        }
    }

    /**
     * @param user_vip_status
     * @describe 跳转页面方法
     */
    private void toJump(String user_vip_status) {
        // Routing by VIP status. "0" logs visit code 11 and opens FirstChargeActivity. "1" or "2"
        // logs code 12 and opens VipOverdueActivity. Both of those set "main" to true and close
        // only this activity. Any other value, including null or empty, opens MainActivity and
        // then finishes every activity tracked by AppManager.
        if (!TextUtils.isEmpty(user_vip_status)) {
            if ("0".equals(user_vip_status)) {
                mModel.activityVisitLog(mContext, "visitLog", "11");
                SpUtils.put(mContext, "main", true);
                bundle = new Bundle();
                // Both the first-charge and VIP-expiry screens receive type true in their bundle.
                bundle.putBoolean("type", true);
                toActivity(FirstChargeActivity.class, bundle);
                RegisterSecondActivity.this.finish();
                overridePendingTransition(0, 0);
            } else if ("1".equals(user_vip_status) || "2".equals(user_vip_status)) {
                mModel.activityVisitLog(mContext, "visitLog", "12");
                SpUtils.put(mContext, "main", true);
                bundle = new Bundle();
                bundle.putBoolean("type", true);
                toActivity(VipOverdueActivity.class, bundle);
                RegisterSecondActivity.this.finish();
                overridePendingTransition(0, 0);
            } else {
                toActivityFinish(MainActivity.class);
                overridePendingTransition(R.anim.anim_fade_in, 0);
                AppManager.getAppManager().finishAllActivity();
            }
        } else {
            toActivityFinish(MainActivity.class);
            overridePendingTransition(R.anim.anim_fade_in, 0);
            AppManager.getAppManager().finishAllActivity();
        }
    }
}
