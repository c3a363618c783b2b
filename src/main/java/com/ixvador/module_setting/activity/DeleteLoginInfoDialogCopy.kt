package com.ixvador.module_setting.activity

import com.ixvador.module_setting.bean.LoginInfoBean
import com.ixvador.module_setting.dialog.DeleteAddressDialog
import com.ixvador.network.model.BaseResponse

class DeleteLoginInfoDialogCopy(private val activity: DeviceManagerActivity) :
    Function1<BaseResponse<LoginInfoBean>, Unit> {
    override fun invoke(bean: BaseResponse<LoginInfoBean>) {
        // No show() call follows; handleLoginInfo runs only when the response data is non-null.
        bean.data?.run {
            DeleteAddressDialog(activity)
                .handleLoginInfo(this)
        }
    }
}
