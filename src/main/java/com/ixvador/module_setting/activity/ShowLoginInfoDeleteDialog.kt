/*
 * Callback for a LoginInfoBean response. When data is non-null, it builds a DeleteAddressDialog on
 * the activity, attaches the bean with withLoginInfo and shows it; null data does nothing.
 */
package com.ixvador.module_setting.activity

import com.ixvador.module_setting.bean.LoginInfoBean
import com.ixvador.module_setting.dialog.DeleteAddressDialog
import com.ixvador.network.model.BaseResponse

class ShowLoginInfoDeleteDialog(private val activity: DeviceManagerActivity) :
    Function1<BaseResponse<LoginInfoBean>, Unit> {
    override fun invoke(bean: BaseResponse<LoginInfoBean>) {
        bean.data?.run {
            DeleteAddressDialog(activity)
                .withLoginInfo(this)
                .show()
        }
    }
}
