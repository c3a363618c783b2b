/*
 * Builds a new ImageVipPopupPopWindowGate on each call and gives it NoOpAction, which does
 * nothing.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_vip.utils.ImageVipPopupPopWindowGate

object PopupGateFactory : () -> ImageVipPopupPopWindowGate {
    override fun invoke(): ImageVipPopupPopWindowGate {
        return ImageVipPopupPopWindowGate(NoOpAction)
    }
}
