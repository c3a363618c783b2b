package com.ixvador.module_transfer.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresPermission
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.ixvador.library_common.utils.permission.IPermissionsCallback
import com.ixvador.library_fileselect.utils.FileShareUtil
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.utils.alert.TToast
import download.AppDatabase
import download.DownloadInfo
import ext.gone
import ext.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.storage.MMKVUtil

/**
 * ─────────────────────────── 子 Fragment ───────────────────────────
 */
class TransferDownloadChildFragment : BaseFragment<FragmentTransferDownLoadChildBinding, TransferDownLoadChildViewModel>() {

    companion object {
        const val ARG_ID = "arg_id"
        /**
         * The id is kept in the arguments so the same tab is rebuilt after the fragment is
         * recreated.
         */
        fun newInstance(downloadId: Int) = TransferDownloadChildFragment().apply {
            arguments = Bundle().apply { putInt(ARG_ID, downloadId) }
        }
    }

    /**
     * With no argument this falls back to 0, the completed tab.
     */
    private val downloadId by arg(ARG_ID, 0)
    private lateinit var adapter: DownloadingAdapter
    override fun getLayoutId(): Int = R.layout.fragment_transfer_down_load_child


    override fun initView(savedInstanceState: Bundle?) {
        val context = requireContext()

        // Must be set before the adapter is built, since the adapter takes the view model's
        // download info.
        viewModel.setDownloadId(downloadId)

        // 初始化 Adapter 与 RecyclerView
        adapter = DownloadingAdapter(context, viewModel.getDownloadInfo())
        // Inside with(), a bare "adapter" is the RecyclerView's own property, so the qualified
        // reference is what puts the fragment's adapter on the list.
        with(binding.xrvTdlcFiles) {
            linearLayoutManager()
            adapter = this@TransferDownloadChildFragment.adapter
        }

        initListener()
        update()
    }

    override fun createObserver() {
        // ------ 监听外部下载列表数据更新 -------------------------------------
        DataLiveData.observe(viewLifecycleOwner) { downloadInfos ->
            if (!viewModel.isSelectMode() && isResumed) update()
            // Sorting runs on IO. The adapter and views are only touched after switching back to
            // Main.
            lifecycleScope.launch(Dispatchers.IO) {
                // 在子线程排序，UI 更新放回主线程
                val data = downloadInfos.toMutableList()
                // Uses DownloadInfo's own ordering, which the update() path also uses, so both
                // paths show the same order.
                data.sort()
                withContext(Dispatchers.Main) {
                    adapter.setNewData(data)
                    updateSelectUI()
                    // 同步顶部 Tab 中的数量
                    (parentFragment as? TransferDownloadFragment)?.updateTabText(" ${data.size}", downloadId)

                    if (data.isEmpty()) {
                        binding.rlEmpty.visible()
                        // An empty list leaves select mode so the bottom bar does not stay open
                        // over nothing.
                        if (isSelectMode) closeMultiple()
                    } else {
                        binding.rlEmpty.gone()
                    }
                    update()
                }
            }
        }
    }



    private fun initListener(){
        binding.actionBar.setOnBackClickListener{
            (parentFragment as? TransferDownloadFragment)?.close()
        }

        // “全选 / 取消全选” 按钮点击逻辑
        binding.actionBar.setOnRightFirstClickListener{
            if (viewModel.isSelectAll()) {
                viewModel.deselectAll()
            } else {
                viewModel.selectAll()
            }
            // Every row's checkbox can change at once, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
            updateSelectUI()
        }

        binding.actionBar.setOnRightSecondClickListener{
            val fileCount = viewModel.getSelectedFileCount()
            val folderCount = viewModel.getSelectedFolderCount()

            val downLoadInfos = viewModel.getSelectedData()
            // all() is true for an empty selection, so with nothing selected isDecompressed is
            // true.
            val isDecompressed = downLoadInfos.all { it.isDecompressed }
            val isVipDown = viewModel.isVipDown()
            // Checked before the haptic feedback, so a repeated tap neither vibrates nor opens a
            // second dialog.
            if (isRepeatClick) return@setOnRightSecondClickListener
            performHapticFeedback(this.context?:return@setOnRightSecondClickListener)
            // With the whole selection complete the action is a download; otherwise it is a
            // delete.
            when (viewModel.isAllSelectedComplete()) {
                true -> if (isDecompressed && !isVipDown){
                    DialogEditManager(requireContext(),EditEnum.TRANSFER_RESUME,0,fileCount, folderCount) {
                        val ids = downLoadInfos.mapNotNull { it.id }
                        if (ids.isEmpty()) {
                            TToast.show("请选择要解压的文件")
                            return@DialogEditManager
                        }
                        // VIP mode is switched on before unzipping, so code run from here sees it
                        // as VIP.
                        viewModel.changeVipDown(true)
                        unZipdata(ids,true)
                        closeMultiple()
                    }.show()
                } else if (downLoadInfos.all { it.isVipDown } && isVipDown){
                    DialogEditManager(requireContext(), EditEnum.TRANSFER_VIP_DOWNLOAD_RESUME){
                        commonDownData(downLoadInfos,false)
                    }.show()
                } else {
                    DialogEditManager(requireContext(),EditEnum.TRANSFER_VIP_DOWNLOAD_RESUME, fileCount, folderCount){
                        commonDownData(downLoadInfos,true)
                    }.show()
                }
                false -> {
                    DialogEditManager(requireContext(),EditEnum.TRANSFER_DELETE,0,fileCount, folderCount) {
                        val ids = downLoadInfos.mapNotNull { it.id }
                        // The download record is removed and the window closed even when some
                        // files failed to delete; failure only adds a toast.
                        viewModel.removeDownloadList(ids) { failCount ->
                            if (failCount > 0) {
                                TToast.show("文件删除失败")
                            }
                            viewModel.removeDownload(downloadId)
                            notifyParentClose()
                        }
                        // Runs right after removal starts, without waiting for the callback above.
                        closeMultiple()
                    }.show()
                }
            }
        }
    }

    override fun isWindowBackCancel(): Boolean {
        // Back is used up to leave select mode first; only outside select mode does it reach the
        // parent.
        if (isSelectMode) {
            closeMultiple()
            return true
        }
        return false

    }

    /** 退出 “多选” 模式并通知父容器可以关闭窗口 */
    private fun closeMultiple() {
        viewModel.setSelectMode(false)
        adapter.notifyDataSetChanged()
        (parentFragment as? TransferDownloadFragment)?.setWindowBackCancel(false)
    }

    /** 通知父容器关闭当前 Dialog */
    private fun notifyParentClose() {
        (parentFragment as? TransferDownloadFragment)?.close()
    }

    /** 切换列表状态 */
    fun update() = lifecycleScope.launch(Dispatchers.IO) {
        loadDownloadInfos(AppDatabase.getInstance().downloadDao().let {
            // The tab id picks the query: 0 lists "success", -1 lists "pause", any other id lists
            // "pending" and "error".
            when (downloadId) {
                0 -> it.getCompletedDownloads("success")
                -1 -> it.getCompletedDownloads("pause")
                else -> it.getAllDownloads("pending", "error")
            }
        })
    }

    /** 真正更新 Adapter + 底部 UI */
    private suspend fun updateList(data: List<DownloadInfo>) {
        adapter.setNewData(data)
        updateSelectUI()
        // 同步顶部 Tab 中的数量
        (parentFragment as? TransferDownloadFragment)?.updateTabText(" ${data.size}", downloadId)

        binding.rlEmpty.let { empty ->
            if (data.isEmpty()) {
                empty.visible()
                if (viewModel.isSelectMode()) closeMultiple()
            } else empty.gone()
        }
    }

    /** 按排序规则排序并更新列表（在子线程做排序，UI 更新放回主线程） */
    private suspend fun loadDownloadInfos(downloadInfos: List<DownloadInfo>) {
        var data = downloadInfos.toMutableList()
        data.sort()
        withContext(Dispatchers.Main) {
            updateList(data)
        }
    }

    /**
     * 根据选中状态更新“全选/取消全选”按钮文字，
     * 以及右侧按钮的文字与颜色
     */
    private fun updateSelectUI() = lifecycleScope.launch{

        val isAllSelected = viewModel.isAllSelectedComplete()
        binding.actionBar.setTvRightFirstText(if (isAllSelected) "全不选" else "全选")

        val tviColor = when (isAllSelected) {
            true -> {
                // The VIP label only appears on the completed tab (id 0) while VIP download is on.
                binding.actionBar.setRfiText { if (downloadId == 0 && viewModel.isVipDown()) "添加会员下载" else "重新下载" }
                R.color.downloadingBackGroundLight
            }
            false -> {
                binding.actionBar.setRfiText { "删除文件" }
                R.color.toolbarTitleColor
            }
        }
        // Both right-hand buttons always share one color.
        binding.actionBar.setTvRightFirstTextColor(tviColor.colorOf())
        binding.actionBar.setTvRightSecondTextColor(tviColor.colorOf())
        binding.curl.bottomAnimationExpand(viewModel.isSelectMode())
    }

    /**
     * 弹出普通下载 / 会员下载的确认 Dialog，并根据 [enable4g] 判断是否允许 4G 环境
     * @param downLoadInfos 要下载的文件列表
     * @param isResume true：继续下载（需要先 connectServerTrirdly）；false：重新下载
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private fun commonDownData(downLoadInfos: List<DownloadInfoBean>, isResume: Boolean) {
        // VIP download only applies on the completed tab.
        val isVipDownload = viewModel.isVipDown() && downloadId == 0
        val dr = AppDatabase.getInstance().downloadEngine
        if (isVipDownload) {//会员下载
            DialogManager.tipManager(requireContext(), "确认将所选文件添加到 会员下载？",  onComfirm = {
                dr?.addVipDownload(downLoadInfos) { archiveId ->
                    unZipdata(archiveId, false)
                }
                dr?.isVipDownload = true
                closeMultiple()
                Thread.sleep(300)
            })
        } else {//普通下载
            DialogManager.tipManager(requireContext(), "确认${if (isResume) "继续" else "重新"}下载所选文件？",  onComfirm = {
                if (!isResume) {
                    downLoadInfos.forEach {
                        dr?.addFileDownTask(it, this)
                    }
                    closeMultiple()
                } else {//继续下载
                    // Reads "is4Gs", defaulting to false when never set.
                    val enable4g: Boolean = MMKVUtil.get("is4Gs",false)
                    // 检查网络连接和移动数据接入设置
                    if (!NetworkUtils.isConnected()) {
                        TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
                        // Stops this confirm action only; the selection stays open.
                        return@tipManager 
                    } else  if (NetworkUtils.isMobileData() && enable4g){
                        TToast.show("未允许移动数据下载，请在传输设置内手动开启")
                        return@tipManager 
                    }

                    // Marked before the loop, so it stays set even when the loop stops early.
                    dr?.isResume = true
                    lifecycleScope.launch {
                        for (down in downLoadInfos) {
                            // Only entries with no known size need the server connection; entries
                            // with a size go straight to the restart below.
                            if (down.fileSize == 0L) {
                                when (val result = viewModel.connectServerTrirdly(down)) {
                                    null -> {
                                        TToast.show("请检查网络后重试")
                                        return@launch
                                    }

                                    else -> {
                                        when (result.first) {
                                            // 203 refreshes the list and moves on to the next
                                            // entry instead of stopping.
                                            203 -> update()
                                            -108 -> {
                                                val share = mutableListOf<ShareDownloadBean>().apply {
                                                    // A folder uses its fid and is marked true; a file
                                                    // uses the id inside file_info and is marked false.
                                                    if (result.second?.type.equals("dir")) {
                                                        add(
                                                            ShareDownloadBean(result.second?.name, result.second?.fid, true)
                                                        )
                                                    } else {
                                                        add(
                                                            ShareDownloadBean(
                                                                result.second?.name, result.second?.file_info?.file_id, false
                                                            )
                                                        )
                                                    }
                                                }
                                                ShareSchemeManager.startDownloadDialog(
                                                    requireContext(), "download_copy", fileId = null, share, onSuccess = {
                                                        // 复制成功，刷新列表
                                                        update()
                                                    }, onFailure = { errorMsg ->
                                                        // 复制失败
                                                        TToast.show("复制失败：$errorMsg")
                                                    }
                                                )
                                                // Any result other than 203 stops the whole batch,
                                                // so later entries are not checked and the restart
                                                // below is never reached.
                                                return@launch
                                            }

                                            -2 -> {
                                                TToast.show("请求异常，请稍后重试")
                                                return@launch
                                            }

                                            -3 -> {
                                                TToast.show("文件已删除，无法下载")
                                                return@launch
                                            }

                                            -4 -> {
                                                TToast.show("联网失败，稍后重试")
                                                return@launch
                                            }

                                            else -> {
                                                TToast.show("连接服务错误: code=${result.first}")
                                                return@launch
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Runs only after every zero-size entry passed the server check. Calling
                        // back with false opens a second "重新下载" prompt, and tasks are queued only
                        // once that prompt is confirmed.
                        commonDownData(downLoadInfos, false)
                        closeMultiple()
                        return@launch
                    }
                }
            })
        }
    }

    /** 将下载完成的文件保存到系统相册，保存成功后提示 */
    private fun handleSaveAction(downloadInfos: List<DownloadInfo>) {
        lifecycleScope.launch(Dispatchers.IO) {
            var savedCount = 0
            downloadInfos.forEach {
                // Counts only files that actually saved.
                if (FileShareUtil.saveToGallery(requireContext(), it.filePath)) {
                    savedCount++
                }
            }
            withContext(Dispatchers.Main) {
                // No toast when nothing saved, so a failed batch is silent.
                if (savedCount > 0) {
                    TToast.show("已保存至手机系统相册")
                }
            }
        }
    }

    /**
     * 监听 adapter 回调：
     *  1. onSelectClick：点击文件夹节点而进入下一级
     *  2. onFolderClick：单击 item，按完成/错误状态处理
     */
    @SuppressLint("NotifyDataSetChanged")
    fun initAdapterListener() {
        adapter.apply {

            var id = downloadId
            // 点击文件夹，设置新的 pid，并更新列表
            onSelectClick = { item ->
                id = item.fileInfo!!.file_id.toInt()
                viewModel.setPid(id)
                update()
                true
            }

            // 单击 item：按状态处理
            onFolderClick = { item ->
                when (item.status) {
                    IStatus.SUCCESS -> {
                    }

                    IStatus.ERROR, IStatus.TRIRDLY_ESTABLISH, IStatus.ALREADY_DOWNLOAD -> {
                    }

                    else -> toast("正在检查中....")
                }
                true
            }
        }
    }

    /** — 权限申请回调 — */
    class RetryDownloadPermissionCallback(val info: DownloadInfo) : IPermissionsCallback {
        override fun permissionsRefuse() = TToast.show("请手动授予权限，否则无法正常使用此功能")
        @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        override fun permissionsSuccess() {
            val enable4g: Boolean = MMKVUtil.get("is4Gs",false)
            if (!NetworkUtils.isConnected()) {
                TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
            } else if (NetworkUtils.isMobileData() && enable4g){
                TToast.show("未允许移动数据下载，请在传输设置内手动开启")
            } else {
                // A retry is flagged as retrying before it starts; a fresh start sets only
                // downloading.
                info.setRetrying(true)
                info.setDownloading(true)
                // When the engine is null the state flags are set but no task starts.
                AppDatabase.getInstance().downloadEngine?.startTask(info)
            }
        }
    }
    class StartDownloadPermissionCallback(val info: DownloadInfo) : IPermissionsCallback {
        override fun permissionsRefuse() = TToast.show("请手动授予权限，否则无法正常使用此功能")
        @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        override fun permissionsSuccess() {
            val enable4g: Boolean = MMKVUtil.get("is4Gs",false)
            if (!NetworkUtils.isConnected()) {
                TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
            } else if (NetworkUtils.isMobileData() && enable4g){
                TToast.show("未允许移动数据下载，请在传输设置内手动开启")
            } else {
                info.setDownloading(true)
                AppDatabase.getInstance().downloadEngine?.startTask(info)
            }
        }
    }


    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun retryVipDown(beans: ArrayList<DownloadInfoBean?>,pendingBeans: DownloadInfoBean) {
        // The prompt counts only beans, but pendingBeans is appended to the list that is sent: 3
        // beans send 4 entries.
        DialogManager.tipManager(requireContext(), "确定是否重新开启${beans.size}条文件的会员下载",  onComfirm = {
            (beans + pendingBeans).let { downLoadInfos ->
                viewModel.vipDownload(downLoadInfos) { archiveId ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        registerPermission(this@TransferDownloadChildFragment, SaveDownloadPermissionCallback(this, pendingBeans))
                        unZipdata(archiveId, true)
                    }
                }
            }
        })
    }

    /**
     * Inner so it can reach the view model. On grant it runs retryVipDown again with the view
     * model's current list.
     */
    inner class SaveDownloadPermissionCallback(val fragment: TransferDownloadChildFragment,val bean: DownloadInfoBean) : IPermissionsCallback {
        override fun permissionsRefuse() = TToast.show("请手动授予权限，否则无法正常使用此功能")
        override fun permissionsSuccess() = fragment.retryVipDown(viewModel.getDownloadInfo(),bean)

    }
}
