/*
 * Builds an alert-style dialog with an optional icon and close button, a title, a subtitle, and
 * either a two-button bottom row or a single centre button. The constructor creates the Dialog and
 * keeps its Window. builder() inflates the layout, binds every view and sizes the panel, so it
 * must run before any view setter. Setters return this for chaining and mostly switch view
 * visibility, with the exact empty string selecting a default label. Every button handler calls
 * the caller's listener and then dismisses the dialog.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvador.R;

public class CustomDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout mLinearBottom, mLinearBottom01, ll022;
    private RelativeLayout mRelativeBottom;
    private RelativeLayout rldel;
    private TextView mTvTitle, mTvSubTitle, mTvSure, mTvOK, mTvCancel;
    private ImageView mIvIcon, ivdel;
    private View view01;
    private final Display display;
    private Window dialogWindow;

    public CustomDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();//获取屏幕宽高


        // The Dialog and its Window exist from construction, so setGravity, setCancelable and
        // dismiss can be used before builder(), but the view setters cannot.
        dialog = new Dialog(context, R.style.IosDialogStyle);
        dialogWindow = dialog.getWindow();
    }


    /**
     * Rebinds every view field to a freshly inflated layout and replaces the dialog content, so
     * calling it again discards anything set before.
     */
    public CustomDialog builder() {
//获取dialog布局

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_ensure_layout, null, false);

        //获取控件
        LinearLayout mLinearLayout = dialogView.findViewById(R.id.linear_dialog);
        mLinearBottom = dialogView.findViewById(R.id.linear_bottom);
        mLinearBottom01 = dialogView.findViewById(R.id.linear_bottom01);
        mRelativeBottom = dialogView.findViewById(R.id.rl_bottom);

        ll022 = dialogView.findViewById(R.id.ll022);
        rldel = dialogView.findViewById(R.id.rldel);
        ivdel = dialogView.findViewById(R.id.ivdel);

        mIvIcon = dialogView.findViewById(R.id.iv_icon);

        mTvTitle = dialogView.findViewById(R.id.tv_title);
        mTvSubTitle = dialogView.findViewById(R.id.tv_sub_title);
        mTvSure = dialogView.findViewById(R.id.tv_sure);
        mTvOK = dialogView.findViewById(R.id.tv_ok);
        mTvCancel = dialogView.findViewById(R.id.tv_cancel);

        view01 = dialogView.findViewById(R.id.view01);


        dialog.setContentView(dialogView);
        // The panel width is 75% of the screen width and its height wraps the content; for
        // example, a 1080 px wide screen gives 810 px.
        mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));

        //默认参数
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }



    public CustomDialog setGravity(int gravity) {
        dialogWindow.setGravity(gravity);
        return this;
    }


    /**
     * Shows the icon, the close row and ll022 together; the close image dismisses the dialog
     * directly, without any caller callback.
     */
    public CustomDialog setIncon(int iconID) {
        mIvIcon.setVisibility(View.VISIBLE);
        rldel.setVisibility(View.VISIBLE);
        ll022.setVisibility(View.VISIBLE);
        mIvIcon.setImageResource(iconID);

        ivdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public CustomDialog setTitle(String title) {
        // Only the exact empty string hides the title; a null title is not equal to "", so it
        // takes the else branch.
        if ("".equals(title)) {
            mTvTitle.setText("标题");
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Both branches hide the bottom RelativeLayout. When text is given, the title's visibility is
     * left as it was, and ii is applied as the text colour either way.
     */
    public CustomDialog setTitle01(String title,int ii) {
        if ("".equals(title)) {
            mTvTitle.setText("");
            mTvTitle.setVisibility(View.GONE);
            ll022.setVisibility(View.GONE);

            mRelativeBottom.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(title);
            ll022.setVisibility(View.VISIBLE);

            mRelativeBottom.setVisibility(View.GONE);
        }

        mTvTitle.setTextColor(ii);
        return this;
    }

    /**
     * This overload also shows or hides ll022 together with the title, so an empty title hides
     * that row as well.
     */
    public CustomDialog setTitle(String title, int color) {
        if ("".equals(title)) {
            mTvTitle.setVisibility(View.GONE);
            ll022.setVisibility(View.GONE);
            mTvTitle.setText("标题");
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            ll022.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        mTvTitle.setTextColor(color);
        return this;
    }

    public CustomDialog setSubTitle(String subTitle) {
        if ("".equals(subTitle)) {
            mTvSubTitle.setVisibility(View.GONE);
        } else {
            mTvSubTitle.setVisibility(View.VISIBLE);
            // A non-empty subtitle moves the title text to the bottom of its box, and clearing the
            // subtitle later does not reset that gravity.
            mTvTitle.setGravity(Gravity.BOTTOM);
            mTvSubTitle.setText(subTitle);
        }

        return this;
    }

    public CustomDialog setSubTitle(String subTitle, int color) {
        if ("".equals(subTitle)) {
            mTvSubTitle.setVisibility(View.GONE);
            mTvSubTitle.setText("标题");
        } else {
            mTvSubTitle.setVisibility(View.VISIBLE);
            mTvTitle.setGravity(Gravity.BOTTOM);
            mTvSubTitle.setText(subTitle);
        }
        mTvSubTitle.setTextColor(color);

        return this;
    }

    /**
     * Empty text selects the default label. clickListener must not be null, because it is called
     * before the dialog is dismissed.
     */
    public CustomDialog setPositiveButton(String sureText, final View.OnClickListener clickListener) {
        if ("".equals(sureText)) {
            mTvSure.setText("确认");
        } else {
            mTvSure.setText(sureText);
        }
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }


    public CustomDialog setPositiveButton(String sureText, int sureTextColor, final View.OnClickListener clickListener) {
        if ("".equals(sureText)) {
            mTvSure.setText("确认");
        } else {
            mTvSure.setText(sureText);
        }
        mTvSure.setTextColor(sureTextColor);
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Follows the same pattern as the positive button, with its own default label.
     */
    public CustomDialog setNegativeButton(String cancleText, final View.OnClickListener clickListener) {
        if ("".equals(cancleText)) {
            mTvCancel.setText("取消");
        } else {
            mTvCancel.setText(cancleText);
        }
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public CustomDialog setNegativeButton(String cancleText, int cancleTextColor, final View.OnClickListener clickListener) {
        if ("".equals(cancleText)) {
            mTvCancel.setText("取消");
        } else {
            mTvCancel.setText(cancleText);
        }
        mTvCancel.setTextColor(cancleTextColor);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * Switching to a single centre button hides the whole two-button row and shows mTvOK, so any
     * positive or negative button set earlier is no longer visible.
     */
    public CustomDialog setCenterButton(String text, final View.OnClickListener clickListener) {
        if ("".equals(text)) {
            mTvOK.setText("确认");
        } else {
            mTvOK.setText(text);
        }
        mLinearBottom.setVisibility(View.GONE);
        mTvOK.setVisibility(View.VISIBLE);
        mTvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public CustomDialog setCenterButton(String text, int textColor, final View.OnClickListener clickListener) {
        if ("".equals(text)) {
            mTvOK.setText("确认");
        } else {
            mTvOK.setText(text);
        }
        mTvOK.setTextColor(textColor);
        // Unlike the other overload, this one also makes view01 visible.
        view01.setVisibility(View.VISIBLE);
        mLinearBottom.setVisibility(View.GONE);
        mTvOK.setVisibility(View.VISIBLE);
        mTvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * Passing false stops the back key from closing the dialog; otherwise the Dialog's default
     * applies.
     */
    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CustomDialog dismiss() {
        dialog.dismiss();

        return this;
    }

    public void show() {
        dialog.show();
    }
}
