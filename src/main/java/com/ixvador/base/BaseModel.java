/*
 * Base model that sends network requests through RequestUtils and reports each outcome to one
 * IBusinessResponse listener as a string key. Each request method passes a MyObserver. Its success
 * branch stores the returned bean in a public field, sometimes copies values into SpUtils, and
 * then calls onSuccess with a key the caller matches on. Failure branches mostly go through
 * onFailure, which hides the loading dialog and, by code, shows a toast, shows a dialog, posts a
 * bus event or refreshes switches. As a lifecycle observer it drops the listener and context on
 * destroy, after which responses no longer reach the UI. It also keeps a file cache of one-line
 * JSON strings under external storage or the external cache directory.
 */
package com.ixvador.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.bean.BeforeActionCheckBean;
import com.ixvador.activity.bean.CheckPassBean;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.module_fmp.bean.BfupBean;
import com.ixvador.module_jmy.bean.BaseDomainBean;
import com.ixvador.module_jmy.bean.ProSwitchInfoBean;
import com.ixvador.module_jmy.bean.UserMsgBean;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_login.bean.AreaCodeBean;
import com.ixvador.module_login.bean.BaseSwitchBean;
import com.ixvador.module_login.bean.InterfaceFailureError;
import com.ixvador.module_login.bean.UserInfoBean;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.network.NetworkConstant;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.LoaddingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.ixvador.utils.ActivityUtils;
import app.util.ErrorCodeUtils;
import app.util.JsonUtils;
import app.permission.PermissionHelper;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.crypto.AesUtils;
import app.crypto.RsaUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BaseModel implements LifecycleObserver {
    public final String TAG = getClass().getSimpleName();
    /**
     * Set in the constructor and nulled in onActivityDestory. Most callbacks check it before
     * touching dialogs or preferences, so null here means the owning screen is gone.
     */
    public Context mContext;
    /**
     * Only one listener is held, so a second addResponseListener call replaces the first. Every
     * success key and the few error keys go through this field.
     */
    public IBusinessResponse listener;
    /**
     * mDialog is rebuilt on each capacity failure in getCheckSize. mBindDialog is built once in
     * onFailure and then reused.
     */
    private IOSDialog mDialog, mBindDialog, mLoginDialog;
    private LoaddingDialog loadingDialog;
    public Map<String, String> map = new HashMap<>();


    /**
     * Holds the type last passed to getUserMsg or getUseFunctionality. Both write the shared
     * userMsgBean, so the listener can read this to tell which request the bean answers.
     */
    public String proType;

    // ------------------------------------登录用户信息 start ----------------------------
    public static final String USER_INFO_ERROR = "user_info_error";
    public static final String USER_INFO = "user_info";
    /**
     * In-flight flag for checkPassIndex. It is true from the moment the request starts until
     * either callback runs, so overlapping calls send only one request.
     */
    private boolean isCheckPass = false;
    public static final String SWITCH_INFO = "switch_info";
    // 公共开关信息
    public BaseSwitchBean baseSwitchBean;
    private Activity activity;


    /**
     * 构造
     *
     * @param context 上下文
     */
    public BaseModel(Context context) {
        this.mContext = context;
    }

    public void addResponseListener(IBusinessResponse listener) {
        this.listener = listener;
    }


    /**
     * 请求完成;取消加载动画
     */
    public void hideLoading() {
        // Checks both the context and the showing state, so calling this twice, or before any
        // showLoading, does nothing.
        if (mContext != null && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 请求开始;开始加载动画
     */
    public void showLoading() {
        if (mContext != null) {
            // The dialog is created lazily once and reused for every later request on this model.
            if (loadingDialog == null) {
                loadingDialog = new LoaddingDialog(mContext);
            }
            loadingDialog.show();
        }
    }

    /**
     * Activity onDestroy 中注册;
     * 释放context和取消回调;防止出现内存泄漏
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestory(LifecycleOwner lifecycleOwner) {
        // hideLoading runs before mContext is cleared, because hideLoading skips the dismiss when
        // the context is null.
        hideLoading();
        listener = null;
        // Once the context is null, later network callbacks skip preference writes and dialogs,
        // and onFailure shows nothing.
        mContext = null;
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Resets the application-wide secondaryFlag whenever the owner of any model built on this
        // class is destroyed.
        MyApplication.secondaryFlag = false;
        if (mBindDialog != null) {
            mBindDialog.dismiss();
        }
    }

    /**
     * 请求数据错误
     *
     * @param msg 错误信息
     */
    public void onFailure(String msg, int code) {
        hideLoading();
        // After destroy, or for an empty message, only the loading dialog is hidden. For example,
        // code 20002 with an empty msg does not trigger getBaseSet.
        if (mContext != null && !TextUtils.isEmpty(msg)) {
            // Codes are tested in order. 50001 only toasts. 20002 refetches switches through
            // getBaseSet, whose success then reaches the listener as SWITCH_INFO. The
            // login-failure constant posts an InterfaceFailureError on the bus. Either bind-phone
            // constant opens the bind dialog. Every other code toasts.
            if (50001 == code) {
                // 提示信息
                ToastUtils.show(msg);
            } else if (20002 == code) {
                // 重新获取公共开关信息
                getBaseSet();
            } else if (NetworkConstant.GLOBAL_LOGIN_FAILURE_ERROR == code) {
                // 授权失效，重新登陆
                LiveDataBus.getInstance().with("bus_login_failure").setValue(new InterfaceFailureError(NetworkConstant.GLOBAL_LOGIN_FAILURE_ERROR, msg));
            } else if (NetworkConstant.BINDPHONE_ERROR == code || NetworkConstant.GLOBAL_BIND_PHONE_ERROR == code) {
                // 绑定手机号
                if (mBindDialog == null) {
                    // The dialog is built only on the first bind failure and keeps that first
                    // message, so later bind failures show the same text.
                    mBindDialog = new IOSDialog(mContext).builder();
                    mBindDialog.setCancelable(false);
                    mBindDialog.setGone()
                            .setTitle("绑定手机号")
                            .setMsg(msg)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去绑定", R.color.theme_orange, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The positive button opens the phone-binding screen with the
                                    // model's context.
                                    mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
                                }
                            });
                }
                // Shown only when not already visible, so repeated bind failures do not stack
                // dialogs.
                if (!mBindDialog.isShowing()) {
                    mBindDialog.dismiss();
                    mBindDialog.show();
                }
            } else {
                ToastUtils.show(msg);
            }
        }
    }

    /**
     * 请求完成
     *
     * @param msg 返回数据接口标识
     */
    public void onSuccess(String msg) {
        // Hides loading before forwarding the key, so the listener always sees the spinner gone.
        // After destroy the listener is null and the key is dropped.
        hideLoading();
        if (listener != null) {
            listener.onMessageResponse(msg);
        }
    }


    public void getBaseSet() {
        // Fetches the shared switch settings and mirrors each field into preferences under fixed
        // keys that other screens read.
        RequestUtils.getBaseSet(mContext, new MyObserver<BaseSwitchBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<BaseSwitchBean> t) {
                // Preferences are written only while the context is set, but SWITCH_INFO is
                // delivered whenever the response object is non-null.
                if (t != null) {
                    if (BaseModel.this.mContext != null) {
                        baseSwitchBean = t.getData();
                        SpUtils.put(BaseModel.this.mContext, "scanf", baseSwitchBean.getScanf());
                        SpUtils.put(BaseModel.this.mContext, "online2", baseSwitchBean.getOnline2());
                        SpUtils.put(BaseModel.this.mContext, "private", baseSwitchBean.getOpen_private());
                        SpUtils.put(BaseModel.this.mContext, "Popupwindow", baseSwitchBean.getPopupwindow());
                        SpUtils.put(BaseModel.this.mContext, "sw_gather", baseSwitchBean.getGather());
                        SpUtils.put(BaseModel.this.mContext, "sw_speed_up", baseSwitchBean.getSpeed_up());
                        SpUtils.put(BaseModel.this.mContext, "transfer_ad", baseSwitchBean.getAd_transmission());

                        SpUtils.put(BaseModel.this.mContext, "sub_sw", baseSwitchBean.getAudit_switch());
                        // 阿里检测接口缓存
                        if (baseSwitchBean.getVerify_info() != null) {
                            SpUtils.put(BaseModel.this.mContext, "ali_check_url", JsonUtils.getInstance().toJson(baseSwitchBean.getVerify_info()));
                        }
                        // The per-feature switch values are stored only when gt_switch is present.
                        // Otherwise the earlier stored values remain.
                        if (baseSwitchBean.getGt_switch() != null) {
                            SpUtils.put(BaseModel.this.mContext, "sw_sendLoginCode", baseSwitchBean.getGt_switch().getSendLoginCode());
                            SpUtils.put(BaseModel.this.mContext, "sw_getlogincode", baseSwitchBean.getGt_switch().getGetlogincode());
                            SpUtils.put(BaseModel.this.mContext, "sw_getregcode", baseSwitchBean.getGt_switch().getGetregcode());
                            SpUtils.put(BaseModel.this.mContext, "sw_getbindcode", baseSwitchBean.getGt_switch().getGetbindcode());
                            SpUtils.put(BaseModel.this.mContext, "sw_download", baseSwitchBean.getGt_switch().getDownload());
                            SpUtils.put(BaseModel.this.mContext, "sw_articleDown", baseSwitchBean.getGt_switch().getArticleDown());
                            SpUtils.put(BaseModel.this.mContext, "sw_jxdown", baseSwitchBean.getGt_switch().getJxdown());
                            SpUtils.put(BaseModel.this.mContext, "sw_restore", baseSwitchBean.getGt_switch().getRestore());
                            SpUtils.put(BaseModel.this.mContext, "sw_fk", baseSwitchBean.getGt_switch().getFk());
                            SpUtils.put(BaseModel.this.mContext, "sw_downloadlist", baseSwitchBean.getGt_switch().getDownloadListV2());
                            SpUtils.put(BaseModel.this.mContext, "sw_restorefm", baseSwitchBean.getGt_switch().getRestoreFm());
                            SpUtils.put(BaseModel.this.mContext, "sw_loginverify", baseSwitchBean.getGt_switch().getLoginVerify());
                        }
                    }
                    BaseModel.this.onSuccess(SWITCH_INFO);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // ErrorCodeUtils.shouldHandle decides which codes reach the shared onFailure.
                // Codes it rejects are dropped here without any user feedback.
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BaseModel.this.onFailure(msg, code);
                }
            }
        });
    }

    /**
     * Reports an event and echoes the caller's key on success, so one listener can tell several
     * reports apart.
     */
    public void subReported(String event_id, String content_id, String type, String key) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", event_id);
        params.put("content_id", content_id);
        params.put("content_type", type);
        RequestUtils.reported(mContext, params, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> t) {
                BaseModel.this.onSuccess(key);
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BaseModel.this.onFailure(msg, code);
                }
            }
        });
    }

    /**
     * Same request as subReported, but a failure also notifies the listener.
     */
    public void mainReported(String event_id, String content_id, String type, String key) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", event_id);
        params.put("content_id", content_id);
        params.put("content_type", type);
        RequestUtils.reported(mContext, params, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> t) {
                BaseModel.this.onSuccess(key);
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BaseModel.this.onFailure(msg, code);
                }
                // The listener hears "Error" on every failure, even when shouldHandle filtered the
                // code out, so a waiting screen can move on.
                if (listener != null) {
                    listener.onMessageResponse("Error");
                }
            }
        });
    }

    /**
     * Fire-and-forget report: success is ignored and the listener is not told about it.
     */
    public void reported(String event_id, String content_id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", event_id);
        params.put("content_id", content_id);
        params.put("content_type", type);
        RequestUtils.reported(mContext, params, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> t) {
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BaseModel.this.onFailure(msg, code);
                }
            }
        });
    }

    // ------------------------------------登录用户信息 start ----------------------------
    public static final String SP_USER_INFO = "sp_user_info";
    /**
     * Last user profile fetched by getUserInfo. It is also saved as JSON under SP_USER_INFO.
     */
    public UserInfoBean userInfo;

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        getUserInfo(USER_INFO);
    }

    /**
     * The key lets callers tell apart several profile refreshes. The no-argument overload uses
     * USER_INFO.
     */
    public void getUserInfo(String key) {
        RequestUtils.getUserInfo(mContext, new MyObserver<UserInfoBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<UserInfoBean> t) {
                // A response with null data sends neither the key nor USER_INFO_ERROR, so the
                // listener hears nothing.
                if (t.getData() != null) {
                    userInfo = t.getData();
                    if (BaseModel.this.mContext != null) {
                        // The VIP flag gets its own preference key, sw_is_vip, next to the full
                        // JSON copy.
                        SpUtils.put(BaseModel.this.mContext, "sw_is_vip", userInfo.getIsVip());
                        SpUtils.put(BaseModel.this.mContext, SP_USER_INFO, new Gson().toJson(t.getData()));
                    }
                    BaseModel.this.onSuccess(key);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BaseModel.this.onFailure(msg, code);
                }
                // USER_INFO_ERROR is sent on every failure, whether or not shouldHandle accepted
                // the code.
                if (listener != null) {
                    listener.onMessageResponse(USER_INFO_ERROR);
                }
            }

        });
    }

    // ------------------------------------可用功能信息 start ----------------------------
    public static final String JMY_PERMISSIONS_POP_INFO = "jmy_permissions_pop_info";
    public static final String JMY_PERMISSIONS_LOOK = "jmy_permissions_look";
    public static final String JMY_PERMISSIONS_INFO = "jmy_permissions_info";
    public UserMsgBean userMsgBean;

    /**
     * 获取可用功能弹窗信息
     */
    public void getUserMsg(String type) {
        // Loading is shown here, and each outcome ends by hiding it, either directly or through
        // onSuccess or onFailure.
        showLoading();
        this.proType = type;
        RequestUtils.getUserMsg(mContext, type, new MyObserver<UserMsgBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<UserMsgBean> t) {
                if (t.getData() != null) {
                    userMsgBean = t.getData();
                    BaseModel.this.onSuccess(JMY_PERMISSIONS_POP_INFO);
                } else {
                    // Null data only hides loading; no key is delivered.
                    hideLoading();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                hideLoading();
                // Failures skip the shouldHandle filter, so every code goes through onFailure's
                // dispatch.
                BaseModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 获取文件可用的使用权限
     */
    public void getUseFunctionality(String hash, String fileType, String msgType) {
        showLoading();
        this.proType = fileType;
        Map<String, String> params = new HashMap<>();
        // A null or empty hash is sent as an empty file_id rather than being left out.
        params.put("file_id", TextUtils.isEmpty(hash) ? "" : hash);
        params.put("type", fileType);
        params.put("msgType", msgType);
        RequestUtils.getUseFunctionality(mContext, params, new MyObserver<UserMsgBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<UserMsgBean> t) {
                if (t.getData() != null) {
                    userMsgBean = t.getData();
                    // Shares userMsgBean with getUserMsg but uses a different key,
                    // JMY_PERMISSIONS_LOOK, so the listener knows which request filled it.
                    BaseModel.this.onSuccess(JMY_PERMISSIONS_LOOK);
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                hideLoading();
                BaseModel.this.onFailure(msg, code);
            }
        });
    }

    // ------------------------------------获取手机区号信息 start ----------------------------
    public static final String SP_PHONE_AREA = "sp_phone_area";
    public AreaCodeBean mAreaCodeBean;

    /**
     * Failures are ignored completely: no toast, no listener message and no loading change. A null
     * payload is ignored the same way.
     */
    public void getPhonePcode(String msg, String key) {
        RequestUtils.getPhonePcode(mContext, msg, new MyObserver<AreaCodeBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<AreaCodeBean> t) {
                if (t.getData() != null) {
                    mAreaCodeBean = t.getData();
                    BaseModel.this.onSuccess(key);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        });
    }

    /**
     * 获取手机区号数据缓存
     */
    public AreaCodeBean getPhonePcodeCache() {
        // Reads the get_phone_code cache file and overwrites mAreaCodeBean even when the result is
        // null, for example when no file exists.
        mAreaCodeBean = getDataCache("get_phone_code", AreaCodeBean.class);
        return mAreaCodeBean;
    }

    /**
     * 记录来源渠道
     *
     * @param record 来源渠道
     * @param key    id
     */
    public void logWayRecord(String record, String key) {
        // Fire-and-forget record of the channel and id. Only failures accepted by shouldHandle
        // surface.
        Map<String, String> params = new HashMap<>();
        params.put("channel", record);// 来源渠道
        params.put("id", key);
        RequestUtils.logWayRecord(mContext, params, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> t) {
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BaseModel.this.onFailure(msg, code);
                }
            }
        });
    }

    // ------------------------------------获取上传域名列表 start ----------------------------
    public BaseDomainBean mBaseDomainBean;

    /**
     * The mContext parameter shadows the field, so the observer and the preference writes use the
     * caller's context even after this model has been destroyed.
     */
    public void getUploaddomain(Context mContext, String key) {
        RequestUtils.getUploaddomain(mContext, "all", new MyObserver<BaseDomainBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<BaseDomainBean> t) {
                if (t.getData() != null) {
                    mBaseDomainBean = t.getData();
                    // Each domain value is copied to its own preference key before the key is
                    // delivered to the listener.
                    SpUtils.put(mContext, "img_domain", t.getData().getImg_domain());
                    SpUtils.put(mContext, "video_domain", t.getData().getVideo_domain());
                    SpUtils.put(mContext, "Private_link", t.getData().getPrivate_link());
                    SpUtils.put(mContext, "avatar_upload_link", t.getData().getAvatar_upload_link());
                    SpUtils.put(mContext, "avatar_upload_host", t.getData().getAvatar_upload_host());
                    BaseModel.this.onSuccess(key);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BaseModel.this.onFailure(msg, code);
                }
            }
        });
    }

    // ------------------------------------删除登录信息 start ----------------------------
    public void UserLoginOut() {
        // Sends the logout request only. Success does nothing locally, and stored user data is not
        // cleared here.
        RequestUtils.UserLoginOut(mContext, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> t) {
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BaseModel.this.onFailure(msg, code);
                }
            }
        });
    }

    /**
     * 上报用户设备信息
     */
    public void userDevice() {
        RequestUtils.userDevice(mContext, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> t) {
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BaseModel.this.onFailure(msg, code);
                }
            }
        });
    }


    /**
     * 获取上传凭证
     */
    public void getUploadToken(String type) {
        // The BfupBean payload is not kept. A non-null payload only triggers delivery of the
        // caller's type key.
        RequestUtils.bfup(mContext, new MyObserver<BfupBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<BfupBean> t) {
                if (t.getData() != null) {
                    BaseModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Every failure code goes to onFailure without the shouldHandle filter.
                BaseModel.this.onFailure(msg, code);
            }
        });
    }
    public ProSwitchInfoBean proSwitchInfo;
    public CheckPassBean mCheckPassBean;
    public static final String CHECK_PASS_INDEX = "check_pass_index";

    /**
     * 获取文件审核检测信息
     */
    public void checkPassIndex() {
        // Returns early while a request is still pending, so a second call during that time gets
        // no response of its own.
        if (isCheckPass) {
            return;
        }
        isCheckPass = true;
        RequestUtils.checkPassIndex(mContext, new MyObserver<CheckPassBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<CheckPassBean> t) {
                // The flag is reset before the data check, so a null payload still allows a later
                // retry.
                isCheckPass = false;
                if (t.getData() != null) {
                    mCheckPassBean = t.getData();
                    BaseModel.this.onSuccess(CHECK_PASS_INDEX);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                isCheckPass = false;
                BaseModel.this.onFailure(msg, code);
            }
        });
    }

    // 判断是否绑定了手机号
    public static final String CHECK_IS_BIND_PHONE = "check_is_bind_phone";

    /**
     * The key is sent as the type parameter. Success always reports CHECK_IS_BIND_PHONE whatever
     * the key, so callers cannot tell parallel checks apart.
     */
    public void isBindPhone(String key) {
        Map<String, String> params = new HashMap<>();
        params.put("type", key);
        RequestUtils.isBindPhone(mContext, params, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> t) {
                BaseModel.this.onSuccess(CHECK_IS_BIND_PHONE);
            }

            @Override
            public void onFailure(String msg, int code) {
                BaseModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 检测空间大小限制
     *
     * @param type 操作类型; jmy_check_size_download 时以下载入口打开会员页
     */
    public void getCheckSize(String type) {
        // On success the caller's type is echoed back. The two capacity-full codes get their own
        // dialogs, and every other code goes to onFailure.
        RequestUtils.getCheckSize(mContext, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> t) {
                BaseModel.this.onSuccess(type);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Neither capacity branch calls onFailure, so the loading dialog is not hidden by
                // this path and the listener is not notified.
                if (NetworkConstant.CHECK_PRO_CAPACITY_FULL == code) {
                    if (BaseModel.this.mContext != null) {
                        // mDialog is replaced on each failure, so onActivityDestory dismisses only
                        // the most recent one.
                        mDialog = new IOSDialog(BaseModel.this.mContext).builder();
                        mDialog.setGone()
                                .setTitle("提示")
                                .setMsg(msg)
                                .setCancelable(false)
                                .setPositiveButton("知道啦", R.color.theme_orange, null)
                                .show();
                    }
                } else if (NetworkConstant.CHECK_UNPRO_CAPACITY_FULL == code) {
                    if (BaseModel.this.mContext != null) {
                        mDialog = new IOSDialog(BaseModel.this.mContext).builder();
                        mDialog.setGone()
                                .setTitle("提示")
                                .setMsg(msg)
                                .setCancelable(false)
                                .setNegativeButton("暂不升级", null)
                                .setPositiveButton("升级会员", R.color.theme_orange, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Both branches log the same channel. The only difference
                                        // is that the download entry passes "down" to
                                        // VipActivity.start.
                                        if ("jmy_check_size_download".equals(type)) {
                                            logWayRecord("123", "");
                                            VipActivity.start(BaseModel.this.mContext, "123", "down", false);
                                        } else {
                                            logWayRecord("123", "");
                                            VipActivity.start(BaseModel.this.mContext, "123", "", false);
                                        }
                                    }
                                })
                                .show();

                    }
                } else {
                    BaseModel.this.onFailure(msg, code);
                }
            }
        });
    }

    //错误记录上传
    public void jyErrorLog(String code, String content, String process_id) {
        // A raw Map is used because it is filled with report fields and later reused for the
        // encrypted pair.
        Map map = new HashMap<>();

        map.put("code", code); //错误码
        map.put("content", content); // 错误数据
        map.put("process_id", process_id);
        map.put("app_version", ActivityUtils.getVersionName(mContext));//app 版本
        map.put("sys_version", "Android " + Build.VERSION.RELEASE);//系统版本
        map.put("device_name", Build.BRAND + "  " + Build.MODEL);//设备名
        // 随机密钥加密数据，再用公钥加密该密钥
        String aesKey = AesUtils.generateKey();
        // The JSON of the six fields is encrypted with the freshly generated AES key. That key is
        // then encrypted with RsaUtils using the embedded string, so both parts travel together.
        String jt = AesUtils.encrypt(aesKey, JsonUtils.getInstance().toJson(map));
        String sn = RsaUtils.encrypt("MIIBIjANBgkqhkiG9w0MQHDLIQKDDL5UEGKRQnYXHXUMddGOG1znPHBQI/WrU8jw\nXKD4mZAE3tTN6eWysfdTbLg0H47PAIYvCb8rVqeg6VAdmV0kiaMibU1GgngGOOBo\n+fT1DnuAudcIZJo5xj51+ax4RoaZXg234GYOwEIILZV/HU9J5t4HQK94SzDr7NAz\n0cjX9MswyhGNO92nGuG2ocn3E3/QPMKlkDdCMjKYMWMSr4GWjdmddEeXbLy8cRHe\nZFuWqxs3ls3eHM01y9yPVZ2s59Sb1n97PBAhf7SYDn27Qa8CQbP89DcFDxgg5F5W\nRnLsjtf/SXza0ZggS7ap/DgCP3jdh8vHmOofa8dDdaWtApmkZkFX6qZV7Efi9tqj\njIMDIKRJ", aesKey);
        // The map is cleared and reused, so only jt and sn are sent, not the plain fields.
        map.clear();
        map.put("jt", jt);
        map.put("sn", sn);
        RequestUtils.jyErrorLog(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> t) {
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BaseModel.this.onFailure(msg, code);
                }
            }
        });

    }
    public static final String MODEL_CACHE = "model_cache";
    public static final String BEFORE_ACTION_CHECK = "before_action_check";
    public BeforeActionCheckBean mBeforeActionCheckBean;

    /**
     * 操作前检测
     */
    public void getBeforeActionCheck(String key, String sceneid) {
        // key is sent as accessid together with sceneid. The result is kept in
        // mBeforeActionCheckBean before BEFORE_ACTION_CHECK is delivered.
        Map<String, String> params = new HashMap<>();
        params.put("accessid", key);
        params.put("sceneid", sceneid);
        RequestUtils.getBeforeActionCheck(mContext, params, new MyObserver<BeforeActionCheckBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<BeforeActionCheckBean> t) {
                if (t.getData() != null) {
                    mBeforeActionCheckBean = t.getData();
                    BaseModel.this.onSuccess(BEFORE_ACTION_CHECK);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Codes accepted by shouldHandle go to onFailure. Otherwise, if a listener exists,
                // the message is toasted and before_action_check_error is sent. With no listener,
                // filtered failures are silent.
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BaseModel.this.onFailure(msg, code);
                } else if (listener != null) {
                    ToastUtils.show(msg);
                    listener.onMessageResponse(BEFORE_ACTION_CHECK + "_error");
                }
            }
        });
    }
    /**
     * 从缓存中获取Model，缓存不存在或读取失败时返回null。
     *
     * @param cacheFile 缓存文件名称
     * @param tClass    数据类型
     * @param <T>       数据类型 <T>
     * @return 返回数据
     */
    public <T> T getDataCache(String cacheFile, Class<T> tClass) {
        // Returns null after destroy, so callers must handle a missing cache and an empty cache
        // the same way.
        if (mContext == null) {
            return null;
        }
        String filePath;
        // The path matches where setDataCache writes. With storage permissions it reads the shared
        // external directory, otherwise the external cache directory. setDataCache always writes
        // the cache copy, so losing the permissions later still leaves that copy readable.
        if (PermissionHelper.hasPermissions(mContext, mPermissions)) {
            filePath = Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName() + "/" + cacheFile + ".dat";
        } else {
            filePath = mContext.getExternalCacheDir() + "/" + mContext.getPackageName() + "/" + cacheFile + ".dat";
        }
        File file = new File(filePath);
        if (file.exists()) {
            try (InputStream inStream = new FileInputStream(file);
                 InputStreamReader inputStreamReader = new InputStreamReader(inStream, StandardCharsets.UTF_8);
                 BufferedReader reader = new BufferedReader(inputStreamReader)) {
                // Only the first line is parsed, so stored JSON must fit on a single line to be
                // read back whole.
                String line = reader.readLine();
                T t = (T) JsonUtils.getInstance().fromJson(line, tClass);
                return t;
            } catch (JsonSyntaxException | IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
    /**
     * 从缓存中获取Model，缓存不存在或读取失败时返回null。
     *
     * @param cacheFile 文件名称 例如：app_mine_pop_list
     * @param type      数据类型
     * @param <T>       数据类型 <T>
     * @return 返回数据
     */
    public <T> T getDataCache(String cacheFile, Type type) {
        // Overload for generic types such as lists, which a Class cannot express. The path and
        // read logic are the same as the Class version.
        if (mContext == null) {
            return null;
        }
        String filePath;
        if (PermissionHelper.hasPermissions(mContext, mPermissions)) {
            filePath = Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName() + "/" + cacheFile + ".dat";
        } else {
            filePath = mContext.getExternalCacheDir() + "/" + mContext.getPackageName() + "/" + cacheFile + ".dat";
        }
        File file = new File(filePath);
        if (file.exists()) {
            try (InputStream inStream = new FileInputStream(file);
                 InputStreamReader inputStreamReader = new InputStreamReader(inStream, StandardCharsets.UTF_8);
                 BufferedReader reader = new BufferedReader(inputStreamReader)) {
                String line = reader.readLine();
                T t = (T) JsonUtils.getInstance().fromJson(line, type);
                return t;
            } catch (JsonSyntaxException | IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 存储当前model下缓存数据
     *
     * @param rsp       需要缓存的数据
     * @param cacheFile 缓存文件名称
     */
    public void setDataCache(String rsp, String cacheFile) {
        // With storage permissions the data is written twice, once to the shared external
        // directory and once to the cache directory. Without them only the cache copy is written.
        if (PermissionHelper.hasPermissions(mContext, mPermissions)) {
            setPermanentDataCache(rsp,cacheFile);
        }
        setTemporaryDataCache(rsp,cacheFile);
    }

    /**
     * getDataCache checks the same pair of permissions as setDataCache, so reads and writes pick
     * the same location while the permissions stay the same.
     */
    private String[] mPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 永久存储当前model下缓存数据
     *
     * @param rsp       需要缓存的数据
     * @param cacheFile 缓存文件名称
     */
    private void setPermanentDataCache(String rsp, String cacheFile) {
        // Returns quietly after destroy, so a write requested late is lost.
        if (mContext == null) {
            return;
        }
        // 获取SD卡的目录
        String directoryPath = Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName();
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            //若存放目录不存在，则新建目录
            directory.mkdirs();
        }
        // The file name is the cache name plus .dat, the same name getDataCache builds.
        File file = new File(directory + "/" + cacheFile + ".dat");
        try {
            // Opening the stream truncates any earlier content, so each call replaces the file
            // rather than appending to it. Write errors are only printed.
            FileOutputStream fos = new FileOutputStream(file);
            PrintStream ps = new PrintStream(fos);
            ps.print(rsp);
            ps.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 临时存储当前model下缓存数据
     *
     * @param rsp       需要缓存的数据
     * @param cacheFile 缓存文件名称
     */
    private void setTemporaryDataCache(String rsp, String cacheFile) {
        if (mContext == null) {
            return;
        }
        // 获取外部缓存目录
        String directoryPath = mContext.getExternalCacheDir() + "/" + mContext.getPackageName();
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            //若存放目录不存在，则新建目录
            directory.mkdirs();
        }
        File file = new File(directory + "/" + cacheFile + ".dat");
        try {
            // As in setPermanentDataCache, the earlier file content is replaced and errors are
            // only printed.
            FileOutputStream fos = new FileOutputStream(file);
            PrintStream ps = new PrintStream(fos);
            ps.print(rsp);
            ps.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
