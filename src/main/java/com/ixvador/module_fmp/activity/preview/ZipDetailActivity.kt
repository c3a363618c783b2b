/*
 * Browses the contents of a cloud archive level by level and submits an unzip job. init stores the
 * bean and password in the view model and opens the root through loadPath. loadPath resets the
 * path, clears the view model's selection lists, rebuilds the breadcrumb and requests the listing;
 * the zipDetailData observer then shows every row unchecked. Row taps enter folders or toggle
 * extractable files, breadcrumb taps go up, and tv_start opens UnZipDialog. The dialog calls
 * onGetFolderList to load target folders and onFileUnZipPath to submit. A non-null unzip result
 * shows a toast, posts bus_unzip_loading and closes the screen.
 */
package com.ixvador.module_fmp.activity.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AntiShake
import app.ext.gone
import app.ext.visible
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.ZipDetailActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.adapter.DirectoryAdapter
import com.ixvador.module_fmp.adapter.zip.ZipDetailAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.dialog.UnZipDialog
import com.ixvador.module_fmp.viewmodel.ZipViewModel
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast

/**
 * 云端压缩包内容：逐级浏览目录，勾选文件/文件夹（不选则全部）解压到云盘中选定的文件夹。
 */
class ZipDetailActivity : BaseActivity<ZipDetailActivityBinding, ZipViewModel>(), UnZipDialog.IFileUnZipCallback {

    companion object {
        private const val BUNDLE_FOLDER_ID = "bundle_unzip_folder_id"
        private const val BUNDLE_FILE_NAME = "bundle_file_name"
        private const val BUNDLE_PASSWORD = "bundle_password"
        private const val BUNDLE_FILE = "bundle_file"

        /**
         * @param folderId 默认的解压目标文件夹
         * @param password 压缩包密码，无密码为空
         */
        @JvmStatic
        fun start(context: Context, folderId: String, fileName: String, password: String?, fileData: FileListBean.FileBean) {
            val intent = Intent(context, ZipDetailActivity::class.java)
            intent.putExtra(BUNDLE_FOLDER_ID, folderId)
            intent.putExtra(BUNDLE_FILE_NAME, fileName)
            // A null password is stored as an empty string, so zipPassword is never null after
            // init.
            intent.putExtra(BUNDLE_PASSWORD, password ?: "")
            intent.putExtra(BUNDLE_FILE, fileData as java.io.Serializable)
            context.startActivity(intent)
            if (context is Activity) JumpUtil.jumpAnim(context)
        }
    }

    /**
     * Target folder passed in by the caller. It is the dialog's preset choice and the fallback
     * when the dialog returns a blank id.
     */
    private var unzipFolderId = ""
    /**
     * LazyThreadSafetyMode.NONE gives unsynchronized lazies; every use here is on a UI callback.
     * The adapter is created in choose mode.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { ZipDetailAdapter().apply { isChoose = true } }
    private val pathAdapter by lazy(LazyThreadSafetyMode.NONE) { DirectoryAdapter() }
    /**
     * One dialog instance is created on first tap, with this activity as its callback, and reused
     * for later taps.
     */
    private val unZipDialog by lazy(LazyThreadSafetyMode.NONE) { UnZipDialog(mContext, this) }

    override fun setViewBinding(): ZipDetailActivityBinding = ZipDetailActivityBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        val file = intent.getSerializableExtra(BUNDLE_FILE) as? FileListBean.FileBean
        if (file == null) {
            finish()
            return
        }
        mViewModel.fileData = file
        mViewModel.zipPassword = intent.getStringExtra(BUNDLE_PASSWORD) ?: ""
        unzipFolderId = intent.getStringExtra(BUNDLE_FOLDER_ID) ?: ""
        binding.includeTitle.tvTitle.text = intent.getStringExtra(BUNDLE_FILE_NAME) ?: ""
        binding.includeEmpty.llEmpty.gone()
        binding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerview.adapter = mAdapter
        binding.recyclerviewFolder.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerviewFolder.adapter = pathAdapter
        // The archive root is the empty path.
        loadPath(emptyList())
    }

    /** 打开压缩包中的某一级目录 */
    private fun loadPath(names: List<String>) {
        // folderNameList and path hold the same names as fresh copies, so later changes to the
        // caller's list do not reach them.
        mViewModel.folderNameList = names.toMutableList()
        mViewModel.path = names.toTypedArray()
        mViewModel.selectFileNameList.clear()
        mViewModel.selectFolderNameList.clear()
        pathAdapter.setNewData(names.map { FileListBean.FileBean(name = it) }.toMutableList())
        mViewModel.previewZipList()
        // The count still reflects the old rows here; the listing observer recomputes it once the
        // new rows arrive.
        updateCount()
    }

    override fun createObserver() {
        mViewModel.zipDetailData.observe(this) {
            it ?: return@observe
            val list = it.list ?: mutableListOf()
            // Rows arrive unchecked and select-all is reset, so a selection never carries over
            // into another directory.
            list.forEach { item -> item.isCheck = false }
            mAdapter.setNewData(list)
            if (list.isEmpty()) binding.includeEmpty.llEmpty.visible() else binding.includeEmpty.llEmpty.gone()
            binding.tvAllSelect.isChecked = false
            updateCount()
        }
        // Folders for the target picker are forwarded to the dialog as they arrive; the value may
        // be null.
        mViewModel.folderListData().observe(this) { unZipDialog.setFolderList(it?.list) }
        mViewModel.unZipData.observe(this) {
            it ?: return@observe
            TToast.show("已添加到解压列表")
            LiveDataBus.getInstance().with("bus_unzip_loading").value = true
            finish()
        }
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.tvAllFile.setOnClickListener(this)
        binding.tvStart.setOnClickListener(this)
        binding.tvAllSelect.setOnClickListener(this)
        mAdapter.setOnItemClickListener { _, view, position ->
            if (AntiShake.check("${view.id}$position")) return@setOnItemClickListener
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // is_dir and is_unzip are string flags compared with "1". Files whose is_unzip is not
            // "1" ignore taps.
            if ("1" == item.is_dir) {
                // Entering a folder appends its name: at path [a], tapping folder b loads [a, b].
                loadPath(mViewModel.folderNameList + (item.name ?: ""))
            } else if ("1" == item.is_unzip) {
                item.isCheck = !item.isCheck
                // notifyItemChanged takes adapter positions, which include header rows, while
                // position indexes the data; hence the header count is added.
                mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
                updateCount()
            }
        }
        pathAdapter.setOnItemClickListener { _, _, position ->
            if (position == pathAdapter.data.size - 1) return@setOnItemClickListener
            // The crumb at position p keeps the first p+1 names: with [a, b, c], tapping position
            // 0 loads [a].
            loadPath(mViewModel.folderNameList.take(position + 1))
        }
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back -> finish()
            // Reloads only when not already at the root.
            R.id.tv_all_file -> if (mViewModel.folderNameList.isNotEmpty()) loadPath(emptyList())
            R.id.tv_all_select -> {
                val checked = binding.tvAllSelect.isChecked
                // Select-all checks folders as well as extractable files, whereas a single tap can
                // only toggle files. Rows matching neither flag keep their state.
                mAdapter.data.forEach { if ("1" == it.is_unzip || "1" == it.is_dir) it.isCheck = checked }
                mAdapter.notifyDataSetChanged()
                updateCount()
            }
            R.id.tv_start -> {
                val file = mViewModel.fileData ?: return
                // The dialog opens with unzipFolderId preselected under the label shown here.
                unZipDialog.builder(
                    file.ext_icon, "${file.name ?: ""}${file.extension ?: ""}", file.extension,
                    FileListBean.FileBean(id = unzipFolderId, name = "解压文件夹")
                ).show()
            }
        }
    }

    private fun updateCount() {
        val count = mAdapter.data.count { it.isCheck }
        // Zero checked rows means the whole current directory is extracted, as onFileUnZipPath
        // does.
        binding.tvCount.text = if (count == 0) "解压全部" else "已选择${count}项"
    }

    /** 选定目标文件夹后提交解压：勾选的项，未勾选则整个当前目录 */
    override fun onFileUnZipPath(folderId: String, folderName: String) {
        val base = mViewModel.folderNameList
        val checked = mAdapter.data.filter { it.isCheck }
        // Each checked item becomes its full path inside the archive: at [a], a checked file x.txt
        // becomes [a, x.txt].
        val files = checked.filter { "1" != it.is_dir }.map { base + (it.name ?: "") }
        var folders = checked.filter { "1" == it.is_dir }.map { base + (it.name ?: "") }
        // With nothing checked, the current directory itself is sent as the only folder; at the
        // root that is the empty path.
        if (checked.isEmpty()) folders = listOf(base)
        // A blank id from the dialog falls back to the folder passed to start.
        mViewModel.createUnZipAsyncTask(files, folders, folderId.ifBlank { unzipFolderId })
    }

    override fun onGetFolderList(folderId: String) {
        // The view model loads the folders, and the result returns through folderListData to the
        // dialog.
        mViewModel.loadFolderList(folderId)
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
