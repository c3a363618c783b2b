/*
 * Playback speed picker. BottomDialog creates and shows a dialog holding a RecyclerView of five
 * speed labels and highlights the given index. It reports the tapped index to the OnSpeedCompleted
 * callback before closing. setWindow then places the dialog along the bottom or the right edge,
 * and must follow BottomDialog because it reads the context, dialog and RecyclerView stored there.
 * The context passed in must be an Activity, since it is cast for ImmersionBar.
 */
package com.ixvador.widget.dialog;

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

import com.ixvador.JM_Module.adapter.SpeedAdapter;
import com.ixvador.R;
import com.ixvador.interfaces.OnSpeedCompleted;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :倍速弹框
 */
public class SpeedDialog {
    private Context mContext;
    private View view;
    private Display display;
    private Dialog dialog;
    private RecyclerView mRecyclerView;
    List<String> list = new ArrayList<>();
    /**
     * Labels in display order; an item's position, 0 to 4, is what onSpeed receives, so index 1 is
     * the 1x entry.
     */
    String[] title = {"0.75倍", "1倍", "1.25倍", "1.75倍", "2倍"};
    private int mPosition;
    private OnSpeedCompleted mOnSpeedCompleted;

    public SpeedDialog(OnSpeedCompleted onSpeedCompleted) {
        mOnSpeedCompleted = onSpeedCompleted;
    }

    /**
     * select is the index to highlight, in the same 0 to 4 range as the labels. The dialog is
     * shown before the list is filled and attached.
     */
    public void BottomDialog(Context context, int select) {
        mContext = context;
        dialog = new Dialog(context, R.style.DialogTheme1);
        view = View.inflate(context, R.layout.dialog_speed, null);
        /**底部虚拟导航栏变色*/
        ImmersionBar.with((Activity) mContext)
                .navigationBarColor(R.color.white)
                .init();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        setStatusBarColorIfPossible(R.color.white);
        dialog.show();

        // Clearing stops repeated calls on the same instance from appending the five labels a
        // second time.
        if (list != null) {
            list.clear();
        }
        getData();
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        SpeedAdapter speedAdapter = new SpeedAdapter(context, list);
        mRecyclerView.setAdapter(speedAdapter);
        speedAdapter.notifyDataSetChanged();
        speedAdapter.setPosition(select); //选中项
        speedAdapter.setOnItemClickListener(new SpeedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped index is stored and highlighted, passed to the callback, and then the
                // dialog closes.
                mPosition = position;
                speedAdapter.setPosition(mPosition);
                mOnSpeedCompleted.onSpeed(position);
                dialog.dismiss();
            }
        });
    }




    /*方向：底部还是居右*/
    public void setWindow(boolean isBottom) {
        // Bottom mode uses full width and 36% of the display height, so 2000 px gives 720. Right
        // mode uses full height and 28% of the width, so 1080 px gives 302 after truncation.
        WindowManager windowManager = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        if (isBottom) {/*底部*/
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//居底部
            dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (display.getHeight() * 0.36));//设置弹窗的宽高
        } else {/*居右*/
            dialogWindow.setGravity(Gravity.RIGHT);//居右
            dialogWindow.setWindowAnimations(R.style.main_menu_animStyle01);
            mRecyclerView.setForegroundGravity(Gravity.CENTER_VERTICAL);
            dialogWindow.setLayout((int) (display.getWidth() * 0.28), WindowManager.LayoutParams.MATCH_PARENT);//设置弹窗的宽高
        }
    }

    private void getData() {
        for (int i = 0; i < title.length; i++) {
            list.add(title[i]);
        }
    }

    //设置状态栏和导航栏样式
    public void setStatusBarColorIfPossible(int statusBarColorId) {
        // On API 21+ the navigation bar is black and content is laid out behind a transparent
        // status bar, since the last setStatusBarColor wins. The call after the block resets
        // system UI visibility to 0 on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(statusBarColorId);
            dialog.getWindow().setNavigationBarColor(mContext.getResources().getColor(R.color.black));
            Window window = dialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        dialog.getWindow().getDecorView().setSystemUiVisibility(0);
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns false before BottomDialog has created the dialog.
     */
    public boolean isShow() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }
}
