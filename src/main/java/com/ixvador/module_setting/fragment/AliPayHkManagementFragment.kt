/*
 * Lists AlipayHK auto-renewal subscriptions and lets the user cancel an active one. The list
 * arrives in the fragment arguments, goes into the view model's LiveData, is shown at once by init
 * and is refreshed by the list observer. A successful cancellation calls loadSubscriptionList,
 * whose result flows back through that same observer into the adapter.
 */
package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.HelpCardPayFragmentBinding
import com.ixvador.module_service_help.viewmodel.HelpServiceViewModel
import com.ixvador.module_setting.adapter.SubscriptionAdapter

class AliPayHkManagementFragment :
    BaseFragment<HelpCardPayFragmentBinding, HelpServiceViewModel>() {

    companion object {
        /**
         * Key under which the caller stores the parcelable subscription list.
         */
        const val BUNDLE_LIST_DATA = "bundle_list_data"
    }

    val mAdapter: SubscriptionAdapter = SubscriptionAdapter()

    override fun init() {
        setEndColor(R.color.white)
        binding.includeTitle.tvTitle.text = "AlipayHK自动续费订单信息"
        arguments?.let {
            // Without a parcelable under this key, the LiveData value becomes null and the adapter
            // starts from an empty list.
            mViewModel.getSubscriptionListData().value = it.getParcelable(BUNDLE_LIST_DATA)
        }
        binding.rv.layoutManager = LinearLayoutManager(mContext)
        binding.rv.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val data = mAdapter.getItem(position)
            // Only the status view of an item whose cycle_state is "1" opens the confirmation;
            // other views and items ignore the tap.
            if (view.id == R.id.tvStatus && data?.cycle_state == "1") {
                alertDialog.setGone()
                    .setTitle("提示")
                    .setMsg("确定取消 ${data?.vip_name} 订阅吗？")
                    .setLeftButton("确定", R.color.theme_orange) {
                        mViewModel.cancelSubscription(data?.id ?: "")
                    }
                    .setRightButton("取消") { }
                    .show()
            }
        }
        mAdapter.setNewData(mViewModel.getSubscriptionListData().value?.list?: arrayListOf())
    }

    override fun onNetworkStateChanged() {
    }

    override fun lazyLoadData() {
    }

    override fun addOnclickListener() {
    }

    override fun onClick(v: View?) {
    }

    override fun createObserver() {
        mViewModel.getCancelSubscriptionResult().observe(this, {
                if (it) {
                    // Only a true result reloads the list; a false one leaves the shown rows as
                    // they are.
                    mViewModel.loadSubscriptionList()
                }
        })
        mViewModel.getSubscriptionListData().observe(this, {
                mAdapter.setNewData(it.list ?: arrayListOf())
        })
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HelpCardPayFragmentBinding {
        return HelpCardPayFragmentBinding.inflate(inflater, container, false)
    }

}
