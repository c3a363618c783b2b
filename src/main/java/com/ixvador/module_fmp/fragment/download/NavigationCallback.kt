/*
 * Forwards a boolean navigation result to the fragment's navigator through onNavigated.
 */
package com.ixvador.module_fmp.fragment.download

class NavigationCallback(private val fragment: FileDownloadAFragmentB) : (Boolean) -> Unit {
    override fun invoke(navigated: Boolean) {
        fragment.getNavigator().onNavigated(navigated)
    }
}
