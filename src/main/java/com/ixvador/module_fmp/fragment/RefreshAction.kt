/*
 * Refresh callback that reloads the recycle list through the view model's getRecycleList(false).
 */
package com.ixvador.module_fmp.fragment

class RefreshAction(
    private val fragment: CloudRecycleListFragment
) : () -> Unit {

    override fun invoke() {
        fragment.mViewModel.getRecycleList(false)
    }
}
