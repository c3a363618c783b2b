/*
 * Error handler for EditHeadViewModel taking a code and message: it toasts the message unless the
 * code is login failure, phone binding or real-name authentication, then always calls showFailure.
 */
package com.ixvador.module_setting.viewmodel

import com.ixvador.utils.alert.TToast
import com.ixvador.network.NetworkConstant

class MergeHeadErrorCallback : Function2<Int, String, Unit> {

    private var model: EditHeadViewModel

    constructor(model: EditHeadViewModel) {
        this.model = model
    }

    override fun invoke(code: Int, msg: String) {
        if (code != NetworkConstant.GLOBAL_LOGIN_FAILURE_ERROR && code != NetworkConstant.BINDPHONE_ERROR && code != NetworkConstant.COMPLETE_REAL_NAME_AUTHENTICATION) {
            TToast.show(msg, 52f)
        }
        model.showFailure(code, msg)
    }

}
