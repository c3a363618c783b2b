/*
 * Hosts tabbed child lists of upload tasks, one per download type, plus shared start and pause
 * buttons. init builds the children and registers the fragment as an upload listener, and
 * onDestroyView removes it. Progress and state callbacks from UploadManager go to every child,
 * then update() recomputes which button shows. Bus events switch a multiple-selection mode that
 * dims the controls and hides both buttons. Banner state from the parent shifts the buttons'
 * bottom margins.
 */
package com.ixvador.module_transfer.fragment

import app.ext.updateTitles
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.ext.ViewVisibility
import app.ext.setTabsClickable
import app.log.LogUtil2
import app.upload.UploadListener
import app.upload.UploadManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.FragmentTransferUploadBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.bindFragment
import com.ixvador.module_main.dialog.DownloadSelectDateDialog
import com.ixvador.module_main.fragment.TransferFragment
import com.ixvador.module_transfer.upload.UploadInfo
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.dp2Px
import interfaces.IMultipleEvent

class TransferUploadFragment : BaseFragment<FragmentTransferUploadBinding, GeneralViewModel>(),
    DownloadSelectDateDialog.DownloadSelectState,
    UploadListener, IMultipleEvent {
    /**
     * Extra bottom offset added to the buttons only while isSelectModel is true; changed through
     * setBannerState.
     */
    var bannerHeight: Int = 0
    /**
     * One child per download type, at the same index as its ViewPager page and tab title; rebuilt
     * on every init.
     */
    val fragments: MutableList<TransferUploadChildFragment> = mutableListOf()
    private var isSelectModel = false
    /**
     * True between the open and close multiple-mode bus events; while set, update() hides both
     * buttons and returns early.
     */
    private var isMultipleMode = false
    /**
     * Keyed by downloadId. mutableMapOf keeps insertion order, so values follow the tab order
     * built in init, which updateTabTitle relies on when it passes them to the tab layout.
     */
    private val titleMap: MutableMap<Int, String> by lazy { mutableMapOf<Int, String>() }

    /**
     * The state argument is ignored; every child reloads its list.
     */
    override fun callSelectState(state: Int) {
        for (fragment in fragments) {
            fragment.setSelectDataList()
        }
    }

    override fun showMultiple() {
        // The current page index picks the matching child because fragments mirrors the pager
        // pages.
        fragments[binding.viewpager.currentItem].jumpToMultiple()
    }

    override fun onStateChanged(uploadItemId: String, status: Int) {
        // A state change can move a task between child lists, so the children reload before the
        // button state is recomputed.
        refreshChildTasks()
        update()
    }

    /**重试任务*/
    private fun onRetryOperate(uploadInfo: UploadInfo) {
        // Checks run in order: missing file, then no network (both toast), then any task that is
        // not failed is skipped silently. Only the "upload_file_fmp" type is restarted; other
        // types show the failure toast.
        if (uploadInfo.isFileMissing()) {
            TToast.show(getString(R.string.Upload_failed))
            return
        }
        if (NetworkUtils.isConnected().not()) {
            TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
            return
        }
        if (uploadInfo.isFailed().not()) {
            return
        }
        if ("upload_file_fmp" == uploadInfo.type) {
            UploadManager.getInstance().startUploadJob(uploadInfo)
        } else {
            TToast.show(getString(R.string.Upload_failed))
        }
    }

    override fun onProgressChanged(uploadItemId: String, uploadSize: Long, uploadSpeed: Long) {
        for (fragment in fragments) {
            // Every child gets each progress tick with the item id.
            fragment.updateProgress(uploadItemId, uploadSize, uploadSpeed)
        }
        update()
    }

    override fun addOnclickListener() {
        binding.ivSort.setOnClickListener(this)
        binding.tvStart.setOnClickListener(this)
        binding.tvPause.setOnClickListener(this)
    }

    override fun createObserver() {
        LiveDataBus.getInstance().with("bus_download_open_multiple", Boolean::class.java)
            .observe(this) {
                if (it) {
                    // Acts only when the parent transfer screen reports tab 1.
                    if (TransferFragment.currentTab() != 1) return@observe
                    // Resetting the stored value to false stops a later delivery of the old true
                    // value from reopening the mode.
                    LiveDataBus.getInstance().with("bus_download_open_multiple", Boolean::class.java).value = false
                    // Tabs, sort, start and pause are dimmed to 0.2 alpha and made unclickable;
                    // update() then hides start and pause.
                    binding.tabLayout.apply {
                        alpha = 0.2f
                        isClickable = false
                        setTabsClickable(false)
                    }
                    binding.ivSort.apply {
                        alpha = 0.2f
                        isClickable = false
                    }
                    binding.apply {
                        tvStart.apply {
                            alpha = 0.2f
                            isClickable = false
                        }
                        tvPause.apply {
                            alpha = 0.2f
                            isClickable = false
                        }
                    }
                    isMultipleMode = true
                    update()
                }
            }
        // Runs on any emitted value, true or false, restoring full alpha and clickability.
        LiveDataBus.getInstance().with("bus_download_close_multiple", Boolean::class.java).observe(this) {
            binding.tabLayout.apply {
                alpha = 1.0f
                isClickable = true
                setTabsClickable(true)
            }
            binding.ivSort.apply {
                alpha = 1.0f
                isClickable = true
            }
            binding.apply {
                tvStart.apply {
                    alpha = 1.0f
                    isClickable = true
                }
                tvPause.apply {
                    alpha = 1.0f
                    isClickable = true
                }
            }
            isMultipleMode = false
            update()
        }
    }

    override fun init() {
        this@TransferUploadFragment.setEndColor(R.color.main_bar_bg)
        this@TransferUploadFragment.setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.main_bar_bg)
        this@TransferUploadFragment.setNavigationBarDarkIcon(true)
        val size = UserManager.getInstance().getDownloadTypes().size
        val titles = Array(size) { "" }
        val fm = childFragmentManager
        // Removes any children the child manager already holds, such as ones restored after
        // recreation, so only the fresh list is bound. commitNow makes each removal finish before
        // binding.
        fm.fragments.forEach { fragment ->  // 删除已有的子 fragment
            fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
        fragments.clear()
        for (i in 0 until size) {
            // downloadType is a string resource id and downloadId is the key used for the child
            // and titleMap.
            titles[i] = getString(UserManager.getInstance().getDownloadTypes()[i].downloadType)
            val type = UserManager.getInstance().getDownloadTypes()[i].downloadId
            titleMap[type] = titles[i]
            fragments.add(TransferUploadChildFragment.newInstance(titles[i], type))
        }
        binding.viewpager.bindFragment(childFragmentManager, null, fragments)
        binding.viewpager.setNoScroll(true)  //禁止ViewPager滑动
        binding.tabLayout.setSnapOnTabClick(false)  //禁止点击动画

        binding.tabLayout.setViewPager(binding.viewpager, titles)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            // The selected tab gets the orange background and the others the plain one. The tab
            // layout's first child is cast to the LinearLayout that holds the tab views.
            override fun onPageSelected(position: Int) {
                (binding.tabLayout.getChildAt(0) as LinearLayout).let { tabs ->
                    (0 until tabs.childCount).forEach { index ->
                        tabs.getChildAt(index).setBackgroundResource(
                            if (index == position) R.drawable.theme_orangin_radius_5
                            else R.drawable.bg_app_radius_5
                        )
                    }
                }
            }
        })
        // 默认选中第一个
        (binding.tabLayout.getChildAt(0) as LinearLayout).let { tabs ->
            (0 until tabs.childCount).forEach { index ->
                tabs.getChildAt(index).setBackgroundResource(
                    if (index == 0) R.drawable.theme_orangin_radius_5
                    else R.drawable.bg_app_radius_5
                )
            }
        }

        // Waits for the first layout pass with a non-zero root height, hands that height to
        // children already added, then removes itself. Children not added at that moment never
        // receive it from here.
        binding.csRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout can fire after the view is gone.
                if (!isBindingInitialized()) return
                if (binding.csRoot.height != 0) {
                    fragments.forEach { fragment ->
                        if (fragment.isAdded) {
                            fragment.setCsRootHeight(binding.csRoot.height)
                        }
                    }
                    binding.csRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
        // Registered after the children exist, so callbacks always have a list to iterate.
        UploadManager.getInstance().addUploadListener(this)
    }

    /**
     * Same checks as retry, but the gate is the paused state instead of failed.
     */
    private fun onStartOperate(uploadInfo: UploadInfo) {
        if (uploadInfo.isFileMissing()) {
            TToast.show(getString(R.string.Upload_failed))
            return
        }
        if (NetworkUtils.isConnected().not()) {
            TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
            return
        }
        if (uploadInfo.isPaused().not()) {
            return
        }
        if ("upload_file_fmp" == uploadInfo.type) {
            UploadManager.getInstance().startUploadJob(uploadInfo)
        } else {
            TToast.show(getString(R.string.Upload_failed))
        }
    }

    override fun lazyLoadData() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_sort -> {

            }

            R.id.tv_start -> {
                // Each uploading task goes to one path. A paused task goes to onStartOperate, and
                // any other task to onRetryOperate. A task that is running passes neither gate and
                // is left as it is.
                for (info in UploadManager.getInstance().getUploadingInfos()) {
                    if (info.isPaused()) {
                        onStartOperate(info)
                    } else {
                        onRetryOperate(info)
                    }
                }
                refreshChildTasks()
            }

            R.id.tv_pause -> {
                // The right button runs onStopConfirmed; the left button has no listener attached.
                getAlertDialog().setGone()
                    .setTitle(getString(R.string.tips))
                    .setMsg(getString(R.string.Confirm_that_you_want_to_stop_all_uploaded_tasks))
                    .setLeftButton("取消", R.color.theme_orange, null)
                    .setRightButton(getString(R.string.Confirm_the_stop)) { onStopConfirmed(it) }
                    .show()
            }
        }
    }

    private fun onStopConfirmed(dialog: View) {
        UploadManager.getInstance().pauseAllJob()
        refreshChildTasks()
    }

    override fun onDestroyView() {
        // Unregistered before the view goes so that progress callbacks stop touching the binding.
        UploadManager.getInstance().removeUploadListener(this)
        super.onDestroyView()
    }

    override fun onNetworkStateChanged() {}

    override fun onResume() {
        super.onResume()
        // Reloads the lists and reapplies margins each time the page returns.
        refreshChildTasks()
        updateButtonMargins()
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferUploadBinding {
        return FragmentTransferUploadBinding.inflate(inflater, container, false)
    }

    fun setBannerState(isOpen: Boolean, bannerHeight: Int) {
        isSelectModel = isOpen
        // Margins are reapplied only when the height changes. Toggling isOpen with the same height
        // stores the flag but waits for the next updateButtonMargins call, such as in onResume.
        if (this.bannerHeight != bannerHeight) {
            this.bannerHeight = bannerHeight
            updateButtonMargins()
        }
    }

    /** 更新任务操作按钮UI状态: [暂停][恢复] */
    fun update() {
        if (isMultipleMode) {  // 多选模式
            ViewVisibility.gone(binding.tvStart)
            ViewVisibility.gone(binding.tvPause)
            return
        }
        // The button state is applied later through mHandler, not in this call (skipped once this
        // page's view is gone). In multiple mode both buttons are hidden at once and stay hidden.
        mHandler.post { if (isBindingInitialized()) applyStartPauseState() }
    }

    fun refreshChildTasks() {
        for (fragment in fragments) {
            fragment.setSelectDataList()
        }
    }

    private fun applyStartPauseState() {
        // With running jobs that include upload jobs, pause shows. With running jobs but no upload
        // jobs (null or empty), start shows. With no running jobs at all, both are hidden.
        val runJobs = UploadManager.getInstance().getAllRunJobs()
        val runUploadJobs = UploadManager.getInstance().getAllUploadRunJobs()
        if (runJobs.isNotEmpty()) {
            if (runUploadJobs != null && runUploadJobs.isNotEmpty()) {  // 只要有运行中任务必须显示暂停按钮
                ViewVisibility.visible(binding.tvPause)
                ViewVisibility.gone(binding.tvStart)
            } else {
                ViewVisibility.visible(binding.tvStart)
                ViewVisibility.gone(binding.tvPause)
            }
        } else {
            ViewVisibility.gone(binding.tvPause)
            ViewVisibility.gone(binding.tvStart)
        }
    }

    /**
     * 更新 Tab 标题
     *
     * @param updateText  标题后缀
     * @param downloadId  要更新的 Tab 类型 ID
     */
    fun updateTabTitle(updateText: String, downloadId: Int) {
        LogUtil2.log(TAG, "updateText : $updateText  downloadId：$downloadId")
        // Id 0 is ignored entirely.
        if (downloadId == 0) {
            return
        }
        if (titleMap.containsKey(downloadId)) {
            // For example, id 2 with suffix "(3)" becomes the Done string plus "(3)". Ids present
            // but outside 1–3 get the all-items string with no suffix. Ids absent from the map are
            // left unchanged, but all tabs are still re-titled.
            titleMap[downloadId] = when (downloadId) {
                1 -> getString(R.string.Ongoing) + updateText
                2 -> getString(R.string.Done) + updateText
                3 -> getString(R.string.transfer_error) + updateText
                else -> getString(R.string.fm_cloud_all)
            }
        }
        LogUtil2.log(TAG, "updateTabText : ${GsonUtils.toJson(titleMap)}")
        // 将 MutableMap 的 values 提取到一个列表中，以便传递给 updateTitles 方法
        val titles = titleMap.values.toList()
        // Titles are passed in map order, which matches tab order.
        binding.tabLayout.updateTitles(titles)
    }

    /**
     * 更新按钮边距
     */
    private fun updateButtonMargins() {
        if (isBindingInitialized()) {
            // For example, with isSelectModel true and bannerHeight 120, both margins become 75dp
            // converted to pixels plus 120. Otherwise they are just the 75dp value.
            val dp75 = dp2Px(requireContext(), 75f)
            val startParams = binding.tvStart.layoutParams as ViewGroup.MarginLayoutParams
            startParams.bottomMargin = if (isSelectModel) dp75 + bannerHeight else dp75
            binding.tvStart.layoutParams = startParams
            val pauseParams = binding.tvPause.layoutParams as ViewGroup.MarginLayoutParams
            pauseParams.bottomMargin = if (isSelectModel) dp75 + bannerHeight else dp75
            binding.tvPause.layoutParams = pauseParams
        }
        // Children receive the banner height even when this fragment's binding is not ready.
        fragments.forEach { it.updateBannerHeight(bannerHeight) }
    }
}
