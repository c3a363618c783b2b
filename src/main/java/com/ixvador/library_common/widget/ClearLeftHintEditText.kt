/*
 * An EditText for a ConstraintLayout parent that switches between two constraint sets. With no
 * text it keeps its original constraints and start-aligned gravity, and once text is present it is
 * pinned to both parent edges and centered. On attach it copies the parent's constraints into both
 * sets and adds the start and end links to the content set, so the switch works only after it is
 * attached to a ConstraintLayout. Each constructor registers the same focus listener and text
 * watcher, and both call updateLayoutState and updateClearButtonVisibility. An optional clear
 * button is shown only while the field has focus and holds text.
 */
package com.ixvador.library_common.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ClearLeftHintEditText : AppCompatEditText, View.OnFocusChangeListener {
    /**
     * This constructor and the XML one both use the AppCompat editTextStyle attribute as the
     * default style.
     */
    constructor(context: Context) : super(context,null, R.attr.editTextStyle) {
        onFocusChangeListener = this
        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLayoutState(!s.isNullOrEmpty()) // 更新布局状态
                updateClearButtonVisibility() // 更新清除按钮的可见性
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }
    // 提供构造函数以便通过 XML 创建视图实例
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs,R.attr.editTextStyle) {
        onFocusChangeListener = this
        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLayoutState(!s.isNullOrEmpty()) // 更新布局状态
                updateClearButtonVisibility() // 更新清除按钮的可见性
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }
    // 带默认样式的构造函数
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        onFocusChangeListener = this
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLayoutState(!s.isNullOrEmpty())
                updateClearButtonVisibility()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * This is set from onFocusChange, because the clear button depends on focus as well as on
     * text.
     */
    private var hasFocus = false
    private var clearButtonView: View? = null
    /**
     * Both sets are filled in onAttachedToWindow from the parent's constraints at that moment.
     */
    private var originalConstraintSet :ConstraintSet = ConstraintSet()
    private var contentConstraintSet :ConstraintSet = ConstraintSet()
    /**
     * This records which constraint set was last applied, so repeated calls in the same state do
     * nothing.
     */
    private var isContentMode = false
    private fun updateLayoutState(isWriting:Boolean){
        // The early return keeps keystrokes cheap. Typing "a" and then "ab" applies the content
        // set once, and clearing back to empty applies the original set once.
        if (isContentMode == isWriting) return
        isContentMode = isWriting

        // 获取父布局并判断其类型
        val parent = parent
        // With any other parent only the mode flag changes, and gravity and constraints stay as
        // they are.
        if (parent is ConstraintLayout) {
            // 更新约束布局
            if (isWriting) {
                contentConstraintSet.applyTo(parent)
                gravity = Gravity.CENTER
            } else {
                originalConstraintSet.applyTo(parent)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }
    }

    private fun updateClearButtonVisibility() {
        // The button is hidden when the text is empty or focus is lost, and shown otherwise.
        // Nothing happens if no button was set.
        clearButtonView?.let { it.visibility = if (text.isNullOrEmpty() || !hasFocus) View.GONE else View.VISIBLE }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent
        if (parent is ConstraintLayout) {
            originalConstraintSet.clone(parent)

            contentConstraintSet.clone(parent)

            // Only the start and end links change, so the content set differs from the original by
            // spanning the parent's full width.
            contentConstraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            contentConstraintSet.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)


            // isContentMode is reset to false here, so text that is already present switches the
            // layout right away.
            isContentMode = false
            updateLayoutState(!text.isNullOrEmpty())
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        updateLayoutState(!text.isNullOrEmpty())
        updateClearButtonVisibility() // 更新清除按钮的可见性
    }

    fun setClearButtonView(view: View) {
        view.setOnClickListener {
            // Clearing the text goes through the text watcher, which returns the layout to the
            // original set and hides the button.
            setText("")
        }
        view.visibility = View.GONE // 初始时隐藏按钮
        clearButtonView = view
    }
}
