/*
 * Shows a paged list of cloud download-history files, either as a plain history tab or as a
 * search-result list inside a parent fragment. Requests go through
 * HistoryViewModel.getHistoryList(refresh). The historyListData observer appends each page with
 * showListData, advances page, and reads the VIP and download-log flags to choose an empty-state
 * layout. Reloads come from pull-to-refresh, scrolling, LiveDataBus events, the parent
 * MainViewModel's history switch, sorting and onResume; an event that arrives while the fragment
 * isn't resumed sets isNeedRefresh so the reload happens on resume. A long press or the operate
 * dialog enters multi-select mode, which keeps the view model's selected list in step with the
 * checked rows until cancelMultiple undoes every change it made.
 */
package com.ixvador.module_fmp.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.CloudHistoryListFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_common.ext.showListData
import com.ixvador.module_fmp.adapter.file.FileListAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.dialog.OperateHistoryDialog
import com.ixvador.module_fmp.dialog.SortHistoryDialog
import com.ixvador.module_fmp.viewmodel.HistoryViewModel
import com.ixvador.module_fmp.viewmodel.MainViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.contain
import com.ixvador.utils.ext.createFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ext.gone
import app.ext.invisible
import app.ext.isEmptyValue
import app.ext.setBackgroundColorRes
import app.ext.setFontSize
import app.ext.setMargins
import app.ext.setTextColorRes
import app.ext.visible
import app.click.AntiShake
import download.ValueSerializer

/**
 * Acts as the refresh layout's refresh and load-more listener and as the callback for both
 * dialogs, so operate and sort choices come straight back into this fragment.
 */
class CloudHistoryListFragment : BaseFragment<CloudHistoryListFragmentBinding, HistoryViewModel>(),
    OnRefreshLoadMoreListener, OperateHistoryDialog.IOperateCallback,
    SortHistoryDialog.HistorySortCallback {

    companion object {

        /**
         * These argument keys are written by newInstance and read back in init.
         */
        const val BUNDLE_TYPE = "file_list_type"
        const val BUNDLE_KEYWORD = "bundle_keyword"
        const val BUNDLE_IS_SEARCH = "bundle_is_search"

        @JvmStatic
        fun newInstance(fileListType: String, keyWord: String, isSearch: Boolean): CloudHistoryListFragment {
            return CloudHistoryListFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_TYPE, fileListType)
                    putString(BUNDLE_KEYWORD, keyWord)
                    putBoolean(BUNDLE_IS_SEARCH, isSearch)
                }
            }
        }
    }

    /**
     * footerSpace is assigned in init, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var footerSpace: View
    /**
     * footerView is the normal list-end footer; showListData and the historyListData observer
     * manage it.
     */
    internal val footerView by lazy(LazyThreadSafetyMode.NONE) { createFooterView(mContext) }
    /**
     * selectFooter is attached only in multi-select mode, and only while no other footer is
     * present.
     */
    private val selectFooter by lazy(LazyThreadSafetyMode.NONE) { createFooterView(mContext) }
    private var headerView: View? = null
    private var searchCount: TextView? = null
    private var isSearch = false
    /**
     * Set when a reload was wanted while the fragment wasn't resumed; onResume consumes it and
     * clears it.
     */
    private var isNeedRefresh = false
    private var isSelectMode = false
    /**
     * Changed only in setSelectDataList, where it is true exactly when at least one item is
     * selected; onClick uses it to ignore the delete bar.
     */
    private var llDeleteClickable = false
    /**
     * A new callback is created on each entry to multi-select, removed in cancelMultiple, and
     * re-added in onResume while selection is still active.
     */
    private var backCallback: OnBackPressedCallback? = null
    internal val mAdapter by lazy(LazyThreadSafetyMode.NONE) { FileListAdapter(0) }
    private val operateHistoryDialog by lazy(LazyThreadSafetyMode.NONE) {
        OperateHistoryDialog(
            mContext, this
        )
    }
    private val sortDialog by lazy(LazyThreadSafetyMode.NONE) { SortHistoryDialog(mContext, this).bindClickListeners() }
    /**
     * Copied from is_svip on every page response; setEmpty treats "1" as VIP, and the VIP-opened
     * event only matters while this is still "0".
     */
    private var mSVip = "0"
    /**
     * Holds the y and x coordinates of the last touch release on the membership button, joined by
     * "*"; the click handler sends it with the tracking event.
     */
    private var touchYX: String = ""

    /**
     * Scoped to the parent fragment, so sibling pages share one MainViewModel;
     * requireParentFragment throws IllegalStateException if this fragment isn't nested.
     */
    private val parentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireParentFragment()).get(MainViewModel::class.java)
    }

    /**
     * Runs after the first load delay: it sets up the blur overlay, fetches the first page if
     * nothing is shown yet, and subscribes to two bus events that mark or trigger reloads.
     */
    override fun lazyLoadData() {
        try {
            // Any exception from the blur setup is printed and swallowed, so the list still loads
            // without the overlay.
            activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.let {
                binding.llHistoryClose.setupWith(it)//设置要虚化的根布局
                    .setBlurRadius(9f)//虚化级别
                    .setOverlayColor(Color.parseColor("#ccffffff"))
                binding.llHistoryClose.visible()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The fetch is skipped when rows already exist, so coming back to a populated page keeps
        // its data and scroll state.
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.loadingState().value = true
            mViewModel.getHistoryList(true)
        }

        LiveDataBus.instance.with("bus_vip_open_success", Boolean::class.java, false)
            .observe(this) {
                //开通vip成功后刷新数据
                if (it && mSVip == "0") {
                    // The reload only happens later in onResume, and only when the last response
                    // said the user was not VIP.
                    isNeedRefresh = true
                }
            }

        LiveDataBus.instance.with("bus_cloud_history_refresh", String::class.java, false)
            .observe(this) { id ->
                id?.let { fileId ->
                    //上传和下载的文件在数据源，更新数据
                    if (mAdapter.data.contain(fileId) || fileId.isEmptyValue()) {
                        // Reloads at once while resumed; otherwise it defers the reload to
                        // onResume through isNeedRefresh.
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            mViewModel.getHistoryList(true)
                            isNeedRefresh = false
                        } else {
                            isNeedRefresh = true
                        }
                    }
                }
            }
    }

    override fun init() {
        // Both footers come from createFooterView; only footerView's space gets the 55dp top
        // margin below.
        footerSpace = footerView.findViewById(R.id.space)
        selectFooter.findViewById<View>(R.id.space)
        footerSpace.setMargins(0, SizeUtils.dp2px(55f), 0, 0)
        setEndColor(R.color.main_bar_bg)

        arguments?.run {
            // If the arguments lack these keys, the type becomes "1", the keyword empty and search
            // mode off.
            mViewModel.fileListType = getString(BUNDLE_TYPE, "1")
            mViewModel.keywords = getString(BUNDLE_KEYWORD, "")
            isSearch = getBoolean(BUNDLE_IS_SEARCH, false)
        }
        // Pull-to-refresh and load-more both end up in getHistoryList, with true and false
        // respectively.
        binding.refreshView.setOnRefreshLoadMoreListener(this)
        binding.recyclerview.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // While selecting, scrolling never loads more, so the set of rows the user is
                    // checking stays fixed.
                    if (!isSelectMode) { //多选不让上滑加载下一页数据
                        recycleScroll(recyclerView, dx, dy) {
                            mViewModel.getHistoryList(false)
                        }
                    }
                }
            })
        }
        mAdapter.addFooterView(footerView)
        // The result-count header exists only for search under CloudHistoryFragment; otherwise
        // searchCount stays null and every later searchCount update does nothing.
        if (isSearch && parentFragment is CloudHistoryFragment) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.search_result_headview, null, false)
            searchCount = headerView?.findViewById(R.id.tv_result_count)
            mAdapter.addHeaderView(headerView)
            binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_search)
            binding.refreshView.setMargins(0, SizeUtils.dp2px(95f), 0, 0)
        } else {
            binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
            binding.includeEmpty.tvEmptyMsg.text = getString(R.string.fm_upload_There_is_no_recorded_download_history)
            // Type "0" also fetches right away here, on top of the fetch in lazyLoadData.
            if ("0" == mViewModel.fileListType) {
                mViewModel.getHistoryList(true)
            }
        }
        binding.refreshView.setMargins(0, mContext.dp2Px(112f), 0, 0)
        binding.includeEmpty.llEmpty.setMargins(0, SizeUtils.dp2px(107f), 0, 0)
    }

    override fun addOnclickListener() {
        binding.ivFinish.setOnClickListener(this)
        binding.llBottom.setOnClickListener(this)
        binding.llHistoryClose.setOnClickListener { }
        binding.includeEmpty.tvClick.setOnClickListener { parentViewModel.setHistorySwitch("1") }
        binding.tvBottomClick.setOnClickListener { parentViewModel.setHistorySwitch("0") }

        // Returning false lets the click still fire; the release event comes before the click, so
        // touchYX is current when the click handler reads it.
        binding.includeEmpty.tvButton.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                touchYX = event.y.toString() + "*" + event.x.toString()
            }
            false
        }
        binding.includeEmpty.tvButton.setOnClickListener {
            UserManager.getInstance().trackEvent("C16", touchYX) //会员
            WebPageLauncher.openMembership(mContext)
        }

        binding.tvAllSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mAdapter.let {
                    for (i in 0 until it.data.size) it.getItem(i)?.let { file ->
                        file.isChecked = isChecked
                        // Adapter positions include header rows, so the data index is shifted by
                        // headerLayoutCount.
                        it.notifyItemChanged(i + it.headerLayoutCount)
                    }
                }
                setSelectDataList()
            }
        }

        // position is treated as a data index: getItem uses it directly, and the refresh call adds
        // the header count.
        mAdapter.setOnItemClickListener { _, view, position ->
            mAdapter.getItem(position)?.let { fileData ->
                if (isSelectMode) { //多选
                    fileData.isChecked = !fileData.isChecked
                    mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
                    setSelectDataList()
                } else {
                    // The debounce key is the view id plus the position, so quick repeat taps on
                    // the same row open only one dialog.
                    if (AntiShake.check("" + view.id + position)) {
                        return@setOnItemClickListener
                    }
                    operateHistoryDialog.builder(fileData).show()
                }
            }
        }

        // Consumes the long press. In select mode it does nothing more; otherwise it checks the
        // pressed row before entering, so the first count shows 1.
        mAdapter.setOnItemLongClickListener { _, _, position ->
            if (isSelectMode) return@setOnItemLongClickListener true
            val fileData = mAdapter.getItem(position)
            fileData?.isChecked = true
            jumpToMultiple()
            true
        }
    }

    /**
     * Picks one of three empty states, and does nothing in search mode. A VIP with download
     * logging off (is_svip "1", is_downlog "0") gets an enable prompt, a cleared list and no
     * refresh. A VIP with logging on gets the plain empty message, and refresh is enabled again. A
     * non-VIP gets the membership prompt and a cleared list.
     */
    private fun setEmpty(isDownLog: String?) {
        if (isSearch) return
        if ("1" == mSVip) { //vip
            if ("0" == isDownLog) {
                binding.includeEmpty.tvEmptyMsg.gone()//设置gone才能隐藏组件
                binding.recyclerview.gone()
                binding.includeEmpty.llEmpty.visible()
                binding.includeEmpty.llClickView.visible()
                binding.includeEmpty.tvClick.text = getString(R.string.fm_upload_downlaod_Open)
                binding.includeEmpty.tvText.text =
                    getString(R.string.fm_upload_downlaod_____Record_the_download_history)
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                binding.llHistoryClose.gone()
                binding.refreshView.setEnableRefresh(false)
            } else {
                binding.includeEmpty.tvEmptyMsg.visible()
                binding.includeEmpty.tvEmptyMsg.text = getString(R.string.fm_upload_There_is_no_recorded_download_history)
                binding.includeEmpty.tvEmptyMsg.setFontSize(14f)
                binding.includeEmpty.tvEmptyMsg.setTextColorRes(R.color.theme_black_bd)
                binding.includeEmpty.llClickView.gone()
                binding.llHistoryClose.visible()
                binding.refreshView.setEnableRefresh(true)
            }
            binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
            binding.includeEmpty.tvButton.gone()
        } else {
            binding.includeEmpty.llClickView.gone()
            binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_vip)
            binding.includeEmpty.tvEmptyMsg.visible()
            binding.includeEmpty.tvButton.visible()
            binding.includeEmpty.tvButton.text = getString(R.string.fm_upload_downlaod_Open_a_membership)
            binding.includeEmpty.tvEmptyMsg.text = getString(R.string.fm_upload_downlaod_Exclusive_for_VIP_members)
            binding.includeEmpty.tvEmptyMsg.setFontSize(12f)
            binding.includeEmpty.tvEmptyMsg.setTextColorRes(R.color.theme_black_8a)

            binding.llHistoryClose.gone()
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            binding.recyclerview.gone()
            binding.includeEmpty.llEmpty.visible()
            binding.refreshView.setEnableRefresh(false)
        }
    }

    override fun lazyLoadTime(): Long = 0

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): CloudHistoryListFragmentBinding =
        CloudHistoryListFragmentBinding.inflate(inflater, container, false)

    /**
     * Registers every observer; the search and sort bus observers use the fragment as owner, and
     * the rest use viewLifecycleOwner.
     */
    override fun createObserver() {
        if (isSearch) {
            // A new search keyword clears the rows and shows the list area before reloading, using
            // the same resumed-or-defer rule as the refresh event.
            LiveDataBus.instance.with("bus_cloud_search", String::class.java, false)
                .observe(this) {
                    if (it != null) {
                        mViewModel.keywords = it
                        mViewModel.loadingState().value = true
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                        binding.recyclerview.visible()
                        binding.includeEmpty.llEmpty.gone()
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            mViewModel.getHistoryList(true)
                            isNeedRefresh = false
                        } else {
                            isNeedRefresh = true
                        }
                    }
                }
        }

        // "1" comes from the empty state's enable button and turns refresh back on after setEmpty
        // disabled it; any non-null value reloads the first page.
        parentViewModel.historySwitch.observe(viewLifecycleOwner) {
            if (it != null) {
                if ("1" == it) {
                    binding.refreshView.setEnableRefresh(true)
                }
                mViewModel.getHistoryList(true)
            }
        }
        // A null value is ignored; true shows and plays the progress animation, and false hides it
        // and stops it.
        mViewModel.loadingState().observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            if (it) {
                binding.progressBar.visible()
                binding.progressBar.playAnimation()
            } else {
                binding.progressBar.invisible()
                binding.progressBar.cancelAnimation()
            }
        }
        mViewModel.historyListData.observe(viewLifecycleOwner) { hisData ->
            if (hisData != null) {
                // The vertical scroll bar stays hidden for 300 ms while rows are swapped.
                binding.recyclerview.isVerticalScrollBarEnabled = false
                mHandler.postDelayed({
                    binding.recyclerview.isVerticalScrollBarEnabled = true
                }, 300L)
                mAdapter.removeFooterView(footerView)
                // page still holds the number of the page just delivered; it goes up only after
                // showListData. So a first-page response sees 1 here and leaves page at 2.
                if (1 == mViewModel.page) { //说明是第一页
                    binding.recyclerview.scrollToPosition(0)
                    if (isSearch) {
                        if (mViewModel.keywords.isBlank()) {
                            // The search empty message uses a generic text for a blank keyword and
                            // puts a non-blank keyword between quotes in the message.
                            binding.includeEmpty.tvEmptyMsg.text = getString(R.string.No_related_files_were_found)
                        } else {
                            binding.includeEmpty.tvEmptyMsg.text =
                                getString(R.string.fm_search_result_No_search_was_found_to_include) + " “" + mViewModel.keywords + "” " + getString(
                                    R.string.fm_search_result_As_a_result_please_try_other_keywords
                                )
                        }
                    }
                }

                // showListData receives the page number, the list, the empty view, the footer and
                // the refresh layout; its result decides the view model's no-more-data state.
                mViewModel.setNoMoreData(
                    showListData(
                        mViewModel.page,
                        hisData.list,
                        binding.recyclerview,
                        mAdapter,
                        binding.includeEmpty.llEmpty,
                        footerView,
                        binding.refreshView
                    )
                )
                mViewModel.page++
                searchCount?.text = getString(R.string.search_results, hisData.total)
                // A missing is_svip counts as non-VIP, and setEmpty then applies the VIP check to
                // this response.
                mSVip = hisData.is_svip ?: "0"
                setEmpty(hisData.is_downlog) //控制数据显示
                // Entry animations go back to running on every bind 300 ms after the data lands;
                // onRefresh had limited them.
                mHandler.postDelayed({
                    mAdapter.isFirstOnly(false)
                }, 300L)
            }
        }

        // page is incremented only on success, so page 1 here means the first page failed and the
        // refresh spinner is the one to stop.
        mViewModel.getRefreshError().observe(viewLifecycleOwner) {
            if (mViewModel.page == 1) {
                binding.refreshView.finishRefresh(false)
            } else {
                binding.refreshView.finishLoadMore(false)
            }
        }
        mViewModel.deleteSuccess().observe(viewLifecycleOwner) {
            if (it != null) {
                // After a delete succeeds in select mode, cancelMultiple leaves selection and
                // resets every check.
                if (isSelectMode) { //删除数据显示未选中状态
                    cancelMultiple()
                }
            }
        }

        LiveDataBus.instance.with("bus_cloud_history_sort", String::class.java, false)
            .observe(this) { msg ->
                if (lifecycle.currentState == Lifecycle.State.RESUMED && mViewModel.fileListType == msg) {
                    sortDialog.show()
                    LiveDataBus.instance.with("bus_cloud_history_sort").value = ""
                }
            }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.getHistoryList(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refreshing turns entry animations into first-only mode and exempts 10 items; the data
        // observer switches first-only off again 300 ms after the response.
        mAdapter.isFirstOnly(true)
        mAdapter.setNotDoAnimationCount(10)
        mViewModel.getHistoryList(true)
    }

    override fun onResume() {
        super.onResume()
        // An empty list always refetches; otherwise a deferred request from a bus event is honored
        // once and the flag cleared.
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.getHistoryList(true)
        } else if (isNeedRefresh) {
            mViewModel.getHistoryList(true)
            isNeedRefresh = false
        }
        // The back callback is added again so that back still leaves selection after the fragment
        // resumes.
        if (isSelectMode) { //多选
            backCallback?.let {
                (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(it)
            }
        }
    }

    override fun onClick(v: View) {
        // Repeat taps on the same view id are dropped before the id is dispatched.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_finish -> cancelMultiple()
            R.id.ll_bottom ->
                if (!llDeleteClickable) {
                    return
                } else {
                    if (mViewModel.getSelectedList().isNullOrEmpty()) {
                        TToast.show(getString(R.string.Please_select_a_file))
                    } else {
                        // The confirm dialog shows the selected count, and confirming deletes all
                        // ids from getSelectedIds in one call.
                        alertDialog.setGone().setTitle("提示").setMsg(
                            "确定要删除所选" + mViewModel.getSelectedList().size + "项文件"
                        ).setLeftButton("取消", R.color.theme_orange, null)
                            .setRightButton("确定删除") { mViewModel.deleteFiles(mViewModel.getSelectedIds()) }.show()
                    }
                }

            else -> {}
        }
    }

    override fun onMultiple() {
        jumpToMultiple()
    }

    /**
     * Undoes everything jumpToMultiple changed: paging and refresh, the select footer, check
     * states, bar colors, the top and bottom bars and the back callback. It then recounts, which
     * empties the selected list and disables delete.
     */
    private fun cancelMultiple() { //退出多选
        isSelectMode = false
        mAdapter.isFirstOnly(true)
        // Every current row is exempt from the entry animation while the list rebinds out of
        // select mode; the exemption ends after 300 ms.
        mAdapter.setNotDoAnimationCount(mAdapter.data.size)
        mHandler.postDelayed({//动画消失后再将isFirstOnly 改为false
            mAdapter.isFirstOnly(false)
            mAdapter.setNotDoAnimationCount(0)
        }, 300L)
        binding.refreshView.setEnableRefresh(true)
        binding.refreshView.setEnableLoadMore(true)

        searchCount?.alpha = 1f

        LiveDataBus.instance.with("bus_cloud_multiple").value = false
        // Checks are cleared before setSelectDataList runs, so the recount ends with an empty
        // selection.
        for (item in mAdapter.data) item.isChecked = false
        mAdapter.removeFooterView(selectFooter)
        mAdapter.setMultipleMode(false, false)
        if (parentFragment is CloudFolderFragment || isSearch) {
            setStatusAndNavigateBarColor(R.color.white, R.color.main_bar_bg)
        } else {
            setStatusAndNavigateBarColor(R.color.bg_app, R.color.main_bar_bg)
        }

        binding.flTop.invisible()
        binding.llBottom.gone()
        binding.llHistoryClose.visible()

        setSelectDataList()
        backCallback?.remove()
    }

    private fun jumpToMultiple() { //进入多选
        // With no rows, the mode is never entered; any check already set by the long press stays
        // on the item.
        if (mAdapter.data.isNullOrEmpty()) return //无数据，不支持多选
        isSelectMode = true

        mAdapter.isFirstOnly(true)
        mAdapter.setNotDoAnimationCount(mAdapter.data.size)
        mHandler.postDelayed({//动画消失后再将isFirstOnly 改为false
            mAdapter.isFirstOnly(false)
            mAdapter.setNotDoAnimationCount(0)
        }, 300L)
        binding.refreshView.setEnableRefresh(false)
        binding.refreshView.setEnableLoadMore(false)

        LiveDataBus.instance.with("bus_cloud_multiple").value = true
        if (parentFragment is CloudFolderFragment || isSearch) {
            binding.flTop.setBackgroundColorRes(R.color.white)
            setStatusAndNavigateBarColor(R.color.white, R.color.main_bar_bg)
        } else {
            setStatusAndNavigateBarColor(R.color.bg_app, R.color.main_bar_bg)
        }
        try {
            // The select footer is added only when no footer is attached. If footerView is still
            // present, footerLayoutCount is 1 and nothing is added.
            if (mAdapter.footerLayoutCount == 0) {
                mAdapter.addFooterView(selectFooter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The result-count header is dimmed while selecting and restored to full alpha in
        // cancelMultiple.
        searchCount?.alpha = 0.2f

        mAdapter.setMultipleMode(true, true)
        binding.flTop.visible()
        binding.llBottom.visible()
        binding.llHistoryClose.invisible()

        // The callback is enabled from the start, so back leaves selection instead of leaving the
        // screen.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelMultiple()
            }
        }
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(backCallback!!)

        setSelectDataList()
    }

    /**
     * Rebuilds the view model's selected list from the checked rows, then updates the count label,
     * the select-all box and the delete bar. For example, with 3 rows and 3 checked, select-all is
     * checked and delete is active.
     */
    private fun setSelectDataList() {
        mViewModel.getSelectedList().clear()
        for (item in mAdapter.data) {
            if (item?.isChecked == true) {
                mViewModel.getSelectedList().add(item)
            }
        }

        binding.tvCount.text = getString(
            R.string.Selected_file
        ) + "${mViewModel.getSelectedList().size}" + getString(R.string.item)
        // Setting isChecked here fires the select-all listener, which ignores it because the
        // button isn't pressed.
        binding.tvAllSelect.isChecked = mAdapter.data.size == mViewModel.getSelectedList().size
        if (mViewModel.getSelectedList().size == 0) {
            binding.tvDelete.alpha = 0.3f
            llDeleteClickable = false
        } else {
            binding.tvDelete.alpha = 1.0f
            llDeleteClickable = true
        }
    }

    /**
     * A null or empty id does nothing. If ValueSerializer.tryDownload returns true, the work is
     * done; otherwise the file's fshort and go_url open in the download web page.
     */
    override fun onHistoryDownOperate(fileData: FileListBean.FileBean) {
        if (fileData.id.isNullOrEmpty()) return
        if (ValueSerializer.tryDownload(
                mContext,
                binding.root,
                fileData.id.toString(),
                "download_file_fmp"
            )
        ) {
            return
        }
        WebPageLauncher.openDownload(
            mContext, "", fileData.fshort, fileData.go_url
        )
    }

    override fun onHistoryDeleteOperate(fileData: FileListBean.FileBean) {
        // Deleting a single file asks for confirmation first; a null id is passed as an empty
        // string.
        alertDialog.setGone().setTitle("提示").setMsg("确定要删除该文件").setLeftButton(
            "取消", R.color.theme_orange, null
        ).setRightButton("确定删除") {
            mViewModel.deleteFiles(fileData.id ?: "")
        }.show()
    }

    /**
     * The sort key and direction are stored in the view model before the first page is requested
     * again, so the reload uses them.
     */
    override fun onSortChanged(ord: String, isAsc: String) {
        mViewModel.fileSortOrder = ord
        mViewModel.sortAsc = isAsc
        mViewModel.getHistoryList(true)
    }

    /**
     * A network change reloads only when the list is empty, so existing rows aren't replaced.
     */
    override fun onNetworkStateChanged() {
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.getHistoryList(true)
        }
    }

    override fun onDestroyView() {
        // LiveData hands its latest value to new observers, so the flag is cleared to keep a
        // recreated view from starting with the spinner showing.
        mViewModel.loadingState().value = false
        super.onDestroyView()
    }
}
