/*
 * Centered popup that shows a name in an edit box and hands the edited text back through a
 * callback. editName must run before the popup is created, as onCreate reads name and the confirm
 * click calls listener.
 */
package com.ixvador.module_main.popup

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixvador.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 描述：编辑名称
 */
class EditNamePopup(context: Context) : CenterPopupView(context) {
    /**
     * Lateinit: reading either field before editName throws UninitializedPropertyAccessException.
     */
    private lateinit var name: String
    private lateinit var listener: (name: String) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.popup_edit_name
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<EditText>(R.id.ed_edit_name).apply {
            setText(name)
            requestFocus()
            // The cursor goes after the last character, e.g. a 5-letter name puts it at index 5.
            setSelection(text.length)
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(::onCancelClick)

        findViewById<TextView>(R.id.tv_determine).setOnClickListener(::onConfirmClick)
    }

    /**
     * 设置数据
     */
    fun editName(name: String, listener: (name: String) -> Unit ) {
        this.name = name
        this.listener = listener
    }

    /**
     * 取消点击事件
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * 确定点击事件
     */
    private fun onConfirmClick(view: View) {
        listener.invoke(findViewById<EditText>(R.id.ed_edit_name).text.toString())
        dismiss()
    }

}
