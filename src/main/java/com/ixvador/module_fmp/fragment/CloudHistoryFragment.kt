/*
 * Builds one tab and one CloudHistoryListFragment for each file category from UserManager. types
 * holds each tab's category id in page order. The sort button posts the id of the tab shown on the
 * history sort bus. While multiple selection is on, the tabs, paging and sort button are locked.
 */
package com.ixvador.module_fmp.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.click.AntiShake
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.CloudFileHistoryFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.bindFragment
import com.ixvador.module_fmp.viewmodel.MainViewModel

/**
 * 下载记录页：按文件分类分页，每页一个 CloudHistoryListFragment；
 * 各页共用本页的 MainViewModel 开关下载记录。
 */
class CloudHistoryFragment : BaseFragment<CloudFileHistoryFragmentBinding, MainViewModel>() {

    /** 每页对应的文件分类 id，与页序一致 */
    private val types = mutableListOf<String>()

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): CloudFileHistoryFragmentBinding =
        CloudFileHistoryFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        binding.tvTitle.text = "下载记录"
        val fileTypes = UserManager.getInstance().fileTypes()
        // Without categories no tabs or pages exist. The sort button is hidden and types stays
        // empty, so onClick never indexes into it.
        if (fileTypes.isNullOrEmpty()) {
            binding.ivSort.visibility = View.GONE
            return
        }
        val titles = arrayOfNulls<String>(fileTypes.size)
        val fragments = mutableListOf<Fragment>()
        types.clear()
        fileTypes.forEachIndexed { i, type ->
            titles[i] = type.name
            types.add(type.id ?: "0")
            // A category with a null id is listed as "0", the same value stored in types for that
            // page.
            fragments.add(CloudHistoryListFragment.newInstance(type.id ?: "0", "", false))
        }
        binding.viewpager.bindFragment(childFragmentManager, fragments = fragments)
        binding.tabLayout.setViewPager(binding.viewpager, titles)
    }

    override fun addOnclickListener() {
        binding.ivSort.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        // currentItem indexes types directly because pages were added in the same order, so the
        // second tab posts types[1].
        if (v.id == R.id.iv_sort && types.isNotEmpty()) {
            // The list of the page shown opens its sort dialog when its type is posted.
            LiveDataBus.getInstance().with("bus_cloud_history_sort").value = types[binding.viewpager.currentItem]
        }
    }

    override fun createObserver() {
        // Multiple selection locks the category tabs and the sort button.
        LiveDataBus.getInstance().with("bus_cloud_multiple", Boolean::class.java)
            .observe(viewLifecycleOwner) { multiple ->
                if (multiple == null) return@observe
                // A null value leaves the lock unchanged. true dims the tab row to 20% opacity and
                // blocks tab taps, swiping and sorting.
                binding.llTab.alpha = if (multiple) 0.2f else 1f
                binding.tabLayout.isEnabled = !multiple
                binding.ivSort.isClickable = !multiple
                binding.viewpager.setNoScroll(multiple)
            }
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
