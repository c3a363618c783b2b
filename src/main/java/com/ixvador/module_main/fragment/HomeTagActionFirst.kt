/*
 * Callback that, for a bean tagged "home", sets the user upload flag to "0", then always starts
 * the fragment's file upload.
 */
package com.ixvador.module_main.fragment

import com.ixvador.UserManager
import com.ixvador.module_fmp.bean.UploadHomeBaen

class HomeTagActionFirst(private val baen: UploadHomeBaen, private val fragment: CloudFragment) :
    Function0<Unit> {
    override fun invoke() {
        if ("home" == baen.tag) {
            UserManager.getInstance().setUploadFlag("0")
        }
        fragment.onUploadFile()
    }
}
