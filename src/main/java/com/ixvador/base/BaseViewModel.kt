package com.ixvador.base

import com.ixvador.library_base.base.BaseVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * ViewModel base of the app's Kotlin pages: the loading and error state of BaseVM, plus a
 * coroutine scope on the main thread that ends with the ViewModel.
 */
open class BaseViewModel : BaseVM() {
    val viewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}

/**
 * Runs block in the ViewModel's scope; its result goes to success, a thrown error to error.
 */
fun <T> BaseViewModel.request(
    block: suspend CoroutineScope.() -> T,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = { it.printStackTrace() }
): Job = viewModelScope.launch {
    runCatching { block() }
        .onSuccess(success)
        .onFailure(error)
}
