package com.ixvador.module_fmp.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class VerifyPayStatusCoroutine(private val model: WatchVideoDownloadViewModel, private val status: String) {
    suspend fun invoke() {
        // The one-second wait runs on the caller's dispatcher, and only the k0 call moves to Main.
        delay(1000L)
        withContext(Dispatchers.Main) {
            model.k0(status)
        }
    }
}
