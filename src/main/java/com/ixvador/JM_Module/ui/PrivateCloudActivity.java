/*
 * Shows the top level of the user's private cloud as a three-column grid of folders and files,
 * loaded page by page through the refresh layout, under a horizontal row of type shortcuts. A tap
 * opens a viewer, gated by FileIconUtils.isKaiguanLanjie over userInfo and proSwitchInfoBean. In
 * selection mode a tap instead toggles entries in fileIdList, folderIdList and positionList, which
 * the delete, move and download actions then read. Requests go out through mModel and
 * mPublicModel, and every reply comes back as a string tag in onMessageResponse, which updates
 * those fields and the views. Upload pickers, storage and camera permissions and the QR scan
 * result also end here.
 */
package com.ixvador.JM_Module.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.JM_Module.adapter.PrivateCloudAdapter;
import com.ixvador.JM_Module.adapter.TypeAdapter;
import com.ixvador.JM_Module.dialog.PrivateFileMoreDialog;
import com.ixvador.JM_Module.dialog.PrivateFileMoveDialog;
import com.ixvador.JM_Module.dialog.PrivateFoldMoreDialog;
import com.ixvador.JM_Module.dialog.PrivateUploadDialog;
import com.ixvador.JM_Module.dialog.PrivateZipOnlineDialog;
import com.ixvador.JM_Module.module_music.MusicListActivity;
import com.ixvador.JM_Module.module_music.MusicPlayerActivity;
import com.ixvador.JM_Module.module_photo.PhotoDetailActivity;
import com.ixvador.JM_Module.module_photo.PhotoListActivity;
import com.ixvador.JM_Module.module_txt.TxtListActivity;
import com.ixvador.JM_Module.module_txt.TxtOnlineActivity;
import com.ixvador.JM_Module.module_video.VideoListActivity;
import com.ixvador.JM_Module.module_video.VideoPreviewActivity;
import com.ixvador.JM_Module.module_wps.CreateNewWPSActivity;
import com.ixvador.privatecloud.module_wps.WPSDetailsActivity;
import com.ixvador.JM_Module.module_wps.WPSListActivity;
import com.ixvador.Main_Module.ui.GuidanceActivity;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.activity.search.FileSearchListActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.interfaces.OnFileMoreCompleted;
import com.ixvador.interfaces.OnFileUploadCompleted;
import com.ixvador.interfaces.OnMoveFileCompleted;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.PrivateCloudBean;
import com.ixvador.network.bean.PrivateCloudListBean;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.network.bean.PrivateFolderBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.bean.TypeBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DispUtility;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.GlideEngine;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.LinearLayoutSpaceItem;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.NewFoldOrRenameFileDialog;
import com.ixvador.widget.dialog.OpenProDialog;
import com.ixvador.widget.dialog.ReceiveProGiftDialog;
import com.ixvador.library_fileselect.FileSelector;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onDestroy unregisters this activity from EventBus, and onMainEvent is its only subscriber method
 * here. OnRefreshLoadMoreListener feeds onRefresh and onLoadMore. moveSuccess, downSuccess,
 * renameSuccess, selectSuccess, delSuccess and uploadClick are this class's side of the other
 * listener interfaces it implements.
 */
@BindEventBus
public class PrivateCloudActivity extends BaseActivity<JMModel> implements OnRefreshLoadMoreListener, OnFileMoreCompleted,
        OnMoveFileCompleted, OnFileUploadCompleted {
    /**
     * One-based page number of the root listing. onLoadMore increments it before asking, and
     * loadFirstPageData resets it to 1. A pageError reply on a later page steps it back by one, so
     * the same page is asked for again next time.
     */
    private int page = 1;
    /**
     * Set when a page comes back with no folders and no files; while it is true, onLoadMore sends
     * nothing. loadFirstPageData clears it.
     */
    private boolean lastPage = false;
    private boolean isRefresh = false;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerView_file)
    RecyclerView recyclerView_file;
    @BindView(R.id.recyclerView_top)
    RecyclerView recyclerView_top;
    /**
     * Built by setTypeData on its first call; later calls only hand it new data.
     */
    private TypeAdapter mTypeAdapter = null;
    /**
     * Rows of the type shortcut strip. loadCacheData replaces this reference with the cached list,
     * while the pro_type reply clears and refills it in place, so from then on the adapter keeps
     * reading the same list object.
     */
    private List<TypeBean.ListBean> typeList = new ArrayList<>();
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.action_down)
    ImageView action_down;
    @BindView(R.id.action_downhis)
    ImageView action_downhis;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCapacity)
    TextView tvCapacity;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tvUp)
    TextView tvUp;
    private String total;
    /**
     * Backing list of the file grid. It is passed to mCloudAdapter and later to setNewData, so
     * both hold the same object. Each page appends its folders first and then its files, and the
     * integers in positionList are indexes into this list.
     */
    private List<PrivateCloudBean> mCloudData = new ArrayList<>();
    private PrivateCloudAdapter mCloudAdapter = null;
    /**
     * True while selection mode is on. intoChoose and cancelChoose switch it, and it decides
     * whether a grid tap toggles a check or opens the item.
     */
    private boolean isChoose = false;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.mToolbar_choose)
    Toolbar mToolbar_choose;
    @BindView(R.id.toolbar_private_view)
    LinearLayout toolbar_private_view;
    @BindView(R.id.toolbar_choose_view)
    LinearLayout toolbar_choose_view;
    /**
     * Records whether tvRight last selected everything, so the next tap on it unchecks instead.
     */
    private boolean allChoose = false;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;//底部操作栏
    /**
     * Ids of checked files. Dialog callbacks may replace this reference with a list they pass in.
     * refreshUI and cancelChoose call clear() on whatever list is held, which also empties a list
     * handed in that way.
     */
    private List<String> fileIdList = new ArrayList<>();
    /**
     * Ids of checked folders, kept apart from file ids: delete sends them as a separate argument,
     * and move and download refuse them.
     */
    private List<String> folderIdList = new ArrayList<>();
    /**
     * Grid positions of every checked item, files and folders together. refreshUI removes or
     * redraws these rows after a delete, move or rename reply, so they must still match mCloudData
     * when that reply arrives.
     */
    private List<Integer> positionList = new ArrayList<>();
    private PrivateFileMoreDialog fileDialog;
    private PrivateFileMoveDialog dialogMove;
    private NewFoldOrRenameFileDialog dialogRename;
    /**
     * Set only by renameSuccess. refreshUI reads "file" or "fold" from it to know which bean type
     * to rename.
     */
    private String fileType;//点击更多的是文件还是文件夹
    private PrivateFoldMoreDialog foldDialog;
    private List<LocalMedia> selectListVideo;
    private PrivateUploadDialog uploadDialog;
    private Bundle bundle;
    private PrivateZipOnlineDialog dialogZipOnline;
    private JMUserInfoBean userInfo;
    private OpenProDialog mOpenProDialog;
    private ReceiveProGiftDialog mReceiveProGiftDialog;
    private PublicModel mPublicModel;
    /**
     * Request code that toScan hands to startActivityForResult and that onActivityResult matches.
     */
    private int REQUEST_CODE_SCAN = 111;
    /**
     * Null until the cached JSON parses or a provipKaiguan reply arrives. While this or userInfo
     * is null, each gated viewer tap falls back to the upgrade dialog, and isDown does nothing.
     */
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * Used both as the reply tag passed to getCdnDownload and as the type matched in
     * onMessageResponse, so the two must stay the same string.
     */
    public static final String PRO_CDN_URL = "procdnurl";
    /**
     * Download manager singleton, fetched again on each addTask call.
     */
    private DownloadPrivateManager controller;
    /**
     * Tasks created from CDN replies during one addTask run. They are started together once
     * downQueue runs out.
     */
    private List<PrivateDownloadTask> tasks;
    /**
     * Snapshot of the manager's download infos, used to skip files that are already listed there.
     */
    private List<PrivateDownloadInfo> mFinishData;
    /**
     * The file whose CDN request is in flight; the PRO_CDN_URL reply builds its task from this
     * bean.
     */
    private PrivateFileBean listBean;
    // The selected files still waiting for their CDN request, one after another.
    private List<PrivateFileBean> downQueue = new ArrayList<>();
    private CustomDialog delDialog;
    private int chunck;
    private int chuncks;
    private File file;
    private String key;

    /**
     * Supplies the JMModel used as mModel for the listing, type, user info, switch, delete and CDN
     * requests on this screen.
     */
    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    /**
     * Sends the screen's startup requests, then starts the first page load. The replies are tagged
     * pro_type, popWindow, prouserinfo and provipKaiguan and land in onMessageResponse in whatever
     * order they return, so nothing after this may assume userInfo or proSwitchInfoBean is already
     * set.
     */
    protected void initData() {
        getTopType();//获取顶部类型
        getPopWindow();
        mModel.getjmuserinfo(mContext, "prouserinfo");
        mModel.getProSwitchInfo(mContext, "provipKaiguan");
        // Reads the switch JSON saved by the provipKaiguan branch. A parse failure is printed and
        // leaves proSwitchInfoBean as it was.
        String private_cloud_kaiguan = SpUtils.getString(mContext, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(private_cloud_kaiguan)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(private_cloud_kaiguan, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // autoRefresh reaches onRefresh through the listener set in init, so that listener must be
        // attached before initData runs.
        mRefreshView.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_cloud;
    }

    /**
     * Puts views in their start state, builds both adapters and the grid click handlers, then
     * restores cached data and calls initData.
     */
    @Override
    protected void init() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        initImmersionBar();
        // mPublicModel reports to this activity, so its replies arrive in onMessageResponse beside
        // mModel's. Adding it as a lifecycle observer ties it to this activity's lifecycle.
        mPublicModel = new PublicModel(this);
        mPublicModel.addResponseListener(this);
        getLifecycle().addObserver(mPublicModel);
        DispUtility.disabledDisplayDpiChange(getResources());
        // The dialogs are built up front; the click handlers still rebuild any that are null
        // before use.
        mReceiveProGiftDialog = new ReceiveProGiftDialog(this).builder();
        fileDialog = new PrivateFileMoreDialog(this);
        foldDialog = new PrivateFoldMoreDialog(this);
        dialogMove = new PrivateFileMoveDialog();
        dialogZipOnline = new PrivateZipOnlineDialog();
        dialogRename = new NewFoldOrRenameFileDialog();//重命名或者新建目录
        // INVISIBLE keeps the selection toolbar's layout space, unlike GONE. intoChoose and
        // cancelChoose swap the visibility of the two toolbar views.
        toolbar_private_view.setVisibility(View.VISIBLE);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        mToolbar_choose.setBackgroundColor(getResources().getColor(R.color.default_background));
        ivNoFile.setImageResource(R.mipmap.private_empty);
        tv_empty.setText("你还没有上传文件");
        tvUp.setText(" 立即上传");
        tvUp.setTextColor(getResources().getColor(R.color.txt_jm_theme));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_top.setLayoutManager(linearLayoutManager);
        recyclerView_top.addItemDecoration(new LinearLayoutSpaceItem(DisplayUtils.dip2px(this, 5), DisplayUtils.dip2px(this, 0), typeList.size()));
        // Files and folders share one three-column grid.
        recyclerView_file.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_file.addItemDecoration(new GridSpacesItemDecoration(3, 0, 10, this));
        // The adapter starts outside selection mode because isChoose is false here. intoChoose and
        // cancelChoose later flip it with setChoose.
        mCloudAdapter = new PrivateCloudAdapter(mCloudData, isChoose);
        mCloudAdapter.setHasStableIds(true);
        recyclerView_file.setAdapter(mCloudAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Tap on a grid item. In selection mode it only toggles that item's check. Otherwise a
        // folder opens in PrivateFoldCheckActivity and a file goes to a viewer chosen by its
        // extension.
        mCloudAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is dropped whenever ClickUtils.isFastClick() returns false. The other
                // click handlers here use the same guard.
                if (!ClickUtils.isFastClick()) return;
                if (isChoose) {
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {
                        if (mCloudData.get(position).isChecked()) {
                            mCloudData.get(position).setChecked(false);
                            // The id and the position are removed together, and only when the id
                            // is present in the list.
                            if (folderIdList.contains(((PrivateFolderBean) mCloudData.get(position)).getId())) {
                                folderIdList.remove((((PrivateFolderBean) mCloudData.get(position)).getId()));
                                // The Integer cast makes List.remove drop a matching value instead
                                // of the element at that index. With positionList [2, 5] and
                                // position 5, the list becomes [2], whereas remove(5) by index
                                // would throw.
                                positionList.remove((Integer) position);
                            }
                        } else {
                            mCloudData.get(position).setChecked(true);
                            // Checking adds the id and the position together, so the two lists
                            // grow in step.
                            folderIdList.add(((PrivateFolderBean) mCloudData.get(position)).getId());
                            positionList.add(position);
                        }
                    } else if (mCloudData.get(position) instanceof PrivateFileBean) {
                        if (mCloudData.get(position).isChecked()) {
                            mCloudData.get(position).setChecked(false);
                            if (fileIdList.contains(((PrivateFileBean) mCloudData.get(position)).getId())) {
                                fileIdList.remove((((PrivateFileBean) mCloudData.get(position)).getId()));
                                positionList.remove((Integer) position);
                            }
                        } else {
                            mCloudData.get(position).setChecked(true);
                            fileIdList.add(((PrivateFileBean) mCloudData.get(position)).getId());
                            positionList.add(position);
                        }
                    }
                    // The title counts files plus folders checked. For example, 2 files and 1
                    // folder format choose_file with "3".
                    tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
                    mCloudAdapter.notifyItemChanged(position);
                } else {
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {
                        // The folder's name and id go along as the "name" and "id" extras.
                        Intent intent = new Intent(mContext, PrivateFoldCheckActivity.class);
                        intent.putExtra("name", ((PrivateFolderBean) mCloudData.get(position)).getDir_name());
                        intent.putExtra("id", ((PrivateFolderBean) mCloudData.get(position)).getId());
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    } else {
                        PrivateFileBean fileBean = (PrivateFileBean) mCloudData.get(position);
                        // Copies the list row into the bean type the viewers read. The
                        // upgrade-dialog texts (iconInfo and msg1 to msg3) are not copied and are
                        // read from fileBean instead.
                        PicAndVideoBean.FileListBean.ListBean listBean = new PicAndVideoBean.FileListBean.ListBean();
                        listBean.setId(fileBean.getId());
                        listBean.setCreate_time(fileBean.getCreate_time());
                        listBean.setDir(fileBean.getDir());
                        listBean.setDownloadUrl(fileBean.getDownloadUrl());
                        listBean.setExt(fileBean.getExt());
                        listBean.setIconUrl(fileBean.getIconUrl());
                        listBean.setName(fileBean.getName());
                        listBean.setSize(fileBean.getSize());
                        listBean.setType(fileBean.getType());
                        listBean.setUrl(fileBean.getUrl());
                        listBean.setRealName(fileBean.getRealName());
                        String ext = fileBean.getExt();
                        // Every viewer branch follows one rule. Without userInfo or
                        // proSwitchInfoBean, the upgrade dialog shows. Otherwise the branch's
                        // switch string goes through Integer.parseInt into isKaiguanLanjie: true
                        // opens the viewer, false shows the upgrade dialog. These switch strings
                        // therefore have to be decimal integers.
                        if (FileIconUtils.isImage(ext)) {
                            if (userInfo == null || proSwitchInfoBean == null) {
                                showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(),
                                        fileBean.getMsg2(), fileBean.getMsg3());
                            } else {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(),
                                        Integer.parseInt(proSwitchInfoBean.getPrivate_online_preview()), ext)) {
                                    Bundle bundle = new Bundle();
                                    // Images open PhotoDetailActivity at position 0 with the
                                    // copied bean.
                                    bundle.putInt("position", 0);
                                    bundle.putSerializable("fileBean", listBean);
                                    toActivity(PhotoDetailActivity.class, bundle);
                                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                } else {
                                    showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(),
                                            fileBean.getMsg2(), fileBean.getMsg3());
                                }
                            }
                        } else if (FileIconUtils.isVideo(ext)) {
                            if (userInfo == null || proSwitchInfoBean == null) {
                                showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(),
                                        fileBean.getMsg2(), fileBean.getMsg3());
                            } else {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(),
                                        Integer.parseInt(proSwitchInfoBean.getPrivate_online_playvideo()), ext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("item", listBean);
                                    toActivity(VideoPreviewActivity.class, bundle);
                                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                } else {
                                    showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(),
                                            fileBean.getMsg2(), fileBean.getMsg3());
                                }
                            }
                        } else if (FileIconUtils.isMusic(ext)) {
                            if (userInfo == null || proSwitchInfoBean == null) {
                                showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(),
                                        fileBean.getMsg2(), fileBean.getMsg3());
                            } else {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(),
                                        Integer.parseInt(proSwitchInfoBean.getPrivate_online_playaudio()), ext)) {
                                    // Music uses the same "position" and "fileBean" keys as the
                                    // image viewer. The video, office and text viewers read "item"
                                    // instead.
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", 0);
                                    bundle.putSerializable("fileBean", listBean);
                                    toActivity(MusicPlayerActivity.class, bundle);
                                } else {
                                    showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(),
                                            fileBean.getMsg2(), fileBean.getMsg3());
                                }
                            }
                        } else if (FileIconUtils.isOffice(ext)) {
                            if (userInfo == null || proSwitchInfoBean == null) {
                                showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(),
                                        fileBean.getMsg2(), fileBean.getMsg3());
                            } else {
                                // The switch depends on the file's type letter: "w" reads
                                // getPrivate_online_editword, "s" getPrivate_online_editexcel, "p"
                                // getPrivate_online_editppt and "f" getPrivate_online_prepdf. Any
                                // other letter yields "0", which is then what isKaiguanLanjie
                                // receives.
                                String kaiguan = "w".equals(fileBean.getType()) ? proSwitchInfoBean.getPrivate_online_editword() :
                                        "s".equals(fileBean.getType()) ? proSwitchInfoBean.getPrivate_online_editexcel() :
                                                "p".equals(fileBean.getType()) ? proSwitchInfoBean.getPrivate_online_editppt() :
                                                        "f".equals(fileBean.getType()) ? proSwitchInfoBean.getPrivate_online_prepdf() :
                                                                "0";
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(),
                                        Integer.parseInt(kaiguan), ext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("item", listBean);
                                    toActivity(WPSDetailsActivity.class, bundle);
                                } else {
                                    showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(),
                                            fileBean.getMsg2(), fileBean.getMsg3());
                                }
                            }
                        } else if (FileIconUtils.isZip(ext)) {
                            if (userInfo == null || proSwitchInfoBean == null) {
                                showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(),
                                        fileBean.getMsg2(), fileBean.getMsg3());
                            } else {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(),
                                        Integer.parseInt(proSwitchInfoBean.getPrivate_online_decompress()), ext)) {
                                    // The zip dialog is recreated only if null, and receives the
                                    // file id and mModel.
                                    if (dialogZipOnline == null) dialogZipOnline = new PrivateZipOnlineDialog();
                                    dialogZipOnline.BottomDialog(mContext, listBean.getId(), mModel);
                                } else {
                                    showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(),
                                            fileBean.getMsg2(), fileBean.getMsg3());
                                }
                            }
                        } else if (FileIconUtils.isTxt(ext)) {
                            if (userInfo == null || proSwitchInfoBean == null) {
                                showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(),
                                        fileBean.getMsg2(), fileBean.getMsg3());
                            } else {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(),
                                        Integer.parseInt(proSwitchInfoBean.getPrivate_online_pretxt()), ext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("item", listBean);
                                    toActivity(TxtOnlineActivity.class, bundle);
                                } else {
                                    showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(),
                                            fileBean.getMsg2(), fileBean.getMsg3());
                                }
                            }
                        } else {
                            // Any other extension skips the gate and opens FileDetailActivity with
                            // the original PrivateFileBean rather than the copy.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("file", ((PrivateFileBean) mCloudData.get(position)));
                            toActivity(FileDetailActivity.class, bundle);
                        }
                    }
                }
            }
        });
        //设置子控件点击事件
        mCloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) return;
                // Only the more button is handled. The selection lists are cleared before the file
                // or folder dialog opens, so leftover checks do not mix with the single item the
                // dialog is given along with its grid position.
                switch (view.getId()) {
                    case R.id.iv_more://点击更多
                        if (mCloudData.get(position) instanceof PrivateFolderBean) {
                            Log.d("TAG", "点击了文件夹更多");
                            fileIdList.clear();
                            folderIdList.clear();
                            positionList.clear();
                            if (foldDialog == null) foldDialog = new PrivateFoldMoreDialog(PrivateCloudActivity.this);
                            foldDialog.BottomDialog(mContext, ((PrivateFolderBean) mCloudData.get(position)), position);
                        } else if (mCloudData.get(position) instanceof PrivateFileBean) {
                            Log.d("TAG", "点击了文件更多");
                            fileIdList.clear();
                            folderIdList.clear();
                            positionList.clear();
                            if (fileDialog == null) fileDialog = new PrivateFileMoreDialog(PrivateCloudActivity.this);
                            fileDialog.BottomDialog(mContext, ((PrivateFileBean) mCloudData.get(position)), position);
                        }
                        break;
                }
            }
        });
        mModel.getjmuserinfo(this, "prouserinfo");
        String private_cloud_kaiguan = SpUtils.getString(this, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(private_cloud_kaiguan)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(private_cloud_kaiguan, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mModel.getProSwitchInfo(this, "provipKaiguan");
        // Cached type shortcuts appear before initData asks the network for fresh ones.
        loadCacheData();
        initData();
    }

    /**
     * Restores the type row from the JSON saved by the pro_type branch. Nothing happens when the
     * key is empty, and a parse failure is printed and leaves the row unset.
     */
    private void loadCacheData() {
        String private_recommend_type = SpUtils.getString(mContext, "private_recommend_type");
        if (!TextUtils.isEmpty(private_recommend_type)) {
            try {
                TypeBean typebean = new Gson().fromJson(private_recommend_type, TypeBean.class);
                // This assigns a new list to typeList rather than filling the old one.
                typeList = typebean.getList();
                setTypeData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the toolbar, empty-view and bottom-bar buttons, each behind the same isFastClick
     * guard as the grid taps.
     */
    @OnClick({R.id.action_down, R.id.action_downhis, R.id.action_search, R.id.tvRight, R.id.llDown,
            R.id.llDel, R.id.llMove, R.id.ivCollection, R.id.tvUp, R.id.tvMore, R.id.tvLeft, R.id.tvApply})
    public void onViewClick(View view) {
        if (!ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            // Here "Tag" "0" opens the download list screen plainly. The picker results in
            // onActivityResult open the same screen with "1" plus fileList and foldId.
            case R.id.action_down:
                bundle = new Bundle();
                bundle.putString("Tag", "0");
                toActivity(PrivateDownLoadActivity.class, bundle);
                break;
            case R.id.action_downhis:
                toActivity(PrivateDownHistoryActivity.class);
                break;
            case R.id.action_search:
                bundle = new Bundle();
                bundle.putString("flag", "privateCloud");
                toActivity(FileSearchListActivity.class, bundle);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            // The upload icon and the empty view's tvUp open the same dialog, built anew each
            // time; uploadClick hides it when an option arrives.
            case R.id.ivCollection:
            case R.id.tvUp:
                uploadDialog = new PrivateUploadDialog(PrivateCloudActivity.this);
                uploadDialog.BottomDialog(mContext, mModel);
                break;
            case R.id.llDel://删除
                // Both id lists are joined with ArrayUtils.listToString. An empty list leaves its
                // string empty, and when both are empty the user is told to pick files.
                String fileIds = "";
                String folderIds = "";
                if (fileIdList.size() > 0) {
                    fileIds = ArrayUtils.listToString(fileIdList, "");
                }
                if (folderIdList.size() > 0) {
                    folderIds = ArrayUtils.listToString(folderIdList, "");
                }
                if (TextUtils.isEmpty(fileIds) && TextUtils.isEmpty(folderIds)) {
                    TToast.show("请选择文件");
                    return;
                }
                // These final copies are needed because the anonymous click listener can capture
                // only effectively final locals, and fileIds and folderIds are reassigned above.
                String finalFileIds = fileIds;
                String finalFolderIds = folderIds;
                delDialog = new CustomDialog(mContext).builder().setGravity(Gravity.CENTER)
                        .setTitle("提示", mContext.getResources().getColor(R.color.black))
                        .setSubTitle("是否删除该文件")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Folder ids go before file ids. onMessageResponse handles a "2"
                                // reply by removing the rows in positionList through refreshUI.
                                mModel.toDelFile(mContext, finalFolderIds, finalFileIds, "2");
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();
                break;
            // Download takes files only: any checked folder stops it. The joined string is only
            // tested for emptiness, because isDown reads fileIdList itself.
            case R.id.llDown:
                String down = "";
                if (fileIdList.size() > 0) {
                    down = ArrayUtils.listToString(fileIdList, "");
                }
                if (folderIdList.size() > 0) {
                    TToast.show("文件夹不能下载");
                    return;
                }
                if (TextUtils.isEmpty(down)) {
                    TToast.show("请选择文件");
                    return;
                }
                isDown();
                break;
            // Move also refuses folders. The dialog receives the joined file ids, positionList and
            // mModel.
            case R.id.llMove://移动
                String ids = "";
                if (fileIdList.size() > 0) {
                    ids = ArrayUtils.listToString(fileIdList, "");
                }
                if (folderIdList.size() > 0) {
                    TToast.show("文件夹不能移动");
                    return;
                }
                if (TextUtils.isEmpty(ids)) {
                    TToast.show("请选择文件");
                    return;
                }
                if (dialogMove == null) dialogMove = new PrivateFileMoveDialog();
                dialogMove.BottomDialog(mContext, ids, positionList, mModel);
                break;
            case R.id.tvLeft://取消选择
                cancelChoose();
                break;
            case R.id.tvMore://会员信息
                toActivity(VipInfoActivity.class);
                break;
            case R.id.tvApply://内测申请入口
                startActivity(new Intent(mContext, LoadWebActivity.class)
                        .putExtra("title", "内测问卷")
                        .putExtra("url", SpUtils.getString(mContext, "Private_link")));
                break;
            // Select-all clears the three lists, then rebuilds them in index order. With 2 folders
            // and 3 files loaded, folderIdList gets 2 ids, fileIdList 3, positionList [0, 1, 2, 3,
            // 4], and the title shows 5. The second tap only unchecks items; the lists stay empty
            // from the clear, so the title shows 0.
            case R.id.tvRight://全选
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
        }
    }

    /**
     * Does nothing until userInfo and proSwitchInfoBean are loaded. The download switch decides
     * between asking for storage permission and showing the upgrade dialog.
     */
    private void isDown() {
        if (userInfo == null || proSwitchInfoBean == null) return;
        // The literal "ext" is passed where the viewer taps pass a real extension. The download
        // switch string must parse as an integer.
        boolean kaiguanLanjie = FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(),
                Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext");
        if (kaiguanLanjie) {
            // checkPermission is posted to the UI thread, so the permission request starts there
            // whichever caller reached isDown.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkPermission("down");
                }
            });
        } else {
            // The upgrade dialog here takes its texts from userInfo, not from a file.
            showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(),
                    userInfo.getMsg2(), userInfo.getMsg3());
        }
    }

    //获取顶部类型
    private void getTopType() {
        // The result comes back in onMessageResponse under pro_type.
        mModel.getPrivateCloudType(mContext, "tui", "pro_type");
    }

    //设置顶部类型列表
    private void setTypeData() {
        // The adapter and its click handler are built on the first call; later calls swap in the
        // list with setNewData.
        if (mTypeAdapter == null) {
            mTypeAdapter = new TypeAdapter(R.layout.item_private_type_home, mContext, typeList);
            mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ClickUtils.isFastClick()) return;
                    // Selection mode is cancelled before navigating, so checks do not survive
                    // leaving through a shortcut.
                    cancelChoose();
                    // Shortcut ids map to screens: "0" AllTypeActivity, "1" VideoListActivity, "2"
                    // MusicListActivity, "3" PhotoListActivity, "8" WPSListActivity and "9"
                    // TxtListActivity. Any other id does nothing.
                    if ("0".equals(typeList.get(position).getId())) {
                        toActivity(AllTypeActivity.class);
                    } else if ("1".equals(typeList.get(position).getId())) {
                        toActivity(VideoListActivity.class);
                    } else if ("2".equals(typeList.get(position).getId())) {
                        toActivity(MusicListActivity.class);
                    } else if ("3".equals(typeList.get(position).getId())) {
                        toActivity(PhotoListActivity.class);
                    } else if ("8".equals(typeList.get(position).getId())) {
                        toActivity(WPSListActivity.class);
                    } else if ("9".equals(typeList.get(position).getId())) {
                        toActivity(TxtListActivity.class);
                    }
                }
            });
            recyclerView_top.setAdapter(mTypeAdapter);
        } else {
            mTypeAdapter.setNewData(typeList);
        }
    }

    /**
     * Listing requests differ only in the page number, and each reply is tagged pro_file_list.
     */
    private void getListData(int page) {
        mModel.getPrivateDirLists(mContext, "0", String.valueOf(page),
                "", "0", "", "pro_file_list");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        loadFirstPageData();
    }

    /**
     * Resets paging before asking for page 1 by clearing the no-more-data state and lastPage. It
     * is also called after a PrivateFileDelMoveEvent and after the "7" and "9" replies.
     */
    private void loadFirstPageData() {
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        getListData(page);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Once lastPage is true, finishLoadMoreWithNoMoreData has already been called, so no
        // request goes out.
        if (!lastPage) {
            // Pre-increment: with page 2 loaded, this asks for page 3 and leaves page at 3.
            getListData(++page);
        }
    }

    /**
     * Sizes status_bar_view to the status bar. Sets the status bar to default_background and the
     * navigation bar to white, with dark status font and navigation icons.
     */
    public void initImmersionBar() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .fullScreen(false)
                .statusBarColor(R.color.default_background)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .keyboardEnable(false).init();
    }

    /**
     * Builds a new OpenProDialog on each call and keeps it in mOpenProDialog so onDestroy can
     * dismiss it. The button goes to VipInfoActivity only when isFastClick passes, but the dialog
     * is dismissed either way.
     */
    private void showOpenProDialog(String iconInfo, String msg1, String msg2, String msg3) {
        mOpenProDialog = new OpenProDialog(this).builder().setIcon(iconInfo).setContent(msg1)
                .setBuyOneFree(msg2).setBtName(msg3)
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

    //添加任务
    private void addTask(List<String> ids, String pathString) {
        // Queues a download for the selected files. Files already in the download list are
        // skipped, and the others are requested from the CDN one after another: each PRO_CDN_URL
        // response creates its task and requests the next, and the last one starts them all.
        controller = DownloadPrivateManager.getInstance();
        // tasks is reset before any check, so an early return leaves it empty.
        tasks = new ArrayList<>();
        if (ArrayUtils.isNullOrEmpty(ids)) {
            return;
        }
        List<PrivateFileBean> listBeans = new ArrayList<>();
        if (mCloudAdapter == null) {
            return;
        }
        // Only files in the adapter's data can be queued, so folders are filtered out first.
        List<PrivateCloudBean> data = mCloudAdapter.getData();
        List<PrivateFileBean> beanList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof PrivateFileBean) {
                beanList.add((PrivateFileBean) data.get(i));
            }
        }
        //找出选中的文件
        for (PrivateFileBean bean : beanList) {
            // Each file is compared with every selected id, so a file whose id appears twice in
            // ids is added twice.
            for (String id : ids) {
                if (bean.getId().equals(id)) {
                    listBeans.add(bean);
                }
            }
        }
        if (ArrayUtils.isNullOrEmpty(listBeans)) {
            return;
        }
        //判断是否在下载列表已有
        // Ids are compared as strings on both sides, because the download info id and the bean id
        // are held as different types.
        mFinishData = controller.getAllInfo();
        for (int j = 0; j < mFinishData.size(); j++) {
            // k runs backward, so remove(k) shifts only entries that have already been checked.
            for (int k = listBeans.size() - 1; k >= 0; k--) {
                if (String.valueOf(mFinishData.get(j).id).equals(String.valueOf(listBeans.get(k).getId()))) {
                    listBeans.remove(k);
                }
            }
        }
        // An empty list here means every selected file was already in the manager, since the
        // no-match case returned above.
        boolean status = listBeans.isEmpty();
        if (status) {
            TToast.show("该文件已经在下载列表中");
            return;
        }
        if (ArrayUtils.isNullOrEmpty(listBeans)) return;
        // downQueue takes over the list. Its first entry moves to listBean, and only that one CDN
        // request is sent now.
        downQueue = listBeans;
        listBean = downQueue.remove(0);
        mModel.getCdnDownload(mContext, listBean.getId(), "", PRO_CDN_URL);
    }

    //进入选择模式
    private void intoChoose() {
        // Enters selection mode. Posts MainMessEvent("0", "4"), where cancelChoose posts ("1",
        // "4"). Hides the upload icon, swaps the toolbars, shows llBottom, and gives the grid
        // 110dp of bottom padding while llBottom is visible.
        EventBus.getDefault().post(new MainMessEvent("0", "4"));
        ivCollection.setVisibility(View.GONE);
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        isChoose = true;
        if (mCloudAdapter != null) {
            mCloudAdapter.setChoose(true);
            mCloudAdapter.notifyDataSetChanged();
        }
        toolbar_private_view.setVisibility(View.INVISIBLE);
        recyclerView_file.setPadding(0, 0, 0, DisplayUtils.dip2px(mContext, 110));
        toolbar_choose_view.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
    }

    //取消选择
    private void cancelChoose() {
        // Resets every piece of selection state: the three lists, each item's check, the adapter's
        // mode, the select-all toggle and its label, the toolbars, the padding and llBottom. The
        // title is set after the lists are cleared, so it shows 0.
        EventBus.getDefault().post(new MainMessEvent("1", "4"));
        ivCollection.setVisibility(View.VISIBLE);
        isChoose = false;
        fileIdList.clear();
        folderIdList.clear();
        positionList.clear();
        for (int i = 0; i < mCloudData.size(); i++) {
            mCloudData.get(i).setChecked(false);
        }
        if (mCloudAdapter != null) {
            mCloudAdapter.setChoose(false);
            mCloudAdapter.notifyDataSetChanged();
        }
        tvRight.setText("全选");
        allChoose = false;
        toolbar_private_view.setVisibility(View.VISIBLE);
        recyclerView_file.setPadding(0, 0, 0, 0);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        llBottom.setVisibility(View.INVISIBLE);
    }

    /**
     * Adopts the ids and positions handed in, so a later refreshUI works on those rows, then opens
     * the move dialog with the joined ids. A null or empty ids list does nothing.
     */
    @Override
    public void moveSuccess(List<String> ids, List<Integer> pos) {
        Log.d("TAG", "ids-->" + ids + "pos-->" + pos);
        if (!ArrayUtils.isNullOrEmpty(ids)) {
            positionList = pos;
            fileIdList = ids;
            Log.d("TAG", "ids-->" + positionList + "pos-->" + fileIdList);
            if (dialogMove == null) dialogMove = new PrivateFileMoveDialog();
            dialogMove.BottomDialog(mContext, ArrayUtils.listToString(ids, ""), pos, mModel);
            Log.d("TAG", "ids1-->" + positionList + "pos1-->" + fileIdList);
        }
    }

    /**
     * Replaces fileIdList with the given ids and runs the same gate as the bottom-bar download.
     */
    @Override
    public void downSuccess(String pos, List<String> ids) {
        Log.d("TAG", "ids-->" + pos + "pos-->" + ids);
        fileIdList = ids;
        isDown();
    }

    /**
     * Stores the item type for refreshUI, adopts the positions and opens the rename dialog on
     * dirBean. A "4" reply later renames those rows to mModel.name through refreshUI.
     */
    @Override
    public void renameSuccess(String type, PrivateCloudBean dirBean, List<String> ids, List<Integer> pos) {
        Log.d("TAG", "ids-->" + ids + "pos-->" + pos);
        fileType = type;
        positionList = pos;
        if ("file".equals(fileType)) {
            fileIdList = ids;
        } else {
            fileIdList = ids;
        }
        if (dialogRename == null) {
            dialogRename = new NewFoldOrRenameFileDialog();
        }
        dialogRename.BottomDialog(mContext, type, "", dirBean, mModel);
    }

    @Override
    public void selectSuccess() {
        Log.d("TAG", "选择成功");
        intoChoose();
    }

    /**
     * Positions are adopted first so refreshUI can remove the rows. A "file" type sends the ids as
     * file ids; any other type sends them as folder ids.
     */
    @Override
    public void delSuccess(List<String> ids, List<Integer> pos, String type) {
        Log.d("TAG", "ids-->" + ids + "pos-->" + pos);
        if (!ArrayUtils.isNullOrEmpty(ids)) {
            positionList = pos;
            if ("file".equals(type)) {
                fileIdList = ids;
                mModel.toDelFile(mContext, "", ArrayUtils.listToString(ids, ""),
                        "2");
            } else {
                folderIdList = ids;
                mModel.toDelFile(mContext, ArrayUtils.listToString(ids, ""), "",
                        "2");
            }
        }
    }

    /**
     * With flag true, removes every row in positionList and leaves selection mode. With flag
     * false, writes the new name into each listed row. Both paths then update tvCapacity, show the
     * empty view when no row is left, and clear the three lists.
     */
    private void refreshUI(boolean flag, String name) {
        Log.d("TAG", "flag-->" + flag + "pos-->" + positionList);
        if (flag) {
            if (!ArrayUtils.isNullOrEmpty(positionList)) {
                // Sorting then reversing gives descending order, so removing a higher index never
                // moves a lower one still to be removed: [4, 1, 7] becomes [7, 4, 1].
                Collections.sort(positionList);
                Collections.reverse(positionList);
                for (int i = 0; i < positionList.size(); i++) {
                    // BaseQuickAdapter.remove drops the row from its data list, which is
                    // mCloudData, and notifies the grid.
                    mCloudAdapter.remove(positionList.get(i));
                }
            }
            cancelChoose();
        } else {
            for (int i = 0; i < positionList.size(); i++) {
                PrivateCloudBean cloudBean = mCloudData.get(positionList.get(i));
                if ("file".equals(fileType)) {
                    PrivateFileBean fileBean = (PrivateFileBean) cloudBean;
                    fileBean.setRealName(name);
                    // A file rename keeps the extension: name "report" with ext "pdf" gives
                    // realName "report" and name "report.pdf".
                    fileBean.setName(name + "." + fileBean.getExt());
                } else if ("fold".equals(fileType)) {
                    PrivateFolderBean fileBean = (PrivateFolderBean) cloudBean;
                    fileBean.setDir_name(name);
                }
                mCloudAdapter.notifyItemChanged(positionList.get(i));
            }
        }
        // The count comes from the rows now loaded; for example, 10 rows minus 2 removed shows
        // "8项". It can differ from the server total shown after a listing reply.
        tvCapacity.setText(mCloudAdapter.getData().size() + "项 ");
        if (mCloudData.size() == 0) {
            tvCapacity.setText("0项 ");
            if (recyclerView_file != null) {
                recyclerView_file.setVisibility(View.GONE);
            }
            if (ll_empty != null) {
                ll_empty.setVisibility(View.VISIBLE);
            }
        }
        // Cleared here whether the lists are this activity's own or ones handed in by a dialog
        // callback.
        fileIdList.clear();
        folderIdList.clear();
        positionList.clear();
    }

    /**
     * Any PrivateFileDelMoveEvent reloads the listing from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        if (event != null) {
            loadFirstPageData();
        }
    }

    private boolean isShow;

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, sets the two view fields to null, and dismisses the two
        // dialogs that may still be showing.
        EventBus.getDefault().unregister(this);
        if (recyclerView_file != null) {
            recyclerView_file = null;
        }
        if (mRefreshView != null) {
            mRefreshView = null;
        }
        if (mReceiveProGiftDialog != null) {
            mReceiveProGiftDialog.dismiss();
        }
        if (mOpenProDialog != null) {
            mOpenProDialog.dismiss();
        }
    }

    /**
     * Requests MANAGE_EXTERNAL_STORAGE through XXPermissions, then acts on type. "file" opens the
     * file selector at the external storage root with up to 9 picks, and "down" queues fileIdList
     * with addTask. Any other type does nothing after the grant.
     */
    private void checkPermission(String type) {
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (type.equals("file")) {
                            String patch = Environment.getExternalStorageDirectory().getAbsolutePath();
                            FileSelector.create(mContext)
                                    .isChooseFile(true)
                                    .setMaxNum(9)
                                    .setFileSize(1)
                                    .setIsGreater(true)
                                    .setTitle("选择文件")
                                    .setRootPath(patch)
                                    .startForResult();
                        } else if (type.equals("down")) {
                            if (!ArrayUtils.isNullOrEmpty(fileIdList))
                                addTask(fileIdList, "");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the app's permission settings page; otherwise
                        // only a toast appears.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            XXPermissions.startPermissionActivity(PrivateCloudActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    /**
     * Opens the scanner only after the camera permission is granted. Denial is handled the same
     * way as in checkPermission.
     */
    private void checkCameraPermission() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        toScan();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予拍照权限，否则无法正常使用本应用");
                            XXPermissions.startPermissionActivity(PrivateCloudActivity.this, permissions);
                        } else {
                            TToast.show("请允许拍照权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    private void toScan() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        /*ZxingConfig是配置类 可以设置是否显示底部布局，闪光灯，相册， 是否播放提示音  震动 设置扫描框颜色等 也可以不传这个参数
         * */
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.txt_fm_theme);//设置扫描框四个角的颜色 默认为白色
        config.setFrameLineColor(R.color.txt_fm_theme);//设置扫描框边框颜色 默认无色
        config.setScanLineColor(R.color.txt_fm_theme);//设置扫描线的颜色 默认白色
        config.setFullScreenScan(false);//是否全屏扫描  默认为true  设为false则只会在扫描框中扫描
        config.setShowbottomLayout(false);//底部布局（包括闪光灯和相册）
        intent.putExtra("zxingConfig", config);
        // The scan result comes back in onActivityResult under REQUEST_CODE_SCAN.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled pickers and scans are ignored.
        if (resultCode != -1) return;
        // 909 and 166 are the request codes uploadClick gives the image and video pickers.
        if (requestCode == 909) {//选择图片
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || ArrayUtils.isNullOrEmpty(selectList)) {
                return;
            }
            List<String> allFilePath = new ArrayList<>();
            String foldId = "0";
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia localMedia = selectList.get(i);
                String path = localMedia.getRealPath();
                if (path.contains("content://")) {
                    path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext);
                }
                if (!TextUtils.isEmpty(path))
                    allFilePath.add(path);
            }
            if (ArrayUtils.isNullOrEmpty(allFilePath)) return;
            // The target folder id comes from the "flag" preference and falls back to "0" when
            // that is empty.
            String flag = SpUtils.getString(mContext, "flag");
            if (!TextUtils.isEmpty(flag)) {
                foldId = flag;
            }
            Bundle bundle = new Bundle();
            bundle.putString("Tag", "1");
            bundle.putString("foldId", foldId);
            // The cast lets the ArrayList go through Bundle.putSerializable.
            bundle.putSerializable("fileList", (Serializable) allFilePath);
            toActivity(PrivateDownLoadActivity.class, bundle);
        } else if (requestCode == 166) {//选择视频
            // Same steps as the image branch, with the result also kept in selectListVideo.
            selectListVideo = PictureSelector.obtainMultipleResult(data);
            if (selectListVideo == null || ArrayUtils.isNullOrEmpty(selectListVideo)) {
                return;
            }
            List<String> allFilePath = new ArrayList<>();
            String foldId = "0";
            for (int i = 0; i < selectListVideo.size(); i++) {
                LocalMedia localMedia = selectListVideo.get(i);
                String path = localMedia.getRealPath();
                if (path.contains("content://")) {
                    path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext);
                }
                if (!TextUtils.isEmpty(path))
                    allFilePath.add(path);
            }
            if (ArrayUtils.isNullOrEmpty(allFilePath)) return;
            String flag = SpUtils.getString(mContext, "flag");
            if (!TextUtils.isEmpty(flag)) {
                foldId = flag;
            }
            Bundle bundle = new Bundle();
            bundle.putString("Tag", "1");
            bundle.putString("foldId", foldId);
            bundle.putSerializable("fileList", (Serializable) allFilePath);
            toActivity(PrivateDownLoadActivity.class, bundle);
        }  else if (requestCode == REQUEST_CODE_SCAN && data != null) {
            String content = data.getStringExtra("codedContent");
            /**二维码内容为JSON（ty:"5"表示扫普通文件，"11"是扫活动）
             * */
            try {
                // The scanned text must be JSON; anything else lands in the JSONException branch
                // and shows a toast.
                JSONObject jsonObject = new JSONObject(content);
                String ty = jsonObject.optString("ty");
                String cd = jsonObject.optString("cd");
                // ty "5" asks mPublicModel for the file. ty "1", "2", "8" and "10" open
                // AuthorizationLoginActivity with the whole scanned text, and any other ty goes to
                // scan login.
                if ("5".equals(ty)) {
                    toDown(content);
                } else if ("11".equals(ty)) {
                    toActivity(ActivePageActivity.class);
                } else if ("1".equals(ty) || "2".equals(ty) || "8".equals(ty) || "10".equals(ty)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("cd", content);
                    bundle1.putString("ty", ty);
                    bundle1.putString("flag", "1");
                    toActivity(AuthorizationLoginActivity.class, bundle1);
                } else {
                    toScanLogin(content);
                }
            } catch (JSONException e) {
                TToast.show("解析失败，不识别当前二维码");
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the scanned text to mPublicModel; the file_down reply then opens DownLoadActivity with
     * the returned fid.
     */
    private void toDown(String content) {
        if (mPublicModel != null) {
            mPublicModel.scancode(mContext, "file_down", content);
        }
    }

    /**
     * Sends the scanned text for scan login under the ScanLogin tag.
     */
    private void toScanLogin(String content) {
        if (mPublicModel != null) {
            mPublicModel.scanloginv2(mContext, content, "ScanLogin", "");
        }
    }

    /**
     * Hides the upload dialog, then acts on the chosen Tag. "13" and "14" open the image and video
     * pickers, whose results return with codes 909 and 166. "15" stores flag "0" and asks for
     * storage permission for the file selector, and "16" opens the new-folder dialog. "17" to "19"
     * open CreateNewWPSActivity with "w", "s" and "p", the same type letters the grid's office
     * branch reads.
     */
    @Override
    public void uploadClick(String Tag, String foldId) {
        if (mContext == null) return;
        if (uploadDialog != null) {
            uploadDialog.hide();
        }
        if (TextUtils.isEmpty(Tag)) return;
        if ("13".equals(Tag)) {
            PictureSelector.create(PrivateCloudActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(false)
                    .selectionMode(2)
                    .withAspectRatio(1, 1)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(909);
        } else if ("14".equals(Tag)) {
            PictureSelector.create(PrivateCloudActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .isCamera(false)
                    .queryMaxFileSize(4 * 1024)
                    .maxVideoSelectNum(9)
                    .selectionMode(2)
                    .previewVideo(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(166);
        } else if ("15".equals(Tag)) {
            // This is the "flag" preference that onActivityResult reads as the target folder id.
            SpUtils.put(mContext, "flag", "0");
            checkPermission("file");
        } else if ("16".equals(Tag)) {
            if (dialogRename == null) {
                dialogRename = new NewFoldOrRenameFileDialog();
            }
            dialogRename.BottomDialog(mContext, "new", "0", null, mModel);
        } else if ("17".equals(Tag)) {
            bundle = new Bundle();
            bundle.putString("Tag", "w");
            bundle.putString("foldId", "0");
            toActivity(CreateNewWPSActivity.class, bundle);
        } else if ("18".equals(Tag)) {
            bundle = new Bundle();
            bundle.putString("Tag", "s");
            bundle.putString("foldId", "0");
            toActivity(CreateNewWPSActivity.class, bundle);
        } else if ("19".equals(Tag)) {
            bundle = new Bundle();
            bundle.putString("Tag", "p");
            bundle.putString("foldId", "0");
            toActivity(CreateNewWPSActivity.class, bundle);
        } else if ("20".equals(Tag)) {
        } else if ("21".equals(Tag)) {

        }
    }

    /**
     * The reply is tagged popWindow and may open the guide screen or the gift dialog.
     */
    private void getPopWindow() {
        if (mPublicModel != null) {
            mPublicModel.getPopWindow(mContext, "5", "popWindow");
        }
    }

    /**
     * Single entry point for every reply from mModel and mPublicModel, keyed by tag. Nothing runs
     * once the activity is destroyed or when the tag is empty. The first chain handles tags "2",
     * "3", "4", "7" and "9" and the switch, user info and type data. The second chain, a separate
     * if, handles the listing, errors, scan download, pop-window and CDN replies.
     */
    @Override
    public void onMessageResponse(String type) {
        if (isDestroy(this)) return;
        if (TextUtils.isEmpty(type)) return;
        if ("2".equals(type)) {
            //删除成功
            refreshUI(true, "");
            // Both more-dialogs are hidden, whichever one was open.
            if (fileDialog != null) {
                fileDialog.hide();
            }
            if (foldDialog != null) {
                foldDialog.hide();
            }
        } else if ("3".equals(type)) {
            // "3" also removes the checked rows, then hides the move dialog.
            refreshUI(true, "");
            if (dialogMove != null) {
                dialogMove.hide();
            }
        } else if ("4".equals(type)) {
            // "4" renames the rows in positionList to mModel.name according to fileType.
            refreshUI(false, mModel.name);
            if (dialogRename != null) {
                dialogRename.dismiss();
            }
        } else if ("7".equals(type)) {
            // "7" closes the rename dialog and "9" the zip dialog. Both reload from page 1 rather
            // than editing rows in place.
            if (dialogRename != null) {
                dialogRename.dismiss();
            }
            loadFirstPageData();
        } else if ("9".equals(type)) {
            if (dialogZipOnline != null) {
                dialogZipOnline.hide();
            }
            loadFirstPageData();
        } else if ("provipKaiguan".equals(type)) {
            if (((JMModel) mModel).proSwitchInfoResult != null) {
                // Saved as JSON so that init and initData can restore it on a later launch before
                // this reply arrives.
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(((JMModel) mModel).proSwitchInfoResult));
                proSwitchInfoBean = ((JMModel) mModel).proSwitchInfoResult;
            }

        } else if ("prouserinfo".equals(type)) {
            if (((JMModel) mModel).UserInfoResult != null) {
                userInfo = ((JMModel) mModel).UserInfoResult;
                if (userInfo != null) {
                    // tvNum shows the remaining space taken from userInfo.
                    tvNum.setText("剩余可用空间" + userInfo.getUser_surplus_size());
                } else {
                    tvNum.setText("剩余可用空间5G");
                }
            }
        } else if ("pro_type".equals(type)) {
            // The type list is cleared and refilled in place, then cached as JSON for
            // loadCacheData. A missing or empty list keeps the current row.
            if (!ArrayUtils.isNullOrEmpty(mModel.typeBean.getList())) {
                typeList.clear();
                typeList.addAll(mModel.typeBean.getList());
                SpUtils.put(mContext, "private_recommend_type", new Gson().toJson(mModel.typeBean));
                setTypeData();
            }
        }
        if ("pro_file_list".equals(type)) {
            // Any listing reply marks the first fetch done, so a later pageError leaves the grid
            // as it is.
            isFirstFetchData = false;
            // Both the refresh and the load-more spinners are stopped, whichever one asked.
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
            PrivateCloudListBean bean = mModel.privateCloudListBean;
            if (bean != null) {
                if (userInfo != null) {
                    tvCapacity.setText(bean.getTotal() + "项 ");
                } else {
                    tvCapacity.setText(bean.getTotal() + "项 ");
                }
                // On page 1, the empty view and load-more are switched by whether the page has any
                // folder or file.
                if (page == 1) {
                    if (bean.getDirList().size() == 0 && bean.getFileList().size() == 0) {
                        if (recyclerView_file != null) {
                            recyclerView_file.setVisibility(View.GONE);
                        }
                        if (ll_empty != null) {
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(false);
                        }
                    } else {
                        if (recyclerView_file != null) {
                            recyclerView_file.setVisibility(View.VISIBLE);
                        }
                        if (ll_empty != null) {
                            ll_empty.setVisibility(View.GONE);
                        }
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(true);
                        }
                    }
                    mCloudAdapter.notifyDataSetChanged();
                }

                //本页没有数据说明已全部加载完
                if (bean.getDirList().size() == 0 && bean.getFileList().size() == 0) {
                    lastPage = true;
                    mRefreshView.finishLoadMoreWithNoMoreData();
                } else {
                    if (page == 1) {
                        // Page 1 replaces the old rows; later pages append to them.
                        mCloudData.clear();
                    }
                    if (bean.getDirList().size() > 0) {
                        // A page's folders are added before its files, so in the grid they come
                        // first within each page.
                        for (PrivateCloudListBean.DirListBean dirListBean : bean.getDirList()) {
                            PrivateFolderBean privateFolderBean = new PrivateFolderBean();
                            privateFolderBean.setId(dirListBean.getId());
                            privateFolderBean.setDir_name(dirListBean.getDir_name());
                            privateFolderBean.setPid(dirListBean.getPid());
                            privateFolderBean.setCreate_time(dirListBean.getCreate_time());
                            privateFolderBean.setUpdate_time(dirListBean.getUpdate_time());
                            privateFolderBean.setIconUrl(dirListBean.getIconUrl());
                            mCloudData.add(privateFolderBean);
                        }
                    }
                    if (bean.getFileList().size() > 0) {
                        for (PrivateCloudListBean.FileListBean fileListBean : bean.getFileList()) {
                            // The upgrade-dialog texts are copied along so showOpenProDialog can
                            // use them for each file.
                            PrivateFileBean fileBean = new PrivateFileBean();
                            fileBean.setCreate_time(fileListBean.getCreate_time());
                            fileBean.setDir(fileListBean.getDir());
                            fileBean.setExt(fileListBean.getExt());
                            fileBean.setId(fileListBean.getId());
                            fileBean.setName(fileListBean.getName());
                            fileBean.setSize(fileListBean.getSize());
                            fileBean.setType(fileListBean.getType());
                            fileBean.setRealName(fileListBean.getRealName());
                            fileBean.setIconUrl(fileListBean.getIconUrl());
                            fileBean.setUrl(fileListBean.getUrl());
                            fileBean.setDownloadUrl(fileListBean.getDownloadUrl());
                            fileBean.setIconInfo(fileListBean.getIconInfo());
                            fileBean.setMsg1(fileListBean.getMsg1());
                            fileBean.setMsg2(fileListBean.getMsg2());
                            fileBean.setMsg3(fileListBean.getMsg3());
                            mCloudData.add(fileBean);
                        }
                    }
                    // setNewData receives the same list object the adapter already holds, which
                    // refreshes the whole grid.
                    mCloudAdapter.setNewData(mCloudData);
                }
            }
        } else if ("pageError".equals(type)) {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
            if (tvCapacity != null) {
                tvCapacity.setText("0项 ");
            }
            // A failed later page steps page back so the next load-more asks for it again: page 3
            // failing leaves page at 2, and the next onLoadMore sends 3.
            if (page > 1) {
                --page;
                return;
            }
            // Before any listing reply has arrived, an error shows the empty view instead of the
            // grid.
            if (isFirstFetchData) {
                recyclerView_file.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if ("file_down".equals(type)) {//扫码得到文件后跳转下载
            if (mPublicModel != null) {
                // fid comes from the scancode reply and opens DownLoadActivity with flag "1".
                String fid = mPublicModel.scanCode.getFid();
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", fid);
                bundle1.putString("flag", "1");
                toActivity(DownLoadActivity.class, bundle1);
            }
        } else if ("popWindow".equals(type)) {
            // Only a non-empty popup id acts. "9" logs an analytics event and opens the guide
            // screen, "13" shows the gift dialog with the stop date as its message, and other ids
            // do nothing.
            if (mPublicModel != null && !TextUtils.isEmpty(mPublicModel.popWindowResult.getPopup_id())) {
                String popWindowResType = mPublicModel.popWindowResult.getPopup_id();
                String stopSendProvipDate = mPublicModel.popWindowResult.getStop_send_provip_date();
                if ("9".equals(popWindowResType)) {
                    MobclickAgent.onEvent(mContext, "PrivateCloudGuideShow");
                    //私有云新手引导
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("flag", "1");
                    toActivity(GuidanceActivity.class, bundle1);
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                } else if ("13".equals(popWindowResType)) {
                    mReceiveProGiftDialog.setGone().setTitle("来自Pro的回馈")
                            .setMsg(stopSendProvipDate).setGravity(Gravity.CENTER)
                            .setPositiveButton("去领取", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    toActivity(VipInfoActivity.class);
                                    mReceiveProGiftDialog.dismiss();
                                }
                            }).show();
                }
            }
        } else if (PRO_CDN_URL.equals(type)) {
            // A null CDN bean or a null listBean ends the chain here.
            if (mModel.cdnDownLoadBean != null) {
                //开始下载
                if (listBean != null) {
                    // The task id is the file id parsed as int. Spaces and slashes are stripped
                    // from the saved name, so "my file/a.txt" becomes "myfilea.txt". The file
                    // stored in listBean is queued, then the next one in downQueue is requested.
                    tasks.add(controller.newTask(Integer.parseInt(listBean.getId()), mModel.cdnDownLoadBean.getCdnUrl(),
                            listBean.getIconUrl(), listBean.getName().replaceAll(" ", "").replaceAll("/", "")).extras(listBean.getSize()).create());
                    if (!downQueue.isEmpty()) {
                        listBean = downQueue.remove(0);
                        mModel.getCdnDownload(mContext, listBean.getId(), "", PRO_CDN_URL);
                        return;
                    }
                    // With three files A, B and C, addTask requests A. A's reply creates task A
                    // and requests B, and B's reply creates task B and requests C. C's reply
                    // creates task C, finds the queue empty and reaches this point, where all
                    // three start.
                    this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (PrivateDownloadTask task : tasks) {
                                task.start();
                            }
                        }
                    });
                    // The download list then opens with Tag "0" and selection mode ends.
                    // cancelChoose has already emptied the three lists, so the clears after it
                    // find them empty.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Tag", "0");
                    toActivity(PrivateDownLoadActivity.class, bundle1);
                    cancelChoose();
                    fileIdList.clear();
                    positionList.clear();
                    folderIdList.clear();
                }
            }
        }
    }

    @Override
    public void success() {

    }
}
