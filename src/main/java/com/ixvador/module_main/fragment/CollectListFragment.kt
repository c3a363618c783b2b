/*
 * Shows a paged, refreshable list of collected items backed by CollectViewModel, and lets the user
 * open, sort and cancel-collect them one at a time or in a multi-select mode. init reads the
 * arguments and builds the list, header and skeleton; lazyLoadData and createObserver start the
 * first load and subscribe to view-model results and LiveDataBus events. Every load pairs
 * getAppCollList with collectInfo, and the list observer reads the view model's page and then
 * increments it after each result. jumpToMultiple and exitMultipleMode switch the refresh layout,
 * bottom bar, footer, back callback and the bus_cloud_multiple flag together.
 */
package com.ixvador.module_main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.AntiShake
import app.ext.gone
import app.ext.invisible
import app.ext.setBackgroundColorRes
import app.ext.setMargins
import app.ext.visible
import com.blankj.utilcode.util.SizeUtils
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.CollectListFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_common.ext.showListData
import com.ixvador.library_common.ext.showListError
import com.ixvador.module_fmp.adapter.file.FileListAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.dialog.OperateCollectDialog
import com.ixvador.module_fmp.fragment.CloudCollectFragment
import com.ixvador.module_fmp.fragment.CloudFolderFragment
import com.ixvador.module_fmp.viewmodel.CollectViewModel
import com.ixvador.module_main.dialog.AppCollectSortDialog
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.createFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 收藏列表
 */
class CollectListFragment : BaseFragment<CollectListFragmentBinding, CollectViewModel>(),
    OnRefreshLoadMoreListener, OperateCollectDialog.OperateCollectCallback,
    AppCollectSortDialog.ISortCallback {
    /**
     * Passed to showListData, removed before each list result is drawn, and added back after a
     * refresh error when no footer is present; onDestroyView sets it to null.
     */
    var footerView: View? = null
    /**
     * The space view inside footerView; its top margin is set to 87dp after a list result and 55dp
     * after an error, but only when the parent is CloudCollectFragment and this is not a search.
     */
    var footerSpace: View? = null

    /**
     * A second footer, used only while multi-select mode is on; NONE skips locking, so the first
     * read must happen on one thread.
     */
    private val selectFooter by lazy(LazyThreadSafetyMode.NONE) { createFooterView(mContext) }
    /**
     * Read from ARG_IS_SEARCH in init; it decides whether the keyword observer is registered,
     * whether the search header is added, and which empty texts and bar colours apply.
     */
    private var isSearch = false

    //骨架屏加载动画
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    /**
     * Set when a refresh event arrives while the fragment is not RESUMED; onResume then runs the
     * pending load once and clears the flag.
     */
    private var isNeedRefresh = false

    /**
     * True between jumpToMultiple and exitMultipleMode; while it is set, item clicks toggle checks
     * instead of opening, long clicks are ignored and scroll paging stops.
     */
    private var isSelectMode = false
    /**
     * Kept by updateSelectionState; it is false when nothing is selected, so a tap on the bottom
     * bar does nothing.
     */
    private var llDeleteClickable = false

    /**
     * Data indices in this adapter are shifted by headerLayoutCount whenever a single row is
     * notified.
     */
    val mAdapter by lazy(LazyThreadSafetyMode.NONE) { FileListAdapter(50) }

    /**
     * This fragment is passed as the dialog's callback, so actions chosen in the menu come back to
     * the overrides here.
     */
    private val operateDialog by lazy(LazyThreadSafetyMode.NONE) { OperateCollectDialog(mContext, this) }

    var headerView: View? = null
    /**
     * The result count text inside the search header; it stays null unless init inflated that
     * header, which is why every use goes through ?.
     */
    var searchCount: TextView? = null
    /**
     * Built once with this fragment as ISortCallback; the sort choices come back through the sort
     * overrides below.
     */
    private val sortDialog by lazy(LazyThreadSafetyMode.NONE) { AppCollectSortDialog(this.mContext, this).builder() }

    companion object {

        const val ARG_FILE_LIST_TYPE = "file_list_type"
        const val ARG_KEYWORD = "bundle_keyword"
        const val ARG_IS_SEARCH = "bundle_is_search"

        /**
         * Packs the list type, keyword and search flag into the arguments; when a key is missing,
         * init falls back to "1", "" and false.
         */
        @JvmStatic
        fun newInstance(
            fileListType: String,
            keyWord: String,
            isSearch: Boolean
        ): CollectListFragment {
            val args = Bundle()
            args.putString(ARG_FILE_LIST_TYPE, fileListType)
            args.putString(ARG_KEYWORD, keyWord)
            args.putBoolean(ARG_IS_SEARCH, isSearch)
            return CollectListFragment().apply { arguments = args }
        }
    }

    /**
     * Asks for confirmation first, then cancels one item through the first, second or third
     * argument of fileCancelCollect, chosen by its type flags.
     */
    override fun onCancelCollect(fileData: FileListBean.FileBean) {
        alertDialog.setGone()
            .setTitle("提示")
            .setMsg("确定取消收藏吗?")
            .setLeftButton(getString(R.string.determine)) {
                // is_file is checked before is_gather, and anything else is sent as a folder by
                // folder_id, falling back to id when folder_id is null, blank or "0"; for example,
                // folder_id "0" with id "12" sends "12".
                if (fileData.is_file == "1") mViewModel.fileCancelCollect(fileData.id, "")
                else if (fileData.is_gather == "1") mViewModel.fileCancelCollect("", fileData.id)
                else mViewModel.fileCancelCollect("", "", fileData.folder_id?.let { if (it.isBlank() || it == "0") null else it } ?: fileData.id)
            }
            .setRightButton("取消", R.color.theme_orange, null)
            .show()
    }

    /**
     * Registers all click handling; the list handlers branch on isSelectMode, so the same rows
     * either open or toggle.
     */
    override fun addOnclickListener() {
        binding.ivFinish.setOnClickListener(this)
        binding.llBottom.setOnClickListener(this)
        // The isPressed check ignores programmatic changes, such as setChecked in
        // updateSelectionState, so only a user tap checks or unchecks every row.
        binding.tvAllSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            //全选
            for (index in 0 until mAdapter.data.size) {
                val itemData = mAdapter.getItem(index)
                itemData?.let {
                    it.isChecked = isChecked
                    // Rows sit after the header views in the adapter, so the data index is shifted
                    // by headerLayoutCount.
                    mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + index)
                }
            }
            updateSelectionState()
        }
        // position is used as a data index for getItem and shifted by headerLayoutCount for
        // notifyItemChanged.
        mAdapter.setOnItemClickListener { _, view, position ->
            mAdapter.getItem(position)?.let {
                if (isSelectMode) {
                    it.isChecked = !it.isChecked
                    mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
                    updateSelectionState()
                } else {
                    //防重复点击
                    if (AntiShake.check("${view.id}$position")) return@setOnItemClickListener

                    onCollectLook(it)
                }
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            //防重复点击
            if (AntiShake.check("${view.id}$position")) return@setOnItemChildClickListener
            if (view.id == R.id.iv_more) {
                mAdapter.getItem(position)?.let { itemData ->
                    operateDialog.bindFileData(itemData).show()
                }
            }
        }
        // A long press checks the pressed row before entering multi-select, so the
        // updateSelectionState call in jumpToMultiple already counts it; returning true consumes
        // the event.
        mAdapter.setOnItemLongClickListener { _, _, position ->
            if (isSelectMode) return@setOnItemLongClickListener true
            mAdapter.getItem(position)?.let {
                it.isChecked = true
            }
            jumpToMultiple()
            return@setOnItemLongClickListener true
        }
    }

    //跳转到多选列表
    private fun jumpToMultiple() {
        //当前列表等于空的就不允许多选
        if (mAdapter.data.isNullOrEmpty()) return
        // The early return above keeps an empty list out of multi-select; each step from here
        // switches the screen into the mode.
        isSelectMode = true
        // isFirstOnly(true) and a no-animation count equal to the data size hold back item
        // animations while rows rebind for the mode change; the posted task turns them back on
        // after 300 ms.
        mAdapter.isFirstOnly(true)
        mAdapter.setNotDoAnimationCount(mAdapter.data.size)
        mHandler.postDelayed(
            {
                mAdapter.isFirstOnly(false)
                mAdapter.setNotDoAnimationCount(0)
            },
            300
        )
        // Pull refresh and load more are turned off so the list is not reloaded while rows are
        // selected.
        binding.refreshView.setEnableRefresh(false)
        binding.refreshView.setEnableLoadMore(false)
        //刷新多选状态
        LiveDataBus.getInstance().with("bus_cloud_multiple").value = true

        // Parent type and search mode pick the bar colours; only this branch also paints flTop
        // white.
        if (parentFragment is CloudFolderFragment || isSearch) {
            binding.flTop.setBackgroundColorRes(R.color.white)
            setStatusAndNavigateBarColor(R.color.white, R.color.main_bar_bg)
        } else {
            setStatusAndNavigateBarColor(R.color.bg_app, R.color.main_bar_bg)
        }

        // selectFooter is added only when the adapter has no footer at all, and any exception from
        // addFooterView is caught and printed.
        try {
            if (mAdapter.footerLayoutCount == 0) mAdapter.addFooterView(selectFooter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        searchCount?.alpha = 0.2f
        mAdapter.setMultipleMode(isSelectMode, true)
        binding.flTop.visible()
        binding.llBottom.visible()
        // A new callback is created on each entry and registered with the activity, so back leaves
        // multi-select; exitMultipleMode and onDestroyView remove it, and onResume adds it again
        // while the mode is on.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitMultipleMode()
            }
        }
        this.activity?.onBackPressedDispatcher?.addCallback(backCallback!!)
        updateSelectionState()
    }

    //退出多选模式
    private fun exitMultipleMode() {
        // Undoes jumpToMultiple step by step, with the same 300 ms pause on item animations.
        isSelectMode = false
        mAdapter.isFirstOnly(true)
        mAdapter.setNotDoAnimationCount(mAdapter.data.size)
        mHandler.postDelayed(
            {
                mAdapter.isFirstOnly(false)
                mAdapter.setNotDoAnimationCount(0)
            },
            300
        )
        binding.refreshView.setEnableRefresh(true)
        binding.refreshView.setEnableLoadMore(true)

        searchCount?.alpha = 1.0f
        //刷新多选状态
        LiveDataBus.getInstance().with("bus_cloud_multiple").value = false
        //清空当前选中
        mAdapter.data.forEach { it.isChecked = false }
        // Only selectFooter is removed here; a footerView that was added after an error stays.
        mAdapter.removeFooterView(selectFooter)
        mAdapter.setMultipleMode(isSelectMode, false)
        if (parentFragment is CloudFolderFragment || isSearch) {
            setStatusAndNavigateBarColor(R.color.white, R.color.main_bar_bg)
        } else {
            setStatusAndNavigateBarColor(R.color.bg_app, R.color.main_bar_bg)
        }
        binding.flTop.invisible()
        binding.llBottom.gone()
        // Runs after the checks are cleared, so selectedList is emptied and the bottom action is
        // disabled.
        updateSelectionState()
        backCallback?.remove()
    }

    /**
     * The bus observers use the fragment as owner and the view-model observers use
     * viewLifecycleOwner.
     */
    override fun createObserver() {
        if (isSearch) {
            //搜索关键字
            val searchObservable =
                LiveDataBus.getInstance().with("bus_cloud_search", String::class.java, false)
            // Each keyword shows the skeleton and hides the empty view at once; the load runs now
            // if RESUMED, and otherwise waits for onResume through isNeedRefresh.
            searchObservable.observe(this) { keywords ->
                keywords?.let {
                    mViewModel.keywords = it
                    skeletonScreen?.show()
                    binding.recyclerview.visible()
                    binding.includeEmpty.llEmpty.gone()

                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        mViewModel.getAppCollList(true)
                        mViewModel.collectInfo()
                        isNeedRefresh = false
                    } else isNeedRefresh = true
                }
            }
        }

        //收藏列表
        mViewModel.collectListData.observe(viewLifecycleOwner, Observer {
            // Each result is drawn as one page: the footer is removed before showListData handles
            // it again, and the scrollbar is hidden for 300 ms.
            it?.let { listData ->
                binding.recyclerview.setVerticalScrollBarEnabled(false)
                mHandler.postDelayed({ binding.recyclerview.setVerticalScrollBarEnabled(true) }, 300)
                mAdapter.removeFooterView(footerView)
                if (parentFragment is CloudCollectFragment && !isSearch) footerSpace?.setMargins(0, SizeUtils.dp2px(87f), 0, 0)
                // page still holds the value for this result, since it is incremented only after
                // showListData; a first page scrolls to the top and, in search, sets the empty
                // message with the keyword in quotes.
                if (mViewModel.page == 1) {
                    binding.recyclerview.scrollToPosition(0)
                    if (isSearch) {
                        if (mViewModel.keywords.isBlank()) {
                            binding.includeEmpty.tvEmptyMsg.text = getString(R.string.No_related_files_were_found)
                        } else {
                            binding.includeEmpty.tvEmptyMsg.text = getString(R.string.fm_search_result_No_search_was_found_to_include) + " “" + mViewModel.keywords + "” " + getString(R.string.fm_search_result_As_a_result_please_try_other_keywords)
                        }
                    }
                }
                // The return value of showListData becomes isNoMoreData.
                mViewModel.isNoMoreData = showListData(
                    mViewModel.page,
                    listData.list,
                    binding.recyclerview,
                    mAdapter,
                    binding.includeEmpty.llEmpty,
                    footerView,
                    binding.refreshView,
                    skeletonScreen
                )
                // Incremented after every result, so the next result no longer takes the
                // first-page branch above.
                mViewModel.page++
                searchCount?.apply {
                    // total fills the search_results format string.
                    text = getString(R.string.search_results, listData.total)
                }
                mHandler.postDelayed({
                    mAdapter.isFirstOnly(false)
                }, 300)
            }
        })

        // Only a true error is handled; false and null are ignored.
        mViewModel.refreshError.observe(viewLifecycleOwner, Observer { refreshError ->
            refreshError?.let {
                if (refreshError) {
                    showListError(
                        mViewModel.page,
                        binding.recyclerview,
                        binding.includeEmpty.llEmpty,
                        binding.refreshView
                    )
                    if (parentFragment is CloudCollectFragment && !isSearch) footerSpace?.setMargins(0, SizeUtils.dp2px(55f), 0, 0)
                    // footerView is added only when no footer exists, and that count includes
                    // selectFooter.
                    if (mAdapter.footerLayoutCount == 0) try {
                        mAdapter.addFooterView(footerView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    mAdapter.isFirstOnly(false)
                }
            }
        })

        //收藏列表排序
        val sortObservable =
            LiveDataBus.getInstance().with("bus_cloud_collect_sort", String::class.java, false)
        // Opens the sort dialog only in the resumed fragment whose fileListType matches the posted
        // value, seeded with the current time and size; the value is then set to "" so the same
        // request is not acted on again.
        sortObservable.observe(this) {
            if (lifecycle.currentState == Lifecycle.State.RESUMED && mViewModel.fileListType == it) {
                sortDialog.setType(mViewModel.fileListType.toString())
                sortDialog.syncSortState(mViewModel.time, mViewModel.size)
                sortDialog.show()
                LiveDataBus.getInstance().with("bus_cloud_collect_sort").value = ""
            }
        }

        //是否更新收藏文件
        val collUp = LiveDataBus.getInstance().with("bus_collect_update", String::class.java, false)
        // An id posted by postCollectUpdate clears is_update on the matching row, refreshes that
        // row and posts UPDATE_HOME; empty strings and ids not in the list are ignored.
        collUp.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    // firstOrNull takes the first row with that id, so any later duplicates stay
                    // unchanged.
                    val bean = mAdapter.data.firstOrNull { bean -> bean.id == it }
                    bean?.let { i ->
                        i.is_update = "0"
                        mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + mAdapter.data.indexOf(i))
                        LiveDataBus.getInstance().with("UPDATE_HOME").value = true
                    }
                }
            }
        }

    }

    //更新选中状态
    private fun updateSelectionState() {
        // Rebuilds selectedList from the checked rows each time, so it keeps no stale entries.
        mViewModel.selectedList.clear()
        for (index in 0 until mAdapter.data.size) {
            val itemData = mAdapter.getItem(index)
            itemData?.let {
                if (it.isChecked) mViewModel.selectedList.add(it)
            }
        }
        // Three checked rows, for example, give the Selected_file text, then "3", then the item
        // text.
        binding.tvCount.text =
            getString(R.string.Selected_file) + mViewModel.selectedList.size + getString(R.string.item)
        // The checkbox shows checked only when every row is selected; with no data both sizes are
        // 0, so it also shows checked.
        binding.tvAllSelect.setChecked(mAdapter.data.size == mViewModel.selectedList.size)
        if (mViewModel.selectedList.size == 0) {
            binding.tvCancelCollect.alpha = 0.3f
            llDeleteClickable = false
        } else {
            binding.tvCancelCollect.alpha = 1.0f
            llDeleteClickable = true
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CollectListFragmentBinding.inflate(inflater, container, false)

    /**
     * Holds the multi-select back callback from jumpToMultiple until it is removed.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Sets up the views before any data arrives; footerView must exist here because both list
     * observers use it.
     */
    override fun init() {
        footerView = createFooterView(mContext)
        footerSpace = footerView?.findViewById(R.id.space)

        // If there are no arguments, the view model's fields and isSearch keep their current
        // values.
        arguments?.let {
            mViewModel.fileListType = it.getString(ARG_FILE_LIST_TYPE, "1")
            mViewModel.keywords = it.getString(ARG_KEYWORD, "")
            isSearch = it.getBoolean(ARG_IS_SEARCH, false)
        }

        binding.refreshView.setOnRefreshLoadMoreListener(this)
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            // Scroll paging runs only outside multi-select; the block given to recycleScroll makes
            // the same pair of calls as onLoadMore.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!isSelectMode) {
                        recycleScroll(recyclerView, dx, dy) {
                            mViewModel.getAppCollList(false)
                            mViewModel.collectInfo()
                        }
                    }
                }
            })
        }
        // A search inside a CloudCollectFragment gets a header with a result count; every other
        // case gets the default empty image and text, and searchCount stays null.
        if (isSearch && parentFragment is CloudCollectFragment) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.search_result_headview, null, false)
            searchCount = headerView?.findViewById(R.id.tv_result_count)
            mAdapter.addHeaderView(headerView)
            binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_search)
        }
        //设置空布局图片
        else {
            binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
            binding.includeEmpty.tvEmptyMsg.text = "暂无收藏内容"
        }
        // The skeleton shows right away with 15 rows of skeleton_fmp_file_item and is later passed
        // to showListData.
        skeletonScreen = Skeleton.bind(binding.recyclerview)
            .adapter(mAdapter)
            .shimmer(false)
            .frozen(true)
            .count(15)
            .load(R.layout.skeleton_fmp_file_item)
            .show()
    }

    /**
     * Loads the first page only when the adapter is empty, so a list that already has data is not
     * reloaded.
     */
    override fun lazyLoadData() {
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.getAppCollList(true)
            mViewModel.collectInfo()
        }
        val collectResult =
            LiveDataBus.getInstance().with("bus_cloud_collect_refresh", Boolean::class.java, false)
        // A true value reloads now if RESUMED, and otherwise sets isNeedRefresh for onResume.
        collectResult.observe(this) {
            if (it) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    mViewModel.getAppCollList(true)
                    mViewModel.collectInfo()
                    isNeedRefresh = false
                } else isNeedRefresh = true
            }
        }
    }

    /**
     * Handles the multi-select bar: iv_finish leaves the mode, and ll_bottom cancels the selected
     * items after confirmation.
     */
    override fun onClick(v: View) {
        //防重复点击
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_finish -> {
                exitMultipleMode()
            }
            R.id.ll_bottom -> {
                // false here means updateSelectionState found no selected rows.
                if (!llDeleteClickable) return
                if (!mViewModel.selectedList.isNullOrEmpty()) alertDialog.setGone()
                    .setTitle("提示")
                    .setMsg("确定要取消收藏所选${mViewModel.selectedList.size}项文件")
                    .setRightButton("取消", R.color.theme_orange, null)
                    .setLeftButton("确定") {
                        // Selected items are grouped by type, and each group is sent under its
                        // own key of one cancel call.
                        val files = mViewModel.selectedList.filter { it.is_file == "1" }
                        val gathers = mViewModel.selectedList.filter { it.is_file != "1" && it.is_gather == "1" }
                        val folders = mViewModel.selectedList.filter { it.is_file != "1" && it.is_gather != "1" }
                        // Each folder uses folder_id unless it is blank or "0", otherwise its
                        // non-blank id. Items with neither are dropped. For example,
                        // (folder_id "0", id "12") and (folder_id "7") give "12,7".
                        mViewModel.fileCancelCollect(
                            files.mapNotNull { it.id?.takeIf { id -> id.isNotBlank() } }.joinToString(","),
                            gathers.mapNotNull { it.id?.takeIf { id -> id.isNotBlank() } }.joinToString(","),
                            folders.mapNotNull { bean ->
                                bean.folder_id?.let { id -> if (id.isBlank() || id == "0") null else id }
                                    ?: bean.id?.let { id -> if (id.isBlank()) null else id }
                            }.joinToString(","))
                        // The three lists are built before exitMultipleMode clears selectedList,
                        // so clearing it does not change the request.
                        exitMultipleMode()
                    }
                    .show()
                else TToast.show(getString(R.string.Please_select_a_file))
            }
        }
    }

    /**
     * footerView is nulled together with the view, and the back callback is removed from the
     * dispatcher.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        footerView = null
        backCallback?.remove()
    }

    /**
     * Size and time sorting exclude each other: setting size clears time, onTimeSort does the
     * reverse, and each choice reloads with true.
     */
    override fun onFileSizeSort(isFileSize: String) {
        mViewModel.size = isFileSize
        mViewModel.time = null
        mViewModel.getAppCollList(true)
        mViewModel.collectInfo()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.getAppCollList(false)
        mViewModel.collectInfo()
    }

    /**
     * Takes the same path as a long press, except that no row is checked first; the empty-list
     * guard still applies.
     */
    override fun onMultiple() {
        jumpToMultiple()
    }

    /**
     * Retries the first load only when nothing is shown yet.
     */
    override fun onNetworkStateChanged() {
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.getAppCollList(true)
            mViewModel.collectInfo()
        }
    }

    /**
     * Uses the same size field as onFileSizeSort, so the two choices overwrite each other.
     */
    override fun onProjectCountSort(isProjectCount: String) {
        mViewModel.size = isProjectCount
        mViewModel.time = null
        mViewModel.getAppCollList(true)
        mViewModel.collectInfo()
    }

    /**
     * Animations are held back for the first 10 rows during the reload; the list observer calls
     * isFirstOnly(false) 300 ms after the result.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mAdapter.isFirstOnly(true)
        mAdapter.setNotDoAnimationCount(10)
        mViewModel.getAppCollList(true)
        mViewModel.collectInfo()
    }

    /**
     * Runs any load deferred through isNeedRefresh, and adds the back callback again while
     * multi-select is on.
     */
    override fun onResume() {
        super.onResume()
        if (isNeedRefresh) {
            mViewModel.getAppCollList(true)
            mViewModel.collectInfo()
            isNeedRefresh = false
        }
        if (isSelectMode) backCallback?.let { this.activity?.onBackPressedDispatcher?.addCallback(it) }
    }

    override fun onTimeSort(isAsc: String) {
        mViewModel.time = isAsc
        mViewModel.size = null
        mViewModel.getAppCollList(true)
        mViewModel.collectInfo()
    }

    /**
     * When fileListType is "2", every item opens with openCollectLink whatever its type; otherwise
     * files use openFile, other items use openFolder, and the id is then posted for the update
     * observer in createObserver.
     */
    override fun onCollectLook(fileData: FileListBean.FileBean) {
        if (mViewModel.fileListType == "2") WebPageLauncher.openCollectLink(
            mContext,
            fileData.fshort,
            fileData.go_url
        )
        else if (fileData.is_file == "1") {
            WebPageLauncher.openFile(mContext, "", fileData.fshort, fileData.go_url)
            postCollectUpdate(fileData.id)
        } else {
            WebPageLauncher.openFolder(
                mContext,
                fileData.fshort,
                fileData.go_url,
                "0",
                fileName = fileData.name
            )
            postCollectUpdate(fileData.id)
        }
    }

    /**
     * Null or blank ids are not posted, so the update observer only receives non-empty values.
     */
    private fun postCollectUpdate(id: String?) {
        if (id.isNullOrBlank()) return
        LiveDataBus.getInstance().with("bus_collect_update").value = id
    }
}
