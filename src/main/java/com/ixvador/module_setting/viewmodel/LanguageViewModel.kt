/*
 * Reloads the menu configuration that the server sends per language. Callers observe
 * getMenuListData for a result and getRequestState for a failure; requestState is only ever set to
 * false.
 */
package com.ixvador.module_setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * 切换语言后重新拉取服务端按语言下发的菜单配置；成功发 menuListData，失败发 requestState
 */
class LanguageViewModel : BaseViewModel() {

    private val menuListData = MutableLiveData<Any?>()
    private val requestState = MutableLiveData<Boolean>()

    fun getMenuListData(): MutableLiveData<Any?> = menuListData

    fun getRequestState(): MutableLiveData<Boolean> = requestState

    fun requestMenuList() {
        remoteApiService.getMenuList().remoteResult({
            // Stored as Any?, so observers receive the response untyped.
            menuListData.value = it
        }, { _, _ ->
            requestState.value = false
        })
    }
}
