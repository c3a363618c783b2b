/*
 * Callback that asks the fragment's view model for the history list, passing false.
 */
package com.ixvador.module_fmp.fragment

class DisableLoadMoreAction(
    private val fragment: CloudHistoryListFragment
): Function0<Unit> {
    override fun invoke() {
        fragment.mViewModel.getHistoryList(false)
    }
}
