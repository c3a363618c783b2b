/*
 * Full-screen folder picker that chooses where an archive is extracted. BottomDialog shows the
 * dialog at the root (id "0") and loads the root's folders. Tapping a row makes that folder
 * current, updates the location label and loads the folder's children. Away from the root,
 * initData puts a "返回根目录" row with id "0" first, which jumps back to the root. The right-hand view
 * passes the archive data and the current folder id to FunctionModel.toZipOnline, and the dialog
 * stays open; server replies reach the adapter through the handler, which reads the shared
 * mMoveData list.
 */
package com.ixvador.privatecloud.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitSYYNewUtil;
import com.ixvador.privatecloud.adapter.PrivateMoveFileAdater;
import com.ixvador.network.bean.PrivateFoldListBean;
import com.ixvador.privatecloud.interfaces.OnMoveFileCompleted;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.LoaddingDialog;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 解压到
 */
public class PrivateZipOnlineDialog {
    private OnMoveFileCompleted mOnMoveFileCompleted;
    private Dialog dialog;
    private PrivateMoveFileAdater mAdapter;
    private RecyclerView mRecycleView;
    /**
     * Rows currently shown. initData replaces this list with each server list, and every folder
     * tap clears it.
     */
    private List<PrivateFoldListBean.ListBean> mMoveData = new ArrayList<>();
    private View view;
    private LoaddingDialog loaddingDialog;
    private String location;
    /**
     * flag is "0" at the root and "1" inside a folder, and decides whether initData adds the
     * back-to-root row. folderid is the destination sent on confirm, and type is always "1" in
     * this class.
     */
    private String flag, id, type, folderid;
    private TextView tv_location, tv_title, tv_right;
    private String cloudFlag;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this object. Message 0 pushes mMoveData into the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mAdapter.setNewData(mMoveData);
                mAdapter.notifyDataSetChanged();

            }
        }
    };

    /**
     * 设置状态栏
     * @param color  状态栏颜色值
     */
    public void setStatusBarColorIfPossible(int color) {
        // Needs the dialog from BottomDialog, which calls this before show().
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
        //沉浸式状态栏字体颜色
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * data is passed unchanged to toZipOnline. The state set below starts at the root on every
     * call, so reopening resets the location and the selection.
     */
    public void BottomDialog(Context context,String data, FunctionModel mFunctionModel) {
        loaddingDialog = new LoaddingDialog(context);
        dialog = new Dialog(context, R.style.DialogTheme);
        view = View.inflate(context, R.layout.move_dialog, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.main_menu_animStyle);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//dialog宽满
        setStatusBarColorIfPossible(ContextCompat.getColor(context, R.color.white));
        dialog.show();
        cloudFlag = SpUtils.getString(context, "cloud");
        tv_title = view.findViewById(R.id.tv_title);
        tv_location = view.findViewById(R.id.tv_location);
        tv_right = view.findViewById(R.id.tv_right);
        tv_title.setText("解压到");
        location = "当前位置->根目录";
        tv_location.setText("当前位置->根目录");

        mRecycleView = view.findViewById(R.id.mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Starts on the shared, still-empty mMoveData; folder rows arrive later through the
        // handler.
        mAdapter = new PrivateMoveFileAdater(R.layout.private_cloud_folder_move_item, mMoveData);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        dialog.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Root state. Confirming without any tap sends folderid "0".
        id = "0";
        flag = "0";
        type = "1";
        folderid = "0";
        initData(id, type);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //左上方显示文字变化
                folderid = mMoveData.get(position).getId();
                // Example: tapping a folder with id "12" named Docs sets flag "1" and the label
                // "当前位置->Docs", then requests its children. A reply of [A, B] becomes [返回根目录, A,
                // B]. Tapping that first row (id "0") restores the root state, and the root list
                // comes back without the extra row.
                if ("0".equals(folderid)) {
                    flag = "0";
                    location = "当前位置->根目录";
                } else {
                    flag = "1";
                    location = "当前位置->" + mMoveData.get(position).getName();
                }
                type = "1";
                tv_location.setText(location);
                //请求数据，即下一级文件夹
                if (mMoveData.size() > 0) {
                    mMoveData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                initData(folderid, type);
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFunctionModel.toZipOnline(data,folderid);

        }
        });

    }

    private void initData(String id, String type) {
        RetrofitSYYNewUtil.getInstance().getPrivateDirList(id, type, new Subscriber<BaseResponse<PrivateFoldListBean>>() {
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
            public void onNext(BaseResponse<PrivateFoldListBean> privateFoldListBeanNewBase) {
                if (!ArrayUtils.isNullOrEmpty(privateFoldListBeanNewBase.getData().getList())) {
                    mMoveData = privateFoldListBeanNewBase.getData().getList();
                    // flag was set by the tap before the request, so a non-root folder gets the
                    // back row at index 0.
                    if (!"0".equals(flag)) {
                        PrivateFoldListBean.ListBean folderListBean = new PrivateFoldListBean.ListBean();
                        folderListBean.setId("0");
                        folderListBean.setHtml("");
                        folderListBean.setName("返回根目录");
                        folderListBean.setParent_id("");
                        folderListBean.setSort("");
                        mMoveData.add(0, folderListBean);
                    }
                } else {
                    // A null or empty reply keeps the current mMoveData, which is empty after a
                    // tap. An empty subfolder therefore shows only the back row, and an empty root
                    // shows nothing.
                    if (!"0".equals(flag)) {
                        PrivateFoldListBean.ListBean folderListBean = new PrivateFoldListBean.ListBean();
                        folderListBean.setId("0");
                        folderListBean.setHtml("");
                        folderListBean.setName("返回根目录");
                        folderListBean.setParent_id("");
                        folderListBean.setSort("");
                        mMoveData.add(0, folderListBean);
                    }
                }
                // The adapter is not touched here. The update goes through the handler instead.
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Does nothing before BottomDialog has created the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
