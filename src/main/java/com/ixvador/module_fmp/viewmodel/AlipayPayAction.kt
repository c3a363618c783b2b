package com.ixvador.module_fmp.viewmodel

/**
 * Invoking this runs the status check with the fixed pay type "alipay".
 */
class AlipayPayAction(private val model: FileDownloadFViewModel) : () -> Unit {
    override fun invoke() {
        model.verifyPayStatus2("alipay")
    }
}
