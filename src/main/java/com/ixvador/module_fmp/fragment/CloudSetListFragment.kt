/*
 * Shows a paged, pull-to-refresh list of share collections (gathers) in a RecyclerView, as either
 * a normal list or a search-result list depending on the fragment arguments. Every reload path
 * (refresh, load-more, sort, search keyword and bus events) calls SetViewModel.getCloudShareList,
 * and the cloudShareListData observer applies each returned page through showListData, which
 * updates page and isNoMoreData. A long press or onMultiple switches to a multi-select mode:
 * refresh is disabled, the top and bottom bars appear and a back callback is registered, and
 * exitMultipleMode undoes each of these. Any change to an item's isChecked must be followed by
 * updateSelectionState, which rebuilds the view model's selection and the enabled state of the
 * bottom actions. Events that arrive while the fragment is not resumed set isNeedRefresh, and
 * onResume then reloads once.
 */
package com.ixvador.module_fmp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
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
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.UploadHomeBaen
import com.ixvador.module_fmp.dialog.OperateGatherDialog
import com.ixvador.module_fmp.dialog.OperateShareDialog
import com.ixvador.module_fmp.dialog.RenameDialog
import com.ixvador.module_fmp.dialog.SortShareDialog
import com.ixvador.module_fmp.viewmodel.SetViewModel
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.contain
import com.ixvador.utils.ext.createFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.click.AntiShake
import app.ext.gone
import app.ext.hide
import app.ext.isEmpty
import app.ext.setBackgroundRes
import app.ext.setMargins
import app.ext.show

/**
 * 合集列表
 */
class CloudSetListFragment : BaseFragment<CloudShareListFragmentBinding, SetViewModel>(), OnRefreshLoadMoreListener,
    SortShareDialog.ShareSortCallback, OperateShareDialog.IOperateCallback, OperateGatherDialog.IOperateCallback {
    /**
     * Called by OperateGatherDialog. Opens the rename dialog prefilled with the item's name, icon
     * and extension, and sends the entered value to editGather along with the item id. The dialog
     * is not closed here; the gatherRenameStatus observer closes it when that LiveData reports
     * true.
     */
    override fun onRenameGather(fileData: FileListBean.FileBean) {
        reNameDialog.apply {
            builder(RenameDialog.TYPE_GATHER, fileData.name, fileData.ext_icon, fileData.extension, object : IEditValueCallback {
                override fun onValueListener(value: String) {
                    mViewModel.editGather(fileData.id, value)
                }
            }).show()
        }
    }

    /**
     * Only requests the gather's share info. The gatherListData observer then starts
     * GatherEditActivity if gather_files is non-null, and it closes the operate dialog in both
     * cases.
     */
    override fun onEditGather(fileData: FileListBean.FileBean) {
        mViewModel.gatherShareInfoList(fileData.id)
    }

    /**
     * attachToParent is false because the fragment framework attaches the returned root view
     * itself.
     */
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): CloudShareListFragmentBinding {
        return CloudShareListFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Created on entering multi-select and removed on exit. While select mode is still on,
     * onResume adds it to the dispatcher again, so Back leaves the selection rather than the
     * screen.
     */
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Read from the arguments in init. Its value decides whether the search keyword bus is
     * observed, which empty layout and header are used, and how the footer is handled.
     */
    internal var isSearch = false//是否是搜索结果列表
    /**
     * Set by bus events that arrive while the fragment is not RESUMED. onResume consumes it by
     * reloading the first page and resetting it.
     */
    private var isNeedRefresh = false//是否需要刷新:在其他页面进行了操作
    /**
     * The userInfo observers act only while this is true, and the first user-info result or error
     * resets it to false.
     */
    private var isShare = false//是否是分享操作：如果需要检查是否绑定了手机
    private var isSelectMode = false/*多选模式*/
    /**
     * Mirrors the 0.3 alpha dimming applied in updateSelectionState. The view stays enabled, so
     * onClick checks this flag and ignores taps while it is false.
     */
    private var tvCancelShareClickable: Boolean = false //取消分享是否可点击
    /**
     * Same rule as tvCancelShareClickable. It is additionally false whenever a selected item has
     * is_locked set to "1".
     */
    private var tvCopyCodeClickable: Boolean = false //复制链接及密码是否可点击
    private var shareFileData: FileListBean.FileBean? = null
    /**
     * The R.id.space view inside footerView, looked up in init. Its top margin is set to 132dp
     * when the list sits under CloudSetFragment and is not a search list.
     */
    internal lateinit var footerSpace: View
    /**
     * The end-of-list footer handed to showListData. It is removed before each page is applied,
     * and exitMultipleMode adds it back for search lists that have no more data.
     */
    internal val footerView: View by lazy(LazyThreadSafetyMode.NONE) { mContext.createFooterView() }
    /**
     * init gives its space view a top margin of 78dp. enterMultipleMode adds it as the adapter
     * footer only when no footer is present.
     */
    private val headerView: View by lazy(LazyThreadSafetyMode.NONE) { mContext.createFooterView() }/*多选模式下的底部占位*/
    /**
     * Click positions reported by this adapter exclude header views, so row refreshes add
     * headerLayoutCount to reach the adapter position.
     */
    internal val mAdapter: FileListAdapter by lazy(LazyThreadSafetyMode.NONE) { FileListAdapter() }
    /**
     * Points to either the search empty layout or the normal empty layout, as chosen in init. It
     * must be assigned before the first page arrives, because showListData uses it.
     */
    internal lateinit var emptyView: View
    /**
     * Backs the RecyclerView inside the normal empty layout. Only the non-search branch of init
     * fills it, from UserManager.getUploadList().
     */
    private val uploadAdapter: UploadAdapter by lazy(LazyThreadSafetyMode.NONE) { UploadAdapter() }
    /**
     * Built on the first sort request from the bus. Because this fragment is its
     * ShareSortCallback, a chosen order arrives in onSortChanged.
     */
    private val sortDialog by lazy(LazyThreadSafetyMode.NONE) { SortShareDialog(mContext, this).bindClickListeners() }/*排序 dialog*/
    /**
     * Created only for a search list under CloudSetFragment. In every other case it and
     * searchCount stay null, so the ?. calls that set the count text and alpha do nothing.
     */
    private var searchHeaderView: View? = null
    private var searchCount: TextView? = null

    /**
     * Rebuilds the selection from scratch by scanning every item's isChecked rather than tracking
     * single changes. It also recomputes isInGather (true if any checked item has in_share_gather
     * "1") and whether a locked item is selected. Example: 5 rows with 2 checked, one of them
     * locked: the label shows 2 selected, select-all is unchecked, delete is enabled, and copy is
     * dimmed to 0.3 and ignores taps.
     */
    private fun updateSelectionState() {
        mViewModel.selectedFiles().clear()
        mViewModel.isInGather = false
        var containsLockFolder = false
        for (i in 0 until mAdapter.data.size) {
            val item = mAdapter.getItem(i)
            if (item?.isChecked == true) {
                mViewModel.selectedFiles().add(item)
                if ("1" == item.in_share_gather) {
                    mViewModel.isInGather = true
                }
                if ("1" == item.is_locked) {
                    containsLockFolder = true
                }
            }
        }
        binding.tvCount.text = "已选择${mViewModel.selectedFiles().size}项"
        // Checked only when every row is selected. With an empty list both sizes are 0, so the box
        // also reads as checked.
        binding.tvAllSelect.isChecked = mAdapter.data.size == mViewModel.selectedFiles().size
        // With no selection both actions are dimmed. With any selection delete is enabled, and
        // copy is enabled only when no locked item is among the selected rows.
        if (mViewModel.selectedFiles().size == 0) {
            binding.tvCancelShare.alpha = 0.3f
            tvCancelShareClickable = false
            binding.tvCopyCode.alpha = 0.3f
            tvCopyCodeClickable = false
        } else {
            binding.tvCancelShare.alpha = 1f
            tvCancelShareClickable = true
            if (containsLockFolder) {
                binding.tvCopyCode.alpha = 0.3f
                tvCopyCodeClickable = false
            } else {
                binding.tvCopyCode.alpha = 1f
                tvCopyCodeClickable = true
            }
        }
    }

    override fun addOnclickListener() {
        //结束状态
        binding.ivFinish.setOnClickListener(this)
        //取消分享
        binding.tvCancelShare.setOnClickListener(this)
        //复制链接及密码
        binding.tvCopyCode.setOnClickListener(this)
        // An empty listener makes the bottom bar clickable, so taps on its background are consumed
        // instead of reaching the list beneath it.
        binding.llBottom.setOnClickListener {    }
        // Tapping an upload entry in the empty state posts an UploadHomeBaen (the item id and
        // "folder") to a LiveDataBus channel. AntiShake, keyed on view id plus position, drops
        // rapid repeat taps.
        uploadAdapter.setOnItemClickListener { adapter, view, position ->
            if(AntiShake.check(view.id.toString() + position.toString())) return@setOnItemClickListener
            val item = uploadAdapter.getItem(position)
            if (item != null) {
                val baen = UploadHomeBaen(item.id, "folder")
                LiveDataBus.getInstance().with("bus_cloud_zallario").value = baen
            }
        }
        //全选及取消全选
        binding.tvAllSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            // The isPressed guard above skips the setChecked call made by updateSelectionState,
            // which would otherwise come back here and flip every row. Each row is set and
            // refreshed at its position offset by the headers, and then the selection is
            // recomputed once.
            for (i in 0 until mAdapter.data.size) {
                val item = mAdapter.getItem(i)
                if (item != null) {
                    item.isChecked = isChecked
                    mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + i)
                }
            }
            updateSelectionState()
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // In select mode a tap only toggles the row. This branch runs before AntiShake, so
            // quick successive taps all count.
            if (isSelectMode) {
                item.run { isChecked = !isChecked }
                mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
                updateSelectionState()
                return@setOnItemClickListener
            }
            if(AntiShake.check(view.id.toString() + position.toString())) return@setOnItemClickListener
            // Outside select mode a tap opens the operate dialog for the row. If the user has no
            // phone number, the bind-phone dialog is shown first and its callback opens the
            // operate dialog afterwards.
            val userInfoBean = UserManager.getInstance().userInfo.value
            if (userInfoBean?.phone.isNullOrEmpty()) {
                showBindPhoneDialog("请绑定手机号后再继续操作", { operateGatherDialog.bindGatherData(item).show() })
            } else {
                operateGatherDialog.bindGatherData(item).show()
            }
        }

        // Returning true consumes the long press, so no click follows it. The row is marked
        // checked before enterMultipleMode runs, so the updateSelectionState call at its end
        // counts this row. On an empty list enterMultipleMode does nothing.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            if(isSelectMode) return@setOnItemLongClickListener true
            val item = mAdapter.getItem(position)
            item?.isChecked = true
            enterMultipleMode()
            true
        }
    }

    /**
     * 文件排序
     */
    override fun onSortChanged(ord: String, isAsc: String) {
        // Stores the sort field and direction on the view model, then reloads from the first page
        // so the list is requested again in the new order.
        mViewModel.fileListType = ord
        mViewModel.sortAsc = isAsc
        mViewModel.getCloudShareList(true)
    }

    /**
     * One instance serves both item taps and the add_gather_success event. This fragment receives
     * its rename, edit, delete and multiple callbacks.
     */
    val operateGatherDialog by lazy(LazyThreadSafetyMode.NONE) { OperateGatherDialog(mContext, this) }

    private val reNameDialog by lazy(LazyThreadSafetyMode.NONE) { RenameDialog(mContext) }

    /**
     * 删除合集
     */
    override fun onCancelShare(fileData: FileListBean.FileBean) {
        // Wraps the single item in a list and passes the same "2" code that the batch delete in
        // onClick uses. The dialog is closed at once, without waiting for the result.
        mViewModel.operateFiles(arrayListOf(fileData), "2")
        operateGatherDialog.dismiss()
    }

    override fun createObserver() {
        // The bus observers registered here use the fragment as lifecycle owner, while view-bound
        // data uses viewLifecycleOwner. Each new keyword clears the list and shows the spinner,
        // then reloads at once if the fragment is resumed or defers the reload through
        // isNeedRefresh.
        if (isSearch) {
            LiveDataBus.getInstance().with("bus_cloud_search", String::class.java, false).observe(this) { t ->
                t?.run {
                    mViewModel.keywords = this
                    mViewModel.loadingState().value = true
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    binding.recyclerview.show()
                    emptyView.hide()
                    if (lifecycle.currentState === Lifecycle.State.RESUMED) {
                        mViewModel.getCloudShareList(true)
                        isNeedRefresh = false
                    } else {
                        isNeedRefresh = true
                    }
                }
            }
        }
        // Drives the progress animation. true shows it and plays it; false hides it and cancels
        // the animation.
        mViewModel.loadingState().observe(viewLifecycleOwner) {
            it?.run {
                if (this) {
                    binding.progressBar.show()
                    binding.progressBar.playAnimation()
                } else {
                    binding.progressBar.gone()
                    binding.progressBar.cancelAnimation()
                }
            }
        }
        // Each emission is one page. The scrollbar is hidden for 300ms while rows are inserted.
        // page is read before it is incremented, so the page-1 branch resets the scroll position
        // and the empty-result text. Example: once the first page is applied, page becomes 2, and
        // the next load-more requests page 2.
        mViewModel.cloudShareListData.observe(viewLifecycleOwner) { t ->
            t?.run {
                binding.recyclerview.isVerticalScrollBarEnabled = false
                mHandler.postDelayed({ binding.recyclerview.isVerticalScrollBarEnabled = true }, 300)
                // The footer is removed before showListData runs, which decides whether to add it
                // again, so it is never attached twice.
                mAdapter.removeFooterView(footerView)
                //显示距离底部
                if (parentFragment is CloudSetFragment && !isSearch) {
                    footerSpace.setMargins(0, SizeUtils.dp2px(132f), 0, 0)
                }
                if (mViewModel.page == 1) {
                    binding.recyclerview.scrollToPosition(0)
                    if (!mViewModel.keywords.isBlank()) {
                        binding.includeEmptySearch.tvEmptyMsg.text = "${getString(R.string.fm_search_result_No_search_was_found_to_include)} “${mViewModel.keywords}” ${getString(R.string.fm_search_result_As_a_result_please_try_other_keywords)}"
                    } else {
                        binding.includeEmptySearch.tvEmptyMsg.text = getString(R.string.No_related_files_were_found)
                    }
                }
                // showListData reports whether no further pages exist. That result gates the
                // footer inset below and the footer handling in exitMultipleMode.
                mViewModel.isNoMoreData = showListData(
                    mViewModel.page, list, binding.recyclerview, mAdapter, emptyView, footerView, binding.refreshView
                )
                mViewModel.page++
                searchCount?.apply { text = getString(R.string.search_results, total) }
                // isFirstOnly is turned back off 300ms later, once the new rows have been laid
                // out.
                mHandler.postDelayed({ mAdapter.isFirstOnly(false) }, 300)
                //增加底部位移
                if (mViewModel.isNoMoreData && !isSearch) {
                    // When the last page has been reached outside search, the refresh footer is
                    // inset by 60dp. In every other case the inset is reset to 0.
                    binding.refreshView.setFooterInsetStartPx(SizeUtils.dp2px(60f))
                } else {
                    binding.refreshView.setFooterInsetStartPx(0)
                }

            }
        }
        // Only a true value stops both the refresh indicator and the load-more indicator.
        mViewModel.refreshError.observe(viewLifecycleOwner) {
            it?.run {
                if (this) {
                    binding.refreshView.finishRefresh()
                    binding.refreshView.finishLoadMore()
                }
            }
        }
        // A true status means the rename has completed, and only then is the rename dialog closed.
        mViewModel.gatherRenameStatus.observe(viewLifecycleOwner) {
            it?.run {
                if (this) {
                    reNameDialog.dismiss()
                }
            }
        }
        // The dialog is closed even when gather_files is null, in which case no edit screen is
        // opened.
        mViewModel.gatherListData.observe(viewLifecycleOwner) {
            it?.run {
                if (this.gather_files != null) {
                    GatherEditActivity.start(mContext, gather_files, mViewModel.gatherEditId)
                }
                operateGatherDialog.dismiss()
            }
        }
        // The view model can request leaving select mode. The isSelectMode check prevents
        // exitMultipleMode from running when selection is already off.
        mViewModel.exitMultipleEvent().observe(viewLifecycleOwner) {
            it?.run {
                if (this && isSelectMode) {
                    exitMultipleMode()
                }
            }
        }
        // Shows the bind-phone prompt only for the pending share check, and clears that check
        // after the first result.
        UserManager.getInstance().userInfo.observe(viewLifecycleOwner) {
            it?.run {
                //检查是否绑定手机号
                if (isShare) {
                    if (phone.isNullOrEmpty()) {
                        showBindPhoneDialog("请绑定手机号后再继续操作")
                    }
                    isShare = false
                }
            }
        }
        UserManager.getInstance().userInfoError.observe(viewLifecycleOwner) {
            it?.run {
                if (this && isShare) {
                    isShare = false
                }
            }
        }
        // The sort dialog is shown only while this fragment is resumed and the posted value equals
        // its own fileSortOrder, so sibling list fragments ignore requests meant for another list.
        // The channel value is then overwritten.
        LiveDataBus.getInstance().with("bus_cloud_set_sort", String::class.java, false).observe(this) { t ->
            if (lifecycle.currentState === Lifecycle.State.RESUMED && mViewModel.fileSortOrder == t) {
                sortDialog.show()
                LiveDataBus.getInstance().with("bus_cloud_set_sort").value = ""
            }
        }
        // Ignores entries whose is_file is "0" and entries without an id or name. updateFileName
        // then matches on both id and is_gather.
        LiveDataBus.getInstance().with("update_cloud_file_name", FileListBean.FileBean::class.java, false).observe(this) { t ->
            t?.apply {
                if ("0" == is_file) return@observe
                if (id.isNullOrEmpty()) return@observe
                if (name.isNullOrEmpty()) return@observe
                updateFileName(id!!, name!!, is_gather)
            }
        }
        // A newly added gather opens the operate dialog only in the list whose fileSortOrder is
        // "1".
        LiveDataBus.getInstance().with("add_gather_success", FileListBean.FileBean::class.java, false).observe(this) { t ->
            t?.apply {
                if (mViewModel.fileSortOrder == "1") {
                    operateGatherDialog.bindGatherData(t).show()
                }
            }
        }
    }

    /**
     * 进入多选模式
     */
    private fun enterMultipleMode() {
        // Does nothing on an empty list. For 300ms, animations are suppressed for all current rows
        // so that rebinding them with checkboxes does not replay item animations. Refresh and
        // load-more are disabled, and true is broadcast on "bus_cloud_multiple".
        if (!mAdapter.data.isNullOrEmpty()) {
            isSelectMode = true
            mAdapter.run {
                isFirstOnly(true)
                setNotDoAnimationCount(data.size)
            }

            mHandler.postDelayed({
                mAdapter.apply {
                    isFirstOnly(false)
                    setNotDoAnimationCount(0)
                }
            }, 300)
            binding.refreshView.setEnableRefresh(false)
            binding.refreshView.setEnableLoadMore(false)
            LiveDataBus.getInstance().with("bus_cloud_multiple").value = true
            // The status-bar and navigation colours depend on the parent fragment and on search
            // mode. The top bar gets a white background only in the else branch.
            if (parentFragment !is CloudFolderFragment && !isSearch) {//封面页
                setStatusAndNavigateBarColor(R.color.bg_app, R.color.main_bar_bg)
            } else {//二级页面
                binding.flTop.setBackgroundRes(R.color.white)
                setStatusAndNavigateBarColor(R.color.white, R.color.main_bar_bg)
            }
            // The end-of-list footer is dropped in search mode or after a refresh error, which
            // makes room for the selection spacer.
            if (isSearch || mViewModel.refreshError.value == true) {
                mAdapter.removeFooterView(footerView)
            }
            //增加底部占位,可以选择本页全部
            if (mAdapter.footerLayoutCount == 0) {
                // The spacer is added only when the adapter has no footer. If adding it throws,
                // the exception is logged and select mode continues without the spacer.
                try {
                    mAdapter.addFooterView(headerView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            searchCount?.alpha = 0.2f
            //更新列表显示状态
            mAdapter.setMultipleMode(true, true)
            binding.flTop.show()
            binding.llBottom.show()
            // The callback is enabled from the start. The dispatcher gives priority to the most
            // recently added callback, so Back calls exitMultipleMode before any earlier handler.
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    exitMultipleMode()
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(backCallback!!)
            // Called last so the count, select-all state and action states reflect a row checked
            // by a long press.
            updateSelectionState()
        }
    }

    /**
     * 退出多选模式
     */
    private fun exitMultipleMode() {
        // Reverses enterMultipleMode step by step, with the same 300ms animation suppression.
        // Every row's isChecked is cleared before updateSelectionState runs, so the view model's
        // selection ends up empty. The method has no isSelectMode guard; callers check that state
        // themselves where needed.
        isSelectMode = false
        mAdapter.run {
            isFirstOnly(true)
            setNotDoAnimationCount(data.size)
        }

        mHandler.postDelayed({
            mAdapter.apply {
                isFirstOnly(false)
                setNotDoAnimationCount(0)
            }
        }, 300)
        binding.refreshView.setEnableRefresh(true)
        binding.refreshView.setEnableLoadMore(true)
        searchCount?.alpha = 1f
        LiveDataBus.getInstance().with("bus_cloud_multiple").value = false
        for (cloudFileBean in mAdapter.data) {
            cloudFileBean.isChecked = false
        }
        mAdapter.removeFooterView(headerView)
        // In a fully loaded search list, the end-of-list footer removed on entry is put back. A
        // failure to add it is logged.
        if (isSearch && mViewModel.isNoMoreData) {
            try {
                mAdapter.addFooterView(footerView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mAdapter.setMultipleMode(false, false)

        //封面页
        if (parentFragment !is CloudFolderFragment && !isSearch) {
            setStatusAndNavigateBarColor(R.color.bg_app, R.color.main_bar_bg)
        } else { //二级页面
            setStatusAndNavigateBarColor(R.color.white, R.color.main_bar_bg)
        }
        binding.flTop.gone()
        binding.llBottom.gone()
        updateSelectionState()
        // The callback is unregistered, so Back reaches earlier handlers again.
        backCallback?.remove()
    }

    /**
     * 复制所选合集的链接
     */
    private fun copySelectedLinks() {
        // Walks the adapter in list order and compares each row with every selected item by id and
        // is_gather. Links therefore come out in list order, one per line. Example: rows A, B and
        // C with C and A selected give "linkA\nlinkC\n". If the result is blank, nothing is copied
        // and select mode stays on.
        val selectedFiles = mViewModel.selectedFiles()
        if (selectedFiles.isNotEmpty()) {
            val buffer = StringBuffer()
            for (j in 0 until mAdapter.data.size) {
                for (i in 0 until mViewModel.selectedFiles().size) {
                    val fileBean = mAdapter.getItem(j)
                    if (fileBean != null) {
                        if (fileBean.id == mViewModel.selectedFiles()[i].id
                            && fileBean.is_gather == mViewModel.selectedFiles()[i].is_gather
                        ) {
                            buffer.apply {
                                this.append(fileBean.share_link)
                                this.append("\n")
                            }
                        }
                    }
                }
            }
            //判空处理
            if (buffer.isBlank()) {
                return
            }
            ClipboardUtils.copyText(null, buffer)
            // The toast text depends on whether any selected item has good_count "1". After
            // copying, select mode is always exited.
            var isContainsGood = false
            for (fileBean in mViewModel.selectedFiles()) {
                if (fileBean.good_count == "1") {
                    isContainsGood = true
                    break
                }
            }
            if (isContainsGood) TToast.show("复制链接及密码成功") else TToast.show("复制链接成功")
            exitMultipleMode()
        }
    }

    /**
     * Renames the first row that matches both id and is_gather, then stops. setData writes the
     * item back at that index and refreshes the row.
     */
    private fun updateFileName(fileId: String, updateName: String, isGather: String?) {
        if(mAdapter.data.isNullOrEmpty()) return
        for (i in 0 until mAdapter.data.size) {
            val item = mAdapter.getItem(i)
            if (item != null) {
                if (item.id == fileId && item.is_gather == isGather) {
                    item.run { name = updateName }
                    mAdapter.setData(i, item)
                    break
                }
            }
        }
    }

    override fun init() {
        // Reading footerView here creates it through its lazy delegate. footerSpace must be set
        // before the first page arrives, because the page observer adjusts its margin.
        footerSpace = footerView.findViewById<View>(R.id.space)
        setEndColor(R.color.main_bar_bg)
        headerView.findViewById<View>(R.id.space)!!.apply {
            setMargins(0, SizeUtils.dp2px(78f), 0, 0)
        }
        // Missing arguments fall back to fileSortOrder "1" and no keyword. The arguments must be
        // read before the search branch below, since isSearch selects the layout.
        arguments?.run {
            mViewModel.fileSortOrder = getString(BUNDLE_TYPE) ?: "1"
            mViewModel.keywords = getString(BUNDLE_KEYWORD) ?: ""
            isSearch = getBoolean(BUNDLE_IS_SEARCH, false)
        }
        binding.tvCancelShare.text = "删除合集"
        binding.refreshView.setOnRefreshLoadMoreListener(this)
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            // Scroll events are forwarded to recycleScroll only outside select mode.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerview: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerview, dx, dy)
                    if(isSelectMode) return
                    recycleScroll(recyclerview, dx, dy, {})
                }
            })
        }
        /*搜索结果headerView初始化*/
        if (isSearch && parentFragment is CloudSetFragment) {
            // Inflated without a parent. Adding it as an adapter header shifts every row position
            // by headerLayoutCount, and the refresh layout is pushed down 95dp below it.
            searchHeaderView = LayoutInflater.from(mContext).inflate(R.layout.search_result_headview, null, false)
            searchCount = searchHeaderView?.findViewById(R.id.tv_result_count)
            mAdapter.addHeaderView(searchHeaderView)
            binding.includeEmpty.llEmpty.hide()
            binding.includeEmptySearch.ivEmptyImg.setDrawableResource(R.drawable.empty_search)
            emptyView = binding.includeEmptySearch.llEmpty
            binding.refreshView.setMargins(0, SizeUtils.dp2px(95f), 0, 0)
        } else {
            // In a normal list the upload shortcuts fill the empty state. Only the list whose
            // fileSortOrder is "1" loads here; the others wait for lazyLoadData.
            binding.includeEmptySearch.llEmpty.hide()
            emptyView = binding.includeEmpty.llEmpty
            binding.includeEmpty.recyclerView.apply {
                layoutManager = LinearLayoutManager(mContext)
                adapter = uploadAdapter
            }
            uploadAdapter.setNewData(UserManager.getInstance().getUploadList())
            binding.includeEmpty.tvTitle.text = getString(R.string.fm_cloud_Share_the_set_with_your_friends)
            if (mViewModel.fileSortOrder == "1") {
                mViewModel.getCloudShareList(true)
            }
        }
    }

    /**
     * Loads the first page if the adapter is still empty. It then observes refresh requests and
     * reloads when contain finds the posted value in the current data or when isEmpty holds for
     * it. The reload runs at once if the fragment is resumed and is otherwise deferred to
     * onResume.
     */
    override fun lazyLoadData() {
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.loadingState().value = true
            mViewModel.getCloudShareList(true)
        }
        LiveDataBus.getInstance().with("bus_cloud_share_refresh", String::class.java, false).observe(this) { t ->
            if (t != null) {
                if (mAdapter.data.contain(t) || t.isEmpty()) {
                    if (lifecycle.currentState === Lifecycle.State.RESUMED) {
                        mViewModel.getCloudShareList(true)
                        isNeedRefresh = false
                    } else {
                        isNeedRefresh = true
                    }
                }
            }
        }
    }

    override fun lazyLoadTime(): Long = 0L

    /**
     * Repeated taps on the same view id are dropped by AntiShake. The confirm dialog's title
     * includes recycleDay from the current user info. Its left button deletes whatever is selected
     * at the moment it is tapped, and this handler itself does not leave select mode.
     */
    override fun onClick(v: View) {
        if(AntiShake.check(v.id)) return
        when (v.id) {
            //结束状态
            R.id.iv_finish -> exitMultipleMode()
            //取消分享
            R.id.tv_cancel_share -> {
                if (!tvCancelShareClickable) return
                //确认取消分享
                val selectedFiles = mViewModel.selectedFiles()
                if (selectedFiles.isNotEmpty()) {
                    alertDialog.setGone()
                            .setTitle(
                                "所选合集${UserManager.getInstance().userInfo.value?.recycleDay}天内可在网页端-合集-回收站找回")
                            .setMsg("其他用户将无法通过当前链接接收此合集")
                            .setRightButton("取消", R.color.theme_orange, null)
                            .setLeftButton("放入回收站") { view ->
                                mViewModel.operateFiles(mViewModel.selectedFiles(), "2")
                            }.show()
                } else {
                    TToast.show("请选择需要取消的文件/合集")
                    return
                }
            }
            //复制链接及密码
            R.id.tv_copy_code -> {
                // Copying requires a bound phone number. When none is set, the bind-phone dialog's
                // callback runs the copy afterwards.
                if (!tvCopyCodeClickable) return
                val selectedFiles = mViewModel.selectedFiles()
                if (selectedFiles.isNotEmpty()) {
                    val userInfoBean = UserManager.getInstance().userInfo.value
                    if (userInfoBean?.phone.isNullOrEmpty()) {
                        showBindPhoneDialog("请绑定手机号后再继续操作", {
                            copySelectedLinks()
                        })
                    } else {
                        copySelectedLinks()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Resetting the loading state before the view is destroyed prevents a stale true value
        // from being delivered to the next view's observer and showing the spinner.
        mViewModel.loadingState().value = false
        super.onDestroyView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Passes false, unlike the true passed by every reload path in this fragment.
        mViewModel.getCloudShareList(false)
    }

    override fun onMultiple() {
        // Enters select mode without any row pre-checked, so the selection starts empty.
        enterMultipleMode()
    }

    override fun onNetworkStateChanged() {
        // Reloads only when nothing has been shown yet. An existing list is kept as it is.
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.getCloudShareList(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // For the first 10 rows, animations are suppressed so that a refresh does not replay them.
        mAdapter.run {
            isFirstOnly(true)
            setNotDoAnimationCount(10)
        }
        mViewModel.getCloudShareList(true)
    }

    override fun onResume() {
        super.onResume()
        // Performs the reload that was deferred while the fragment was not resumed.
        if (isNeedRefresh) {
            mViewModel.getCloudShareList(true)
            isNeedRefresh = false
        }
        // The back callback is added again while select mode is still active, so Back keeps
        // leaving the selection after the screen returns.
        if (isSelectMode) {
            backCallback?.apply {
                getActivity()?.onBackPressedDispatcher?.addCallback(this)
            }
        }
    }

    companion object {
        private const val BUNDLE_TYPE = "share_list_type"
        private const val BUNDLE_KEYWORD = "bundle_keyword"
        private const val BUNDLE_IS_SEARCH = "bundle_is_search"

        /**
         * The argument keys are private and are read back only in init, so this factory is the way
         * to set the list type, keyword and search mode.
         */
        fun newInstance(shareListType: String, keyWord: String, isSearch: Boolean): CloudSetListFragment {
            val bundle = Bundle()
            bundle.run {
                putString(BUNDLE_TYPE, shareListType)
                putString(BUNDLE_KEYWORD, keyWord)
                putBoolean(BUNDLE_IS_SEARCH, isSearch)
            }
            val dynamicList = CloudSetListFragment()
            dynamicList.arguments = bundle
            return dynamicList
        }
    }
}
