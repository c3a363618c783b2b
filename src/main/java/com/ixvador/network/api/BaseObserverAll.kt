/*
 * Turns RxJava events for a BaseResponse into onSuccess and onFailure callbacks, keeping the
 * Disposable from onSubscribe so cancelRequest can stop the request. Success requires non-null
 * data. Errors become a message and a code, and a ResponseThrowable is also logged and its
 * subscription disposed before onFailure runs.
 */
package com.ixvador.network.api

import app.log.LogUtil2
import com.ixvador.network.NetworkConstant
import com.ixvador.network.model.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.error.ExceptionHandler

/**
 * 基础网络请求封装
 */
abstract class BaseObserverAll<T> : Observer<BaseResponse<T>> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    /**
     * 请求成功
     * @param data BaseResponse<T>
     */
    abstract fun onSuccess(data: BaseResponse<T>)

    /**
     * 请求失败
     * @param errorMsg 具体错误信息
     * @param code 错误码
     */
    abstract fun onFailure(errorMsg: String, code: Int)

    override fun onNext(response: BaseResponse<T>) {
        val data: T? = response.data
        // When data is null no callback fires, so the caller gets no signal for that emission.
        data?.also {
            onSuccess(response)
        }
    }

    /**
     * 请求失败、网络请求异常 会走这个方法
     */
    override fun onError(e: Throwable) {
        if (e is ExceptionHandler.ResponseThrowable) {
            LogUtil2.e("BaseObserverAll", "${e.message}  code:${e.code}")
            // Disposing comes before notifying, so onFailure always runs with the subscription
            // already cancelled.
            cancelRequest()
            val msg = e.showMsg
            if (msg.isNullOrBlank()) {
                onFailure(e.message, code = e.code)
            } else {
                onFailure(msg, code = e.code)
            }
        } else {
            val msg = e.message
            // Any other throwable gets code -100, and NETWORK_ERROR replaces a message that is
            // null or blank.
            if (msg.isNullOrBlank()) {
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
        if (disposable != null) {
            if (!disposable!!.isDisposed) disposable?.dispose()
        }
    }
}
