package com.ixvador.utils.ext

import com.blankj.utilcode.util.ToastUtils
import com.ixvador.MyApplication
import com.ixvador.network.api.ApiInterface
import com.ixvador.network.api.BaseObserver
import com.ixvador.network.api.BaseObserverAll
import com.ixvador.network.api.FmpNetworkApi
import com.ixvador.network.model.BaseResponse
import com.wanyue.network.base.NetworkApi
import common.RequiredInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.error.ExceptionHandler

/**
 * The backend of the ViewModels: ApiInterface on FmpNetworkApi, with the app's request info in
 * place (token and device headers).
 */
fun getRemoteApiService(): ApiInterface {
    if (NetworkApi.getRequestInfo() == null) {
        NetworkApi.init(RequiredInfo(MyApplication.getSharedInstance()))
    }
    return FmpNetworkApi.getService(ApiInterface::class.java)
}

val remoteApiService: ApiInterface
    @JvmName("remoteApiServiceOf") get() = getRemoteApiService()

/** io → main, FmpNetworkApi's status check, failures mapped by ExceptionHandler. */
private fun <T> Observable<BaseResponse<T>>.remote(): Observable<BaseResponse<T>> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(FmpNetworkApi.instance.getAppErrorHandler<BaseResponse<T>>())
        .onErrorResumeNext { e: Throwable -> Observable.error(ExceptionHandler.handleException(e)) }

private fun toast(showMsg: Boolean, msg: String) {
    if (showMsg && msg.isNotBlank()) ToastUtils.showShort(msg)
}

/**
 * Sends the request; success gets data (not called when data is null), failure gets (code, msg),
 * which is also shown as a toast when showMsg is true. The returned observer can cancel it.
 */
fun <T> Observable<BaseResponse<T>>.remoteResult(
    success: (T) -> Unit,
    failure: (Int, String) -> Unit,
    showMsg: Boolean = true
): BaseObserver<T> {
    val observer = object : BaseObserver<T>() {
        override fun onSuccess(data: T) = success(data)
        override fun onFailure(errorMsg: String, code: Int) {
            toast(showMsg, errorMsg)
            failure(code, errorMsg)
        }
    }
    remote().subscribe(observer)
    return observer
}

fun <T> Observable<BaseResponse<T>>.remoteResult(
    success: (T) -> Unit,
    error: (Int, String) -> Unit
): BaseObserver<T> = remoteResult(success, error, true)

fun <T> Observable<BaseResponse<T>>.remoteResult(
    onSuccess: (T) -> Unit,
    onFailed: (Int, String) -> Unit,
    vararg unused: Unit
): BaseObserver<T> = remoteResult(onSuccess, onFailed, true)

@JvmName("remoteResultOf")
fun <T> remoteResult(
    observable: Observable<BaseResponse<T>>,
    onSuccess: (T) -> Unit,
    onError: (Int, String) -> Unit,
    showMsg: Boolean = true
): BaseObserver<T> = observable.remoteResult(onSuccess, onError, showMsg)

/** As remoteResult, but success gets the whole reply (status, msg, data). */
fun <T> Observable<BaseResponse<T>>.remoteResultAll(
    success: (BaseResponse<T>) -> Unit,
    failure: (Int, String) -> Unit,
    showMsg: Boolean = true
): BaseObserverAll<T> {
    val observer = object : BaseObserverAll<T>() {
        override fun onSuccess(data: BaseResponse<T>) = success(data)
        override fun onFailure(errorMsg: String, code: Int) {
            toast(showMsg, errorMsg)
            failure(code, errorMsg)
        }
    }
    remote().subscribe(observer)
    return observer
}

@JvmName("remoteResultAllOf")
fun <T> remoteResultAll(
    observable: Observable<BaseResponse<T>>,
    success: (BaseResponse<T>) -> Unit,
    failure: (Int, String) -> Unit,
    showMsg: Boolean = true
): BaseObserverAll<T> = observable.remoteResultAll(success, failure, showMsg)
