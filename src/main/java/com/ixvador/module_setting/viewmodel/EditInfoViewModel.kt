/*
 * Loads the user's basic profile into userBaseData and saves one field at a time. After a save
 * whose status is "1", savedData carries the field and its new value. The new value is also posted
 * on the LiveDataBus channel save_person_info for other screens.
 */
package com.ixvador.module_setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_setting.bean.UserBaseBean
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import java.util.HashMap

/**
 * 编辑个人资料：读取头像、昵称、简介，保存昵称或简介
 */
class EditInfoViewModel : BaseViewModel() {

    /**
     * Set from the modiubase response. A failure only goes to showFailure and leaves the value
     * unchanged.
     */
    var userBaseData = MutableLiveData<UserBaseBean>()

    /** 保存成功后发出 字段名 to 新值 */
    var savedData = MutableLiveData<Pair<String, String>>()

    fun loadUserBase() {
        remoteApiService.modiubase().remoteResult({
            userBaseData.value = it
        }, { code, msg ->
            showFailure(code, msg)
        })
    }

    /** field 为 nickname 或 usign */
    fun saveInfo(field: String, value: String) {
        val map = HashMap<String, String>()
        map["field"] = field
        map["value"] = value
        showLoading.value = true
        remoteApiService.saveBasicInfo(map).remoteResultAll({
            showLoading.value = false
            TToast.show(it.msg)
            // The toast shows the server message in every case; only status "1" counts as saved.
            if (it.status == "1") {
                savedData.value = field to value
                // The bus value carries only the new text, not the field name, so listeners cannot
                // tell nickname from usign by it.
                LiveDataBus.getInstance().with("save_person_info").value = value
            }
        }, { code, msg ->
            showFailure(code, msg)
        })
    }
}
