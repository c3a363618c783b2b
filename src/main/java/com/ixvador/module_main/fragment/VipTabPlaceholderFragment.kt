/*
 * Every hook is empty: the fragment inflates its binding and does no loading, observing or click
 * handling of its own.
 */
package com.ixvador.module_main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.VipTabPlaceholderFragmentBinding

/**
 * 会员标签的占位页：底部会员按钮直接打开会员网页（WebPageLauncher.openVip），
 * 这一页只占住 MainFragment 翻页器里的位置，本身不显示内容。
 */
class VipTabPlaceholderFragment : BaseFragment<VipTabPlaceholderFragmentBinding, GeneralViewModel>() {

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): VipTabPlaceholderFragmentBinding =
        VipTabPlaceholderFragmentBinding.inflate(inflater, container, false)

    /**
     * Nothing is initialised; the inflated layout alone is what the page shows.
     */
    override fun init() {}

    override fun createObserver() {}

    override fun addOnclickListener() {}

    override fun onClick(v: View?) {}

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
