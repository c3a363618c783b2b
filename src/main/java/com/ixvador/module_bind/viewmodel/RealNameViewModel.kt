/*
 * Submits a name and ID card number for verification. On success it shows the server message,
 * refreshes user info through UserManager, sets verifySuccess to true and calls onBackPressed.
 * Failures go to showFailure instead.
 */
package com.ixvador.module_bind.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.ixvador.UserManager
import com.ixvador.base.BaseViewModel
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResultAll

class RealNameViewModel : BaseViewModel() {
    val verifySuccess = MutableLiveData<Boolean>()
    /**身份证验证*/
    @SuppressLint("CheckResult")
    fun idCardVerify(name: String, idCard: String) {
        val map = HashMap<String, String>()
        map["name"] = name
        map["account"] = idCard
        showLoading.value = true
        // The success callback hides loading first, and every success ends by leaving the screen.
        remoteResultAll(remoteApiService.idCardVerify(map),{ it: BaseResponse<Any> ->
            showLoading.value = false
            TToast.show(it.msg)
            UserManager.getInstance().getUserinfo()
            verifySuccess.value = true
            onBackPressed()
        },{ code: Int, msg: String ->
            showFailure(code,msg)
        })
    }
}
