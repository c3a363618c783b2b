/*
 * When invoked, asks the fragment's view model for list data, passing false.
 */
package com.ixvador.module_fmp.fragment

/**
 * 加载更多禁用
 */
class  LoadMoreDisabler(
    private val fragment: CloudShareListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.mViewModel.getListData(false)
    }
}
