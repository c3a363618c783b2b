package com.ixvador.module_fmp.bean

/**
 * 云盘空间：已用/总量（数值与带单位文字），空间已满时的弹窗文案与会员升级信息。
 */
data class CloudSpaceBean(
    var self_size: String? = null,
    var cloud_size: String? = null,
    var self_size_full: String? = null,
    var cloud_size_full: String? = null,
    var popup_content: String? = null,
    var vip_update: String? = null
)
