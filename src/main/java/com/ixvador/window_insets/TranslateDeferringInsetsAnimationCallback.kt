package com.ixvador.window_insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Moves view with the keyboard while it animates in or out: during the animation the view is
 * translated by the deferred insets (the keyboard) minus the persistent ones (the system bars),
 * and reset when it ends. callback runs after each animation.
 */
class TranslateDeferringInsetsAnimationCallback(
    owner: Any?,
    private val view: View,
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int,
    dispatchMode: Int = DISPATCH_MODE_STOP,
    private val callback: () -> Unit = {}
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {

    init {
        require(persistentInsetTypes and deferredInsetTypes == 0) {
            "persistentInsetTypes and deferredInsetTypes can not contain any of same WindowInsetsCompat.Type values"
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val typesInset = insets.getInsets(deferredInsetTypes)
        val otherInset = insets.getInsets(persistentInsetTypes)
        // Only what the keyboard adds beyond the system bars moves the view.
        val diff = Insets.subtract(typesInset, otherInset).let { Insets.max(it, Insets.NONE) }
        view.translationX = (diff.left - diff.right).toFloat()
        view.translationY = (diff.top - diff.bottom).toFloat()
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.translationX = 0f
        view.translationY = 0f
        callback()
    }
}
