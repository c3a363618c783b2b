package com.ixvador.module_fmp.bean

import com.ixvador.module_vip.bean.VipBean
import com.ixvador.module_vip.bean.VipPrivilegeCompareBean
import java.io.Serializable

/**
 * 分享文件详情（下载页）：文件信息、分享者、当前用户的会员/福利点状态、
 * 页内开通会员所需的套餐信息（member_info）与返现下载弹窗内容。
 */
data class FileDetailBean(
    var id: String? = null,
    var name: String? = null,
    var extension: String? = null,
    var ext_icon: String? = null,
    var size: String? = null,
    var intime: String? = null,
    var nickname: String? = null,
    var username: String? = null,
    var logo: String? = null,
    var share_disclaimer: String? = null,
    var report_url: String? = null,
    var is_collect: String? = null,
    var is_vip: String? = null,
    var is_limit_vip: String? = null,
    var point: String? = null,
    var current_point: String? = null,
    var voucher: String? = null,
    var download_time: String? = null,
    var activity_vip_id: String? = null,
    var fshort: String? = null,
    var collect_id: String? = null,
    var rebate_model: String? = null,
    var rebate_model_voucher: String? = null,
    var member_info: VipInfoBean? = null,
    var rebate_model_popup_info: RebateModelPopupInfoBean? = null
) : Serializable {

    /** 页内开通会员：套餐、可用优惠券、权益对比与限时优惠秒数 */
    data class VipInfoBean(
        var pay_list: MutableList<VipBean.VipSetMealBean>? = null,
        var coupons: MutableList<VipBean.CouponsBean>? = null,
        var is_alipay_discount: String? = null,
        var privilege_compare: VipPrivilegeCompareBean? = null,
        var privilege_compare_title: String? = null,
        var privilege_compare_img: String? = null,
        var privilege_compare_text: String? = null,
        var preferential_show_seconds: String? = null,
        var vip_page_model: String? = null,
        var discounted: String? = null
    ) : Serializable

    /** 返现下载弹窗：权益列表 */
    data class RebateModelPopupInfoBean(
        var icon: String? = null,
        var list: MutableList<PrivilegeBean>? = null
    ) : Serializable

    /** 一行权益：图标与文字 */
    data class PrivilegeBean(
        var icon: String? = null,
        var content: String? = null
    ) : Serializable
}
