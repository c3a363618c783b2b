/*
 * Holds one page of the activity feed as a list of Details, each a flat set of optional strings
 * describing one feed entry and where tapping it leads.
 */
package com.ixvador.module_main.bean

import java.io.Serializable

/**
 * “查看更多动态”的一页。
 */
class HomeDynamicDetails : Serializable {
    /**
     * Null when the page has no entries.
     */
    var list: MutableList<Details>? = null

    class Details : Serializable {
        /**
         * type is a code and type_name is its display text.
         */
        var type: String? = null
        var type_name: String? = null
        var icon: String? = null
        var title: String? = null
        var create_time: String? = null
        /** 第一项为内容，第二项为附加的日期行 */
        var content: List<String>? = null
        var content_img: String? = null
        var content_title: String? = null
        var mtid: String? = null
        /**
         * Flags such as is_jump are strings, not booleans.
         */
        var is_jump: String? = null
        /** 1 打开网页，2 只提示 */
        var special_type: String? = null
        var app_toast_msg: String? = null
        /**
         * The app_jump fields give an in-app destination, and the h5 fields give a web page with
         * its title.
         */
        var app_jump_type: String? = null
        var app_jump_url: String? = null
        var app_jump_title: String? = null
        var app_jump_id: String? = null
        var h5_url: String? = null
        var h5_title: String? = null
        var folder_id: String? = null
        var folder_name: String? = null
        /** 秒传/云贝信息页用的文件短码与跳转地址 */
        var fshort: String? = null
        var go_url: String? = null
    }
}
