/*
 * Shows one private-cloud video as a cover image with its name, and sends the actions of the
 * "more" menu (move, download, delete, rename) to FunctionModel requests. onCreate reads the item
 * and a local flag from the intent extras and registers the activity as the model's response
 * listener and lifecycle observer. initView then asks for user info and the pro switch settings.
 * Results come back to onMessageResponse as string codes, which update the title, post
 * PrivateFileDelMoveEvent or cache userInfo and proSwitchInfoBean. A download first asks for
 * storage permission, then addTask starts a task only once both cached values are present.
 */
package com.ixvador.privatecloud.module_video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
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
import com.ixvador.privatecloud.module_photo.PhotoDetailAdapter;
import com.ixvador.privatecloud.module_wps.WpsMoreDialog;
import com.ixvador.privatecloud.module_wps.WpsRenameDialog;
import com.ixvador.privatecloud.ui.PrivateDownLoadActivity;
import com.ixvador.privatecloud.ui.dialog.PrivateFileMoveDialog;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.dialog.OpenProDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoPreviewActivity extends BaseActivity implements OnWpsMoreCompleted, BusinessResponse {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ivCover)
    ImageView ivCover;


    private WpsMoreDialog moreDialog;
    private WpsRenameDialog dialogRename;
    private PrivateFileMoveDialog fileDialog;
    /**
     * Id of the newest download task as a string, compared against the ids the download manager
     * already holds.
     */
    private String key;
    private FunctionModel mFunctionModel;
    private List<PrivateDownloadTask> tasks;
    private List<PrivateDownloadInfo> mFinishData;
    private PicAndVideoBean.FileListBean.ListBean item;
    private List<PicAndVideoBean.FileListBean.ListBean> fileList = new ArrayList<>();
    private PhotoDetailAdapter adapter = null;
    private OpenProDialog mOpenProDialog;
    /**
     * This field and proSwitchInfoBean stay null until the "prouserinfo" and "provipKaiguan"
     * responses arrive.
     */
    private UserInfoModel userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * Read from the extras and handed on unchanged to VideoPlayerActivity.
     */
    private boolean local;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(true).navigationBarColor(R.color.black).init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The player is opened with these same "item" and "local" keys.
            item = (PicAndVideoBean.FileListBean.ListBean) bundle.getSerializable("item");
            local = bundle.getBoolean("local");
            System.out.println("----------------------" + (item != null ? item.getIconUrl() : null));
            fileList.add(item);
        }
        mFunctionModel = new FunctionModel(this);
        // The listener is registered before initView sends its requests, so their responses reach
        // onMessageResponse.
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);
        moreDialog = new WpsMoreDialog(this);
        dialogRename = new WpsRenameDialog();
        initView();
    }

    private void initView() {
        // Both requests run asynchronously; their results arrive as the codes "prouserinfo" and
        // "provipKaiguan".
        mFunctionModel.getUserInfo();
        mFunctionModel.getProSwitchInfo();
        // When the extras held no item, none of the click handlers or the cover image are set up.
        if (item != null) {
            if (!TextUtils.isEmpty(item.getName())) {
                tv_title.setText(item.getName());
                // A marquee scrolls only on a single line in the selected state, so the calls
                // below go with it.
                tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv_title.setSingleLine(true);
                tv_title.setSelected(true);
                tv_title.setFocusable(true);
                tv_title.setFocusableInTouchMode(true);
            }
            ivRight.setVisibility(View.VISIBLE);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreDialog == null) {
                        moreDialog = new WpsMoreDialog(VideoPreviewActivity.this);
                    }
                    // The activity is passed in so the user's choice can return through the
                    // OnWpsMoreCompleted methods below.
                    moreDialog.BottomDialog(VideoPreviewActivity.this, item);
                }
            });

            // SIZE_ORIGINAL loads the cover at its full pixel size instead of the size of ivCover.
            Glide.with(mContext).load(item.getIconUrl()).override(Target.SIZE_ORIGINAL).into(ivCover);
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", item);
                        bundle.putBoolean("local",local);
                        toActivity(VideoPlayerActivity.class, bundle);
                        // An enter animation of 0 means the player appears without one.
                        overridePendingTransition(0, R.anim.bottom_out01);
                    }
                }
            });
        }
    }

    @Override
    public void moveSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        fileDialog = new PrivateFileMoveDialog();
        // A new move dialog is built on each call for this file's id; its result is handled under
        // code "3".
        fileDialog.BottomDialog(this, item.getId(), null, mFunctionModel);
    }

    @Override
    public void downSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        if (!StringUtil.isEmpty(item)) {
            // The download runs only after storage permission is granted.
            checkPermission("down", item);
        }
    }

    @Override
    public void delSuccess(String id) {
        // The outcome is reported under code "2", which reads delFileResult.
        mFunctionModel.toDelFile("", id);
    }

    @Override
    public void renameSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        if (dialogRename == null) {
            dialogRename = new WpsRenameDialog();
        }
        dialogRename.BottomDialog(this, "file", "", item, mFunctionModel);

    }

    @Override
    public void onMessageResponse(String success) {
        // Delete done: notify listeners with type "video" and close this screen, since the file no
        // longer exists.
        if ("2".equals(success)) {
            TToast.show(mFunctionModel.delFileResult.getMsg());
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("video",0));
            onBackPressed();
        } else if ("3".equals(success)) {
            TToast.show(mFunctionModel.moveFileResult.getMsg());
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("",0));
            if (fileDialog != null) {
                fileDialog.hide();
            }
        } else if ("4".equals(success)) {
            // Rename done: the title and the item are both updated, so later dialogs and the
            // player see the new name.
            TToast.show(mFunctionModel.RenameFileResult.getMsg());
            tv_title.setText(mFunctionModel.RenameFileResult.getData().getNewName());
            item.setName(mFunctionModel.RenameFileResult.getData().getNewName());
            // The real name comes from the model's name field, not from the response data.
            item.setRealName(mFunctionModel.name);
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("video",0));
            if (dialogRename != null) {
                dialogRename.dismiss();
            }
        } else if ("provipKaiguan".equals(success)) {
            if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                proSwitchInfoBean = mFunctionModel.proSwitchInfoResult.getData();
            }
        } else if ("prouserinfo".equals(success)) {
            if (mFunctionModel.UserInfoResult.getData() != null) {
                userInfo = mFunctionModel.UserInfoResult.getData();
            }
        }
    }

    /**
     * Requests MANAGE_EXTERNAL_STORAGE; on a grant, only the type "down" leads to any action.
     */
    private void checkPermission(String type, PicAndVideoBean.FileListBean.ListBean item) {
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        //成功
                        if (type.equals("down")) {
                            addTask(item);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true the system dialog will not show again, so the app
                        // settings page is opened instead.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            XXPermissions.startPermissionActivity(VideoPreviewActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    /**
     * 添加任务到下载列表中
     */
    private void addTask(PicAndVideoBean.FileListBean.ListBean item) {
        // Builds a task for the item, rejects it if already queued, checks the VIP switch, then
        // starts the task and opens the download list.
        DownloadPrivateManager manager = DownloadPrivateManager.getInstance();
        // Recreated on every call, so tasks.get(0) is always this call's task.
        tasks = new ArrayList<>();
        if (StringUtil.isEmpty(item)) {
            return;
        }
        // The id string is parsed as an int, and a non-numeric id throws NumberFormatException;
        // spaces and slashes are stripped from the name, so "my clip/1.mp4" becomes "myclip1.mp4".
        tasks.add(manager.newTask(Integer.parseInt(item.getId()), item.getDownloadUrl(), item.getIconUrl(),
                item.getName().replaceAll(" ", "").replaceAll("/", "")).extras(item.getSize()).create());
        key = String.valueOf(tasks.get(0).id);
        mFinishData = manager.getAllInfo();
        boolean isok = false;
        // Every stored info id is compared to key; with id 42 already stored, isok becomes true
        // and the toast below shows instead of a new start.
        for (int i = 0; i < mFinishData.size(); i++) {
            if (String.valueOf(mFinishData.get(i).id).equals(key)) {
                isok = true;
                break;
            }
        }
        if (isok) {
            TToast.show("该文件已经在下载列表中");
        } else {
            //获取用户权限
            if (userInfo != null && proSwitchInfoBean != null) {
                //隐私空间总开关  判断隐私空间  下载开关  下载次数   下载方式
                if (!FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(),
                        Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext")) {
                    showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
                    return;
                }
                TToast.show("已添加下载列表");
                // The start is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tasks.get(0).start();
                    }
                });
                Bundle bundle = new Bundle();
                // The download screen receives Tag "0".
                bundle.putString("Tag", "0");
                Intent intent = new Intent(this, PrivateDownLoadActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * The icon and the three texts come from userInfo, filled in by the "prouserinfo" response.
     */
    private void showOpenProDialog(String iconInfo, String msg1, String msg2, String msg3) {
        mOpenProDialog = new OpenProDialog(this).builder()
                .setIcon(iconInfo).setContent(msg1).setBuyOneFree(msg2)
                .setBtName(msg3).setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fast repeat click does not open the VIP page, but the dialog is
                        // dismissed on every click.
                        if (ClickUtils.isFastClick()) {
                            Intent intent = new Intent(VideoPreviewActivity.this, VipInfo2Activity.class);
                            startActivity(intent);
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }
}
