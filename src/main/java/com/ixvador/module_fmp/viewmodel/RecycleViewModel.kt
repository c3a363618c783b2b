/*
 * Drives the recycle bin list. getRecycleList fetches pages using the shared page, keywords, type
 * and sort fields. restoreRecycle and deleteRecycle send selected ids and then broadcast refresh
 * signals. selectedList holds the multi-selection and selectedId flattens it into the id string
 * those calls take. Results come back through recycleListData, recycleExit and named LiveDataBus
 * channels.
 */
package com.ixvador.module_fmp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.network.api.BaseObserver
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import java.util.HashMap

class RecycleViewModel : FileOperateViewModel() {
    /**
     * Keeps the latest list request so that the next getRecycleList call can cancel it.
     */
    private var recycleObserve: BaseObserver<FileListBean>? = null

    /**
     * Reset to 1 after a successful refresh. Load-more sends its current value.
     */
    var page = 1

    var keywords = ""
    var fileListType = "0"
    var fileSortOrder = "1"
    /**
     * Only sent, as "sort", when fileSortOrder is "1".
     */
    var sortAsc = "1"

    // ============== 回收站文件 ================
    var recycleListData = LiveDataBus.MyMutableLiveData<FileListBean>()

    // 多选中的条目
    val selectedList = mutableListOf<FileListBean.FileBean>()

    // 还原或彻底删除完成后为 true，页面据此退出多选
    private val recycleExit = LiveDataBus.MyMutableLiveData<Boolean>()

    fun recycleExit(): MutableLiveData<Boolean> = recycleExit

    // 全局的退出多选（如离开列表去传输页）
    fun searchExit(): MutableLiveData<Boolean> =
        LiveDataBus.getInstance().with("all_close_multiple", Boolean::class.java)

    // 多选条目的 id，逗号分隔
    fun selectedId(): String = selectedList.mapNotNull { it.id?.takeIf { id -> id.isNotBlank() } }.joinToString(",")

    /**
     * 从回收站还原（id 逗号分隔）
     */
    fun restoreRecycle(ids: String?) = operateRecycle(ids, true)

    /**
     * 彻底删除（id 逗号分隔）
     */
    fun deleteRecycle(ids: String?) = operateRecycle(ids, false)

    /**
     * Null or blank ids return at once, with no loading state and no request. For example,
     * restoring "a,b" sends recycle_ids "a,b" with platform_type "1".
     */
    private fun operateRecycle(ids: String?, restore: Boolean) {
        if (ids.isNullOrBlank()) return
        val map = HashMap<String, String>()
        map["recycle_ids"] = ids
        map["platform_type"] = "1"
        showLoading.value = true
        val request = if (restore) remoteApiService.recycleRestore(map) else remoteApiService.recycleDelete(map)
        request.remoteResultAll({
            showLoading.value = false
            TToast.show(it.msg)
            recycleExit.value = true
            // A restore also refreshes the home screen and the cloud file list. Both operations
            // then refresh the recycle list.
            if (restore) {
                LiveDataBus.getInstance().with("UPDATE_HOME").value = true
                LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = ""
            }
            LiveDataBus.getInstance().with("bus_cloud_recycle_refresh").value = ""
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * A refresh always requests page 1. Load-more returns early when there is no more data or a
     * load-more is already running, so requests do not stack.
     */
    fun getRecycleList(isRefresh: Boolean) {
        var mPage: Int
        if (isRefresh) {
            mPage = 1
        } else {
            if (isNoMoreData() || isLoadMore()) return
            mPage = page
            setLoadMore(true)
        }

        val map = HashMap<String, String>()
        map["page"] = mPage.toString()
        map["keywords"] = keywords
        map["type"] = fileListType
        if (fileSortOrder == "1") {
            map["sort"] = sortAsc
        }

        // Cancelling the previous request keeps a slower earlier response from overwriting newer
        // results.
        recycleObserve?.cancelRequest()
        recycleObserve = remoteResult(
            remoteApiService.getCloudRecycleList(map),
            {
                loadingState().value = false
                if (isRefresh) page = 1
                recycleListData.setValue(it)
                setLoadMore(false)
            },
            { code, msg ->
                loadingState().value = false
                // Flags the refresh error before reporting the failure, and clears load-more so
                // later pages can be requested again.
                refreshError.value = true
                showFailure(code, msg)
                setLoadMore(false)
            }
        )
    }
}
