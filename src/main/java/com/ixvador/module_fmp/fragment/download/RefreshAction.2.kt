package com.ixvador.module_fmp.fragment.download

/**
 * Lets the fragment's refresh be passed where a no-argument function is expected.
 */
class RefreshAction(private val fragment: FileDownloadAFragmentB) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}
