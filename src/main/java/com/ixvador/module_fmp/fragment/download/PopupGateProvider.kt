/*
 * Supplies image VIP popup gates that are wired to the shared no-op callback.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_vip.utils.ImageVipPopupPopWindowGate

/** 默认的图片会员弹窗控制器提供者。 */
class PopupGateProvider : () -> ImageVipPopupPopWindowGate {
    /**
     * Each call builds a fresh gate; only the provider itself is a singleton.
     */
    override fun invoke(): ImageVipPopupPopWindowGate =
        ImageVipPopupPopWindowGate(EmptyAction.instance)

    companion object { val instance = PopupGateProvider() }
}
