/*
 * Base for cloud tabs that hold exactly one list. init places the fragment from
 * createList(listType) into fl_page, the sort button posts listType on sortBusKey, and multiple
 * selection hides the sort button. Subclasses supply only the two constructor values and the list
 * fragment.
 */
package com.ixvador.module_fmp.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.click.AntiShake
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.CloudPageFragmentBinding
import com.ixvador.library_base.event.LiveDataBus

/**
 * 云盘标签中承载单个列表的页（分享、合集、回收站）：列表放在 fl_page 中，
 * 排序按钮把列表类型发到该列表监听的排序总线上。
 */
abstract class CloudPageFragment(
    private val sortBusKey: String,
    private val listType: String
) : BaseFragment<CloudPageFragmentBinding, GeneralViewModel>() {

    /** 该页承载的列表，类型为 listType */
    abstract fun createList(listType: String): Fragment

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): CloudPageFragmentBinding =
        CloudPageFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        // Skipped when fl_page already holds a fragment, for example after the view is recreated,
        // so the restored list is kept instead of being replaced.
        if (childFragmentManager.findFragmentById(R.id.fl_page) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_page, createList(listType))
                .commitAllowingStateLoss()
        }
    }

    override fun addOnclickListener() {
        binding.ivSort.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        if (v.id == R.id.iv_sort) {
            LiveDataBus.getInstance().with(sortBusKey).value = listType
        }
    }

    override fun createObserver() {
        LiveDataBus.getInstance().with("bus_cloud_multiple", Boolean::class.java)
            .observe(viewLifecycleOwner) { multiple ->
                if (multiple == null) return@observe
                // INVISIBLE rather than GONE keeps the button's space, so the header does not
                // shift while selection is on.
                binding.ivSort.visibility = if (multiple) View.INVISIBLE else View.VISIBLE
            }
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
