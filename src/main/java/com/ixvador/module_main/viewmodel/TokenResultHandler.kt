package com.ixvador.module_main.viewmodel

import com.ixvador.module_main.bean.MainAITokenBean
import app.log.LogUtil2
import app.storage.MMKVUtil

/** Stores a received token, refreshes the AI state and publishes the result. */
class TokenResultHandler(private val model: AiViewModel) :
    (MainAITokenBean) -> Unit {
    override fun invoke(it: MainAITokenBean) {
        LogUtil2.e(model.TAG, "it.token  " + it.token)
        // A null or empty token is neither stored nor refreshed, but the bean is still published.
        if (!it.token.isNullOrEmpty()) {
            MMKVUtil.put("deep_seek_token", it.token)
            model.refreshAiState()
        }
        model.mainAiToken.postValue(it)
    }
}
