/*
 * Shows a dialog that cannot be cancelled, with a close icon and two text buttons. builder()
 * inflates the layout, sizes it, and wires the close icon and the agree text so that both dismiss
 * the dialog, the agree text after logging an analytics event. builder() must run before
 * setAgreeClick or show().
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvador.R;
import com.umeng.analytics.MobclickAgent;

public class DetentionDialog {
    private Context context;
    private Dialog dialog;
    private ConstraintLayout mLayout;

    private TextView dialog_agree, tv_dialog_disagree;
    private ImageView ivClose;


    private Display display;

    /**
     * The default display is read once here, and builder() sizes the panel from it.
     */
    public DetentionDialog(Context context) {
        this.context = context;
        //获取屏幕
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

    }
    public DetentionDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_detention, null);

        mLayout = view.findViewById(R.id.ll_dialog);
        dialog_agree = view.findViewById(R.id.tv_dialog_agree);
        ivClose = view.findViewById(R.id.ivClose);
        tv_dialog_disagree = view.findViewById(R.id.tv_dialog_disagree);

        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(view);
        // Back presses and outside touches are disabled, so the dialog closes only through its own
        // handlers or dismiss().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        //定义Dialog布局和参数
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.75),
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The width is 75% of the screen width, so 720 px becomes 540, and the height wraps the
        // content.
        mLayout.setLayoutParams(layoutParams);


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the "DetentionClick" event through the analytics SDK with this dialog's
                // context before closing; no caller callback runs for this button.
                MobclickAgent.onEvent(context, "DetentionClick");
                dismiss();
            }
        });




        return this;
    }

    public DetentionDialog setDateText(String txt){

        return this;
    }



    public DetentionDialog setAgreeClick(final View.OnClickListener listener) {
        tv_dialog_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }


    /**
     * The null check allows dismiss() to be called before builder() has created the dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        dialog.show();
    }


}
