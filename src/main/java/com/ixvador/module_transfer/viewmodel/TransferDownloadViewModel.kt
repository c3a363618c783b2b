/*
 * Loads download records from the local database off the main thread, choosing the query by a
 * numeric filter, and publishes the resulting list through a live-data observer that the UI
 * watches.
 */
package com.ixvador.module_transfer.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.base.request
import com.ixvador.library_base.event.LiveDataBus
import download.AppDatabase
import download.DownloadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransferDownloadViewModel : BaseViewModel() {
    val selectDataList: MutableList<DownloadInfo> = ArrayList()
    /**
     * Created lazily on first access, so the observer exists only once something reads it or a
     * query result is posted.
     */
    val downloadInfoObserver by lazy { LiveDataBus.MyMutableLiveData<MutableList<DownloadInfo>>() }

    /**
     * downloadId = 0 全部；1 下载中 2下载完成 3下载失败
     */
    fun getDownloadByType(downloadId: Int) {
        request({
            withContext(Dispatchers.IO) {
                // The engine is accessed null-safely, so if it is null every branch below yields
                // null instead of a list.
                val dao = AppDatabase.database.downloadEngine
                // Any value other than 1, 2 or 3, including 0 and negatives, falls through to the
                // full list.
                when (downloadId) {
                    1 -> dao?.getAllRunJobs()
                    2 -> dao?.getAllCompletes()
                    3 -> dao?.getAllErrorJobs()
                    else -> dao?.getAllInfo()
                }
            }
        }, { downloads ->
            downloadInfoObserver.postValue(downloads)
        })
    }
}
