/*
 * RxJava observer for streams of BaseResponse: onSubscribe keeps the Disposable so cancelRequest
 * can end the stream later, onNext unwraps the payload for onSuccess, and onError turns any
 * failure into a message and code for onFailure. Subclasses supply only those two callbacks.
 */
package com.ixvador.network.api

import com.ixvador.network.NetworkConstant
import com.ixvador.network.model.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.error.ExceptionHandler

/**
 * 基础网络请求封装: like BaseObserverAll, but hands only data on.
 */
abstract class BaseObserver<T> : Observer<BaseResponse<T>> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    /**
     * 请求成功
     */
    abstract fun onSuccess(data: T)

    /**
     * 请求失败
     */
    abstract fun onFailure(errorMsg: String, code: Int)

    override fun onNext(response: BaseResponse<T>) {
        // A response with null data calls neither onSuccess nor onFailure, as in BaseObserverAll.
        response.data?.also {
            onSuccess(it)
        }
    }

    /**
     * A ResponseThrowable disposes the subscription, then reports showMsg, or e.message if showMsg
     * is blank. Any other error with a blank message, such as an IOException without text, becomes
     * onFailure(NETWORK_ERROR, -100).
     */
    override fun onError(e: Throwable) {
        if (e is ExceptionHandler.ResponseThrowable) {
            cancelRequest()
            val msg = e.showMsg
            onFailure(if (msg.isNullOrBlank()) e.message else msg, e.code)
        } else {
            val msg = e.message
            onFailure(if (msg.isNullOrBlank()) NetworkConstant.NETWORK_ERROR else msg, -100)
        }
    }

    override fun onComplete() {

    }

    /**
     * 取消请求
     */
    fun cancelRequest() {
        // Comparing with false makes this a no-op both before onSubscribe, while disposable is
        // null, and after an earlier dispose.
        if (disposable?.isDisposed == false) disposable?.dispose()
    }
}
