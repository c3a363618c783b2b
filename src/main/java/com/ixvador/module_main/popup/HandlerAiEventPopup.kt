/*
 * Attach popup for an answer, with copy and regenerate rows. Each tap dismisses the popup and then
 * calls the listener, and nothing happens while no listener is set. Its interface has the same
 * simple name as HandlerAiEditPopup's but is a separate type.
 */
package com.ixvador.module_main.popup

import android.content.Context
import android.view.View
import com.ixvador.R
import com.lxj.xpopup.core.AttachPopupView

/**
 * 描述：长按回答弹出的操作
 */
class HandlerAiEventPopup(context: Context) : AttachPopupView(context) {
    /** 回答的操作：复制、重新生成 */
    interface IHandlerAiEventPopupListener {
        fun copy()
        fun refresh()
    }

    private var listener: IHandlerAiEventPopupListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_handler_ai_event
    }

    /**
     * The listener is read when a row is tapped, not when it is wired, so a listener set after
     * onCreate still receives the calls.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ll_copy).setOnClickListener {
            dismiss()
            listener?.copy()
        }
        findViewById<View>(R.id.ll_refresh).setOnClickListener {
            dismiss()
            listener?.refresh()
        }
    }

    fun setEditAiEventPopupListener(listener: IHandlerAiEventPopupListener) {
        this.listener = listener
    }
}
