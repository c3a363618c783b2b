package com.ixvador.activity;

import android.content.Context;
import android.text.TextUtils;

import com.ixvador.UserManager;
import com.ixvador.activity.bean.CheckBean;
import com.ixvador.activity.bean.SplashABean;
import com.ixvador.activity.bean.SplashBBean;
import com.ixvador.base.BaseABModeBean;
import com.ixvador.base.BaseModel;
import com.ixvador.base.LiveDataBus;
import com.ixvador.module_fmp.bean.ClipInfoBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;

import app.util.ToastUtils;
import app.crypto.AesUtils;
import app.crypto.RsaUtils;
import app.util.ClipboardUtils;
import app.util.ErrorCodeUtils;
import app.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class AppModel extends BaseModel {

    public String lastKey;
    public BaseABModeBean<SplashABean, SplashBBean> splashInfo;
    public CheckBean checkResult;

    public AppModel(Context mContext) {
        super(mContext);
    }

    public void checkPass(Map<String, String> paramsMap, final String SCode) {
        String key = AesUtils.generateKey();
        String jt = AesUtils.encrypt(key, JsonUtils.getInstance().toJson(paramsMap));
        String sn = RsaUtils.encryptByPublicKey("" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "", key);
        Map<String, String> params = new HashMap<>();
        params.put("jt", jt);
        params.put("sn", sn);

        RequestUtils.checkPassResult(mContext, params, new MyObserver<CheckBean>(mContext) {

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (AppModel.this.listener != null) {
                    if (errorCode == 1006 || errorCode == -1) {
                        AppModel.this.listener.onMessageResponse(SCode + "timeout");
                    } else {
                        AppModel.this.listener.onMessageResponse(SCode + "finish");
                    }
                    AppModel.this.onFailure(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(BaseResponse<CheckBean> response) {
                if (response.getData() != null) {
                    if (!TextUtils.isEmpty(response.getData().getAk()) && !TextUtils.isEmpty(response.getData().getEd())) {
                        try {
                            String json = AesUtils.decrypt(RsaUtils.decryptByPrivateKey(response.getData().getAk(), "YOUR_RSA_PRIVATE_KEY"),
                                    response.getData().getEd());
                            if (!TextUtils.isEmpty(json)) {
                                checkResult = JsonUtils.getInstance().fromJson(json, CheckBean.class);
                                ToastUtils.show(response.getMsg());
                                AppModel.this.onSuccess(SCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (AppModel.this.listener != null) {
                                AppModel.this.listener.onMessageResponse(SCode + "finish");
                            }
                        }
                    } else {
                        ToastUtils.show(response.getMsg());
                        checkResult = response.getData();
                        AppModel.this.onSuccess(SCode);
                    }
                }
            }
        });
    }

    /**
     * 启动图请求
     */
    public void loadBootInfo(final String SCode) {
        RequestUtils.getBootInfo(mContext, new MyObserver<BaseABModeBean<SplashABean, SplashBBean>>(mContext) {

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (ErrorCodeUtils.shouldReport(errorCode)) {
                    AppModel.this.onFailure(errorMsg, errorCode);
                } else {
                    if (AppModel.this.listener != null) {
                        AppModel.this.listener.onMessageResponse("Error");
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponse<BaseABModeBean<SplashABean, SplashBBean>> response) {
                if (response.getData() != null) {
                    splashInfo = response.getData();
                    AppModel.this.onSuccess(SCode);
                }
            }
        });
    }

    public void loadClipInfo(String clipCode) {
        RequestUtils.getClipInfo(mContext, clipCode, new MyObserver<ClipInfoBean>(mContext) {
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (ErrorCodeUtils.shouldReport(errorCode)) {
                    AppModel.this.onFailure(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(BaseResponse<ClipInfoBean> response) {
                if(response.getData() != null){
                    //清空旧数据
                    ClipboardUtils.setText(null, "");
                    LiveDataBus.getInstance().with("bus_clip_success").setValue(response.getData());
                    UserManager.getInstance().clipInfo.setValue(response.getData());
                }
            }
        });
    }

}
