/*
 * Callback for a LoginInfoBean response: it passes the payload to handleLoginInfo on a new
 * DeleteAddressDialog bound to the activity.
 */
package com.ixvador.module_setting.activity

import com.ixvador.module_setting.bean.LoginInfoBean
import com.ixvador.module_setting.dialog.DeleteAddressDialog
import com.ixvador.network.model.BaseResponse

class DeleteLoginInfoDialog(private val activity: DeviceManagerActivity) :
    Function1<BaseResponse<LoginInfoBean>, Unit> {
    override fun invoke(bean: BaseResponse<LoginInfoBean>) {
        // Null data skips the dialog entirely, and show is not called here.
        bean.data?.run {
            DeleteAddressDialog(activity)
                .handleLoginInfo(this)
        }
    }
}
