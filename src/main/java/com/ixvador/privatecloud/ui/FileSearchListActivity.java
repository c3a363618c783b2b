/*
 * Shows private-cloud search results for a query and a flag taken from the intent extras. Results
 * load ten at a time from one of two search endpoints: a folder-and-file search when the flag is
 * "privateCloud", and a typed file search for every other flag. A tap opens the item, through a
 * viewer that checks user info and the cached switch settings, or toggles its selection when
 * choose mode is on. In choose mode, fileIdList, folderIdList and positionList track the checked
 * rows and feed the download, move and delete actions. FunctionModel runs the server operations
 * and reports back through onMessageResponse with string event codes, which update rows through
 * refreshUI and broadcast a PrivateFileDelMoveEvent. An EventBus subscription, registered in
 * onCreate and released in onDestroy, reloads page 1 when such an event arrives while this screen
 * is not resumed.
 */
package com.ixvador.privatecloud.ui;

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
import com.ixvador.R;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitSYYNewUtil;
import com.ixvador.privatecloud.adapter.PrivateCloudAdapter;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.PrivateCloudBean;
import com.ixvador.network.bean.PrivateCloudListBean;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.network.bean.PrivateFolderBean;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.interfaces.OnFileMoreCompleted;
import com.ixvador.privatecloud.interfaces.OnMoveFileCompleted;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.JM_Module.module_music.MusicPlayerActivity;
import com.ixvador.privatecloud.module_photo.PhotoDetailActivity;
import com.ixvador.privatecloud.module_txt.TxtOnlineActivity;
import com.ixvador.privatecloud.module_video.VideoPreviewActivity;
import com.ixvador.privatecloud.module_wps.WPSDetailsActivity;
import com.ixvador.privatecloud.ui.dialog.NewFoldOrRenameFileDialog;
import com.ixvador.privatecloud.ui.dialog.PrivateFileMoreDialog;
import com.ixvador.privatecloud.ui.dialog.PrivateFileMoveDialog;
import com.ixvador.privatecloud.ui.dialog.PrivateFoldMoreDialog;
import com.ixvador.privatecloud.ui.dialog.PrivateZipOnlineDialog;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.DensityUtil;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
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

import rx.Subscriber;

/*
* 显示私有云里的文件夹和文件列表
*/
public class FileSearchListActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnFileMoreCompleted, OnMoveFileCompleted, BusinessResponse {
    /**
     * Drives both pull-to-refresh and load-more. Load-more stays off until a first page comes back
     * with at least one row.
     */
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private PrivateCloudAdapter mCloudAdapter;
    /**
     * Rows shown by the adapter, a mix of PrivateFolderBean and PrivateFileBean entries. Indices
     * stored in positionList refer to this list, so they become stale if rows are added or removed
     * before refreshUI uses them.
     */
    private List<PrivateCloudBean> mCloudData = new ArrayList<>();
    private View EmptyView;
    private String ids ="";
    /**
     * 1-based page number sent with each request. onLoadMore raises it, and a failed later page
     * sets it back by one.
     */
    private int page = 1;
    //当前页
    private boolean lastPage = false;//是否最后一页
    /**
     * True for page-1 loads and false for load-more. The response handlers use it to choose
     * between finishRefresh and the finishLoadMore calls.
     */
    private boolean isRefresh = true;//是否刷新

    /**
     * The item dialogs are built in initView. Each use site rebuilds one lazily if it is null.
     */
    private PrivateFileMoreDialog fileDialog;
    private PrivateFoldMoreDialog foldDialog;
    private PrivateFileMoveDialog dialogMove;
    private NewFoldOrRenameFileDialog dialogRename;
    private PrivateZipOnlineDialog dialogZipOnline;

    /**
     * Runs the delete, move, rename, unzip, user-info and switch requests. It reports results to
     * onMessageResponse because this activity registers itself as its listener.
     */
    private FunctionModel mFunctionModel;
    private TextView tv_empty;
    @BindView(R.id.ll_search) LinearLayout ll_search;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    private ImageView ivNoFile;
    @BindView(R.id.tvLeft) TextView tvLeft;
    @BindView(R.id.tvRight) TextView tvRight;
    @BindView(R.id.tvTitleCenter) TextView tvTitleCenter;
    @BindView(R.id.llBottom) LinearLayout llBottom;
    @BindView(R.id.edit_query) TextView mSearch;
    @BindView(R.id.mToolbar_choose)
    Toolbar mToolbar_choose;
    @BindView(R.id.toolbar_choose_view) LinearLayout toolbar_choose_view;
    @BindView(R.id.tvCancel) TextView tvCancel;
    /**
     * "privateCloud" selects the folder-and-file search. The other known values map to the type
     * code that GetOther sends.
     */
    private String flag;
    /**
     * Query text. It is shown in the search bar and sent with every page request.
     */
    private String content;
    /**
     * When true, item taps toggle selection instead of opening the item, and the adapter draws
     * checkboxes.
     */
    private boolean isChoose = false;
    /**
     * Tracks the select-all toggle on tvRight, so that each press alternates between checking all
     * rows and clearing them.
     */
    private boolean allChoose = false;
    /**
     * Ids of the checked file rows. Dialog callbacks may replace this with a list handed in by the
     * caller.
     */
    private List<String> fileIdList = new ArrayList<>();
    /**
     * Ids of the checked folder rows. These are kept apart from file ids because download and move
     * reject folders.
     */
    private List<String> folderIdList = new ArrayList<>();
    /**
     * Positions in mCloudData of the checked rows, for both files and folders. refreshUI removes
     * or updates exactly these rows after an operation succeeds.
     */
    private List<Integer> positionList = new ArrayList<>();
    /**
     * Download tasks built by the latest addTask call. The Runnable inside addTask starts them.
     */
    private List<PrivateDownloadTask> tasks;
    /**
     * Every download record known to DownloadPrivateManager. It is used to spot a selected file
     * that is already queued.
     */
    private List<PrivateDownloadInfo> mFinishData;
    /**
     * Type code for GetOther, derived from flag in loadFirstPageData and onLoadMore.
     */
    private String type;
    /**
     * "file" or "fold" as passed to renameSuccess. It tells refreshUI which bean field receives
     * the new name.
     */
    private String fileType;
    private OpenProDialog mOpenProDialog;
    /**
     * Filled by the "prouserinfo" response. While it is null, every gated preview shows the pro
     * dialog, and a download is neither started nor answered with a dialog.
     */
    private UserInfoModel userInfo;
    /**
     * Loaded from the SpUtils cache in initView and replaced by the "provipKaiguan" response. Each
     * gated action parses one of its switch strings.
     */
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * True between onResume and onPause. onMainEvent reads it to skip reloading while the user is
     * looking at this screen.
     */
    private boolean isShow;
    private CustomDialog delDialog;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ImmersionBar is given status_bar_view, because that
        // view is a bound field from the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_search_list);
        ImmersionBar.setStatusBarView(this,status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();

        // Registration is paired with unregister in onDestroy. Delivered events reach onMainEvent
        // on the main thread.
        EventBus.getDefault().register(this);
        // Without extras, flag and content stay null. With extras, flag picks the endpoint and
        // content is both the search text and the query.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            flag = bundle.getString("flag");
            content = bundle.getString("content");
        }
        // The model is registered as a lifecycle observer and given this activity as its response
        // listener. It has to exist before initView, which issues its first requests.
        mFunctionModel = new FunctionModel(this);
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);

        initView();
    }

    private void initView() {
       // The query is only displayed here. Tapping either the search bar or the cancel button goes
       // back, so a new search starts on the previous screen.
       mSearch.setText(content);
       tvCancel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               onBackPressed();
           }
       });
       llSearch.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               onBackPressed();
           }
       });
       // The dialogs are built once here. Later handlers reuse them and rebuild one only if it is
       // null.
       fileDialog = new PrivateFileMoreDialog(this);
       foldDialog = new PrivateFoldMoreDialog(this);
       dialogMove = new PrivateFileMoveDialog();
       dialogZipOnline = new PrivateZipOnlineDialog();
       dialogRename = new NewFoldOrRenameFileDialog();
       // Inflated with no parent. The adapter gets it as its empty view only when a first page is
       // empty or fails.
       EmptyView = LayoutInflater.from(mContext).inflate(R.layout.private_cloud_empty, null, false);
       EmptyView.setVisibility(View.VISIBLE);
       tv_empty = EmptyView.findViewById(R.id.tv_empty);//空布局显示文字
       ivNoFile = EmptyView.findViewById(R.id.ivNoFile);
       tv_empty.setText("没有搜到相关文件哦");
       ll_search.setVisibility(View.VISIBLE);
       toolbar_choose_view.setVisibility(View.INVISIBLE);
       mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
       // With no item animator, the notifyItemChanged calls from selection taps redraw a row in
       // place, without a change animation.
       mRecyclerView.setItemAnimator(null);
       // The adapter starts out of choose mode. intoChoose and cancelChoose switch it through
       // setChoose.
       mCloudAdapter = new PrivateCloudAdapter(mCloudData, isChoose);
       mRecyclerView.setAdapter(mCloudAdapter);
       mCloudAdapter.notifyDataSetChanged();
       mRefreshView.setOnRefreshLoadMoreListener(this);//刷新加载监听
       mRefreshView.setEnableRefresh(true);//是否启用下拉刷新功能
       // Load-more is switched on later by GetData or GetOther, once page 1 has rows, so an empty
       // search never shows a load-more footer.
       mRefreshView.setEnableLoadMore(false);//是否启用上拉加载功能
       mRefreshView.setEnableAutoLoadMore(true);//是否在列表滑动到底部时自动加载更多

       //item点击事件
        mCloudAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that ClickUtils.isFastClick rejects are dropped, so a double tap cannot open two
                // screens or toggle a row twice.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // In choose mode a tap flips the row's checked flag and keeps the id list and
                // positionList in step with it. For example, tapping file row 3 with id "12" adds
                // "12" and 3. Tapping it again removes both.
                if (isChoose){
                    if(mCloudData.get(position)instanceof PrivateFolderBean){
                        if (mCloudData.get(position).isChecked()){
                            mCloudData.get(position).setChecked(false);
                            if (folderIdList.contains((((PrivateFolderBean) mCloudData.get(position)).getId()))){
                                folderIdList.remove(((PrivateFolderBean) mCloudData.get(position)).getId());
                                // Integer.valueOf makes this List.remove(Object), which removes
                                // the value position. A plain int would remove the entry at that
                                // index.
                                positionList.remove(Integer.valueOf(position));
                            }
                        }else{
                            mCloudData.get(position).setChecked(true);
                            folderIdList.add(((PrivateFolderBean) mCloudData.get(position)).getId());
                            positionList.add(position);
                        }
                    }else if(mCloudData.get(position)instanceof PrivateFileBean){
                        if (mCloudData.get(position).isChecked()){
                            mCloudData.get(position).setChecked(false);
                            if (fileIdList.contains((((PrivateFileBean) mCloudData.get(position)).getId()))){
                                fileIdList.remove(((PrivateFileBean) mCloudData.get(position)).getId());
                                positionList.remove(Integer.valueOf(position));
                            }
                        }else{
                            mCloudData.get(position).setChecked(true);
                            fileIdList.add(((PrivateFileBean) mCloudData.get(position)).getId());
                            positionList.add(position);
                        }
                    }
                    // The title shows files and folders together, so 2 files and 1 folder read as
                    // 3.
                    tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
                    mCloudAdapter.notifyItemChanged(position);//刷新当前位置UI
                }else {
                    // Outside choose mode, a folder opens PrivateFoldCheckActivity with its name
                    // and id. A file is handed to a viewer chosen by its extension.
                    if (mCloudData.get(position) instanceof PrivateFolderBean) {
                        //进入文件夹列表
                        Intent intent = new Intent(mContext, PrivateFoldCheckActivity.class);
                        intent.putExtra("name", (((PrivateFolderBean) mCloudData.get(position)).getDir_name()));
                        intent.putExtra("id", ((PrivateFolderBean) mCloudData.get(position)).getId());
                        mContext.startActivity(intent);
                    } else {
                        //跳转到文件详情
                        PrivateFileBean model = (PrivateFileBean) mCloudData.get(position);
                        // Viewers take a PicAndVideoBean ListBean, so the file's fields are copied
                        // into one. Only FileDetailActivity receives the original model.
                        PicAndVideoBean.FileListBean.ListBean fileBean = new PicAndVideoBean.FileListBean.ListBean();
                        fileBean.setId(model.getId());
                        fileBean.setCreate_time(model.getCreate_time());
                        fileBean.setDir(model.getDir());
                        fileBean.setDownloadUrl(model.getDownloadUrl());
                        fileBean.setExt(model.getExt());
                        fileBean.setIconUrl(model.getIconUrl());
                        fileBean.setName(model.getName());
                        fileBean.setSize(model.getSize());
                        fileBean.setType(model.getType());
                        fileBean.setUrl(model.getUrl());
                        fileBean.setRealName(model.getRealName());
                        String exttype = model.getExt();

                        // The extension is tested against image, video, music, office, zip and
                        // txt, in that order. Each branch checks its own switch, and a file that
                        // matches none opens FileDetailActivity without any check.
                        if (FileIconUtils.isImage(exttype)) {
                            // userInfo and proSwitchInfoBean arrive asynchronously. A tap made
                            // before both are present gets the pro dialog, with the file's own
                            // icon and message texts.
                            if (userInfo != null && proSwitchInfoBean != null) {
                                // Each preview kind has its own switch string, parsed as an int
                                // before being passed to FileIconUtils.isKaiguanLanjie along with the
                                // extension.
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_preview()), exttype)) {
                                    Bundle bd = new Bundle();
                                    // A single file bean is passed with position 0, so the photo
                                    // viewer opens on that one item.
                                    bd.putInt("position", 0);
                                    bd.putSerializable("fileBean", fileBean);
                                    toActivity(PhotoDetailActivity.class, bd);
                                } else {
                                    showOpenProDialog(model.getIconInfo(), model.getMsg1(), model.getMsg2(), model.getMsg3());
                                }
                            } else {
                                showOpenProDialog(model.getIconInfo(), model.getMsg1(), model.getMsg2(), model.getMsg3());
                            }
                        } else if (FileIconUtils.isVideo(exttype)) {
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playvideo()), exttype)) {
                                    Bundle bd = new Bundle();
                                    bd.putSerializable("item", fileBean);
                                    toActivity(VideoPreviewActivity.class, bd);
                                } else {
                                    showOpenProDialog(model.getIconInfo(), model.getMsg1(), model.getMsg2(), model.getMsg3());
                                }
                            } else {
                                showOpenProDialog(model.getIconInfo(), model.getMsg1(), model.getMsg2(), model.getMsg3());
                            }
                        } else if (FileIconUtils.isMusic(exttype)) {
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playaudio()), exttype)) {
                                    Bundle bd = new Bundle();
                                    bd.putInt("position", 0);
                                    bd.putSerializable("fileBean", fileBean);
                                    toActivity(MusicPlayerActivity.class, bd);
                                } else {
                                    showOpenProDialog(model.getIconInfo(), model.getMsg1(), model.getMsg2(), model.getMsg3());
                                }
                            } else {
                                showOpenProDialog(model.getIconInfo(), model.getMsg1(), model.getMsg2(), model.getMsg3());
                            }
                        } else if (FileIconUtils.isOffice(exttype)) {
                            if (userInfo != null && proSwitchInfoBean != null) {
                                // Office files take their switch from the row's type letter: "w",
                                // "s", "p" or "f" select the word, excel, ppt or pdf switch.
                                String kaiguanzhuangtai = "";
                                if ("w".equals(model.getType())) {
                                    kaiguanzhuangtai = proSwitchInfoBean.getPrivate_online_editword();
                                } else if ("s".equals(model.getType())) {
                                    kaiguanzhuangtai = proSwitchInfoBean.getPrivate_online_editexcel();
                                } else if ("p".equals(model.getType())) {
                                    kaiguanzhuangtai = proSwitchInfoBean.getPrivate_online_editppt();
                                } else if ("f".equals(model.getType())) {
                                    kaiguanzhuangtai = proSwitchInfoBean.getPrivate_online_prepdf();
                                }
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(kaiguanzhuangtai), exttype)) {
                                    Bundle bd = new Bundle();
                                    bd.putSerializable("item", fileBean);
                                    toActivity(WPSDetailsActivity.class, bd);
                                } else {
                                    showOpenProDialog(model.getIconInfo(), model.getMsg1(), model.getMsg2(), model.getMsg3());
                                }
                            } else {
                                showOpenProDialog(model.getIconInfo(), model.getMsg1(), model.getMsg2(), model.getMsg3());
                            }
                        } else if (FileIconUtils.isZip(exttype)) {
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_decompress()), exttype)) {
                                    // A zip gets a bottom dialog carrying the file id and the
                                    // model. Its result comes back as event "9", which reloads
                                    // page 1.
                                    if (dialogZipOnline == null) {
                                        dialogZipOnline = new PrivateZipOnlineDialog();
                                    }
                                    dialogZipOnline.BottomDialog(mContext, fileBean.getId(), mFunctionModel);
                                } else {
                                    showOpenProDialog(model.getIconInfo(), model.getMsg1(), model.getMsg2(), model.getMsg3());
                                }
                            } else {
                                showOpenProDialog(model.getIconInfo(), model.getMsg1(), model.getMsg2(), model.getMsg3());
                            }
                        } else if (FileIconUtils.isTxt(exttype)) {
                            if (userInfo != null && proSwitchInfoBean != null) {
                                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_pretxt()), exttype)) {
                                    Bundle bd = new Bundle();
                                    bd.putSerializable("item", fileBean);
                                    toActivity(TxtOnlineActivity.class, bd);
                                } else {
                                    showOpenProDialog(model.getIconInfo(), model.getMsg1(), model.getMsg2(), model.getMsg3());
                                }
                            } else {
                                showOpenProDialog(model.getIconInfo(), model.getMsg1(), model.getMsg2(), model.getMsg3());
                            }
                        } else {
                            // Files whose extension matches no viewer go to FileDetailActivity as
                            // the original PrivateFileBean.
                            Bundle bd = new Bundle();
                            bd.putSerializable("file", model);
                            toActivity(FileDetailActivity.class, bd);
                        }
                    }
                }
            }
       });

       //item子view的点击事件
       mCloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
           @Override
           public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               if(!ClickUtils.isFastClick()){
                   return;
               }
               if(view.getId()==R.id.iv_more){
                   if(mCloudData.get(position)instanceof PrivateFolderBean){
                       Log.d("TAG","点击了文件夹更多");
                       // The selection is emptied first, because the dialog callbacks refill these
                       // lists with the single row's id and position.
                       fileIdList.clear();
                       folderIdList.clear();
                       positionList.clear();
                       if (foldDialog == null) {
                           foldDialog = new PrivateFoldMoreDialog(FileSearchListActivity.this);
                       }
                       foldDialog.BottomDialog(mContext,(PrivateFolderBean) mCloudData.get(position),position);
                   }else if(mCloudData.get(position)instanceof PrivateFileBean){
                       Log.d("TAG","点击了文件更多");
                       fileIdList.clear();
                       folderIdList.clear();
                       positionList.clear();
                       if (fileDialog == null) {
                           fileDialog = new  PrivateFileMoreDialog(FileSearchListActivity.this);
                       }
                       fileDialog.BottomDialog(mContext,(PrivateFileBean) mCloudData.get(position),position);
                   }
               }
           }
       });
       // Both requests are asynchronous and answer through "prouserinfo" and "provipKaiguan". The
       // cached switches below let previews be checked before the network replies.
       mFunctionModel.getUserInfo();
       String private_cloud_kaiguan = SpUtils.getString(mContext, "private_cloud_kaiguan");
       if (!TextUtils.isEmpty(private_cloud_kaiguan)) {
           // A malformed cache is caught here, which leaves proSwitchInfoBean null until the fresh
           // switches arrive.
           try {
               Gson gson = new Gson();
               proSwitchInfoBean = gson.fromJson(private_cloud_kaiguan, ProSwitchInfoBean.class);
           } catch (Exception e) {
               e.printStackTrace();
           }
       }
       mFunctionModel.getProSwitchInfo();
       // Starts page 1 only after the listeners are set, so the response handlers can fill an
       // adapter that is ready.
       loadFirstPageData();
    }

    /**
     * Builds a new dialog on every call and keeps it in mOpenProDialog so the button listener can
     * dismiss it. The button opens VipInfo2Activity when ClickUtils.isFastClick allows it, and it
     * dismisses the dialog in either case.
     */
    private void showOpenProDialog(String icon, String content, String buyOneFree, String btName) {
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(icon)
                .setContent(content)
                .setBuyOneFree(buyOneFree)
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
     * Handles the choose toolbar (tvLeft cancels, tvRight toggles select-all) and the bottom bar
     * (download, move, delete).
     */
    @OnClick({R.id.tvLeft, R.id.tvRight,
            R.id.llDown, R.id.llMove, R.id.llDel})
    public void onViewClick(View view) {
        // Start empty on each click and are filled from the current selection by each action.
        String fileIds="";
        String folderIds ="";
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                cancelChoose();
                break;
            case R.id.llDown:
                // Download takes files only. Any checked folder aborts with a toast, and an empty
                // file selection asks the user to choose files.
                if (fileIdList.size()>0){
                    fileIds = StringUtil.listToString(fileIdList);
                }
                if (folderIdList.size()>0){
                    TToast.show("文件夹不能下载");
                    return;
                }
                if (TextUtils.isEmpty(fileIds)){
                    TToast.show("请选择文件");
                    return;
                }
                // The download itself happens in addTask, reached through checkPermission's grant
                // callback with fileIdList.
                checkPermission("down");

                break;
            case R.id.llMove:
                // Move follows the same rules as download: files only, at least one.
                if (fileIdList.size()>0){
                    fileIds = StringUtil.listToString(fileIdList);
                }
                if (folderIdList.size()>0){
                    TToast.show("文件夹不能移动");
                    return;
                }
                if (TextUtils.isEmpty(fileIds)){
                    TToast.show("请选择文件");
                    return;
                }
                if (dialogMove == null) {
                    dialogMove = new PrivateFileMoveDialog();
                }
                // The move dialog receives the joined ids and positionList. A successful move
                // returns event "3", whose refreshUI removes those rows.
                dialogMove.BottomDialog(mContext,fileIds,positionList,mFunctionModel);
                break;
            case R.id.llDel:
                // Delete accepts files and folders together. It stops only when both joined
                // strings are empty.
                if (fileIdList.size()>0){
                    fileIds = StringUtil.listToString(fileIdList);
                }
                if (folderIdList.size()>0){
                    folderIds = StringUtil.listToString(folderIdList);
                }
                if (TextUtils.isEmpty(fileIds)&&TextUtils.isEmpty(folderIds)){
                    TToast.show("请选择文件");
                    return;
                }
                // The anonymous click listener can capture only effectively final locals, and
                // fileIds and folderIds are reassigned above, so final copies are taken.
                String finalFoldeids = folderIds;
                String finalIds = fileIds;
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
                                // Folder ids go first and file ids second. The result comes back
                                // as event "2".
                                mFunctionModel.toDelFile(finalFoldeids,finalIds);
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();
                break;


            case R.id.tvRight:
                // The lists are cleared before either branch, so pressing select-all twice cannot
                // duplicate ids, and deselecting leaves them empty.
                fileIdList.clear();
                folderIdList.clear();
                positionList.clear();
                // For example, with 1 folder and 2 files, folderIdList gets 1 id, fileIdList gets
                // 2, positionList becomes [0, 1, 2] and the title count is 3.
                if (!allChoose){
                    for (int i=0;i<mCloudData.size();i++){
                        mCloudData.get(i).setChecked(true);
                        if(mCloudData.get(i)instanceof PrivateFolderBean){
                            folderIdList.add(((PrivateFolderBean) mCloudData.get(i)).getId());
                            positionList.add(i);
                        }else if(mCloudData.get(i)instanceof PrivateFileBean){
                            fileIdList.add(((PrivateFileBean) mCloudData.get(i)).getId());
                            positionList.add(i);
                        }
                    }
                    if (mCloudAdapter!=null){
                        mCloudAdapter.notifyDataSetChanged();
                    }
                    tvRight.setText("取消全选");
                    allChoose = true;
                }else{
                    for (int i=0;i<mCloudData.size();i++){
                        mCloudData.get(i).setChecked(false);
                    }
                    if (mCloudAdapter!=null){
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
     * Entered through selectSuccess from a row dialog. The 110dp bottom padding keeps the last
     * rows scrollable above the bottom bar, which appears along with the choose toolbar in place
     * of the search bar.
     */
    private void intoChoose(){
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        isChoose = true;
        if (mCloudAdapter!=null){
            mCloudAdapter.setChoose(true);
            mCloudAdapter.notifyDataSetChanged();
        }
        ll_search.setVisibility(View.INVISIBLE);
        mRecyclerView.setPadding(0,0,0, DensityUtil.dip2px(mContext,110));
        toolbar_choose_view.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes intoChoose and drops the whole selection. The title is recomputed after the clears,
     * so it shows 0.
     */
    private void cancelChoose(){
        isChoose = false;
        fileIdList.clear();
        folderIdList.clear();
        positionList.clear();
        for (int i=0;i<mCloudData.size();i++){
            mCloudData.get(i).setChecked(false);
        }
        if (mCloudAdapter!=null){
            mCloudAdapter.setChoose(false);
            mCloudAdapter.notifyDataSetChanged();
        }
        tvRight.setText("全选");
        allChoose = false;
        ll_search.setVisibility(View.VISIBLE);
        mRecyclerView.setPadding(0,0,0,0);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        llBottom.setVisibility(View.INVISIBLE);
    }


    //第一页的加载
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;//页面归一
        isRefresh = true;
        // The list is cleared before the request, so a pull-to-refresh shows an empty list until
        // page 1 arrives. The selection goes with the old rows.
        fileIdList.clear();
        folderIdList.clear();
        positionList.clear();
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + (fileIdList.size() + folderIdList.size())));
        // Clears and notifies only when rows exist, so a first load on an empty list skips the
        // adapter refresh.
        if (mCloudData.size() > 0) {
            mCloudData.clear();
            mCloudAdapter.notifyDataSetChanged();
        }
        if(flag.equals("privateCloud")){
            GetData(content,page);
        }else{
            // Each non-cloud flag maps to a type code. A flag not listed here leaves type at its
            // previous value.
            if(flag.equals("privateMusic")){
                type = "4";
            }else if(flag.equals("privateVideo")){
                type="7";
            }else if(flag.equals("privatePic")){
                type="6";
            }else if(flag.equals("privateWPS")){
                type="1";
            }else if(flag.equals("privateTxt")){
                type = "8";
            }
            GetOther(content,page);
        }

    }

    /**
     * File-only search, filtered by type, asking for ten rows per page. Every row it adds is a
     * PrivateFileBean.
     */
    private void GetOther(String content, int page){
        // The loading indicator is shown only for page 1. Load-more relies on the refresh layout's
        // footer.
        if (page == 1) {
            LoaddingShow();
        }
        RetrofitSYYNewUtil.getInstance().getPrivateFileSearch("0", String.valueOf(page), "10","0",content,type, new Subscriber<BaseResponse<PrivateCloudListBean>> (){

            @Override
            public void onCompleted() {
            }

            // finishRefresh runs in every failure case. For load-more, the footer is also closed
            // as failed.
            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                }
                // A failed later page finishes load-more and is asked for again on the next one.
                if (!isRefresh) {
                    // Uses the page that was requested. For example, if page 3 fails, page becomes
                    // 2, so the next load-more asks for 3 again.
                    FileSearchListActivity.this.page = page - 1;
                    if (mRefreshView != null) {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                // A DataResultException shows the server's message. Other errors show a generic
                // network toast.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }

            }

            @Override
            public void onNext(BaseResponse<PrivateCloudListBean> downResponse) {
                LoaddingDismiss();
                PrivateCloudListBean fileInfo = downResponse.getData();
                if (fileInfo != null) {
                    if (page == 1) {
                        // On page 1, no rows attaches EmptyView. Otherwise load-more is switched
                        // on from here.
                        if (fileInfo.getFileList().size() == 0 ) {
                            mCloudAdapter.setEmptyView(EmptyView);
                        } else {
                            if (mRefreshView != null) {
                                mRefreshView.setEnableLoadMore(true);
                            }
                        }
                        mCloudAdapter.notifyDataSetChanged();
                    }
                    // Only an empty page marks the end. A page of 4 rows leaves lastPage false, so
                    // one more request runs and returns nothing.
                    if (fileInfo.getFileList().size() == 0) {
                        lastPage = true;
                    } else {
                        if (fileInfo.getFileList().size() > 0) {
                            for (PrivateCloudListBean.FileListBean fileListBean : fileInfo.getFileList()) {
                                PrivateFileBean bean = new PrivateFileBean();
                                bean.setCreate_time(fileListBean.getCreate_time());
                                bean.setDir(fileListBean.getDir());
                                bean.setExt(fileListBean.getExt());
                                bean.setId(fileListBean.getId());
                                bean.setName(fileListBean.getName());
                                bean.setSize(fileListBean.getSize());
                                bean.setType(fileListBean.getType());
                                bean.setRealName(fileListBean.getRealName());
                                bean.setUrl(fileListBean.getUrl());
                                bean.setIconUrl(fileListBean.getIconUrl());
                                bean.setDownloadUrl(fileListBean.getDownloadUrl());
                                bean.setIconInfo(fileListBean.getIconInfo());
                                bean.setMsg1(fileListBean.getMsg1());
                                bean.setMsg2(fileListBean.getMsg2());
                                bean.setMsg3(fileListBean.getMsg3());

                                mCloudData.add(bean);
                            }
                        }
                        // The same mCloudData list is handed back to the adapter after the rows
                        // are appended.
                        mCloudAdapter.setNewData(mCloudData);
                    }

                }
                //服务器校验结束刷新
                if (mRefreshView != null){
                    // A refresh ends with finishRefresh. Load-more ends with either the
                    // no-more-data footer or a normal finish, depending on lastPage.
                    if (isRefresh){
                        mRefreshView.finishRefresh();
                    }else{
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
     * Searches folders and files together. Within each page, folders are appended before files,
     * and a page counts as empty only when both lists are empty.
     */
    private void GetData(String content, int page) {
        if (page == 1) {
            LoaddingShow();
        }
        RetrofitSYYNewUtil.getInstance().getPrivateDirLists("0", String.valueOf(page), "10","0",content, new Subscriber<BaseResponse<PrivateCloudListBean>> (){

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Mirrors GetOther's failure handling, except that non-server errors below also
                // clear a refreshed list.
                LoaddingDismiss();
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                }
                // A failed later page finishes load-more and is asked for again on the next one.
                if (!isRefresh) {
                    FileSearchListActivity.this.page = page - 1;
                    if (mRefreshView != null) {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                // A server-side error keeps the current rows. Any other failure on a first page
                // empties the list and shows EmptyView.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    //异常清空数据
                    if (isRefresh && mCloudData.size() > 0) {
                        mCloudData.clear();
                        mCloudAdapter.notifyDataSetChanged();
                    }
                    mCloudAdapter.setEmptyView(EmptyView);
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }

            }

            @Override
            public void onNext(BaseResponse<PrivateCloudListBean> downResponse) {
                LoaddingDismiss();
                PrivateCloudListBean fileInfo = downResponse.getData();
                if (fileInfo != null) {
                    if (page == 1) {
                        // Page 1 shows EmptyView only when both the folder and file lists are
                        // empty. Any row switches load-more on.
                        if (fileInfo.getDirList().size() == 0 && fileInfo.getFileList().size() == 0) {
                            mCloudAdapter.setEmptyView(EmptyView);
                        } else {
                            if (mRefreshView != null) {
                                mRefreshView.setEnableLoadMore(true);
                            }
                        }
                        mCloudAdapter.notifyDataSetChanged();
                    }
                    // lastPage is set only by a page with no folders and no files, as in GetOther.
                    if (fileInfo.getDirList().size() == 0 && fileInfo.getFileList().size() == 0) {
                        lastPage = true;
                    } else {
                        if (fileInfo.getDirList().size() > 0) {
                            for (PrivateCloudListBean.DirListBean dirListBean : fileInfo.getDirList()) {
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
                        if (fileInfo.getFileList().size() > 0) {
                            for (PrivateCloudListBean.FileListBean fileListBean : fileInfo.getFileList()) {
                                PrivateFileBean bean = new PrivateFileBean();
                                bean.setCreate_time(fileListBean.getCreate_time());
                                bean.setDir(fileListBean.getDir());
                                bean.setExt(fileListBean.getExt());
                                bean.setId(fileListBean.getId());
                                bean.setName(fileListBean.getName());
                                bean.setSize(fileListBean.getSize());
                                bean.setType(fileListBean.getType());
                                bean.setRealName(fileListBean.getRealName());
                                bean.setUrl(fileListBean.getUrl());
                                bean.setDownloadUrl(fileListBean.getDownloadUrl());
                                bean.setIconUrl(fileListBean.getIconUrl());
                                bean.setIconInfo(fileListBean.getIconInfo());
                                bean.setMsg1(fileListBean.getMsg1());
                                bean.setMsg2(fileListBean.getMsg2());
                                bean.setMsg3(fileListBean.getMsg3());
                                mCloudData.add(bean);
                            }
                        }


                        // Passes the grown mCloudData back to the adapter, so the new page shows
                        // below the earlier rows.
                        mCloudAdapter.setNewData(mCloudData);
                    }

                }
                //服务器校验结束刷新
                if (mRefreshView != null){
                    if (isRefresh){
                        mRefreshView.finishRefresh();
                    }else{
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



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            page++;
            isRefresh = false;
            if(flag.equals("privateCloud")){
                GetData(content,page);
            }else{
                if(flag.equals("privateMusic")){
                    type = "4";
                }else if(flag.equals("privateVideo")){
                    type="7";
                }else if(flag.equals("privatePic")){
                    type="6";
                }else if(flag.equals("privateWPS")){
                    type="1";
                }
                GetOther(content,page);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    /**
     * Builds download tasks for the adapter's file rows whose ids appear in fileIdList. Folders
     * are skipped.
     */
    private void addTask(List<String> fileIdList) {
        DownloadPrivateManager manager = DownloadPrivateManager.getInstance();
        // tasks is replaced on every call, so tasks from an earlier selection are never started
        // again.
        tasks = new ArrayList<>();
        if (ArrayUtils.isNullOrEmpty(fileIdList)){
            return;
        }
        List<PrivateFileBean> sourceData = new ArrayList<>();
        List<PrivateFileBean> selectData = new ArrayList<>();
        if (mCloudAdapter!=null){
            List<?> adapterData = mCloudAdapter.getData();
            for (int i = 0; i < adapterData.size(); i++) {
                if (adapterData.get(i) instanceof PrivateFileBean) {
                    sourceData.add((PrivateFileBean) adapterData.get(i));
                }
            }
        }
        // Every file row is compared with every selected id. A row is added once for each matching
        // id.
        for (PrivateFileBean item:sourceData){
            for (String id:fileIdList){
                if (item.getId().equals(id)){
                    selectData.add(item);
                }
            }
        }

        if (ArrayUtils.isNullOrEmpty(selectData)){
            return;
        }
        for(PrivateFileBean item: selectData){
            // The numeric file id becomes the task id. Spaces and slashes are stripped from the
            // name, so "my file/a.txt" becomes "myfilea.txt", and the size travels as extras.
            tasks.add(manager.newTask(Integer.parseInt(item.getId()),item.getDownloadUrl(),item.getIconUrl(),item.getName().replaceAll(" ","").replaceAll("/","")).extras(item.getSize()).create());
        }
        mFinishData = manager.getAllInfo();
        boolean isHave = false;
        // If any new task's id already has a download record, isHave is true and none of the
        // selected files is started. For example, with 3 files selected and 1 already queued, only
        // the toast appears.
        for (PrivateDownloadInfo bean:mFinishData){
            for (PrivateDownloadTask task:tasks){
                if (String.valueOf(bean.id).equals(String.valueOf(task.id))){
                    isHave = true;
                    break;
                }
            }
        }
        Log.d("TAG","下载状态"+isHave);
        if (isHave){
            TToast.show("该文件已经在下载列表中");
        }else{
            if (userInfo != null && proSwitchInfoBean != null) {
                // Downloads are gated by the private_down switch.
                if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()),"ext")) {
                    TToast.show("已添加下载列表");
                    // The tasks are started through runOnUiThread. The screen then opens the
                    // download list with Tag "0" and leaves choose mode.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for(PrivateDownloadTask item:tasks){
                                item.start();
                            }
                        }
                    });

                    Bundle bundle = new Bundle();
                    bundle.putString("Tag","0");
                    toActivity(PrivateDownLoadActivity.class,bundle);
                    cancelChoose();

                    //清空待删除和移动的集合
                    this.fileIdList.clear();
                    this.positionList.clear();
                    this.folderIdList.clear();
                } else {
                    // When the switch refuses, the dialog takes its texts from userInfo rather
                    // than from a file row.
                    showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
                }
            }
        }
    }

    /**
     * Required by OnFileMoreCompleted. It does nothing here.
     */
    @Override
    public void success() {

    }

    @Override
    public void moveSuccess(List<String> ids, List<Integer> pos) {
        Log.d("TAG","ids-->"+ids+"pos-->"+pos);
        // An empty or null id list opens nothing and leaves the lists unchanged.
        if (!ArrayUtils.isNullOrEmpty(ids)){
            positionList = pos;
            fileIdList = ids;
            Log.d("TAG","ids-->"+positionList+"pos-->"+fileIdList);
            if (dialogMove == null) {
                dialogMove = new PrivateFileMoveDialog();
            }
            dialogMove.BottomDialog(mContext,StringUtil.listToString(ids),pos,mFunctionModel);
            Log.d("TAG","ids1-->"+positionList+"pos1-->"+fileIdList);
        }
    }

    @Override
    public void downSuccess(String ids, List<String> pos) {
        Log.d("TAG","ids-->"+ids+"pos-->"+pos);
        this.fileIdList = pos;
        checkPermission("down");
    }

    @Override
    public void renameSuccess(String type, PrivateCloudBean item, List<String> ids, List<Integer> pos) {
        Log.d("TAG","ids-->"+ids+"pos-->"+pos);
        fileType = type;
        positionList = pos;//包含文件和文件夹

        if ("file".equals(type)) {
            fileIdList = ids;
        } else {
            //文件夹
            fileIdList = ids;
        }
        if (dialogRename == null) {
            dialogRename = new NewFoldOrRenameFileDialog();
        }
        // The dialog receives the kind, an empty initial string, the row's bean and the model that
        // performs the rename.
        dialogRename.BottomDialog(mContext,type,"",item,mFunctionModel);
    }

    @Override
    public void selectSuccess() {
        Log.d("TAG","选择成功");
        intoChoose();
    }

    @Override
    public void delSuccess(List<String> ids, List<Integer> pos, String type) {
        Log.d("TAG","ids-->"+ids+"pos-->"+pos);
        if (!ArrayUtils.isNullOrEmpty(ids)) {
            positionList = pos;
            if ("file".equals(type)) {
                fileIdList = ids;
                mFunctionModel.toDelFile("",StringUtil.listToString(ids));
            } else {
                //文件夹
                folderIdList = ids;
                mFunctionModel.toDelFile(StringUtil.listToString(ids),"");
            }
        }
    }

    /**
     * Requests MANAGE_EXTERNAL_STORAGE through XXPermissions. On grant, only type "down" does
     * anything, by downloading fileIdList.
     */
    private void checkPermission(String type){
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (type.equals("down")){
                            addTask(fileIdList);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the system permission page for this app. Any
                        // other denial only shows a toast.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(FileSearchListActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    /**
     * flag true means the rows in positionList were deleted or moved away, and false means they
     * were renamed to name.
     */
    private void refreshUI(boolean flag,String name) {
        Log.d("TAG","flag-->"+flag+"pos-->"+positionList);
        if(flag){
            if (!ArrayUtils.isNullOrEmpty(positionList)) {
                Collections.sort(positionList);//先将待删除的集合进行排序（此处为升序,按照角标）
                Collections.reverse(positionList);//在进行反转，这样删除时最后一个开始（必须从大的角标开始删除数据或者刷新界面，否则删除数据后，角标就错位了）
                // Removal runs from the highest index down. Positions [1, 4, 2] become [4, 2, 1],
                // so removing 4 first leaves indices 2 and 1 pointing at the same rows.
                for (int i = 0; i < positionList.size(); i++) {
                    mCloudAdapter.remove(positionList.get(i));
                }
            }
            // Leaving choose mode also clears the checked flags of the remaining rows.
            cancelChoose();
        }else{
            // For a file, name becomes the real name and the extension is appended for the shown
            // name, so "report" with ext "pdf" gives "report.pdf". A folder takes name directly.
            for (int i = 0; i < positionList.size(); i++) {
                PrivateCloudBean bean =   mCloudData.get(positionList.get(i));
                if ("file".equals(fileType)) {
                    //文件
                    ((PrivateFileBean)bean).setRealName(name);
                    ((PrivateFileBean)bean).setName(name+"."+((PrivateFileBean)bean).getExt());
                } else if ("fold".equals(fileType)) {
                    //文件夹
                    ((PrivateFolderBean)bean).setDir_name(name);
                }
                mCloudAdapter.notifyItemChanged(positionList.get(i));
            }
        }
        // Shows EmptyView once the last row has been removed.
        if (mCloudData.size()==0){
            if (mCloudAdapter!=null){
                mCloudAdapter.setEmptyView(EmptyView);
            }
        }
        //清空待删除和移动的集合
        this.fileIdList.clear();
        this.folderIdList.clear();
        this.positionList.clear();


    }



    @Override
    public void onMessageResponse(String event) {
        Log.d("TAG","橘猫云列表回调"+event);
        if (isDestroy(this)) {
            return;
        }
        if("2".equals(event)){
            TToast.show(mFunctionModel.delFileResult.getMsg());
            // The broadcast tells other screens to reload. This screen is resumed here, so its own
            // onMainEvent skips the reload, and refreshUI removes the rows locally instead.
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("",0));
            refreshUI(true,"");
            if (fileDialog != null) {
                fileDialog.hide();
            }
            if (foldDialog != null) {
                foldDialog.hide();
            }
        }else if("3".equals(event)){
            TToast.show(mFunctionModel.moveFileResult.getMsg());
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("",0));
            refreshUI(true,"");
            if (dialogMove != null) {
                dialogMove.hide();
            }
        }else if("4".equals(event)){
            TToast.show(mFunctionModel.RenameFileResult.getMsg());
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("",0));
            // Rename needs the new name stored on the model. refreshUI(false, ...) applies it to
            // the rows in positionList.
            refreshUI(false,mFunctionModel.name);
            if (dialogRename != null) {
                dialogRename.dismiss();
            }
        }else if("9".equals(event)){
            TToast.show(mFunctionModel.zipOnlineResult.getMsg());
            if (dialogZipOnline != null) {
                dialogZipOnline.hide();
            }
            // Unzipping is followed by a full reload from page 1 rather than a local row update.
            loadFirstPageData();
        }else if("provipKaiguan".equals(event)) {
            if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                // Saved under the same key initView reads, so the next launch can check previews
                // before the network replies.
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(mFunctionModel.proSwitchInfoResult.getData()));
                proSwitchInfoBean = mFunctionModel.proSwitchInfoResult.getData();
            }
        }else if ("prouserinfo".equals(event)) {
            if (mFunctionModel.UserInfoResult.getData() != null) {
                // A null data field leaves any earlier userInfo in place.
                userInfo = mFunctionModel.UserInfoResult.getData();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While choose mode is on, back exits choose mode and consumes the key. Otherwise the
        // default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按返回键，取消CHOOSE
            if (isChoose) {
                cancelChoose();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * EventBus 响应函数
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event){
        if (event != null && !isShow) {
            loadFirstPageData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before onMainEvent can see it, so events received while another screen is on top
        // trigger a reload.
        isShow = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every return to the foreground. From then on this screen's own broadcasts do not
        // reload it.
        isShow =true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity no longer receives
        // PrivateFileDelMoveEvent.
        EventBus.getDefault().unregister(this);
    }
}
