/*
 * Shows a preview screen for one private-cloud video: it reads the file entry and playback
 * position from the launching intent, shows the cover and title, and opens the player when the
 * cover is tapped. The top-right button opens a local file directly, or for a cloud file shows a
 * more-actions dialog whose chosen action comes back through the move, download, delete and rename
 * callbacks. JMModel requests are asynchronous, and their replies arrive in onMessageResponse
 * keyed by a type string. A download needs the user info and switch info fetched at start. It then
 * passes a storage permission check and a duplicate check, and requests a CDN URL; the task is
 * created and started only when that reply arrives.
 */
package com.ixvador.JM_Module.module_video;

import android.annotation.SuppressLint;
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
import com.ixvador.JM_Module.adapter.PhotoDetailAdapter;
import com.ixvador.JM_Module.dialog.PrivateFileMoveDialog;
import com.ixvador.JM_Module.dialog.WpsMoreDialog;
import com.ixvador.JM_Module.dialog.WpsRenameDialog;
import com.ixvador.JM_Module.ui.PrivateDownLoadActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.interfaces.OnWpsMoreCompleted;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.file.FileManager;
import com.ixvador.widget.dialog.OpenProDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//私有云视频预览页面
@SuppressLint("SetTextI18n")
public class VideoPreviewActivity extends BaseActivity<JMModel> implements OnWpsMoreCompleted {
    private PhotoDetailAdapter adapter = null;
    private OpenProDialog mOpenProDialog;


    private JMUserInfoBean userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    //高速下载
    public static final String PRO_CDN_URL = "procdnurl";
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    private PrivateFileMoveDialog fileDialog;
    private WpsMoreDialog moreDialog;
    private WpsRenameDialog dialogRename;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    /**
     * Entry passed in the intent under "item"; stays null without extras, in which case init sets
     * no title, listeners or cover.
     */
    private PicAndVideoBean.FileListBean.ListBean item;
    private List<PicAndVideoBean.FileListBean.ListBean> fileList = new ArrayList<>();
    /**
     * Entry whose CDN address is pending; set in addTask and read when the PRO_CDN_URL reply
     * arrives.
     */
    private PicAndVideoBean.FileListBean.ListBean listBean;

    /**
     * When true, the entry's URL is opened as a local file instead of showing the more-actions
     * dialog.
     */
    private boolean local;
    private String currentTime; //视频播放时间
    private String totalTime; //视频总时长

    private String key;
    //下载
    private DownloadPrivateManager controller;//下载controller
    private List<PrivateDownloadInfo> mFinishData;
    /**
     * Recreated empty on every addTask call, so the start loop normally runs only the task just
     * added.
     */
    private List<PrivateDownloadTask> tasks;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ImmersionBar.with(this).fullScreen(true).navigationBarColor(R.color.black).init();
        // The playback times come from the caller so the player can resume where it was left.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            item = (PicAndVideoBean.FileListBean.ListBean) bundle.getSerializable("item");
            local = bundle.getBoolean("local");
            currentTime = bundle.getString("currentTime");
            totalTime = bundle.getString("totalTime");
            fileList.add(item);
        }

        moreDialog = new WpsMoreDialog(this);
        dialogRename = new WpsRenameDialog();

        // Both replies fill userInfo and proSwitchInfoBean, and isDown does nothing until both
        // have arrived.
        mModel.getjmuserinfo(mContext, "prouserinfo");
        mModel.getProSwitchInfo(mContext, "provipKaiguan");

        if (item != null) {
            if (!TextUtils.isEmpty(item.getName())) {
                tv_title.setText(item.getName());
                //设置标题文本为跑马灯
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
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {
                    // Taps that ClickUtils counts as too fast are dropped, which avoids opening a
                    // file or dialog twice.
                    if (!ClickUtils.isFastClick()) return;
                    if (local) {
                        // Any failure while opening the local file is reported with a toast.
                        try {
                            FileManager.getAllIntent(mContext, item.getUrl());
                        } catch (Exception e) {
                            TToast.show(getString(R.string.Failed_to_open_the_file));
                        }
                    } else {
                        if (moreDialog == null) {
                            moreDialog = new WpsMoreDialog(VideoPreviewActivity.this);
                        }
                        // This activity is passed in and implements the callbacks below, so the
                        // chosen action returns here.
                        moreDialog.BottomDialog(VideoPreviewActivity.this, item);
                    }
                }
            });

            // SIZE_ORIGINAL makes Glide load the cover at its full pixel size instead of scaling
            // it to the view.
            Glide.with(mContext).load(item.getIconUrl()).override(Target.SIZE_ORIGINAL).into(ivCover);
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastClick()) return;
                    if (item != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", item);
                        bundle.putBoolean("local", local);
                        // The String times are stored with putSerializable, which works because
                        // String is Serializable.
                        bundle.putSerializable("currentTime", currentTime);
                        bundle.putSerializable("totalTime", totalTime);
                        toActivity(VideoPlayerActivity.class, bundle);
                        overridePendingTransition(0, 0);
                        // Clears the handed-off position so a later tap does not send the same
                        // resume point again.
                        currentTime = "";
                        totalTime = "";
                    }
                }
            });

        }

    }


    @Override
    public void moveSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        fileDialog = new PrivateFileMoveDialog();
        fileDialog.BottomDialog(this, item.getId(), null, mModel);
    }

    @Override
    public void downSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        if (item != null)
            isDown(item);
    }

    @Override
    public void delSuccess(String id) {
        // A later reply of type "2" in onMessageResponse posts a refresh event and closes this
        // screen.
        mModel.toDelFile(mContext, "", id, "2");
    }

    @Override
    public void renameSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        if (dialogRename == null) {
            dialogRename = new WpsRenameDialog();
        }
        dialogRename.BottomDialog(this, "file", "", item, mModel);
    }


    /*文件下载*/
    private void isDown(PicAndVideoBean.FileListBean.ListBean item) {
        // Returns silently if either startup request has not replied yet, so an early tap starts
        // no download.
        if (userInfo == null || proSwitchInfoBean == null) {
            return;
        }
        // Integer.parseInt throws NumberFormatException if the private_down value is not a whole
        // number. If the check fails, the upgrade dialog is shown instead.
        if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posts the permission request to the UI thread.
                    checkPermission("down", item);
                }
            });
        } else {
            showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
        }
    }


    @Override
    public void onMessageResponse(String type) {
        // Dispatches on the reply type; types that match no branch are ignored.
        if ("2".equals(type)) {
            //删除成功
            //发送消息通知页面刷新
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("video", 0));
            onBackPressed();
        } else if ("3".equals(type)) {
            //移动成功
            //发送消息通知页面刷新
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (fileDialog != null) {
                fileDialog.hide();
            }
        } else if ("4".equals(type)) {
            //重命名
            tv_title.setText(mModel.RenameFileResult.getNewName());
            // Updates the in-memory entry so later actions and the player see the new name.
            item.setName(mModel.RenameFileResult.getNewName());
            item.setRealName(mModel.name);
            //发送消息通知页面刷新
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("video", 0));
            if (dialogRename != null) {
                dialogRename.dismiss();
            }
        } else if ("provipKaiguan".equals(type)) {
            // A null result leaves any earlier value in place.
            if (mModel.proSwitchInfoResult != null) {
                proSwitchInfoBean = mModel.proSwitchInfoResult;
            }

        } else if ("prouserinfo".equals(type)) {
            if (mModel.UserInfoResult != null) {
                userInfo = mModel.UserInfoResult;
            }
        } else if (PRO_CDN_URL.equals(type)) {//高速下载文件地址
            if (mModel.cdnDownLoadBean != null) {
                if (listBean != null) {
                    // The task id is the entry id parsed as an int. The file name has spaces and
                    // slashes removed, e.g. "My/Clip 1.mp4" becomes "MyClip1.mp4". The size is
                    // stored in the task extras.
                    tasks.add(controller.newTask(
                            Integer.parseInt(listBean.getId()),
                            mModel.cdnDownLoadBean.getCdnUrl(),
                            listBean.getIconUrl(),
                            listBean.getName().replaceAll(" ", "").replaceAll("/", "")).extras(listBean.getSize()).create());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Starts every task in the list; since addTask resets the list, this
                            // is usually only the new task.
                            for (PrivateDownloadTask task : tasks) {
                                task.start();
                            }
                        }
                    });
                    // Opens the download list screen, passing "0" under the "Tag" key.
                    Bundle bundle = new Bundle();
                    bundle.putString("Tag", "0");
                    toActivity(PrivateDownLoadActivity.class, bundle);
                }
            }
        }
    }


    private void checkPermission(String type, PicAndVideoBean.FileListBean.ListBean item) {
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only the "down" type leads to an action after the permission is granted.
                        if (type.equals("down")) {
                            addTask(item);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial sends the user to the system permission settings,
                        // because the request dialog can no longer be shown.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(VideoPreviewActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    private void addTask(PicAndVideoBean.FileListBean.ListBean item) {
        // The manager comes from getInstance and the task list is reset before the null check, so
        // a null item still clears tasks.
        controller = DownloadPrivateManager.getInstance();
        tasks = new ArrayList<>();
        if (item == null) {
            return;
        }
        //列表中是否有相同任务
        mFinishData = controller.getAllInfo();
        boolean has = false;
        for (int i = 0; i < mFinishData.size(); i++) {
            // Ids are compared as strings, so "12" matches a stored id of 12.
            if (String.valueOf(mFinishData.get(i).id).equals(item.getId())) {
                has = true;
                break;
            }
        }
        if (has == true) {
            TToast.show("该文件已经在下载列表中");
        } else {
            if (mModel != null) {
                // Kept so the asynchronous CDN reply knows which entry to build the task from.
                listBean = item;
                mModel.getCdnDownload(mContext, listBean.getId(), "", PRO_CDN_URL);
            }
        }
    }


    /*开通pro会员弹窗*/
    private void showOpenProDialog(String icon, String content, String oneFree, String btName) {
        mOpenProDialog = new OpenProDialog(this).builder()
                .setIcon(icon)
                .setContent(content)
                .setBuyOneFree(oneFree)
                .setBtName(btName)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed even when a fast tap skips opening the VIP
                        // screen.
                        if (ClickUtils.isFastClick())
                            startActivity(new Intent(VideoPreviewActivity.this, VipInfoActivity.class));
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }


    @Override
    public void onBackPressed() {
        finish();
        // The exit animation is set right after finish so it applies to this screen's closing
        // transition.
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

}
