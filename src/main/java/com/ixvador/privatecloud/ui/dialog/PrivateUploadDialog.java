/*
 * Shows a bottom sheet with a four-column grid of upload types and passes the tapped type's id and
 * name to an OnFileUploadCompleted callback. BottomDialog builds the window and requests the
 * upload configuration, which is only saved to preferences under "privateUploadUrl". It then fills
 * the grid straight away from the list cached under "private_cloud_zallario_type" and requests a
 * fresh list that replaces both the grid and the cache. setAdapter is the one place the dialog is
 * shown, so it appears only after a cached list or a non-empty fetched list reaches it.
 * setStatusBarColorIfPossible needs the dialog that BottomDialog creates.
 */
package com.ixvador.privatecloud.ui.dialog;

import android.annotation.SuppressLint;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitSYYNewUtil;
import com.ixvador.privatecloud.adapter.DialogAdapter;
import com.ixvador.network.bean.TypeBean;
import com.ixvador.network.bean.UploadUrlBean;
import com.ixvador.privatecloud.interfaces.OnFileUploadCompleted;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.LoaddingDialog;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import rx.Subscriber;

public class PrivateUploadDialog {
    private OnFileUploadCompleted mOnFileUploadCompleted;
    private Dialog dialog;
    private View view;
    private LoaddingDialog loaddingDialog;
    /**
     * Built on the first setAdapter call. Later lists are swapped in with setNewData, so the click
     * listener is attached only once.
     */
    DialogAdapter dialogAdapter = null;
    private RecyclerView mRecyclerView;
    public PrivateUploadDialog(OnFileUploadCompleted mOnFileUploadCompleted){
        this.mOnFileUploadCompleted = mOnFileUploadCompleted;
    }

    /**
     * The context must be an Activity because it is cast for ImmersionBar. The dialog is built
     * here but not shown; setAdapter shows it once a type list arrives.
     */
    @SuppressLint("WrongConstant")
    public void BottomDialog(Context context, FunctionModel model) {
        loaddingDialog = new LoaddingDialog(context);
        dialog = new Dialog(context, R.style.PrivateDialogTheme);
        view = View.inflate(context, R.layout.dialog_private_release, null);
        ImmersionBar.with((Activity) context).navigationBarColor(R.color.white).init();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        w.setWindowAnimations(R.style.main_menu_animStyle);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//dialog宽满

        mRecyclerView = dialog.findViewById(R.id.recyclerView_release);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Runs independently of the type list. Its result only goes to preferences and does not
        // change this dialog.
        getPrivateUploadUrl(context);

        // The cached JSON fills the grid before the network answers. A malformed entry is printed
        // and skipped, and the dialog then stays hidden until getType delivers a list.
        String spString = SpUtils.getString(context, "private_cloud_zallario_type");
        if (!TextUtils.isEmpty(spString)) {
            try {
                Gson gson = new Gson();
                TypeBean gsonBean = gson.fromJson(spString, TypeBean.class);
                setAdapter(gsonBean.getList());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Always requested, even when the cache already filled the grid, so a newer server list
        // overwrites what is shown.
        getType(context);


        dialog.findViewById(R.id.iv_release_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void getPrivateUploadUrl(Context context) {
        RetrofitSYYNewUtil.getInstance().getUploadConf(new Subscriber<BaseResponse<UploadUrlBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures of the configuration request are not shown to the user, and any URL
                // stored earlier stays in preferences.
                if (e instanceof DataResultException) {
                    DataResultException resultException = (DataResultException) e;
                }
            }

            @Override
            public void onNext(BaseResponse<UploadUrlBean> privateUploadUrlBeanNewBase) {
                // Only status "1" counts as success; any other status leaves the stored URL
                // unchanged.
                if (privateUploadUrlBeanNewBase.getStatus().equals("1")) {
                    SpUtils.put(context,"privateUploadUrl",privateUploadUrlBeanNewBase.getData().getUploadUrl());
                }
            }
        });
    }

    /**
     * 获取文件类型
     */
    private void getType(Context context) {
        System.out.println("--------------执行getType------");
        // Requests types with the fixed argument "plus". A DataResultException is shown as a toast
        // with the server message.
        RetrofitSYYNewUtil.getInstance().getPrivateCloudType("plus", new Subscriber<BaseResponse<TypeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    DataResultException result = (DataResultException) e;
                    TToast.show(result.getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<TypeBean> typeBean) {
                // A null or empty list changes nothing: the cache keeps the previous list and the
                // grid keeps what the cache showed.
                if (!ArrayUtils.isNullOrEmpty(typeBean.data.getList())) {
                    Gson gson = new Gson();
                    // Serializes the whole TypeBean, to match BottomDialog, which parses the cache
                    // back as a TypeBean and reads getList().
                    String json = gson.toJson(typeBean.data);
                    SpUtils.put(context, "private_cloud_zallario_type", json);
                    setAdapter(typeBean.data.getList());
                }
            }
        });
    }

    /**
     * 设置展示
     *
     * @param lists
     */
    private void setAdapter(List<TypeBean.ListBean> lists) {
        if (dialogAdapter == null) {
            dialogAdapter = new DialogAdapter(R.layout.item_private_release, lists);
            dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap is forwarded only when ClickUtils.isFastClick() returns true; otherwise it
                    // is ignored.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    // The position indexes the adapter's current data, so after setNewData a tap
                    // resolves against the newest list.
                    mOnFileUploadCompleted.uploadClick(dialogAdapter.getData().get(position).getId(),dialogAdapter.getData().get(position).getName());
                }
            });
            mRecyclerView.setAdapter(dialogAdapter);
        } else {
            dialogAdapter.setNewData(lists);
        }
        // setAdapter can run twice per open, once for the cache and once for the network. This
        // check stops the second call from showing the dialog again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Needs BottomDialog to have run first, because dialog is null until then.
     */
    public void setStatusBarColorIfPossible(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(color);
            final Window window = dialog.getWindow();
            // 这个点，一定注意先去掉透明状态栏的相关属性 clear , 再用setstatusbarcolor去set color
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //让布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);// 设置状态栏颜色
        }
        //沉侵式状态栏字体颜色
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Does nothing if BottomDialog has not created the dialog yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
