package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.HelpCardPayFragmentBinding
import com.ixvador.module_service_help.bean.SubcriptionListData
import com.ixvador.module_service_help.viewmodel.HelpServiceViewModel
import com.ixvador.module_setting.adapter.SubscriptionAdapter

class CardPayManagementFragment : BaseFragment<HelpCardPayFragmentBinding, HelpServiceViewModel>() {
    val mAdapter = SubscriptionAdapter()

    override fun addOnclickListener() = Unit

    override fun createObserver() {
        // Only a true value triggers loadCardSubscriptionList(); false is ignored.
        mViewModel.getCardCancelSubscriptionResult().observe(this) {
            if (it) mViewModel.loadCardSubscriptionList()
        }

        mViewModel.getCardSubscriptionListData().observe(this) {
            // A null list clears the rows rather than keeping the old ones.
            mAdapter.setNewData(it.list ?: arrayListOf())
        }
    }

    override fun init() {
        setEndColor(R.color.white)
        binding.includeTitle.tvTitle.text = "银行卡支付自动续费订单信息"
        arguments?.let {
            // A missing key sets the card subscription list to null rather than leaving it
            // unchanged; with no arguments at all, the list is not touched.
            mViewModel.getCardSubscriptionListData().value = it.getParcelable<SubcriptionListData>(BUNDLE_LIST_DATA)
        }

        binding.rv.layoutManager = LinearLayoutManager(mContext)
        binding.rv.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // Only rows whose cycle_state is "1" open the cancel dialog; taps on tvStatus in any
            // other row do nothing.
            if (view.id == R.id.tvStatus && item?.cycle_state == "1") {
                alertDialog.setGone()
                    .setTitle("提示")
                    .setMsg("确定取消 ${item?.vip_name} 订阅吗？")
                    .setLeftButton("确定", R.color.theme_orange) {
                        mViewModel.cancelCardSubscription(item?.id ?: "")
                    }.setRightButton("取消") {

                    }.show()
            }
        }
        // Fills the list from whatever the card subscription list already holds, so a null list
        // shows an empty list.
        mAdapter.setNewData(mViewModel.getCardSubscriptionListData().value?.list ?: arrayListOf())
    }

    override fun onNetworkStateChanged() = Unit

    override fun lazyLoadData() = Unit

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HelpCardPayFragmentBinding {
        return HelpCardPayFragmentBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View?) {

    }

    companion object {
        const val BUNDLE_LIST_DATA = "bundle_list_data"
    }
}
