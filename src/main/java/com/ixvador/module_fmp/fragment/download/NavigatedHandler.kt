/*
 * Forwards a navigation result flag to the fragment's image VIP popup gate.
 */
package com.ixvador.module_fmp.fragment.download

class NavigatedHandler(private val f: FileDownloadCFragment) : (Boolean) -> Unit {
    override fun invoke(navigated: Boolean) {
        FileDownloadCFragment.imageVipPopWindowGateOf(f).onNavigated(navigated)
    }
}
