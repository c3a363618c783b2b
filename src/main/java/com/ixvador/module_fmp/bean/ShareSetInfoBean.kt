package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 分享设置：可选有效期与返现方案、当前提取码与公开/私密（文件与合集各一套），
 * 以及已分享时的链接、二维码、取件码与分享口令。
 */
data class ShareSetInfoBean(
    var expiry_date: MutableList<ExpiryBean>? = null,
    var rebate_model: MutableList<RebateBean>? = null,
    var auto_set: String? = null,
    var pucode: String? = null,
    var open_pucode: String? = null,
    var gather_auto_set: String? = null,
    var gather_pucode: String? = null,
    var gather_open_pucode: String? = null,
    var is_file: String? = null,
    var size: String? = null,
    var ext_icon: String? = null,
    var share_link: String? = null,
    var share_link_auto: String? = null,
    var share_command: String? = null,
    var qrcode_content: String? = null,
    var qrcode_filename: String? = null,
    var pickup_code: String? = null,
    var pickup_code_text: String? = null,
    var pickup_share_tip: String? = null,
    var checked: Boolean = false
) : Serializable {

    /** 有效期选项：key 提交给接口，value 显示，select = "1" 为默认 */
    data class ExpiryBean(
        var key: String? = null,
        var value: String? = null,
        var select: String? = null
    ) : Serializable

    /** 返现方案："1" 不返现、"2" 下载返现、"3" 会员返现；disabled "1"/"2" 时不可选 */
    data class RebateBean(
        var key: String? = null,
        var value: String? = null,
        var info: String? = null,
        var disabled: String? = null,
        var select: String? = null
    ) : Serializable
}
