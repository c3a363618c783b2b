/*
 * Shows one tab of download records in a RecyclerView, keeps that list in step with the download
 * engine, and offers a multi-select mode with save, send, open-folder and delete actions. The view
 * model loads the whole list for the tab's downloadId and selectState, and its LiveData replaces
 * the adapter data. Engine callbacks, registered in init and removed in onDestroyView, post
 * single-record changes to the main thread, and downloadId decides whether each change adds or
 * drops the record. Selection lives in each DownloadInfo's isSelected flag: updateSelectUI
 * rebuilds mViewModel.selectList from those flags, and updateBottomBar enables buttons from that
 * list, so every selection change must end in updateSelectUI.
 */
package com.ixvador.module_transfer.fragment

import android.Manifest
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.AntiShake
import com.blankj.utilcode.util.LogUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentTransferDownloadChildBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.library_base.widget.AlertIconDialog
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_fileselect.activity.FileManagementActivity
import com.ixvador.library_fileselect.utils.FileShareUtil
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_main.dialog.DownloadSelectDateDialog
import com.ixvador.module_main.fragment.TransferFragment
import com.ixvador.module_transfer.adapter.NewDownloadPendingAdapter
import com.ixvador.module_transfer.dialog.DownloadFileDialog
import com.ixvador.module_transfer.viewmodel.TransferDownLoadChildViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.createFooterView
import com.ixvador.utils.video.upload.FileUtils
import com.gavin.com.library.StickyDecoration
import download.AppDatabase
import download.DownloadInfo
import download.DownloadJobListener
import app.ext.display
import app.ext.gone
import app.ext.inVisible
import app.ext.initViewVisibility
import app.ext.setDrawables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.LogUtil2
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import java.io.File

/**
 * Acts as the adapter's row callback, the file dialog's operation callback and a listener on the
 * download engine, so rows, the dialog and engine events all end up in this class.
 */
class TransferDownloadChildFragment : BaseFragment<FragmentTransferDownloadChildBinding, TransferDownLoadChildViewModel>(),
        NewDownloadPendingAdapter.DownloadPendingCallback, DownloadFileDialog.IOperateCallback, DownloadJobListener {


    /**
     * Read from the arguments in init and stays empty when the argument is absent.
     */
    private var downloadType: String = ""
    /**
     * Picks which engine events add or remove a record in onCompleted, onCreated, onStarted and
     * onError. Only 0 requests a download token in init and may start the VIP websocket in
     * onCreated. It defaults to 0 when no argument is given.
     */
    private var downloadId: Int = 0

    /**
     * Built on first use and then reused, so each error-code branch in createObserver reconfigures
     * the same dialog before showing it.
     */
    private val alertIconDialog by lazy(LazyThreadSafetyMode.NONE) { AlertIconDialog(mContext) }
    /**
     * Created on first use with this fragment as its operation callback, and rebound to a record
     * through bindInfo before each show.
     */
    private val fileDialog by lazy(LazyThreadSafetyMode.NONE) { DownloadFileDialog(mContext, this@TransferDownloadChildFragment) }

    // 下载列表适配器
    private val pendingAdapter: NewDownloadPendingAdapter by lazy(LazyThreadSafetyMode.NONE) {
        NewDownloadPendingAdapter(this)
    }

    /**
     * Holds the last padding from setBottomPadding, so closeMultiple can restore it after
     * enterMultipleMode sets the list padding to zero.
     */
    private var bottomPadding = 0
    /**
     * Footer row added to the adapter once in init; its space child is sized there through
     * initViewVisibility.
     */
    private val selectFooter: View by lazy(LazyThreadSafetyMode.NONE) { mContext.createFooterView() }
    /**
     * Changing the filter reloads the list with the current downloadId and the new state.
     */
    var selectState: Int = DownloadSelectDateDialog.SELECT_STATE_ALL
        set(value) {
            field = value
            // 重新加载列表数据
            if (isViewModelInitialized()) {
                mViewModel.loadDownloadList(downloadId, selectState)
            }
        }
    /**
     * Can be read from outside but is changed only by enterMultipleMode and closeMultiple; row
     * clicks, child clicks and long presses all branch on it.
     */
    var isSelectMode: Boolean = false
        private set
    /**
     * A new callback is made on each enterMultipleMode. closeMultiple removes it, and onResume
     * registers it again while select mode is still on.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferDownloadChildBinding {
        return FragmentTransferDownloadChildBinding.inflate(inflater, container, false)
    }

    override fun init() {
        setEndColor(R.color.main_bar_bg)

        // Sizes the footer's space view with a 55dp value before the footer is attached.
        selectFooter.findViewById<View>(R.id.space)!!.initViewVisibility(0, requireContext().dp2Px(55.0F), 0, 0)
        try {
            // The adapter is a lazy property that outlives the view, so the count check stops a
            // second footer from being added when init runs again for a recreated view.
            if (pendingAdapter.footerLayoutCount == 0) pendingAdapter.addFooterView(selectFooter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An argument the caller never set falls back to an empty string, and a missing id falls
        // back to 0.
        downloadType = arguments?.getString(BUNDLE_DOWNLOAD_TYPE, "") ?: ""
        downloadId = arguments?.getInt(BUNDLE_DOWNLOAD_TYPE_ID, 0) ?: 0

        // The empty placeholder is filled in here, and updateEmptyState later shows or hides it as
        // the data changes.
        binding.includeEmpty.llEmpty.display()
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
        binding.includeEmpty.tvEmptyMsg.text = getString(R.string.transfer_no_task)

        mViewModel.loadDownloadList(downloadId, selectState)
        // The token from this request is what startVipWebSocket checks before it connects, so only
        // tab 0 can open the socket.
        if (downloadId == 0) mViewModel.requestDownToken()
        // 设置RecyclerView
        val decoration = StickyDecoration.Builder.init { position ->
            if (position < pendingAdapter.data.size) {
                // The footer sits past the end of data, so positions at or beyond data.size get an
                // empty group title.
                pendingAdapter.data[position].groupTitle
            } else {
                ""
            }
        }
                .setGroupBackground(Color.WHITE)
                .setGroupTextColor(ContextCompat.getColor(mContext, R.color.theme_black))
                .setGroupTextPadding(binding.rcData.context.dp2Px(22.0F), binding.rcData.context.dp2Px(8.0F))
                .setSticky(true)
                .setGroupTextSize(binding.rcData.context.dp2Px(11.7F))
                .setGroupHeight(binding.rcData.context.dp2Px(43.0F))
                .setTextSideMargin(binding.rcData.context.dp2Px(16.0F))
                .build()
        // The builder calls above set no typeface, so the private mTextPaint field is reached by
        // reflection and given a medium sans-serif face. If the field is not found, the exception
        // is printed and the default face stays.
        try {
            val field = StickyDecoration::class.java.getDeclaredField("mTextPaint")
            field.isAccessible = true
            (field.get(decoration) as TextPaint).typeface =
                Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.rcData.apply {
            adapter = pendingAdapter
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(decoration)
            // With no item animator, the frequent notifyItemChanged calls from engine events
            // redraw rows without change animations.
            itemAnimator = null
        }


        // When the engine is null no listener is registered, and the list then changes only
        // through downloadList loads.
        AppDatabase.getInstance().getEngine()?.addDownloadJobListener(this)
        updateFlDataMargin()
    }


    /**
     * Copies the selection first, because updateSelectUI clears and refills mViewModel.selectList
     * on the main thread while this IO coroutine walks the list. Each file is saved in turn, and
     * the coroutine is cancelled with the fragment's lifecycle.
     */
    private fun handleSaveAction(selectedPaths: List<DownloadInfo>) {
        val paths = ArrayList(selectedPaths)
        lifecycleScope.launch(Dispatchers.IO) {
            paths.forEach {
                FileShareUtil.saveToGallery(mContext, it.localPath)
            }
        }
    }

    /**
     * Runs on the main thread only (the engine callbacks post it), so it takes no lock: holding the fragment's monitor,
     * which those callbacks take while the engine holds its own, and then asking the engine (update) deadlocked.
     */
    private fun addDownloadInfo(info: DownloadInfo) {
        val list: MutableList<DownloadInfo> = pendingAdapter.data
        // An empty backing list is swapped for a fresh mutable one, so the addData call below
        // inserts into a list this fragment controls.
        if (list.isEmpty()) pendingAdapter.setNewData(mutableListOf())
        // The lookup uses DownloadInfo.equals. An event for a record that is already listed
        // therefore refreshes its row instead of adding a duplicate.
        val index = pendingAdapter.data.indexOf(info)
        if (shouldDisplayDownloadInfo(info) && index == -1) {
            // Read before the insert, because inserting at 0 shifts every row. The list scrolls to
            // the new row only when the user was already at the top.
            val isAtTop = binding.rcData.isAtTop()
            pendingAdapter.addData(0, info)
            if (isAtTop) binding.rcData.smoothScrollToPosition(0)
        } else if (index != -1 && !shouldDisplayDownloadInfo(info)) {
            pendingAdapter.remove(index)
        } else if (index != -1) {
            pendingAdapter.notifyItemChanged(index)
        }
    }


    /**
     * Does nothing when the list is empty or the record is not found.
     */
    private fun removeDownloadInfo(info: DownloadInfo) {
        val list: MutableList<DownloadInfo> = pendingAdapter.data
        if (list.isEmpty()) return
        val index = pendingAdapter.data.indexOf(info)
        if (index != -1) pendingAdapter.remove(index)
    }

    private fun shouldDisplayDownloadInfo(info: DownloadInfo): Boolean {
        return true
    }

    /**
     * Returns false for any layout manager other than LinearLayoutManager. Because it needs
     * position 0 to be completely visible, a first row that is only partly scrolled away counts as
     * not at the top.
     */
    private fun RecyclerView.isAtTop(): Boolean {
        val layoutManager = layoutManager as? LinearLayoutManager ?: return false
        return layoutManager.findFirstCompletelyVisibleItemPosition() == 0
    }

    /**
     * 进入多选模式
     */
    fun enterMultipleMode() {

        // A list with no records cannot enter select mode, so no bus event or back handler is set
        // up.
        if (pendingAdapter.data.isEmpty()) return
        LiveDataBus.getInstance().with("bus_download_open_multiple", Boolean::class.java).value = true
        isSelectMode = true
        // Stops the adapter's item animation for the rows now present while they rebind into
        // select mode. The posted block turns it back on after 300 ms.
        pendingAdapter.isFirstOnly(true)
        pendingAdapter.setNotDoAnimationCount(pendingAdapter.data.size)
        mHandler.postDelayed({
            pendingAdapter.isFirstOnly(false)
            pendingAdapter.setNotDoAnimationCount(0)
        }, 300L)
        pendingAdapter.changeSelectMode(true)
        binding.flTop.display()
        binding.llBottom.display()
        // Enabled from the start, so while select mode is on the back key leaves select mode
        // instead of reaching the activity.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                LogUtils.e(TAG, "handleOnBackPressed: 点击返回键")
                closeMultiple()
            }
        }
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed even if closeMultiple never runs.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback!!)
        updateSelectUI()
        // Zero padding while selecting; closeMultiple puts bottomPadding back.
        binding.rcData.setPadding(0, 0, 0, 0)
    }

    /**
     * 关闭多选模式
     */
    private fun closeMultiple() {
        // Runs every step even when select mode is already off, because it is also called from the
        // all_close_multiple bus, the finish button and updateEmptyState.
        isSelectMode = false
        pendingAdapter.isFirstOnly(true)
        pendingAdapter.setNotDoAnimationCount(pendingAdapter.data.size)
        mHandler.postDelayed({
            pendingAdapter.isFirstOnly(false)
            pendingAdapter.setNotDoAnimationCount(0)
        }, 300L)
        LiveDataBus.getInstance().with("bus_download_close_multiple", Boolean::class.java).value =
            false
        // Flags are cleared before updateSelectUI, so selectList is rebuilt empty and the counters
        // read zero.
        for (i in pendingAdapter.data) {
            i.isSelected = false
        }
        pendingAdapter.changeSelectMode(false)
        binding.flTop.gone()
        // Made invisible here, then updateBottomBar sets it to GONE because isSelectMode is
        // already false.
        binding.llBottom.inVisible()
        updateSelectUI()
        backCallback?.remove()
        binding.rcData.setPadding(0, 0, 0, bottomPadding)
        updateBottomBar()
    }


    /**
     * Connects only when every condition holds: user info is loaded, the user is not VIP, the view
     * model's switch is on, the socket is not connected, the down token is non-empty and push_url
     * is non-null. If any one fails, nothing happens.
     */
    private fun startVipWebSocket() {
        LogUtil2.log(TAG, "mViewModel.switchWebSocket:" + mViewModel.switchWebSocket + ",isConnection:" + mViewModel.webSocketClient.isConnection + ",hasDownToken:" + !mViewModel.downToken.isNullOrEmpty())
        val userInfoBean = UserManager.getInstance().userInfo.value
        if (userInfoBean != null && !userInfoBean.isVipByUser) {
            // 开启了WebSocket且尚未连接时，尝试连接
            if (mViewModel.switchWebSocket && !mViewModel.webSocketClient.isConnection) {
                // 需要有下载token
                val hasToken = !mViewModel.downToken.isNullOrEmpty()
                if (hasToken && UserManager.getInstance().userInfo.value?.push_url != null) {
                    mViewModel.webSocketClient.start(UserManager.getInstance().userInfo.value?.push_url!!, mViewModel.downToken)
                }
            }
        }
    }

    // 适配器回调相关方法
    override fun onDownloadStart(downloadInfo: DownloadInfo) {
        // Retries only after storage permission is granted, and a refusal is silently ignored.
        // This path passes "0" as the second argument, while the VIP retry paths pass "1".
        PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
            override fun permissionsRefuse() {
            }

            override fun permissionsSuccess() {
                mViewModel.retryDownload(downloadInfo, "0")
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    override fun onDownloadDelete(downloadInfo: DownloadInfo) {
        delete(mutableListOf(downloadInfo))
    }

    override fun onDownloadOpen(downloadInfo: DownloadInfo) {
        openFile(downloadInfo)
    }


    /**
     * When the engine is null, pause and slow retry do nothing.
     */
    override fun onDownloadPause(downloadInfo: DownloadInfo) {
        AppDatabase.getInstance().getEngine()?.pauseTask(downloadInfo)
    }

    override fun onDownloadRetry(downloadInfo: DownloadInfo) {
        mViewModel.retryDownload(downloadInfo, "0")
    }

    override fun onDownloadSlowRetry(downloadInfo: DownloadInfo) {
        AppDatabase.getInstance().getEngine()?.slowSpeedManualRetry(downloadInfo)
    }

    override fun onDownloadVipRetry(downloadInfo: DownloadInfo) {
        // A record from "download_post" in status 3 only gets a failure toast and is not retried.
        if ("download_post" == downloadInfo.source && downloadInfo.status == 3) {
            TToast.show(getString(R.string.The_download_failed))
            return
        }
        PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
            override fun permissionsRefuse() {
            }

            override fun permissionsSuccess() {
                mViewModel.retryDownload(downloadInfo, "1")
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    override fun addOnclickListener() {
        // 列表项点击事件
        pendingAdapter.setOnItemClickListener { adapter, view, position ->
            val localDownloadInfo: DownloadInfo? = pendingAdapter.getItem(position)
            // In select mode a tap toggles the record and refreshes the counters. Otherwise a
            // completed record is opened, and any other record shows its file dialog.
            localDownloadInfo?.let { info ->
                if (isSelectMode) {
                    info.isSelected = !info.isSelected
                    adapter.notifyItemChanged(position)
                    updateSelectUI()
                } else {
                    // The fast-click guard is keyed by view id alone, so quick taps on different
                    // rows are also suppressed.
                    if (AntiShake.isFastClick(view.id.toString())) return@setOnItemClickListener
                    // 文件打开功能
                    if (info.status == DownloadInfo.STATE_COMPLETED) {
                        openFile(info)
                    } else {
                        fileDialog.bindInfo(info).show()
                    }

                }
            }
        }
        pendingAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (isSelectMode) return@setOnItemChildClickListener
            // The first guard's key includes the position, so it separates rows. The inner check
            // below is keyed by view id only and also blocks quick taps across rows.
            if (AntiShake.isFastClick("" + view.id + position)) return@setOnItemChildClickListener
            when (view.id) {
                R.id.iv_status -> {
                    pendingAdapter.getItem(position)?.let {
                        if (AntiShake.isFastClick(view.id.toString())) return@setOnItemChildClickListener
                        fileDialog.bindInfo(it).show()
                    }
                }
            }
        }
        binding.tvAllSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            // Marks every record, then redraws all rows at once and rebuilds the selection
            // counters.
            for (i in 0 until pendingAdapter.data.size) {
                pendingAdapter.getItem(i)?.isSelected = isChecked
            }
            pendingAdapter.notifyDataSetChanged()

            updateSelectUI()
        }
        // 长按进入多选模式
        pendingAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (isSelectMode) return@setOnItemLongClickListener true
            // The pressed record is marked before entering, so the first updateSelectUI already
            // counts it. Returning true consumes the press, so the tap listener does not also
            // fire.
            pendingAdapter.getItem(position)?.isSelected = true
            TransferFragment.multipleSelectType = TransferFragment.TAB_DOWNLOAD
            enterMultipleMode()
            return@setOnItemLongClickListener true
        }

        // All five buttons go through onClick, which dispatches on the view id.
        binding.llSave.setOnClickListener(this)
        binding.llSend.setOnClickListener(this)
        binding.llLocal.setOnClickListener(this)
        binding.llDelete.setOnClickListener(this)
        binding.ivFinish.setOnClickListener(this)
    }

    override fun createObserver() {
        // Observed with the fragment's own lifecycle, not the view's. The coroutine switches
        // straight back to Main, so the data swap and empty-state update run on the main thread.
        mViewModel.downloadList.observe(this) { downloadInfos ->
            lifecycleScope.launch(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    pendingAdapter.setNewData(downloadInfos)
                    updateEmptyState()
                }
            }
        }
        LiveDataBus.getInstance().with("bus_refresh_download_data", Boolean::class.java)
                .observe(this) {
                    // Reloads with the current downloadId and selectState, so the active filter is
                    // kept.
                    mViewModel.loadDownloadList(downloadId, selectState)
                }
        LiveDataBus.getInstance().with("bus_download_ui_yield_for_h5", Boolean::class.java)
                .observe(this) {
                    // Turns off progress redraws on a bus signal. onPause does the same, and
                    // onResume resyncs visible rows from the engine.
                    pendingAdapter.progressUiEnabled = false
                }
        LiveDataBus.getInstance().with("all_close_multiple", Boolean::class.java).observe(this) {
            closeMultiple()
        }
        // A non-empty url retries mViewModel.currentDownloadInfo after storage permission is
        // granted. Without a url, the current error code picks a dialog, and a code with no branch
        // shows nothing.
        mViewModel.vipDownInfo.observe(viewLifecycleOwner) {
            it?.let { infoBean ->
                val hasUrl = !infoBean.url.isNullOrEmpty()
                if (hasUrl) {
                    PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
                        override fun permissionsRefuse() {
                        }

                        override fun permissionsSuccess() {
                            retryVipDown(mViewModel.currentDownloadInfo, infoBean)
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                } else {
                    // The code is compared as a string, so a null value becomes "null" and matches
                    // no branch.
                    when (mViewModel.errorCode.value.toString()) {
                        "51001" -> {
                            AlertUtil.showEnhancedUpdateDialogForNone(mContext, infoBean.title, infoBean.content, infoBean.vip_update, "C4")
                        }

                        "68001" -> {
                            alertIconDialog.setGone().setIcon(R.drawable.point_icon).setTitle(infoBean.title).setMsg(infoBean.content)
                                    .setLeftButton("确认", R.color.theme_orange) {
                                        mViewModel.retryDownload(mViewModel.currentDownloadInfo, "1")
                                    }.setRightButton("取消", null).show()
                        }

                        "68002" -> {
                            alertIconDialog.setGone().setIcon(R.drawable.download_icon).setTitle(infoBean.title).setMsg(infoBean.content)
                                    .setLeftButton("确认", R.color.theme_orange) {
                                        mViewModel.retryDownload(mViewModel.currentDownloadInfo, "1")
                                    }.setRightButton("取消", null).show()
                        }

                        "63101" -> {
                            alertIconDialog.setGone().setIcon(R.drawable.vip_up_icon).setTitle(infoBean.title).setMsg(infoBean.content)
                                    .setLeftButton("确认", R.color.theme_orange) {
                                        mViewModel.retryDownload(mViewModel.currentDownloadInfo, "1")
                                    }.setRightButton("取消", null).show()
                        }

                        "500003" -> {
                            // This branch uses fixed text rather than infoBean. The right button
                            // posts true on the "清除账号与密码" bus key.
                            AlertDialog(mContext).setGone().setTitle("该账号登录下载的设备已达上限")
                                    .setMsg("需要对已绑定的设备进行管理，才能继续使用").setLeftButton("管理设备", R.color.theme_orange) {
                                        WebPageLauncher.openDeviceManage(mContext)
                                    }.setRightButton("取消", R.color.theme_black) {
                                        LiveDataBus.getInstance().with("清除账号与密码").value = true
                                    }.show()
                        }

                        "81001" -> {
                            alertIconDialog.setGone().setIcon(R.drawable.vip_up_icon).setTitle(infoBean.title).setMsg(infoBean.content)
                                    .setLeftButton("开通会员", R.color.theme_orange) {
                                        WebPageLauncher.openVipBuy(mContext, from = "down")
                                    }.setRightButton("取消", null).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据 csRootDownloadHeight 设置 flData 的 margin
     */
    private fun updateFlDataMargin() {
        // A height of 0 means no banner height has been set, and the margin is left unchanged.
        if (csRootDownloadHeight != 0) {
            binding.flData.initViewVisibility(0, csRootDownloadHeight, 0, 0)
        }
    }

    /**
     * For example, two completed files whose names pass the image or video format check enable
     * save but not local or send, because singleFileDown needs exactly one record. With nothing
     * selected, all{} is true for an empty list, so the size check is what disables save.
     */
    private fun updateBottomBar() {
        if (!isSelectMode) {
            binding.llBottom.visibility = View.GONE
            return
        }
        binding.llBottom.visibility = View.VISIBLE
        val allDone = mViewModel.selectList.all { it.status == DownloadInfo.STATE_COMPLETED }
        val saveOk = mViewModel.selectList.all {
            // Each selected file must match the user's image formats or their video formats; if
            // user info is missing, null formats are passed.
            OperateUtil.isSaveToAlbum(it.fileName, UserManager.getInstance().userInfo.value?.local_storage_format?.image) || OperateUtil.isSaveToAlbum(it.fileName, UserManager.getInstance().userInfo.value?.local_storage_format?.video)
        }

        val downAble = allDone && saveOk && mViewModel.selectList.size > 0
        setButtonStyle(binding.llSave, binding.ivSave, binding.tvSave, downAble, if (downAble) R.drawable.ic_file_download else R.drawable.ic_file_download_unselect)

        val singleFileDown = mViewModel.selectList.size == 1 && allDone
        setButtonStyle(binding.llLocal, binding.ivLocal, binding.tvLocal, singleFileDown, if (singleFileDown) R.drawable.icon_transfer_open_local_file else R.drawable.icon_transfer_open_local_file_unselect)

        setButtonStyle(binding.llSend, binding.ivSend, binding.tvSend, singleFileDown, if (singleFileDown) R.drawable.icon_transfer_send_file else R.drawable.icon_transfer_send_file_unselect)
    }


    companion object {
        const val BUNDLE_DOWNLOAD_TYPE = "bundle_download_type"
        const val BUNDLE_DOWNLOAD_TYPE_ID = "bundle_download_type_id"

        /**
         * The factory stores both values in the arguments bundle, and init reads them back from
         * there.
         */
        @JvmStatic
        fun newInstance(downloadType: String, downloadId: Int): TransferDownloadChildFragment {
            val args = Bundle().apply {
                putString(BUNDLE_DOWNLOAD_TYPE, downloadType)
                putInt(BUNDLE_DOWNLOAD_TYPE_ID, downloadId)
            }
            return TransferDownloadChildFragment().apply {
                arguments = args
            }
        }
        /** 用来调整列表 Margin 的高度 */
        var csRootDownloadHeight = 0
            set(value) {
                field = value
            }
    }

    /**
     * The tab text always starts with a space, for example " 0" or " 12". An empty list also
     * leaves select mode, and a non-empty one refreshes the counters while selecting.
     */
    private fun updateEmptyState() {
        if (pendingAdapter.data.isEmpty()) {
            binding.rlEmpty.display()
            // 如果列表为空，自动退出多选
            if (isSelectMode) closeMultiple()
            // 通知父Fragment
            (parentFragment as? TransferDownloadFragment)?.updateTabText(" 0", downloadId)
        } else {
            binding.rlEmpty.inVisible()
            // 通知父Fragment
            (parentFragment as? TransferDownloadFragment)?.updateTabText(" ${pendingAdapter.data.size}", downloadId)
            // 如果列表不为空，更新选中UI
            if (isSelectMode) updateSelectUI()
        }
    }

    override fun onClick(v: View?) {
        // One fast-click guard keyed by the view id covers all five buttons.
        if (AntiShake.isFastClick(v?.id)) return
        when (v?.id) {
            R.id.ll_save -> {
                // Only the first selected record's file is checked for existence, and then every
                // selected record is saved.
                val localDownloadPath = File(FileUtils.isContainSpecials(mViewModel.selectList[0].localPath))
                if (!localDownloadPath.exists()) {
                    TToast.show(getString(R.string.Please_check_if_the_file_exists))
                    return
                }
                if (mViewModel.selectList.isNotEmpty()) {
                    PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
                        override fun permissionsRefuse() {
                            TToast.show("请手动授予权限，否则无法正常使用此功能")
                        }

                        @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                        override fun permissionsSuccess() {
                            handleSaveAction(mViewModel.selectList)
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                }
            }

            R.id.ll_send -> {
                val localDownloadPath = File(FileUtils.isContainSpecials(mViewModel.selectList[0].localPath))
                if (!localDownloadPath.exists()) {
                    TToast.show(getString(R.string.Please_check_if_the_file_exists))
                    return
                }
                // Only reachable with exactly one completed record selected, because
                // updateBottomBar disables the button otherwise; that record's file is handed to
                // the share/open helper.
                FileShareUtil.openFile(mContext, mViewModel.selectList[0].localPath)
            }

            R.id.ll_local -> {
                val localDownloadPath = File(FileUtils.isContainSpecials(mViewModel.selectList[0].localPath))
                if (!localDownloadPath.exists()) {
                    TToast.show(getString(R.string.Please_check_if_the_file_exists))
                    return
                }
                // A null localPath is passed as an empty string.
                FileManagementActivity.start(mContext, mViewModel.selectList[0].localPath ?: "")
            }

            R.id.ll_delete -> {
                // Passes the live selection; delete copies it when the user confirms.
                delete(mViewModel.selectList)
            }

            R.id.iv_finish -> {
                closeMultiple()
            }
        }
    }

    /**
     * An empty list shows no dialog. The list is copied inside the confirm handler, so later
     * selection changes do not alter what gets deleted, and the parent is notified once the
     * database callback runs.
     */
    private fun delete(downloadInfo: List<DownloadInfo>) {
        if (downloadInfo.isEmpty()) return
        alertDialog.setGone().setTitle(getString(R.string.tips)).setMsg("确定要删除所选的下载记录和本地文件？").setLeftButton("确定") {
            val infos = ArrayList(downloadInfo)
            AppDatabase.getInstance().delete(infos) {
                notifyParentFragment()
            }
        }.setRightButton("取消", R.color.theme_orange, null).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops engine events that arrive after the view is gone from reaching
        // the binding.
        AppDatabase.getInstance().getEngine()?.removeDownloadJobListener(this)
        // 页面销毁时停止WebSocket
        mViewModel.webSocketClient.close()
    }

    override fun onNetworkStateChanged() {

    }

    override fun onPause() {
        super.onPause()
        // Progress redraws stay off while paused; onResume pulls the visible rows' progress back
        // from the engine.
        pendingAdapter.progressUiEnabled = false
    }

    override fun onResume() {
        super.onResume()
        updateFlDataMargin()
        pendingAdapter.resyncVisibleProgressFromEngine(binding.rcData)
        // Registers the existing back callback again while select mode is still on.
        if (isSelectMode && backCallback != null) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback!!)
        }
    }

    private fun notifyParentFragment() {
        (parentFragment as? TransferDownloadFragment)?.updateShareBack()
    }


    /**
     * Tab mapping for completion: ids 0 and 2 add or refresh the record, while 1 and 3 drop it. A
     * record that completes while listed in tab 1 leaves that tab and shows up in tabs 0 and 2.
     */
    @Synchronized
    override fun onCompleted(info: DownloadInfo) {
        mHandler.post {
            when (downloadId) {
                0 -> addDownloadInfo(info)
                1 -> removeDownloadInfo(info)
                2 -> addDownloadInfo(info)
                3 -> removeDownloadInfo(info)
            }
            updateEmptyState()
            update()
        }
    }

    @Synchronized
    override fun onCreated(info: DownloadInfo) {
        mHandler.post {
            // The VIP socket is only considered for tab 0 and only for records whose isVipDown is
            // "1".
            if (downloadId == 0 && info.isVipDown == "1") {
                startVipWebSocket()
            }
            when (downloadId) {
                0 -> addDownloadInfo(info)
                1 -> addDownloadInfo(info)
                2 -> removeDownloadInfo(info)
                3 -> removeDownloadInfo(info)
            }
            updateEmptyState()
            update()
        }
    }

    /**
     * Unlike the other engine callbacks, starting does not call update(), so the parent is not
     * refreshed and the socket is not checked here.
     */
    @Synchronized
    override fun onStarted(info: DownloadInfo) {
        mHandler.post {
            when (downloadId) {
                0 -> addDownloadInfo(info)
                1 -> addDownloadInfo(info)
                2 -> removeDownloadInfo(info)
                3 -> removeDownloadInfo(info)
            }
            updateEmptyState()
        }
    }

    /**
     * On error, tabs 0 and 3 keep or add the record, while tabs 1 and 2 drop it.
     */
    @Synchronized
    override fun onError(downloadInfo: DownloadInfo) {
        mHandler.post {
            when (downloadId) {
                0 -> addDownloadInfo(downloadInfo)
                1 -> removeDownloadInfo(downloadInfo)
                2 -> removeDownloadInfo(downloadInfo)
                3 -> addDownloadInfo(downloadInfo)
            }
            updateEmptyState()
            update()
        }
    }

    /**
     * A null record is ignored, and a "download_post" record in status 3 only gets a toast.
     * Otherwise it retries with "0" after storage permission is granted.
     */
    fun retryVipDown(info: DownloadInfo?, infoBean: DownloadInfoBean) {
        if (info == null) {
            return
        }
        if ("download_post" == info.source && info.status == 3) {
            TToast.show(getString(R.string.The_download_failed))
            return
        }
        PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
            override fun permissionsRefuse() {
            }

            override fun permissionsSuccess() {
                mViewModel.retryDownload(info, "0")
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }


    /**
     * A disabled button is dimmed to 30% alpha on both its icon and its label, and
     * layout.isEnabled is switched with it.
     */
    private fun setButtonStyle(
            layout: View, iv: ImageView, tv: TextView, enabled: Boolean, iconRes: Int,
    ) {
        iv.setImageResource(iconRes)
        layout.isEnabled = enabled
        val alpha = if (enabled) 1.0f else 0.3f
        iv.alpha = alpha
        tv.alpha = alpha
    }


    /**
     * Closes the socket when the engine reports no running jobs, and also when the engine or its
     * job list is null, since the comparison is "!= true".
     */
    override fun update() {
        (parentFragment as? TransferDownloadFragment)?.update()
        if (AppDatabase.getInstance().getEngine()?.getAllRunDownloadJobs()?.isNotEmpty() != true) {
            // 没有进行中的下载时关闭WebSocket
            mViewModel.webSocketClient.close()
        }
    }

    /**
     * Adds 12dp to the given height. If the context is not ready, nothing is stored. If the
     * binding is not ready yet, the value is stored and later applied by init or onResume.
     */
    fun updateBannerHeight(height: Int) {
        if (ismContextInitialized()) {
            csRootDownloadHeight = height + mContext.dp2Px(12.0f)
            if (isBindingInitialized()) {
                updateFlDataMargin()
            }
        }
    }

    /**
     * Rebuilds selectList from the isSelected flags in adapter order. With 3 records and 3
     * selected, the count reads 3 and select-all is checked; an empty list also checks it, because
     * 0 equals 0.
     */
    private fun updateSelectUI() {
        mViewModel.selectList.clear()
        for (i in 0 until pendingAdapter.data.size) {
            pendingAdapter.getItem(i)?.let { if (it.isSelected) mViewModel.selectList.add(it) }
        }
        binding.tvCount.text = "已选择" + mViewModel.selectList.size + "项"
        binding.tvAllSelect.isChecked = pendingAdapter.data.size == mViewModel.selectList.size
        binding.tvAllSelect.setDrawables(null, null, ContextCompat.getDrawable(mContext, R.drawable.file_check), null)
        // Delete is clickable only when at least one record is selected.
        binding.llDelete.isClickable = mViewModel.selectList.size != 0
        setButtonStyle(binding.llDelete, binding.ivDelete, binding.tvDelete, mViewModel.selectList.size != 0, if (mViewModel.selectList.size != 0) R.drawable.ic_file_delete else R.drawable.ic_file_delete_unselect)
        updateBottomBar()
    }

    /**
     * Storage permission comes first. Existence is then checked on
     * FileUtils.isContainSpecials(localPath), while the open call gets localPath as it is.
     */
    private fun openFile(info: DownloadInfo) {
        PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
            override fun permissionsRefuse() {
            }

            override fun permissionsSuccess() {
                if (!File(FileUtils.isContainSpecials(info.localPath)).exists()) {
                    TToast.show(getString(R.string.Please_check_if_the_file_exists))
                    return
                }
                FileShareUtil.openFile(mContext, info.localPath)
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    /**
     * 设置底部padding
     */

    fun setBottomPadding(padding: Int) {
        // Stored so closeMultiple can restore it. If the binding is not ready, the exception is
        // caught and only the stored value remains. Posting makes the padding apply on the view's
        // next message-queue pass.
        bottomPadding = padding
        try {
            binding.rcData.post {
                binding.rcData.setPadding(0, 0, 0, padding)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun backSpeed(speed: String) {

    }

    override fun lazyLoadData() {

    }
}
