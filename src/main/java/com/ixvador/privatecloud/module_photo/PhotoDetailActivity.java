/*
 * Shows private-cloud images in a swipeable pager, with a title bar, a bottom bar for download,
 * move and delete, and a "more" menu whose callbacks lead to move, download, rename and delete.
 * The images come either as a single serializable bean in the intent extras, or, when there are no
 * extras, as a sticky EventBus message carrying a list and a start index. The field position
 * follows the visible page, and every action reads its file from fileList at that index. File
 * operations go through FunctionModel, which reports back through onMessageResponse with a string
 * code. Results are broadcast as PrivateFileDelMoveEvent. A download passes a storage permission
 * request, then a duplicate check, then a membership switch check.
 */
package com.ixvador.privatecloud.module_photo;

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
import com.ixvador.R;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.privatecloud.EventFileMessage;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.interfaces.OnWpsMoreCompleted;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.privatecloud.module_wps.WpsMoreDialog;
import com.ixvador.privatecloud.module_wps.WpsRenameDialog;
import com.ixvador.privatecloud.ui.PrivateDownLoadActivity;
import com.ixvador.privatecloud.ui.dialog.PrivateFileMoveDialog;
import com.ixvador.widget.FixedViewPager;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.StatusBarUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BusinessResponse, PhotoDetailAdapter.PhotoOnClickListener, OnWpsMoreCompleted {
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.image_viewpage)
    FixedViewPager imageViewpage;
    @BindView(R.id.tv_title)
    TextView barTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_view)
    LinearLayout title_view;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.toolbar_base)
    LinearLayout toolbar_base;
    @BindView(R.id.llBottom)
    LinearLayout ll_bottomView;
    /**
     * Backing list for the pager. The same instance is handed to PhotoDetailAdapter, so removing
     * an item here and then calling notifyDataSetChanged changes the pages shown.
     */
    private List<PicAndVideoBean.FileListBean.ListBean> fileList = new ArrayList<>();
    private PhotoDetailAdapter adapter = null;
    /**
     * True while the title and bottom bars are visible. It is flipped both by a tap on llbg and by
     * a tap on the photo.
     */
    private boolean isBarShow = true;
    private Animation mShowAnim;
    private Animation mHideAnim;
    private FunctionModel mFunctionModel;
    /**
     * Index into fileList of the page on screen. It is set at startup, by the sticky message and
     * by onPageSelected.
     */
    private int position;
    private String fileId;
    private WpsMoreDialog moreDialog;
    private PrivateFileMoveDialog fileDialog;
    private WpsRenameDialog dialogRename;
    /**
     * Scratch lists that are cleared and refilled for each move or delete, so they hold only the
     * current file.
     */
    private List<String> fileIdList = new ArrayList<>();
    private List<Integer> positionList = new ArrayList<>();
    private OpenProDialog mOpenProDialog;
    private UserInfoModel userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * Set when the screen was opened with a single bean from extras. A successful delete then
     * leaves the screen.
     */
    private boolean isOneself = false;
    private PicAndVideoBean.FileListBean.ListBean listBean;
    /**
     * Holding "download" makes the more button open the file through FileManager and disables bar
     * toggling.
     */
    private String from = "";
    private List<PrivateDownloadTask> tasks;
    private String key;
    private List<PrivateDownloadInfo> mFinishData;
    private CustomDialog delDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_activity);
        // The window is laid out without limits, so it draws under the status bar. Padding the
        // title by the status bar height keeps it below that bar.
        title_view.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(true)
                .navigationBarColor(R.color.black).init();
        // The model reports to this activity and follows its lifecycle. User info and switch info
        // are fetched here; until both have come back, addTask returns without doing anything.
        mFunctionModel = new FunctionModel(this);
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);
        mFunctionModel.getUserInfo();
        mFunctionModel.getProSwitchInfo();
        Bundle extras = getIntent().getExtras();
        // With extras the single bean becomes page 0 and is shown at once. Without extras the
        // activity registers for the sticky message, which EventBus delivers on registration even
        // if it was posted before.
        if (extras != null) {
            from = extras.getString("from", "");
            position = 0;
            listBean = (PicAndVideoBean.FileListBean.ListBean) extras.getSerializable("fileBean");
            fileList.add(listBean);
            setData();
            isOneself = true;
        } else {
            EventBus.getDefault().register(this);
        }
        initUI();
    }

    private void initUI() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivRight.setVisibility(View.VISIBLE);
        mShowAnim = AnimationUtils.loadAnimation(this, R.anim.title_anim_in);
        mHideAnim = AnimationUtils.loadAnimation(this, R.anim.title_anim_out);
        // When the hide animation ends, the status bar is switched to translucent.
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

    @OnClick({R.id.ivRight, R.id.llbg, R.id.ll_file_download, R.id.ll_file_move, R.id.ll_file_delete})
    public void onViewClicked(View view) {
        // Handling goes on only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            //更多
            case R.id.ivRight:
                // listBean is only assigned on the extras path. Any exception from opening the
                // file is swallowed, so a failure leaves the screen unchanged.
                if ("download".equals(from)) {
                    try {
                        FileManager.getAllIntent(mContext, listBean.getUrl());
                    } catch (Exception e) {
                    }
                } else {
                    // The more dialog is created once and reused. It is shown for the file at
                    // position, and the immersion bar is set again afterwards so the navigation
                    // bar stays black.
                    if (moreDialog == null) {
                        moreDialog = new WpsMoreDialog(PhotoDetailActivity.this);
                    }
                    moreDialog.BottomDialog(mContext, fileList.get(position));
                    ImmersionBar.with(this).fullScreen(true)
                            .navigationBarColor(R.color.black).init();
                }
                break;
            case R.id.llbg:
                if ("download".equals(from)) {
                    return;
                }
                // Hiding the bars hides the title and the bottom bar. Showing them brings both
                // back.
                isBarShow = !isBarShow;
                if (isBarShow) {
                    //全屏覆盖方式显示状态栏
                    title_view.setVisibility(View.VISIBLE);
                    ll_bottomView.setVisibility(View.VISIBLE);
                    ImmersionBar.with(this).statusBarColor(R.color.white).init();
                } else {
                    title_view.setVisibility(View.INVISIBLE);
                    if (ll_bottomView.getVisibility() == View.VISIBLE) {
                        ll_bottomView.setVisibility(View.INVISIBLE);

                    }
                    // 全屏覆盖方式隐藏状态栏
                    ImmersionBar.with(this).statusBarColor(R.color.TRANSLUCENT).init();
                }
                break;
            case R.id.ll_file_download:
                // The download starts only from the permission callback, once the storage
                // permission is granted.
                if (!ArrayUtils.isNullOrEmpty(fileList)) {
                    checkPermission("down", fileList.get(position));
                }
                break;
            case R.id.ll_file_move:
                if (!ArrayUtils.isNullOrEmpty(fileList)) {
                    // The lists are rebuilt with just the current id and index, then joined by
                    // StringUtil.listToString. The dialog receives mFunctionModel so it can issue
                    // the move, whose result returns as code "3".
                    fileIdList.clear();
                    positionList.clear();
                    fileIdList.add(fileList.get(position).getId());
                    positionList.add(position);
                    String ids = "";
                    if (fileIdList.size() > 0) {
                        ids = StringUtil.listToString(fileIdList);
                    }
                    if (TextUtils.isEmpty(ids)) {
                        return;
                    }
                    fileDialog = new PrivateFileMoveDialog();
                    fileDialog.BottomDialog(mContext, ids, positionList, mFunctionModel);
                }
                break;
            case R.id.ll_file_delete:
                if (!ArrayUtils.isNullOrEmpty(fileList)) {
                    // 只删除当前展示的文件
                    fileIdList.clear();
                    fileIdList.add(fileList.get(position).getId());
                    String ids = "";
                    if (fileIdList.size() > 0) {
                        ids = StringUtil.listToString(fileIdList);
                    }
                    if (TextUtils.isEmpty(ids)) {
                        return;
                    }
                    // A copy is needed because ids is reassigned above, so the anonymous listener
                    // cannot capture it directly. Confirming sends the delete, whose result
                    // returns as code "2".
                    String finalIds = ids;
                    delDialog = new CustomDialog(mContext).builder().setGravity(Gravity.CENTER).setTitle("提示", mContext.getResources().getColor(R.color.black)).setSubTitle("是否删除该文件").setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delDialog.dismiss();
                        }
                    }).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mFunctionModel.toDelFile("", finalIds);
                            delDialog.dismiss();
                        }
                    });
                    delDialog.show();
                }
                break;
        }
    }

    /**
     * Handled on the main thread, and only for the expected message text. The list is appended to
     * fileList, which is empty on this path. If it is still empty afterwards, the screen shows a
     * toast and closes. Example: a list of 5 with position 2 opens the pager on the third image,
     * with that image's name as the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMoonEvent(EventFileMessage msg) {
        if (msg == null) {
            return;
        }
        if (msg.getMessage().equals("传递图片列表")) {
            List<PicAndVideoBean.FileListBean.ListBean> fileLists = msg.getFileList();
            fileList.addAll(fileLists);
            if (ArrayUtils.isNullOrEmpty(fileList)) {
                TToast.show("图片资源出错");
                onBackPressed();
                return;
            }
            position = msg.getPosition();
            setData();
        }
    }

    /**
     * The title is filled from the current file. A marquee scrolls only while the view is
     * single-line and selected, which is why those setters follow. A new adapter is bound to the
     * shared fileList, and setCurrentItem must come after setAdapter so the pager jumps to
     * position.
     */
    private void setData() {
        fileId = fileList.get(position).getId();
        barTitle.setText(fileList.get(position).getName());
        barTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        barTitle.setSingleLine(true);
        barTitle.setSelected(true);
        barTitle.setFocusable(true);
        barTitle.setFocusableInTouchMode(true);
        adapter = new PhotoDetailAdapter(this, fileList, this);
        imageViewpage.setAdapter(adapter);
        imageViewpage.setOnPageChangeListener(this);
        imageViewpage.setCurrentItem(position);
    }

    /**
     * Unregisters from EventBus and empties the list, so no further messages or page data reach
     * this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != adapter) adapter = null;
        if (fileList.size() > 0) fileList.clear();
    }

    @Override
    public void onPageScrolled(int positions, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps position and fileId in step with the visible page, so later actions apply to the image
     * on screen.
     */
    @Override
    public void onPageSelected(int positions) {
        position = positions;
        barTitle.setText(fileList.get(positions).getName());
        fileId = fileList.get(positions).getId();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Responses that arrive after the activity is destroyed are ignored.
     */
    @Override
    public void onMessageResponse(String model) {
        if (!isDestroy(this)) {
            if ("2".equals(model)) {//删除
                TToast.show(mFunctionModel.delFileResult.getMsg());
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                if (isOneself) onBackPressed();
                // The item at the pager's current index is removed, and the screen closes if
                // nothing is left. Otherwise the adapter refresh drops the page.
                fileList.remove(imageViewpage.getCurrentItem());//移除当前展示的fileList数组的数据
                if (ArrayUtils.isNullOrEmpty(fileList)) onBackPressed();
                adapter.notifyDataSetChanged();
                if (null != moreDialog) moreDialog.hide();
            } else if ("3".equals(model)) {//移动
                // After a move the item stays in fileList; only the dialogs are hidden and other
                // screens are told.
                TToast.show(mFunctionModel.moveFileResult.getMsg());
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                if (null != fileDialog) fileDialog.hide();
                if (null != moreDialog) moreDialog.hide();
            } else if ("4".equals(model)) {//重命名
                TToast.show(mFunctionModel.RenameFileResult.getMsg());
                // The new name goes to both the title and the bean, so the page keeps it while
                // swiping. The event carries "photo" as its tag.
                barTitle.setText(mFunctionModel.RenameFileResult.getData().getNewName());
                fileList.get(position).setName(mFunctionModel.RenameFileResult.getData().getNewName());
                fileList.get(position).setRealName(mFunctionModel.name);
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("photo", 0));
                if (null != dialogRename) dialogRename.dismiss();
                if (null != moreDialog) moreDialog.hide();
            } else if ("provipKaiguan".equals(model)) {
                // Cached for addTask, which checks both values before starting a download.
                if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                    proSwitchInfoBean = mFunctionModel.proSwitchInfoResult.getData();
                }
            } else if ("prouserinfo".equals(model)) {
                if (mFunctionModel.UserInfoResult.getData() != null) {
                    userInfo = mFunctionModel.UserInfoResult.getData();
                }
            }
        }
    }

    /**
     * Called by the adapter when the photo is tapped. It toggles the bars like llbg, but also
     * switches the pager background, and the status bar turns black instead of translucent.
     */
    @Override
    public void onPhotoViewClick(View v) {
        if ("download".equals(from)) {
            return;
        }
        isBarShow = !isBarShow;
        if (isBarShow) {
            //全屏覆盖方式显示状态栏
            title_view.setVisibility(View.VISIBLE);
            ll_bottomView.setVisibility(View.VISIBLE);
            ImmersionBar.with(this).statusBarColor(R.color.white).init();
            imageViewpage.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            title_view.setVisibility(View.INVISIBLE);
            // 全屏覆盖方式隐藏状态栏
            ImmersionBar.with(this).statusBarColor(R.color.black).init();
            imageViewpage.setBackgroundColor(getResources().getColor(R.color.black));
            if (ll_bottomView.getVisibility() == View.VISIBLE) {
                ll_bottomView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Called from the more dialog. It opens a move dialog for this item's id, with no position
     * list.
     */
    @Override
    public void moveSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        fileDialog = new PrivateFileMoveDialog();
        fileDialog.BottomDialog(this, item.getId(), null, mFunctionModel);
    }

    /**
     * Items that StringUtil.isEmpty treats as empty are ignored. Otherwise the task is queued
     * directly.
     */
    @Override
    public void downSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        if (StringUtil.isEmpty(item)) {
            return;
        }
        addTask(item);
    }

    @Override
    public void renameSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        System.out.println("-----idsss-----" + item.getId());
        // The rename dialog is reused. Its result comes back as code "4".
        if (dialogRename == null) {
            dialogRename = new WpsRenameDialog();
        }
        dialogRename.BottomDialog(mContext, "file", "", item, mFunctionModel);
    }

    /**
     * Deletes by the given id straight away. The result arrives as code "2".
     */
    @Override
    public void delSuccess(String id) {
        mFunctionModel.toDelFile("", id);
    }


    /**
     * Builds one task whose id is Integer.parseInt of the file id, so a non-numeric id throws
     * NumberFormatException. Spaces and slashes are removed from the name, so "my photo/1.jpg"
     * becomes "myphoto1.jpg". The new task's id is compared with every info the manager holds. A
     * match only shows a toast. Otherwise FileIconUtils.isKaiguanLanjie decides whether to start
     * the task and open the download list with Tag "0", or to show the membership dialog.
     */
    private void addTask(PicAndVideoBean.FileListBean.ListBean itemBean) {
        DownloadPrivateManager downLoadManger = DownloadPrivateManager.getInstance();
        tasks = new ArrayList<>();
        if (StringUtil.isEmpty(itemBean)) {
            return;
        }
        tasks.add(downLoadManger.newTask(Integer.parseInt(itemBean.getId()), itemBean.getDownloadUrl(), itemBean.getIconUrl(), itemBean.getName().replaceAll(" ", "").replaceAll("/", "")).extras(itemBean.getSize()).create());
        key = String.valueOf(tasks.get(0).id);
        mFinishData = downLoadManger.getAllInfo();
        boolean empty = false;
        for (int i = 0; i < mFinishData.size(); i++) {
            if (String.valueOf(mFinishData.get(i).id).equals(key)) {
                empty = true;
                break;
            }
        }
        if (empty) {
            TToast.show("该文件已经在下载列表中");
        } else {
            // Both responses must have arrived. If either is missing, the call ends silently with
            // no toast.
            if (userInfo == null) return;
            if (proSwitchInfoBean == null) return;
            // getPrivate_down is parsed as an int, so it must be numeric.
            if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext")) {
                TToast.show("已添加下载列表");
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
                showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
            }
        }
    }

    /**
     * 检查文件读写权限
     */
    private void checkPermission(String tag, PicAndVideoBean.FileListBean.ListBean itemBean) {
        // Requests MANAGE_EXTERNAL_STORAGE through XXPermissions. Only the "down" tag leads to
        // addTask on grant. A denial marked never opens the system permission page; any other
        // denial only shows a toast.
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (tag.equals("down")) {
                            addTask(itemBean);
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
     * 开通会员弹窗
     */
    private void showOpenProDialog(String iconInfo, String msg1, String msg2, String btName) {
        // Builds the dialog from the icon and three texts supplied by the user info. The button
        // opens VipInfo2Activity only when isFastClick returns true, and it dismisses the dialog
        // in either case.
        mOpenProDialog = new OpenProDialog(mContext).builder().setIcon(iconInfo).setContent(msg1).setBuyOneFree(msg2).setBtName(btName).setOpenPro(new View.OnClickListener() {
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
}
