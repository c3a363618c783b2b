package com.ixvador.module_setting.viewmodel

import com.ixvador.utils.alert.TToast

class MergeHeadErrorCallback : Function2<Int, String, Unit> {

    private var model: EditHeadViewModel

    constructor(model: EditHeadViewModel) {
        this.model = model
    }

    override fun invoke(code: Int, msg: String) {
        // Same suppressed codes as the view model; showFailure always runs.
        if (code != 500001 && code != 40001 && code != 500004) {
            TToast.show(msg, 52f)
        }
        model.showFailure(code, msg)
    }

}
