/*
 * Shows one custom toast at a time from the application context, cancelling the previous one on
 * each call. Calls from a thread without a Looper are re-posted to the main thread. Empty text, or
 * no application instance, does nothing.
 */
package com.ixvador.utils.alert;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.ixvador.MyApplication;
import com.ixvador.databinding.ToastViewBinding;

/**
 * 全局短提示：在应用上下文里弹出居中的提示（toast_view 布局），任意线程均可调用。
 */
public class TToast {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The toast shown most recently, kept so the next call can cancel it.
     */
    private static Toast last;

    public static void show(CharSequence msg) {
        show(msg, -1f);
    }

    /**
     * @param yOffsetDp 距屏幕底部的距离（dp），小于 0 时居中
     */
    public static void show(CharSequence msg, float yOffsetDp) {
        if (TextUtils.isEmpty(msg) || MyApplication.getInstance() == null) return;
        // Creating a Toast needs a Looper on the current thread, so threads without one hand the
        // call to the main thread.
        if (Looper.myLooper() == null) {
            MAIN.post(() -> show(msg, yOffsetDp));
            return;
        }
        if (last != null) last.cancel();
        ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(MyApplication.getInstance()));
        binding.toastText.setText(msg);
        last = new Toast(MyApplication.getInstance());
        last.setView(binding.getRoot());
        last.setDuration(Toast.LENGTH_SHORT);
        // Centred by default. A yOffsetDp of 0 or more overrides this; for example, 64 dp at
        // density 2 puts the toast 128 px above the bottom.
        last.setGravity(Gravity.CENTER, 0, 0);
        if (yOffsetDp >= 0) {
            int y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, yOffsetDp,
                    MyApplication.getInstance().getResources().getDisplayMetrics());
            last.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, y);
        }
        last.show();
    }
}
