/*
 * Hosts the download, upload and unzip lists in a ViewPager with swiping turned off. Pages change
 * only through the tab views, ARG_TAB or fragment_router bus events, and every change passes
 * through selectTab. The page-change listener writes the companion's currentPage. The
 * multiple-select button copies that page into multipleSelectType before asking the shown child to
 * enter multiple selection. Bus events that open or close multiple selection lock or unlock the
 * tabs, and network changes show or hide the no-network banner.
 */
package com.ixvador.module_main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.click.AntiShake
import com.blankj.utilcode.util.NetworkUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.TransferFragmentBinding
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.bindFragment
import com.ixvador.module_setting.activity.TransportSetActivity
import com.ixvador.module_transfer.fragment.TransferDownloadFragment
import com.ixvador.module_transfer.fragment.TransferUnZipFragment
import com.ixvador.module_transfer.fragment.TransferUploadFragment
import interfaces.IMultipleEvent

/**
 * 传输列表：下载、上传、解压三页
 */
class TransferFragment : BaseFragment<TransferFragmentBinding, GeneralViewModel>() {

    companion object {
        /**
         * These indices follow the order of both fragments and tabIcons, so the three lists must
         * stay aligned.
         */
        const val TAB_DOWNLOAD = 0
        const val TAB_UPLOAD = 1
        const val TAB_UNZIP = 2

        /** 打开时显示的子页（网页路由的传输页用） */
        const val ARG_TAB = "arg_transfer_tab"

        /** 当前显示的子页，子页据此判断总线事件是否归自己处理 */
        private var currentPage = TAB_DOWNLOAD

        /** 进入多选的子页：0 下载、1 上传、2 解压 */
        @JvmStatic
        var multipleSelectType = TAB_DOWNLOAD

        @JvmStatic
        fun currentTab(): Int = currentPage
    }

    /**
     * Built once per fragment instance; the no-sync lazy relies on main-thread access.
     */
    private val fragments: List<Fragment> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(TransferDownloadFragment(), TransferUploadFragment(), TransferUnZipFragment())
    }

    /**
     * Reads binding on first use, so it must not be touched before the view exists; its first use
     * is in init.
     */
    private val tabIcons by lazy(LazyThreadSafetyMode.NONE) {
        listOf(binding.tvDown, binding.tvUpload, binding.tvUnzip)
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): TransferFragmentBinding =
        TransferFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        setNavigationBarDarkIcon(true)
        binding.viewpager.bindFragment(childFragmentManager, fragments = fragments)
        binding.viewpager.setNoScroll(true)
        // Registered before the ARG_TAB jump so that the jump updates currentPage and the tab
        // state.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                updateTabState(position)
            }
        })
        binding.ivClear.visibility = View.GONE
        // An out-of-range ARG_TAB is dropped by selectTab. Asking for the page already shown is
        // also a no-op, which is why currentPage is set explicitly afterwards.
        arguments?.let { selectTab(it.getInt(ARG_TAB, TAB_DOWNLOAD)) }
        currentPage = binding.viewpager.currentItem
        updateTabState(currentPage)
        updateNetworkTip()
    }

    override fun addOnclickListener() {
        binding.apply {
            tabClick1.setOnClickListener(this@TransferFragment)
            tabClick2.setOnClickListener(this@TransferFragment)
            tabClick3.setOnClickListener(this@TransferFragment)
            tvDown.setOnClickListener(this@TransferFragment)
            tvUpload.setOnClickListener(this@TransferFragment)
            tvUnzip.setOnClickListener(this@TransferFragment)
            ivMultiple.setOnClickListener(this@TransferFragment)
            ivSetting.setOnClickListener(this@TransferFragment)
            ivClose.setOnClickListener(this@TransferFragment)
        }
    }

    override fun onClick(v: View) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.tab_click_1, R.id.tv_down -> selectTab(TAB_DOWNLOAD)
            R.id.tab_click_2, R.id.tv_upload -> selectTab(TAB_UPLOAD)
            R.id.tab_click_3, R.id.tv_unzip -> selectTab(TAB_UNZIP)
            // If the current child does not implement IMultipleEvent, nothing is shown, yet
            // multipleSelectType is still updated.
            R.id.iv_multiple -> {
                // The page shown decides which list enters multiple selection.
                multipleSelectType = currentPage
                (fragments[currentPage] as? IMultipleEvent)?.showMultiple()
            }
            R.id.iv_setting -> startActivity(TransportSetActivity::class.java)
            // The banner stays hidden only until the next network change calls updateNetworkTip.
            R.id.iv_close -> binding.llNoNetwork.visibility = View.GONE
        }
    }

    override fun createObserver() {
        // Only routes whose firstPosition is the transfer tab are handled; an out-of-range
        // secondPosition is ignored by selectTab.
        LiveDataBus.getInstance().with("fragment_router", RouterBean::class.java)
            .observe(viewLifecycleOwner) { router ->
                if (router != null && router.firstPosition == MainFragment.TAB_TRANSFER) {
                    selectTab(router.secondPosition)
                }
            }
        // While a list is in multiple selection the tabs and title buttons are locked.
        LiveDataBus.getInstance().with("bus_download_open_multiple", Boolean::class.java)
            .observe(viewLifecycleOwner) { setTabsEnabled(false) }
        LiveDataBus.getInstance().with("bus_download_close_multiple", Boolean::class.java)
            .observe(viewLifecycleOwner) { setTabsEnabled(true) }
    }

    /**
     * Disabling sets alpha to 0.2, makes every tabLayout child unclickable, and makes the two
     * title buttons INVISIBLE, so they keep their layout space.
     */
    private fun setTabsEnabled(enabled: Boolean) {
        val alpha = if (enabled) 1f else 0.2f
        binding.tabLayout.alpha = alpha
        for (i in 0 until binding.tabLayout.childCount) {
            binding.tabLayout.getChildAt(i).isClickable = enabled
        }
        binding.ivMultiple.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        binding.ivSetting.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    private fun selectTab(position: Int) {
        if (position < 0 || position >= fragments.size) return
        // Skipping the current page avoids a redundant switch. The switch is done without
        // animation.
        if (binding.viewpager.currentItem == position) return
        binding.viewpager.setCurrentItem(position, false)
    }

    private fun updateTabState(position: Int) {
        // Exactly one icon is marked selected: the one whose index matches position.
        tabIcons.forEachIndexed { i, icon -> icon.isSelected = i == position }
    }

    private fun updateNetworkTip() {
        binding.llNoNetwork.visibility = if (NetworkUtils.isConnected()) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Resynced here because another TransferFragment instance may have changed the shared
        // value.
        currentPage = binding.viewpager.currentItem
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {
        updateNetworkTip()
    }
}
