/*
 * Hosts one cloud search list in a child container and lets the user search again from the edit
 * box. init reads the entry type, keyword and mode from the arguments, fills the box, and adds the
 * list chosen by createList only when the container is still empty. After the fragment is
 * recreated, the restored child list is kept rather than replaced. A new search does not rebuild
 * the list: the trimmed text is posted to "bus_cloud_search". Cancel hides the keyboard and
 * navigates up.
 */
package com.ixvador.module_fmp.fragment.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import app.click.AntiShake
import app.ext.findNav
import com.blankj.utilcode.util.KeyboardUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.SearchResultFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.fragment.CloudFileListFragment
import com.ixvador.module_fmp.fragment.CloudHistoryListFragment
import com.ixvador.module_fmp.fragment.CloudRecycleListFragment
import com.ixvador.module_fmp.fragment.CloudSetListFragment
import com.ixvador.module_fmp.fragment.CloudShareListFragment
import com.ixvador.module_main.fragment.CloudFragment
import com.ixvador.module_main.fragment.CollectFragment
import com.ixvador.utils.alert.TToast

/**
 * 云盘搜索结果：按搜索入口的页类型（文件、分享、合集、回收站、收藏、历史）承载对应的搜索列表，
 * 搜索框中重新搜索时把关键字发到 bus_cloud_search，由列表重新加载。
 */
class SearchResultFragment : BaseFragment<SearchResultFragmentBinding, GeneralViewModel>() {

    /**
     * The value comes from the arguments and is 0 if absent. Values that createList does not match
     * fall through to the file list.
     */
    private var searchType = 0
    private var keyword = ""
    /**
     * mode "0" is the default and is the only mode in which an empty search is refused.
     */
    private var mode = "0"

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): SearchResultFragmentBinding =
        SearchResultFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        arguments?.let {
            searchType = it.getInt(SearchRecordFragment.BUNDLE_SEARCH_TYPE, 0)
            // The keyword and mode are read with literal keys, while the type uses the constant
            // from SearchRecordFragment.
            keyword = it.getString("bundle_search_keyword") ?: ""
            mode = it.getString("bundle_search_mode") ?: "0"
        }
        binding.etContent.setText(keyword)
        binding.etContent.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            val text = v.text.toString().trim()
            // Example: with mode "0", input "  " trims to "" and only shows a toast. With any
            // other mode, the empty string is posted to the bus.
            if (text.isEmpty() && mode == "0") {
                TToast.show("搜索内容不能为空")
            } else {
                KeyboardUtils.hideSoftInput(v)
                keyword = text
                // Lists listening on this key reload with the new text. keyword is also updated,
                // but createList has already run, so the field does not change the hosted list.
                LiveDataBus.getInstance().with("bus_cloud_search").value = text
            }
            // The search action is consumed in both branches, including when the toast is shown.
            true
        }
        // Only adds a list when none is attached yet, which avoids stacking a second list after
        // recreation.
        if (childFragmentManager.findFragmentById(R.id.file_fragment) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.file_fragment, createList())
                .commitAllowingStateLoss()
        }
    }

    /** 与搜索入口页对应的搜索列表；按类型搜索时 mode 为类型 id */
    private fun createList(): Fragment = when (searchType) {
        // Every list gets the same (mode, keyword, true) arguments; only the list class depends on
        // searchType.
        CloudFragment.CLOUD_SHARE -> CloudShareListFragment.newInstance(mode, keyword, true)
        CloudFragment.CLOUD_SHARE_SET -> CloudSetListFragment.newInstance(mode, keyword, true)
        CloudFragment.CLOUD_RECYCLE -> CloudRecycleListFragment.newInstance(mode, keyword, true)
        CloudFragment.CLOUD_COLLECT -> CollectFragment.newInstance(mode, keyword, true)
        CloudFragment.CLOUD_HISTORY -> CloudHistoryListFragment.newInstance(mode, keyword, true)
        else -> CloudFileListFragment.newInstance(mode, keyword, true)
    }

    override fun addOnclickListener() {
        binding.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // A true result from AntiShake.check drops the click.
        if (AntiShake.check(v.id)) return
        if (v.id == R.id.tv_cancel) {
            KeyboardUtils.hideSoftInput(v)
            findNav().navigateUp()
        }
    }

    /**
     * Results are handled by the hosted child list, so this page observes and loads nothing
     * itself.
     */
    override fun createObserver() {}

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
