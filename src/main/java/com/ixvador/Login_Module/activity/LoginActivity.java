/*
 * Runs the login screen in two modes, account and password or phone and SMS code, plus third-party
 * sign-in through ShareSDK platforms. Taps switch the visible fields and flip isAccount, which
 * toLogin reads to choose the fields, check them and call the LoginModel. The model answers by tag
 * through onMessageResponse, which saves the session values in SpUtils and routes the user through
 * toJump by VIP status. Third-party sign-in goes from authorize to the platform listener methods,
 * then mHandler, then ThirdLogin, which posts the id with OkHttp and routes on its JSON reply. The
 * account, phone and WeChat paths ask for consent through ProtocolDialog while the checkbox is
 * unticked, and a device id collected in OnSupport is sent with the login log.
 */
package com.ixvador.Login_Module.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.ixvador.R;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.LoginModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.CheckUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.CountDownTime;
import com.ixvador.widget.dialog.ProtocolDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IIdentifierListener to receive the device id result and PlatformActionListener to
 * receive ShareSDK authorization results; setModel supplies the LoginModel whose requests report
 * back through onMessageResponse.
 */
public class LoginActivity extends BaseActivity<LoginModel>implements IIdentifierListener, PlatformActionListener {

    @BindView(R.id.mTvForgetpass)
    TextView mTvForgetpass;
    @BindView(R.id.mTvName01)
    TextView mArea;
    @BindView(R.id.mEtAccount)
    ClearEditText mEtAccount;
    @BindView(R.id.mEtPass)
    ClearEditText mEtPass;
    @BindView(R.id.mEtCode)
    ClearEditText mEtCode;
    @BindView(R.id.mEtName)
    ClearEditText mEtName;
    @BindView(R.id.protocol_tv)
    TextView protocol_tv;
    @BindView(R.id.checkbox01)
    CheckBox checkBox;
    @BindView(R.id.rl_header)
    RelativeLayout mRlHeader;
    @BindView(R.id.send_code_btn)
    TextView mSendCode;
    @BindView(R.id.protocol_tv01)
    TextView protocol_tv01;
    @BindView(R.id.tv_login_phoneLogin)
    TextView mTvPHONELogin;
    @BindView(R.id.tv_login_pwdLogin)
    TextView mTvPWDLogin;
    @BindView(R.id.v_login_phoneLogin)
    View mVPHONELogin;
    @BindView(R.id.v_login_pwdLogin)
    View mVPWDLogin;

    /**
     * Message codes that the three platform listener methods put in msg.what, so mHandler can tell
     * success, error and cancel apart.
     */
    private static final int MSG_AUTH_COMPLETE = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    /**
     * Selected country calling code, sent with SMS code requests and phone logins; it starts as
     * +86 and is replaced by the area picker result in onActivityResult.
     */
    String tel = "+86";
    /**
     * True on the password tab and false on the SMS tab; toLogin reads it to choose which fields
     * to check and which model call to make.
     */
    private boolean isAccount = true;
    private SpannableString spannableString;
    /**
     * Consent text handed to ProtocolDialog; init finds both bracketed titles in it with indexOf,
     * so any edit must keep both titles word for word or the span offsets break.
     */
    private String text = "请您认真阅读《用户服务协议》和《隐私政策》的全部条款，接受后可开始使用我们的服务。";
    private String LoginFlag;
    /**
     * Platform being authorized, wx or qq; mHandler uses it to choose how the id is obtained, and
     * ThirdLogin sends it as handle.
     */
    private String third_type;
    private Platform wechat;
    private Platform qzone;
    private ProtocolDialog mProtocolDialog;//用户协议
    /**
     * Reused by toJump for the extras it passes; onClick and onMessageResponse build their own
     * local bundles.
     */
    private Bundle bundle;
    /**
     * Holds the password on the account tab but the SMS code on the phone tab; onMessageResponse
     * saves whichever value was read last.
     */
    private String password;
    /**
     * Message id returned with an SMS code; it stays empty until a code request succeeds, so a
     * phone login before that sends an empty msgid.
     */
    private String msgid = "";
    private String mobile;
    /**
     * Device id sent with the login log; OnSupport fills it asynchronously, so it is still null if
     * a login finishes before OnSupport has set it.
     */
    private String uniqueCode;
    /**
     * Countdown shown on the send-code button, started once a code request succeeds.
     */
    private CountDownTime mTime;

    @OnClick({R.id.mTvRegister, R.id.mTvForgetpass, R.id.mTvLogin, R.id.protocol_tv, R.id.mTvName01, R.id.mTvWeChat,
            R.id.send_code_btn, R.id.protocol_tv01, R.id.ll_login_pwdLogin, R.id.ll_login_phoneLogin})
    protected void onClick(View v) {
        // Returns without acting whenever ClickUtils.isFastClick() is false, the same gate the
        // consent spans use.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Arrow icon for the area code view; it is loaded on every click, though only the phone
        // tab branch uses it.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down05);
        switch (v.getId()) {
            case R.id.ll_login_phoneLogin:
                // Switching to the SMS tab: with isAccount false, toLogin reads mEtName and
                // mEtCode, and the account, password and forgot-password views are hidden.
                isAccount = false;
                mTvPWDLogin.setTextColor(getResources().getColor(R.color.txt_rule));
                mTvPHONELogin.setTextColor(getResources().getColor(R.color.txt_fm_theme));
                mVPWDLogin.setVisibility(View.INVISIBLE);
                mVPHONELogin.setVisibility(View.VISIBLE);
                mArea.setVisibility(View.VISIBLE);
                mArea.setText(tel);
                mArea.setGravity(Gravity.CENTER);
                mArea.setPadding(0, 0, DisplayUtils.dip2px(mContext, 0), 0);
                // Bounds must be set before setCompoundDrawables, which draws the drawable at its
                // current bounds; without them the arrow would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mArea.setCompoundDrawables(null, null, drawable, null);
                mEtAccount.setVisibility(View.GONE);
                mEtName.setVisibility(View.VISIBLE);
                mEtPass.setVisibility(View.GONE);
                mTvForgetpass.setVisibility(View.GONE);
                mEtCode.setVisibility(View.VISIBLE);
                mSendCode.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_login_pwdLogin:
                // Back to the password tab, mirroring the branch above and hiding the area code,
                // phone, code and send-code views.
                isAccount = true;
                mTvPWDLogin.setTextColor(getResources().getColor(R.color.txt_fm_theme));
                mTvPHONELogin.setTextColor(getResources().getColor(R.color.txt_rule));
                mVPWDLogin.setVisibility(View.VISIBLE);
                mVPHONELogin.setVisibility(View.INVISIBLE);
                mArea.setVisibility(View.GONE);
                mEtAccount.setVisibility(View.VISIBLE);
                mEtName.setVisibility(View.GONE);
                mEtPass.setVisibility(View.VISIBLE);
                mTvForgetpass.setVisibility(View.VISIBLE);
                mEtCode.setVisibility(View.GONE);
                mSendCode.setVisibility(View.GONE);
                break;
            case R.id.mTvForgetpass://忘记密码
                toActivity(ForgetPassActivity.class);
                break;
            case R.id.mTvLogin://登陆
                // The analytics event is sent through MobclickAgent before toLogin runs its
                // checks, so attempts that fail those checks are counted too.
                MobclickAgent.onEvent(mContext, "login");
                toLogin();
                break;
            case R.id.mTvName01://选择地区
                // Request code 1 is matched in onActivityResult, which reads the picked calling
                // code from the result.
                startActivityForResult(new Intent(mContext, PhoneAreaCodeActivity.class), 1);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.mTvRegister://注册
                toActivity(RegisterActivity.class);
                break;
            case R.id.mTvWeChat://微信登录
                // Without ticked consent the dialog comes first; agreeing ticks the box, so later
                // taps skip the dialog, and then starts the WeChat flow.
                if (!checkBox.isChecked()) {
                    mProtocolDialog = new ProtocolDialog(mContext).builder()
                            .setProtocolText(spannableString)
                            .setAgreeClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    checkBox.setChecked(true);
                                    //同意协议
                                    loginByWeixin();
                                }
                            });
                    mProtocolDialog.show();
                } else {
                    loginByWeixin();
                }
                break;
            case R.id.send_code_btn:
                // Takes the number from the phone field; the reply comes back tagged login_code,
                // where msgid is stored and the countdown started.
                mobile = mEtName.getText().toString().trim();
                mModel.getlogincode(mContext,"login_code",tel,mobile);
                break;
            case R.id.protocol_tv:
                // Opens the agreement in the in-app web page; the consent spans built in init open
                // the same two pages.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://help.filehub.example/agreement/useragree.html");
                bundle.putString("title", "用户服务协议");
                toActivity(LoadWebActivity.class, bundle);
                break;
            case R.id.protocol_tv01:
                Bundle bundle01 = new Bundle();
                bundle01.putString("url", "https://help.filehub.example/agreement/privacyagree.html");
                bundle01.putString("title", "隐私政策");
                toActivity(LoadWebActivity.class, bundle01);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    protected void init() {
        // LoginFlag is read from the launching intent's extras when there are any.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            LoginFlag = bundle.getString("LoginFlag");
        }
        // 调用获取oaid方法
        MdidSdkHelper.InitSdk(mContext, true, this);
        //提交隐私政策授权结果
        MobSDK.submitPolicyGrantResult(true, null);

        setImmersionBar(0);
        isAccount = true;
        // The countdown drives the send-code button and is added as a lifecycle observer, so it is
        // told about this activity's lifecycle changes.
        mTime = new CountDownTime(mSendCode, getResources(), 60000, 1000, false, R.color.txt_fm_theme);
        getLifecycle().addObserver(mTime);

        mTvForgetpass.setVisibility(View.VISIBLE);
        //图片宽高比为2.6
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // Fits the header to the screen width at a 2.6 ratio; on a 1080 px wide display the height
        // is (int)(1080 / 2.6) = 415.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mRlHeader.getLayoutParams();
        linearParams.width = width;
        linearParams.height = (int) (width / 2.6);
        mRlHeader.setLayoutParams(linearParams);
        // Builds the consent text with two clickable titles; in text, 《用户服务协议》 starts at index 6
        // and covers 8 characters (6 to 14), and 《隐私政策》 starts at 15 and covers 6 (15 to 21).
        spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //显示网页
                if (ClickUtils.isFastClick()) {
                    // A span tap opens its page only when isFastClick passes, like the buttons in
                    // onClick.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://help.filehub.example/agreement/useragree.html");
                    bundle.putString("title", "用户服务协议");
                    toActivity(LoadWebActivity.class, bundle);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link drawing but recolours the title to the theme colour and
                // removes the underline.
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.txt_fm_theme));
                ds.setUnderlineText(false);
            }
        }, text.indexOf("《用户服务协议》"), text.indexOf("《用户服务协议》") + "《用户服务协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //显示网页
                if (ClickUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://help.filehub.example/agreement/privacyagree.html");
                    bundle.putString("title", "隐私政策");
                    toActivity(LoadWebActivity.class, bundle);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.txt_fm_theme));
                ds.setUnderlineText(false);
            }
        }, text.indexOf("《隐私政策》"), text.indexOf("《隐私政策》") + "《隐私政策》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Pressing Done in the password field submits as the login button does; returning false
        // leaves the action unconsumed, so the default handling still runs.
        mEtPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    toLogin();
                }
                return false;
            }
        });
        // Same handling for the SMS code field on the phone tab.
        mEtCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    toLogin();
                }
                return false;
            }
        });
    }

    /**
     * Sets third_type to wx before authorizing, so mHandler later reads the unionid from the
     * returned profile; removeAccount(true) drops any cached authorization first. When the client
     * is missing, a toast is shown and authorization is still attempted.
     */
    private void loginByWeixin() {
        third_type = "wx";
        wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount(true);
        if (!wechat.isClientValid()) {
            TToast.show("微信未安装,请先安装微信");
        }
        authorize(wechat);
    }

    /**
     * QQ counterpart of loginByWeixin; third_type qq makes mHandler fetch the unionid through
     * getQQUnionid, using the token stored in qzone.
     */
    private void loginByQQ() {
        third_type = "qq";
        qzone = ShareSDK.getPlatform(QQ.NAME);
        qzone.removeAccount(true);
        if (!qzone.isClientValid()) {
            TToast.show("QQ未安装,请先安装QQ");
        }
        authorize(qzone);
    }

    /**
     * Asks the QQ graph endpoint for the unionid with the platform's stored access token, then
     * passes the parsed id to ThirdLogin; a failed request ends here with no further step.
     */
    private void getQQUnionid(Platform platform, String type) {
        String url = "https://graph.QQ.com/oauth2.0/me?access_token=" + platform.getDb().getToken() + "&unionid=1";
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                // Splits the reply on colons, takes the second-to-last piece and keeps the text
                // between its first and second double quote as the id; a reply with too few colons
                // or quotes throws an array index error here.
                String[] openids = result.split(":");
                String openid = openids[openids.length - 2].split("\"")[1];
                Log.d("QQopenid:", openid);
                ThirdLogin(openid, type);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * The listener must be set before showUser, which starts authorization and reports back
     * through onComplete, onError or onCancel on this activity.
     */
    private void authorize(Platform plat) {
        plat.isAuthValid();
        plat.removeAccount(true);
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        //获取用户资料
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Each listener method packs its result into a Message, with the code in what, the action
        // in arg2 and the payload in obj, then sends it to mHandler, so handling runs on the main
        // thread where mHandler was created.
        Message msg = Message.obtain();
        msg.what = MSG_AUTH_COMPLETE;
        msg.arg2 = i;
        msg.obj = hashMap;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = Message.obtain();
        msg.what = MSG_AUTH_ERROR;
        msg.arg2 = i;
        msg.obj = throwable;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = Message.obtain();
        msg.what = MSG_AUTH_CANCEL;
        msg.arg2 = i;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    /**
     * 登陆
     */
    private void toLogin() {
        // Password tab: account and password must both be non-empty and the password 6 to 20
        // characters long; each failure shows its own toast and stops.
        if (isAccount) {
            mobile = mEtAccount.getText().toString().trim();
            password = mEtPass.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                TToast.show("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                TToast.show("请输入密码");
                return;
            }
            // Length is checked after trimming, so an entry of "  12345 " (five characters once
            // trimmed) is rejected.
            if (password.length() < 6 || password.length() > 20) {
                TToast.show("账号或密码不正确，长度请在6-20之间");
                return;
            }
            // With consent unticked, the request waits for the dialog's agree click and then uses
            // the values already read into mobile and password.
            if (!checkBox.isChecked()) {
                mProtocolDialog = new ProtocolDialog(mContext).builder()
                        .setProtocolText(spannableString)
                        .setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkBox.setChecked(true);
                                //同意协议
                                mModel.toAccountLogin(mContext, "account", mobile, password);
                            }
                        });
                mProtocolDialog.show();
            } else {
                // The reply arrives in onMessageResponse with tag account.
                mModel.toAccountLogin(mContext, "account", mobile, password);
            }
        } else {
            // Phone tab: the code goes into password and must meet the same 6 to 20 length rule,
            // so a 4-character code is stopped here with the length toast.
            mobile = mEtName.getText().toString().trim();
            password = mEtCode.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                TToast.show("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                TToast.show("请输入验证码");
                return;
            }
            if (password.length() < 6 || password.length() > 20) {
                TToast.show("账号或密码不正确，长度请在6-20之间");
                return;
            }
            if (!checkBox.isChecked()) {
                mProtocolDialog = new ProtocolDialog(mContext).builder()
                        .setProtocolText(spannableString)
                        .setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkBox.setChecked(true);
                                //同意协议
                                mModel.toPhoneLogin(mContext, "phone", tel, mobile, password, msgid);
                            }
                        });
                mProtocolDialog.show();
            } else {
                // Sends the calling code, number, code and the msgid from the code request; the
                // reply is tagged phone.
                mModel.toPhoneLogin(mContext, "phone", tel, mobile, password, msgid);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the area picker result: request code 1 from onClick and result code 1 from
        // the picker, whose extras carry the new code under tel.
        if (requestCode == 1 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            tel = bundle.getString("tel");
            mArea.setText(tel);
        }
    }

    @Override
    public void onMessageResponse(String tag) {
        // Tags match those passed to the LoginModel calls; both login tags share the handling
        // below.
        if ("account".equals(tag) || "phone".equals(tag)) {//登陆
            // Saves the session token and privacy flag from the model's login reply, plus the
            // entered number and the password or code, and sets MainFlag to 0.
            SpUtils.put(mContext, "token", mModel.loginRegisterBean.getToken());
            SpUtils.put(mContext, "private", mModel.loginRegisterBean.getOpen_private());
            //保存手机号码和密码
            SpUtils.put(mContext, "mobile", mobile);
            SpUtils.put(mContext, "password", password);
            SpUtils.put(this, "MainFlag", "0");

            // Reports the login with the device id gathered in OnSupport before leaving this
            // screen.
            mModel.uploadInfo(mContext, "login_log", uniqueCode);
            // An islan of 0 leads to PerfectActivity with the VIP status passed along; any other
            // value goes through toJump.
            if ("0".equals(mModel.loginRegisterBean.getIslan())) {
                //需要弹出完善信息
                Bundle bundle = new Bundle();
                bundle.putString("user_vip_status", mModel.loginRegisterBean.getUser_vip_status());
                toActivity(PerfectActivity.class, bundle);
                finish();
                overridePendingTransition(R.anim.anim_fade_in, 0);
            } else {
                toJump(mModel.loginRegisterBean.getUser_vip_status());
            }
        } else if ("login_code".equals(tag)) {//获取短信验证码
            // A successful code request keeps its msgid for toPhoneLogin and starts the countdown
            // on the send button.
            msgid = mModel.smsCodeBean.getMsgid();
            mTime.start();
        } else if ("visitLog".equals(tag)) {//打开页面流
        } else if ("pageError".equals(tag)){
        }

    }

    /**
     * Routes by VIP status string: 0 logs visit 11 and opens FirstChargeActivity; 1 or 2 log visit
     * 12 and open VipOverdueActivity, both setting main to true in SpUtils; an empty or any other
     * value opens MainActivity through toActivityFinish.
     */
    private void toJump(String flag01) {
        if (!TextUtils.isEmpty(flag01)) {
            if ("0".equals(flag01)){
                //发送打开页面流
                activityVisitLog("11");
                SpUtils.put(mContext, "main", true);
                // Both payment screens get the type flag set to true.
                bundle = new Bundle();
                bundle.putBoolean("type", true);
                //登陆页面进入支付流程
                toActivity(FirstChargeActivity.class, bundle);
                finish();
                overridePendingTransition(0, 0);
            } else if ("1".equals(flag01) || "2".equals(flag01)){
                //发送打开页面流
                activityVisitLog("12");
                SpUtils.put(mContext, "main", true);
                bundle = new Bundle();
                bundle.putBoolean("type", true);
                //登陆页面进入支付流程
                toActivity(VipOverdueActivity.class, bundle);
                finish();
                overridePendingTransition(0, 0);
            }else {
                toActivityFinish(MainActivity.class);
                overridePendingTransition(R.anim.anim_fade_in, 0);
            }
        } else {
            toActivityFinish(MainActivity.class);
            overridePendingTransition(R.anim.anim_fade_in, 0);
        }
    }

    //第三方登录
    private void ThirdLogin(String uid, String type) {
        // Posts the platform id as unionid and the platform tag as handle to user/trdsign, with
        // the app version code in the fmver header; the loading view shown here is hidden in both
        // OkHttp callbacks.
        showLoading();
        String url = AppConst.BASE_URL + "user/trdsign";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("handle", type)
                .add("unionid", uid)
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .addHeader("fmver", CheckUtils.getAppVersionCode())
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoading();
                try {
                    // Runs on an OkHttp worker thread, and body().string() reads the whole reply
                    // once; a status of 1 signs the user in, and any other status is decided by
                    // data.flid.
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    String msg = object.optString("msg");
                    if (status.equals("1")) {
                        // Saves the token, privacy flag and MainFlag like onMessageResponse does,
                        // but takes them from this JSON reply.
                        String token = object.optJSONObject("data").optString("token");
                        SpUtils.put(mContext, "token", token);
                        //是否私密登录
                        SpUtils.put(mContext, "private", object.optJSONObject("data").optString("open_private"));
                        SpUtils.put(LoginActivity.this, "MainFlag", "0");
                        if ("0".equals(mModel.loginRegisterBean.getIslan())) {
                            //需要弹出完善信息
                            Bundle bundle = new Bundle();
                            bundle.putString("user_vip_status", object.optJSONObject("data").optString("user_vip_status"));
                            toActivity(PerfectActivity.class, bundle);
                            finish();
                            overridePendingTransition(R.anim.anim_fade_in, 0);
                        } else {
                            toJump(object.optJSONObject("data").optString("user_vip_status"));
                        }
                        // The message toast is issued from a new thread that prepares and runs its
                        // own Looper, because this callback runs off the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Looper.prepare();
                                TToast.show(msg);
                                Looper.loop();
                            }
                        }).start();
                    } else {
                        String flid = object.optJSONObject("data").optString("flid");
                        // A flid of 0 only shows the server message; any other flid uploads the
                        // login log and opens ThirdBindActivity with flid, the platform handle,
                        // type 1 and empty msgid, pcode, code and phone.
                        if ("0".equals(flid)) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Looper.prepare();
                                    TToast.show(msg);
                                    Looper.loop();
                                }
                            }).start();
                        } else {

                            mModel.uploadInfo(mContext, "login_log", uniqueCode);

                            Bundle bundle = new Bundle();
                            bundle.putString("flid", flid);
                            bundle.putString("handle", type);
                            bundle.putString("msgid", "");
                            bundle.putString("pcode", "");
                            bundle.putString("code", "");
                            bundle.putString("phone", "");
                            bundle.putString("type", "1");
                            toActivity(ThirdBindActivity.class, bundle);
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Built while the activity is constructed on the main thread, so it handles messages there;
     * returning false also lets the Handler's own handleMessage run, which does nothing by
     * default.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTH_COMPLETE://登录授权成功
                    try {
                        @SuppressWarnings("unchecked")
                        HashMap<String, Object> hashMap = (HashMap<String, Object>) msg.obj;
                        // The profile map is turned into JSON by ActivityUtils.format; for wx the
                        // unionid field is read from it, while qq ignores it and asks the graph
                        // endpoint. Any cast or parse error is printed and the login stops there.
                        if (hashMap.entrySet() != null) {
                            String result = ActivityUtils.format("", hashMap);
                            JSONObject jsonObject = new JSONObject(result);
                            if ("qq".equals(third_type)) {
                                getQQUnionid(qzone, third_type);
                            } else {
                                String unionid = jsonObject.optString("unionid");
                                ThirdLogin(unionid, third_type);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_AUTH_ERROR:
                    TToast.show("授权登陆失败");
                    break;
                case MSG_AUTH_CANCEL:
                    TToast.show("授权登陆取消");
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Sends a visit-log code tagged visitLog; onMessageResponse has an empty branch for that tag.
     */
    private void activityVisitLog(String code) {
        mModel.activityVisitLog(mContext, "visitLog", code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTime != null) {
            mTime = null;
        }
    }

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        if (idSupplier == null) {
            return;
        }
        // Order of choice: the OAID when it is supported. Otherwise, once READ_PHONE_STATE is
        // granted, ActivityUtils.getUniqueID, with getGUID used when that is empty. If the
        // permission is refused, getGUID is used directly.
        if (idSupplier.isSupported()) {
            uniqueCode = idSupplier.getOAID();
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
}
