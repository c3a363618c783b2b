/*
 * Hosts the download tab of the transfer screen, with one child list page per entry of
 * UserManager's download types, a tab strip bound to a non-swipeable pager, and shared controls
 * for sort, start-all, pause-all and the VIP speed-up prompt. While the fragment is resumed, a
 * handler ticker reads the download engine every 500 ms and rewrites the total-speed line. Bus
 * events switch a multi-select mode on and off; that mode dims and disables the shared controls
 * and hides the start and pause buttons. A stored gather-share entry is read from MMKV on each
 * resume and decides whether the share-back bar is shown. Banner height and visibility reported
 * from outside shift the bottom margins of the floating buttons and the share-back bar.
 */
package com.ixvador.module_transfer.fragment

import app.ext.updateTitles
import android.Manifest
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.RequiresPermission
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.NetworkUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentTransferDownloadBinding
import com.ixvador.module_fmp.bean.GatherShareBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.bindFragment
import com.ixvador.module_main.dialog.DownloadSelectDateDialog
import com.ixvador.module_main.fragment.TransferFragment
import com.ixvador.module_transfer.viewmodel.DownloadListViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.dp2Px
import app.ext.visible
import download.AppDatabase
import interfaces.IMultipleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.LogUtil
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import app.storage.MMKVUtil
import app.util.UnitUtil
import app.ext.ViewVisibility
import app.ext.setTabsClickable

/**
 *
 * 下载fragment
 */
class TransferDownloadFragment : BaseFragment<FragmentTransferDownloadBinding, DownloadListViewModel>(), DownloadSelectDateDialog.DownloadSelectState, IMultipleEvent {

    /**
     * Filter chosen in the sort dialog; pushed to every child page through callSelectState, and to
     * children with a ready view model through updateChildData.
     */
    private var selectState = DownloadSelectDateDialog.SELECT_STATE_ALL
    /**
     * True while multi-select mode is active; it blocks the speed ticker and keeps the start and
     * pause buttons hidden.
     */
    private var isSelectModel = false
    private var gatherShareBean: GatherShareBean? = null
    private var isShowBannerAd: Boolean = false
    private var bannerHeight: Int = 0
    /**
     * Coordinates of the last ACTION_UP on the speed-up button, formatted as "y*x" and sent with
     * the click event.
     */
    private var touchYX: String = ""

    private val downloadSelectDialog: DownloadSelectDateDialog by lazy {
        DownloadSelectDateDialog(mContext, this)
    }

    /**
     * Tab titles keyed by download id; mutableMapOf keeps insertion order, so the values list
     * matches tab order when titles are rewritten.
     */
    private val titleMap: MutableMap<Int, String> by lazy { mutableMapOf() }
    private val fragments = ArrayList<TransferDownloadChildFragment>()

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferDownloadBinding {
        return FragmentTransferDownloadBinding.inflate(inflater, container, false)
    }

    override fun init() {
        setEndColor(R.color.main_bar_bg)
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.main_bar_bg)
        setNavigationBarDarkIcon(true)
        // Titles array sized to the download types; each slot is filled in the loop below before
        // the tab strip reads it.
        val tabs = arrayOfNulls<String?>(UserManager.get().getDownloadTypes().size)
        // 移除已有的子页，避免重复添加
        for (fragment in childFragmentManager.fragments) {
            childFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
        fragments.clear()
        // Cleared here and reloaded from MMKV in onResume.
        gatherShareBean = null
        // Each type yields a title, a title-map entry under its download id and a child page, so
        // page index i always matches tab index i.
        for (i in 0 until UserManager.get().getDownloadTypes().size) {
            tabs[i] = getString(UserManager.get().getDownloadTypes()[i].downloadType)
            val id: Int = UserManager.get().getDownloadTypes()[i].downloadId
            titleMap[id] = tabs[i]!!
            fragments.add(TransferDownloadChildFragment.newInstance(tabs[i]!!, id))
        }

        binding.viewpager.bindFragment(childFragmentManager, fragments = fragments)
        // Paging happens only through tab clicks.
        binding.viewpager.setNoScroll(true)

        binding.tabLayout.setSnapOnTabClick(false)
        binding.tabLayout.setViewPager(binding.viewpager, tabs)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The tab strip's first child is taken to be the LinearLayout that holds the tab
                // views; the selected tab gets the orange background and the others the plain one.
                for (i in 0 until (binding.tabLayout.getChildAt(0) as LinearLayout).childCount) {
                    val relativeLayout = (binding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(i)
                    relativeLayout.setBackgroundResource(if (i == position) R.drawable.theme_orangin_radius_5 else R.drawable.bg_app_radius_5)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })


        // onPageSelected does not fire for the initial page, so tab 0 is highlighted here by hand.
        for (i in 0 until (binding.tabLayout.getChildAt(0) as LinearLayout).childCount) {
            val relativeLayout = (binding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(i)
            relativeLayout.setBackgroundResource(if (i == 0) R.drawable.theme_orangin_radius_5 else R.drawable.bg_app_radius_5)
        }

        binding.csRoot.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!isBindingInitialized()) return
                // Height is zero until the first real layout pass; children need the measured root
                // height to size their banner space.
                if (binding.csRoot.height != 0) {
                    fragments.forEach {
                        it.updateBannerHeight(binding.csRoot.height)
                    }
                    //移除观察者 否则布局变化会多次触发
                    binding.csRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            }
        })

        // Applies the default margins before any banner state has been reported.
        updateButtonMargins()
        showVipSpeedUp(false)
    }

    /**
     * Syncs the filter to ready children, then shows the share-back bar with the gather name,
     * indented by four spaces, only when an entry was loaded.
     */
    fun updateShareBack(){
        updateChildData()
        if (gatherShareBean != null) {
            ViewVisibility.visible(binding.llShareBack)
            binding.tvContent.text = "    " + gatherShareBean?.gatherName
        } else {
            ViewVisibility.gone(binding.llShareBack)
        }
    }

    private fun updateChildData(){
        fragments.forEach {
            // Children whose view model is not yet created are skipped, since selectState is only
            // assigned once isViewModelInitialized returns true.
            if (it.isViewModelInitialized()){
                it.selectState = selectState
            }
        }
    }

    override fun createObserver() {
        // 监听下载全选popup
        LiveDataBus.getInstance().with("bus_download_open_multiple", Boolean::class.java).observe(this) {
            // Only a true value opens select mode, and only when the transfer screen's first tab
            // is current.
            if (!it)return@observe
            if (TransferFragment.currentTab() != 0) return@observe
            LogUtil.e(TAG, "position : ${binding.viewpager.currentItem}")
            // Resets the bus value to false so a later delivery of the same value does not reopen
            // select mode.
            LiveDataBus.getInstance().with("bus_download_open_multiple", Boolean::class.java).value = false
            binding.tabLayout.setAlpha(0.2f)
            binding.tabLayout.isClickable = false
            binding.tabLayout.setTabsClickable(false)
            binding.ivSort.setAlpha(0.2f)
            binding.ivSort.isClickable = false
            binding.tvTotalSpeed.setAlpha(0.2f)
            binding.tvSpeedTips.setAlpha(0.2f)
            binding.tvSpeedUp.setAlpha(0.2f)
            binding.tvSpeedUp.isClickable = false
            binding.tvStart.setAlpha(0.2f)
            binding.tvPause.setAlpha(0.2f)
            binding.tvStart.isClickable = false
            binding.tvPause.isClickable = false
            // The share-back bar is hidden only when a gather entry is stored, matching the
            // condition used to show it again on close.
            if (MMKVUtil.getObject("down_gather_info", GatherShareBean::class.java) != null) {
                binding.llShareBack.visibility = View.GONE
            }
            isSelectModel = true

            update()

        }
        // Any value on the close channel restores full alpha and clickability, then recomputes the
        // buttons through update().
        LiveDataBus.getInstance().with("bus_download_close_multiple", Boolean::class.java).observe(this) {
            binding.tabLayout.setAlpha(1f)
            binding.tabLayout.isClickable = true
            binding.tabLayout.setTabsClickable(true)
            binding.ivSort.setAlpha(1f)
            binding.ivSort.isClickable = true
            binding.tvTotalSpeed.setAlpha(1f)
            binding.tvSpeedTips.setAlpha(1f)
            binding.tvSpeedUp.setAlpha(1f)
            binding.tvSpeedUp.isClickable = true
            binding.tvStart.setAlpha(1f)
            binding.tvPause.setAlpha(1f)
            binding.tvStart.isClickable = true
            binding.tvPause.isClickable = true
            if (MMKVUtil.getObject("down_gather_info", GatherShareBean::class.java) != null) {
                binding.llShareBack.visibility = View.VISIBLE
            }

            isSelectModel = false
            update()

        }

        UserManager.get().getUserInfo().observe(this) {
            binding.tvSpeedTips.text = UserManager.get().getUserInfo().value?.getDown_text()
        }

    }

    /**
     * Self-rescheduling refresh: each run updates the speed text and posts itself again after
     * TOTAL_SPEED_TICK_MS, stopping once the fragment is no longer added.
     */
    private val totalSpeedTicker = object : Runnable {
        override fun run() {
            if (!isAdded) return
            refreshTotalSpeedFromEngine()
            mHandler.postDelayed(this, TOTAL_SPEED_TICK_MS)
        }
    }

    private fun startTotalSpeedTicker() {
        // Removing first keeps a repeated start from running two chains in parallel.
        mHandler.removeCallbacks(totalSpeedTicker)
        mHandler.post(totalSpeedTicker)
    }

    private fun stopTotalSpeedTicker() {
        mHandler.removeCallbacks(totalSpeedTicker)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the share entry every resume, since the close button can remove it from MMKV.
        gatherShareBean = MMKVUtil.getObject("down_gather_info", GatherShareBean::class.java)
        updateShareBack()
        UserManager.get().onEvent(
            "B12", ""
        )
        binding.tvSpeedTips.text = UserManager.get().getUserInfo().value?.getDown_text()
        // Hides or shows the speed-up prompt from current user info; the tick's updateStartPause
        // later calls it with the real running state.
        showVipSpeedUp(false)
        UserManager.get().getUserinfo()
        // Paired with stopTotalSpeedTicker in onPause, so the engine is polled only while this
        // page is visible.
        startTotalSpeedTicker()
    }

    override fun onPause() {
        stopTotalSpeedTicker()
        super.onPause()
    }

    override fun lazyLoadData() {
    }

    /**
     * 从下载引擎读取各任务速度，刷新底部总速度显示。
     */
    private fun refreshTotalSpeedFromEngine() {
        // In select mode the speed line is left as it is; a missing engine or a throwing query
        // also leaves it unchanged.
        if (!isAdded || isSelectModel) return
        val engine = AppDatabase.get().getDownloadEngine() ?: return
        val running = try {
            engine.getAllRunDownloadJobs()
        } catch (_: Exception) {
            return
        }
        // With nothing running, unfinished jobs decide the text: none gives the no-task text, any
        // paused job gives the paused text, otherwise the downloading head with a zero speed.
        if (running.isNullOrEmpty()) {
            val paused = try {
                engine.getAllUnfinished()
            } catch (_: Exception) {
                return
            }
            if (paused.isNullOrEmpty()) {
                binding.tvTotalSpeed.text = getString(R.string.transfer_no_task)
            } else if (paused.any { it.isPaused() }) {
                binding.tvTotalSpeed.text = getString(R.string.transfer_pause_download)
            } else {
                val head = if (UserManager.get().getUserInfo().value?.is_vip() == "1") {
                    getString(R.string.Fast_downloading)
                } else {
                    getString(R.string.Downloading)
                }
                binding.tvTotalSpeed.text = head + UnitUtil.getFormatSize(0.0) + "/s"
            }
            return
        }
        // Speeds of all running jobs are summed; for example jobs at 300 and 700 give 1000, passed
        // to UnitUtil.getFormatSize and followed by "/s".
        val total = running.sumOf { it.getSpeed() }
        // VIP users, by is_vip equal to "1", get the fast-downloading head; everyone else gets the
        // plain one.
        val head = if (UserManager.get().getUserInfo().value?.is_vip() == "1") {
            getString(R.string.Fast_downloading)
        } else {
            getString(R.string.Downloading)
        }
        binding.tvTotalSpeed.text = head + UnitUtil.getFormatSize(total.toDouble()) + "/s"
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.iv_sort -> {
                // Opens the sort dialog preselected with the current filter; the choice comes back
                // through callSelectState.
                downloadSelectDialog.build(selectState).show()
            }

            R.id.tv_speed_up -> {
                // Sends the touch coordinates recorded by the touch listener, which runs on
                // ACTION_UP before the click fires.
                UserManager.get().onEvent("C28", touchYX)
                WebPageLauncher.openVipPage(mContext, TAG)
            }


            R.id.tv_start -> {// 开始所有任务
                PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
                    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                    override fun permissionsSuccess() {

                        // Read from MMKV with false as default; when the device is on mobile data
                        // and this flag is true, a toast is shown instead of starting jobs.
                        val is4GStart = MMKVUtil.get("is4Gs", false)
                        if (!NetworkUtils.isConnected()){
                            TToast.show( "当前网络环境不稳定，请检查网络环境或尝试刷新")
                        }else if (NetworkUtils.isMobileData() && is4GStart) {
                            TToast.show( "未允许移动数据下载，请在传输设置内手动开启")
                        } else {
                            // Starts every job through the view model and hides the start button
                            // right away, before the next refresh.
                            mViewModel.startAllJobs()
                            ViewVisibility.gone(binding.tvStart)
                        }
                    }

                    override fun permissionsRefuse() {
                        TToast.show( "请手动授予权限，否则无法正常使用此功能")
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                // Runs right after the permission check is requested, not from inside its
                // callbacks.
                update()
            }

            R.id.tv_pause -> {
                getAlertDialog().setGone().setTitle(getString(R.string.tips))
                    .setMsg(getString(R.string.Confirm_that_you_want_to_pause_all_downloading_tasks))
                    .setLeftButton("取消", R.color.theme_orange, null).setRightButton(
                        getString(R.string.Confirm_the_pause)
                    ) {
                        // Pausing happens only after the dialog's confirm button; a missing engine
                        // makes it a no-op, and update() then recomputes the buttons.
                        AppDatabase.get().getDownloadEngine()?.pauseAllTask()
                        update()
                    }
                    .show()
            }

            R.id.ll_share_back ->{
                // With a loaded entry the gather share page opens with its id and code; with none
                // the bar is just hidden.
                if (gatherShareBean!=null){
                    WebPageLauncher.openGatherShare(
                        mContext,
                        gatherShareBean?.gatherId,
                        gatherShareBean?.code
                    )
                }else{
                    ViewVisibility.gone(binding.llShareBack)
                }
            }

            R.id.iv_share_close ->{
                // Removing the key keeps onResume from loading the entry and showing the bar
                // again.
                MMKVUtil.removeKey("down_gather_info")
                ViewVisibility.gone(binding.llShareBack)
            }
        }
    }

    /**
     * Outside select mode the refresh is posted, dropping any pending one first, so bursts of
     * calls collapse into one updateStartPause run.
     */
    fun update(){
        if (isSelectModel) {
            ViewVisibility.gone(binding.tvStart)
            ViewVisibility.gone(binding.tvPause)
        } else {
            mHandler.removeCallbacks(updateButtonsRunnable)
            mHandler.post(updateButtonsRunnable)
        }
    }

    private val updateButtonsRunnable = Runnable {
        // The pending list's delayed top-bar refresh can still call update() once this page's view is gone.
        if (isBindingInitialized()) updateStartPause()
    }

    override fun onNetworkStateChanged() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun addOnclickListener() {
        binding.ivSort.setOnClickListener(this)
        binding.tvStart.setOnClickListener(this)
        binding.tvPause.setOnClickListener(this)
        binding.llShareBack.setOnClickListener(this)
        binding.ivShareClose.setOnClickListener(this)
        binding.tvSpeedUp.setOnClickListener(this)
        // Returns false so the event is not consumed and the click listener still fires.
        binding.tvSpeedUp.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                touchYX = motionEvent.y.toString() + "*" + motionEvent.x
            }
            return@setOnTouchListener false
        }
    }


    /**
     * Called back by the sort dialog; unlike updateChildData it assigns the filter to every child
     * page whether or not its view model is ready.
     */
    override fun callSelectState(type: Int) {
        selectState = type
        fragments.forEach {
            it.selectState = type
        }
    }

    /**
     * Hidden only for users with isVipByUser true; missing user info counts as non-VIP. isEven
     * picks the "speed up" wording when tasks are active and the "open VIP" wording otherwise.
     */
    fun showVipSpeedUp(isEven: Boolean) {
        if (UserManager.get().getUserInfo().value?.isVipByUser() != true) {
            binding.tvSpeedUp.text = if (isEven) getString(R.string.Get_up_to_speed_now) else getString(R.string.Get_up_to_open_vip_now)
            ViewVisibility.visible(binding.tvSpeedUp)
        } else {
            ViewVisibility.gone(binding.tvSpeedUp)
        }
    }


    /**
     * Stores the reported visibility and height, then recomputes margins only when one of them
     * changed.
     */
    fun isShowBanner(isShow: Boolean, bannerHeight: Int) {
        LogUtil.e(TAG, "isShowBanner： $isShow height：$bannerHeight")
        val visibilityChanged = isShowBannerAd != isShow
        isShowBannerAd = isShow
        // Margins are recomputed when the banner visibility or height differs from the stored one.
        if (visibilityChanged || this.bannerHeight != bannerHeight) {
            this.bannerHeight = bannerHeight
            updateButtonMargins()
        }
    }

    private fun updateButtonMargins() {
        // Skipped when the view is gone; the stored banner state is still applied by the call in
        // init.
        if (isBindingInitialized()) {
            // Base margin of 68 dp in pixels; with a 100 px banner shown, each of the three views
            // gets that margin plus 100, otherwise just the base margin.
            val margin = dp2Px(requireContext(), 68f)
            val params = binding.tvStart.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = if (isShowBannerAd) margin + bannerHeight else margin
            binding.tvStart.layoutParams = params

            val paramsPause = binding.tvPause.layoutParams as ViewGroup.MarginLayoutParams
            paramsPause.bottomMargin = if (isShowBannerAd) margin + bannerHeight else margin
            binding.tvPause.layoutParams = paramsPause

            val paramsContent = binding.llShareBack.layoutParams as ViewGroup.MarginLayoutParams
            paramsContent.bottomMargin = if (isShowBannerAd) margin + bannerHeight else margin
            binding.llShareBack.layoutParams = paramsContent
        }
    }

    /**
     * Id 0 is ignored. Known ids get a prefix by id, 1 ongoing, 2 done, 3 error, any other the
     * "all" title, followed by updateText; id 2 with "(3)" becomes the done title plus "(3)".
     * Titles are pushed in map order even when the id was not found.
     */
    fun updateTabText(updateText: String, downloadId: Int) {
        if (downloadId==0)return
        if (titleMap.containsKey(downloadId)) {
            titleMap[downloadId] =
                when (downloadId) {
                    1 -> {
                        getString(R.string.Ongoing) + updateText
                    }

                    2 -> {
                        getString(R.string.Done) + updateText
                    }

                    3 -> {
                        getString(R.string.transfer_error) + updateText
                    }

                    else -> {
                        getString(R.string.fm_cloud_all) + updateText
                    }
                }
        }
        binding.tabLayout.updateTitles(titleMap.map { it.value })
    }

    override fun showMultiple() {
        // Page index equals list index because both were built in the same loop in init.
        fragments[binding.viewpager.currentItem].enterMultipleMode()
    }

    /**
     * Looks up jobs off the main thread, then sets the head plus the given speed if any job is
     * running, or the paused text if only paused jobs exist; with neither, the text is left
     * unchanged.
     */
    fun backSpeed(speed: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val downloadings =
                AppDatabase.get().getDownloadEngine()?.getAllRunJobs()
            var hasWatTask = false
            var hasPauseTask = false
            downloadings?.forEach {
                hasWatTask = hasWatTask || it.isRunning()
                hasPauseTask = hasPauseTask || it.isPaused()
            }
            if (hasWatTask) {
                withContext(Dispatchers.Main) {
                    val head = if (UserManager.get().getUserInfo().value?.is_vip() == "1") {
                        getString(R.string.Fast_downloading)
                    } else {
                        getString(R.string.Downloading)
                    }
                    binding.tvTotalSpeed.text = head + speed
                }
            } else if (hasPauseTask) {
                withContext(Dispatchers.Main) {
                    binding.tvTotalSpeed.text = getString(R.string.transfer_pause_download)
                }
            }
        }
    }

    /**
     * Runs from the posted runnable; leaves the view untouched once the fragment is detached, and
     * keeps both buttons hidden in select mode.
     */
    private fun updateStartPause() {
        if (!isAdded) return
        if (isSelectModel) {
            ViewVisibility.gone(binding.tvStart)
            ViewVisibility.gone(binding.tvPause)
            return
        }
        val downloadings = AppDatabase.get().getDownloadEngine()?.getAllUnfinished()
        // A missing engine or list counts as no active task, since the comparison with true turns
        // null into false.
        val hasWatTask = downloadings?.any { it.isRunning() || it.isWaiting() } == true
        if (!downloadings.isNullOrEmpty()) {
            if (hasWatTask) {
                // With running or waiting jobs the pause button shows unless user info sets
                // isGoneDownPause; with only idle unfinished jobs the start button shows instead.
                binding.tvPause.visibility = if (UserManager.get().getUserInfo().value?.isGoneDownPause() == true) View.GONE else View.VISIBLE
                ViewVisibility.gone(binding.tvStart)
            } else {
                ViewVisibility.visible(binding.tvStart)
                ViewVisibility.gone(binding.tvPause)
            }
        } else {
            // No unfinished jobs hides both buttons and sets the no-task text right away, without
            // waiting for the next speed tick.
            binding.tvTotalSpeed.text = getString(R.string.transfer_no_task)
            ViewVisibility.gone(binding.tvPause)
            ViewVisibility.gone(binding.tvStart)
        }
        showVipSpeedUp(hasWatTask)
    }

    companion object {
        /** 底部总速度刷新间隔 */
        private const val TOTAL_SPEED_TICK_MS = 500L
    }

}
