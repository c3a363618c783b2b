package com.ixvador.network.util;

import android.content.Context;

import com.ixvador.network.model.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a RequestUtils call. MyGsonConverterFactory already turned every reply whose status
 * is not a success code into a ServerException, so onNext is a success and onError a failure
 * (server code and text, or an ExceptionHandle code for network and parse errors).
 */
public abstract class MyObserver<T> implements Observer<BaseResponse<T>> {

    protected Context mContext;
    private Disposable disposable;

    public MyObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.ResponeThrowable ex = ExceptionHandle.handleException(e);
        onFailure(ex.message, ex.code);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 取消请求
     */
    public void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public abstract void onSuccess(BaseResponse<T> response);

    public abstract void onFailure(String msg, int errorCode);
}
