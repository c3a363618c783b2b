package com.ixvador.module_vip.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvador.module_vip.bean.VipBean

/**
 * Activity-scoped: a VIP fragment asks the page hosting it to reload the VIP offer, either all
 * of it (after a purchase) or one package with a chosen coupon.
 */
class RefreshViewModel : ViewModel() {

    val refreshVipInfo = MutableLiveData<VipBean.RefreshVipInfoBean>()

    fun refresh() {
        refreshVipInfo.value = VipBean.RefreshVipInfoBean()
    }

    fun applyCoupon(couponId: String?, oldVipData: List<VipBean.VipSetMealBean>, position: Int) {
        refreshVipInfo.value = VipBean.RefreshVipInfoBean(couponId, oldVipData.toList(), position)
    }
}
