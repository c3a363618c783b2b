/*
 * Shows a paged list of shared cloud entries from ShareViewModel and lets the user open folders,
 * open the share-operation dialog, cancel shares and copy share links. Loading goes through
 * mViewModel.getListData(true) for a reload or getListData(false) for the next page. Results come
 * back through fileListBeanData, which renders them with showListData, stores isNoMoreData and
 * advances the page. A search mode swaps in a result-count header and the search empty view, and
 * takes keywords from the bus. A multi-select mode, entered by a long press or onMultiple, swaps
 * list footers, disables refresh and drives a bottom bar whose buttons read the selection built by
 * setSelectDataList. Refresh requests that arrive while the fragment is not RESUMED are deferred
 * through isNeedRefresh until onResume.
 */
package com.ixvador.module_fmp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.base.interfaces.IEditValueCallback
import com.ixvador.databinding.CloudShareListFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_common.ext.showListData
import com.ixvador.module_fmp.activity.GatherEditActivity
import com.ixvador.module_fmp.adapter.UploadAdapter
import com.ixvador.module_fmp.adapter.file.FileListAdapter
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import com.ixvador.module_fmp.bean.UnShareBean
import com.ixvador.module_fmp.bean.UploadHomeBaen
import com.ixvador.module_fmp.dialog.OperateGatherDialog
import com.ixvador.module_fmp.dialog.OperateShareDialog
import com.ixvador.module_fmp.dialog.RenameDialog
import com.ixvador.module_fmp.dialog.SortFileDialog
import com.ixvador.module_fmp.dialog.SortFileDialog.ISortCallback
import com.ixvador.module_fmp.viewmodel.ShareViewModel
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.contain
import com.ixvador.utils.ext.createFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.click.AntiShake
import app.ext.gone
import app.ext.hide
import app.ext.isEmptyValue
import app.ext.jump
import app.ext.navController
import app.ext.setBgColor
import app.ext.setMargin
import app.ext.visible
import java.util.ArrayList

/**
 * Acts as the refresh layout's refresh/load-more listener, the sort dialog's callback and the
 * callback for both operate dialogs, so those components call back into the overrides further
 * down.
 */
class CloudShareListFragment : BaseFragment<CloudShareListFragmentBinding, ShareViewModel>(),
    OnRefreshLoadMoreListener, ISortCallback, OperateShareDialog.IOperateCallback, OperateGatherDialog.IOperateCallback {

    /**
     * Read from the arguments in init. It decides the header, the empty view, the search-bus
     * subscription and the footer handling in cancelMultiple.
     */
    internal var isSearch = false
    /**
     * A reload that cannot run now sets this to true. onResume then calls getListData(true) and
     * clears it, so several deferred requests collapse into one reload.
     */
    private var isNeedRefresh = false//界面可见时是否需要刷新数据
    private var isShare = false
    /**
     * True from enterMultipleMode until cancelMultiple. While it is set, scrolling skips
     * recycleScroll, row taps toggle checks, child clicks are ignored and long presses are
     * consumed.
     */
    private var isSelectMode = false
    /**
     * The bottom-bar views stay enabled, so these two flags hold the real clickable state. They
     * mirror the 0.3 alpha dimming that setSelectDataList applies, and onClick checks them first.
     */
    private var tvCancelShareClickable = false
    private var tvCopyCodeClickable = false
    /**
     * The entry whose share info was last requested by openShareOperate. The shareInfo observer
     * pairs the response with it to build the dialog.
     */
    private var shareFileData: FileBean? = null
    /**
     * The spacer inside footerView. The list observer gives it a 132dp top margin for non-search
     * lists under a CloudShareFragment parent.
     */
    internal lateinit var footerSpace: View
    internal lateinit var emptyView: View
    /**
     * Created only in search mode under a CloudShareFragment parent and null otherwise, hence the
     * safe calls on searchCount.
     */
    private var headerView: View? = null
    private var searchCount: TextView? = null
    /**
     * Rebuilt on each entry into multi-select, removed in cancelMultiple and re-registered by
     * onResume while select mode is still on.
     */
    private var backCallback: OnBackPressedCallback? = null
    internal val footerView by lazy(LazyThreadSafetyMode.NONE) { createFooterView(mContext) }//列表底部空白区域
    private val selectFooter by lazy(LazyThreadSafetyMode.NONE) { createFooterView(mContext) }//多选底部空白区域
    internal val mAdapter by lazy(LazyThreadSafetyMode.NONE) { FileListAdapter() }
    private val uploadAdapter by lazy(LazyThreadSafetyMode.NONE) { UploadAdapter() }
    /**
     * LazyThreadSafetyMode.NONE makes these lazies unsynchronized, so they must be touched only
     * from the main thread, as all callers here are.
     */
    private val sortDialog by lazy(LazyThreadSafetyMode.NONE) {
        SortFileDialog(mContext, this).builder()
    }
    private val operateShareDialog by lazy(LazyThreadSafetyMode.NONE) {
        OperateShareDialog(mContext, this)
    }
    private val operateGatherDialog by lazy(LazyThreadSafetyMode.NONE) {
        OperateGatherDialog(mContext, this)
    }
    private val reNameDialog by lazy(LazyThreadSafetyMode.NONE) {
        RenameDialog(mContext)
    }

    companion object {
        private const val BUNDLE_KEYWORD = "bundle_keyword"
        private const val BUNDLE_TYPE = "share_list_type"
        private const val BUNDLE_IS_SEARCH = "bundle_is_search"
        /**
         * Packs the share type, keyword and search flag into the arguments. init reads them back
         * with the defaults "0", "" and false.
         */
        fun newInstance(shareListType: String, keyWord: String, isSearch: Boolean): CloudShareListFragment {
            val args = Bundle()
            args.putString(BUNDLE_TYPE, shareListType)
            args.putString(BUNDLE_KEYWORD, keyWord)
            args.putBoolean(BUNDLE_IS_SEARCH, isSearch)
            val fragment = CloudShareListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): CloudShareListFragmentBinding {
        return CloudShareListFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Must run before any observer fires, because the observers use emptyView and footerSpace,
     * which are lateinit values assigned here.
     */
    override fun init() {
        footerSpace = footerView.findViewById(R.id.space)
        setEndColor(R.color.main_bar_bg)
        // Gives the multi-select footer a 78dp top margin. Swapping it for footerView in
        // enterMultipleMode leaves room above the bottom bar.
        selectFooter.findViewById<View>(R.id.space)!!.setMargin(0, SizeUtils.dp2px(78f), 0, 0)
        arguments?.let {
            // Only share type "0" loads right away (see the else branch below). Other types wait
            // for lazyLoadData.
            mViewModel.setShareType(it.getString(BUNDLE_TYPE) ?: "0")
            mViewModel.setKeyword(it.getString(BUNDLE_KEYWORD) ?: "")
            isSearch = it.getBoolean(BUNDLE_IS_SEARCH, false)
        }
        binding.refreshView.setOnRefreshLoadMoreListener(this)
        binding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerview.adapter = mAdapter//文件列表adapter
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isSelectMode) {
                    return
                }
                // The trailing empty lambda means nothing extra happens after the base-class
                // scroll handling.
                recycleScroll(recyclerView, dx, dy) { }
            }
        })
        // Both the flag and the parent type are required. A search fragment under any other parent
        // falls into the else branch and gets the normal empty view with the upload list.
        if (isSearch && parentFragment is CloudShareFragment) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.search_result_headview, null, false)
            searchCount = headerView?.findViewById(R.id.tv_result_count)
            mAdapter.addHeaderView(headerView)
            binding.includeEmpty.llEmpty.hide()//搜索显示结果为空
            setDrawableResource(binding.includeEmptySearch.ivEmptyImg, R.drawable.empty_search)
            emptyView = binding.includeEmptySearch.llEmpty
            // Pushes the list down 95dp in search mode.
            binding.refreshView.setMargin(0, SizeUtils.dp2px(95f), 0, 0)
        } else {
            binding.includeEmptySearch.llEmpty.hide()
            emptyView = binding.includeEmpty.llEmpty
            // In the non-search empty state, an inner list shows the upload entries from
            // UserManager. Tapping one posts to the bus in onUploadItemClick.
            binding.includeEmpty.recyclerView.let {
                it.layoutManager = LinearLayoutManager(mContext)
                it.adapter = uploadAdapter
                uploadAdapter.setNewData(UserManager.getInstance().getUploadList())
            }
            binding.includeEmpty.tvTitle.text = getString(R.string.fm_cloud_Share_the_file_with_your_friends)
            if (mViewModel.getShareType() == "0") {
                mViewModel.getListData(true)
            }
        }
    }

    /**     *创建观察者（监听数据）     */
    override fun createObserver() {
        if (isSearch) {
            // A new keyword clears the current rows and shows the spinner. The reload runs now
            // only when RESUMED, otherwise it is deferred to onResume through isNeedRefresh.
            LiveDataBus.getInstance().with("bus_cloud_search", String::class.java, false).observe(viewLifecycleOwner) {//搜索文件
                it?.let {
                    mViewModel.setKeyword(it)
                    mViewModel.isShowDialog.value = true
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    binding.recyclerview.visible()
                    emptyView.hide()
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        mViewModel.getListData(true)
                        isNeedRefresh = false
                    } else {
                        isNeedRefresh = true
                    }
                }
            }
        }
        //显示或关闭加载框
        mViewModel.isShowDialog.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    binding.progressBar.visible()
                    binding.progressBar.playAnimation()
                } else {
                    binding.progressBar.gone()
                    binding.progressBar.cancelAnimation()
                }
            }
        }
        //列表数据
        mViewModel.fileListBeanData.observe(viewLifecycleOwner) {
            it?.let {
                // The scrollbar is hidden for 300ms while rows are inserted, then turned back on.
                binding.recyclerview.setVerticalScrollBarEnabled(false)
                mHandler.postDelayed({ binding.recyclerview.setVerticalScrollBarEnabled(true) }, 300)
                // footerView is taken off before showListData, which receives it as an argument,
                // so the footer is not attached twice.
                mAdapter.removeFooterView(footerView)
                if (parentFragment is CloudShareFragment && !isSearch) {
                    footerSpace.setMargin(0, SizeUtils.dp2px(132f), 0, 0)
                }
                if (mViewModel.getPage() == 1) {
                    binding.recyclerview.scrollToPosition(0)
                    if (mViewModel.getKeyword().isBlank()) {
                        binding.includeEmptySearch.tvEmptyMsg.text = getString(R.string.No_related_files_were_found)
                    } else {
                        binding.includeEmptySearch.tvEmptyMsg.text =
                            getString(R.string.fm_search_result_No_search_was_found_to_include) + " “" + mViewModel.getKeyword() + "” " + getString(
                                R.string.fm_search_result_As_a_result_please_try_other_keywords
                            )
                    }
                }
                // showListData's result is kept as isNoMoreData. cancelMultiple and the inset
                // logic below read it.
                mViewModel.isNoMoreData =
                    showListData(mViewModel.getPage(), it.list, binding.recyclerview, mAdapter, emptyView, footerView, binding.refreshView)
                mViewModel.setPage(mViewModel.getPage() + 1)
                searchCount?.text = getString(R.string.search_results, it.total)
                // Re-enables per-item animation 300ms later, undoing the isFirstOnly(true) set in
                // onRefresh.
                mHandler.postDelayed({
                    mAdapter.isFirstOnly(false)
                }, 300)
                // When the end is reached outside search, the refresh footer is inset by 60dp.
                // Otherwise the inset is reset to 0.
                if (mViewModel.isNoMoreData && !isSearch) {
                    binding.refreshView.setFooterInsetStartPx(SizeUtils.dp2px(60f))//没有更多数据时底部留出空白区域
                } else {
                    binding.refreshView.setFooterInsetStartPx(0)
                }
            }
        }
        // On a load error the footer is dropped and the empty view is shown. The no-connection
        // text is written to the search empty view's message even when emptyView is the other
        // include.
        mViewModel.refreshError.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    mAdapter.removeFooterView(footerView)
                    emptyView.visible()
                    binding.includeEmptySearch.tvEmptyMsg.text = getString(R.string.no_connection)
                } else {
                    binding.recyclerview.visible()
                    emptyView.hide()
                }
            }
        }
        //重命名
        mViewModel.isRename.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    reNameDialog.dismiss()
                }
            }
        }
        //编辑合集
        mViewModel.gatherInfo.observe(viewLifecycleOwner) {
            it?.let {
                if (it.gather_files != null) {
                    GatherEditActivity.start(mContext, it.gather_files, mViewModel.isDownload())
                }
                operateGatherDialog.dismiss()
            }
        }
        //刷新数据
        mViewModel.isRefresh.observe(viewLifecycleOwner) { isRefresh ->
            if (isRefresh == true) {
                // Leaves select mode before reloading, so check marks and the selection list do
                // not outlive the rows they refer to.
                if (isSelectMode) {
                    cancelMultiple()
                }
                mViewModel.getListData(true)
            }
        }
        //设置分享获取信息成功
        mViewModel.shareInfo.observe(viewLifecycleOwner) {
            // A non-blank ext_icon in the response replaces the entry's own. Because copy returns
            // a new object, shareFileData and the list row keep their original value.
            it?.let { info ->
                shareFileData?.let { file ->
                    val shareName = info.ext_icon
                    val shareFile = if (!shareName.isNullOrBlank()) {
                        file.copy(ext_icon = shareName)
                    } else {
                        file
                    }
                    operateShareDialog.builder(shareFile, info)
                        .show()
                }
            }
        }
        //分享流程
        UserManager.getInstance().userInfo.observe(viewLifecycleOwner) {
            it?.let {
                if (isShare) {
                    if (it.phone.isNullOrEmpty()) {
                        showBindPhoneDialog("请绑定手机号后再继续操作")
                    }
                    isShare = false
                }
            }
        }
        UserManager.getInstance().userInfoError.observe(viewLifecycleOwner) {
            it?.let {
                if (it && isShare) {
                    isShare = false
                }
            }
        }
        //显示排序弹窗
        LiveDataBus.getInstance().with("bus_cloud_share_sort", String::class.java, false).observe(viewLifecycleOwner) {
            // Only a RESUMED fragment whose share type equals the payload shows the dialog. It
            // then resets the bus value to "", which matches no share type, so other share lists
            // showing the fragment will not reopen the dialog.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (mViewModel.getShareType() == it) {
                    sortDialog.show()
                    LiveDataBus.getInstance().with("bus_cloud_share_sort").value = ""
                }
            }
        }
        //修改名称
        LiveDataBus.getInstance().with("update_cloud_file_name", FileBean::class.java, false).observe(viewLifecycleOwner) {
            // Applied only to entries whose is_file is not "0" and that have both an id and a
            // name. updateName finds the row by id and is_gather.
            if (it != null && "0" != it.is_file) {
                if (!it.id.isNullOrEmpty() && !it.name.isNullOrEmpty()) {
                    updateName(it.id!!, it.name!!, it.is_gather)
                }
            }
        }
    }

    /**     *添加视图点击事件     */
    override fun addOnclickListener() {
        binding.ivFinish.setOnClickListener(this)//退出多选
        binding.tvCancelShare.setOnClickListener(this)//取消分享
        binding.tvCopyCode.setOnClickListener(this)//复制链接
        // The listener does nothing, but setting it makes llBottom clickable, so taps on the bar
        // are consumed by it rather than reaching the list underneath.
        binding.llBottom.setOnClickListener { onBottomBarClick(it) }
        uploadAdapter.setOnItemClickListener { adapter, view, position ->
            onUploadItemClick(adapter, view, position)
        }
        binding.tvAllSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelectAllChanged(buttonView, isChecked)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onFileItemClick(adapter, view, position)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onFileItemChildClick(adapter, view, position)
        }
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            onFileItemLongClick(adapter, view, position)
        }
    }

    private fun onUploadItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The throttle key joins view id and position, so each row is throttled separately.
        if (AntiShake.check("${view?.id}$position")) {
            return
        }
        val item = uploadAdapter.getItem(position)
        item?.let {
            // Tapping an upload entry posts its id, typed as "folder", on the "bus_cloud_zallario"
            // bus.
            val uploadBaen = UploadHomeBaen(it.id, "folder")
            LiveDataBus.getInstance().with("bus_cloud_zallario").value = uploadBaen
        }
    }

    //底部操作栏自身的点击不做处理
    private fun onBottomBarClick(view: View) {
    }

    private fun onSelectAllChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // setSelectDataList calls setChecked in code. The isPressed check ignores those
        // programmatic changes, so only a real tap selects or clears every row.
        if (!buttonView.isPressed) {
            return
        }
        for (i in 0 until mAdapter.data.size) {
            val file = mAdapter.getItem(i)
            file?.let {
                it.isChecked = isChecked
                // BaseQuickAdapter positions here are data indexes. Adding headerLayoutCount turns
                // them into adapter positions, so the right row is redrawn when the search header
                // is present.
                mAdapter.notifyItemChanged(i + mAdapter.headerLayoutCount)
            }
        }
        setSelectDataList()
    }

    private fun onFileItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = mAdapter.getItem(position)
        item?.let {
            // In select mode a tap toggles the check before any throttling, so quick successive
            // taps are not dropped.
            if (isSelectMode) {//多选
                it.isChecked = !it.isChecked
                mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
                setSelectDataList()
                return
            }
            if (AntiShake.check("${view?.id}$position")) {
                return
            }
            // A folder is is_file "0" and not a gather (is_gather "1"). Gathers and plain files
            // both go to the share-operation flow.
            if ("0" == item.is_file && "1" != item.is_gather) {//文件夹
                openShareFolderDetail(it)
            } else {//文件
                openShareOperate(it)
            }
        }
    }

    private fun onFileItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        if (isSelectMode) {//多选
            return
        }
        if (AntiShake.check("${view?.id}$position")) {
            return
        }
        if (view?.id == R.id.iv_more) {
            val bean = mAdapter.getItem(position)
            bean?.let { openShareOperate(it) }
        }
    }

    /**
     * Checks the pressed row, then enters select mode, whose setSelectDataList counts it.
     * Returning true consumes the long press so no click follows.
     */
    private fun onFileItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int): Boolean {
        if (isSelectMode) {//多选
            return true
        }
        val item = mAdapter.getItem(position)
        item?.let { it.isChecked = true }
        enterMultipleMode()
        return true
    }

    private fun openShareFolderDetail(bean: FileBean) {
        // folder_id is used unless it is blank or "0", in which case the entry's own id is used.
        // For example, folder_id "0" with id "57" gives "57".
        val folderId = bean.folder_id.let {
            if (it.isNullOrBlank() || it == "0") {
                null
            } else {
                it
            }
        } ?: bean.id
        val fileName = bean.name
        if (folderId.isNullOrBlank() || fileName.isNullOrBlank()) {//文件夹加载失败
            TToast.show("文件夹加载失败")
            return
        }
        // An empty folder list and the search flag are passed along, and bundle_from_share marks
        // the origin for the folder screen.
        jump(navController(), R.id.cloudFolderFragment, Bundle().apply {
            putString("bundle_folder_id", folderId)
            putString("bundle_folder_name", fileName)
            putParcelableArrayList("bundle_folder_list", ArrayList())
            putBoolean("bundle_is_search", isSearch)
            putBoolean("bundle_from_share", true)
        })
    }

    private fun openShareOperate(fileData: FileBean) {
        // Without a phone on record, the request is handed to showBindPhoneDialog as a lambda
        // instead of running at once. shareFileData is set inside that lambda, so it reflects only
        // requests that actually run.
        val operate = { mViewModel.getShareOperate(fileData) }
        val phone = UserManager.getInstance().userInfo.value?.phone
        if (phone.isNullOrEmpty()) {
            showBindPhoneDialog("请绑定手机号后再继续操作", {
                shareFileData = fileData
                operate()
            })
        } else {
            shareFileData = fileData
            operate()
        }
    }

    /**
     * Rebuilds the view model's selection from scratch on each call. It records whether any
     * checked entry is in a shared gather or is locked. For example, with 3 rows of which 2 are
     * checked and 1 of those is locked: the count is 2, select-all is off, cancel is active and
     * copy is dimmed.
     */
    private fun setSelectDataList() {
        mViewModel.getSelectDataList().clear()
        mViewModel.setInShareGather(false)
        var hasPrivate = false
        for (i in 0 until mAdapter.data.size) {
            val tempFile = mAdapter.getItem(i)
            tempFile?.let {
                if (it.isChecked) {
                    mViewModel.getSelectDataList().add(it)
                    if ("1" == it.in_share_gather) {
                        mViewModel.setInShareGather(true)
                    }
                    if ("1" == tempFile.is_locked) {//私密文件
                        hasPrivate = true
                    }
                }
            }
        }
        binding.tvCount.text = "已选择${mViewModel.getSelectDataList().size}项"
        // With no rows and no selection the sizes are both 0, so select-all ends up checked.
        if (mAdapter.data.size == mViewModel.getSelectDataList().size) {
            binding.tvAllSelect.isChecked = true
        } else {
            binding.tvAllSelect.isChecked = false
        }
        if (mViewModel.getSelectDataList().size == 0) {
            binding.tvCancelShare.alpha = 0.3f
            tvCancelShareClickable = false
            binding.tvCopyCode.alpha = 0.3f
            tvCopyCodeClickable = false
        } else {
            binding.tvCancelShare.alpha = 1.0f
            tvCancelShareClickable = true
            if (hasPrivate) {
                binding.tvCopyCode.alpha = 0.3f
                tvCopyCodeClickable = false
            } else {
                binding.tvCopyCode.alpha = 1.0f
                tvCopyCodeClickable = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isNeedRefresh) {
            mViewModel.getListData(true)
            isNeedRefresh = false
        }
        if (isSelectMode && backCallback != null) {
            // Re-registers the back callback while select mode is still on when the fragment
            // resumes.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback!!)
        }
    }

    /**
     * A zero delay lets lazyLoadData run as soon as the base class triggers it.
     */
    override fun lazyLoadTime(): Long {
        return 0L
    }

    /**     *懒加载，界面初次可见时触发加载     */
    override fun lazyLoadData() {
        // Loads only if the list is still empty, so returning to an already filled page does not
        // reload.
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.isShowDialog.value = true
            mViewModel.getListData(true)
        }
        // A refresh event reloads this list when its payload matches current data (per contain) or
        // is empty. As with search, it is deferred through isNeedRefresh when the fragment is not
        // RESUMED.
        LiveDataBus.getInstance().with("bus_cloud_share_refresh", String::class.java, false).observe(this) { shareType ->
            if (shareType != null) {
                val data = mAdapter.data
                if (data.contain(shareType) || isEmptyValue(shareType)) {
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        mViewModel.getListData(true)
                        isNeedRefresh = false
                    } else {
                        isNeedRefresh = true
                    }
                }
            }
        }
    }

    /**     *点击事件     */
    override fun onClick(v: View) {
        // Throttled by view id alone, unlike the list callbacks, which also key on position.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {
            R.id.iv_finish -> {//退出多选
                cancelMultiple()
            }

            R.id.tv_cancel_share -> {//取消分享
                if (!tvCancelShareClickable) {
                    return
                }
                if (mViewModel.getSelectDataList().isNullOrEmpty()) {
                    TToast.show("请选择需要取消的文件/合集")
                } else {
                    // The right button only closes the dialog. The left button confirms and sends
                    // the current selection to cancelShare.
                    getAlertDialog()
                            .setGone()
                            .setTitle("确定取消分享？")
                            .setMsg("其他用户将无法通过当前链接接收此文件")
                            .setRightButton("取消", R.color.theme_orange, null)
                            .setLeftButton(getString(R.string.determine)) {
                                mViewModel.cancelShare(mViewModel.getSelectDataList())
                            }.show()
                }
            }

            R.id.tv_copy_code -> {//复制链接
                if (!tvCopyCodeClickable) {
                    return
                }
                if (mViewModel.getSelectDataList().isNullOrEmpty()) {
                    return
                }
                // As in openShareOperate, copying goes through showBindPhoneDialog when no phone
                // is on record.
                val phone = UserManager.getInstance().userInfo.value?.phone
                if (phone.isNullOrEmpty()) {
                    showBindPhoneDialog("请绑定手机号后再继续操作", {
                        copyLink()
                    })
                } else {
                    copyLink()
                }
            }
        }
    }

    private fun copyLink() {
        if (mViewModel.getSelectDataList().isNullOrEmpty()) {
            return
        }
        // Walks rows in list order and emits the share_link of each row matching a selected entry
        // by id and is_gather, one per line. Two selected rows give two lines.
        val copyLink = StringBuffer()
        for (i in 0 until mAdapter.data.size) {
            for (j in 0 until mViewModel.getSelectDataList().size) {
                val bean = mAdapter.getItem(i)
                if (bean != null && bean.id == mViewModel.getSelectDataList()[j].id && bean.is_gather == mViewModel.getSelectDataList()[j].is_gather) {
                    copyLink.append(bean.share_link).append("\n")
                }
            }
        }
        // Nothing is copied and select mode stays on if no matching link text was built.
        if (copyLink.isNotBlank()) {
            ClipboardUtils.copyText(null, copyLink)
            var hasCode = false
            mViewModel.getSelectDataList().let {
                for (item in it) {//是否带提取码
                    // The toast mentions a password when any selected entry has good_count "1".
                    if (item.good_count == "1") {
                        hasCode = true
                        break
                    }
                }
            }
            if (hasCode) {//复制链接及密码
                TToast.show("复制链接及密码成功")
            } else {
                TToast.show("复制链接成功")
            }
            cancelMultiple()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The first 10 rows skip animation during a pull-to-refresh. The list observer turns
        // animation back on 300ms after the data arrives.
        mAdapter.isFirstOnly(true)
        mAdapter.setNotDoAnimationCount(10)
        mViewModel.getListData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.getListData(false)
    }

    override fun onNetworkStateChanged() {
        // A network change reloads only when the list is empty.
        if (mAdapter.data.isNullOrEmpty()) mViewModel.getListData(true)
    }

    override fun onDestroyView() {
        // The view model outlives the view, so the spinner flag is cleared here. Otherwise a new
        // view observing it would start with the spinner showing.
        mViewModel.isShowDialog.value = false
        super.onDestroyView()
    }

    override fun onMultiple() {
        enterMultipleMode()
    }

    /**     *启动多选     */
    private fun enterMultipleMode() {
        if (mAdapter.data.isNullOrEmpty()) {
            return
        }
        isSelectMode = true
        mAdapter.isFirstOnly(true)
        // Every current row skips animation while checkboxes appear. resetAnimationAfterMultiple
        // restores normal animation after 300ms.
        mAdapter.setNotDoAnimationCount(mAdapter.data.size)
        mHandler.postDelayed({
            resetAnimationAfterMultiple()
        }, 300)
        binding.refreshView.setEnableRefresh(false)
        binding.refreshView.setEnableLoadMore(false)
        LiveDataBus.getInstance().with("bus_cloud_multiple").value = true
        if (parentFragment is CloudFolderFragment || isSearch) {
            binding.flTop.setBgColor(R.color.white)
            setStatusAndNavigateBarColor(R.color.white, R.color.bg_app) //修改状态栏和导航栏颜色
        } else {
            setStatusAndNavigateBarColor(R.color.bg_app, R.color.bg_app) //修改状态栏和导航栏颜色
        }
        // footerView is dropped in search mode or after a load error, and selectFooter is added
        // only when no footer remains. Otherwise the normal footer stays in place.
        if (isSearch || mViewModel.refreshError.value == true) {
            mAdapter.removeFooterView(footerView) //移除底部空白区域
        }
        if (mAdapter.footerLayoutCount == 0) {
            try {
                mAdapter.addFooterView(selectFooter) //增加多选底部空白区域
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        searchCount?.alpha = 0.2f
        mAdapter.setMultipleMode(true, true)
        binding.flTop.visible()
        binding.llBottom.visible()
        // A new enabled callback tied to viewLifecycleOwner is registered each time.
        // cancelMultiple removes it.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelMultiple()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback!!)//设置手机返回键也可以取消多选
        setSelectDataList()
    }

    /**     *取消多选     */
    private fun cancelMultiple() {
        isSelectMode = false
        mAdapter.isFirstOnly(true)
        mAdapter.setNotDoAnimationCount(mAdapter.data.size)
        mHandler.postDelayed({
            resetAnimationAfterCancel()
        }, 300)
        binding.refreshView.setEnableRefresh(true)
        binding.refreshView.setEnableLoadMore(true)
        searchCount?.alpha = 1.0f
        LiveDataBus.getInstance().with("bus_cloud_multiple").value = false
        // Checks are cleared before setSelectDataList runs, so the view model's selection ends up
        // empty and both buttons are dimmed again.
        mAdapter.data.forEach { it.isChecked = false }
        mAdapter.removeFooterView(selectFooter) //移除多选底部空白区域
        // footerView returns only in search mode and only when the last load reported no more
        // data.
        if (isSearch) {
            if (mViewModel.isNoMoreData) {
                try {
                    mAdapter.addFooterView(footerView) //增加非多选底部空白区域
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        mAdapter.setMultipleMode(false, false)
        if (parentFragment is CloudFolderFragment || isSearch) {
            setStatusAndNavigateBarColor(R.color.white, R.color.main_bar_bg)
        } else {
            setStatusAndNavigateBarColor(R.color.bg_app, R.color.main_bar_bg)
        }
        binding.flTop.gone()
        binding.llBottom.gone()
        setSelectDataList()
        backCallback?.remove()//移除返回键回调
    }

    /**     *恢复多选时的一些状态 防止动画bug     */
    private fun resetAnimationAfterMultiple() {
        mAdapter.isFirstOnly(false)
        mAdapter.setNotDoAnimationCount(0)
    }

    /**     *恢复取消多选时的一些状态 防止动画bug     */
    private fun resetAnimationAfterCancel() {
        mAdapter.isFirstOnly(false)
        mAdapter.setNotDoAnimationCount(0)
    }

    override fun onCancelShare(fileData: FileBean) {
        // If fromFileBean gives null, a toast is shown and the method returns early, so the share
        // dialog stays open.
        mViewModel.unShare(mutableListOf(UnShareBean.fromFileBean(fileData) ?: run {
            TToast.show("取消分享失败")
            return
        }))
        operateShareDialog.dismiss()
    }

    override fun onEditGather(fileData: FileBean) {
        mViewModel.requestGatherInfo(fileData.id)
    }

    override fun onRenameGather(fileData: FileBean) {
        // The new name goes to renameGather. The isRename observer closes this dialog once the
        // view model reports success.
        reNameDialog.builder(RenameDialog.TYPE_GATHER, fileData.name, fileData.ext_icon, fileData.extension, object : IEditValueCallback {
            override fun onValueListener(value: String) {
                mViewModel.renameGather(fileData.id, value)
            }
        }).show()
    }

    /**
     * Stores the sort field and direction, then reloads from the first batch.
     */
    override fun onSortRefresh(ord: String, isAsc: String) {
        mViewModel.setSortOrd(ord)
        mViewModel.setSortAsc(isAsc)
        mViewModel.getListData(true)
    }

    //更新列表中对应条目的名称
    private fun updateName(fileId: String, newName: String, isGather: String?) {
        // Int.MAX_VALUE marks "not found". Only the first row matching both id and is_gather is
        // renamed.
        var changePosition = Int.MAX_VALUE
        if (mAdapter.data.isNullOrEmpty().not()) {
            val size = mAdapter.data.size
            for (i in 0 until size) {
                val bean = mAdapter.getItem(i)
                if (bean != null && bean.id == fileId && bean.is_gather == isGather) {
                    changePosition = i
                    bean.name = newName
                    break
                }
            }
        }
        if (changePosition != Int.MAX_VALUE) {
            // Re-setting the same object at its index makes the adapter redraw that row with the
            // new name.
            mAdapter.setData(changePosition, mAdapter.getItem(changePosition))
        }
    }
}
