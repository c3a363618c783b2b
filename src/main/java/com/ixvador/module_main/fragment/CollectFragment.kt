/*
 * Shows the user's collections as a ViewPager with one CollectListFragment per file type from
 * UserManager, and two header tabs that jump to the first and second page. init builds the pages,
 * restores the starting tab from the arguments set by newInstance, and keeps fileMode and
 * currentTab in step with the selected page. createObserver listens on LiveDataBus channels: one
 * dims and locks the header during multi-select, another reloads the counts on an update event. It
 * also renders the gather and folder counts from CollectViewModel as badges. The sort button posts
 * the current page's file type id on another bus channel.
 */
package com.ixvador.module_main.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.click.AntiShake
import app.ext.ViewVisibility
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.CollectFragmentBinding
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.bindFragment
import com.ixvador.module_fmp.fragment.search.SearchResultFragment
import com.ixvador.module_fmp.viewmodel.CollectViewModel
import com.ixvador.utils.alert.TToast

/**
 * 我的收藏页面
 */
class CollectFragment : BaseFragment<CollectFragmentBinding, CollectViewModel>() {

    /**
     * Holds the file type id for each page, filled by init in page order so that types[currentTab]
     * is the id of the visible page; the lazy size comes from fileTypes() at the first access
     * inside init.
     */
    private val types by lazy { arrayOfNulls<String>(UserManager.getInstance().fileTypes().size) }
    /**
     * Read from arguments in init and passed on to every CollectListFragment.
     */
    private var isSearch = false
    /**
     * Index of the selected page, updated by onTextViewClick and onPageSelected and used to pick
     * the sort type.
     */
    private var currentTab = 0

    /**
     * Switches pages without animation and stores fileMode as the one-based page index in text,
     * e.g. position 1 gives "2". ViewPager's setCurrentItem also fires onPageSelected, which
     * restyles the tabs. A tap on the page already shown returns at once.
     */
    private fun onTextViewClick(clickPosition: Int) {
        if (binding.viewpager.currentItem == clickPosition) return
        binding.viewpager.setCurrentItem(clickPosition, false) // 切换ViewPager页面（禁止动画）
        fileMode = (clickPosition + 1).toString()
        currentTab = clickPosition
    }

    /**
     * When init restores the tab, "1" selects the first tab and any other value selects the
     * second.
     */
    private var fileMode = COLLECT_FILE
    private var keyWord = ""

    companion object {
        const val BUNDLE_FILE_MODE = "bundle_file_mode"
        const val BUNDLE_KEYWORD = "bundle_keyword"
        const val BUNDLE_IS_SEARCH = "bundle_is_search"
        const val COLLECT_FILE = "1"

        @JvmStatic
        fun newInstance(fileMode: String, keyWord: String, isSearch: Boolean): CollectFragment {
            val args = Bundle().apply {
                putString(BUNDLE_FILE_MODE, fileMode)
                putString(BUNDLE_KEYWORD, keyWord)
                putBoolean(BUNDLE_IS_SEARCH, isSearch)
            }
            return CollectFragment().apply { arguments = args }
        }
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CollectFragmentBinding {
        return CollectFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * The sort button is handled in onClick, while the two tabs map straight to pages 0 and 1.
     */
    override fun addOnclickListener() {
        binding.ivSort.setOnClickListener(this)
        binding.tvTabFile.setOnClickListener { onTextViewClick(0) }
        binding.tvTabSet.setOnClickListener { onTextViewClick(1) }
    }

    override fun createObserver() {
        val fragmentRouter = LiveDataBus.getInstance().with("fragment_router", RouterBean::class.java)
        fragmentRouter.observe(viewLifecycleOwner, androidx.lifecycle.Observer { routerBean ->
            if (routerBean != null && routerBean.firstPosition == MainFragment.TAB_SUBSCRIBE) {
                routerBean.secondPosition
            }
        })

        val busCloudMultiple =
            LiveDataBus.getInstance().with("bus_cloud_multiple", Boolean::class.java)
        // A true flag sets the header controls to 0.2 alpha, makes them unclickable, locks paging
        // and hides the title bar. A false flag restores them. A null value changes nothing.
        busCloudMultiple.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it != null) {
                if (it) {//在多选模式下，禁止任何操作
                    binding.tvTabFile.alpha = 0.2f
                    binding.tvTabFile.isClickable = false
                    binding.tvTabSet.alpha = 0.2f
                    binding.tvTabSet.isClickable = false
                    binding.tvSetNum.alpha = 0.2f
                    binding.tvSetNum.isClickable = false
                    binding.tvFileNum.alpha = 0.2f
                    binding.tvFileNum.isClickable = false
                    binding.ivSort.alpha = 0.2f
                    binding.ivSort.isClickable = false
                    if (parentFragment is SearchResultFragment) {//搜索
                        binding.viewpager.setNoScroll(true)
                    }
                    binding.viewpager.setNoScroll(true)
                    ViewVisibility.hide(binding.llTitle)
                } else {//恢复操作
                    binding.tvTabFile.alpha = 1f
                    binding.tvTabFile.isClickable = true
                    binding.tvTabSet.alpha = 1f
                    binding.tvTabSet.isClickable = true
                    binding.tvSetNum.alpha = 1f
                    binding.tvSetNum.isClickable = true
                    binding.tvFileNum.alpha = 1f
                    binding.tvFileNum.isClickable = true
                    binding.ivSort.alpha = 1f
                    binding.ivSort.isClickable = true
                    // After multi-select ends, swiping is allowed only inside
                    // SearchResultFragment. Elsewhere the page changes only through the tabs.
                    if (parentFragment is SearchResultFragment) {//搜索
                        binding.viewpager.setNoScroll(false)
                    } else {
                        binding.viewpager.setNoScroll(true)//默认viewpager禁止滚动
                    }
                    ViewVisibility.show(binding.llTitle)
                }
            }
        })

        // 获取分类数量
        mViewModel.collectInfoData.observe(viewLifecycleOwner) {
            // Each count shows its badge only above zero and caps the text at 99+. For example,
            // 150 shows "99+", 7 shows "7" and 0 hides the badge. A null count leaves the badge as
            // it was.
            if (it.gather != null) {
                if (it.gather.toInt() > 0) {
                    binding.tvSetNum.visibility = View.VISIBLE
                    if (it.gather.toInt() > 99) {
                        binding.tvSetNum.text = "99+"
                    } else {
                        binding.tvSetNum.text = it.gather.toString()
                    }
                } else {
                    binding.tvSetNum.visibility = View.GONE
                }

            }
            // Same rule as the gather count, applied to the folder badge.
            if (it.folder != null) {
                if (it.folder.toInt() > 0) {
                    binding.tvFileNum.visibility = View.VISIBLE
                    if (it.folder.toInt() > 99) {
                        binding.tvFileNum.text = "99+"
                    } else {
                        binding.tvFileNum.text = it.folder.toString()
                    }
                } else {
                    binding.tvFileNum.visibility = View.GONE
                }
            }
        }
        //监听刷新
        val collectUpdate = LiveDataBus.getInstance().with("bus_collect_update", String::class.java, false)
        // Any non-empty message reloads the counts, while null or empty messages are ignored.
        collectUpdate.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                mViewModel.collectInfo()
            }

        }
    }

    /**
     * Without file types the sort button is hidden and init returns before reading arguments or
     * building pages, so the pager stays empty.
     */
    override fun init() {
        if (UserManager.getInstance().fileTypes().isNullOrEmpty()) {
            ViewVisibility.hide(binding.ivSort)
            return
        }
        // Missing arguments fall back to the first tab, an empty keyword and no search.
        arguments?.let {
            fileMode = it.getString(BUNDLE_FILE_MODE) ?: COLLECT_FILE
            keyWord = it.getString(BUNDLE_KEYWORD) ?: ""
            isSearch = it.getBoolean(BUNDLE_IS_SEARCH, false)
        }
        binding.tvTitle.text = getString(R.string.collect)
        val data = arrayOfNulls<String>(UserManager.getInstance().fileTypes().size)

        val fragmentList: MutableList<Fragment> = ArrayList()
        var i = 0
        val length = UserManager.getInstance().fileTypes().size
        // Builds one page per file type in list order. Each type's id must be non-null, because it
        // is forced with !! before it is handed to the page.
        while (i < length) {
            data[i] = UserManager.getInstance().fileTypes()[i].name
            val id = UserManager.getInstance().fileTypes()[i].id
            types[i] = id
            fragmentList.add(CollectListFragment.newInstance(id!!, keyWord, isSearch))
            i++
        }
        binding.viewpager.bindFragment(childFragmentManager, fragments = fragmentList)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only two tab views exist, so page 0 highlights the file tab and every other position
            // highlights the set tab. fileMode and currentTab follow the selected page in the same
            // one-based way as onTextViewClick.
            override fun onPageSelected(position: Int) {
                if (position == 0) {//点击的是最左侧的文件Tab
                    binding.tvTabFile.setTextColor(Color.parseColor("#ff2c2c2c"))
                    binding.tvTabFile.setBackgroundResource(R.drawable.bg_app_radius_16)
                    binding.tvTabSet.setTextColor(Color.parseColor("#ff8A8B92"))
                    binding.tvTabSet.setBackgroundResource(0)
                } else {//点击的是最右侧的收藏Tab
                    binding.tvTabFile.setTextColor(Color.parseColor("#ff8A8B92"))
                    binding.tvTabFile.setBackgroundResource(0)
                    binding.tvTabSet.setTextColor(Color.parseColor("#ff2c2c2c"))
                    binding.tvTabSet.setBackgroundResource(R.drawable.bg_app_radius_16)
                }
                fileMode = (position + 1).toString()
                currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // 恢复默认Tab选中状态（收藏 vs 收藏集）
        binding.viewpager.post {
            if (isBindingInitialized() && binding.viewpager != null) {
                if (fileMode == "1") {
                    onTextViewClick(0)
                } else {
                    onTextViewClick(1)
                }
            }
        }
        // Inside search results the pager may be swiped between pages.
        if (parentFragment is SearchResultFragment) {
            // parentFragment 是 SearchResultFragment，执行对应逻辑
            binding.viewpager.setNoScroll(false)
        }
    }

    override fun onNetworkStateChanged() {
    }


    override fun lazyLoadData() {
        mViewModel.collectInfo()
    }

    /**
     * With no file types, it shows a maintenance toast and skips loading. Otherwise the counts are
     * requested again on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (UserManager.getInstance().fileTypes().isNullOrEmpty()) {
            TToast.show("功能维护中")
            return
        }
        mViewModel.collectInfo()
    }

    /**
     * The click is dropped when AntiShake.check returns true for this view id. A sort click sends
     * the type id of the visible page, e.g. types[1] when the second page is shown.
     */
    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return        //防抖动
        when (v.id) {
            R.id.iv_sort -> {
                //排序
                val collectSort = LiveDataBus.getInstance().with("bus_cloud_collect_sort")
                collectSort.value = types[currentTab]
            }

            else -> {}
        }
    }


}
