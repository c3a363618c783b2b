/*
 * A loading dialog that cannot be cancelled, whose Lottie animation runs only while it is shown:
 * show starts the animation, and dismiss cancels it and hides the view.
 */
package com.ixvador.library_common.widget

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.airbnb.lottie.LottieAnimationView
import com.ixvador.R
import app.ext.invisible
import app.ext.visible

class LoadingNoBackDialog(context: Context) : AppCompatDialog(context, R.style.NoBgDialogStyle) {

    private var loadingView: LottieAnimationView? = null

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_loadding)
        loadingView = findViewById(R.id.img_loading)
    }

    /**
     * The empty override means the back key never closes the dialog, so only dismiss does.
     */
    override fun onBackPressed() {
    }

    override fun show() {
        super.show()
        loadingView?.visible()
        loadingView?.playAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        loadingView?.cancelAnimation()
        loadingView?.invisible()
    }

}
