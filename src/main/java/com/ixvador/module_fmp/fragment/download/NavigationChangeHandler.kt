/*
 * Forwards each navigation flag to the popup-window gate that FileDownloadBFragment returns for
 * this fragment.
 */
package com.ixvador.module_fmp.fragment.download

class NavigationChangeHandler(private val fragment: FileDownloadBFragment) : (Boolean) -> Unit {
    override fun invoke(navigated: Boolean) {
        FileDownloadBFragment.popWindowGateOf(fragment).onNavigated(navigated)
    }
}
