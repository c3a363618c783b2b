/*
 * Builds a dialog that the user cannot cancel, showing a title, a protocol text with tappable
 * links, and agree and disagree buttons. Construct it, call builder() to inflate the layout and
 * create the Dialog, then chain the setters and call show(). The setters and show() use views and
 * the Dialog made in builder(), so calling them first throws a NullPointerException. Each button
 * click runs the caller's listener and then dismisses the dialog.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvador.R;

public class DisAgreementDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout mLayout;
    private Display display;

    private TextView dialog_protocol;
    private TextView dialog_agree;
    private TextView dialog_disagree;

    //标题
    private TextView tvTitle;
    //内容
    private TextView tvContent;
    private String title;


    public DisAgreementDialog(Context context) {
        this.context = context;
        // The display is captured once here and read by builder() to size the dialog.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public DisAgreementDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_item, null);

        // 获取自定义Dialog布局中的控件
        tvTitle = view.findViewById(R.id.tvTitle);
        // builder() later gives this container 75% of the display width, e.g. 1080 px wide gives
        // 810 px, with the height wrapping its content.
        mLayout = view.findViewById(R.id.ll_dialog);
        dialog_protocol = view.findViewById(R.id.tv_dialog_protocol);
        dialog_disagree = view.findViewById(R.id.tv_dialog_disagree);
        dialog_agree = view.findViewById(R.id.tv_dialog_agree);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.dialog2);
        dialog.setContentView(view);
        // Neither the back key nor a touch outside closes the dialog, so it stays until a button
        // handler or the caller calls dismiss().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // 调整dialog背景大小
        mLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), RelativeLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }


    public DisAgreementDialog setTitle(String title) {
        // A null or empty title falls back to the built-in default text.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("服务协议与隐私政策");
        } else {
            tvTitle.setText(title);
        }
        return this;
    }

    public DisAgreementDialog setProtocolText(SpannableString spannableString) {
        dialog_protocol.setText(spannableString);
        // LinkMovementMethod makes ClickableSpans in the text respond to taps; without it links
        // would show but ignore clicks.
        dialog_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public DisAgreementDialog setAgree(String agree) {
        if (TextUtils.isEmpty(agree)) {
            dialog_agree.setText("同意并继续");
        } else {
            dialog_agree.setText(agree);
        }
        return this;
    }

    public DisAgreementDialog setDisAgree(String disAgree) {
        if (TextUtils.isEmpty(disAgree)) {
            dialog_disagree.setText("不同意");
        } else {
            dialog_disagree.setText(disAgree);
        }
        return this;
    }

    public DisAgreementDialog setAgreeClick(final View.OnClickListener listener) {
        dialog_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the dismiss. A null listener is accepted here
                // but throws when the button is clicked.
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    public DisAgreementDialog setDisAgreeClick(final View.OnClickListener listener) {
        dialog_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    /**
     * The null check lets dismiss() be called safely before builder().
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Unlike dismiss(), there is no null check, so builder() must have run.
     */
    public void show() {
        dialog.show();
    }

}
