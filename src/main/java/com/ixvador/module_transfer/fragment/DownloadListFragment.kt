/*
 * Shows two lists of downloads, one for running jobs and one for finished ones, both read from the
 * download engine reached through AppDatabase. The fragment registers itself with the engine as a
 * job listener in init and unregisters in onDestroyView, and engine events trigger updateJobs and
 * updateComplete to reload the lists and switch sections between visible and empty. Those two
 * methods each read the list the other one cached (jobs, completes) to decide on the shared empty
 * placeholder, so fetchData runs them in a fixed order on every resume. Tapping an item opens
 * DownloadFileDialog, which calls back into this fragment to start, retry, delete or open a file,
 * usually after a storage-permission check. A banner driven by a GatherShareBean stored in MMKV is
 * shown or hidden on each resume.
 */
package com.ixvador.module_transfer.fragment

import android.Manifest
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresPermission
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.TransferDownloadFragmentBinding
import com.ixvador.module_fmp.bean.GatherShareBean
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.widget.MyLinearLayoutManager
import com.ixvador.module_transfer.adapter.DownloadCompleteAdapter
import com.ixvador.module_transfer.adapter.DownloadPendingAdapter
import com.ixvador.module_transfer.dialog.DownloadFileDialog
import com.ixvador.module_transfer.viewmodel.DownloadListViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.AppFileUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.log.CrashReportManager
import app.click.AntiShake
import app.ext.hide
import app.ext.show
import app.log.LogUtil2
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import app.storage.MMKVUtil
import download.AppDatabase
import download.DownloadInfo
import download.DownloadJobListener
import download.IDelAllCallback

class DownloadListFragment : BaseFragment<TransferDownloadFragmentBinding, DownloadListViewModel>(),
        DownloadFileDialog.IOperateCallback, DownloadJobListener {

    /**
     * The adapter is given the total-speed views and the pause-all and start-all buttons so it can
     * update them itself. LazyThreadSafetyMode.NONE means the first access is not synchronized.
     */
    private val pendingAdapter: DownloadPendingAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DownloadPendingAdapter(binding.tvTotalSpeed, binding.tvTotalSpeed01, binding.tvSpeedUp,
            binding.tvOngpingPauseAll, binding.tvOngpingStartAll)
    }
    private val completeAdapter: DownloadCompleteAdapter by lazy(LazyThreadSafetyMode.NONE) { DownloadCompleteAdapter() }
    /**
     * This is the list last passed to pendingAdapter.setNewData, and it stays null until
     * updateJobs gets a non-null list from the engine. onCreated inserts into it only when it is
     * non-null.
     */
    private var jobs: MutableList<DownloadInfo>? = null
    private var completes: MutableList<DownloadInfo>? = null
    /**
     * This is reloaded from the MMKV key "down_gather_info" in each onResume. When it is non-null,
     * fetchData shows the banner with its gatherName.
     */
    private var gatherShareBean: GatherShareBean? = null
    private val fileDialog: DownloadFileDialog by lazy(LazyThreadSafetyMode.NONE) { DownloadFileDialog(mContext, this) }
    /**
     * Holds the "y*x" coordinates of the last touch release on tvSpeedUp, which the tv_speed_up
     * click sends as event data.
     */
    private var touchYX = ""

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): TransferDownloadFragmentBinding {
        return TransferDownloadFragmentBinding.inflate(inflater, container, false)
    }

    override fun init() {
        setEndColor(R.color.main_bar_bg)
        binding.includeEmpty.llEmpty.show()
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
        binding.includeEmpty.tvEmptyMsg.text = getString(R.string.There_is_no_download_record_yet)
        binding.recyclerviewOngoing.layoutManager = MyLinearLayoutManager(mContext)
        binding.recyclerviewOngoing.adapter = pendingAdapter
        binding.recyclerviewCompleted.layoutManager = MyLinearLayoutManager(mContext)
        binding.recyclerviewCompleted.adapter = completeAdapter
        // 监听下载引擎事件
        AppDatabase.getInstance().downloadEngine?.addDownloadJobListener(this)
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {
        // A null value leaves the no-network bar as it is. true hides the bar and false shows it.
        UserManager.getInstance().networkStateLive.observe(viewLifecycleOwner) {
            it?.apply {
                if (it) {
                    binding.llNoNetwork.hide()
                } else {
                    binding.llNoNetwork.show()
                }
            }
        }
    }

    override fun addOnclickListener() {
        // Returning false leaves the touch unconsumed, so the click listener below still fires
        // after this records the position. For example, a release at y=12.5, x=40.0 stores
        // "12.5*40.0".
        binding.tvSpeedUp.setOnTouchListener { v: View?, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                touchYX = event.y.toString() + "*" + event.x
            }
            false
        }
        binding.tvCompletedDelAll.setOnClickListener(this)
        binding.tvOngpingPauseAll.setOnClickListener(this)
        binding.tvOngpingStartAll.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.llShareBack.setOnClickListener(this)
        binding.ivShareClose.setOnClickListener(this)
        binding.tvSpeedUp.setOnClickListener(this)

        // AntiShake, keyed by the view id, drops rapid repeat taps. Both lists reuse the single
        // fileDialog, filled in through withInfo for the tapped item.
        pendingAdapter.setOnItemClickListener { adapter, view, position ->
            if (AntiShake.check(view.id.toString())) return@setOnItemClickListener
            val file: DownloadInfo? = pendingAdapter.getItem(position)
            file?.apply { fileDialog.withInfo(this).show() }
        }
        completeAdapter.setOnItemClickListener { adapter, view, position ->
            if (AntiShake.check(view.id.toString())) return@setOnItemClickListener
            val file: DownloadInfo? = completeAdapter.getItem(position)
            file?.apply { fileDialog.withInfo(this).show() }
        }
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_close -> {
                binding.llNoNetwork.hide()
            }
            R.id.iv_share_close -> {
                // Removing the stored key keeps onResume from reading the bean back and showing
                // the banner again.
                MMKVUtil.removeKey("down_gather_info")
                binding.llShareBack.hide()
            }
            R.id.ll_share_back -> {
                if (gatherShareBean != null) {
                    WebPageLauncher.openGather(mContext, gatherShareBean?.gatherId,  gatherShareBean?.code ?: null)
                } else {
                    binding.llShareBack.hide()
                }
            }
            R.id.tv_completed_delAll -> {
                getAlertDialog().setGone().setTitle(getString(R.string.tips))
                        .setMsg(getString(R.string.Are_you_sure_you_want_to_delete_all_your_downloads_and_local_files))
                        .setLeftButton("取消", R.color.theme_orange, null)
                        .setRightButton(getString(R.string.OK_to_delete)) {
                            // toList takes a snapshot of the engine's completed list before
                            // deleting, and a missing engine gives an empty list. The completed
                            // section is refreshed only once the delete callback reports
                            // completion.
                            val allCompletes = AppDatabase.getInstance().downloadEngine?.getAllCompletes()?.toList() ?: emptyList()
                            AppDatabase.getInstance().deleteAll(allCompletes, object : IDelAllCallback {
                                override fun onCompleted() {
                                    updateComplete()
                                }
                            })
                        }
                        .show()
            }
            R.id.tv_speed_up -> {
                // Sends the touch position captured by the touch listener along with the event.
                UserManager.getInstance().recordEvent("C28", touchYX)
                WebPageLauncher.openPage(mContext, TAG)
            }
            R.id.tv_ongping_pauseAll -> {
                getAlertDialog().setGone().setTitle(getString(R.string.tips))
                        .setMsg(getString(R.string.Confirm_that_you_want_to_pause_all_downloading_tasks))
                        .setLeftButton("取消", R.color.theme_orange, null)
                        .setRightButton(getString(R.string.Confirm_the_pause)) {
                            // Only the confirm button pauses tasks. The cancel button has no
                            // action.
                            AppDatabase.getInstance().downloadEngine?.pauseAllTask()
                        }
                        .show()
            }
            R.id.tv_ongping_startAll -> {
                // Starting everything needs MANAGE_EXTERNAL_STORAGE first. A refusal only shows a
                // toast.
                PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
                    override fun permissionsRefuse() {
                        TToast.show("请手动授予权限，否则无法正常使用此功能")
                    }

                    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                    override fun permissionsSuccess() {
                        // There are three outcomes. With no connection a toast is shown. On mobile
                        // data with the stored "is4Gs" flag true, a different toast is shown.
                        // Otherwise all incomplete tasks are started.
                        val is4g = MMKVUtil.get("is4Gs", false)
                        if (!NetworkUtils.isConnected()) {
                            TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
                        } else if (NetworkUtils.isMobileData() && is4g) {
                            TToast.show("未允许移动数据下载，请在传输设置内手动开启")
                        } else {
                            // startAllIncompleteTasks runs on a plain background thread, and its
                            // boolean result is handed to the UI thread. A true result shows the
                            // failure string. The start-all button is hidden in either case, and a
                            // missing engine counts as false.
                            Thread {
                                val isAutoDown = AppDatabase.getInstance().downloadEngine?.startAllIncompleteTasks() ?: false
                                ThreadUtils.runOnUiThread {
                                    if (isAutoDown) TToast.show(getString(R.string.The_download_failed))
                                    binding.tvOngpingStartAll.hide()
                                }
                            }.start()
                        }
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun onNetworkStateChanged() {

    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    override fun onResume() {
        super.onResume()
        // getObject gives null when nothing is stored, which hides the banner in fetchData.
        gatherShareBean = MMKVUtil.getObject("down_gather_info", GatherShareBean::class.java)
        fetchData()
        // 获取当前网络状态
        if (UserManager.getInstance().networkStateLive.value == false) UserManager.getInstance().networkStateLive.value =
            NetworkUtils.isConnected()
        val value = UserManager.getInstance().networkStateLive.value
        value?.apply {
            if (value) {
                binding.llNoNetwork.hide()
            } else {
                binding.llNoNetwork.show()
            }
        }
        // Logs the "B12" event with empty data each time the screen resumes.
        UserManager.getInstance().recordEvent("B12", "")
    }

    /**
     * Reloads the running jobs from the engine. The empty placeholder is shown only if completes
     * is also empty, and completes holds whatever the previous updateComplete stored, which is why
     * fetchData calls this method first.
     */
    private fun updateJobs() {
        AppDatabase.getInstance().downloadEngine?.getAllJobs().run {
            jobs = this
            if (jobs.isNullOrEmpty()) {
                binding.recyclerviewOngoing.hide()
                binding.llDownloadOngoing.hide()
                // updateComplete may have added 32dp of bottom padding to this list, so it is
                // cleared whenever there are no jobs.
                binding.recyclerviewOngoing.setPadding(0, 0, 0, 0)
                if (completes.isNullOrEmpty()) {
                    binding.rlEmpty.show()
                    binding.csDownList.hide()
                }
            } else {
                binding.recyclerviewOngoing.show()
                binding.llDownloadOngoing.show()
                binding.rlEmpty.hide()
                binding.csDownList.show()
                try {
                    // If sorting throws, the error is logged and reported, and the list is still
                    // shown in its current order.
                    jobs?.sort()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    LogUtil2.e(TAG, "上报错误日志 updateJobs")
                    CrashReportManager.reportError(ex)
                }
                pendingAdapter.setNewData(jobs)
                // The count label is capped. 150 jobs show "(99+)" and 7 jobs show "(7)".
                if (jobs!!.size > 99) {
                    binding.tvOngoing.text = getString(R.string.Downloading) + "（99+）"
                } else {
                    binding.tvOngoing.text = getString(R.string.Downloading) + "（" + jobs!!.size + "）"
                }
            }
        }
    }

    /**
     * Reloads the finished downloads. When there are none but jobs exist, the running list gets
     * 32dp of bottom padding. The placeholder appears only when both lists are empty.
     */
    private fun updateComplete() {
        AppDatabase.getInstance().downloadEngine?.getAllCompletes().run {
            completes = this
            if (completes.isNullOrEmpty()) {
                binding.recyclerviewCompleted.hide()
                binding.rlDownCompleted.hide()
                if (jobs.isNullOrEmpty()) {
                    binding.rlEmpty.show()
                    binding.csDownList.hide()
                } else {
                    binding.recyclerviewOngoing.setPadding(0, 0, 0, SizeUtils.dp2px(32f))
                }
            } else {
                binding.recyclerviewCompleted.show()
                binding.rlDownCompleted.show()
                // The completed list gets the same 32dp bottom padding that updateJobs clears from
                // the running list.
                binding.recyclerviewCompleted.setPadding(0, 0, 0, SizeUtils.dp2px(32f))
                try {
                    completes?.sort()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    LogUtil2.e(TAG, "上报错误日志 updateComplete")
                    CrashReportManager.reportError(ex)
                }
                // The label uses the same cap as the running list, so 100 or more items show
                // "99+".
                if (completes!!.size > 99) {
                    binding.tvCompleted.text = getString(R.string.Done) + "（" + "99+）"
                } else {
                    binding.tvCompleted.text = getString(R.string.Done) + "（" + completes!!.size + "）"
                }
                binding.rlEmpty.hide()
                binding.csDownList.show()
                completeAdapter.setNewData(completes)
            }
        }
    }

    /**
     * updateJobs must run before updateComplete so that the final empty-state decision sees the
     * freshly loaded jobs.
     */
    private fun fetchData() {
        updateJobs()
        updateComplete()
        if (gatherShareBean != null) {
            binding.llShareBack.show()
            binding.tvContent.text = gatherShareBean?.gatherName
        } else {
            binding.llShareBack.hide()
        }
        // Makes the adapter recompute the speed views it was built with.
        pendingAdapter.refreshSpeed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppDatabase.getInstance().downloadEngine?.removeDownloadJobListener(this)
    }

    override fun onStarted(info: DownloadInfo) {
        // A started job may change its state and position, so the whole running list is reloaded.
        updateJobs()
    }

    override fun onCreated(info: DownloadInfo) {
        // The new job is put at the top without sorting, and only the inserted row is redrawn.
        // Nothing happens if no running list has been loaded yet.
        jobs?.let {
            it.add(0, info)
            pendingAdapter.notifyItemInserted(0)
        }
    }

    override fun onCompleted(info: DownloadInfo) {
        // A finished job leaves the running list and joins the completed list, so both are
        // reloaded in the same order fetchData uses.
        updateJobs()
        updateComplete()
    }

    override fun onError(downloadInfo: DownloadInfo) {
    }

    override fun onDownloadStart(downloadInfo: DownloadInfo) {
        // The task starts only after storage permission is granted. A refusal does nothing.
        PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
            override fun permissionsRefuse() {

            }

            override fun permissionsSuccess() {
                AppDatabase.getInstance().downloadEngine?.startTask(downloadInfo)
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    override fun onDownloadVipRetry(downloadInfo: DownloadInfo) {
        // Unlike the plain start and retry paths, this one calls the engine directly with no
        // permission check.
        AppDatabase.getInstance().downloadEngine?.startVipTask(downloadInfo)
    }

    override fun onDownloadRetry(downloadInfo: DownloadInfo) {
        // A failed item of type "download_post" is not retried. Only the failure toast is shown.
        if ("download_post" == downloadInfo.type && downloadInfo.status == DownloadInfo.STATE_FAILED) {
            TToast.show(getString(R.string.The_download_failed))
            return
        }
        PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
            override fun permissionsRefuse() {
            }

            override fun permissionsSuccess() {
                AppDatabase.getInstance().downloadEngine?.startTask(downloadInfo)
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    override fun onDownloadSlowRetry(downloadInfo: DownloadInfo) {
        // Hands the item to the engine's manual retry for slow downloads, with no permission
        // check.
        AppDatabase.getInstance().downloadEngine?.slowSpeedManualRetry(downloadInfo)
    }

    override fun onDownloadPause(downloadInfo: DownloadInfo) {
    }

    override fun onDownloadDelete(downloadInfo: DownloadInfo) {
        // The confirmation text depends on whether the item is completed, which decides whether
        // local files are mentioned.
        val msg: String = if (downloadInfo.isCompleted) {
            getString(R.string.Are_you_sure_you_want_to_delete_the_selected_download_records_and_local_files)
        } else {
            getString(R.string.Decide_that_you_want_to_delete_the_transfer_task)
        }
        getAlertDialog().setGone().setTitle(getString(R.string.tips))
            .setMsg(msg)
            .setLeftButton("取消", R.color.theme_orange, null)
            .setRightButton(getString(R.string.OK_to_delete)) {
                // 确定删除
                AppDatabase.getInstance().delete(downloadInfo, downloadInfo.isCompleted)
                // Only the list the item belonged to is reloaded, chosen by the same isCompleted
                // flag that was passed to delete.
                if (downloadInfo.isCompleted) {
                    updateComplete()
                } else {
                    updateJobs()
                }
            }
            .show()
    }

    override fun onDownloadOpen(downloadInfo: DownloadInfo) {
        openFile(downloadInfo)
    }

    private fun openFile(downloadInfo: DownloadInfo) {
        PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
            override fun permissionsRefuse() {
            }

            // The file is checked on disk before opening, and each failure gets its own toast: one
            // for a missing file and one when AppFileUtil.openFile returns false.
            override fun permissionsSuccess() {
                val file = downloadInfo.file
                file.apply {
                    if (file.exists()) {
                        val result = AppFileUtil.openFile(mContext!!, file, false)
                        if (!result) TToast.show("无法打开该文件，请尝试第三方应用打开或转码后观看")
                    } else {
                        TToast.show("该文件可能被移动或删除，无法打开")
                    }
                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }
}
