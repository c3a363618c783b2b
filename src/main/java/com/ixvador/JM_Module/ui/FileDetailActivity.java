/*
 * Shows one private file received in the intent extra "file" and offers a download button and a
 * "more" menu. init fills in the title and size, then sends three model requests: user info, the
 * pro switch settings, and a notice carrying the file id. onMessageResponse stores the first two
 * results. A download first needs the storage permission and then goes through addTask. addTask
 * rejects ids already known to DownloadPrivateManager and starts the task only when both stored
 * results exist and FileIconUtils.isKaiguanLanjie allows it. Move, delete and rename come back
 * from WpsMoreDialog through OnWpsMoreCompleted. Their results arrive as actions "2", "3" and "4",
 * and each one posts a PrivateFileDelMoveEvent.
 */
package com.ixvador.JM_Module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.ixvador.JM_Module.dialog.PrivateFileMoveDialog;
import com.ixvador.JM_Module.dialog.WpsMoreDialog;
import com.ixvador.JM_Module.dialog.WpsRenameDialog;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.interfaces.BusinessResponse;
import com.ixvador.interfaces.OnWpsMoreCompleted;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.dialog.OpenProDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileDetailActivity extends BaseActivity<JMModel> implements OnWpsMoreCompleted, BusinessResponse {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_file_detail_download)
    TextView mTv_FileDownload;
    @BindView(R.id.file_size)
    TextView mTv_FileSize;
    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.status_bar_view)
    View status_bar_view;




    /**
     * Read from the intent in init. When it is null, init leaves the screen before any request is
     * sent.
     */
    private PrivateFileBean privateFileBean;
    private WpsMoreDialog moreDialog;
    private WpsRenameDialog dialogRename;
    private PrivateFileMoveDialog fileDialog;
    /**
     * Rebuilt on each addTask call; only index 0 is ever used.
     */
    private List<PrivateDownloadTask> tasks;
    private OpenProDialog mOpenProDialog;
    private ProSwitchInfoBean proSwitchInfoBean;
    private JMUserInfoBean userInfo;
    /**
     * Snapshot of every download info the manager holds, taken inside addTask for the duplicate
     * check.
     */
    private List<PrivateDownloadInfo> mFinishData;
    /**
     * String form of the new task's id, compared against each entry of mFinishData.
     */
    private String key;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_file_detail;
    }

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
        // Expects a PrivateFileBean under "file"; any other Serializable type fails this cast.
        privateFileBean = (PrivateFileBean) getIntent().getSerializableExtra("file");
        moreDialog = new WpsMoreDialog(FileDetailActivity.this);
        dialogRename = new WpsRenameDialog();
        if (privateFileBean != null) {
            tv_title.setText(privateFileBean.getName());
            mTv_FileSize.setText(ActivityUtils.byteToMB(privateFileBean.getSize()));
        } else {
            TToast.show("文件获取失败");
            // The return after onBackPressed keeps the rest of init, which dereferences
            // privateFileBean, from running.
            onBackPressed();
            return;
        }

        ivRight.setVisibility(View.VISIBLE);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // These answers arrive asynchronously. If download is pressed before both are stored,
        // addTask neither starts a task nor shows the pro dialog.
        mModel.getjmuserinfo(mContext, "prouserinfo");
        mModel.getProSwitchInfo(mContext, "provipKaiguan");
        System.out.println("---id--------"+privateFileBean.getId());
        // PRO_FILE_NOTICE has no branch in onMessageResponse, so its response falls through every
        // check.
        mModel.getUserActionNotice(mContext,"","","",privateFileBean.getId(),PRO_FILE_NOTICE);

    }

    @OnClick({R.id.ivRight,R.id.tv_file_detail_download})
    public void onClick(View view) {
        // The handler continues only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ivRight:
                if (moreDialog == null) {
                    moreDialog = new WpsMoreDialog(FileDetailActivity.this);
                }
                // The dialog takes a PicAndVideoBean ListBean, so the file's fields are copied
                // into a new one on each open.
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
                // The download always goes through the permission request; addTask runs only from
                // onGranted.
                checkPermission("down", privateFileBean);
                break;

        }
    }

    private void addTask(PrivateFileBean privateFileBean) {
        DownloadPrivateManager manager = DownloadPrivateManager.getInstance();
        // tasks is reset before the null check, so a null bean leaves it empty.
        tasks = new ArrayList<>();
        if (privateFileBean == null) return;
        // The id must be numeric, or parseInt throws NumberFormatException. Spaces and slashes are
        // removed from the name, so "my file/a.pdf" becomes "myfilea.pdf".
        PrivateDownloadTask task = manager.newTask(
                        Integer.parseInt(privateFileBean.getId()),
                        privateFileBean.getDownloadUrl(),
                        privateFileBean.getIconUrl(),
                        privateFileBean.getName().replaceAll(" ", "").replaceAll("/", ""))
                .extras(privateFileBean.getSize())
                .create();
        tasks.add(task);
        key = String.valueOf(tasks.get(0).id);
        mFinishData = manager.getAllInfo();
        boolean is_download = false;
        // Linear search over all manager infos by id as a string. For example, a new task id of 42
        // matches an existing info whose id is 42.
        for (int i = 0; i < mFinishData.size(); i++) {
            if (String.valueOf(mFinishData.get(i).id).equals(key)) {
                is_download = true;
                break;
            }
        }
        if (is_download) {
            TToast.show("该文件已经在下载列表中");
        } else {
            if (userInfo != null) {
                if (proSwitchInfoBean != null) {
                    // getPrivate_down must be a numeric string for parseInt, and "ext" is passed
                    // as a literal.
                    Boolean isTrue = FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext");
                    if (isTrue) {
                        // The start is posted to the UI thread, and the download list opens right
                        // away with Tag "0" without waiting for it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PrivateDownloadTask task = tasks.get(0);
                                task.start();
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
    }

    @Override
    public void moveSuccess(PicAndVideoBean.FileListBean.ListBean itemData) { //移动
        fileDialog = new PrivateFileMoveDialog();
        // The move dialog gets the item id and this model. Its completion is handled by the "3"
        // branch of onMessageResponse.
        fileDialog.BottomDialog(this, itemData.getId(), null, mModel);
    }

    @Override
    public void downSuccess(PicAndVideoBean.FileListBean.ListBean itemData) { //下载
        // itemData is ignored; the download uses this screen's privateFileBean.
        if (null != privateFileBean) {
            checkPermission("down", privateFileBean);
        }
    }

    @Override
    public void delSuccess(String itemData) { //删除
        // itemData is the file id string passed through from the more dialog.
        mModel.toDelFile(mContext, "", itemData, "2");
    }

    @Override
    public void renameSuccess(PicAndVideoBean.FileListBean.ListBean itemData) { //重命名
        if (dialogRename == null) {
            dialogRename = new WpsRenameDialog();
        }
        // The rename result lands in the "4" branch, which updates the title and the bean.
        dialogRename.BottomDialog(mContext, "file", "", itemData, mModel);
    }

    private void checkPermission(String type, PrivateFileBean bean) {
        // Asks for MANAGE_EXTERNAL_STORAGE through XXPermissions. The outcome arrives later in the
        // callback, not on return.
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only the "down" type does anything on grant, and the bean captured at
                        // request time is used.
                        if (type.equals("down")) {
                            addTask(bean);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true, the user is sent to the permission settings screen;
                        // otherwise only a toast is shown.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            XXPermissions.startPermissionActivity(FileDetailActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    private void showOpenProDialog(String iconInfo, String msg1, String msg2, String msg3) {
        // A new dialog is built on each call. The button opens VipInfoActivity only when
        // isFastClick passes, but it dismisses the dialog in every case.
        mOpenProDialog = new OpenProDialog((mContext)).builder()
                .setIcon(iconInfo)
                .setContent(msg1)
                .setBuyOneFree(msg2)
                .setBtName(msg3)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtils.isFastClick()) {
                            toActivity(VipInfoActivity.class);
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    /**
     * Action string for the notice request sent in init.
     */
    public static final String PRO_FILE_NOTICE = "profileNotice";

    @Override
    public void onMessageResponse(String action) {
        // Responses can arrive after the activity is destroyed; those are dropped.
        if (isDestroy(this)) {
            return;
        }
        if ("provipKaiguan".equals(action)) {
            // A null result keeps the earlier value, so a failed refresh does not clear stored
            // data.
            if (mModel.proSwitchInfoResult != null) {
                proSwitchInfoBean = mModel.proSwitchInfoResult;
            }
        } else if ("prouserinfo".equals(action)) {
            if (mModel.UserInfoResult != null) {
                userInfo = mModel.UserInfoResult;
            }
        } else {
            if ("2".equals(action)) {
                // The event tells other screens the file changed; this screen then closes.
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                onBackPressed();
            } else if ("3".equals(action)) {
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                if (fileDialog != null) {
                    // The move dialog is hidden, not dismissed, so fileDialog keeps its instance.
                    fileDialog.hide();
                }
            } else if ("4".equals(action)) {
                // The title and bean take the new name from RenameFileResult, and realName takes
                // mModel.name, before the event is posted.
                String newName = mModel.RenameFileResult.getNewName();
                tv_title.setText(newName);
                privateFileBean.setName(newName);
                privateFileBean.setRealName(mModel.name);
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                if (dialogRename != null) {
                    dialogRename.dismiss();
                }
            }
        }
    }
}
