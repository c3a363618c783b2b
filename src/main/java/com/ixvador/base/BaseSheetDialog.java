/*
 * Wraps a Material bottom sheet dialog around a subclass-supplied view binding, optionally
 * stretched to full screen height. The constructor builds the dialog, sets its content, applies
 * window gravity, animation and navigation bar color, then registers itself on the host activity's
 * lifecycle. On that activity's ON_DESTROY it dismisses the dialog and drops mContext and binding,
 * while show, dismiss and isShowing forward to the dialog when present.
 */
package com.ixvador.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.DensityUtils;

public abstract class BaseSheetDialog<V extends ViewBinding> implements LifecycleObserver {
    public final String TAG = getClass().getSimpleName();
    public V binding;
    public BottomSheetDialog mDialog;
    public Context mContext;

    /**
     * context must be an AppCompatActivity, since it is cast to one to observe its lifecycle.
     * setViewBinding and isMatchHeight are called here, before subclass field initializers run, so
     * they must not depend on subclass fields.
     */
    public BaseSheetDialog(@NonNull Context context) {
        mContext = context;
        mDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        binding = setViewBinding();
        mDialog.setContentView(binding.getRoot());
        if (isMatchHeight()) {
            //设置高度
            FrameLayout bottomSheet = mDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // A peek height equal to the screen height makes the sheet open fully expanded.
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                BottomSheetBehavior<FrameLayout> mBehavior = BottomSheetBehavior.from(bottomSheet);
                mBehavior.setPeekHeight(DensityUtils.getScreenHeight(mContext));
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        // Bottom gravity, the custom animation style and a white navigation bar apply to every
        // instance; setNavBarColor can change the bar later.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setNavigationBarColor(ContextCompat.getColor(mContext, R.color.white));
        ((AppCompatActivity) mContext).getLifecycle().addObserver(this);
    }

    /**
     * 是否高度全屏
     */
    public abstract boolean isMatchHeight();

    public abstract @NonNull
    V setViewBinding();

    public boolean isShowing() {
        if (null != mDialog) {
            return mDialog.isShowing();
        } else {
            return false;
        }
    }

    public void show() {
        if (null != mDialog) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    public void showKeyboard(@NonNull final EditText editText) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms after the call; by then onActivityDestroy may have cleared mContext,
                // in which case nothing happens.
                if (mContext == null || editText == null) {
                    return;
                }

                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
                // Puts the cursor after the last character, e.g. text "abc" gets selection 3.
                editText.setSelection(editText.getText().toString().length());
            }
        }, 200);
    }

    /**
     * Triggered through the observer registered in the constructor; afterwards mContext and
     * binding are null.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(LifecycleOwner owner) {
        dismiss();
        mContext = null;
        binding = null;
    }

    /**
     * 设置底部导航栏颜色
     */
    public void setNavBarColor(@ColorRes int color) {
        // Takes a color resource id and resolves it through mContext.
        if (null != mDialog) {
            (mDialog.getWindow()).setNavigationBarColor(ContextCompat.getColor(mContext, color));
        }
    }
}
