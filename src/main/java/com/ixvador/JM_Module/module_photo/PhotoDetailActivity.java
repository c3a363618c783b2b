/*
 * Shows one or more private-space photos in a swipeable pager and lets the user download, move,
 * delete or rename the current one. The photos come either as a single serialized item in the
 * intent extras or as a list in a sticky EventBus message, and both paths end in setData, which
 * builds the adapter at the saved position. Button clicks and more-dialog callbacks send requests
 * through the JMModel, whose answers come back to onMessageResponse by string key. The field
 * position is the shared cursor: onPageSelected updates it and every file action reads
 * fileList.get(position).
 */
package com.ixvador.JM_Module.module_photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.ixvador.JM_Module.EventFileMessage;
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
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.file.FileManager;
import com.ixvador.widget.FixedViewPager;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.OpenProDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoDetailActivity extends BaseActivity<JMModel> implements ViewPager.OnPageChangeListener,
        PhotoDetailAdapter.PhotoOnClickListener, OnWpsMoreCompleted {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    //标题栏
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_view)
    LinearLayout title_view;
    @BindView(R.id.toolbar_base)
    LinearLayout toolbar_base;
    @BindView(R.id.tv_title)
    TextView barTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.image_viewpage)
    FixedViewPager imageViewpage;

    @BindView(R.id.llBottom)
    LinearLayout ll_bottomView;

    /**
     * Photos shown by the pager; the same list object is handed to PhotoDetailAdapter, so a
     * removal here followed by notifyDataSetChanged updates the pager.
     */
    private List<PicAndVideoBean.FileListBean.ListBean> fileList = new ArrayList<>();
    private PhotoDetailAdapter adapter = null;
    private PrivateFileMoveDialog fileDialog; //移动
    private WpsRenameDialog dialogRename;//重命名
    private CustomDialog delDialog;//删除

    private String fileId, key;
    /**
     * Index of the current page in fileList; set to 0 for extras, from the event message, or by
     * onPageSelected.
     */
    private int position;

    /**
     * Shared by the background click and the photo click so both toggle the same shown/hidden
     * state of the title and bottom bars.
     */
    private boolean isBarShow = true;
    /**
     * Scratch lists cleared and refilled on each move or delete click; they only ever hold the
     * current file.
     */
    private List<String> fileIdList = new ArrayList<>();
    private List<Integer> positionList = new ArrayList<>();

    private Animation mShowAnim, mHideAnim;
    private JMUserInfoBean userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * True when the activity was opened with a single file in the extras; a successful delete then
     * closes the screen.
     */
    private boolean isOneself = false;

    /**
     * Set to "download" when opened from the download list; that disables bar toggling and makes
     * the right icon open the file instead of the more dialog.
     */
    private String from = "";
    /**
     * controller and tasks are assigned in addTask and read by the PRO_CDN_URL branch of
     * onMessageResponse, so that branch relies on addTask having run first.
     */
    private DownloadPrivateManager controller;
    private List<PrivateDownloadTask> tasks;
    private List<PrivateDownloadInfo> mFinishData;
    private OpenProDialog mOpenProDialog;
    /**
     * File being downloaded: the extras item at start, replaced by addTask before each CDN
     * request.
     */
    private PicAndVideoBean.FileListBean.ListBean listBean;
    /**
     * Request key for the CDN download URL, matched in onMessageResponse.
     */
    public static final String PRO_CDN_URL = "procdnurl";
    private WpsMoreDialog moreDialog;//更多

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_detail_activity;
    }

    @Override
    protected void init() {
        // Lets the layout draw under the system bars; status_bar_view takes the status-bar area
        // instead.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // The second ImmersionBar call switches to full screen with a black navigation bar after
        // the white status bar has been set.
        ImmersionBar.with(this).fullScreen(true).navigationBarColor(R.color.black).init();
        //请求用户信息
        mModel.getjmuserinfo(mContext, "prouserinfo");
        // Both are fetched up front because isDown needs user info and switch info before it can
        // allow a download; results arrive under keys "prouserinfo" and "provipKaiguan".
        mModel.getProSwitchInfo(mContext, "provipKaiguan");

        Bundle bundle = getIntent().getExtras();
        // With extras, a single file is shown and no subscription is made; without them the list
        // comes from a sticky EventFileMessage, which EventBus delivers even if it was posted
        // before this registration.
        if (bundle != null) {
            from = bundle.getString("from", "");
            position = 0;
            listBean = (PicAndVideoBean.FileListBean.ListBean) bundle.getSerializable("fileBean");
            fileList.add(listBean);
            setData();
            isOneself = true;
        } else {
            EventBus.getDefault().register(this);
        }
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ivRight.setVisibility(View.VISIBLE);
        mShowAnim = AnimationUtils.loadAnimation(this, R.anim.title_anim_in);
        mHideAnim = AnimationUtils.loadAnimation(this, R.anim.title_anim_out);

        // When the hide animation ends the status bar is turned translucent.
        mHideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ImmersionBar.with(PhotoDetailActivity.this).statusBarColor(R.color.TRANSLUCENT).init();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @OnClick({R.id.ll_file_download, R.id.ll_file_move, R.id.ll_file_delete, R.id.ivRight, R.id.llbg})
    public void onViewClicked(View view) {
        // Drops the click when ClickUtils judges it too soon after the previous one.
        if (!ClickUtils.isFastClick()) return;
        int childCount;
        String idStr = "";
        switch (view.getId()) {
            case R.id.llbg:
                //来自下载列表时,点击控件无效
                if ("download".equals(from)) {
                    return;
                }
                // Hiding the title also hides the bottom bar, and showing the title brings the
                // bottom bar back.
                isBarShow = !isBarShow;
                if (isBarShow) {
                    title_view.setVisibility(View.VISIBLE);
                    ll_bottomView.setVisibility(View.VISIBLE);
                    ImmersionBar.with(this).statusBarColor(R.color.white).init();
                } else {
                    title_view.setVisibility(View.INVISIBLE);
                    if (ll_bottomView.getVisibility() == View.VISIBLE) {
                        ll_bottomView.setVisibility(View.INVISIBLE);
                    }
                    ImmersionBar.with(this).statusBarColor(R.color.TRANSLUCENT).init();
                }
                break;
            case R.id.ivRight:
                if ("download".equals(from)) {
                    try {
                        // Opens the already downloaded file by its URL; any exception is swallowed
                        // so the screen stays open.
                        FileManager.getAllIntent(mContext, listBean.getUrl());
                    } catch (Exception e) {
                    }
                } else {
                    // The more dialog is created once and reused; full-screen mode is reapplied
                    // after it is shown.
                    if (moreDialog == null)
                        moreDialog = new WpsMoreDialog(this);
                    moreDialog.BottomDialog(mContext, fileList.get(position));
                    ImmersionBar.with(this).fullScreen(true).navigationBarColor(R.color.black).init();
                }

                break;
            case R.id.ll_file_download: //下载
                if (!ArrayUtils.isNullOrEmpty(fileList)) {
                    isDown(fileList.get(position));
                }
                break;
            case R.id.ll_file_move: //移动
                if (!ArrayUtils.isNullOrEmpty(fileList)) {
                    // Move sends only the current file's id; listToString with an empty separator
                    // on a one-element list yields that id, e.g. ["58"] gives "58".
                    fileIdList.clear();
                    positionList.clear();
                    fileIdList.add(fileList.get(position).getId());
                    positionList.add(position);
                    childCount = fileIdList.size();
                    if (childCount > 0)
                        idStr = ArrayUtils.listToString(fileIdList, "");
                    if (TextUtils.isEmpty(idStr)) return;
                    // A new move dialog each time; it is given the model so it can send the move
                    // request itself.
                    fileDialog = new PrivateFileMoveDialog();
                    fileDialog.BottomDialog(mContext, idStr, positionList, mModel);
                }
                break;
            case R.id.ll_file_delete: //删除
                if (!ArrayUtils.isNullOrEmpty(fileList)) {
                    fileIdList.clear();
                    fileIdList.add(fileList.get(position).getId());
                    childCount = fileIdList.size();
                    if (childCount > 0)
                        idStr = ArrayUtils.listToString(fileIdList, "");
                    if (TextUtils.isEmpty(idStr)) return;
                    // Copied to a final local so the confirm listener can use it; the last
                    // argument "2" is the key the delete branch of onMessageResponse matches.
                    final String finalIdStr = idStr;
                    delDialog = new CustomDialog(mContext).builder()
                            .setGravity(Gravity.CENTER).setTitle("提示", mContext.getResources().getColor(R.color.black))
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
                                    mModel.toDelFile(mContext, "", finalIdStr, "2");
                                    delDialog.dismiss();
                                }
                            });
                    delDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否需要解禁
     *
     * @param fileBean
     */
    private void isDown(PicAndVideoBean.FileListBean.ListBean fileBean) {
        // Needs both user info and switch info; if either is missing it shows a loading toast,
        // re-requests only the missing one and returns, so the user must tap download again once
        // they arrive.
        if (userInfo == null || proSwitchInfoBean == null) {
            TToast.show(getString(R.string.Loading));
            if (userInfo == null) mModel.getjmuserinfo(mContext, "prouserinfo");
            if (proSwitchInfoBean == null) mModel.getProSwitchInfo(mContext, "provipKaiguan");
            return;
        }
        // private_down must be a numeric string because of parseInt. When FileIconUtils allows the
        // download, storage permission is requested before addTask; otherwise the membership
        // dialog is shown with texts from userInfo.
        boolean ishota = FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(),
                Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext");
        if (ishota) {
            runOnUiThread(new Runnable() {
                public void run() {
                    checkPermission("down", fileBean);
                }
            });
        } else {
            showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventFileMessage message) {
        // Only the list message is handled; its files are appended and, if the list is still
        // empty, the screen closes instead of opening at a missing position.
        if (message != null) {
            if (message.getMessage().equals("传递图片列表")) {
                fileList.addAll(message.getFileList());
                if (ArrayUtils.isNullOrEmpty(fileList)) {
                    TToast.show("图片资源出错");
                    onBackPressed();
                    return;
                }
                position = message.getPosition();
                setData();
            }
        }
    }

    /**
     * Rebuilds the adapter over fileList and jumps to position, so position must be a valid index
     * before the call. The title is made single-line, selected and focusable, which lets a
     * TextView scroll a long name when marquee is enabled.
     */
    private void setData() {
        fileId = fileList.get(position).getId();
        barTitle.setText(fileList.get(position).getName());
        barTitle.setSingleLine(true);
        barTitle.setSelected(true);
        barTitle.setFocusable(true);
        barTitle.setFocusableInTouchMode(true);
        adapter = new PhotoDetailAdapter(this, fileList, this);
        imageViewpage.setAdapter(adapter);
        imageViewpage.setOnPageChangeListener(this);
        imageViewpage.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops the adapter and clears the list when the activity is destroyed.
        if (null != adapter) {
            adapter = null;
        }
        if (fileList.size() > 0) {
            fileList.clear();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps position and fileId in step with the visible page so the bar actions apply to it.
        this.position = position;
        barTitle.setText(fileList.get(position).getName());
        fileId = fileList.get(position).getId();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Queues a private download unless DownloadPrivateManager already holds an entry with the same
     * id, compared as strings: an entry id 58 matches bean id "58". Otherwise it remembers the
     * bean and asks the model for a CDN URL; the task itself is created when the PRO_CDN_URL
     * response arrives.
     */
    private void addTask(PicAndVideoBean.FileListBean.ListBean fileBean) {
        controller = DownloadPrivateManager.getInstance();
        // tasks is reset on each call so the response branch starts only the task for this file.
        tasks = new ArrayList<>();
        if (fileBean == null) {
            return;
        }
        String id = fileBean.getId();
        mFinishData = controller.getAllInfo();
        boolean ret = false;
        for (int i = 0; i < mFinishData.size(); i++) {
            if (String.valueOf(mFinishData.get(i).id).equals(id)) {
                ret = true;
                break;
            }
        }
        if (ret) {
            TToast.show("该文件已经在下载列表中");
        } else {
            if (mModel != null && fileBean != null) {
                this.listBean = fileBean;
                mModel.getCdnDownload(mContext, listBean.getId(), "", PRO_CDN_URL);
            }
        }
    }

    //查询返回
    @Override
    public void onMessageResponse(String key) {
        // Ignores responses that arrive after the activity is destroyed.
        if (isDestroy(this))
            return;
        if ("2".equals(key)) {//删除
            // After a delete, other screens are told via PrivateFileDelMoveEvent, the current
            // pager item is removed and the adapter refreshed, and the screen closes when nothing
            // is left.
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (isOneself)
                onBackPressed();
            fileList.remove(imageViewpage.getCurrentItem());
            if (ArrayUtils.isNullOrEmpty(fileList)) {
                onBackPressed();
            }
            adapter.notifyDataSetChanged();
            if (moreDialog != null)
                moreDialog.hide();
        } else if ("3".equals(key)) {//移动
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (fileDialog != null)
                fileDialog.hide();
            if (moreDialog != null)
                moreDialog.hide();
        } else if ("4".equals(key)) {//重命名
            // Rename takes the display name from the model's rename result and the real name from
            // mModel.name, updating the title and the current list item.
            barTitle.setText(mModel.RenameFileResult.getNewName());
            fileList.get(position).setName(mModel.RenameFileResult.getNewName());
            fileList.get(position).setRealName(mModel.name);
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("photo", 0));
            if (dialogRename != null)
                dialogRename.dismiss();
            if (moreDialog != null)
                moreDialog.hide();
        } else if ("provipKaiguan".equals(key)) {
            // Switch and user info replace the cached values only when the model holds a result; a
            // null result keeps the previous value.
            if (((JMModel) mModel).proSwitchInfoResult != null) {
                this.proSwitchInfoBean = ((JMModel) mModel).proSwitchInfoResult;
            }
        } else if ("prouserinfo".equals(key)) {
            if (((JMModel) mModel).UserInfoResult != null) {
                this.userInfo = ((JMModel) mModel).UserInfoResult;
            }
        } else if (PRO_CDN_URL.equals(key)) {//下载
            if (mModel.cdnDownLoadBean == null) return;
            if (listBean == null) return;
            // Builds a task from the CDN URL, icon and a name with spaces and slashes stripped,
            // e.g. "my photo/1.jpg" becomes "myphoto1.jpg"; the id must parse as an int, and the
            // file size is passed as the extra.
            tasks.add(controller.newTask(Integer.parseInt(listBean.getId()),
                    mModel.cdnDownLoadBean.getCdnUrl(),
                    listBean.getIconUrl(),
                    listBean.getName().replaceAll(" ", "").replaceAll("/", ""))
                    .extras(listBean.getSize()).create());
            // Starts every queued task on the UI thread, then opens the download list with Tag
            // "0".
            runOnUiThread(new Runnable() {
                public void run() {
                    Iterator it = tasks.iterator();
                    while (it.hasNext()) {
                        PrivateDownloadTask task = (PrivateDownloadTask) it.next();
                        task.start();
                    }
                }
            });
            Bundle bundle = new Bundle();
            bundle.putString("Tag", "0");
            toActivity(PrivateDownLoadActivity.class, bundle);
        }
    }

    @Override
    public void onPhotoViewClick(View view) {
        //来自下载列表时,点击控件无效
        if ("download".equals(from)) {
            return;
        }
        isBarShow = !isBarShow;
        if (isBarShow) {
            title_view.setVisibility(View.VISIBLE);
            ll_bottomView.setVisibility(View.VISIBLE);
            ImmersionBar.with(this).statusBarColor(R.color.white).init();

            imageViewpage.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            title_view.setVisibility(View.INVISIBLE);
            ImmersionBar.with(this).statusBarColor(R.color.black).init();

            imageViewpage.setBackgroundColor(getResources().getColor(R.color.black));
            if (ll_bottomView.getVisibility() == View.VISIBLE) {
                ll_bottomView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 检查读写权限
     */
    private void checkPermission(String type, PicAndVideoBean.FileListBean.ListBean fileBean) {
        // Asks for MANAGE_EXTERNAL_STORAGE; on a grant only the "down" type acts, by queuing the
        // download. On permanent denial the app's permission settings page is opened.
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (type.equals("down")) {//下载
                            addTask(fileBean);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PhotoDetailActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }


    /**
     * 显示开通会员对话框
     */
    private void showOpenProDialog(String icon, String title, String des, String openBtn) {
        // The open button goes to VipInfoActivity only when it passes the fast-click check, and
        // the dialog is dismissed either way.
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(icon)
                .setContent(title)
                .setBuyOneFree(des)
                .setBtName(openBtn)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            toActivity(VipInfoActivity.class);
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    @Override
    public void moveSuccess(PicAndVideoBean.FileListBean.ListBean fileBean) {
        fileDialog = new PrivateFileMoveDialog();
        fileDialog.BottomDialog(this, fileBean.getId(), null, mModel);
    }

    @Override
    public void downSuccess(PicAndVideoBean.FileListBean.ListBean fileBean) {
        if (fileBean != null) {
            addTask(fileBean);
        }
    }

    @Override
    public void renameSuccess(PicAndVideoBean.FileListBean.ListBean fileBean) {
        if (dialogRename == null)
            dialogRename = new WpsRenameDialog();
        dialogRename.BottomDialog(mContext, "file", "", fileBean, mModel);
    }

    @Override
    public void delSuccess(String fileId) {
        mModel.toDelFile(mContext, "", fileId, "2");
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }
}
