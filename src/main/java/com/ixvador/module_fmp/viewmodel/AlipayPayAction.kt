/*
 * Wraps one of two view models as a no-argument callback that verifies the "alipay" payment status
 * on it.
 */
package com.ixvador.module_fmp.viewmodel

class AlipayPayAction private constructor(
    private val model: FileDownloadFViewModel?,
    private val watchModel: WatchVideoDownloadViewModel?
) : () -> Unit {

    constructor(model: FileDownloadFViewModel) : this(model, null)

    constructor(model: WatchVideoDownloadViewModel) : this(null, model)

    override fun invoke() {
        if (watchModel != null) {
            watchModel.verifyPayStatus("alipay")
            return
        }
        // Each public constructor sets exactly one model, so model is non-null here.
        model!!.verifyPayStatus("alipay")
    }
}
