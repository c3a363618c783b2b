/*
 * Sends the app's login, account-check, SMS-code, password, real-name and profile requests, and
 * turns each server reply into a string tag passed to the inherited onSuccess, with errors passed
 * to onFailure. Most methods build a parameter map and hand it, with a MyObserver callback, to a
 * RequestUtils call. The login, real-name and set-password requests first serialize the map to
 * JSON, encrypt it with a new AES key, encrypt that key with the RSA public key, and send only the
 * "jt" and "sn" pair. Login replies are read as sent, or, when "ak" and "ed" are both present, by
 * RSA-decrypting "ak" into an AES key that decrypts "ed". Results land in the public fields, which
 * callers should read only after the matching tag arrives, because a later request can overwrite
 * them.
 */
package com.ixvador.module_login;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixvador.base.BaseModel;
import com.ixvador.module_login.bean.LoginRegisterBean;
import com.ixvador.module_login.bean.SMSCodeBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;

import com.ixvador.utils.ActivityUtils;
import app.util.ErrorCodeUtils;
import app.util.JsonUtils;
import app.log.LogUtil;
import app.util.NetworkUtils;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.crypto.AesUtils;
import app.crypto.RsaUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance keeps the results of every request it sends in shared public fields. Two requests
 * running at once on the same instance therefore write into the same loginData or smsCodeData, and
 * the reply that arrives last wins.
 */
public class LoginModel extends BaseModel {
    // RSA 公钥，用于加密请求的 AES 秘钥
    private static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\nYUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\nFKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\nWsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\ntQIDAQAB";
    // RSA 私钥，用于解密响应中的 AES 秘钥
    private static final String RSA_PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    /**
     * Starts as an empty bean, so readers get a non-null object before any login. Each login path
     * replaces it with either the reply's data object or a freshly parsed bean from the decrypted
     * text.
     */
    public LoginRegisterBean loginData = new LoginRegisterBean();
    /**
     * Replaced by getbindcode, sendLoginSmsCode, requestRegisterCode and requestLoginCode whenever
     * their reply carries data.
     */
    public SMSCodeBean smsCodeData = new SMSCodeBean();
    /**
     * Set by logActivityVisit before its request is sent, so it holds the last id asked for even
     * if that request fails.
     */
    public String activityId;
    /**
     * errorCode and errorMessage are written only in fastLogin's failure branch, when
     * ErrorCodeUtils.shouldNotify is false and listener is set. The code is kept as text, so 12001
     * becomes "12001", and both values stay until the next such failure.
     */
    public String errorCode;
    public String errorMessage;

    public LoginModel(Context context) {
        super(context);
    }

    /**
     * 极验一键登录
     **/
    public void geetestLogin(Context context, final String TAG, String process_id, String process_token, String authcode, String operator_type) {
        // One-click login. It blanks the saved token first, so no earlier session's token stays in
        // storage whatever the reply is. Unlike the other login methods, it neither shows nor
        // hides a loading indicator.
        SpUtils.putString(context, "token", "");

        // Every login method appends the same device details: device name, OS release in the form
        // "Android " plus the release string, app version, network type and device alias.
        Map<String, String> params = new HashMap<>();
        //一键登录关键参数
        params.put("process_id", process_id);
        params.put("process_token", process_token);
        params.put("authcode", authcode);
        //运营商类型
        params.put("operator_type", operator_type);
        // 附加参数
        params.put("device_name", ActivityUtils.getDeviceName());//设备名称
        params.put("sys_version", "Android " + Build.VERSION.RELEASE);//系统版本
        // The app version is read through mContext, not through the context argument passed in.
        params.put("app_version", ActivityUtils.getAppVersion(mContext));
        params.put("network", NetworkUtils.getNetworkType());//网络
        params.put("device_alias_name", ActivityUtils.getDeviceAlias());//设备别名

        // A new AES key is made on each call and encrypts the JSON of params. The key itself
        // travels only in RSA-encrypted form, so the server needs the matching private key to read
        // the body.
        String nkey = AesUtils.generateKey();
        //AES加密
        String entryp_data = AesUtils.encrypt(nkey,JsonUtils.getInstance().toJson(params));
        // RSA 加密 nkey
        String entryp_key = RsaUtils.encrypt(RSA_PUBLIC_KEY, nkey);
        // The request body holds just two entries: "jt" with the encrypted parameters and "sn"
        // with the encrypted key. The plain map itself is not sent.
        Map<String, String> param = new HashMap<>();
        param.put("jt", entryp_data);
        param.put("sn", entryp_key);

        // A failure is forwarded with its message and code, and then the tag "geetest_login_error"
        // is also emitted. A listener that only watches tags therefore still learns that the
        // one-click attempt failed.
        MyObserver<LoginRegisterBean> response = new MyObserver<LoginRegisterBean>(context) {
            @Override
            public void onFailure(String msg, int errorCode) {
                LoginModel.this.onFailure(msg, errorCode);
                LoginModel.this.onSuccess("geetest_login_error");
            }

            @Override
            public void onSuccess(BaseResponse<LoginRegisterBean> baseBean) {
                // A reply with null data produces no callback at all and leaves loginData
                // unchanged.
                if (baseBean.getData() != null) {
                    // The status string is parsed as an int, so a non-numeric status throws
                    // NumberFormatException here. For 500003 the callback stops after this block.
                    // An empty login_mark only toasts the server message, if there is one. A
                    // non-empty login_mark keeps the reply as loginData and emits
                    // "LOGIN_TOKEN_FAILURE_CALLBACK".
                    if (500003 == Integer.parseInt(baseBean.getStatus())) {
                        if (TextUtils.isEmpty(baseBean.getData().getLogin_mark())) {
                            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                ToastUtils.show(baseBean.getMsg());
                            }

                        } else {
                            loginData = baseBean.getData();
                            LoginModel.this.onSuccess("LOGIN_TOKEN_FAILURE_CALLBACK");
                        }
                        return;
                    }

                    // If either ak or ed is empty, the reply is used without decryption. For
                    // example, status "22001" with ak "" and ed "x" stores the reply and emits
                    // "login_multi_account_failure_callback", while any other status emits the
                    // caller's TAG instead.
                    if (TextUtils.isEmpty(baseBean.getData().getAk()) || TextUtils.isEmpty(baseBean.getData().getEd())) {
                        loginData = baseBean.getData();
                        if (22001 == Integer.parseInt(baseBean.getStatus())) {
                            LoginModel.this.onSuccess("login_multi_account_failure_callback");
                        } else
                            LoginModel.this.onSuccess(TAG);
                    } else {
                        // ak is RSA-decrypted with the private key to get the AES key, which
                        // decrypts ed into JSON that is parsed as a new LoginRegisterBean. The
                        // 22001 check then picks the tag as above. If the decrypted text is empty,
                        // or decryption or parsing throws, no tag is emitted and the exception is
                        // only printed.
                        try {
                            //RSA私钥解密出AES秘钥，再用AES解密响应数据
                            String data = AesUtils.decrypt(RsaUtils.decrypt(baseBean.getData().getAk(), RSA_PRIVATE_KEY), baseBean.getData().getEd());
                            if (!TextUtils.isEmpty(data)) {
                                loginData = JsonUtils.getInstance().fromJson(data, LoginRegisterBean.class);
                                if (22001 == Integer.parseInt(baseBean.getStatus())) {
                                    LoginModel.this.onSuccess("login_multi_account_failure_callback");
                                } else
                                    LoginModel.this.onSuccess(TAG);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        };

        // The reply arrives later through the observer above, so loginData must not be read
        // straight after this call returns.
        RequestUtils.geetestLogin(context, param, response);
    }

    /**
     * 快速登录
     **/
    public void fastLogin(Context context, String type, String phone, String pcode, String ucode, String msgid, String flid, String handle, final String TAG) {
        // Uses the same encrypted flow as geetestLogin with phone-login fields (type, phone,
        // pcode, ucode, msgid, flid, handle). It adds a loading indicator that both callbacks
        // hide.
        SpUtils.putString(context, "token", "");
        showLoading();
        Map<String, String> params = new HashMap<>();
        //登录类型
        params.put("type", type);
        //登录账号手机
        params.put("phone", phone);

        params.put("pcode", pcode);
        params.put("ucode", ucode);

        params.put("msgid", msgid);

        params.put("flid", flid);
        params.put("handle", handle);

        // 附加参数
        params.put("device_name", ActivityUtils.getDeviceName());//设备名称
        params.put("sys_version", "Android " + Build.VERSION.RELEASE);//系统版本
        params.put("app_version", ActivityUtils.getAppVersion(mContext));
        params.put("network", NetworkUtils.getNetworkType());//网络
        params.put("device_alias_name", ActivityUtils.getDeviceAlias());//设备别名

        String nkey = AesUtils.generateKey();
        //AES加密
        String entryp_data = AesUtils.encrypt(nkey,JsonUtils.getInstance().toJson(params));
        // RSA 加密 nkey
        String entryp_key = RsaUtils.encrypt(RSA_PUBLIC_KEY, nkey);
        Map<String, String> param = new HashMap<>();
        param.put("jt", entryp_data);
        param.put("sn", entryp_key);

        MyObserver<LoginRegisterBean> response = new MyObserver<LoginRegisterBean>(context) {
            // Every failure ends with the "verify_error" tag. Before that, a code accepted by
            // ErrorCodeUtils.shouldNotify is forwarded directly. Otherwise, if listener is set,
            // the code and message are first saved in errorCode and errorMessage and then
            // forwarded; if listener is null, nothing is forwarded. For example, with listener set
            // and an unnotified code 1005, errorCode becomes "1005" before onFailure runs.
            @Override
            public void onFailure(String msg, int errorCode) {
                hideLoading();
                if (ErrorCodeUtils.shouldNotify(errorCode)) LoginModel.this.onFailure(msg, errorCode);
                else if (listener != null) {
                    LoginModel.this.errorCode = String.valueOf(errorCode);
                    LoginModel.this.errorMessage = msg;
                    LoginModel.this.onFailure(msg, errorCode);
                }
                LoginModel.this.onSuccess("verify_error");
            }

            @Override
            public void onSuccess(BaseResponse<LoginRegisterBean> baseBean) {
                hideLoading();
                if (baseBean.getData() != null) {
                    if (500003 == Integer.parseInt(baseBean.getStatus())) {
                        if (TextUtils.isEmpty(baseBean.getData().getLogin_mark())) {
                            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                ToastUtils.show(baseBean.getMsg());
                            }

                        } else {
                            loginData = baseBean.getData();
                            LoginModel.this.onSuccess("LOGIN_TOKEN_FAILURE_CALLBACK");
                        }
                        return;
                    }

                    // Unlike geetestLogin, neither the plain branch nor the decrypted branch
                    // checks status 22001. Both emit TAG once loginData is set.
                    if (TextUtils.isEmpty(baseBean.getData().getAk()) || TextUtils.isEmpty(baseBean.getData().getEd())) {
                        loginData = baseBean.getData();
                        LoginModel.this.onSuccess(TAG);
                    } else {
                        try {
                            //RSA私钥解密出AES秘钥，再用AES解密响应数据
                            String data = AesUtils.decrypt(RsaUtils.decrypt(baseBean.getData().getAk(), RSA_PRIVATE_KEY), baseBean.getData().getEd());
                            if (!TextUtils.isEmpty(data)) {
                                loginData = JsonUtils.getInstance().fromJson(data, LoginRegisterBean.class);
                                LoginModel.this.onSuccess(TAG);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }
            }
        };

        RequestUtils.fastlogin(context, param, response);
    }

    /**
     * 账号密码登录
     **/
    public void accountLogin(Context context, final String TAG, String username, String password, String userid, String captcha_verify) {
        // Logs in with username, password, userid and a captcha_verify result, all inside the
        // AES-encrypted body. Reply handling matches fastLogin's success path, including the
        // absence of a 22001 check.
        SpUtils.putString(context, "token", "");
        showLoading();
        Map<String, String> params = new HashMap<>();
        //账号
        params.put("username", username);
        //账号密码
        params.put("password", password);

        params.put("userid", userid);

        // 行为验证参数
        params.put("captcha_verify", captcha_verify);

        // 附加参数
        params.put("device_name", ActivityUtils.getDeviceName());//设备名称
        params.put("sys_version", "Android " + Build.VERSION.RELEASE);//系统版本
        params.put("app_version", ActivityUtils.getAppVersion(mContext));
        params.put("network", NetworkUtils.getNetworkType());//网络
        params.put("device_alias_name", ActivityUtils.getDeviceAlias());//设备别名

        String nkey = AesUtils.generateKey();
        //AES加密
        String entryp_data = AesUtils.encrypt(nkey,JsonUtils.getInstance().toJson(params));
        // RSA 加密 nkey
        String entryp_key = RsaUtils.encrypt(RSA_PUBLIC_KEY, nkey);
        Map<String, String> param = new HashMap<>();
        param.put("jt", entryp_data);
        param.put("sn", entryp_key);

        MyObserver<LoginRegisterBean> response = new MyObserver<LoginRegisterBean>(context) {
            @Override
            public void onFailure(String msg, int errorCode) {
                // The failure is forwarded as is, with no extra tag.
                LoginModel.this.onFailure(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResponse<LoginRegisterBean> baseBean) {
                hideLoading();
                if (baseBean.getData() != null) {
                    if (500003 == Integer.parseInt(baseBean.getStatus())) {
                        if (TextUtils.isEmpty(baseBean.getData().getLogin_mark())) {
                            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                ToastUtils.show(baseBean.getMsg());
                            }

                        } else {
                            loginData = baseBean.getData();
                            LoginModel.this.onSuccess("LOGIN_TOKEN_FAILURE_CALLBACK");
                        }
                        return;
                    }

                    if (TextUtils.isEmpty(baseBean.getData().getAk()) || TextUtils.isEmpty(baseBean.getData().getEd())) {
                        loginData = baseBean.getData();
                        LoginModel.this.onSuccess(TAG);
                    } else {
                        try {
                            //RSA私钥解密出AES秘钥，再用AES解密响应数据
                            String data = AesUtils.decrypt(RsaUtils.decrypt(baseBean.getData().getAk(), RSA_PRIVATE_KEY), baseBean.getData().getEd());
                            if (!TextUtils.isEmpty(data)) {
                                loginData = JsonUtils.getInstance().fromJson(data, LoginRegisterBean.class);
                                LoginModel.this.onSuccess(TAG);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        };

        RequestUtils.toAccountLogin(context, param, response);
    }

    /**
     * 账号密码登录校验
     **/
    public void userLoginVerify(Context context, final String TAG, String username, String password, String captcha_verify) {
        // Checks username and password with captcha_verify but without userid. Unlike
        // accountLogin, its success path maps status 22001 to
        // "login_multi_account_failure_callback" in both the plain branch and the decrypted
        // branch.
        SpUtils.putString(context, "token", "");
        showLoading();
        Map<String, String> params = new HashMap<>();
        //账号
        params.put("username", username);
        //账号密码
        params.put("password", password);
        // 行为验证参数
        params.put("captcha_verify", captcha_verify);

        // 附加参数
        params.put("device_name", ActivityUtils.getDeviceName());//设备名称
        params.put("sys_version", "Android " + Build.VERSION.RELEASE);//系统版本
        params.put("app_version", ActivityUtils.getAppVersion(mContext));
        params.put("network", NetworkUtils.getNetworkType());//网络
        params.put("device_alias_name", ActivityUtils.getDeviceAlias());//设备别名

        String nkey = AesUtils.generateKey();
        //AES加密
        String entryp_data = AesUtils.encrypt(nkey,JsonUtils.getInstance().toJson(params));
        // RSA 加密 nkey
        String entryp_key = RsaUtils.encrypt(RSA_PUBLIC_KEY, nkey);
        Map<String, String> param = new HashMap<>();
        param.put("jt", entryp_data);
        param.put("sn", entryp_key);

        MyObserver<LoginRegisterBean> response = new MyObserver<LoginRegisterBean>(context) {
            @Override
            public void onFailure(String msg, int errorCode) {
                LoginModel.this.onFailure(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResponse<LoginRegisterBean> baseBean) {
                hideLoading();
                if (baseBean.getData() != null) {
                    if (500003 == Integer.parseInt(baseBean.getStatus())) {
                        if (TextUtils.isEmpty(baseBean.getData().getLogin_mark())) {
                            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                ToastUtils.show(baseBean.getMsg());
                            }

                        } else {
                            loginData = baseBean.getData();
                            LoginModel.this.onSuccess("LOGIN_TOKEN_FAILURE_CALLBACK");
                        }
                        return;
                    }

                    if (TextUtils.isEmpty(baseBean.getData().getAk()) || TextUtils.isEmpty(baseBean.getData().getEd())) {
                        loginData = baseBean.getData();
                        if (22001 == Integer.parseInt(baseBean.getStatus())) {
                            LoginModel.this.onSuccess("login_multi_account_failure_callback");
                        } else
                            LoginModel.this.onSuccess(TAG);
                    } else {
                        try {
                            //RSA私钥解密出AES秘钥，再用AES解密响应数据
                            String data = AesUtils.decrypt(RsaUtils.decrypt(baseBean.getData().getAk(), RSA_PRIVATE_KEY), baseBean.getData().getEd());
                            if (!TextUtils.isEmpty(data)) {
                                loginData = JsonUtils.getInstance().fromJson(data, LoginRegisterBean.class);
                                if (22001 == Integer.parseInt(baseBean.getStatus())) {
                                    LoginModel.this.onSuccess("login_multi_account_failure_callback");
                                } else
                                    LoginModel.this.onSuccess(TAG);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        };

        RequestUtils.UserLoginVerify(context, param, response);
    }

    /**
     * 第三方登录
     **/
    public void thirdPartyLogin(Context context, final String TAG, String unionid, String openid, String handle, String nick) {
        // Third-party login that sends unionid, openid, nick and handle. Reply handling is the
        // same as in userLoginVerify, including the 22001 check, and failures are forwarded with
        // no extra tag.
        SpUtils.putString(context, "token", "");
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("handle", handle);

        //用户唯一标识
        params.put("unionid", unionid);
        //昵称
        params.put("nick", nick);

        params.put("openid", openid);

        // 附加参数
        params.put("device_name", ActivityUtils.getDeviceName());//设备名称
        params.put("sys_version", "Android " + Build.VERSION.RELEASE);//系统版本
        params.put("app_version", ActivityUtils.getAppVersion(mContext));
        params.put("network", NetworkUtils.getNetworkType());//网络
        params.put("device_alias_name", ActivityUtils.getDeviceAlias());//设备别名

        String nkey = AesUtils.generateKey();
        //AES加密
        String entryp_data = AesUtils.encrypt(nkey,JsonUtils.getInstance().toJson(params));
        // RSA 加密 nkey
        String entryp_key = RsaUtils.encrypt(RSA_PUBLIC_KEY, nkey);
        Map<String, String> param = new HashMap<>();
        param.put("jt", entryp_data);
        param.put("sn", entryp_key);

        MyObserver<LoginRegisterBean> response = new MyObserver<LoginRegisterBean>(context) {
            @Override
            public void onFailure(String msg, int errorCode) {
                LoginModel.this.onFailure(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResponse<LoginRegisterBean> baseBean) {
                hideLoading();
                if (baseBean.getData() != null) {
                    if (500003 == Integer.parseInt(baseBean.getStatus())) {
                        if (TextUtils.isEmpty(baseBean.getData().getLogin_mark())) {
                            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                ToastUtils.show(baseBean.getMsg());
                            }

                        } else {
                            loginData = baseBean.getData();
                            LoginModel.this.onSuccess("LOGIN_TOKEN_FAILURE_CALLBACK");
                        }
                        return;
                    }

                    if (TextUtils.isEmpty(baseBean.getData().getAk()) || TextUtils.isEmpty(baseBean.getData().getEd())) {
                        loginData = baseBean.getData();
                        if (22001 == Integer.parseInt(baseBean.getStatus())) {
                            LoginModel.this.onSuccess("login_multi_account_failure_callback");
                        } else
                            LoginModel.this.onSuccess(TAG);
                    } else {
                        try {
                            //RSA私钥解密出AES秘钥，再用AES解密响应数据
                            String data = AesUtils.decrypt(RsaUtils.decrypt(baseBean.getData().getAk(), RSA_PRIVATE_KEY), baseBean.getData().getEd());
                            if (!TextUtils.isEmpty(data)) {
                                loginData = JsonUtils.getInstance().fromJson(data, LoginRegisterBean.class);
                                if (22001 == Integer.parseInt(baseBean.getStatus())) {
                                    LoginModel.this.onSuccess("login_multi_account_failure_callback");
                                } else
                                    LoginModel.this.onSuccess(TAG);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        };

        RequestUtils.ThirdLogin(context, param, response);
    }

    /**
     * 实名认证
     **/
    public void verifyIdCard(String name, String account, final String TAG) {
        // Real-name check. It encrypts name and account the same way as the login calls, but adds
        // no device details and leaves the saved token alone.
        showLoading();
        Map<String, String> params = new HashMap<>();

        //姓名
        params.put("name", name);
        //账户名称
        params.put("account", account);

        String nkey = AesUtils.generateKey();
        //AES加密
        String entryp_data = AesUtils.encrypt(nkey,JsonUtils.getInstance().toJson(params));
        // RSA 加密 nkey
        String entryp_key = RsaUtils.encrypt(RSA_PUBLIC_KEY, nkey);
        Map<String, String> param = new HashMap<>();
        param.put("jt", entryp_data);
        param.put("sn", entryp_key);

        // The reply payload is typed Object because only whether data is present matters. With
        // data, it toasts the message, refreshes the user through getUserInfo, then emits TAG.
        // With null data, no tag is emitted.
        MyObserver<Object> response = new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int errorCode) {
                LoginModel.this.onFailure(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseBean) {
                if (baseBean.getData() != null) {
                    ToastUtils.show(baseBean.getMsg());
                    LoginModel.this.getUserInfo();
                    LoginModel.this.onSuccess(TAG);
                }
            }
        };

        RequestUtils.idCardVerify(mContext, param, response);
    }

    /**
     * 获取绑定短信验证码
     **/
    public void getbindcode(String pcode, String phone, String captcha_verify, final String TAG) {
        // Sends pcode, phone and captcha_verify as a plain, unencrypted map. On a reply with data,
        // it stores the data in smsCodeData, toasts the message and emits TAG.
        showLoading();
        Map<String, String> params = new HashMap<>();

        params.put("pcode", pcode);
        params.put("phone", phone);
        params.put("captcha_verify", captcha_verify);
        MyObserver<SMSCodeBean> response = new MyObserver<SMSCodeBean>(mContext) {
            @Override
            public void onFailure(String msg, int errorCode) {
                LoginModel.this.onFailure(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResponse<SMSCodeBean> baseBean) {
                if (baseBean.getData() != null) {
                    smsCodeData = baseBean.getData();
                    ToastUtils.show(baseBean.getMsg());
                    LoginModel.this.onSuccess(TAG);
                }
            }
        };

        RequestUtils.getbindcode(mContext, params, response);
    }

    /**
     * 设置密码
     **/
    public void setPassword(String password, String confirm_pass, final String TAG) {
        // The new password and its confirmation are sent encrypted, with the confirmation under
        // the key "confirmPass". A reply with data toasts its message and emits TAG.
        showLoading();
        Map<String, String> params = new HashMap<>();

        params.put("password", password);
        params.put("confirmPass", confirm_pass);

        String nkey = AesUtils.generateKey();
        //AES加密
        String entryp_data = AesUtils.encrypt(nkey,JsonUtils.getInstance().toJson(params));
        // RSA 加密 nkey
        String entryp_key = RsaUtils.encrypt(RSA_PUBLIC_KEY, nkey);
        Map<String, String> param = new HashMap<>();
        param.put("jt", entryp_data);
        param.put("sn", entryp_key);

        MyObserver<Object> response = new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int errorCode) {
                LoginModel.this.onFailure(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseBean) {
                if (baseBean.getData() != null) {
                    ToastUtils.show(baseBean.getMsg());
                    LoginModel.this.onSuccess(TAG);
                }
            }
        };

        RequestUtils.setPassword(mContext, param, response);
    }

    /**
     * 重置密码
     **/
    public void resetPassword(String msgid, String password, String phone, String pcode, String ucode, final String TAG) {
        // Sent unencrypted, with the new password under the key "pass" rather than "password".
        showLoading();
        Map<String, String> params = new HashMap<>();

        params.put("msgid", msgid);
        params.put("pass", password);
        params.put("phone", phone);

        params.put("pcode", pcode);
        params.put("ucode", ucode);

        MyObserver<Object> response = new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int errorCode) {
                LoginModel.this.onFailure(msg, errorCode);
                // The failure is forwarded first. Only code 12001 is followed by the extra tag
                // "code_timeout"; other codes get no tag.
                if (errorCode == 12001) {
                    LoginModel.this.onSuccess("code_timeout");
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseBean) {
                // Unlike setPassword, success shows no toast and only emits TAG.
                if (baseBean.getData() != null) {
                    LoginModel.this.onSuccess(TAG);
                }
            }
        };

        RequestUtils.resetPassword(mContext, params, response);
    }

    /**
     * 找回密码-校验
     **/
    public void checkForgetPassword(String phone, String pcode, String ucode, String msgid, final String TAG) {
        // Checks phone, pcode, ucode and msgid unencrypted. Every failure is forwarded and then
        // also emits "verify_error", while a reply with data emits TAG.
        showLoading();
        Map<String, String> params = new HashMap<>();

        params.put("phone", phone);

        params.put("pcode", pcode);
        params.put("ucode", ucode);
        params.put("msgid", msgid);

        MyObserver<Object> response = new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int errorCode) {
                LoginModel.this.onFailure(msg, errorCode);
                LoginModel.this.onSuccess("verify_error");
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseBean) {
                if (baseBean.getData() != null) {
                    LoginModel.this.onSuccess(TAG);
                }
            }
        };

        RequestUtils.forgetPasswordCheck(mContext, params, response);
    }

    /**
     * 发送登录验证码
     **/
    public void sendLoginSmsCode(String pcode, String phone, String captcha_verify, final String callbackTag) {
        // Sends pcode, phone and captcha_verify unencrypted and reports through callbackTag. On a
        // reply with data, it toasts the message, stores smsCodeData and emits that tag.
        showLoading();
        Map<String, String> params = new HashMap<>();

        params.put("pcode", pcode);
        params.put("phone", phone);
        params.put("captcha_verify", captcha_verify);

        // TAG on this line is not a parameter of this method, whose tag parameter is named
        // callbackTag, so the log line does not use the callback tag.
        LogUtil.log(TAG, "jsonData:" + captcha_verify);

        MyObserver<SMSCodeBean> response = new MyObserver<SMSCodeBean>(mContext) {
            @Override
            public void onFailure(String msg, int errorCode) {
                LoginModel.this.onFailure(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResponse<SMSCodeBean> baseBean) {
                if (baseBean.getData() != null) {
                    ToastUtils.show(baseBean.getMsg());
                    smsCodeData = baseBean.getData();
                    LoginModel.this.onSuccess(callbackTag);
                }
            }
        };

        RequestUtils.sendLoginCode(mContext, params, response);
    }

    /**
     * 注册短信获取
     **/
    public void requestRegisterCode(String pcode, String phone, String captcha_verify, final String TAG) {
        // Same request shape as sendLoginSmsCode, posted through RequestUtils.getRegCode. On a
        // reply with data, the message is toasted and smsCodeData is replaced before TAG is
        // emitted.
        showLoading();
        Map<String, String> params = new HashMap<>();

        params.put("pcode", pcode);
        params.put("phone", phone);
        params.put("captcha_verify", captcha_verify);

        MyObserver<SMSCodeBean> response = new MyObserver<SMSCodeBean>(mContext) {
            @Override
            public void onFailure(String msg, int errorCode) {
                LoginModel.this.onFailure(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResponse<SMSCodeBean> baseBean) {
                if (baseBean.getData() != null) {
                    ToastUtils.show(baseBean.getMsg());
                    smsCodeData = baseBean.getData();
                    LoginModel.this.onSuccess(TAG);
                }
            }
        };

        RequestUtils.getRegCode(mContext, params, response);
    }

    /**
     * 登录短信获取
     **/
    public void requestLoginCode(String pcode, String phone, String captcha_verify, final String TAG) {
        // Same shape again, posted through RequestUtils.getlogincode. Here smsCodeData is stored
        // before the toast, and no tag is emitted when data is null.
        showLoading();
        Map<String, String> params = new HashMap<>();

        params.put("pcode", pcode);
        params.put("phone", phone);
        params.put("captcha_verify", captcha_verify);

        MyObserver<SMSCodeBean> response = new MyObserver<SMSCodeBean>(mContext) {
            @Override
            public void onFailure(String msg, int errorCode) {
                LoginModel.this.onFailure(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResponse<SMSCodeBean> baseBean) {
                if (baseBean.getData() != null) {
                    smsCodeData = baseBean.getData();
                    ToastUtils.show(baseBean.getMsg());
                    LoginModel.this.onSuccess(TAG);
                }
            }
        };

        RequestUtils.getlogincode(mContext, params, response);
    }

    /**
     * 完善资料
     **/
    public void completeUserInfo(String openid, String nickname, String email, String birthday, String sex, String password, String confirmPass, final String TAG) {
        // The profile fields go straight to RequestUtils.completeInfo as separate arguments, with
        // no map, no encryption and no loading indicator. Success checks only that the response
        // object exists, not its data, so a reply with null data still toasts and emits TAG.
        MyObserver<String> response = new MyObserver<String>(mContext) {
            @Override
            public void onFailure(String msg, int errorCode) {
                LoginModel.this.onFailure(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResponse<String> baseBean) {
                if (baseBean != null) {
                    ToastUtils.show(baseBean.getMsg());
                    LoginModel.this.onSuccess(TAG);
                }
            }
        };
        RequestUtils.completeInfo(mContext, openid, nickname, email, birthday, sex, password, confirmPass, response);
    }

    /**
     * 活动访问记录
     **/
    public void logActivityVisit(Context context, final String TAG, String activity_id) {
        // Failures are passed on only when ErrorCodeUtils.shouldNotify accepts the code; otherwise
        // nothing is reported. Any non-null response emits TAG without a toast.
        activityId = activity_id;
        MyObserver<String> response = new MyObserver<String>(context) {
            @Override
            public void onFailure(String msg, int errorCode) {
                if (ErrorCodeUtils.shouldNotify(errorCode)) {
                    LoginModel.this.onFailure(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> baseBean) {
                if (baseBean != null) {
                    LoginModel.this.onSuccess(TAG);
                }
            }
        };
        RequestUtils.activityVisitLog(context, activity_id, response);
    }

    /**
     * 中心绑定
     **/
    public void Centerphonebind(Context context, String pcode, String phone, String ucode, String msgid, final String TAG) {
        // Binds a phone number using pcode, phone, ucode and msgid, passed as separate arguments.
        // Both callbacks hide the loading indicator first. A failure forwards the error and then
        // emits "verify_error". A success calls getUserInfo, toasts the message and emits TAG.
        showLoading();
        MyObserver<String> response = new MyObserver<String>(context) {
            @Override
            public void onFailure(String msg, int errorCode) {
                hideLoading();
                LoginModel.this.onFailure(msg, errorCode);
                LoginModel.this.onSuccess("verify_error");
            }

            @Override
            public void onSuccess(BaseResponse<String> baseBean) {
                hideLoading();
                if (baseBean != null) {
                    LoginModel.this.getUserInfo();
                    ToastUtils.show(baseBean.getMsg());
                    LoginModel.this.onSuccess(TAG);
                }
            }
        };
        RequestUtils.Centerphonebind(context, pcode, phone, ucode, msgid, response);
    }
}
