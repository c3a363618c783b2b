package com.ixvador.utils.alert;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import com.ixvador.MyApplication;

/**
 * 全局短提示：在应用上下文里弹出一个 Toast，任意线程均可调用。
 */
public class TToast {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast last;

    public static void show(CharSequence msg) {
        show(msg, -1f);
    }

    /**
     * @param yOffsetDp 距屏幕底部的距离（dp），小于 0 时用系统位置
     */
    public static void show(CharSequence msg, float yOffsetDp) {
        if (TextUtils.isEmpty(msg) || MyApplication.getInstance() == null) return;
        if (Looper.myLooper() == null) {
            MAIN.post(() -> show(msg, yOffsetDp));
            return;
        }
        if (last != null) last.cancel();
        last = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        if (yOffsetDp >= 0) {
            int y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, yOffsetDp,
                    MyApplication.getInstance().getResources().getDisplayMetrics());
            last.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, y);
        }
        last.show();
    }
}
