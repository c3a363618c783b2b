/*
 * Shows the cloud recycle bin as a paged, pull-to-refresh list, either on its own or as a
 * search-results page inside a parent fragment. The arguments from newInstance set the view
 * model's list type, keyword and search flag during init. Loads go through
 * RecycleViewModel.getRecycleList, and the recycleListData observer feeds each page to the
 * adapter. A long press enters a multi-select mode that swaps footers, disables refresh and
 * registers a back callback, and cancelMultiple undoes all of that. Bus messages for search,
 * refresh and sort are handled at once when the fragment is resumed; otherwise isNeedRefresh
 * defers the reload to onResume.
 */
package com.ixvador.module_fmp.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.AntiShake
import app.ext.hide
import app.ext.hideInvisible
import app.ext.isEmpty
import app.ext.setBackgroundColorRes
import app.ext.setMargins
import app.ext.show
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.CloudRecycleListFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_common.ext.showListData
import com.ixvador.module_fmp.adapter.file.FileListAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.dialog.OperateRecycleDialog
import com.ixvador.module_fmp.dialog.SortRecycleDialog
import com.ixvador.module_fmp.viewmodel.RecycleViewModel
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.contain
import com.ixvador.utils.ext.createFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * @설명: 회수 정거장
 */
class CloudRecycleListFragment : BaseFragment<CloudRecycleListFragmentBinding, RecycleViewModel>(), OnRefreshLoadMoreListener, OperateRecycleDialog.IOperateCallback, SortRecycleDialog.RecycleSortCallback {
    /*--화면 파라미터  --*/
    private var isNeedRefresh = false

    /*다 중 절환 */
    internal lateinit var footerSpace:View
    /**
     * While true, item taps toggle checks, child taps are ignored, the scroll handler is skipped
     * and refresh and load-more are disabled.
     */
    private var isSelectMode = false
    /**
     * Set only by setSelectDataList; onClick ignores restore taps while it is false, which happens
     * whenever nothing is checked.
     */
    private var llRestoreClickable = false
    private var llDeleteClickable = false
    /**
     * End-of-list footer handed to showListData; init keeps its space view in footerSpace so the
     * observer can resize it.
     */
    internal val footerView by lazy(LazyThreadSafetyMode.NONE){mContext.createFooterView()}
    /**
     * A second footer used only in select mode; init gives its space view a 78dp top margin.
     */
    private val selectFooter by lazy(LazyThreadSafetyMode.NONE){mContext.createFooterView()}

    /*검색 결과 헤더 */
    private var headerView: View? = null
    /**
     * Read from the arguments in init and checked throughout to switch between recycle-bin and
     * search-result behaviour.
     */
    internal var isSearch = false
    private var searchCount: TextView?=null

    /*Adapter--*/
    internal val mAdapter by lazy(LazyThreadSafetyMode.NONE) { FileListAdapter() }
    /**
     * Per-item dialog opened from a child click; its callbacks come back to onRestoreOperate,
     * onDeleteOperate and onMultiple.
     */
    private val operateDialog by lazy(LazyThreadSafetyMode.NONE){OperateRecycleDialog(mContext,this)}
    /**
     * Opened only when a matching sort request arrives on the bus; its choice comes back through
     * onSortChanged.
     */
    private val sortDialog by lazy(LazyThreadSafetyMode.NONE){ SortRecycleDialog(mContext,this).bindClickListeners() }

    /**
     * Created on each entry into select mode and removed by cancelMultiple, so back presses exit
     * selection instead of leaving the screen.
     */
    private var backCallback: OnBackPressedCallback?=null

    companion object {
        private const val BUNDLE_TYPE = "file_list_type"
        private const val BUNDLE_KEYWORD = "bundle_keyword"
        private const val BUNDLE_IS_SEARCH = "bundle_is_search"

        @JvmStatic
        fun newInstance(fileListType: String,keyWord: String,isSearch:Boolean): CloudRecycleListFragment {
            val bundle = Bundle()
            bundle.putString(BUNDLE_TYPE, fileListType)
            bundle.putString(BUNDLE_KEYWORD, keyWord)//키워드
            bundle.putBoolean(BUNDLE_IS_SEARCH, isSearch)//검색 상판 여부
            val fragment = CloudRecycleListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): CloudRecycleListFragmentBinding {
        return CloudRecycleListFragmentBinding.inflate(inflater, container, false)
    }

    override fun init() {
        // Must run before the first list result arrives, because the observer sets margins on
        // footerSpace.
        footerSpace = footerView.findViewById(R.id.space)
        selectFooter.findViewById<View>(R.id.space).setMargins(0, SizeUtils.dp2px(78f), 0, 0)
        setEndColor(R.color.main_bar_bg)
        arguments?.let {
            val fileType = it.getString(BUNDLE_TYPE) ?: "0"
            mViewModel.fileListType = fileType
            val keyword = it.getString(BUNDLE_KEYWORD) ?: ""
            mViewModel.keywords = keyword
            isSearch = it.getBoolean(BUNDLE_IS_SEARCH,false)
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The llHistoryClose binding is passed as a lambda, so it is read only when
                // recycleScroll asks for it.
                if (!isSelectMode)recycleScroll(recyclerView,dx,dy) { binding.llHistoryClose }
            }
        })
        binding.refreshView.setOnRefreshLoadMoreListener(this)

        //검색 집합일 때
        if (isSearch && parentFragment is CloudRecycleFragment){
            //추가 조회 결과의 매수에 대한 상판
            headerView = LayoutInflater.from(mContext).inflate(R.layout.search_result_headview, null, false)
            searchCount = headerView?.findViewById(R.id.tv_result_count)
            mAdapter.addHeaderView(headerView)
            //검색 빈 화면 결과
            binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_search)
            binding.refreshView.setMargins(0, SizeUtils.dp2px(95f), 0, 0)
        }else{
            binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
            binding.includeEmpty.tvEmptyMsg.text =  getString(R.string.fm_upload_recycle_The_recycle_bin_is_empty)
            // Non-search lists of type "0" fetch page one here; other types wait for lazyLoadData.
            if (mViewModel.fileListType == "0") mViewModel.getRecycleList(true)
        }
        binding.includeEmpty.llEmpty.setMargins(0, SizeUtils.dp2px(107f), 0, 0)
    }

    override fun addOnclickListener() {
        binding.ivFinish.setOnClickListener(this)
        binding.llRestore.setOnClickListener(this)
        binding.llAlwaysDelete.setOnClickListener(this)

        //차단 조작

        binding.llHistoryClose.setOnClickListener {  }

        //모두 선택
        binding.tvAllSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            for (i in 0 until mAdapter.data.size) {
                mAdapter.getItem(i)?.let {
                    it.isChecked = isChecked
                    // Adapter positions include header rows, so the data index is shifted by
                    // headerLayoutCount; with one search header, item 0 is row 1.
                    mAdapter.notifyItemChanged(i + mAdapter.headerLayoutCount)
                }
            }
            // Rebuilds the selected list and the button states after the bulk change.
            setSelectDataList()
        }
        //다 중 초점
        mAdapter.setOnItemClickListener { _, _, position ->
            val fileBean = mAdapter.data[position]
            fileBean?.let {
                if (isSelectMode){
                    it.isChecked = !it.isChecked
                    mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
                    setSelectDataList()
                }else{
                    TToast.show(getString(R.string.The_recycle_bin_cannot_be_opened_viewed_please_restore_and_try_again))
                }
            }
        }
        //단일 선택
        mAdapter.setOnItemChildClickListener { _, view, position ->
            //다 중 조작에서 단일 동작
            if (isSelectMode)return@setOnItemChildClickListener
            val item = mAdapter.data[position]
            item?.let { operateDialog.builder(it).show() }
        }

        //다 중 절환
        mAdapter.setOnItemLongClickListener { _, _, position ->
            if (isSelectMode) return@setOnItemLongClickListener true
            val bean = mAdapter.getItem(position)
            // The pressed item is checked first, so jumpToMultiple's setSelectDataList counts it
            // as selected.
            bean?.let { it.isChecked = true }
            jumpToMultiple()
            true
        }

    }

    override fun createObserver() {
        //검색 관련 데이터 관측
        if (isSearch){
            // Each new keyword clears the list and shows the spinner; the fetch runs now if
            // resumed, otherwise onResume does it.
            LiveDataBus.getInstance().with("bus_cloud_search", String::class.java, false).observe(viewLifecycleOwner) {
                it?.let {
                    mViewModel.keywords = it
                    mViewModel.loadingState().value = true
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    binding.recyclerview.show()
                    binding.includeEmpty.llEmpty.hideInvisible()
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        mViewModel.getRecycleList(true)
                        isNeedRefresh = false
                    } else isNeedRefresh = true
                }
            }
        }

        mViewModel.apply {
            loadingState().observe(viewLifecycleOwner){
                it?.let {
                    if (it){ binding.progressBar.show();binding.progressBar.playAnimation() } else{ binding.progressBar.hide();binding.progressBar.cancelAnimation() } }
            }
            recycleListData.observe(viewLifecycleOwner){
                it?.let {
                    binding.recyclerview.apply {
                        setVerticalScrollBarEnabled(false)
                        // The scroll bar is hidden while a new page is laid out and shown again
                        // after 300ms.
                        mHandler.postDelayed({ binding.recyclerview.setVerticalScrollBarEnabled(true) }, 300)
                    }
                    if (!isSearch) footerSpace.setMargins(0, SizeUtils.dp2px(164f), 0, 0)
                    // Page 1 is a fresh load, so the list jumps back to the top.
                    if (page == 1) binding.recyclerview.scrollToPosition(0)
                    // showListData reports whether the last page was reached, and page is then
                    // advanced for the next load-more; a page-1 result leaves page at 2.
                    isNoMoreData = showListData(page, it.list, binding.recyclerview, mAdapter, binding.includeEmpty.llEmpty, footerView,binding.refreshView)
                    page++
                    if (isSearch){
                        binding.llHistoryClose.hideInvisible()
                        if (keywords.isBlank()) {
                            binding.includeEmpty.tvEmptyMsg.text =getString(R.string.No_related_files_were_found)
                        }else{
                            // The empty-state text puts the current keyword between the two string
                            // resources.
                            val info = getString(R.string.fm_search_result_No_search_was_found_to_include) + " “$keywords” " + getString(R.string.fm_search_result_As_a_result_please_try_other_keywords)
                            binding.includeEmpty.tvEmptyMsg.text = info
                        }
                    }else{
                        binding.llHistoryClose.show()
                        //회수 플레이트 만료일 설명
                        binding.tvContent.text = getString(R.string.fm_upload_recycle_Recycle_bin_contents_are_saved,it.recycle_expire_day)
                    }
                    searchCount?.text = getString(R.string.search_results,it.total)
                    mHandler.postDelayed({ mAdapter.isFirstOnly(false) }, 300)
                    // The 60dp footer inset is used only on the recycle-bin list once no more data
                    // remains; every other case resets it to 0.
                    if (isNoMoreData&&!isSearch) binding.refreshView.setFooterInsetStartPx(SizeUtils.dp2px(60f))
                    else binding.refreshView.setFooterInsetStartPx(0)
                }
            }
            // Load errors are handed to the adapter, which updates the refresh view and the empty
            // view.
            refreshError.observe(viewLifecycleOwner){ mAdapter.reFreshListData(it, binding.refreshView, binding.includeEmpty.llEmpty) }

            //검색 종료
            searchExit().observe(viewLifecycleOwner){
                if (it != null) {
                    // Leaving search or the recycle bin also leaves select mode, so a selection
                    // does not outlive the screen.
                    if (it&&isSelectMode)cancelMultiple()
                }
            }

            recycleExit().observe(viewLifecycleOwner){
                if (it != null) {
                    if (it&&isSelectMode)cancelMultiple()
                }
            }

        }
        LiveDataBus.getInstance()
                .with("bus_cloud_recycle_sort", String::class.java, false).observe(viewLifecycleOwner) {
                    // Each list reacts only to requests carrying its own fileListType, and only
                    // when resumed; the bus value is then overwritten so the request is handled
                    // once.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED&&mViewModel.fileListType == it) {
                        sortDialog.show()
                        //초기화
                        LiveDataBus.getInstance().with("bus_cloud_recycle_sort", String::class.java).value = ""
                    }
                }
    }

    override fun lazyLoadData() {
        //꼬리 가우스 블러
        try {
            // The blur is attached to the window content view; any failure is printed and does not
            // stop data loading.
            val decorView = activity?.window?.decorView
            val viewGroup = decorView?.findViewById(android.R.id.content) as ViewGroup?
            viewGroup?.let {
                binding.llHistoryCloseBlurView.setupWith(it)
                        .setBlurRadius(9f).setOverlayColor(Color.parseColor("#ccffffff")) }
        } catch (e: Exception) { e.printStackTrace() }

        // Load only if the list is still empty, so showing the fragment again does not refetch
        // data it already has.
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.loadingState().value = true
            mViewModel.getRecycleList(true)
        }
        LiveDataBus.getInstance().with("bus_cloud_recycle_refresh", String::class.java, false).observe(this) {
            it?.let {
                // A reload is triggered when the payload matches something in the current list or
                // is empty; when the fragment is not resumed, it waits for onResume.
                if (mAdapter.data.contain(it)||it.isEmpty()) {
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        mViewModel.getRecycleList(true)
                        isNeedRefresh = false
                    } else isNeedRefresh = true
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Repeated taps on the same view id within the AntiShake window are dropped.
        if (AntiShake.check(v.id))return
        when (v.id) {
            //취소 다 중 조작
            R.id.iv_finish -> cancelMultiple()
            //복구
            R.id.ll_restore -> if (llRestoreClickable)
                // The clickable flag already requires at least one checked item; the empty check
                // on selectedId adds the toast.
                if (mViewModel.selectedId().isEmpty()) TToast.show(getString(R.string.Please_select_a_file))
                else mViewModel.restoreRecycle(mViewModel.selectedId())
            //완전 삭제
            R.id.ll_always_delete -> if (llDeleteClickable)
                // Permanent deletion needs confirmation in the alert dialog; only its right button
                // calls deleteRecycle with the selected ids.
                if (mViewModel.selectedId().isEmpty()) TToast.show(getString(R.string.Please_select_a_file))
                else getAlertDialog().setGone()
                        .setTitle(getString(R.string.Remove_the_prompt_completely))
                        .setMsg(getString(R.string.The_selected_files_will_be_completely_deleted_and_cannot_be_retrieved))
                        .setLeftButton("取消", R.color.theme_orange, null)
                        .setRightButton(getString(R.string.Delete_completely)) { mViewModel.deleteRecycle(mViewModel.selectedId()) }.show()
        }
    }

    /**
     * 사전 처리 다 중 조작을 기반으로 선택과 취소 작업
     * 위의 조작에서도 완전 삭제 모두 선택, 복원 모두 처리
     */
    private fun setSelectDataList() {
        // The list is rebuilt from the adapter's checked flags each time, so it cannot drift from
        // the UI.
        mViewModel.selectedList.clear()
        for (i in 0 until mAdapter.data.size) { mAdapter.getItem(i)?.let { bean -> if (bean.isChecked)mViewModel.selectedList.add(bean) } }
        binding.tvCount.text =  "${getString(R.string.Selected_file)}${mViewModel.selectedList.size}${getString(R.string.item)}"
        // Select-all is checked only when every row is selected, for example 5 of 5 but not 4 of
        // 5.
        binding.tvAllSelect.isChecked = mAdapter.data.size == mViewModel.selectedList.size
        // With zero selected, both action buttons fade to 0.3 alpha and stop responding.
        if (mViewModel.selectedList.size==0){
            binding.llRestore.alpha = 0.3f
            llRestoreClickable=false
            binding.llAlwaysDelete.alpha = 0.3f
            llDeleteClickable=false
        }else{
            binding.llAlwaysDelete.alpha = 1f
            llDeleteClickable=true
            binding.llRestore.alpha = 1f
            llRestoreClickable=true
        }
    }

    /**
     * 다 중 조작 취소
     */
    private fun cancelMultiple() {
        // Reverses each step of jumpToMultiple: mode flag, animations, refresh and load-more, bus
        // flag, footers, bar colours, panels and back callback.
        isSelectMode = false
        mAdapter.isFirstOnly(true)
        // Item animations are suppressed for the whole current list while rows rebind, then
        // restored after 300ms.
        mAdapter.setNotDoAnimationCount(mAdapter.data.size)
        mHandler.postDelayed({ mAdapter.isFirstOnly(false)
            mAdapter.setNotDoAnimationCount(0) }, 300)
        binding.refreshView.setEnableRefresh(true)
        binding.refreshView.setEnableLoadMore(true)
        searchCount?.alpha = 1f
        // Tells other listeners on the bus that multi-select has ended.
        LiveDataBus.getInstance().with("bus_cloud_multiple", Boolean::class.java).value = false
        for (bean in mAdapter.data) { bean.isChecked = false }
        mAdapter.removeFooterView(selectFooter)
        //검색 결과에서 더 이상 데이터가 없으면 꼬리 추가
        if (isSearch && mViewModel.isNoMoreData) try { mAdapter.addFooterView(footerView) } catch (e: Exception) { e.printStackTrace() }

        mAdapter.setSelectMode(false, false)
        if (parentFragment is CloudFolderFragment || isSearch) {
            setStatusAndNavigateBarColor(R.color.white, R.color.main_bar_bg)
        } else {
            setStatusAndNavigateBarColor(R.color.bg_app, R.color.main_bar_bg)
        }
        binding.flTop.hide()
        binding.llBottom.hide()
        if (!isSearch) binding.llHistoryClose.show()
        // Clears the count text and fades the action buttons, since every check was cleared above.
        setSelectDataList()
        // The callback is dropped so back presses go to the screen again.
        backCallback?.remove()
    }

    /**
     * 다 중 조작 입장
     */
    private fun jumpToMultiple() {
        // Selection cannot start on an empty list.
        if (!mAdapter.data.isNullOrEmpty()) {
            isSelectMode = true
            mAdapter.isFirstOnly(true)
            mAdapter.setNotDoAnimationCount(mAdapter.data.size)
            mHandler.postDelayed({ mAdapter.isFirstOnly(false);mAdapter.setNotDoAnimationCount(0) }, 300)
            binding.refreshView.setEnableRefresh(false)
            binding.refreshView.setEnableLoadMore(false)
            LiveDataBus.getInstance().with("bus_cloud_multiple", Boolean::class.java).value = true
            if (parentFragment is CloudFolderFragment || isSearch) {
                binding.flTop.setBackgroundColorRes(R.color.white)
                setStatusAndNavigateBarColor(R.color.white, R.color.main_bar_bg)
            } else {
                setStatusAndNavigateBarColor(R.color.bg_app, R.color.main_bar_bg)
            }
            // Search pages swap their end-of-list footer for the select footer; an existing footer
            // prevents a second one.
            if (isSearch) mAdapter.removeFooterView(footerView)
            try {
                if (mAdapter.footerLayoutCount==0) mAdapter.addFooterView(selectFooter) }
                catch (e: Exception) { e.printStackTrace() }
            searchCount?.alpha = 0.2f
            mAdapter.setSelectMode(true, true)

            binding.flTop.show()
            binding.llBottom.show()
            binding.llHistoryClose.hideInvisible()

            // A new callback is made each time; it stays tied to viewLifecycleOwner until
            // cancelMultiple removes it.
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    cancelMultiple()
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback!!)
            setSelectDataList()
        }
    }

    //단독 복원
    override fun onRestoreOperate(recycleBean: FileListBean.FileBean) {
        // A single restore from the item dialog goes straight to the view model without
        // confirmation.
        mViewModel.restoreRecycle(recycleBean.id)
    }

    //단독 완전 삭제
    override fun onDeleteOperate(recycleBean: FileListBean.FileBean) {
        // Uses the same confirmation dialog as bulk delete, but deletes only this item's id.
        getAlertDialog().setGone()
                .setTitle(getString(R.string.Remove_the_prompt_completely))
                .setMsg(getString(R.string.The_selected_files_will_be_completely_deleted_and_cannot_be_retrieved))
                .setLeftButton("取消", R.color.theme_orange, null)
                .setRightButton(getString(R.string.Delete_completely)) {
                    mViewModel.deleteRecycle(recycleBean.id)
                }.show()
    }

    //다 중 조작
    override fun onMultiple() { jumpToMultiple() }

    //당겨서 새로고침
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // During pull-to-refresh, animation is suppressed for the first 10 items.
        mAdapter.isFirstOnly(true)
        mAdapter.setNotDoAnimationCount(10)
        mViewModel.getRecycleList(true)
    }

    //더 불러오기
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // false asks the view model for the next page instead of restarting at page 1.
        mViewModel.getRecycleList(false)
    }

    //네트워크 상태 변환
    override fun onNetworkStateChanged() { if (mAdapter.data.isNullOrEmpty()) mViewModel.getRecycleList(true) }

    override fun onResume() {
        super.onResume()
        // Runs a reload that a bus message requested while the fragment was not resumed.
        if (isNeedRefresh) {
            mViewModel.getRecycleList(true)
            isNeedRefresh = false
        }
        //다시 돌아오면 다 중 조작에서 복귀
        if (isSelectMode) {
            backCallback?.let {
                activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, it)
            }

        }
    }

    //정렬 절환
    override fun onSortChanged(isAsc: String) {
        // Stores the new order in the view model, then reloads from page 1 so the list is sorted
        // again.
        mViewModel.sortAsc = isAsc
        mViewModel.getRecycleList(true)
    }

    override fun onDestroyView() {
        // Turns the loading state off before the view goes, so the shared view model does not keep
        // showing loading.
        mViewModel.loadingState().value = false
        super.onDestroyView()
    }

    override fun lazyLoadTime(): Long {
        // Zero delay before the lazy load.
        return 0
    }
}
