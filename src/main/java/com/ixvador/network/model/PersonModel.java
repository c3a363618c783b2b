package com.ixvador.network.model;

import android.content.Context;

import com.ixvador.base.BaseModel;
import com.ixvador.module_login.bean.SMSCodeBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;

import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Phone-binding requests. Results go back through the BaseModel callbacks, tagged with the
 * caller's type string.
 */
public class PersonModel extends BaseModel {

    public SMSCodeBean bindCodeResult = new SMSCodeBean();

    public PersonModel(Context context) {
        super(context);
    }
    /**
     * 手机号绑定
     */
    public void Centerphonebind(Context context, String scene, String phone, String captchaVerifyParam, String code,String type) {
        showLoading();
        RequestUtils.Centerphonebind(context, scene, phone, captchaVerifyParam, code, new MyObserver<String>(context) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // A null response triggers neither onSuccess nor onFailure, so the caller gets no
                // callback at all.
                if (response != null) {
                    PersonModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                PersonModel.this.onFailure(msg,errorCode);
            }
        });
    }
    /**
     * 获取手机号绑定验证码
     */
    public void getbindcode(String scene,String phone, String captchaVerifyParam,String type){
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The scene is sent under the key "pcode".
        map.put("pcode", scene);
        map.put("phone", phone);
        map.put("captcha_verify", captchaVerifyParam);
        RequestUtils.getbindcode(mContext, map, new MyObserver<SMSCodeBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<SMSCodeBean> response) {
                 // When data is null there is no toast and no success callback, and bindCodeResult
                 // keeps its previous value.
                 if (response.getData() != null) {
                            bindCodeResult = response.getData();
                            ToastUtils.show(response.getMsg());
                            PersonModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                PersonModel.this.onFailure(msg,errorCode);
            }
        });
    }
}
