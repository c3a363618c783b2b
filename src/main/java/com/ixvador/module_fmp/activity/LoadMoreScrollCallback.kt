package com.ixvador.module_fmp.activity

/**
 * Loads the gather's next page when the list is scrolled to its end.
 */
class LoadMoreScrollCallback(private val activity: GatherDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.mViewModel.loadGatherShareInfo(false)
    }
}
