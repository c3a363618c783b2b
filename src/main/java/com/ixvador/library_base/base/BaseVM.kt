/*
 * Base ViewModel exposing shared UI state as LiveData: loading flags, error message and code,
 * paging flags and external-payment flags. showFailure hides loading before publishing the error;
 * onBackPressed signals only after a view has created the back event.
 */
package com.ixvador.library_base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvador.library_base.event.SingleLiveEvent

/**
 * MVVM框架，ViewModel基类
 */
abstract class BaseVM :
    ViewModel() {
    val TAG = this.javaClass.simpleName
    /**
     * LazyThreadSafetyMode.NONE skips locking, so first access must come from one thread.
     */
    val uiChangeLiveData: UiChangeLiveData by lazy(mode = LazyThreadSafetyMode.NONE) {
        UiChangeLiveData()
    }

    var isLoadMore: Boolean = false
    var isNoMoreData: Boolean = false

    // 下拉刷新：是否发生错误
    var refreshError = MutableLiveData<Boolean>()

    // 加载弹窗显示状态
    var showLoading = MutableLiveData<Boolean>()

    var showNoBackLoading = MutableLiveData<Boolean>()
    var showLoadingBtn = MutableLiveData<Boolean>()

    var errorMsg = MutableLiveData<String>()

    var errorCode = MutableLiveData<Int>()

    var externalPayLaunchPending = false

    var externalPayDidPause = false

    /**
     * 弹窗请求失败回调
     */
    open fun showFailure(code: Int, msg: String) {
        showLoading.value = false
        showNoBackLoading.value = false
        errorMsg.value = msg
        errorCode.value = code
    }

    fun markExternalPayLaunchPending() {
        externalPayLaunchPending = true
        // Resetting the pause flag stops a pause from an earlier launch counting toward this one.
        externalPayDidPause = false
    }

    fun clearExternalPayLaunchState() {
        externalPayLaunchPending = false
        externalPayDidPause = false
    }

    open fun onBackPressed() {
        // The event stays null until onBackPressedEvent() is called, so earlier back presses are
        // dropped.
        uiChangeLiveData.onBackPressedEvent?.call()
    }

    class UiChangeLiveData : SingleLiveEvent<Void>() {
        var onBackPressedEvent: SingleLiveEvent<Void>? = null

        // 已有实例则复用，否则新建
        private fun <T> createLiveData(liveData: SingleLiveEvent<T>?): SingleLiveEvent<T> {
            return liveData ?: SingleLiveEvent()
        }

        fun onBackPressedEvent(): SingleLiveEvent<Void> {
            // Storing the result makes later calls and onBackPressed share one instance.
            return createLiveData(onBackPressedEvent).also { onBackPressedEvent = it }
        }
    }
}
