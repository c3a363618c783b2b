/*
 * Turns a Boolean navigation result into a call to the fragment navigation helper's onNavigated.
 */
package com.ixvador.module_fmp.fragment.download

/**
 * 导航事件Callback
 */
class NavigatedCallback(
    private val fragment: FileDownloadAFragment
) : (Boolean) -> Unit {
    override fun invoke(navigated: Boolean) {
        fragment.getNavigationHelper().onNavigated(navigated)
    }
}
