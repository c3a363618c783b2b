package com.ixvador.module_main.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.ixvador.R
import com.ixvador.utils.alert.TToast
import com.lxj.xpopup.core.AttachPopupView

/** 问题的编辑：带着问题原文回到输入框 */
interface HandlerAiEditListener {
    fun onEditText(editText: String)
}

/**
 * 描述：长按问题弹出的操作（复制、编辑），问题原文取自被长按的文字
 */
class HandlerAiEditPopup(context: Context) : AttachPopupView(context) {
    private var listener: HandlerAiEditListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_handler_ai_edit
    }

    private fun questionText(): String {
        return (popupInfo?.atView as? TextView)?.text?.toString() ?: ""
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ll_copy).setOnClickListener {
            dismiss()
            ClipboardUtils.copyText(questionText())
            TToast.show("复制成功")
        }
        findViewById<View>(R.id.ll_edit).setOnClickListener {
            val text = questionText()
            dismiss()
            listener?.onEditText(text)
        }
    }

    fun setEditAiEventPopupListener(listener: HandlerAiEditListener) {
        this.listener = listener
    }
}
