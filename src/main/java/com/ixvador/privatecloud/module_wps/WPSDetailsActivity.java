/*
 * Shows one private-cloud document in a BridgeWebView and lets the user download, move, delete or
 * rename it. onCreate reads the serialized "item" extra and asks FunctionModel for user info,
 * switch settings and the document's details. The model answers through onMessageResponse with a
 * code string, and each code either stores a result, loads the returned URL, or reports a file
 * operation. Bottom-bar clicks and the more dialog's OnWpsMoreCompleted callbacks both end in
 * calls on the same model. Downloads first pass a storage permission request and then go through
 * addTask. Delete, move and rename results post a PrivateFileDelMoveEvent on EventBus.
 */
package com.ixvador.privatecloud.module_wps;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.interfaces.OnWpsMoreCompleted;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.privatecloud.ui.PrivateDownLoadActivity;
import com.ixvador.privatecloud.ui.dialog.PrivateFileMoveDialog;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.dialog.OpenProDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the model's BusinessResponse listener and as the more dialog's OnWpsMoreCompleted
 * callback, so results and menu actions meet in this one class.
 */
public class WPSDetailsActivity extends BaseActivity implements BusinessResponse, OnWpsMoreCompleted {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.webView)
    BridgeWebView mWebView;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Created in onCreate and registered both as response source and lifecycle observer; its
     * result fields are read only inside onMessageResponse for the matching code.
     */
    private FunctionModel mFunctionModel;
    /**
     * The file being shown, taken from the intent extra; after a rename its name is updated in
     * place so later actions use the new name.
     */
    private PicAndVideoBean.FileListBean.ListBean item;
    private WpsMoreDialog moreDialog;
    private String wpsURL;
    private String fid;
    /**
     * Download id of the task built in addTask, as a string, compared against the ids of every
     * known download info.
     */
    private String key;
    /**
     * Rebuilt as a fresh one-element list on each addTask call.
     */
    private List<PrivateDownloadTask> tasks;
    private List<PrivateDownloadInfo> mFinishData;
    private OpenProDialog mOpenProDialog;
    private CustomDialog delDialog;
    /**
     * Last document URL received for code "5" and loaded into the WebView.
     */
    private String url;
    private PrivateFileMoveDialog fileDialog;
    private WpsRenameDialog dialogRename;
    /**
     * Stays null until the "prouserinfo" response arrives; addTask queues nothing while this or
     * proSwitchInfoBean is null.
     */
    private UserInfoModel userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w_p_s_details);

        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        //设置虚拟导航栏颜色
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();
        // The listener is attached before the three requests below are issued, so their answers
        // reach onMessageResponse.
        mFunctionModel = new FunctionModel(this);
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);
        // If the extra is missing this is null and the next line throws.
        item = (PicAndVideoBean.FileListBean.ListBean) getIntent().getSerializableExtra("item");
        tv_title.setText(item.getName());
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);//跑马灯效果 获取焦点的条件
        tv_title.setSingleLine(true);//跑马灯效果 获取焦点的条件
        tv_title.setSelected(true);//跑马灯效果 获取焦点的条件
        tv_title.setFocusable(true);//跑马灯效果 获取焦点的条件
        tv_title.setFocusableInTouchMode(true);//跑马灯效果 获取焦点的条件

        // The three requests run independently and may answer in any order; addTask depends on the
        // first two having arrived.
        mFunctionModel.getUserInfo();
        mFunctionModel.getProSwitchInfo();
        getLoadData(item.getId());
        initUI();
    }


    private void getLoadData(String id) {
        mFunctionModel.getWpsDetails(id);
    }

    private void initUI() {
        // Created up front and rebuilt in onClick only if it has been cleared.
        moreDialog = new WpsMoreDialog(this);
        dialogRename = new WpsRenameDialog();
        ivRight.setVisibility(View.VISIBLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // On the first touch of the page the bottom bar is hidden. INVISIBLE keeps its layout
        // space, and returning false lets the WebView still receive the gesture for scrolling.
        mWebView.setOnTouchListener((v, arg1) -> {
            if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
                if (llBottom.getVisibility() == View.VISIBLE) {
                    llBottom.setVisibility(View.INVISIBLE);
                }
            }
            return false;
        });
    }

    @OnClick({R.id.ivRight, R.id.llDown, R.id.llDel, R.id.llMove})
    public void onClick(View v) {
        // Every button is ignored unless ClickUtils.isFastClick returns true for this click.
        if (!ClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivRight:
                if (moreDialog == null) {
                    moreDialog = new WpsMoreDialog(this);
                }
                moreDialog.BottomDialog(mContext, item);

                break;
            case R.id.llDown:
                if (!StringUtil.isEmpty(item)) {

                    checkPermission("down", item);
                }
                break;
            case R.id.llMove:
                // A new dialog is made for each move and handed the model, so the move request's
                // result comes back as code "3".
                fileDialog = new PrivateFileMoveDialog();
                fileDialog.BottomDialog(this, item.getId(), null, mFunctionModel);
                break;
            case R.id.llDel:
                // Deletion asks for confirmation first; the positive button sends the request with
                // an empty first argument and the item id, answered as code "2".
                delDialog = new CustomDialog(this).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", getResources().getColor(R.color.black))
                        .setSubTitle("是否删除该文件")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                delDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mFunctionModel.toDelFile("", item.getId());
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();
                break;

        }
    }


    /**
     * Builds one download task for the item, refuses files already known to the download manager,
     * and only starts the task when the gate check passes.
     */
    private void addTask(PicAndVideoBean.FileListBean.ListBean item) {
        DownloadPrivateManager downloadPrivateManager = DownloadPrivateManager.getInstance();
        tasks = new ArrayList<>();
        if (!StringUtil.isEmpty(item)) {
            {
                // The id must parse as an int, or this throws NumberFormatException. Spaces and
                // slashes are stripped from the name, so "My Doc/v2.docx" becomes "MyDocv2.docx";
                // the size travels as the task extras.
                tasks.add(downloadPrivateManager.newTask(Integer.parseInt(item.getId()), item.getDownloadUrl(), item.getIconUrl(), item.getName().replaceAll(" ", "").replaceAll("/", ""))
                        .extras(item.getSize())
                        .create());
            }
        } else {
            // An empty item leaves tasks empty and stops here, before tasks.get(0) is reached.
            return;
        }

        key = String.valueOf(tasks.get(0).id);
        boolean isExist = false;
        // A linear scan over every stored info; ids are compared as strings, so id 42 matches key
        // "42".
        mFinishData = downloadPrivateManager.getAllInfo();
        for (int i = 0; i < mFinishData.size(); i++) {
            if (String.valueOf(mFinishData.get(i).id).equals(key)) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            // If either response has not arrived yet, nothing is queued and no message is shown.
            if (userInfo != null && proSwitchInfoBean != null) {
                // getPrivate_down must be numeric text; a true result starts the download, while a
                // false one shows the upgrade dialog.
                boolean b = FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext");
                if (b) {
                    TToast.show("已添加下载列表");
                    // The task is started on the UI thread. The download list then opens with Tag
                    // "0".
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tasks.get(0).start();
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putString("Tag", "0");
                    toActivity(PrivateDownLoadActivity.class, bundle);
                } else {
                    // The dialog texts come from the already loaded userInfo.
                    showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
                }
            }


        } else {
            TToast.show("该文件已经在下载列表中");
        }
    }


    @Override
    public void onMessageResponse(String code) {
        // Results that arrive after the activity is gone are dropped.
        if (isDestroy(this)) {
            return;
        } else {
            // Code "5" carries the document details; their URL is kept and loaded into the page.
            if ("5".equals(code)) {
                url = mFunctionModel.wpsResult.getData().getUrl();
                refresh(url);
            } else if ("2".equals(code)) {
                // After a delete the listeners are told with type "wps" and this screen closes,
                // since the file no longer exists.
                TToast.show(mFunctionModel.delFileResult.getMsg());
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("wps", 0));
                onBackPressed();
            } else if ("3".equals(code)) {
                TToast.show(mFunctionModel.moveFileResult.getMsg());
                // A move keeps this screen open and posts the event with an empty type, then hides
                // the move dialog if one was opened.
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                if (fileDialog != null) {
                    fileDialog.hide();
                }
            } else if ("4".equals(code)) {
                TToast.show(mFunctionModel.RenameFileResult.getMsg());
                // Title and item both take the server's new name, so a following rename or
                // download sees it.
                tv_title.setText(mFunctionModel.RenameFileResult.getData().getNewName());
                item.setName(mFunctionModel.RenameFileResult.getData().getNewName());
                item.setRealName(name);
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("wps", 0));
                if (dialogRename != null) {
                    dialogRename.dismiss();
                }
            } else if ("provipKaiguan".equals(code)) {
                // A null payload leaves the previous value in place, so a failed refresh does not
                // clear stored settings.
                if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                    proSwitchInfoBean = mFunctionModel.proSwitchInfoResult.getData();
                }

            } else if ("prouserinfo".equals(code)) {
                if (mFunctionModel.UserInfoResult.getData() != null) {
                    userInfo = mFunctionModel.UserInfoResult.getData();
                }

            }
        }
    }

    private void refresh(String mWpsUrl) {
        // 加载wps的url
        mWebView.loadUrl(mWpsUrl);
    }

    /**
     * Called from the more dialog; same flow as the llMove button.
     */
    @Override
    public void moveSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        fileDialog = new PrivateFileMoveDialog();
        fileDialog.BottomDialog(this, item.getId(), null, mFunctionModel);
    }

    /**
     * Called from the more dialog; same permission and addTask path as the llDown button.
     */
    @Override
    public void downSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        if (!StringUtil.isEmpty(item)) {
            checkPermission("down", item);
        }
    }

    @Override
    public void renameSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        if (dialogRename == null) {
            dialogRename = new WpsRenameDialog();
        }
        dialogRename.BottomDialog(mContext, "file", "", item, mFunctionModel);
    }

    /**
     * Unlike the llDel button, this sends the delete request right away with no confirmation
     * dialog.
     */
    @Override
    public void delSuccess(String id) {
        mFunctionModel.toDelFile("", id);
    }


    /**
     * Requests MANAGE_EXTERNAL_STORAGE and, when granted, acts only for type "down"; other types
     * are granted and ignored.
     */
    private void checkPermission(String type, PicAndVideoBean.FileListBean.ListBean item) {


        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (type.equals("down")) {
                            addTask(item);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When permission is permanently denied, the user is sent to the system
                        // permission page; otherwise only a toast asks again.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(WPSDetailsActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }

                });

    }

    /**
     * Builds the upgrade prompt from the four texts. Its button opens VipInfo2Activity only when
     * isFastClick returns true, and closes the dialog in either case.
     */
    private void showOpenProDialog(String icon, String content, String buyOneFree, String btName) {
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(icon)
                .setContent(content)
                .setBuyOneFree(buyOneFree)
                .setBtName(btName)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            toActivity(VipInfo2Activity.class);
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    @Override
    protected void onPause() {
        // The page is reloaded before the WebView is paused.
        mWebView.reload();
        mWebView.onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy runs.
        mWebView.stopLoading();
        mWebView.destroy();

        super.onDestroy();

    }
}
