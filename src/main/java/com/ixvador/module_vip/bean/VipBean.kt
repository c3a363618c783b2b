package com.ixvador.module_vip.bean

import java.io.Serializable

/**
 * VIP offer of a page: the packages (pay_list), the user's coupons and the texts around them.
 */
data class VipBean(
    var pay_list: MutableList<VipSetMealBean>? = null,
    var coupons: MutableList<CouponsBean>? = null,
    var is_alipay_discount: String? = null,
    var privilege_compare: VipPrivilegeCompareBean? = null,
    var privilege_compare_title: String? = null,
    var privilege_compare_img: String? = null,
    var privilege_compare_text: String? = null,
    var preferential_show_seconds: String? = null,
    var vip_page_model: String? = null,
) : Serializable {

    /**
     * One package. isUserCoupon is local state: whether the shown price takes the coupon off.
     */
    data class VipSetMealBean(
        var pay_id: String? = null,
        var subject_label: String? = null,
        var new_real_price: String? = null,
        var new_title_price_with_unit_label: String? = null,
        var full_title_label: String? = null,
        var original_price_label: String? = null,
        var down_page_original_price_label: String? = null,
        var save_price_label: String? = null,
        var sub_price: String? = null,
        var new_tag1: String? = null,
        var new_tag2: String? = null,
        var tag3: String? = null,
        var tag4: String? = null,
        var extra_label: String? = null,
        var auto_renew_desc: String? = null,
        var invalid_pay_toast: String? = null,
        var is_cycle: String? = null,
        var is_in_renewal: String? = null,
        var is_ios_in_renewal: String? = null,
        var special_select_style: String? = null,
        var new_pay_channel: MutableList<String>? = null,
        var new_huabei_label: String? = null,
        var privilege_title_label: String? = null,
        var privilege_list_simple: MutableList<PrivilegeSimpleBean>? = null,
        var up_vip_info_type: String? = null,
        var up_vip_info: UpVipInfoBean? = null,
        var upgrade_detail_label: String? = null,
        var first_preferential: FirstPreferentialBean? = null,
        var coupon: CouponsBean? = null,
        var light_pay_enabled: String? = null,
        var light_pay_total_fee: String? = null,
        var light_pay_down_payment: String? = null,
        var light_pay_remain_fee: String? = null,
        var light_pay_period_fee: String? = null,
        var light_pay_period_num: String? = null,
        var light_pay_rule: LightPayRuleBean? = null,
        var light_pay_down_payment_info: TitleValueBean? = null,
        var light_pay_remain_info: TitleValueBean? = null,
        var isUserCoupon: Boolean = true,
    ) : Serializable {
        /** Instalment ("light") payment is offered for this package. */
        val isLightPayEnabled: Boolean
            get() = "1" == light_pay_enabled
    }

    /** A coupon of the user; vip_ids lists the pay_ids it applies to. */
    data class CouponsBean(
        var id: String? = null,
        var coupon_id: String? = null,
        var title: String? = null,
        var coupon_title: String? = null,
        var remit: String? = null,
        var day_unit: String? = null,
        var title_price_label: String? = null,
        var full_title_label: String? = null,
        var extra_label: String? = null,
        var vip_ids: MutableList<String>? = null,
    ) : Serializable

    data class PrivilegeSimpleBean(
        var icon: String? = null,
        var title: String? = null,
        var desc: String? = null,
    ) : Serializable

    /** Upgrade from the current VIP: the amount taken off and its explanation. */
    data class UpVipInfoBean(
        var discounted: String? = null,
        var explain: ExplainBean? = null,
    ) : Serializable

    data class ExplainBean(
        var title: String? = null,
        var cycle_info: String? = null,
        var content: MutableList<ExplainContent>? = null,
    ) : Serializable

    /** One explanation line; each of values is highlighted inside text. */
    data class ExplainContent(
        var text: String? = null,
        var values: MutableList<String>? = null,
    ) : Serializable

    data class FirstPreferentialBean(
        var detail_title: String? = null,
        var amount: String? = null,
    ) : Serializable

    data class LightPayRuleBean(
        var title: String? = null,
        var content: MutableList<ExplainContent>? = null,
    ) : Serializable

    data class TitleValueBean(
        var title: String? = null,
        var value: String? = null,
    ) : Serializable

    /**
     * What a VIP refresh asks for: with a coupon id, position and the old package list only the
     * package at that position is recomputed with the coupon; otherwise everything reloads.
     */
    data class RefreshVipInfoBean(
        var refreshCouponId: String? = null,
        var oldVipData: List<VipSetMealBean>? = null,
        var refreshPosition: Int? = null,
    ) : Serializable

    companion object {
        /** The package of a coupon refresh reply that stands at the refreshed position. */
        fun findCouponRefreshPayItem(
            payList: List<VipSetMealBean>?,
            oldVipData: List<VipSetMealBean>,
            position: Int,
        ): VipSetMealBean? {
            val item = payList?.getOrNull(position) ?: return null
            return if (item.pay_id == oldVipData.getOrNull(position)?.pay_id) item else null
        }

        /** The old package list with the package at position replaced. */
        fun mergeCouponRefreshPayList(
            oldVipData: List<VipSetMealBean>,
            position: Int,
            newItem: VipSetMealBean,
        ): MutableList<VipSetMealBean> {
            val list = oldVipData.toMutableList()
            if (position in list.indices) list[position] = newItem
            return list
        }
    }
}
