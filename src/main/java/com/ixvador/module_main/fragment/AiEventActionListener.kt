/*
 * Handles the rename and delete actions from a conversation item's edit popup. Rename opens a name
 * popup that moves up with the keyboard. The chosen title goes to EditTitleCallback, which updates
 * either the view model or the shown text. Delete passes the item id to the fragment.
 */
package com.ixvador.module_main.fragment

import android.view.View
import android.widget.TextView
import com.ixvador.module_main.bean.IssueDataBean
import com.ixvador.module_main.popup.EditAiEventPopup
import com.ixvador.module_main.popup.EditNamePopup
import com.lxj.xpopup.XPopup

class AiEventActionListener(
    val view: View,
    val popup: EditAiEventPopup,
    val item: IssueDataBean.ContentItem,
    val fragment: MainAiFragment
) : EditAiEventPopup.IEditAiEventPopupListener {

    override fun editName() {
        // This throws ClassCastException if the clicked view is not a TextView, before any popup
        // is built.
        view as TextView
        val context = popup.context
        val builder = XPopup.Builder(context).autoOpenSoftInput(true).moveUpToKeyboard(true)
        val namePopup = EditNamePopup(popup.context)
        // The name popup starts with the current title, and the callback gets this item, view and
        // fragment.
        namePopup.editName(item.title, EditTitleCallback(item, view, fragment))
        builder.asCustom(namePopup).show()
    }

    override fun delete() {
        fragment.deleteIssue(item.id)
    }
}
