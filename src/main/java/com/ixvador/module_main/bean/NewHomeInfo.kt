/*
 * Only groups two nested types, the quick-function item and the feed card. The outer class has no
 * fields of its own.
 */
package com.ixvador.module_main.bean

import java.io.Serializable

/**
 * 新版首页：快捷功能与动态卡片。
 */
class NewHomeInfo : Serializable {
    class HomeFun : Serializable {
        var icon: String? = null
        var title: String? = null
        /** 角标数，"0" 或空不显示 */
        val nums: String? = null
    }

    class Dynamic : Serializable {
        /**
         * type is a code and type_name is its display text.
         */
        var type: String? = null
        var type_name: String? = null
        var icon: String? = null
        var title: String? = null
        var create_time: String? = null
        /** 同类动态的条数，决定叠几层卡片 */
        val count: String? = null
        var content: List<String>? = null
    }
}
