package com.ixvador.module_vip.bean

import java.io.Serializable

/**
 * The VIP-expired page: avatar in its VIP frame, the text (HTML), vip_timeout "2" expiring soon
 * / "3" expired, the button and the privileges the user loses.
 */
data class VipOverBean(
    var title: String? = null,
    var logo: String? = null,
    var app_frame_url: String? = null,
    var text1: String? = null,
    var vip_timeout: String? = null,
    var button_str: String? = null,
    var fa_vlist: MutableList<RenewVipInfoPrivilegeBean>? = null,
) : Serializable
