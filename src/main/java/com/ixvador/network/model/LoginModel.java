/*
 * Wraps login, registration, verification-code, third-party binding, profile, scan, VIP and coupon
 * requests behind one model object. Most public methods first check their input, showing a toast
 * and returning early when a check fails. Most then call showLoading and hand RequestUtils a
 * MyObserver. On success the observer stores the decoded payload in a matching public field and
 * passes the caller's type string to the inherited onSuccess; on failure it usually passes msg and
 * code to onFailure. Several fields are written by more than one method, so each holds the payload
 * of whichever of those requests finished last. Only getOpenAdv reads and writes the data cache,
 * using type as the key.
 */
package com.ixvador.network.model;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.LoginRegisterBean;
import com.ixvador.network.bean.OpenAdvBean;
import com.ixvador.network.bean.RenewVipInfoBean;
import com.ixvador.module_login.bean.SMSCodeBean;
import com.ixvador.network.bean.ScanSkipBean;
import com.ixvador.module_scan.bean.ScanSkipVipActivityBean;
import com.ixvador.network.bean.ThirdLoginBean;
import com.ixvador.module_setting.bean.UserDefaultPicBean;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.GsonUtil;
import com.ixvador.utils.alert.TToast;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoginModel extends BaseModel {

    /**
     * Read only by userGetCoupon, which uses the context argument instead when this is null; the
     * constructor passes its context to the superclass and does not assign this field.
     */
    protected Context mContext;

    public LoginModel(Context context) {
        super(context);
    }

    /**
     * Replaced on every getOpenAdv call, and set to null when the cache has no entry for type,
     * until the server reply arrives.
     */
    public OpenAdvBean openAdvBean = new OpenAdvBean();

    /**
     * Reports success up to twice: once at once from the cached copy, and again when fresh data
     * arrives. It shows no loading indicator.
     */
    public void getOpenAdv(Context context, final String type) {
        // Deliver the cached ad first, then refresh it from the server
        openAdvBean = getDataCache(type, OpenAdvBean.class);
        if (null != openAdvBean) {
            onSuccess(type);
        }
        RequestUtils.getOpenAdv(context, new MyObserver<OpenAdvBean>(context) {
            @Override
            public void onSuccess(BaseResponse<OpenAdvBean> baseData) {
                if (baseData.getData() != null) {
                    // The payload is turned into JSON through GsonUtil and stored under type, so
                    // the next getOpenAdv call finds it in getDataCache; a null payload leaves the
                    // cache and the field as they were and reports nothing.
                    setDataCache(GsonUtil.getInstance().o2J(baseData.getData()), type);
                    openAdvBean = baseData.getData();
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Runs even when a cached ad was already delivered, so the listener can get a
                // success and then an "Error" message, followed by the base onFailure.
                listener.onMessageResponse("Error");
                LoginModel.this.onFailure(msg,code);
            }
        });
    }

    /**
     * Shared by toAccountLogin, toPhoneLogin, phonereg and phonebind; readers should take it right
     * after the onSuccess for their own type.
     */
    public LoginRegisterBean loginRegisterBean = new LoginRegisterBean();

    /**
     * Sends mobile and pwd exactly as given; this method checks neither of them.
     */
    public void toAccountLogin(Context context, final String type, String mobile, String pwd) {
        showLoading();
        RequestUtils.toAccountLogin(context, mobile, pwd, new MyObserver<LoginRegisterBean>(context) {
            @Override
            public void onSuccess(BaseResponse<LoginRegisterBean> baseData) {
                // When the payload is null neither onSuccess nor onFailure is called, so the
                // caller gets no callback and the field keeps its old value.
                if (baseData.getData() != null) {
                    loginRegisterBean = baseData.getData();
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * countryCode and areaCode are forwarded as two separate values; the only gate on success is a
     * non-null payload, as in toAccountLogin.
     */
    public void toPhoneLogin(Context context, final String type, String countryCode, String mobile, String code, String areaCode) {
        showLoading();
        RequestUtils.toPhoneLogin(context, countryCode, mobile, code, areaCode, new MyObserver<LoginRegisterBean>(context) {
            @Override
            public void onSuccess(BaseResponse<LoginRegisterBean> baseData) {
                if (baseData.getData() != null) {
                    loginRegisterBean = baseData.getData();
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }


    public void uploadInfo(Context context, final String type, String token) {
        // Sends the device model string from Build.MODEL with the token; no loading indicator is
        // shown for this call.
        RequestUtils.uploadInfo(context, token, Build.MODEL, new MyObserver<String>(context) {
            @Override
            public void onSuccess(BaseResponse<String> baseData) {
                // Only the response object is checked, not its payload, so a reply whose data is
                // null still counts as success.
                if (baseData != null) {
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }



    /**
     * Written by both getlogincode and getRegCode, so it holds the code response of whichever
     * finished last.
     */
    public SMSCodeBean smsCodeBean = new SMSCodeBean();

    public void getlogincode(Context context, final String type, String countryCode, String mobile) {
        // TextUtils.isEmpty treats null and "" alike; the early return sends no request, shows no
        // loading indicator and fires no callback.
        if (TextUtils.isEmpty(mobile)) {
            TToast.show("请输入手机号");
            return;
        }
        showLoading();
        RequestUtils.getlogincode(context, countryCode, mobile,new MyObserver<SMSCodeBean>(context) {
            @Override
            public void onSuccess(BaseResponse<SMSCodeBean> baseData) {
                if (baseData.getData() != null) {
                    smsCodeBean = baseData.getData();
                    TToast.show(baseData.getMsg());
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * The checks run in order: mobile, then regType (the toast asks for a verification code), then
     * password presence, then length. The first failing check shows its toast and stops the call;
     * countryCode and trdNumber are not checked.
     */
    public void getForgetPass(Context context, final String type, String countryCode, String mobile, String regType, String trdNumber,String password) {
        if (TextUtils.isEmpty(mobile)) {
            TToast.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(regType)) {
            TToast.show("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            TToast.show("请输入密码");
            return;
        }
        // Both bounds are inclusive: a 6- or 20-character password passes, while 5 or 21
        // characters are rejected. A null password cannot reach this line because isEmpty returned
        // first.
        if (password.length() < 6 || password.length() > 20) {
            TToast.show("账号或密码不正确，长度请在6-20之间");
            return;
        }
        showLoading();
        RequestUtils.getForgetPass(context, countryCode, mobile, regType, trdNumber,password, new MyObserver<String>(context) {
            @Override
            public void onSuccess(BaseResponse<String> baseData) {
                if (baseData != null) {
                    // Shows the server's message before reporting success, since the String
                    // payload itself is not stored.
                    TToast.show(baseData.getMsg());
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }

    public void activityVisitLog(Context context, final String type, String name) {
        // Stored before the request starts, so name keeps the last page sent even when the request
        // fails.
        this.name = name;
        RequestUtils.activityVisitLog(context, name, new MyObserver<String>(context) {
            @Override
            public void onSuccess(BaseResponse<String> baseData) {
                if (baseData != null) {
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Unlike the other methods, failure here skips the base onFailure and sends only
                // "pageError" to the listener, so msg and code are dropped.
                listener.onMessageResponse("pageError");
            }
        });
    }

    public String name;


    /**
     * Same flow as getlogincode on a different endpoint; the toast is shown before the field is
     * updated, but both happen before onSuccess.
     */
    public void getRegCode(Context context, final String type, String countryCode, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            TToast.show("请输入手机号");
            return;
        }
        showLoading();
        RequestUtils.getRegCode(context, countryCode, mobile,new MyObserver<SMSCodeBean>(context) {
            @Override
            public void onSuccess(BaseResponse<SMSCodeBean> baseData) {
                if (baseData.getData() != null) {
                    TToast.show(baseData.getMsg());
                    smsCodeBean = baseData.getData();
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * Checks mobile and the code in regType, but forwards countryCode and trdNumber unchecked;
     * success needs only a non-null response.
     */
    public void checkregphone(Context context, final String type, String countryCode, String mobile, String regType, String trdNumber) {
        if (TextUtils.isEmpty(mobile)) {
            TToast.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(regType)) {
            TToast.show("请输入验证码");
            return;
        }
        showLoading();
        RequestUtils.checkregphone(context, countryCode, mobile, regType, trdNumber, new MyObserver<String>(context) {
            @Override
            public void onSuccess(BaseResponse<String> baseData) {
                if (baseData != null) {
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * No local checks. Success is gated on the response rather than its payload, so
     * loginRegisterBean can be set to null while onSuccess still fires.
     */
    public void phonereg(Context context, final String type, String countryCode, String mobile, String regType, String password, String nodeUserNumber, String trdToken, String trdNumber, String trdName) {
        showLoading();
        RequestUtils.phonereg(context, countryCode, mobile, regType, password, nodeUserNumber, trdToken, trdNumber, trdName, new MyObserver<LoginRegisterBean>(context) {
            @Override
            public void onSuccess(BaseResponse<LoginRegisterBean> baseData) {
                if (baseData != null) {
                    TToast.show(baseData.getMsg());
                    loginRegisterBean = baseData.getData();
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }



    /**
     * Gated the same way as phonereg, so a reply without data also leaves loginRegisterBean null
     * before onSuccess.
     */
    public void phonebind(Context context, final String type, String countryCode, String mobile, String code, String openid, String trdToken, String trdName, String trdImg) {
        showLoading();
        RequestUtils.phonebind(context, countryCode, mobile, code, openid, trdToken, trdName, trdImg, new MyObserver<LoginRegisterBean>(context) {
            @Override
            public void onSuccess(BaseResponse<LoginRegisterBean> baseData) {
                if (baseData != null) {
                    TToast.show(baseData.getMsg());
                    loginRegisterBean = baseData.getData();
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * Filled only by trdbind when the server returns a non-null payload.
     */
    public ThirdLoginBean thirdLoginBean = new ThirdLoginBean();

    /**
     * Unlike most methods here, type is the last parameter, so callers must pass the arguments in
     * this order.
     */
    public void trdbind(Context context, String number, String token, String trdToken, String trdName, final String type) {
        showLoading();
        RequestUtils.trdbind(context, number, token, trdToken, trdName, new MyObserver<ThirdLoginBean>(context) {
            @Override
            public void onSuccess(BaseResponse<ThirdLoginBean> baseData) {
                if (baseData.getData() != null) {
                    thirdLoginBean = baseData.getData();
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }


    public void savelan(Context context, final String type, String img, String name) {
        // img is checked before name, so when both are empty only the avatar prompt appears.
        if (TextUtils.isEmpty(img)) {
            TToast.show("请选择头像");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            TToast.show("请输入昵称");
            return;
        }
        showLoading();
        RequestUtils.savelan(context, img, name, new MyObserver<String>(context) {
            @Override
            public void onSuccess(BaseResponse<String> baseData) {
                if (baseData != null) {
                    TToast.show(baseData.getMsg());
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * Default-avatar data; it keeps its initial empty instance until getUserlogo gets a non-null
     * payload.
     */
    public UserDefaultPicBean userDefaultPicBean = new UserDefaultPicBean();

    /**
     * Needs no arguments besides the context; the result reaches callers only through
     * userDefaultPicBean.
     */
    public void getUserlogo(Context context, final String type) {
        showLoading();
        RequestUtils.getUserlogo(context, new MyObserver<UserDefaultPicBean>(context) {
            @Override
            public void onSuccess(BaseResponse<UserDefaultPicBean> baseData) {
                if (baseData.getData() != null) {
                    userDefaultPicBean = baseData.getData();
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * Updated by getActivityInfo; stays as the last value received when a reply carries no data.
     */
    public ScanSkipVipActivityBean scanSkipVipActivityBean = new ScanSkipVipActivityBean();

    /**
     * A null payload gives no callback at all, which leaves any loading indicator to code outside
     * this method.
     */
    public void getActivityInfo(Context context, final String type) {
        showLoading();
        RequestUtils.getActivityInfo(context, new MyObserver<ScanSkipVipActivityBean>(context) {
            @Override
            public void onSuccess(BaseResponse<ScanSkipVipActivityBean> baseData) {
                if (baseData.getData() != null) {
                    scanSkipVipActivityBean = baseData.getData();
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }

    public ScanSkipBean scanSkipBean = new ScanSkipBean();

    /**
     * Forwards the scanned info string unchanged to the V1 scan endpoint and keeps the decoded
     * result in scanSkipBean.
     */
    public void getSancInfo(Context context, String info, final String type) {
        showLoading();
        RequestUtils.getSancInfoV1(context, info, new MyObserver<ScanSkipBean>(context) {
            @Override
            public void onSuccess(BaseResponse<ScanSkipBean> baseData) {
                if (baseData.getData() != null) {
                    scanSkipBean = baseData.getData();
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }


    public RenewVipInfoBean renewVipInfoBean = new RenewVipInfoBean();

    /**
     * Uses the V1 renewal endpoint; renewVipInfoBean changes only when the payload is non-null.
     */
    public void getRenewVipInfo(Context context, final String type) {
        showLoading();
        RequestUtils.getRenewVipInfoV1(context, new MyObserver<RenewVipInfoBean>(context) {
            @Override
            public void onSuccess(BaseResponse<RenewVipInfoBean> baseData) {
                if (baseData.getData() != null) {
                    renewVipInfoBean = baseData.getData();
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * type is not declared final but is effectively final, which lets the anonymous observer
     * capture it. Success is reported without checking the response or its payload.
     */
    public void userGetCoupon(Context context, String couponId, String thData, String type) {
        showLoading();
        RequestUtils.userGetCoupon(context, couponId, thData, new MyObserver<String>(context) {
            @Override
            public void onSuccess(BaseResponse<String> baseData) {
                LoginModel.this.onSuccess(type);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Code 0: open the VIP page to use the coupon
                if (code == 0) {
                    // The chosen context is used both to build the Intent and to start the
                    // activity. With code 0 no onFailure follows, so the caller gets no failure
                    // callback.
                    Context startContext = LoginModel.this.mContext != null ? LoginModel.this.mContext : context;
                    Bundle bundle = new Bundle();
                    // The activity receives the extras Type "Is88" and IsCoupon true through the
                    // bundle.
                    bundle.putString("Type", "Is88");
                    bundle.putBoolean("IsCoupon", true);
                    Intent intent = new Intent(startContext, VipInfoActivity.class);
                    intent.putExtras(bundle);
                    startContext.startActivity(intent);
                }else {
                    LoginModel.this.onFailure(msg, code);
                }
            }
        });
    }


    /**
     * The multipart part and the image body go to the server as they are; the returned String
     * payload is taken as the uploaded image's URL.
     */
    public void uploadImage(Context context, String type, MultipartBody.Part body, RequestBody image) {
        showLoading();
        RequestUtils.uploadImage(context, body, image, new MyObserver<String>(context) {
            @Override
            public void onSuccess(BaseResponse<String> baseData) {
                if (baseData.getData() != null) {
                    TToast.show(baseData.getMsg());
                    imageUrl = baseData.getData();
                    LoginModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LoginModel.this.onFailure(msg, code);
            }
        });
    }
    /**
     * Set only by uploadImage; null until the first upload whose reply carries data.
     */
    public String imageUrl;

    private Bundle bundle;



}
