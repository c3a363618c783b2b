/*
 * Adapts RxJava 2 Observer callbacks for BaseResponse streams into two abstract hooks. Every item
 * goes to onSuccess, and any error becomes one onFailure call with a message and an integer code.
 * Subscription and completion are ignored.
 */
package com.ixvador.network.util;

import com.ixvador.network.NetworkConstant;
import com.ixvador.network.model.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * * <b>描述：</b> Server返回数据的基类<br>
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    private final static String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        onSuccess(tBaseResponse);
    }

    @Override
    public void onError(Throwable e) {
        // Server errors keep their own message and code, which pass through unchanged.
        if (e instanceof ExceptionHandle.ServerException) {
            ExceptionHandle.ServerException serverException = (ExceptionHandle.ServerException) e;
            onFailure(serverException.message, serverException.code);
        } else {
            // Any other throwable becomes the shared network-error text with code -1.
            onFailure(NetworkConstant.NETWORK_ERROR, ExceptionHandle.ERROR.UNKNOWN);
        }
    }

    @Override
    public void onComplete() {

    }


    // 成功回执
    public abstract void onSuccess(BaseResponse<T> tBaseResponse);

    /**
     * 失败回执 包括 http错误和业务错误
     *
     * @param message 错误信息
     * @param code    错误码
     */
    public abstract void onFailure(String message, int code);
}
