package com.ixvador.module_fmp.viewmodel

import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.network.api.BaseObserver
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import java.util.HashMap

class RecycleViewModel : FileOperateViewModel() {
    private var recycleObserve: BaseObserver<FileListBean>? = null

    var page = 1

    var keywords = ""
    var fileListType = "0"
    var fileSortOrder = "1"
    var sortAsc = "1"

    // ============== 回收站文件 ================
    var recycleListData = LiveDataBus.MyMutableLiveData<FileListBean>()

    fun getRecycleList(isRefresh: Boolean) {
        var mPage: Int
        if (isRefresh) {
            mPage = 1
        } else {
            // Load-more is skipped when no data remains or a load-more is already running; refresh
            // always proceeds.
            if (isNoMoreData() || isLoadMore()) return
            mPage = page
            setLoadMore(true)
        }

        val map = HashMap<String, String>()
        map["page"] = mPage.toString()
        map["keywords"] = keywords
        map["type"] = fileListType
        // Sort direction is only sent for sort order "1".
        if (fileSortOrder == "1") {
            map["sort"] = sortAsc
        }

        // Cancelling the earlier request keeps a stale page from overwriting this one.
        recycleObserve?.cancelRequest()
        recycleObserve = remoteResult(
            remoteApiService.getCloudRecycleList(map),
            {
                loadingState().value = false
                // page is reset only on refresh; it is never advanced here.
                if (isRefresh) page = 1
                recycleListData.setValue(it)
                setLoadMore(false)
            },
            { code, msg ->
                loadingState().value = false
                refreshError.value = true
                showFailure(code, msg)
                setLoadMore(false)
            }
        )
    }
}
