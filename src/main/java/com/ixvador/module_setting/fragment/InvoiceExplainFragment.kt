/*
 * Shows a static invoice explanation page. init calls setEndColor with white and sets the title;
 * every other BaseFragment hook is empty because the page has no data, clicks or observers.
 */
package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.InvoiceExplainFragmentBinding

/**
 * 发票说明：静态文字页面
 */
class InvoiceExplainFragment : BaseFragment<InvoiceExplainFragmentBinding, GeneralViewModel>() {

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): InvoiceExplainFragmentBinding =
        InvoiceExplainFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        setEndColor(R.color.white)
        binding.includeTitle.tvTitle.text = "发票说明"
    }

    override fun createObserver() {}

    override fun addOnclickListener() {}

    override fun onClick(v: View) {}

    /**
     * There is nothing to load, so lazy loading and network changes do nothing here.
     */
    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
