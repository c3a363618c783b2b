package com.ixvador.module_main.popup

import android.content.Context
import android.view.View
import com.ixvador.R
import com.lxj.xpopup.core.AttachPopupView

/** 回答的操作：重新生成、复制 */
interface HandlerAiEventListener {
    fun onReSendAi()
    fun onCopyText()
}

/**
 * 描述：长按回答弹出的操作
 */
class HandlerAiEventPopup(context: Context) : AttachPopupView(context) {
    private var listener: HandlerAiEventListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_handler_ai_event
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ll_copy).setOnClickListener {
            dismiss()
            listener?.onCopyText()
        }
        findViewById<View>(R.id.ll_refresh).setOnClickListener {
            dismiss()
            listener?.onReSendAi()
        }
    }

    fun setEditAiEventPopupListener(listener: HandlerAiEventListener) {
        this.listener = listener
    }
}
