/*
 * Sends collection requests for the selected file ids, loads cloud file pages and fetches share
 * settings. createGather and editGather both send sbIds as file_ids, and on success post to the
 * same three LiveDataBus channels so that other screens refresh. getCloudFileList and
 * getShareSetInfo each keep their last observer and cancel it before starting a new request.
 * Callers fill sbIds, and gatherId for edits, before calling.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.ShareSetInfoBean
import com.ixvador.network.api.BaseObserver
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll

class GatherViewModel : FileOperateViewModel() {

    private var cloudFileObserve: BaseObserver<FileListBean>? = null
    private var shareSetInfoObserve: BaseObserver<ShareSetInfoBean>? = null

    /**
     * Page sent on load-more requests; this class only resets it to 1 after a successful refresh
     * and never increments it, so callers advance it.
     */
    var page: Int = 1
    val folderList: MutableList<FileListBean.FileBean> = ArrayList()
    val selectFileList: MutableList<FileListBean.FileBean> = ArrayList()
    //当前文件夹
    var folderId: String? = ""
    var keyWords: String = ""
    var fileListData: LiveDataBus.MyMutableLiveData<FileListBean> = LiveDataBus.MyMutableLiveData()
    var shareSetInfo: LiveDataBus.MyMutableLiveData<ShareSetInfoBean> = LiveDataBus.MyMutableLiveData()
    var gatherId: String? = null
    /**
     * Sent verbatim as file_ids and reposted on bus_cloud_file_refresh after a create or edit
     * succeeds.
     */
    var sbIds: StringBuilder = StringBuilder()

    fun createGather(
        fetch_code: String,
        auto_set: Boolean,
        expiryKey: String,
        open_pucode: String,
    ) {
        val map = HashMap<String, String>()
        map["file_ids"] = sbIds.toString()
        map["open_pucode"] = open_pucode
        map["fetch_code"] = fetch_code//提取码
        // The boolean goes out as "1" or "0", e.g. true becomes "1".
        map["auto_set"] = if (auto_set) "1" else "0"
        map["expiry_date"] = expiryKey//有效期

        showLoading.value = true
        remoteApiService.createGather(map).remoteResultAll({
            showLoading.value = false
            TToast.show(it.msg)
            // Listeners of these channels receive the new data, the submitted id string and an
            // empty string as a refresh signal.
            LiveDataBus.getInstance().with("add_gather_success").value = it.data
            LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = sbIds.toString()
            LiveDataBus.getInstance().with("bus_cloud_share_refresh").value = ""
        }, { i, s ->
            showFailure(i, s)
        })
    }

    fun editGather() {
        val map = HashMap<String, String>()
        map["file_ids"] = sbIds.toString()
        map["type"] = "1"
        // A null gatherId is sent as an empty string rather than omitting the key.
        map["gather_id"] = gatherId ?: ""
        showLoading.value = true
        remoteApiService.editShareList(map).remoteResultAll({
            showLoading.value = false
            TToast.show(it.msg)
            LiveDataBus.getInstance().with("add_gather_success").value = it.data
            LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = sbIds.toString()
            LiveDataBus.getInstance().with("bus_cloud_share_refresh").value = ""
        }, { i, s ->
            showFailure(i, s)
        })
    }

    /**
     * 获取网盘文件列表
     */
    fun getCloudFileList(isRefresh: Boolean) {
        var currentPage = page
        if (isRefresh) {
            currentPage = 1
        } else {
            // Load-more is skipped when there is no more data or a load is already running; the
            // flag set here is cleared in both callbacks.
            if (isNoMoreData() || isLoadMore()) return
            setLoadMore(true)
        }
        val map = HashMap<String, String>()
        map["folder_id"] = folderId ?: ""
        map["page"] = currentPage.toString()
        map["limit"] = "30"//最多显示多少文件
        map["keywords"] = keyWords
        map["type"] = "0"
        map["time"] = "1"

        // Cancelling the previous observer keeps a slower earlier page response from being handled
        // after a newer one.
        if (cloudFileObserve != null) {
            cloudFileObserve!!.cancelRequest()
        }
        cloudFileObserve = remoteApiService.getCloudFileList(map).remoteResult({
            // The page is reset only once a refresh succeeds, so a failed refresh leaves it
            // unchanged.
            if (isRefresh) page = 1
            fileListData.value = it
            setLoadMore(false)
        }, { i, s ->
            getRefreshError().value = true
            showFailure(i, s)
            setLoadMore(false)
        })
    }

    /**
     * 获取分享设置信息
     */
    fun getShareSetInfo() {
        val map = HashMap<String, String>()
        map["file_id"] = ""

        if (shareSetInfoObserve != null) {
            shareSetInfoObserve!!.cancelRequest()
        }
        shareSetInfoObserve = remoteApiService.getShareSetInfo(map).remoteResult({
            shareSetInfo.value = it
        }, { i, s ->
            showFailure(i, s)
        })
    }

}
