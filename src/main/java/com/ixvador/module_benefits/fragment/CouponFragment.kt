/*
 * Lists the available coupons whose types match a type set given when the fragment is created.
 * newInstance stores the set in the arguments, and ctypeLower reads it back lowercased.
 * createObserver watches card package data on the activity-scoped CardPackageViewModel, so the
 * data comes from a model shared across that activity. It filters the coupons and shows either the
 * list or the empty view. init sets up the empty-view text and image, the RecyclerView and a
 * footer.
 */
package com.ixvador.module_benefits.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.CouponFragmentBinding
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.widget.VerticalItemDecoration
import com.ixvador.module_benefits.adapter.NewCardPackageAdapter
import com.ixvador.module_benefits.viewmodel.BenefitsViewModel
import com.ixvador.module_benefits.viewmodel.CardPackageViewModel
import com.ixvador.utils.ext.createFooterView
import app.ext.gone
import app.ext.visible
import java.util.Locale

/**
 * Describe: 可用卡券Fragment
 */
class CouponFragment : BaseFragment<CouponFragmentBinding, BenefitsViewModel>() {

    companion object {
        fun newInstance(ctype: Set<String>): CouponFragment {
            val fragment = CouponFragment()
            val bundle = Bundle()
            // Bundles store lists, so the set is copied into an ArrayList.
            bundle.putStringArrayList(BUNDLE_CTYPE, ArrayList(ctype))
            fragment.arguments = bundle
            return fragment
        }

        const val BUNDLE_CTYPE = "bundle_ctype"
    }

    /**
     * Lowercasing with Locale.ROOT makes matching case-insensitive regardless of device language.
     * Missing arguments give an empty set, so every coupon is filtered out and the empty view
     * shows.
     */
    private val ctypeLower by lazy(LazyThreadSafetyMode.NONE) { arguments?.getStringArrayList(BUNDLE_CTYPE)?.map { it.lowercase(Locale.ROOT) }?.toSet() ?: emptySet() }

    override fun onNetworkStateChanged() {
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CouponFragmentBinding {
        return CouponFragmentBinding.inflate(layoutInflater)
    }

    override fun addOnclickListener() {
    }

    override fun lazyLoadData() {
    }

    override fun onClick(v: View?) {
    }

    override fun createObserver() {
        mViewModel.apply {
            // The ViewModel is scoped to the activity, so this fragment sees the same
            // cardPackageData instance as the activity and its other fragments.
            ViewModelProvider(requireActivity()).get(CardPackageViewModel::class.java)
                .cardPackageData.observe(this@CouponFragment) { bean ->
                    bean?.let {
                        val couponList =
                            it.coupon?.filter { it.ctype?.any { it.toString().lowercase(Locale.ROOT) in ctypeLower } == true }
                        if (!couponList.isNullOrEmpty()) {
                            binding.recyclerview.visible()
                            binding.includeEmpty.llEmpty.gone()
                            // Replaces the adapter's previous list with the filtered one.
                            mAdapter.setNewData(couponList)

                        } else {
                            binding.recyclerview.gone()
                            binding.includeEmpty.llEmpty.visible()
                        }
                    }
                }
        }
    }

    private val footerView by lazy(LazyThreadSafetyMode.NONE) { createFooterView(mContext, 16f) }
    override fun init() {
        binding.includeEmpty.tvEmptyMsg.text = "暂无可用卡券"
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_benefits)
        binding.apply {
            recyclerview.apply {
                // The 16dp spacings are converted to pixels.
                addItemDecoration(
                    VerticalItemDecoration(
                        SizeUtils.dp2px(16f), SizeUtils.dp2px(16f)
                    )
                )
                layoutManager = LinearLayoutManager(mContext)
                adapter = mAdapter
            }

            mAdapter.addFooterView(footerView)
        }
    }

    /**
     * Created on first use from init or the observer without synchronization, which relies on
     * main-thread access.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { NewCardPackageAdapter() }

}
