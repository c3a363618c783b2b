/*
 * Builds a dialog with a title, a content text and a close icon from dialog_general, styled
 * dialog2 and sized to a fraction of the screen width. Construct it with a context and call
 * builder() before anything else, because builder() creates the views and the Dialog that the
 * setters and show() use. Then chain the setters and call show(). The text setters ignore empty
 * strings, so the layout's default text stays.
 */
package com.ixvador.fragment.tuigy;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvador.R;

public class GeneralDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout mLayout;
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvContent;
    private Display display;

    public GeneralDialog(Context context) {
        this.context = context;
        // The default display is read once here and used by builder() to size the dialog.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressWarnings("deprecation")
    public GeneralDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_general, null);
        mLayout = view.findViewById(R.id.ll_dialog);
        ivClose = view.findViewById(R.id.iv_dialog_close);
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvContent = view.findViewById(R.id.tv_dialog_content);
        dialog = new Dialog(context, R.style.dialog2);
        dialog.setContentView(view);
        // Width is 82% of the display width, truncated. Example: 1080 px gives 885 px. Height
        // wraps the content.
        mLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.82), LinearLayout.LayoutParams.WRAP_CONTENT));
        // The close icon dismisses the dialog.
        addCloseClick();
        return this;
    }

    public GeneralDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * Despite the parameter name, this sets the content text, not the title.
     */
    public GeneralDialog setContent(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvContent.setText(title);
        }
        return this;
    }


    /**
     * Sets the content's line-spacing multiplier with no extra spacing; does nothing if builder()
     * has not run yet.
     */
    public GeneralDialog setContent(float lineSpacingMultiplier) {
        if (tvContent != null) {
            tvContent.setLineSpacing(0f, lineSpacingMultiplier);
        }
        return this;
    }

    public GeneralDialog addCloseClick() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        return this;
    }

    /**
     * Needs builder() to have run first, since dialog is created there.
     */
    public GeneralDialog setCancelable(boolean isCan) {
        dialog.setCancelable(isCan);
        return this;
    }

    /**
     * Does nothing when no dialog has been built yet.
     */
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Unlike dismiss, this needs builder() to have run first.
     */
    public void show() {
        dialog.show();
    }

}
