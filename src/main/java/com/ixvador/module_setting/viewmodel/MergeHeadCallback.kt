/*
 * Success handler for a MergeHeadBean: it clears the model's loading flag and, when the path is
 * non-empty, sets imageData to upload_logo_domain followed by that path.
 */
package com.ixvador.module_setting.viewmodel

import com.ixvador.module_transfer.bean.MergeHeadBean

class MergeHeadCallback : Function1<MergeHeadBean, Unit> {

    private var model: EditHeadViewModel

    constructor(model: EditHeadViewModel) {
        this.model = model
    }

    override fun invoke(mergeHeadBean: MergeHeadBean): Unit {
        model.showLoading.value = false
        if (!mergeHeadBean.path.isNullOrEmpty()) {
            model.imageData.value = model.defaultHeadData.value?.upload_logo_domain + mergeHeadBean.path
        }
    }

}
