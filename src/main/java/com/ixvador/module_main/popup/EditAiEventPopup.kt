package com.ixvador.module_main.popup

import android.content.Context
import android.view.View
import com.ixvador.R
import com.lxj.xpopup.core.AttachPopupView

/** 历史对话的操作：删除、重命名 */
interface EditAiEventPopupListener {
    fun onDeleteAi()
    fun onEditAi()
}

/**
 * 描述：抽屉里历史对话的操作弹窗
 */
class EditAiEventPopup(context: Context) : AttachPopupView(context) {
    private var listener: EditAiEventPopupListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_edit_ai_event
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ll_delete).setOnClickListener { listener?.onDeleteAi() }
        findViewById<View>(R.id.ll_edit_name).setOnClickListener { listener?.onEditAi() }
    }

    fun setEditAiEventPopupListener(listener: EditAiEventPopupListener) {
        this.listener = listener
    }
}
