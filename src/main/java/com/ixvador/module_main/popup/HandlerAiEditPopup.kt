/*
 * Attach popup for a question, with copy and edit rows. Each tap dismisses the popup first and
 * then calls the listener, and nothing happens if no listener is set. Its setter shares its name
 * with the other AI popups' setters, but takes this popup's own interface.
 */
package com.ixvador.module_main.popup

import android.content.Context
import android.view.View
import com.ixvador.R
import com.lxj.xpopup.core.AttachPopupView

/**
 * 描述：长按问题弹出的操作（复制、编辑）
 */
class HandlerAiEditPopup(context: Context) : AttachPopupView(context) {
    /** 问题的操作：复制、带着问题原文回到输入框 */
    interface IHandlerAiEventPopupListener {
        fun copy()
        fun edit()
    }

    private var listener: IHandlerAiEventPopupListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_handler_ai_edit
    }

    /**
     * The clicks are wired only here, after the layout is inflated; a listener set later is still
     * used because it is read at tap time.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ll_copy).setOnClickListener {
            dismiss()
            listener?.copy()
        }
        findViewById<View>(R.id.ll_edit).setOnClickListener {
            dismiss()
            listener?.edit()
        }
    }

    fun setEditAiEventPopupListener(listener: IHandlerAiEventPopupListener) {
        this.listener = listener
    }
}
