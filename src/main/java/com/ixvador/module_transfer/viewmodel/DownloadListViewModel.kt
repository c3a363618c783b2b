package com.ixvador.module_transfer.viewmodel

import androidx.lifecycle.ViewModel
import com.ixvador.utils.alert.TToast
import download.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadListViewModel : ViewModel() {

    private suspend fun startAllJobsBlock() {
        // Database and engine access run on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO) {
            val downloadEngine = AppDatabase.getInstance().downloadEngine

            if (downloadEngine != null && downloadEngine.autoStart()) {
                // Toasts must be shown from the main thread, so switch back first.
                withContext(Dispatchers.Main) {
                    TToast.show("下载失败，请删除后重新下载")
                }
            }
        }
    }

}
