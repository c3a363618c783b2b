/*
 * Searches a private cloud file store and shows the hits in a three-column grid with paged
 * pull-to-refresh and load-more. The "flag" extra chooses the scope: either the whole cloud,
 * folders and files together, or one file category. Queries go out through the JMModel and come
 * back to onMessageResponse as a tag string; the result is then read from a field on the model and
 * copied into mCloudData, the list the adapter shows. Tapping a file opens a viewer when the VIP
 * switches allow it. Selection mode keeps fileIdList, folderIdList and positionList in step for
 * delete, move and download, and downloads run through isDown, checkPermission and addTask, then
 * one CDN request per file.
 */
package com.ixvador.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ixvador.JM_Module.adapter.PrivateCloudAdapter;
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
import com.ixvador.utils.CheckUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.FileIconUtils;
import utils.keyboard.HideIMEUtil;
import app.storage.RecordsDao;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.NewFoldOrRenameFileDialog;
import com.ixvador.widget.dialog.OpenProDialog;
import com.ixvador.widget.flowlayout.FlowLayout;
import com.ixvador.widget.flowlayout.TagAdapter;
import com.ixvador.widget.flowlayout.TagFlowLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 档案搜索结果页面
 */
@BindEventBus
public class FileSearchListActivity extends BaseActivity<JMModel> implements OnRefreshLoadMoreListener,
        OnFileMoreCompleted, OnMoveFileCompleted, BusinessResponse {
    /**
     * Used both as the tag passed to getCdnDownload and as the result string that
     * onMessageResponse matches, so the two must stay the same value.
     */
    public static final String PRO_CDN_URL = "procdnurl";

    private String flag;//用于判断属于哪个模块搜索
    /**
     * Built in initView from flag. initData reads it off the UI thread.
     */
    private RecordsDao mRecordsDao;
    /**
     * Replaced outright, not refilled, by initData. Tag clicks index into it, so it must stay the
     * same list the tag adapter was last given.
     */
    private List<String> recordList = new ArrayList<>();//搜索记录列表
    private TagAdapter mRecordsAdapter;
    private PrivateCloudAdapter mCloudAdapter;
    /**
     * Backing list for mCloudAdapter. A page-1 request clears it and later pages append to it; in
     * a whole-cloud search each page adds its folders before its files.
     */
    private List<PrivateCloudBean> mCloudData = new ArrayList<>();
    /**
     * Handed to the adapter only when a first page comes back empty or a refresh fails.
     */
    private View EmptyView;
    private ImageView ivNoFile;
    private TextView tv_empty;
    /**
     * Current query text. It is set by the search key or a history tag and reused for every page
     * of the same search.
     */
    private String content;
    /**
     * The file whose CDN address request is in flight. The PRO_CDN_URL response turns it into a
     * download task and then takes the next file from downQueue.
     */
    private PrivateFileBean listBean;
    // The selected files still waiting for their CDN request, one after another.
    private List<PrivateFileBean> downQueue = new ArrayList<>();
    private String ids = "";
    /**
     * page is the page last requested, starting at 1. lastPage stops onLoadMore once a page
     * returns no rows, and isRefresh tells onMessageResponse whether to finish a refresh or a
     * load-more.
     */
    private int page = 1;
    private boolean lastPage = false;
    private boolean isRefresh = true;
    private boolean isChoose = false;//是否点击了选择进去
    private boolean allChoose = false;//是否选择了全部
    /**
     * Ids of the selected files and folders, plus the adapter positions of every selected row in
     * the order they were picked. Delete, move, rename and download read these lists, and the
     * dialog callbacks may replace them with lists of their own.
     */
    private List<String> fileIdList = new ArrayList<>();
    private List<String> folderIdList = new ArrayList<>();
    private List<Integer> positionList = new ArrayList<>();
    private final int DEFAULT_RECORD_NUMBER = 10;//显示搜索历史记录的条数
    private PrivateFileMoreDialog fileDialog;
    private PrivateFoldMoreDialog foldDialog;
    private PrivateFileMoveDialog dialogMove;
    private PrivateZipOnlineDialog dialogZipOnline;
    private NewFoldOrRenameFileDialog dialogRename;
    /**
     * Feature switches and the user record that gate previews and downloads. Until both are set,
     * every file-opening branch shows the upgrade dialog instead of a viewer.
     */
    private ProSwitchInfoBean proSwitchInfoBean;
    private JMUserInfoBean userInfo;
    private OpenProDialog mOpenProDialog;
    // 下载相关
    private DownloadPrivateManager controller;
    /**
     * tasks collects the download tasks built from CDN responses for one addTask call; they are
     * started once the queue is empty. mFinishData is the manager's current download list, used to
     * skip files already in it.
     */
    private List<PrivateDownloadTask> tasks;
    private List<PrivateDownloadInfo> mFinishData;
    private String type;//传给后台的文件类别
    /**
     * Set by renameSuccess and read by refreshUI to decide whether a file name or a folder name is
     * changed.
     */
    private String fileType;//文件类别 file文件 fold文件夹
    private CustomDialog delDialog;
    /**
     * True between onResume and onPause.
     */
    private boolean isShow;

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.mToolbar_choose)
    Toolbar mToolbar_choose;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.toolbar_choose_view)
    LinearLayout toolbar_choose_view;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvHistory)
    RelativeLayout tvHistory;
    @BindView(R.id.fl_search_records)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.edit_query)
    ClearEditText mSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;

    @Override
    protected JMModel setModel() {
        // The model is built with this activity, which implements BusinessResponse. The model's
        // results are read in onMessageResponse.
        return new JMModel(this);
    }

    /**
     * Styles the status bar, reads the "flag" extra, then builds the screen. initView reads flag,
     * so it must run after the extras are read.
     */
    @Override
    protected void init() {
        //沉浸式状态栏
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white)
                .statusBarColor(R.color.white).init();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            flag = extras.getString("flag");
        }
        initView();
    }

    /**
     * Wires the whole screen: the hint by flag, the delayed keyboard, the history tags, the search
     * key action, the result grid and its click handlers, and the two start-up requests for user
     * info and VIP switches. No result page is loaded here; the first search starts from the
     * search key or a history tag.
     */
    private void initView() {
        // Only the hint depends on flag at this point. A flag not listed keeps the layout's own
        // hint.
        if (flag.equals("privateCloud")) {
            mSearch.setHint("搜索示例云文件");
        } else if (flag.equals("privateTxt")) {
            mSearch.setHint("搜索TXT文件");
        } else if (flag.equals("privateMusic")) {
            mSearch.setHint("搜索音乐");
        } else if (flag.equals("privateVideo")) {
            mSearch.setHint("搜索视频");
        } else if (flag.equals("privatePic")) {
            mSearch.setHint("搜索图片");
        } else if (flag.equals("privateWPS")) {
            mSearch.setHint("搜索文档");
        } else if (flag.equals("privateZip")) {
            mSearch.setHint("搜索压缩包");
        }
        tvCancel.setOnClickListener(view -> {
            onBackPressed();
        });
        // Focus and the soft keyboard are requested 100 ms after start rather than at once. The
        // null check guards against the bound view being gone by the time the delay ends.
        mSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSearch != null) {
                    //弹出软键盘
                    mSearch.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mSearch, 0);
                }
            }
        }, 100);
        // The records DAO must exist before initData, which queries it on an IO thread.
        mRecordsDao = new RecordsDao(this, flag);
        initData();
        //初始化搜索历史
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated from R.layout.tv_history with its text and colours set. The
                // adapter reads from recordList until initData hands it a new list.
                BorderTextView textView = (BorderTextView) LayoutInflater.from(FileSearchListActivity.this)
                        .inflate(R.layout.tv_history, mFlowLayout, false);
                textView.setTextColor(getResources().getColor(R.color.txt_black));
                textView.setContentColorResource01(getResources().getColor(R.color.default_background));
                textView.setText(s);
                return textView;
            }
        };
        //历史搜索记录adapter
        mFlowLayout.setAdapter(mRecordsAdapter);
        //历时搜索记录item点击监听
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                //搜索历史记录点击监听
                ll_history.setVisibility(View.GONE);
                // content is set from the record as well as the edit box, because the page loaders
                // read content and not the edit text. autoRefresh then leads to onRefresh and a
                // page-1 search.
                mSearch.setText("");
                mSearch.setText(recordList.get(position));
                mSearch.setSelection(mSearch.length());
                content = recordList.get(position);
                mRefreshView.autoRefresh();
            }
        });
        //清空搜索记录监听
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flow layout gets setLimit(true) before the records are deleted. This handler
                // leaves recordList alone; the tags change only when initData runs again, as the
                // DAO change callback registered below does.
                mFlowLayout.setLimit(true);
                mRecordsDao.deleteUsernameAllRecords();
                TToast.show("清除成功");
            }
        });
        //搜索框键盘监听
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action runs the search; a plain Enter key (action id 0) runs it on
                // key down only. Anything else returns false and leaves the default handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (actionId == 0 && event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    ll_history.setVisibility(View.GONE);
                    String keywords = v.getText().toString();
                    // A query containing an emoji is refused with a toast and false. Nothing is
                    // saved and content is unchanged, though the history panel is already hidden.
                    if (CheckUtils.isEmote(keywords)) {
                        TToast.show("不能包含表情符号");
                        return false;
                    }
                    // Empty text is not saved to history, but it is still stored in content and
                    // searched.
                    if (!TextUtils.isEmpty(keywords)) {
                        //搜索内容存入数据库
                        mRecordsDao.addRecords(keywords);
                    }
                    content = keywords;
                    //隐藏软键盘
                    HideIMEUtil.hideIme(FileSearchListActivity.this);
                    mRefreshView.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        // Whenever the DAO reports a change, the history is reloaded from scratch through
        // initData.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });
        // The dialogs are created once here. Later uses recreate one only if it is null.
        fileDialog = new PrivateFileMoreDialog(this);
        foldDialog = new PrivateFoldMoreDialog(this);
        dialogMove = new PrivateFileMoveDialog();
        dialogZipOnline = new PrivateZipOnlineDialog();
        dialogRename = new NewFoldOrRenameFileDialog();
        // Inflated without a parent. It stays out of view until the adapter gets it for an empty
        // first page or a failed refresh.
        EmptyView = LayoutInflater.from(mContext).inflate(R.layout.private_cloud_empty, null, false);
        EmptyView.setVisibility(View.VISIBLE);
        tv_empty = EmptyView.findViewById(R.id.tv_empty);
        ivNoFile = EmptyView.findViewById(R.id.ivNoFile);
        tv_empty.setText("暂无文件");
        ll_search.setVisibility(View.VISIBLE);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        // Three columns with GridSpacesItemDecoration(3, 0, 20). The item animator is removed, so
        // notifyItemChanged on a toggled row redraws it without an animation.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new GridSpacesItemDecoration(3, 0, 20, mContext));
        mRecyclerView.setItemAnimator(null);
        // The adapter starts on mCloudData with isChoose false; intoChoose and cancelChoose switch
        // it later through setChoose.
        mCloudAdapter = new PrivateCloudAdapter(mCloudData, isChoose);
        mCloudAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mCloudAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // A tap does one of two things. In selection mode it toggles the row; outside it, it opens
        // a folder or a file.
        mCloudAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Proceeds only when ClickUtils.isFastClick returns true; taps it rejects are
                // dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // A tap toggles the row's checked flag and keeps its id list and positionList in
                // step. Positions are removed by value through Integer.valueOf, because
                // remove(int) would drop the entry at that index instead. Example: picking rows 0
                // and 4 gives positionList [0, 4], and tapping row 4 again leaves [0].
                if (isChoose) {//选择状态
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {//选中/取消文件夹
                        if (mCloudData.get(position).isChecked()) {//文件夹处于选中状态 点击之后没有选中
                            mCloudData.get(position).setChecked(false);
                            if (folderIdList.contains(((PrivateFolderBean) mCloudData.get(position)).getId())) {
                                folderIdList.remove(((PrivateFolderBean) mCloudData.get(position)).getId());
                                positionList.remove(Integer.valueOf(position));
                            }
                        } else {//点击之后选中文件夹
                            mCloudData.get(position).setChecked(true);
                            folderIdList.add(((PrivateFolderBean) mCloudData.get(position)).getId());
                            positionList.add(Integer.valueOf(position));
                        }
                    } else if (mCloudData.get(position) instanceof PrivateFileBean) {//选中/取消文件
                        if (mCloudData.get(position).isChecked()) {//文件处于选中状态 点击之后没有选中
                            mCloudData.get(position).setChecked(false);
                            if (fileIdList.contains(((PrivateFileBean) mCloudData.get(position)).getId())) {
                                fileIdList.remove(((PrivateFileBean) mCloudData.get(position)).getId());
                                positionList.remove(Integer.valueOf(position));
                            }
                        } else {//点击之后选中文件
                            mCloudData.get(position).setChecked(true);
                            fileIdList.add(((PrivateFileBean) mCloudData.get(position)).getId());
                            positionList.add(Integer.valueOf(position));
                        }
                    }
                    // The title shows files plus folders, so two files and one folder show 3.
                    tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
                    mCloudAdapter.notifyItemChanged(position);//刷新指定item
                } else {//非选择状态
                    // A folder opens in PrivateFoldCheckActivity by its name and id.
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {
                        Intent intent = new Intent(mContext, PrivateFoldCheckActivity.class);
                        intent.putExtra("name", ((PrivateFolderBean) mCloudData.get(position)).getDir_name());
                        intent.putExtra("id", ((PrivateFolderBean) mCloudData.get(position)).getId());
                        mContext.startActivity(intent);
                    } else {//点击了文件
                        // A file is copied field by field into the ListBean that the viewer
                        // screens take, then routed by its extension.
                        PrivateFileBean bean = (PrivateFileBean) mCloudData.get(position);
                        PicAndVideoBean.FileListBean.ListBean fileBean = new PicAndVideoBean.FileListBean.ListBean();//系统文件详情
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
                        String ext = bean.getExt();
                        // Each viewer branch needs both userInfo and proSwitchInfoBean.
                        // FileIconUtils.isKaiguanLanjie then decides from the user, the VIP
                        // switch, this category's switch parsed as an integer, and the extension.
                        // A refusal, or missing user or switch data, shows the upgrade dialog
                        // built from the file's own icon and message fields.
                        if (FileIconUtils.isImage(ext)) {//跳转图片预览
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_preview()), ext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", 0);
                                    bundle.putSerializable("fileBean", fileBean);
                                    toActivity(PhotoDetailActivity.class, bundle);//跳转到预览界面
                                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                } else {//未开关或者无vip权限预览图片
                                    showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                            }
                        } else if (FileIconUtils.isVideo(ext)) {//跳转视频播放
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playvideo()), ext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("item", fileBean);
                                    toActivity(VideoPreviewActivity.class, bundle);
                                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                } else {//未开关或者无vip权限预览视频
                                    showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                            }
                        } else if (FileIconUtils.isMusic(ext)) {//跳转音频播放
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playaudio()), ext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", 0);
                                    bundle.putSerializable("fileBean", fileBean);
                                    toActivity(MusicPlayerActivity.class, bundle);
                                } else {//未开关或者无vip权限播放音频
                                    showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                            }
                        } else if (FileIconUtils.isOffice(ext)) {//跳转office预览或编辑
                            if (userInfo != null && proSwitchInfoBean != null) {
                                String kaiguan;
                                // The office switch is chosen by the file's type letter: w, s, p
                                // and f each read their own switch, and any other letter passes 0.
                                if ("w".equals(bean.getType())) {
                                    kaiguan = proSwitchInfoBean.getPrivate_online_editword();
                                } else if ("s".equals(bean.getType())) {
                                    kaiguan = proSwitchInfoBean.getPrivate_online_editexcel();
                                } else if ("p".equals(bean.getType())) {
                                    kaiguan = proSwitchInfoBean.getPrivate_online_editppt();
                                } else if ("f".equals(bean.getType())) {
                                    kaiguan = proSwitchInfoBean.getPrivate_online_prepdf();
                                } else {
                                    kaiguan = "0";
                                }
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(kaiguan), ext)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("item", fileBean);
                                    toActivity(WPSDetailsActivity.class, bundle);
                                } else {//未开关或者无vip权限
                                    showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                            }
                        } else if (FileIconUtils.isZip(ext)) {//跳转zip预览
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_decompress()), ext)) {
                                    // Zip files open in a bottom dialog given the file id and the
                                    // model, not in a new screen.
                                    if (dialogZipOnline == null) {
                                        dialogZipOnline = new PrivateZipOnlineDialog();
                                    }
                                    dialogZipOnline.BottomDialog(mContext, fileBean.getId(), mModel);
                                } else {//未开关或者无vip权限解压
                                    showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                            }
                        } else if (FileIconUtils.isTxt(ext)) {//预览txt文档
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_pretxt()), ext)) {
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putSerializable("item", fileBean);
                                    toActivity(TxtOnlineActivity.class, bundle2);
                                } else {//未开关或者无vip权限预览txt文档
                                    showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                                }
                            } else {
                                showOpenProDialog(bean.getIconInfo(), bean.getMsg1(), bean.getMsg2(), bean.getMsg3());
                            }
                        } else {//其他文件跳入文件详情
                            // Files with no matching category open FileDetailActivity with no
                            // switch check.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("file", bean);
                            toActivity(FileDetailActivity.class, bundle);
                        }
                    }
                }
            }
        });
        // Only the more button on a row reacts here.
        mCloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // All three selection lists are cleared before the more dialog opens, so no
                // earlier multi-selection carries into the dialog's action. The row position is
                // handed to the dialog.
                if (view.getId() == R.id.iv_more) {
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {
                        Log.d("TAG", "点击了文件夹更多");
                        fileIdList.clear();
                        folderIdList.clear();
                        positionList.clear();
                        if (foldDialog == null) {
                            foldDialog = new PrivateFoldMoreDialog(FileSearchListActivity.this);
                        }
                        foldDialog.BottomDialog(mContext, (PrivateFolderBean) mCloudData.get(position), position);
                    } else if (mCloudData.get(position) instanceof PrivateFileBean) {
                        Log.d("TAG", "点击了文件更多");
                        fileIdList.clear();
                        folderIdList.clear();
                        positionList.clear();
                        if (fileDialog == null) {
                            fileDialog = new PrivateFileMoreDialog(FileSearchListActivity.this);
                        }
                        fileDialog.BottomDialog(mContext, (PrivateFileBean) mCloudData.get(position), position);
                    }
                }
            }
        });
        //获取用户信息
        mModel.getjmuserinfo(mContext, "prouserinfo");
        // Two start-up steps happen here. The switches cached from the last provipKaiguan response
        // are parsed first, so the gates can work before the fresh request returns; bad JSON is
        // printed and leaves proSwitchInfoBean null. Both requests answer in onMessageResponse
        // under the tags passed to them.
        String pricate_kaiguan = SpUtils.getString(mContext, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(pricate_kaiguan)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(pricate_kaiguan, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //获取VIP权限
        mModel.getProSwitchInfo(mContext, "provipKaiguan");
    }

    /**
     * Loads up to DEFAULT_RECORD_NUMBER (10) history records on an IO thread and applies them on
     * the main thread. recordList is replaced, the history header hides when the result is null or
     * empty, and the tag adapter gets the new list. The null checks cover the header view or the
     * adapter not being available when the result arrives.
     */
    private void initData() {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        // The old list is emptied before the field points at the new one. A null
                        // result leaves recordList null and hides the header.
                        recordList.clear();
                        recordList = list;
                        if (recordList == null || recordList.size() == 0) {
                            if (tvHistory != null) {
                                tvHistory.setVisibility(View.GONE);
                            }
                        } else {
                            if (tvHistory != null) {
                                tvHistory.setVisibility(View.VISIBLE);
                            }
                        }
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(recordList);
                        }
                    }
                });
    }

    /**
     * 开通会员dialog
     */
    private void showOpenProDialog(String icon, String content, String buyOneFree, String btName) {
        // Builds a new dialog on each call and keeps it in mOpenProDialog so the button listener
        // can dismiss it. The button opens VipInfoActivity only when the click check passes, and
        // dismisses the dialog in either case.
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(icon)
                .setContent(content)
                .setBuyOneFree(buyOneFree)
                .setBtName(btName)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            toActivity(VipInfoActivity.class);//跳到开通会员页
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    /**
     * Handles the selection-mode toolbar and bottom bar. Every action here is gated by the same
     * click check as the row taps.
     */
    @OnClick({R.id.tvLeft, R.id.tvRight, R.id.llDel, R.id.llDown, R.id.llMove})
    public void onViewClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llDel://删除
                // Deletes the selected files and folders after confirmation; with nothing selected
                // it only shows a toast. The ids are joined with ArrayUtils.listToString.
                String fileids = "";
                String foldeids = "";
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
                // Copied into final locals because the anonymous button listener cannot capture
                // the reassigned strings.
                String finalIds = fileids;
                String finalFoldeids = foldeids;
                delDialog = new CustomDialog(mContext).builder().setGravity(Gravity.CENTER)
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
                                mModel.toDelFile(mContext, finalFoldeids, finalIds, "2");
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();
                break;
            case R.id.llDown://下载
                // Download accepts files only. Any selected folder stops it, and an empty file
                // selection only shows a toast. The joined ids serve only this check; isDown leads
                // to addTask, which reads fileIdList itself.
                String ids1 = "";
                if (fileIdList.size() > 0) {
                    ids1 = ArrayUtils.listToString(fileIdList, "");
                }
                if (folderIdList.size() > 0) {
                    TToast.show("文件夹不能下载");
                    return;
                }
                if (TextUtils.isEmpty(ids1)) {
                    TToast.show("请选择文件");
                    return;
                }
                isDown();
                break;
            case R.id.llMove://移动
                // Move follows the same rules as download. It then opens the move dialog with the
                // joined file ids, positionList and the model.
                String ids2 = "";
                if (fileIdList.size() > 0) {
                    ids2 = ArrayUtils.listToString(fileIdList, "");
                }
                if (folderIdList.size() > 0) {
                    TToast.show("文件夹不能移动");
                    return;
                }
                if (TextUtils.isEmpty(ids2)) {
                    TToast.show("请选择文件");
                    return;
                }
                if (dialogMove == null) {
                    dialogMove = new PrivateFileMoveDialog();
                }
                dialogMove.BottomDialog(mContext, ids2, positionList, mModel);
                break;
            case R.id.tvLeft://取消
                cancelChoose();
                break;
            case R.id.tvRight://全选
                // Select-all first empties all three lists. Selecting walks every row, checking it
                // and recording its id and index; deselecting only unchecks rows, so the lists
                // stay empty. Example: one folder then three files give one folder id, three file
                // ids, positionList [0, 1, 2, 3] and a title of 4; a second press leaves a title
                // of 0.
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
        }
    }

    /**
     * Enters selection mode, reached through selectSuccess. The adapter shows checkboxes and the
     * search bar gives way to the choose toolbar. The list gets 110 dp of bottom padding so its
     * last rows can scroll above the bottom action bar.
     */
    private void intoChoose() {
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        isChoose = true;
        if (mCloudAdapter != null) {//传递是否显示checkbox
            mCloudAdapter.setChoose(true);
            mCloudAdapter.notifyDataSetChanged();
        }
        ll_search.setVisibility(View.INVISIBLE);
        mRecyclerView.setPadding(0, 0, 0, DisplayUtils.dip2px(mContext, 110));
        toolbar_choose_view.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
    }

    /* 退出选择模式 */
    private void cancelChoose() {
        // Undoes intoChoose and also empties the selection, unchecks every row and resets
        // select-all. The title is written after the lists are cleared, so it shows 0.
        isChoose = false;//不显示checkbox
        fileIdList.clear();//文件数据清空
        folderIdList.clear();//文件夹数据清空
        positionList.clear();//position清空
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
     * Starts a search from page 1. It clears the no-more-data mark and the paging state, drops the
     * selection, then sends content. privateCloud searches folders and files through GetData;
     * every other listed flag sets its category code in type and calls GetOther. It runs on
     * pull-to-refresh, on delete, move and rename events, and after a successful unzip.
     */
    private void loadFirstPageData() {
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        isRefresh = true;
        // The selection goes with the old rows.
        fileIdList.clear();
        folderIdList.clear();
        positionList.clear();
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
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
            } else if (flag.equals("privateZip")) {
                type = "5";
            }
            GetOther(content, page);
        }
    }

    //其他类型数据
    private void GetOther(String key, int page) {
        // Page 1 empties the shown rows before asking for a new first page. Later pages keep them,
        // so the response appends. The request tag pro_file_search is matched in
        // onMessageResponse.
        if (page == 1) {
            if (mCloudData.size() > 0) {
                mCloudData.clear();
            }
        }
        mModel.getPrivateFileSearch(mContext, "0", String.valueOf(page), "12", "0", key, type, "pro_file_search");
    }

    private void GetData(String key, int page) {
        // Same page handling as GetOther, but it lists the cloud's folders and files under the tag
        // pro_file_list.
        if (page == 1) {
            if (mCloudData.size() > 0) {
                mCloudData.clear();
            }
        }
        mModel.getPrivateDirLists(mContext, "0", String.valueOf(page), "", "0", key, "pro_file_list");
    }

    //上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Does nothing once lastPage is set. Otherwise it advances page and clears isRefresh, so
        // the response finishes a load-more. type is reassigned for four flags only; for the
        // others it keeps the value set by loadFirstPageData.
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

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh and autoRefresh both arrive here.
        loadFirstPageData();
    }

    /**
     * Turns the selected ids into downloads. It collects the adapter's files whose id appears in
     * ids, drops any already in the download manager's list, and requests CDN addresses for the
     * rest one at a time. Example: ids 11 and 12, with 12 already listed, leave file 11; it
     * becomes listBean with an empty queue, and its CDN response builds the only task.
     */
    private void addTask(List<String> ids, String id) {
        controller = DownloadPrivateManager.getInstance();
        // tasks is reset on each call, so tasks from an earlier call are not started again.
        tasks = new ArrayList<>();
        if (ArrayUtils.isNullOrEmpty(ids)) {
            return;
        }
        if (mCloudAdapter != null) {
            List<PrivateFileBean> finishData = new ArrayList<>();//下载列表
            List<PrivateCloudBean> allData = mCloudAdapter.getData();//总列表
            List<PrivateFileBean> allFile = new ArrayList<>();//全部文件
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i) instanceof PrivateFileBean) {
                    allFile.add((PrivateFileBean) allData.get(i));
                }
            }
            // Matches by id string equality. A file is added once for each time its id appears in
            // ids.
            for (PrivateFileBean bean : allFile) {
                for (String str : ids) {
                    if (bean.getId().equals(str))
                        finishData.add(bean);
                }
            }
            if (ArrayUtils.isNullOrEmpty(finishData)) {
                return;
            }
            //判断是否正在下载
            mFinishData = controller.getAllInfo();
            for (int i = 0; i < mFinishData.size(); i++) {
                // String.valueOf on both sides makes the manager's id and the bean's id compare as
                // text, whatever their declared types. Selected files already in the download
                // list are skipped; the message shows only when every selected file is.
                for (int j = finishData.size() - 1; j >= 0; j--) {
                    if (String.valueOf(mFinishData.get(i).id).equals(String.valueOf(finishData.get(j).getId()))) {
                        finishData.remove(j);
                    }
                }
            }
            boolean isDowning = finishData.isEmpty();
            if (isDowning) {
                TToast.show("该文件已经在下载列表中");
                return;
            }
            if (mModel != null && !ArrayUtils.isNullOrEmpty(finishData)) {
                // The files are requested one after another. listBean remembers the current one
                // so the PRO_CDN_URL response can build its task and request the next in
                // downQueue.
                downQueue = finishData;
                // downQueue is the finishData list itself. Removing its head makes that file
                // current and leaves the rest queued.
                listBean = downQueue.remove(0);
                mModel.getCdnDownload(mContext, listBean.getId(), "", PRO_CDN_URL);
            }
        }
    }

    /**
     * Callback from a more dialog. It adopts the dialog's ids and positions as the selection, then
     * opens the move dialog; an empty id list does nothing.
     */
    @Override
    public void moveSuccess(List<String> ids, List<Integer> positionList) {
        if (!ArrayUtils.isNullOrEmpty(ids)) {
            this.positionList = positionList;
            fileIdList = ids;
            if (dialogMove == null) {
                dialogMove = new PrivateFileMoveDialog();
            }
            dialogMove.BottomDialog(mContext, ArrayUtils.listToString(ids, ""), positionList, mModel);
        }
    }

    /**
     * Sets fileIdList from the dialog's ids before isDown, because the download path reads
     * fileIdList after the permission is granted.
     */
    @Override
    public void downSuccess(String id, List<String> ids) {
        fileIdList = ids;
        isDown();
    }

    /**
     * Stores the row type for refreshUI and the positions. Both branches set fileIdList from ids.
     * It then opens the rename dialog for that bean with the model.
     */
    @Override
    public void renameSuccess(String type, PrivateCloudBean bean, List<String> ids, List<Integer> positionList) {
        this.fileType = type;
        this.positionList = positionList;
        if ("file".equals(type)) {
            fileIdList = ids;
        } else {
            fileIdList = ids;
        }
        if (dialogRename == null) {
            dialogRename = new NewFoldOrRenameFileDialog();
        }
        dialogRename.BottomDialog(mContext, type, "", bean, mModel);
    }

    /**
     * Reached from a more dialog; switches the screen into selection mode.
     */
    @Override
    public void selectSuccess() {
        intoChoose();
    }

    /**
     * Deletes at once, without the confirm dialog. A title of file sends the ids as files,
     * anything else as folders, and an empty list does nothing.
     */
    @Override
    public void delSuccess(List<String> ids, List<Integer> positionList, String title) {
        if (!ArrayUtils.isNullOrEmpty(ids)) {
            this.positionList = positionList;
            if ("file".equals(title)) {
                fileIdList = ids;
                mModel.toDelFile(mContext, "", ArrayUtils.listToString(ids, ""), "2");
            } else {
                folderIdList = ids;
                mModel.toDelFile(mContext, ArrayUtils.listToString(ids, ""), "", "2");
            }
        }
    }

    private void isDown() {
        // Until both proSwitchInfoBean and userInfo have arrived, access counts as refused; the
        // upgrade dialog needs userInfo. The string "ext" is passed as the extension literally.
        if (userInfo != null && proSwitchInfoBean != null
                && FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkPermission("down");
                }
            });
        } else if (userInfo != null) {
            // Reached when the download is refused while userInfo is present. If userInfo is null
            // neither branch runs and the tap has no effect.
            showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
        }
    }

    /**
     * Requests MANAGE_EXTERNAL_STORAGE through XXPermissions. On grant, with down as the argument,
     * it queues the current fileIdList for download. A permanent refusal shows a toast and opens
     * the permission settings screen; a plain refusal only shows a toast.
     */
    private void checkPermission(String down) {
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (down.equals("down")) {//下载
                    addTask(fileIdList, "");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                    XXPermissions.startPermissionActivity(FileSearchListActivity.this, permissions);
                } else {
                    TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                }
            }
        });
    }

    /**
     * Updates rows in place after a move or a rename. For a move, positions are removed from the
     * highest index down, so earlier removals never shift rows still waiting to go; example [5, 2,
     * 8] sorts to [2, 5, 8] and reverses to [8, 5, 2]. Selection mode then ends. For a rename,
     * each listed row gets newName, and a file keeps its extension, so report with ext pdf becomes
     * report.pdf.
     */
    private void refreshUI(boolean move, String newName) {
        if (move) {
            if (!ArrayUtils.isNullOrEmpty(positionList)) {
                Collections.sort(positionList);
                Collections.reverse(positionList);
                for (int i = 0; i < positionList.size(); i++) {
                    mCloudAdapter.remove(positionList.get(i).intValue());
                }
            }
            cancelChoose();
        } else {
            for (int i = 0; i < positionList.size(); i++) {
                PrivateCloudBean bean = mCloudData.get(positionList.get(i));
                if ("file".equals(fileType)) {
                    ((PrivateFileBean) bean).setRealName(newName);
                    ((PrivateFileBean) bean).setName(newName + "." + ((PrivateFileBean) bean).getExt());
                } else if ("fold".equals(fileType)) {
                    ((PrivateFolderBean) bean).setDir_name(newName);
                }
                mCloudAdapter.notifyItemChanged(positionList.get(i));
            }
        }
        // All three selection lists are emptied whichever branch ran.
        fileIdList.clear();
        folderIdList.clear();
        positionList.clear();
    }

    /**
     * In selection mode the back key only leaves selection mode and is consumed; otherwise the
     * normal back handling runs.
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
     * Any non-null delete, move or rename event reloads page 1, including the events this activity
     * posts itself in onMessageResponse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        if (event != null) {//移动 刷新数据
            loadFirstPageData();
        }
    }

    /**
     * isShow follows whether the activity is in the foreground.
     */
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
     * Unregisters from EventBus, so onMainEvent stops receiving events after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_search_list;
    }

    @Override
    public void success() {

    }

    /**
     * Single entry point for model responses, keyed by the tag string; the data itself is read
     * from fields on the JMModel, not from result. Delete, move and rename post a
     * PrivateFileDelMoveEvent, which reloads this list through onMainEvent, and then close their
     * dialogs. An unzip reloads the list directly.
     */
    @Override
    public void onMessageResponse(String result) {
        Log.d("TAG", "示例云列表回调" + result);
        // Nothing runs once isDestroy reports the activity destroyed, so late responses touch no
        // views.
        if (!isDestroy(this)) {
            if ("2".equals(result)) {//删除成功
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                if (fileDialog != null) {
                    fileDialog.hide();
                }
                if (foldDialog != null) {
                    foldDialog.hide();
                }
            } else if ("3".equals(result)) {//移动成功
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                if (dialogMove != null) {
                    dialogMove.hide();
                }
            } else if ("4".equals(result)) {//重命名成功
                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                if (dialogRename != null) {
                    dialogRename.dismiss();
                }
            } else if ("9".equals(result)) {//解压成功
                if (dialogZipOnline != null) {
                    dialogZipOnline.hide();
                }
                loadFirstPageData();
            } else if ("provipKaiguan".equals(result)) {//vip权限
                // Stored as JSON under the same key that initView reads, so the next start has
                // switches before the network answers.
                if (((JMModel) mModel).proSwitchInfoResult != null) {
                    SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(((JMModel) mModel).proSwitchInfoResult));
                    proSwitchInfoBean = ((JMModel) mModel).proSwitchInfoResult;
                }
            } else if ("prouserinfo".equals(result)) {//会员信息
                // A null result keeps the previous userInfo.
                if (((JMModel) mModel).UserInfoResult != null) {
                    userInfo = ((JMModel) mModel).UserInfoResult;
                }
            } else if ("pro_file_search".equals(result)) {//搜索其他类别
                PrivateCloudListBean bean = ((JMModel) mModel).privateCloudListBean;
                if (bean != null) {
                    // On page 1, an empty result shows the empty view and a non-empty one enables
                    // load-more.
                    if (page == 1) {
                        if (bean.getFileList().size() == 0) {
                            mCloudAdapter.setEmptyView(EmptyView);
                        } else {
                            if (mRefreshView != null) {
                                mRefreshView.setEnableLoadMore(true);//是否启用上拉加载功能
                            }
                        }
                        mCloudAdapter.notifyDataSetChanged();
                    }
                    // An empty page sets lastPage and adds nothing. Otherwise the rows are
                    // converted to PrivateFileBean and appended; page 1 clears mCloudData again
                    // first, so only the new first page remains.
                    if (bean.getFileList().size() == 0) {
                        lastPage = true;
                    } else {
                        if (page == 1) {
                            mCloudData.clear();
                        }
                        if (bean.getFileList().size() > 0) {
                            for (PrivateCloudListBean.FileListBean fileListBean : bean.getFileList()) {
                                PrivateFileBean fileBean = new PrivateFileBean();
                                fileBean.setCreate_time(fileListBean.getCreate_time());
                                fileBean.setDir(fileListBean.getDir());
                                fileBean.setExt(fileListBean.getExt());
                                fileBean.setId(fileListBean.getId());
                                fileBean.setName(fileListBean.getName());
                                fileBean.setSize(fileListBean.getSize());
                                fileBean.setType(fileListBean.getType());
                                fileBean.setRealName(fileListBean.getRealName());
                                fileBean.setUrl(fileListBean.getUrl());
                                fileBean.setIconUrl(fileListBean.getIconUrl());
                                fileBean.setDownloadUrl(fileListBean.getDownloadUrl());
                                fileBean.setIconInfo(fileListBean.getIconInfo());
                                fileBean.setMsg1(fileListBean.getMsg1());
                                fileBean.setMsg2(fileListBean.getMsg2());
                                fileBean.setMsg3(fileListBean.getMsg3());
                                mCloudData.add(fileBean);
                            }
                        }
                        // setNewData is given the same mCloudData list, which now holds every page
                        // loaded so far.
                        mCloudAdapter.setNewData(mCloudData);
                    }
                }
                // isRefresh picks which gesture to finish. A load-more that hit an empty page
                // finishes with no more data. Example: page 3 returns no rows, lastPage becomes
                // true, and the footer shows there is no more data.
                if (mRefreshView != null) {
                    if (isRefresh) {
                        mRefreshView.finishRefresh();
                    } else {
                        if (lastPage) {
                            mRefreshView.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                        } else {
                            mRefreshView.finishLoadMore();//完成刷新加载
                        }
                    }
                }
            } else if ("pro_file_list".equals(result)) {//搜索云文件列表
                // Like pro_file_search, but a page may hold folders and files. It counts as empty
                // only when both lists are empty, and folders are appended before files.
                // mCloudData is not cleared here, since GetData cleared it before the page-1
                // request.
                PrivateCloudListBean bean = ((JMModel) mModel).privateCloudListBean;
                if (bean != null) {
                    if (page == 1) {
                        if (bean.getDirList().size() == 0 && bean.getFileList().size() == 0) {
                            mCloudAdapter.setEmptyView(EmptyView);
                        } else {
                            if (mRefreshView != null) {
                                mRefreshView.setEnableLoadMore(true);//是否启用上拉加载功能
                            }
                        }
                        mCloudAdapter.notifyDataSetChanged();
                    }
                    if (bean.getDirList().size() == 0 && bean.getFileList().size() == 0) {
                        lastPage = true;
                    } else {
                        if (bean.getDirList().size() > 0) {
                            for (PrivateCloudListBean.DirListBean dirListBean : bean.getDirList()) {
                                PrivateFolderBean folderBean = new PrivateFolderBean();
                                folderBean.setId(dirListBean.getId());
                                folderBean.setDir_name(dirListBean.getDir_name());
                                folderBean.setPid(dirListBean.getPid());
                                folderBean.setCreate_time(dirListBean.getCreate_time());
                                folderBean.setUpdate_time(dirListBean.getUpdate_time());
                                folderBean.setIconUrl(dirListBean.getIconUrl());
                                mCloudData.add(folderBean);
                            }
                        }
                        if (bean.getFileList().size() > 0) {
                            for (PrivateCloudListBean.FileListBean fileListBean : bean.getFileList()) {
                                PrivateFileBean fileBean = new PrivateFileBean();
                                fileBean.setCreate_time(fileListBean.getCreate_time());
                                fileBean.setDir(fileListBean.getDir());
                                fileBean.setExt(fileListBean.getExt());
                                fileBean.setId(fileListBean.getId());
                                fileBean.setName(fileListBean.getName());
                                fileBean.setSize(fileListBean.getSize());
                                fileBean.setType(fileListBean.getType());
                                fileBean.setRealName(fileListBean.getRealName());
                                fileBean.setUrl(fileListBean.getUrl());
                                fileBean.setDownloadUrl(fileListBean.getDownloadUrl());
                                fileBean.setIconUrl(fileListBean.getIconUrl());
                                fileBean.setIconInfo(fileListBean.getIconInfo());
                                fileBean.setMsg1(fileListBean.getMsg1());
                                fileBean.setMsg2(fileListBean.getMsg2());
                                fileBean.setMsg3(fileListBean.getMsg3());
                                mCloudData.add(fileBean);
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
                            mRefreshView.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                        } else {
                            mRefreshView.finishLoadMore();//完成刷新加载
                        }
                    }
                }
            } else if ("pageError".equals(result)) {
                // A load-more error ends the load-more, keeps the rows and steps page back. A
                // refresh error ends the refresh and empties the list behind the empty view.
                if (!isRefresh) {
                    page--;
                    if (mRefreshView != null) {
                        mRefreshView.finishLoadMore(false);
                    }
                    return;
                }
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                }
                if (mCloudData.size() > 0) {
                    mCloudData.clear();
                }
                mCloudAdapter.setEmptyView(EmptyView);
            } else if (PRO_CDN_URL.equals(result)) {
                if (((JMModel) mModel).cdnDownLoadBean != null) {
                    // listBean, controller and tasks are all set by addTask, so this branch
                    // expects an addTask call to have started the chain.
                    if (listBean != null) {
                        // The task is built from listBean: its id parsed as an int, the CDN
                        // address just fetched, its icon, its name without spaces or slashes, and
                        // its size as extras. Example: the name my file/a.txt becomes myfilea.txt.
                        // If more files are queued, the next request goes out and this response
                        // ends there.
                        tasks.add(controller.newTask(Integer.parseInt(listBean.getId()),
                                ((JMModel) mModel).cdnDownLoadBean.getCdnUrl(), listBean.getIconUrl(),
                                listBean.getName().replaceAll(" ", "").replaceAll("/", ""))
                                .extras(listBean.getSize()).create());
                        if (!downQueue.isEmpty()) {
                            listBean = downQueue.remove(0);
                            mModel.getCdnDownload(mContext, listBean.getId(), "", PRO_CDN_URL);
                            return;
                        }
                        // Once the last selected file has its task, the tasks are started on the
                        // UI thread. Then the download list opens and selection mode ends, which
                        // also clears the selection lists.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (Iterator<PrivateDownloadTask> i = tasks.iterator(); i.hasNext(); ) {
                                    PrivateDownloadTask t = i.next();
                                    t.start();
                                }
                            }
                        });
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
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

}
