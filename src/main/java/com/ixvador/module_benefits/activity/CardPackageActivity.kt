/*
 * Card package screen with two ViewPager pages. Each page is a CouponFragment given a one-type
 * set, "coupon" or "download". Two text tabs and the pager are kept in sync through selectTab.
 * Pull to refresh, lazy loading and network recovery all call mViewModel.loadCardPackage, and
 * loadFinished ends the refresh spinner.
 */
package com.ixvador.module_benefits.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.CardPackageActivityBinding
import com.ixvador.module_benefits.fragment.CouponFragment
import com.ixvador.module_benefits.viewmodel.CardPackageViewModel

/**
 * 卡包: the user's coupons (tab "优惠券") and download vouchers (tab "下载券"). The package is
 * loaded once into the activity's CardPackageViewModel; each page filters its coupon types.
 */
class CardPackageActivity : BaseActivity<CardPackageActivityBinding, CardPackageViewModel>() {

    override fun setViewBinding(): CardPackageActivityBinding = CardPackageActivityBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        binding.includeTitle.tvTitle.text = "卡包"
        binding.tvCoupon.text = "优惠券"
        binding.tvDownload.text = "下载券"
        // Both pages are built up front; getItem hands out these instances.
        val pages = listOf<Fragment>(
            CouponFragment.newInstance(setOf("coupon")),
            CouponFragment.newInstance(setOf("download")),
        )
        // Only the visible page is resumed; the other stays started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Swiping also updates the tab labels; selectTab sets currentItem again, which is
            // harmless when it is already that page.
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        // Sets the first tab as selected before any swipe or click.
        selectTab(0)
        // The screen only pulls to refresh; it has no paging.
        binding.refreshView.setEnableLoadMore(false)
        binding.refreshView.setOnRefreshListener { mViewModel.loadCardPackage() }
    }

    override fun createObserver() {
        // Ends the spinner once a load finishes, whether it came from a pull or from lazy loading.
        mViewModel.loadFinished.observe(this) { binding.refreshView.finishRefresh() }
    }

    override fun lazyLoadData() {
        mViewModel.loadCardPackage()
    }

    override fun onNetworkStateChanged() {
        // Reloads after a network change only when no package has loaded yet.
        if (mViewModel.cardPackageData.value == null) mViewModel.loadCardPackage()
    }

    /**
     * Position 0 selects the coupon label and 1 the download label; any other value selects
     * neither.
     */
    private fun selectTab(position: Int) {
        binding.viewPager.currentItem = position
        binding.tvCoupon.isSelected = position == 0
        binding.tvDownload.isSelected = position == 1
    }

    override fun addOnclickListener() {
        binding.tvCoupon.setOnClickListener(this)
        binding.tvDownload.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view has no id and matches neither branch, so nothing happens.
        when (v?.id) {
            R.id.tv_coupon -> selectTab(0)
            R.id.tv_download -> selectTab(1)
        }
    }
}
