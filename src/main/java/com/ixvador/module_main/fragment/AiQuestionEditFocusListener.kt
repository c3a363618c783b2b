/*
 * Handles the copy and edit actions for one question's popup. Copy puts the question on the
 * clipboard and shows a toast. Edit puts the question back into the fragment's input field, gives
 * it focus and opens the keyboard.
 */
package com.ixvador.module_main.fragment

import com.blankj.utilcode.util.ClipboardUtils
import com.ixvador.module_main.bean.IssueDetailsResponseDataBean
import com.ixvador.module_main.popup.HandlerAiEditPopup
import com.ixvador.utils.alert.TToast
import com.ixvador.widget.FlingEditText
import app.ext.showKeyboard

class AiQuestionEditFocusListener(
    val bean: IssueDetailsResponseDataBean,
    val fragment: MainAiFragment,
    val popup: HandlerAiEditPopup
) : HandlerAiEditPopup.IHandlerAiEventPopupListener {

    override fun copy() {
        ClipboardUtils.copyText(bean.question)
        TToast.show("复制成功")
    }

    override fun edit() {
        val question = bean.question
        if (question != null) {
            fragment.binding.editText.setText(question)
            // Focus is requested before showKeyboard, so the keyboard opens for this field.
            fragment.binding.editText.requestFocus()
            val editText: FlingEditText = fragment.binding.editText
            editText.showKeyboard(popup.context)
        }
    }
}
