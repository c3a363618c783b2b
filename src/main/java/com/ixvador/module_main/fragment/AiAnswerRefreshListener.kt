/*
 * Listens for the answer popup's actions. Copy puts the answer content on the clipboard with a
 * toast. Refresh clears the fragment's issue list, puts the question back in the input and marks
 * the fragment as sending. It then scrolls the list and asks the fragment to regenerate the answer
 * for this id.
 */
package com.ixvador.module_main.fragment

import com.blankj.utilcode.util.ClipboardUtils
import com.ixvador.module_main.bean.IssueDetailsResponseDataBean
import com.ixvador.module_main.popup.HandlerAiEventPopup
import com.ixvador.utils.alert.TToast

class AiAnswerRefreshListener(
    val bean: IssueDetailsResponseDataBean,
    val fragment: MainAiFragment
) : HandlerAiEventPopup.IHandlerAiEventPopupListener {

    override fun copy() {
        ClipboardUtils.copyText(bean.answer.content)
        TToast.show("复制成功")
    }

    override fun refresh() {
        fragment.viewModel.issueList.clear()
        val question = bean.question
        // The input, sending state, scroll and regeneration are all skipped when the bean has no
        // question.
        if (question != null) {
            fragment.binding.editText.setText(question)
            fragment.setSendingState(true)
            val rcCurrencyIssue = fragment.binding.rcCurrencyIssue
            rcCurrencyIssue.smoothScrollToPosition(fragment.binding.rcCurrencyIssue.adapter?.itemCount ?: 0)
            fragment.regenerateAnswer(bean.id)
        }
    }
}
