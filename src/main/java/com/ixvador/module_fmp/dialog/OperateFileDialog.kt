/*
 * Shows a bottom sheet for one cloud file, with open, download, share, move, rename, multi-select
 * and delete rows, and carries each action through FileOperateViewModel. The dialog is its own
 * LifecycleOwner: its registry is driven to STARTED, LiveData observers are bound to it, and view
 * model replies (share settings, download checks and links, rename, move, folder lists) come back
 * to those observers. These replies open follow-up dialogs or start the download. A host-lifecycle
 * observer releases everything when the activity is destroyed. Before reuse, dismissObserver stops
 * the dialog and ensureUsable restarts and rebinds it. The secondary constructor plus setup routes
 * every click to a FileOperateCallback instead of the view model.
 */
package com.ixvador.module_fmp.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.interfaces.IEditValueCallback
import com.ixvador.databinding.CloudOpereteFileDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_bind.activity.BindPhoneActivity
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.FilesListBean
import com.ixvador.module_fmp.bean.UnShareBean
import com.ixvador.module_fmp.viewmodel.FileOperateViewModel
import com.ixvador.module_main.bean.UserInfoBean
import com.ixvador.module_webview.startDeviceManage
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.loadVideoImage
import com.ixvador.utils.ext.setLocked
import com.ixvador.utils.ext.toLongNum
import download.FileDownloadUtil
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import app.ext.applyTextStyle
import app.ext.gone
import app.ext.setBackgroundRes
import app.ext.visible
import java.lang.ref.WeakReference

/**
 * mViewModel may be null, as the secondary constructor passes it. In that case every view model
 * call in this class reaches nothing, and no observers are bound.
 */
class OperateFileDialog(
    context: Context,
    val callback: IOperateCallback,
    var mViewModel: FileOperateViewModel?,
    val listener: OperateShareDialog.UpDateCallback? = null
) : BaseSheetDialog<CloudOpereteFileDialogBinding>(context), LifecycleOwner,
    ShareCreateDialog.ICreateCallback, OperateShareDialog.IOperateCallback {

    /**
     * Set by builder and startDownload. Observers check isInitialized before reading it, because a
     * LiveData value can be delivered before any builder call.
     */
    internal lateinit var mFileData: FileListBean.FileBean
    /**
     * Created on the first rename click. NONE skips locking, which holds because click handlers
     * and LiveData observers both run on the main thread.
     */
    private val reNameDialog: RenameDialog by lazy(LazyThreadSafetyMode.NONE) { RenameDialog(context) }//重命名
    private val fileMoveDialog: MoveDialog by lazy(LazyThreadSafetyMode.NONE) { MoveDialog(context) }//文件移动
    /**
     * Rebuilt on each share-settings reply for a file that is not yet shared. It is dismissed when
     * fileShareData answers and is reused by onSelectCodeType.
     */
    private var shareCreateDialog: ShareCreateDialog? = null
    private val operateShareDialog: OperateShareDialog by lazy(LazyThreadSafetyMode.NONE) {
        OperateShareDialog(context, this)
    }
    private val shareSetCodeDialog: ShareSetCodeDialog by lazy(LazyThreadSafetyMode.NONE) {
        ShareSetCodeDialog(context)
    }

    /**
     * This is a var because ensureUsable swaps in a fresh registry once this one is DESTROYED.
     * LiveData ignores observe calls from a destroyed owner.
     */
    private var mLifecycleRegistry = LifecycleRegistry(this)
    /**
     * Every view model call goes through get(). Clearing or nulling this reference turns those
     * calls into no-ops, while mViewModel keeps the strong reference for ensureUsable to rebuild
     * from.
     */
    private var viewModel: WeakReference<FileOperateViewModel>? = WeakReference(mViewModel)
    private var isShare = false
    private var hostLifecycleObserver: LifecycleEventObserver? = null
    /**
     * Once true, ensureUsable, attachHostLifecycleObserver and dismissObserver all return at once,
     * so the dialog never binds again.
     */
    private var hostReleased = false
    /**
     * Guards createObserver against registering each observer twice. It turns true only after
     * every registration has run.
     */
    private var observersBound = false
    /**
     * A share request waiting for phone binding. It runs once on the bind_phone bus event and is
     * cleared on cancel, in dismissObserver and on host release.
     */
    private var pendingShareAction: (() -> Unit)? = null

    /**
     * The registry must be STARTED before createObserver so the LiveData observers are active at
     * once. With a null view model nothing binds, and observersBound stays false.
     */
    init {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        createObserver()
        attachHostLifecycleObserver()
    }

    interface IOperateCallback {
        fun onFileOpen(fileData: FileListBean.FileBean)
        fun onMultiple()
    }

    private var filesBean: FilesListBean.FilesBean? = null
    private var canOperate = true
    private var fileCallback: FileOperateCallback? = null

    /**
     * The Java lists' form: a file row of FilesListBean, whether it may be changed (false on the
     * search page) and a [FileOperateCallback] that does every action; show it after [setup].
     */
    constructor(context: Context, file: FilesListBean.FilesBean, canOperate: Boolean, fileCallback: FileOperateCallback) : this(context, object : IOperateCallback {
        // Java rows have no open action here. Multi-select is the only primary callback forwarded.
        override fun onFileOpen(fileData: FileListBean.FileBean) {}
        override fun onMultiple() = fileCallback.onMultiSelect()
    }, null) {
        // These three fields only matter to setup. Without them, setup returns the dialog
        // unchanged.
        filesBean = file
        this.canOperate = canOperate
        this.fileCallback = fileCallback
    }

    /**
     * Fills the sheet from the Java row and hands each row to the Java callback. Without
     * canOperate only download and share stay; share keeps the sheet open until the page's reply.
     */
    fun setup(): OperateFileDialog {
        // After the primary constructor filesBean is null, so setup does nothing.
        val file = filesBean ?: return this
        val actions = fileCallback ?: return this
        // With a basename, the title is basename followed by ext. Without one, the full name is
        // shown with "" appended so the extension is not doubled. canOperate becomes
        // isShowMultiple, so multi-select shows only on operable pages, and isOpenFile is false.
        builder(FileListBean.FileBean(id = file.id, name = file.basename ?: file.name, extension = if (file.basename != null) file.ext else "",
            ext_icon = file.ext_icon, intime = file.intime, size = file.size, is_locked = file.is_locked, fshort = file.fshort,
            isshare = file.isshare), canOperate, false)
        binding.llOpen.gone()
        // For locked rows, builder has already dimmed and disabled these rows, so no listener is
        // set. For unlocked rows, these listeners replace the view model ones builder installed.
        // Share does not dismiss the sheet.
        if ("1" != file.is_locked) {
            binding.llDownload.setOnClickListener { dismiss(); actions.onDownload() }
            binding.llShare.setOnClickListener { actions.onShare() }
            binding.llMove.setOnClickListener { dismiss(); actions.onMove() }
            binding.llRename.setOnClickListener { dismiss(); actions.onRename() }
        }
        // Delete is rewired even for locked files, so it stays usable there.
        binding.tvFileDelete.setOnClickListener { dismiss(); actions.onDelete() }
        // Hides the changing rows after builder has shown them, leaving download and share.
        if (!canOperate) {
            binding.llMove.gone()
            binding.llRename.gone()
            binding.tvFileDelete.gone()
        }
        return this
    }

    interface FileOperateCallback {
        fun onDelete()
        fun onRename()
        fun onMove()
        fun onMultiSelect()
        fun onShare()
        fun onDownload()
        fun onRestore()
    }

    override fun setViewBinding(): CloudOpereteFileDialogBinding {
        // Uses the base dialog's layout inflater. Each !! throws NullPointerException if the
        // reference or its target is null at inflation.
        return CloudOpereteFileDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun isMatchHeight(): Boolean {
        return false
    }

    /**
     * INITIALIZED and DESTROYED both fail isAtLeast(CREATED), so repeated calls send ON_DESTROY at
     * most once per registry.
     */
    private fun destroyDialogLifecycle() {
        if (mLifecycleRegistry.currentState != Lifecycle.State.DESTROYED &&
            mLifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)
        ) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    /**
     * Adds at most one observer, and only when the context is a LifecycleOwner such as an
     * activity. For any other context, nothing here releases the dialog when the host is
     * destroyed.
     */
    private fun attachHostLifecycleObserver() {
        if (hostLifecycleObserver != null || hostReleased) {
            return
        }

        val hostLifecycleOwner = context as? LifecycleOwner ?: return
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                releaseOnHostDestroyed()
            }
        }
        hostLifecycleOwner.lifecycle.addObserver(observer)
        hostLifecycleObserver = observer
    }

    //宿主销毁后释放观察者与引用，之后不再重新绑定
    private fun releaseOnHostDestroyed() {
        // Set first so that any later ensureUsable or attach call exits early.
        hostReleased = true
        // Observers are unbound while the weak view model can still be read. Destroying the
        // registry afterwards also makes LiveData drop any observers the unbind missed.
        unbindObservers()
        destroyDialogLifecycle()
        removeHostLifecycleObserver()
        pendingShareAction = null
        // Unlike dismissObserver, this also drops the strong reference, so nothing can rebuild the
        // weak one.
        mViewModel = null
        viewModel?.clear()
        viewModel = null
    }

    /**
     * Moves the registry only to CREATED (ON_STOP), not DESTROYED, and keeps mViewModel. For
     * example, after this call ensureUsable finds CREATED, sends ON_START, sees observersBound
     * false and binds again. Does nothing after host release.
     */
    fun dismissObserver() {
        if (hostReleased) {
            return
        }
        unbindObservers()
        if (mLifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        removeHostLifecycleObserver()
        pendingShareAction = null
        viewModel?.clear()
        viewModel = null
    }

    private fun removeHostLifecycleObserver() {
        val observer = hostLifecycleObserver ?: return
        // If the context is not a LifecycleOwner, no observer was attached, and
        // hostLifecycleObserver is already null.
        val hostLifecycleOwner = context as? LifecycleOwner
        hostLifecycleOwner?.lifecycle?.removeObserver(observer)
        hostLifecycleObserver = null
    }

    /** builder() under the name the pages call. */
    fun bindFileData(fileData: FileListBean.FileBean, isShowMultiple: Boolean = true, isOpenFile: Boolean = true) =
        builder(fileData, isShowMultiple, isOpenFile)

    /**
     * Must run on the main thread, since it touches views. ensureUsable runs first so observers
     * are live before any click sends a request. The title is name plus extension, and the info
     * line is intime and size separated by four spaces.
     */
    fun builder(
        fileData: FileListBean.FileBean,
        isShowMultiple: Boolean = true,
        isOpenFile: Boolean = true
    ): OperateFileDialog {
        ensureUsable()
        mFileData = fileData

        val ext_icon = fileData.ext_icon
        binding.includeInfo.ivFileIcon.loadVideoImage(
            ext_icon,
            fileData.extension,
            binding.includeInfo.ivVideoStart,
            fileData.is_locked
        )
        binding.includeInfo.tvFileName.text =
            fileData.name + fileData.extension
        binding.includeInfo.tvFileName.applyTextStyle()
        binding.includeInfo.tvFileInfo.text =
            "${fileData.intime}    ${fileData.size}"
        binding.includeInfo.tvFileInfo.setLocked("1" == fileData.is_locked)
        // Only the string "1" counts as locked. Null or any other value leaves every row active.
        // Delete and multi-select are wired in both branches.
        if ("1" == fileData.is_locked) {
            binding.tvOpen.alpha = 0.3f;
            binding.tvDownload.alpha = 0.3f;
            binding.tvShare.alpha = 0.3f;
            binding.tvMove.alpha = 0.3f;
            binding.tvRename.alpha = 0.3f;
            binding.llOpen.isClickable = false;//打开
            binding.llDownload.isClickable = false;//下载
            binding.llShare.isClickable = false;//分享
            binding.llMove.isClickable = false;//移动
            binding.llRename.isClickable = false;//重命名
        } else {
            binding.tvOpen.alpha = 1f;
            binding.tvDownload.alpha = 1f;
            binding.tvShare.alpha = 1f;
            binding.tvMove.alpha = 1f;
            binding.tvRename.alpha = 1f;
            //打开文件
            binding.llOpen.setOnClickListener {
                // With isOpenFile false, the open row only closes the sheet.
                if (isOpenFile) {
                    callback.onFileOpen(fileData)
                }
                dismiss()
            }
            //下载
            binding.llDownload.setOnClickListener {
                // The sheet closes first. The download keeps going through the view model and
                // observers, because the registry stays STARTED after dismiss.
                dismiss()
                startDownload(fileData)
            }
            //分享
            binding.llShare.setOnClickListener {
                // The sheet stays open here. The share-settings observer closes it when the reply
                // arrives.
                if (fileData.is_allowed_share == "1") {
                    onFileShare(fileData)
                } else {
                    TToast.show("该类型文件暂不支持分享")
                }
            }
            //移动
            binding.llMove.setOnClickListener {
                onFileMove(fileData)
                dismiss()
            }
            //重命名
            binding.llRename.setOnClickListener {
                onFileRename(fileData)
                dismiss()
            }
        }
        // Shows or hides the multi-select row and its divider, and swaps the rename row's
        // background drawable to match.
        if (isShowMultiple) {
            binding.llRename.setBackgroundRes(R.drawable.selector_0_appcolor)
            binding.lineMultiple.visible()
            binding.tvMultiple.visible()
            //多选
            binding.tvMultiple.setOnClickListener {
                callback.onMultiple()
                dismiss()
            }
        } else {
            binding.llRename.setBackgroundRes(R.drawable.selector_10_appcolor_bottom)
            binding.lineMultiple.gone()
            binding.tvMultiple.gone()
        }
        //删除文件
        binding.tvFileDelete.setOnClickListener {
            // Deletion waits for the recycle alert's confirmation. If that runs with a null id,
            // the !! throws.
            onFileDelete(fileData)
            dismiss()
        }
        return this
    }

    /**
     * Returns early after host release, and when there is no strong view model, as with the
     * secondary constructor. Otherwise it refreshes the weak reference, replaces a destroyed
     * registry, raises it to STARTED, binds observers if unbound and reattaches the host observer.
     */
    private fun ensureUsable() {
        if (hostReleased) {
            return
        }
        if (mViewModel == null) {
            return
        }

        if (mLifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
            mLifecycleRegistry = LifecycleRegistry(this)
            observersBound = false
        }

        viewModel = WeakReference(mViewModel)
        if (!mLifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
        if (!mLifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
        if (!observersBound) {
            createObserver()
        }
        attachHostLifecycleObserver()
    }

    //删除文件
    private fun onFileDelete(fileData: FileListBean.FileBean) {
        // The first deleteFile argument is always an empty string from this dialog.
        AlertUtil.showRecycleAlert(context, "") {
            viewModel?.get()?.deleteFile("", fileData.id!!)
        }
    }

    fun startDownload(fileData: FileListBean.FileBean) {
        // Locked files stop here, after ensureUsable has rebound observers.
        ensureUsable()
        // 判断文件是否被锁定，被锁定文件禁止下载
        if ("1" == fileData.is_locked) {
            return
        }
        mFileData = fileData
        // The download observers ignore replies unless the source is DIALOG. Every failure path
        // below sets it back to NONE.
        viewModel?.get()?.setOperateSource(FileOperateViewModel.OperateSource.DIALOG)
        checkDownloadPermission(fileData)
    }

    /**
     * The chain starts here: checkDownload, then downloadCheckData, then fetchDownloadLink, then
     * downloadInfoData, then downloadTask. This step requires the context to be an
     * AppCompatActivity for the decor view.
     */
    private fun checkDownloadPermission(fileData: FileListBean.FileBean) {
        val id = fileData.id;
        if (!id.isNullOrBlank()) {
            if (!FileDownloadUtil.isDownloading(
                    context,
                    (context as AppCompatActivity).window?.decorView,
                    id,
                    "download_file_fmp"
                )
            ) {
                PermissionsUtil.checkPermissions(
                    context,
                    object : PermissionCallback {
                        override fun permissionsSuccess() {
                            // The reply arrives through the downloadCheckData observer.
                            viewModel?.get()?.checkDownload(fileData.fshort)
                        }

                        override fun permissionsRefuse() {
                            viewModel?.get()?.setOperateSource(FileOperateViewModel.OperateSource.NONE)
                            TToast.show("请手动授予权限，否则无法正常使用此功能")
                        }
                    },
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )
            } else {
                // A download already running for this id ends the attempt and clears the source.
                viewModel?.get()?.setOperateSource(FileOperateViewModel.OperateSource.NONE)
            }
        }
    }

    /**
     * Runs from the downloadInfoData observer, possibly much later. For that reason it checks the
     * running state again, and it uses a safe cast so a non-activity context gives a null view.
     */
    private fun downloadTask(fileData: FileListBean.FileBean, fileDownData: DownloadInfoBean) {
        val id = fileData.id
        if (id.isNullOrBlank()) {
            return
        }
        val view = (context as? AppCompatActivity)?.window?.decorView
        if (FileDownloadUtil.isDownloading(context, view, id, "download_file_fmp")) {
            return
        }
        dismiss()
        PermissionsUtil.checkPermissions(
            context,
            object : PermissionCallback {
                override fun permissionsRefuse() {
                    viewModel?.get()?.setOperateSource(FileOperateViewModel.OperateSource.NONE)
                    TToast.show("请手动授予权限，否则无法正常使用此功能")
                }

                override fun permissionsSuccess() {
                    // Needs non-null id, fshort, url, name and extension; a null in any of them
                    // throws here. Without an icon from the download info, an empty string is
                    // passed.
                    FileDownloadUtil.addDownloadTask(
                        context,
                        view,
                        fileData.id!!,
                        fileData.fshort!!,
                        fileDownData.url!!,
                        fileDownData.file?.ext_icon ?: "",
                        fileData.name!! + fileData.extension!!,
                        fileData.extension!!,
                        "download_fmp",
                        "download_file_fmp",
                        fileDownData.down_id,
                        fileDownData.down_label,
                        fileDownData.is_vip_down,
                        fileDownData.dc,
                        fileDownData.down_token,
                        fileDownData.type,
                        fileData.rebate_model,
                        "",
                        logId = fileDownData.log_id,
                        downloadLinkType = fileDownData.download_link_type,
                        partPageSize = fileDownData.download_link_part_pagesize,
                        partThread = fileDownData.download_link_part_thread,
                        partRetryNum = fileDownData.part_down_retry_num
                    )
                }
            },
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
    }

    /**
     * Every observer uses this dialog as owner, so callbacks arrive only while the registry is
     * STARTED. With no view model the run block is skipped, and observersBound stays false so
     * ensureUsable can retry.
     */
    private fun createObserver() {
        if (observersBound) {
            return
        }
        viewModel?.get()?.run {
            // Closes the sheet, then picks by isshare. "1" opens the share-management dialog with
            // these settings. Anything else opens a new create dialog, with auto_set "1" as true,
            // a missing pucode as "" and a missing open_pucode as "0". Nothing opens if the base
            // mContext is empty.
            shareSetInfoData().observe(this@OperateFileDialog) {
                it?.let { shareSetInfo ->
                    dismiss()
                    mContext?.get()?.let { activity ->
                        if (this@OperateFileDialog::mFileData.isInitialized) {
                            if ("1" == mFileData.isshare) {
                                operateShareDialog.builder(mFileData, shareSetInfo).show()
                            } else {
                                shareCreateDialog = ShareCreateDialog(activity, this@OperateFileDialog)
                                shareCreateDialog?.builder(
                                    mFileData,
                                    shareSetInfo.expiry_date,
                                    "1" == shareSetInfo.auto_set,
                                    shareSetInfo.pucode ?: "",
                                    shareSetInfo.open_pucode ?: "0",
                                    shareSetInfo
                                )?.show()
                            }
                        }
                    }
                }
            }

            downloadInfoData().observe(this@OperateFileDialog) {
                it?.let { downloadInfo ->
                    val source = viewModel?.get()?.getOperateSource()
                        ?: FileOperateViewModel.OperateSource.NONE
                    // NONE means the request did not come from this dialog, or was already
                    // handled.
                    if (source == FileOperateViewModel.OperateSource.NONE) return@let
                    val downloadUrl = downloadInfo.url
                    // An empty link clears a DIALOG source. errorCode is compared through a string
                    // template, so a null value becomes "null" and never matches.
                    if (downloadUrl.isNullOrEmpty()) {
                        if (source == FileOperateViewModel.OperateSource.DIALOG) {
                            viewModel?.get()?.setOperateSource(FileOperateViewModel.OperateSource.NONE)
                            if ("${errorCode.value}" == "500003"){
                                AlertDialog(this@OperateFileDialog.context).setGone().setTitle("该账号登录下载的设备已达上限")
                                    .setMsg("需要对已绑定的设备进行管理，才能继续使用").setLeftButton("管理设备",
                                        R.color.theme_orange,
                                        object : View.OnClickListener {
                                            override fun onClick(v: View) {
                                                startDeviceManage(this@OperateFileDialog.context)
                                            }
                                        }).setRightButton("取消", R.color.theme_black,
                                        object : View.OnClickListener {
                                            override fun onClick(v: View) {
                                                // The cancel button posts true on this bus key.
                                                LiveDataBus.getInstance().with("清除账号与密码").value = true
                                            }
                                        }).show()
                            }
                        }
                    } else if (source == FileOperateViewModel.OperateSource.DIALOG) {
                        // The source is cleared before the task starts, so a repeated delivery of
                        // the same value is ignored.
                        viewModel?.get()?.setOperateSource(FileOperateViewModel.OperateSource.NONE)
                        if (this@OperateFileDialog::mFileData.isInitialized) {
                            downloadTask(mFileData, downloadInfo)
                        }
                    }
                }
            }

            downloadCheckData().observe(this@OperateFileDialog) {
                it?.let { type ->
                    val source = viewModel?.get()?.getOperateSource()
                        ?: FileOperateViewModel.OperateSource.NONE
                    if (source == FileOperateViewModel.OperateSource.NONE) return@let
                    // An empty type ends the attempt. Otherwise canDownload decides on the numeric
                    // form of the type whether to request the link for the view model's pending
                    // download id.
                    if (type.isEmpty()) {
                        viewModel?.get()?.setOperateSource(FileOperateViewModel.OperateSource.NONE)
                        return@let
                    }
                    if (FileDownloadUtil.canDownload(type.toLongNum())) {
                        viewModel?.get()?.fetchDownloadLink(viewModel?.get()?.getPendingDownloadId())
                    } else {
                        viewModel?.get()?.setOperateSource(FileOperateViewModel.OperateSource.NONE)
                    }
                }
            }

            // Answers createShare. It closes the create dialog, copies the returned file into
            // mFileData so isshare is refreshed, then fetches share settings again so the settings
            // observer can pick the dialog again.
            fileShareData().observe(this@OperateFileDialog) {
                it?.let { shareInfoBean ->
                    shareCreateDialog?.dismiss()
                    shareInfoBean.file?.let { file ->
                        if (this@OperateFileDialog::mFileData.isInitialized) {
                            mFileData.copyFrom(file)
                            viewModel?.get()?.fetchShareSetInfo(file.id!!)
                        }
                    }
                }
            }

            // Rename and move replies only close their dialogs. A folder list is handed to the
            // move dialog for browsing.
            renameData().observe(this@OperateFileDialog) {
                if (it != null) reNameDialog.dismiss()
            }

            folderListData().observe(this@OperateFileDialog) {
                if (it != null) fileMoveDialog.setFolderList(it.list)
            }

            moveData().observe(this@OperateFileDialog) {
                if (it != null) fileMoveDialog.dismiss()
            }

            // Only resets isShare when the view model reports a user info error.
            userInfoError.observe(this@OperateFileDialog) {
                it?.run {
                    if (it) {
                        if (isShare) {
                            isShare = false
                        }
                    }
                }
            }

            LiveDataBus.getInstance().with("bind_phone", Boolean::class.java).observe(
                this@OperateFileDialog,
                Observer {
                    //绑定手机号成功后继续执行待处理的分享
                    if (it) {
                        // The action runs once, then is dropped, so a later bind event does not
                        // repeat the share.
                        pendingShareAction?.invoke()
                        pendingShareAction = null
                    }
                }
            )

            observersBound = true
        }
    }

    /**
     * Removes observers by owner. If the weak view model has been collected, its observers stay on
     * this owner until the registry is destroyed, but the flag is still reset.
     */
    private fun unbindObservers() {
        if (!observersBound) {
            return
        }
        LiveDataBus.getInstance().with("bind_phone", Boolean::class.java)
            .removeObservers(this)

        viewModel?.let {
            it.get()?.run {
                shareSetInfoData().removeObservers(this@OperateFileDialog)
                downloadInfoData().removeObservers(this@OperateFileDialog)
                downloadCheckData().removeObservers(this@OperateFileDialog)
                fileShareData().removeObservers(this@OperateFileDialog)
                renameData().removeObservers(this@OperateFileDialog)
                folderListData().removeObservers(this@OperateFileDialog)
                moveData().removeObservers(this@OperateFileDialog)
                userInfoError.removeObservers(this@OperateFileDialog)
            }
        }
        observersBound = false
    }

    override fun onSelectCodeType(fileData: FileListBean.FileBean, code: String) {
        shareSetCodeDialog.setCodeData(fileData, code, object : ShareSetCodeDialog.Callback {
            override fun onCodeConfirm(fileData: FileListBean.FileBean, newCode: String) {
                // Rebuilds the existing create dialog with only the new code, passing null for the
                // other settings. If no create dialog exists yet, nothing opens.
                shareCreateDialog?.builder(fileData, null, null, newCode, null, null)?.show()
            }

            override fun onCodeCancel() {

            }
        }).show()
    }

    override fun onCancelShare(fileData: FileListBean.FileBean) {
        // Cancels sharing for this single file id. A null id throws.
        viewModel?.get()?.cancelShare(mutableListOf(UnShareBean(fileData.id!!, "0")))
        operateShareDialog.dismiss()
    }

    override fun onShareCreate(
        fileData: FileListBean.FileBean,
        expiryKey: String,
        code: String,
        auto_set: Boolean,
        open_pucode: String,
        rebate_model: String
    ) {
        val id = fileData.id
        if (!id.isNullOrBlank()) {
            // Blank or null ids send nothing. The reply comes back through the fileShareData
            // observer.
            viewModel?.get()?.createShare(fileData.id!!, expiryKey, code, auto_set, open_pucode, rebate_model)
        }
    }

    //文件重命名
    private fun onFileRename(bean: FileListBean.FileBean) {
        // The entered name goes to renameFile, and the renameData observer closes this dialog on
        // success.
        reNameDialog.builder(
            RenameDialog.TYPE_FILE,
            bean.name,
            bean.ext_icon,
            bean.extension,
            object : IEditValueCallback {
                override fun onValueListener(value: String) {
                    viewModel?.get()?.renameFile(bean.id, value)
                }
            }
        ).show()
    }

    //移动文件
    private fun onFileMove(bean: FileListBean.FileBean) {
        // Browsing calls loadFolderList, whose folderListData reply fills the dialog. Confirming
        // calls moveFile, whose moveData reply closes it.
        fileMoveDialog.builder(
            bean.ext_icon,
            bean.extension,
            bean.name + bean.extension,
            bean.id,
            "", object : MoveDialog.IFileMoveCallback {
                override fun onFileMove(
                    sourceFolderId: String?,
                    fileOrFolderId: String?,
                    targetFolderId: String
                ) {
                    viewModel?.get()?.moveFile(sourceFolderId, fileOrFolderId, targetFolderId)
                }

                override fun onGetFolderList(folderId: String) {
                    viewModel?.get()?.loadFolderList(folderId)
                }
            }
        ).show()
    }

    //文件分享
    internal fun onFileShare(bean: FileListBean.FileBean) {
        //判断用户是否绑定手机号，未绑定无法使用分享连接功能
        var isBindPhone = (UserManager.getInstance().userInfo.value as UserInfoBean?)?.phone.isNullOrEmpty()
        // The flag is true when user info is null or its phone is null or empty. In that case
        // sharing waits for phone binding.
        if (isBindPhone) {
            showBindDialogWithCallback()
            return
        }
        //获取分享设置信息
        bean.id?.run {
            // A blank id asks for nothing, so the sheet stays open.
            if (this.isBlank()) return@run
            viewModel?.get()?.fetchShareSetInfo(bean.id!!)
        }
    }

    /**
     * "Go bind" stores a retry of onFileShare on the current mFileData before opening the bind
     * screen. The retry runs on the bind_phone event, and onFileShare checks the phone again then.
     * Cancel drops the retry.
     */
    private fun showBindDialogWithCallback() {
        AlertDialog(context).setGone().setTitle("绑定手机号").setMsg("请绑定手机号后再继续操作")
            .setLeftButton(
                "去绑定",
                R.color.theme_orange,
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        pendingShareAction = {
                            if (this@OperateFileDialog::mFileData.isInitialized) {
                                onFileShare(mFileData)
                            }
                        }
                        context.startActivity(
                            Intent(
                                context,
                                BindPhoneActivity::class.java
                            )
                        )
                    }
                }).setRightButton(
                "取消") { pendingShareAction = null }.show()
    }

}
