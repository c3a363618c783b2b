/*
 * Function object that maps a promotion coupon to its id as a CharSequence.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.module_fmp.bean.VipPromotionsPopupBean

object CouponIdMapper : (VipPromotionsPopupBean.Coupon) -> CharSequence {
    override fun invoke(item: VipPromotionsPopupBean.Coupon): CharSequence {
        return item.id
    }
}
