/*
 * Shows the AI drawer as one list that mixes date headers and conversation rows, picking the
 * layout by item class through a multi-type delegate. Content titles are made non-focusable on
 * every bind. A long press hands the item and its view to editListener. finishEdit runs only when
 * a title loses focus while it is focusable, and it reports a changed title through
 * titleEditedListener. currentId marks the selected row, and updateTitle changes it and refreshes
 * the rows.
 */
package com.ixvador.module_main.adapter

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.ixvador.R
import com.ixvador.module_main.bean.IssueDataBean
import com.lxj.xpopup.XPopup

/**
 * AI 页抽屉：按日期分组的历史对话。长按标题弹出操作，重命名时标题就地编辑。
 */
class MainAiDrawerAdapter : BaseQuickAdapter<IssueDataBean, BaseViewHolder>(ArrayList()) {
    /**
     * Set by setOnItemEditListener. While it is null, a long press is still consumed but does
     * nothing.
     */
    private var editListener: ((item: IssueDataBean.ContentItem, view: View) -> Unit)? = null
    /**
     * Receives the conversation id and the trimmed new title, and only when the title changed.
     */
    private var titleEditedListener: ((id: String, title: String) -> Unit)? = null

    /** 当前打开的对话 id */
    var currentId: String = ""

    /**
     * Built on first access and then reused.
     */
    val popupBuilder: XPopup.Builder by lazy {
        XPopup.Builder(mContext)
    }

    init {
        setMultiTypeDelegate(object : MultiTypeDelegate<IssueDataBean>() {
            // Every item that is not a HeaderItem is treated as a conversation row.
            override fun getItemType(t: IssueDataBean): Int = if (t is IssueDataBean.HeaderItem) TYPE_HEADER else TYPE_CONTENT
        })
        multiTypeDelegate
            .registerItemType(TYPE_HEADER, R.layout.item_main_ai_drawer_header)
            .registerItemType(TYPE_CONTENT, R.layout.item_main_ai_drawer_content)
    }

    override fun convert(helper: BaseViewHolder, item: IssueDataBean) {
        when (item) {
            is IssueDataBean.HeaderItem -> helper.setText(R.id.tv_day, item.day)
            is IssueDataBean.ContentItem -> {
                val tvTitle = helper.getView<TextView>(R.id.tv_title)
                tvTitle.text = item.title
                // Only the row whose id equals currentId is drawn as selected.
                tvTitle.isSelected = item.id == currentId
                // Held views are reused, so focusability is reset on each bind; otherwise a row
                // left in edit state would stay editable.
                tvTitle.isFocusable = false
                tvTitle.isFocusableInTouchMode = false
                // A tap on the title goes to the adapter's item child click listener.
                helper.addOnClickListener(R.id.tv_title)
                tvTitle.setOnLongClickListener {
                    editListener?.invoke(item, it)
                    // Returning true consumes the long press, so no tap follows it.
                    true
                }
                // Pressing Done only clears focus, and the focus listener then ends the edit.
                // Returning false keeps the default editor handling.
                tvTitle.setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) v.clearFocus()
                    false
                }
                tvTitle.setOnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus && v.isFocusable) finishEdit(item, v as TextView)
                }
            }
        }
    }

    /** 结束就地编辑：标题有变化时提交，否则恢复原标题 */
    private fun finishEdit(item: IssueDataBean.ContentItem, view: TextView) {
        // Focusability is dropped first, so a second focus loss does not run this method again.
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        val title = view.text.toString().trim()
        // For example, "  Trip  " becomes "Trip" and is reported if it differs from the stored
        // title. A blank or unchanged title puts the stored title back. item.title itself is not
        // changed here.
        if (title.isNotEmpty() && title != item.title) {
            titleEditedListener?.invoke(item.id, title)
        } else {
            view.text = item.title
        }
    }

    fun setOnItemEditListener(listener: (item: IssueDataBean.ContentItem, view: View) -> Unit) {
        editListener = listener
    }

    fun setOnTitleEditedListener(listener: (id: String, title: String) -> Unit) {
        titleEditedListener = listener
    }

    /** 当前对话的标题变了（新对话命名、打开历史对话）：记下当前 id 并刷新那一条 */
    fun updateTitle(chat: Pair<String, String>) {
        // currentId is updated even when the title is empty.
        currentId = chat.first
        data.forEachIndexed { index, bean ->
            if (bean is IssueDataBean.ContentItem) {
                // An empty new title leaves every title as it was.
                if (bean.id == chat.first && chat.second.isNotEmpty()) bean.title = chat.second
                // Every conversation row is redrawn, not just the matching one, so the selection
                // highlight moves; header rows are skipped.
                notifyItemChanged(index)
            }
        }
    }

    companion object {
        /**
         * These values are only used as keys between getItemType and the registered layouts.
         */
        const val TYPE_HEADER = 1
        const val TYPE_CONTENT = 2
    }
}
