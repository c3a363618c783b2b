/*
 * Folder version of the file action sheet. It uses the same layout but hides the move and download
 * rows and their divider lines, so rename, share, select and delete remain. The header shows the
 * folder's dir name and creation time without a size. Rename and delete put the folder id in
 * folderIdList and the row position in positionList and send them with the "fold" tag to the
 * OnFileMoreCompleted callback from the constructor; delete does so only after confirmation.
 * fileIdList is never filled here, only cleared by hide().
 */
package com.ixvador.privatecloud.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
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
import com.ixvador.network.bean.PrivateCloudBean;
import com.ixvador.network.bean.PrivateFolderBean;
import com.ixvador.privatecloud.interfaces.OnFileMoreCompleted;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.LoaddingDialog;
import com.ixvador.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class PrivateFoldMoreDialog {
    private Dialog dialog;
    private CustomDialog delDialog;
    private View view;
    /**
     * Set by BottomDialog; the rename and delete handlers read its id when tapped.
     */
    PrivateFolderBean cloudBean;
    private List<String> fileIdList=new ArrayList<>();
    private List<Integer> positionList=new ArrayList<>();
    private List<String> folderIdList=new ArrayList<>();
    private String key;
    private List<PrivateDownloadInfo> mFinishData;
    private ArrayList<PrivateDownloadTask> tasks;
    private LoaddingDialog loaddingDialog;
    private OnFileMoreCompleted mOnFileMoreCompleted;

    public PrivateFoldMoreDialog(OnFileMoreCompleted onFileMoreCompleted){
        mOnFileMoreCompleted = onFileMoreCompleted;
    }

    /**
     * Each call shows a new Dialog and replaces the dialog field. position is forwarded unchanged
     * to rename and delete.
     */
    public void BottomDialog(Context context, PrivateCloudBean cloudBeans, int position) {
        loaddingDialog=new LoaddingDialog(context);
        dialog = new Dialog(context, R.style.PrivateDialogTheme);
        view = View.inflate(context, R.layout.dialog_private_file, null);
        // Requires context to be an Activity, otherwise the cast throws ClassCastException.
        ImmersionBar.with((Activity) context).navigationBarColor(R.color.white).init();
        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Throws ClassCastException unless the bean is a PrivateFolderBean; files go through
        // PrivateFileMoreDialog.
        cloudBean= (PrivateFolderBean)cloudBeans;
        TextView tv_name=dialog.findViewById(R.id.tv_file_name);
        TextView tv_date1=dialog.findViewById(R.id.tv_file_date);
        ImageView ivimg=dialog.findViewById(R.id.iv_file_icon);
        // With no icon URL, every folder gets the same bundled folder icon, without a check on
        // type or extension.
        if(StringUtil.isEmpty(cloudBean.getIconUrl())){
            ivimg.setBackgroundResource(R.mipmap.icon_private_fold);
        }else {
            Glide.with(context).load(cloudBean.getIconUrl()).into(ivimg);
        }

        if(!StringUtil.isEmpty(cloudBean)){
            tv_name.setText(cloudBean.getDir_name());
            // Shows only the creation time; folders get no size text, unlike files.
            tv_date1.setText(cloudBean.getCreate_time());
        }

        dialog.findViewById(R.id.iv_file_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // These ids belong to the layout shared with the file sheet; hiding rows and divider lines
        // together avoids empty rows in the sheet.
        dialog.findViewById(R.id.line_rename).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_file_move).setVisibility(View.GONE);
        dialog.findViewById(R.id.line_download).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_file_download).setVisibility(View.GONE);
        // Passes the uncast bean along with the folder id and position, tagged "fold".
        dialog.findViewById(R.id.tv_file_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first keeps the callback to one folder id and one position, even after
                // an earlier action filled the lists.
                folderIdList.clear();
                positionList.clear();
                folderIdList.add(cloudBean.getId());
                positionList.add(position);
                mOnFileMoreCompleted.renameSuccess("fold",cloudBeans,folderIdList,positionList);
                dialog.dismiss();
            }
        });

        // Share only closes the sheet.
        dialog.findViewById(R.id.ll_file_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_file_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select carries no id or position.
                mOnFileMoreCompleted.selectSuccess();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_file_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed as soon as the confirmation dialog is shown, so
                // cancelling closes only the confirmation. The confirmation text is the same one
                // the file sheet uses.
                delDialog=new CustomDialog(context).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", context.getResources().getColor(R.color.black))
                        .setSubTitle("是否删除该文件")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The lists are filled only on confirm; cancelling leaves them as
                                // an earlier action left them.
                                folderIdList.clear();
                                positionList.clear();
                                folderIdList.add(cloudBean.getId());
                                positionList.add(position);
                                mOnFileMoreCompleted.delSuccess(folderIdList,positionList,"fold");
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Dereferences dialog, so BottomDialog must run first. The final call sets the flags to
     * SYSTEM_UI_FLAG_VISIBLE on every API level, which replaces the fullscreen layout flags set
     * inside the branch.
     */
    public void setStatusBarColorIfPossible(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(color);
            Window window = dialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        Window window = dialog.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Clears fileIdList, folderIdList (which rename and delete fill) and positionList.
     */
    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            fileIdList.clear();
            folderIdList.clear();
            positionList.clear();
        }
    }

}
