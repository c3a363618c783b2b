/*
 * Keeps the download-history list's paging, search, type and sort state, loads pages from the
 * remote API into historyListData, and deletes selected records. Load-more requests are guarded by
 * the inherited no-more-data and load-more flags, while a refresh always asks for page 1. Before
 * each list request, the previous request's observer is cancelled. A successful delete signals
 * deleteSuccess and then refreshes the list.
 */
package com.ixvador.module_fmp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.network.api.BaseObserver
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import java.util.HashMap

/**
 * 页面操作数据处理
 */
class HistoryViewModel : FileOperateViewModel() {

    var operateFileData: FileListBean.FileBean? = null
    private var historyObserve: BaseObserver<FileListBean>? = null
    var page = 1
    var keywords = ""
    var fileListType = "0"
    var fileSortOrder = "1" //排序字段1-更新时间 2-大小
    /**
     * Sent as the value of whichever sort key fileSortOrder selects.
     */
    var sortAsc = "1"

    var historyListData = LiveDataBus.MyMutableLiveData<FileListBean>()

    // 多选中的条目
    private val selectedList = mutableListOf<FileListBean.FileBean>()

    // 删除记录成功
    private val deleteSuccess = LiveDataBus.MyMutableLiveData<Boolean>()

    fun getSelectedList(): MutableList<FileListBean.FileBean> = selectedList

    /**
     * Null and blank ids are dropped, so ids "a", "", null, "b" give "a,b".
     */
    fun getSelectedIds(): String = selectedList.mapNotNull { it.id?.takeIf { id -> id.isNotBlank() } }.joinToString(",")

    fun deleteSuccess(): MutableLiveData<Boolean> = deleteSuccess

    /**
     * 删除下载记录（id 逗号分隔），成功后重新加载第一页
     */
    fun deleteFiles(ids: String) {
        // An empty selection yields "" from getSelectedIds, so no request is sent.
        if (ids.isBlank()) return
        showLoading.value = true
        getRemoteApiService().delDownHistory(ids).remoteResultAll({
            showLoading.value = false
            TToast.show(it.msg)
            deleteSuccess.value = true
            getHistoryList(true)
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * 历史记录
     */
    fun getHistoryList(isRefresh: Boolean) {
        // 刷新时请求第一页，成功后才重置页码
        var requestPage = page
        if (isRefresh) {
            requestPage = 1
        } else {
            // The load-more flag set here is cleared in both callbacks, so a failed load does not
            // block later ones.
            if (isNoMoreData()) return
            if (isLoadMore()) return
            setLoadMore(true)
        }
        val params = HashMap<String, String>()
        params["page"] = requestPage.toString()
        params["keywords"] = keywords
        params["type"] = fileListType
        // Only one sort key is sent: "1" sends time, "2" sends size, and any other value sends
        // neither.
        if (fileSortOrder == "1") {
            params["time"] = sortAsc
        } else if (fileSortOrder == "2") {
            params["size"] = sortAsc
        }
        if (historyObserve != null) {
            historyObserve!!.cancelRequest()
        }
        historyObserve = remoteResult(getRemoteApiService().getCloudHistoryList(params), {
            refreshing.value = false
            if (isRefresh) {
                // The page is reset only on success, so a failed refresh keeps the previous page
                // number.
                page = 1
            }
            historyListData.value = it
            setLoadMore(false)
        }, { errorType, error ->
            refreshing.value = false
            refreshError.value = true
            showFailure(errorType, error)
            setLoadMore(false)
        })
    }


}
