/*
 * Callback that hands a loaded chat-list page to AiViewModel, publishes the built items and ends
 * its load-more state.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.module_main.bean.MainAIChatListBeanNoParse

class ChatListHandler(private val refresh: Boolean, private val model: AiViewModel) :
    (MainAIChatListBeanNoParse) -> Unit {
    override fun invoke(it: MainAIChatListBeanNoParse) {
        handleChatList(it)
    }

    fun handleChatList(it: MainAIChatListBeanNoParse) {
        // On a refresh, paging restarts at page 1 and the held items are cleared before the new
        // ones are built.
        if (refresh) {
            model.page = 1
            model.chatList.clear()
        }
        model.chatListEvent.value = model.buildChatItems(it.list)
        model.isLoadMore = false
    }
}
