package com.ixvador.module_vip.bean

import java.io.Serializable

/**
 * VIP offer of a page: the packages (pay_list), the user's coupons and the texts around them.
 */
data class VipBean(
    var pay_list: MutableList<VipSetMealBean>? = null,
    val coupons: MutableList<CouponsBean>? = null,
    val is_alipay_discount: String? = null,
    val privilege_compare: VipPrivilegeCompareBean? = null,
    val privilege_compare_title: String? = null,
    val privilege_compare_img: String? = null,
    val privilege_compare_text: String? = null,
    val preferential_show_seconds: String? = null,
    val vip_page_model: String? = null,
) : Serializable {

    /**
     * One package. isUserCoupon is local state: whether the shown price takes the coupon off.
     */
    data class VipSetMealBean(
        val pay_id: String? = null,
        val subject_label: String? = null,
        val new_real_price: String? = null,
        val new_title_price_with_unit_label: String? = null,
        val full_title_label: String? = null,
        val original_price_label: String? = null,
        val down_page_original_price_label: String? = null,
        val save_price_label: String? = null,
        val sub_price: String? = null,
        val new_tag1: String? = null,
        val new_tag2: String? = null,
        val tag3: String? = null,
        val tag4: String? = null,
        val extra_label: String? = null,
        val auto_renew_desc: String? = null,
        val invalid_pay_toast: String? = null,
        val is_cycle: String? = null,
        val is_in_renewal: String? = null,
        val is_ios_in_renewal: String? = null,
        val special_select_style: String? = null,
        val new_pay_channel: MutableList<String>? = null,
        val new_huabei_label: String? = null,
        val privilege_title_label: String? = null,
        val privilege_list_simple: MutableList<PrivilegeSimpleBean>? = null,
        val up_vip_info_type: String? = null,
        val up_vip_info: UpVipInfoBean? = null,
        val upgrade_detail_label: String? = null,
        val first_preferential: FirstPreferentialBean? = null,
        var coupon: CouponsBean? = null,
        val light_pay_enabled: String? = null,
        val light_pay_total_fee: String? = null,
        val light_pay_down_payment: String? = null,
        val light_pay_remain_fee: String? = null,
        val light_pay_period_fee: String? = null,
        val light_pay_period_num: String? = null,
        val light_pay_rule: LightPayRuleBean? = null,
        val light_pay_down_payment_info: TitleValueBean? = null,
        val light_pay_remain_info: TitleValueBean? = null,
        var isUserCoupon: Boolean = true,
    ) : Serializable {
        /** An auto-renewing (subscription) package. */
        val isSubscriptionMeal: Boolean
            get() = "1" == is_cycle

        /** Instalment ("light") payment is offered for this package. */
        val isLightPayEnabled: Boolean
            get() = "1" == light_pay_enabled
    }

    /** A coupon of the user; vip_ids lists the pay_ids it applies to. */
    data class CouponsBean(
        val id: String? = null,
        val coupon_id: String? = null,
        val title: String? = null,
        val coupon_title: String? = null,
        val remit: String? = null,
        val day_unit: String? = null,
        val title_price_label: String? = null,
        val full_title_label: String? = null,
        val extra_label: String? = null,
        val vip_ids: MutableList<String>? = null,
    ) : Serializable

    data class PrivilegeSimpleBean(
        val icon: String? = null,
        val title: String? = null,
        val desc: String? = null,
    ) : Serializable

    /** Upgrade from the current VIP: the amount taken off and its explanation. */
    data class UpVipInfoBean(
        val discounted: String? = null,
        val explain: ExplainBean? = null,
    ) : Serializable

    data class ExplainBean(
        val title: String? = null,
        val cycle_info: String? = null,
        val content: MutableList<ExplainContent>? = null,
    ) : Serializable

    /** One explanation line; each of values is highlighted inside text. */
    data class ExplainContent(
        val text: String? = null,
        val values: MutableList<String>? = null,
    ) : Serializable

    data class FirstPreferentialBean(
        val detail_title: String? = null,
        val amount: String? = null,
    ) : Serializable

    data class LightPayRuleBean(
        val title: String? = null,
        val content: MutableList<ExplainContent>? = null,
    ) : Serializable

    data class TitleValueBean(
        val title: String? = null,
        val value: String? = null,
    ) : Serializable

    /**
     * What a VIP refresh asks for: with a coupon id, position and the old package list only the
     * package at that position is recomputed with the coupon; otherwise everything reloads.
     */
    data class RefreshVipInfoBean(
        val refreshCouponId: String? = null,
        val oldVipData: List<VipSetMealBean>? = null,
        val refreshPosition: Int? = null,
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
