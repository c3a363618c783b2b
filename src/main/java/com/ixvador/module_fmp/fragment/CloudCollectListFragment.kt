/*
 * Shows a paged list of collected cloud items, either as a plain list or as a search result list,
 * depending on its arguments. init copies the arguments into the view model and sets up the list,
 * header, footer and skeleton. lazyLoadData starts the first fetch, and the collectListData
 * observer renders each delivered page through showListData. Pull-to-refresh, load-more,
 * scrolling, search keywords and bus events all call getCollectList. When a request arrives while
 * the fragment is not resumed, isNeedRefresh holds it until onResume. Item taps open a web page or
 * the operate dialog, whose cancel callback asks for confirmation before calling
 * fileCancelCollect.
 */
package com.ixvador.module_fmp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.AntiShake
import app.ext.gone
import app.ext.setMargins
import app.ext.visible
import com.blankj.utilcode.util.SizeUtils
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.CloudCollectListFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_common.ext.showListData
import com.ixvador.module_fmp.adapter.file.FileListAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.dialog.OperateCollectDialog
import com.ixvador.module_fmp.dialog.SortCollectDialog
import com.ixvador.module_fmp.viewmodel.CollectViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.ext.createFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.jvm.JvmStatic

class CloudCollectListFragment: BaseFragment<CloudCollectListFragmentBinding, CollectViewModel>(), OnRefreshLoadMoreListener, OperateCollectDialog.OperateCollectCallback, SortCollectDialog.ISortCallback{

    /**
     * Built lazily without synchronization, so it is only safe to touch from the UI callbacks that
     * use it here.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { FileListAdapter() }
    private var headerView: View? = null
    private var footerView: View? = null
    private var searchCount: TextView? = null
    private var footerSpace: View? = null
    /**
     * createObserver reads this to decide whether to subscribe to search keywords, so init must
     * set it first.
     */
    private var isSearch = false
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    /**
     * Set when a refresh request arrives while the fragment is not resumed; onResume runs the
     * fetch once and clears it.
     */
    private var isNeedRefresh = false

    private val operateDialog by lazy(LazyThreadSafetyMode.NONE) { OperateCollectDialog(mContext, this) }
    private val sortDialog by lazy(LazyThreadSafetyMode.NONE) { SortCollectDialog(mContext, this).builder() }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): CloudCollectListFragmentBinding {
        return CloudCollectListFragmentBinding.inflate(inflater, container, false)
    }

    override fun addOnclickListener() {
        // A tap on a row with no item behind it is ignored.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onCollectLook(mAdapter.getItem(position)?:return@setOnItemClickListener)
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (AntiShake.check(view.id.toString()+ position.toString()))return@setOnItemChildClickListener
            when (view.id) {
                R.id.iv_more -> {
                    val item = mAdapter.getItem(position)?:return@setOnItemChildClickListener
                    operateDialog.bindFileData(item).show()
                }
            }
        }

    }

    override fun createObserver() {
        //监听搜索
        if (isSearch) LiveDataBus.getInstance().with("bus_cloud_search", String::class.java,false).observe(viewLifecycleOwner) {
            if (it!=null) {
                mViewModel.keywords = it
                skeletonScreen?.show()
                binding.recyclerview.visible()
                binding.includeEmpty.llEmpty.gone()
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    mViewModel.getCollectList(true)
                    isNeedRefresh = false
                } else {
                    isNeedRefresh = true
                }
            }
        }

        // A null result is ignored; any other result is treated as one page of the list.
        mViewModel.collectListData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.recyclerview.isVerticalScrollBarEnabled = false
                mHandler.postDelayed({
                    binding.recyclerview.isVerticalScrollBarEnabled = true
                }, 300)
                // The footer is detached first because showListData receives footerView and
                // decides whether to attach it again.
                mAdapter.removeFooterView(footerView)
                if (parentFragment is CloudCollectFragment && !isSearch) {
                    footerSpace?.setMargins(0, SizeUtils.dp2px(87f), 0, 0)
                }
                // Page 1 is a fresh list, so it scrolls to the top and sets the empty message. For
                // example, the keyword abc yields the not-found message with “abc” quoted inside
                // it.
                if (mViewModel.page == 1) {
                    binding.recyclerview.scrollToPosition(0)
                    if (isSearch) {
                        if (mViewModel.keywords.isBlank())
                            binding.includeEmpty.tvEmptyMsg.text = getString(R.string.No_related_files_were_found)
                        else
                            binding.includeEmpty.tvEmptyMsg.text = "${getString(R.string.fm_search_result_No_search_was_found_to_include)} “${mViewModel.keywords}” ${getString(R.string.fm_search_result_As_a_result_please_try_other_keywords)}"
                    }
                }
                // The value returned by showListData tells the view model whether more pages
                // exist. The page then advances once for every delivered result, whether it came
                // from a refresh or a load-more.
                mViewModel.setNoMoreData(showListData(mViewModel.page, it.list, binding.recyclerview, mAdapter, binding.includeEmpty.llEmpty, footerView, binding.refreshView, skeletonScreen))
                mViewModel.page++
                searchCount?.text = getString(R.string.search_results, it.total)
                // This undoes the isFirstOnly(true) set in onRefresh once the new rows have had
                // 300 ms to bind.
                mHandler.postDelayed({ mAdapter.isFirstOnly(false) }, 300)
            }
        }

        // Any error ends both the refresh spinner and the load-more spinner.
        mViewModel.refreshError.observe(viewLifecycleOwner) {
            binding.refreshView.finishRefresh()
            binding.refreshView.finishLoadMore()
        }

        LiveDataBus.getInstance().with("bus_cloud_collect_sort", String::class.java, false).observe(viewLifecycleOwner) {
            // Only the resumed instance whose listType equals the posted value opens the dialog.
            // The bus is then reset to "" so a re-delivered value cannot reopen it.
            if (lifecycle.currentState == Lifecycle.State.RESUMED && mViewModel.listType == it) {
                sortDialog.show()
                LiveDataBus.getInstance().with("bus_cloud_collect_sort").setValue("")
            }
        }

        // The first row whose id matches has is_update set to "0" and is redrawn. Its adapter
        // position adds the header count, so data index 2 with one header becomes position 3.
        LiveDataBus.getInstance().with("bus_collect_update", String::class.java, false).observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                for (item in mAdapter.data) {
                    if (item.id == it) {
                        item.is_update = "0"
                        mAdapter.notifyItemChanged(mAdapter.data.indexOf(item) + mAdapter.headerLayoutCount)
                        LiveDataBus.getInstance().with("UPDATE_HOME").value = true
                        break
                    }
                }
            }
        }

    }

    override fun init() {
        footerView = createFooterView(mContext)
        footerSpace = footerView?.findViewById(R.id.space)
        // Missing arguments fall back to list type "0", an empty keyword and non-search mode.
        arguments?.apply {
            mViewModel.listType = getString(BUNDLE_TYPE)?:"0"
            mViewModel.keywords = getString(BUNDLE_KEYWORD)?:""
            isSearch = getBoolean(BUNDLE_IS_SEARCH,false)
        }

        binding.refreshView.setOnRefreshLoadMoreListener(this)

        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // recycleScroll is given a loader for the next page rather than the first one.
                    recycleScroll(recyclerView, dx,dy) { mViewModel.getCollectList(false) }
                }
            })
        }

        // The result-count header only exists in search mode under CloudCollectFragment. Every
        // other case gets the default empty image and text.
        if (isSearch && parentFragment is CloudCollectFragment) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.search_result_headview, null, false)
            searchCount = headerView?.findViewById(R.id.tv_result_count)
            mAdapter.addHeaderView(headerView)
            binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_search)
        }else{
            binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
            binding.includeEmpty.tvEmptyMsg.text = "暂无收藏内容"
        }

        // Fifteen static placeholder rows show until showListData receives skeletonScreen with the
        // first result.
        skeletonScreen = Skeleton.bind(binding.recyclerview)
            .adapter(mAdapter)
            .shimmer(false)
            .frozen(true)
            .count(15)
            .load(R.layout.skeleton_fmp_file_item)
            .show()

    }

    override fun lazyLoadData() {
        // The fetch is skipped when rows are already present. The refresh bus is observed with the
        // fragment's own lifecycle, not viewLifecycleOwner.
        if (mAdapter.data.isNullOrEmpty()) mViewModel.getCollectList(true)
        LiveDataBus.getInstance().with("bus_cloud_collect_refresh",Boolean::class.java,false).observe(this) {
            if (it)
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    mViewModel.getCollectList(true)
                    isNeedRefresh = false
                } else {
                    isNeedRefresh = true
                }
        }
    }

    /**
     * A network change only refetches when the list is empty.
     */
    override fun onNetworkStateChanged() {
        if (mAdapter.data.isNullOrEmpty()) mViewModel.getCollectList(true)
    }

    override fun onClick(v: View) {

    }

    /**
     * Sets the adapter's animation options before reloading from the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mAdapter.isFirstOnly(true)
        mAdapter.setNotDoAnimationCount(10)
        mViewModel.getCollectList(true)
    }

    /**
     * Requests the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.getCollectList(false)
    }

    companion object {
        private const val BUNDLE_TYPE = "file_list_type"
        private const val BUNDLE_KEYWORD = "bundle_keyword"
        private const val BUNDLE_IS_SEARCH = "bundle_is_search"
        @JvmStatic
        fun newInstance(fileListType: String, keyWord: String, isSearch:Boolean) = CloudCollectListFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_TYPE, fileListType)
                putString(BUNDLE_KEYWORD, keyWord)
                putBoolean(BUNDLE_IS_SEARCH, isSearch)
            }
        }
    }

    /**
     * Runs a fetch deferred by the search or refresh observers.
     */
    override fun onResume() {
        super.onResume()
        if (isNeedRefresh){
            mViewModel.getCollectList(true)
            isNeedRefresh = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        footerView = null
    }

    override fun onMultiple() {

    }

    override fun onCancelCollect(fileData: FileListBean.FileBean) {
        // Only the left button confirms. It passes the item and the clicked view to onFileClick.
        getAlertDialog().setGone().setTitle("提示").setMsg("确定取消收藏吗?")
            .setLeftButton(getString(R.string.determine)) {
                onFileClick(fileData, it)
            }.setRightButton("取消", R.color.theme_orange, null).show()
    }

    override fun onCollectLook(fileData: FileListBean.FileBean) {
        // List type "2" or a gather item opens the gather page without clearing its update mark.
        // Files and folders open their own pages and then post their id on bus_collect_update,
        // which this fragment's observer uses to clear the mark.
        if (mViewModel.listType == "2" || fileData.is_gather == "1"){
            WebPageLauncher.openGatherPage(mContext, fileData.fshort, fileData.go_url)
        }else{
            if (fileData.is_file == "1") {
                WebPageLauncher.openFilePage(mContext, "", fileData.fshort, fileData.go_url)
                clearCollectUpdate(fileData.id)
            } else {
                WebPageLauncher.openFolderPage(mContext, fileData.fshort, fileData.go_url, "0", name = fileData.name)
                clearCollectUpdate(fileData.id)
            }
        }

    }

    private fun clearCollectUpdate(collectItemId: String?){
        // A null or blank id posts nothing.
        if (collectItemId.isNullOrBlank()) return
        LiveDataBus.getInstance().with("bus_collect_update").value = collectItemId
    }

    override fun onTimeSort(isAsc: String) {
        // Stores the chosen order and reloads from the first page.
        mViewModel.fileSortOrder = isAsc
        mViewModel.getCollectList(true)
    }

    override fun onFileSizeSort(isFileSize: String) {

    }

    override fun onProjectCountSort(isProjectCount: String) {

    }

    private fun onFileClick(fileData: FileListBean.FileBean, view: View) {
        // The id goes into a different argument slot of fileCancelCollect for files, gathers and
        // folders. For a folder, folder_id is used unless it is blank or "0"; folder_id "0" with
        // id "57" sends "57".
        if (fileData.is_file == "1") {
            mViewModel.fileCancelCollect(fileData.id, "")
        } else if (fileData.is_gather == "1") {
            mViewModel.fileCancelCollect("", fileData.id)
        } else {
            val folder = fileData.folder_id.takeIf { !it.isNullOrBlank() && it != "0" } ?: fileData.id
            mViewModel.fileCancelCollect("", "", folder)
        }
    }
}
