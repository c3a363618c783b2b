/*
 * Handles the copy and edit actions for a question's popup. Edit fills the fragment's input with
 * the question and focuses it, but opens no keyboard.
 */
package com.ixvador.module_main.fragment

import com.blankj.utilcode.util.ClipboardUtils
import com.ixvador.module_main.bean.IssueDetailsResponseDataBean
import com.ixvador.module_main.popup.HandlerAiEditPopup
import com.ixvador.utils.alert.TToast

class AiQuestionEditListener(
    val bean: IssueDetailsResponseDataBean,
    val fragment: MainAiFragment
) : HandlerAiEditPopup.IHandlerAiEventPopupListener {

    override fun copy() {
        ClipboardUtils.copyText(bean.question)
        TToast.show("复制成功")
    }

    override fun edit() {
        val question = bean.question
        // With a null question, edit does nothing.
        if (question != null) {
            fragment.binding.editText.setText(question)
            fragment.binding.editText.requestFocus()
        }
    }
}
