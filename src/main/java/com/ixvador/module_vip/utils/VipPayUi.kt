package com.ixvador.module_vip.utils

import com.ixvador.module_fmp.bean.FileDetailBean

/**
 * A VIP purchase block hosted by a page (benefits, download): the host hands it the page's VIP
 * offer.
 */
interface VipPayUi {
    fun setVipInfoUi(vipInfo: FileDetailBean.VipInfoBean?)

    fun setMemberInfo(vipInfo: FileDetailBean.VipInfoBean?) = setVipInfoUi(vipInfo)

    fun bindVipInfo(vipInfo: FileDetailBean.VipInfoBean?) = setVipInfoUi(vipInfo)
}
