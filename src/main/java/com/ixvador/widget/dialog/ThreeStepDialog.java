/*
 * Shows a three-page guide in a centered AlertDialog whose content is replaced by a custom layout.
 * One button walks the pages: the first two clicks load the step 2 and step 3 images with Glide,
 * and the second also relabels the button. The third click closes the dialog, first storing the
 * three_step preference as true if the do-not-remind box is checked. Each call builds a fresh
 * dialog with its own step counter.
 */
package com.ixvador.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.R;
import com.ixvador.utils.DisplayUtils;
import app.storage.SpUtils;

/**
 * Description : 三步骤弹框
 */

public class ThreeStepDialog {

    /**
     * 三步骤提示弹框
     */
    public static void showThreeStepDialog(Context mContext) {
        // A one-element array lets the click listener change the step while the local variable
        // stays effectively final.
        int[] dialog_step = {1};//记录dialog步骤 1，2，3

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window is configured, so the custom view set on the
        // window below replaces the content AlertDialog installs when shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出软键盘
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The width is 82% of the screen width, so 1080 px gives 885; the 0.4 dim darkens what
        // lies behind the dialog.
        lp.width = (int) (DisplayUtils.getScreenWidth(mContext) * 0.82);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1f;//不透明 (0.0f》1.0f)从透明到不透明
        lp.dimAmount = 0.4f;//窗口外的阴影 (0.0f》1.0f)从透明到不透明
        window.setAttributes(lp);//将属性设置给窗体
        window.setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_three_steps, null);
        window.setContentView(view);
        ImageView iv_stepPic = view.findViewById(R.id.iv_dialog_steppic);
        TextView tv_nextStep = view.findViewById(R.id.tv_dialog_next_step);
        CheckBox cb_noremind = view.findViewById(R.id.cb_dialog_remind);
        // The image's current drawable is the placeholder, so the previous step stays visible
        // while the next one loads.
        RequestOptions options = new RequestOptions().placeholder(iv_stepPic.getDrawable());
        tv_nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog_step[0] == 1) {
                    dialog_step[0] = 2;
                    Glide.with(mContext).load(R.mipmap.step_2).apply(options).into(iv_stepPic);
                } else if (dialog_step[0] == 2) {
                    dialog_step[0] = 3;
                    Glide.with(mContext).load(R.mipmap.step_3).apply(options).into(iv_stepPic);
                    tv_nextStep.setText("开始赚钱");
                } else if (dialog_step[0] == 3) {
                    dialog_step[0] = 1;
                    // The preference is written only when the box is checked; an unchecked box
                    // leaves any stored value unchanged.
                    if (cb_noremind.isChecked()) {
                        //不再提醒
                        SpUtils.put(mContext, "three_step", true);
                    }
                    dialog.dismiss();
                }
            }
        });
    }
}
