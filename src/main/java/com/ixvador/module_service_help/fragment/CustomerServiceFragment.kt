/*
 * Hosts the customer-service screen: a title bar with a back button, and a tab strip over a
 * ViewPager with two child fragments. The fragment observes nothing and loads no data itself; its
 * lifecycle hooks for data and network changes are empty. Back finishes the whole host activity.
 */
package com.ixvador.module_service_help.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentCustomerServiceBinding
import com.ixvador.library_common.ext.bindFragment
import com.ixvador.module_service_help.viewmodel.HelpServiceViewModel

/**
 * 客服首页：找服务（热门问题、问题分类）与反馈记录两页
 */
class CustomerServiceFragment : BaseFragment<FragmentCustomerServiceBinding, HelpServiceViewModel>() {

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCustomerServiceBinding =
        FragmentCustomerServiceBinding.inflate(inflater, container, false)

    override fun init() {
        setEndColor(R.color.white)
        binding.includeTitle.tvTitle.text = "客服中心"
        // The order must match the tab titles below: index 0 is 找服务 and index 1 is 反馈记录.
        val fragments = mutableListOf<Fragment>(FindServiceFragment(), FeedbackHistoryFragment())
        // Uses childFragmentManager because the pages are nested inside this fragment, not added
        // to the activity.
        binding.viewpager.bindFragment(childFragmentManager, fragments = fragments)
        binding.tabLayout.setViewPager(binding.viewpager, arrayOf("找服务", "反馈记录"))
    }

    override fun createObserver() {}

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Finishes the host activity rather than navigating up, unlike the details screen.
        if (v.id == R.id.iv_back) requireActivity().finish()
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
