/*
 * Confirmation popup that opens another installed app. The constructor caches the display; builder
 * inflates the layout, sizes it to 75% of the display width and calls addCloseClick. The close
 * icon and cancel button dismiss, and confirm dismisses and then launches the app. setTitle,
 * setContent and setCancelable configure the dialog and return this for chaining, so builder must
 * run before them.
 */
package com.ixvador.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvador.R;

/**
 * Description :跳转到聚猫弹框
 */
public class ToJuMaoDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout mLayout;
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;

    private Display display;

    public ToJuMaoDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ToJuMaoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tojumao, null);

        // 获取自定义Dialog布局中的控件
        mLayout = view.findViewById(R.id.ll_dialog);
        ivClose = view.findViewById(R.id.ivClose);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm = view.findViewById(R.id.tvConfirm);

        // No cancelable setting is made here; setCancelable changes it after builder.
        dialog = new Dialog(context, R.style.dialog2);
        dialog.setContentView(view);
        mLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        addCloseClick();
        return this;
    }

    //设置标题
    public ToJuMaoDialog setTitle(String title) {
        // Null or empty titles are ignored, leaving the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    //设置内容
    public ToJuMaoDialog setContent(String content) {
        // Same rule as setTitle: null or empty content keeps the existing text.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        return this;
    }

    //设置间距
    public ToJuMaoDialog setContent(float line) {
        // line is a spacing multiplier with no added spacing, so 1.5 spaces lines at one and a
        // half times normal height. The null check lets it run before builder without effect.
        if (tvContent != null) {
            tvContent.setLineSpacing(0f, line);
        }
        return this;
    }

    //设置切换关闭按钮监听事件
    public ToJuMaoDialog addCloseClick() {
        // Called once by builder; calling it again replaces the same three listeners.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The dialog closes first, and nothing else happens if getLaunchIntentForPackage
                // returns null, as it does when the package is not installed.
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.wanyue.tuiguangyi");
                if (launchIntentForPackage != null) {
                    try {
                        // Targets the named activity and passes a FROM extra. The transition is
                        // applied only when context is an Activity.
                        launchIntentForPackage.setClassName("com.wanyue.tuiguangyi","com.wanyue.tuiguangyi.MainActivity");//跳聚猫网盘
                        Bundle bundle = new Bundle();
                        bundle.putString("FROM","ixvador_sign");
                        launchIntentForPackage.putExtras(bundle);
                        context.startActivity(launchIntentForPackage);
                    } catch (Exception e) {
                        // Falls back to the package's default launch activity.
                        context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.wanyue.tuiguangyi"));
                    }
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                }
            }
        });
        return this;
    }

    /**
     * Must follow builder, because the dialog is created there.
     */
    public ToJuMaoDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);//对话框是否可以取消
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Requires builder first, because dialog stays null until then.
     */
    public void show() {
        dialog.show();
    }
}
