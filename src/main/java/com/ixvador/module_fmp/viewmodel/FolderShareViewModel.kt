/*
 * This ViewModel drives a screen for browsing a folder share opened by a share code (`fshort`).
 * Every navigation method edits the breadcrumb stack `folderList` and then calls
 * `requestFolderList`. That method resets paging and requests `shareFolderList`. On success,
 * `bindShareResponse` copies header, title and collect fields on a reset, appends the items to
 * `currentData` and publishes a `FolderShareListUpdate`. `isLoading` blocks navigation and paging
 * while a list request is pending. Collect, batch download and turn-save each keep their own busy
 * flag. The batch-download flag stays set after creation succeeds, until
 * `requestBatchFileDownloadList` or `finishBatchDownloading` clears it.
 */
package com.ixvador.module_fmp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.BatchFileDownloadBean
import com.ixvador.module_fmp.bean.BatchFileDownloadListBean
import com.ixvador.module_fmp.bean.CollectBean
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.FolderShareInfoBean
import com.ixvador.module_fmp.bean.ShareFolderTurnSaveBean
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import com.ixvador.utils.ext.toIntNum

/**
 * 文件夹分享页 ViewModel。
 * 管理文件夹分享的数据请求和导航状态。
 */
class FolderShareViewModel : BaseViewModel() {

    // ==================== UI Data（页面可观察） ====================
    val avatarUrl = MutableLiveData<String>()
    val nickname = MutableLiveData<String>()
    val shareDisclaimer = MutableLiveData<String>()
    val totalCount = MutableLiveData<Int>()
    /**
     * Carries either the whole list (`isReset` true) or just the page that was appended.
     */
    val fileListData = MutableLiveData<FolderShareListUpdate>()
    /** 路径栏变化通知 */
    val pathChanged = MutableLiveData<Boolean>()
    /** 页面标题（初始为 folderName，加载详情后切换为 rootFolderName） */
    val pageTitle = MutableLiveData<String>()
    /** 收藏状态变化通知 */
    val collectState = MutableLiveData<Boolean>()
    /** 收藏结果 id 通知 */
    val collectResultId = LiveDataBus.MyMutableLiveData<String>()

    /** 批量下载结果 */
    val batchDownloadResult = MutableLiveData<BatchFileDownloadBean>()
    /** 批量下载的文件列表 */
    val batchDownloadFileList = MutableLiveData<List<BatchFileDownloadListBean.BatchFileDownloadListItemBean>>()

    /** 转存结果 */
    val turnSaveResult = MutableLiveData<ShareFolderTurnSaveBean>()
    // ==================== 入参（通过 initShareData 注入） ====================

    var fshort = ""
    /**
     * The folder currently listed; "0" means the share root. `requestFolderList` overwrites it
     * before each request, and a reset response may replace it with `current_folder_id`.
     */
    var folderId = DEFAULT_FOLDER_ID
    var puCode = ""
    var shareCode = ""
    var folderName = ""

    // ==================== 状态（页面 Activity 可读） ====================
    var rootFolderId = ""
    var rootFolderName = ""
    var shareLink = ""
    var collectId = ""
    /**
     * Collect state comes from each reset response and is updated by the `collectFolder` and
     * `cancelCollectFolder` callbacks.
     */
    var isCollect = false

    // ==================== 内部状态 ====================

    val folderList = mutableListOf<FileListBean.FileBean>()
    /**
     * Every item loaded so far for the current folder, across pages; the positions given to
     * `updateItemChecked` index this list, and selection for download and turn-save is read from
     * it.
     */
    private val currentData = mutableListOf<FileListBean.FileBean>()
    /**
     * `page` is the next page to ask for; `pageLimit` stays 0 until a response reports a limit,
     * and while it is 0 no page parameters are sent and `hasMore` stays false.
     */
    private var page = INITIAL_PAGE
    private var pageLimit = 0
    private var hasMore = false

    /** 是否正在请求列表（防止重复请求） */
    private var isLoading = false

    /** 是否正在批量下载 */
    private var isBatchDownloading = false

    /** 是否正在转存 */
    private var isTurnSaving = false

    /** 是否正在收藏/取消收藏请求 */
    private var isCollectRequesting = false

    /**
     * Holds the last non-blank batch code passed to `requestBatchFileDownloadList`.
     */
    var lastBatchCode = ""

    // ==================== 公开方法 ====================

    /** 初始化并加载根目录数据 */
    fun initShareData(code: String, folderId: String, puCode: String, shareCode: String, defaultFolderName: String?) {
        this.fshort = code
        // A blank folder id falls back to "0", the root.
        this.folderId = folderId.ifBlank { DEFAULT_FOLDER_ID }
        this.puCode = puCode
        this.shareCode = shareCode
        if (!defaultFolderName.isNullOrBlank()) {
            this.folderName = defaultFolderName
            pageTitle.value = defaultFolderName
        }
        // Without a share code, the inputs and title are stored but no list is requested.
        if (code.isBlank()) return
        requestFolderList(reset = true, targetFolderId = this.folderId, withLoading = true)
    }

    /** 刷新列表 */
    fun refresh() {
        // A refresh that can't start still sets `refreshError`, so observers get a response
        // instead of waiting.
        if (fshort.isBlank() || isLoading) {
            refreshError.value = true
            return
        }
        requestFolderList(reset = true, targetFolderId = folderId)
    }

    /** 加载下一页 */
    fun loadMore() {
        // Pages only load when a share code exists, the last response reported more items, and no
        // request is pending.
        if (fshort.isBlank() || !hasMore || isLoading) return
        requestFolderList(reset = false, targetFolderId = folderId)
    }

    /** 进入子文件夹 */
    fun enterFolder(folder: FileListBean.FileBean) {
        if (isLoading) return
        // A folder with `folder_id` "0" and id "57" resolves to "57"; the pushed bean uses that
        // value as both id and `folder_id`, so resolving it again later gives the same id.
        val targetFolderId = resolveFolderNavId(folder)
        if (targetFolderId.isBlank()) return
        folderList.add(FileListBean.FileBean(id = targetFolderId, name = folder.name, folder_id = targetFolderId, is_file = "0"))
        // The breadcrumb is notified before the request, so the path updates even while the list
        // is still loading.
        notifyPathChanged()
        requestFolderList(reset = true, targetFolderId = targetFolderId, withLoading = true)
    }

    /** 返回上一级，已在最外层时返回 false */
    fun goBackOneLevel(): Boolean {
        // Returns true while loading, so the back press counts as handled without popping the
        // stack.
        if (isLoading) return true
        if (folderList.isEmpty()) return false
        // Pops the current folder; the new last entry is the parent. Stack [A, B] pops B and loads
        // A; stack [A] pops A and loads root "0".
        folderList.removeAt(folderList.lastIndex)
        val backFolderId = folderList.lastOrNull()?.let { resolveFolderNavId(it) }
            ?.takeIf { it.isNotBlank() } ?: DEFAULT_FOLDER_ID
        notifyPathChanged()
        requestFolderList(reset = true, targetFolderId = backFolderId, withLoading = true)
        return true
    }

    /** 跳转到路径索引 */
    fun goToPathIndex(position: Int) {
        if (isLoading) return
        if (position < 0 || position >= folderList.size) return
        // Tapping the crumb that is already current does nothing.
        if (position == folderList.lastIndex) return
        // Trims down to the tapped crumb: a stack of size 4 with position 1 removes indices 3 and
        // 2, then loads entry 1.
        while (folderList.lastIndex > position) {
            folderList.removeAt(folderList.lastIndex)
        }
        val targetFolderId = folderList.lastOrNull()?.let { resolveFolderNavId(it) }
            ?.takeIf { it.isNotBlank() } ?: DEFAULT_FOLDER_ID
        notifyPathChanged()
        requestFolderList(reset = true, targetFolderId = targetFolderId, withLoading = true)
    }

    /** 跳转到根目录 */
    fun goToRoot() {
        if (isLoading) return
        // Skips the reload when already at the root with no path.
        if (folderList.isEmpty() && (folderId == DEFAULT_FOLDER_ID || folderId.isBlank())) return
        folderList.clear()
        notifyPathChanged()
        requestFolderList(reset = true, targetFolderId = DEFAULT_FOLDER_ID, withLoading = true)
    }

    /** 是否在根目录 */
    fun isAtRoot(): Boolean = folderList.isEmpty()

    /** 收藏文件夹 */
    fun collectFolder() {
        if (isCollectRequesting) return
        // `rootFolderId` is only known after a reset response; a blank id or "0" is rejected with
        // a toast.
        if (rootFolderId.isBlank() || rootFolderId == DEFAULT_FOLDER_ID) {
            TToast.show("文件夹不存在")
            return
        }
        isCollectRequesting = true
        val params = mutableMapOf("folder_id" to rootFolderId)
        getRemoteApiService().fileCollect(params).remoteResult({ collect: CollectBean ->
            isCollectRequesting = false
            // Publishes on the `bus_cloud_collect_refresh` bus key so other screens can reload
            // their collect lists.
            LiveDataBus.getInstance().with("bus_cloud_collect_refresh", Boolean::class.java).value = true
            // Falls back to `rootFolderId` when the server returns no collect id.
            collectId = collect.folder_collect_id.orEmpty().ifBlank { rootFolderId }
            isCollect = true
            collectState.value = true
            collectResultId.value = collectId
        }, { errCode, errMsg ->
            isCollectRequesting = false
            showFailure(errCode, errMsg)
        })
    }

    /** 取消收藏文件夹 */
    fun cancelCollectFolder() {
        if (isCollectRequesting) return
        if (rootFolderId.isBlank() || rootFolderId == DEFAULT_FOLDER_ID) {
            TToast.show("文件夹不存在")
            return
        }
        isCollectRequesting = true
        val params = mutableMapOf("folder_id" to rootFolderId)
        getRemoteApiService().fileCancelCollect(params).remoteResult({
            isCollectRequesting = false
            // Same bus refresh as collecting; collect id and state are then cleared.
            LiveDataBus.getInstance().with("bus_cloud_collect_refresh", Boolean::class.java).value = true
            collectId = ""
            isCollect = false
            collectState.value = false
            collectResultId.value = ""
        }, { errCode, errMsg ->
            isCollectRequesting = false
            showFailure(errCode, errMsg)
        })
    }

    /** 更新全选状态 */
    fun updateAllChecked(checked: Boolean) {
        // Flags are changed in place on the shared beans, so `createBatchFileDownload` and
        // `shareFolderTurnSave` read them directly.
        currentData.forEach { it.isChecked = checked }
    }

    /** 更新单项选中状态 */
    fun updateItemChecked(position: Int, checked: Boolean) {
        // Positions outside `currentData` are ignored.
        currentData.getOrNull(position)?.isChecked = checked
    }

    // ==================== 批量下载 ====================

    /**
     * 创建批量下载任务。
     * 使用当前选中的 currentData 构建请求。
     *
     * @return false 表示无选中项、fshort 为空或没有可用的 id，不请求
     */
    fun createBatchFileDownload(): Boolean {
        val allSelected = currentData.filter { it.isChecked }
        // No selection or no share code returns false; a download already running returns true
        // without sending a second request.
        if (allSelected.isEmpty() || fshort.isBlank()) return false
        if (isBatchDownloading) return true

        // Files send their id and folders their resolved navigation id; an item whose `is_file` is
        // neither "1" nor "0" is left out. For example, file "12" plus folders "5" and "9" give
        // `file_ids` "12" and `folder_ids` "5,9".
        val selectedFiles = allSelected.filter { it.is_file == "1" }
        val fileIds = selectedFiles.mapNotNull { it.id?.takeIf { id -> id.isNotBlank() } }.joinToString(",")
        val selectedFolders = allSelected.filter { it.is_file == "0" }
        val folderIds = selectedFolders.mapNotNull { resolveFolderNavId(it).takeIf { id -> id.isNotBlank() } }.joinToString(",")
        if (fileIds.isBlank() && folderIds.isBlank()) {
            return false
        }
        isBatchDownloading = true
        showLoading.value = true

        val params = mutableMapOf(
            "code" to fshort,
            "file_ids" to fileIds,
            "folder_ids" to folderIds,
            "pucode" to puCode
        )
        // Success only publishes the result; the busy flag and the loading indicator stay on until
        // `requestBatchFileDownloadList` or `finishBatchDownloading` runs.
        getRemoteApiService().batchFileDownload(params).remoteResult({
            batchDownloadResult.value = it
        }, { errCode, errMsg ->
            finishBatchDownloading()
            showFailure(errCode, errMsg)
        })
        return true
    }

    /** 请求批量下载的文件列表，只保留带有 id 和 fshort 的文件项 */
    fun requestBatchFileDownloadList(batchCode: String) {
        // A blank batch code just ends the busy state that `createBatchFileDownload` set.
        if (batchCode.isBlank()) {
            finishBatchDownloading()
            return
        }
        lastBatchCode = batchCode
        isBatchDownloading = true
        showLoading.value = true
        val params = mutableMapOf(
            "batch_code" to batchCode,
            "pucode" to puCode
        )
        getRemoteApiService().batchFileDownloadGetList(params).remoteResult({ response: BatchFileDownloadListBean ->
            finishBatchDownloading()
            // Keeps only items of type "file" that have a `file_id` (or else an id) and their own
            // `fshort`; a null list gives an empty result.
            batchDownloadFileList.value = (response.list ?: emptyList()).filter { item ->
                item.type == "file" &&
                    !(item.file_id ?: item.id).isNullOrBlank() &&
                    !item.fshort.isNullOrBlank()
            }
        }, { errCode, errMsg ->
            finishBatchDownloading()
            showFailure(errCode, errMsg)
        })
    }

    /**
     * Public so the page can end the busy state itself, for example when a batch result is not
     * followed by a list request.
     */
    fun finishBatchDownloading() {
        isBatchDownloading = false
        showLoading.value = false
    }

    // ==================== 转存 ====================

    /**
     * 创建转存任务。
     * 使用当前选中的 currentData 构建请求。
     *
     * @return false 表示无选中项、fshort 为空或没有可用的 id，不请求
     */
    fun shareFolderTurnSave(): Boolean {
        val allSelected = currentData.filter { it.isChecked }
        if (allSelected.isEmpty() || fshort.isBlank()) return false
        // Same selection rules and return values as `createBatchFileDownload`, guarded by its own
        // flag.
        if (isTurnSaving) return true

        val selectedFiles = allSelected.filter { it.is_file == "1" }
        val fileIds = selectedFiles.mapNotNull { it.id?.takeIf { id -> id.isNotBlank() } }.joinToString(",")
        val selectedFolders = allSelected.filter { it.is_file == "0" }
        val folderIds = selectedFolders.mapNotNull { resolveFolderNavId(it).takeIf { id -> id.isNotBlank() } }.joinToString(",")
        if (fileIds.isBlank() && folderIds.isBlank()) {
            return false
        }
        isTurnSaving = true
        showLoading.value = true

        val params = mutableMapOf(
            "code" to fshort,
            "mode" to TURN_SAVE_MODE_SELECTED,
            "file_ids" to fileIds,
            "folder_ids" to folderIds,
            "to_folder_id" to TURN_SAVE_TARGET_FOLDER_ID,
            "pucode" to puCode
        )
        // `remoteResultAll` hands over the whole envelope; its status and message are published
        // through `errorCode` and `errorMsg` on this path too, and `turnSaveResult` is set only
        // when data is present.
        getRemoteApiService().batchFileRestore(params).remoteResultAll({
            isTurnSaving = false
            showLoading.value = false
            errorCode.value = it.status.toIntNum()
            errorMsg.value = it.msg
            it.data?.let { data -> turnSaveResult.value = data }
        }, { errCode, errMsg ->
            isTurnSaving = false
            showLoading.value = false
            showFailure(errCode, errMsg)
        })
        return true
    }

    // ==================== 内部方法 ====================

    private fun requestFolderList(reset: Boolean, targetFolderId: String, withLoading: Boolean = false) {
        // Only one list request at a time; a call made while one is pending is dropped.
        if (isLoading) return
        isLoading = true
        if (withLoading) showLoading.value = true
        // `folderId` moves to the target before the response, so a later refresh or `loadMore`
        // asks for the same folder.
        folderId = targetFolderId.ifBlank { DEFAULT_FOLDER_ID }
        if (reset) {
            page = INITIAL_PAGE
            pageLimit = 0
            hasMore = false
            currentData.clear()
        }
        val params = mutableMapOf(
            "code" to fshort,
            "folder_id" to targetFolderId.ifBlank { DEFAULT_FOLDER_ID },
            "pucode" to puCode
        )
        // The first page sends no page or limit; later pages send the next page and the limit the
        // server reported.
        if (!reset && pageLimit > 0) {
            params["page"] = page.toString()
            params["limit"] = pageLimit.toString()
        }
        getRemoteApiService().shareFolderList(params).remoteResult({
            // `isLoading` is cleared before binding, so observers of the new list can start the
            // next request at once.
            isLoading = false
            bindShareResponse(it, reset)
            if (withLoading) showLoading.value = false
        }, { errCode, errMsg ->
            isLoading = false
            if (withLoading) showLoading.value = false
            refreshError.value = true
            showFailure(errCode, errMsg)
        })
    }

    private fun bindShareResponse(response: FolderShareInfoBean, reset: Boolean) {
        if (reset) {
            // Header, title and collect fields change only on a reset; appended pages leave them
            // as they are.
            rootFolderId = response.root_folder_id.orEmpty()
            response.root_folder_name?.takeIf { it.isNotBlank() }?.let {
                rootFolderName = it
                pageTitle.value = it
            }
            response.current_folder_id?.takeIf { it.isNotBlank() }?.let {
                folderId = it
            }
            response.folder_name?.takeIf { it.isNotBlank() }?.let {
                folderName = it
            }
            // If no title was given or received, it falls back to the root name, then to the
            // folder name.
            if (pageTitle.value.isNullOrBlank()) {
                val fallback = rootFolderName.ifBlank { folderName }
                if (fallback.isNotBlank()) pageTitle.value = fallback
            }
            nickname.value = response.uname.orEmpty()
            avatarUrl.value = response.logo.orEmpty()
            shareDisclaimer.value = response.share_disclaimer.orEmpty()
            shareLink = response.share_link.orEmpty()

            // 收藏状态
            collectId = response.collect_id.orEmpty()
            isCollect = response.is_collect == "1"
            collectState.value = isCollect

            // The total count is only published while at the root.
            if (isAtRoot()) {
                totalCount.value = response.total?.toIntOrNull() ?: 0
            }
        }

        val newItems = (response.list ?: emptyList()).map { it.toUiFileBean() }
        if (reset) currentData.clear()
        currentData.addAll(newItems)
        // Both payloads are copies, so later changes to `currentData` don't alter a list already
        // emitted.
        fileListData.value = FolderShareListUpdate(
            isReset = reset,
            items = if (reset) ArrayList(currentData) else ArrayList(newItems)
        )

        // Example: a reset reply with page "1", limit "20", total "45" and 20 items gives page 2
        // and `hasMore` true (20<45). The next 20 items give 40<45 and page 3, and a final 5 give
        // 45, so `hasMore` turns false. Without a limit, `hasMore` stays false.
        val parsedPage = response.page?.toIntOrNull() ?: if (reset) INITIAL_PAGE else page
        val parsedLimit = response.limit?.toIntOrNull() ?: pageLimit
        val total = response.total?.toIntOrNull() ?: currentData.size
        pageLimit = if (parsedLimit > 0) parsedLimit else pageLimit
        page = parsedPage + 1
        hasMore = currentData.size < total && newItems.isNotEmpty() && pageLimit > 0
    }

    private fun notifyPathChanged() {
        pathChanged.value = true
    }

    /**
     * Prefers `folder_id` unless it is blank or "0", otherwise uses id; a null bean gives "",
     * which callers treat as no target.
     */
    private fun resolveFolderNavId(bean: FileListBean.FileBean?): String {
        if (bean == null) return ""
        return bean.folder_id.takeIf { !it.isNullOrBlank() && it != DEFAULT_FOLDER_ID } ?: bean.id.orEmpty()
    }

    /**
     * Folders take their name and use `folder_id`, else id, as the navigation id. Files take
     * `file_name`, else name, and use `file_id`, else id. Every item is stamped with this share's
     * `fshort`.
     */
    private fun FolderShareInfoBean.FolderShareItemBean.toUiFileBean(): FileListBean.FileBean {
        val isFolder = type == "folder"
        val name = if (isFolder) this.name.orEmpty() else file_name ?: this.name.orEmpty()
        val navFolderId = folder_id.takeIf { !it.isNullOrBlank() }
        val fileId = file_id.takeIf { !it.isNullOrBlank() } ?: this.id
        val navFileId = if (isFolder) navFolderId ?: this.id else fileId
        return FileListBean.FileBean(
            id = navFileId,
            folder_id = navFolderId,
            name = name,
            fshort = fshort,
            is_file = if (isFolder) "0" else "1",
            extension = extension.orEmpty(),
            ext_icon = ext_icon,
            intime = intime.orEmpty(),
            size = size.orEmpty(),
            fileCount = fileCount.orEmpty(),
            rebate_model = rebate_model,
            go_url = go_url,
        )
    }

    /**
     * `DEFAULT_FOLDER_ID` "0" is the value the navigation code treats as the share root;
     * `TURN_SAVE_TARGET_FOLDER_ID` is sent as `to_folder_id` for turn-save.
     */
    companion object {
        private const val DEFAULT_FOLDER_ID = "0"
        private const val INITIAL_PAGE = 1
        private const val TURN_SAVE_MODE_SELECTED = "selected"
        private const val TURN_SAVE_TARGET_FOLDER_ID = "0"
    }
}
