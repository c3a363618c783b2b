/*
 * Checks invoice title input and submits invoice requests, reporting results through LiveData.
 * checkInformation only ever sets checkInfoStatus to true. issueInvoice does not read
 * checkInfoStatus, so the caller decides whether to validate before it submits. getInvoiceTitles
 * and issueInvoice both hand server failures to showFailure.
 */
package com.ixvador.module_setting.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.RegexUtils
import com.ixvador.base.BaseViewModel
import com.ixvador.module_setting.bean.InvoiceTitleBean
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult

//开发票
class InvoiceInfoViewModel : BaseViewModel() {
    var invoiceTitlesData = MutableLiveData<InvoiceTitleBean>()
    var checkInfoStatus = MutableLiveData<Boolean>()
    var issueStatus = MutableLiveData<Boolean>()

    //检查输入的抬头信息
    fun checkInformation(titleType: String, title: String, number: String, email: String) {
        // The checks run in order and stop at the first failure. Each failure only shows a toast,
        // and checkInfoStatus is never set to false.
        if (title.isEmpty()) {
            TToast.show("发票抬头不能为空")
        } else if (number.isEmpty()) {
            // If number is empty and titleType is neither "1" nor "2", no toast is shown and
            // checkInfoStatus is left unchanged.
            if ("1" == titleType) {
                TToast.show("身份证号不能为空")
            } else if ("2" == titleType) {
                TToast.show("纳税人识别号不能为空")
            }
        } else if (email.isEmpty()) {
            TToast.show("电子邮箱不能为空")
        } else if (!RegexUtils.isEmail(email)) {
            TToast.show("请输入正确的电子邮箱")
        } else if ("1" == titleType) {
            if (!RegexUtils.isIDCard18(number) && !RegexUtils.isIDCard15(number)) {
                TToast.show("请输入正确的身份证号")
            } else {
                checkInfoStatus.value = true
            }
        } else {
            checkInfoStatus.value = true
        }
    }

    //发票信息
    fun getInvoiceTitles() {
        remoteApiService.getInvoiceTitles().remoteResult(
                { invoiceTitlesData.value = it },
                { code, msg ->
                    showFailure(code, msg)
                })
    }

    //开发票
    fun issueInvoice(titleType: String, title: String, number: String, email: String,
                     invoice_type: String, amount: String, order_ids: String) {
        // The form fields are sent under these key names. Success sets issueStatus to true, and it
        // is never set to false.
        val map = HashMap<String, String>()
        map["type"] = titleType
        map["invoice"] = title
        map["card_no"] = number
        map["mail"] = email
        map["invoice_type"] = invoice_type
        map["amount"] = amount
        map["order_ids"] = order_ids
        remoteApiService.issueInvoice(map).remoteResult(
                { issueStatus.value = true },
                { code, msg ->
                    showFailure(code, msg)
                })
    }
}
