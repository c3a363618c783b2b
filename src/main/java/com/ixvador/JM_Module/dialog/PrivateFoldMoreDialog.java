/*
 * Builds a bottom sheet of actions for one private-cloud folder and reports the user's choice to
 * the OnFileMoreCompleted listener passed to the constructor. BottomDialog must run first, because
 * it creates and shows the Dialog that setStatusBarColorIfPossible and hide use, and it wires
 * every action. Rename and delete both refill the shared folderIdList and positionList with this
 * folder's id and list position before they call the listener, and hide empties those lists again.
 * Delete goes through a second confirmation dialog, so the listener hears of a deletion only after
 * the user confirms it.
 */
package com.ixvador.JM_Module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.interfaces.OnFileMoreCompleted;
import com.ixvador.network.bean.PrivateCloudBean;
import com.ixvador.network.bean.PrivateFolderBean;
import com.ixvador.widget.LoaddingDialog;
import com.ixvador.widget.dialog.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one sheet at a time. Each BottomDialog call replaces dialog, view and cloudBean, so hide
 * and setStatusBarColorIfPossible act on the most recent sheet.
 */
public class PrivateFoldMoreDialog {
    private Dialog dialog;
    private View view;
    private OnFileMoreCompleted mOnFileMoreCompleted;
    private List<PrivateDownloadInfo> mFinishData;
    private String key;
    private List<String> fileIdList = new ArrayList<>();//文件ID列表
    private List<Integer> positionList = new ArrayList<>();//文件 item 位置列表
    private List<String> folderIdList = new ArrayList<>();//文件夹ID列表
    private ArrayList<PrivateDownloadTask> tasks;
    PrivateFolderBean cloudBean;

    /**
     * The rename, select and delete handlers call this listener without a null check, so it must
     * not be null.
     */
    public PrivateFoldMoreDialog(OnFileMoreCompleted mOnFileMoreCompleted) {
        this.mOnFileMoreCompleted = mOnFileMoreCompleted;
    }

    private CustomDialog customDialog;
    private LoaddingDialog loaddingDialog;

    /**
     * Inflates and shows the sheet, then fills it from cloudBeans and wires its buttons.
     * cloudBeans must be a PrivateFolderBean because it is cast to one. position is captured by
     * the rename and delete handlers and passed back unchanged, so the caller can find the item in
     * its own list.
     */
    public void BottomDialog(Context context, PrivateCloudBean cloudBeans, int position) {
        loaddingDialog = new LoaddingDialog(context);
        dialog = new Dialog(context, R.style.PrivateDialogTheme);//创建Dialog并设置样式主题
        view = View.inflate(context, R.layout.dialog_private_file, null);//获取自定义布局
        // Sets the host Activity's navigation bar to white while the sheet is up. The cast throws
        // ClassCastException if context is not an Activity.
        ImmersionBar.with((Activity) context)
                .navigationBarColor(R.color.white)
                .init();
        dialog.setContentView(view);//设置布局
        dialog.setCanceledOnTouchOutside(true);//设置点击外部可以关闭
        Window window = dialog.getWindow();//获取window对象，修改dialog显示的参数
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//显示在底部
        window.setWindowAnimations(R.style.main_menu_animStyle);//弹出动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽高属性
        dialog.show();
        this.cloudBean = (PrivateFolderBean) cloudBeans;

        TextView tvFileName = dialog.findViewById(R.id.tv_file_name);//文件名
        TextView tvFileDate = dialog.findViewById(R.id.tv_file_date);//日期
        ImageView ivFileIcon = dialog.findViewById(R.id.iv_file_icon);//文件图标
        // A folder with a null or empty icon URL gets the bundled folder image; otherwise Glide
        // loads the URL into the same view.
        if (TextUtils.isEmpty(cloudBean.getIconUrl())) {
            ivFileIcon.setBackgroundResource(R.mipmap.icon_private_fold);
        } else {
            Glide.with(context).load(cloudBean.getIconUrl()).into(ivFileIcon);//加载图片
        }

        if (cloudBean != null) {


            tvFileName.setText(cloudBean.getDir_name());//文件名
            tvFileDate.setText(cloudBean.getCreate_time());//日期

            //取消
            dialog.findViewById(R.id.iv_file_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Hides the move and download entries and the two line views. The entries wired below
            // for a folder are rename, share, select and delete.
            dialog.findViewById(R.id.line_rename).setVisibility(View.GONE);
            dialog.findViewById(R.id.tv_file_move).setVisibility(View.GONE);
            dialog.findViewById(R.id.line_download).setVisibility(View.GONE);
            dialog.findViewById(R.id.tv_file_download).setVisibility(View.GONE);

            //重命名
            dialog.findViewById(R.id.tv_file_rename).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field lists are emptied and refilled. The callback gets those same list
                    // objects, holding only this folder's entry.
                    folderIdList.clear();
                    positionList.clear();
                    folderIdList.add(cloudBean.getId());
                    positionList.add(position);
                    mOnFileMoreCompleted.renameSuccess("fold", cloudBeans, folderIdList, positionList);
                    dialog.dismiss();
                }
            });

            //分享
            dialog.findViewById(R.id.ll_file_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Share only closes the sheet; the listener is not told.
                    dialog.dismiss();
                }
            });

            //选择
            dialog.findViewById(R.id.tv_file_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is told before the sheet closes, and no ids or positions are
                    // passed.
                    mOnFileMoreCompleted.selectSuccess();
                    dialog.dismiss();
                }
            });

            //删除文件
            dialog.findViewById(R.id.tv_file_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for confirmation in a separate CustomDialog stored in customDialog, so
                    // that its own button handlers can close it.
                    customDialog = new CustomDialog(context)
                            .builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("提示", context.getResources().getColor(R.color.black))
                            .setSubTitle("是否删除该文件")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same refill as rename. The listener receives the shared
                                    // field lists with one entry each, and a later rename, delete
                                    // or hide clears them in place.
                                    folderIdList.clear();
                                    positionList.clear();
                                    folderIdList.add(cloudBean.getId());
                                    positionList.add(position);
                                    mOnFileMoreCompleted.delSuccess(folderIdList, positionList, "fold");
                                    customDialog.dismiss();
                                }
                            });
                    customDialog.show();
                    // The sheet is dismissed as soon as the confirmation appears, so cancelling
                    // the confirmation does not bring the sheet back.
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 设置dialog沉浸式状态栏（包含内容延伸到状态栏下面）
     */
    public void setStatusBarColorIfPossible(int colorId) {
        // On API 21 and later the window draws its own system bar backgrounds, drops translucent
        // status, lays content out under the status bar and sets the color; older releases only
        // reset the system UI flags. colorId is handed straight to setStatusBarColor, so it must
        // be a color value, not a resource id. Calling this before BottomDialog fails because
        // dialog is still null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window win = dialog.getWindow();
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(colorId);
            Window window = dialog.getWindow();
            // 清除原有状态
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 显示区域扩展到状态栏所在的区域
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(flag);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(colorId);
        } else {
            // 重置系统UI标志
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Closes the sheet and empties fileIdList, folderIdList and positionList. Does nothing before
     * BottomDialog has created the dialog.
     */
    public void hide() {
        // Clearing here also empties any list a listener kept from a rename or delete callback,
        // since those are the same objects.
        if (dialog != null) {
            dialog.dismiss();
            fileIdList.clear();
            folderIdList.clear();
            positionList.clear();
        }
    }
}
