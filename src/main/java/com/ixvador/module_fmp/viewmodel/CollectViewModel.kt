/*
 * Loads paged favourites lists from the remote API into collectListData, loads favourites-folder
 * info into collectInfoData, and removes items from favourites. getCollectList and getAppCollList
 * build differently keyed query maps from the public fields, but they share one cancellable
 * request slot and publish to the same LiveData, so starting either one cancels the other's
 * pending list request. Removing favourites does not reload a list here; instead it posts true on
 * a bus key so observers can refresh.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_main.bean.CollectInfoBean
import com.ixvador.network.api.BaseObserver
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

class CollectViewModel : FileOperateViewModel() {
    // 收藏列表数据
    var collectListData: LiveDataBus.MyMutableLiveData<FileListBean> = LiveDataBus.MyMutableLiveData()

    // 当前的列表请求，发起新请求前取消
    private var collectObserve: BaseObserver<FileListBean>? = null

    // 收藏夹信息数据
    var collectInfoData: LiveDataBus.MyMutableLiveData<CollectInfoBean> = LiveDataBus.MyMutableLiveData()

    // 分页/请求参数
    var page: Int = 1
    var keywords: String = ""
    var fileListType: String = "0"
    /**
     * sortAsc is sent as the "time" parameter, and only while fileSortOrder is "1".
     */
    var sortAsc: String = "1"
    var fileSortOrder: String = "1"

    // 多选中的条目
    val selectedList = mutableListOf<FileListBean.FileBean>()

    // 多选条目的 id，逗号分隔
    val selectedIds: String
        get() = selectedList.mapNotNull { it.id?.takeIf { id -> id.isNotBlank() } }.joinToString(",")

    var listType: String = "1"
    var size: String? = null // 大小
    var time: String? = "1"

    /**
     * 云盘收藏列表
     */
    fun getCollectList(isRefresh: Boolean) {
        // Load-more requests the page number currently stored in page; this class only resets it
        // to 1 on a successful refresh and never advances it.
        var currentPage = page
        if (isRefresh) {
            currentPage = 1
        } else {
            // 加载更多通用校验
            if (isNoMoreData() || isLoadMore()) return
            setLoadMore(true)
        }

        val queryParams = hashMapOf<String, String>().apply {
            put("page", currentPage.toString())
            put("keywords", keywords)
            put("type", fileListType)
            // 仅当 fileSortOrder 为 "1" 时携带 time 参数
            if (fileSortOrder == "1") {
                put("time", sortAsc)
            }
        }

        // Only one list request is kept; getAppCollList uses this same field, so each list method
        // cancels the other's pending call.
        collectObserve?.cancelRequest() // 取消上一次请求
        collectObserve = getRemoteApiService()
            .getCloudCollectList(queryParams)
            .remoteResult(onSuccess = {
                // 刷新时重置分页
                if (isRefresh) page = 1
                collectListData.value = it
                setLoadMore(false)
            }, onFailed = { code, msg ->
                getRefreshError().value = true
                showFailure(code, msg)
                setLoadMore(false)
            })
    }

    /**
     * 收藏夹信息
     */
    fun collectInfo() {
        getRemoteApiService()
            .collectInfo()
            .remoteResult(onSuccess = {
                collectInfoData.value = it
            }, onFailed = { code, msg ->
                showFailure(code, msg)
            })

    }

    /**
     * 文件一键取消收藏，成功后通知刷新收藏列表
     */
    fun fileCancelCollect(
        fileIds: String?,
        gatherIds: String?,
        folderIds: String? = null

    ) {
        // Stops with a toast only when all three are null or empty; otherwise every key is sent,
        // with null ids as empty strings.
        if (fileIds.isNullOrEmpty() && gatherIds.isNullOrEmpty() && folderIds.isNullOrEmpty()) {
            TToast.show("请选择文件")
            return
        }
        var map = hashMapOf<String, String>().apply {
            put("file_id", fileIds ?: "")
            put("gathers_id", gatherIds ?: "")
            put("folder_id", folderIds ?: "")
        }

        // On success, listeners of "bus_cloud_collect_refresh" receive true; failures only show
        // the error.
        getRemoteApiService()
            .fileCancelCollect(map)
            .remoteResult(onSuccess = {
                LiveDataBus.getInstance()
                    .with("bus_cloud_collect_refresh")
                    .value = true
            }, onFailed = { code, msg ->
                showFailure(code, msg)
            })
    }

    fun getAppCollList(isRefresh: Boolean) {
        var currentPage = page
        if (isRefresh) {
            currentPage = 1
        } else if (isNoMoreData() || isLoadMore()) {
            return
        } else {
            setLoadMore(true)
        }

        //文件收藏
        var map = hashMapOf<String, String>().apply {
            put("page", currentPage.toString())  //页码
            put("type", listType)  //文件列表类型
            // Page size is fixed at 10; time and size are added only when non-null, so with the
            // defaults time "1" is sent and size is left out.
            put("limit", "10")   //每页条数
            time?.let { put("time", it.toString()) }   //日期
            size?.let { put("size", it.toString()) }   //大小
        }
        collectObserve?.cancelRequest()
        collectObserve = getRemoteApiService()
            .getAppCollList(map)
            .remoteResult(onSuccess = {
                if (isRefresh) {
                    page = 1
                }
                collectListData.value = it
                setLoadMore(false)
            }, onFailed = { code, msg ->
                getRefreshError().value = true
                showFailure(code, msg)
                setLoadMore(false)
            })


    }
}
