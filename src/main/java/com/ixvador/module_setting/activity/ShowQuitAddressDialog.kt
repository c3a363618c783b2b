/*
 * Callback for a QuitLoginAddress response. Non-null data is attached to a new DeleteAddressDialog
 * via withQuitLoginAddress and the dialog is shown at once; null data shows nothing.
 */
package com.ixvador.module_setting.activity

import com.ixvador.module_setting.bean.QuitLoginAddress
import com.ixvador.module_setting.dialog.DeleteAddressDialog
import com.ixvador.network.model.BaseResponse

class ShowQuitAddressDialog(private val activity: DeviceManagerActivity) :
    Function1<BaseResponse<QuitLoginAddress>, Unit> {
    override fun invoke(bean: BaseResponse<QuitLoginAddress>) {
        bean.data?.run {
            DeleteAddressDialog(activity)
                .withQuitLoginAddress(this)
                .show()
        }
    }
}
