/*
 * Shows one private-cloud file's name and size from the PrivateFileBean passed as the "file"
 * extra, with a more-actions panel and a download button. onCreate creates a lifecycle-observed
 * FunctionModel and asks it for user info and the pro switch settings; its results come back as
 * string codes to onMessageResponse, which caches them in userInfo and proSwitchInfoBean. The
 * panel callbacks for move, download, delete and rename open dialogs or call FunctionModel.
 * Download goes through checkPermission and then addTask, which needs both cached values before it
 * either starts a DownloadPrivateManager task or opens the VIP dialog. Delete, move and rename
 * results post a PrivateFileDelMoveEvent on EventBus.
 */
package com.ixvador.privatecloud.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.interfaces.OnWpsMoreCompleted;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.privatecloud.module_wps.WpsMoreDialog;
import com.ixvador.privatecloud.module_wps.WpsRenameDialog;
import com.ixvador.privatecloud.ui.dialog.PrivateFileMoveDialog;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.dialog.OpenProDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileDetailActivity extends BaseActivity implements OnWpsMoreCompleted, BusinessResponse {

    @BindView(R.id.toolbar_base)
    LinearLayout toolbar_view;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.file_size)
    TextView mTv_FileSize;
    @BindView(R.id.tv_file_detail_download)
    TextView mTv_FileDownload;

    private PrivateFileBean privateFileBean;
    // 更多面板布局
    private WpsMoreDialog moreDialog;
    // 重命名弹窗
    private WpsRenameDialog dialogRename;
    /**
     * The move and rename dialogs share this instance, and onMessageResponse reads its result
     * fields once the matching code arrives.
     */
    private FunctionModel mFunctionModel;
    // 移动弹窗
    private PrivateFileMoveDialog fileDialog;

    /**
     * Rebuilt on every addTask call, and only index 0 is ever used.
     */
    private List<PrivateDownloadTask> tasks;
    private String key;
    private List<PrivateDownloadInfo> mFinishData;
    /**
     * Both stay null until the matching FunctionModel response arrives; while either one is null,
     * addTask does nothing after its duplicate check.
     */
    private UserInfoModel userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    private OpenProDialog mOpenProDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_file_detail);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();
        mFunctionModel = new FunctionModel(this);
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);
        // Both requests answer asynchronously, as "prouserinfo" and "provipKaiguan" in
        // onMessageResponse.
        mFunctionModel.getUserInfo();
        mFunctionModel.getProSwitchInfo();
        // 初始化并设置头部基类
        toolbar_view.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        privateFileBean = (PrivateFileBean) getIntent().getSerializableExtra("file");
        // Both dialogs are created up front; onClick and renameSuccess create them again if they
        // are null.
        moreDialog = new WpsMoreDialog(this);
        dialogRename = new WpsRenameDialog();
        if (privateFileBean != null) {
            tvTitle.setText(privateFileBean.getName());
            // getSize is a numeric string of bytes, for example "1048576", parsed to a long before
            // byteToMB formats it; a non-numeric value throws NumberFormatException.
            mTv_FileSize.setText(StringUtil.byteToMB(Long.valueOf(privateFileBean.getSize())));
        } else {
            TToast.show("文件获取失败");
            onBackPressed();
        }
    }

    @OnClick({R.id.ivRight, R.id.tv_file_detail_download})
    public void onClick(View view) {
        // A click goes on only when ClickUtils.isFastClick returns true; otherwise it is dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivRight:
                if (moreDialog == null) {
                    moreDialog = new WpsMoreDialog(this);
                }
                // The panel takes a PicAndVideoBean list item, so each field it may need is copied
                // from privateFileBean; a field that is not copied here reaches the panel unset.
                PicAndVideoBean.FileListBean.ListBean bean = new PicAndVideoBean.FileListBean.ListBean();
                bean.setId(privateFileBean.getId());
                bean.setCreate_time(privateFileBean.getCreate_time());
                bean.setDir(privateFileBean.getDir());
                bean.setDownloadUrl(privateFileBean.getDownloadUrl());
                bean.setExt(privateFileBean.getExt());
                bean.setIconUrl(privateFileBean.getIconUrl());
                bean.setName(privateFileBean.getName());
                bean.setSize(privateFileBean.getSize());
                bean.setType(privateFileBean.getType());
                bean.setUrl(privateFileBean.getUrl());
                bean.setRealName(privateFileBean.getRealName());
                moreDialog.BottomDialog(mContext, bean);
                break;
            case R.id.tv_file_detail_download:
                // Takes the same permission-then-addTask path as downSuccess.
                checkPermission("down", privateFileBean);
                break;
        }
    }

    /**
     * 添加下载任务并开启下载
     */
    private void addTask(PrivateFileBean data) {
        // Builds one task, checks its id against every download the manager knows, and starts it
        // only if it is new and FileIconUtils.isKaiguanLanjie passes.
        DownloadPrivateManager manager = DownloadPrivateManager.getInstance();
        tasks = new ArrayList<>();
        // On empty data it returns before creating any task, which leaves tasks empty.
        if (StringUtil.isEmpty(data)) {
            return;
        }
        // The task id is the file id parsed as an int, so a non-numeric id throws. Spaces and
        // slashes are removed from the name, so "my report/v2.pdf" becomes "myreportv2.pdf". The
        // size is passed as the task extras.
        tasks.add(manager.newTask(Integer.parseInt(data.getId()), data.getDownloadUrl(), data.getIconUrl(), (data.getName().replaceAll(" ", "")).replaceAll("/", ""))
                .extras(data.getSize())
                .create());
        // The new task's id is compared as a string against the id of every download the manager
        // knows about.
        key = String.valueOf(tasks.get(0).id);//仅针对单个任务作判断
        mFinishData = manager.getAllInfo();
        boolean flag = false;
        // A linear scan of all known downloads; any match means this file is already queued, and
        // nothing new is started.
        for (int i = 0; i < mFinishData.size(); i++) {
            if (String.valueOf(mFinishData.get(i).id).equals(key)) {
                flag = true;
                break;
            }
        }
        if (flag) {
            TToast.show("该文件已经在下载列表中");
        } else {
            if (userInfo != null && proSwitchInfoBean != null) {
                // Passes the user info, the VIP switch and private_down parsed as an int, so
                // private_down must be numeric. True starts the download; false opens the VIP
                // dialog with the texts from userInfo.
                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext")) {
                    TToast.show("已添加下载列表");
                    // Starts the single task through runOnUiThread, then opens
                    // PrivateDownLoadActivity with Tag "0".
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tasks.get(0).start();
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putString("Tag", "0");
                    Intent intent = new Intent(this, PrivateDownLoadActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
                }
            }

        }
    }

    @Override
    public void moveSuccess(PicAndVideoBean.FileListBean.ListBean model) {
        // A new dialog is built for each move and kept in fileDialog so that the "3" result can
        // hide it.
        fileDialog = new PrivateFileMoveDialog();
        fileDialog.BottomDialog(this, model.getId(), null, mFunctionModel);
    }

    @Override
    public void downSuccess(PicAndVideoBean.FileListBean.ListBean model) {
        if (!StringUtil.isEmpty(privateFileBean)) {
            checkPermission("down", privateFileBean);
        }
    }

    @Override
    public void delSuccess(String id) {
        // Sends an empty first argument along with the id; the result comes back as code "2".
        mFunctionModel.toDelFile("", id);
    }

    @Override
    public void renameSuccess(PicAndVideoBean.FileListBean.ListBean bean) {
        if (dialogRename == null)
            dialogRename = new WpsRenameDialog();
        // This dialog is dismissed when the "4" result arrives.
        dialogRename.BottomDialog(mContext, "file", "", bean, mFunctionModel);
    }

    private void checkPermission(String type, PrivateFileBean data) {
        // Requests MANAGE_EXTERNAL_STORAGE; after a grant, only the type "down" triggers anything,
        // namely addTask.
        XXPermissions.with(FileDetailActivity.this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (type.equals("down")) {
                            addTask(data);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the permission was denied permanently, so the user is
                        // sent to the app's permission settings page.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(FileDetailActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    private void showOpenProDialog(String icon, String content, String buyOneFree, String btName) {
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(icon)
                .setContent(content)
                .setBuyOneFree(buyOneFree)
                .setBtName(btName)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Opens the VIP page only when isFastClick returns true, but dismisses the
                        // dialog in either case.
                        if (ClickUtils.isFastClick()) {
                            toActivity(VipInfo2Activity.class);
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }


    @Override
    public void onMessageResponse(String object) {
        // Results arrive asynchronously, so they are ignored once the activity is destroyed.
        if (!isDestroy(this)) {
            // The codes map as follows: "2" is delete, "3" is move, "4" is rename, and the last
            // two codes are the cached settings and user info.
            if ("2".equals(object)) {
                TToast.show(mFunctionModel.delFileResult.getMsg());
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("",0));
                // The file has been deleted, so the screen is closed.
                onBackPressed();
            } else if ("3".equals(object)) {
                TToast.show(mFunctionModel.moveFileResult.getMsg());
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("",0));
                if (fileDialog != null) {
                    fileDialog.hide();
                }
            } else if ("4".equals(object)) {
                TToast.show(mFunctionModel.RenameFileResult.getMsg());
                // Keeps the title and privateFileBean in step with the new name, so the panel and
                // the download use it afterwards; the real name comes from mFunctionModel.name.
                tvTitle.setText(mFunctionModel.RenameFileResult.getData().getNewName());
                privateFileBean.setName(mFunctionModel.RenameFileResult.getData().getNewName());
                privateFileBean.setRealName(mFunctionModel.name);
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("",0));
                if (dialogRename != null) {
                    dialogRename.dismiss();
                }
            } else if ("provipKaiguan".equals(object)) {
                // Null data keeps whatever value was cached before, and the same holds for the
                // user info below.
                if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                    proSwitchInfoBean = mFunctionModel.proSwitchInfoResult.getData();
                }
            } else if ("prouserinfo".equals(object)) {
                if (mFunctionModel.UserInfoResult.getData() != null) {
                    userInfo = mFunctionModel.UserInfoResult.getData();
                }
            }
        }
    }
}
