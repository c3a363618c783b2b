/*
 * Shows a paged, pull-to-refresh list of cloud files and folders for one of several contexts: the
 * root tab, a subfolder hosted in CloudFolderFragment, search results under CloudFileFragment, or
 * the user's shared items. init reads the list type, keyword and flags from the fragment's own
 * arguments, then from the parent folder fragment's arguments, and pushes them into FileViewModel.
 * createObserver and lazyLoadData subscribe to ViewModel LiveData and to named LiveDataBus
 * channels; each result updates the adapter, a dialog or the empty view. Refresh requests that
 * arrive while the fragment is not RESUMED set isNeedRefresh, and onResume performs the reload. A
 * long press enters a multi-select mode with its own bottom bar, footer and back-press callback,
 * and cancelMultiple reverses all of it.
 */
package com.ixvador.module_fmp.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.AntiShake
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.base.interfaces.IEditValueCallback
import com.ixvador.databinding.CloudFileListFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertIconDialog
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_common.ext.showListData
import com.ixvador.module_fmp.activity.preview.ImagePlayerActivity
import com.ixvador.module_fmp.activity.preview.MusicPlayerActivity
import com.ixvador.module_fmp.activity.preview.NonSupportPlayerActivity
import com.ixvador.module_fmp.activity.preview.TxtPlayerActivity
import com.ixvador.module_fmp.activity.preview.VideoPlayerActivity
import com.ixvador.module_fmp.activity.preview.WpsPlayerActivity
import com.ixvador.module_fmp.activity.preview.ZipDetailActivity
import com.ixvador.module_fmp.adapter.UploadAdapter
import com.ixvador.module_fmp.adapter.file.FileListAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.RecycleAddBean
import com.ixvador.module_fmp.bean.UnShareBean
import com.ixvador.module_fmp.bean.UploadHomeBaen
import com.ixvador.module_fmp.dialog.MoveDialog
import com.ixvador.module_fmp.dialog.OperateFileDialog
import com.ixvador.module_fmp.dialog.OperateFolderDialog
import com.ixvador.module_fmp.dialog.OperateShareDialog
import com.ixvador.module_fmp.dialog.RenameDialog
import com.ixvador.module_fmp.dialog.SortFileDialog
import com.ixvador.module_fmp.dialog.ZipPasswordDialog
import com.ixvador.module_fmp.viewmodel.FileViewModel
import com.ixvador.module_transfer.activity.ZipInfoActivity
import com.ixvador.module_transfer.dialog.LoadingContentDialog
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.contain
import com.ixvador.utils.ext.createFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ext.gone
import app.ext.invisible
import app.ext.isEmptyString
import app.ext.margin
import app.ext.nav
import app.ext.navigateAction
import app.ext.setBgColor
import app.ext.visible
import app.log.LogUtil

/**
 * Implements the callback interfaces of the operate, share, sort and zip-password dialogs, so each
 * of those dialogs is constructed with this fragment as its listener and reports user choices
 * straight back into the methods below.
 */
class CloudFileListFragment : BaseFragment<CloudFileListFragmentBinding, FileViewModel>(), OnRefreshLoadMoreListener,
    OperateFileDialog.IOperateCallback, OperateFolderDialog.IOperateCallback, OperateShareDialog.IOperateCallback,
    SortFileDialog.ISortCallback, ZipPasswordDialog.UnzipCallback {

    companion object {
        const val BUNDLE_TYPE = "file_list_type"

        const val BUNDLE_KEYWORD = "bundle_keyword"
        const val BUNDLE_IS_SEARCH = "bundle_is_search"

        const val BUNDLE_FROM_SHARE = "bundle_from_share"

        /**
         * Packs the four settings into arguments; init reads them back, and a missing type falls
         * back to "0" and a missing keyword to an empty keyword.
         */
        @JvmStatic
        fun newInstance(
            fileListType: String,
            keyWord: String,
            isSearch: Boolean,
            isFromShare: Boolean = false
        ): CloudFileListFragment {
            val bundle = Bundle()
            bundle.putString(BUNDLE_TYPE, fileListType)
            bundle.putString(BUNDLE_KEYWORD, keyWord)
            bundle.putBoolean(BUNDLE_IS_SEARCH, isSearch)
            bundle.putBoolean(BUNDLE_FROM_SHARE, isFromShare)
            val fragment = CloudFileListFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): CloudFileListFragmentBinding {
        return CloudFileListFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * "No more data" footer, handed to showListData on every page and re-added by cancelMultiple;
     * it is released in onDestroyView.
     */
    private var footerView: View? = null
    /**
     * Spacer inside footerView whose top margin is reset to 132dp on every delivered page outside
     * search mode.
     */
    private var footerSpace: View? = null
    /**
     * Set in init to either the search empty layout or the upload empty layout, so it must not be
     * touched before init has run.
     */
    private lateinit var emptyView: View
    private lateinit var operateFileDialog: OperateFileDialog//文件操作弹窗
    /**
     * Both flags are first read from this fragment's arguments; isFromShare can then be overridden
     * by the parent folder fragment's arguments.
     */
    private var isSearch = false
    private var isFromShare = false

    /**
     * Item whose share settings were last requested; the share-info observer pairs the result with
     * this item, so it has to be set before fetchShareSetInfo is called.
     */
    private var shareFileData: FileListBean.FileBean? = null
    private var isOpenFile = false
    /**
     * Set when a reload request arrives while the fragment is not RESUMED; onResume performs the
     * deferred reload and clears it.
     */
    private var isNeedRefresh = false
    private var isSelectMode = false//是否处在多选模式
    /**
     * These four flags are recomputed by setSelectDataList and checked in onClick before the
     * matching bottom-bar action runs.
     */
    private var llMoveClickable = false//移动是否可以点击
    private var llDeleteClickable = false//删除是否可以点击
    private var tvCancelShareClickable = false//取消分享是否可以点击
    private var tvCopyCodeClickable = false//复制分享链接是否可以点击
    /**
     * Registered on entering multi-select so Back leaves selection instead of the screen; removed
     * again in cancelMultiple.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Only created in search mode under CloudFileFragment; otherwise both stay null and the
     * safe-call updates of the result count and its alpha do nothing.
     */
    private var headerView: View? = null
    private var searchCount: TextView? = null

    override fun createObserver() {
        // The search channel is observed with the fragment itself as owner, so the subscription
        // lives across view recreation rather than ending with the view.
        if (isSearch) {
            LiveDataBus.getInstance().with("bus_cloud_search", String::class.java, false).observe(this) {
                it?.let {
                    // A new keyword empties the list and shows the spinner right away; page one is
                    // then loaded at once if resumed, otherwise deferred to onResume.
                    mViewModel.setKeyword(it)
                    mViewModel.getLoadingState().value = true
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    binding.recyclerview.visible()
                    emptyView.invisible()
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        mViewModel.loadFileList(true)
                        isNeedRefresh = false
                    } else {
                        isNeedRefresh = true
                    }
                }
            }
        }
        // The loading flag drives the progress animation, which is stopped as well as hidden when
        // loading ends.
        mViewModel.getLoadingState().observe(viewLifecycleOwner) {//加载状态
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
        mViewModel.getFileListData().observe(viewLifecycleOwner) {
            it?.let {
                // The vertical scroll bar is switched off while the new page is applied and
                // switched back on 300 ms later.
                binding.recyclerview.isVerticalScrollBarEnabled = false
                mHandler.postDelayed({
                    binding.recyclerview.isVerticalScrollBarEnabled = true
                }, 300)
                // The footer is removed first because showListData may add it back, depending on
                // whether more pages remain.
                mAdapter.removeFooterView(footerView)
                if (!isSearch) {
                    footerSpace?.margin(0, SizeUtils.dp2px(132f), 0, 0)
                }
                // The page counter is read before it is advanced at the end of this block, so a
                // value of 1 means this delivery is the first page; only then is the list scrolled
                // to the top and the empty-search message rebuilt around the current keyword.
                if (mViewModel.getPage() == 1) {
                    binding.recyclerview.scrollToPosition(0)
                    if (mViewModel.getKeyword().isBlank()) {
                        binding.includeEmptySearch.tvEmptyMsg.setText(getString(R.string.No_related_files_were_found))//未找到相关文件
                    } else {
                        binding.includeEmptySearch.tvEmptyMsg.text = buildString {
                            append(getString(R.string.fm_search_result_No_search_was_found_to_include))
                            append("")
                            append(mViewModel.getKeyword())
                            append("")
                            append(getString(R.string.fm_search_result_As_a_result_please_try_other_keywords))
                        }
                    }
                }
                // showListData fills or appends the adapter, toggles the empty view and returns
                // whether the last page has been reached; the result is kept on the ViewModel so
                // cancelMultiple can decide whether to restore the footer.
                val isNoMoreData = showListData(
                    mViewModel.getPage(),
                    it.list,
                    binding.recyclerview,
                    mAdapter,
                    emptyView,
                    footerView,
                    binding.refreshView
                )
                mViewModel.isNoMoreData = isNoMoreData
                mViewModel.setPage(mViewModel.getPage() + 1)
                // The total from the response, not the number of loaded rows, fills the search
                // header count.
                searchCount?.text = getString(R.string.search_results, it.total)
                mHandler.postDelayed({
                    mAdapter.isFirstOnly(false)
                }, 300)
                // With no more data outside search, the refresh layout's footer is inset 60dp from
                // the start; in every other case the inset is reset to 0.
                if (mViewModel.isNoMoreData && !isSearch) {
                    binding.refreshView.setFooterInsetStartPx(SizeUtils.dp2px(60f))
                } else {
                    binding.refreshView.setFooterInsetStartPx(0)
                }
            }
        }
        // On a failed load the spinner and both pull-refresh and load-more animations are ended,
        // so the list does not stay stuck in a loading state.
        mViewModel.refreshError.observe(viewLifecycleOwner) {
            mViewModel.getLoadingState().value = false
            binding.refreshView.finishRefresh()
            binding.refreshView.finishLoadMore()
        }
        //文件夹选择
        mViewModel.getFolderListData().observe(viewLifecycleOwner) {
            it?.let {
                fileMoveDialog.setFolderList(it.list)
            }
        }
        //移动完成
        mViewModel.getMoveResult().observe(viewLifecycleOwner) {
            it?.let {
                if (isSelectMode) {
                    cancelMultiple()
                }
                fileMoveDialog.dismiss()
            }
        }
        //移入回收站，可撤销
        mViewModel.getRecycleAddResult().observe(viewLifecycleOwner) {
            // The returned bean is captured by the undo action of the toast, so undo reverts
            // exactly the items this deletion moved to the recycle bin.
            it?.let { bean ->
                AlertUtil.showRevocationToast(mContext, binding.root) {
                    mViewModel.revokeRecycle(bean)
                }
                if (isSelectMode) cancelMultiple()
            }
        }
        //取消分享结果
        mViewModel.getCancelShareResult().observe(viewLifecycleOwner) {
            it?.let {
                operateShareDialog.dismiss()
                if (isSelectMode) cancelMultiple()
            }
        }
        //分享文件信息
        mViewModel.getShareFileResult().observe(viewLifecycleOwner) {
            // Share info is shown only when shareFileData is set; a result with no pending item is
            // ignored.
            it?.let {
                shareFileData?.let { file ->
                    operateShareDialog.builder(file, it).show()
                }
            }
        }

        mViewModel.getRenameResult().observe(viewLifecycleOwner) {
            it?.let {
                // The rename dialog closes only on a true result, so the dialog stays open after a
                // false one.
                if (it) {
                    reNameDialog.dismiss()
                }
            }
        }
        // A zip detail result closes the password dialog; the detail screen opens only if the
        // result carries an unzip folder id.
        mViewModel.getZipDetail().observe(viewLifecycleOwner) {
            if (it != null) {
                zipPwdDialog.dismiss()
                val cloud_unzip_folder_id = it.cloud_unzip_folder_id
                if (null != cloud_unzip_folder_id) {
                    ZipDetailActivity.start(
                        mContext,
                        cloud_unzip_folder_id,
                        mViewModel.getUnzipFile()?.name?.let { name -> name + mViewModel.getUnzipFile()?.extension } ?: "",
                        mViewModel.getUnzipPassword(),
                        mViewModel.getUnzipFile()!!
                    )
                }
            }
        }
        mViewModel.getZipLoading().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    // The loading dialog is shown only if not already visible, so repeated true
                    // values do not stack it.
                    if (!zipLoadingDialog.isShowing) zipLoadingDialog.showLoading()
                } else zipLoadingDialog.hideLoading()
            }
        }
        mViewModel.getErrorData().observe(viewLifecycleOwner) {
            // Error code 82000 opens an icon dialog whose left button opens the VIP page; codes
            // 30001 and 30002 route to the zip password dialog; every other error is shown as a
            // toast.
            if (it.code == 82000) {
                AlertIconDialog(mContext).setGone()
                    .setIcon(R.drawable.vip_up_icon)
                    .setMsg(it.msg, R.color.theme_black)
                    .setLeftButtonTouch { _, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            touchYX = event.y.toString() + "*" + event.x
                        }
                        false
                    }
                    .setLeftButton("", R.color.theme_orange) {
                        UserManager.getInstance().setClickConfig("", touchYX)
                        WebPageLauncher.openVipPage(mContext)
                    }
                    .setRightButton(getString(R.string.Not_available_at_the_moment), null)
                    .show()
            } else if (it.code == 30001 || it.code == 30002) {
                // If the password dialog is already open, only the message is shown; otherwise the
                // dialog opens for the pending unzip file, which is force-unwrapped.
                if (zipPwdDialog.isShowing()) {
                    TToast.show(it.msg)
                } else {
                    zipPwdDialog.bindFileData(mViewModel.getUnzipFile()!!).show()
                }
            } else {
                TToast.show(it.msg)
            }
        }
        UserManager.getInstance().userInfo.observe(viewLifecycleOwner) {
            it?.let {
                // When isOpenFile is set, the next user-info value prompts for phone binding if no
                // phone is on record, and the flag is then cleared either way.
                if (isOpenFile) {
                    val isBindPhone = !it.phone.isNullOrEmpty()
                    if (!isBindPhone) {
                        showBindPhoneDialog("请绑定手机号后再继续操作")
                    }
                    isOpenFile = false
                }
            }
        }
        UserManager.getInstance().userInfoError.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    if (isOpenFile) {
                        isOpenFile = false
                    }
                }
            }
        }
        // Only the list with type "0" listens for the global refresh; it also raises UPDATE_HOME
        // and then reloads now or after resume.
        if ("0" == mViewModel.getFileListType()) {
            LiveDataBus.getInstance().with("bus_cloud_file_all_refresh", Boolean::class.java, false)
                .observe(this) {
                    if (it) {
                        LiveDataBus.getInstance().with("UPDATE_HOME").value = true
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            mViewModel.loadFileList(true)
                            isNeedRefresh = false
                        } else {
                            isNeedRefresh = true
                        }
                    }
                }
        }
    }

    //按钮抬起时的触摸坐标
    private var touchYX = ""

    //上传布局
    private val uploadAdapter by lazy(LazyThreadSafetyMode.NONE) { UploadAdapter() }

    /**
     * LazyThreadSafetyMode.NONE skips locking; in the shown code these lazies are only touched
     * from view callbacks and LiveData observers.
     */
    private val zipLoadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingContentDialog(mContext)
    }
    /**
     * Footer with a 55dp spacer, added while multi-select is active in place of the normal footer.
     */
    private val selectFooter by lazy(LazyThreadSafetyMode.NONE) {
        createFooterView(mContext)
    }
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The mode argument is read on first access, so isFromShare must be final by then; init
        // settles it before attaching the adapter to the RecyclerView.
        FileListAdapter(if (isFromShare) 1 else 0)
    }
    private val operateFolderDialog by lazy(LazyThreadSafetyMode.NONE) {
        OperateFolderDialog(mContext, this)
    }
    private val operateShareDialog by lazy(LazyThreadSafetyMode.NONE) {
        OperateShareDialog(mContext, this)
    }
    private val sortDialog by lazy(LazyThreadSafetyMode.NONE) {
        // builder() runs once at first access; later uses only show the same configured dialog.
        SortFileDialog(mContext, this).builder()
    }
    private val reNameDialog by lazy(LazyThreadSafetyMode.NONE) {
        RenameDialog(mContext)
    }
    private val fileMoveDialog by lazy(LazyThreadSafetyMode.NONE) {
        MoveDialog(mContext)
    }
    private val zipPwdDialog by lazy(LazyThreadSafetyMode.NONE) {
        ZipPasswordDialog(mContext, this)
    }
    /**
     * Breadcrumb of ancestor folders, copied from the parent's arguments plus the current folder,
     * and handed on when opening a child folder.
     */
    private val folderPathList = arrayListOf<FileListBean.FileBean>()//全局目录列表
    private var folderName = ""

    override fun init() {
        //状态栏适配
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.main_bar_bg)
        // Created eagerly here rather than lazily because onDestroyView calls dismissObserver on
        // it unconditionally.
        operateFileDialog = OperateFileDialog(mContext, this, mViewModel)
        footerView = createFooterView(mContext)
        footerSpace = footerView?.findViewById(R.id.space)
        // The select footer's spacer gets a 55dp top margin, set once here because the lazy footer
        // is created on this line.
        selectFooter.findViewById<View>(R.id.space)!!.margin(0, SizeUtils.dp2px(55f), 0, 0)
        setEndColor(R.color.main_bar_bg)
        arguments?.let {
            mViewModel.setFileListType(it.getString(BUNDLE_TYPE) ?: "0")
            mViewModel.setKeyword(it.getString(BUNDLE_KEYWORD) ?: "")
            isSearch = it.getBoolean(BUNDLE_IS_SEARCH, false)
            isFromShare = it.getBoolean(BUNDLE_FROM_SHARE, false)
        }
        // Inside a folder screen, the parent's arguments supply the folder id, its name and the
        // path so far, and they override isFromShare only when they contain that key.
        if (parentFragment is CloudFolderFragment) {
            (parentFragment as CloudFolderFragment).arguments?.let {
                val cloudParentId = it.getString("bundle_folder_id") ?: ""
                mViewModel.setFolderId(cloudParentId)
                folderName = it.getString("bundle_folder_name") ?: ""
                folderPathList.addAll(
                    it.getParcelableArrayList<FileListBean.FileBean>("bundle_folder_list") ?: arrayListOf()
                )
                if (it.containsKey(BUNDLE_FROM_SHARE)) {
                    isFromShare = it.getBoolean(BUNDLE_FROM_SHARE, false)
                }
            }
            // The current folder is appended to the path unless its id is empty or "0"; for
            // example, path [A] arriving at folder "12" named B becomes [A, B].
            if (!TextUtils.isEmpty(mViewModel.getFolderId()) && "0" != mViewModel.getFolderId()) {
                folderPathList.add(FileListBean.FileBean(id = mViewModel.getFolderId(), name = folderName))
            }
        }
        // Passed to the ViewModel only after both argument sources have been applied.
        mViewModel.setFromShare(isFromShare)
        binding.refreshView.setOnRefreshLoadMoreListener(this)
        val recyclerview = binding.recyclerview
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        recyclerview.adapter = mAdapter
        //监听滚动
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll handling is skipped in multi-select; the lambda lets recycleScroll read
                // the current mode instead of a value captured now.
                if (!isSelectMode) {
                    recycleScroll(recyclerView, dx, dy) {
                        isSelectMode
                    }
                }
            }
        })
        // The search layout adds a result-count header, uses the search empty view and pushes the
        // refresh layout 95dp down; other contexts use the upload empty view instead.
        if (isSearch && parentFragment is CloudFileFragment) {//搜索状态列表
            LogUtil.e(TAG, "1111111111111111111")
            headerView =
                LayoutInflater.from(mContext).inflate(R.layout.search_result_headview, null, false)
            searchCount = headerView?.findViewById(R.id.tv_result_count)
            mAdapter.addHeaderView(headerView)
            binding.includeEmpty.llEmpty.invisible()
            binding.includeEmptySearch.ivEmptyImg.setDrawableResource(R.drawable.empty_search)
            emptyView = binding.includeEmptySearch.llEmpty
            binding.refreshView.margin(0, SizeUtils.dp2px(95f), 0, 0)
        } else {
            binding.includeEmptySearch.llEmpty.invisible()
            emptyView = binding.includeEmpty.llEmpty
            //上传列表
            val uploadRecyclerView = binding.includeEmpty.recyclerView
            uploadRecyclerView.layoutManager = LinearLayoutManager(mContext)
            uploadRecyclerView.adapter = uploadAdapter
            // The empty view offers different upload shortcuts and a different title for the share
            // list than for the file list.
            if (isFromShare) {
                uploadAdapter.setNewData(UserManager.getInstance().getShareUploadList())
                binding.includeEmpty.tvTitle.text = getString(R.string.fm_cloud_Share_the_file_with_your_friends)
            } else {
                uploadAdapter.setNewData(UserManager.getInstance().getCloudUploadList())
                binding.includeEmpty.tvTitle.text = getString(R.string.fm_cloud_Start_adding_files)
            }
            // Only the root of list type "0" loads here; every other context waits for
            // lazyLoadData.
            if (mViewModel.getFileListType() == "0"
                && (mViewModel.getFolderId() == "0" || mViewModel.getFolderId().isEmptyString())
            ) {
                mViewModel.loadFileList(true)//主页的tab首次初始化
            }
        }
        // A true value on this channel shows the transfer toast anchored to the root view.
        LiveDataBus.getInstance().with("bus_unzip_loading", Boolean::class.java, false).observe(this) {
            if (it) {
                AlertUtil.showToTransferZipToast(mContext, binding.root)
            }
        }
    }

    override fun lazyLoadData() {
        // Loading is skipped when the adapter already holds rows or the ViewModel still caches a
        // result, so re-entering the tab does not fetch again.
        if (mAdapter.data.isNullOrEmpty().not() || mViewModel.getFileListData().value != null) {
        } else {
            mViewModel.getLoadingState().value = true
            mViewModel.loadFileList(true)
        }
        //文件变动，列表中包含该文件时刷新
        LiveDataBus.getInstance().with("bus_cloud_file_refresh", String::class.java, false).observe(this) {
            it?.let {
                onShareOrFileRefresh(it)
            }
        }
        if (isFromShare) {
            LiveDataBus.getInstance().with("bus_cloud_share_refresh", String::class.java, false).observe(this) {
                it?.let {
                    onShareOrFileRefresh(it)
                }
            }
        }
        //切换语言后重新加载
        LiveDataBus.getInstance().with("bus_language_change", Boolean::class.java, true).observe(this) {
            mViewModel.getLoadingState().value = true
            mViewModel.loadFileList(true)
        }
        //排序
        LiveDataBus.getInstance().with("bus_cloud_file_sort", String::class.java, false).observe(this) {
            // A sort request is handled only by the resumed list whose type equals the payload;
            // the share list shows the plain sort dialog, others show it in file mode. The bus
            // value is then overwritten.
            if (lifecycle.currentState == Lifecycle.State.RESUMED && mViewModel.getFileListType() == it) {
                if (isFromShare) {
                    sortDialog.show()
                } else {
                    sortDialog.isFileShowDialog(true).show()
                }
                LiveDataBus.getInstance().with("bus_cloud_file_sort").value = ""
            }
        }
        //文件名和密码文件名回显
        LiveDataBus.getInstance().with("update_cloud_file_name", FileListBean.FileBean::class.java, false)
            .observe(this) {
                it?.let {
                    // Name updates skip gathers (is_gather "1") and need id, name and is_file to
                    // be present before updateFileName runs.
                    if ("1" != it.is_gather && !it.id.isNullOrBlank() && !it.name.isNullOrBlank() && !it.is_file.isNullOrBlank()) {
                        updateFileName(it.id!!, it.name!!, it.is_file!!)
                    }
                }
            }
        //撤销提示
        LiveDataBus.getInstance().with("bus_show_revocation", RecycleAddBean::class.java, false)
            .observe(this) { revocationBean ->
                revocationBean?.let {
                    // After offering undo, the channel is reset to null so the same bean is not
                    // handled again by a later observer.
                    AlertUtil.showRevocationToast(mContext, binding.root) {
                        mViewModel.revokeRecycle(it)
                    }
                    LiveDataBus.getInstance().with("UPDATE_HOME").value = true
                    LiveDataBus.getInstance().with("bus_show_revocation").value = null
                }
            }
        //刷新单个条目
        LiveDataBus.getInstance().with("bus_cloud_file_refresh_item", FileListBean.FileBean::class.java, false)
            .observe(this) { fileBean ->
                fileBean?.let {
                    if (mAdapter.data.isNullOrEmpty().not()) {
                        // Rows are matched by both is_file and id, since a file and a folder may
                        // share an id; only the first match is replaced.
                        for (i in 0 until mAdapter.data.size) {
                            val file = mAdapter.getItem(i)
                            if (file != null) {
                                if (file.is_file == fileBean.is_file && file.id == fileBean.id) {
                                    mAdapter.setData(i, fileBean)
                                    return@let
                                }
                            }
                        }
                    }
                }
            }
    }

    override fun lazyLoadTime(): Long {
        return 0L
    }

    private fun onShareOrFileRefresh(ids: String) {
        // Reloads when the adapter's data contains the given ids, or when the payload is empty per
        // isEmptyString; the reload is deferred if not resumed.
        if (mAdapter.data.contain(ids) || ids.isEmptyString()) {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                mViewModel.loadFileList(true)
                isNeedRefresh = false
            } else {
                isNeedRefresh = true
            }
        }
    }

    override fun onFileOpen(fileData: FileListBean.FileBean) {
        // Locked files are refused before anything else; without a bound phone the bind dialog is
        // shown with a retry that re-enters this method.
        if (fileData.is_locked == "1") {
            TToast.show("无法完成操作，该文件已被锁定")
        } else {
            val phone = UserManager.getInstance().userInfo.value?.phone
            val isBindPhone = !phone.isNullOrEmpty()
            if (!isBindPhone) {
                showBindPhoneDialog("请绑定手机号后再继续操作", {
                    onFileOpen(fileData)
                })
                return
            }
            // The order of checks decides the viewer: text first, then office documents but only
            // with is_office_preview "1", then zip archives, then media, with a fallback screen
            // for anything else. Office detection reads ext while the others read extension.
            if (OperateUtil.isTxt(fileData.extension)) {
                TxtPlayerActivity.start(mContext, fileData)
            } else if (OperateUtil.isOffice(fileData.ext) && fileData.is_office_preview == "1") {//office 文档
                WpsPlayerActivity.start(mContext, fileData)
            } else if (OperateUtil.isZip(fileData.extension)) {//是压缩包的类型不跳预览，跳压缩包转存页面
                ZipInfoActivity.start(mContext, fileData)
            } else if (OperateUtil.isMusic(fileData.extension)) {//音乐文件
                // The playlist keeps only unlocked files of the same kind in list order; for rows
                // [img1, folder, img2 locked, img3], opening img3 gives [img1, img3] and index 1.
                // If the opened file is not found, index stays 0.
                val playList = arrayListOf<FileListBean.FileBean>()
                var index = 0
                for (item in mAdapter.data) {
                    if ("1" == item.is_file && OperateUtil.isMusic(item.extension) && item.is_locked != "1") {
                        playList.add(item)
                        if (item.id == fileData.id) index = playList.size - 1
                    }
                }
                MusicPlayerActivity.start(mContext, false, playList, index)
            } else if (OperateUtil.isVideo(fileData.extension)) {//视频播放器
                val playList = arrayListOf<FileListBean.FileBean>()
                var index = 0
                for (item in mAdapter.data) {
                    if ("1" == item.is_file && OperateUtil.isVideo(item.extension) && item.is_locked != "1") {
                        playList.add(item)
                        if (item.id == fileData.id) index = playList.size - 1
                    }
                }
                VideoPlayerActivity.start(mContext, false, playList, index)
            } else if (OperateUtil.isImage(fileData.extension)) {//图片浏览器
                val playList = arrayListOf<FileListBean.FileBean>()
                var index = 0
                for (item in mAdapter.data) {
                    if ("1" == item.is_file && OperateUtil.isImage(item.extension) && item.is_locked != "1") {
                        playList.add(item)
                        if (item.id == fileData.id) index = playList.size - 1
                    }
                }
                ImagePlayerActivity.start(mContext, false, playList, index)
            } else {//不支持的格式
                NonSupportPlayerActivity.start(mContext, fileData)
            }
        }
    }

    override fun onFolderRenameOperate(folderData: FileListBean.FileBean) {
        reNameDialog.builder(RenameDialog.TYPE_FOLDER, folderData.name, folderData.ext_icon, "",
            object : IEditValueCallback {
                override fun onValueListener(value: String) {
                    // Renaming passes the current folder id along with the new name and the
                    // folder's own id.
                    mViewModel.rename(value, folderData.id, mViewModel.getFolderId())
                }
            }).show()
    }

    override fun onFolderMoveOperate(folderData: FileListBean.FileBean) {
        fileMoveDialog.builder(
            folderData.ext_icon,
            folderData.extension,
            folderData.name,
            "",
            folderData.id,
            object : MoveDialog.IFileMoveCallback {
                override fun onGetFolderList(folderId: String) {
                    mViewModel.getFolderList(folderId)
                }

                override fun onFileMove(name: String?, ext: String?, targetFolderId: String) {
                    mViewModel.moveFile(name, ext, targetFolderId)
                }
            })
            .show()
    }

    override fun onFolderDeleteOperate(folderData: FileListBean.FileBean) {
        // The confirmation receives the folder id, and the confirmed action sends it as the folder
        // list with an empty file list.
        AlertUtil.showRecycleAlert(mContext, folderData.id!!) {
            mViewModel.deleteToRecycle(folderData.id!!, "")
        }
    }

    override fun onClick(view: View) {
        // AntiShake drops repeat taps on the same view id, so every branch below runs at most once
        // per burst.
        if (AntiShake.check(view.id)) return
        when (view.id) {
            R.id.ll_move -> {
                // Move is blocked on the share list and while the selection contains a locked
                // item, as tracked by llMoveClickable.
                if (isFromShare || !llMoveClickable) return
                if (mViewModel.getSelectList().isNullOrEmpty()) {
                    TToast.show("")
                    return
                }
                // With several items the dialog label is just the selection count, for example
                // "3"; with one item the adapter row supplies its icon, extension and name plus
                // extension.
                var folderName = "${mViewModel.getSelectList().size}"
                var ext: String? = ""
                var extIcon: String? = ""
                if (mViewModel.getSelectList().size == 1) {
                    for (i in 0 until mAdapter.data.size) {
                        if (mAdapter.data[i].id == mViewModel.getSelectList()[0].id && mAdapter.data[i].is_file == mViewModel.getSelectList()[0].is_file) {
                            extIcon = mAdapter.data[i].ext_icon
                            ext = mAdapter.data[i].extension
                            folderName = mAdapter.data[i].name + ext
                            break
                        }
                    }
                }
                fileMoveDialog.builder(
                    extIcon,
                    ext,
                    folderName,
                    mViewModel.getSelectFileIds(),
                    mViewModel.getSelectFolderIds(),
                    object : MoveDialog.IFileMoveCallback {
                        override fun onGetFolderList(folderId: String) {
                            mViewModel.getFolderList(folderId)
                        }

                        override fun onFileMove(name: String?, ext: String?, targetFolderId: String) {
                            mViewModel.moveFile(name, ext, targetFolderId)
                        }
                    })
                    .show()
            }
            R.id.ll_delete -> {
                // Delete is blocked on the share list and when nothing is selected; locked items
                // do not block it.
                if (isFromShare || !llDeleteClickable) return
                if (mViewModel.getSelectList().isNullOrEmpty()) {
                    TToast.show("")
                    return
                }
                AlertUtil.showRecycleAlert(mContext, mViewModel.getSelectFolderIds()) {
                    mViewModel.deleteToRecycle(mViewModel.getSelectFolderIds(), mViewModel.getSelectFileIds())
                }
            }
            R.id.tv_cancel_share -> {
                // Cancel share only works on the share list; confirming sends the whole current
                // selection.
                if (!isFromShare || !tvCancelShareClickable) return
                if (mViewModel.getSelectList().isNullOrEmpty()) {
                    TToast.show("请选择需要取消的文件/合集")
                    return
                }
                getAlertDialog().setGone()
                    .setTitle("")
                    .setMsg("其他用户将无法通过当前链接接收此文件")
                    .setRightButton("", R.color.theme_orange, null)
                    .setLeftButton(getString(R.string.determine)) {
                        mViewModel.cancelShareFiles(mViewModel.getSelectList())
                    }.show()
            }
            R.id.tv_copy_code -> {
                if (!isFromShare || !tvCopyCodeClickable) return
                if (mViewModel.getSelectList().isNullOrEmpty()) {
                    return
                }
                // Without a bound phone the bind dialog runs copyShareLink as its follow-up
                // instead of copying right away.
                val phone = UserManager.getInstance().userInfo.value?.phone
                val isBindPhone = !phone.isNullOrEmpty()
                if (!isBindPhone) {
                    showBindPhoneDialog("请绑定手机号后再继续操作", null) {
                        copyShareLink()
                    }
                } else {
                    copyShareLink()
                }
            }
            // The close button leaves multi-select the same way Back does.
            R.id.iv_finish -> {
                cancelMultiple()
            }
        }
    }

    /**
     * 复制链接
     */
    private fun copyShareLink() {
        // Links are gathered in adapter order by matching id, is_gather and is_file against each
        // selected item, one link per line, skipping blank links.
        if (mViewModel.getSelectList().isNullOrEmpty()) {
            return
        }
        val links = StringBuffer()
        for (i in 0 until mAdapter.data.size) {
            for (j in 0 until mViewModel.getSelectList().size) {
                mAdapter.getItem(i)?.let {
                    if (it.id == mViewModel.getSelectList()[j].id && it.is_gather == mViewModel.getSelectList()[j].is_gather && it.is_file == mViewModel.getSelectList()[j].is_file) {
                        if (!it.share_link.isNullOrBlank()) {
                            links.append(it.share_link)
                            links.append("\n")
                        }
                    }
                }
            }
        }

        // Only if at least one link was found is the text copied and selection cleared; a selected
        // item with good_count "1" switches to a different toast.
        if (links.isNotBlank()) {
            ClipboardUtils.copyText(null, links)
            var isHide = false
            for (item in mViewModel.getSelectList()) {
                if (item.good_count == "1") {
                    isHide = true
                    break
                }
            }
            if (isHide) {
                TToast.show("")
            } else {
                TToast.show("复制链接成功")
            }
            cancelMultiple()
        } else {
            TToast.show("暂无分享链接可复制")
            return
        }
    }

    /**
     * 清除所有多选记录
     */
    private fun cancelMultiple() {
        // Leaving selection suppresses item animations for all current rows for 300 ms, so the
        // redraw of every row does not animate.
        isSelectMode = false
        mAdapter.isFirstOnly(true)
        mAdapter.setNotDoAnimationCount(mAdapter.data.size)
        mHandler.postDelayed({
            mAdapter.isFirstOnly(false)
            mAdapter.setNotDoAnimationCount(0)
        }, 300)
        // Pull-to-refresh and load-more, disabled in jumpToMultiple, are turned back on.
        binding.refreshView.setEnableRefresh(true)
        binding.refreshView.setEnableLoadMore(true)
        searchCount?.alpha = 1f
        LiveDataBus.getInstance().with("bus_cloud_multiple").value = false
        // All checks are cleared before setSelectDataList runs at the end, so the selection list
        // ends empty and the action buttons dimmed.
        for (item in mAdapter.data) {
            item.isChecked = false
        }
        mAdapter.removeFooterView(selectFooter)
        // Folder and search lists swap the selection footer back to the no-more-data footer, but
        // only when the last page was reached; a failing add is caught and logged.
        if (parentFragment is CloudFolderFragment || isSearch) {
            if (mViewModel.isNoMoreData) {
                try {
                    mAdapter.addFooterView(footerView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        mAdapter.setMultiple(false, false)
        if (parentFragment is CloudFolderFragment || isSearch) {
            setStatusAndNavigateBarColor(R.color.white, R.color.white)
        } else {
            setStatusAndNavigateBarColor(R.color.bg_app, R.color.white)
        }
        binding.flTop.gone()
        binding.llBottom.gone()
        binding.llBottomShare.invisible()
        setSelectDataList()
        // Removing the callback gives Back its normal behaviour again.
        backCallback?.remove()
    }

    /**
     * 计算已选择多少条数据
     */
    private fun setSelectDataList() {
        // The selection is rebuilt from the rows' isChecked flags each time rather than updated in
        // steps, and it records whether any selected row is locked.
        mViewModel.getSelectList().clear()
        var isLock = false
        for (i in 0 until mAdapter.data.size) {
            mAdapter.getItem(i)?.let {
                if (it.isChecked) {
                    mViewModel.getSelectList().add(it)
                    if (it.is_locked == "1") {
                        isLock = true
                    }
                }
            }
        }
        binding.tvCount.text = "${mViewModel.getSelectList().size}"
        // The select-all box is checked when the counts match; for example 5 of 5 checked turns it
        // on, 4 of 5 turns it off. Setting it here does not re-trigger select-all, because that
        // listener ignores unpressed changes.
        binding.tvAllSelect.isChecked = (mAdapter.data.size == mViewModel.getSelectList().size)
        // Buttons are dimmed to 0.3 alpha and marked unclickable when nothing is selected; a
        // locked item additionally disables copy link or move, but never cancel share or delete.
        if (isFromShare) {
            if (mViewModel.getSelectList().size == 0) {
                binding.tvCancelShare.alpha = 0.3f
                tvCancelShareClickable = false
                binding.tvCopyCode.alpha = 0.3f
                tvCopyCodeClickable = false
            } else {
                binding.tvCancelShare.alpha = 1f
                tvCancelShareClickable = true
                if (isLock) {
                    binding.tvCopyCode.alpha = 0.3f
                    tvCopyCodeClickable = false
                } else {
                    binding.tvCopyCode.alpha = 1f
                    tvCopyCodeClickable = true
                }
            }
        } else {
            if (mViewModel.getSelectList().size == 0) {
                binding.tvMove.alpha = 0.3f
                llMoveClickable = false
                binding.tvDelete.alpha = 0.3f
                llDeleteClickable = false
            } else {
                binding.tvDelete.alpha = 1f
                llDeleteClickable = true
                if (isLock) {
                    binding.tvMove.alpha = 0.3f
                    llMoveClickable = false
                } else {
                    binding.tvMove.alpha = 1f
                    llMoveClickable = true
                }
            }
        }
    }

    /**
     * 跳转多选模式
     */
    private fun jumpToMultiple() {
        // Multi-select needs at least one row; the row checked by the long press is picked up by
        // setSelectDataList at the end.
        if (mAdapter.data.isNullOrEmpty()) return
        isSelectMode = true
        mAdapter.isFirstOnly(true)
        mAdapter.setNotDoAnimationCount(mAdapter.data.size)
        mHandler.postDelayed({
            mAdapter.isFirstOnly(false)
            mAdapter.setNotDoAnimationCount(0)
        }, 300)
        // Refresh and load-more are off while selecting, so reloading cannot replace the rows
        // being checked.
        binding.refreshView.setEnableRefresh(false)
        binding.refreshView.setEnableLoadMore(false)
        LiveDataBus.getInstance().with("bus_cloud_multiple").value = true
        if (parentFragment is CloudFolderFragment || isSearch) {
            binding.flTop.setBgColor(R.color.white)
            setStatusAndNavigateBarColor(R.color.white, R.color.bg_app)
        } else {
            setStatusAndNavigateBarColor(R.color.bg_app, R.color.bg_app)
        }
        // On folder and search lists the no-more-data footer is replaced by the selection footer;
        // the footer is added only when no footer is present, and a failing add is caught.
        if (parentFragment is CloudFolderFragment || isSearch) mAdapter.removeFooterView(
            footerView
        )
        try {
            if (mAdapter.footerLayoutCount == 0) {
                mAdapter.addFooterView(selectFooter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        searchCount?.alpha = 0.2f
        mAdapter.setMultiple(true, true)
        binding.flTop.visible()
        if (isFromShare) {
            binding.llBottom.invisible()
            binding.llBottomShare.visible()
        } else {
            binding.llBottomShare.invisible()
            binding.llBottom.visible()
        }
        // A fresh callback is created on every entry and added to the activity's dispatcher, which
        // sends Back to the most recently added enabled callback.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelMultiple()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(backCallback!!)
        setSelectDataList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadFileList(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Item animations are suppressed for the first 10 rows during a pull refresh.
        mAdapter.isFirstOnly(true)
        mAdapter.setNotDoAnimationCount(10)
        mViewModel.loadFileList(true)
    }

    override fun onCancelShare(fileData: FileListBean.FileBean) {
        // If no UnShareBean can be built from the item, the call stops with a toast and the dialog
        // stays open.
        val unShareBean = UnShareBean.fromFileBean(fileData)
        if (unShareBean == null) {
            TToast.show("")
            return
        }
        mViewModel.cancelShare(listOf(unShareBean))
        operateShareDialog.dismiss()
    }


    override fun addOnclickListener() {
        binding.ivFinish.setOnClickListener(this)
        binding.llMove.setOnClickListener(this)
        binding.llDelete.setOnClickListener(this)
        binding.tvCancelShare.setOnClickListener(this)
        binding.tvCopyCode.setOnClickListener(this)
        //拦截透传
        binding.llBottom.setOnClickListener { }
        binding.llBottomShare.setOnClickListener { }
        //点击上传按钮
        uploadAdapter.setOnItemClickListener { _, view, position ->
            if (AntiShake.check("${view.id}$position")) return@setOnItemClickListener
            uploadAdapter.getItem(position)?.let {
                // Tapping an upload shortcut posts its id with the "folder" tag on the bus instead
                // of acting here.
                val baen = UploadHomeBaen(it.id, "folder")
                LiveDataBus.getInstance().with("bus_cloud_zallario").value = baen
            }
        }
        //点击事件
        mAdapter.setOnItemClickListener { _, view, position ->
            mAdapter.getItem(position)?.let {
                // In select mode a tap toggles the row; the adapter position is offset by the
                // header count because notify positions include the header view.
                if (isSelectMode) {
                    it.isChecked = !it.isChecked
                    mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
                    setSelectDataList()
                } else {
                    // AntiShake applies only outside select mode, so fast toggling of checks is
                    // not throttled.
                    if (AntiShake.check("${view.id}$position")) return@setOnItemClickListener
                    if ("0" == it.is_file) {
                        if (!operateFileDialog.isShowing()) {
                            // A folder row opens the folder_id it carries if that is non-blank and
                            // not "0", otherwise its own id; the path list is copied so the child
                            // cannot change this screen's breadcrumb.
                            val homeFolderId =
                                it.folder_id?.takeIf { folderId -> folderId.isNotBlank() && folderId != "0" } ?: it.id
                            val homeDirName = it.name
                            if (homeFolderId.isNullOrBlank() || homeDirName.isNullOrBlank()) {
                                TToast.show("文件夹加载失败")
                                return@setOnItemClickListener
                            }
                            val controller = nav()
                            val bundle = Bundle()
                            bundle.putString("bundle_folder_id", homeFolderId)
                            bundle.putString("bundle_folder_name", homeDirName)
                            bundle.putParcelableArrayList("bundle_folder_list", ArrayList(folderPathList))
                            bundle.putBoolean(BUNDLE_IS_SEARCH, isSearch)
                            bundle.putBoolean(BUNDLE_FROM_SHARE, isFromShare)
                            controller.navigateAction(R.id.cloudFolderFragment, bundle)
                        }
                    } else if ("1" == it.is_file) {
                        // File rows on the share list open share operations rather than a viewer.
                        if (isFromShare) {
                            openShareOperate(it)
                        } else {
                            onFileOpen(it)
                        }
                    }
                }
            }
        }
        //更多事件
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (isSelectMode) return@setOnItemChildClickListener
            if (AntiShake.check("${view.id}$position")) return@setOnItemChildClickListener
            when (view.id) {
                R.id.iv_more -> {
                    mAdapter.getItem(position)?.let {
                        // The more-menu stops only when the activity is both finishing and
                        // destroyed.
                        if (requireActivity().isFinishing && requireActivity().isDestroyed) return@setOnItemChildClickListener
                        if (isFromShare) {
                            openShareOperate(it)
                        } else {
                            if ("0" == it.is_file) {
                                operateFolderDialog.builder(it).show()
                            } else if ("1" == it.is_file) {
                                operateFileDialog.builder(it).show()
                            }
                        }
                    }
                }
            }
        }
        //长按批量操作
        mAdapter.setOnItemLongClickListener { _, _, position ->
            if (isSelectMode) return@setOnItemLongClickListener true
            mAdapter.getItem(position)?.isChecked = true
            jumpToMultiple()
            true
        }
        //全选
        binding.tvAllSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            for (i in 0 until mAdapter.data.size) {
                mAdapter.getItem(i)?.let {
                    it.isChecked = isChecked
                    // Each notify adds the header count to convert a data index into an adapter
                    // position.
                    mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + i)
                }
            }
            setSelectDataList()
        }

    }

    /**
     * 打开分享相关操作
     */
    private fun openShareOperate(fileData: FileListBean.FileBean) {
        // The fetch is wrapped so the bind-phone follow-up and the direct path both set
        // shareFileData first and then request the share settings with the same id.
        val openOperate = {
            mViewModel.fetchShareSetInfo(fileData.id ?: "")
        }
        val phone = UserManager.getInstance().userInfo.value?.phone
        val isBindPhone = !phone.isNullOrEmpty()
        if (!isBindPhone) {
            showBindPhoneDialog("请绑定手机号后再继续操作", {
                shareFileData = fileData
                openOperate.invoke()
            })
            return
        }
        shareFileData = fileData
        openOperate.invoke()
    }

    override fun onSortRefresh(ord: String, isAsc: String) {
        // New sort order and direction are stored before reloading from the first page.
        mViewModel.setOrd(ord)
        mViewModel.setIsAsc(isAsc)
        mViewModel.loadFileList(true)
    }

    override fun onMultiple() {
        jumpToMultiple()
    }

    /**
     * 无网络重新刷新
     */
    override fun onNetworkStateChanged() {
        // After connectivity changes only an empty list reloads; existing rows are kept.
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.loadFileList(true)
        }
    }

    override fun onDestroyView() {
        // The spinner flag is reset before the view goes away, so a new view does not start with a
        // stale spinner.
        mViewModel.getLoadingState().value = false
        operateFileDialog.dismissObserver()
        super.onDestroyView()
        footerView = null
    }

    override fun onResume() {
        super.onResume()
        // Runs a reload that was deferred while the fragment was not resumed.
        if (isNeedRefresh) {
            mViewModel.loadFileList(true)
            isNeedRefresh = false
        }
        // While still selecting, the back callback is added again so it is the most recent one
        // after returning from another screen.
        if (isSelectMode) {
            backCallback?.let {
                activity?.onBackPressedDispatcher?.addCallback(it)
            }
        }
    }

    /**
     * 刷新编辑的文件
     */
    private fun updateFileName(id: String, fileName: String, fileType: String) {
        // The row is matched by is_file and id and renamed in place; only the first match is
        // updated and redrawn, with the header offset applied.
        if (mAdapter.data.isNullOrEmpty().not()) {
            for (i in 0 until mAdapter.data.size) {
                val file = mAdapter.getItem(i)
                if (file != null) {
                    if (file.is_file == fileType && file.id == id) {
                        file.name = fileName
                        mAdapter.notifyItemChanged(i + mAdapter.headerLayoutCount)
                        return
                    }
                }
            }
        }
    }

    override fun onUnzip(fileData: FileListBean.FileBean, pwd: String) {
        // The password is stored before unzipping; the outcome arrives through the zip detail, zip
        // loading and error observers.
        mViewModel.setUnzipPassword(pwd)
        mViewModel.unzipFile()
    }
}
