/*
 * Runs when the clear-text animation ends, so the text disappears only after the animation has
 * played.
 */
package com.ixvador.module_main.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.EditText
import com.ixvador.R

/**
 * 文字清除动画结束后清空输入框并恢复提示语
 * */
class ClearTextAnimatorListener(
    val editText: EditText,
    val fragment: MainAiFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        editText.text?.clear()
        editText.hint = fragment.getString(R.string.please_enter_your_question_to_help_you)
        // Requests layout and a redraw so the restored hint shows at once.
        editText.requestLayout()
        editText.invalidate()
    }
}
