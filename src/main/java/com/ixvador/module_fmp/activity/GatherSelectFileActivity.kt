/*
 * Lets the user browse cloud folders level by level, search, and tick files to put into a gather.
 * The selection lives in the view model's selectFileList, matched by id and is_file together: init
 * seeds it from the intent, row taps and select-all edit it, and a bus message from the edit page
 * replaces it. Opening a folder pushes it onto folderList, which pathAdapter shows as a
 * breadcrumb, and sets folderId before reloading. Each list result re-marks isChecked from
 * selectFileList, so ticks survive paging, folder changes and searches.
 */
package com.ixvador.module_fmp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AntiShake
import app.ext.gone
import app.ext.visible
import com.blankj.utilcode.util.KeyboardUtils
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.GatherSelectFileActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.showListData
import com.ixvador.module_fmp.adapter.DirectoryAdapter
import com.ixvador.module_fmp.adapter.file.FileListAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.viewmodel.GatherViewModel
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 选择合集文件：逐级浏览云盘文件夹、搜索，勾选文件；“查看已选”与“下一步”进入合集编辑页，
 * 编辑已有合集时“完成”直接保存。
 */
class GatherSelectFileActivity : BaseActivity<GatherSelectFileActivityBinding, GatherViewModel>(),
    OnRefreshLoadMoreListener {

    /** 在合集选择页与合集编辑页之间传递的已选文件 */
    data class ShareBean(val fileList: List<FileListBean.FileBean>)

    companion object {
        private const val BUNDLE_FILES = "bundle_select_files"
        private const val BUNDLE_GATHER_ID = "bundle_gather_id"

        /**
         * @param selectFileList 已选文件
         * @param gatherId 编辑已有合集时的合集 id，新建时为空
         */
        @JvmStatic
        fun start(context: Context, selectFileList: List<FileListBean.FileBean>, gatherId: String?) {
            val intent = Intent(context, GatherSelectFileActivity::class.java)
            // Wrapped in an ArrayList because the Parcelable list extra needs one.
            intent.putParcelableArrayListExtra(BUNDLE_FILES, ArrayList(selectFileList))
            intent.putExtra(BUNDLE_GATHER_ID, gatherId)
            context.startActivity(intent)
            // The transition animation is only applied when the caller is an activity.
            if (context is Activity) JumpUtil.jumpAnim(context)
        }
    }

    /**
     * Lazy without synchronization; the first access happens in init().
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { FileListAdapter(100, false, true) }
    /**
     * Gets folderList itself; the breadcrumb code below edits folderList and then calls
     * notifyDataSetChanged on this adapter.
     */
    private val pathAdapter by lazy(LazyThreadSafetyMode.NONE) { DirectoryAdapter(mViewModel.folderList) }

    override fun setViewBinding(): GatherSelectFileActivityBinding = GatherSelectFileActivityBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        // Null when creating a new gather; the finish button uses it to choose between opening the
        // edit page and saving directly.
        mViewModel.gatherId = intent.getStringExtra(BUNDLE_GATHER_ID)
        // Preselected files seed the selection before the first load, so their rows arrive ticked.
        intent.getParcelableArrayListExtra<FileListBean.FileBean>(BUNDLE_FILES)?.let {
            mViewModel.selectFileList.addAll(it)
        }
        binding.includeTitle.tvTitle.text = "选择文件"
        // The search bar stays hidden until the search icon is tapped.
        binding.includeSearch.llTitle.gone()
        binding.includeEmpty.llEmpty.gone()
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerviewDirectory.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerviewDirectory.adapter = pathAdapter
        binding.refreshView.setOnRefreshLoadMoreListener(this)
        // Only the IME search action runs a search; any other action returns false and is left to
        // the system.
        binding.includeSearch.etContent.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            KeyboardUtils.hideSoftInput(v)
            // The keyword is kept in the view model; cancel clears it and reloads.
            mViewModel.keyWords = v.text.toString().trim()
            mViewModel.getCloudFileList(true)
            true
        }
        updateSelectNum()
        mViewModel.getCloudFileList(true)
    }

    override fun createObserver() {
        mViewModel.fileListData.observe(this) {
            it ?: return@observe
            // The page this response belongs to: a refresh is page 1 and a load-more is the view
            // model's page. For example, after the first refresh page becomes 2, the next
            // load-more is counted as page 2, and page then becomes 3.
            val requested = if (mViewModel.isLoadMore) mViewModel.page else 1
            // Ticks are matched on id and is_file together, so a folder and a file that share an
            // id are not confused.
            it.list?.forEach { file -> file.isChecked = mViewModel.selectFileList.any { s -> s.id == file.id && s.is_file == file.is_file } }
            // The return value of showListData is kept in isNoMoreData on the view model.
            mViewModel.isNoMoreData = showListData(
                requested, it.list, binding.recyclerView, mAdapter, binding.includeEmpty.llEmpty, null, binding.refreshView
            )
            mViewModel.page = requested + 1
        }
        // A failed load still closes the refresh header or footer, so the spinner does not stay
        // open.
        mViewModel.refreshError.observe(this) { binding.refreshView.closeHeaderOrFooter() }
        // The edit page posts its current selection here.
        LiveDataBus.getInstance().with("share_list_update", ShareBean::class.java, false).observe(this, updateObserver)
        // Once a gather is saved this page closes; null values are ignored.
        LiveDataBus.getInstance().with("add_gather_success").observe(this) { if (it != null) finish() }
    }

    /** 合集编辑页返回时同步已选文件 */
    private val updateObserver = Observer<ShareBean?> { bean ->
        bean ?: return@Observer
        // The edit page's list replaces the whole selection, then the tick on every loaded row is
        // recomputed from it.
        mViewModel.selectFileList.clear()
        mViewModel.selectFileList.addAll(bean.fileList)
        mAdapter.data.forEach { file -> file.isChecked = bean.fileList.any { it.id == file.id && it.is_file == file.is_file } }
        mAdapter.notifyDataSetChanged()
        updateSelectNum()
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.includeTitle.ivRight.setOnClickListener(this)
        binding.includeSearch.tvCancel.setOnClickListener(this)
        binding.tvAllFile.setOnClickListener(this)
        binding.tvFinish.setOnClickListener(this)
        binding.tvLookFile.setOnClickListener(this)
        binding.tvSelectAll.setOnClickListener(this)
        mAdapter.setOnItemClickListener { _, view, position ->
            if (AntiShake.check("${view.id}$position")) return@setOnItemClickListener
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // is_file "0" opens the item as a folder; any other value toggles the file's tick and
            // its place in the selection.
            if ("0" == item.is_file) {
                openFolder(item)
            } else {
                item.isChecked = !item.isChecked
                if (item.isChecked) mViewModel.selectFileList.add(item)
                else mViewModel.selectFileList.removeAll { it.id == item.id && it.is_file == item.is_file }
                // Shifted by the header count because notifyItemChanged works on adapter
                // positions, which include headers.
                mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
                updateSelectNum()
            }
        }
        pathAdapter.setOnItemClickListener { _, _, position ->
            if (position == pathAdapter.data.size - 1) return@setOnItemClickListener
            // Pops every folder deeper than the tapped one. For example, with 4 entries and a tap
            // at position 1, indexes 3 and 2 are removed, leaving 2 entries whose last one is the
            // tapped folder.
            while (mViewModel.folderList.size > position + 1) mViewModel.folderList.removeAt(mViewModel.folderList.size - 1)
            mViewModel.folderId = mViewModel.folderList.last().id
            pathAdapter.notifyDataSetChanged()
            mViewModel.getCloudFileList(true)
        }
    }

    /**
     * Pushes the folder onto the breadcrumb, scrolls the breadcrumb to its end and reloads from
     * page 1 inside that folder.
     */
    private fun openFolder(folder: FileListBean.FileBean) {
        mViewModel.folderList.add(folder)
        mViewModel.folderId = folder.id
        pathAdapter.notifyDataSetChanged()
        binding.recyclerviewDirectory.scrollToPosition(mViewModel.folderList.size - 1)
        mViewModel.getCloudFileList(true)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.iv_right -> {
                binding.includeTitle.llTitle.gone()
                binding.includeSearch.llTitle.visible()
            }
            R.id.tv_cancel -> {
                // Clears the field; a reload happens only if a keyword had been applied, so
                // cancelling an unused search sends no request.
                binding.includeSearch.etContent.setText("")
                binding.includeSearch.llTitle.gone()
                binding.includeTitle.llTitle.visible()
                if (mViewModel.keyWords.isNotEmpty()) {
                    mViewModel.keyWords = ""
                    mViewModel.getCloudFileList(true)
                }
            }
            // Acts only when inside a folder; it clears the breadcrumb and the folder id and
            // reloads from the top.
            R.id.tv_all_file -> if (mViewModel.folderList.isNotEmpty()) {
                mViewModel.folderList.clear()
                mViewModel.folderId = ""
                pathAdapter.notifyDataSetChanged()
                mViewModel.getCloudFileList(true)
            }
            R.id.tv_select_all -> {
                // Select-all only touches loaded rows whose is_file is "1", so folders are
                // skipped. Each file is removed by key first and re-added only if checked, so
                // pressing select-all again adds no duplicates.
                val checked = binding.tvSelectAll.isChecked
                mAdapter.data.filter { "1" == it.is_file }.forEach { file ->
                    file.isChecked = checked
                    mViewModel.selectFileList.removeAll { it.id == file.id && it.is_file == file.is_file }
                    if (checked) mViewModel.selectFileList.add(file)
                }
                mAdapter.notifyDataSetChanged()
                updateSelectNum()
            }
            // Opens the edit page with the current selection, even when nothing is selected.
            R.id.tv_look_file -> GatherEditActivity.start(mContext, mViewModel.selectFileList, mViewModel.gatherId)
            R.id.tv_finish -> {
                if (mViewModel.selectFileList.isEmpty()) {
                    TToast.show("请选择文件")
                    return
                }
                // A new gather goes on to the edit page. An existing one is saved here with the
                // selected ids joined by commas, so ids a, b and c become "a,b,c"; a null id adds
                // an empty entry.
                if (mViewModel.gatherId.isNullOrBlank()) {
                    GatherEditActivity.start(mContext, mViewModel.selectFileList, null)
                } else {
                    mViewModel.sbIds = StringBuilder(mViewModel.selectFileList.joinToString(",") { it.id ?: "" })
                    mViewModel.editGather()
                }
            }
        }
    }

    /**
     * At zero the finish button is only dimmed; it still takes clicks, and the click handler shows
     * the toast.
     */
    private fun updateSelectNum() {
        val count = mViewModel.selectFileList.size
        binding.tvSelectNum.text = "已选择${count}项"
        binding.tvFinish.alpha = if (count == 0) 0.3f else 1f
    }

    /**
     * Pull-to-refresh reloads from page 1 in the current folder and search.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.getCloudFileList(true)
    }

    /**
     * Load-more asks the view model for the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.getCloudFileList(false)
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
