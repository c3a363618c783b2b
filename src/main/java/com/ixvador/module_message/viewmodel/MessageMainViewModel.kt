/*
 * Fetches the message center home data on each loadMessages call and posts it to messageData.
 * Failures go to showFailure and leave messageData unchanged.
 */
package com.ixvador.module_message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_message.bean.MessageHomeBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * 消息中心首页：各消息类型的入口与未读数
 */
class MessageMainViewModel : BaseViewModel() {

    val messageData = MutableLiveData<MessageHomeBean>()

    fun loadMessages() {
        getRemoteApiService().getMessageHome().remoteResult({
            messageData.value = it
        }, { code, msg -> showFailure(code, msg) })
    }
}
