package com.ixvador.module_main.viewmodel

import activity.AppManager
import com.ixvador.R

/** If the affected chat is the current one, resets the current title to the new-chat title. */
class NewChatTitleHandler(
    private val title: String,
    private val model: AiViewModel
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (title == model.currencyTitle) {
            val currencyTitle =
                AppManager.getInstanceLazy().currentActivity()?.getString(R.string.new_chat)
            // With no current activity the title becomes an empty string.
            model.setCurrencyTitle(currencyTitle ?: "")
            model.editObserver.value = true
            model.stateLiveObserver.postValue(0)
        }
        // Published whether or not the current title matched.
        model.questionTitleObserver.value = title
    }
}
