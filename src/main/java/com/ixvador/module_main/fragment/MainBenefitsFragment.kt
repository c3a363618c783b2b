/*
 * Hosts a one-page ViewPager whose only page comes from BenefitsAb.newFragment(), and keeps the
 * title bar in step with whether Feature.BENEFITS is enabled. init builds the pager and applies
 * the title overlay. On each layout-changed bus event, the observer swaps that page if its type no
 * longer matches the flag. It removes the old fragment from childFragmentManager before notifying
 * the adapter. applyTitleOverlay and setTitleBarScrolled share titleBarScrolled, and resetting it
 * to null forces the next setTitleBarScrolled call to repaint the title background.
 */
package com.ixvador.module_main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.BenefitsMainFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.bindFragment
import com.ixvador.base.adapter.ViewPagerAdapter
import com.ixvador.module_benefits.fragment.BenefitsNewBFragment
import com.ixvador.module_benefits.fragment.BenefitsNewFragment
import app.ext.gone
import app.ext.setBackgroundColorRes
import com.ixvador.module_vip.utils.VipAb as BenefitsAb
import com.ixvador.module_vip.utils.AbScene as Feature

/**
 * @description VIP主页
 */
class MainBenefitsFragment : BaseFragment<BenefitsMainFragmentBinding, GeneralViewModel>() {
    companion object {
        //权益页面
        const val SUB_BENEFITS = 0
    }

    /**
     * Last title background painted by setTitleBarScrolled; null means unknown, so the next call
     * never short-circuits.
     */
    private var titleBarScrolled: Boolean? = null

    override fun addOnclickListener() {
        binding.ivScan.setOnClickListener {
            // Tapping scan only publishes "fmp" on the "action_scan" bus channel; the handling
            // happens wherever that channel is observed.
            LiveDataBus.getInstance().with("action_scan").value = "fmp"
        }
    }

    override fun createObserver() {
        //订阅VIP AB 切换事件，动态刷新 Fragment
        LiveDataBus.getInstance().with("bus_vip_ab_layout_changed", Boolean::class.java, false).observe(viewLifecycleOwner) {
            // The event can arrive when the fragment is detached or before the pager has an
            // adapter or pages, so each case returns early; index 0 is the single page init
            // creates.
            if (!isAdded) return@observe
            val adapter = binding.viewpager.adapter as? ViewPagerAdapter ?: return@observe
            if (adapter.fragments.isEmpty()) return@observe
            val oldFragment = adapter.fragments[SUB_BENEFITS]
            val isEnable = BenefitsAb.isEnabled(Feature.BENEFITS)
            // 检查是否需要替换 Fragment
            if ((isEnable && oldFragment is BenefitsNewBFragment) ||
                (!isEnable && oldFragment is BenefitsNewFragment)) {
                applyTitleOverlay(isEnable)
                return@observe
            }
            // 类型不匹配，执行替换
            applyTitleOverlay(isEnable)
            val newFragment = BenefitsAb.newFragment()
            adapter.fragments[SUB_BENEFITS] = newFragment
            // 如果旧 Fragment 已经被添加到 FragmentManager 中（即正在显示），移除它以触发销毁
            if (oldFragment.isAdded) {
                childFragmentManager.beginTransaction()
                    .remove(oldFragment)
                    .commitNowAllowingStateLoss()
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View) {
    }

    override fun init() {
        setEndColor(R.color.white)
        val isEnable = BenefitsAb.isEnabled(Feature.BENEFITS)
        applyTitleOverlay(isEnable)

        binding.viewpager.bindFragment(
            fm = childFragmentManager,
            fragments = listOf(BenefitsAb.newFragment())
        )
        binding.tvFls.gone()
        binding.viewpager.setNoScroll(false)
    }

    private fun applyTitleOverlay(isEnable: Boolean) {
        // Assumes the pager's parent is a RelativeLayout; any other parent makes this cast throw.
        val params = binding.viewpager.layoutParams as RelativeLayout.LayoutParams
        // Enabled lets the pager extend under the title bar and starts the title at its unscrolled
        // colour; disabled places the pager below ll_title with a bg_app background.
        if (isEnable) {
            //剔除静态规则
            params.removeRule(RelativeLayout.BELOW)
            titleBarScrolled = null //刷新监听
            setTitleBarScrolled(false)
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.ll_title)
            titleBarScrolled = null //刷新监听
            binding.llTitle.setBackgroundResource(R.color.bg_app)
        }
        // Reassigning the params is what applies the changed rules to the view.
        binding.viewpager.layoutParams = params
    }

    override fun lazyLoadData() {
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BenefitsMainFragmentBinding {
        return BenefitsMainFragmentBinding.inflate(inflater, container, false)
    }

    override fun onNetworkStateChanged() {
    }


    /**
     * Public hook for switching the title colour as content scrolls; it does nothing when the flag
     * is off or the state is unchanged. After applyTitleOverlay(true), passing true paints white
     * once, and a repeated true returns early.
     */
    fun setTitleBarScrolled(scrolled: Boolean) {
        if (!BenefitsAb.isEnabled(Feature.BENEFITS)) return
        if (titleBarScrolled == scrolled) return
        titleBarScrolled = scrolled
        binding.llTitle.setBackgroundColorRes(if (scrolled) R.color.white else R.color.TRANSLUCENT)
    }
}
