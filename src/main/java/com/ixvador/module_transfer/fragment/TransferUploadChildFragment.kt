/*
 * Shows the upload tasks for one category, chosen by downloadId, in a sticky-grouped list, and
 * lets the user open finished files, run start, pause, retry or delete on a task, and delete
 * several tasks at once in a select mode. init reads the arguments and calls loadUploadList. The
 * uploadList observer reverses the result, feeds the adapter and reports the count to the parent
 * TransferUploadFragment. Opening a file calls loadFileInfo, and the fileInfo observer picks a
 * preview screen. Certain error codes open ZipPasswordDialog, whose onUnzip starts an unzip whose
 * zipDetail result opens ZipDetailActivity. Select mode is entered by jumpToMultiple and left by
 * cancelMultiple; updateSelectUI rebuilds the view model's selectList from each item's isSelected
 * flag.
 */
package com.ixvador.module_transfer.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AntiShake
import com.blankj.utilcode.util.NetworkUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentTransferUploadChildBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertIconDialog
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_fmp.activity.preview.ImagePlayerActivity
import com.ixvador.module_fmp.activity.preview.MusicPlayerActivity
import com.ixvador.module_fmp.activity.preview.NonSupportPlayerActivity
import com.ixvador.module_fmp.activity.preview.TxtPlayerActivity
import com.ixvador.module_fmp.activity.preview.VideoPlayerActivity
import com.ixvador.module_fmp.activity.preview.WpsPlayerActivity
import com.ixvador.module_fmp.activity.preview.ZipDetailActivity
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.dialog.ZipPasswordDialog
import com.ixvador.module_main.fragment.TransferFragment
import com.ixvador.module_transfer.activity.ZipInfoActivity
import com.ixvador.module_transfer.adapter.NewUploadPendingAdapter
import com.ixvador.module_transfer.dialog.LoadingContentDialog
import com.ixvador.module_transfer.dialog.UploadFileDialog
import com.ixvador.module_transfer.upload.UploadInfo
import com.ixvador.module_transfer.viewmodel.TransferUploadViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.createFooterView
import com.gavin.com.library.StickyDecoration
import kotlin.collections.reverse
import app.upload.FileTaskHelper
import app.upload.UploadManager
import app.ext.gone
import app.ext.invisible
import app.ext.setDrawables
import app.ext.setMargins
import app.ext.visible

/**
 * Implements both dialog callback interfaces, so the UploadFileDialog and ZipPasswordDialog built
 * with this fragment call back into the operate and unzip methods below.
 */
class TransferUploadChildFragment :
    BaseFragment<FragmentTransferUploadChildBinding, TransferUploadViewModel>(),
    UploadFileDialog.IOperateCallback, ZipPasswordDialog.IUnzipCallback {

    /**
     * Bottom padding that cancelMultiple puts back on the list; it is zero until
     * updateBannerHeight is called.
     */
    private var bannerHeight: Int = 0
    /**
     * Created on each entry to select mode and removed in cancelMultiple; while registered, a back
     * press leaves select mode instead of going back.
     */
    var backCallback: OnBackPressedCallback? = null //返回拦截
    /**
     * Decides whether item clicks toggle selection or act on the task, and whether setState shows
     * the bottom bar.
     */
    var isSelectMode: Boolean = false
    var downloadId: Int = 0
    /**
     * Holds the last ACTION_UP position on the dialog's left button as "y*x", for example y 120.5
     * and x 40.0 give "120.5*40.0", which is then passed to reportClick.
     */
    var touchYX: String = ""
    var downloadType: String = ""
    /**
     * Set in onUnzip and read when zipDetail arrives; it stays null until the first unzip.
     */
    var uploadFileData: FileListBean.FileBean? = null

    /**
     * Footer added to the adapter once in init; its space child gets a 55 dp top margin.
     */
    val selectFooter by lazy(LazyThreadSafetyMode.NONE) {
        createFooterView(mContext)
    }

    private val pendingAdapter: NewUploadPendingAdapter by lazy(LazyThreadSafetyMode.NONE) {
        NewUploadPendingAdapter()
    }

    private val uploadFileDialog: UploadFileDialog by lazy(LazyThreadSafetyMode.NONE) {
        UploadFileDialog(mContext, this)
    }

    private val zipPwdDialog: ZipPasswordDialog by lazy(LazyThreadSafetyMode.NONE) {
        ZipPasswordDialog(mContext, this)
    }
    private val zipLoadingDialog: LoadingContentDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingContentDialog(mContext)
    }

    /**
     * Stores the file and password before the request, so the zipDetail observer can read both; a
     * file with a null id sends no unzip request.
     */
    override fun onUnzip(fileData: FileListBean.FileBean, password: String) {
        uploadFileData = fileData
        mViewModel.zipPassword = password
        fileData.id?.let {
            mViewModel.unzip(it)
        }
    }

    companion object {
        const val BUNDLE_DOWNLOAD_TYPE: String = "bundle_download_type"
        const val BUNDLE_DOWNLOAD_TYPE_ID: String = "bundle_download_type_id"

        /**
         * Kept in the companion, so one value is shared by every instance; zero means no height
         * has been set, and updateFlDataMargin then does nothing.
         */
        var csRootUploadHeight = 0

        @JvmStatic
        fun newInstance(downloadType: String, downloadId: Int): TransferUploadChildFragment {
            val args = Bundle()
            args.putString(BUNDLE_DOWNLOAD_TYPE, downloadType)
            args.putInt(BUNDLE_DOWNLOAD_TYPE_ID, downloadId)
            val fragment = TransferUploadChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stores the given height plus mContext.dp2Px(12f) in the shared field; if dp2Px(12f) returns
     * 36, a height of 200 becomes 236.
     */
    fun setCsRootHeight(height: Int) {
        // Before the context exists the call is dropped, not saved for later.
        if (ismContextInitialized) {
            csRootUploadHeight = height + mContext.dp2Px(12f)
            // Without a binding the margin is applied later, from the shared value, by init or
            // onResume.
            if (this.isBindingInitialized) {
                updateFlDataMargin()
            }
        }
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransferUploadChildBinding {
        return FragmentTransferUploadChildBinding.inflate(inflater, container, false)
    }

    /**
     * The arguments must be read before loadUploadList, because it uses downloadId.
     */
    override fun init() {
        setEndColor(R.color.main_bar_bg)
        // The !! throws if the footer layout has no R.id.space view.
        selectFooter.findViewById<View>(R.id.space)!!.setMargins(0, requireContext().dp2Px(55f), 0, 0)
        try {
            // The adapter is lazy and can outlive the view, so init may run again on the same
            // adapter; the count check keeps the footer from being added twice.
            if (pendingAdapter.footerLayoutCount == 0) {
                pendingAdapter.addFooterView(selectFooter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Missing arguments fall back to "" and 0.
        downloadType = arguments?.getString(BUNDLE_DOWNLOAD_TYPE, "") ?: ""
        downloadId = arguments?.getInt(BUNDLE_DOWNLOAD_TYPE_ID, 0) ?: 0
        binding.includeEmpty.llEmpty.visible()
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
        binding.includeEmpty.tvEmptyMsg.text = getString(R.string.transfer_no_task)
        mViewModel.loadUploadList(downloadId)

        binding.rcData.apply {
            // Positions at or past the data size, such as the footer row, get an empty group name.
            val decoration = StickyDecoration.Builder.init {
                if (it < pendingAdapter.data.size) {
                    pendingAdapter.data[it].groupName
                } else {
                    ""
                }
            }
                .setGroupBackground(-0x1)
                .setGroupTextColor(ContextCompat.getColor(mContext, R.color.theme_black))
                .setGroupTextPadding(context.dp2Px(22f), context.dp2Px(8f))
                .setSticky(true)
                .setGroupTextSize(context.dp2Px(11.7f))
                .setGroupHeight(context.dp2Px(43f))
                .setTextSideMargin(context.dp2Px(16f))
                .build()

            // Uses reflection to set a medium typeface on the decoration's private mTextPaint; if
            // the field cannot be read, the stack trace is printed and the default typeface stays.
            try {
                val field = StickyDecoration::class.java.getDeclaredField("mTextPaint")
                field.isAccessible = true
                val paint = field.get(decoration) as TextPaint
                paint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            adapter = pendingAdapter
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(decoration)
            // With no item animator, the frequent notifyItemChanged calls from progress and
            // selection redraw rows without a change animation.
            itemAnimator = null
        }
        // Applies the top margin now if another call has already set the shared height.
        updateFlDataMargin()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun createObserver() {
        // Unlike the other observers, this one is bound to the fragment itself rather than to
        // viewLifecycleOwner.
        mViewModel.uploadList.observe(this) {
            try {
                // Reverses the list in place, so [a, b, c] is shown as [c, b, a]; a null value
                // makes !! throw, the catch prints it, and the adapter keeps its old data.
                it!!.reverse()

                pendingAdapter.setNewData(it)
                // Rebuilds selectList from the new items, so selections that are no longer in the
                // list drop out.
                updateSelectUI()
                (parentFragment as? TransferUploadFragment)?.update()
                (parentFragment as? TransferUploadFragment)?.updateTabTitle(" " + it.size, downloadId)
                if (it.isEmpty()) {
                    binding.rlEmpty.visible()
                    // An empty list while in select mode ends select mode.
                    if (isSelectMode) {
                        cancelMultiple()
                    }
                } else {
                    binding.rlEmpty.gone()
                    if (isSelectMode) {
                        updateSelectUI()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Delivers the result of onOpenOperate; the branches are checked in order, the first match
        // wins, and a locked file opens nothing.
        mViewModel.fileInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.is_locked == "1") {
                    return@observe
                }
                if (OperateUtil.isTxt(it.extension)) {
                    TxtPlayerActivity.start(mContext, it)
                } else if (OperateUtil.isOffice(it.ext) && it.is_office_preview == "1") {// 可以预览
                    WpsPlayerActivity.start(mContext, it)
                } else if (OperateUtil.isZip(it.extension)) {
                    ZipInfoActivity.start(mContext, it)
                } else if (OperateUtil.isMusic(it.extension)) {
                    // The music, video and image players each get a one-item list that starts at
                    // index 0.
                    val list = mutableListOf(it)
                    MusicPlayerActivity.start(mContext, false, list, 0)
                } else if (OperateUtil.isVideo(it.extension)) {
                    val list = mutableListOf(it)
                    VideoPlayerActivity.start(mContext, false, list, 0)
                } else if (OperateUtil.isImage(it.extension)) {
                    val list = mutableListOf(it)
                    ImagePlayerActivity.start(mContext, false, list, 0)
                } else {
                    // 其他文件
                    NonSupportPlayerActivity.start(mContext, it)
                }
            }
        }

        // true shows the loading dialog if it is not already showing, false dismisses it, and null
        // is ignored.
        mViewModel.zipLoading.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    if (!zipLoadingDialog.isShowing) {
                        zipLoadingDialog.showDialog()
                    }
                } else {
                    zipLoadingDialog.dismissDialog()
                }
            }
        }

        // Closes the password dialog and opens the zip contents only when cloud_unzip_folder_id is
        // non-null; the title joins name and extension with no separator, and the !! throws if no
        // onUnzip came first.
        mViewModel.zipDetail.observe(viewLifecycleOwner) {
            it?.let { item ->
                zipPwdDialog.dismiss()
                item.cloud_unzip_folder_id?.let { folderId ->
                    ZipDetailActivity.start(
                        mContext,
                        folderId,
                        if (uploadFileData?.name == null) "" else "${uploadFileData?.name}${uploadFileData?.extension}",
                        mViewModel.zipPassword,
                        uploadFileData!!
                    )
                }
            }
        }
        // Code 82000 shows an icon dialog whose left button reports the touch and opens a web
        // page; the password-dialog handling below runs for every error, including that one.
        mViewModel.errorData.observe(viewLifecycleOwner) { errorBean ->
            if (errorBean.code == 82000) {
                AlertIconDialog(mContext)
                    .setGone()
                    .setIcon(R.drawable.vip_up_icon)
                    .setMsg(
                        errorBean.msg,
                        R.color.theme_black
                    )
                    .setLeftButtonTouch { v, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            touchYX = event.y.toString() + "*" + event.x
                        }
                        // Returning false leaves the touch unconsumed, so the button's click
                        // action still runs.
                        false
                    }
                    .setLeftButton("", R.color.theme_orange) {
                        UserManager.getInstance().reportClick("", touchYX)
                        WebPageLauncher.open(mContext)
                    }
                    .setRightButton(getString(R.string.Not_available_at_the_moment), null).show()
            }
            // While the password dialog is open, the message is only toasted; otherwise codes
            // 30001 and 30002 open the dialog bound to the current fileInfo, and other codes do
            // nothing more.
            if (zipPwdDialog.isShowing) {
                // 弹窗中,toast提示
                TToast.show(errorBean.msg)
            } else {
                when (errorBean.code) {
                    30001, 30002 -> {
                        mViewModel.fileInfo.value?.let { item ->
                            zipPwdDialog.bindFileData(item).show()
                        }
                    }
                }
            }
        }

        // Any value posted on this key ends select mode.
        LiveDataBus.getInstance().with("all_close_multiple", Boolean::class.java).observe(this) {
            cancelMultiple()
        }
    }

    override fun lazyLoadData() {}

    override fun addOnclickListener() {
        // In select mode a tap toggles the item; otherwise taps go through AntiShake, tasks with
        // state 5 open the file, and any other state opens the operate dialog.
        pendingAdapter.setOnItemClickListener { _, view, position ->
            pendingAdapter.getItem(position)?.let {
                if (isSelectMode) {
                    //多选模式下
                    it.isSelected = !it.isSelected
                    pendingAdapter.notifyItemChanged(position)
                    updateSelectUI()
                } else {
                    if (AntiShake.check(view.id.toString())) {
                        return@setOnItemClickListener
                    }
                    //非多选模式下
                    // 状态为 5 时打开文件，否则弹出任务操作弹窗
                    if (it.state == 5) {
                        onOpenOperate(it)
                    } else {
                        uploadFileDialog.builder(it).show()
                    }
                }
            }
        }

        // Child clicks are ignored in select mode; the first AntiShake key joins the view id and
        // the position, and iv_status then checks again with the id alone.
        pendingAdapter.setOnItemChildClickListener { _, view, position ->
            if (isSelectMode) {
                //多选模式下
                return@setOnItemChildClickListener // 拦截点击事件，不进行文件相关操作
            } else {
                if (AntiShake.check("${view.id}${position}")) {
                    return@setOnItemChildClickListener
                }
                when (view.id) {
                    R.id.iv_status -> {
                        val currentInfo = pendingAdapter.getItem(position)
                        currentInfo?.let {
                            if (AntiShake.check(view.id.toString())) {
                                return@setOnItemChildClickListener
                            }
                            uploadFileDialog.builder(it).show()
                        }
                    }
                }
            }

        }

        // A long press enters select mode with the pressed item already selected; it is always
        // consumed, even when select mode is already on.
        pendingAdapter.setOnItemLongClickListener { _, _, position ->
            if (isSelectMode) return@setOnItemLongClickListener true
            val currentInfo = pendingAdapter.getItem(position)
            currentInfo?.isSelected = true
            TransferFragment.multipleSelectType = TransferFragment.TAB_UPLOAD
            jumpToMultiple()
            return@setOnItemLongClickListener true
        }

        // isPressed limits this to user taps; setting isChecked in updateSelectUI also fires the
        // listener, but the check keeps that from reselecting everything.
        binding.tvAllSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                for (i in 0 until pendingAdapter.data.size) {
                    pendingAdapter.getItem(i)?.let {
                        it.isSelected = isChecked
                        pendingAdapter.notifyItemChanged(i)
                    }
                }
                updateSelectUI()
            }
        }

        binding.llDelete.setOnClickListener(this)
        binding.ivFinish.setOnClickListener(this)
    }

    /**
     * selectList, which delete reads, is rebuilt from scratch each time; with no items, 0 equals
     * 0, so "select all" shows as checked.
     */
    fun updateSelectUI() {
        mViewModel.selectList.clear()
        for (i in 0 until pendingAdapter.data.size) {
            val currentInfo = pendingAdapter.getItem(i)
            if (currentInfo?.isSelected == true) {
                mViewModel.selectList.add(currentInfo)
            }
        }
        binding.tvCount.text = mViewModel.selectList.size.toString() + ""
        binding.tvAllSelect.isChecked = pendingAdapter.data.size == mViewModel.selectList.size
        binding.tvAllSelect.setDrawables(right = ContextCompat.getDrawable(mContext, R.drawable.file_check))
        // With nothing selected, the delete button stops taking clicks, and setButtonStyle below
        // dims it to 0.3 alpha.
        if (mViewModel.selectList.size == 0) {
            binding.llDelete.isClickable = false
        } else {
            binding.llDelete.isClickable = true
        }
        setButtonStyle(
            binding.llDelete,
            binding.ivDelete,
            binding.tvDelete,
            mViewModel.selectList.size != 0,
            if (mViewModel.selectList.size != 0) R.drawable.ic_file_delete else R.drawable.ic_file_delete_unselect
        )
        setState()
    }

    fun setButtonStyle(
        ll: View,
        icon: ImageView,
        text: TextView,
        enabled: Boolean,
        resId: Int
    ) {
        icon.setImageResource(resId)
        ll.isEnabled = enabled
        if (enabled) {
            icon.alpha = 1.0f
            text.alpha = 1.0f
        } else {
            icon.alpha = 0.3f
            text.alpha = 0.3f
        }
    }

    /**
     * For 300 ms the adapter skips item animations for every current row, so the rebind caused by
     * changeSelectMode does not animate; the list's bottom padding goes back to bannerHeight.
     */
    fun cancelMultiple() {
        isSelectMode = false // 记录当前的多选状态
        pendingAdapter.isFirstOnly(true)
        pendingAdapter.setNotDoAnimationCount(pendingAdapter.data.size)
        mHandler.postDelayed({
            pendingAdapter.isFirstOnly(false)
            pendingAdapter.setNotDoAnimationCount(0)
        }, 300)

        // Tells other listeners on this bus key that select mode has closed.
        LiveDataBus.getInstance().with("bus_download_close_multiple", Boolean::class.java).setValue(false)
        for (item in pendingAdapter.data) {
            item.isSelected = false
        }
        pendingAdapter.changeSelectMode(false, false)
        setStatusAndNavigateBarColor(R.color.bg_app, R.color.main_bar_bg)
        binding.flTop.invisible()
        binding.llBottom.gone()
        updateSelectUI()
        // Removing the callback gives back presses their normal handling again.
        backCallback?.remove()
        binding.rcData.setPadding(0, 0, 0, bannerHeight)
        setState()
    }

    /**
     * 跳转到多选模式
     */
    fun jumpToMultiple() {
        // Does nothing when there are no tasks, so select mode is never opened on an empty list.
        if (pendingAdapter.data.isNullOrEmpty()) return
        LiveDataBus.getInstance().with("bus_download_open_multiple", Boolean::class.java).setValue(true)
        isSelectMode = true // 记录当前的多选状态
        pendingAdapter.isFirstOnly(true)
        pendingAdapter.setNotDoAnimationCount(pendingAdapter.data.size)
        mHandler.postDelayed({
            pendingAdapter.isFirstOnly(false)
            pendingAdapter.setNotDoAnimationCount(0)
        }, 300)
        setStatusAndNavigateBarColor(R.color.bg_app, R.color.bg_app)
        pendingAdapter.changeSelectMode(true, true)
        binding.flTop.visible()
        binding.llBottom.visible()
        // The callback is tied to viewLifecycleOwner, so it is also removed when the view is
        // destroyed.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelMultiple()
            }
        }
        backCallback?.let {
            this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, it)
        }
        updateSelectUI()
        // The list has no bottom padding in select mode; cancelMultiple restores bannerHeight.
        binding.rcData.setPadding(0, 0, 0, 0)
    }

    override fun onClick(v: View?) {
        // Repeated clicks on the same view id within the AntiShake window are ignored.
        if (AntiShake.check(v?.id)) return
        when (v?.id) {
            R.id.ll_delete -> {
                delete(mViewModel.selectList)
            }

            R.id.iv_finish -> {
                cancelMultiple()
            }
        }
    }

    /**
     * Asks for confirmation first; only the left button deletes the tasks and refreshes the
     * sibling tabs. For a batch delete the list passed in is the view model's live selectList.
     */
    private fun delete(selectDataList: MutableList<UploadInfo>) {
        getAlertDialog().setGone().setTitle("")
            .setMsg("确定要删除所选的传输任务？")
            .setRightButton(
                "",
                R.color.theme_orange,
                null
            )
            .setLeftButton(
                ""
            ) {
                FileTaskHelper.delete(selectDataList)
                refreshAllFragment()
            }.show()
    }

    /**
     * Checks run in order: an invalid task or no network shows a toast, a task that cannot start
     * returns silently, and only type "upload_file_fmp" starts an upload job.
     */
    override fun onStartOperate(uploadInfo: UploadInfo) {
        if (uploadInfo.isInvalid()) {
            TToast.show(getString(R.string.Upload_failed))
            return
        }
        if (!NetworkUtils.isConnected()) {
            TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
            return
        }
        if (!uploadInfo.canStart()) return
        if ("upload_file_fmp" == uploadInfo.type) {
            UploadManager.getInstance().startUploadJob(uploadInfo)
            refreshAllFragment()
        } else {
            TToast.show(getString(R.string.Upload_failed))
        }
    }

    override fun onPauseOperate(uploadInfo: UploadInfo) {
        UploadManager.getInstance().pauseJob(uploadInfo.id)
        refreshAllFragment()
    }

    override fun onDeleteOperate(uploadInfo: UploadInfo) {
        // Wraps the single task in a list so it goes through the same confirmation as a batch
        // delete.
        delete(listOf(uploadInfo).toMutableList())
    }

    /**
     * Uses the same checks as onStartOperate, but asks canRetry instead of canStart.
     */
    override fun onRetryOperate(uploadInfo: UploadInfo) {
        if (uploadInfo.isInvalid()) {
            TToast.show(getString(R.string.Upload_failed))
            return
        }
        if (!NetworkUtils.isConnected()) {
            TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
            return
        }
        if (!uploadInfo.canRetry()) return
        if ("upload_file_fmp" == uploadInfo.type) {
            UploadManager.getInstance().startUploadJob(uploadInfo)
            refreshAllFragment()
        } else {
            TToast.show(getString(R.string.Upload_failed))
        }
    }

    /**
     * The answer comes back later through the fileInfo observer, which picks the preview screen.
     */
    override fun onOpenOperate(uploadInfo: UploadInfo) {
        mViewModel.loadFileInfo(uploadInfo.fileId)
    }

    /**
     * Updates the first task that has this id and is uploading, then redraws only that row; calls
     * made before the binding exists, and calls for tasks that are not uploading, change nothing.
     */
    fun updateProgress(id: String, uploadSize: Long, uploadSpeed: Long) {
        if (!isBindingInitialized) return
        for (i in 0 until pendingAdapter.data.size) {
            val currentInfo = pendingAdapter.data[i]
            if (currentInfo.id == id && currentInfo.isUploading()) {
                currentInfo.uploadSize = uploadSize
                currentInfo.uploadSpeed = uploadSpeed
                pendingAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Keeps the bottom bar in step with isSelectMode.
     */
    fun setState() {
        if (!isSelectMode) {
            binding.llBottom.visibility = View.GONE
        } else {
            binding.llBottom.visibility = View.VISIBLE
        }
    }

    override fun onNetworkStateChanged() {
    }

    /**
     * Asks the parent to refresh every child tab; nothing happens if the parent is not a
     * TransferUploadFragment.
     */
    fun refreshAllFragment() {
        val parent = parentFragment as? TransferUploadFragment
        parent?.refreshChildTasks()
    }


    /**
     * Reloads only once the view model exists; earlier calls are dropped.
     */
    fun setSelectDataList() {
        if (isViewModelInitialized()) {
            mViewModel.loadUploadList(downloadId)
        }
    }

    /**
     * The height is stored before the padding is set, so cancelMultiple can restore it even if the
     * binding is not ready yet and setPadding throws.
     */
    fun updateBannerHeight(height: Int) {
        bannerHeight = height
        try {
            binding.rcData.setPadding(0, 0, 0, height)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the margin again, since another instance may have changed the shared height while
     * this one was paused.
     */
    override fun onResume() {
        super.onResume()
        updateFlDataMargin()
    }

    /**
     * Sets the data container's top margin to the shared height; a value of zero leaves the margin
     * as it is.
     */
    fun updateFlDataMargin() {
        if (csRootUploadHeight == 0) {
            return
        }
        binding.flData.setMargins(0, csRootUploadHeight, 0, 0)
    }
}
