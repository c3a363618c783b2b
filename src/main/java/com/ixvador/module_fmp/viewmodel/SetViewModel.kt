/*
 * Loads the paged list of shared gathers and one gather's share entries, renames a gather and
 * deletes selected gathers, and publishes the results through LiveData. The list request and the
 * detail request each keep their own observer, so starting a new one cancels the one still
 * running. Loading, refresh and error flags and the cancel-share call come from
 * FileOperateViewModel. A successful rename is also posted on LiveDataBus under "UPDATE_HOME" and
 * "update_cloud_file_name" so that other screens can update.
 */
package com.ixvador.module_fmp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.GatherShareInfoBean
import com.ixvador.module_fmp.bean.UnShareBean
import com.ixvador.network.api.BaseObserver
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll

class SetViewModel : FileOperateViewModel() {


    /**
     * Kept so that getCloudShareList can cancel a request still in flight before it starts
     * another.
     */
    private var cloudShareObserve: BaseObserver<FileListBean>? = null
    private var gatherObserve: BaseObserver<GatherShareInfoBean>? = null
    var page: Int = 1//页数


    var keywords: String = ""
    var fileSortOrder: String = "0"//排序
    /**
     * Only "1" and "2" add a sort key to the list request; any other value sends no sort key.
     */
    var fileListType: String = "1"//排序字段：1 创建时间，2 浏览数
    /**
     * Sent as the value of whichever sort key fileListType selects.
     */
    var sortAsc: String = "1"

    var cloudShareListData: MutableLiveData<FileListBean> = MutableLiveData()


    var gatherRenameStatus: MutableLiveData<Boolean> = MutableLiveData()
    var gatherListData: MutableLiveData<GatherShareInfoBean> = MutableLiveData()
    /**
     * Set only when a gather's share list loads, so it names the gather whose entries
     * gatherListData holds.
     */
    var gatherEditId: String = ""
    var isInGather = false

    // 多选中的合集
    private val selectedFiles = mutableListOf<FileListBean.FileBean>()

    /**
     * Returns the live list itself, so any change a caller makes alters the selection.
     */
    fun selectedFiles(): MutableList<FileListBean.FileBean> = selectedFiles

    // 操作完成（删除合集成功）后为 true，页面据此退出多选
    fun exitMultipleEvent(): MutableLiveData<Boolean> = cancelShareResult()

    /**
     * 操作所选合集：type "2" 删除合集（取消其分享），成功后列表经 bus_cloud_share_refresh 重新加载
     */
    fun operateFiles(list: List<FileListBean.FileBean>, type: String) {
        // Any type other than "2" is ignored.
        if (type != "2") return
        // Each bean is copied with is_gather "1" before conversion, and beans that fromFileBean
        // turns into null are dropped.
        cancelShare(list.mapNotNull { UnShareBean.fromFileBean(it.copy(is_gather = "1")) })
    }

    /**
     * 重命名合集
     */
    fun editGather(gatherId: String?, gatherName: String) {
        // Blank ids such as "  " are rejected here, while gatherShareInfoList rejects only empty
        // ids.
        if (gatherId == null || gatherId.isBlank()) {
            TToast.show("合集信息获取失败")
            return
        }

        val map: HashMap<String, String> = hashMapOf()
        map["gather_id"] = gatherId
        map["gather_name"] = gatherName

        showLoading.value = true
        getRemoteApiService().editShareList(map).remoteResultAll(success = {
            showLoading.value = false
            TToast.show(it.msg)
            LiveDataBus.instance.with("UPDATE_HOME").value = true
            LiveDataBus.instance.with("update_cloud_file_name").value =
                FileListBean.FileBean(gather_id = gatherId, gather_name = gatherName, is_gather = "1")
            gatherRenameStatus.value = true
        }, failure = { code, msg -> showFailure(code, msg) })
    }

    /**
     * 分享合集列表
     */
    fun gatherShareInfoList(gatherId: String?) {
        if (gatherId == null || gatherId.isEmpty()) {
            TToast.show("合集信息获取失败")
            return
        }

        val map: HashMap<String, String> = hashMapOf()
        map["gather_id"] = gatherId
        // One request with limit 1000 fetches the whole list, with no paging.
        map["page"] = "1"
        map["limit"] = "1000"

        gatherObserve?.cancelRequest()
        gatherObserve = getRemoteApiService().gatherShareInfoList(map).remoteResult({ data ->
            gatherEditId = gatherId
            gatherListData.value = data
        }, { code, msg ->
            showFailure(code, msg)
        })
    }

    fun getCloudShareList(isRefresh: Boolean) {
        // A refresh always asks for page 1, and a load-more asks for the current page field.
        var mPage = page
        if (isRefresh) { // 下拉刷新
            mPage = 1
        } else {
            // Load-more is skipped when there is no more data or a load-more is already running;
            // the flag is set before the request and cleared on both success and failure.
            if (isNoMoreData() || isLoadMore()) return
            setLoadMore(true)
        }

        val map: HashMap<String, String> = hashMapOf()
        map["page"] = mPage.toString()
        map["keywords"] = keywords
        map["type"] = "1"

        when (fileListType) {
            "1" -> map["create_time"] = sortAsc
            "2" -> map["view_num"] = sortAsc
        }

        // Cancelling first keeps a slower, older response from overwriting newer data.
        cloudShareObserve?.cancelRequest()
        cloudShareObserve = getRemoteApiService().shareGatherListV2(map).remoteResult(success = { fileList ->
            refreshError.value = false
            isRefreshing.value = false
            if (isRefresh) {
                // Only a refresh resets page here.
                page = 1
            }
            cloudShareListData.value = fileList
            setLoadMore(false)
        }, failure = { code, msg ->
            isRefreshing.value = false
            refreshError.value = true
            showFailure(code, msg)
            setLoadMore(false)
        })
    }


}
