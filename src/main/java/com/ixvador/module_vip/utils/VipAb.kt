/*
 * Decides the A/B layout from two MMKV strings and uses that choice to pick the benefits fragment
 * and the VIP purchase fragment put into a container. setVipPageModel stores the server value
 * through saveVipPageModel and posts a bus event only when the choice flips.
 */
package com.ixvador.module_vip.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.constant.EventConstant
import app.storage.MMKVUtil
import com.ixvador.constant.CacheConstant
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_benefits.fragment.BenefitsNewBFragment
import com.ixvador.module_benefits.fragment.BenefitsNewFragment
import com.ixvador.module_vip.fragment.BonusVipBFragment
import com.ixvador.module_vip.fragment.BonusVipFragment

/** 按 A/B 布局切换的页面。 */
enum class AbScene { BENEFITS }

/**
 * 会员/福利页的 A/B 布局：调试开关（MMKV_VIP_LAYOUT_OVERRIDE）优先，否则用服务器下发的 vip_page_model
 * （MMKV_VIP_LAYOUT_SERVER），"B" 为 B 方案。
 */
object VipAb {

    @JvmStatic
    fun isPlanB(scene: AbScene): Boolean {
        val override: String = MMKVUtil[CacheConstant.MMKV_VIP_LAYOUT_OVERRIDE, ""]
        // Any non-empty override decides alone: override "A" with server "B" gives false, and only
        // an empty override lets the server value count.
        if (override.isNotEmpty()) return override == "B"
        return MMKVUtil[CacheConstant.MMKV_VIP_LAYOUT_SERVER, ""] == "B"
    }

    fun isEnabled(scene: AbScene): Boolean = isPlanB(scene)

    fun shouldUseBFragment(scene: AbScene): Boolean = isPlanB(scene)

    /** 福利页：B 方案用 BenefitsNewBFragment。 */
    fun newFragment(): Fragment =
        if (isPlanB(AbScene.BENEFITS)) BenefitsNewBFragment() else BenefitsNewFragment()

    /** 记下服务器的布局；方案因此变了时通知（BUS_VIP_AB_LAYOUT_CHANGED）已打开的页面换布局。 */
    fun setVipPageModel(vipPageModel: String?) {
        // Comparing before and after limits the event to real changes: a null or empty model is
        // not stored, and while an override is set a new server value cannot flip the result.
        val before = isPlanB(AbScene.BENEFITS)
        saveVipPageModel(vipPageModel)
        if (before != isPlanB(AbScene.BENEFITS)) {
            LiveDataBus.getInstance().with(EventConstant.BUS_VIP_AB_LAYOUT_CHANGED, Boolean::class.java).postValue(true)
        }
    }

    /** 容器里已是当前方案的会员购买块就用它，否则换上一个。 */
    fun attachBonusVip(fragmentManager: FragmentManager, @IdRes containerId: Int): VipPayUi {
        val current = fragmentManager.findFragmentById(containerId)
        val planB = isPlanB(AbScene.BENEFITS)
        if (planB && current is BonusVipBFragment) return current
        if (!planB && current is BonusVipFragment) return current
        return replaceBonusVip(fragmentManager, containerId)
    }

    fun showBonusVip(fragmentManager: FragmentManager, @IdRes containerId: Int): VipPayUi =
        attachBonusVip(fragmentManager, containerId)

    /** 换上当前方案的会员购买块并立即提交，返回后即可绑定数据。 */
    fun replaceBonusVip(fragmentManager: FragmentManager, @IdRes containerId: Int): VipPayUi {
        val fragment = if (isPlanB(AbScene.BENEFITS)) BonusVipBFragment() else BonusVipFragment()
        // commitNowAllowingStateLoss runs the replace synchronously, so the fragment is attached
        // when it is returned, and it does not throw when the state was already saved.
        fragmentManager.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss()
        return fragment
    }
}
