package com.ixvador.module_benefits.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * The user's card package: every coupon and voucher, each page of the package shows the types
 * (ctype) it lists.
 */
data class CardPackageBean(
    var coupon: MutableList<CouponBean>? = null,
) : Serializable {

    /**
     * status "0" usable, "1" used, "2" expired. type picks the row layout: 1 and 2 show the
     * times, 3 shows info.
     */
    data class CouponBean(
        var id: String? = null,
        var name: String? = null,
        var info: String? = null,
        var ext_icon: String? = null,
        var in_time: String? = null,
        var otime: String? = null,
        var utime: String? = null,
        var status: String? = null,
        var type: Int = 1,
        var ctype: MutableList<String>? = null,
    ) : Serializable, MultiItemEntity {
        override fun getItemType(): Int = type
    }
}
