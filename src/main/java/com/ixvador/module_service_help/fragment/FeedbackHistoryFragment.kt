/*
 * Shows the user's feedback history as a paged list in a pull-to-refresh RecyclerView and opens a
 * detail screen when a row is tapped. Pull-to-refresh calls loadHistory(true), while scrolling and
 * load-more call loadHistory(false). The view model's historyData LiveData then hands each result
 * to showListData, which fills the adapter and decides the empty view and footer. The view model's
 * page and isNoMoreData fields are updated here after every result. Two LiveDataBus channels let
 * other screens either reload the list or patch one row in place.
 */
package com.ixvador.module_service_help.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentFeedbackHistoryBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.showListData
import com.ixvador.module_service_help.adapter.LineDividerItemDecoration
import com.ixvador.module_service_help.adapter.ServiceHistoryAdapter
import com.ixvador.module_service_help.bean.ProductionHisData
import com.ixvador.module_service_help.viewmodel.FeedbackHistoryViewModel
import com.ixvador.utils.ext.createFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ext.jumpHasOptions

class FeedbackHistoryFragment : BaseFragment<FragmentFeedbackHistoryBinding, FeedbackHistoryViewModel>(),
    OnRefreshLoadMoreListener {

    private val footerView: View by lazy(LazyThreadSafetyMode.NONE) {
        createFooterView(mContext, 0f)
    }

    private val historyAdapter: ServiceHistoryAdapter by lazy {
        ServiceHistoryAdapter()
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeedbackHistoryBinding {
        return FragmentFeedbackHistoryBinding.inflate(inflater, container, false)
    }

    override fun addOnclickListener() {
        historyAdapter.setOnItemClickListener { adapter, view, pos ->
            val bundle = Bundle()
            // The tapped row's id is read straight from adapter.data at the click position, so
            // positions must match data indices one to one.
            bundle.putString("details_id", historyAdapter.data[pos].id)
            bundle.putBoolean("need_refresh_problem_feedback", true)
            findNavController().jumpHasOptions(
                R.id.action_customerServiceFragment_to_problemFeedbackDetailsFragment,
                bundle
            )
        }
    }

    override fun createObserver() {
        mViewModel.historyData.observe(viewLifecycleOwner, { data ->
            data?.let {
                // The page value is passed before it is incremented, and the return value of
                // showListData is stored as the view model's no-more-data flag.
                mViewModel.isNoMoreData = (
                    showListData(
                        mViewModel.page,
                        data.list,
                        binding.rcHistory,
                        historyAdapter,
                        binding.includeEmpty.llEmpty,
                        footerView,
                        binding.refreshView,
                        null
                    )
                )
                // The page advances after every non-null result, even when the list is empty.
                mViewModel.page = mViewModel.page + 1
            }
        })

        mViewModel.refreshError.observe(viewLifecycleOwner, { data ->
            data?.let {
                // Only a true value closes the refresh header or load footer, so a failed request
                // does not leave the spinner running.
                if (it) binding.refreshView.closeHeaderOrFooter()
            }
        })

        // This is observed with the fragment itself as owner rather than viewLifecycleOwner, so it
        // follows the fragment's lifecycle, not the view's.
        LiveDataBus.getInstance().with("bus_refresh_problem_history").observe(this, {
            mViewModel.loadHistory(true)
        })

        LiveDataBus.getInstance().with("bus_refresh_problem_history_change").observe(this, {
            // The cast throws if any other type is posted on this channel.
            it as ProductionHisData.ProductionHisBeanIntent
            // Every row whose id matches gets the new reply flag and status and is redrawn alone,
            // and the rest of the list keeps its position.
            historyAdapter.data.forEachIndexed { index, bean ->
                if (bean.id == it.id) {
                    bean.new_reply = it.new_reply
                    bean.status = it.status
                    historyAdapter.notifyItemChanged(index)
                }
            }
        })
    }

    override fun init() {
        binding.apply {
            refreshView.setOnRefreshLoadMoreListener(this@FeedbackHistoryFragment)
            refreshView.setEnableRefresh(true)
            // The layout's own load-more is off, so later pages are requested from the scroll
            // listener below.
            refreshView.setEnableLoadMore(false)
            // autoRefresh shows the header and triggers onRefresh, which loads the first request.
            refreshView.autoRefresh()
            rcHistory.layoutManager = LinearLayoutManager(mContext)
            rcHistory.adapter = historyAdapter

            rcHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recycleScroll(recyclerView, dx, dy) {
                        mViewModel.loadHistory(false)
                    }
                }
            })
            rcHistory.addItemDecoration(
                LineDividerItemDecoration(
                    1,
                    ContextCompat.getColor(mContext, R.color.line_e5),
                    ConvertUtils.dp2px(16f),
                    ConvertUtils.dp2px(16f)
                )
            )
            includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_benefits)
            includeEmpty.tvEmptyMsg.text = getString(R.string.fm_No_feedback_history)
        }
    }

    override fun lazyLoadData() {
        // The list only loads while the adapter is empty, so returning to this fragment keeps rows
        // that were already loaded.
        if (historyAdapter.data.isNullOrEmpty())
            mViewModel.loadHistory(true)
    }

    override fun onClick(v: View?) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadHistory(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // This is reached only if load-more is enabled on refreshView, which init turns off.
        mViewModel.loadHistory(false)
    }

    override fun onNetworkStateChanged() {

    }
}
