/*
 * Shows a full-screen picker for the destination folder of a move. It loads one folder level with
 * getPrivateDirList, lets the user step into a folder by tapping it, and the right-hand text
 * button calls FunctionModel.toMove with the caller's data string and the folder id chosen last.
 * The navigation state lives in fields: folderid is the destination ("0" for the root), flag is
 * "0" at the root and "1" elsewhere, and location is the header text. Each network result goes to
 * the adapter through a Handler message with what 0.
 */
package com.ixvador.privatecloud.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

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

public class PrivateFileMoveDialog {

    private Dialog dialog;
    private View view;
    private RecyclerView mRecycleView;
    private String cloudFlag;
    private LoaddingDialog loaddingDialog;
    private TextView tv_location;
    private TextView tv_right;
    private PrivateMoveFileAdater mAdapter;
    /**
     * Backing list of the adapter. initData replaces this reference with the list from the server,
     * and the handler passes the new list to the adapter with setNewData.
     */
    private List<PrivateFoldListBean.ListBean> mMoveData=new ArrayList<>();
    private OnMoveFileCompleted mOnMoveFileCompleted;

    /**
     * Dereferences dialog, so BottomDialog must have run first. Whatever the API level, the last
     * call sets the decor view's flags to SYSTEM_UI_FLAG_VISIBLE, which replaces the layout flags
     * set inside the branch.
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

    private String location;
    private String id;
    private String folderid;
    /**
     * "0" while the root is listed and "1" once the user has entered a folder; initData reads it
     * to decide whether to add the root entry.
     */
    private String flag;
    private String type;

    /**
     * data is passed unchanged to toMove. Each call resets the navigation to the root and shows a
     * new dialog.
     */
    public void BottomDialog(Context context,String data,List<Integer> positionList,FunctionModel mFunctionModel) {
        loaddingDialog=new LoaddingDialog(context);
        dialog = new Dialog(context, R.style.DialogTheme);
        view = View.inflate(context, R.layout.move_dialog, null);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // MATCH_PARENT on both sides makes the picker cover the whole screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();

        cloudFlag= SpUtils.getString(context,"cloud");

        tv_location=view.findViewById(R.id.tv_location);
        tv_right=view.findViewById(R.id.tv_right);
        location = "当前位置->根目录";
        tv_location.setText(location);
        mRecycleView =view.findViewById(R.id.mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        mAdapter=new PrivateMoveFileAdater(R.layout.private_cloud_folder_move_item,mMoveData);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        dialog.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The root is requested with id "0"; type is always "1" in the shown code.
        id ="0";
        flag="0";
        type="1";
        folderid="0";
        initData(id,type);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped row with id "0" is the root entry that initData adds, so the state goes
                // back to the root (flag "0" and the root label). Any other id enters that folder
                // and puts its name in the header.
                folderid = mMoveData.get(position).getId();
                if ("0".equals(folderid)) {
                    flag = "0";
                    location = "当前位置->根目录";
                }else {
                    flag = "1";
                    location = "当前位置->"+mMoveData.get(position).getName();
                }
                type = "1";
                tv_location.setText(location);
                // Clearing matters when the next response is empty: onNext then adds the root
                // entry to this same list, so without the clear it would be put in front of the
                // old folders.
                if(mMoveData.size()>0){
                    mMoveData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                initData(folderid,type);
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses folderid as it stands at the tap, which is "0" if the user never picked a
                // folder. The picker stays open after the call.
                mFunctionModel.toMove(data,folderid);
            }
        });


    }

    // 加载目录列表，不在根目录时在列表首位加上“返回根目录”
    private void initData(String id, String type) {
        // Requests the child folders of the given id. The result is read against the flag field as
        // it stands when the response arrives, not as it was when the request was sent.
        RetrofitSYYNewUtil.getInstance().getPrivateDirList(id, type, new Subscriber<BaseResponse<PrivateFoldListBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only DataResultException shows its message. Other errors show nothing, and the
                // list keeps its current contents.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<PrivateFoldListBean> fileListBeanBaseCloud) {
                // Example: inside a folder (flag "1") the server returns [A, B], and the list
                // becomes [root entry, A, B]. If it returns an empty list, the cleared list
                // becomes [root entry]. At the root the server list is used as it is.
                if(!ArrayUtils.isNullOrEmpty(fileListBeanBaseCloud.getData().getList())){
                    mMoveData= fileListBeanBaseCloud.getData().getList();
                    if(!"0".equals(flag)){
                        PrivateFoldListBean.ListBean file=new PrivateFoldListBean.ListBean();
                        file.setId("0");
                        file.setHtml("");
                        file.setName("返回根目录");
                        file.setParent_id("");
                        file.setSort("");
                        // Inserts into the list object taken from the response, so that list must
                        // allow add.
                        mMoveData.add(0, file);
                    }
                }else {
                    if(!"0".equals(flag)){
                        PrivateFoldListBean.ListBean file=new PrivateFoldListBean.ListBean();
                        file.setId("0");
                        file.setHtml("");
                        file.setName("返回根目录");
                        file.setParent_id("");
                        file.setSort("");
                        mMoveData.add(0, file);
                    }
                }
                // Updates the adapter through the handler, whose Looper is the one of the thread
                // that built this object, and not from the subscriber callback.
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Created with no-argument Handler, so it binds to the Looper of the thread that builds this
     * dialog object. Only what 0 is handled.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    mAdapter.setNewData(mMoveData);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    public void hide() {
        // Does nothing if BottomDialog has never run. The navigation fields are not reset here;
        // BottomDialog resets them on the next open.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


}
