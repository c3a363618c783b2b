/*
 * Browses on-device storage as a folder tree, starting either from a virtual root of four shortcut
 * folders or from a path given in the launch intent, and lets the user check files to share,
 * delete, rename, move, open or queue for cloud upload. Moving to a folder goes through
 * updateUIByPath, which records mCurrentPath, starts an IO-thread scan that lists, sorts and posts
 * the entries, and rebuilds the breadcrumb row; loadVirtualRoot instead fills the list with the
 * shortcut entries. mCurrentPath, the breadcrumb data and the adapter's multi-select flag together
 * drive the back-press chain, the click handlers and which buttons are enabled. File changes that
 * succeed end with a rescan of the current folder.
 */
package com.ixvador.library_fileselect.activity

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.UnitUtil
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseActivity
import com.ixvador.base.interfaces.IEditValueCallback
import com.ixvador.databinding.FileManagerActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_fileselect.FileSelectorConfig
import com.ixvador.library_fileselect.adatper.FileManagerAdapter
import com.ixvador.library_fileselect.utils.FileShareUtil
import com.ixvador.module_fmp.activity.local.ZipRarFileActivity
import com.ixvador.module_fmp.activity.preview.ImagePlayerActivity
import com.ixvador.module_fmp.activity.preview.MusicPlayerActivity
import com.ixvador.module_fmp.activity.preview.OfficeLocalPlayerActivity
import com.ixvador.module_fmp.activity.preview.VideoPlayerActivity
import com.ixvador.module_fmp.adapter.DirectoryAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.dialog.CreateFolderDialog
import com.ixvador.module_fmp.dialog.FileLocalMoveDialog
import com.ixvador.module_fmp.dialog.RenameDialog
import com.ixvador.module_fmp.dialog.SortCollectDialog
import com.ixvador.module_fmp.viewmodel.FolderViewModel
import com.ixvador.module_transfer.activity.DownloadNonSupportActivity
import com.ixvador.module_transfer.activity.ZipInfoActivity
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.toFloatNum
import com.ixvador.utils.video.upload.FileUtils
import app.constant.AppConstant
import app.upload.FileTaskHelper
import app.ext.gone
import app.ext.visible
import app.click.AntiShake
import java.io.File
import java.io.FileFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 文件管理器，本地文件list列表，可以多选、上传、删除移动分享重命名、
 * - Logic: Folder Tree Navigation (Virtual Root -> Storage Root -> SubDirs).
 */
class FileManagementActivity :
    BaseActivity<FileManagerActivityBinding, FolderViewModel>(), SortCollectDialog.ISortCallback,
    IEditValueCallback, FileLocalMoveDialog.IFileMoveCallback {

    // 虚拟根路径：标识当前不进入具体文件夹，展示根目录入口列表
    private val VIRTUAL_ROOT_PATH = "virtual_root"
    // 内置存储根路径，用于面包屑和路径前缀判断
    private val mRootPath: String = Environment.getExternalStorageDirectory().absolutePath
    /**
     * Breadcrumb row: its data runs from the storage root to the current folder, and
     * goBackToParentDir reads the second-to-last entry as the parent.
     */
    private lateinit var mDirectoryAdapter: DirectoryAdapter

    // 当前文件管理界面的路径，初始指向虚拟根
    private var mCurrentPath: String = VIRTUAL_ROOT_PATH

    /**
     * Main list; its isMultiMode flag switches item taps between navigation and check toggling,
     * and the back press, breadcrumb taps and the all-files button consult it.
     */
    private lateinit var mFileAdapter: FileManagerAdapter
    // 排序，重命名，移动，新建文件夹等Dialog
    private val sortDialog by lazy(LazyThreadSafetyMode.NONE) { SortCollectDialog(mContext, this).builder() }
    private val reNameDialog by lazy(LazyThreadSafetyMode.NONE) { RenameDialog(mContext) }
    private val fileMoveDialog by lazy(LazyThreadSafetyMode.NONE) { FileLocalMoveDialog(mContext) }
    private val createFolderDialog by lazy(LazyThreadSafetyMode.NONE) { CreateFolderDialog(mContext,this) }
    /**
     * Sort key shared by scans and executeSort: 0 orders by last-modified time, any other value by
     * size.
     */
    internal var mCurrentSortType: Int = 0
    /**
     * When true, sortFileData reverses the comparison so the newest or largest entries come first;
     * executeSort overwrites it with the flag from the sort dialog.
     */
    internal var mCurrentIsDesc: Boolean = true

    /**
     * Current folder scan; scanFiles cancels it before starting another, and a cancelled job does
     * not reach its main-thread block, so an older listing cannot replace a newer folder's
     * entries.
     */
    private var scanJob: Job? = null
    internal lateinit var mFileSelectorConfig: FileSelectorConfig
    /**
     * Passed to listFiles; while null, every entry of the folder is listed.
     */
    private var mFilter: FileFilter? = null

    /**
     * Values of EXTRA_START_PATH when EXTRA_PATH_TYPE is "1"; getRealPathFromQuickType resolves
     * each to a folder.
     */
    object QuickPathType {
        const val LOCAL_FILE = "quick_local" // 映射到内置存储根目录
        const val DOWNLOAD = "quick_download" // 映射到 Download 子目录
        const val GALLERY = "quick_gallery" // 映射到 DCIM/Camera 等
        const val MUSIC = "quick_music" //打开本地音乐目录 Music
    }

    companion object {
        const val EXTRA_PATH_TYPE = "extra_path_type"
        const val EXTRA_START_PATH = "extra_start_path"
        /**
         * Type "1" makes init treat path as a QuickPathType key; any other type treats it as a
         * folder or file path.
         */
        @JvmStatic
        fun start(context: Context, path: String?, type: String = "0") {
            val intent = Intent(context, FileManagementActivity::class.java)
            intent.putExtra(EXTRA_START_PATH, path)
            intent.putExtra(EXTRA_PATH_TYPE, type)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(
            context: Context,
            file: File?,
            type: String = "0"
        ) {
            // A file opens its parent folder and a folder its own path; a null file passes a null
            // path, which init turns into the storage root.
            val path = if (file?.isFile == true) file.parent else file?.absolutePath
            start(context, path, type)
        }
    }

    /**
     * Depth-first walk that appends only regular files: a directory contributes its contents,
     * while a missing path, a directory whose listing returns null, or an empty folder adds
     * nothing.
     */
    private fun getAllFiles(
        dir: File,
        fileList: MutableList<File>,
    ) {
        if (!dir.exists()) return

        if (dir.isDirectory) {
            val files = dir.listFiles()
            if (files != null) {
                for (file in files) {
                    getAllFiles(file, fileList)
                }
            }
        } else {
            fileList.add(dir)
        }
    }

    /**
     * Expands the checked adapter entries into files: a checked folder is replaced by all files
     * beneath it, and a checked file is kept as is.
     */
    private fun getSelectedFilesWithRecursion(): List<File> {
        val allFiles = mutableListOf<File>()

        val selectedItems =
            mFileAdapter.data.filter { it.isChecked }

        for (item in selectedItems) {
            val file = File(item.local_absolutePath)
            if (file.isDirectory) {
                getAllFiles(file, allFiles)
            } else {
                allFiles.add(file)
            }
        }

        return allFiles
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 1. 如果当前处于多选模式：取消选择并恢复 UI 状态
            if (mFileAdapter.isMultiMode) {
                cancelChoose()
                return
            }

            // 2. 如果当前路径不是根目录（mCurrentPath != mRootPath 且非虚拟根目录）：返回上一级目录
            if (mCurrentPath != mRootPath && mCurrentPath != VIRTUAL_ROOT_PATH) {
                goBackToParentDir()
                return
            }
            // 如果当前是第一级目录（Data获取动态），点击返回，应该先回到 虚拟根目录
            if (mCurrentPath == mRootPath) {
                loadVirtualRoot()
                return
            }

            // 3. 如果当前已经在虚拟根目录（mCurrentPath == VIRTUAL_ROOT_PATH）：退出页面
            // 禁用当前回调并重分发事件，触发系统默认的返回处理逻辑
            isEnabled = false
            // The callback stays disabled afterwards, so the redispatched press reaches the next
            // handler, which by default finishes the activity.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun setViewBinding(): FileManagerActivityBinding =
        FileManagerActivityBinding.inflate(layoutInflater)

    override fun createObserver() {
        // A post of true on this bus key rescans the current folder; posts of false are ignored.
        LiveDataBus.instance.with("file_manager_update_list", Boolean::class.java, false).observe(this) { aBoolean ->
            if (aBoolean) {
                updateUIByPath(mCurrentPath)
            }
        }
    }

    override fun lazyLoadData() {
    }

    override fun onDestroy() {
        // Cancels the pending scan and clears queued handler work before the base teardown runs.
        scanJob?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun init() {
        mFileSelectorConfig = FileSelectorConfig.getInstance()
        binding.tvTitle.text = "手机存储"
        // 1. 初始化基础 UI
        binding.ivRight.visible()
        binding.ivRight.setDrawableResource(R.drawable.ic_menu_file_add)
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        // 2. 解析起始参数 (Start Param)
        val pathType = intent.getStringExtra(EXTRA_PATH_TYPE) ?: "0" // 默认为兼容模式
        val extraPath = intent.getStringExtra(EXTRA_START_PATH)
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // 3. 初始化 RecyclerView 和 适配器
        initRecyclerViews()

        /* 5. 核心路由逻辑：决定初始路径 */
        val startPath = when (pathType) {
            "1" -> {
                // 快速入口模式 (Shortcut Mode)
                getRealPathFromQuickType(extraPath)
            }
            else -> {
                // 普通文件夹模式 (Legacy Mode)
                // extraPath 可能是文件也可能是文件夹，需要 normalize
                normalizePath(extraPath)
            }
        }

        // 更新当前路径变量
        mCurrentPath = if (startPath.isNotEmpty() && File(startPath).exists()) startPath else VIRTUAL_ROOT_PATH

        // 6. 执行加载，路径不存在时展示虚拟根目录
        if (mCurrentPath != VIRTUAL_ROOT_PATH) {
            // Only an existing start folder is scanned; for example, type "1" with the download
            // shortcut while that folder is missing falls through to the virtual root.
            updateUIByPath(mCurrentPath)
        } else {
            loadVirtualRoot()
        }
        // Requests the upload extension rules when none are cached; until they arrive, the type
        // check in onClick lets every file pass.
        if (UserManager.getInstance().getUploadLimitExts().value?.regex == null){
            UserManager.getInstance().requestUploadLimitExts()
        }
    }

    override fun addOnclickListener() {
        binding.tvAllFile.setOnClickListener {
            // Ignored in multi-select so the list is not replaced while files are checked.
            if (mFileAdapter.isMultiMode) {
                return@setOnClickListener
            }
            loadVirtualRoot()
        }
        binding.ivRight.setOnClickListener {
            createFolderDialog.builder().show()
        }
        binding.ivFinish.setOnClickListener {
            cancelChoose()
        }
        binding.ivSort.setOnClickListener {
            sortDialog.setType("1")
            sortDialog.show()
        }
        binding.tvAllSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener // 忽略程序触发
            // 注意这里 item.is_file 是 "String"，判断要写字符串
            mFileAdapter.data.forEach {
                // Only files are toggled; folders stay unchecked, as in the item and long-click
                // handlers.
                if(it.is_file == "1"){
                    it.isChecked = isChecked
                }
            }
            mFileAdapter.notifyDataSetChanged()
            // updateSelectUI writes tvAllSelect.isChecked back; that programmatic change re-enters
            // this listener and is dropped by the isPressed check.
            updateSelectUI()
        }

        // All six bottom-bar actions route to onClick, which dispatches on the view id.
        binding.llSend.setOnClickListener(this)
        binding.llDelete.setOnClickListener(this)
        binding.llRename.setOnClickListener(this)
        binding.llMove.setOnClickListener(this)
        binding.llOpen.setOnClickListener(this)
        binding.llUpload.setOnClickListener(this)
    }

    private fun scanFiles(path: String?) {
        // Null or empty paths are ignored, leaving the list and the loading state untouched.
        if (path.isNullOrEmpty()) return
        scanJob?.cancel()
        mViewModel.showLoading.value = true
        scanJob = lifecycleScope.launch(Dispatchers.IO) {
            // A folder that cannot be read yields null and is shown as empty rather than failing.
            val rawFiles = File(path).listFiles(mFilter) ?: emptyArray()

            val directories = ArrayList<FileListBean.FileBean>()
            val files = ArrayList<FileListBean.FileBean>()
            for (file in rawFiles) {
                val bean = FileListBean.FileBean().apply {
                    name = file.name
                    local_absolutePath = file.absolutePath
                    local_creationTime = file.lastModified()
                    local_creationTimeStr = FileUtils.formatDate(file.lastModified())
                    local_fileSize = file.length()
                    local_fileSizeStr = UnitUtil.formatFileSize(file.length())
                    // Child count for folders; null for files, because list() returns null for a
                    // non-directory.
                    local_itemCount = file.list()?.size
                    ext = file.extension
                    is_file = if (file.isDirectory) "0" else "1"
                }
                if (file.isDirectory) directories.add(bean) else files.add(bean)
            }
            // Each group is sorted separately with the current settings, then folders are placed
            // before files.
            sortFileData(directories, mCurrentSortType, mCurrentIsDesc)
            sortFileData(files, mCurrentSortType, mCurrentIsDesc)

            // Results are applied on the main thread; the immediate dispatcher runs the block
            // directly when already there.
            withContext(Dispatchers.Main.immediate) {
                mViewModel.showLoading.value = false
                val finalList = ArrayList<FileListBean.FileBean>()
                finalList.apply {
                    addAll(directories)
                    addAll(files)
                }

                mFileAdapter.setNewData(finalList)

                // The list jumps back to the top whenever the folder holds at least one entry.
                if (finalList.isNotEmpty()) binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun onClick(v: View) {
        // Repeated taps on the same view id within AntiShake's window are dropped.
        if (AntiShake.isFastClick(v.id)) return
        // 准备选中的文件列表
        val selectedItems =
            mFileAdapter.data.filter { it.isChecked }
        // Paths of checked entries; entries without a path are dropped here but still counted in
        // selectedItems.
        val selectedList =
            selectedItems.mapNotNull { it.local_absolutePath }.toMutableList()
        when (v.id) {
            R.id.ll_delete -> {
                if (selectedList.isEmpty()) {
                    TToast.show("请选择要删除的文件")
                    return
                }
                val tips =  SpanUtils()
                    .append("该删除操作会直接删除")
                    .append("手机系统本地文件").setForegroundColor(ContextCompat.getColor(mContext, R.color.theme_red))
                    .append("，且").append("无法恢复").setForegroundColor(ContextCompat.getColor(mContext, R.color.theme_red))
                    .append("，请谨慎操作！").create()
                getAlertDialog().setGone().setTitle("删除提示")
                    .setCharSequence(tips, null) { }
                    .setLeftButton("彻底删除", R.color.theme_orange) {
                        // Only a true result triggers a rescan; after false, the list keeps its
                        // current entries until the next scan.
                        if (FileShareUtil.deleteFiles(selectedList)) {
                            TToast.show("删除成功")
                            scanFiles(mCurrentPath)
                        } else {
                            TToast.show("部分文件删除失败")
                        }
                    }
                    .setRightButton("取消", null).show()
            }
            R.id.ll_move -> {
                if (selectedItems.isEmpty()) {
                    TToast.show("请选择要移动的文件")
                    return
                }
                // One item passes its own extension and name to the dialog; several pass an empty
                // extension and a count label, e.g. 3 items give "已选择3个文件".
                val ext =
                    if (selectedItems.size == 1) selectedItems[0].ext else ""
                val name =
                    if (selectedItems.size == 1) selectedItems[0].name else "已选择${selectedItems.size}个文件"
                fileMoveDialog.builder(ext, name, this).show()
            }
            R.id.ll_open -> {
                if (selectedList.isEmpty()) {
                    TToast.show("请选择文件")
                    return
                }
                // Only the first selected path is opened; updateSelectUI enables this button only
                // for exactly one checked file.
                FileShareUtil.openFile(mContext, selectedList[0])
            }
            R.id.ll_rename -> {
                if (selectedList.size != 1) {
                    TToast.show("重命名仅支持单选")
                    return
                }
                val path = selectedList[0]
                val data = selectedItems[0]
                // Example: "report.v2.pdf" gives name "report.v2" and suffix ".pdf", so entering
                // "summary" renames it to "summary.pdf" in the same folder; a name without a dot
                // keeps the whole name and an empty suffix.
                val name = data.name?.substringBeforeLast(".")
                val suffix = if (data.name?.contains(".") == true) {
                    data.name?.substring(data.name?.lastIndexOf(".") ?: 0) ?: ""
                } else ""
                reNameDialog.builder(
                    "type_file",
                    name,
                    data.local_absolutePath,
                    data.ext
                ) { newName ->
                    if (newName == name) return@builder
                    // 保留原后缀，在同一目录下重命名
                    val source = File(path)
                    // A failed rename leaves the list as it is and shows no message; success
                    // rescans the folder.
                    if (source.renameTo(File(source.parentFile, "$newName$suffix"))) {
                        scanFiles(mCurrentPath)
                    }
                }.show()
            }
            R.id.ll_send -> {
                if (selectedList.isEmpty()) {
                    TToast.show("请选择文件")
                    return
                }
                FileShareUtil.shareFiles(this, ArrayList(selectedList))
            }
            R.id.ll_upload -> {
                // Runs before the selection checks; a true result, meaning space info is missing
                // or the space is full, ends the tap.
                if (checkCloudSpace()) return
                if (selectedList.isEmpty()) {
                    TToast.show("请选择文件")
                    return
                }
                // At most 20 paths go into one upload task.
                if (selectedList.size > 20) {
                    TToast.show("最多选择20个文件")
                    return
                }
                // 检查文件类型限制：每个文件需匹配全部规则，规则无效时视为通过
                val typeLimit =  UserManager.getInstance().getUploadLimitExts().value?.regex
                // Each path must match every pattern, case-insensitively and anywhere in the path;
                // a pattern that fails to compile counts as a match, and a missing or empty rule
                // list lets every file pass.
                val isValidType = if (typeLimit != null && typeLimit.isNotEmpty()) {
                    selectedList.all { filePath ->
                        typeLimit.all { regexPattern ->
                            try {
                                regexPattern.toRegex(RegexOption.IGNORE_CASE).containsMatchIn(filePath)
                            } catch (e: Exception) {
                                true
                            }
                        }
                    }
                } else {
                    true
                }

                if (!isValidType) {
                    TToast.show("不支持该类型文件上传，请尝试其他格式")
                    return
                }
                // 检查文件大小限制
                var maxLimit = UserManager.getInstance().getUserInfo().value?.upload_max_limit.toString()
                if (maxLimit == "null") maxLimit = "4294967296"
                if (selectedItems.isNotEmpty() && selectedItems.any { (it.local_fileSize ?: 0L) > maxLimit.toLong() }) {
                    TToast.show("文件过大，无法上传")
                    return
                }
                if (CollectionUtils.isNotEmpty(selectedList)) {
                    // The task goes to the stored upload folder id, or to "0" when none is stored.
                    var pid = UserManager.getInstance().getUploadFolderId()
                    if (pid.isNullOrEmpty()) pid = "0"
                    FileTaskHelper.addUploadTask(ArrayList(selectedList), pid, "upload_file_fmp")
                    AlertUtil.showToTransferUpToast(mContext, binding.root)
                }
            }
        }
    }

    /**
     * Returns true when the upload should stop. With no cached space info it requests it and
     * stops, so that tap only fetches; otherwise there is space when cloud_size is "999999" or
     * numerically greater than self_size (10 against 10 counts as full), and a full account gets
     * the upgrade dialog.
     */
    private fun checkCloudSpace(): Boolean {
        if (UserManager.getInstance().getCloudSpace().value == null) {
            UserManager.getInstance().requestCloudSpace()
            return true
        }
        val selfSize = UserManager.getInstance().getCloudSpace().value!!.self_size
        val cloudSize = UserManager.getInstance().getCloudSpace().value!!.cloud_size
        // 999999 表示空间不限
        val hasSpace =
            "999999" == cloudSize || (cloudSize.toFloatNum() > selfSize.toFloatNum())
        if (!hasSpace) {
            AlertUtil.showEnhancedUpdateDialogForFull(
                mContext,
                "",
                UserManager.getInstance().getCloudSpace().value!!.popup_content,
                UserManager.getInstance().getCloudSpace().value!!.vip_update,
                "C19"
            )
            return true
        }
        return false
    }

    private fun initRecyclerViews() {
        mDirectoryAdapter = DirectoryAdapter()
        binding.recyclerviewDirectory.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerviewDirectory.adapter = mDirectoryAdapter
        // Breadcrumb taps are ignored in multi-select and when the tapped crumb is already the
        // current folder.
        mDirectoryAdapter.setOnItemClickListener { adapter, view, position ->
            if (mFileAdapter.isMultiMode) return@setOnItemClickListener
            val item = mDirectoryAdapter.getItem(position) ?: return@setOnItemClickListener
            val targetPath = item.local_absolutePath ?: ""
            if (targetPath == mCurrentPath) return@setOnItemClickListener
            updateUIByPath(targetPath)
        }
        mFileAdapter = FileManagerAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mFileAdapter
        mFileAdapter.setOnItemClickListener { adapter, view, pos ->
            val item = mFileAdapter.getItem(pos) ?: return@setOnItemClickListener
            // In multi-select a tap toggles only files and folder taps do nothing; outside it,
            // folders navigate and files open a preview.
            if (mFileAdapter.isMultiMode) {
                if (item.is_file == "0") return@setOnItemClickListener
                item.isChecked = !item.isChecked
                mFileAdapter.notifyItemChanged(pos)
                updateSelectUI()
            } else {
                if (item.is_file == "0") updateUIByPath(item.local_absolutePath ?: "")
                else handleFilePreview(item)
            }
        }
        // Long press enters multi-select with the pressed file already checked; a pressed folder
        // enters it with nothing checked, and virtual-root shortcuts are kept out. Returning true
        // consumes the event.
        mFileAdapter.setOnItemLongClickListener { adapter, _, pos ->
            if (mFileAdapter.isMultiMode) return@setOnItemLongClickListener true
            val item = mFileAdapter.getItem(pos)
            if (item != null) {
                // 虚拟根目录入口不进入多选
                if (item.local_type == "1") {
                    return@setOnItemLongClickListener true
                }
                if (item.is_file == "1") {
                    item.isChecked = true
                }
            }
            intoChoose()
            return@setOnItemLongClickListener true
        }
    }

    /**
     * Unknown or null keys fall back to the storage root. The download key maps to a fixed
     * subfolder of Download, and the gallery key prefers DCIM/Camera when it exists, else DCIM.
     * Existence of the result is checked by init, not here.
     */
    private fun getRealPathFromQuickType(type: String?): String {
        return when (type) {
            QuickPathType.LOCAL_FILE -> mRootPath
            QuickPathType.DOWNLOAD -> "${Environment.getExternalStorageDirectory().path}${File.separator}Download${File.separator}FeimaoNetdisk"
            QuickPathType.GALLERY -> {
                val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
                val camera = "$dcim/Camera"
                if (File(camera).exists()) camera else dcim
            }
            QuickPathType.MUSIC -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath
            else -> mRootPath
        }
    }

    /**
     * Null, empty or missing paths become the storage root, a file becomes its parent folder, and
     * an existing folder is returned as given; e.g. an existing ".../Download/a.txt" yields
     * ".../Download".
     */
    private fun normalizePath(path: String?): String {
        if (path.isNullOrEmpty()) return Environment.getExternalStorageDirectory().absolutePath
        val file = File(path)
        if (!file.exists()) return Environment.getExternalStorageDirectory().absolutePath
        return if (file.isFile) file.parent ?: path else path
    }

    private fun loadVirtualRoot() {
        // Create-folder and sort are dimmed and disabled because the shortcut list is not a real
        // folder; updateUIByPath enables them again.
        binding.ivRight.alpha = 0.3f
        binding.ivRight.isEnabled = false
        binding.ivSort.alpha = 0.3f
        binding.ivSort.isEnabled = false
        mCurrentPath = VIRTUAL_ROOT_PATH
        val entries = ArrayList<FileListBean.FileBean>()
        // local_type "1" marks shortcut entries, which the long-click handler keeps out of
        // multi-select; with is_file "0", a tap on one navigates like any folder.
        entries.add(FileListBean.FileBean().apply { name = "Feemoo下载目录"; local_absolutePath = getRealPathFromQuickType(
            QuickPathType.DOWNLOAD); is_file = "0"; local_type = "1"; local_filePathLinkHint = "这里可以查看到你下载到Feemoo的文件" })
        entries.add(FileListBean.FileBean().apply { name = "本地相册"; local_absolutePath = getRealPathFromQuickType(
            QuickPathType.GALLERY); is_file = "0"; local_type = "1" })
        entries.add(FileListBean.FileBean().apply { name = "本地音乐"; local_absolutePath = getRealPathFromQuickType(
            QuickPathType.MUSIC); is_file = "0"; local_type = "1" })
        entries.add(FileListBean.FileBean().apply { name = "我的文件"; local_absolutePath = getRealPathFromQuickType(
            QuickPathType.LOCAL_FILE); is_file = "0"; local_type = "1" })
        mFileAdapter.setNewData(entries)
        // Breadcrumbs are cleared because the shortcuts belong to no folder.
        mDirectoryAdapter.setNewData(ArrayList())
    }

    /**
     * Sorts in place with a stable sort, and null times or sizes count as 0. Folder-before-file is
     * decided before the direction is applied, so descending order never moves files ahead of
     * folders. Example: sizes 10 and 20 with isDesc true compare as the negation of a negative
     * result, so 20 comes first.
     */
    internal fun sortFileData(data: MutableList<FileListBean.FileBean>, sortType: Int, isDesc: Boolean) {
        if (data.isEmpty()) return
        // 文件夹始终排在文件前面
        val comparator = Comparator<FileListBean.FileBean> { o1, o2 ->
            val d1 = o1.is_file == "0"
            val d2 = o2.is_file == "0"
            if (d1 != d2) return@Comparator if (d1) -1 else 1
            val res = if (sortType == 0) (o1.local_creationTime ?: 0L).compareTo(o2.local_creationTime ?: 0L) else (o1.local_fileSize ?: 0L).compareTo(o2.local_fileSize ?: 0L)
            if (isDesc) -res else res
        }
        data.sortWith(comparator)
    }

    /** Shows a scanned folder's entries (see scanFilesJob). */
    internal fun updateScannedFiles(list: List<FileListBean.FileBean>) {
        mViewModel.showLoading.value = false
        mFileAdapter.setNewData(list.toMutableList())
        if (list.isNotEmpty()) binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Counts only checked files. Send, delete, move and upload need at least one; rename and open
     * need exactly one. The select-all box shows checked only when every file is checked and at
     * least one is, so a folder with no files leaves it unchecked.
     */
    private fun updateSelectUI() {
        val selectedItems =
            mFileAdapter.data.filter { it.is_file == "1" && it.isChecked }
        val selectedCount = selectedItems.size
        binding.tvCount.text = "已选择${selectedCount}项"
        setButtonStyle(binding.llSend, binding.ivSend, binding.tvSend, selectedCount > 0, R.drawable.ic_file_send)
        setButtonStyle(binding.llDelete, binding.ivDelete, binding.tvDelete, selectedCount > 0, R.drawable.ic_file_delete)
        setButtonStyle(binding.llRename, binding.ivRename, binding.tvRename, selectedCount == 1, R.drawable.fmp_file_rename_icon)
        setButtonStyle(binding.llMove, binding.ivMove, binding.tvMove, selectedCount > 0, R.drawable.ic_file_move)
        setButtonStyle(binding.llOpen, binding.ivOpen, binding.tvOpen, selectedCount == 1, R.drawable.icon_transfer_send_file)
        setButtonStyle(binding.llUpload, binding.ivUpload, binding.tvUpload, selectedCount > 0, R.drawable.ic_file_upload_cloud)
        val allFiles =
            mFileAdapter.data.filter { it.is_file == "1" }
        val isAllSelected = allFiles.isEmpty() || allFiles.all { it.isChecked }
        binding.tvAllSelect.isChecked = isAllSelected && selectedCount > 0
    }
    /**
     * Disabled buttons are drawn at 30% opacity; the icon is set again on each call.
     */
    private fun setButtonStyle(btn: View, icon: ImageView, text: TextView, enabled: Boolean, resId: Int) {
        icon.setImageResource(resId); btn.isEnabled = enabled
        if (enabled) { icon.alpha = 1.0f; text.alpha = 1.0f } else { icon.alpha = 0.3f; text.alpha = 0.3f }
    }

    /**
     * A missing file only shows a toast. Viewers get the name without its last extension plus a
     * dotted extension, e.g. "song.mp3" gives "song" and ".mp3". Archive extensions are tested
     * first, then image, video and music; office and text files use the in-app viewer only when
     * AppConstant.isX5Success() is true, and everything else goes to DownloadNonSupportActivity.
     */
    private fun handleFilePreview(bean: FileListBean.FileBean) {
        val path = bean.local_absolutePath ?: ""
        if (!File(path).exists()) { TToast.show(getString(R.string.Please_check_if_the_file_exists)); return }
        val type = bean.ext ?: ""
        val rawName = bean.name ?: ""

        val media = FileListBean.FileBean().apply {
            name = rawName.substringBeforeLast('.'); extension = ".$type"; localUrl = bean.local_absolutePath
            size = FileUtils.getSizeString(bean.local_fileSize ?: 0L)
        }
        when {
            type == "zip" || type == "rar" || type == "7z" || type == "gz" -> ZipInfoActivity.start(mContext, media, "", "2", media.localUrl ?: "", media.name + media.extension, "", type)
            OperateUtil.isImage(".$type") -> ImagePlayerActivity.start(this, true, listOf(media), 0)
            OperateUtil.isVideo(".$type") -> VideoPlayerActivity.launch(this, true, listOf(media), 0)
            OperateUtil.isMusic(".$type") -> MusicPlayerActivity.start(this, true, mutableListOf(media), 0)
            (OperateUtil.isOffice(".$type") || OperateUtil.isTxt(".$type")) -> if (AppConstant.isX5Success()) OfficeLocalPlayerActivity.start(this, media) else DownloadNonSupportActivity.start(this, media)
            else -> DownloadNonSupportActivity.start(this, media)
        }
    }

    /**
     * Passes path, name, password and extension as extras; an exception while starting is printed
     * and not rethrown.
     */
    private fun startZipRarActivity(localPath: String, fileName: String, password: String, ext: String) {
        try {
            val intent = Intent(this, ZipRarFileActivity::class.java)
            intent.putExtra("zipRarFilePath", localPath)
            intent.putExtra("zipRarFileName", fileName)
            intent.putExtra("zipRarFilePass", password)
            intent.putExtra("ext", ext)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The parent comes from the breadcrumbs, not the file system: crumbs [root, root/DCIM,
     * root/DCIM/Camera] give len 3, so data[1], root/DCIM, is opened. One crumb goes to the
     * storage root, none to the virtual root.
     */
    private fun goBackToParentDir() {
        val len = mDirectoryAdapter.data.size
        if (len > 1) updateUIByPath(mDirectoryAdapter.data[len - 2].local_absolutePath ?: "")
        else if (len == 1) updateUIByPath(mRootPath)
        else loadVirtualRoot()
    }

    /**
     * Entry point for showing a folder: enables create and sort, records the path, then starts the
     * scan and rebuilds the breadcrumbs.
     */
    private fun updateUIByPath(path: String) {
        binding.ivRight.alpha = 1.0f; binding.ivRight.isEnabled = true
        binding.ivSort.alpha = 1.0f; binding.ivSort.isEnabled = true
        mCurrentPath = path
        scanFiles(path)
        updateBreadcrumbs(path)
    }

    /**
     * A real path's crumbs start with the storage root. Example: root "/storage/emulated/0" and
     * path ".../0/DCIM/Camera" give relative "/DCIM/Camera" and crumbs root, root/DCIM and
     * root/DCIM/Camera; a path outside the root gets only the root crumb.
     */
    private fun updateBreadcrumbs(path: String?) {
        if (path.isNullOrEmpty()) return
        val list = ArrayList<FileListBean.FileBean>()
        if (path == VIRTUAL_ROOT_PATH) { mDirectoryAdapter.setNewData(ArrayList()); return }
        list.add(FileListBean.FileBean().apply { name = "我的文件"; local_absolutePath = mRootPath })
        if (path.isNotEmpty() && path.startsWith(mRootPath)) {
            val relative = path.substring(mRootPath.length)
            if (relative.isNotEmpty()) {
                var cur = mRootPath
                relative.split("/").filter { it.isNotEmpty() }.forEach {
                    cur = "$cur/$it"
                    list.add(FileListBean.FileBean().apply { name = it; local_absolutePath = cur })
                }
            }
        }
        mDirectoryAdapter.setNewData(list)
        // The scroll is posted to the view's queue so it runs after the new data is handed over,
        // keeping the deepest crumb visible.
        binding.recyclerviewDirectory.post { binding.recyclerviewDirectory.scrollToPosition(mDirectoryAdapter.data.size - 1) }
    }

    /**
     * No-op outside multi-select. Clears every check, restores the title bar and sort button,
     * hides the bottom bar and removes the bottom padding that intoChoose added.
     */
    private fun cancelChoose() {
        if (!mFileAdapter.isMultiMode) return
        LogUtils.e("cancelChoose")
        mFileAdapter.isMultiMode = false
        mFileAdapter.data.forEach { it.isChecked = false }
        mFileAdapter.notifyDataSetChanged()
        binding.flTop.gone()
        binding.tvCount.text = "已选择0项"
        binding.includeTitle.visible()
        binding.llBottom.gone()
        binding.llFileLayout.alpha = 1.0f
        binding.ivSort.alpha = 1.0f
        binding.ivSort.isEnabled = true
        updateSelectUI()
        LogUtils.e("cancelChoose -- 退出多选状态")
        binding.recyclerView.post {
            binding.recyclerView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * No-op if already active. Existing checks are kept, so a file checked by the long-press
     * handler shows as selected; sort is disabled while selecting.
     */
    private fun intoChoose() {
        if (mFileAdapter.isMultiMode) return
        LogUtils.e("intoChoose")
        mFileAdapter.isMultiMode = true
        mFileAdapter.notifyDataSetChanged()
        binding.flTop.visible()
        binding.llBottom.visible()
        binding.includeTitle.gone()
        binding.llFileLayout.alpha = 0.3f
        binding.ivSort.alpha = 0.3f
        binding.ivSort.isEnabled = false
        updateSelectUI()
        LogUtils.e("intoChoose -- 进入多选状态")
        // 为底部操作栏留出空间
        binding.recyclerView.post {
            // 170dp of bottom padding keeps the last rows reachable above the bottom action bar.
            binding.recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(170f))
        }
    }

    /**
     * Sort dialog callback; enters multi-select unless it is already active.
     */
    override fun onMultiple() {
        if (mFileAdapter.isMultiMode) return
        intoChoose()
    }

    override fun onTimeSort(isAsc: String) {
        // A "1" from the dialog becomes true, which executeSort stores as the descending flag, so
        // sortFileData puts the newest first; onFileSizeSort does the same for size.
        executeSort(0, isAsc == "1")
    }

    override fun onFileSizeSort(isFileSize: String) {
        executeSort(1, isFileSize == "1")
    }

    override fun onNetworkStateChanged() {
    }

    override fun onProjectCountSort(isProjectCount: String) {
    }

    /**
     * Stores the settings for later scans, then re-sorts the list already shown in place instead
     * of rescanning; an empty list only updates the settings.
     */
    private fun executeSort(type: Int, isAsc: Boolean) {
        mCurrentSortType = type
        mCurrentIsDesc = isAsc
        val data = mFileAdapter.data
        if (data.isEmpty()) return
        lifecycleScope.launch(Dispatchers.Main) {
            sortFileData(data, type, isAsc)
            mFileAdapter.notifyDataSetChanged()
        }
    }

    override fun onGetFolderList(folderId: String) {
        // The move dialog asks for subfolders of folderId, empty meaning the storage root; hidden
        // and dot-prefixed folders are left out, and an unreadable folder yields an empty list.
        val pid = folderId.ifEmpty { mRootPath }
        lifecycleScope.launch(Dispatchers.IO) {
            val list = File(pid).listFiles()?.filter { it.isDirectory && !it.isHidden && !it.name.startsWith(".") }?.map { FileListBean.FileBean().apply { name = it.name; local_absolutePath = it.absolutePath } } ?: emptyList()
            withContext(Dispatchers.Main.immediate) { fileMoveDialog.setFolderList(list.toMutableList()) }
        }
    }

    /**
     * Each checked entry is copied into the target under its own name without overwriting, then
     * the source is deleted; an existing target name or a copy error throws inside runCatching and
     * counts as a failure. An entry counts as moved only when the delete returns true, and all UI
     * updates run back on the main thread.
     */
    override fun onFileMove(targetFolderId: String) {
        if (targetFolderId.isEmpty()) return
        val files = mFileAdapter.data.filter { it.isChecked }
        if (files.isEmpty()) return
        lifecycleScope.launch(Dispatchers.IO) {
            var allMoved = true
            files.forEach {
                val src = File(it.local_absolutePath)
                val dl = File(targetFolderId, src.name)
                val moved = runCatching {
                    src.copyRecursively(dl, false)
                    src.delete()
                }.getOrDefault(false)
                if (!moved) allMoved = false
            }
            withContext(Dispatchers.Main.immediate) {
                TToast.show(if (allMoved) "移动成功" else "部分文件移动失败"); cancelChoose(); updateUIByPath(mCurrentPath); fileMoveDialog.dismiss()
            }
        }
    }

    /**
     * Create-folder dialog callback. A blank name keeps the dialog open and shows a toast;
     * otherwise the folder is created in mCurrentPath, the list is rescanned on success, and the
     * dialog is dismissed either way.
     */
    override fun onValueListener(value: String) {
        val name = value.trim()
        if (name.isEmpty()) {
            TToast.show("名称不能为空")
            return
        }
        val isSuccess = FileShareUtil.createFolder(mCurrentPath, name)
        if (isSuccess) {
            TToast.show("创建成功")
            scanFiles(mCurrentPath)
        } else {
            TToast.show("创建失败，文件夹可能已存在")
        }
        createFolderDialog.dismiss()
    }
}
