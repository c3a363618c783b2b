package com.ixvador.network.util;

import com.ixvador.base.BaseModel;
import com.ixvador.network.model.BaseResponse;

import rx.Subscriber;

/**
 * Reply of an older Retrofit*Util call made for a BaseModel: the data is stored and the model
 * reports the caller's tag; a failure (DataResultException with the server's status, or a
 * network error) goes to the model's onFailure.
 */
public final class ModelSubscriber {

    private ModelSubscriber() {
    }

    public interface Store<T> {
        void set(T data);
    }

    public static <T> Subscriber<BaseResponse<T>> of(BaseModel model, String type, Store<T> store) {
        return new Subscriber<BaseResponse<T>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    DataResultException failure = (DataResultException) e;
                    int code;
                    try {
                        code = Integer.parseInt(failure.getCode());
                    } catch (NumberFormatException n) {
                        code = 0;
                    }
                    model.onFailure(failure.getMsg(), code);
                } else {
                    model.onFailure("网络异常，请稍后重试", 0);
                }
            }

            @Override
            public void onNext(BaseResponse<T> response) {
                if (response.getData() != null) {
                    store.set(response.getData());
                    model.onSuccess(type);
                }
            }
        };
    }
}
