package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_vip.bean.PopWindowBean

// Reads the popup id of a received bean; the value is not used further.
object PopupBeanHandler : (PopWindowBean?) -> Unit {
    override fun invoke(popWindowBean: PopWindowBean?) {
        // A null bean returns before its popup id is read.
        if (popWindowBean == null) return
        when (popWindowBean.popup_id) {}
    }
}
