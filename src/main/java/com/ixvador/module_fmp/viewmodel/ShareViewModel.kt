/*
 * Drives the "my shares" list and the collection actions around it. The page sets the paging and
 * sorting state, and getListData reads it and posts each page to fileListBeanData. isShowDialog
 * and isRefresh carry loading and reload signals back to the page. Cancelling goes through the
 * inherited cancelShare, and onShareCancelled answers with an isRefresh signal. Share settings
 * from getShareOperate or requestShareSetInfo both land in shareInfo. requestGatherInfo stores the
 * loaded collection id so that isDownload can hand it to the edit page.
 */
package com.ixvador.module_fmp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.GatherShareInfoBean
import com.ixvador.module_fmp.bean.ShareSetInfoBean
import com.ixvador.module_fmp.bean.UnShareBean
import com.ixvador.network.api.BaseObserver
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll

/**
 * 我的分享列表（文件与合集）：分页、排序、多选取消分享、合集重命名与编辑、分享设置。
 */
class ShareViewModel : FileOperateViewModel() {

    /**
     * Kept so the next getListData can cancel the request that is still running.
     */
    private var listObserve: BaseObserver<FileListBean>? = null

    private var page = 1
    private var keyword = ""
    private var shareType = "0"
    private var sortOrd = "1"
    private var sortAsc = "1"
    private var inShareGather = false
    /**
     * Set only after requestGatherInfo succeeds and stays null before that.
     */
    private var gatherEditId: String? = null

    private val selectDataList = mutableListOf<FileListBean.FileBean>()

    /** 加载框 */
    val isShowDialog = MutableLiveData<Boolean>()
    val fileListBeanData = LiveDataBus.MyMutableLiveData<FileListBean>()
    val isRename = MutableLiveData<Boolean>()
    val gatherInfo = LiveDataBus.MyMutableLiveData<GatherShareInfoBean>()

    /** 列表需要重新加载 */
    val isRefresh = MutableLiveData<Boolean>()
    val shareInfo = LiveDataBus.MyMutableLiveData<ShareSetInfoBean>()

    fun getPage() = page
    fun setPage(page: Int) {
        this.page = page
    }

    fun loadState() = page

    fun getKeyword() = keyword
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun getShareType() = shareType
    fun setShareType(type: String) {
        shareType = type
    }

    /** 排序字段："1" 分享时间、"2" 浏览数 */
    fun setSortOrd(ord: String) {
        sortOrd = ord
    }

    fun setSortAsc(asc: String) {
        sortAsc = asc
    }

    fun setInShareGather(inGather: Boolean) {
        inShareGather = inGather
    }

    fun getSelectDataList(): MutableList<FileListBean.FileBean> = selectDataList

    /** 正在编辑的合集 id（合集编辑页据此保存） */
    fun isDownload(): String? = gatherEditId

    /**
     * 分享列表；刷新取第一页，加载更多取 page 页（页码由列表页在显示后推进）
     */
    fun getListData(isRefresh: Boolean) {
        // A refresh always runs from page 1 with the end flag cleared. A load-more is skipped
        // while one is pending or after the last page.
        if (isRefresh) {
            page = 1
            isNoMoreData = false
        } else if (isNoMoreData() || isLoadMore()) {
            return
        }
        // Flags the load-more, so a repeated scroll returns early until a response arrives.
        setLoadMore(!isRefresh)
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["keywords"] = keyword
        map["type"] = shareType
        // Only the chosen field is sent, valued with sortAsc. For example, sortOrd "2" with
        // sortAsc "0" sends view_num=0, and other values send no sort key.
        when (sortOrd) {
            "1" -> map["create_time"] = sortAsc
            "2" -> map["view_num"] = sortAsc
        }
        listObserve?.cancelRequest()
        listObserve = remoteApiService.shareGatherListV2(map).remoteResult({
            isShowDialog.value = false
            setLoadMore(false)
            refreshError.value = false
            fileListBeanData.value = it
        }, { code, msg ->
            isShowDialog.value = false
            setLoadMore(false)
            refreshError.value = true
            showFailure(code, msg)
        })
    }

    /**
     * 取消所选条目的分享
     */
    @JvmName("cancelShareFiles")
    fun cancelShare(list: List<FileListBean.FileBean>) {
        cancelShare(list.mapNotNull { UnShareBean.fromFileBean(it) })
    }

    /**
     * 取消一项分享，成功后重新加载列表
     */
    fun unShare(list: List<UnShareBean>) {
        cancelShare(list)
    }

    /**
     * 分享设置，结果经 shareInfo 给出
     */
    fun getShareOperate(fileData: FileListBean.FileBean) {
        // A collection is looked up by gather_id, falling back to id when gather_id is null; an
        // ordinary entry uses id. A null or blank result stops here without any request.
        val id = if (fileData.is_gather == "1") fileData.gather_id ?: fileData.id else fileData.id
        if (id.isNullOrBlank()) return
        val map = HashMap<String, String>()
        map["file_id"] = id
        if (fileData.is_gather == "1") map["is_gather"] = "1"
        isShowDialog.value = true
        remoteApiService.getShareSetInfo(map).remoteResult({
            isShowDialog.value = false
            shareInfo.value = it
        }, { code, msg ->
            isShowDialog.value = false
            showFailure(code, msg)
        })
    }

    /**
     * 分享设置（文件夹按 folder_id，文件按 file_id），结果经 shareInfo 给出
     */
    fun requestShareSetInfo(folderId: String? = null, fileId: String? = null) {
        val map = HashMap<String, String>()
        // Null arguments are left out of the request rather than sent empty.
        folderId?.let { map["folder_id"] = it }
        fileId?.let { map["file_id"] = it }
        isShowDialog.value = true
        remoteApiService.getShareSetInfo(map).remoteResult({
            isShowDialog.value = false
            shareInfo.value = it
        }, { code, msg ->
            isShowDialog.value = false
            showFailure(code, msg)
        })
    }

    /**
     * 合集内的文件，供合集编辑页使用
     */
    fun requestGatherInfo(gatherId: String?) {
        // A missing id shows a toast and sends nothing.
        if (gatherId.isNullOrBlank()) {
            TToast.show("合集信息获取失败")
            return
        }
        val map = HashMap<String, String>()
        map["gather_id"] = gatherId
        map["page"] = "1"
        // Page 1 with a limit of 1000 fetches the collection's files for the edit page in one
        // request.
        map["limit"] = "1000"
        remoteApiService.gatherShareInfoList(map).remoteResult({
            // The id is stored only once data arrives, so isDownload keeps returning the last
            // collection that loaded successfully.
            gatherEditId = gatherId
            gatherInfo.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * 合集重命名
     */
    fun renameGather(gatherId: String?, gatherName: String) {
        if (gatherId.isNullOrBlank()) {
            TToast.show("合集信息获取失败")
            return
        }
        val map = HashMap<String, String>()
        map["gather_id"] = gatherId
        map["gather_name"] = gatherName
        showLoading.value = true
        // On success, the server message is shown, isRename fires, and two bus events go out:
        // UPDATE_HOME, and a partial FileBean that carries only the gather id, the name and
        // is_gather "1".
        remoteApiService.editShareList(map).remoteResultAll({
            showLoading.value = false
            TToast.show(it.msg)
            isRename.value = true
            LiveDataBus.getInstance().with("UPDATE_HOME").value = true
            LiveDataBus.getInstance().with("update_cloud_file_name").value =
                FileListBean.FileBean(gather_id = gatherId, gather_name = gatherName, is_gather = "1")
        }, { code, msg -> showFailure(code, msg) })
    }

    /** 取消分享成功后重新加载列表 */
    override fun onShareCancelled() {
        isRefresh.value = true
    }
}
