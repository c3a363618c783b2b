/*
 * A function object that receives the edited title from the name popup.
 */
package com.ixvador.module_main.fragment

import android.view.View
import android.widget.TextView
import com.ixvador.module_main.bean.IssueDataBean

/**
 * 标题编辑完成回调:标题有变化时提交修改,否则恢复原标题
 * */
class EditTitleCallback(
    val item: IssueDataBean.ContentItem,
    val view: View,
    val fragment: MainAiFragment
) : (String) -> Unit {

    override fun invoke(title: String) {
        // An empty or unchanged title counts as no change. For example, "" restores item.title in
        // the TextView, while a rename goes only through the view model.
        if (title.isNotEmpty() && title != item.title) {
            fragment.viewModel.renameIssue(item.id, title)
        } else {
            (view as TextView).text = item.title
        }
    }
}
