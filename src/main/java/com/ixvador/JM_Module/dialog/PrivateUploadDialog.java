/*
 * Shows a bottom sheet with a four-column grid of upload types and passes the tapped type's id and
 * name to the OnFileUploadCompleted listener. BottomDialog sets up the window but does not show
 * it. setAdapter shows it the first time a type list is available, either from JSON cached in
 * SpUtils or from the getPrivateCloudType response, which also refreshes that cache. BottomDialog
 * also requests the upload configuration and stores its upload URL in SpUtils under
 * privateUploadUrl for other readers.
 */
package com.ixvador.JM_Module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.JM_Module.adapter.DialogAdapter;
import com.ixvador.R;
import com.ixvador.interfaces.OnFileUploadCompleted;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.TypeBean;
import com.ixvador.network.bean.UploadUrlBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.widget.LoaddingDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class PrivateUploadDialog {
    private Dialog dialog;
    private View view;
    /**
     * Created by the first setAdapter call and reused afterwards, so the item click listener is
     * attached only once.
     */
    DialogAdapter dialogAdapter = null;
    private OnFileUploadCompleted mOnFileUploadCompleted;
    private RecyclerView mRecyclerView;
    private LoaddingDialog loaddingDialog;

    public PrivateUploadDialog(OnFileUploadCompleted mOnFileUploadCompleted) {
        this.mOnFileUploadCompleted = mOnFileUploadCompleted;
    }

    //底部弹出
    public void BottomDialog(Context context, JMModel mFunctionModel) {
        // context must be an Activity, since ImmersionBar below is given it as one. If neither the
        // cache nor the network yields a non-empty type list, setAdapter is never called and the
        // sheet never appears.
        loaddingDialog = new LoaddingDialog(context);
        dialog = new Dialog(context, R.style.PrivateDialogTheme);//创建Dialog并设置样式主题
        view = View.inflate(context, R.layout.dialog_private_release, null);//获取自定义布局
        ImmersionBar.with((Activity) context)
                .navigationBarColor(R.color.white)
                .init();
        dialog.setContentView(view);//设置布局
        dialog.setCanceledOnTouchOutside(true);//设置点击外部可以关闭
        Window window = dialog.getWindow();//获取window对象，修改dialog显示的参数
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//显示在底部
        window.setWindowAnimations(R.style.main_menu_animStyle);//弹出动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽高属性

        mRecyclerView = dialog.findViewById(R.id.recyclerView_release);
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        // Runs asynchronously. Its result only goes into SpUtils and does not change this sheet.
        getPrivateUploadUrl(context);//获取文件上传地址

        // The cached list is applied first so the grid can appear before the network reply
        // arrives. A malformed cache is logged and ignored, and getType still runs.
        String type = SpUtils.getString(context, "private_cloud_zallario_type");
        if (!TextUtils.isEmpty(type)) {
            try {
                TypeBean uploadTypeBean = new Gson().fromJson(type, TypeBean.class);
                List<TypeBean.ListBean> list = uploadTypeBean.getList();
                setAdapter(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Fetches the current list whatever the cache held; on success the grid contents are
        // replaced through setNewData.
        getType(context);


        //关闭
        dialog.findViewById(R.id.iv_release_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取文件上传地址
     */
    private void getPrivateUploadUrl(Context context) {
        // Failures are ignored, so any upload URL stored earlier stays in place.
        RequestUtils.getUploadConf(context, new MyObserver<UploadUrlBean>(context) {
            @Override
            public void onSuccess(BaseResponse<UploadUrlBean> model) {
                if (model != null) {
                    SpUtils.put(context, "privateUploadUrl", model.getData().getUploadUrl());
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
            }
        });
    }

    private void getType(Context context) {
        RequestUtils.getPrivateCloudType(context, "plus", new MyObserver<TypeBean>(context) {
            @Override
            public void onSuccess(BaseResponse<TypeBean> model) {
                // A null or empty list leaves both the cache and the adapter unchanged, so a list
                // already loaded from the cache stays in the grid.
                if (!ArrayUtils.isNullOrEmpty(model.getData().getList())) {
                    // Saves the whole TypeBean as JSON, which BottomDialog parses back into a
                    // TypeBean the next time it opens.
                    SpUtils.put(context, "private_cloud_zallario_type", new Gson().toJson(model.getData()));
                    setAdapter(model.getData().getList());
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {

            }
        });
    }

    /**
     * On the first call it builds the adapter over list and attaches it; on later calls it swaps
     * the data with setNewData. Either way the dialog is then shown if it is not already showing,
     * and this is the only place the class shows it.
     */
    private void setAdapter(List<TypeBean.ListBean> list) {
        if (dialogAdapter == null) {
            dialogAdapter = new DialogAdapter(R.layout.item_private_release, list);
            dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //防止快速重复点击
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    // Reads the item from the adapter's current data, so after a refresh the id
                    // and name come from the new list.
                    mOnFileUploadCompleted.uploadClick(dialogAdapter.getData().get(position).getId(), dialogAdapter.getData().get(position).getName());
                }
            });
            mRecyclerView.setAdapter(dialogAdapter);
        } else {
            dialogAdapter.setNewData(list);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 设置dialog沉浸式状态栏（包含内容延伸到状态栏下面）
     */
    public void setStatusBarColorIfPossible(int colorId) {
        // 重置系统UI标志
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The system UI flags were reset just above. On API 21 and later they are then replaced by
        // layout-under-status-bar flags and the status bar color is set, while older releases keep
        // the reset. colorId goes straight to setStatusBarColor, so it must be a color value, and
        // BottomDialog must have run.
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
        }
    }

    public void hide() {
        // Does nothing if BottomDialog has not run yet. The adapter and its data are kept.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
