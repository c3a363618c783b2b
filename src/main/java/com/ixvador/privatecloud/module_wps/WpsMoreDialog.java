/*
 * Shows a bottom sheet of actions for one file item and reports the chosen action through the
 * OnWpsMoreCompleted callback passed to the constructor. Each BottomDialog call builds a new
 * Dialog, fills its header from the item (icon, name, creation time and size) and wires the
 * buttons. Move, download and rename hand the item to the callback, while delete first opens a
 * confirmation and then passes only the item's id. Share and select just close the sheet. hide,
 * isShow and setStatusBarColorIfPossible all act on the dialog built by the latest BottomDialog
 * call, so setStatusBarColorIfPossible must not run before it.
 */
package com.ixvador.privatecloud.module_wps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.privatecloud.interfaces.OnWpsMoreCompleted;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.LoaddingDialog;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.FileIconUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WpsMoreDialog {
    private Dialog dialog;
    private View view;
    private List<String> fileIdList=new ArrayList<>();
    private List<PrivateDownloadInfo> mFinishData;
    private ArrayList<PrivateDownloadTask> tasks;
    private OnWpsMoreCompleted mOnWpsMoreCompleted;
    private PicAndVideoBean.FileListBean.ListBean bean;
    private String key;
    private List<Integer> positionList=new ArrayList<>();
    public WpsMoreDialog(OnWpsMoreCompleted mOnWpsMoreCompleted) {
        this.mOnWpsMoreCompleted = mOnWpsMoreCompleted;
    }
    private LoaddingDialog loaddingDialog;
    private CustomDialog delDialog;
    /**
     * Builds and shows the sheet for item; calling it again replaces the dialog, the loading
     * dialog and the stored bean.
     */
    public void BottomDialog(Context mContext, PicAndVideoBean.FileListBean.ListBean item) {
        loaddingDialog = new LoaddingDialog(mContext);
        dialog = new Dialog(mContext, R.style.PrivateDialogTheme);
        view = View.inflate(mContext, R.layout.dialog_private_file, null);
        // mContext must be an Activity, because it is cast for ImmersionBar; any other Context
        // throws ClassCastException here.
        ImmersionBar.with((Activity) mContext).navigationBarColor(R.color.white).init();   //设置导航栏颜色
        //将布局设置给Dialog
        dialog.setContentView(view);
        // Tapping outside the sheet closes it without calling the callback.
        dialog.setCanceledOnTouchOutside(true);

        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //设置dialog弹出时的动画效果，从屏幕底部向上弹出
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full screen width, with height following the layout's content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Kept in a field because the delete confirmation reads the id from it at tap time, while
        // the other buttons use the captured item parameter.
        bean=item;
        Log.d("TAG","id-->"+bean);
        TextView tv_file_name = dialog.findViewById(R.id.tv_file_name);
        TextView tv_file_date = dialog.findViewById(R.id.tv_file_date);
        ImageView iv_file_icon = dialog.findViewById(R.id.iv_file_icon);
        // Without an icon URL, a local drawable is picked from the file extension; otherwise Glide
        // loads the remote icon into the same view.
        if (StringUtil.isEmpty(bean.getIconUrl())){
            iv_file_icon.setBackgroundResource(FileIconUtils.GetPrivateHeaderImgById(bean.getExt()));
        }else {
            Glide.with(mContext).load(bean.getIconUrl()).into(iv_file_icon);
        }

        // Name and detail line are filled only when StringUtil.isEmpty reports the bean as not
        // empty.
        if (!StringUtil.isEmpty(bean)){
            tv_file_name.setText(bean.getName());
            // Shows the creation time, two spaces, then the size converted by StringUtil.byteToMB
            // after Long.valueOf.
            tv_file_date.setText(bean.getCreate_time()+"  "+ StringUtil.byteToMB(Long.valueOf(bean.getSize())));
        }



        dialog.findViewById(R.id.iv_file_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_file_move).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the sheet is dismissed, so it still receives the item
                // even if it opens another screen.
                mOnWpsMoreCompleted.moveSuccess(item);
                dialog.dismiss();

            }
        });
        dialog.findViewById(R.id.tv_file_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnWpsMoreCompleted.downSuccess(item);
                dialog.dismiss();


            }
        });
        //重命名
        dialog.findViewById(R.id.tv_file_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnWpsMoreCompleted.renameSuccess(item);
                dialog.dismiss();

            }
        });
        //分享
        dialog.findViewById(R.id.ll_file_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share currently only closes the sheet.
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_file_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Select currently only closes the sheet.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_file_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation is kept in delDialog so that its own button listeners can dismiss
                // it.
                delDialog= new CustomDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示",mContext.getResources().getColor(R.color.black))
                        .setSubTitle("是否删除该文件")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                delDialog.dismiss();

                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the id is passed, taken from the bean field rather than the item.
                        mOnWpsMoreCompleted.delSuccess(bean.getId());
                        delDialog.dismiss();

                    }
                });
                delDialog.show();
                // The confirmation is a separate dialog, so closing the sheet here leaves it on
                // screen.
                dialog.dismiss();
            }
        });

    }

    /**
     * 设置状态栏的颜色
     *
     * @param statusColor 状态栏的颜色
     */
    public void setStatusBarColorIfPossible(int statusColor) {
        // Status bar colour and flags are changed only on API 21 and above; older devices skip to
        // the final call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许绘制系统栏背景
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置修改状态栏颜色
            dialog.getWindow().setStatusBarColor(statusColor);
            Window window = dialog.getWindow();
            // 先取消掉透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 设置内容显示相关参数
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 添加后可以重新设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 使用传入的状态栏颜色
            window.setStatusBarColor(statusColor);
        }
        // 修改状态栏字体颜色
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
    /**
     * Does nothing before the first BottomDialog call; otherwise it closes the sheet and empties
     * both lists.
     */
    public void hide(){
        if (dialog != null){
            dialog.dismiss();
            fileIdList.clear();
            positionList.clear();
        }
    }

    /**
     * Reports false when no dialog has been built yet.
     */
    public boolean isShow() {
        if (dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }
}
