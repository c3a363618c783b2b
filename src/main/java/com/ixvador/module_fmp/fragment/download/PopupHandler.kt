/*
 * Accepts pop-up window data as a shared callback instance; a null bean returns at once, and
 * otherwise only its popup_id is read.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_vip.bean.PopWindowBean

/**
 * 弹窗数据回调，只读取 popup_id，不做其他处理
 */
class PopupHandler : (PopWindowBean?) -> Unit {

    companion object {
        val instance = PopupHandler()
    }

    override fun invoke(popWindowBean: PopWindowBean?) {
        handlePopWindow(popWindowBean)
    }

    fun handlePopWindow(popWindowBean: PopWindowBean?) {
        if (popWindowBean == null) return

        popWindowBean.popup_id
    }
}
