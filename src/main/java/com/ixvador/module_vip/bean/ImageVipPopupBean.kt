package com.ixvador.module_vip.bean

import java.io.Serializable

/**
 * An image VIP popup matched for a page: background picture (its style key picks the layout),
 * countdown, purchase records and layout overrides in design dp (null keeps the style's value).
 */
data class ImageVipPopupBean(
    var popup_id: String? = null,
    var bg_url: String? = null,
    var style: String? = null,
    var jump_url: String? = null,
    var locale: String? = null,
    var countdown_seconds: Long? = null,
    var countdown_prefix: String? = null,
    var countdown_suffix: String? = null,
    var records: MutableList<String>? = null,
    var design_width: Int? = null,
    var design_height: Int? = null,
    var countdown_y: Int? = null,
    var countdown_text_height: Int? = null,
    var countdown_font_size: Float? = null,
    var record_gap_below: Int? = null,
    var close_size: Int? = null,
    var close_x: Int? = null,
    var close_y: Int? = null,
) : Serializable
