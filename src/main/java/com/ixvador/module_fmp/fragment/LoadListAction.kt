/*
 * A callback asking the fragment's view model for the cloud share list, passing false.
 */
package com.ixvador.module_fmp.fragment

class LoadListAction(private val fragment: CloudSetListFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.mViewModel.getCloudShareList(false)
    }
}
