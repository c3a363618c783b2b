/*
 * Base class for dialogs whose content comes from a view binding. The constructor asks the
 * subclass first for the Dialog and then for the binding, and installs the binding's root as the
 * dialog's content. Every other method checks that the dialog is not null and then delegates show,
 * dismiss and the showing state to it. One method recolours the dialog window's status bar.
 */
package com.ixvador.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialog<V extends ViewBinding> implements LifecycleObserver {
    public final String TAG = getClass().getSimpleName();
    public Context   mContext;
    public Dialog    dialog;
    public V binding;

    public BaseDialog(@NonNull Context context) {
        mContext = context;
        // Both abstract factories run inside this superclass constructor, so fields a subclass
        // sets in its own initialisers or constructor are still unset when they are called.
        // setDialog must come first because setContentView needs the dialog.
        dialog = setDialog();
        binding = setViewBinding();
        dialog.setContentView(binding.getRoot());
    }

    @NonNull
    public abstract Dialog setDialog();

    @NonNull
    public abstract V setViewBinding();

    public abstract BaseDialog<V> builder();

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        // Reports false when no dialog exists, instead of throwing.
        boolean isShowing = false;
        if (dialog != null) {
            isShowing = dialog.isShowing();
        }
        return isShowing;
    }

    /**
     * On API 21 and above, the given status bar colour is applied,
     * and FLAG_TRANSLUCENT_STATUS is cleared.
     */
    public void setStatusBarColorIfPossible(int statusBarColor) {
        if (dialog != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and above the colour is set once here and again below on the same
                // window, after the translucent flag is cleared.
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(statusBarColor);

                Window window = dialog.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = window.getDecorView();
                // Layout-fullscreen combined with layout-stable lets the content draw under the
                // status bar while the layout insets stay fixed.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusBarColor);
            }

            // Runs on every API level and overwrites the decor view's system UI flags set above
            // with SYSTEM_UI_FLAG_VISIBLE.
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
