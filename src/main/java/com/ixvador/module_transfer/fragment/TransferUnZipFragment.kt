/*
 * Hosts a tab strip and a paging view of TransferUnZipChildFragment pages that show unzip tasks
 * grouped by state, and keeps those pages and their tab titles filled from TransferUnZipViewModel.
 * init builds one child page per entry of the user's download type list, and createObserver sends
 * each list LiveData to its page by index. The unZipInfo result drives repeated refreshes through
 * refreshRunnable on mHandler: it either reloads at once or waits the server-given interval, and
 * only while the fragment is resumed. LiveDataBus events switch the screen in and out of
 * multi-select mode, and banner size changes move the bottom card and are passed on to every page.
 */
package com.ixvador.module_transfer.fragment

import app.ext.updateTitles
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import app.ext.gone
import app.ext.visible
import app.ext.setTabsClickable
import app.log.LogUtil2
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentTransferUnzipBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.bindFragment
import com.ixvador.module_main.dialog.DownloadSelectDateDialog
import com.ixvador.module_main.fragment.TransferFragment
import interfaces.IMultipleEvent
import com.ixvador.module_transfer.viewmodel.TransferUnZipViewModel
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.toIntNum

class TransferUnZipFragment : BaseFragment<FragmentTransferUnzipBinding, TransferUnZipViewModel>()
    , DownloadSelectDateDialog.DownloadSelectState,
    IMultipleEvent {
    /**
     * Banner广告高度
     */
    private var bannerHeight = 0
    /**
     * Compared with bannerHeight in isShowBanner so the layout is only recalculated when the
     * visibility or the height actually changes.
     */
    private var isShowBannerAd = false

    /**
     * 是否是多选状态
     */
    private var isOpenMillis = false

    /**
     * 筛选对话框
     */
    private val downloadSelectDialog by lazy {
        // Lazy so the dialog is only built on the first sort tap; this fragment is its callback
        // through callSelectState.
        DownloadSelectDateDialog(mContext, this)
    }

    /**
     * 当前选中的排序方式
     */
    private var selectState = DownloadSelectDateDialog.SELECT_STATE_ALL //默认

    /**
     * Keeps the choice here so the dialog reopens with it, copies it to the view model, then
     * reloads the lists with the new filter.
     */
    override fun callSelectState(state: Int) {
        selectState = state
        mViewModel.selectState = state
        mViewModel.getUnZipList("0")
    }


    /**
     * Page order follows downloadTypeList; the list observers below use fixed indexes 0 to 3, so
     * that list needs at least four entries.
     */
    private val fragments: MutableList<TransferUnZipChildFragment> = ArrayList()
    /**
     * mutableMapOf keeps insertion order, so the title list stays in tab order when a count is
     * updated for an existing downloadId key.
     */
    private val titleMap: MutableMap<Int, String> by lazy { mutableMapOf() }
    /**
     * Posted by the unZipInfo observer to poll again; removed in onPause and when the running list
     * is empty.
     */
    private val refreshRunnable = Runnable {
        mViewModel.getUnZipList("0")
    }

    //是否展示了Banner广告
    fun isShowBanner(isShowBannerAd: Boolean, height: Int) {
        LogUtil2.e(TAG, "isShowBanner： $isShowBannerAd height：$height")
        // Example: a second call with (true, 150) after (true, 150) does nothing, while (false,
        // 150) clears the banner offset.
        if (bannerHeight != height || this.isShowBannerAd != isShowBannerAd) {
            bannerHeight = height
            this.isShowBannerAd = isShowBannerAd
            updateStartPause()
        }
    }

    fun refreshData() {
        mViewModel.getUnZipList("0")
    }

    override fun showMultiple() {
        // Multi-select is only started on the page that is currently showing.
        fragments[binding.viewpager.currentItem].jumpToMultiple()
    }

    /**
     * Blurs the root content behind blurview with a light translucent white overlay.
     */
    private fun setBottomBlur() {
        binding.blurview
            .setupWith(binding.root)
            .setBlurRadius(9f)
            .setOverlayColor(Color.parseColor("#14FFFFFF"))
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferUnzipBinding =
        FragmentTransferUnzipBinding.inflate(inflater, container, false)

    /**
     * 更新开始和暂停的按钮距离
     */
    private fun updateStartPause() {
        try {
            val defaultBottomMargin = dp2Px(requireContext(), 60f)
            val layoutParams = binding.llCardView.layoutParams as ViewGroup.MarginLayoutParams
            // Example: if dp2Px gives 180 px for 60dp and bannerHeight is 150, the card sits 330
            // px up; with no banner it sits 180 px up.
            layoutParams.bottomMargin = if (isShowBannerAd) {
                defaultBottomMargin + bannerHeight
            } else {
                defaultBottomMargin
            }
            LogUtil2.e(
                TAG,
                "bottomMargin： ${layoutParams.bottomMargin} bannerHeight：$bannerHeight"
            )
            binding.llCardView.layoutParams = layoutParams

            // Pages get the raw bannerHeight even when the banner is hidden.
            fragments.forEach {
                it.updateBannerHeight(bannerHeight)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun addOnclickListener() {
        binding.ivSort.setOnClickListener(this)
    }

    override fun createObserver() {
        //多选
        LiveDataBus.instance.with("bus_download_open_multiple", Boolean::class.java)
            .observe(this) {
                // Only acts while the outer transfer screen shows tab 2, so the same bus event
                // does not open multi-select in other tabs.
                if (it
                    && TransferFragment.currentTab() == 2
                ) {
                    isOpenMillis = true
                    LogUtil2.e(TAG, "position : ${binding.viewpager.currentItem}")
                    // Sets the bus back to false so the value that was just handled does not pass
                    // the check again.
                    LiveDataBus.instance.with("bus_download_open_multiple", Boolean::class.java).value = false
                    // Tabs and the sort button are dimmed and blocked so the page cannot change
                    // while items are being selected.
                    binding.tabLayout.apply {
                        alpha = 0.2f
                    }.isClickable = false
                    binding.tabLayout.setTabsClickable(false)
                    binding.ivSort.apply {
                        alpha = 0.2f
                    }.isClickable = false
                    binding.llCardView.gone()
                }
            }
        //关闭多选
        LiveDataBus.instance.with("bus_download_close_multiple", Boolean::class.java)
            .observe(this) {
                // Undoes every change made on opening, whatever value the event carries.
                isOpenMillis = false
                binding.tabLayout.apply {
                    alpha = 1.0f
                }.isClickable = true
                binding.tabLayout.setTabsClickable(true)
                binding.ivSort.apply {
                    alpha = 1f
                }.isClickable = true
                binding.llCardView.visible()
            }
        mViewModel.apply {
            allListObserver.observe(this@TransferUnZipFragment) {
                // Page 0 gets the full list and has no count in its tab title.
                fragments[0].setData(it)
            }
            runListObserver.observe(this@TransferUnZipFragment) {
                // With no task running there is nothing left to poll, so pending refreshes and
                // every other message on mHandler are dropped.
                if (it.isNullOrEmpty()) {
                    mHandler.removeCallbacks(refreshRunnable)
                    mHandler.removeCallbacksAndMessages(null)
                }
                // The tab text is the localized label plus the list size, for example "Ongoing 3".
                titleMap[1] = "${getString(R.string.Ongoing)} ${it.size}"
                fragments[1].setData(it)
                binding.tabLayout.updateTitles(titleMap.toList().map { it.second })
            }

            completeListObserver.observe(this@TransferUnZipFragment) {
                titleMap[2] = "${getString(R.string.Done)} ${it.size}"
                fragments[2].setData(it)
                binding.tabLayout.updateTitles(titleMap.toList().map { it.second })

            }
            errorListObserver.observe(this@TransferUnZipFragment) {
                titleMap[3] = "${getString(R.string.transfer_error)} ${it.size}"
                fragments[3].setData(it)
                binding.tabLayout.updateTitles(titleMap.toList().map { it.second })
            }
            // Each result first clears any refresh still pending, so at most one delayed refresh
            // is queued.
            unZipInfo.observe(viewLifecycleOwner) {
                if (it != null) {
                    mHandler.removeCallbacks(refreshRunnable)
                    binding.tvBottomContent.text = it.tips
                    // The timer is taken as a number of seconds; it is multiplied by 1000 when
                    // posted.
                    this.intervalTime = it.timer.toIntNum()
                    // A refresh flag of "1" reloads at once; any other value schedules the next
                    // poll after intervalTime.
                    if ("1" == it.refresh) {
                        mViewModel.getUnZipList("0")
                    } else {
                        // Polling is not scheduled unless the fragment is resumed; onResume
                        // reloads and restarts the cycle.
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            mHandler.postDelayed(refreshRunnable, this.intervalTime * 1000L)
                        }
                    }
                }
            }
        }
    }

    override fun init() {
        setEndColor(R.color.main_bar_bg)
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.main_bar_bg)
        setNavigationBarDarkIcon(true)
        // Sized from the type list so there is one title slot per page.
        val titles = arrayOfNulls<String>(UserManager.getInstance().downloadTypeList().size)
        // The pages are built only the first time, when the pager has no adapter yet; later calls
        // only redo the margin at the end.
        if (binding.viewpager.adapter == null) {
            // Child fragments that the manager still holds, such as ones restored from saved
            // state, are removed so they do not sit beside the new pages.
            childFragmentManager.fragments.toList().forEach {
                childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
            fragments.clear()
            for (i in 0 until UserManager.getInstance().downloadTypeList().size) {
                titles[i] = getString(UserManager.getInstance().downloadTypeList()[i].downloadType)
                val downloadId = UserManager.getInstance().downloadTypeList()[i].downloadId
                // The initial titles are seeded by downloadId, so count updates later overwrite
                // them in place.
                titleMap[downloadId] = titles[i]!!
                fragments.add(TransferUnZipChildFragment.newInstance(titles[i]!!, downloadId))
            }
            binding.viewpager.bindFragment(childFragmentManager, 1, fragments)

            binding.viewpager.setNoScroll(true)
            binding.tabLayout.setSnapOnTabClick(false)
            binding.tabLayout.setViewPager(binding.viewpager, titles)
            //监听翻页状态
            binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Gives the selected tab the highlighted background and resets all the others.
                override fun onPageSelected(position: Int) {
                    val layout: LinearLayout = binding.tabLayout.getChildAt(0) as LinearLayout
                    val childCount = layout.childCount
                    for (j in 0 until childCount) {
                        val text = layout.getChildAt(j)
                        text.setBackgroundResource(
                            if (j == position) {
                                R.drawable.theme_orangin_radius_5
                            } else R.drawable.bg_app_radius_5
                        )
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }


            })
            // The highlight for page 0 is set by hand, since the pager starts on page 0 without
            // calling onPageSelected.
            val layout: LinearLayout = binding.tabLayout.getChildAt(0) as LinearLayout
            val childCount = layout.childCount
            for (j in 0 until childCount) {
                val text = layout.getChildAt(j)
                text.setBackgroundResource(
                    if (j == 0) {
                        R.drawable.theme_orangin_radius_5
                    } else R.drawable.bg_app_radius_5
                )
            }
            // Waits for a layout pass that gives the root a nonzero height, passes it to the pages
            // that are already added, then removes itself so this runs once.
            binding.csRoot.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!isBindingInitialized()) return
                    // Pages that are not added yet when the height first becomes nonzero do not
                    // receive it, because the listener is already removed.
                    if (binding.csRoot.height != 0) {
                        fragments.forEach {
                            if (it.isAdded) {
                                it.setCsRootHeight(binding.csRoot.height)
                            }
                        }
                        binding.csRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
            // Same one-time handoff for the bottom text height, except it goes to every page
            // whether or not it has been added.
            binding.tvBottomContent.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!isBindingInitialized()) return
                    if (binding.tvBottomContent.height != 0) {
                        fragments.forEach {
                            it.setTvBottomHeight(binding.tvBottomContent.height)
                        }
                        binding.tvBottomContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
            setBottomBlur()
        }
        // Runs on every init, so the card margin matches the current banner state even when the
        // pages already exist.
        updateStartPause()
    }

    override fun lazyLoadData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The sort button is the only view given this click listener, in addOnclickListener.
            R.id.iv_sort -> {
                //排序方式选择弹窗
                downloadSelectDialog.build(selectState).show()
            }
        }
    }

    override fun onNetworkStateChanged() {
    }

    override fun onPause() {
        super.onPause()
        // Stops the pending poll so no reload runs while the fragment is in the background.
        mHandler.removeCallbacks(refreshRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on return, which restarts polling through the unZipInfo observer, and reapplies
        // the banner margin.
        mViewModel.getUnZipList("0")
        updateStartPause()
    }


}
