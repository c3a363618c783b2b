/*
 * A callback that binds one file bean into the fragment's gather dialog, then shows that dialog.
 */
package com.ixvador.module_fmp.fragment

import com.ixvador.module_fmp.bean.FileListBean

class GatherDialogInvoker(
    private val fragment: CloudSetListFragment,
    private val bean: FileListBean.FileBean
) : Function0<Unit> {

    override fun invoke() {
        fragment.operateGatherDialog.bindGatherData(bean).show()
    }
}
