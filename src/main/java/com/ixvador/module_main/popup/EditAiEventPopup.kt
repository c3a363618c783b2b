/*
 * XPopup attach popup that inflates popup_edit_ai_event and wires its two rows to the listener.
 * Unlike the other AI popups, tapping a row does not dismiss it, so closing is left to the
 * listener or to XPopup. Taps made before a listener is set do nothing.
 */
package com.ixvador.module_main.popup

import android.content.Context
import android.view.View
import com.ixvador.R
import com.lxj.xpopup.core.AttachPopupView

/**
 * 描述：抽屉里历史对话的操作弹窗
 */
class EditAiEventPopup(context: Context) : AttachPopupView(context) {
    /** 历史对话的操作：重命名、删除 */
    interface IEditAiEventPopupListener {
        fun editName()
        fun delete()
    }

    private var listener: IEditAiEventPopupListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_edit_ai_event
    }

    override fun onCreate() {
        super.onCreate()
        // Wired in onCreate, after the layout is inflated, so the listener may be set before or
        // after showing.
        findViewById<View>(R.id.ll_delete).setOnClickListener { listener?.delete() }
        findViewById<View>(R.id.ll_edit_name).setOnClickListener { listener?.editName() }
    }

    fun setEditAiEventPopupListener(listener: IEditAiEventPopupListener) {
        this.listener = listener
    }
}
