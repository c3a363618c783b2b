/*
 * Searches the private cloud for the query and flag taken from the intent extras, lists the
 * matching folders and files, and lets the user open, select, move, delete, rename and download
 * them. Requests go out through the model, and their replies come back in onMessageResponse. That
 * method routes each reply by its tag string and fills mCloudData, userInfo and proSwitchInfoBean.
 * In choose mode, fileIdList, folderIdList and positionList hold the selection that the bottom bar
 * and the item dialogs' callbacks read. Downloads are chained: each CDN reply creates one task and
 * requests the next file, and the last reply starts every task.
 */
package com.ixvador.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixvador.JM_Module.adapter.PrivateCloudAdapter1;
import com.ixvador.JM_Module.dialog.PrivateFileMoreDialog;
import com.ixvador.JM_Module.dialog.PrivateFileMoveDialog;
import com.ixvador.JM_Module.dialog.PrivateFoldMoreDialog;
import com.ixvador.JM_Module.dialog.PrivateZipOnlineDialog;
import com.ixvador.JM_Module.module_music.MusicPlayerActivity;
import com.ixvador.JM_Module.module_photo.PhotoDetailActivity;
import com.ixvador.JM_Module.module_txt.TxtOnlineActivity;
import com.ixvador.JM_Module.module_video.VideoPreviewActivity;
import com.ixvador.privatecloud.module_wps.WPSDetailsActivity;
import com.ixvador.JM_Module.ui.FileDetailActivity;
import com.ixvador.JM_Module.ui.PrivateDownLoadActivity;
import com.ixvador.JM_Module.ui.PrivateFoldCheckActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.interfaces.BusinessResponse;
import com.ixvador.interfaces.OnFileMoreCompleted;
import com.ixvador.interfaces.OnMoveFileCompleted;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.PrivateCloudBean;
import com.ixvador.network.bean.PrivateCloudListBean;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.network.bean.PrivateFolderBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.NewFoldOrRenameFileDialog;
import com.ixvador.widget.dialog.OpenProDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:搜索页面
 **/
@BindEventBus
public class FileSearchList1Activity extends BaseActivity<JMModel> implements OnRefreshLoadMoreListener, OnFileMoreCompleted, OnMoveFileCompleted, BusinessResponse {

    /**
     * Tag passed to getCdnDownload and matched in onMessageResponse, so each CDN reply reaches the
     * branch that builds a download task.
     */
    public static final String PRO_CDN_URL = "procdnurl";

    @BindView(R.id.mToolbar_choose)
    Toolbar mToolbar_choose;
    @BindView(R.id.toolbar_choose_view)
    LinearLayout toolbar_choose_view;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.edit_query)
    TextView mSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    /**
     * Built over mCloudData and later given the same list through setNewData. The indexes stored
     * in positionList therefore point into mCloudData.
     */
    private PrivateCloudAdapter1 mCloudAdapter;
    /**
     * The file whose CDN request is in flight. The PRO_CDN_URL reply reads it to name, size and id
     * the new task, then replaces it with the next file in downQueue.
     */
    private PrivateFileBean listBean;
    // The selected files still waiting for their CDN request, one after another.
    private List<PrivateFileBean> downQueue = new ArrayList<>();
    /**
     * Rows on screen. A privateCloud search fills folders first, then files. The other flags fill
     * files only. Each later page is appended.
     */
    private List<PrivateCloudBean> mCloudData = new ArrayList<>();

    private View EmptyView;
    private TextView tv_empty;
    private ImageView ivNoFile;
    /**
     * Search text from the extras. It is shown in mSearch and sent unchanged with every page
     * request.
     */
    private String content;
    /**
     * Picks the request. "privateCloud" goes to GetData, and any other value goes to GetOther with
     * the category code held in type.
     */
    private String flag;
    private String type;
    private boolean isShow;
    /**
     * One-based page number. It is reset to 1 by loadFirstPageData, raised by onLoadMore and
     * lowered again when a load-more reply is "pageError".
     */
    private int page = 1;
    /**
     * Set when a reply holds no rows. After that, onLoadMore sends nothing and a finished
     * load-more reports that there is no more data.
     */
    private boolean lastPage = false;
    /**
     * True for page 1 and false for load-more. The reply uses it to choose between finishRefresh
     * and finishLoadMore, and "pageError" uses it to decide whether to keep the rows.
     */
    private boolean isRefresh = true;

    private boolean isChoose = false;//是否进入选择模式

    private String ids = "";
    private boolean allChoose = false;

    private PrivateFileMoreDialog fileDialog;
    private PrivateFoldMoreDialog foldDialog;
    private PrivateFileMoveDialog dialogMove;
    private PrivateZipOnlineDialog dialogZipOnline;
    private NewFoldOrRenameFileDialog dialogRename;
    private OpenProDialog mOpenProDialog;
    private CustomDialog delDialog;

    /**
     * Selection state for choose mode. A tap on a row adds its id and index, and a second tap
     * removes both. The title count is fileIdList.size() plus folderIdList.size().
     */
    private List<String> fileIdList = new ArrayList<>();
    private List<String> folderIdList = new ArrayList<>();
    /**
     * Row indexes of the selected items, kept alongside the id lists and handed to the move
     * dialog.
     */
    private List<Integer> positionList = new ArrayList<>();

    private String fileType;
    //下载
    private List<PrivateDownloadTask> tasks;
    private List<PrivateDownloadInfo> mFinishData;
    private DownloadPrivateManager controller;

    private ProSwitchInfoBean proSwitchInfoBean;
    private JMUserInfoBean userInfo;

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_search_list;
    }

    @Override
    protected void init() {
        //顶部安全区域
        ImmersionBar.setStatusBarView(FileSearchList1Activity.this, status_bar_view);
        ImmersionBar.with(FileSearchList1Activity.this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag");
            content = bundle.getString("content");
        }
        initView();
    }

    /**
     * 控件初始化
     */
    private void initView() {
        mSearch.setText(content);
        tvCancel.setOnClickListener(v -> {
            onBackPressed();
        });
        llSearch.setOnClickListener(view -> onBackPressed());
        fileDialog = new PrivateFileMoreDialog(FileSearchList1Activity.this);
        foldDialog = new PrivateFoldMoreDialog(FileSearchList1Activity.this);
        dialogMove = new PrivateFileMoveDialog();
        dialogZipOnline = new PrivateZipOnlineDialog();
        dialogRename = new NewFoldOrRenameFileDialog();

        //空布局
        EmptyView = LayoutInflater.from(mContext).inflate(R.layout.private_cloud_empty, null, false);
        EmptyView.setVisibility(View.VISIBLE);
        tv_empty = EmptyView.findViewById(R.id.tv_empty);
        ivNoFile = EmptyView.findViewById(R.id.ivNoFile);
        tv_empty.setText("暂无文件");

        ll_search.setVisibility(View.VISIBLE);
        toolbar_choose_view.setVisibility(View.INVISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With no item animator, the notifyItemChanged that follows each check toggle redraws the
        // row without a change animation.
        mRecyclerView.setItemAnimator(null);
        // The adapter starts in browse mode because isChoose is still false here. intoChoose and
        // cancelChoose later switch it through setChoose.
        mCloudAdapter = new PrivateCloudAdapter1(mCloudData, isChoose);
        mRecyclerView.setAdapter(mCloudAdapter);
        mCloudAdapter.notifyDataSetChanged();

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more stays off until the first page reply brings at least one row, and
        // onMessageResponse turns it on then.
        mRefreshView.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefreshView.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多

        mCloudAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every handler here goes on only when isFastClick returns true. Otherwise the tap
                // is dropped and nothing changes.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // In choose mode a tap toggles the row's checked flag and its id. For example,
                // with two files and one folder checked, the title is formatted with "3".
                if (isChoose) {
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {
                        if (mCloudData.get(position).isChecked()) {
                            mCloudData.get(position).setChecked(false);
                            if (folderIdList.contains(((PrivateFolderBean) (mCloudData.get(position))).getId())) {
                                folderIdList.remove(((PrivateFolderBean) (mCloudData.get(position))).getId());
                                // Integer.valueOf makes List.remove delete the matching value
                                // rather than the element at index position.
                                positionList.remove(Integer.valueOf(position));
                            }
                        } else {
                            mCloudData.get(position).setChecked(true);
                            folderIdList.add(((PrivateFolderBean) (mCloudData.get(position))).getId());
                            positionList.add(position);
                        }
                    } else if (mCloudData.get(position) instanceof PrivateFileBean) {
                        if (mCloudData.get(position).isChecked()) {
                            mCloudData.get(position).setChecked(false);
                            if (fileIdList.contains(((PrivateFileBean) (mCloudData.get(position))).getId())) {
                                fileIdList.remove(((PrivateFileBean) (mCloudData.get(position))).getId());
                                positionList.remove(Integer.valueOf(position));
                            }
                        } else {
                            mCloudData.get(position).setChecked(true);
                            fileIdList.add(((PrivateFileBean) (mCloudData.get(position))).getId());
                            positionList.add(position);
                        }
                    }
                    tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
                    mCloudAdapter.notifyItemChanged(position);
                } else {
                    // Outside choose mode, a folder opens PrivateFoldCheckActivity with its name
                    // and id. A file is first copied field by field into a PicAndVideoBean list
                    // item, which the viewers below receive.
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {
                        Intent intent = new Intent(mContext, PrivateFoldCheckActivity.class);
                        intent.putExtra("name", ((PrivateFolderBean) (mCloudData.get(position))).getDir_name());
                        intent.putExtra("id", ((PrivateFolderBean) (mCloudData.get(position))).getId());
                        mContext.startActivity(intent);
                    } else {
                        PrivateFileBean bean = (PrivateFileBean) mCloudData.get(position);
                        PicAndVideoBean.FileListBean.ListBean fileBean = new PicAndVideoBean.FileListBean.ListBean();
                        fileBean.setId(bean.getId());
                        fileBean.setCreate_time(bean.getCreate_time());
                        fileBean.setDir(bean.getDir());
                        fileBean.setDownloadUrl(bean.getDownloadUrl());
                        fileBean.setExt(bean.getExt());
                        fileBean.setIconUrl(bean.getIconUrl());
                        fileBean.setName(bean.getName());
                        fileBean.setSize(bean.getSize());
                        fileBean.setType(bean.getType());
                        fileBean.setUrl(bean.getUrl());
                        fileBean.setRealName(bean.getRealName());

                        // The extension picks the viewer. Each viewer branch needs both userInfo
                        // and proSwitchInfoBean loaded and isKaiguanLanjie to return true for the
                        // matching switch value. Otherwise the upgrade dialog shows, built from
                        // the file's own icon and messages.
                        String ext_name = bean.getExt();
                        if (FileIconUtils.isImage(ext_name)) {
                            if (userInfo != null && proSwitchInfoBean != null) {//防止为空的
                                // Integer.parseInt needs the switch string to hold an integer. A
                                // non-numeric value throws NumberFormatException here.
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_preview()), ext_name)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", 0);
                                    bundle.putSerializable("fileBean", fileBean);
                                    toActivity(PhotoDetailActivity.class, bundle);
                                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                } else {
                                    showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                            }
                        } else if (FileIconUtils.isVideo(ext_name)) {
                            if (userInfo != null && proSwitchInfoBean != null) {//防止为空的
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playvideo()), ext_name)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("item", fileBean);
                                    toActivity(VideoPreviewActivity.class, bundle);
                                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                } else {
                                    showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                            }
                        } else if (FileIconUtils.isMusic(ext_name)) {
                            if (userInfo != null && proSwitchInfoBean != null) {//防止为空的
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playaudio()), ext_name)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", 0);
                                    bundle.putSerializable("fileBean", fileBean);
                                    toActivity(MusicPlayerActivity.class, bundle);
                                } else {
                                    showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                            }
                        } else if (FileIconUtils.isOffice(ext_name)) {
                            if (userInfo != null && proSwitchInfoBean != null) {//防止为空的
                                //word:w/excel:s/pdf:f/ppt:p
                                String isOpenEdit;
                                if ("w".equals(bean.getType())) {
                                    isOpenEdit = proSwitchInfoBean.getPrivate_online_editword();
                                } else if ("s".equals(bean.getType())) {
                                    isOpenEdit = proSwitchInfoBean.getPrivate_online_editexcel();
                                } else if ("p".equals(bean.getType())) {
                                    isOpenEdit = proSwitchInfoBean.getPrivate_online_editppt();
                                } else if ("f".equals(bean.getType())) {
                                    isOpenEdit = proSwitchInfoBean.getPrivate_online_prepdf();
                                } else {
                                    isOpenEdit = "0";
                                }
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(isOpenEdit), ext_name)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("item", fileBean);
                                    toActivity(WPSDetailsActivity.class, bundle);
                                } else {
                                    showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                            }
                        } else if (FileIconUtils.isZip(ext_name)) {
                            if (userInfo != null && proSwitchInfoBean != null) {//防止为空的
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_decompress()), ext_name)) {
                                    // A zip opens a bottom dialog that works through mModel
                                    // instead of starting a screen. The "9" reply later hides the
                                    // dialog and reloads page 1.
                                    if (dialogZipOnline == null) {
                                        dialogZipOnline = new PrivateZipOnlineDialog();
                                    }
                                    dialogZipOnline.BottomDialog(mContext, fileBean.getId(), mModel);
                                } else {
                                    showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                            }
                        } else if (FileIconUtils.isTxt(ext_name)) {
                            if (userInfo != null && proSwitchInfoBean != null) {//防止为空的
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_pretxt()), ext_name)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("item", fileBean);
                                    toActivity(TxtOnlineActivity.class, bundle);
                                } else {
                                    showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                            }
                        } else {
                            // Extensions outside the checked groups go to FileDetailActivity with
                            // the whole PrivateFileBean, and no switch is checked first.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("file", bean);
                            toActivity(FileDetailActivity.class, bundle);
                        }
                    }
                }
            }
        });

        mCloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Before a folder or file dialog opens from the more icon, all three selection
                // lists are emptied. The dialog's callbacks then store their own ids and positions
                // in them.
                switch (view.getId()) {
                    case R.id.iv_more:
                        if (mCloudData.get(position) instanceof PrivateFolderBean) {
                            Log.d("TAG", "点击了文件夹更多");
                            fileIdList.clear();
                            folderIdList.clear();
                            positionList.clear();
                            if (foldDialog == null) {
                                foldDialog = new PrivateFoldMoreDialog(FileSearchList1Activity.this);
                            }
                            foldDialog.BottomDialog(mContext, (PrivateFolderBean) (mCloudData.get(position)), position);
                        } else if (mCloudData.get(position) instanceof PrivateFileBean) {
                            Log.d("TAG", "点击了文件更多");
                            fileIdList.clear();
                            folderIdList.clear();
                            positionList.clear();
                            if (fileDialog == null) {
                                fileDialog = new PrivateFileMoreDialog(FileSearchList1Activity.this);
                            }
                            fileDialog.BottomDialog(mContext, (PrivateFileBean) (mCloudData.get(position)), position);
                        }
                        break;
                }
            }
        });

        // Both requests are asynchronous. Their replies, tagged "prouserinfo" and "provipKaiguan",
        // set userInfo and proSwitchInfoBean. Until then the switch config is read from the cached
        // JSON. If the cache is missing or fails to parse, proSwitchInfoBean stays null.
        mModel.getjmuserinfo(mContext, "prouserinfo");
        String proSwitch = SpUtils.getString(mContext, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(proSwitch)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(proSwitch, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mModel.getProSwitchInfo(mContext, "provipKaiguan");

        // The first search starts at the end of initView, after the adapter, listeners and empty
        // view exist, so the reply has somewhere to put its rows.
        loadFirstPageData();
    }

    /**
     * 提示需要提高才能解锁
     *
     * @param icon
     * @param content
     * @param buyOneFree
     * @param btName
     */
    private void showOpenProDialog(String icon, String content, String buyOneFree, String btName) {
        // A new dialog is built on each call. The open button starts VipInfoActivity only when
        // isFastClick allows it, but it dismisses the dialog either way.
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(icon)
                .setContent(content)
                .setBuyOneFree(buyOneFree)
                .setBtName(btName)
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

    @OnClick({R.id.tvLeft, R.id.tvRight, R.id.llDown, R.id.llMove, R.id.llDel})
    public void onViewClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                cancelChoose();
                break;

            // Select all rebuilds the lists from scratch, in row order. The deselect branch only
            // clears the checked flags, because the lists were already emptied above, so the title
            // then reads 0.
            case R.id.tvRight:
                fileIdList.clear();
                folderIdList.clear();
                positionList.clear();
                // allChoose flips here and is reset by cancelChoose together with the button
                // text.
                if (!allChoose) {//全选
                    for (int i = 0; i < mCloudData.size(); i++) {
                        mCloudData.get(i).setChecked(true);
                        if (mCloudData.get(i) instanceof PrivateFolderBean) {
                            folderIdList.add(((PrivateFolderBean) (mCloudData.get(i))).getId());
                            positionList.add(i);
                        } else if (mCloudData.get(i) instanceof PrivateFileBean) {
                            fileIdList.add(((PrivateFileBean) (mCloudData.get(i))).getId());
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

            // Download refuses as soon as any folder is selected, then needs at least one file id.
            // The joined string is only tested for emptiness. isDown and addTask read fileIdList
            // itself.
            case R.id.llDown:
                String ids = "";
                if (fileIdList.size() > 0) {
                    ids = ArrayUtils.listToString(fileIdList, "");
                }
                if (folderIdList.size() > 0) {
                    TToast.show("文件夹不能下载");
                    return;
                }
                if (TextUtils.isEmpty(ids)) {
                    TToast.show("请选择文件");
                    return;
                }

                isDown();
                break;

            // Move has the same folder and empty checks as download. It then hands the joined file
            // ids and positionList to the move dialog. Its "3" reply posts the event that reloads
            // page 1.
            case R.id.llMove:
                String idss = "";
                if (fileIdList.size() > 0) {
                    idss = ArrayUtils.listToString(fileIdList, "");
                }
                if (folderIdList.size() > 0) {
                    TToast.show("文件夹不能移动");
                    return;
                }
                if (TextUtils.isEmpty(idss)) {
                    TToast.show("请选择文件");
                    return;
                }
                if (dialogMove == null) {
                    dialogMove = new PrivateFileMoveDialog();
                }
                dialogMove.BottomDialog(mContext, idss, positionList, mModel);
                break;

            // Delete accepts files, folders or both. It stops only when neither joined string has
            // content.
            case R.id.llDel:
                String fileids = "";
                if (fileIdList.size() > 0) {
                    fileids = ArrayUtils.listToString(fileIdList, "");
                }

                String foldeids = "";
                if (folderIdList.size() > 0) {
                    foldeids = ArrayUtils.listToString(folderIdList, "");
                }

                if (TextUtils.isEmpty(fileids) && TextUtils.isEmpty(foldeids)) {
                    TToast.show("请选择文件");
                    return;
                }
                // fileids and foldeids are reassigned above, so they are not effectively final.
                // These final copies let the anonymous listener capture them.
                final String finalFoldeids = foldeids;
                final String finalIds = fileids;
                delDialog = new CustomDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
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
                                ((JMModel) mModel).toDelFile(mContext, finalFoldeids, finalIds, "2");
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();
                break;
        }
    }

    //进入选择模式
    private void intoChoose() {
        // The title count is taken before the flag and the adapter mode change. When entered from
        // a more dialog the lists hold whatever that dialog's callback left in them.
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        isChoose = true;
        if (mCloudAdapter != null) {
            mCloudAdapter.setChoose(true);
            mCloudAdapter.notifyDataSetChanged();
        }
        ll_search.setVisibility(View.INVISIBLE);
        // The 110dp bottom padding lets the last rows scroll above llBottom, which becomes visible
        // a few lines below.
        mRecyclerView.setPadding(0, 0, 0, DisplayUtils.dip2px(mContext, 110));
        toolbar_choose_view.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
    }

    //取消选择
    private void cancelChoose() {
        // Leaving choose mode undoes everything intoChoose and the taps set up. It empties the
        // three lists, unchecks every row, resets the select-all button and allChoose, removes the
        // padding and hides the choose toolbar and bottom bar.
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

        ll_search.setVisibility(View.VISIBLE);
        mRecyclerView.setPadding(0, 0, 0, 0);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        llBottom.setVisibility(View.INVISIBLE);
    }

    /**
     * 加载第一页数据
     */
    private void loadFirstPageData() {
        // Resets paging before the request. The reply then sees page 1 and isRefresh true, and so
        // clears the rows instead of appending.
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        isRefresh = true;
        // Each non-cloud flag maps to a category code. For example, "privateVideo" sets type to
        // "7" before GetOther runs. A flag outside this chain leaves type as it was.
        if (flag.equals("privateCloud")) {
            GetData(content, page);
        } else {
            if (flag.equals("privateMusic")) {
                type = "4";
            } else if (flag.equals("privateVideo")) {
                type = "7";
            } else if (flag.equals("privatePic")) {
                type = "6";
            } else if (flag.equals("privateWPS")) {
                type = "1";
            } else if (flag.equals("privateTxt")) {
                type = "8";
            }
            GetOther(content, page);
        }
    }

    /**
     * 其他搜索数据
     */
    private void GetOther(String editString, int page) {
        // On page 1 the old rows are cleared before the request, so the list is empty while it
        // runs. The request asks for pages of "10" rows, tagged "pro_file_search".
        if (page == 1) {
            if (mCloudData.size() > 0) {
                mCloudData.clear();
                mCloudAdapter.notifyDataSetChanged();
            }
        }
        mModel.getPrivateFileSearch(mContext, "0", String.valueOf(page), "10", "0", editString, type, "pro_file_search");
    }

    /**
     * 请求文件夹数据
     */
    private void GetData(String editString, int page) {
        // Same clearing as GetOther. This request goes to getPrivateDirLists with an empty page
        // size and the tag "pro_file_list", and its reply can carry folders as well as files.
        if (page == 1) {
            if (mCloudData.size() > 0) {
                mCloudData.clear();
                mCloudAdapter.notifyDataSetChanged();
            }
        }
        mModel.getPrivateDirLists(mContext, "0", String.valueOf(page), "", "0", editString, "pro_file_list");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request. If the reply is "pageError", it is lowered again, so
        // a retry asks for the same page.
        if (!lastPage) {
            page++;
            isRefresh = false;
            if (flag.equals("privateCloud")) {
                GetData(content, page);
            } else {
                if (flag.equals("privateMusic")) {
                    type = "4";
                } else if (flag.equals("privateVideo")) {
                    type = "7";
                } else if (flag.equals("privatePic")) {
                    type = "6";
                } else if (flag.equals("privateWPS")) {
                    type = "1";
                }
                GetOther(content, page);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh and PrivateFileDelMoveEvent both end up here and restart from page 1.
        loadFirstPageData();
    }

    //添加下载任务
    private void addTask(List<String> ids, String filesize) {
        // tasks is replaced on each call. The PRO_CDN_URL replies append to it, and the last reply
        // starts everything it holds.
        controller = DownloadPrivateManager.getInstance();
        tasks = new ArrayList<>();

        if (ArrayUtils.isNullOrEmpty(ids)) {
            return;
        }

        if (mCloudAdapter != null) {
            // The ids are matched against the adapter's file rows. For example, with ids [5, 9]
            // where id 9 is already in the download list, downAllData ends as [5]. Then downQueue
            // is empty after removing the first entry, and one CDN request for 5 is sent.
            List<PrivateFileBean> downAllData = new ArrayList<>();

            List<PrivateCloudBean> allData = mCloudAdapter.getData();
            List<PrivateFileBean> fileBeanList = new ArrayList<>();
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i) instanceof PrivateFileBean) {
                    fileBeanList.add((PrivateFileBean) allData.get(i));
                }
            }
            // The matches follow adapter order, not the order of ids.
            for (PrivateFileBean privateFileBean : fileBeanList) {
                for (String id : ids) {
                    if (privateFileBean.getId().equals(id)) {
                        downAllData.add(privateFileBean);
                    }
                }
            }

            if (!ArrayUtils.isNullOrEmpty(downAllData)) {
                // getAllInfo gives the entries the download manager already knows. Their ids are
                // compared as strings, so a numeric id and the file's string id can match.
                mFinishData = controller.getAllInfo();

                // Selected files already in the download list are skipped; the message shows
                // only when every selected file is.
                for (int i = 0; i < mFinishData.size(); i++) {//已在下载列表中则不重复添加
                    // The inner loop runs backwards, so remove(j) does not shift an element that
                    // has not been checked yet.
                    for (int j = downAllData.size() - 1; j >= 0; j--) {
                        if (String.valueOf(mFinishData.get(i).id).equals(String.valueOf(downAllData.get(j).getId()))) {
                            downAllData.remove(j);
                        }
                    }
                }
                boolean isExist = downAllData.isEmpty();
                Log.d("TAG", "下载状态" + isExist);
                if (isExist) {
                    TToast.show("该文件已经在下载列表中");
                    return;
                } else {
                    if (mModel != null && !ArrayUtils.isNullOrEmpty(downAllData)) {
                        // listBean carries the file across the async CDN request. The PRO_CDN_URL
                        // reply reads it to build the task, then requests the next file in
                        // downQueue.
                        downQueue = downAllData;
                        listBean = downQueue.remove(0);
                        mModel.getCdnDownload(mContext, listBean.getId(), "", PRO_CDN_URL);
                    }
                }
            }
        }
    }

    @Override
    public void moveSuccess(List<String> ids, List<Integer> positionList) {
        Log.d("TAG", "ids-->" + ids + "pos-->" + positionList);
        if (!ArrayUtils.isNullOrEmpty(ids)) {
            this.positionList = positionList;
            this.fileIdList = ids;
            Log.d("TAG", "ids-->" + this.positionList + "pos-->" + this.fileIdList);
            if (dialogMove == null) {
                dialogMove = new PrivateFileMoveDialog();
            }
            dialogMove.BottomDialog(mContext, ArrayUtils.listToString(ids, ""), positionList, mModel);
            Log.d("TAG", "ids1-->" + this.positionList + "pos1-->" + this.fileIdList);
        }
    }

    @Override
    public void downSuccess(String ids, List<String> positionList) {
        Log.d("TAG", "ids-->" + ids + "pos-->" + positionList);
        this.fileIdList = positionList;
        isDown();
    }

    @Override
    public void renameSuccess(String type, PrivateCloudBean bean, List<String> ids, List<Integer> positionList) {
        Log.d("TAG", "ids-->" + ids + "pos-->" + positionList);
        this.fileType = type;
        this.positionList = positionList;
        if ("file".equals(type)) {
            this.fileIdList = ids;
        } else {
            this.fileIdList = ids;
        }
        if (dialogRename == null) {
            dialogRename = new NewFoldOrRenameFileDialog();
        }
        dialogRename.BottomDialog(mContext, type, "", bean, mModel);
    }

    @Override
    public void selectSuccess() {
        Log.d("TAG", "选择成功");
        intoChoose();
    }

    @Override
    public void delSuccess(List<String> ids, List<Integer> positionList, String del_type) {
        Log.d("TAG", "ids-->" + ids + "pos-->" + positionList);
        if (!ArrayUtils.isNullOrEmpty(ids)) {
            this.positionList = positionList;
            if ("file".equals(del_type)) {
                this.fileIdList = ids;
                mModel.toDelFile(mContext, "", ArrayUtils.listToString(ids, ""), "2");
            } else {
                folderIdList = ids;
                mModel.toDelFile(mContext, ArrayUtils.listToString(ids, ""), "", "2");
            }
        }
    }

    //判断是否可该下载
    private void isDown() {
        // Returns without any message while user info or switch config has not arrived. The "ext"
        // string is passed in the extension position of isKaiguanLanjie.
        if (userInfo == null || proSwitchInfoBean == null) {//防止为空的
            return;
        }
        // The download switch must hold an integer string for parseInt. When the check fails, the
        // upgrade dialog uses the user's icon and messages, not a file's.
        if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkPermission("down");
                }
            });
        } else {
            showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
        }
    }

    private void checkPermission(String type) {
        // Asks for MANAGE_EXTERNAL_STORAGE. Only a grant with type "down" starts addTask on the
        // current fileIdList. The all flag is not checked.
        XXPermissions.with(FileSearchList1Activity.this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (type.equals("down")) {
                            addTask(fileIdList, "");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the app's permission settings page. A plain
                        // denial shows a message, and the user can retry from the bottom bar.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(FileSearchList1Activity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    /**
     * 刷新界面
     *
     * @param isDel 是否删除
     * @param name  新名称
     */
    private void refreshUI(boolean isDel, String name) {
        Log.d("TAG", "flag-->" + isDel + "pos-->" + positionList);
        if (isDel) {
            if (!ArrayUtils.isNullOrEmpty(positionList)) {
                //从后往前删
                Collections.sort(positionList);
                Collections.reverse(positionList);
                for (int i = 0; i < positionList.size(); i++) {
                    mCloudAdapter.remove(positionList.get(i));
                }
            }
            cancelChoose();
        } else {
            for (int i = 0; i < positionList.size(); i++) {
                PrivateCloudBean db = mCloudData.get(positionList.get(i));
                if ("file".equals(fileType)) {
                    PrivateFileBean bean = (PrivateFileBean) db;
                    bean.setRealName(name);
                    bean.setName(name + "." + bean.getExt());
                } else if ("fold".equals(fileType)) {
                    PrivateFolderBean bean = (PrivateFolderBean) db;
                    bean.setDir_name(name);
                }
                mCloudAdapter.notifyItemChanged(positionList.get(i));
            }
        }

        fileIdList.clear();
        folderIdList.clear();
        positionList.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves choose mode first and consumes the key. Only a second back press reaches the
        // default handling.
        if (keyCode == event.KEYCODE_BACK) {
            if (isChoose) {
                cancelChoose();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent privateFileDelMoveEvent) {
        // Delete, move and rename replies all post this event, and each one here reloads the
        // search from page 1 on the main thread.
        if (privateFileDelMoveEvent != null) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMessageResponse(String result) {
        Log.d("TAG", "示例云列表回调" + result);
        // Replies that arrive after the activity is destroyed are dropped before any view is
        // touched.
        if (isDestroy(this)) return;
        // Each reply carries only a tag, and the data is read from fields on the model. The list
        // branches read privateCloudListBean, so each one trusts that field to belong to the reply
        // it is handling.
        if ("2".equals(result)) {//删除文件
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (fileDialog != null) {
                fileDialog.hide();
            }
            if (foldDialog != null) {
                foldDialog.hide();
            }
        } else if ("3".equals(result)) {//移动
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (dialogMove != null) {
                dialogMove.hide();
            }
        } else if ("4".equals(result)) {//重命名
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (dialogRename != null) {
                dialogRename.dismiss();
            }
        } else if ("9".equals(result)) {//在线解压
            if (dialogZipOnline != null) {
                dialogZipOnline.hide();
            }
            loadFirstPageData();
        } else if ("provipKaiguan".equals(result)) {//会员开关配置
            // A non-null switch result is cached as JSON under "private_cloud_kaiguan", where
            // initView reads it on the next start, and it is used at once.
            if (((JMModel) mModel).proSwitchInfoResult != null) {
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(((JMModel) mModel).proSwitchInfoResult));
                proSwitchInfoBean = ((JMModel) mModel).proSwitchInfoResult;
            }
        } else if ("prouserinfo".equals(result)) {//用户信息
            if (((JMModel) mModel).UserInfoResult == null) {
                return;
            }
            userInfo = ((JMModel) mModel).UserInfoResult;
        } else if ("pro_file_search".equals(result)) {
            PrivateCloudListBean privateCloudListBean = ((JMModel) mModel).privateCloudListBean;
            if (privateCloudListBean != null) {
                // On page 1, a reply with no files shows the empty view, and any files turn
                // load-more on. An empty reply on any page sets lastPage.
                if (page == 1) {//第一次加载
                    if (privateCloudListBean.getFileList().size() == 0) {
                        mCloudAdapter.setEmptyView(EmptyView);
                    } else {
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(true);
                        }
                    }
                    mCloudAdapter.notifyDataSetChanged();
                }
                if (privateCloudListBean.getFileList().size() == 0) {
                    lastPage = true;
                } else {
                    // Page 1 clears the rows again before appending, so only this reply's rows
                    // remain. Later pages append; for example, a second page of 10 files grows
                    // mCloudData from 10 to 20 rows.
                    if (page == 1) {//第一次加载
                        mCloudData.clear();
                    }
                    if (privateCloudListBean.getFileList().size() > 0) {
                        for (PrivateCloudListBean.FileListBean bean : privateCloudListBean.getFileList()) {
                            PrivateFileBean privateFileBean = new PrivateFileBean();
                            privateFileBean.setCreate_time(bean.getCreate_time());
                            privateFileBean.setDir(bean.getDir());
                            privateFileBean.setExt(bean.getExt());
                            privateFileBean.setId(bean.getId());
                            privateFileBean.setName(bean.getName());
                            privateFileBean.setSize(bean.getSize());
                            privateFileBean.setType(bean.getType());
                            privateFileBean.setRealName(bean.getRealName());
                            privateFileBean.setUrl(bean.getUrl());
                            privateFileBean.setIconUrl(bean.getIconUrl());
                            privateFileBean.setDownloadUrl(bean.getDownloadUrl());
                            privateFileBean.setIconInfo(bean.getIconInfo());
                            privateFileBean.setMsg1(bean.getMsg1());
                            privateFileBean.setMsg2(bean.getMsg2());
                            privateFileBean.setMsg3(bean.getMsg3());
                            mCloudData.add(privateFileBean);
                        }
                    }
                    mCloudAdapter.setNewData(mCloudData);
                }
            }
            // This runs whether or not the reply parsed. It ends the refresh or load-more that
            // started the request, so the loading header or footer never stays open.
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
        } else if ("pro_file_list".equals(result)) {
            PrivateCloudListBean privateCloudListBean = ((JMModel) mModel).privateCloudListBean;
            if (privateCloudListBean != null) {
                if (page == 1) {//第一次加载
                    // A cloud search counts as empty only when both the folder list and the file
                    // list are empty.
                    if (privateCloudListBean.getDirList().size() == 0 && privateCloudListBean.getFileList().size() == 0) {
                        mCloudAdapter.setEmptyView(EmptyView);
                    } else {
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(true);
                        }
                    }
                    mCloudAdapter.notifyDataSetChanged();
                }
                if (privateCloudListBean.getDirList().size() == 0 && privateCloudListBean.getFileList().size() == 0) {
                    lastPage = true;
                } else {
                    if (page == 1) {//第一次加载
                        mCloudData.clear();
                    }
                    // Folders are appended before files within each page. On later pages, a page's
                    // folders therefore land after the earlier page's files.
                    if (privateCloudListBean.getDirList().size() > 0) {
                        for (PrivateCloudListBean.DirListBean bean : privateCloudListBean.getDirList()) {
                            PrivateFolderBean privateFolderBean = new PrivateFolderBean();
                            privateFolderBean.setId(bean.getId());
                            privateFolderBean.setDir_name(bean.getDir_name());
                            privateFolderBean.setPid(bean.getPid());
                            privateFolderBean.setCreate_time(bean.getCreate_time());
                            privateFolderBean.setUpdate_time(bean.getUpdate_time());
                            privateFolderBean.setIconUrl(bean.getIconUrl());
                            mCloudData.add(privateFolderBean);
                        }
                    }

                    if (privateCloudListBean.getFileList().size() > 0) {
                        for (PrivateCloudListBean.FileListBean bean : privateCloudListBean.getFileList()) {
                            PrivateFileBean privateFileBean = new PrivateFileBean();
                            privateFileBean.setCreate_time(bean.getCreate_time());
                            privateFileBean.setDir(bean.getDir());
                            privateFileBean.setExt(bean.getExt());
                            privateFileBean.setId(bean.getId());
                            privateFileBean.setName(bean.getName());
                            privateFileBean.setSize(bean.getSize());
                            privateFileBean.setType(bean.getType());
                            privateFileBean.setRealName(bean.getRealName());
                            privateFileBean.setUrl(bean.getUrl());
                            privateFileBean.setDownloadUrl(bean.getDownloadUrl());
                            privateFileBean.setIconUrl(bean.getIconUrl());
                            privateFileBean.setIconInfo(bean.getIconInfo());
                            privateFileBean.setMsg1(bean.getMsg1());
                            privateFileBean.setMsg2(bean.getMsg2());
                            privateFileBean.setMsg3(bean.getMsg3());
                            mCloudData.add(privateFileBean);
                        }
                    }
                    mCloudAdapter.setNewData(mCloudData);
                }
            }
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
        } else if ("pageError".equals(result)) {
            // A failed load-more keeps the rows, steps the page back and ends the load-more. A
            // failed refresh ends it, clears the rows and shows the empty view.
            if (!isRefresh) {
                page--;
                if (mRefreshView != null) {
                    mRefreshView.finishLoadMore(false);
                }
                return;
            }
            if (mRefreshView != null) {
                mRefreshView.finishRefresh(); //结束刷新
            }
            if (mCloudData.size() > 0) {
                mCloudData.clear();
                mCloudAdapter.notifyDataSetChanged();
            }
            mCloudAdapter.setEmptyView(EmptyView);
        } else if (PRO_CDN_URL.equals(result)) {
            // If the model holds no CDN result, no task is added and no further file in downQueue
            // is requested.
            if (((JMModel) mModel).cdnDownLoadBean == null) return;
            if (listBean != null) {
                // The task id comes from parsing the file id, so that id must be an integer
                // string. Spaces and slashes are removed from the name; for example, "my
                // file/a.txt" becomes "myfilea.txt". The file size is passed as the task extras.
                tasks.add(controller.newTask(Integer.parseInt(listBean.getId()), ((JMModel) mModel).cdnDownLoadBean.getCdnUrl(), listBean.getIconUrl(), listBean.getName().replaceAll(" ", "").replaceAll("/", "")).extras(listBean.getSize()).create());
                // While files remain in downQueue, the next one becomes listBean and its CDN
                // request goes out. This branch then returns, and the next reply continues the
                // chain.
                if (!downQueue.isEmpty()) {
                    listBean = downQueue.remove(0);
                    mModel.getCdnDownload(mContext, listBean.getId(), "", PRO_CDN_URL);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Once the last selected file has its task, all tasks start on the UI
                        // thread. Then this screen opens the download list and leaves choose mode.
                        for (PrivateDownloadTask task : tasks) {
                            task.start();
                        }
                    }
                });
                // The download list screen opens with Tag "0" right after the start runnable is
                // posted.
                Bundle bundle = new Bundle();
                bundle.putString("Tag", "0");
                toActivity(PrivateDownLoadActivity.class, bundle);
                cancelChoose();
                fileIdList.clear();
                positionList.clear();
                folderIdList.clear();
            }
        }
    }

    @Override
    public void success() {

    }
}
