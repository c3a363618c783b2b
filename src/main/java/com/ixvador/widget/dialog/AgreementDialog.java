/*
 * Wraps a Dialog that cannot be cancelled and shows a title, a protocol text with clickable spans,
 * and agree and disagree buttons. The constructor reads the screen display. builder() inflates the
 * layout and creates the dialog, then chained setters fill in texts and click handlers, so
 * builder() must run before any setter or show(). Each button runs the caller's listener and then
 * dismisses the dialog.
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
import android.widget.TextView;

import com.ixvador.R;

public class AgreementDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout mLayout;

    private TextView dialog_protocol, dialog_disagree, dialog_agree, tvTitle, tvContent;
    private String title;
    private Display display;

    public AgreementDialog(Context context) {
        this.context = context;
        //获取屏幕
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

    }

    /**
     * Sizes the panel to 75% of the screen width and 60% of its height, so a 1080x2340 screen
     * gives 810x1404. Calling this again creates a fresh view and dialog, and anything set earlier
     * is lost.
     */
    public AgreementDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_item, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        mLayout = view.findViewById(R.id.ll_dialog);
        dialog_protocol = view.findViewById(R.id.tv_dialog_protocol);
        dialog_disagree = view.findViewById(R.id.tv_dialog_disagree);
        dialog_agree = view.findViewById(R.id.tv_dialog_agree);
        dialog = new Dialog(context, R.style.dialog2);
        dialog.setContentView(view);
        // Back presses and outside touches cannot close the dialog, so it closes only through
        // dismiss(), which the button handlers call.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        //定义Dialog布局和参数
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.75),
                (int) (display.getHeight() * 0.60)
        );
        mLayout.setLayoutParams(layoutParams);

        return this;
    }

    public AgreementDialog setTitle(String title) {
        // A null or empty title falls back to the default text; the agree and disagree setters
        // follow the same rule.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("服务协议与隐私政策");
        } else {
            tvTitle.setText(title);
        }
        return this;
    }

    public AgreementDialog setProtocolText(SpannableString protocolText) {
        dialog_protocol.setText(protocolText);
        // LinkMovementMethod makes ClickableSpans in the text respond to taps; without it, links
        // are drawn but do nothing.
        dialog_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }


    public AgreementDialog setAgree(String agree) {
        if (TextUtils.isEmpty(agree)) {
            dialog_agree.setText("同意并继续");
        } else {
            dialog_agree.setText(agree);
        }
        return this;
    }

    public AgreementDialog setDisAgree(String disagree) {
        if (TextUtils.isEmpty(disagree)) {
            dialog_disagree.setText("不同意");
        } else {
            dialog_disagree.setText(disagree);
        }
        return this;
    }

    public AgreementDialog setAgreeClick(final View.OnClickListener listener) {
        dialog_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must not be null, and it runs before the dialog is dismissed.
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    public AgreementDialog setDisAgreeClick(final View.OnClickListener listener) {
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
     * The null check lets this be called before builder() without failing.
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
