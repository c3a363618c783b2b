/*
 * Shows the root level of a private file store: a grid of category shortcuts on top and a paged
 * list of folders and files below, with a selection mode for batch download, move and delete.
 * Categories, list pages, popups and QR-code actions go straight through Retrofit subscribers,
 * while user info, feature switches, delete, move, rename, unzip and new-folder results come from
 * a FunctionModel that calls back onMessageResponse with a message-type string. The row click
 * handlers, the more-dialog callbacks and refreshUI all share fileIdList, folderIdList and
 * positionList. These must hold the affected rows before a delete, move, rename or download result
 * arrives. Feature switches and categories are cached as JSON in SpUtils, so file opening and the
 * grid can work before the network replies.
 */
package com.ixvador.privatecloud.ui;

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
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.activity.cloud.DownLoadActivity;
import com.ixvador.activity.main.GuidanceActivity;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.base.BaseImmersionFragment;
import com.ixvador.event.MainMessEvent;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.bean.ScanCodeBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.module_vip.bean.PopWindowBean;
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
import com.ixvador.network.bean.TypeBean;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.interfaces.OnFileMoreCompleted;
import com.ixvador.privatecloud.interfaces.OnFileUploadCompleted;
import com.ixvador.privatecloud.interfaces.OnMoveFileCompleted;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.JM_Module.module_music.MusicListActivity;
import com.ixvador.JM_Module.module_music.MusicPlayerActivity;
import com.ixvador.privatecloud.module_photo.PhotoDetailActivity;
import com.ixvador.privatecloud.module_photo.PhotoListActivity;
import com.ixvador.privatecloud.module_txt.TxtOnlineActivity;
import com.ixvador.privatecloud.module_video.VideoListActivity;
import com.ixvador.privatecloud.module_video.VideoPreviewActivity;
import com.ixvador.privatecloud.module_wps.CreateNewWPSActivity;
import com.ixvador.privatecloud.module_wps.WPSDetailsActivity;
import com.ixvador.privatecloud.module_wps.WPSListActivity;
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
import com.ixvador.utils.DispUtility;
import com.ixvador.utils.video.upload.FileUtils;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.library_fileselect.FileSelector;
import com.ixvador.widget.BorderRelativeLayout;
import com.ixvador.utils.GlideEngine;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.dialog.OpenProDialog;
import com.ixvador.widget.dialog.ReceiveProGiftDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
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

import rx.Subscriber;

/**
 * 私密柜界面
 */
public class PrivateCloudFragment extends BaseImmersionFragment implements OnRefreshLoadMoreListener
        , OnFileMoreCompleted, OnMoveFileCompleted, BusinessResponse, OnFileUploadCompleted {

    @BindView(R.id.search_view)
    BorderRelativeLayout search_view;
    @BindView(R.id.recyclerView_top)
    RecyclerView recyclerView_top;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.recyclerView_file)
    RecyclerView recyclerView_file;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.mToolbar_choose)
    Toolbar mToolbar_choose;//选择文件布局
    @BindView(R.id.toolbar_private_view)
    LinearLayout toolbar_private_view;//布局
    @BindView(R.id.toolbar_choose_view)
    LinearLayout toolbar_choose_view;//标题栏布局
    @BindView(R.id.llBottom)
    LinearLayout llBottom;//底部菜单栏

    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;//选择文件标题
    @BindView(R.id.tvCapacity)
    TextView tvCapacity;//文件数量
    @BindView(R.id.tvNum)
    TextView tvNum;//剩余容量
    @BindView(R.id.tvLeft)
    TextView tvLeft;//取消选择
    @BindView(R.id.tvRight)
    TextView tvRight;//全选
    @BindView(R.id.action_down)
    ImageView action_down;//下载
    @BindView(R.id.action_downhis)
    ImageView action_downhis;//下载历史
    @BindView(R.id.tvSearch)
    TextView tvSearch;//搜搜云文件

    /**
     * One-based index of the last page requested for the root list. loadFirstPageData resets it to
     * 1, onLoadMore pre-increments it, and a failed load-more in getListData's onError rolls it
     * back by one, so the same page is asked for again.
     */
    private int page = 1;
    /**
     * Becomes true once a page comes back with neither folders nor files; onLoadMore then stops
     * asking, and the next load-more finish shows the no-more-data footer. Only loadFirstPageData
     * clears it.
     */
    private boolean lastPage = false;
    /**
     * Follows visibility: true after onResume or a visible hint, false after onPause or a hidden
     * hint.
     */
    private boolean isShow;
    /**
     * True while the latest request is a first-page refresh and false for load-more. getListData's
     * callbacks read this field, not a per-request copy, to pick finishRefresh or finishLoadMore
     * and to decide whether an error clears the list.
     */
    private boolean isRefresh = true;
    private File file;

    private TypeAdapter mTypeAdapter = null;
    /**
     * Category entries for recyclerView_top. loadCacheData swaps in a new list from the cache,
     * getTopType refills it in place, and the grid's click handler reads each entry's id to choose
     * the screen to open.
     */
    private List<TypeBean.ListBean> typeList = new ArrayList<>();

    /**
     * Rows of the root list, each page's folders before its files. The adapter is built over this
     * same list and later handed it again through setNewData, so adding, clearing or removing here
     * needs a notify call before it shows.
     */
    private List<PrivateCloudBean> mCloudData = new ArrayList<>();
    private PrivateCloudAdapter mCloudAdapter = null;

    private boolean isChoose = false;//是否为选择模式
    private boolean allChoose = false;//是否全选
    private List<String> fileIdList = new ArrayList<>();//文件ID列表
    private List<String> folderIdList = new ArrayList<>();//文件夹ID列表
    /**
     * Holds, for each selected row, its index in mCloudData alongside the two id lists. refreshUI
     * removes or updates rows at these indexes, so they must still match the list when the delete,
     * move or rename result comes back.
     */
    private List<Integer> positionList = new ArrayList<>();//文件位置列表

    private CustomDialog delDialog;//删除文件klog
    private PrivateUploadDialog uploadDialog;//上传文件弹窗
    private PrivateFileMoreDialog fileDialog;//私密柜文件列表文件更多选择弹窗
    private PrivateFoldMoreDialog foldDialog;//私密柜文件列表文件夹更多选择弹窗
    private PrivateFileMoveDialog dialogMove;//私密柜文件列表文件移动弹窗
    private PrivateZipOnlineDialog dialogZipOnline;//私密柜文件压缩包在线弹窗
    private NewFoldOrRenameFileDialog dialogRename;//新建文件夹、重命名弹窗

    private OpenProDialog mOpenProDialog;//开通Pro弹窗

    private String key;
    /**
     * fileType is set by renameSuccess to the dialog's type string; refreshUI compares it with
     * "file" and "fold" to know which name field to rewrite on the renamed row.
     */
    private String total, fileType;
    private int chunck, chuncks;

    /**
     * One Bundle field shared by onViewClick and uploadClick; each branch that uses it builds a
     * new Bundle first, so no extras carry over between clicks.
     */
    private Bundle bundle;
    /**
     * Created in initView with the host activity, this fragment registered as its response
     * listener and the fragment lifecycle as its observer. Results it fetches are read from its
     * public fields inside onMessageResponse.
     */
    private FunctionModel mFunctionModel;
    /**
     * Stays null until the model reports "prouserinfo". While null, every gated file type opens
     * the Pro dialog instead of a viewer, and addTask builds tasks but neither starts them nor
     * shows any message.
     */
    private UserInfoModel userInfo;
    /**
     * Feature switches, first restored from the "private_cloud_kaiguan" preference and then
     * replaced on "provipKaiguan". Its per-feature values are strings passed to Integer.parseInt
     * before the gate check in each file-type branch and in addTask.
     */
    private ProSwitchInfoBean proSwitchInfoBean;

    /**
     * Tasks built by the most recent addTask call; the runnable posted there starts every task in
     * this list.
     */
    private List<PrivateDownloadTask> tasks;
    /**
     * Latest video picks from the gallery, kept from the 166 result in onActivityResult.
     */
    private List<LocalMedia> selectListVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_cloud;
    }

    @Override
    protected void initView() {
        DispUtility.disabledDisplayDpiChange(getResources());
        // Registered here and unregistered in onDestroy, so onMainEvent receives
        // PrivateFileDelMoveEvent posts for as long as the fragment lives.
        EventBus.getDefault().register(this);
        // The response listener and lifecycle observer are attached before getUserInfo and
        // getProSwitchInfo run further down, so the model's first replies reach onMessageResponse.
        mFunctionModel = new FunctionModel(getActivity());
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);

        // Built once here because getPopWindow reuses this single instance when the popup id is
        // "13"; it must exist before any popup reply arrives.
        mReceiveProGiftDialog=new ReceiveProGiftDialog(mContext).builder();

        // All dialogs are created up front; the click paths still recreate any that are null
        // before use.
        fileDialog = new PrivateFileMoreDialog(this);
        foldDialog = new PrivateFoldMoreDialog(this);
        dialogMove = new PrivateFileMoveDialog();
        dialogZipOnline = new PrivateZipOnlineDialog();
        dialogRename = new NewFoldOrRenameFileDialog();

        //浅色
        search_view.setContentColorResource01(getResources().getColor(R.color.white));
        search_view.setStrokeColor01(getResources().getColor(R.color.white));

        tvSearch.setText("搜索橘猫云文件");

        toolbar_private_view.setVisibility(View.VISIBLE);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        //设置状态栏背景颜色
        mToolbar_choose.setBackgroundColor(getActivity().getResources().getColor(R.color.default_window_background));

        // Five-column grid for the categories; the spacing decoration is given the same span count
        // of 5 so its gaps line up with the columns.
        recyclerView_top.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView_top.addItemDecoration(new GridSpacesItemDecoration(5, 0, 10, getActivity()));
        recyclerView_file.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the same mCloudData list and the starting isChoose value (false);
        // intoChoose and cancelChoose switch its mode later through setChoose.
        mCloudAdapter = new PrivateCloudAdapter(mCloudData, isChoose);
        recyclerView_file.setAdapter(mCloudAdapter);
        mCloudAdapter.notifyDataSetChanged();

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more stays off until a first page returns at least one row, where getListData turns
        // it on; an empty store therefore only offers pull-to-refresh.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);
        //RecyclerList点击事件
        mCloudAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // In selection mode a tap toggles the row's checked flag and keeps the id lists and
            // positionList in step with it; in normal mode a tap opens a folder or the viewer that
            // matches the file's extension.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each click handler here continues only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (isChoose) {//选择模式
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {//文件夹
                        // A checked row is unchecked and its id and position removed; an unchecked
                        // row is checked and both added, so each list holds an entry only for rows
                        // currently checked.
                        if (((PrivateCloudBean) mCloudData.get(position)).isChecked()) {//已选中
                            ((PrivateCloudBean) mCloudData.get(position)).setChecked(false);
                            if (folderIdList.contains(((PrivateFolderBean) mCloudData.get(position)).getId())) {
                                folderIdList.remove(((PrivateFolderBean) mCloudData.get(position)).getId());
                                // The Integer cast makes List.remove drop the element equal to
                                // position instead of the element at that index; without it,
                                // unchecking row 5 while three rows are selected would throw
                                // IndexOutOfBoundsException.
                                positionList.remove((Integer) position);
                            }
                        } else {
                            ((PrivateCloudBean) mCloudData.get(position)).setChecked(true);
                            folderIdList.add(((PrivateFolderBean) mCloudData.get(position)).getId());
                            positionList.add(position);
                        }
                    } else if (mCloudData.get(position) instanceof PrivateFileBean) {
                        if (((PrivateCloudBean) mCloudData.get(position)).isChecked()) {//已选中
                            ((PrivateCloudBean) mCloudData.get(position)).setChecked(false);
                            if (fileIdList.contains(((PrivateFileBean) mCloudData.get(position)).getId())) {
                                fileIdList.remove(((PrivateFileBean) mCloudData.get(position)).getId());
                                positionList.remove((Integer) position);
                            }
                        } else {
                            ((PrivateCloudBean) mCloudData.get(position)).setChecked(true);
                            fileIdList.add(((PrivateFileBean) mCloudData.get(position)).getId());
                            positionList.add(position);
                        }
                    }
                    // The title counts files and folders together, for example two checked files
                    // and one checked folder give 3.
                    tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
                    mCloudAdapter.notifyItemChanged(position);
                } else {//普通模式
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {//文件夹
                        // A folder opens PrivateFoldCheckActivity with its name and id as extras;
                        // this screen only lists the root.
                        Intent intent = new Intent(mContext, PrivateFoldCheckActivity.class);
                        intent.putExtra("name", ((PrivateFolderBean) mCloudData.get(position)).getDir_name());
                        intent.putExtra("id", ((PrivateFolderBean) mCloudData.get(position)).getId());
                        mContext.startActivity(intent);
                    } else {//文件
                        PrivateFileBean fileBean=((PrivateFileBean) mCloudData.get(position));
                        //处理数据结构----------------------------------------------------
                        PicAndVideoBean.FileListBean.ListBean mListBean=new PicAndVideoBean.FileListBean.ListBean();
                        mListBean.setId(fileBean.getId());
                        mListBean.setCreate_time(fileBean.getCreate_time());
                        mListBean.setDir(fileBean.getDir());
                        mListBean.setDownloadUrl(fileBean.getDownloadUrl());
                        mListBean.setExt(fileBean.getExt());
                        mListBean.setIconUrl(fileBean.getIconUrl());
                        mListBean.setName(fileBean.getName());
                        mListBean.setSize(fileBean.getSize());
                        mListBean.setType(fileBean.getType());
                        mListBean.setUrl(fileBean.getUrl());
                        mListBean.setRealName(fileBean.getRealName());

                        Bundle bundle;
                        String ext = fileBean.getExt();
                        // Each media branch follows one pattern: with user info and switches
                        // loaded, FileIconUtils.isKaiguanLanjie gets the user, the VIP switch,
                        // that feature's switch parsed as an int and the extension; true opens the
                        // viewer, while false or missing data shows the Pro dialog with the row's
                        // texts.
                        if (FileIconUtils.isImage(ext)) {//是图片
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_preview())
                                        , ext)) {
                                    bundle = new Bundle();
                                    bundle.putInt("position", 0);
                                    bundle.putSerializable("fileBean", mListBean);
                                    toActivity(PhotoDetailActivity.class, bundle);
                                } else {
                                    showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                            }
                        } else if (FileIconUtils.isVideo(ext)) {//是视频
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playvideo())
                                        , ext)) {
                                    bundle = new Bundle();
                                    bundle.putSerializable("item", mListBean);
                                    toActivity(VideoPreviewActivity.class, bundle);
                                } else {
                                    showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                            }
                        } else if (FileIconUtils.isMusic(ext)) {//是音乐
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playaudio())
                                        , ext)) {
                                    bundle = new Bundle();
                                    bundle.putInt("position", 0);
                                    bundle.putSerializable("fileBean", mListBean);
                                    toActivity(MusicPlayerActivity.class, bundle);
                                } else {
                                    showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                            }
                        } else if (FileIconUtils.isOffice(ext)) {//是WPS
                            if (userInfo != null && proSwitchInfoBean != null) {
                                // The office switch depends on the row's type letter: "w" reads
                                // the Word switch, "s" the Excel one, "p" the PPT one and "f" the
                                // PDF one; the same w, s and p letters are sent as Tag when
                                // uploadClick creates a new document.
                                String wps = "";
                                String type = fileBean.getType();
                                if ("w".equals(type)) {//Word
                                    wps = proSwitchInfoBean.getPrivate_online_editword();
                                } else if ("s".equals(type)) {
                                    wps = proSwitchInfoBean.getPrivate_online_editexcel();
                                } else if ("p".equals(type)) {
                                    wps = proSwitchInfoBean.getPrivate_online_editppt();
                                } else if ("f".equals(type)) {
                                    wps = proSwitchInfoBean.getPrivate_online_prepdf();
                                }

                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(wps)
                                        , ext)) {
                                    bundle = new Bundle();
                                    bundle.putSerializable("item", mListBean);
                                    toActivity(WPSDetailsActivity.class, bundle);
                                } else {
                                    showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                            }
                        } else if (FileIconUtils.isZip(ext)) {//压缩包
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_decompress())
                                        , ext)) {
                                    // The unzip dialog gets the model; its success comes back as
                                    // message "9", which hides this dialog and reloads page 1.
                                    if (dialogZipOnline == null) {
                                        dialogZipOnline = new PrivateZipOnlineDialog();
                                    }
                                    dialogZipOnline.BottomDialog(mContext, mListBean.getId(), mFunctionModel);
                                } else {
                                    showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                            }
                        } else if (FileIconUtils.isTxt(ext)) {//TXT
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_pretxt())
                                        , ext)) {
                                    bundle = new Bundle();
                                    bundle.putSerializable("item", mListBean);
                                    toActivity(TxtOnlineActivity.class, bundle);
                                } else {
                                    showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                            }
                        } else {//其他类型
                            // Extensions outside the six checked groups skip the switch check and
                            // open FileDetailActivity with the original PrivateFileBean instead of
                            // the copied ListBean.
                            bundle = new Bundle();
                            bundle.putSerializable("file", fileBean);
                            toActivity(FileDetailActivity.class, bundle);
                        }
                        //处理数据结构----------------------------------------------------
                    }
                }
            }
        });
        //文件夹列表更多按钮
        mCloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The more icon opens a per-row dialog. The selection lists are emptied first so
                // the dialog's callbacks (moveSuccess, delSuccess, renameSuccess, downSuccess)
                // start from nothing and supply the single row they act on.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.iv_more) {
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {//文件夹
                        Log.d("TAG", "点击了文件夹更多");
                        fileIdList.clear();
                        folderIdList.clear();
                        positionList.clear();
                        if (foldDialog == null) {
                            foldDialog = new PrivateFoldMoreDialog(PrivateCloudFragment.this);
                        }
                        foldDialog.BottomDialog(mContext, ((PrivateFolderBean) mCloudData.get(position)), position);
                    } else if (mCloudData.get(position) instanceof PrivateFileBean) {//文件
                        Log.d("TAG", "点击了文件更多");
                        fileIdList.clear();
                        folderIdList.clear();
                        positionList.clear();
                        if (fileDialog == null) {
                            fileDialog = new PrivateFileMoreDialog(PrivateCloudFragment.this);
                        }
                        fileDialog.BottomDialog(mContext, ((PrivateFileBean) mCloudData.get(position)), position);
                    }
                }
            }
        });
        // Startup order: request user info, restore the cached switches so taps work before any
        // reply, request fresh switches, then draw the cached categories. The list itself is
        // loaded from initData or setUserVisibleHint.
        mFunctionModel.getUserInfo();
        //橘猫云配置开关
        String proswitch = SpUtils.getString(getActivity(), "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(proswitch)) {
            try {
                // If the cached JSON fails to parse, the exception is only printed and
                // proSwitchInfoBean stays as it was, which makes gated files show the Pro dialog
                // until a fresh reply arrives.
                proSwitchInfoBean = new Gson().fromJson(proswitch, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mFunctionModel.getProSwitchInfo();
        loadCacheData();
    }


    /**
     * Single gift dialog built in initView, shown by getPopWindow for popup id "13" and dismissed
     * in onDestroy.
     */
    private ReceiveProGiftDialog mReceiveProGiftDialog;

    private void showOpenProDialog(String icon, String content, String buy, String btn) {
        // Builds a new dialog on every call and replaces mOpenProDialog, so onDestroy can only
        // dismiss the most recent one. The button opens VipInfo2Activity only when the click
        // throttle lets it through, and dismisses the dialog either way.
        mOpenProDialog = new OpenProDialog(mContext).builder().setIcon(icon).setContent(content)
                .setBuyOneFree(buy).setBtName(btn)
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
    protected void initData() {
        // getTopType always runs, and its onError toasts if offline. The popup check, user info,
        // switch reload and first list page run only when the network is available.
        getTopType();
        if (ActivityUtils.isNetworkAvailable(getActivity())) {
            getPopWindow();
            if (mFunctionModel != null) {
                mFunctionModel.getUserInfo();
                mFunctionModel.getProSwitchInfo();
            }
            //橘猫云配置开关
            String proswitch = SpUtils.getString(getActivity(), "private_cloud_kaiguan");
            if (!TextUtils.isEmpty(proswitch)) {
                try {
                    proSwitchInfoBean = new Gson().fromJson(proswitch, ProSwitchInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            loadFirstPageData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it refreshes the popup, user info and switches
        // when online. loadFirstPageData sits outside the network check, so the list is requested
        // on every visible hint.
        isShow = isVisibleToUser;
        if (isVisibleToUser) {
            System.out.println("----------111------");
            if (ActivityUtils.isNetworkAvailable(getActivity())) {
                getPopWindow();
                if (mFunctionModel != null) {
                    mFunctionModel.getUserInfo();
                    mFunctionModel.getProSwitchInfo();
                }
                //橘猫云配置开关
                String proswitch = SpUtils.getString(getActivity(), "private_cloud_kaiguan");
                if (!TextUtils.isEmpty(proswitch)) {
                    try {
                        proSwitchInfoBean = new Gson().fromJson(proswitch, ProSwitchInfoBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            loadFirstPageData();
        }
        System.out.println("----------222------");
    }

    /**
     * 加载缓存中的数据
     */
    private void loadCacheData() {
        //处理分类
        String type = SpUtils.getString(mContext, "private_recommend_type");
        // The cached string is the whole TypeBean that getTopType saved. If parsing or getList
        // throws, typeList keeps its previous value and setTypeData is not called.
        if (!TextUtils.isEmpty(type)) {
            try {
                typeList = new Gson().fromJson(type, TypeBean.class).getList();
                setTypeData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.ivCollection, R.id.action_down, R.id.action_downhis, R.id.llSearch, R.id.tvApply, R.id.tvLeft, R.id.tvRight
            , R.id.llDown, R.id.llMove, R.id.llDel, R.id.tvMore, 2131296993})
    public void onViewClick(View view) {
        // One handler serves the toolbar, selection bar and bottom bar buttons listed in @OnClick;
        // every branch runs only after the shared fast-click check passes.
        if (!ClickUtils.isFastClick()) { //防止快速点击
            return;
        }
        switch (view.getId()) {
            case R.id.tvMore://开通PRO
                toActivity(VipInfo2Activity.class);
                break;
            case R.id.llSearch://搜索
                // The search screen gets flag "privateCloud" to tell it where the search came
                // from.
                bundle = new Bundle();
                bundle.putString("flag", "privateCloud");
                toActivity(FileSearchActivity.class, bundle);
                break;
            case R.id.tvLeft://取消选择
                cancelChoose();
                break;
            case R.id.tvRight:
                // Select-all rebuilds all three lists from scratch. For example, four folders and
                // six files give folderIdList of 4, fileIdList of 6 and positionList 0 to 9, and
                // the title shows 10. Deselect-all leaves the lists empty from the clear above, so
                // the title shows 0.
                fileIdList.clear();
                folderIdList.clear();
                positionList.clear();
                if (!allChoose) {//全选
                    for (int i = 0; i < mCloudData.size(); i++) {
                        mCloudData.get(i).setChecked(true);
                        if (mCloudData.get(i) instanceof PrivateFolderBean) {//文件夹
                            folderIdList.add(((PrivateFolderBean) mCloudData.get(i)).getId());
                            positionList.add(i);
                        } else if (mCloudData.get(i) instanceof PrivateFileBean) {//文件
                            fileIdList.add(((PrivateFileBean) mCloudData.get(i)).getId());
                            positionList.add(i);
                        }
                    }
                    if (mCloudAdapter != null) {
                        mCloudAdapter.notifyDataSetChanged();
                    }
                    tvRight.setText("取消全选");
                    allChoose = true;
                } else {//取消全选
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
            case R.id.action_down://点击下载
                bundle = new Bundle();
                // Tag "0" opens the download list; onActivityResult sends Tag "1" with a file list
                // to the same screen for uploads.
                bundle.putString("Tag", "0");
                toActivity(PrivateDownLoadActivity.class, bundle);
                break;
            case R.id.action_downhis://点击下载历史
                toActivity(PrivateDownHistoryActivity.class);
                break;
            case R.id.tvApply:
                // The questionnaire page's address is read from the "Private_link" preference on
                // each tap, so a missing value gives the web screen whatever SpUtils returns for
                // an absent key.
                startActivity(new Intent(mContext, LoadWebActivity.class)
                        .putExtra("title", "内测问卷")
                        .putExtra("url", SpUtils.getString(getActivity(), "Private_link")));
                break;
            case R.id.ivCollection://+按钮点击事件
                // A new upload dialog is built on each tap; the choice made in it returns through
                // uploadClick, which hides this instance.
                uploadDialog = new PrivateUploadDialog(this);
                uploadDialog.BottomDialog(getActivity(), mFunctionModel);
                break;
            case R.id.llDown://下载按钮点击
                // Any selected folder blocks the whole batch, even when files are selected too.
                // With only files selected, the storage permission check runs with "down" and,
                // once granted, addTask downloads the rows in fileIdList.
                String listIds = "";
                if (fileIdList.size() > 0) {
                    listIds = StringUtil.listToString(fileIdList);
                }
                if (folderIdList.size() > 0) {//文件夹
                    TToast.show("文件夹不能下载");
                    return;
                }
                if (!TextUtils.isEmpty(listIds)) {//文件
                    checkPermission("down");
                } else {
                    TToast.show("请选择文件");
                }
                break;
            case R.id.llMove://移动按钮点击
                // Same folder rule as download. The move dialog gets the joined ids and
                // positionList, so when message "3" arrives refreshUI can take the moved rows off
                // this root list.
                String moveIds = "";
                if (fileIdList.size() > 0) {
                    moveIds = StringUtil.listToString(fileIdList);
                }
                if (folderIdList.size() > 0) {//文件夹
                    TToast.show("文件夹不能移动");
                    return;
                }
                if (!TextUtils.isEmpty(moveIds)) {//文件
                    if (dialogMove == null) {
                        dialogMove = new PrivateFileMoveDialog();
                    }
                    dialogMove.BottomDialog(mContext, moveIds, positionList, mFunctionModel);
                } else {
                    TToast.show("请选择文件");
                }
                break;
            case R.id.llDel://删除按钮点击
                // Folders and files can be deleted together; either id string may be empty but not
                // both.
                String fileIds = "";
                String folderIds = "";
                if (fileIdList.size() > 0) {
                    fileIds = StringUtil.listToString(fileIdList);
                }
                if (folderIdList.size() > 0) {
                    folderIds = StringUtil.listToString(folderIdList);
                }
                if (TextUtils.isEmpty(fileIds) && TextUtils.isEmpty(folderIds)) {
                    TToast.show("请选择文件");
                    return;
                }
                // The anonymous click listener below can only capture effectively final locals,
                // and fileIds and folderIds are reassigned above, so their final values are copied
                // into new variables.
                String finalFileIds = fileIds;
                String finalFolderIds = folderIds;
                delDialog = new CustomDialog(getActivity()).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", getActivity().getResources().getColor(R.color.black))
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
                                //先传文件夹ID，再传文件ID
                                mFunctionModel.toDelFile(finalFolderIds, finalFileIds);
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Title: 获取首页顶部分类
     */
    private void getTopType() {
        // Requests the recommended categories with "tui". A reply with a non-empty list refills
        // typeList in place, caches the whole TypeBean for loadCacheData and refreshes the grid;
        // an empty or null list keeps the current categories.
        RetrofitSYYNewUtil.getInstance().getPrivateCloudType("tui", new Subscriber<BaseResponse<TypeBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<TypeBean> response) {
                if (!ArrayUtils.isNullOrEmpty(response.data.getList())) {
                    typeList.clear();
                    typeList.addAll(response.data.getList());
                    //缓存数据
                    SpUtils.put(mContext, "private_recommend_type", new Gson().toJson(response.data));
                    setTypeData();
                }
            }
        });
    }

    private void setTypeData() {
        // The first call creates the adapter and its click handler and attaches it to the grid;
        // later calls only pass the list through setNewData, so the handler is installed once.
        if (mTypeAdapter == null) {
            mTypeAdapter = new TypeAdapter(R.layout.item_private_type, mContext, typeList);
            mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    // Selection mode is cancelled before leaving for a category screen. Ids "0",
                    // "1", "2", "3" and "8" each open a screen; any other id only cancels
                    // selection.
                    cancelChoose();
                    if ("0".equals(typeList.get(position).getId())) {//全部
                        toActivity(AllTypeActivity.class);
                    } else if ("1".equals(typeList.get(position).getId())) {//视频
                        toActivity(VideoListActivity.class);
                    } else if ("2".equals(typeList.get(position).getId())) {//音乐
                        toActivity(MusicListActivity.class);
                    } else if ("3".equals(typeList.get(position).getId())) {//图片
                        toActivity(PhotoListActivity.class);
                    } else if ("8".equals(typeList.get(position).getId())) {//WPS
                        toActivity(WPSListActivity.class);
                    }
                }
            });
            recyclerView_top.setAdapter(mTypeAdapter);
        } else {
            mTypeAdapter.setNewData(typeList);
        }
    }

    /**
     * 获取指定页的数据
     */
    private void getListData(int page) {
        System.out.println("------getListData---------" + page);
        // Page 1 shows the loading view and empties the list at once, so stale rows never sit
        // under the spinner while the request is in flight.
        if (page == 1) {
            LoaddingShow();
            if (mCloudData.size() > 0) {
                mCloudData.clear();
                mCloudAdapter.notifyDataSetChanged();
            }
        }
        RetrofitSYYNewUtil.getInstance().getPrivateDirLists("0", String.valueOf(page), "10"
                , "0", "", new Subscriber<BaseResponse<PrivateCloudListBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoaddingDismiss();
                        if (isRefresh && tvCapacity != null) {
                            tvCapacity.setText("0" + "项 ");
                        }
                        if (mRefreshView != null) {
                            mRefreshView.finishRefresh();
                        }
                        // A failed later page finishes load-more and is asked for again on the next
                        // one. A DataResultException keeps the current rows and only shows its
                        // message. Any other error on a first page clears the list and shows the
                        // empty view.
                        if (!isRefresh) {
                            // Rolls the page counter back so the next load-more asks for the same
                            // page: load-more raised page to 3, page 3 failed, page goes back to
                            // 2, and the next pull requests 3 again.
                            PrivateCloudFragment.this.page = page - 1;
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
                            if (isRefresh && recyclerView_file != null) {
                                recyclerView_file.setVisibility(View.GONE);
                            }
                            if (isRefresh && ll_empty != null) {
                                ll_empty.setVisibility(View.VISIBLE);
                            }
                            TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<PrivateCloudListBean> response) {
                        LoaddingDismiss();
                        PrivateCloudListBean privateCloudListBean = response.getData();
                        // The total label is set from the server's total on every reply with data,
                        // whatever page it answers.
                        if (privateCloudListBean != null) {
                            if (userInfo != null) {
                                tvCapacity.setText(privateCloudListBean.getTotal()+ "项 ");
                            } else {
                                tvCapacity.setText(privateCloudListBean.getTotal()+ "项 ");
                            }

                            // For page 1, an empty reply shows the empty view, and a non-empty one
                            // shows the list and enables load-more; that is the only place
                            // load-more gets switched on.
                            if (page == 1) {
                                if (privateCloudListBean.getDirList().size() == 0
                                        && privateCloudListBean.getFileList().size() == 0) {
                                    if (recyclerView_file != null) {
                                        recyclerView_file.setVisibility(View.GONE);
                                    }
                                    if (ll_empty != null) {
                                        ll_empty.setVisibility(View.VISIBLE);
                                    }
                                } else {//不是空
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
                            //是否没有更多数据
                            if (privateCloudListBean.getDirList().size() == 0 && privateCloudListBean.getFileList().size() == 0) {
                                // A page with no folders and no files marks the end; on page 1 the
                                // list was already emptied when the request started, so nothing is
                                // left to clear.
                                lastPage = true;
                            } else {//不是最后一页
                                System.out.println("-------首次-------");
                                if (page == 1) {
                                    // Page 1 clears again just before filling, so the reply
                                    // replaces whatever the list holds at that moment rather than
                                    // adding to it.
                                    mCloudData.clear();
                                }
                                //子目录
                                if (privateCloudListBean.getDirList().size() > 0) {
                                    // Each page's folders are appended before its files, converted
                                    // into PrivateFolderBean and PrivateFileBean, so the
                                    // instanceof checks elsewhere can tell them apart.
                                    for (PrivateCloudListBean.DirListBean dirListBean : privateCloudListBean.getDirList()) {
                                        PrivateFolderBean bean = new PrivateFolderBean();
                                        bean.setId(dirListBean.getId());
                                        bean.setDir_name(dirListBean.getDir_name());
                                        bean.setPid(dirListBean.getPid());
                                        bean.setCreate_time(dirListBean.getCreate_time());
                                        bean.setUpdate_time(dirListBean.getUpdate_time());
                                        bean.setIconUrl(dirListBean.getIconUrl());
                                        mCloudData.add(bean);
                                    }
                                }
                                if (privateCloudListBean.getFileList().size() > 0) {
                                    for (PrivateCloudListBean.FileListBean fileListBean : privateCloudListBean.getFileList()) {
                                        PrivateFileBean bean = new PrivateFileBean();
                                        bean.setCreate_time(fileListBean.getCreate_time());
                                        bean.setDir(fileListBean.getDir());
                                        bean.setExt(fileListBean.getExt());
                                        bean.setId(fileListBean.getId());
                                        bean.setName(fileListBean.getName());
                                        bean.setSize(fileListBean.getSize());
                                        bean.setType(fileListBean.getType());
                                        bean.setRealName(fileListBean.getRealName());
                                        bean.setIconUrl(fileListBean.getIconUrl());
                                        bean.setUrl(fileListBean.getUrl());
                                        bean.setDownloadUrl(fileListBean.getDownloadUrl());
                                        bean.setIconInfo(fileListBean.getIconInfo());
                                        bean.setMsg1(fileListBean.getMsg1());
                                        bean.setMsg2(fileListBean.getMsg2());
                                        bean.setMsg3(fileListBean.getMsg3());
                                        mCloudData.add(bean);
                                    }
                                }
                                // The adapter is handed the same list object again, and the last
                                // row is then redrawn on the UI thread once the activity is still
                                // attached.
                                mCloudAdapter.setNewData(mCloudData);
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mCloudAdapter.notifyItemChanged(mCloudData.size() - 1);
                                        }
                                    });
                                }
                            }
                        }
                        // Stops whichever indicator this request started: refresh for page 1, and
                        // for later pages either the no-more-data footer when lastPage was set or
                        // a normal load-more finish.
                        if (mRefreshView != null) {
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
     * 接收EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        // Any PrivateFileDelMoveEvent, whatever its content, reloads page 1 while the fragment is
        // attached to an activity.
        if (event != null) {
            System.out.println("------onMainEvent--------");
            if (getActivity() != null) {
                System.out.println("------onMainEvent--------");
                loadFirstPageData();
                if (mCloudAdapter != null) {
                    mCloudAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 刷新数据
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    private void loadFirstPageData() {
        // The no-more footer, lastPage, page and isRefresh are all reset before the request,
        // because getListData's callbacks read these fields to decide how to finish.
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        isRefresh = true;
        getListData(1);
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Nothing is requested once lastPage is set. Otherwise page is raised first and the new
        // value is sent: from page 1 the request asks for page 2.
        if (!lastPage) {
            int nextPage = ++page;
            isRefresh = false;
            getListData(nextPage);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Status bar in the window background colour with dark icons, white navigation bar with
        // dark icons, and no full-screen or keyboard adjustment.
        ImmersionBar.with(this)
                .fullScreen(false) //有导航栏的情况下,activity全屏显示,也就是activity最下面被导航栏覆盖,不写默认非全屏
                .statusBarColor(R.color.default_window_background1)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .keyboardEnable(false)
                .init();
    }

    /**
     * fragment显示或隐藏时调用，显示且分类为空时重新加载
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, categories and the first page reload only if the category list is null
        // or empty; otherwise the screen keeps its current data.
        if (!hidden) {//是否展示当前的fragment
            if (ArrayUtils.isNullOrEmpty(typeList)) {
                //处理分类
                getTopType();
                loadFirstPageData();
            }
        }
    }

    /**
     * 添加下载任务
     *
     * @param ids
     */
    private void addTask(List<String> ids, String url) {
        // The task list is replaced first, so an empty id list leaves it empty and returns. File
        // rows in the adapter are matched to the ids, and one task is built per match, keyed by
        // the id parsed as an int, with spaces and slashes taken out of the name ("my file/a.mp4"
        // becomes "myfilea.mp4") and the size as extras.
        DownloadPrivateManager manager = DownloadPrivateManager.getInstance();
        tasks = new ArrayList<>();
        if (ArrayUtils.isNullOrEmpty(ids)) {
            return;
        }
        if (mCloudAdapter != null) {
            List<PrivateFileBean> allList = new ArrayList<>();
            List<PrivateCloudBean> mCloudData = mCloudAdapter.getData();
            List<PrivateFileBean> chooseList = new ArrayList<>();
            for (int i = 0; i < mCloudData.size(); i++) {
                if (mCloudData.get(i) instanceof PrivateFileBean) {
                    allList.add((PrivateFileBean) mCloudData.get(i));
                }
            }
            for (PrivateFileBean file : allList) {
                for (String id : ids) {
                    if (file.getId().equals(id)) {
                        chooseList.add(file);
                    }
                }
            }

            if (!ArrayUtils.isNullOrEmpty(chooseList)) {
                for (PrivateFileBean fileBean : chooseList) {
                    PrivateDownloadTask task = manager.newTask(Integer.parseInt(fileBean.getId()), fileBean.getDownloadUrl(), fileBean.getIconUrl()
                            , fileBean.getName().replaceAll(" ", "").replaceAll("/", "")).extras(fileBean.getSize()).create();
                    tasks.add(task);
                }
                // If any new task's id is already among the manager's records, the whole batch is
                // refused: choosing ids 12 and 40 when 40 is already listed starts neither.
                boolean isExist = false;
                mFinishData = manager.getAllInfo();
                for (PrivateDownloadInfo info : mFinishData) {
                    for (PrivateDownloadTask task : tasks) {
                        // Both ids are turned into strings before comparing, so the int task id
                        // matches the record's id by its text.
                        if (String.valueOf(info.id).equals(String.valueOf(task.id))) {
                            isExist = true;
                            break;
                        }
                    }
                }
                Log.d("TAG", "下载状态" + isExist);

                if (isExist) {
                    TToast.show("该文件已经在下载列表中");
                } else {
                    if (userInfo != null && proSwitchInfoBean != null) {
                        // The download gate passes the literal "ext" as the extension instead of a
                        // file's real one. On success the tasks start on the UI thread, the
                        // download list opens with Tag "0", and selection mode is cleared.
                        if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down())
                                , "ext")) {
                            TToast.show("已添加下载列表");
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (PrivateDownloadTask task : tasks) {
                                        task.start();
                                    }
                                }
                            });
                            //跳转到下载列表
                            Bundle bundle = new Bundle();
                            bundle.putString("Tag", "0");
                            toActivity(PrivateDownLoadActivity.class, bundle);
                            cancelChoose();
                            fileIdList.clear();
                            positionList.clear();
                            folderIdList.clear();
                        } else {
                            // A refused gate shows the Pro dialog with texts from the user info,
                            // not from the file rows.
                            showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
                        }
                    }
                }
            }
        }
    }

    /**
     * Snapshot of the download manager's records, taken in addTask to find duplicates.
     */
    private List<PrivateDownloadInfo> mFinishData;

    /**
     * 进入选择模式
     */
    private void intoChoose() {
        // Hides the add button, shows the selection toolbar and bottom bar, and pads the list
        // bottom by 110 dp so the last rows can scroll clear of the bottom bar. The title count
        // starts from whatever the id lists already hold.
        EventBus.getDefault().post(new MainMessEvent("0", "4"));
        ivCollection.setVisibility(View.GONE);
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        isChoose = true;
        if (mCloudAdapter != null) {
            mCloudAdapter.setChoose(true);
            mCloudAdapter.notifyDataSetChanged();
        }
        toolbar_private_view.setVisibility(View.INVISIBLE);
        recyclerView_file.setPadding(0, 0, 0, DensityUtil.dip2px(getActivity(), 110));
        toolbar_choose_view.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);

    }

    /**
     * 取消选择模式
     */
    private void cancelChoose() {
        // Undoes intoChoose and also empties all three lists and unchecks every row, so a later
        // select-all or tap starts from a clean state.
        EventBus.getDefault().post(new MainMessEvent("1", "4"));
        ivCollection.setVisibility(View.VISIBLE);
        isChoose = false;
        allChoose = false;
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
        toolbar_private_view.setVisibility(View.VISIBLE);
        recyclerView_file.setPadding(0, 0, 0, 0);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        llBottom.setVisibility(View.INVISIBLE);
    }

    @Override
    public void moveSuccess(List<String> ids, List<Integer> pos) {
        // Called from a more-dialog for a move. The fields take the caller's lists themselves, so
        // the clear in refreshUI empties those lists too. The move dialog opens with the joined
        // ids, and message "3" later removes the rows at pos.
        Log.d("TAG", "ids-->" + ids + "pos-->" + pos);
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
        // The List argument becomes fileIdList for addTask to match; the String argument is only
        // logged.
        Log.d("TAG", "ids-->" + ids + "pos-->" + pos);
        fileIdList = pos;
        checkPermission("down");
    }

    @Override
    public void renameSuccess(String ty, PrivateCloudBean bean, List<String> ids, List<Integer> pos) {
        // Stores the type for refreshUI and the caller's positions; both branches put the ids in
        // fileIdList. The rename dialog gets the type and the row's bean, and its result arrives
        // as message "4".
        Log.d("TAG", "ids-->" + ids + "pos-->" + pos);
        fileType = ty;
        positionList = pos;
        if ("file".equals(ty)) {
            fileIdList = ids;
        } else {
            fileIdList = ids;
        }
        if (dialogRename == null) {
            dialogRename = new NewFoldOrRenameFileDialog();
        }
        dialogRename.BottomDialog(mContext, ty, "", bean, mFunctionModel);
    }

    @Override
    public void selectSuccess() {
        // A more-dialog asked to start selecting, so the screen enters selection mode with
        // whatever the id lists hold.
        Log.d("TAG", "选择成功");
        intoChoose();
    }

    @Override
    public void delSuccess(List<String> ids, List<Integer> pos, String ty) {
        Log.d("TAG", "ids-->" + ids + "pos-->" + pos);
        // Deletes a single folder or file chosen from a more-dialog. The model takes folder ids
        // first, so the unused side is sent as an empty string; message "2" then removes the rows
        // at pos.
        if (!ArrayUtils.isNullOrEmpty(ids)) {
            positionList = pos;
            if ("file".equals(ty)) {
                fileIdList = ids;
                mFunctionModel.toDelFile("", StringUtil.listToString(ids));
            } else {
                folderIdList = ids;
                mFunctionModel.toDelFile(StringUtil.listToString(ids), "");
            }
        }
    }

    /**
     * 刷新页面
     *
     * @param flag
     * @param name
     */
    private void refreshUI(boolean flag, String name) {
        // The flag true path removes rows for both delete and move results; false updates renamed
        // rows in place. Either way the count label and empty view are updated and the three lists
        // are emptied at the end.
        Log.d("TAG", "flag-->" + flag + "pos-->" + positionList);
        if (flag) {//删除
            if (!ArrayUtils.isNullOrEmpty(positionList)) {
                // Removal runs from the highest position down so earlier removals do not shift
                // later ones: positions [2, 7, 4] become [7, 4, 2]; removing 2 first would slide
                // row 7 to 6 and drop the wrong row.
                Collections.sort(positionList);//从小到大排序
                Collections.reverse(positionList);//反转排序，再删除就正常了
                for (int i = 0; i < positionList.size(); i++) {
                    mCloudAdapter.remove(positionList.get(i));
                }
            }
            cancelChoose();
        } else {//重命名
            for (int i = 0; i < positionList.size(); i++) {
                // A renamed file gets realName set to the new name and name rebuilt with its
                // extension, for example "report" with ext "pdf" gives "report.pdf"; a folder gets
                // only its dir_name changed.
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
        //文件数量
        tvCapacity.setText(mCloudAdapter.getData().size() + "项 ");
        // The label first shows the adapter's row count; when mCloudData is empty it is reset to
        // zero and the empty view replaces the list.
        if (mCloudData.size() == 0) {
            tvCapacity.setText("0项 ");
            if (recyclerView_file != null) {
                recyclerView_file.setVisibility(View.GONE);
            }
            if (ll_empty != null) {
                ll_empty.setVisibility(View.VISIBLE);
            }
        }
        fileIdList.clear();
        folderIdList.clear();
        positionList.clear();
    }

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
        // Pairs with the registration in initView. The two dialogs are dismissed so none stays
        // attached to a window that is going away.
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
     * 动态权限申请
     */
    private void checkPermission(String type) {
        //权限请求
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")

                .request(new OnPermissionCallback() {

                    // Both uses need the MANAGE_EXTERNAL_STORAGE permission. On "file" the picker
                    // opens at external storage root with at most 9 files and a 4294967296-byte
                    // (2^32) size limit; on "down" addTask runs over fileIdList with an empty url.
                    // Any other type does nothing after the grant.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (type.equals("file")) {
                            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();//设置默认文件路径
                            FileSelector.create(getActivity())
                                    .isChooseFile(true)     //是否是选择文件下载
                                    .setMaxNum(9)//最大文件选择数量
                                    .setFileSize(4294967296.00)//限制选择文件的大小（用于限制选择文件，做成单字节）
                                    .setIsGreater(false)//是否大于限制的大文件大小（用于限制选择文件，是否大于限制的大文件大小）
                                    .setTitle("选择文件")//文件界面title
                                    .setRootPath(filePath)//设置默认文件路径
                                    .startForResult();//开启监听
                        } else if (type.equals("down")) {
                            addTask(fileIdList, "");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial sends the user to the app's permission settings; an
                        // ordinary denial only shows a toast, and the action is dropped.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PrivateCloudFragment.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    private void checkCameraPermission() {
        //权限请求
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")

                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Scanning starts only after the camera permission is granted; a denial is
                        // handled as in checkPermission.
                        toScan();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予拍照权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PrivateCloudFragment.this, permissions);
                        } else {
                            TToast.show("请允许拍照权限，否则无法正常使用本应用");
                        }
                    }
                });
    }


    private void toScan() {
        // Opens the scanner for a result with REQUEST_CODE_SCAN, so the decoded text comes back to
        // onActivityResult.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        /*ZxingConfig是配置类
         *可以设置是否显示底部布局，闪光灯，相册，
         * 是否播放提示音  震动
         * 设置扫描框颜色等
         * 也可以不传这个参数
         * */
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.button_confirm);//设置扫描框四个角的颜色 默认为白色
        config.setFrameLineColor(R.color.button_confirm);//设置扫描框边框颜色 默认无色
        config.setScanLineColor(R.color.button_confirm);//设置扫描线的颜色 默认白色
        config.setFullScreenScan(false);//是否全屏扫描  默认为true  设为false则只会在扫描框中扫描
        config.setShowbottomLayout(false);//是否显示底部布局
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * ---拍照、图片、文件选择、扫描返回--------------------------------------
     */
    private int REQUEST_CODE_SCAN = 111;

    /**
     * 返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code -1 are handled; results with any other code are ignored.
        if (resultCode == -1) {
            if (requestCode == 909) {//相册选择图片返回
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList != null && !ArrayUtils.isNullOrEmpty(selectList)) {
                    List<String> mnewList = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        String imgUrl = localMedia.getRealPath();
                        if (imgUrl.contains("content://")) {//相册选择返回的是这样的数据
                            imgUrl = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(imgUrl), getActivity());
                        }
                        if (!StringUtil.isEmpty(imgUrl)) {//截图可能为null
                            mnewList.add(imgUrl);
                        }
                    }
                    if (!ArrayUtils.isNullOrEmpty(mnewList)) {
                        String foldinfo = SpUtils.getString(getActivity(), "flag");
                        String foldID;
                        if (!StringUtil.isEmpty(foldinfo)) {
                            foldID = foldinfo;
                        } else {
                            foldID = "0";
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("Tag", "1");
                        bundle.putString("foldId", foldID);
                        bundle.putSerializable("fileList", (Serializable) mnewList);
                        toActivity(PrivateDownLoadActivity.class, bundle);
                    }
                }
            } else if (requestCode == 166) {//相册选择视频返回
                selectListVideo = PictureSelector.obtainMultipleResult(data);
                if (!ArrayUtils.isNullOrEmpty(selectListVideo)) {
                    List<String> mNewList = new ArrayList<>();
                    for (LocalMedia localMedia : selectListVideo) {
                        String imgUrl = localMedia.getRealPath();
                        if (imgUrl.contains("content://")) {//相册选择返回的是这样的数据
                            imgUrl = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(imgUrl), getActivity());
                        }
                        if (!StringUtil.isEmpty(imgUrl)) {//截图可能为null
                            mNewList.add(imgUrl);
                        }
                    }
                    if (!ArrayUtils.isNullOrEmpty(mNewList)) {
                        String foldinfo = SpUtils.getString(getActivity(), "flag");
                        String foldID;
                        if (!StringUtil.isEmpty(foldinfo)) {
                            foldID = foldinfo;
                        } else {
                            foldID = "0";
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("Tag", "1");
                        bundle.putString("foldId", foldID);
                        bundle.putSerializable("fileList", (Serializable) mNewList);
                        toActivity(PrivateDownLoadActivity.class, bundle);
                    }
                }
            } else if (requestCode == REQUEST_CODE_SCAN) {//扫码的返回值
                if (data != null) {
                    //返回扫描结果
                    String content = data.getStringExtra("codedContent");
                    //---------------------------------------------------
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        String ty = jsonObject.optString("ty");
                        jsonObject.optString("cd");
                        if ("5".equals(ty)) {//分享文件下载,橘猫云私密柜文件下载
                            toDown(content);
                        } else if ("11".equals(ty)) {//活动提醒
                            toActivity(ActivePageActivity.class);
                        } else if ("1".equals(ty) || "2".equals(ty) || "8".equals(ty) || "10".equals(ty)) {//登录授权 
                            Bundle bundle = new Bundle();
                            bundle.putString("cd", content);
                            bundle.putString("ty", ty);
                            bundle.putString("flag", "1");//判断扫码进入的受权登录
                            toActivity(AuthorizationLoginActivity.class, bundle);
                        } else {//安全登录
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
     * 扫码直接下载
     *
     * @param content
     */
    private void toDown(String content) {
        // Sends the raw scanned text with the login token. A status of "1" opens DownLoadActivity
        // with the returned fid and flag "1"; any other status shows nothing, and an error shows a
        // message only for a DataResultException.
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
            public void onNext(BaseResponse<ScanCodeBean> torrentBeanBaseResponse) {
                LoaddingDismiss();
                if (torrentBeanBaseResponse.getStatus().equals("1")) {//二维码下载
                    String mFid = torrentBeanBaseResponse.getData().getFid();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mFid);
                    bundle.putString("flag", "1");//1表示扫码后进行的文件下载
                    toActivity(DownLoadActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 二维码登录
     *
     * @param content
     */
    private void toScanLogin(String content) {
        // Sends the raw scanned text with the login token as a login request; only status "1"
        // shows the server's message, and errors other than a DataResultException stay silent.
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
            public void onNext(BaseResponse<ScanLoginbean> scanresultbean) {
                LoaddingDismiss();
                if (scanresultbean.getStatus().equals("1")) {//登录
                    TToast.show(scanresultbean.getMsg());
                }
            }
        });
    }

    @Override
    public void success() {

    }

    @Override
    public void uploadClick(String flag, String foldId) {
        // Hides the upload dialog, then routes by the chosen flag; flags "20" and "21" do nothing.
        if (getActivity() != null) {
            if (uploadDialog != null) {
                uploadDialog.hide();
            }
            if (!StringUtil.isEmpty(flag)) {
                if ("13".equals(flag)) {//图片
                    // Images and videos are picked with PictureSelector and return under request
                    // codes 909 and 166 in onActivityResult; the video picker also allows up to 9
                    // videos.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .isCamera(false)    // 是否开启点击相机图标拍照，默认开启
                            .selectionMode(2)//多选
                            .withAspectRatio(1, 1)//裁剪比例
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(909);
                } else if ("14".equals(flag)) {//视频
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .isCamera(false)    // 是否开启点击相机图标拍照，默认开启
                            .queryMaxFileSize(4096f)
                            .maxVideoSelectNum(9)
                            .selectionMode(2)//多选
                            .previewVideo(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(166);
                } else if ("15".equals(flag)) {//选择文件
                    // Stores folder "0" in the "flag" preference before the file picker opens, so
                    // the upload that follows targets the root.
                    SpUtils.put(mContext, "flag", "0");//用于识别上传文件的文件夹
                    checkPermission("file");
                } else if ("16".equals(flag)) {//新建文件夹
                    if (dialogRename == null) {
                        dialogRename = new NewFoldOrRenameFileDialog();
                    }
                    // "new" with parent "0" makes the rename dialog create a folder at the root;
                    // success comes back as message "7", which reloads page 1.
                    dialogRename.BottomDialog(mContext, "new", "0", null, mFunctionModel);
                } else if ("17".equals(flag)) {//新建Word
                    bundle = new Bundle();
                    bundle.putString("Tag", "w");
                    bundle.putString("foldId", "0");
                    toActivity(CreateNewWPSActivity.class, bundle);
                } else if ("18".equals(flag)) {//新建Excell
                    bundle = new Bundle();
                    bundle.putString("Tag", "s");
                    bundle.putString("foldId", "0");
                    toActivity(CreateNewWPSActivity.class, bundle);
                } else if ("19".equals(flag)) {//新建PPT
                    bundle = new Bundle();
                    bundle.putString("Tag", "p");
                    bundle.putString("foldId", "0");
                    toActivity(CreateNewWPSActivity.class, bundle);
                } else if ("20".equals(flag)) {//新建TXT

                } else if ("21".equals(flag)) {

                }
            }
        }
    }

    /**
     * 判断是否弹出窗口
     */
    private void getPopWindow() {
        // Asks for any popup for this screen with "5". Popup id "9" opens the guidance screen with
        // a custom transition, "13" shows the gift dialog with the Pro end date as its message,
        // and any other id does nothing. Errors are ignored.
        RetrofitUtil.getInstance().getPoPWindow("5", new Subscriber<BaseResponse<PopWindowBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<PopWindowBean> response) {
                if (response.getData() != null && !StringUtil.isEmpty(response.getData().getPopup_id())) {
                    String type = response.getData().getPopup_id();
                    String pro_date = response.getData().getStop_send_provip_date();
                    //--------------------------------------------------------------
                    if ("9".equals(type)) {//橘猫云
                        MobclickAgent.onEvent(mContext, "PrivateCloudGuideShow");
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "1");//判断来源
                        if (getActivity() == null) {
                            return;
                        }
                        toActivity(GuidanceActivity.class, bundle);
                        getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    } else if ("13".equals(type)) {//用户pro结束提醒
                        mReceiveProGiftDialog.setGone().setTitle("来自Pro的回馈")
                                .setMsg(pro_date)
                                .setGravity(Gravity.CENTER)
                                .setPositiveButton("去领取", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toActivity(VipInfo2Activity.class);
                                        mReceiveProGiftDialog.dismiss();
                                    }
                                }).show();
                    }
                }
            }
        });
    }

    @Override
    public void onMessageResponse(String messType) {
        Log.d("TAG", "橘猫云列表回调" + messType);
        if (getActivity() != null) {
            // Replies are dropped once the fragment is detached or when the type is empty. Delete
            // ("2") and move ("3") remove rows through refreshUI(true), rename ("4") updates them
            // with the model's new name, and new folder ("7") and unzip ("9") reload page 1.
            if (StringUtil.isEmpty(messType)) {
                return;
            }
            if ("2".equals(messType)) {//删除文件
                TToast.show(mFunctionModel.delFileResult.getMsg());
                refreshUI(true, "");
                if (fileDialog != null) {
                    fileDialog.hide();
                }
                if (foldDialog != null) {
                    foldDialog.hide();
                }
            } else if ("3".equals(messType)) {//移动文件（单个或多个）
                TToast.show(mFunctionModel.moveFileResult.getMsg());
                refreshUI(true, "");
                if (dialogMove != null) {
                    dialogMove.hide();
                }
            } else if ("4".equals(messType)) {//文件重命名成功
                TToast.show(mFunctionModel.RenameFileResult.getMsg());
                refreshUI(false, mFunctionModel.name);
                if (dialogRename != null) {
                    dialogRename.dismiss();
                }
            } else if ("7".equals(messType)) {//新建文件夹成功
                TToast.show(mFunctionModel.newFoldResult.getMsg());
                if (dialogRename != null) {
                    dialogRename.dismiss();
                }
                loadFirstPageData();
            } else if ("9".equals(messType)) {//压缩包在线解压成功
                TToast.show(mFunctionModel.zipOnlineResult.getMsg());
                if (dialogZipOnline != null) {
                    dialogZipOnline.hide();
                }
                loadFirstPageData();
            } else if ("provipKaiguan".equals(messType)) {//橘猫云配置开关
                // Fresh switches are saved to the "private_cloud_kaiguan" preference as well as
                // the field, so the next initView or visible hint can restore them before the
                // network replies.
                if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                    SpUtils.put(getActivity(), "private_cloud_kaiguan",
                            new Gson().toJson(mFunctionModel.proSwitchInfoResult.getData()));
                    proSwitchInfoBean = mFunctionModel.proSwitchInfoResult.getData();
                }
            } else if ("prouserinfo".equals(messType)) {
                // Stores the user info that gates file opening and downloads, and shows the
                // remaining space from it.
                if (mFunctionModel.UserInfoResult.getData() != null) {
                    userInfo = mFunctionModel.UserInfoResult.getData();
                    if (userInfo != null) {
                        tvNum.setText("剩余可用空间" + userInfo.getUser_surplus_size());
                    } else {
                        tvNum.setText("剩余可用空间5G");
                    }
                }
            } else if ("procdnurl".equals(messType)) {//CDN下载链接-下载
                // A CDN link reply runs addTask over the current fileIdList; the link itself is
                // passed but addTask builds each task from the row's own download URL.
                if (mFunctionModel.cdnDownLoadBean != null) {
                    addTask(fileIdList, mFunctionModel.cdnDownLoadBean.getCdnUrl());
                }
            }
        }
    }
}
