/*
 * Toast-like message shown as a full-screen dialog that closes itself. builder inflates the layout
 * and stretches it to the display size, setText fills the message, and show displays the dialog
 * and schedules a dismiss one second later. Back presses and outside touches do not close it; the
 * timer or an explicit dismiss does.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvador.R;

/**
 * Description :toast美，实际是弹框显示
 */
public class ToastDialog {
    private Context context;
    private Dialog dialog;
    private TextView toast_text;

    private Display display;

    public ToastDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ToastDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view2, null);
        LinearLayout mLayout = view.findViewById(R.id.ll_dialog);
        toast_text = view.findViewById(R.id.toast_text);
        dialog = new Dialog(context, R.style.dialog2);
        dialog.setContentView(view);
        dialog.setCancelable(false);/**不可取消*/
        dialog.setCanceledOnTouchOutside(false);/**点击空白处不可取消*/
        // The layout takes the full display size in pixels, for example 1080 by 2340, so the
        // message covers the whole screen.
        mLayout.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), display.getHeight()));
        return this;
    }

    //设置内容
    public ToastDialog setText(String text) {
        // Requires builder first, because toast_text is assigned there.
        toast_text.setText(text);
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // The no-argument Handler binds to the looper of the thread calling show, so show must
            // run on a looper thread such as the main thread; the delay is 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 1000);
        }
    }
}
