/*
 * Shows the user's invoice titles in a pull-to-refresh list with an empty-state view, and opens
 * the edit screen to add or change a title. init sets up the refresh layout and starts an
 * automatic refresh, which reaches onRefresh and the view model fetch. createObserver takes the
 * fetched list or the error flag and closes the refresh header in either case. Delete and update
 * bus events and network changes fetch the list again.
 */
package com.ixvador.module_setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.InvoiceTitlesFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.showListData
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.widget.VerticalItemDecoration
import com.ixvador.module_setting.adapter.InvoiceTitlesAdapter
import com.ixvador.module_setting.viewmodel.InvoiceTitlesViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ext.nav
import app.ext.navigateAction

class InvoiceTitlesFragment : BaseFragment<InvoiceTitlesFragmentBinding, InvoiceTitlesViewModel>(),OnRefreshLoadMoreListener {
    /**
     * Lazy without locking, since the adapter is only touched from UI callbacks on the main
     * thread.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { InvoiceTitlesAdapter(R.layout.invoice_title_item) }
    override fun init() {
        binding.includeTitle.tvTitle.text = "发票抬头"
        binding.includeEmpty.tvEmptyMsg.text = "您还没有发票抬头"
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_benefits)

        // The listener must be set before autoRefresh, or the automatic refresh would not reach
        // onRefresh.
        binding.refreshView.setOnRefreshLoadMoreListener(this)
        binding.refreshView.autoRefresh()
        // Only refresh is used, so the empty onLoadMore is not reached through the footer.
        binding.refreshView.setEnableLoadMore(false)
        binding.recyclerview.run {
            addItemDecoration(VerticalItemDecoration(SizeUtils.dp2px(20f), SizeUtils.dp2px(16f)))
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
    }

    override fun addOnclickListener() {
        binding.tvAddtitle.setOnClickListener { nav().navigateAction(R.id.action_invoiceTitlesFragment_to_editTitleFragment) }
        mAdapter.run {
            // The position indexes mAdapter.data, and that item is handed to the edit screen under
            // the key "bundle_title_data".
            setOnItemChildClickListener { _, _, position ->
                nav().navigateAction(
                    R.id.action_invoiceTitlesFragment_to_editTitleFragment,
                    Bundle().apply { putParcelable("bundle_title_data", mAdapter.data[position]) }
                )
            }
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onNetworkStateChanged() {
        // Re-fetches only when nothing is shown, so a filled list is kept when the network comes
        // back.
        if (mAdapter.data.isNullOrEmpty()) mViewModel.getInvoiceTitles()
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {
        mViewModel.run {
            invoiceTitlesData.observe(viewLifecycleOwner) {
                // The header is closed before the data is applied, whether the list is empty or
                // not.
                binding.refreshView.closeHeaderOrFooter()
                // getInvoiceTitles takes no page, so page 1 is passed with the empty-state layout.
                showListData(1, it.list, binding.recyclerview, mAdapter, binding.includeEmpty.llEmpty, null, null, null)
            }
            refreshError.observe(viewLifecycleOwner) {
                // The flag is a nullable Boolean, so a null or false value leaves the header as it
                // is.
                if (it != null && it) {
                    binding.refreshView.closeHeaderOrFooter()
                }
            }
        }

        // The view lifecycle owns this observer, so a recreated view registers only one. Only a
        // true flag triggers a re-fetch.
        LiveDataBus.getInstance().with("title_delete", Boolean::class.java, false).observe(viewLifecycleOwner) {
            if (it) {
                mViewModel.getInvoiceTitles()
            }
        }

        LiveDataBus.getInstance().with("title_update", Boolean::class.java, false).observe(viewLifecycleOwner) {
            if (it) {
                mViewModel.getInvoiceTitles()
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.getInvoiceTitles()
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): InvoiceTitlesFragmentBinding = InvoiceTitlesFragmentBinding.inflate(inflater, container, false)

}
