/*
 * Holds the query state for one cloud file list (page, keyword, type, folder, share flag, sort
 * field and direction) and turns it into a paged list request whose result arrives through
 * getFileListData. Setters only store values, and loadFileList reads them at request time, so a
 * change takes effect on the next load. Multi-select keeps chosen items in selectList and splits
 * them into comma-joined file and folder id strings for the move, recycle and cancel-share
 * operations inherited from FileOperateViewModel. Opening an archive needs setUnzipFile, plus
 * setUnzipPassword when it is protected, before unzipFile is called.
 */
package com.ixvador.module_fmp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.event.bean.ErrorBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.ShareSetInfoBean
import com.ixvador.module_fmp.bean.RecycleAddBean
import com.ixvador.module_fmp.bean.UnShareBean
import com.ixvador.module_fmp.bean.ZipDetailBean
import com.ixvador.network.api.BaseObserver
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * 云盘文件列表（全部文件、分类、文件夹内、搜索、我的分享）：分页加载、排序、多选操作与解压。
 */
class FileViewModel : FileOperateViewModel() {

    /**
     * Kept so the next loadFileList can cancel this request before it starts another one.
     */
    private var fileObserve: BaseObserver<FileListBean>? = null

    /**
     * Starts at 1, and loadFileList resets it to 1 on every refresh.
     */
    private var page = 1
    private var keyword = ""
    private var fileListType = "0"
    /**
     * Blank means the root, because loadFileList sends "0" in that case.
     */
    private var folderId = ""
    private var isFromShare = false
    private var ord = "1"
    /**
     * Sent as the value of whichever sort key ord selects.
     */
    private var isAsc = "1"

    private val fileListData = LiveDataBus.MyMutableLiveData<FileListBean>()
    private val selectList = mutableListOf<FileListBean.FileBean>()

    /**
     * The archive that unzipFile opens; while it is null, unzipFile does nothing.
     */
    private var unzipFile: FileListBean.FileBean? = null
    private var unzipPassword = ""
    private val zipDetail = LiveDataBus.MyMutableLiveData<ZipDetailBean>()
    private val zipLoading = MutableLiveData<Boolean>()
    private val errorData = LiveDataBus.MyMutableLiveData<ErrorBean>()

    fun getPage() = page
    fun setPage(page: Int) {
        this.page = page
    }

    fun getKeyword() = keyword
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun getFileListType() = fileListType
    fun setFileListType(type: String) {
        fileListType = type
    }

    fun getFolderId() = folderId
    fun setFolderId(folderId: String) {
        this.folderId = folderId
    }

    fun setFromShare(fromShare: Boolean) {
        isFromShare = fromShare
    }

    /** 排序字段："1" 时间、"2" 大小、"3" 下载数、"4" 浏览数 */
    fun setOrd(ord: String) {
        this.ord = ord
    }

    fun setIsAsc(isAsc: String) {
        this.isAsc = isAsc
    }

    fun getLoadingState(): MutableLiveData<Boolean> = loadingState()
    fun getFileListData(): MutableLiveData<FileListBean> = fileListData
    fun getFolderListData(): MutableLiveData<FileListBean> = folderListData()
    fun getMoveResult(): MutableLiveData<Boolean> = moveData()
    fun getRecycleAddResult(): MutableLiveData<RecycleAddBean> = recycleAddData()
    fun getCancelShareResult(): MutableLiveData<Boolean> = cancelShareData()
    fun getShareFileResult(): MutableLiveData<ShareSetInfoBean> = shareSetInfoData()
    fun getRenameResult(): MutableLiveData<Boolean> = renameData()
    fun getZipDetail(): MutableLiveData<ZipDetailBean> = zipDetail
    fun getZipLoading(): MutableLiveData<Boolean> = zipLoading
    fun getErrorData(): MutableLiveData<ErrorBean> = errorData

    /** 多选中的条目 */
    fun getSelectList(): MutableList<FileListBean.FileBean> = selectList

    /**
     * Keeps only items whose is_file is "1" and joins their ids with commas. For example, files a
     * and b plus a folder c give "a,b". A null id becomes an empty slot, so [a, null] gives "a,".
     */
    fun getSelectFileIds(): String = selectList.filter { it.is_file == "1" }.joinToString(",") { it.id ?: "" }

    /**
     * Works like getSelectFileIds for items whose is_file is "0". An item whose is_file is neither
     * "0" nor "1" lands in neither string.
     */
    fun getSelectFolderIds(): String = selectList.filter { it.is_file == "0" }.joinToString(",") { it.id ?: "" }

    /**
     * 文件列表；刷新取第一页，加载更多取 page 页（页码由列表页在显示后推进）
     */
    fun loadFileList(isRefresh: Boolean) {
        // A refresh always goes ahead from page 1 with the end-of-list flag cleared. A load-more
        // is dropped while another is running or after the last page.
        if (isRefresh) {
            page = 1
            isNoMoreData = false
        } else if (isNoMoreData() || isLoadMore()) {
            return
        }
        // Marks a load-more as running, so a second scroll event before the response arrives exits
        // at the check above.
        setLoadMore(!isRefresh)
        val map = HashMap<String, String>()
        // A blank folder id falls back to "0", and the page size is fixed at 30.
        map["folder_id"] = folderId.ifBlank { "0" }
        map["page"] = page.toString()
        map["limit"] = "30"
        map["keywords"] = keyword
        map["type"] = fileListType
        // is_share is sent only when the list comes from shares; otherwise the key is absent.
        if (isFromShare) map["is_share"] = "1"
        // Only one sort key is sent, named after the field and valued with isAsc. For example, ord
        // "2" with isAsc "0" sends size=0, and any other ord sends no sort key.
        when (ord) {
            "1" -> map["time"] = isAsc
            "2" -> map["size"] = isAsc
            "3" -> map["down_num"] = isAsc
            "4" -> map["view_num"] = isAsc
        }
        // The previous request is cancelled first, so only one list request from this model is
        // tracked at a time.
        fileObserve?.cancelRequest()
        fileObserve = remoteApiService.getCloudFileList(map).remoteResult({
            loadingState().value = false
            // Both branches clear the load-more flag so the next scroll can request again.
            setLoadMore(false)
            fileListData.value = it
        }, { code, msg ->
            loadingState().value = false
            setLoadMore(false)
            // Flags the failure to the page through refreshError.
            refreshError.value = true
            showFailure(code, msg)
        })
    }

    /**
     * 文件夹重命名
     */
    fun rename(name: String, id: String?, parentFolderId: String) {
        // renameItem takes the id before the name, followed by "0".
        renameItem(id, name, "0")
    }

    fun getFolderList(folderId: String) = loadFolderList(folderId)

    /**
     * 移入回收站（文件夹 id、文件 id）
     */
    fun deleteToRecycle(folderIds: String, fileIds: String) = deleteFile(folderIds, fileIds)

    /**
     * 取消多选条目的分享
     */
    fun cancelShareFiles(list: List<FileListBean.FileBean>) {
        // Items for which UnShareBean.fromFileBean returns null are dropped, so only the
        // convertible ones are sent.
        cancelShare(list.mapNotNull { UnShareBean.fromFileBean(it) })
    }

    fun getUnzipFile(): FileListBean.FileBean? = unzipFile

    fun setUnzipFile(file: FileListBean.FileBean?) {
        unzipFile = file
    }

    fun getUnzipPassword() = unzipPassword

    fun setUnzipPassword(password: String) {
        unzipPassword = password
    }

    /**
     * 打开云端压缩包（需要时带密码），成功后给出压缩包内容；
     * 密码错误（30001/30002）等错误经 getErrorData 交给页面处理
     */
    fun unzipFile() {
        val file = unzipFile ?: return
        zipLoading.value = true
        // A null file id is sent as an empty string, and the stored password is sent even when it
        // is empty.
        remoteApiService.previewZipList(file.id ?: "", unzipPassword, null).remoteResult({
            // zipLoading is cleared on both paths before the result or the error is posted.
            zipLoading.value = false
            zipDetail.value = it
        }, { code, msg ->
            zipLoading.value = false
            errorData.value = ErrorBean(code, msg)
        }, false)
    }
}
