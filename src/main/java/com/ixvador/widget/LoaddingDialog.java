/*
 * Non-cancelable-by-outside-touch dialog that shows a loading layout. show starts the loading
 * animation only after the window shows without error, and dismiss hides the dialog if it is
 * showing and always cancels the animation.
 */
package com.ixvador.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;

/**
 * 加载中弹框：播放加载动画，返回键可关闭，点外部不关闭。
 */
public class LoaddingDialog extends AppCompatDialog {
    private final View loadingView;

    public LoaddingDialog(Context context) {
        super(context, R.style.NoBgDialogStyle);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loadding);
        // The view may not be a LottieAnimationView, so every use checks its type first.
        loadingView = findViewById(R.id.img_loading);
    }

    @Override
    public void show() {
        try {
            // When showing throws, the method returns early, so the animation never starts for a
            // dialog that did not appear.
            super.show();
        } catch (Exception e) {
            // The host window may already be gone.
            return;
        }
        if (loadingView instanceof LottieAnimationView) ((LottieAnimationView) loadingView).playAnimation();
    }

    @Override
    public void dismiss() {
        // Guarded so dismissing an unshown dialog is a no-op, while the animation is still
        // cancelled.
        if (isShowing()) super.dismiss();
        if (loadingView instanceof LottieAnimationView) ((LottieAnimationView) loadingView).cancelAnimation();
    }
}
