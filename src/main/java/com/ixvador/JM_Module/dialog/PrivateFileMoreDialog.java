/*
 * Shows a bottom action sheet for one private-cloud file, with the file's icon, name, creation
 * time and size in the header. Tapping move, download, rename or the confirmed delete reports the
 * file's id, and usually its list position, to the OnFileMoreCompleted callback given to the
 * constructor; the sheet then closes. Select only notifies the callback, while share and close
 * just dismiss. BottomDialog must run before setStatusBarColorIfPossible or setShare, because it
 * creates the dialog and the loading dialog; hide does nothing until then.
 */
package com.ixvador.JM_Module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.bean.PrivateCloudBean;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.interfaces.OnFileMoreCompleted;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.LoaddingDialog;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.FileIconUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class PrivateFileMoreDialog {
    private Dialog dialog;
    private CustomDialog delDialog;
    private View view;
    /**
     * Holds the bean from the latest BottomDialog call. The click listeners read this field when
     * clicked, not when built, so a later BottomDialog call changes which file an older sheet that
     * is still open reports.
     */
    PrivateFileBean cloudBean;
    /**
     * Each action handler empties these two lists before adding the chosen file, and hide()
     * empties them too.
     */
    private List<String> fileIdList=new ArrayList<>();
    /**
     * Kept parallel to fileIdList: index 0 of each list describes the same file.
     */
    private List<Integer> positionList=new ArrayList<>();
    private String key;
    private List<PrivateDownloadInfo> mFinishData;
    private ArrayList<PrivateDownloadTask> tasks;
    /**
     * Created anew on every BottomDialog call; setShare relies on it existing.
     */
    private LoaddingDialog loaddingDialog;
    /**
     * Every action handler calls this without a null check, so the constructor argument must be
     * non-null.
     */
    private OnFileMoreCompleted mOnFileMoreCompleted;

    public PrivateFileMoreDialog(OnFileMoreCompleted onFileMoreCompleted){
        mOnFileMoreCompleted = onFileMoreCompleted;
    }

    /**
     * Builds and shows a new sheet on each call, replacing dialog and loaddingDialog. context must
     * be an Activity for the ImmersionBar cast, and cloudBeans must really be a PrivateFileBean or
     * the downcast throws ClassCastException. position is captured by the listeners and passed
     * back unchanged.
     */
    public void BottomDialog(Context context, PrivateCloudBean cloudBeans, int position) {
        loaddingDialog=new LoaddingDialog(context);
        dialog = new Dialog(context, R.style.PrivateDialogTheme);
        view = View.inflate(context, R.layout.dialog_private_file, null);
        ImmersionBar.with((Activity) context).navigationBarColor(R.color.white).init();
        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The dialog is shown before its views are looked up; findViewById below searches the view
        // inflated above.
        dialog.show();

        cloudBean= (PrivateFileBean)cloudBeans;
        Log.d("TAG","id-->"+cloudBeans);
        Log.d("TAG","position-->"+position);
        TextView tv_name=dialog.findViewById(R.id.tv_file_name);
        TextView tv_date1=dialog.findViewById(R.id.tv_file_date);
        ImageView ivimg=dialog.findViewById(R.id.iv_file_icon);

        // With no icon URL, a bundled drawable chosen by the file extension is used. Otherwise
        // Glide loads the URL into the same ImageView.
        if(StringUtil.isEmpty(cloudBean.getIconUrl())){
            ivimg.setBackgroundResource(FileIconUtils.GetPrivateHeaderImgById(cloudBean.getExt()));
        }else {
            Glide.with(context).load(cloudBean.getIconUrl()).into(ivimg);
        }

        if(!StringUtil.isEmpty(cloudBean)){
            tv_name.setText(cloudBean.getName());
            // The second line reads as the creation time, two spaces, then the size after
            // StringUtil.byteToMB converts it.
            tv_date1.setText(cloudBean.getCreate_time()+"  "
                    + StringUtil.byteToMB(Long.valueOf(cloudBean.getSize())));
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
                // The lists are cleared first so each callback gets exactly one entry. For
                // example, a file at position 3 yields a single id and the position list [3].
                fileIdList.clear();
                positionList.clear();
                fileIdList.add(cloudBean.getId());
                positionList.add(position);
                mOnFileMoreCompleted.moveSuccess(fileIdList,positionList);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_file_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileIdList.clear();
                positionList.clear();
                fileIdList.add(cloudBean.getId());
                positionList.add(position);
                // Download passes only the ids, tagged "file". The position list is filled but not
                // handed over.
                mOnFileMoreCompleted.downSuccess("file",fileIdList);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_file_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileIdList.clear();
                positionList.clear();
                fileIdList.add(cloudBean.getId());
                positionList.add(position);
                // Rename also passes the original bean, so the callback can read fields beyond the
                // id.
                mOnFileMoreCompleted.renameSuccess("file",cloudBeans,fileIdList,positionList);
                dialog.dismiss();
            }
        });
        // Share only closes the sheet; nothing is reported.
        dialog.findViewById(R.id.ll_file_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_file_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select reports nothing about the file and leaves both lists as they were.
                mOnFileMoreCompleted.selectSuccess();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_file_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed as soon as the confirmation appears, so only the
                // confirmation's positive button reaches delSuccess. Cancel just closes the
                // confirmation.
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
                                // The lists are filled when the user confirms, not when the delete
                                // row is tapped.
                                fileIdList.clear();
                                positionList.clear();
                                fileIdList.add(cloudBean.getId());
                                positionList.add(position);
                                mOnFileMoreCompleted.delSuccess(fileIdList,positionList,"file");
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Requires BottomDialog to have run first, since dialog is dereferenced. On API 21+ the status
     * bar colour ends as the color argument. The final
     * SYSTEM_UI_FLAG_VISIBLE call replaces the layout flags set inside the branch.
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
     * Only shows the loading dialog, so it must run after BottomDialog has created loaddingDialog.
     */
    private void setShare(Context context,FilesModel fileListBean, int position,String ctag) {
        loaddingDialog.show();
    }

    public void hide() {
        // Safe to call before the first BottomDialog, because dialog is still null then. Clearing
        // the lists here means no ids remain from the last action.
        if (dialog != null) {
            dialog.dismiss();
            fileIdList.clear();
            positionList.clear();
        }
    }

}
