/*
 * Lets the user browse private-cloud folders in a full-screen dialog and pick one as the target
 * for unzipping the given files. BottomDialog shows the dialog and loads the root list. Each
 * folder tap updates the breadcrumb text and reloads the list for that folder. initData fetches a
 * folder's children and, when not at the root, prepends an entry with id "0" that leads back to
 * the root; the result reaches the adapter through the handler. The confirm button sends the file
 * ids and the currently chosen folder id to the model's toZipOnline.
 */
package com.ixvador.JM_Module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.JM_Module.adapter.PrivateMoveFileAdater;
import com.ixvador.R;
import com.ixvador.interfaces.OnMoveFileCompleted;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.PrivateFoldListBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.LoaddingDialog;

import java.util.ArrayList;
import java.util.List;

public class PrivateZipOnlineDialog {
    private View view;
    private Dialog dialog;
    private RecyclerView mRecycleView;
    /**
     * Backing list for the folder entries. initData may replace it with the server's list object,
     * so the adapter is repointed with setNewData rather than relying on the reference it was
     * built with.
     */
    private List<PrivateFoldListBean.ListBean> mMoveData = new ArrayList<>();
    private PrivateMoveFileAdater mAdapter;
    private OnMoveFileCompleted mOnMoveFileCompleted;
    private String location;
    private SpannableString strTitle;
    private String id;
    /**
     * "0" while at the root and "1" inside a folder. initData reads it when a reply arrives to
     * decide whether to prepend the back-to-root entry.
     */
    private String flag;
    private String type;
    /**
     * Id of the folder last tapped, "0" for the root. This is the target sent on confirm.
     */
    private String folderid;
    private String cloudFlag;
    private LoaddingDialog loaddingDialog;
    private TextView tv_title, tv_location, tv_right;


    /**
     * On API 21 and later this draws the bar background, clears translucent status, lays content
     * out under the bar and sets the color; older releases only reset the flags. It needs
     * BottomDialog to have run first, and colorId is a color value passed straight to
     * setStatusBarColor.
     */
    public void setStatusBarColorIfPossible(int colorId) {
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

    // 选择解压目标目录
    public void BottomDialog(Context mContext, String fileIds, JMModel mFunctionModel) {
        // Each call rebuilds the dialog and adapter but keeps the current mMoveData list, then
        // resets the navigation state to the root below.
        loaddingDialog = new LoaddingDialog(mContext);
        dialog = new Dialog(mContext, R.style.DialogTheme);//创建Dialog并设置样式主题
        view = View.inflate(mContext, R.layout.move_dialog, null);//获取自定义布局
        dialog.setContentView(view);//设置布局
        dialog.setCanceledOnTouchOutside(true);//设置点击外部可以关闭
        Window window = dialog.getWindow();//获取window对象，修改dialog显示的参数
        window.setGravity(Gravity.BOTTOM);//显示在底部
        window.setWindowAnimations(R.style.main_menu_animStyle);//弹出动画
        // Unlike the other sheets, this one fills the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//宽高属性
        dialog.show();
        cloudFlag = SpUtils.getString(mContext, "cloud");

        tv_title = view.findViewById(R.id.tv_title);
        tv_location = view.findViewById(R.id.tv_location);
        tv_right = view.findViewById(R.id.tv_right);

        tv_title.setText("解压到");

        location = "当前位置 > 根目录";
        strTitle = new SpannableString(location);
        tv_right.setTextColor(mContext.getResources().getColor(R.color.txt_jm_theme));
        // Colors the label before " > ", its first four characters, with txt_rule. The span is
        // rebuilt the same way on every tap.
        strTitle.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.txt_rule)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_location.setText(strTitle);
        mRecycleView = view.findViewById(R.id.mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));//设置管理器
        mAdapter = new PrivateMoveFileAdater(R.layout.private_cloud_folder_move_item, mMoveData);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        //取消
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The starting state is the root: folderid "0" and flag "0", so the root list gets no
        // back-to-root entry.
        id = "0";
        flag = "0";
        type = "1";
        folderid = "0";

        initData(mContext, "0", "1");

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped folder becomes the target. Id "0", as carried by the back entry,
                // resets to the root breadcrumb; any other id drops the root suffix and appends
                // the name. Example: from "当前位置 > 根目录", tapping Docs gives "当前位置 > Docs", and then
                // tapping Sub gives "当前位置 > Docs > Sub".
                folderid = mMoveData.get(position).getId();
                if ("0".equals(folderid)) {
                    flag = "0";
                    location = "当前位置 > 根目录";
                } else {
                    flag = "1";
                    location = location.replace(" > 根目录", "");
                    location = location + " > " + mMoveData.get(position).getName();
                }
                type = "1";
                strTitle = new SpannableString(location);
                strTitle.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.txt_rule)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_location.setText(strTitle);
                // The list is emptied before the request so the old folders vanish at once. When
                // the folder has no children, initData adds only the back entry to this cleared
                // list.
                if (mMoveData.size() > 0) {
                    mMoveData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                initData(mContext, folderid, type);
            }
        });

        //确定
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm goes ahead only when ClickUtils.isFastClick() returns true, and the
                // dialog is not closed here.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // folderid stays "0" until a folder is tapped, so confirming straight away targets
                // the root.
                mFunctionModel.toZipOnline(mContext, fileIds, folderid, "9");
            }
        });
    }

    /**
     * 加载目录列表，非根目录时在首位加入“返回根目录”项
     */
    private void initData(Context mContext, String folderId, String type) {
        // The reply handler reads the flag field when the reply arrives, not its value when the
        // request was sent. A non-empty list makes mMoveData the server's list, while an empty one
        // keeps the current mMoveData. In both cases the back entry is inserted at index 0 when
        // not at the root. A null data object changes nothing and sends no message.
        RequestUtils.getPrivateDirList(mContext, folderId, type, new MyObserver<PrivateFoldListBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<PrivateFoldListBean> model) {

                if (model.getData() != null) {
                    if (!ArrayUtils.isNullOrEmpty(model.getData().getList())) {
                        mMoveData = model.getData().getList();

                        if (!"0".equals(flag)) {
                            PrivateFoldListBean.ListBean listsBean = new PrivateFoldListBean.ListBean();
                            listsBean.setId("0");
                            listsBean.setHtml("");
                            listsBean.setName("返回根目录");
                            listsBean.setParent_id("");
                            listsBean.setSort("");
                            mMoveData.add(0, listsBean);
                        }
                    } else {
                        //没有二级目录
                        if (!"0".equals(flag)) {
                            PrivateFoldListBean.ListBean listsBean = new PrivateFoldListBean.ListBean();
                            listsBean.setId("0");
                            listsBean.setHtml("");
                            listsBean.setName("返回根目录");
                            listsBean.setParent_id("");
                            listsBean.setSort("");
                            mMoveData.add(0, listsBean);
                        }
                    }
                    // Message 0 makes the handler give mMoveData to the adapter. This is needed
                    // because mMoveData may now be a different list object from the one the
                    // adapter holds.
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // A failed request only shows the message, and the list emptied by the tap stays
                // empty.
                TToast.show(msg);
            }
        });

    }

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this object. Construction must therefore happen on a thread with a Looper,
     * normally the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled: it pushes the current mMoveData into the adapter and redraws
            // the list.
            if(msg.what==0){
                mAdapter.setNewData(mMoveData);
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    public void hide() {
        // Does nothing before BottomDialog has run. The list and navigation state stay as they
        // were.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
