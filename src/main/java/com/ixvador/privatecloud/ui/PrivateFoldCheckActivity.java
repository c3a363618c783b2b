/*
 * Shows the contents of one private cloud folder, picked by the "id" and "name" intent extras, as
 * a paged list of folders followed by files, and handles every action on those rows. Pages come
 * from getPrivateDirLists into mCloudData, which PrivateCloudAdapter renders. Pull-to-refresh
 * restarts at page one and load-more appends later pages. Outside selection mode a tap opens a
 * nested copy of this activity for a folder, or a viewer for a file; image, video, audio, office,
 * zip and txt files must first pass a check on userInfo and proSwitchInfoBean. In selection mode a
 * tap toggles the row in fileIdList, folderIdList and positionList. Delete, move, rename,
 * new-folder and unzip requests go through FunctionModel, whose results come back as flags to
 * onMessageResponse and usually end in a reload of page one.
 */
package com.ixvador.privatecloud.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.activity.cloud.DownLoadActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.FM_Module.dialog.showEditScanDialog;
import com.ixvador.network.bean.ScanCodeBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.ScanLoginbean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitSYYNewUtil;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.privatecloud.adapter.PrivateCloudAdapter;
import com.ixvador.privatecloud.adapter.TypeAdapter;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.PrivateCloudBean;
import com.ixvador.network.bean.PrivateCloudListBean;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.network.bean.PrivateFolderBean;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.interfaces.OnFileMoreCompleted;
import com.ixvador.privatecloud.interfaces.OnFileUploadCompleted;
import com.ixvador.privatecloud.interfaces.OnMoveFileCompleted;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.JM_Module.module_music.MusicPlayerActivity;
import com.ixvador.privatecloud.module_photo.PhotoDetailActivity;
import com.ixvador.privatecloud.module_txt.TxtOnlineActivity;
import com.ixvador.privatecloud.module_video.VideoPreviewActivity;
import com.ixvador.privatecloud.module_wps.CreateNewWPSActivity;
import com.ixvador.privatecloud.module_wps.WPSDetailsActivity;
import com.ixvador.privatecloud.ui.dialog.NewFoldOrRenameFileDialog;
import com.ixvador.privatecloud.ui.dialog.PrivateFileMoreDialog;
import com.ixvador.privatecloud.ui.dialog.PrivateFileMoveDialog;
import com.ixvador.privatecloud.ui.dialog.PrivateFoldMoreDialog;
import com.ixvador.privatecloud.ui.dialog.PrivateUploadDialog;
import com.ixvador.privatecloud.ui.dialog.PrivateZipOnlineDialog;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.DensityUtil;
import com.ixvador.utils.video.upload.FileUtils;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.library_fileselect.FileSelector;
import com.ixvador.utils.GlideEngine;
import com.ixvador.widget.dialog.OpenProDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.common.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Acts as the listener for the refresh layout, for the more, move and upload dialogs, and for
 * FunctionModel responses, so all of them call back into this instance. It stays registered with
 * EventBus from onCreate to onDestroy.
 */
public class PrivateFoldCheckActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnFileMoreCompleted, OnMoveFileCompleted, BusinessResponse, OnFileUploadCompleted {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.toolbar_base)
    LinearLayout base_header_title;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;
    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.mToolbar_choose)
    Toolbar mToolbar_choose;//顶部选择导航栏
    @BindView(R.id.toolbar_choose_view)
    LinearLayout toolbar_choose_view;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * Folder title and id taken from the launching intent. foldId goes with every list request and
     * is also the parent for new folders, new documents and uploads.
     */
    private String name;
    private String foldId;
    /**
     * One-based number of the last page requested. onLoadMore raises it before each request, and a
     * failed later page lowers it back.
     */
    private int page = 1;
    /**
     * Set once a reply has no folders and no files. onLoadMore then stops asking, and
     * loadFirstPageData clears it again.
     */
    private boolean lastPage = false;
    private boolean isRefresh = true;//是否是刷新页面，true刷新，flase加载
    private TypeAdapter mTypeAdapter = null;
    /**
     * Rows shown by mCloudAdapter; within each page, folders come before files. The list is handed
     * to the adapter at construction and again through setNewData, and positionList values are
     * indexes into it.
     */
    private List<PrivateCloudBean> mCloudData = new ArrayList<>();
    private PrivateCloudAdapter mCloudAdapter = null;
    private OpenProDialog mOpenProDialog;
    private Bundle bundle;
    /**
     * True between onResume and onPause.
     */
    private boolean isShow;//页面是否显示

    private boolean isChoose = false;//是否处于选择状态
    private boolean allChoose = false;//是否全选
    private CustomDialog delDialog;

    /**
     * Selection state: ids of checked files, ids of checked folders, and the row positions of
     * both. Item taps keep all three in step. cancelChoose, refreshUI and the more-menu tap clear
     * them together, and the dialog callbacks below replace them with the lists they receive.
     */
    private List<String> fileIdList = new ArrayList<>();
    private List<String> folderIdList = new ArrayList<>();
    private List<Integer> positionList = new ArrayList<>();

    /**
     * Runs the delete, move, rename, new-folder, unzip, user-info and switch-info requests. Its
     * results are read in onMessageResponse, where the flag picks the result field to use.
     */
    private FunctionModel mFunctionModel;
    private PrivateFileMoreDialog fileDialog;
    private PrivateFoldMoreDialog foldDialog;
    private PrivateFileMoveDialog dialogMove;//移动弹窗
    private NewFoldOrRenameFileDialog dialogRename;//新建文件夹、重命名弹窗
    private PrivateZipOnlineDialog dialogZipOnline;//zip在线解压
    /**
     * Set by renameSuccess and read by refreshUI to choose between the file and folder name
     * fields.
     */
    private String fileType;//fold代表文件夹，file代表文件
    private PrivateUploadDialog uploadDialog;//添加文件弹窗

    /**
     * Last video selection returned under request code 166.
     */
    private List<LocalMedia> selectListVideo;
    private ProSwitchInfoBean proSwitchInfoBean;//产品开关信息
    private String key;
    /**
     * Download tasks built by the latest addTask call; the Runnable there starts them.
     */
    private List<PrivateDownloadTask> tasks;
    /**
     * Download records held by DownloadPrivateManager, used only to spot ids that are already
     * queued.
     */
    private List<PrivateDownloadInfo> mFinishData;
    /**
     * Null until the "prouserinfo" response arrives. While it is null, every gated preview shows
     * the open-pro dialog and addTask returns before starting downloads.
     */
    private UserInfoModel userInfo;//登录用户信息

    /**
     * Sets the layout and the white status bar, registers for PrivateFileDelMoveEvent, and reads
     * the "name" and "id" extras before initView, because the first list request there needs
     * foldId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_fold_check);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        // Paired with the unregister call in onDestroy. onMainEvent reloads the list whenever any
        // PrivateFileDelMoveEvent is posted, including the ones this activity posts from
        // onMessageResponse.
        EventBus.getDefault().register(this);
        name = getIntent().getStringExtra("name");
        foldId = getIntent().getStringExtra("id");
        initView();
    }

    /**
     * Wires up FunctionModel, the dialogs, the list and the refresh listeners, then sends three
     * requests: user info, switch info and the first page. Each dialog is created here, and the
     * click handlers create it again only if it is null.
     */
    private void initView() {
        // FunctionModel gets this activity as its response listener and observes the activity
        // lifecycle, so its results arrive in onMessageResponse.
        mFunctionModel = new FunctionModel(this);
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);
        fileDialog = new PrivateFileMoreDialog(this);
        foldDialog = new PrivateFoldMoreDialog(this);
        dialogMove = new PrivateFileMoveDialog();
        dialogRename = new NewFoldOrRenameFileDialog();
        dialogZipOnline = new PrivateZipOnlineDialog();

        // Two navigation listeners are set. The lambda below replaces this one, and both call
        // onBackPressed.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTitle.setText(name);
        base_header_title.setVisibility(View.VISIBLE);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        mToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        // The adapter starts outside selection mode; intoChoose and cancelChoose later switch it
        // with setChoose.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCloudAdapter = new PrivateCloudAdapter(mCloudData, isChoose);
        mRecyclerView.setAdapter(mCloudAdapter);
        mCloudAdapter.notifyDataSetChanged();
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true); //是否启用下拉刷新功能
        // Load-more stays off until a first page with at least one row arrives in getListData's
        // onNext.
        mRefreshView.setEnableLoadMore(false); //是否启用上拉加载功能
        mRefreshView.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        mCloudAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is handled only when ClickUtils.isFastClick() returns true. Otherwise it is
                // dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // In selection mode a tap flips the row's checked flag and mirrors it in the id
                // list for the row's kind and in positionList. Outside selection mode the tap
                // opens the row.
                if (isChoose) {
                    //选择状态
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {
                        if (mCloudData.get(position).isChecked()) {
                            mCloudData.get(position).setChecked(false);
                            if (folderIdList.contains(((PrivateFolderBean) mCloudData.get(position)).getId())) {
                                folderIdList.remove(((PrivateFolderBean) mCloudData.get(position)).getId());//删除id
                                // The Integer cast makes remove match by value rather than by
                                // index. With positionList [0, 3, 5], tapping row 3 again leaves
                                // [0, 5], whereas remove(3) would look for index 3 of a
                                // three-element list.
                                positionList.remove((Integer) position);//删除位置
                            }
                        } else {
                            mCloudData.get(position).setChecked(true);
                            folderIdList.add(((PrivateFolderBean) mCloudData.get(position)).getId());//添加id
                            positionList.add((Integer) position);//添加位置
                        }
                    } else if (mCloudData.get(position) instanceof PrivateFileBean) {
                        if (mCloudData.get(position).isChecked()) {
                            mCloudData.get(position).setChecked(false);
                            if (fileIdList.contains(((PrivateFileBean) mCloudData.get(position)).getId())) {
                                fileIdList.remove(((PrivateFileBean) mCloudData.get(position)).getId());//删除id
                                positionList.remove((Integer) position);//删除位置
                            }
                        } else {
                            mCloudData.get(position).setChecked(true);
                            fileIdList.add(((PrivateFileBean) mCloudData.get(position)).getId());//添加id
                            positionList.add((Integer) position);//添加位置
                        }
                    }
                    // The count in the title is the sum of both id lists, so folders and files
                    // count alike; two files and one folder show 3.
                    tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
                    mCloudAdapter.notifyItemChanged(position);
                } else {
                    //非选择状态
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {
                        // A folder opens another instance of this activity for that folder, so
                        // each nesting level keeps its own list, paging and selection.
                        Intent intent = new Intent(mContext, PrivateFoldCheckActivity.class);
                        intent.putExtra("name", ((PrivateFolderBean) mCloudData.get(position)).getDir_name());
                        intent.putExtra("id", ((PrivateFolderBean) mCloudData.get(position)).getId());
                        mContext.startActivity(intent);
                    } else {
                        // The file row is copied field by field into a
                        // PicAndVideoBean.FileListBean.ListBean, which is the type the viewers
                        // below receive.
                        PrivateFileBean mPrivateDocumentCloudBeanFile = ((PrivateFileBean) mCloudData.get(position));
                        PicAndVideoBean.FileListBean.ListBean mPriivateFileBean = new PicAndVideoBean.FileListBean.ListBean();
                        mPriivateFileBean.setId(mPrivateDocumentCloudBeanFile.getId());
                        mPriivateFileBean.setCreate_time(mPrivateDocumentCloudBeanFile.getCreate_time());
                        mPriivateFileBean.setDir(mPrivateDocumentCloudBeanFile.getDir());
                        mPriivateFileBean.setDownloadUrl(mPrivateDocumentCloudBeanFile.getDownloadUrl());
                        mPriivateFileBean.setExt(mPrivateDocumentCloudBeanFile.getExt());
                        mPriivateFileBean.setIconUrl(mPrivateDocumentCloudBeanFile.getIconUrl());
                        mPriivateFileBean.setName(mPrivateDocumentCloudBeanFile.getName());
                        mPriivateFileBean.setSize(mPrivateDocumentCloudBeanFile.getSize());
                        mPriivateFileBean.setType(mPrivateDocumentCloudBeanFile.getType());
                        mPriivateFileBean.setUrl(mPrivateDocumentCloudBeanFile.getUrl());
                        mPriivateFileBean.setRealName(mPrivateDocumentCloudBeanFile.getRealName());//作为文件名使用
                        //判断类型，根据类型跳转到不同的界面
                        String ext = mPrivateDocumentCloudBeanFile.getExt();
                        // Image, video, audio, office, zip and txt viewers all follow one pattern.
                        // userInfo and proSwitchInfoBean must both be loaded, and isKaiguanLanjie
                        // must accept the matching switch field after Integer.parseInt turns it
                        // into an int. Otherwise the open-pro dialog is built from the row's
                        // iconInfo and msg1 to msg3. Any other extension opens FileDetailActivity
                        // with no check.
                        if (com.ixvador.utils.FileIconUtils.isImage(ext)) {
                            //图片
                            if (userInfo != null && proSwitchInfoBean != null) {
                                //判断是否已经开通权限
                                if (com.ixvador.utils.FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_preview()), ext)) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putInt("position", 0);
                                    mBundle.putSerializable("fileBean", mPriivateFileBean);
                                    // The photo viewer receives position 0 and the single
                                    // converted bean under "fileBean".
                                    toActivity(PhotoDetailActivity.class, mBundle);
                                } else {
                                    showOpenProDialog(mPrivateDocumentCloudBeanFile.getIconInfo(), mPrivateDocumentCloudBeanFile.getMsg1(), mPrivateDocumentCloudBeanFile.getMsg2(), mPrivateDocumentCloudBeanFile.getMsg3());
                                }
                            } else {
                                showOpenProDialog(mPrivateDocumentCloudBeanFile.getIconInfo(), mPrivateDocumentCloudBeanFile.getMsg1(), mPrivateDocumentCloudBeanFile.getMsg2(), mPrivateDocumentCloudBeanFile.getMsg3());
                            }
                        } else if (com.ixvador.utils.FileIconUtils.isVideo(ext)) {
                            //视频
                            if (userInfo != null && proSwitchInfoBean != null) {
                                //判断是否已经开通权限
                                if (com.ixvador.utils.FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playvideo()), ext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("item", mPriivateFileBean);
                                    toActivity(VideoPreviewActivity.class, bundle);
                                } else {
                                    showOpenProDialog(mPrivateDocumentCloudBeanFile.getIconInfo(), mPrivateDocumentCloudBeanFile.getMsg1(), mPrivateDocumentCloudBeanFile.getMsg2(), mPrivateDocumentCloudBeanFile.getMsg3());
                                }
                            } else {
                                showOpenProDialog(mPrivateDocumentCloudBeanFile.getIconInfo(), mPrivateDocumentCloudBeanFile.getMsg1(), mPrivateDocumentCloudBeanFile.getMsg2(), mPrivateDocumentCloudBeanFile.getMsg3());
                            }
                        } else if (com.ixvador.utils.FileIconUtils.isMusic(ext)) {
                            //音频
                            if (userInfo != null && proSwitchInfoBean != null) {
                                //判断是否已经开通权限
                                if (com.ixvador.utils.FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playaudio()), ext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", 0);
                                    bundle.putSerializable("fileBean", mPriivateFileBean);
                                    toActivity(MusicPlayerActivity.class, bundle);
                                } else {
                                    showOpenProDialog(mPrivateDocumentCloudBeanFile.getIconInfo(), mPrivateDocumentCloudBeanFile.getMsg1(), mPrivateDocumentCloudBeanFile.getMsg2(), mPrivateDocumentCloudBeanFile.getMsg3());
                                }
                            } else {
                                showOpenProDialog(mPrivateDocumentCloudBeanFile.getIconInfo(), mPrivateDocumentCloudBeanFile.getMsg1(), mPrivateDocumentCloudBeanFile.getMsg2(), mPrivateDocumentCloudBeanFile.getMsg3());
                            }
                        } else if (com.ixvador.utils.FileIconUtils.isOffice(ext)) {
                            //文档
                            if (userInfo != null && proSwitchInfoBean != null) {
                                //判断是否已经开通权限
                                String productKey = "";
                                if ("w".equals(mPrivateDocumentCloudBeanFile.getType())) {
                                    //文档编辑
                                    productKey = proSwitchInfoBean.getPrivate_online_editword();
                                } else if ("s".equals(mPrivateDocumentCloudBeanFile.getType())) {
                                    //表格编辑
                                    productKey = proSwitchInfoBean.getPrivate_online_editexcel();
                                } else if ("p".equals(mPrivateDocumentCloudBeanFile.getType())) {
                                    //ppt编辑
                                    productKey = proSwitchInfoBean.getPrivate_online_editppt();
                                } else if ("f".equals(mPrivateDocumentCloudBeanFile.getType())) {
                                    //pdf预览
                                    productKey = proSwitchInfoBean.getPrivate_online_prepdf();
                                }
                                if (com.ixvador.utils.FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(productKey), ext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("item", mPriivateFileBean);
                                    toActivity(WPSDetailsActivity.class, bundle);
                                } else {
                                    showOpenProDialog(mPrivateDocumentCloudBeanFile.getIconInfo(), mPrivateDocumentCloudBeanFile.getMsg1(), mPrivateDocumentCloudBeanFile.getMsg2(), mPrivateDocumentCloudBeanFile.getMsg3());
                                }
                            } else {
                                showOpenProDialog(mPrivateDocumentCloudBeanFile.getIconInfo(), mPrivateDocumentCloudBeanFile.getMsg1(), mPrivateDocumentCloudBeanFile.getMsg2(), mPrivateDocumentCloudBeanFile.getMsg3());
                            }
                        } else if (com.ixvador.utils.FileIconUtils.isZip(ext)) {
                            //压缩文件
                            if (userInfo != null && proSwitchInfoBean != null) {
                                //判断是否已经开通权限
                                if (com.ixvador.utils.FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_decompress()), ext)) {
                                    // The zip dialog is reused across taps and created again only
                                    // if it is null. It receives mFunctionModel, and the unzip
                                    // result is handled under flag "9" in onMessageResponse.
                                    if (dialogZipOnline == null) {
                                        dialogZipOnline = new PrivateZipOnlineDialog();
                                    }
                                    dialogZipOnline.BottomDialog(mContext, mPriivateFileBean.getId(), mFunctionModel);
                                } else {
                                    showOpenProDialog(mPrivateDocumentCloudBeanFile.getIconInfo(), mPrivateDocumentCloudBeanFile.getMsg1(), mPrivateDocumentCloudBeanFile.getMsg2(), mPrivateDocumentCloudBeanFile.getMsg3());
                                }
                            } else {
                                showOpenProDialog(mPrivateDocumentCloudBeanFile.getIconInfo(), mPrivateDocumentCloudBeanFile.getMsg1(), mPrivateDocumentCloudBeanFile.getMsg2(), mPrivateDocumentCloudBeanFile.getMsg3());
                            }
                        } else if (com.ixvador.utils.FileIconUtils.isTxt(ext)) {
                            //txt
                            if (userInfo != null && proSwitchInfoBean != null) {
                                //判断是否已经开通权限
                                if (com.ixvador.utils.FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_pretxt()), ext)) {
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putSerializable("item", mPriivateFileBean);
                                    toActivity(TxtOnlineActivity.class, bundle2);
                                } else {
                                    showOpenProDialog(mPrivateDocumentCloudBeanFile.getIconInfo(), mPrivateDocumentCloudBeanFile.getMsg1(), mPrivateDocumentCloudBeanFile.getMsg2(), mPrivateDocumentCloudBeanFile.getMsg3());
                                }
                            } else {
                                showOpenProDialog(mPrivateDocumentCloudBeanFile.getIconInfo(), mPrivateDocumentCloudBeanFile.getMsg1(), mPrivateDocumentCloudBeanFile.getMsg2(), mPrivateDocumentCloudBeanFile.getMsg3());
                            }
                        } else {
                            //文件
                            Bundle bundle = new Bundle();
                            // This fallback passes the whole PrivateFileBean under "file", not the
                            // converted bean.
                            bundle.putSerializable("file", mPrivateDocumentCloudBeanFile);
                            toActivity(FileDetailActivity.class, bundle);
                        }
                    }
                }
            }
        });

        // The more icon on a row opens a bottom menu for that folder or file. Its choices come
        // back through callbacks such as delSuccess, renameSuccess, moveSuccess and selectSuccess.
        mCloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_more:
                        if (mCloudData.get(position) instanceof PrivateFolderBean) {
                            Log.d("TAG", "点击了文件夹更多");
                            // The selection lists are emptied first, so an action chosen from the
                            // menu starts from a clean selection and not from one left over from
                            // earlier taps.
                            fileIdList.clear();
                            folderIdList.clear();
                            positionList.clear();
                            if (foldDialog == null) {
                                foldDialog = new PrivateFoldMoreDialog(PrivateFoldCheckActivity.this);
                            }
                            foldDialog.BottomDialog(mContext, (PrivateFolderBean) mCloudData.get(position), position);
                        } else if (mCloudData.get(position) instanceof PrivateFileBean) {
                            Log.d("TAG", "点击了文件更多");
                            fileIdList.clear();
                            folderIdList.clear();
                            positionList.clear();
                            if (fileDialog == null) {
                                fileDialog = new PrivateFileMoreDialog(PrivateFoldCheckActivity.this);
                            }
                            fileDialog.BottomDialog(mContext, (PrivateFileBean) mCloudData.get(position), position);
                        }
                        break;
                }
            }
        });

        //获取登录用户信息
        mFunctionModel.getUserInfo();
        //读取缓存的产品开关信息
        String kaiguanStr = SpUtils.getString(mContext, "private_cloud_kaiguan");
        // A copy cached under "private_cloud_kaiguan" lets the preview check work before
        // getProSwitchInfo replies. Empty or unparsable JSON leaves proSwitchInfoBean null, and
        // onMessageResponse overwrites both the cache and the field when the fresh reply arrives.
        if (!TextUtils.isEmpty(kaiguanStr)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(kaiguanStr, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //获取产品开关接口
        mFunctionModel.getProSwitchInfo();

        // The first page is requested last, after both requests the preview check depends on have
        // been sent.
        loadFirstPageData();
    }

    /**
     * Builds a new OpenProDialog on every call, with the fourth argument as the button label. The
     * button opens VipInfo2Activity only when ClickUtils.isFastClick allows it, but it dismisses
     * the dialog either way.
     */
    private void showOpenProDialog(String iconInfo, String msg1, String msg2, String btName) {
        mOpenProDialog = new OpenProDialog(mContext).builder().setIcon(iconInfo)
                .setContent(msg1)
                .setBuyOneFree(msg2)
                .setBtName(btName)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtils.isFastClick()) {
                            toActivity(VipInfo2Activity.class);
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    /**
     * Handles the selection toolbar (tvLeft cancels, tvRight toggles select-all), the bottom bar's
     * delete, move and download actions, and the upload button. All of them sit behind the same
     * isFastClick gate as row taps.
     */
    @OnClick({R.id.ivCollection, R.id.llDel, R.id.tvRight, R.id.llMove, R.id.llDown, R.id.tvLeft})
    public void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                cancelChoose();
                break;
            case R.id.tvRight:
                // Select-all rebuilds the three lists from scratch on every press. With 3 folders
                // and then 5 files loaded, folderIdList gets 3 ids, fileIdList gets 5,
                // positionList gets 0 to 7, and the title shows 8. Only rows already loaded are
                // affected. Deselecting leaves the lists as cleared above, so the title drops to
                // 0.
                fileIdList.clear();
                folderIdList.clear();
                positionList.clear();
                if (!allChoose) {
                    for (int i = 0; i < mCloudData.size(); i++) {
                        mCloudData.get(i).setChecked(true);
                        if (mCloudData.get(i) instanceof PrivateFolderBean) {
                            folderIdList.add(((PrivateFolderBean) mCloudData.get(i)).getId());
                            positionList.add(i);
                        } else if (mCloudData.get(i) instanceof PrivateFileBean) {
                            fileIdList.add(((PrivateFileBean) mCloudData.get(i)).getId());
                            positionList.add(i);
                        }
                    }
                    if (mCloudAdapter != null) {
                        mCloudAdapter.notifyDataSetChanged();
                    }
                    tvRight.setText("取消全选");
                    allChoose = true;
                } else {
                    for (int i = 0; i < mCloudData.size(); i++) {
                        mCloudData.get(i).setChecked(false);
                    }
                    if (mCloudAdapter != null) {
                        mCloudAdapter.notifyDataSetChanged();
                    }
                    tvRight.setText("全选");
                    allChoose = false;
                }
                tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
                break;
            case R.id.llDel:
                String delId = "";
                String delFoldId = "";
                // Ids are joined with StringUtil.listToString. If nothing is checked in either
                // list, the only effect is a toast.
                if (fileIdList.size() > 0) {
                    delId = StringUtil.listToString(fileIdList);
                }
                if (folderIdList.size() > 0) {
                    delFoldId = StringUtil.listToString(folderIdList);
                }
                if (TextUtils.isEmpty(delId) && TextUtils.isEmpty(delFoldId)) {
                    TToast.show("请选择文件");
                    return;
                }
                // These copies exist because delId and delFoldId are reassigned above. That makes
                // them not effectively final, so the anonymous listener could not capture them
                // directly.
                String finalFoldeids = delFoldId;
                String finalIds = delId;
                delDialog = new CustomDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", mContext.getResources().getColor(R.color.black))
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
                                // The delete result comes back as flag "2" in onMessageResponse.
                                mFunctionModel.toDelFile(finalFoldeids, finalIds);
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();
                break;
            case R.id.llMove:
                String moveId = "";
                if (fileIdList.size() > 0) {
                    moveId = StringUtil.listToString(fileIdList);
                }
                // Move and download accept files only. Any checked folder stops the action with a
                // toast, even when files are checked as well.
                if (folderIdList.size() > 0) {
                    TToast.show("文件夹不能移动");
                    return;
                }
                if (TextUtils.isEmpty(moveId)) {
                    TToast.show("请选择文件");
                    return;
                }
                if (dialogMove == null) {
                    dialogMove = new PrivateFileMoveDialog();
                }
                // The dialog receives the joined file ids, positionList and mFunctionModel; the
                // move result comes back as flag "3".
                dialogMove.BottomDialog(mContext, moveId, positionList, mFunctionModel);
                break;
            case R.id.llDown:
                String downId = "";
                if (fileIdList.size() > 0) {
                    downId = StringUtil.listToString(fileIdList);
                }
                if (folderIdList.size() > 0) {
                    TToast.show("文件夹不能下载");
                    return;
                }
                if (TextUtils.isEmpty(downId)) {
                    TToast.show("请选择文件");
                    return;
                }
                // The download starts only after checkPermission gets the grant, which then calls
                // addTask(fileIdList).
                checkPermission("down");
                break;
            case R.id.ivCollection:
                // A new upload dialog is built on each tap. The user's choice comes back through
                // uploadClick, which hides it.
                uploadDialog = new PrivateUploadDialog(PrivateFoldCheckActivity.this);
                uploadDialog.BottomDialog(mContext, mFunctionModel);
                break;
        }
    }

    /**
     * Enters selection mode by setting the title count, the adapter flag, the toolbar swap and the
     * bottom bar. The list gets 110dp of bottom padding while llBottom is shown, and cancelChoose
     * sets it back to 0.
     */
    private void intoChoose() {
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        isChoose = true;
        if (mCloudAdapter != null) {
            mCloudAdapter.setChoose(isChoose);
            mCloudAdapter.notifyDataSetChanged();
        }
        ivCollection.setVisibility(View.GONE);
        base_header_title.setVisibility(View.INVISIBLE);
        mRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 110));
        toolbar_choose_view.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves selection mode and resets all selection state: the three lists, each row's checked
     * flag, the select-all label and flag, and the views intoChoose changed. It is also called
     * after delete, move and download, whether or not selection mode was on.
     */
    private void cancelChoose() {
        ivCollection.setVisibility(View.VISIBLE);
        isChoose = false;
        fileIdList.clear();
        folderIdList.clear();
        positionList.clear();
        for (int i = 0; i < mCloudData.size(); i++) {
            mCloudData.get(i).setChecked(false);
        }
        if (mCloudAdapter != null) {
            mCloudAdapter.setChoose(isChoose);
            mCloudAdapter.notifyDataSetChanged();
        }
        tvRight.setText("全选");
        allChoose = false;

        base_header_title.setVisibility(View.VISIBLE);
        mRecyclerView.setPadding(0, 0, 0, 0);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        llBottom.setVisibility(View.INVISIBLE);
    }

    /**
     * Restarts paging. It clears the no-more-data state and lastPage, sets page to 1, and marks
     * the request as a refresh so getListData's callbacks finish a refresh rather than a
     * load-more. Rows are cleared first, so old items are not shown while page one loads.
     */
    private void loadFirstPageData() {
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (mCloudData.size() > 0) {
            mCloudData.clear();
            mCloudAdapter.notifyDataSetChanged();
        }
        getListData(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            if (ActivityUtils.isNetworkAvailable(mContext)) {
                page++;
                isRefresh = false;
                getListData(page);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    /**
     * Pull-to-refresh always restarts from page one.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    /**
     * 分页查询文件
     *
     * @param page
     */
    private void getListData(int page) {
        // The loading indicator appears only for page one; later pages show only the refresh
        // layout's load-more state.
        if (1 == page) {
            LoaddingShow();
        }
        // Lists folder foldId, with the page number sent as a string. The error and next callbacks
        // check isDestroy before touching views, because the reply can arrive after the activity
        // has been destroyed.
        RetrofitSYYNewUtil.getInstance().getPrivateDirLists(foldId, String.valueOf(page), "10", "0", "", new Subscriber<BaseResponse<PrivateCloudListBean>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (isDestroy(PrivateFoldCheckActivity.this))
                    return;
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                }
                // A failed later page finishes load-more and is asked for again on the next one. A
                // server error shows its message and keeps the current list. Any other error on a
                // first page clears the list and shows the empty view.
                if (!isRefresh) {
                    // The parameter page shadows the field, hence the qualified name. If page 3
                    // fails, the field goes back to 2, so the next onLoadMore raises it to 3
                    // again.
                    PrivateFoldCheckActivity.this.page = page - 1;
                    if (mRefreshView != null)
                        mRefreshView.finishLoadMore(false);
                }
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    if (isRefresh && mCloudData.size() > 0) {
                        mCloudData.clear();
                        mCloudAdapter.notifyDataSetChanged();
                    }
                    if (isRefresh && mRecyclerView != null) {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    if (isRefresh && ll_empty != null) {
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<PrivateCloudListBean> baseResponse) {
                LoaddingDismiss();
                if (isDestroy(PrivateFoldCheckActivity.this))
                    return;
                // A reply with null data changes no rows; the refresh or load-more is still
                // finished at the end.
                PrivateCloudListBean mPriivateCloudListBean = baseResponse.getData();
                if (null != mPriivateCloudListBean) {
                    // Only page one decides between the list and the empty view, and it turns
                    // load-more on once it has at least one row.
                    if (page == 1) {
                        if (mPriivateCloudListBean.getDirList().size() == 0 && mPriivateCloudListBean.getFileList().size() == 0) {
                            if (mRecyclerView != null) {
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            if (ll_empty != null) {
                                ll_empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mRecyclerView != null) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                            if (ll_empty != null) {
                                ll_empty.setVisibility(View.GONE);
                            }
                            if (mRefreshView != null) {
                                mRefreshView.setEnableLoadMore(true);//初始化成功后启动上拉加载功能
                            }
                        }
                        mCloudAdapter.notifyDataSetChanged();
                    }
                    // Paging ends only on a reply with neither folders nor files. A final page
                    // holding just a few rows does not end it; one more, empty reply is needed to
                    // set lastPage.
                    if (mPriivateCloudListBean.getDirList().size() == 0 && mPriivateCloudListBean.getFileList().size() == 0) {
                        lastPage = true;
                    } else {
                        // Page one replaces the rows and later pages append. Within each page,
                        // folders are added before files.
                        if (page == 1) {
                            mCloudData.clear();
                        }
                        //添加文件夹
                        if (mPriivateCloudListBean.getDirList().size() > 0) {
                            for (PrivateCloudListBean.DirListBean mDirListBean : mPriivateCloudListBean.getDirList()) {
                                PrivateFolderBean mPrivateCloudBeanDir = new PrivateFolderBean();
                                mPrivateCloudBeanDir.setId(mDirListBean.getId());
                                mPrivateCloudBeanDir.setDir_name(mDirListBean.getDir_name());
                                mPrivateCloudBeanDir.setPid(mDirListBean.getPid());
                                mPrivateCloudBeanDir.setCreate_time(mDirListBean.getCreate_time());
                                mPrivateCloudBeanDir.setUpdate_time(mDirListBean.getUpdate_time());
                                mPrivateCloudBeanDir.setIconUrl(mDirListBean.getIconUrl());
                                mCloudData.add(mPrivateCloudBeanDir);
                            }
                        }
                        //添加文件
                        if (mPriivateCloudListBean.getFileList().size() > 0) {
                            for (PrivateCloudListBean.FileListBean mFileListBean : mPriivateCloudListBean.getFileList()) {
                                // Files keep their iconInfo and msg1 to msg3 texts, which the item
                                // tap uses to build the open-pro dialog.
                                PrivateFileBean mPrivateDocumentCloudBeanFile = new PrivateFileBean();
                                mPrivateDocumentCloudBeanFile.setCreate_time(mFileListBean.getCreate_time());
                                mPrivateDocumentCloudBeanFile.setDir(mFileListBean.getDir());
                                mPrivateDocumentCloudBeanFile.setExt(mFileListBean.getExt());
                                mPrivateDocumentCloudBeanFile.setId(mFileListBean.getId());
                                mPrivateDocumentCloudBeanFile.setName(mFileListBean.getName());
                                mPrivateDocumentCloudBeanFile.setSize(mFileListBean.getSize());
                                mPrivateDocumentCloudBeanFile.setType(mFileListBean.getType());
                                mPrivateDocumentCloudBeanFile.setRealName(mFileListBean.getRealName());
                                mPrivateDocumentCloudBeanFile.setIconUrl(mFileListBean.getIconUrl());
                                mPrivateDocumentCloudBeanFile.setUrl(mFileListBean.getUrl());
                                mPrivateDocumentCloudBeanFile.setDownloadUrl(mFileListBean.getDownloadUrl());
                                mPrivateDocumentCloudBeanFile.setIconInfo(mFileListBean.getIconInfo());
                                mPrivateDocumentCloudBeanFile.setMsg1(mFileListBean.getMsg1());
                                mPrivateDocumentCloudBeanFile.setMsg2(mFileListBean.getMsg2());
                                mPrivateDocumentCloudBeanFile.setMsg3(mFileListBean.getMsg3());
                                mCloudData.add(mPrivateDocumentCloudBeanFile);
                            }
                        }
                        mCloudAdapter.setNewData(mCloudData);
                    }
                }
                if (mRefreshView != null) {
                    // A refresh is always closed with finishRefresh. A load-more is closed as
                    // no-more-data once lastPage is set, and the layout then stops triggering
                    // load-more.
                    if (isRefresh) {
                        mRefreshView.finishRefresh();
                    } else {
                        if (lastPage) {
                            mRefreshView.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshView.finishLoadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Called with the ids and row positions chosen for a move. The received list objects become
     * fileIdList and positionList, and the move dialog opens with the joined ids. A null or empty
     * id list does nothing.
     */
    @Override
    public void moveSuccess(List<String> ids, List<Integer> pos) {
        if (!ArrayUtils.isNullOrEmpty(ids)) {
            positionList = pos;
            fileIdList = ids;
            Log.d("TAG", "ids-->" + positionList + "pos-->" + fileIdList);
            if (dialogMove == null) {
                dialogMove = new PrivateFileMoveDialog();
            }
            dialogMove.BottomDialog(mContext, StringUtil.listToString(ids), pos, mFunctionModel);
            Log.d("TAG", "ids1-->" + positionList + "pos1-->" + fileIdList);
        }
    }

    @Override
    public void downSuccess(String ids, List<String> pos) {
        // The List argument, named pos here, holds the file ids. It becomes fileIdList, which
        // checkPermission("down") hands to addTask once permission is granted. The ids string is
        // only logged.
        Log.d("TAG", "ids-->" + ids + "pos-->" + pos);
        fileIdList = pos;
        checkPermission("down");
    }


    /**
     * Stores the kind, positions and ids of the row being renamed, then opens the rename dialog
     * with that bean. fileType is what refreshUI reads to choose a name field. The rename result
     * comes back as flag "4".
     */
    @Override
    public void renameSuccess(String type, PrivateCloudBean id, List<String> ids, List<Integer> pos) {
        Log.d("TAG", "ids-->" + ids + "pos-->" + pos);
        fileType = type;
        positionList = pos;
        if ("file".equals(type)) {
            fileIdList = ids;
        } else {
            fileIdList = ids;
        }
        if (dialogRename == null) {
            dialogRename = new NewFoldOrRenameFileDialog();
        }
        dialogRename.BottomDialog(mContext, type, "", id, mFunctionModel);
    }

    /**
     * The menu's select choice switches this screen into selection mode; the selection lists were
     * already cleared when the menu opened.
     */
    @Override
    public void selectSuccess() {
        Log.d("TAG", "选择成功");
        intoChoose();
    }

    /**
     * 删除文件
     *
     * @param ids
     * @param pos
     */
    @Override
    public void delSuccess(List<String> ids, List<Integer> pos, String type) {
        Log.d("TAG", "ids-->" + ids + "pos-->" + pos);
        // The ids go into the folder slot or the file slot of toDelFile depending on type: "file"
        // fills the second argument, and any other value fills the first. This path has no
        // confirmation dialog, unlike the bottom bar's delete.
        if (!ArrayUtils.isNullOrEmpty(ids)) {
            positionList = pos;
            if ("file".equals(type)) {
                fileIdList = ids;
                mFunctionModel.toDelFile("", StringUtil.listToString(ids));
            } else {
                folderIdList = ids;
                mFunctionModel.toDelFile(StringUtil.listToString(ids), "");
            }
        }
    }

    /**
     * Updates rows in place after a delete or a rename. Both cases end by showing the empty view
     * if no rows remain and by clearing the selection lists.
     */
    private void refreshUI(boolean del, String name) {
        Log.d("TAG", "flag-->" + del + "pos-->" + positionList);
        if (del) {
            //删除成功
            if (!ArrayUtils.isNullOrEmpty(positionList)) {
                // Positions are removed from highest to lowest: [1, 4, 2] becomes [4, 2, 1].
                // Removing row 1 first would shift row 4 to index 3, and the wrong row would be
                // removed next.
                Collections.sort(positionList);
                Collections.reverse(positionList);
                for (int i = 0; i < positionList.size(); i++) {
                    mCloudAdapter.remove(positionList.get(i).intValue());
                }
            }
            cancelChoose();
        } else {
            //重命名
            for (int i = 0; i < positionList.size(); i++) {
                // A rename rewrites the name fields of each listed row. A file's name is rebuilt
                // as the new name, a dot and its extension, so "report" with ext "pdf" gives
                // "report.pdf".
                PrivateCloudBean bean = mCloudData.get(positionList.get(i));
                if ("file".equals(fileType)) {
                    ((PrivateFileBean) bean).setRealName(name);
                    ((PrivateFileBean) bean).setName(name + "." + ((PrivateFileBean) bean).getExt());
                } else if ("fold".equals(fileType)) {
                    ((PrivateFolderBean) bean).setDir_name(name);
                }
                mCloudAdapter.notifyItemChanged(positionList.get(i));
            }
        }
        if (mCloudData.size() == 0) {
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
            }
            if (ll_empty != null) {
                ll_empty.setVisibility(View.VISIBLE);
            }
        }
        fileIdList.clear();
        folderIdList.clear();
        positionList.clear();
    }

    /**
     * FunctionModel reports finished requests here with a flag, and the matching result field
     * supplies the toast text. Delete ("2") and move ("3") leave selection mode and post
     * PrivateFileDelMoveEvent, which reloads this list through onMainEvent. Rename ("4") posts it
     * too but keeps the current mode. New folder ("7") and unzip ("9") reload the list directly.
     */
    @Override
    public void onMessageResponse(String flag) {
        Log.d("TAG", "橘猫云列表回调" + flag);
        if (isDestroy(PrivateFoldCheckActivity.this))
            return;
        if ("2".equals(flag)) {
            //删除
            TToast.show(mFunctionModel.delFileResult.getMsg());
            cancelChoose();
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (fileDialog != null) {
                fileDialog.hide();
            }
            if (foldDialog != null) {
                foldDialog.hide();
            }
        } else if ("3".equals(flag)) {
            //移动
            TToast.show(mFunctionModel.moveFileResult.getMsg());
            cancelChoose();
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (dialogMove != null) {
                dialogMove.hide();
            }
        } else if ("4".equals(flag)) {
            //重命名
            TToast.show(mFunctionModel.RenameFileResult.getMsg());
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (dialogRename != null) {
                dialogRename.dismiss();
            }
        } else if ("7".equals(flag)) {
            //新建文件夹
            TToast.show(mFunctionModel.newFoldResult.getMsg());
            if (dialogRename != null) {
                dialogRename.dismiss();
            }
            loadFirstPageData();
        } else if ("9".equals(flag)) {
            //zip在线解压
            TToast.show(mFunctionModel.zipOnlineResult.getMsg());
            if (dialogZipOnline != null) {
                dialogZipOnline.hide();
            }
            loadFirstPageData();
        } else if ("provipKaiguan".equals(flag)) {
            //获取产品开关接口
            if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                // The fresh switch info is cached as JSON for the next initView and used at once.
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(mFunctionModel.proSwitchInfoResult.getData()));
                proSwitchInfoBean = mFunctionModel.proSwitchInfoResult.getData();
            }
        } else if ("prouserinfo".equals(flag)) {
            //获取登录用户信息
            if (mFunctionModel.UserInfoResult.getData() != null) {
                // A reply without data keeps the previous userInfo.
                userInfo = mFunctionModel.UserInfoResult.getData();
            }
        }
    }

    /**
     * 添加下载任务
     */
    private void addTask(List<String> ids) {
        boolean isAdd = false;
        DownloadPrivateManager instance = DownloadPrivateManager.getInstance();
        tasks = new ArrayList<>();
        // Only ids of file rows currently held by the adapter can be downloaded; ids not found
        // there are ignored.
        if (!ArrayUtils.isNullOrEmpty(ids)) {
            if (mCloudAdapter != null) {
                List<PrivateFileBean> mSelectFile = new ArrayList<>();
                List<PrivateCloudBean> listMain = mCloudAdapter.getData();
                List<PrivateFileBean> listFile = new ArrayList<>();
                for (int i = 0; i < listMain.size(); i++) {
                    if (listMain.get(i) instanceof PrivateFileBean) {
                        listFile.add(((PrivateFileBean) listMain.get(i)));
                    }
                }
                // Matching compares id strings, so an id listed twice adds the same file twice.
                for (PrivateFileBean mBean : listFile) {
                    for (String mId : ids) {
                        if (mBean.getId().equals(mId)) {
                            mSelectFile.add(mBean);
                        }
                    }
                }
                if (!ArrayUtils.isNullOrEmpty(mSelectFile)) {
                    for (PrivateFileBean fileBean : mSelectFile) {
                        // Integer.parseInt requires each file id to be numeric. Spaces and slashes
                        // are stripped from the saved name, so "my notes/a.txt" becomes
                        // "mynotesa.txt", and the file size travels as the task's extras.
                        PrivateDownloadTask task = instance.newTask(Integer.parseInt(fileBean.getId()), fileBean.getDownloadUrl(), fileBean.getIconUrl(), fileBean.getName().replaceAll(" ", "").replaceAll("/", ""))
                                .extras(fileBean.getSize())
                                .create();
                        tasks.add(task);
                    }
                    // Tasks are built before this check. If any one of them shares an id with a
                    // download the manager already knows, the whole batch is rejected and none is
                    // started. The labelled break leaves both loops at the first match.
                    mFinishData = instance.getAllInfo();
                    loop:
                    for (PrivateDownloadInfo info : mFinishData) {
                        for (PrivateDownloadTask task : tasks) {
                            if ((String.valueOf(info.id)).equals(String.valueOf(task.id))) {
                                isAdd = true;
                                break loop;
                            }
                        }
                    }
                    Log.d("TAG", "下载状态" + isAdd);
                    //开启下载任务
                    if (isAdd) {
                        TToast.show("该文件已经在下载列表中");
                        return;
                    }
                    // Without both userInfo and proSwitchInfoBean loaded, the method returns
                    // without a message.
                    if (userInfo == null || proSwitchInfoBean == null) {
                        return;
                    }
                    // The private_down switch field gates downloads. On refusal, the open-pro
                    // dialog uses texts from userInfo rather than from a file row.
                    if (com.ixvador.utils.FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext")) {
                        TToast.show("已添加下载列表");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (PrivateDownloadTask task : tasks) {
                                    task.start();
                                }
                            }
                        });
                        // Tag "0" goes with downloads here; the upload hand-offs in
                        // onActivityResult send Tag "1".
                        Bundle mBundle = new Bundle();
                        mBundle.putString("Tag", "0");
                        toActivity(PrivateDownLoadActivity.class, mBundle);
                        //取消选择状态
                        cancelChoose();
                        fileIdList.clear();
                        positionList.clear();
                        folderIdList.clear();
                    } else {
                        //跳转开通界面
                        showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
                    }
                }
            }
        }
    }

    /**
     * In selection mode the back key leaves selection instead of closing the screen, and returning
     * true consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isChoose) {
            cancelChoose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 接收EventBus发送过来的消息
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent msg) {
        // Any event, including those posted by onMessageResponse here, restarts the list at page
        // one. Delivery happens on the main thread, so the view updates can run directly.
        if (msg != null) {
            loadFirstPageData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }

    /**
     * Removes the EventBus subscription made in onCreate. The two view fields are set to null, and
     * the null checks in the list callbacks then skip them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //EventBus
        EventBus.getDefault().unregister(this);
        if (mRefreshView != null)
            mRefreshView = null;
        if (mRecyclerView != null)
            mRecyclerView = null;
    }

    /**
     * 检查选择权限,判断是否打开
     */
    private void checkPermission(String flag) {
        // Asks for MANAGE_EXTERNAL_STORAGE, then acts by flag: "file" opens the file picker at the
        // external storage root, and "down" downloads whatever fileIdList holds when the grant
        // arrives. A denial shows a toast, and a permanent denial also opens the app's permission
        // settings.
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (flag.equals("file")) {
                            String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                            // At most 9 files can be picked. The size limit is 4 * 1024 * 1024 *
                            // 1024 = 4294967296; the L suffix makes the product a long, because
                            // that value is larger than Integer.MAX_VALUE (2147483647).
                            FileSelector.create(PrivateFoldCheckActivity.this)
                                    .isChooseFile(true)
                                    .setMaxNum(9)
                                    .setFileSize(4 * (1024 * 1024 * 1024L))
                                    .setIsGreater(false)
                                    .setTitle("选择文件")
                                    .setRootPath(sdCardPath)
                                    .startForResult();
                        } else if (flag.equals("down")) {
                            addTask(fileIdList);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PrivateFoldCheckActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    /**
     * 检查权限是否打开
     */
    private void checkCameraPermission() {
        // Asks for the camera permission and opens the scanner once it is granted; denials are
        // handled the same way as in checkPermission.
        XXPermissions.with(this)
                // 申请相机权限
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        //打开扫一扫
                        toScan();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予拍照权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PrivateFoldCheckActivity.this, permissions);
                        } else {
                            TToast.show("请允许拍照权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    /**
     * 去扫描页面
     */
    private void toScan() {
        // Opens the scanning screen for a result under REQUEST_CODE_SCAN, with scanning limited to
        // the frame and no bottom layout.
        Intent intent = new Intent(mContext, CaptureActivity.class);
        ZxingConfig configs = new ZxingConfig();
        configs.setReactColor(R.color.button_confirm);//设置扫描框四个角的颜色
        configs.setFrameLineColor(R.color.button_confirm);//设置扫描框边框颜色
        configs.setScanLineColor(R.color.button_confirm);//设置扫描线的颜色
        configs.setFullScreenScan(false);//设为false则只会在扫描框中扫描
        configs.setShowbottomLayout(false);//不显示底部布局
        intent.putExtra(Constant.INTENT_ZXING_CONFIG, configs);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Instance field read by toScan and onActivityResult. Field initializers run at construction,
     * so its position after toScan does not matter.
     */
    private int REQUEST_CODE_SCAN = 111;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Codes 909 and 166 belong to the image and video
        // pickers started in uploadClick, and REQUEST_CODE_SCAN to toScan.
        if (resultCode == RESULT_OK) {
            if (requestCode == 909) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> mPicturesPath = new ArrayList<>();
                if (selectList != null && !ArrayUtils.isNullOrEmpty(selectList)) {
                    for (LocalMedia mLocalMedia : selectList) {
                        String mPhotoPath = mLocalMedia.getRealPath();
                        if (mPhotoPath.contains("content://")) {
                            mPhotoPath = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(mPhotoPath), mContext);
                        }
                        if (!StringUtil.isEmpty(mPhotoPath)) {
                            mPicturesPath.add(mPhotoPath);
                        }
                    }
                }
                if (!ArrayUtils.isNullOrEmpty(mPicturesPath)) {
                    // "flag" holds the folder id that uploadClick stored before opening the
                    // picker; if it is missing, "0" is sent as foldId.
                    String flag = SpUtils.getString(mContext, "flag");
                    if (StringUtil.isEmpty(flag)) {
                        flag = "0";
                    }
                    Bundle mBundle = new Bundle();
                    mBundle.putString("Tag", "1");
                    mBundle.putString("foldId", flag);
                    // The ArrayList is cast to Serializable so it fits in the bundle, and it is
                    // sent with Tag "1", unlike the "0" sent by addTask.
                    mBundle.putSerializable("fileList", (Serializable) mPicturesPath);
                    toActivity(PrivateDownLoadActivity.class, mBundle);
                }

            } else if (requestCode == 166) {
                // 视频选择结果回调
                selectListVideo = PictureSelector.obtainMultipleResult(data);
                // Same conversion and hand-off as the image branch; the raw selection is also kept
                // in selectListVideo.
                if (!ArrayUtils.isNullOrEmpty(selectListVideo)) {
                    List<String> mPicturesPath = new ArrayList<>();
                    for (LocalMedia mLocalMedia : selectListVideo) {
                        String mPhotoPath = mLocalMedia.getRealPath();
                        if (mPhotoPath.contains("content://")) {
                            mPhotoPath = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(mPhotoPath), mContext);
                        }
                        if (!StringUtil.isEmpty(mPhotoPath)) {
                            mPicturesPath.add(mPhotoPath);
                        }
                    }
                    if (!ArrayUtils.isNullOrEmpty(mPicturesPath)) {
                        String flag = SpUtils.getString(mContext, "flag");
                        if (StringUtil.isEmpty(flag)) {
                            flag = "0";
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putString("Tag", "1");
                        mBundle.putString("foldId", flag);
                        mBundle.putSerializable("fileList", (Serializable) mPicturesPath);
                        toActivity(PrivateDownLoadActivity.class, mBundle);
                    }
                }
            } else if (requestCode == REQUEST_CODE_SCAN) {
                if (data != null) {
                    String content = data.getStringExtra(Constant.CODED_CONTENT);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(content);
                        String ty = jsonObject.optString("ty");
                        jsonObject.optString("cd");
                        if ("5".equals(ty)) {
                            //只下载文件
                            toDown(content);
                        } else if ("11".equals(ty)) {
                            toActivity(ActivePageActivity.class);
                        } else if ("1".equals(ty) || "2".equals(ty) || "8".equals(ty) || "10".equals(ty)) {
                            //授权登录
                            Bundle bundle = new Bundle();
                            bundle.putString("cd", content);
                            bundle.putString("ty", ty);
                            bundle.putString("flag", "1");
                            toActivity(AuthorizationLoginActivity.class, bundle);
                        } else {
                            toScanLogin(content);
                        }
                    } catch (JSONException e) {
                        TToast.show("解析失败，不识别当前二维码");
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sends the scanned text to scancode and, on status "1", opens DownLoadActivity with the
     * returned fid. Errors other than DataResultException only hide the loading view.
     */
    private void toDown(String content) {
        LoaddingShow();
        RetrofitUtil.getInstance().scancode(MyApplication.getToken(), content, "", new Subscriber<BaseResponse<ScanCodeBean>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<ScanCodeBean> stringBaseResponse) {
                LoaddingDismiss();
                if (stringBaseResponse.getStatus().equals("1")) {
                    //只下载文件
                    String fid = stringBaseResponse.getData().getFid();
                    //跳转到进入下载页面
                    Bundle bundle = new Bundle();
                    bundle.putString("id", fid);
                    bundle.putString("flag", "1");
                    toActivity(DownLoadActivity.class, bundle);
                }
            }
        });

    }

    private void toScanLogin(String content) {
        LoaddingShow();
        RetrofitUtil.getInstance().scanloginv2(MyApplication.getToken(), content, new Subscriber<BaseResponse<ScanLoginbean>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<ScanLoginbean> scanLoginbeanBaseResponse) {
                LoaddingDismiss();
                if (scanLoginbeanBaseResponse.getStatus().equals("1")) {
                    //成功
                    TToast.show(scanLoginbeanBaseResponse.getMsg());
                }
            }
        });
    }

    @Override
    public void success() {

    }

    /**
     * Receives the upload dialog's choice, hides the dialog and ignores an empty flag. The codes
     * "13" to "21" select the action.
     */
    @Override
    public void uploadClick(String flag, String dirId) {
        if (uploadDialog != null) {
            uploadDialog.hide();
        }
        if (StringUtil.isEmpty(flag)) {
            return;
        }
        if ("13".equals(flag)) {
            //上传图片
            SpUtils.put(mContext, "flag", foldId);
            PictureSelector.create(PrivateFoldCheckActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(false)
                    .selectionMode(PictureConfig.MULTIPLE)//多选
                    .withAspectRatio(1, 1)
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .forResult(909);
        } else if ("14".equals(flag)) {
            //上传视频
            SpUtils.put(mContext, "flag", foldId);
            PictureSelector.create(PrivateFoldCheckActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .isCamera(false)
                    .queryMaxFileSize(4 * 1024)
                    .maxVideoSelectNum(9)
                    .selectionMode(PictureConfig.MULTIPLE)//多选
                    .previewVideo(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .forResult(166);
        } else if ("15".equals(flag)) {
            //打开文件
            SpUtils.put(mContext, "flag", foldId);
            checkPermission("file");
        } else if ("16".equals(flag)) {
            //新建文件夹
            if (dialogRename == null) {
                dialogRename = new NewFoldOrRenameFileDialog();
            }
            // The dialog opens in "new" mode with foldId as the parent and no bean, since nothing
            // is being renamed. Success comes back as flag "7" and reloads the list.
            dialogRename.BottomDialog(mContext, "new", foldId, null, mFunctionModel);
        } else if ("17".equals(flag)) {
            //新建文档
            Bundle mBundle = new Bundle();
            // Tags "w", "s" and "p" here match the type codes the office viewer checks when a file
            // is tapped.
            mBundle.putString("Tag", "w");
            mBundle.putString("foldId", foldId);
            toActivity(CreateNewWPSActivity.class, mBundle);
        } else if ("18".equals(flag)) {
            //新建表格
            Bundle mBundle = new Bundle();
            mBundle.putString("Tag", "s");
            mBundle.putString("foldId", foldId);
            toActivity(CreateNewWPSActivity.class, mBundle);
        } else if ("19".equals(flag)) {
            //新建幻灯片
            Bundle mBundle = new Bundle();
            mBundle.putString("Tag", "p");
            mBundle.putString("foldId", foldId);
            toActivity(CreateNewWPSActivity.class, mBundle);
        } else if ("20".equals(flag)) {
            //扫一扫上传
            checkCameraPermission();
        } else if ("21".equals(flag)) {
            //编辑扫码
            new showEditScanDialog().CenterDialog(mContext);
        }
    }
}
