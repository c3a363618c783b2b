/*
 * Shows the contents of one private-cloud folder, given by the "id" and "name" intent extras, as a
 * three-column grid that pages in from the server and lets the user open, select, delete, move,
 * rename, download and upload items. Requests go out through mModel or mPublicModel, and their
 * results come back as string tags to onMessageResponse, which rebuilds the shared list mCloudData
 * and finishes the refresh layout. Item dialogs report back through the moveSuccess, downSuccess,
 * renameSuccess, selectSuccess, delSuccess and uploadClick callbacks. Selection lives in isChoose
 * plus the parallel lists fileIdList, folderIdList and positionList, which the bulk actions read
 * and cancelChoose resets. Opening a file needs userInfo and proSwitchInfoBean, both fetched
 * asynchronously in initView; until they arrive, taps on gated file types show the open-pro dialog
 * instead.
 */
package com.ixvador.JM_Module.ui;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.FM_Module.dialog.showEditScanDialog;
import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.JM_Module.adapter.PrivateCloudAdapter;
import com.ixvador.JM_Module.adapter.TypeAdapter;
import com.ixvador.JM_Module.dialog.PrivateFileMoreDialog;
import com.ixvador.JM_Module.dialog.PrivateFileMoveDialog;
import com.ixvador.JM_Module.dialog.PrivateFoldMoreDialog;
import com.ixvador.JM_Module.dialog.PrivateUploadDialog;
import com.ixvador.JM_Module.dialog.PrivateZipOnlineDialog;
import com.ixvador.JM_Module.module_music.MusicPlayerActivity;
import com.ixvador.JM_Module.module_photo.PhotoDetailActivity;
import com.ixvador.JM_Module.module_txt.TxtOnlineActivity;
import com.ixvador.JM_Module.module_video.VideoPreviewActivity;
import com.ixvador.JM_Module.module_wps.CreateNewWPSActivity;
import com.ixvador.privatecloud.module_wps.WPSDetailsActivity;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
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
import com.ixvador.network.model.JMModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.GlideEngine;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.NewFoldOrRenameFileDialog;
import com.ixvador.widget.dialog.OpenProDialog;
import com.ixvador.library_fileselect.FileSelector;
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
 * 文件夹或文件管理
 */
@BindEventBus
public class PrivateFoldCheckActivity extends BaseActivity<JMModel> implements OnRefreshLoadMoreListener, OnFileMoreCompleted, OnMoveFileCompleted, OnFileUploadCompleted {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.toolbar_base)
    LinearLayout base_header_title;
    /**
     * Header shown only in multi-select mode; intoChoose and cancelChoose swap it with
     * base_header_title so exactly one of the two headers is visible.
     */
    @BindView(R.id.toolbar_choose_view)
    LinearLayout toolbar_choose_view;
    /**
     * Bottom action bar holding delete, move and download; it is visible only while isChoose is
     * true.
     */
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mToolbar_choose)
    Toolbar mToolbar_choose;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    /**
     * Empty-state block shown in place of the grid when the first page has no folders and no
     * files, or when the first page fails.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    /**
     * Upload link inside the empty view; it shares a click case with ivCollection, so both open
     * the same upload dialog.
     */
    @BindView(R.id.tvUp)
    TextView tvUp;
    /**
     * Server id of the folder on screen, read from the "id" extra. It is sent with every list
     * request, stored under the "flag" preference before a picker opens, and passed as the parent
     * when creating folders or documents.
     */
    private String foldId;
    private String name;

    /**
     * One-based page number of the last list request; onLoadMore raises it before asking, and the
     * "pageError" branch lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Set once a page comes back with no folders and no files, which stops onLoadMore from
     * requesting more; loadFirstPageData clears it.
     */
    private boolean lastPage = false;
    /**
     * True while the outstanding request is page 1, either from first entry or pull-to-refresh;
     * the list response uses it to choose between finishRefresh and finishLoadMore, and
     * "pageError" uses it to decide whether to clear the list.
     */
    private boolean isRefresh = true;
    private TypeAdapter mTypeAdapter = null;
    /**
     * Backing list for mCloudAdapter, holding PrivateFolderBean and PrivateFileBean items. Each
     * page appends its folders and then its files, and every index stored in positionList points
     * into this list.
     */
    private List<PrivateCloudBean> mCloudData = new ArrayList<>();
    private PrivateCloudAdapter mCloudAdapter = null;

    private String key;
    /**
     * Reused for the extras of several launched screens; each use assigns a fresh Bundle before
     * filling it.
     */
    private Bundle bundle;

    /**
     * The file whose CDN link addTask requests; the PRO_CDN_URL response reads it back to build
     * the download task, so it must stay set until that response arrives.
     */
    private PrivateFileBean listBean;
    /**
     * Response tag for the CDN download request, used both as the request argument and to match
     * the reply in onMessageResponse.
     */
    public static final String PRO_CDN_URL = "procdnurl";//获取cdn连接

    /**
     * Per-item "more" dialogs, created in initView and rebuilt lazily if null before use; their
     * actions return through the OnFileMoreCompleted callbacks below.
     */
    private PrivateFileMoreDialog fileDialog;
    private PrivateFoldMoreDialog foldDialog;

    private PrivateFileMoveDialog dialogMove;

    /**
     * Online-extraction dialog for archive files; the "9" response hides it and reloads the list.
     */
    private PrivateZipOnlineDialog dialogZipOnline;
    private NewFoldOrRenameFileDialog dialogRename;

    /**
     * Replaced with a new instance on every showOpenProDialog call, so the click listener always
     * dismisses the dialog it belongs to.
     */
    private OpenProDialog mOpenProDialog;
    /**
     * Stays null until the "prouserinfo" response arrives; file opening and downloading both check
     * it first.
     */
    private JMUserInfoBean userInfo;
    /**
     * Seeded in initView from the JSON cached under "private_cloud_kaiguan", then replaced when
     * the "provipKaiguan" response arrives. Its string switches are parsed with Integer.parseInt
     * wherever they gate an action.
     */
    private ProSwitchInfoBean proSwitchInfoBean;

    private List<LocalMedia> selectListVideo;
    /**
     * Built anew each time the upload entry is tapped; uploadClick hides it before acting on the
     * chosen option.
     */
    private PrivateUploadDialog uploadDialog;
    /**
     * Snapshot of the download manager's entries, taken in addTask to reject a file that is
     * already queued.
     */
    private List<PrivateDownloadInfo> mFinishData;

    /**
     * Item kind passed to renameSuccess; refreshUI compares it with "file" and "fold" to choose
     * which bean fields to update.
     */
    private String fileType;
    /**
     * True in multi-select mode. It changes what an item tap does, shows the selection toolbars,
     * and makes the back key leave selection instead of closing the screen.
     */
    private boolean isChoose = false;
    /**
     * Toggle state for the select-all button, so one button alternates between selecting
     * everything and clearing everything.
     */
    private boolean allChoose = false;

    /**
     * File ids and folder ids of the current selection; positionList holds their grid positions.
     * The dialog callbacks replace these lists with the ones they pass in, so they are not always
     * the same list objects created here.
     */
    private List<String> fileIdList = new ArrayList<>();
    private List<String> folderIdList = new ArrayList<>();
    private List<Integer> positionList = new ArrayList<>();


    private DownloadPrivateManager controller;
    /**
     * Recreated empty on each addTask call, then filled with one task when the CDN reply arrives,
     * so only the latest request's task is started.
     */
    private List<PrivateDownloadTask> tasks;
    /**
     * Separate model for QR-scan requests; it reports to onMessageResponse and follows this
     * activity's lifecycle as an observer.
     */
    private PublicModel mPublicModel;
    /**
     * Request code passed to startActivityForResult in toScan and matched in onActivityResult.
     */
    private int REQUEST_CODE_SCAN = 111;//扫码

    /**
     * Creates the JMModel this screen works with; the list, delete, move, user-info, switch and
     * CDN requests below are all issued through mModel.
     */
    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_fold_check;
    }

    /**
     * The folder extras are read before initView because initView sets the title from name and its
     * first list request sends foldId.
     */
    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(PrivateFoldCheckActivity.this).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        mPublicModel = new PublicModel(this);
        // Routes PublicModel replies, such as "file_down", into the same onMessageResponse used
        // for JMModel replies.
        mPublicModel.addResponseListener(this);
        getLifecycle().addObserver(mPublicModel);
        name = getIntent().getStringExtra("name");
        foldId = getIntent().getStringExtra("id");

        initView();
    }

    /**
     * Builds the dialogs, the grid and its click handlers, then starts three independent requests:
     * user info, pro switch info and page 1 of the folder. Their replies can arrive in any order,
     * so gated taps must handle userInfo or proSwitchInfoBean still being null.
     */
    private void initView() {
        fileDialog = new PrivateFileMoreDialog(this);
        foldDialog = new PrivateFoldMoreDialog(this);
        dialogMove = new PrivateFileMoveDialog();
        dialogRename = new NewFoldOrRenameFileDialog();
        dialogZipOnline = new PrivateZipOnlineDialog();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTitle.setText(name);

        // The screen starts in browse mode: normal header visible, selection header hidden but
        // still taking its space.
        base_header_title.setVisibility(View.VISIBLE);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        ivNoFile.setImageResource(R.mipmap.private_empty);
        tv_empty.setText("你还没有上传文件");

        tvUp.setText(" 立即上传");
        tvUp.setTextColor(getResources().getColor(R.color.txt_jm_theme));

        // Three-column grid; the matching GridSpacesItemDecoration is given the same span count of
        // 3 so spacing lines up with the columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new GridSpacesItemDecoration(3, 0, 20, mContext));
        // With no item animator, notifyItemChanged from a selection toggle redraws the cell in
        // place without a change animation.
        mRecyclerView.setItemAnimator(null);
        // The adapter starts in non-choose mode; intoChoose and cancelChoose later flip it with
        // setChoose.
        mCloudAdapter = new PrivateCloudAdapter(mCloudData, isChoose);
        mCloudAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mCloudAdapter);
        mCloudAdapter.notifyDataSetChanged();

        mRefreshView.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until the first non-empty page arrives, where the list response
        // turns it on; pull-to-refresh is available from the start.
        mRefreshView.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshView.setEnableLoadMore(false);//是否启用加载更多功能
        mRefreshView.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多

        mCloudAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps go through only when ClickUtils.isFastClick returns true; other taps are
                // dropped before any state changes.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // In choose mode a tap only toggles the item's checked flag and keeps the id list
                // and positionList in step; nothing is opened.
                if (isChoose) {//选择状态下
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {
                        if (mCloudData.get(position).isChecked()) {//选中状态
                            mCloudData.get(position).setChecked(false);
                            if (folderIdList.contains(((PrivateFolderBean) mCloudData.get(position)).getId())) {
                                folderIdList.remove(((PrivateFolderBean) mCloudData.get(position)).getId());
                                // The cast makes List.remove(Object) remove the value, not the
                                // element at that index: with positionList [5, 2], unselecting
                                // position 2 leaves [5], whereas remove(int 2) would throw
                                // IndexOutOfBoundsException.
                                positionList.remove((Integer) position);
                            }
                        } else {
                            mCloudData.get(position).setChecked(true);
                            folderIdList.add(((PrivateFolderBean) mCloudData.get(position)).getId());
                            positionList.add(position);
                        }
                    } else if (mCloudData.get(position) instanceof PrivateFileBean) {
                        if (mCloudData.get(position).isChecked()) {
                            mCloudData.get(position).setChecked(false);
                            if (fileIdList.contains(((PrivateFileBean) mCloudData.get(position)).getId())) {
                                fileIdList.remove(((PrivateFileBean) mCloudData.get(position)).getId());
                                positionList.remove((Integer) position);
                            }
                        } else {
                            mCloudData.get(position).setChecked(true);
                            fileIdList.add(((PrivateFileBean) mCloudData.get(position)).getId());
                            positionList.add(position);
                        }
                    }
                    // The title count is the sum of both id lists, so 2 files and 1 folder
                    // selected shows 3.
                    tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
                    mCloudAdapter.notifyItemChanged(position);
                } else {//非选中状态
                    // A folder opens a new instance of this activity for that folder, so folder
                    // levels stack up and back returns to the parent folder.
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {
                        Intent intent = new Intent(mContext, PrivateFoldCheckActivity.class);
                        intent.putExtra("name", ((PrivateFolderBean) mCloudData.get(position)).getDir_name());
                        intent.putExtra("id", ((PrivateFolderBean) mCloudData.get(position)).getId());
                        mContext.startActivity(intent);
                    } else {
                        // The file's fields are copied into a PicAndVideoBean list item, the
                        // Serializable type the preview screens below are given.
                        PrivateFileBean itemBean = (PrivateFileBean) mCloudData.get(position);
                        PicAndVideoBean.FileListBean.ListBean bean = new PicAndVideoBean.FileListBean.ListBean();
                        bean.setId(itemBean.getId());
                        bean.setCreate_time(itemBean.getCreate_time());
                        bean.setDir(itemBean.getDir());
                        bean.setDownloadUrl(itemBean.getDownloadUrl());
                        bean.setExt(itemBean.getExt());
                        bean.setIconUrl(itemBean.getIconUrl());
                        bean.setName(itemBean.getName());
                        bean.setSize(itemBean.getSize());
                        bean.setType(itemBean.getType());
                        bean.setUrl(itemBean.getUrl());
                        bean.setRealName(itemBean.getRealName());

                        // Each gated type follows the same pattern: both userInfo and
                        // proSwitchInfoBean must be loaded, then isKaiguanLanjie decides, from the
                        // user, the global VIP switch and the switch for that type, whether to
                        // open the viewer or show the open-pro dialog filled with the file's own
                        // icon and messages.
                        String ext = itemBean.getExt();
                        if (FileIconUtils.isImage(ext)) {
                            if (PrivateFoldCheckActivity.this.userInfo != null && PrivateFoldCheckActivity.this.proSwitchInfoBean != null) {
                                // The switch fields are strings and must hold integers, since
                                // Integer.parseInt converts them before the check.
                                if (FileIconUtils.isKaiguanLanjie(PrivateFoldCheckActivity.this.userInfo, PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_online_preview()), ext)) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("position", 0);
                                    bundle1.putSerializable("fileBean", bean);
                                    PrivateFoldCheckActivity.this.toActivity(PhotoDetailActivity.class, bundle1);
                                    PrivateFoldCheckActivity.this.overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                } else {
                                    PrivateFoldCheckActivity.this.showOpenProDialog(itemBean.getIconInfo(), itemBean.getMsg1(), itemBean.getMsg2(), itemBean.getMsg3());
                                }
                            } else {
                                PrivateFoldCheckActivity.this.showOpenProDialog(itemBean.getIconInfo(), itemBean.getMsg1(), itemBean.getMsg2(), itemBean.getMsg3());
                            }
                        } else if (FileIconUtils.isVideo(ext)) {
                            if (PrivateFoldCheckActivity.this.userInfo != null && PrivateFoldCheckActivity.this.proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(PrivateFoldCheckActivity.this.userInfo, PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_online_playvideo()), ext)) {
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putSerializable("item", bean);
                                    PrivateFoldCheckActivity.this.toActivity(VideoPreviewActivity.class, bundle2);
                                    PrivateFoldCheckActivity.this.overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                } else {
                                    PrivateFoldCheckActivity.this.showOpenProDialog(itemBean.getIconInfo(), itemBean.getMsg1(), itemBean.getMsg2(), itemBean.getMsg3());
                                }
                            } else {
                                PrivateFoldCheckActivity.this.showOpenProDialog(itemBean.getIconInfo(), itemBean.getMsg1(), itemBean.getMsg2(), itemBean.getMsg3());
                            }
                        } else if (FileIconUtils.isMusic(ext)) {
                            if (PrivateFoldCheckActivity.this.userInfo != null && PrivateFoldCheckActivity.this.proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(PrivateFoldCheckActivity.this.userInfo, PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_online_playaudio()), ext)) {
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putInt("position", 0);
                                    bundle3.putSerializable("fileBean", bean);
                                    PrivateFoldCheckActivity.this.toActivity(MusicPlayerActivity.class, bundle3);
                                } else {
                                    PrivateFoldCheckActivity.this.showOpenProDialog(itemBean.getIconInfo(), itemBean.getMsg1(), itemBean.getMsg2(), itemBean.getMsg3());
                                }
                            } else {
                                PrivateFoldCheckActivity.this.showOpenProDialog(itemBean.getIconInfo(), itemBean.getMsg1(), itemBean.getMsg2(), itemBean.getMsg3());
                            }
                        } else if (FileIconUtils.isOffice(ext)) {
                            if (PrivateFoldCheckActivity.this.userInfo != null && PrivateFoldCheckActivity.this.proSwitchInfoBean != null) {
                                // Office files pick their switch by the file's type code: "w" uses
                                // the word switch, "s" excel, "p" ppt and "f" pdf, and any other
                                // type falls back to "0". For example, type "s" checks
                                // getPrivate_online_editexcel.
                                String vip_switch = "w".equals(itemBean.getType()) ? PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_online_editword() : "s".equals(itemBean.getType()) ? PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_online_editexcel() : "p".equals(itemBean.getType()) ? PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_online_editppt() : "f".equals(itemBean.getType()) ? PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_online_prepdf() : "0";

                                if (FileIconUtils.isKaiguanLanjie(PrivateFoldCheckActivity.this.userInfo, PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(vip_switch), ext)) {
                                    Bundle bundle4 = new Bundle();
                                    bundle4.putSerializable("item", bean);
                                    PrivateFoldCheckActivity.this.toActivity(WPSDetailsActivity.class, bundle4);
                                } else {
                                    PrivateFoldCheckActivity.this.showOpenProDialog(itemBean.getIconInfo(), itemBean.getMsg1(), itemBean.getMsg2(), itemBean.getMsg3());
                                }
                            } else {
                                PrivateFoldCheckActivity.this.showOpenProDialog(itemBean.getIconInfo(), itemBean.getMsg1(), itemBean.getMsg2(), itemBean.getMsg3());
                            }
                        } else if (FileIconUtils.isZip(ext)) {
                            if (PrivateFoldCheckActivity.this.userInfo != null && PrivateFoldCheckActivity.this.proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(PrivateFoldCheckActivity.this.userInfo, PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_online_decompress()), ext)) {
                                    // The archive dialog receives mModel so it can issue the
                                    // extraction request itself; the reply "9" then hides it and
                                    // reloads page 1.
                                    if (dialogZipOnline == null)
                                        dialogZipOnline = new PrivateZipOnlineDialog();
                                    dialogZipOnline.BottomDialog(PrivateFoldCheckActivity.this.mContext, bean.getId(), PrivateFoldCheckActivity.this.mModel);
                                } else {
                                    PrivateFoldCheckActivity.this.showOpenProDialog(itemBean.getIconInfo(), itemBean.getMsg1(), itemBean.getMsg2(), itemBean.getMsg3());
                                }
                            } else {
                                PrivateFoldCheckActivity.this.showOpenProDialog(itemBean.getIconInfo(), itemBean.getMsg1(), itemBean.getMsg2(), itemBean.getMsg3());
                            }
                        } else if (FileIconUtils.isTxt(ext)) {
                            if (PrivateFoldCheckActivity.this.userInfo != null && PrivateFoldCheckActivity.this.proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(PrivateFoldCheckActivity.this.userInfo, PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(PrivateFoldCheckActivity.this.proSwitchInfoBean.getPrivate_online_pretxt()), ext)) {
                                    Bundle bundle5 = new Bundle();
                                    bundle5.putSerializable("item", bean);
                                    PrivateFoldCheckActivity.this.toActivity(TxtOnlineActivity.class, bundle5);
                                } else {
                                    PrivateFoldCheckActivity.this.showOpenProDialog(itemBean.getIconInfo(), itemBean.getMsg1(), itemBean.getMsg2(), itemBean.getMsg3());
                                }
                            } else {
                                PrivateFoldCheckActivity.this.showOpenProDialog(itemBean.getIconInfo(), itemBean.getMsg1(), itemBean.getMsg2(), itemBean.getMsg3());
                            }
                        } else {
                            // Extensions outside the gated groups skip every check and open
                            // FileDetailActivity with the original PrivateFileBean, not the copied
                            // bean.
                            Bundle bundle6 = new Bundle();
                            bundle6.putSerializable("file", itemBean);
                            PrivateFoldCheckActivity.this.toActivity(FileDetailActivity.class, bundle6);
                        }
                    }

                }
            }

        });

        // The more icon clears all three selection lists before opening a dialog, so the dialog's
        // callback starts from an empty selection and its own id and position lists take over.
        mCloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.iv_more) {
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {
                        Log.d("TAG", "点击了文件夹更多");
                        fileIdList.clear();
                        folderIdList.clear();
                        positionList.clear();
                        if (foldDialog == null)
                            foldDialog = new PrivateFoldMoreDialog(PrivateFoldCheckActivity.this);
                        foldDialog.BottomDialog(mContext, (PrivateFolderBean) mCloudData.get(position), position);
                    } else if (mCloudData.get(position) instanceof PrivateFileBean) {
                        Log.d("TAG", "点击了文件更多");
                        fileIdList.clear();
                        folderIdList.clear();
                        positionList.clear();
                        if (fileDialog == null)
                            fileDialog = new PrivateFileMoreDialog(PrivateFoldCheckActivity.this);
                        fileDialog.BottomDialog(mContext, (PrivateFileBean) mCloudData.get(position), position);
                    }
                }
            }
        });

        // Requests user info; the reply arrives tagged "prouserinfo" and fills userInfo.
        mModel.getjmuserinfo(mContext, "prouserinfo");
        // A cached switch set lets gated taps work before the network reply; a parse failure is
        // only printed, leaving proSwitchInfoBean null until "provipKaiguan" arrives.
        String VipStaus = SpUtils.getString(mContext, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(VipStaus)) {
            try {
                Gson gson = new Gson();
                ProSwitchInfoBean mainTableModel = gson.fromJson(VipStaus, ProSwitchInfoBean.class);
                this.proSwitchInfoBean = mainTableModel;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Always asks for fresh switch values, even when the cache parsed, so the cache is
        // refreshed on every visit.
        mModel.getProSwitchInfo(mContext, "provipKaiguan");

        loadFirstPageData();
    }

    /**
     * Builds a new open-pro dialog with the given icon and three texts. Its button opens
     * VipInfoActivity only when the click passes isFastClick, but dismisses the dialog in every
     * case.
     */
    private void showOpenProDialog(String icon, String msg1, String msg2, String msg3) {
        mOpenProDialog = new OpenProDialog(mContext).builder().setIcon(icon).setContent(msg1).setBuyOneFree(msg2).setBtName(msg3).setOpenPro(new View.OnClickListener() {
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

    private CustomDialog delDialog;

    @OnClick({R.id.llDel, R.id.llMove, R.id.ivCollection, R.id.llDown, R.id.tvLeft, R.id.tvRight, R.id.tvUp})
    public void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Both id strings start empty and stay empty when the matching list has no entries, which
        // is how the delete case detects an empty selection.
        String fileids = "";
        String foldeids = "";

        switch (view.getId()) {
            case R.id.tvLeft://取消
                cancelChoose();
                break;
            // The lists are rebuilt from scratch on every press. Selecting all walks every item:
            // with 2 folders then 3 files, folderIdList gets 2 ids, fileIdList 3 ids and
            // positionList [0, 1, 2, 3, 4]. Clearing all leaves the lists empty because they were
            // cleared first.
            case R.id.tvRight://全选
                fileIdList.clear();
                folderIdList.clear();
                positionList.clear();
                if (!allChoose) {//全选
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
                    if (mCloudAdapter != null)
                        mCloudAdapter.notifyDataSetChanged();
                    tvRight.setText("取消全选");
                    allChoose = true;
                } else {//取消全选
                    for (int i = 0; i < mCloudData.size(); i++) {
                        mCloudData.get(i).setChecked(false);
                    }
                    if (mCloudAdapter != null)
                        mCloudAdapter.notifyDataSetChanged();
                    tvRight.setText("全选");
                    allChoose = false;
                }
                tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
                break;
            // Both the header icon and the empty-view link open the upload menu; the chosen option
            // comes back through uploadClick.
            case R.id.ivCollection://选择
            case R.id.tvUp://上传
                uploadDialog = new PrivateUploadDialog(this);
                uploadDialog.BottomDialog(mContext, mModel);
                break;

            case R.id.llDel://删除
                // The selected ids are joined with ArrayUtils.listToString, using the "" argument,
                // into the strings sent to the delete request.
                if (fileIdList.size() > 0) {
                    fileids = ArrayUtils.listToString(fileIdList, "");
                }
                if (folderIdList.size() > 0) {
                    foldeids = ArrayUtils.listToString(folderIdList, "");
                }
                if (TextUtils.isEmpty(fileids) && TextUtils.isEmpty(foldeids)) {
                    TToast.show("请选择文件");
                    return;
                }

                // Copies are needed because fileids and foldeids are reassigned above, so they are
                // not effectively final and cannot be used inside the anonymous listener.
                String finalFoldeids = foldeids;
                String finalFileids = fileids;
                delDialog = new CustomDialog(mContext).builder().setGravity(Gravity.CENTER).setTitle("提示", mContext.getResources().getColor(R.color.black)).setSubTitle("是否删除该文件").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delDialog.dismiss();
                    }
                }).setPositiveButton("确定", getResources().getColor(R.color.txt_jm_theme), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Folder ids go first and file ids second; either string may be empty when
                        // only one kind is selected.
                        mModel.toDelFile(mContext, finalFoldeids, finalFileids, "2");
                        delDialog.dismiss();
                    }
                });
                delDialog.show();
                break;

            // Downloads accept files only: any selected folder stops the whole action. downIds is
            // only checked for emptiness, because isDown and later addTask read fileIdList
            // directly.
            case R.id.llDown://下载
                String downIds = "";
                if (fileIdList.size() > 0) {
                    downIds = ArrayUtils.listToString(fileIdList, "");
                }
                if (folderIdList.size() > 0) {
                    TToast.show("文件夹不能下载");
                    return;
                }
                if (TextUtils.isEmpty(downIds)) {
                    TToast.show("请选择文件");
                    return;
                }
                //下载监测
                isDown();
                break;

            // Moves accept files only; the move dialog gets the joined file ids plus positionList
            // and issues the request through mModel, with the "3" reply leaving selection mode.
            case R.id.llMove://移动
                String moveIds = "";
                if (fileIdList.size() > 0) {
                    moveIds = ArrayUtils.listToString(fileIdList, "");
                }
                if (folderIdList.size() > 0) {
                    TToast.show("文件夹不能移动");
                    return;
                }
                if (TextUtils.isEmpty(moveIds)) {
                    TToast.show("请选择文件");
                    return;
                }

                if (dialogMove == null)
                    dialogMove = new PrivateFileMoveDialog();
                dialogMove.BottomDialog(mContext, moveIds, positionList, mModel);
                break;
        }
    }

    private void isDown() {
        // Nothing happens until both proSwitchInfoBean and userInfo have loaded. The literal "ext"
        // is passed in place of a real file extension.
        if (userInfo == null || proSwitchInfoBean == null) {
            return;
        }
        // The download switch comes from getPrivate_down. When isKaiguanLanjie allows it, a
        // storage-permission check tagged "down" follows, which hands fileIdList to addTask;
        // otherwise the open-pro dialog uses the user's messages, not a file's.
        if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext")) {
            // Posts the permission request to the UI thread; when already on it, runOnUiThread
            // runs the request immediately.
            runOnUiThread(new Runnable() {
                public void run() {
                    checkPermission("down");
                }
            });
        } else {
            showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
        }
    }


    /**
     * Enters multi-select mode. The 110dp bottom padding keeps the last grid row scrollable above
     * the now-visible bottom bar, and cancelChoose resets it to 0.
     */
    private void intoChoose() {
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        isChoose = true;
        if (mCloudAdapter != null) {
            mCloudAdapter.setChoose(true);
            mCloudAdapter.notifyDataSetChanged();
        }
        ivCollection.setVisibility(View.GONE);
        base_header_title.setVisibility(View.INVISIBLE);
        mRecyclerView.setPadding(0, 0, 0, DisplayUtils.dip2px(mContext, 110));
        toolbar_choose_view.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves multi-select mode and wipes every selection: checked flags, the three lists and the
     * select-all toggle. The title is recomputed from the cleared lists, so it shows a count of 0
     * the next time the selection header appears.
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
            mCloudAdapter.setChoose(false);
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
     * Resets paging state before requesting page 1, so a pull-to-refresh after reaching the end
     * can load more again; the list is emptied first so stale items do not show while the request
     * is in flight.
     */
    private void loadFirstPageData() {//第一次进入或下拉刷新，数据刷新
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

    @Override//加载更多
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, no request is made. Offline, the load-more spinner is closed as
        // failed without advancing page, so the same page is asked for on the next attempt.
        if (!lastPage) {
            if (ActivityUtils.isNetworkAvailable(mContext)) {
                page = page + 1;
                isRefresh = false;
                getListData(page);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override//下拉刷新
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    /**
     * Requests one page of the current folder; the reply arrives tagged "pro_file_list". The
     * page-1 clear also covers calls that do not come through loadFirstPageData.
     */
    private void getListData(int page) {
        if (page == 1 && mCloudData.size() > 0) {
            mCloudData.clear();
            mCloudAdapter.notifyDataSetChanged();
        }
        mModel.getPrivateDirLists(mContext, foldId, String.valueOf(page), "", "0", "", "pro_file_list");
    }

    @Override
    public void moveSuccess(List<String> id, List<Integer> pos) {
        if (!ArrayUtils.isNullOrEmpty(id)) {
            positionList = pos;
            fileIdList = id;
            Log.d("TAG", "ids-->" + positionList + "pos-->" + fileIdList);
            if (dialogMove == null)
                dialogMove = new PrivateFileMoveDialog();
            dialogMove.BottomDialog(mContext, ArrayUtils.listToString(id, ""), pos, mModel);
            Log.d("TAG", "ids1-->" + positionList + "pos1-->" + fileIdList);
        }
    }

    @Override
    public void downSuccess(String ids, List<String> pos) {
        Log.d("TAG", "ids-->" + ids + "pos-->" + pos);
        fileIdList = pos;
        isDown();
    }

    @Override
    public void renameSuccess(String type, PrivateCloudBean bean, List<String> id, List<Integer> pos) {
        Log.d("TAG", "ids-->" + id + "pos-->" + pos);
        fileType = type;
        positionList = pos;
        if ("file".equals(type)) {//文件
            fileIdList = id;
        } else {//文件夹
            fileIdList = id;
        }
        if (dialogRename == null)
            dialogRename = new NewFoldOrRenameFileDialog();
        dialogRename.BottomDialog(mContext, type, "", bean, mModel);
    }

    @Override
    public void selectSuccess() {
        Log.d("TAG", "选择成功");
        intoChoose();
    }

    @Override
    public void delSuccess(List<String> ids, List<Integer> pos, String type) {
        Log.d("TAG", "ids-->" + ids + "pos-->" + pos);
        if (!ArrayUtils.isNullOrEmpty(ids)) {
            positionList = pos;
            if ("file".equals(type)) {//文件
                fileIdList = ids;
                mModel.toDelFile(mContext, "", ArrayUtils.listToString(ids, ""), "2");
            } else {//文件夹
                folderIdList = ids;
                mModel.toDelFile(mContext, ArrayUtils.listToString(ids, ""), "", "2");
            }
        }
    }

    /**
     * With flag true, removes the items at positionList from the adapter and leaves choose mode;
     * with flag false, applies newName to each listed item. The selection lists are emptied in
     * both cases.
     */
    private void refreshUI(boolean flag, String newName) {
        Log.d("TAG", "flag-->" + flag + "pos-->" + positionList);
        if (flag) {//删除
            if (!ArrayUtils.isNullOrEmpty(positionList)) {
                // Removing from the highest position down keeps the remaining indices valid:
                // positions [1, 4, 2] sort to [1, 2, 4] and reverse to [4, 2, 1], whereas removing
                // 1 first would shift item 4 to index 3.
                Collections.sort(positionList);//排序
                Collections.reverse(positionList);//反转

                for (int i = 0; i < positionList.size(); i++) {
                    mCloudAdapter.remove(positionList.get(i));
                }
            }
            cancelChoose();
        } else {
            for (int i = 0; i < positionList.size(); i++) {
                PrivateCloudBean bean = mCloudData.get(positionList.get(i));
                if ("file".equals(fileType)) {//文件
                    PrivateFileBean fileBean = (PrivateFileBean) bean;
                    fileBean.setRealName(newName);
                    // The display name is rebuilt from the new base name and the stored extension,
                    // so "report" with ext "pdf" becomes "report.pdf", while realName keeps
                    // "report".
                    fileBean.setName(newName + "." + fileBean.getExt());
                } else if ("fold".equals(fileType)) {//文件夹
                    PrivateFolderBean folderBean = (PrivateFolderBean) bean;
                    folderBean.setDir_name(newName);
                }
                mCloudAdapter.notifyItemChanged(positionList.get(i));
            }
        }
        fileIdList.clear();
        folderIdList.clear();
        positionList.clear();
    }

    /**
     * Starts a download for the selected files that exist in the current adapter data. Only the
     * first match, in adapter order, is sent: with ids ["7", "3"] and file 3 listed before file 7,
     * file 3 is chosen. The task itself is created when the CDN reply arrives.
     */
    private void addTask(List<String> fileIdList, String foldeid) {
        controller = DownloadPrivateManager.getInstance();
        tasks = new ArrayList<>();

        // With no ids the method returns after resetting tasks, so a late CDN reply would find an
        // empty list.
        if (ArrayUtils.isNullOrEmpty(fileIdList)) {
            return;
        }
        if (mCloudAdapter != null) {
            List<PrivateFileBean> beanlist = new ArrayList<>();//传过来的实体
            List<?> fileBeanList = mCloudAdapter.getData();//数据源中的实体
            List<PrivateFileBean> filterBeanList = new ArrayList<>();
            for (int i = 0; i < fileBeanList.size(); i++) {
                if (fileBeanList.get(i) instanceof PrivateFileBean) {
                    filterBeanList.add((PrivateFileBean) fileBeanList.get(i));
                }
            }

            for (PrivateFileBean bean : filterBeanList) {
                for (String id : fileIdList) {
                    if (bean.getId().equals(id)) {
                        beanlist.add(bean);
                    }
                }
            }
            if (!ArrayUtils.isNullOrEmpty(beanlist)) {
                mFinishData = controller.getAllInfo();
                boolean flag = false;
                for (int i = 0; i < mFinishData.size(); i++) {
                    // String.valueOf on both sides compares the manager's id with the bean's id as
                    // text, whatever the manager's id type.
                    if (String.valueOf(mFinishData.get(i).id).equals(String.valueOf(beanlist.get(0).getId()))) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {//该文件已经在下载列表中
                    TToast.show("该文件已经在下载列表中");
                    return;
                }
                if (!ArrayUtils.isNullOrEmpty(beanlist)) {
                    listBean = beanlist.get(0);
                    // The CDN reply comes back tagged PRO_CDN_URL; listBean must still refer to
                    // this file when it arrives.
                    mModel.getCdnDownload(mContext, beanlist.get(0).getId(), "", PRO_CDN_URL);
                }
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While selecting, back only exits choose mode and consumes the key; otherwise the
        // activity handles it normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && isChoose)//后退键
        {
            cancelChoose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        if (event != null) {
            loadFirstPageData();
        }
    }

    /**
     * Tracks whether the screen is in the foreground; only onResume and onPause write it.
     */
    private boolean isShow;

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
     * Unregisters from EventBus, clears the "flag" folder id left by the pickers, and drops the
     * list views so later replies skip their null-guarded UI updates.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SpUtils.put(mContext, "flag", "");
        if (mRefreshView != null) {
            mRefreshView = null;
        }
        if (mRecyclerView != null) {
            mRecyclerView = null;
        }
    }


    /**
     * Requests all-files access, then acts on tag. "file" opens the file selector rooted at
     * external storage with at most 9 files; "down" passes the current fileIdList to addTask. A
     * permanent denial opens the app's permission settings, and any other denial only shows a
     * toast.
     */
    private void checkPermission(String tag) {
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (tag.equals("file")) {
                            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                            FileSelector.create(PrivateFoldCheckActivity.this)
                                    /**
                                     * 是选择文件（true要选择文件，false选择文件夹）
                                     */
                                    .isChooseFile(true)
                                    /**
                                     * 设置最多选取文件个数
                                     */
                                    .setMaxNum(9)
                                    /**
                                     * 设置单个文件大小
                                     */
                                    .setFileSize(1)
                                    /**
                                     * 设置参数 参数大于：true；参数小于false
                                     */
                                    .setIsGreater(true)
                                    /**
                                     *  头部TitleBar标题设置
                                     */
                                    .setTitle("选择文件")
                                    /**
                                     * sdcard根路径
                                     */
                                    .setRootPath(path)
                                    /**
                                     * 开始筛选文件（结果回调到onActivityResult方法）
                                     */
                                    .startForResult();


                        } else if (tag.equals("down")) {
                            if (!ArrayUtils.isNullOrEmpty(fileIdList)) {
                                addTask(fileIdList, "");
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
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
     * Requests the camera permission and opens the scanner once granted; a permanent denial opens
     * the system permission page.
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
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PrivateFoldCheckActivity.this, permissions);
                        } else {
                            TToast.show("请允许拍照权限，否则无法正常使用本应用");
                        }
                    }
                });
    }


    /**
     * Opens the QR scanner with themed colours, no full-screen scan and no bottom bar; the decoded
     * text returns to onActivityResult under REQUEST_CODE_SCAN.
     */
    private void toScan() {
        ZxingConfig config;
        Intent intent = new Intent(mContext, CaptureActivity.class);
        config = new ZxingConfig();
        config.setReactColor(R.color.txt_fm_theme);
        config.setFrameLineColor(R.color.txt_fm_theme);
        config.setScanLineColor(R.color.txt_fm_theme);
        config.setFullScreenScan(false);
        config.setShowbottomLayout(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Only RESULT_OK results are handled. 909 and 166 are the request codes uploadClick gives the
     * image and video pickers; both collect file paths and open PrivateDownLoadActivity with Tag
     * "1", the target folder and the path list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = "";
        //完成回调
        if (resultCode == Activity.RESULT_OK) {
            List<String> fileList = new ArrayList<>();
            String flag_fold_id = "0";
            if (requestCode == 909) {// 图片选择结果回调
                List<LocalMedia> temList = PictureSelector.obtainMultipleResult(data);
                if (temList != null) {
                    if (!ArrayUtils.isNullOrEmpty(temList)) {
                        for (LocalMedia item : temList) {
                            path = item.getRealPath();
                            // Paths reported as content URIs are turned into file paths first;
                            // entries that end up empty are skipped, so the upload list holds only
                            // non-empty paths.
                            if (path.contains("content://")) {
                                path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext);
                            }
                            if (!TextUtils.isEmpty(path)) {
                                fileList.add(path);
                            }
                        }
                        if (!ArrayUtils.isNullOrEmpty(fileList)) {
                            // The target folder is read from the "flag" preference that
                            // uploadClick wrote before opening the picker; when it is empty, the
                            // upload goes to folder "0".
                            String fold_id = SpUtils.getString(mContext, "flag");
                            if (!TextUtils.isEmpty(fold_id)) {
                                flag_fold_id = fold_id;
                            }
                            bundle = new Bundle();
                            bundle.putString("Tag", "1");
                            bundle.putString("foldId", flag_fold_id);
                            bundle.putSerializable("fileList", (Serializable) fileList);
                            toActivity(PrivateDownLoadActivity.class, bundle);
                        }
                    }

                }
            } else if (requestCode == 166) {// 视频选择结果回调
                selectListVideo = PictureSelector.obtainMultipleResult(data);
                if (!ArrayUtils.isNullOrEmpty(selectListVideo)) {
                    for (LocalMedia item : selectListVideo) {
                        path = item.getRealPath();
                        if (path.contains("content://")) {
                            path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext);
                        }
                        if (!TextUtils.isEmpty(path)) {
                            fileList.add(path);
                        }
                    }
                    if (!ArrayUtils.isNullOrEmpty(fileList)) {
                        String fold_id = SpUtils.getString(mContext, "flag");
                        if (!TextUtils.isEmpty(fold_id)) {
                            flag_fold_id = fold_id;
                        }
                        bundle = new Bundle();
                        bundle.putString("Tag", "1");
                        bundle.putString("foldId", flag_fold_id);
                        bundle.putSerializable("fileList", (Serializable) fileList);
                        toActivity(PrivateDownLoadActivity.class, bundle);
                    }
                }
            } else if (requestCode == REQUEST_CODE_SCAN) {
                //扫描内容
                if (data != null) {//扫码后回调
                    // The scanned text must be a JSON object; its "ty" value chooses the route.
                    // "5" goes to the download lookup, "11" opens ActivePageActivity, "1", "2",
                    // "8" and "10" open the authorization page, and every other value, including a
                    // missing "ty" that optString turns into "", goes to scan login.
                    String stringExtra = data.getStringExtra("codedContent");
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(stringExtra);
                        String type = jsonObject.optString("ty");
                        String codedContent = jsonObject.optString("cd");

                        if ("5".equals(type)) {//跳转到下载页面
                            toDown(stringExtra);
                        } else if ("11".equals(type)) {
                            toActivity(ActivePageActivity.class);

                        } else if (!"1".equals(type) && !"2".equals(type) && !"8".equals(type) && !"10".equals(type)) {//扫码登录
                            toScanLogin(stringExtra);
                        } else {//弹出授权登录页面确定
                            bundle = new Bundle();
                            bundle.putString("cd", stringExtra);
                            bundle.putString("ty", type);
                            bundle.putString("flag", "1");
                            toActivity(AuthorizationLoginActivity.class, bundle);
                        }
                    } catch (JSONException e) {
                        // Text that is not a JSON object throws JSONException here and only shows
                        // a toast.
                        TToast.show("解析失败，不识别当前二维码");
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Looks up the scanned content; the reply arrives tagged "file_down" and opens
     * DownLoadActivity for the returned file id.
     */
    private void toDown(String content) {
        if (mPublicModel != null) {
            mPublicModel.scancode(mContext, "file_down", content);
        }
    }

    /**
     * Sends the scanned content to the scan-login request; mPublicModel reports any reply to
     * onMessageResponse.
     */
    private void toScanLogin(String content) {
        if (mPublicModel != null) {
            mPublicModel.scanloginv2(mContext, content, "ScanLogin", "");
        }
    }

    /**
     * Hides the upload menu, then acts on the option code. Every picker option first saves foldId
     * under "flag", because the picker result arrives in onActivityResult, which reads the target
     * folder from that preference.
     */
    @Override
    public void uploadClick(String type, String diy_name) {
        if (uploadDialog != null)
            uploadDialog.hide();
        if (!TextUtils.isEmpty(type)) {
            if ("13".equals(type)) {//从相册选择
                SpUtils.put(mContext, "flag", foldId);
                // Multi-select image picker without a camera button; its result returns with
                // request code 909.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .isCamera(false)//相册内部不显示拍摄按钮
                        .selectionMode(PictureConfig.MULTIPLE)//多选
                        .withAspectRatio(1, 1)
                        .loadImageEngine(GlideEngine.createGlideEngine())//加载框架
                        .forResult(909);
            } else if ("14".equals(type)) {//选择视频
                SpUtils.put(mContext, "flag", foldId);
                // Multi-select video picker capped at 9 videos and filtered by
                // queryMaxFileSize(4096f); its result returns with request code 166.
                PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
                        .isCamera(false)
                        .queryMaxFileSize(4096f)
                        .maxVideoSelectNum(9)
                        .selectionMode(PictureConfig.MULTIPLE)//多选
                        .previewVideo(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())//加载框架
                        .forResult(166);
            } else if ("15".equals(type)) {//从本地选择文件
                SpUtils.put(mContext, "flag", foldId);
                checkPermission("file");
            } else if ("16".equals(type)) {//新建文件夹
                if (dialogRename == null)
                    dialogRename = new NewFoldOrRenameFileDialog();
                // The rename dialog in "new" mode creates a folder inside foldId; the "7" reply
                // dismisses it and reloads page 1.
                dialogRename.BottomDialog(mContext, "new", foldId, null, mModel);
            } else if ("17".equals(type)) {//新建文档
                bundle = new Bundle();
                bundle.putString("Tag", "w");
                bundle.putString("foldId", foldId);
                toActivity(CreateNewWPSActivity.class, bundle);
            } else if ("18".equals(type)) {//新建表格
                bundle = new Bundle();
                bundle.putString("Tag", "s");
                bundle.putString("foldId", foldId);
                toActivity(CreateNewWPSActivity.class, bundle);
            } else if ("19".equals(type)) {//新建PPT
                bundle = new Bundle();
                bundle.putString("Tag", "p");
                bundle.putString("foldId", foldId);
                toActivity(CreateNewWPSActivity.class, bundle);
            }else if ("20".equals(type)) {//扫码
                // Scanning needs the camera permission first; the scan result is handled in
                // onActivityResult.
                checkCameraPermission();
            }else if ("21".equals(type)) {
                new showEditScanDialog(mContext).builder().show();
            }
        }
    }

    /**
     * Dispatches every model reply by tag. Replies that arrive after the activity is destroyed are
     * ignored.
     */
    @Override
    public void onMessageResponse(String msg) {
        Log.d("TAG", "橘猫云列表回调" + msg);
        if (!isDestroy(this)) {
            // Delete and move both leave selection mode and post a PrivateFileDelMoveEvent; the
            // subscribers' onMainEvent reloads the list, so no item is removed locally here.
            if ("2".equals(msg)) {//删除成功
                cancelChoose();
                //发送通知
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                if (fileDialog != null)
                    fileDialog.hide();
                if (foldDialog != null)
                    foldDialog.hide();
            } else if ("3".equals(msg)) {//移动成功
                cancelChoose();
                //发送通知
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                if (dialogMove != null)
                    dialogMove.hide();
            } else if ("4".equals(msg)) {//重命名成功
                // Rename keeps selection mode as it is and relies on the posted event to reload
                // the list with the new name.
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                if (dialogRename != null)
                    dialogRename.dismiss();
            } else if ("7".equals(msg)) {//新建文件夹
                if (dialogRename != null)
                    dialogRename.dismiss();
                loadFirstPageData();
            } else if ("9".equals(msg)) {//在线解压
                if (dialogZipOnline != null)
                    dialogZipOnline.hide();

                loadFirstPageData();
            } else if ("provipKaiguan".equals(msg)) {//会员开关
                // The switch set is cached as JSON so that the next initView can parse a value
                // before its own network reply arrives.
                if (((JMModel) mModel).proSwitchInfoResult != null) {
                    //将用户的会员开关存入缓存
                    SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(((JMModel) mModel).proSwitchInfoResult));
                    this.proSwitchInfoBean = ((JMModel) mModel).proSwitchInfoResult;
                }
            } else if ("prouserinfo".equals(msg)) {//用户信息
                if (((JMModel) mModel).UserInfoResult != null) {
                    userInfo = ((JMModel) mModel).UserInfoResult;
                }
            } else if ("pro_file_list".equals(msg)) {//文件夹或文件列表
                // On page 1 the reply decides between the grid and the empty view and turns
                // load-more on. Any page with no folders and no files sets lastPage. Otherwise
                // folders are appended before files, so page 1 with 2 folders and 5 files yields
                // [d1, d2, f1 to f5].
                PrivateCloudListBean bean = mModel.privateCloudListBean;
                if (bean != null) {
                    if (page == 1) {
                        if (bean.getDirList().size() == 0 && bean.getFileList().size() == 0) {
                            if (mRecyclerView != null)
                                mRecyclerView.setVisibility(View.GONE);
                            if (ll_empty != null)
                                ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            if (mRecyclerView != null)
                                mRecyclerView.setVisibility(View.VISIBLE);
                            if (ll_empty != null)
                                ll_empty.setVisibility(View.GONE);
                            // Load-more is enabled only here, after a non-empty first page.
                            if (mRefreshView != null)
                                mRefreshView.setEnableLoadMore(true);
                        }
                        mCloudAdapter.notifyDataSetChanged();
                    }

                    if (bean.getDirList().size() == 0 && bean.getFileList().size() == 0) {
                        lastPage = true;
                    } else {
                        if (page == 1) {
                            // Clearing before appending makes a page-1 reply replace the list
                            // rather than add to it, even if an earlier reply already filled it.
                            mCloudData.clear();
                        }
                        //文件夹
                        if (bean.getDirList().size() > 0) {
                            for (PrivateCloudListBean.DirListBean item : bean.getDirList()) {
                                PrivateFolderBean dirBean = new PrivateFolderBean();
                                dirBean.setId(item.getId());
                                dirBean.setDir_name(item.getDir_name());
                                dirBean.setPid(item.getPid());
                                dirBean.setCreate_time(item.getCreate_time());
                                dirBean.setUpdate_time(item.getUpdate_time());
                                dirBean.setIconUrl(item.getIconUrl());
                                mCloudData.add(dirBean);
                            }
                        }

                        //文件
                        if (bean.getFileList().size() > 0) {
                            for (PrivateCloudListBean.FileListBean item : bean.getFileList()) {
                                PrivateFileBean fileBean = new PrivateFileBean();
                                fileBean.setCreate_time(item.getCreate_time());
                                fileBean.setDir(item.getDir());
                                fileBean.setExt(item.getExt());
                                fileBean.setId(item.getId());
                                fileBean.setName(item.getName());
                                fileBean.setSize(item.getSize());
                                fileBean.setType(item.getType());
                                fileBean.setRealName(item.getRealName());
                                fileBean.setIconUrl(item.getIconUrl());
                                fileBean.setUrl(item.getUrl());
                                fileBean.setDownloadUrl(item.getDownloadUrl());
                                fileBean.setIconInfo(item.getIconInfo());
                                fileBean.setMsg1(item.getMsg1());
                                fileBean.setMsg2(item.getMsg2());
                                fileBean.setMsg3(item.getMsg3());
                                mCloudData.add(fileBean);
                            }
                        }
                        // Hands the filled list back to the adapter so it redraws with the
                        // appended items.
                        mCloudAdapter.setNewData(mCloudData);
                    }
                }
                if (mRefreshView != null) {
                    // A page-1 reply only ends the refresh spinner. A later page ends load-more,
                    // marking no more data when it came back empty, so a page 3 with no items
                    // shows the end-of-list footer.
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
            } else if ("pageError".equals(msg)) {
                // A failed later page closes load-more and keeps the list. A failed first page
                // clears the list and shows the empty view.
                if (!isRefresh) {
                    // Rolling page back means the next onLoadMore asks for the same page again: a
                    // failure on page 3 leaves page at 2, and the retry requests 3.
                    page = page - 1;
                    if (mRefreshView != null)
                        mRefreshView.finishLoadMore(false);
                    return;
                }
                if (mRefreshView != null)
                    mRefreshView.finishRefresh();
                if (mCloudData.size() > 0) {
                    mCloudData.clear();
                    mCloudAdapter.notifyDataSetChanged();
                }
                if (mRecyclerView != null)
                    mRecyclerView.setVisibility(View.GONE);
                if (ll_empty != null)
                    ll_empty.setVisibility(View.VISIBLE);

            } else if ("file_down".equals(msg)) {
                if (mPublicModel != null) {
                    String fid = mPublicModel.scanCode.getFid();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", fid);
                    bundle.putString("flag", "1");
                    toActivity(DownLoadActivity.class, bundle);
                }
            } else if (PRO_CDN_URL.equals(msg)) {
                // Builds one download task from listBean and the CDN link. The id must parse as an
                // int, and the file name loses its spaces and slashes, so "my file/a.txt" becomes
                // "myfilea.txt". The tasks start on the UI thread, the download list opens with
                // Tag "0", and the selection is cleared.
                if (mModel.cdnDownLoadBean != null) {
                    if (listBean != null) {
                        tasks.add(controller.newTask(Integer.parseInt(listBean.getId()),
                                mModel.cdnDownLoadBean.getCdnUrl(),
                                listBean.getIconUrl(),
                                listBean.getName().replaceAll(" ", "").replaceAll("/", ""))
                                .extras(listBean.getSize())
                                .create());
                        runOnUiThread(new Runnable() {
                            public void run() {
                                for (PrivateDownloadTask task : tasks) {
                                    task.start();
                                }
                            }
                        });
                        bundle = new Bundle();
                        bundle.putString("Tag", "0");
                        toActivity(PrivateDownLoadActivity.class, bundle);
                        //取消选择
                        cancelChoose();
                        fileIdList.clear();
                        positionList.clear();
                        folderIdList.clear();
                    }
                }
            }
        }
    }

    @Override
    public void success() {
    }
}
