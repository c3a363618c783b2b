/*
 * A no-background dialog that holds the loading view from dialog_loadding. show makes that view
 * visible and, if it is a Lottie view, starts its animation. dismiss stops the animation and hides
 * the view, so a closed dialog does not keep animating.
 */
package com.ixvador.library_common.widget

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.airbnb.lottie.LottieAnimationView
import com.ixvador.R
import app.ext.invisible
import app.ext.visible

/**
 * Loading dialog; the back key closes it, outside touches do not.
 */
class LoadingDialog(context: Context) : AppCompatDialog(context, R.style.NoBgDialogStyle) {

    private var loadingView: android.view.View? = null

    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_loadding)
        // Looked up after setContentView, since the view does not exist before that; if the layout
        // has no img_loading it stays null and the ?. calls do nothing.
        loadingView = findViewById(R.id.img_loading)
    }

    override fun show() {
        super.show()
        loadingView?.visible()
        (loadingView as? LottieAnimationView)?.playAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        (loadingView as? LottieAnimationView)?.cancelAnimation()
        loadingView?.invisible()
    }
}
