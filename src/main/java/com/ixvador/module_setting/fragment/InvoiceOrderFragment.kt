/*
 * Lists invoiceable orders page by page with pull-to-refresh, lets the user tick orders whose
 * status is "0", and sends the ticked order IDs and their summed amount to the invoice info
 * screen. Each orderList emission goes through showListData, and then the fragment advances the
 * view model's page counter. Refresh, load-more and scrolling all call loadData. Row taps and the
 * select-all box both flip isCheck on adapter rows and then run updateCheckedSummary, which
 * rebuilds checkedOrderIds and amount. The Next button reads only that shared state.
 */
package com.ixvador.module_setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.InvoiceOrderFragmentBinding
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_common.ext.showListData
import com.ixvador.widget.VerticalItemDecoration
import com.ixvador.module_setting.adapter.InvoiceOrderAdapter
import com.ixvador.module_setting.viewmodel.InvoiceOrderViewModel
import com.ixvador.utils.alert.TToast
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ixvador.utils.ext.createFooterView
import androidx.navigation.fragment.findNavController
import app.ext.hide
import app.ext.jump
import app.ext.show
import app.ext.subZeroAndDot
import java.math.BigDecimal

class InvoiceOrderFragment : BaseFragment<InvoiceOrderFragmentBinding, InvoiceOrderViewModel>(),
    OnRefreshLoadMoreListener {

    /**
     * Built on first use in init; lazy without locking, because only UI-thread callbacks touch it.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { InvoiceOrderAdapter() }

    /** 选中的订单号列表 */
    private var checkedOrderIds = ArrayList<String>()

    /**
     * Holds the plain decimal total of the checked rows. updateCheckedSummary rewrites it, and it
     * is sent as the "amount" argument.
     */
    private var amount = "0"

    /**
     * Created in init and passed to showListData. It is cleared in onDestroyView so it does not
     * outlive the view.
     */
    private var footerView: View? = null

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): InvoiceOrderFragmentBinding =
        InvoiceOrderFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        setEndColor(R.color.white)
        binding.includeTitle.tvTitle.text = "开具发票"
        binding.includeEmpty.tvEmptyMsg.text = "当前暂无订单可开具发票"
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img)

        binding.refreshView.run {
            setOnRefreshLoadMoreListener(this@InvoiceOrderFragment)
            // Loading more comes only from onLoadMore and from the scroll listener below, which
            // hands loadData(false) to recycleScroll.
            setEnableAutoLoadMore(false)
            // Triggers onRefresh, so the first page loads through loadData(true).
            autoRefresh()
        }
        binding.recyclerview.run {
            addItemDecoration(
                VerticalItemDecoration(SizeUtils.dp2px(20.0f), SizeUtils.dp2px(16.0f))
            )
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recycleScroll(recyclerView, dx, dy) { mViewModel.loadData(false) }
                }
            })
        }
        footerView = createFooterView(mContext, 0.0f)
    }

    override fun lazyLoadData() {}

    override fun createObserver() {
        mViewModel.orderList.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                // The page value passed here is the one before this emission, because the
                // increment happens only at the end of the block.
                mViewModel.isNoMoreData = (
                    showListData(
                        mViewModel.page,
                        list.list,
                        binding.recyclerview,
                        mAdapter,
                        binding.includeEmpty.llEmpty,
                        footerView,
                        binding.refreshView,
                        null
                    )
                )
                if (!list.list.isNullOrEmpty()) {
                    // The labeled run lets return@breaking stop the forEach at the first
                    // selectable row. Any selectable row in a new page clears the select-all tick.
                    run breaking@ {
                        list.list.forEach {
                            if (it.status == "0") {
                                binding.cbInvoice.isChecked = false
                                return@breaking
                            }
                        }
                    }
                    // 第一页加载完且有数据时，刷新底部金额汇总
                    if (mViewModel.page == 1) {
                        binding.llBottom.show()
                        // Only the first page recomputes the summary here; later pages leave the
                        // totals as they were.
                        updateCheckedSummary()
                    }
                } else if (mViewModel.page == 1) {
                    // An empty first page hides the bottom bar with the total and the Next button.
                    binding.llBottom.hide()
                }
                mViewModel.page += 1
            }
        }
        // Only a true value closes the header or footer; false and null are ignored.
        mViewModel.refreshError.observe(viewLifecycleOwner) { isRefresh ->
            isRefresh?.let { refresh ->
                if (refresh) binding.refreshView.closeHeaderOrFooter()
            }
        }
    }

    override fun addOnclickListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.data[position].status == "0") {
                mAdapter.data[position].isCheck = !mAdapter.data[position].isCheck
                mAdapter.notifyItemChanged(position)
                // Setting the box from code does not start the bulk toggle, because its listener
                // returns when the button is not pressed.
                binding.cbInvoice.isChecked = isAllChecked()
                updateCheckedSummary()
            }
        }
        binding.cbInvoice.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            for (i in mAdapter.data.indices) {
                if (mAdapter.data[i].status == "0") {
                    mAdapter.data[i].isCheck = isChecked
                    mAdapter.notifyItemChanged(i)
                }
            }
            updateCheckedSummary()
        }
        binding.tvNext.setOnClickListener {
            // No selection shows a toast, several selections ask for confirmation first, and
            // exactly one selection navigates straight away.
            if (checkedOrderIds.isEmpty()) {
                TToast.show("请勾选订单")
            } else if (checkedOrderIds.size > 1) {
                alertDialog.setGone().setTitle("提示").setMsg("多个订单合并开票，可能开具多张发票")
                    .setLeftButton("取消", null)
                    .setRightButton(
                        "确定",
                        R.color.theme_orange
                    ) { openInvoiceInfo(it) }
                    .show()
            } else {
                findNavController().jump(
                    R.id.action_invoiceOrderFragment_to_invoiceInfoFragment,
                    Bundle().apply {
                        // IDs are comma-joined; for example, the IDs A1 and B2 become "A1,B2".
                        putString("ids", checkedOrderIds.joinToString(","))
                        putString("amount", amount)
                    })
            }
        }
    }

    override fun onClick(v: View) {}

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadData(false)
    }

    override fun onNetworkStateChanged() {
        // Reloads from page one only when nothing is listed yet.
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.loadData(true)
        }
    }

    /**
     * 判断是否全选
     */
    private fun isAllChecked(): Boolean {
        // Non-selectable rows are skipped. An empty list, or one with no status "0" rows, returns
        // true.
        for (i in mAdapter.data.indices) {
            if (mAdapter.data[i].status == "0" && !mAdapter.data[i].isCheck) {
                return false
            }
        }
        return true
    }

    /**
     * 根据当前勾选刷新底部金额与数量展示
     */
    private fun updateCheckedSummary() {
        // With no rows, checkedOrderIds, amount and the labels keep their previous values.
        if (mAdapter.data.isNullOrEmpty()) return
        checkedOrderIds.clear()
        var num = 0
        var total = BigDecimal.ZERO
        for (i in mAdapter.data.indices) {
            if (mAdapter.data[i].status == "0" && mAdapter.data[i].isCheck) {
                // A null or unparsable amount adds zero, but the row is still counted and its ID
                // is still collected.
                total += mAdapter.data[i].amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                num++
                checkedOrderIds.add(mAdapter.data[i].order_id!!)
            }
        }
        // For example, two checked orders of 12.5 and 7.5 sum to 20.0 before formatting. The
        // amounts are summed as decimals, so longer sums carry no binary rounding error.
        amount = total.toPlainString().subZeroAndDot()
        // The same string shown here is the one passed on as the "amount" argument.
        binding.tvTotalMoney.text = amount
        binding.tvOrderNum.text = "${num}个订单"
    }

    /**
     * 多订单合并开票确认后，跳转开票信息页面
     */
    private fun openInvoiceInfo(view: View) {
        // Sends the same arguments as the single-order path, using the selection captured by the
        // last summary pass.
        findNavController().jump(
            R.id.action_invoiceOrderFragment_to_invoiceInfoFragment,
            Bundle().apply {
                putString("ids", checkedOrderIds.joinToString(","))
                putString("amount", amount)
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the footer reference so it does not hold the destroyed view's context.
        footerView = null
    }
}
