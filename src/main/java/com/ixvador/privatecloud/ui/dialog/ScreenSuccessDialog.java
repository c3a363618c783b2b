/*
 * Shows the screen-cast success screen in one of two layouts and reports button presses to an
 * OnScreenSuccessCompleted callback as integer codes. BottomDialog must run first: it creates the
 * dialog, binds the views of both layouts and stores the context that setWindow and
 * setStatusBarColorIfPossible use. setWindow(isWeight) picks which layout is visible and sizes it
 * from the default display. setTvName writes the name into both layouts. Nothing appears until
 * show() is called, and a touch outside does not close the dialog.
 */
package com.ixvador.privatecloud.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixvador.R;
import com.ixvador.privatecloud.interfaces.OnScreenSuccessCompleted;
import com.ixvador.utils.DensityUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 投屏成功界面
 */
public class ScreenSuccessDialog {
    /**
     * flBg holds the first layout, and flBg01 with llbg holds the second. Views ending in 01
     * belong to the second layout, which is used when setWindow gets false.
     */
    private FrameLayout flBg, flBg01;
    private LinearLayout llbg;
    private TextView tvName, tvStop, tvChange, tvName01, tvStop01, tvChange01;
    private TextView tv_title;
    private Toolbar mToolbar;
    private Context mContext;
    private Display display;
    OnScreenSuccessCompleted mOnScreenSuccessCompleted;
    private Dialog dialog;
    private View view;

    public ScreenSuccessDialog(OnScreenSuccessCompleted mOnScreenSuccessCompleted) {
        this.mOnScreenSuccessCompleted = mOnScreenSuccessCompleted;
    }

    /**
     * The context must be an Activity because it is cast for ImmersionBar.
     */
    @SuppressLint({"ResourceAsColor", "NewApi"})
    public void BottomDialog(Context context) {
        this.mContext = context;
        dialog = new Dialog(context, R.style.DialogScreenTheme);
        view = View.inflate(context, R.layout.dialog_screen_success, null);
        ImmersionBar.with((Activity) context).navigationBarColor(R.color.white).init();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        mToolbar = view.findViewById(R.id.mToolbar);
        tv_title = view.findViewById(R.id.tv_title);
        tvName = view.findViewById(R.id.tvName);
        flBg = view.findViewById(R.id.flBg);
        tvStop = view.findViewById(R.id.tvStop);
        tvChange = view.findViewById(R.id.tvChange);
        flBg01 = view.findViewById(R.id.flBg01);
        llbg = view.findViewById(R.id.llbg);
        tvName01 = view.findViewById(R.id.tvName01);
        tvStop01 = view.findViewById(R.id.tvStop01);
        tvChange01 = view.findViewById(R.id.tvChange01);

        // Codes sent: toolbar back sends 5 and stop sends 4, both then dismiss. Change sends 2 and
        // leaves the dialog open.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnScreenSuccessCompleted.complet(5);
                dialog.dismiss();
            }
        });

        tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnScreenSuccessCompleted.complet(4);
                dialog.dismiss();
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnScreenSuccessCompleted.complet(2);
            }
        });

        tvStop01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnScreenSuccessCompleted.complet(4);
                dialog.dismiss();
            }
        });

        tvChange01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnScreenSuccessCompleted.complet(2);
            }
        });
    }

    /**
     * Writes the name into both layouts, so it is right whichever one setWindow shows.
     */
    public void setTvName(String tvName, String title) {
        this.tvName.setText(tvName);
        this.tvName01.setText(tvName);
        tv_title.setText(title);
        // A marquee only scrolls while the view is single-line and selected, which is why the
        // following calls are needed.
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_title.setSingleLine(true);
        tv_title.setSelected(true);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
    }

    /**
     * Needs the views and context set by BottomDialog.
     */
    public void setWindow(boolean isWeight) {
        Window w = dialog.getWindow();
        display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        if (isWeight) {
            flBg.setVisibility(View.VISIBLE);
            flBg01.setVisibility(View.INVISIBLE);
            mToolbar.setBackgroundColor(mContext.getResources().getColor(R.color.black));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flBg.getLayoutParams();
            // Example: on a 1080 px wide display the panel is 972 px. If dip2px(116) gives 348,
            // each button is (1080 - 348) / 2 = 366 px.
            layoutParams.width = (int) (display.getWidth() * 0.9);
            flBg.setLayoutParams(layoutParams);
            tvStop.setWidth((display.getWidth() - DensityUtil.dip2px(mContext, 116)) / 2);
            tvChange.setWidth((display.getWidth() - DensityUtil.dip2px(mContext, 116)) / 2);

            w.setGravity(Gravity.CENTER);
            w.setWindowAnimations(R.style.main_menu_animStyle);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//dialog宽满
        } else {
            // flBg is made INVISIBLE rather than GONE, so it still takes up layout space.
            flBg.setVisibility(View.INVISIBLE);
            flBg01.setVisibility(View.VISIBLE);
            mToolbar.setBackgroundColor(mContext.getResources().getColor(R.color.TRANSLUCENT));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llbg.getLayoutParams();
            // Example: a 1080 px width gives a 756 px panel. With a 1920 px height and dip2px(30)
            // of 90, each button is 960 - 90 = 870 px. This branch sizes buttons from the display
            // height; the other branch uses the width.
            layoutParams.width = (int) (display.getWidth() * 0.7);
            tvStop01.setWidth(display.getHeight() / 2 - DensityUtil.dip2px(mContext, 30));
            tvChange01.setWidth(display.getHeight() / 2 - DensityUtil.dip2px(mContext, 30));
            llbg.setGravity(Gravity.CENTER);
            llbg.setLayoutParams(layoutParams);
            w.setGravity(Gravity.CENTER);
            w.setWindowAnimations(R.style.main_menu_animStyle);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//dialog宽满
        }
    }

    /**
     * 设置状态栏
     * @param color  状态栏颜色值
     */
    public void setStatusBarColorIfPossible(int color) {
        // On API 21 and newer this also sets the navigation bar to black, whatever colour is
        // passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(color);
            dialog.getWindow().setNavigationBarColor(mContext.getResources().getColor(R.color.black));
            final Window window = dialog.getWindow();
            // 这个点，一定注意先去掉透明状态栏的相关属性 clear , 再用setstatusbarcolor去set color
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //让布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);// 设置状态栏颜色
        }
        //沉浸式状态栏字体颜色
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * 消失
     */
    public void dismiss() {
        // Does nothing before BottomDialog has created the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Unlike dismiss, this needs BottomDialog to have run first, because it does not check dialog
     * for null.
     */
    public void show() {
        dialog.show();
    }

}
