/*
 * Deletes or saves invoice titles through the remote API. saveTitle checks its inputs in a fixed
 * order, showing a toast and stopping at the first failure, then builds a string form map. On
 * success both calls post a bus event, show a toast and leave the screen via onBackPressed; on
 * failure they pass code and message to showFailure.
 */
package com.ixvador.module_setting.viewmodel

import android.text.TextUtils

import com.blankj.utilcode.util.RegexUtils
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

class EditTitleViewModel : BaseViewModel() {

    //删除发票抬头
    fun deleteTitle(id:String){
        val map = HashMap<String, String>()
        map["id"] = id
        getRemoteApiService().deleteTitle(map).remoteResult({
            // Listeners on "title_delete" get true before the screen is left.
            LiveDataBus.getInstance().with("title_delete").value = true
            TToast.show("删除成功")
            onBackPressed()
        },{code: Int, msg: String ->
            showFailure(code, msg)
        })
    }

    //新增或编辑发票抬头
    fun saveTitle(titleType:String,invoice:String,card_no:String,mail:String,is_default:Boolean,id:String){
        if(TextUtils.isEmpty(invoice)){
            TToast.show("发票抬头不能为空")
            return
        }
        // An empty card_no with a titleType other than "1" or "2" still stops here, but shows no
        // toast.
        if(TextUtils.isEmpty(card_no)){
            if("1" == titleType) TToast.show("身份证号不能为空")
            if("2" == titleType) TToast.show("纳税人识别号不能为空")
            return
        }
        if(TextUtils.isEmpty(mail)){
            TToast.show("电子邮箱不能为空")
            return
        }
        // ID-card format is checked only for type "1"; for type "2" any non-empty card_no passes,
        // e.g. "ABC".
        if("1" == titleType && !RegexUtils.isIDCard18(card_no) && !RegexUtils.isIDCard15(card_no)){
            TToast.show("请输入正确的身份证号")
            return
        }
        if(!RegexUtils.isEmail(mail)){
            TToast.show("请输入正确的电子邮箱")
            return
        }
        val map = HashMap<String, String>()
        map["type"] = titleType
        map["invoice"] = invoice
        map["card_no"] = card_no
        map["mail"] = mail
        // The flag is sent as "1" or "0".
        map["is_default"] = if(is_default) "1" else "0"
        // With an empty id the request carries no id key; a non-empty id is sent along with the
        // other fields.
        if(!TextUtils.isEmpty(id))map["id"] = id
        getRemoteApiService().saveTitle(map).remoteResult({
            // Listeners on "title_update" get true before the screen is left.
            LiveDataBus.getInstance().with("title_update").value = true
            TToast.show("保存成功")
            onBackPressed()
        },{code: Int, msg: String ->
            showFailure(code, msg)
        })
    }
}
