package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 转存结果：code 为结果码，成功时带保存到的文件夹；
 * 需验证、需会员或容量不足时带提示（title、content、vip_update）与验证所需的 accessid、captcha_verify。
 */
data class FileSaveFmpBean(
    var code: String? = null,
    var info: String? = null,
    var title: String? = null,
    var content: String? = null,
    var folder_id: String? = null,
    var folder_name: String? = null,
    var vip_update: String? = null,
    var accessid: String? = null,
    var captcha_verify: String? = null,
    var down_free_point_text: String? = null
) : Serializable
