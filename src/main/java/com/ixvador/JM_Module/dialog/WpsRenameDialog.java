/*
 * Shows a full-screen form with a name field and a preview icon. It is used to rename a file or
 * folder, or to name a new folder. BottomDialog fills the field and preview from the bean when
 * type is "file"; for other types they start empty and a folder icon is shown. Confirming trims
 * the input, rejects an empty name and hides the keyboard. It then calls JMModel.getCreateFold
 * when type is "new" and JMModel.toReName otherwise. The form stays open until the caller calls
 * dismiss, and isShow reports whether it is still showing.
 */
package com.ixvador.JM_Module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.R;
import com.ixvador.privatecloud.adapter.PrivateMoveFileAdater;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.PrivateFoldListBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.DensityUtil;
import com.ixvador.widget.LoaddingDialog;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen dialog for renaming a file. Tapping confirm does not close it, so the caller closes
 * it with dismiss.
 */
public class WpsRenameDialog {
    private Dialog dialog;
    private View view;
    private List<PrivateFoldListBean.ListBean> mMoveData = new ArrayList<>();
    private String name;
    private ImageView ivIcon;
    private ClearEditText mEtName;
    private TextView tv_right;
    private TextView tv_cancle;
    private String cloudFlag;
    /**
     * For type "file" this holds the bean's id and did is empty. For other types it is empty and
     * did holds the id argument, so toReName always gets the target in one of the two fields.
     */
    private String fid;
    private String did;
    private LoaddingDialog loaddingDialog;
    private TextView tv_title;
    private String imgUrl;
    private RecyclerView mRecycleView;
    private RequestOptions options;//圆角
    private PrivateMoveFileAdater mAdapter;
    /**
     * Kept so the confirm listener can reach the input method service.
     */
    private Context context;
    /**
     * dialog is dereferenced without a check, so this works only after BottomDialog has created
     * the dialog. BottomDialog itself calls it just before show.
     */
    public void setStatusBarColorIfPossible(int statusColor) {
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
            // 设置为传入的状态栏颜色
            window.setStatusBarColor(statusColor);
        }
        // 修改状态栏字体颜色
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
    /**
     * Type "file" sets fid, did, name and imgUrl from the bean. For other types fid is empty, did
     * is id, and name and imgUrl are empty.
     */
    public void BottomDialog(Context mContext, String type, String id, PicAndVideoBean.FileListBean.ListBean bean,JMModel mFunctionModel) {
        // Each call replaces the dialog. The listeners capture type, id and mFunctionModel from
        // this call.
        context=mContext;
        dialog = new Dialog(mContext, R.style.DialogTheme);
        view = View.inflate(mContext, R.layout.new_fold_or_rename_file_dialog, null);
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //设置dialog弹出时的动画效果，从屏幕底部向上弹出
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Called here rather than earlier because setStatusBarColorIfPossible needs the dialog
        // field already set.
        setStatusBarColorIfPossible(mContext.getResources().getColor(R.color.white));
        dialog.show();
        tv_right = view.findViewById(R.id.tv_right);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_title = view.findViewById(R.id.tv_title);
        ivIcon = view.findViewById(R.id.ivIcon);
        mEtName = view.findViewById(R.id.mEtName);
        // Rounds the corners of the Glide-loaded preview by 15 pixels.
        options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        // bean is read only in this branch, so callers using any other type may pass null for it.
        if ("file".equals(type)){
            fid = bean.getId();
            did = "";
            name = bean.getRealName();
            if (FileIconUtils.isImage(bean.getExt())||FileIconUtils.isVideo(bean.getExt())){
                // Image and video previews become a square the screen width minus 200 dp wide. For
                // example, if a 1080-pixel-wide screen gives dip2px 600 for 200f, w is 480 and the
                // preview is 480 by 480.
                int w = ActivityUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 200f);
                ivIcon.setLayoutParams(new LinearLayout.LayoutParams(w,w));
            }
            imgUrl = bean.getIconUrl();
            // The title is set only for files; for other types the layout's own title text stays.
            tv_title.setText("重命名");
        } else {
            fid = "";
            did = id;
            name = "";
            imgUrl = "";
        }
        mEtName.setText(name);
        // imgUrl is always empty for non-file types, so they always show the folder icon.
        if (StringUtil.isEmpty(imgUrl)) {
            ivIcon.setBackgroundResource(R.mipmap.icon_private_fold);
        } else {
            Glide.with(mContext).load(imgUrl).apply(options).into(ivIcon);
        }

        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View. OnClickListener() {
            @Override
            public void onClick(View v) {

                // This local name shadows the field, so edits never change the field. For example,
                // "  report  " becomes "report", while an all-space entry trims to empty, shows
                // the toast and leaves the form open.
                String name = mEtName.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    TToast.show("文件名不能为空！");
                    return;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mEtName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                Log.d("TAG","id-->"+id);
                Log.d("TAG","name-->"+name);

                // Only "new" creates a folder under id. Every other type, including "file", goes
                // to rename with fid and did.
                if ("new".equals(type)) {
                    mFunctionModel.getCreateFold(context, id, name, "7");
                }
                //重命名
                else {
                    mFunctionModel.toReName(context, fid, did, name, "4");
                }

            }
        });
    }

    public void dismiss(){
        // Safe before BottomDialog has run, because dialog is null then.
        if (dialog != null){
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        // Reports false before the first BottomDialog call and after the form is dismissed.
        if (dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }
}
