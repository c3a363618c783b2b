/*
 * Shows a paged list of invoice records in a RecyclerView inside a refresh layout.
 * Pull-to-refresh, the load-more footer, scrolling and network changes all ask the view model to
 * load records, passing true for a refresh and false for the next page. Each list the view model
 * posts goes to showListData with the current page, which also handles the empty view and footer,
 * and then the page counter advances.
 */
package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.InvoiceRecordsFragmentBinding
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_common.ext.showListData
import com.ixvador.widget.VerticalItemDecoration
import com.ixvador.module_setting.adapter.InvoiceRecordsAdapter
import com.ixvador.module_setting.viewmodel.InvoiceRecordsViewModel
import com.ixvador.utils.ext.createFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.LazyThreadSafetyMode

class InvoiceRecordsFragment : BaseFragment<InvoiceRecordsFragmentBinding, InvoiceRecordsViewModel>(), OnRefreshLoadMoreListener {

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { InvoiceRecordsAdapter() }
    /**
     * Footer view handed to showListData on every response; it is built once, on first use, from
     * mContext.
     */
    private val footerView by lazy(LazyThreadSafetyMode.NONE) { createFooterView(mContext, 0f) }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): InvoiceRecordsFragmentBinding {
        return InvoiceRecordsFragmentBinding.inflate(inflater, container, false)
    }

    override fun init() {
        binding.includeTitle.tvTitle.text = "发票记录"
        binding.includeEmpty.tvEmptyMsg.text = "暂无发票记录"
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_benefits)

        binding.refreshView.setOnRefreshLoadMoreListener(this)
        // Auto load-more is off, so apart from the footer gesture, later pages come from the
        // scroll listener below.
        binding.refreshView.setEnableAutoLoadMore(false)
        // Triggers onRefresh, which makes the first loadRecordList(true) call.
        binding.refreshView.autoRefresh()

        binding.recyclerview.addItemDecoration(VerticalItemDecoration(SizeUtils.dp2px(20f), SizeUtils.dp2px(16f)))
        binding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // recycleScroll decides from the scroll offsets whether this block runs; when it
                // does, the next page is requested.
                recycleScroll(recyclerView, dx, dy) {
                    mViewModel.loadRecordList(false)
                }
            }
        })
    }

    override fun createObserver() {
        mViewModel.run {
            recordListData.observe(viewLifecycleOwner, Observer { resp ->
                resp?.let {
                    // The result of showListData becomes the no-more-data flag, and the page
                    // passed in is the value before this response is counted.
                    isNoMoreData = (
                        showListData(
                            page,
                            it.list,
                            binding.recyclerview,
                            mAdapter,
                            binding.includeEmpty.llEmpty,
                            footerView,
                            binding.refreshView,
                            null
                        )
                    )
                    // Advances once per non-null response, so the next showListData call sees the
                    // following page.
                    page = page + 1
                }
            })

            refreshError.observe(viewLifecycleOwner, Observer { error ->
                if (error != null) {
                    // Only a true error closes the refresh header or load-more footer; null and
                    // false leave the layout as it is.
                    if (error) {
                        binding.refreshView.closeHeaderOrFooter()
                    }
                }
            })
        }
    }

    override fun addOnclickListener() {

    }

    override fun lazyLoadData() {

    }

    override fun onClick(v: View) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadRecordList(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadRecordList(true)
    }

    override fun onNetworkStateChanged() {
        // Reloads from the start only when the adapter holds no records, so a network change does
        // not reset a list already on screen.
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.loadRecordList(true)
        }
    }
}
