/*
 * Holds requests shared across screens: device and error reports, the clipboard setting, message
 * counts, pop-up windows, app updates, user info and scan codes. Methods using RequestUtils and
 * MyObserver store any data in a public field and report the caller's tag through onSuccess.
 * Several of them pass a failure to onFailure only when ErrorCodeUtils.shouldReport allows it.
 * Methods using the RetrofitUtil singleton either hand a lambda to ModelSubscriber.of or use a raw
 * Subscriber, whose errors reach the listener as the plain "Error" message. Each field keeps only
 * the latest answer of its kind.
 */
package com.ixvador.network.model;

import android.content.Context;

import com.ixvador.MyApplication;

import com.ixvador.base.BaseModel;
import com.ixvador.module_fmp.bean.ClipBoardBean;
import com.ixvador.module_jmy.bean.BaseDomainBean;
import com.ixvador.network.bean.UploadUrlBean;
import com.ixvador.module_message.bean.MessageTotalBean;
import com.ixvador.module_setting.bean.UpAppBean;
import com.ixvador.module_vip.bean.PopWindowBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.ScanCodeBean;
import com.ixvador.network.bean.UserInfoBean;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.ModelSubscriber;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.network.util.RequestUtils;

import app.util.ErrorCodeUtils;
import app.storage.SpUtils;
import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

public class PublicModel extends BaseModel {
    /**
     * The key of the last getPopWindow call, kept so the screen can tell which page
     * popWindowResult belongs to.
     */
    public String refPage;

    public UploadUrlBean uploadUrlResult = new UploadUrlBean();

    public MessageTotalBean mMessageTotalBean;
    public PopWindowBean popWindowResult = new PopWindowBean();
    public UpAppBean upAppResult = new UpAppBean();
    public BaseDomainBean baseDomainResult;
    // Results of the requests of the older screens.
    public UserInfoBean userInfoResult = new UserInfoBean();
    public ScanCodeBean scanCode = new ScanCodeBean();
    /** The server's message for the last scan login, on success or failure. */
    public String scanMsg;
    /** The kind passed with the last scan login, which the caller reads back. */
    public String types;
    public PublicModel(Context context) {
        super(context);
    }

    /**
     * app日志上报
     *
     */
    public void aReportLog(String device_id, String device_alias_name, String device_name, String app_version, String sys_version) {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", device_id);
        params.put("device_alias_name", device_alias_name);
        params.put("device_name", device_name);
        params.put("app_version", app_version);
        params.put("sys_version", sys_version);
        RequestUtils.aReportLog(mContext, params, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {

            }

            @Override
            public void onFailure(String msg, int errorCode) {

            }
        });
    }

    /**
     * 请求剪贴板
     */

    public void getDomainList() {
        // A success only saves the clipboard value under "sp_clip_url" and reports no tag; the
        // write is skipped when mContext is null.
        RequestUtils.getDomainList(mContext, new MyObserver<ClipBoardBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ClipBoardBean> response) {
                if (response.getData() != null) {
                    if (PublicModel.this.mContext != null) {
                        SpUtils.putString(PublicModel.this.mContext, "sp_clip_url", response.getData().getClipBoard());
                    }
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if(ErrorCodeUtils.shouldReport(errorCode)){
                    PublicModel.this.onFailure(msg, errorCode);
                }
            }

        });

    }

    /**
     *
     * 获取提示消息的总数量
     */
    public void getMsgNum(String type) {
        // Stores the counts and reports type only when data is present; a failure that
        // shouldReport holds back is silent.
        RequestUtils.getMsgtotal(mContext, new MyObserver<MessageTotalBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<MessageTotalBean> response) {
                if (response.getData() != null) {
                    mMessageTotalBean = response.getData();
                    PublicModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if(ErrorCodeUtils.shouldReport(errorCode)){
                    PublicModel.this.onFailure(msg, errorCode);
                }
            }
        });
    }

    public void getPopWindow(String key,String type){
        // Set before the request, so it names the key even while the answer is pending or after it
        // has failed.
        refPage = key;
        RequestUtils.getPoPWindow(mContext, key, new MyObserver<PopWindowBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<PopWindowBean> response) {
                if (response.getData() != null){
                    popWindowResult = response.getData();
                    PublicModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if(ErrorCodeUtils.shouldReport(errorCode)){
                    PublicModel.this.onFailure(msg, errorCode);
                }else {
                    if (listener != null) {
                        listener.onMessageResponse("Error");
                    }
                }
            }
        });
    }

    public void getUploadConf(Context context, String type) {
    }

    /**
     *
     * 相关错误上传
     */
    public void upError(String errContent,String eqid,String eqmd,String os,String app_os) {
        Map<String, String> map = new HashMap<>();
        map.put("errContent", errContent);
        map.put("eqid", eqid);
        map.put("eqmd", eqmd);
        map.put("os", os);
        map.put("app_os", app_os);
        RequestUtils.upError(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {

            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if(ErrorCodeUtils.shouldReport(errorCode)){
                    PublicModel.this.onFailure(msg, errorCode);
                }
            }

        });

    }
    /**
     * 请求更新信息
     */
    public void updateApp(Context context, String type) {
        RequestUtils.updateApp(context, new MyObserver<UpAppBean>(context) {
            @Override
            public void onSuccess(BaseResponse<UpAppBean> response) {
                // A non-null response replaces upAppResult even when its data is null, so readers
                // must check the field for null.
                if (response != null) {
                    upAppResult = response.getData();
                    PublicModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // Unlike the other calls here, every failure is reported, with no shouldReport
                // check.
                PublicModel.this.onFailure(msg, errorCode);
            }

        });
    }

    /** Older screens' form of getPopWindow, with the context first. */
    public void getPopWindow(Context context, String key, String type) {
        // The context argument is dropped; the call runs with mContext.
        getPopWindow(key, type);
    }

    /** The signed-in user's info; a failure is reported as "Error". */
    public void getUserinfo(Context context, String type) {
        RetrofitUtil.getInstance().getUserinfo(MyApplication.getToken(), new Subscriber<BaseResponse<UserInfoBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onMessageResponse("Error");
                }
            }

            @Override
            public void onNext(BaseResponse<UserInfoBean> response) {
                if (response.getData() != null) {
                    userInfoResult = response.getData();
                    PublicModel.this.onSuccess(type);
                }
            }
        });
    }

    /** Marks the Pro tag seen. */
    public void protag(Context context, String type) {
        RetrofitUtil.getInstance().protag(MyApplication.getToken(), ModelSubscriber.of(this, type, data -> {
        }));
    }

    /** Resolves a scanned code (for example a file to download) into scanCode. */
    public void scancode(Context context, String type, String content) {
        // The answer replaces scanCode, so a screen reading it after the tag gets the latest scan.
        RetrofitUtil.getInstance().scancode(MyApplication.getToken(), content, "", ModelSubscriber.of(this, type, data -> scanCode = data));
    }

    /** Logs in the computer that shows the scanned code cd; a failure is reported as "Error". */
    public void scanloginv2(Context context, String cd, String type, String kind) {
        // Set before the request so the caller can read back which kind it asked for; with
        // overlapping calls, the last one stays.
        types = kind;
        RetrofitUtil.getInstance().scanloginv2(MyApplication.getToken(), cd, new Subscriber<BaseResponse<ScanLoginbean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A DataResultException carries the server's own message, which is used instead of
                // the throwable's text.
                scanMsg = e instanceof DataResultException ? ((DataResultException) e).getMsg() : e.getMessage();
                if (listener != null) {
                    listener.onMessageResponse("Error");
                }
            }

            @Override
            public void onNext(BaseResponse<ScanLoginbean> response) {
                // Success is reported whatever the response's data, with scanMsg set first so the
                // screen can show it.
                scanMsg = response.getMsg();
                PublicModel.this.onSuccess(type);
            }
        });
    }

    /** Records one statistics event (logType, p); nothing is shown either way. */
    public void inputRecordStat(Context context, String type, String logType, String p) {
        // Errors are swallowed; on success the listener receives type directly rather than through
        // onSuccess.
        RetrofitUtil.getInstance().recordStatLog(MyApplication.getToken(), logType, p, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (listener != null) {
                    listener.onMessageResponse(type);
                }
            }
        });
    }
}
