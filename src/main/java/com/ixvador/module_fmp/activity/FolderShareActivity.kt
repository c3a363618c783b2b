/*
 * Shows the contents of a shared folder, lets the user walk into subfolders and back along a
 * breadcrumb path, tick files, and download them or save them into the cloud drive, and also
 * collect, share or report the folder. init builds the static views and adapters, and
 * createObserver subscribes to every view-model LiveData before it hands the intent extras to
 * initShareData. Selection lives on each FileBean's isChecked flag in the file adapter and is
 * mirrored into the view model by position. The select-all icon and the bottom buttons are
 * recomputed from that flag after every list change. Batch download runs in two rounds:
 * createBatchFileDownload answers through batchDownloadResult, which is checked for space, running
 * tasks and a batch code, and then requestBatchFileDownloadList answers through
 * batchDownloadFileList, which is queued after a storage permission check.
 */
package com.ixvador.module_fmp.activity

import app.util.getRemoveList
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.click.AntiShake
import app.ext.ViewVisibility
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import app.util.ArrayUtil
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.FolderShareActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_fmp.adapter.FolderShareFileAdapter
import com.ixvador.module_fmp.adapter.FolderSharePathAdapter
import com.ixvador.module_fmp.bean.BatchFileDownloadBean
import com.ixvador.module_fmp.bean.BatchFileDownloadListBean
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.ShareFolderTurnSaveBean
import com.ixvador.module_fmp.dialog.WithoutShareDialog
import com.ixvador.module_fmp.viewmodel.FolderShareViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.module_webview.WebRouteActivity
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.toLongNum
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import download.DownLoadUtils
import kotlin.jvm.JvmStatic

/**
 * 文件夹分享页（MVVM + ViewBinding 版）
 */
class FolderShareActivity :
    BaseActivity<FolderShareActivityBinding, FolderShareViewModel>(),
    OnRefreshLoadMoreListener {

    /**
     * Intent extra keys: start writes each one, and init and createObserver read them back.
     */
    companion object {
        const val BUNDLE_CODE = "code"
        const val BUNDLE_PU_CODE = "pu_code"
        const val BUNDLE_FOLDER_ID = "folder_id"
        const val BUNDLE_SHARE_CODE = "share_code"
        const val BUNDLE_FOLDER_NAME = "folder_name"

        /**
         * The defaults match what createObserver expects: a blank folderId is read as "0", and a
         * null or blank folderName is ignored by init. The transition animation runs only when the
         * caller is an Activity, since jumpAnim needs one.
         */
        @JvmStatic
        fun start(
            context: Context,
            code: String = "",
            puCode: String = "",
            folderId: String = "0",
            shareCode: String = "",
            folderName: String? = null
        ) {
            val intent = Intent(context, FolderShareActivity::class.java)
            intent.putExtra(BUNDLE_CODE, code)
            intent.putExtra(BUNDLE_PU_CODE, puCode)
            intent.putExtra(BUNDLE_FOLDER_ID, folderId)
            intent.putExtra(BUNDLE_SHARE_CODE, shareCode)
            intent.putExtra(BUNDLE_FOLDER_NAME, folderName)
            context.startActivity(intent)
            if (context is Activity) {
                JumpUtil.jumpAnim(context)
            }
        }
    }

    /**
     * Glide options for the sharer's avatar: the default icon serves as both placeholder and error
     * image, center-cropped. LazyThreadSafetyMode.NONE skips locking, so these lazies must only be
     * touched from the UI thread.
     */
    private val options: RequestOptions by lazy(LazyThreadSafetyMode.NONE) {
        RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default).centerCrop()
    }

    /**
     * The breadcrumb adapter is given mViewModel.folderList. The pathChanged observer refreshes it
     * with notifyDataSetChanged whenever the path moves.
     */
    private val directoryAdapter: FolderSharePathAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FolderSharePathAdapter(mViewModel.folderList)
    }
    private val fileAdapter: FolderShareFileAdapter by lazy(LazyThreadSafetyMode.NONE) { FolderShareFileAdapter() }
    private val shareDialog: WithoutShareDialog by lazy(LazyThreadSafetyMode.NONE) { WithoutShareDialog(mContext) }
    /**
     * Mirrors the select-all icon. It is written only through setSelectAllChecked, so the flag and
     * the image stay in step.
     */
    private var isSelectAllChecked = false

    override fun setViewBinding(): FolderShareActivityBinding = FolderShareActivityBinding.inflate(layoutInflater)

    override fun onNetworkStateChanged() {
    }

    override fun lazyLoadData() {
    }

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        ViewVisibility.setBackgroundColorRes(binding.includeTitle.llTitle, R.color.white)
        ViewVisibility.show(binding.includeTitle.ivRight)
        binding.includeTitle.ivRight.setDrawableResource(R.drawable.icon_sub_details_share)
        binding.ivHead.setImageResource(R.drawable.icon_default)
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
        binding.includeEmpty.tvEmptyMsg.text = "未找到相关文件"

        // Shows the passed folder name as the title at once. Otherwise the title waits for
        // pageTitle.
        intent?.getStringExtra(BUNDLE_FOLDER_NAME)?.takeIf { it.isNotBlank() }?.let { folderName ->
            mViewModel.folderName = folderName
            binding.includeTitle.tvTitle.text = folderName
        }

        binding.recyclerviewDirectory.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = directoryAdapter
        }
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = fileAdapter
            // 向下滑动到底部时加载下一页
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being
                    // false means the list is at its bottom. This listener is the paging trigger,
                    // since footer load-more is disabled below.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        mViewModel.loadMore()
                    }
                }
            })
        }
        (binding.recyclerview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        binding.refreshView.apply {
            setOnRefreshLoadMoreListener(this@FolderShareActivity)
            setEnableRefresh(true)
            // Pull-to-refresh stays on, but the footer's load-more is off because paging comes
            // from the scroll listener.
            setEnableLoadMore(false)
        }

        // Only the checkbox area toggles selection; a tap elsewhere on the row goes to the item
        // click listener. The AntiShake key joins view id and position, so quick taps on different
        // rows are not swallowed.
        fileAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id != R.id.fl_checkbox) return@setOnItemChildClickListener
            if (AntiShake.check("${view.id}$position")) return@setOnItemChildClickListener
            toggleItemChecked(position)
        }

        // Sets the starting state before any data arrives: the path bar follows isAtRoot, the
        // action buttons are dimmed and unclickable, and the star is outlined.
        updatePathUi()
        updateBottomActionButtonsEnabled(false)
        updateCollectUi(false)
    }

    override fun createObserver() {
        mViewModel.fileListData.observe(this) { update ->
            if (update == null) return@observe

            // Ends whichever indicator is active, whether this update is a refresh or a next page.
            binding.refreshView.closeHeaderOrFooter()
            // A refresh replaces the whole list, dropping earlier selections. A next page appends
            // only what getRemoveList returns for the new items against the current data, and
            // nothing when that is empty.
            if (update.isRefresh) {
                fileAdapter.setNewData(update.list)
            } else {
                val list: List<FileListBean.FileBean?> = fileAdapter.data.getRemoveList(update.list)
                if (list.isNotEmpty()) {
                    fileAdapter.addData(list)
                }
            }

            if (fileAdapter.data.isEmpty()) {
                ViewVisibility.show(binding.includeEmpty.llEmpty)
            } else {
                ViewVisibility.hide(binding.includeEmpty.llEmpty)
            }
            // Recomputes after every update. For example, with 3 of 3 rows ticked, a new page of 2
            // unticked rows turns select-all off, while the buttons stay enabled because 3 rows
            // are still ticked.
            syncSelectAllState()
            updateBottomActionButtonsEnabled(hasSelectedItems())
        }

        // On a load failure only the refresh or footer indicator is closed; the list and empty
        // view are left as they were.
        mViewModel.refreshError.observe(this) { hasError ->
            if (hasError == true) {
                binding.refreshView.closeHeaderOrFooter()
            }
        }

        // Keeps the breadcrumb scrolled to its last crumb so the current folder stays visible in
        // the horizontal list.
        mViewModel.pathChanged.observe(this) {
            updatePathUi()
            directoryAdapter.notifyDataSetChanged()
            if (directoryAdapter.data.isNotEmpty()) {
                binding.recyclerviewDirectory.scrollToPosition(directoryAdapter.data.size - 1)
            }
        }

        mViewModel.pageTitle.observe(this) { title ->
            if (title.isNullOrBlank().not()) {
                binding.includeTitle.tvTitle.text = title
            }
        }

        // The count is updated only at the root. Totals that arrive inside a subfolder are
        // ignored, so tvNum keeps the root figure.
        mViewModel.totalCount.observe(this) { total ->
            if (mViewModel.isAtRoot().not()) return@observe
            binding.tvNum.text = (total ?: 0).toString()
        }

        mViewModel.nickname.observe(this) { username ->
            binding.tvName.text = username.orEmpty()
        }

        // A null or blank URL resets to the default icon rather than leaving an earlier avatar in
        // place.
        mViewModel.avatarUrl.observe(this) { avatarUrl ->
            if (avatarUrl.isNullOrBlank()) {
                binding.ivHead.setImageResource(R.drawable.icon_default)
            } else {
                binding.ivHead.loadBitmap(avatarUrl, options)
            }
        }

        mViewModel.shareDisclaimer.observe(this) { text ->
            binding.tvPubNickname.text = text.orEmpty()
        }

        mViewModel.collectState.observe(this) { isCollected ->
            updateCollectUi(isCollected == true)
        }
        // Only a non-empty id shows the success dialog; a null or empty id is ignored.
        mViewModel.collectResultId.observe(this) { id ->
            if (id.isNullOrEmpty().not()) {
                alertDialog.setGone().setTitle("收藏成功").setMsg("请前往收藏-收藏文件查看")
                    .setRightButton("好的", R.color.theme_orange, null).show()
            }
        }

        // First round of batch download: the response to createBatchFileDownload.
        mViewModel.batchDownloadResult.observe(this) { result ->
            if (result == null) return@observe
            handleBatchDownloadResult(result)
        }

        // Second round: a null list becomes empty, which ends in the "select a file" toast.
        mViewModel.batchDownloadFileList.observe(this) { list ->
            enqueueBatchDownloadTasks(list.orEmpty())
        }

        mViewModel.turnSaveResult.observe(this) { result ->
            if (result == null) return@observe
            handleTurnSaveResult(result)
        }

        // Called last so every observer is already attached. A blank folder id falls back to "0",
        // the same value start uses by default.
        mViewModel.initShareData(
            code = intent?.getStringExtra(BUNDLE_CODE).orEmpty(),
            folderId = intent?.getStringExtra(BUNDLE_FOLDER_ID).orEmpty().ifBlank { "0" },
            puCode = intent?.getStringExtra(BUNDLE_PU_CODE).orEmpty(),
            shareCode = intent?.getStringExtra(BUNDLE_SHARE_CODE).orEmpty(),
            defaultFolderName = intent?.getStringExtra(BUNDLE_FOLDER_NAME)
        )
    }

    /**
     * Plain view clicks all go to onClick; the two adapters get their own listeners.
     */
    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.includeTitle.ivRight.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
        binding.ivCollect.setOnClickListener(this)
        binding.tvAllFile.setOnClickListener(this)
        binding.llSelectAll.setOnClickListener(this)
        binding.tvDownloadFile.setOnClickListener(this)
        binding.tvExportFile.setOnClickListener(this)

        // Tapping the last crumb, the folder already shown, does nothing. Any other crumb jumps
        // the view model back to that depth.
        directoryAdapter.setOnItemClickListener { _, view, position ->
            if (AntiShake.check("${view.id}$position")) return@setOnItemClickListener
            if (position == directoryAdapter.data.size - 1) return@setOnItemClickListener
            mViewModel.goToPathIndex(position)
        }

        // An is_file of exactly "0" opens the folder inside this page. Any other value, null
        // included, goes to the file detail page.
        fileAdapter.setOnItemClickListener { _, view, position ->
            if (AntiShake.check("${view.id}$position")) return@setOnItemClickListener
            val item = fileAdapter.getItem(position) ?: return@setOnItemClickListener
            if ("0" == item.is_file) {
                mViewModel.enterFolder(item)
            } else {
                openFileDetail(item)
            }
        }
    }

    override fun onClick(view: View) {
        // One AntiShake check, keyed on the view id, guards every button below.
        if (AntiShake.check(view.id)) return
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.iv_collect -> toggleCollect()
            R.id.iv_right -> shareFolder()
            R.id.ll_select_all -> toggleSelectAll()
            R.id.tv_all_file -> mViewModel.goToRoot()
            R.id.tv_download_file -> startBatchDownload()
            R.id.tv_export_file -> startTurnSave()
            // Reporting needs a bound phone number and passes the share's fshort as the source.
            R.id.tv_report -> runWithBindPhoneCheck("请绑定手机号后再继续操作") {
                WebPageLauncher.openReport(
                    context = mContext,
                    dataType = "1",
                    sourceUrl = mViewModel.fshort
                )
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the animation on the disclaimer text when the page is torn down.
        binding.tvPubNickname.stopAnim()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed, so the page closes only through handleBackExit.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBackExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handleBackExit() {
        // When goBackOneLevel returns true, the view model has moved up a folder and the page
        // stays open; otherwise the activity finishes.
        if (mViewModel.goBackOneLevel()) return
        finish()
    }

    private fun shareFolder() {
        val shareUrl: String = mViewModel.shareLink
        // A blank share link gets a network toast instead of an empty share dialog. The dialog's
        // callbacks add no extra behavior here.
        if (shareUrl.isBlank()) {
            TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
            return
        }
        shareDialog.setupDialog("", shareUrl, "分享文件", false, object : WithoutShareDialog.ShareCallback {
            override fun onWechatShare() {}
            override fun onQqShare() {}
            override fun onCopyShare() {}
        })
        shareDialog.show()
    }

    private fun toggleCollect() {
        // Removing from collection asks for confirmation, while adding runs at once. Both outcomes
        // come back through collectState and collectResultId.
        if (mViewModel.isCollect) {
            alertDialog.setGone().setTitle("提示").setMsg("确定取消收藏吗?")
                .setLeftButton(getString(R.string.determine)) { mViewModel.cancelCollectFolder() }
                .setRightButton("取消", R.color.theme_orange, null).show()
        } else {
            mViewModel.collectFolder()
        }
    }

    private fun openFileDetail(item: FileListBean.FileBean) {
        val id = item.id
        val fshort = item.fshort
        // Both id and fshort must be non-blank, though only fshort is passed on. go_url is passed
        // as isFolder, and the share code is passed as the key.
        if (id.isNullOrBlank() || fshort.isNullOrBlank()) {
            TToast.show("文件不存在")
            return
        }
        WebPageLauncher.openFileDetail(
            context = mContext,
            from = "",
            fshort = fshort,
            isFolder = item.go_url,
            key = mViewModel.shareCode
        )
    }

    private fun hasSelectedItems(): Boolean {
        return fileAdapter.data.any { it.isChecked }
    }

    private fun startBatchDownload() {
        // Two guards give the same toast: no ticked row here, or the view model returning false
        // from createBatchFileDownload.
        if (!hasSelectedItems()) {
            TToast.show(getString(R.string.Please_select_a_file))
            return
        }
        if (!mViewModel.createBatchFileDownload()) {
            TToast.show(getString(R.string.Please_select_a_file))
        }
    }

    private fun enqueueBatchDownloadTasks(list: List<BatchFileDownloadListBean.BatchFileDownloadListItemBean>) {
        if (list.isEmpty()) {
            TToast.show(getString(R.string.Please_select_a_file))
            return
        }
        PermissionsUtil.checkPermissions(
            mContext,
            object : PermissionCallback {
                // If storage permission is refused, a toast is shown and nothing is queued.
                override fun permissionsRefuse() {
                    TToast.show(getString(R.string.toast_permission_never))
                }

                override fun permissionsSuccess() {
                    // Items without a usable file id or fshort are dropped. If none are left, the
                    // user gets the same toast as for an empty selection.
                    val pendingItems = list.mapNotNull { toBatchPendingItem(it) }
                    if (pendingItems.isEmpty()) {
                        TToast.show(getString(R.string.Please_select_a_file))
                        return
                    }
                    DownLoadUtils.startBatchDownload(mContext, binding.root, pendingItems)
                }
            },
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
    }

    private fun toBatchPendingItem(item: BatchFileDownloadListBean.BatchFileDownloadListItemBean): DownLoadUtils.BatchPendingItem? {
        // Fields fall back in order. For example, with file_id null, id "12" and every name field
        // null, the file id and the file name both become "12".
        val fileId = item.file_id ?: item.id ?: ""
        val fshort = item.fshort ?: ""
        if (fileId.isBlank() || fshort.isBlank()) return null
        val fileName = item.file_name ?: item.name ?: item.full_file_name ?: fileId
        val extIcon = item.ext_icon ?: ""
        val extension = normalizeExtension(item.extension)
        val rebateModel = item.rebate_model
        // Prefers the item's own batch code, then the view model's lastBatchCode, and otherwise
        // null; blank strings count as missing.
        val batchCode = item.batch_code?.takeIf { it.isNotBlank() }
            ?: mViewModel.lastBatchCode.takeIf { it.isNotBlank() }
        return DownLoadUtils.BatchPendingItem(
            fileId = fileId,
            fshort = fshort,
            extIcon = extIcon,
            fileName = fileName,
            extension = extension,
            busThrough = "download_fmp",
            busTarget = "download_file_fmp",
            order = "7",
            rebateModel = rebateModel,
            originalUrl = null,
            batchCode = batchCode
        )
    }

    /**
     * Adds a single leading dot: "pdf" becomes ".pdf", " .zip " becomes ".zip", and null or blank
     * becomes "".
     */
    private fun normalizeExtension(extension: String?): String {
        val ext = extension.orEmpty().trim()
        if (ext.isBlank()) return ""
        return if (ext.startsWith(".")) ext else ".$ext"
    }

    /**
     * Each early exit calls finishBatchDownloading before returning. Only a result that passes the
     * space, running-task and batch-code checks goes on to request the file list.
     */
    private fun handleBatchDownloadResult(result: BatchFileDownloadBean) {
        val totalSize = result.total_size.toLongNum()
        if (!DownLoadUtils.hasEnoughSpace(totalSize)) {
            mViewModel.finishBatchDownloading()
            return
        }
        // A comma list is split, trimmed and cleared of empty parts: "a, b,,c" gives [a, b, c].
        val fileIds = result.file_ids.orEmpty().split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        if (DownLoadUtils.isTaskRunning(fileIds, busTarget = "download_file_fmp")) {
            mViewModel.finishBatchDownloading()
            AlertUtil.showToTransferDownToast(mContext, binding.root)
            return
        }
        val batchCode = result.batch_code.orEmpty()
        if (batchCode.isBlank()) {
            mViewModel.finishBatchDownloading()
            TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
            return
        }
        mViewModel.requestBatchFileDownloadList(batchCode)
    }

    private fun toggleSelectAll() {
        // With no rows the icon is forced off instead of toggling, so select-all cannot show as
        // checked over an empty list.
        if (fileAdapter.data.isEmpty()) {
            setSelectAllChecked(false)
            return
        }
        applySelectAll(!isSelectAllChecked)
    }

    private fun setSelectAllChecked(checked: Boolean) {
        isSelectAllChecked = checked
        binding.ivSelectAll.setImageResource(if (checked) R.drawable.ic_folder_share_checkbox_checked else R.drawable.ic_folder_share_checkbox_unchecked)
    }

    /**
     * All rows ticked and at least one row present; an empty list yields false.
     */
    private fun syncSelectAllState() {
        val list: List<FileListBean.FileBean> = fileAdapter.data
        val allChecked = list.isNotEmpty() && list.all { it.isChecked }
        setSelectAllChecked(allChecked)
    }

    private fun updatePathUi() {
        if (mViewModel.isAtRoot()) {
            ViewVisibility.show(binding.llAllFiles)
            ViewVisibility.hide(binding.llPath)
        } else {
            ViewVisibility.hide(binding.llAllFiles)
            ViewVisibility.show(binding.llPath)
        }
    }

    private fun updateCollectUi(collected: Boolean) {
        binding.ivCollect.setImageResource(if (collected) R.drawable.ic_folder_share_star_fill else R.drawable.ic_folder_share_star_outline)
    }

    private fun updateBottomActionButtonsEnabled(enabled: Boolean) {
        // Disabled buttons are dimmed to 30% opacity and made unclickable; the click handlers
        // still check the selection themselves.
        val alpha = if (enabled) 1f else 0.3f
        binding.btnSaveWrap.alpha = alpha
        binding.btnDownWrap.alpha = alpha
        binding.tvDownloadFile.isClickable = enabled
        binding.tvExportFile.isClickable = enabled
    }

    private fun startTurnSave() {
        // Uses the same two guards as batch download, here against shareFolderTurnSave.
        if (!hasSelectedItems()) {
            TToast.show(getString(R.string.Please_select_a_file))
            return
        }
        if (!mViewModel.shareFolderTurnSave()) {
            TToast.show(getString(R.string.Please_select_a_file))
        }
    }

    private fun handleTurnSaveResult(result: ShareFolderTurnSaveBean) {
        // The branch is chosen by the view model's errorCode, not by the result. A null code
        // becomes "null", and any code not listed shows nothing.
        when (mViewModel.errorCode.value.toString()) {
            "1" -> {
                alertDialog
                    .setGone()
                    .setTitle("转存成功")
                    .setMsg("可前往云盘查看/打开文件")
                    .setLeftButton("去查看", R.color.theme_orange) { _ ->
                        WebRouteActivity.startCloudFolderReplacingCaller(
                            context = this,
                            folderId = result.folder_id.orEmpty(),
                            folderName = result.folder_name.orEmpty()
                        )
                    }
                    .setRightButton("取消", null)
                    .show()
                // Posts an empty string on the "bus_cloud_file_refresh" channel so its observers
                // can react to the new saved files.
                LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = ""
            }

            "52001" -> {
                // Code 52001 shows an upgrade dialog filled from the result's title, content and
                // vip_update fields.
                AlertUtil.showEnhancedUpdateDialogForFull(
                    context = mContext,
                    title = result.title,
                    content = result.content,
                    vip_update = result.vip_update,
                    vipLabel = "C6"
                )
            }

            "500003" -> {
                // Code 500003 offers device management through a fresh AlertDialog instead of the
                // shared alertDialog.
                AlertDialog(mContext)
                    .setGone()
                    .setTitle("该账号登录下载的设备已达上限")
                    .setMsg("需要对已绑定的设备进行管理，才能继续使用")
                    .setLeftButton("管理设备", R.color.theme_orange) {
                        WebPageLauncher.openDeviceManagement(mContext)
                    }
                    .setRightButton("取消", R.color.theme_black, null)
                    .show()
            }
        }
    }

    private fun applySelectAll(checked: Boolean) {
        // Marks every loaded bean and mirrors the choice into the view model. A single ranged
        // payload rebind then redraws only the checkboxes.
        fileAdapter.data.forEach { it.isChecked = checked }
        mViewModel.updateAllChecked(checked)
        if (fileAdapter.data.isNotEmpty()) {
            fileAdapter.notifyItemRangeChanged(0, fileAdapter.data.size, FolderShareFileAdapter.PAYLOAD_CHECKED)
        }
        setSelectAllChecked(checked)
        // The buttons are enabled only when ticking all on a non-empty list; clearing all dims
        // them.
        updateBottomActionButtonsEnabled(checked && fileAdapter.data.isNotEmpty())
    }

    private fun toggleItemChecked(position: Int) {
        // An out-of-range or null item is ignored.
        val item = fileAdapter.getItem(position) ?: return
        item.isChecked = !item.isChecked
        // The view model is updated by position, so positions here must match the view model's
        // list order.
        mViewModel.updateItemChecked(position, item.isChecked)
        fileAdapter.notifyItemChanged(position, FolderShareFileAdapter.PAYLOAD_CHECKED)
        syncSelectAllState()
        updateBottomActionButtonsEnabled(hasSelectedItems())
    }
}
