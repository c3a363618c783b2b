/*
 * Shows the entries of a local archive as a folder-by-folder list and lets the user preview single
 * entries or extract some or all of them. init reads the archive path, name and password from the
 * intent, then loadZipDataAsync lists every entry on a ThreadManager thread. The list goes to
 * ZipHandler on the main looper, which fills the adapter's list. Navigation and selection filter
 * and flag the same ZipFileBean objects held in allZipFileBeans. Extraction and preview call
 * SevenZipHelper off the main thread, then come back through the handler or runOnUiThread to
 * update the UI.
 */
package com.ixvador.module_fmp.activity.local

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.constant.AppConstant
import app.ext.getFileExtension
import app.ext.getFileNameWithoutExtension
import app.ext.hide
import app.ext.isChildOf
import app.ext.setBgResource
import app.ext.show
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.ActivityZipRarFileBinding
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_fmp.activity.preview.ImagePlayerActivity
import com.ixvador.module_fmp.activity.preview.MusicPlayerActivity
import com.ixvador.module_fmp.activity.preview.OfficeLocalPlayerActivity
import com.ixvador.module_fmp.activity.preview.VideoPlayerActivity
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_transfer.activity.DownloadNonSupportActivity
import com.ixvador.module_transfer.activity.ZipInfoActivity
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.file.FileManager
import com.ixvador.utils.video.upload.FileUtils
import com.ixvador.utils.file.SevenZipHelper
import com.ixvador.utils.file.zip.ThreadManager
import com.ixvador.utils.file.zip.ZipFileBean
import java.io.File
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.util.Date
import net.sf.sevenzipjbinding.ExtractAskMode
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.sf.sevenzipjbinding.IArchiveExtractCallback
import net.sf.sevenzipjbinding.IArchiveOpenCallback
import net.sf.sevenzipjbinding.ICryptoGetTextPassword
import net.sf.sevenzipjbinding.IInArchive
import net.sf.sevenzipjbinding.ISequentialOutStream
import net.sf.sevenzipjbinding.PropID
import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream

class ZipRarFileActivity : BaseActivity<ActivityZipRarFileBinding, GeneralViewModel>() {

    /**
     * Read from the "zipRarFilePath", "zipRarFileName" and "zipRarFilePass" intent extras in init;
     * the path is force-unwrapped when the archive is opened, so a missing path goes to the
     * generic error message.
     */
    private var zipRarFilePath: String? = null
    private var zipRarFilePass: String? = null
    private var zipRarFileName: String? = null
    private lateinit var fileListAdapter: ZipFileListAdapter


    /**
     * Backslash-separated archive path of the folder being shown; the empty string means the
     * archive root, and onBackPressed uses that to decide between going up and closing.
     */
    private var currentPath = ""
    /**
     * Incremented in handleNormalClick when a folder is opened and decremented in goBack, so it
     * moves with folder depth.
     */
    private var splitIndex = 1

    /**
     * Every entry of the archive, in archive order. It is replaced in one assignment after a
     * successful listing, and selection counts and cascades read it.
     */
    private var allZipFileBeans: MutableList<ZipFileBean> = mutableListOf()
    /**
     * The adapter was built around this exact list instance, so it is only ever changed in place
     * (clear, addAll, sort). Its items are the same objects as in allZipFileBeans, so a selection
     * flag set through one list shows in the other.
     */
    private var showZipRarFileList: MutableList<ZipFileBean> = mutableListOf()

    companion object {
        private const val HANDLER_SHOW_LIST = 100
        private const val HANDLER_EXTRACT_FINISH = 200
    }

    /**
     * Created first in init, because loadZipDataAsync ends by posting to it; onDestroy drops its
     * pending messages.
     */
    private lateinit var safeHandler: ZipHandler

    /**
     * Posts to the main looper so background threads can hand results to the UI. It holds the
     * activity only weakly and ignores messages once the activity is finishing or destroyed, so a
     * late result cannot touch dead views.
     */
    private class ZipHandler(activity: ZipRarFileActivity) : Handler(Looper.getMainLooper()) {
        private val weakActivity = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = weakActivity.get() ?: return
            if (activity.isFinishing || activity.isDestroyed) return

            when (msg.what) {
                HANDLER_SHOW_LIST -> {
                    activity.binding.progressBar.visibility = View.GONE
                    // The list posted by refreshListByPath replaces the shown entries, and
                    // sortList then puts folders first and refreshes the adapter.
                    val list = msg.obj as? List<ZipFileBean> ?: return
                    activity.showZipRarFileList.clear()
                    activity.showZipRarFileList.addAll(list)
                    activity.sortList()
                }

                HANDLER_EXTRACT_FINISH -> {
                    activity.binding.progressBar.visibility = View.GONE
                    // Carries the absolute path of the folder that startExtraction wrote into.
                    val folderPath = msg.obj as? String ?: return
                    activity.showDownloadZipToast(folderPath)
                }
            }
        }
    }

    private fun showDownloadZipToast(folderPath: String) {
        AlertUtil.showToDownloadZipToast(mContext, binding.root, folderPath)
    }

    /**
     * Order matters here: the handler and the 7-Zip native library must be ready before
     * loadZipDataAsync starts opening the archive in the background.
     */
    override fun init() {
        safeHandler = ZipHandler(this)
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        SevenZip.initSevenZipFromPlatformJAR()
        zipRarFilePath = intent.getStringExtra("zipRarFilePath")
        zipRarFileName = intent.getStringExtra("zipRarFileName")
        zipRarFilePass = intent.getStringExtra("zipRarFilePass")

        initView()
        loadZipDataAsync()
    }

    /**
     * Binds the adapter to showZipRarFileList, which stays empty until the first HANDLER_SHOW_LIST
     * message arrives.
     */
    private fun initView() {
        binding.includeTitle.tvTitle.text = zipRarFileName
        binding.includeTitle.ivRight.show()
        binding.includeTitle.ivRight.setDrawableResource(R.drawable.icon_zip_more_jmy)

        binding.rvFileList.layoutManager = LinearLayoutManager(this)
        fileListAdapter = ZipFileListAdapter(showZipRarFileList)
        binding.rvFileList.adapter = fileListAdapter
    }

    /**
     * Opens the archive read-only and builds one ZipFileBean per entry. If any file entry is
     * encrypted, it also runs a test extraction to check the password. It then stores the entries
     * and posts the root level for display. Any exception is turned into a short toast message,
     * and the finally block always closes the streams and hides the progress bar.
     */
    private fun loadZipDataAsync() {
        binding.progressBar.visibility = View.VISIBLE

        ThreadManager.INSTANCE.start {
            var inArchive: IInArchive? = null
            var randomAccessFile: RandomAccessFile? = null
            try {
                randomAccessFile = RandomAccessFile(File(zipRarFilePath!!), "r")
                inArchive = SevenZip.openInArchive(
                    null,
                    RandomAccessFileInStream(randomAccessFile),
                    object : IArchiveOpenCallback, ICryptoGetTextPassword {
                        override fun setTotal(files: Long?, bytes: Long?) {
                        }

                        override fun setCompleted(files: Long?, bytes: Long?) {
                        }

                        // The password extra may hold the literal text "null", which is sent to
                        // the library as an empty string.
                        override fun cryptoGetTextPassword(): String? {
                            return zipRarFilePass.let { if (it == "null") "" else it }
                        }
                    }
                )

                val beans = mutableListOf<ZipFileBean>()
                val numberOfItems = inArchive.numberOfItems

                var firstFileIndexForThumb = -1

                for (i in 0 until numberOfItems) {
                    // Separators are changed to backslashes, so every path in this class uses
                    // "\\"; for example "docs/a.txt" becomes "docs\a.txt", named "a.txt". An entry
                    // with no path is named "unknown_" plus its index.
                    val path = (inArchive.getProperty(i, PropID.PATH) as? String ?: "unknown_$i").replace("/", "\\")
                    val size = inArchive.getProperty(i, PropID.SIZE) as? Long ?: 0L
                    val ext = inArchive.getProperty(i, PropID.PATH) as? String ?: ""
                    val encrypted = inArchive.getProperty(i, PropID.ENCRYPTED) as? Boolean ?: false
                    val isDir = inArchive.getProperty(i, PropID.IS_FOLDER) as? Boolean ?: false
                    if (isDir && size == 0L && ext.contains(".")) {
                    }
                    // Keeps the index of the first encrypted, non-folder entry; only that one
                    // entry is test-extracted below.
                    if (!isDir && encrypted && firstFileIndexForThumb == -1) {
                        firstFileIndexForThumb = i
                    }

                    val fileTimeObj = inArchive.getProperty(i, PropID.LAST_MODIFICATION_TIME)
                    // A missing or non-Date modification time becomes 0, which leaves the shown
                    // date blank.
                    val party = (fileTimeObj as? Date)?.time ?: 0L
                    val zipFileBean = ZipFileBean().apply {
                        filePath = path
                        fileName = path.substringAfterLast("\\")
                        this.isDir = isDir
                        isFile = !isDir
                        fileNameExt = FileManager.getFileSuffix(fileName)
                        index = i
                        fileSize = size
                        // Folders get an empty size text here; calculateFolderChildCount later
                        // overwrites it with their file count.
                        fileSizeShow = if (isDir) "" else FileUtils.formatFileSize(size)
                        fileDate = party
                        fileDateShow = if (party > 0) FileUtils.formatDate(party) else ""
                        isEncrypted = encrypted
                    }
                    beans.add(zipFileBean)
                }

                // Test-extracts one encrypted file to check the password before the list is shown.
                // The output stream discards the bytes but reports them all as written, so nothing
                // touches the disk.
                if (firstFileIndexForThumb != -1) {
                    var testResult: ExtractOperationResult? = null
                    inArchive.extract(intArrayOf(firstFileIndexForThumb), false, object : IArchiveExtractCallback, ICryptoGetTextPassword {
                        override fun setTotal(total: Long) {
                        }

                        override fun setCompleted(complete: Long) {
                        }

                        override fun getStream(index: Int, extractAskMode: ExtractAskMode?): ISequentialOutStream? {
                            return ISequentialOutStream { data ->
                                data?.size ?: 0
                            }
                        }

                        override fun prepareOperation(extractAskMode: ExtractAskMode?) {
                        }

                        override fun setOperationResult(extractOperationResult: ExtractOperationResult?) {
                            testResult = extractOperationResult
                        }

                        override fun cryptoGetTextPassword(): String? {
                            return zipRarFilePass.let { if (it == "null") "" else it }
                        }
                    })
                    // A non-OK result on the test file is treated as a wrong password; the
                    // exception is caught below and mapped to the password message by its
                    // "Password" substring.
                    if (testResult != null && testResult != ExtractOperationResult.OK) {
                        throw Exception("Wrong password")
                    }
                }
                inArchive?.close()
                randomAccessFile?.close()
                // Counts are filled in before the beans are published, so the first list already
                // shows folder counts.
                calculateFolderChildCount(beans)
                allZipFileBeans = beans
                // Starts at the archive root, where currentPath is still empty.
                refreshListByPath(beans, "")

            } catch (e: Exception) {
                val msg = e.message ?: ""
                // Maps the exception message by case-insensitive substring, and the first matching
                // branch wins. For example, the "Wrong password" thrown above matches the password
                // branch, and any message not listed gets the generic failure text.
                val friendlyError = when {
                    msg.contains("HRESULT: 0x1 (FALSE)", true) ||
                            msg.contains("hresult: 0x1 (false)", true) ||
                            msg.contains("PASSWORD_WRONG", true) ||
                            msg.contains("Password", true) ||
                            msg.contains("Wrong password", true) -> {
                        "密码错误"
                    }
                    msg.contains("any of the registered codecs", true) -> {
                        if (zipRarFilePath?.endsWith(".rar", true) == true) {
                            "压缩包已损坏"
                        } else {
                            "压缩包已损坏"
                        }
                    }
                    msg.contains("unsupported archive", true) -> {
                        "暂不支持该格式或版本"
                    }
                    msg.contains("not an archive", true) ||
                            msg.contains("Can not open", true) -> {
                        "压缩包已损坏"
                    }
                    msg.contains("Permission denied", true) -> {
                        "没有文件读取权限"
                    }
                    else -> "解析失败"
                }

                runOnUiThread {
                    TToast.show(friendlyError)
                }
            } finally {
                try {
                    inArchive?.close()
                } catch (e: Exception) {
                }
                try {
                    randomAccessFile?.close()
                } catch (e: Exception) {
                }

                // Runs on success and failure alike, so the spinner never stays visible after a
                // listing attempt.
                runOnUiThread {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Stores in each folder's fileSizeShow the number of file entries at any depth below it;
     * folder entries are not counted. For example, for folder "a" with files "a\x.txt" and
     * "a\b\y.txt", the prefix is "a/", the count is 2, and the text becomes "2".
     */
    private fun calculateFolderChildCount(list: List<ZipFileBean>) {
        val dirs = list.filter { it.isDir }

        for (dir in dirs) {
            val dirPath = dir.filePath ?: ""
            if (dirPath.isEmpty()) continue

            // Both sides are normalised to "/" and the prefix ends in a separator, so folder "a"
            // does not match a sibling such as "ab\z.txt".
            val prefix = dirPath.replace("\\", "/").let { p ->
                if (!p.endsWith("/")) "$p/" else p
            }

            val childCount = list.count { item ->
                if (item.isDir) return@count false

                val itemPath = item.filePath ?: ""
                val itemPathNormalized = itemPath.replace("\\", "/")

                itemPathNormalized.startsWith(prefix)
            }

            dir.fileSizeShow = childCount.toString()
        }
    }

    /**
     * In multi-select mode, only the selected file entries are extracted; otherwise every file
     * entry in the archive is. Folder entries are never passed as indices. Extraction starts only
     * after the storage permission check succeeds.
     */
    private fun extractSelected() {
        val toExtract: IntArray

        if (fileListAdapter.isMultiMode) {

            toExtract = allZipFileBeans.filter { it.fileSelected && !it.isDir }
                .map { it.index }.toIntArray()
        } else {

            toExtract = allZipFileBeans.filter { !it.isDir }
                .map { it.index }.toIntArray()
        }

        // An empty index list, such as when nothing is selected or the archive has no files, stops
        // here with a toast and never reaches the permission request.
        if (toExtract.isEmpty()) {
            TToast.show("请选择要解压的文件")
            return
        }

        PermissionsUtil.checkPermissions(this, object : PermissionCallback {
            override fun permissionsSuccess() {
                startExtraction(toExtract)
            }

            override fun permissionsRefuse() {
            }

        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    /**
     * Extracts into a new folder under Download/ExampleDrive on external storage. The folder name
     * comes from the archive name without its extension, made unique by
     * FileUtils.getUniqueUnzipFolder. A null password is passed as an empty string.
     */
    private fun startExtraction(indices: IntArray) {
        if (indices.isEmpty()) return

        binding.progressBar.visibility = View.VISIBLE

        ThreadManager.INSTANCE.start {
            try {
                val solveZipPath = File(
                    Environment.getExternalStorageDirectory(),
                    "Download" + File.separator + "ExampleDrive" + File.separator + "已解压"
                )
                val folderName = FileUtils.getUniqueUnzipFolder(solveZipPath, getFileNameWithoutExtension(zipRarFileName ?: "UnzipFile"))
                if (!folderName.exists()) {
                    folderName.mkdirs()
                }

                SevenZipHelper.extractMultipleFiles(
                    zipRarFilePath,
                    indices,
                    folderName.absolutePath,
                    zipRarFilePass ?: ""
                )
                // On success the folder path goes through the handler, which hides the spinner and
                // shows the toast; failures hide the spinner and toast directly on the UI thread.
                safeHandler.obtainMessage(HANDLER_EXTRACT_FINISH, folderName.absolutePath).sendToTarget()
            } catch (e: Exception) {
                runOnUiThread {
                    binding.progressBar.visibility = View.GONE
                    TToast.show("解压出错")
                }
            }
        }
    }

    /**
     * The spinner is shown before the permission check, so the refusal branch has to hide it
     * again.
     */
    private fun previewFile(bean: ZipFileBean) {
        binding.progressBar.visibility = View.VISIBLE
        PermissionsUtil.checkPermissions(this, object : PermissionCallback {
            override fun permissionsSuccess() {
                binding.progressBar.visibility = View.VISIBLE

                ThreadManager.INSTANCE.start {
                    try {

                        val previewDir = FileUtils.getPreviewTempDir()

                        // Extracts only this entry, by its archive index, into the preview temp
                        // folder. A null or empty returned path is treated as a failed extraction.
                        val extractedPath = SevenZipHelper.extractSingleFile(
                            zipRarFilePath,
                            bean.index,
                            previewDir,
                            zipRarFilePass ?: ""
                        )
                        runOnUiThread {
                            binding.progressBar.visibility = View.GONE

                            if (!extractedPath.isNullOrEmpty()) {
                                handleFilePreview(bean, extractedPath)
                            } else {
                                TToast.show("文件解压失败，请检查是否加密或损坏")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        runOnUiThread {
                            binding.progressBar.visibility = View.GONE
                            // Shows the raw exception message, or the generic text when there is
                            // none.
                            TToast.show(e.message ?: "解析失败")
                        }
                    }
                }
            }

            override fun permissionsRefuse() {
                binding.progressBar.visibility = View.GONE
                TToast.show("请手动授予权限，否则无法预览文件")
            }

        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    /**
     * Builds a FileListBean.FileBean for the extracted copy and opens the matching viewer. For
     * example, "report.pdf" gets the name "report" and the extension ".pdf". An entry with no
     * suffix keeps its full name and no extension.
     */
    private fun handleFilePreview(bean: ZipFileBean, extractedPath: String) {
        val file = File(extractedPath)
        if (file.exists()) {
            val fileExtension = getFileExtension(extractedPath)
            val fileName = bean.fileName ?: ""
            val fileBean = FileListBean.FileBean()
            if (bean.fileNameExt.isNullOrEmpty()){
                fileBean.name=fileName
            }else{
                fileBean.name=fileName.substringBeforeLast('.')
                fileBean.extension = ".$fileExtension"
            }
            fileBean.localUrl=extractedPath
            fileBean.size= FileUtils.getSizeString(bean.fileSize?: 0L)
            // The viewer is chosen from the extension of the extracted file path, while the name
            // split above uses the entry's own suffix.
            when (fileExtension) {
                "zip", "rar", "7z", "gz" -> {
                    // A nested archive is opened in ZipInfoActivity, with its local path and full
                    // file name.
                    ZipInfoActivity.start(
                        mContext,
                        fileBean,
                        "",
                        "1",
                        fileBean.localUrl ?: "",
                        fileBean.name + fileBean.extension,
                        "",
                        "zip"
                    )
                }

                else -> {
                    when {
                        OperateUtil.isImage(".$fileExtension") ->
                            ImagePlayerActivity.start(this, true, listOf(fileBean),0,1)
                        OperateUtil.isVideo(".$fileExtension") ->
                            VideoPlayerActivity.start(this, true, mutableListOf(fileBean),0,1)
                        OperateUtil.isMusic(".$fileExtension") ->
                            MusicPlayerActivity.start(this, true, mutableListOf(fileBean),0,1)
                        // Office and text files open in OfficeLocalPlayerActivity only when
                        // AppConstant.isX5Success() is true; otherwise they go to the
                        // unsupported-file screen, like unknown types.
                        OperateUtil.isOffice(".$fileExtension") || OperateUtil.isTxt(".$fileExtension") -> {
                            if (AppConstant.isX5Success()) {
                                OfficeLocalPlayerActivity.start(this, fileBean, 1)
                            }else {
                                DownloadNonSupportActivity.start(this,fileBean,1)
                            }
                        }
                        else ->
                            DownloadNonSupportActivity.start(this,fileBean,1)
                    }

                }
            }
        } else {
            TToast.show(getString(R.string.Please_check_if_the_file_exists))
        }
    }

    /**
     * Keeps only the direct children of path and posts them to the handler. For example, with path
     * "a\b", "a\b\c.txt" leaves the sub-path "c.txt" and is kept, while "a\b\d\e.txt" leaves
     * "d\e.txt" and is dropped. At the root, only entries whose path has no backslash are kept, so
     * a folder appears there only if the archive lists it as its own entry.
     */
    private fun refreshListByPath(list: List<ZipFileBean>, path: String) {
        val filtered = list.filter { bean ->
            val fPath = bean.filePath ?: ""
            when {
                path.isEmpty() -> !fPath.contains("\\")
                fPath.startsWith("$path\\") -> {
                    val subPath = fPath.substring(path.length + 1)
                    !subPath.contains("\\")
                }
                else -> false
            }
        }

        safeHandler.obtainMessage(HANDLER_SHOW_LIST, filtered).sendToTarget()
    }

    /**
     * Enters multi-select mode. It does nothing if the list is empty or multi-select is already
     * on. The bottom button is greyed out and made unclickable, then updateSelectionUi sets its
     * state from the current selection, which may be non-empty after a long press.
     */
    private fun intoChoose() {
        if (fileListAdapter.data.isNullOrEmpty()) return
        if (fileListAdapter.isMultiMode) return
        fileListAdapter.isMultiMode = true
        fileListAdapter.notifyDataSetChanged()
        binding.tvOnLine.setBgResource(R.drawable.bg_theme_orange_45_fc)
        binding.tvOnLine.isClickable = false
        binding.tvOnLine.text = "解压所选文件"
        binding.flTop.show()
        binding.includeTitle.llTitle.hide()
        updateSelectionUi()
    }

    /**
     * Leaves multi-select mode, clears every selection flag and restores the title bar and the
     * "extract all" button.
     */
    private fun cancelChoose() {
        if (!fileListAdapter.isMultiMode) return
        binding.tvOnLine.isClickable = true
        binding.tvOnLine.text = "全部解压"
        fileListAdapter.isMultiMode = false
        allZipFileBeans.forEach { it.fileSelected = false }
        showZipRarFileList.forEach { it.fileSelected = false }
        fileListAdapter.notifyDataSetChanged()
        updateSelectionUi()
        binding.flTop.hide()
        binding.includeTitle.llTitle.show()
        binding.tvCount.text = "已选择0项"
    }

    override fun onNetworkStateChanged() {
    }

    override fun onClick(v: View?) {
    }

    override fun createObserver() {
    }

    /**
     * Clears the flags in allZipFileBeans, which also clears the shown items because the two lists
     * share the same objects.
     */
    private fun resetSelection() {
        allZipFileBeans.forEach { it.fileSelected = false }
        fileListAdapter.notifyDataSetChanged()
    }

    /**
     * The count covers selected files in the whole archive, while the select-all box reflects only
     * the current folder. In multi-select mode, the bottom button stays disabled while the count
     * is 0.
     */
    private fun updateSelectionUi() {
        val count = countSelectedFiles()
        binding.tvCount.text = "已选择${count}项"
        binding.tvAllSelect.isChecked = isAllSelected() && count > 0
        if (fileListAdapter.isMultiMode && count == 0) {
            binding.tvOnLine.setBackgroundResource(R.drawable.bg_theme_orange_45_fc)
            binding.tvOnLine.isClickable = false
        } else {
            binding.tvOnLine.setBackgroundResource(R.drawable.bg_theme_orange_45)
            binding.tvOnLine.isClickable = true
        }
    }

    private fun countSelectedFiles(): Int {
        return allZipFileBeans.count { it.fileSelected && !it.isDir }
    }

    private fun isAllSelected(): Boolean {
        // An empty folder never counts as fully selected.
        return showZipRarFileList.isNotEmpty() && showZipRarFileList.all { it.fileSelected }
    }

    /**
     * Copies a folder's new selection flag to every entry for which isChildOf(folder path) is
     * true. Clicking a plain file changes nothing here.
     */
    private fun handleCascadeSelection(clickedBean: ZipFileBean) {
        if (!clickedBean.isDir) return
        val dirPath = clickedBean.filePath
        allZipFileBeans.forEach { item ->
            val currentItemPath = item.filePath
            if (currentItemPath?.isChildOf(dirPath ?: "") == true) {
                item.fileSelected = clickedBean.fileSelected
            }
        }
        fileListAdapter.notifyDataSetChanged()
        updateSelectionUi()
    }

    private fun sortList() {
        if (showZipRarFileList.size > 1) {
            // false sorts before true, so folders come first; the sort is stable, so archive order
            // is kept within folders and within files.
            showZipRarFileList.sortWith(compareBy<ZipFileBean> { !it.isDir })
        }
        fileListAdapter.notifyDataSetChanged()
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        binding.ivFinish.setOnClickListener { cancelChoose() }
        binding.includeTitle.ivRight.setOnClickListener { intoChoose() }
        binding.tvOnLine.setOnClickListener { extractSelected() }
        // The isPressed check ignores changes made in code, such as updateSelectionUi setting
        // isChecked, so only a real tap applies or clears selection for the whole current folder,
        // including each folder's contents.
        binding.tvAllSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            showZipRarFileList.forEach { item ->
                item.fileSelected = isChecked
                if (item.isDir) {
                    val dirPath = item.filePath ?: ""
                    allZipFileBeans.forEach { globalItem ->
                        val itemPath = globalItem.filePath
                        if (itemPath?.isChildOf(dirPath) == true) {
                            globalItem.fileSelected = isChecked
                        }
                    }
                }
            }
            fileListAdapter.notifyDataSetChanged()
            updateSelectionUi()
        }

        // In multi-select mode a tap toggles the item and cascades to a folder's contents;
        // otherwise it opens the folder or previews the file.
        fileListAdapter.setOnItemClickListener { _, _, position ->
            val bean = showZipRarFileList[position]

            if (fileListAdapter.isMultiMode) {

                bean.fileSelected = !bean.fileSelected


                handleCascadeSelection(bean)
                updateSelectionUi()

                fileListAdapter.notifyItemChanged(position)

            } else {

                handleNormalClick(bean)
            }
        }

        // A long press outside multi-select mode selects the pressed item, cascades if it is a
        // folder, and then enters multi-select mode. Returning true consumes the event, so no
        // normal click follows.
        fileListAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (fileListAdapter.isMultiMode) return@setOnItemLongClickListener true
            fileListAdapter.getItem(position)?.let {
                val bean = showZipRarFileList[position]
                it.fileSelected = true
                handleCascadeSelection(bean)
            }
            intoChoose()
            true
        }
    }

    /**
     * Opening a folder makes its path the current level and uses the folder name as the title; a
     * file is extracted to a temp folder and previewed.
     */
    private fun handleNormalClick(bean: ZipFileBean) {
        if (bean.isDir) {
            splitIndex++
            currentPath = bean.filePath ?: ""
            refreshListByPath(allZipFileBeans, currentPath)

            binding.includeTitle.tvTitle.text = bean.fileName
        } else {
            previewFile(bean)
        }
    }

    /**
     * Back first leaves multi-select mode, then climbs one folder level, and only at the root
     * closes the activity.
     */
    override fun onBackPressed() {
        when {
            fileListAdapter.isMultiMode -> cancelChoose()
            currentPath.isNotEmpty() -> goBack()
            else -> super.onBackPressed()
        }
    }

    /**
     * Drops the last path segment. For example, "a\b\c" becomes "a\b" with the title "b", and "a"
     * becomes the root, with the archive name restored as the title.
     */
    private fun goBack() {
        if (currentPath.isNotEmpty()) {
            currentPath = if (currentPath.contains("\\")) {
                currentPath.substringBeforeLast("\\")
            } else {
                ""
            }
            splitIndex--

            refreshListByPath(allZipFileBeans, currentPath)
            if (currentPath.isEmpty()) {
                binding.includeTitle.tvTitle.text = zipRarFileName
            } else {
                val folderName = currentPath.substringAfterLast("\\")
                binding.includeTitle.tvTitle.text = folderName
            }
        } else {
            finish()
        }
    }

    /**
     * Removes queued messages so no list or extraction result is handled after destruction.
     */
    override fun onDestroy() {
        safeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun setViewBinding(): ActivityZipRarFileBinding {
        return ActivityZipRarFileBinding.inflate(layoutInflater)
    }

    override fun lazyLoadData() {
    }

    /**
     * Opens another instance of this screen with the same extra keys that init reads, plus an
     * "ext" extra.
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
}
