/*
 * Fetches referral program data and changes the grant type through the remote API, publishing each
 * result into its own MyMutableLiveData field. A network or server failure on either call goes to
 * showFailure and leaves that field unchanged.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus.MyMutableLiveData
import com.ixvador.module_main.bean.ReferralProgramBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResultAll
import com.ixvador.utils.ext.toIntNum

class ReferralProgramViewModel : BaseViewModel(){
    var referralResult : MyMutableLiveData<ReferralProgramBean> = MyMutableLiveData()
    /**
     * Has the same name as the confirmChangeGrantType method and holds either the accepted grant
     * type or "0".
     */
    var confirmChangeGrantType : MyMutableLiveData<String> = MyMutableLiveData()

    fun referralProgramData(){
        getRemoteApiService().referralProgram().remoteResultAll({ result ->
            referralResult.value = result.data
        },{ errCode, errMsg ->
            showFailure(errCode,errMsg)
        })
    }

    fun confirmChangeGrantType(grantType : String) {
        getRemoteApiService().modifyGrantType(grantType).remoteResultAll({
            // A status of 1 echoes the requested grant type; any other status publishes "0", so
            // observers tell the outcomes apart on this one field.
            if (it.status.toIntNum() == 1) {
                confirmChangeGrantType.value = grantType
            } else {
                confirmChangeGrantType.value = "0"
            }
        },{ errCode, errMsg ->
            showFailure(errCode,errMsg)
        })
    }
}
