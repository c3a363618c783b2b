/*
 * Submits the outcome of a scan login. Call setScanCode first to store the scanned code;
 * submitScanStatus then sends it with the status type. On success the response goes to
 * scanLoginBean and scanResult becomes true. On failure showFailure runs and scanResult becomes
 * false.
 */
package com.ixvador.module_main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import java.util.HashMap

/**
 * 扫码登录网页端/桌面端：确认（"2"）、取消（"3"）或其他扫码结果（""）提交给服务端。
 */
class ScanTransferViewModel : BaseViewModel() {

    /** 确认后可打开的页面 */
    class ScanLoginBean {
        /**
         * Filled from the submit response; any field may be null.
         */
        var h5_url: String? = null
        var h5_title: String? = null
        var channel: String? = null
    }

    private var scanCode = ""
    private val scanResult = MutableLiveData<Boolean?>()
    private val scanLoginBean = MutableLiveData<ScanLoginBean?>()

    fun setScanCode(code: String) {
        scanCode = code
    }

    /** 提交结果：成功为 true，失败为 false（errorMsg 为原因）。 */
    fun scanResult(): MutableLiveData<Boolean?> = scanResult

    fun scanLoginBean(): MutableLiveData<ScanLoginBean?> = scanLoginBean

    fun submitScanStatus(status: String) {
        val params = HashMap<String, String>()
        // If setScanCode was never called, the code is sent as an empty string.
        params["code"] = scanCode
        params["type"] = status
        showLoading.value = true
        getRemoteApiService().submitScanStatus(params).remoteResult({
            showLoading.value = false
            scanLoginBean.value = it
            scanResult.value = true
        }, { code, msg ->
            showFailure(code, msg)
            scanResult.value = false
        }, false)
    }
}
