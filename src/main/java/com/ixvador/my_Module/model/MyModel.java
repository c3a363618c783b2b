/*
 * Fetches three kinds of account data over Retrofit with RxJava 1 subscribers: user info, the
 * NewVipInfoBean record and the message total. Each method subscribes through the RetrofitUtil
 * singleton. When a response carries non-null data, the method replaces the matching public field
 * and then calls onSuccess with the caller's type string, so a listener reads the new value;
 * errors go to onFailure. A response with null data triggers neither callback and keeps the old
 * value.
 */
package com.ixvador.my_Module.model;

import android.content.Context;

import com.ixvador.MyApplication;
import com.ixvador.privatecloud.model.BaseModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.MessageTotalModel;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.network.model.my.NewUserInfoModel;
import com.ixvador.network.util.RetrofitUtil;

import rx.Subscriber;

public class MyModel extends BaseModel {

    /**
     * These start as empty instances, so reads before the first successful fetch get defaults
     * rather than null.
     */
    public NewUserInfoModel newUserInfoModel = new NewUserInfoModel();
    public NewVipInfoBean newVipInfoBean = new NewVipInfoBean();
    public MessageTotalModel messageTotalModel = new MessageTotalModel();

    public MyModel(Context context) {
        super(context);
    }

    public void GetMyNewInfo(final String type) {
        RetrofitUtil.getInstance().getMyNewInfo(new Subscriber<BaseResponse<NewUserInfoModel>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) { onFailure(e); }

            @Override
            public void onNext(BaseResponse<NewUserInfoModel> response) {
                if (response.getData() != null) {
                    newUserInfoModel = response.getData();
                    // The type string is passed back unchanged, and it is the only argument
                    // onSuccess receives, so it is what tells the fetches apart.
                    onSuccess(type);
                }
            }
        });
    }

    public void initHBData( final String type) {
        RetrofitUtil.getInstance().HuaBeiinfoNew(new Subscriber<BaseResponse<NewVipInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);

            }

            @Override
            public void onNext(BaseResponse<NewVipInfoBean> response) {
                if (response.getData() != null) {
                    newVipInfoBean = response.getData();
                    onSuccess(type);
                }
            }
        });
    }

    public void getMessNum(final String type) {

        // Unlike the other two fetches, this request passes the stored token and version code from
        // MyApplication as arguments.
        RetrofitUtil.getInstance().getMsgtotal(MyApplication.getToken(),
                MyApplication.getVersionCode(),
                new Subscriber<BaseResponse<MessageTotalModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onNext(BaseResponse<MessageTotalModel> zipp) {
                        if (zipp.getData() != null) {
                            messageTotalModel = zipp.getData();
                            onSuccess(type);
                        }
                    }
                });
    }

}
