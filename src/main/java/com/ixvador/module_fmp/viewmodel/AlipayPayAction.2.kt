package com.ixvador.module_fmp.viewmodel

/**
 * Adapts the fixed "alipay" call to a no-argument function that can be passed as a callback.
 */
class AlipayPayAction(private val model: WatchVideoDownloadViewModel) : Function0<Unit> {
    override fun invoke() {
        model.k0("alipay")
    }
}
