/*
 * Lets the fragment's refreshData be passed as a no-argument callback.
 */
package com.ixvador.module_fmp.fragment.download

/**
 * 刷新数据Callback
 */
class RefreshCallback(
    private val fragment: FileDownloadAFragment
) : () -> Unit {
    override fun invoke() {
        fragment.refreshData()
    }
}
