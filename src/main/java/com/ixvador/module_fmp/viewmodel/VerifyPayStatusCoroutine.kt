package com.ixvador.module_fmp.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 延迟后在主线程校验支付结果。
 */
suspend fun verifyPayStatusCoroutine(model: FileDownloadFViewModel, payType: String) {
    // The one-second wait is cancellable, so cancelling the caller's scope skips the check.
    delay(1000)
    withContext(Dispatchers.Main) {
        model.verifyPayStatus(payType)
    }
}

class VerifyPayStatusCoroutine(private val model: WatchVideoDownloadViewModel, private val status: String) {
    suspend fun invoke() {
        // The one-second wait runs on the caller's dispatcher, and only the status check moves to
        // Main.
        delay(1000L)
        withContext(Dispatchers.Main) {
            model.verifyPayStatus(status)
        }
    }
}
