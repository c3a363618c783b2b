/*
 * Holds the home-screen data read by HomeAdapter. The top block uses the user, space and banner
 * fields plus tag_list, and the recent-file block uses recently_file_log. Every field is a
 * nullable string or list, and the adapter supplies defaults when a value is missing.
 */
package com.ixvador.module_main.bean

import java.io.Serializable

/**
 * 首页数据：用户与空间、活动横幅、常用入口、最近打开的文件。
 */
class HomeInfo : Serializable {
    /**
     * A null nickname is shown as empty text.
     */
    var nickname: String? = null
    var logo: String? = null
    /** "1" 为会员 */
    var is_vip: String? = null
    /**
     * The badge is shown only when is_vip is "1" and this icon is not blank.
     */
    var vip_icon: String? = null
    /** 达人等级说明（点问号弹出） */
    var expert_tips: String? = null
    /** 已用/总空间，已格式化，例如 "1.2G" */
    var use_size: String? = null
    /**
     * A null total_size is shown as "0".
     */
    var total_size: String? = null
    /** 已用百分比 0-100 */
    var use_percent: String? = null
    /** 活动横幅图；点击打开活动页 */
    var banner_img: String? = null
    /**
     * A null list gives an empty grid.
     */
    var tag_list: List<Tag>? = null
    /**
     * When folded, only the first three entries are shown.
     */
    var recently_file_log: List<RecentlyFileLog>? = null

    /** 常用入口：tag 为 share、recycle、download_history、device_manage 时直达，其余按名称打开文件夹。 */
    class Tag : Serializable {
        var name: String? = null
        var tag: String? = null
        var icon: String? = null
        var folder_id: String? = null
    }

    /**
     * Numbers and flags in a file entry are all kept as strings.
     */
    class RecentlyFileLog : Serializable {
        var id: String? = null
        var fshort: String? = null
        var name: String? = null
        var is_file: String? = null
        var ext: String? = null
        var extension: String? = null
        var ext_icon: String? = null
        var intime: String? = null
        var file_downs: String? = null
        var file_views: String? = null
        var in_share_gather: String? = null
        var size: String? = null
        var good_count: String? = null
        var isover: String? = null
        var isshare: String? = null
        var share_link: String? = null
        var go_url: String? = null
        var share_indate_id: String? = null
        var share_indate: String? = null
        var is_allowed_share: String? = null
        var is_locked: String? = null
        var show_view_down_model: String? = null
        var is_office_preview: String? = null
        var folder_id: String? = null
        var folder_name: String? = null
    }
}
