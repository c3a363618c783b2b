/*
 * A shared ViewModel for cloud list pages that runs file operations: recycling and restoring,
 * renaming, moving, share settings, creating and cancelling shares, and checks before a download.
 * Each operation builds a map, calls remoteApiService and posts a result to LiveData. Most
 * successes also broadcast refresh keys on LiveDataBus so that other lists reload. Most LiveData
 * is private and reached through accessor functions, and several names return the same object.
 * operateSource lets callers tag who started an operation. Subclasses can react through onRenamed
 * and onShareCancelled.
 */
package com.ixvador.module_fmp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.DownloadCheckBean
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.FileShareBean
import com.ixvador.module_fmp.bean.RecycleAddBean
import com.ixvador.module_fmp.bean.ShareSetInfoBean
import com.ixvador.module_fmp.bean.UnShareBean
import app.util.NetworkUtils as NetworkUtils2
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll

/**
 * 云盘文件操作的公共 ViewModel：移入回收站与撤销、重命名、移动、分享设置与创建/取消分享、
 * 下载前检查与取下载链接，以及各列表页共用的加载状态与分页标志。
 */
open class FileOperateViewModel : BaseViewModel() {

    /** 操作由谁发起：文件菜单只处理自己发起（DIALOG）的结果 */
    enum class OperateSource { NONE, DIALOG }

    /**
     * Only changed by callers through setOperateSource, and reset to NONE only when checkDownload
     * gets a blank code.
     */
    private var operateSource = OperateSource.NONE
    /**
     * Set by checkDownload before its request and never cleared here.
     */
    private var pendingDownloadId: String? = null

    private val loading = MutableLiveData<Boolean>()
    /**
     * refreshing, isRefreshing and loadingState() all return this one loading object.
     */
    val refreshing: MutableLiveData<Boolean> get() = loading
    val isRefreshing: MutableLiveData<Boolean> get() = loading

    /** 取用户信息失败 */
    val userInfoError = MutableLiveData<Boolean>()

    private val shareSetInfo = LiveDataBus.MyMutableLiveData<ShareSetInfoBean>()
    private val downloadInfo = LiveDataBus.MyMutableLiveData<DownloadInfoBean>()
    private val downloadCheck = LiveDataBus.MyMutableLiveData<String>()
    val fileShare = LiveDataBus.MyMutableLiveData<FileShareBean>()
    val renameResult = LiveDataBus.MyMutableLiveData<Boolean>()
    private val folderList = LiveDataBus.MyMutableLiveData<FileListBean>()
    private val moveResult = LiveDataBus.MyMutableLiveData<Boolean>()
    val recycleAddResult = LiveDataBus.MyMutableLiveData<RecycleAddBean>()
    val cancelShareResult = LiveDataBus.MyMutableLiveData<Boolean>()

    fun loadingState(): MutableLiveData<Boolean> = loading

    /**
     * The getter and setter share the JVM name "noMoreData", so Java calls noMoreData() to read
     * and noMoreData(flag) to write. The parameter types keep the two apart.
     */
    @JvmName("noMoreData")
    fun isNoMoreData(): Boolean = isNoMoreData

    @JvmName("noMoreData")
    fun setNoMoreData(noMore: Boolean) {
        isNoMoreData = noMore
    }

    /**
     * Same pattern as noMoreData, using the JVM name "loadingMore".
     */
    @JvmName("loadingMore")
    fun isLoadMore(): Boolean = isLoadMore

    @JvmName("loadingMore")
    fun setLoadMore(loadMore: Boolean) {
        isLoadMore = loadMore
    }

    /**
     * Exposes the inherited refreshError LiveData to Java as refreshErrorData().
     */
    @JvmName("refreshErrorData")
    fun getRefreshError(): MutableLiveData<Boolean> = refreshError

    fun setOperateSource(source: OperateSource) {
        operateSource = source
    }

    fun getOperateSource(): OperateSource = operateSource

    fun getPendingDownloadId(): String? = pendingDownloadId

    fun shareSetInfoData(): MutableLiveData<ShareSetInfoBean> = shareSetInfo
    fun downloadInfoData(): MutableLiveData<DownloadInfoBean> = downloadInfo
    fun downloadCheckData(): MutableLiveData<String> = downloadCheck
    fun fileShareData(): MutableLiveData<FileShareBean> = fileShare
    fun renameData(): MutableLiveData<Boolean> = renameResult
    fun folderListData(): MutableLiveData<FileListBean> = folderList
    fun moveData(): MutableLiveData<Boolean> = moveResult
    fun recycleAddData(): MutableLiveData<RecycleAddBean> = recycleAddResult
    fun cancelShareData(): MutableLiveData<Boolean> = cancelShareResult
    fun cancelShareResult(): MutableLiveData<Boolean> = cancelShareResult
    /**
     * shareResult(), the shareResult property and fileShareData() all return fileShare.
     */
    fun shareResult(): MutableLiveData<FileShareBean> = fileShare
    val shareResult: MutableLiveData<FileShareBean> get() = fileShare

    /** Ids (comma separated) of the shares last cancelled. */
    private var cancelShareId: String? = null
    fun cancelShareId(): String? = cancelShareId
    /**
     * Despite its name, this returns the ids of the last cancelled shares.
     */
    val operateFileId: String? get() = cancelShareId
    /**
     * Returns the same object as the public renameResult property.
     */
    fun renameResult(): MutableLiveData<Boolean> = renameResult
    fun recycleResult(): MutableLiveData<RecycleAddBean> = recycleAddResult

    /**
     * 移入回收站（文件夹 id、文件 id 各自逗号分隔），成功后可凭返回记录撤销
     */
    fun deleteFile(folderIds: String?, fileIds: String?) {
        val map = HashMap<String, String>()
        // A null id list is sent as "", so passing only files or only folders is allowed.
        map["folder_ids"] = folderIds ?: ""
        map["file_ids"] = fileIds ?: ""
        showLoading.value = true
        remoteApiService.recycleAdd(map).remoteResult({
            showLoading.value = false
            recycleAddResult.value = it
            // Three keys are broadcast so that the home page, the file list and the recycle list
            // all reload.
            LiveDataBus.getInstance().with("UPDATE_HOME").value = true
            LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = ""
            LiveDataBus.getInstance().with("bus_cloud_recycle_refresh").value = ""
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * 撤销删除：按回收记录恢复
     */
    fun revokeRecycle(bean: RecycleAddBean) {
        val map = HashMap<String, String>()
        map["recycle_ids"] = bean.recycle_ids ?: ""
        // The platform type falls back to "1" when the record lacks one. No loading indicator is
        // shown for a restore.
        map["platform_type"] = bean.platform_type ?: "1"
        remoteApiService.recycleRestore(map).remoteResultAll({
            LiveDataBus.getInstance().with("UPDATE_HOME").value = true
            LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = ""
            LiveDataBus.getInstance().with("bus_cloud_recycle_refresh").value = ""
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * 重命名文件
     */
    fun renameFile(fileId: String?, name: String) = renameItem(fileId, name, "1")

    /**
     * 重命名文件（isFile = "1"）或文件夹（"0"），成功后通知列表更新名称
     */
    protected fun renameItem(id: String?, name: String, isFile: String) {
        // A blank id returns silently, while a blank name shows a toast; neither sends a request.
        if (id.isNullOrBlank()) return
        if (name.isBlank()) {
            TToast.show("名称不能为空")
            return
        }
        val map = HashMap<String, String>()
        map["id"] = id
        map["name"] = name
        map["is_file"] = isFile
        showLoading.value = true
        remoteApiService.fileRename(map).remoteResultAll({
            showLoading.value = false
            // currentId is set first so that onRenamed and the renameResult observers can read it.
            currentId = id
            onRenamed(id, name)
            renameResult.value = true
            LiveDataBus.getInstance().with("UPDATE_HOME").value = true
            // Lists receive a minimal bean holding only the id, the new name and the file flag.
            LiveDataBus.getInstance().with("update_cloud_file_name").value =
                FileListBean.FileBean(id = id, name = name, is_file = isFile)
        }, { code, msg -> showFailure(code, msg) })
    }

    /** Id of the item last renamed. */
    var currentId: String? = null

    /** Called after a rename succeeded, before renameResult is set. */
    protected open fun onRenamed(id: String, name: String) {}

    /**
     * 取某文件夹下的子文件夹（移动目标），"" 为根目录
     */
    fun loadFolderList(folderId: String?) {
        val map = HashMap<String, String>()
        // A blank folder id is sent as "0", which loads the root folder's subfolders.
        map["folder_id"] = if (folderId.isNullOrBlank()) "0" else folderId
        remoteApiService.getFolderList(map).remoteResult({
            folderList.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * 把文件与文件夹移动到目标文件夹，"" 为根目录
     */
    fun moveFile(fileIds: String?, folderIds: String?, targetFolderId: String) {
        val map = HashMap<String, String>()
        map["file_ids"] = fileIds ?: ""
        map["folder_ids"] = folderIds ?: ""
        // A blank target is sent as "0". Example: moveFile("5", null, "") moves file 5 to the
        // root.
        map["target_folder_id"] = targetFolderId.ifBlank { "0" }
        showLoading.value = true
        remoteApiService.fileMove(map).remoteResultAll({
            showLoading.value = false
            // The toast shows the server's message text as returned.
            TToast.show(it.msg)
            moveResult.value = true
            LiveDataBus.getInstance().with("UPDATE_HOME").value = true
            LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = ""
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * 文件的分享设置（有效期、提取码等）
     */
    fun fetchShareSetInfo(fileId: String) {
        val map = HashMap<String, String>()
        map["file_id"] = fileId
        showLoading.value = true
        remoteApiService.getShareSetInfo(map).remoteResult({
            showLoading.value = false
            shareSetInfo.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * 创建分享，返回带分享信息的文件
     */
    fun createShare(
        fileId: String,
        expiryKey: String,
        code: String,
        autoSet: Boolean,
        openPucode: String,
        rebateModel: String
    ) {
        val map = HashMap<String, String>()
        map["file_id"] = fileId
        map["expiry_date"] = expiryKey
        map["pucode"] = code
        map["auto_set"] = if (autoSet) "1" else "0"
        map["open_pucode"] = openPucode
        // All six fields are sent as given; only autoSet is converted, to "1" or "0".
        map["rebate_model"] = rebateModel
        showLoading.value = true
        remoteApiService.createShare(map).remoteResult({
            showLoading.value = false
            fileShare.value = it
            LiveDataBus.getInstance().with("bus_cloud_share_refresh").value = ""
        }, { c, msg -> showFailure(c, msg) })
    }

    /**
     * 取消分享（文件与合集）
     */
    fun cancelShare(list: List<UnShareBean>) {
        // An empty list returns without touching cancelShareId or sending a request.
        if (list.isEmpty()) return
        // Example: file "a" and gather "b" give cancelShareId "a,b", file_ids "a" and gather_ids
        // "b".
        cancelShareId = list.joinToString(",") { it.id }
        val map = HashMap<String, String>()
        // Any is_gather other than "1", including null, counts as a file.
        map["file_ids"] = list.filter { it.is_gather != "1" }.joinToString(",") { it.id }
        map["gather_ids"] = list.filter { it.is_gather == "1" }.joinToString(",") { it.id }
        showLoading.value = true
        remoteApiService.cancelShare(map).remoteResultAll({
            showLoading.value = false
            TToast.show(it.msg)
            cancelShareResult.value = true
            // The hook runs after cancelShareResult is posted and before the refresh keys are
            // broadcast.
            onShareCancelled()
            LiveDataBus.getInstance().with("UPDATE_HOME").value = true
            LiveDataBus.getInstance().with("bus_cloud_share_refresh").value = ""
            LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = ""
        }, { code, msg -> showFailure(code, msg) })
    }

    /** 取消分享成功后由子类刷新自己的列表 */
    protected open fun onShareCancelled() {}

    /**
     * 下载前检查：取文件大小，交给调用方判断存储空间
     */
    fun checkDownload(fshort: String?) {
        // A blank code also clears operateSource, so a pending menu tag is dropped.
        if (fshort.isNullOrBlank()) {
            operateSource = OperateSource.NONE
            return
        }
        pendingDownloadId = fshort
        val map = HashMap<String, String>()
        map["code"] = fshort
        remoteApiService.checkDownload(map).remoteResult({
            // A missing size is posted as "".
            downloadCheck.value = it.size ?: ""
        }, { code, msg ->
            downloadCheck.value = ""
            showFailure(code, msg)
        })
    }

    /**
     * 取下载链接；失败时仍发出空链接的结果，由调用方按 errorCode 处理
     */
    fun fetchDownloadLink(fshort: String?) {
        // A blank code returns silently and, unlike checkDownload, leaves operateSource untouched.
        if (fshort.isNullOrBlank()) return
        val map = HashMap<String, String>()
        // Always a plain, unconfirmed download, sent without pucode or verification fields.
        map["type"] = "1"
        map["code"] = fshort
        map["confirm"] = "0"
        map["network"] = NetworkUtils2.getNetworkType()
        remoteApiService.fileDownload(map).remoteResult({
            downloadInfo.value = it
        }, { code, msg ->
            showFailure(code, msg)
            // An empty bean is posted so that observers run and can detect the missing link.
            downloadInfo.value = DownloadInfoBean()
        })
    }
}
