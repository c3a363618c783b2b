/*
 * Adapts an RxJava Observer of BaseArrayResponse into two callbacks: onSuccess gets the whole
 * response when its data array is non-null, and onFailure gets a message and code for any error.
 * The Disposable saved in onSubscribe is what lets cancelRequest end the request later.
 */
package com.ixvador.network

import com.ixvador.network.response.BaseArrayResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.error.ExceptionHandler

/**
 * 基础网络请求封装
 */
abstract class BaseListObserverAll<T> : Observer<BaseArrayResponse<T>> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    /**
     * 请求成功
     * @param data BaseArrayResponse<T>
     */
    abstract fun onSuccess(data: BaseArrayResponse<T>)

    /**
     * 请求失败
     * @param errorMsg 具体错误信息
     * @param code 错误码
     */
    abstract fun onFailure(errorMsg: String, code: Int)

    override fun onNext(response: BaseArrayResponse<T>) {
        val data: Array<T>? = response.data
        // A response whose data is null fires neither onSuccess nor onFailure, so the caller hears
        // nothing for it.
        data?.also {
            onSuccess(response)
        }
    }

    /**
     * 请求失败、网络请求异常 会走这个方法
     */
    override fun onError(e: Throwable) {
        if (e is ExceptionHandler.ResponseThrowable) {
            val msg = e.showMsg
            if (msg.isNullOrBlank()) {
                // When showMsg is null or blank, the exception's own message is used instead, with
                // the exception's code kept either way.
                onFailure(e.message, code = e.code)
            } else {
                onFailure(msg, code = e.code)
            }
        } else {
            val msg = e.message
            if (msg.isNullOrBlank()) {
                // Every throwable that is not a ResponseThrowable reports code -100; for example,
                // one with a null message yields NETWORK_ERROR and -100.
                onFailure(NetworkConstant.NETWORK_ERROR, -100)
            } else {
                onFailure(msg, -100)
            }
        }
    }

    override fun onComplete() {

    }

    /**
     * 调用时记得 注册activity/fragment生命周期
     * 在对应的生命周期方法中 执行取消请求方法
     */
    fun cancelRequest() {
        // Does nothing if onSubscribe has not run yet.
        if (disposable != null) {
            if (!disposable!!.isDisposed) disposable?.dispose()
        }
    }
}
