/*
 * Shows a list of five playback speed labels in a dialog and reports the tapped row's index to the
 * OnSpeedCompleted callback given to the constructor. BottomDialog must run first. It creates the
 * dialog, inflates the layout, fills the list and wires the adapter. setWindow and
 * setStatusBarColorIfPossible then work on that dialog and its recycler view. setWindow places the
 * dialog at the bottom in portrait or at the right in landscape. hide and isShow check for a
 * missing dialog, so they can be called before BottomDialog.
 */
package com.ixvador.privatecloud.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.privatecloud.adapter.SpeedAdapter;
import com.ixvador.privatecloud.interfaces.OnSpeedCompleted;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：倍速选择弹窗;
 */

public class SpeedDialog {

    private Context mContext;
    private Display display;

    private View view;
    private Dialog dialog;

    private RecyclerView mRecyclerView;
    List<String> list = new ArrayList<>();
    /*当前选中的倍速位置*/
    private int mPosition;
    /**
     * Row order here fixes the index sent to onSpeed, so tapping 1.25倍 reports 2.
     */
    String[] title = {"0.75倍", "1倍", "1.25倍", "1.75倍", "2倍"};
    private OnSpeedCompleted mOnSpeedCompleted;

    public SpeedDialog( OnSpeedCompleted onSpeedCompleted) {
        mOnSpeedCompleted = onSpeedCompleted;
    }

    /* 创建 */
    public void BottomDialog(final Context context, final int position) {
        // Each call builds a new Dialog and a new adapter. The context must be an Activity,
        // because ImmersionBar is given a cast of it.
        mContext = context;
        dialog = new Dialog(context, R.style.DialogTheme);
        view = View.inflate(context, R.layout.dialog_speed, null);
        ImmersionBar.with((Activity) mContext).navigationBarColor(R.color.white).init();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        setStatusBarColorIfPossible(R.color.white);
        dialog.show();

        // Clearing before getData stops a repeated call from appending the labels again, which
        // would give ten rows on a second open.
        if (list != null) {
            list.clear();
        }
        getData();
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        final SpeedAdapter adapter = new SpeedAdapter(context, list);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The caller's position is an index into title, from 0 to 4 for the five labels, and the
        // adapter uses it to mark the current row.
        adapter.setPosition(position);
        adapter.setOnItemClickListener(new SpeedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPosition = position;
                adapter.setPosition(mPosition);
                // The callback gets the clicked row index before the dialog closes.
                mOnSpeedCompleted.onSpeed(position);
                dialog.dismiss();
            }
        });
    }

    /**
     * Needs BottomDialog to have run, since it reads mContext, dialog and mRecyclerView. Portrait
     * on a display 2000 px tall gives a full-width panel 720 px high. Landscape on a display 2400
     * px wide gives a full-height panel 672 px wide.
     */
    public void setWindow(boolean mPortrait) {
        //获取屏幕宽高
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        display = manager.getDefaultDisplay();
        Window window = dialog.getWindow();
        if (mPortrait) {
            //设置布局底部居中对齐
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            //设置弹出动画
            window.setWindowAnimations(R.style.main_menu_animStyle);
            //设置对话框大小
            window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, (int) (display.getHeight()*0.36));
        } else {
            window.setGravity(Gravity.RIGHT);
            //设置弹出动画
            window.setWindowAnimations(R.style.main_menu_animStyle01);
            mRecyclerView.setForegroundGravity(Gravity.CENTER_VERTICAL);
            //设置对话框大小
            window.setLayout( (int) (display.getWidth()*0.28), WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
    /**
     * 设置title
     */
    private void getData() {
        for (int j = 0; j < title.length; j++) {
            list.add(title[j]);
        }
    }

    /*状态栏颜色设置*/
    public void setStatusBarColorIfPossible(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(color);
            dialog.getWindow().setNavigationBarColor(mContext.getResources().getColor(R.color.black));
            Window window = dialog.getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Runs on every API level. SYSTEM_UI_FLAG_VISIBLE is 0, so this call replaces the whole
        // flag set, including the layout flags set inside the branch.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }


    /**
     * 取消显示
     */
    public void hide() {
        if (null != dialog)
            dialog.dismiss();
    }

    /**
     * Returns false until BottomDialog has created a dialog.
     */
    public boolean isShow() {
        return dialog != null ? dialog.isShowing() : false;
    }

}
