/*
 * Builds and shows a centred alert dialog with an optional title, message, text field and one or
 * two buttons, where each setter returns this. builder() must run first, because it inflates the
 * layout, hides every view through setGone and sizes the card, and the setters use the views it
 * assigns. Setters only fill in text and raise show flags. show() calls setLayout, which turns
 * those flags into visibility and button backgrounds before the dialog appears. Every button click
 * runs its listener, if there is one, and then dismisses the dialog.
 */
package com.ixvador.Person_Module.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvador.R;

public class ViPApayDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    /**
     * Public so that callers can read the typed text after calling setShowEdit.
     */
    public EditText edit_msg;
    private TextView btn_neg;
    private TextView btn_pos;
    private View img_line;
    private Display display;
    /**
     * Show flags are set by the setters and read only by setLayout, and setGone clears them.
     */
    private boolean showTitle = false;
    private boolean showEditMsg = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public ViPApayDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ViPApayDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_apay, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.ll_dialog_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        edit_msg = view.findViewById(R.id.edit_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);
        setGone();

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.IosDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.75), LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 隐藏所有view
     **/
    public ViPApayDialog setGone() {
        // The null check lets setGone run before builder() without touching the views, and the
        // flags are reset in either case.
        if (lLayout_bg != null) {
            txt_title.setVisibility(View.GONE);
            txt_msg.setVisibility(View.GONE);
            edit_msg.setVisibility(View.GONE);
            btn_neg.setVisibility(View.GONE);
            btn_pos.setVisibility(View.GONE);
            img_line.setVisibility(View.GONE);
        }

        showTitle = false;
        showMsg = false;
        showEditMsg = false;
        showPosBtn = false;
        showNegBtn = false;
        return this;
    }

    public ViPApayDialog setTitle(String title) {
        showTitle = true;
        if (TextUtils.isEmpty(title)) {
            // A null or empty title falls back to the default prompt text.
            txt_title.setText("提示");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public ViPApayDialog setTitleColor(String title, int color) {
        showTitle = true;
        if (TextUtils.isEmpty(title)) {
            txt_title.setText("提示");
            // Unlike the button setters, color here is a colour value passed straight to
            // setTextColor, not a resource id.
            txt_title.setTextColor(color);
        } else {
            txt_title.setText(title);
            txt_title.setTextColor(color);
        }
        return this;
    }

    public ViPApayDialog setMsg(String msg) {
        showMsg = true;
        if (TextUtils.isEmpty(msg)) {
            txt_msg.setText("");
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }

    public ViPApayDialog setMsgColor(String msg, int color) {
        showMsg = true;
        if (TextUtils.isEmpty(msg)) {
            txt_msg.setText("");
            txt_msg.setTextColor(color);
        } else {
            txt_msg.setText(msg);
            txt_msg.setTextColor(color);
        }
        return this;
    }

    public ViPApayDialog setShowEdit() {
        showEditMsg = true;
        return this;
    }

    public ViPApayDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ViPApayDialog setPositiveButton(String title, final OnClickListener listener) {
        return setPositiveButton(title, -1, listener);
    }

    public ViPApayDialog setPositiveButton(String title, int color, final OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(title)) {
            btn_pos.setText("");
        } else {
            btn_pos.setText(title);
        }

        // -1 means no colour was chosen. Any other value is treated as a colour resource id and
        // resolved through ContextCompat.getColor.
        if (color == -1)
            color = R.color.txt_fm_theme;
        btn_pos.setTextColor(ContextCompat.getColor(context, color));
        btn_pos.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {
                // The listener may be null, and the dialog is dismissed after it in either case.
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    public ViPApayDialog setNegativeButton(String title, final OnClickListener listener) {
        return setNegativeButton(title, -1, listener);
    }

    public ViPApayDialog setNegativeButton(String title, int color, final OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(title)) {
            btn_neg.setText("");
        } else {
            btn_neg.setText(title);
        }
        if (color == -1)
            color = R.color.txt_fm_theme;
        btn_neg.setTextColor(ContextCompat.getColor(context, color));
        btn_neg.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    private void setLayout() {
        // With neither a title nor a message set, the card still shows an empty title row.
        if (!showTitle && !showMsg) {
            txt_title.setText("");
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }
        if (showEditMsg) {
            edit_msg.setVisibility(View.VISIBLE);
        }

        // With no buttons set, a blank positive button is shown whose only action is to dismiss,
        // so the dialog can still be closed by a tap.
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.ios_alert_dialog_selector);
            btn_pos.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Two buttons get the left and right selector shapes with the divider between them, while
        // a single button uses the full-width selector.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.ios_alert_dialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.ios_alert_dialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.ios_alert_dialog_selector);
        }

        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.ios_alert_dialog_selector);
        }
    }

    public void show() {
        // Layout is applied here, so setters called after show() take effect only on the next call
        // to show().
        setLayout();
        dialog.show();
    }

    public boolean isShowing() {
        // Returns false before builder() has run, since no Dialog exists yet.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog!=null)
            dialog.dismiss();
    }
}
