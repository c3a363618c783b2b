/*
 * Shows one paged list in the file area, which can be all files or one folder's contents, the
 * user's shares, share collections, or download history, and lets the user act on its items. init
 * picks the list type from the fragment arguments or the host activity's intent, then builds the
 * views and the adapter. fetchData loads the first page and registers bus observers once, and
 * loadData sends each page request through FmpModel. Every model reply comes back through
 * onMessageResponse as an action string, and that method drives paging, dialogs and multi-step
 * flows. Fields such as selectedFile, operateType and the verification tokens carry a download or
 * restore across several round trips, while pendingShareFile, collectFile and waitingUserInfo hold
 * a share action until user info arrives.
 */
package com.ixvador.module_fmp.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IAliCheckResultCallback;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IGeeCheckResultCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.GeneralFragmentListBinding;
import com.ixvador.module_fmp.FmpFragment;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.activity.FmpFolderActivity;
import com.ixvador.module_fmp.activity.FmpSearchActivity;
import com.ixvador.module_fmp.activity.MultipleFmpActivity;
import com.ixvador.module_fmp.activity.sharelist.SelectShareListActivity;
import com.ixvador.module_fmp.adapter.FileListAdapter;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_fmp.dialog.FileShareDialog;
import com.ixvador.module_fmp.dialog.FileShareListDialog;
import com.ixvador.module_fmp.dialog.MoveDialog;
import com.ixvador.module_fmp.dialog.OperateFileDialog;
import com.ixvador.module_fmp.dialog.OperateFolderDialog;
import com.ixvador.module_fmp.dialog.OperateHistoryDialog;
import com.ixvador.module_fmp.dialog.ReNameDialog;
import com.ixvador.module_fmp.dialog.ShareAgreeDialog;
import com.ixvador.module_fmp.dialog.SortDialog;
import com.ixvador.module_jmy.module_restore.RestoreActivity;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_login.activity.RealNameAuthenticationActivity;
import com.ixvador.module_login.bean.UserInfoBean;
import com.ixvador.module_subscribe.bean.FileDownBean;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.ixvador.widget.dialog.IOSDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import download.DownloadHelper;
import app.util.ActivityStackManager;
import app.util.DensityUtils;
import app.util.DownloadRecordUtil;
import app.util.FileRecycleHelper;
import app.util.ListUtils;
import app.log.LogUtil;
import app.permission.PermissionHelper;
import app.util.RevocationHelper;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import app.network2.NetworkConstant;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileListFragment extends LazyLoadFragment<GeneralFragmentListBinding, FmpModel> implements OnRefreshLoadMoreListener {
    /**
     * Argument key under which newInstance stores the list type; init reads it back, and an empty
     * value sends init to the host intent instead.
     */
    private static final String ARG_LIST_TYPE = "file_list_type";
    private UserInfoBean userInfo;
    /**
     * Compared with the FmpFragment.TYPE_* constants throughout, it picks the request category in
     * loadData, the empty-state look in init and the branch taken for taps and replies.
     */
    private String listType;
    private FileListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Last visible adapter position seen by the scroll listener, so a prefetch check only runs
     * when that position actually changes and not on every scroll pixel.
     */
    private int lastVisiblePosition;
    /**
     * One confirm dialog reused for every prompt on this screen; each use starts with setGone and
     * then sets its own title, message and buttons before show.
     */
    private IOSDialog iosDialog;
    private SortDialog sortDialog;
    private OperateFolderDialog operateFolderDialog;
    private OperateFileDialog operateFileDialog;
    private OperateHistoryDialog operateHistoryDialog;
    private MoveDialog moveDialog;

    private ReNameDialog reNameDialog;

    /**
     * File whose download or restore is in progress. Later replies such as actionDownTask,
     * actionVerifyId, before_action_check and onActivityResult read it again, so it must stay set
     * until the flow ends.
     */
    private FilesListBean.FilesBean selectedFile;
    /**
     * File whose share or unshare waits on the user_info reply; the actionShareOn reply and the
     * cancel-share dialog also read it.
     */
    private FilesListBean.FilesBean pendingShareFile;

    /**
     * Breadcrumb of folders above the current one, passed to each child folder page, which appends
     * its own folder in init.
     */
    private List<FilesListBean.FolderBean> folderList;
    private SkeletonScreen skeletonScreen;

    private boolean isAllClick;
    /**
     * Share collection tapped in the share-list tab; the user_info reply opens its dialog and then
     * clears it back to null.
     */
    private FilesListBean.FilesBean collectFile;

    /**
     * Tags passed with each model request. The model reports completion by calling
     * onMessageResponse with the same string, and that method dispatches on it.
     */
    private final String actionFileList = "get_file_list";           //文件列表数据
    private final String actionDownTask = "get_down_task";           //文件下载
    private final String actionShareOn = "get_share_1";              //分享
    private final String actionShareOff = "get_share_2";             //分享
    private final String actionBatchUnshare = "batch_unshare";       //批量取消分享
    private final String actionVerifyId = "get_verify_id";           //校验校验人机验证ID
    private final String actionFolderRename = "folder_rename";       //修改目录名称
    private final String actionFolderDelete = "folder_delete";       //文件夹删除
    private final String actionHistoryDelete = "history_delete";     //删除下载历史
    private final String actionFileRename = "file_rename";           //文件重命名
    private final String actionShareListRename = "share_list_rename"; //分享合集重命名
    private final String actionFileDelete = "file_delete";
    private final String actionFileRecycle = "file_recycle";         //删除文件
    private final String actionFileExport = "file_export";           //还原文件
    private final String actionFileMove = "file_move";               //移动文件夹
    private final String actionJmyCheckSize = "jmy_check_size";      //金猫眼检测空间大小
    private final String actionOpenHistory = "open_history";
    private final String actionCloseHistory = "close_history";


    /**
     * Either "down" or "restore". It picks the stored switch key and the scene id in
     * checkDownloadCaptcha, and what a passed captcha continues into.
     */
    private String operateType;         //down restore
    /**
     * Verification results gathered during one download attempt and sent with each retry of
     * loadSvipDownAfterVerify; aliToken and callbackAccessId are cleared when the actionDownTask
     * reply arrives.
     */
    private String aliToken = "";
    private String verifyId = "";
    private String callbackAccessId = "";

    /**
     * Folder being listed; empty means the top level. init leaves "0" out of the breadcrumb.
     */
    private String folderId = "";
    private String folderName = "";
    /**
     * False only on the search screen, where it is passed to OperateFileDialog.
     */
    private boolean canOperate = true;
    private String searchKeyword = "";
    /**
     * Next page to request. A refresh resets it to 1, and every actionFileList reply adds one,
     * including a reply with an empty page.
     */
    private int pageNum = 1;            //请求页码
    /**
     * Set by loadData and cleared only by the actionFileList reply or the "" message, so scroll,
     * pull-to-refresh and bus triggers cannot send overlapping page requests.
     */
    private boolean isLoading = false;   //是否在加载
    /**
     * Lets the download-history tab reload exactly once after it moves from the non-VIP or
     * no-cache state to a state where history is switched on; see loadUserInfoFromCache.
     */
    private boolean needReload = true;   //下载历史开启后是否已自动刷新

    /**
     * Sort field and direction sent with every page. The share tab starts with sortType "2",
     * SortDialog replaces both values, and a search keyword clears both to empty.
     */
    private String sortType = "1";  //排序方式
    private String sortOrder = "0"; //排列顺序

    /**
     * True while a share action waits for user_info. While it is set, further share taps send no
     * new request, and user_info or user_info_error clears it.
     */
    private boolean waitingUserInfo = false;

    /**
     * Set when a later page comes back empty; it stops the scroll prefetch and is reset by a
     * non-empty first page.
     */
    private boolean hasNoMoreData = false;

    /**
     * fetchData runs again for each search keyword, but the bus observers below must be registered
     * only once per fragment.
     */
    private boolean busObserved = false;

    /**
     * Records that the "" reply added the footer, so a later non-empty page knows to remove it.
     */
    private boolean footerAdded;

    /**
     * History switch value last read from the cached user info. It stays empty until the first
     * read, so that first read cannot count as a change and trigger a reload.
     */
    private String historySwitch = "";


    /**
     * Builds an instance for a tab, with the list type in its arguments. Folder and search pages
     * create the fragment without arguments, and init then reads everything from the activity
     * intent.
     */
    public static FileListFragment newInstance(@NonNull String listType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_LIST_TYPE, listType);
        FileListFragment fragment = new FileListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FmpModel setModel() {
        // The model sends its results back to this fragment through onMessageResponse, keyed by
        // the action string passed with each call.
        return new FmpModel(mContext);
    }

    @Override
    @NonNull
    public GeneralFragmentListBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return GeneralFragmentListBinding.inflate(inflater, container, false);
    }

    /**
     * Attaches listeners to the empty-state buttons, the bottom bar and the adapter. It relies on
     * init having already created the adapter.
     */
    @Override
    public void addOnclickListener() {
        // Setting a listener, even one that does nothing, makes the bar clickable, so taps on it
        // are consumed instead of reaching the list beneath.
        binding.llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The empty-state button does different things per type. All files asks the host to show
        // upload through the bus, and download history opens the VIP page. The share list fetches
        // user info; with collectFile null, that reply checks phone and real-name status and then
        // opens SelectShareListActivity to create a collection.
        binding.includeEmpty.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FmpFragment.TYPE_FILE.equals(listType)) {//所有文件-上传
                    LiveDataBus.getInstance().with("bus_show_upload").setValue(Boolean.TRUE);
                } else if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {//下载记录-开通会员
                    VipActivity.start(mContext, TAG, "", false);
                } else if (FmpFragment.TYPE_SHARE_LIST.equals(listType)){
                    mModel.getUserInfo();
                }
            }
        });
        binding.includeEmpty.tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {//下载记录-开启历史
                    // "1" switches history recording on. The actionOpenHistory reply then
                    // re-enables refresh, refetches user info and reloads the list.
                    mModel.setHistorySwitch("1", actionOpenHistory);
                }
            }
        });
        binding.tvBottomClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {//下载记录-关闭历史
                    // "0" switches history off; the actionCloseHistory reply refetches user info
                    // and reloads.
                    mModel.setHistorySwitch("0", actionCloseHistory);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The debounce key joins view id and position, so quick repeat taps on the same
                // row are dropped while a tap on another row still passes.
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) return;
                if (FmpFragment.TYPE_FILE.equals(listType)) {//所有文件
                    if (adapter.getItem(position) instanceof FilesListBean.FolderBean) {
                        // Opens the folder page with the current breadcrumb; that page's init
                        // appends the opened folder before it loads.
                        FmpFolderActivity.startFolderPage(mContext, ((FilesListBean.FolderBean) FileListFragment.this.adapter.getItem(position)).getId(), ((FilesListBean.FolderBean) FileListFragment.this.adapter.getItem(position)).getName(),
                                "1", folderList, isAllClick);
                    } else if (adapter.getItem(position) instanceof FilesListBean.FilesBean) {
                        showFileOperateDialog((FilesListBean.FilesBean) FileListFragment.this.adapter.getData().get(position));
                    }
                } else if (FmpFragment.TYPE_SHARE.equals(listType)) {//我的分享-分享详情
                    if (adapter.getItem(position) instanceof FilesListBean.FilesBean) {
                        FilesListBean.FilesBean file = (FilesListBean.FilesBean) adapter.getItem(position);
                        // Share details need the user's phone and real-name status first. The file
                        // is parked in pendingShareFile, and the user_info reply opens the share
                        // dialog.
                        if (!waitingUserInfo && file != null) {
                            pendingShareFile = file;
                            waitingUserInfo = true;
                            mModel.getUserInfo();
                        }
                    }
                } else if (FmpFragment.TYPE_SHARE_LIST.equals(listType)) {//分享合集
                    if (adapter.getItem(position) instanceof FilesListBean.FilesBean) {
                        FilesListBean.FilesBean file = (FilesListBean.FilesBean) adapter.getItem(position);
                        if (file != null) {
                            // No waitingUserInfo guard here: the share-list branch of the
                            // user_info reply runs on every reply and consumes collectFile.
                            collectFile = file;
                            mModel.getUserInfo();
                        }
                    }
                } else if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {//下载历史
                    if (adapter.getItem(position) instanceof FilesListBean.FilesBean) {
                        FilesListBean.FilesBean file = (FilesListBean.FilesBean) adapter.getItem(position);
                        // The history menu offers download and delete, built around the tapped
                        // file.
                        operateHistoryDialog = new OperateHistoryDialog(mContext, file, new OperateHistoryDialog.HistoryOperateCallback() {
                            @Override
                            public void onDownload() {
                                mModel.logWayRecord("109", "");
                                // An is_del value of "1" marks the source file as gone, so a toast
                                // is shown instead of opening the download page.
                                if ("1".equals(file.getIs_del())) {
                                    ToastUtils.show("文件不存在");
                                } else if (!TextUtils.isEmpty(file.getId())) {
                                    // A file already queued gets a toast whose link returns to
                                    // MainActivity and posts 2 on bus_goto_transfer_down to open
                                    // the transfer list; otherwise the download page opens.
                                    if (DownloadRecordUtil.isInDownList(file.getId(), "download_file_fmp")) {
                                        ClickTToast toast = new ClickTToast(getActivity(), binding.getRoot()).builder().setMsg("文件已在下载列表中");
                                        toast.setClickText("去查看");
                                        toast.setClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ActivityStackManager.getInstance().backTo(MainActivity.class);
                                                LiveDataBus.getInstance().with("bus_goto_transfer_down").setValue(2);
                                                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                            }
                                        });
                                        toast.show();
                                    } else {
                                        DownLoadAActivity.start(mContext, "109", file.getId(), "", "history");  //跳转下载页面
                                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                    }

                                }
                            }

                            @Override
                            public void onDelete() {
                                iosDialog.setGone().setTitle("提示")
                                        .setMsg("确定要删除该文件")
                                        .setNegativeButton("取消", R.color.theme_orange, null)
                                        .setPositiveButton("确定删除", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Deletes the history record by its log id, not the
                                                // file id.
                                                mModel.deleteDownHistory(file.getLog_id(), actionHistoryDelete);
                                            }
                                        });
                                iosDialog.show();
                            }
                        }).setup();
                        operateHistoryDialog.show();
                    }
                }
            }
        });

        // Only the more button on a folder row opens the folder menu; file rows use the item click
        // instead.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) return;
                if (view.getId() == R.id.iv_more) {  //更多
                    if (adapter.getItem(position) instanceof FilesListBean.FolderBean) {
                        showFolderDialogFromList(((FilesListBean.FolderBean) FileListFragment.this.adapter.getItem(position)));
                    }
                }
            }
        });
        // Long press opens multi-select everywhere except the search page.
        if (mContext.getClass() != FmpSearchActivity.class) {
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    openMultipleSelect();
                    return true;
                }
            });
        }
    }

    /**
     * Loads the first page on each call. The bus observers are registered only on the first call,
     * because the search keyword observer calls this method again for every new keyword.
     */
    @Override
    public void fetchData() {
        //加载列表数据
        loadData(true);
        if (busObserved) {
            return;
        }
        busObserved = true;
        // Each list type listens on its own refresh channel, and only a true value reloads page 1.
        if (FmpFragment.TYPE_FILE.equals(listType)) {
            //刷新列表
            LiveDataBus.getInstance().with("bus_refresh_file", Boolean.class, false).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        loadData(true);
                    }
                }
            });
            // Undo prompts for recycled files are shown only in the all-files list here; init also
            // registers them for the search page.
            observeRevocation();
        } else if (FmpFragment.TYPE_SHARE.equals(listType)) {
            LiveDataBus.getInstance().with("bus_refresh_share", Boolean.class, false).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        loadData(true);
                    }
                }
            });
        } else if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {
            LiveDataBus.getInstance().with("bus_refresh_downhis", Boolean.class, false).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        loadData(true);
                    }
                }
            });
        } else if (FmpFragment.TYPE_SHARE_LIST.equals(listType)) {
            LiveDataBus.getInstance().with("bus_refresh_share_list", Boolean.class, false).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        loadData(true);
                    }
                }
            });
            // The share-list tab also shows a file's collection dialog when one is posted on this
            // channel. addShareButton is false here, so the dialog has no cancel-share action.
            LiveDataBus.getInstance().with("bus_add_share_show_dialog", FilesListBean.FilesBean.class, false).observe(this, new Observer<FilesListBean.FilesBean>() {
                @Override
                public void onChanged(FilesListBean.FilesBean file) {
                    if (file != null) {
                        showShareDialog(file, false);
                    }
                }
            });
        }
    }

    /**
     * Sets up the list for its type. Fragment arguments take priority; without them the folder id,
     * name, type, breadcrumb and flags come from the host activity's intent.
     */
    @Override
    public void init() {
        binding.includeEmpty.llEmpty.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.VISIBLE);
        if (getArguments() != null) {
            listType = getArguments().getString(ARG_LIST_TYPE);
        }
        if (TextUtils.isEmpty(listType)) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                folderId = intent.getStringExtra("bundle_folder_id");
                folderName = intent.getStringExtra("bundle_folder_name");
                listType = intent.getStringExtra("bundle_list_type");
                isAllClick = intent.getBooleanExtra("bundle_all_click", false);
                folderList = (List<FilesListBean.FolderBean>) intent.getSerializableExtra("bundle_folder_list");
                // The intent may carry no breadcrumb, so an empty list is created for this page to
                // append to.
                if (ListUtils.isEmpty(folderList)) {
                    folderList = new ArrayList<>();
                }
                // A missing folder id becomes empty, which loadData sends as the top level. Any id
                // other than "0" is appended to the breadcrumb, so child pages receive the full
                // path.
                if (TextUtils.isEmpty(folderId)) {
                    folderId = "";
                } else if (!"0".equals(folderId)) {
                    folderList.add(new FilesListBean.FolderBean(folderId, folderName));
                }
                // Search mode turns operations off and loads nothing until a keyword arrives. Each
                // keyword shows the skeleton, clears sorting and calls fetchData, which loads page
                // 1 if no request is in flight.
                if (mContext.getClass() == FmpSearchActivity.class) {
                    canOperate = false;
                    LiveDataBus.getInstance().with("bus_search_keyword", String.class, false).observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(String keyword) {
                            searchKeyword = keyword;
                            skeletonScreen.show();
                            sortType = "";
                            sortOrder = "";
                            fetchData();
                        }
                    });
                } else {
                    // Folder pages load at once and place the empty image 118dp down, while tab
                    // pages place it 138dp down.
                    fetchData();
                    DensityUtils.setMargins(binding.includeEmpty.ivEmptyImg, 0, DensityUtils.dp2px(mContext, 118), 0, 0);
                }
            }
        } else {
            DensityUtils.setMargins(binding.includeEmpty.ivEmptyImg, 0, DensityUtils.dp2px(mContext, 138), 0, 0);
        }

        iosDialog = new IOSDialog(mContext).builder();
        layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(layoutManager);
        // Created after any fetchData call above; that is fine because loadData only sends a
        // request and does not touch the adapter.
        adapter = new FileListAdapter(listType);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);

        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        // Configures the empty-state text and button per type. Download history is configured
        // later by loadUserInfoFromCache, once VIP and switch status are known.
        if (FmpFragment.TYPE_FILE.equals(listType)) {//所有文件
            binding.includeEmpty.tvButton.setVisibility(View.VISIBLE);
            binding.includeEmpty.tvButton.setText("+ 点击上传");
            binding.includeEmpty.tvEmptyMsg.setVisibility(View.GONE);
            //初始化人机验证
            setGeeCheck();
        } else if (FmpFragment.TYPE_SHARE.equals(listType)) {//我的分享
            binding.includeEmpty.tvEmptySubmsg.setText("暂无分享文件");
            binding.includeEmpty.tvEmptySubmsg.setVisibility(View.VISIBLE);
            binding.includeEmpty.tvEmptyMsg.setText("分享后可以在这里查看");
            sortType = "2";
        } else if (FmpFragment.TYPE_SHARE_LIST.equals(listType)) {//分享合集
            binding.includeEmpty.tvButton.setVisibility(View.VISIBLE);
            binding.includeEmpty.tvButton.setText("点击新建");
            binding.includeEmpty.tvEmptyMsg.setText("分享合集可以同时分享多个文件");
        }
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        // Blurs whatever lies under the bottom bar, sampling from the activity's content root.
        binding.llBottom.setupWith(rootView).setBlurRadius(9)//模糊图的倍数,越大越模糊
                .setOverlayColor(Color.parseColor("#ccffffff"));//模糊透明色
        // Search results hide the upload and create buttons and show a single no-results message
        // instead.
        if (mContext.getClass() == FmpSearchActivity.class) {
            binding.includeEmpty.tvEmptyMsg.setVisibility(View.VISIBLE);
            binding.includeEmpty.tvButton.setVisibility(View.GONE);
            binding.includeEmpty.tvEmptySubmsg.setVisibility(View.GONE);
            binding.includeEmpty.tvEmptyMsg.setText("暂无相关文件");
            observeRevocation();
        }
        // Every list fragment hears the sort command, and only the one whose type matches reacts.
        // The dialog is built once and reused, and resetting the value to "0" stops a later
        // delivery from opening it again.
        LiveDataBus.getInstance().with("bus_file_sort", String.class, false).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String type) {
                if (listType.equals(type)) {
                    if (sortDialog == null) {
                        sortDialog = new SortDialog(mContext, listType, new SortDialog.SortListener() {
                            @Override
                            public void onSortChanged(String sortType, String sortOrder) {
                                FileListFragment.this.sortType = sortType;
                                FileListFragment.this.sortOrder = sortOrder;
                                loadData(true);
                            }

                            @Override
                            public void onConfirm() {
                                openMultipleSelect();
                            }
                        }).setup();
                    }
                    sortDialog.show();
                    //一次性命令，清除这里的状态
                    LiveDataBus.getInstance().with("bus_file_sort").setValue("0");
                }
            }
        });
        // Prefetches near the end of the list. With 20 items and position 15 last visible, 20 - 15
        // = 5 is less than 6, so the next page loads; at position 14 the gap is 6 and nothing
        // happens. Lists of 5 or fewer items never prefetch.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (hasNoMoreData) {
                    return;
                }
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPosition()) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (adapter.getItemCount() > 5 && adapter.getItemCount() - lastVisiblePosition < 6) {
                        loadData(false);
                    }
                }
            }
        });
        // The skeleton stands in for the real adapter until the first actionFileList reply;
        // onMessageResponse hides it when the RecyclerView's adapter is not yet this adapter.
        skeletonScreen = Skeleton.bind(binding.recyclerview)
                .adapter(adapter)
                .shimmer(false)
                .frozen(true)
                .count(15)
                .load(R.layout.skeleton_fmp_file_item)
                .show();
    }

    /**
     * Sends one page request unless one is already in flight. A refresh restarts at page 1;
     * otherwise the current pageNum, which the last reply advanced, is sent.
     */
    private void loadData(boolean isRefresh) {

        if (isLoading) {
            return;
        }
        isLoading = true;
        if (isRefresh) {
            pageNum = 1;
        }
        // Category codes sent to the model: "1" for all files under folderId, "2" for my shares,
        // "5" for share collections and "3" for download history. The last ignores the folder and
        // the search keyword.
        if (FmpFragment.TYPE_FILE.equals(listType)) {     //所有文件列表
            mModel.loadFiles(folderId, searchKeyword, String.valueOf(pageNum), sortType, sortOrder, "1", actionFileList);
        } else if (FmpFragment.TYPE_SHARE.equals(listType)) {  //我的分享列表
            mModel.loadFiles("", searchKeyword, String.valueOf(pageNum), sortType, sortOrder, "2", actionFileList);
        } else if (FmpFragment.TYPE_SHARE_LIST.equals(listType)) {
            mModel.loadFiles("", searchKeyword, String.valueOf(pageNum), sortType, sortOrder, "5", actionFileList);
        } else if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {
            mModel.loadFiles("", "", String.valueOf(pageNum), sortType, sortOrder, "3", actionFileList);
        }
    }

    /**
     * Opens multi-select with the loaded items, the list type, the first fully visible position
     * and whether every page has loaded; an empty list opens nothing.
     */
    private void openMultipleSelect() {
        if (!ListUtils.isEmpty(adapter.getData())) {
            MultipleFmpActivity.start(mContext, adapter.getData(), listType, layoutManager.findFirstCompletelyVisibleItemPosition(), hasNoMoreData);
        }
    }

    /**
     * Folder menu. Delete passes the folder id in the folder slot with an empty file id, and the
     * actionFileRecycle reply shows an undo prompt.
     */
    private void showFolderDialogFromList(FilesListBean.FolderBean folder) {
        operateFolderDialog = new OperateFolderDialog(mContext, folder, new OperateFolderDialog.FolderOperateCallback() {
            @Override
            public void onDelete() {//删除文件
                FileRecycleHelper.recycle(mContext, mModel, folder.getId(), "", actionFileRecycle);
            }

            @Override
            public void onRename() {//重命名
                reNameDialog = new ReNameDialog(mContext, ReNameDialog.TYPE_FOLDER, folder.getName(), folder.getExt_icon(),
                        "", new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String value) {
                        // A name must be non-empty and at most 50 chars by String.length;
                        // otherwise a toast shows and the dialog stays open until the rename reply
                        // closes it.
                        if (!TextUtils.isEmpty(value) && value.length() <= 50) {
                            mModel.modifyFolder(value, folder.getId(), "0", actionFolderRename);
                        } else {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        }
                    }
                }).setupViews();
                reNameDialog.show();
            }
        }).setup();
        operateFolderDialog.show();
    }

    /**
     * Runs the captcha for the current operateType, with the switch value read from SpUtils
     * (default "0") and the matching scene id. Any other operateType passes an empty scene and
     * switch. The file argument is used only for restore.
     */
    private void checkDownloadCaptcha(FilesListBean.FilesBean file) {
        String scene_id = "";
        String sw;
        if (operateType.equals("down")) {
            sw = SpUtils.getString(mContext, "sw_downloadlist", "0");
            scene_id = "YOUR_DOWNLOAD_CAPTCHA_ID";
        } else if (operateType.equals("restore")) {
            sw = SpUtils.getString(mContext, "sw_restore", "0");
            scene_id = "YOUR_RESTORE_CAPTCHA_ID";
        } else {
            sw = "";
        }
        geeCheck(scene_id, sw, new IGeeCheckResultCallback() {
            @Override
            public void onResult(int code, int result, Map<String, String> params) {
                // The flow continues only when code is 1000 and result is 500. Any other result
                // does nothing.
                if (code == 1000 && result == 500) {
                    // Empty defaults, so a passed check without params still sends restore with
                    // empty captcha fields.
                    String lot_number = "";
                    String captcha_output = "";
                    String pass_token = "";
                    String gen_time = "";
                    if (params != null) {
                        //成功
                        lot_number = params.get("lot_number");
                        captcha_output = params.get("captcha_output");
                        pass_token = params.get("pass_token");
                        gen_time = params.get("gen_time");
                        // With params, a download first exchanges them for a verify id; the
                        // actionVerifyId reply then retries the download.
                        if (operateType.equals("down")) {
                            //金猫眼下载
                            mModel.verifyDownloadWithPages("2", lot_number, captcha_output, pass_token, gen_time, "list", actionVerifyId);
                        }
                    } else {
                        //无验证结果，直接继续下载
                        if (operateType.equals("down")) {
                            // Without params a download retries at once, with the verifyId,
                            // callbackAccessId and aliToken already held.
                            mModel.loadSvipDownAfterVerify(selectedFile.getFshort(), "0", verifyId, callbackAccessId, aliToken, "", "list", actionDownTask);
                        }
                    }
                    // Restore runs whether or not params is set. With no params it sends the empty
                    // strings set above.
                    if (operateType.equals("restore")) {
                        //金猫眼还原
                        mModel.loadRestore("fmd", file.getId(), lot_number, captcha_output, pass_token, gen_time, actionFileExport);
                    }
                }
            }
        });

    }

    /**
     * Runs the second captcha type. On success its token is kept in aliToken and sent with the
     * retry, and the actionDownTask reply clears it.
     */
    private void checkAliCaptcha() {
        aliCheck("1", new IAliCheckResultCallback() {
            @Override
            public void onResult(int state, int count, String token) {
                if (state == 1000 && count == 500) {
                    aliToken = token;
                    mModel.loadSvipDownAfterVerify(selectedFile.getFshort(), "0", verifyId, callbackAccessId, aliToken, "", "list", actionDownTask);
                }
            }

        });
    }

    /**
     * File menu. Each action uses the file it was opened for; download and restore also store it
     * in selectedFile for the replies that follow.
     */
    private void showFileOperateDialog(FilesListBean.FilesBean file) {
        operateFileDialog = new OperateFileDialog(mContext, file, canOperate, new OperateFileDialog.FileOperateCallback() {
            @Override
            public void onDelete() {//删除文件
                // Files pass their id in the file slot, the reverse of folder deletion.
                FileRecycleHelper.recycle(mContext, mModel, "", file.getId(), actionFileRecycle);
            }

            @Override
            public void onRename() {//重命名
                reNameDialog = new ReNameDialog(mContext, ReNameDialog.TYPE_FILE, file.getBasename(), file.getExt_icon(),
                        file.getExt(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String value) {
                        if (!TextUtils.isEmpty(value) && value.length() <= 50) {
                            mModel.renameFile(file.getId(), value, actionFileRename);
                        } else {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        }
                    }
                }).setupViews();

                reNameDialog.show();
            }

            @Override
            public void onMove() {//移动
                moveDialog = new MoveDialog(mContext, file.getExt_icon(), file.getName(), file.getId(), new MoveDialog.MoveCallback() {
                    @Override
                    public void onMoveTo(String folderName, String targetType) {
                        // Sends the name and type the dialog chose; the actionFileMove reply
                        // closes the dialog.
                        mModel.moveFile(folderName, targetType, actionFileMove);
                    }
                }).builder();
                moveDialog.show();
            }

            @Override
            public void onMultiSelect() {//批量操作
                openMultipleSelect();
            }

            @Override
            public void onShare() {//发起分享
                // Shares go through the user_info check for phone binding and real-name status
                // before setFlShare is called.
                if (!waitingUserInfo) {
                    pendingShareFile = file;       //分享需要做实名验证和绑定手机号验证
                    waitingUserInfo = true;

                    mModel.getUserInfo();
                }
            }

            @Override
            public void onDownload() {//下载
                mModel.logWayRecord("109", "");
                // Files without an id are ignored after the way record is logged.
                if (TextUtils.isEmpty(file.getId())) {
                    return;
                }
                if (DownloadRecordUtil.isInDownList(file.getId(), "download_file_fmp")) {
                    ClickTToast toast = new ClickTToast(getActivity(), binding.getRoot()).builder().setMsg("文件已在下载列表中");
                    toast.setClickText("去查看");
                    toast.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityStackManager.getInstance().backTo(MainActivity.class);
                            LiveDataBus.getInstance().with("bus_goto_transfer_down").setValue(2);
                            getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                        }
                    });
                    toast.show();
                } else {
                    // The first attempt sends empty verify and access ids. The server may answer
                    // with an Error code that starts a check, and each check path calls
                    // loadSvipDownAfterVerify again with what it obtained.
                    operateType = "down";

                    selectedFile = file;
                    mModel.loadSvipDownAfterVerify(selectedFile.getFshort(), "0", "", "", aliToken, "", "list", actionDownTask);
                }
            }

            @Override
            public void onRestore() {//金猫眼还原
                // Restore first asks for a space check; that reply sets operateType to "restore"
                // and runs the captcha.
                selectedFile = file;
                mModel.getCheckSize(actionJmyCheckSize);
            }
        }).setup();
        operateFileDialog.show();
    }

    /**
     * Shows a share collection's dialog with rename, plus cancel-share when addShareButton is
     * true. That happens for a tap after the user checks; the bus path passes false.
     */
    private void showShareDialog(FilesListBean.FilesBean file, boolean addShareButton) {
        FileShareListDialog dialog = new FileShareListDialog(getActivity())
                .bindClickListeners()
                .bindFileInfo(file);
        if (addShareButton) {
            dialog.setCancelShareListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iosDialog.setGone().setTitle("确定取消分享？")
                            .setMsg("其他用户将无法通过当前链接接收此文件")
                            .setNegativeButton("取消", R.color.theme_orange, null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog closes right after the request is sent, without
                                    // waiting for a reply.
                                    mModel.batchUnshare(file.getId(), actionBatchUnshare);
                                    dialog.dismiss();
                                }
                            });
                    iosDialog.show();
                }
            });
        }
        dialog.setRenameListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reNameDialog = new ReNameDialog(mContext, ReNameDialog.TYPE_GATHER, file.getName(), file.getExt_icon(),
                        file.getExt(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String value) {
                        // Collection names follow the same 1 to 50 char rule as files and folders.
                        if (!TextUtils.isEmpty(value) && value.length() <= 50) {
                            mModel.editShareList(file.getId(), value, "", actionShareListRename);
                        } else {
                            ToastUtils.show("分享合集名称不能为空，长度50字以内");
                        }
                    }
                }).setupViews();

                reNameDialog.show();
            }
        });
        dialog.show();
    }

    /**
     * Runs on resume and when the tab becomes visible. All files stores the current folder id
     * under "fmUpLoadid"; download history refetches user info so VIP and switch changes show up.
     */
    private void refreshUserInfoIfNeeded() {
        if (FmpFragment.TYPE_FILE.equals(listType)) {
            //记录当前文件夹id
            SpUtils.putString(getActivity(), "fmUpLoadid", folderId);
        } else if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {
            mModel.getUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 804 is the request code passed to DownloadCheckActivity.start on the check_pass_index
        // reply; only a passed check in the all-files list continues.
        if (requestCode == 804 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS && FmpFragment.TYPE_FILE.equals(listType)) {
            // The access id is stored even when empty, but the download is retried only when it
            // has a value.
            if (!TextUtils.isEmpty(callbackAccessId = data.getStringExtra(DownloadCheckActivity.EXTRA_CALLBACK_ACCESS_ID))) {
                mModel.loadSvipDownAfterVerify(selectedFile.getFshort(), "0", verifyId, callbackAccessId, aliToken, "", "list", actionDownTask);
            }
        }
    }

    /**
     * Single handler for every model reply, keyed by action string. It also finishes the refresh
     * and load-more animations first, whatever the reply.
     */
    @Override
    public void onMessageResponse(String message) {
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (message.equals(actionFileList)) {     //处理文件列表数据请求返回
            // The skeleton swaps the adapter until it is hidden, so this hides it only on the
            // first list reply.
            if (binding.recyclerview.getAdapter() != adapter) {
                skeletonScreen.hide();
            }
            // An empty page 1 shows the empty view and clears the list. An empty later page means
            // paging is done: it marks hasNoMoreData, stops load-more and adds the end footer.
            if (ListUtils.isEmpty(mModel.filesInfo.getFolder()) && ListUtils.isEmpty(mModel.filesInfo.getFiles())) {
                //处理空数据返回
                if (pageNum == 1) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    //此时给列表底部添加“没有更多数据”的提示
                    if (getActivity() instanceof MainActivity) {
                        // In MainActivity the footer spacer gets a top margin of 119dp for
                        // download history and 87dp for other lists.
                        if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {
                            DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 119), 0, 0);
                        } else {
                            DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 87), 0, 0);
                        }
                    }
                    hasNoMoreData = true;
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    try {
                        // The footer count check keeps a second footer from being added; any
                        // exception from adding is only printed.
                        if (adapter.getFooterLayoutCount() == 0) {
                            adapter.addFooterView(footerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                //处理数据返回
                if (pageNum == 1) {
                    // A non-empty page 1 resets paging state, shows the list, clears old rows and
                    // scrolls to the top before the new rows are appended.
                    adapter.removeFooterView(footerView);
                    hasNoMoreData = false;
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    binding.recyclerview.scrollToPosition(0);
                }
                // Folders are appended before files. Each batch goes through
                // ListUtils.filterDuplicates against the rows already shown, and whatever it
                // returns is added.
                if (!ListUtils.isEmpty(mModel.filesInfo.getFolder())) {
                    adapter.addData(ListUtils.filterDuplicates(adapter.getData(), mModel.filesInfo.getFolder()));
                }
                if (!ListUtils.isEmpty(mModel.filesInfo.getFiles())) {
                    adapter.addData(ListUtils.filterDuplicates(adapter.getData(), mModel.filesInfo.getFiles()));
                }
                // Removes the footer the "" reply added, now that more data has arrived.
                if (footerAdded) {
                    adapter.removeFooterView(footerView);
                    footerAdded = false;
                }
            }
            if (pageNum == 1) {
                // A first history page also refetches user info, whose reply reapplies the VIP and
                // switch state to the empty view.
                if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {
                    mModel.getUserInfo();
                }
            }
            // Advances even after an empty page. For example, page 1 loads and pageNum becomes 2;
            // load-more asks for 2, which comes back empty, so pageNum becomes 3 with
            // hasNoMoreData set; a refresh goes back to 1.
            pageNum++;
            isLoading = false;
        } else if (message.equals("user_info")) {       //处理用户信息请求返回
            // Every user_info reply updates userInfo. The share checks below run only when a share
            // tap is waiting.
            userInfo = mModel.userInfo;
            if (waitingUserInfo) {
                waitingUserInfo = false;
                if (FmpFragment.TYPE_FILE.equals(listType)) {//所有文件-分享
                    // In the all-files list a share needs a bound phone and then real-name status.
                    // Each missing step reports an event and shows a prompt that links to the page
                    // that completes it.
                    if ("1".equals(mModel.userInfo.getBindphone())) {
                        if (!"1".equals(userInfo.getIs_idcard_verify())) {
                            mModel.reported("P/1-4-9-752", "", "");
                            iosDialog.setGone().setTitle("实名认证").setMsg("请完成实名认证后再继续操作").setNegativeButton("取消", null).setCancelable(false)
                                    .setPositiveButton("去认证", R.color.theme_orange, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                                        }
                                    });
                            iosDialog.show();
                        } else {
                            // The file menu is closed before sharing starts.
                            if (operateFileDialog != null)
                                operateFileDialog.dismiss();
                            // When is_today_first_share is "1", the agreement dialog must be
                            // accepted first. setFlShare with "1" then turns sharing on, and the
                            // actionShareOn reply shows the share dialog.
                            if ("1".equals(mModel.userInfo.getIs_today_first_share())) {
                                new ShareAgreeDialog(mContext, new ShareAgreeDialog.AgreeCallback() {
                                    @Override
                                    public void onAgree() {
                                        LogUtil.d(TAG, "1shareFileBean.getId():" + pendingShareFile.getId());
                                        mModel.setFlShare(pendingShareFile.getId(), "", "1", actionShareOn);
                                    }
                                }).setupListeners().show();
                            } else {
                                LogUtil.d(TAG, "2shareFileBean.getId():" + pendingShareFile.getId());
                                mModel.setFlShare(pendingShareFile.getId(), "", "1", actionShareOn);
                            }
                        }
                    } else {
                        mModel.reported("P/1-4-9-750", "", "");
                        iosDialog.setGone().setTitle("绑定手机号").setMsg("请绑定手机号后再继续操作").setCancelable(false)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("去绑定", R.color.theme_orange, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(NewBindPhoneActivity.class);
                                    }
                                });
                        iosDialog.show();
                    }
                } else if (FmpFragment.TYPE_SHARE.equals(listType)) {//取消分享
                    // In the my-shares tab the same checks guard opening the share details dialog,
                    // whose cancel action turns sharing off with "0".
                    if ("1".equals(userInfo.getBindphone())) {
                        if (!"1".equals(userInfo.getIs_idcard_verify())) {
                            mModel.reported("P/1-4-9-752", "", "");
                            iosDialog.setGone().setTitle("实名认证").setMsg("请完成实名认证后再继续操作").setNegativeButton("取消", null).setCancelable(false)
                                    .setPositiveButton("去认证", R.color.theme_orange, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                                        }
                                    });
                            iosDialog.show();
                        } else {
                            FileShareDialog shareDialog = new FileShareDialog(getActivity())
                                    .bindListeners().setFile(pendingShareFile);
                            shareDialog.setCancelShareListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String tip;
                                    // Files that are also part of a collection get a warning that
                                    // cancelling removes them from the collection too.
                                    if ("1".equals(pendingShareFile.getIn_share_gather())) {
                                        tip = "该链接将从列表或相关的分享合集中清除，其他用户无法接收此文件";
                                    } else {
                                        tip = "其他用户将无法通过当前链接接收此文件";
                                    }
                                    iosDialog.setGone().setTitle("确定取消分享？")
                                            .setMsg(tip)
                                            .setNegativeButton("取消", R.color.theme_orange, null)
                                            .setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mModel.setFlShare(pendingShareFile.getId(), "", "0", actionShareOff);
                                                    shareDialog.dismiss();
                                                }
                                            });
                                    iosDialog.show();
                                }
                            });
                            shareDialog.show();
                        }
                    } else {
                        mModel.reported("P/1-4-9-750", "", "");
                        iosDialog.setGone().setTitle("绑定手机号").setMsg("请绑定手机号后再继续操作").setNegativeButton("取消", null).setCancelable(false)
                                .setPositiveButton("去绑定", R.color.theme_orange, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getActivity(), NewBindPhoneActivity.class));
                                    }
                                });
                        iosDialog.show();
                    }
                }
            }
            // Download history rebuilds its empty state from the user info cached in SpUtils, not
            // from the reply object.
            if (FmpFragment.TYPE_DOWNLOAD_HISTORY.equals(listType)) {
                loadUserInfoFromCache();
            }
            // The share-list tab handles every user_info reply, whether or not a tap is waiting.
            // After the phone and real-name checks it opens the tapped collection, or the
            // collection creator when none was tapped.
            if (FmpFragment.TYPE_SHARE_LIST.equals(listType)) {     //分享合集添加分享文件
                if (userInfo != null) {
                    if (!"1".equals(userInfo.getBindphone())) {
                        mModel.reported("P/1-4-9-750", "", "");
                        iosDialog.setGone().setTitle("绑定手机号").setMsg("请绑定手机号后再继续操作").setNegativeButton("取消", null).setCancelable(false)
                                .setPositiveButton("去绑定", R.color.theme_orange, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getActivity(), NewBindPhoneActivity.class));
                                    }
                                });
                        iosDialog.show();
                    } else {
                        if (!"1".equals(userInfo.getIs_idcard_verify())) {
                            mModel.reported("P/1-4-9-752", "", "");
                            iosDialog.setGone().setTitle("实名认证").setMsg("请完成实名认证后再继续操作").setNegativeButton("取消", null).setCancelable(false)
                                    .setPositiveButton("去认证", R.color.theme_orange, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                                        }
                                    });
                            iosDialog.show();
                        } else {
                            if (collectFile != null) {
                                showShareDialog(collectFile, true);
                                collectFile = null;
                            } else {
                                startActivity(SelectShareListActivity.class);
                            }
                        }
                    }
                } else {
                    // Without user info it asks again and warns about the network; each failed
                    // reply repeats this.
                    mModel.getUserInfo();
                    ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                }
            }
        } else if (message.equals("user_info_error")) {
            // A failed fetch releases the share guard so the user can tap again.
            waitingUserInfo = false;
        } else if (message.equals(actionFolderRename) || message.equals(actionFileRename) || actionShareListRename.equals(message)) {  //修改名称
            if (reNameDialog != null) {
                reNameDialog.dismiss();
            }
        } else if (message.equals(actionFileMove)) {   //移动文件
            if (moveDialog != null) {
                moveDialog.dismiss();
            }
        } else if (message.equals(actionFileRecycle)) {
            // Offers undo for the item just recycled, using the model's recycle result.
            RevocationHelper.showRevocation(getActivity(), binding.getRoot(), mModel.recycleAddInfo);
        } else if (message.equals(actionShareOn)) {
            // Sharing is now on, so the details dialog opens for the file parked in
            // pendingShareFile.
            new FileShareDialog(mContext)
                    .bindListeners().setFile(pendingShareFile).show();
        } else if (message.equals(actionFileExport)) {   //还原
            // The restore reply shows the model's message with a link to the restore list.
            ClickTToast toast = new ClickTToast(mContext, binding.getRoot()).builder().setMsg(mModel.restoreMessage);
            toast.setClickText("去查看");
            toast.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(RestoreActivity.class);
                    getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                }
            });
            toast.show();
        } else if ("".equals(message)) {
            // This reply adds the footer once, adjusting its spacer to 55dp inside MainActivity,
            // and releases isLoading without advancing pageNum.
            if (!footerAdded) {
                if (getActivity() instanceof MainActivity) {
                    DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 55), 0, 0);
                }
                try {
                    if (adapter.getFooterLayoutCount() == 0) {
                        adapter.addFooterView(footerView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                footerAdded = true;
            }
            isLoading = false;
        } else if (actionOpenHistory.equals(message)) {
            // After switching history on, refresh is enabled again, and user info and page 1 are
            // reloaded.
            binding.refreshView.setEnableRefresh(true);
            mModel.getUserInfo();
            loadData(true);
        } else if (actionCloseHistory.equals(message)) {
            mModel.getUserInfo();
            loadData(true);
        } else if (actionJmyCheckSize.equals(message)) {
            operateType = "restore";
            checkDownloadCaptcha(selectedFile);
        } else if (actionDownTask.equals(message)) {
            // The attempt has ended, so tokens from this round are cleared before the next
            // download.
            callbackAccessId = "";
            aliToken = "";
            // Error code 60005 opens the download page for the file instead. Any other code
            // requests storage permission and queues the download with the link the model
            // returned.
            if (60005 == mModel.lastErrorCode) {
                if (selectedFile != null) {
                    DownLoadAActivity.startWithGather(mContext, "109", selectedFile.getId(), "", "", "list_details", "", "");
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            } else {
                requestDownloadPermission(selectedFile, mModel.fileDownInfo);
            }
            // The code is reset so it cannot steer the next reply.
            mModel.lastErrorCode = 0;
        } else if ("Error".equals(message)) {
            // Each error code starts its own check or prompt: 20003 runs the captcha for the
            // current operateType, 20005 runs the second captcha type, and 60003 asks for a
            // pre-action check, whose reply continues below. Real-name and phone-binding codes
            // show prompts, and any other code just shows its message.
            if (20003 == mModel.lastErrorCode) {//需要人机验证
                ToastUtils.show(mModel.lastErrorMessage);
                checkDownloadCaptcha(selectedFile);

            } else if (20005 == mModel.lastErrorCode) {//需要阿里验证
                checkAliCaptcha();
            } else if (60003 == mModel.lastErrorCode) {//手机验证码
                callbackAccessId = "";
                mModel.getBeforeActionCheck("", "13");

            } else if (NetworkConstant.REAL_NAME_CODE == mModel.lastErrorCode) {//请实名认证
                iosDialog.setGone().setTitle("实名认证").setMsg(mModel.lastErrorMessage).setNegativeButton("取消", null).setCancelable(false)
                        .setPositiveButton("去认证", R.color.theme_orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                            }
                        });
                iosDialog.show();
            } else if (500002 == mModel.lastErrorCode) {//绑定手机号
                iosDialog.setGone().setTitle("绑定手机号").setMsg(mModel.lastErrorMessage).setNegativeButton("取消", null).setCancelable(false)
                        .setPositiveButton("去绑定", R.color.theme_orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), NewBindPhoneActivity.class));
                            }
                        });
                iosDialog.show();
            } else {
                ToastUtils.show(mModel.lastErrorMessage);
            }

        } else if ("switch_info".equals(message)) {
            // Switch info has arrived, so the captcha for the current operateType runs.
            checkDownloadCaptcha(selectedFile);


        } else if (actionVerifyId.equals(message)) {
            // The verify id obtained from the captcha result is kept for this and any later retry
            // in the same attempt.
            verifyId = mModel.verifyResult;
            //继续金猫眼文件下载
            mModel.loadSvipDownAfterVerify(selectedFile.getFshort(), "0", verifyId, callbackAccessId, aliToken, "", "list", actionDownTask);
        } else if ("before_action_check".equals(message)) {
            //2 无需验证，3 触发验证
            if ("2".equals(mModel.mBeforeActionCheckBean.getState())) {
                mModel.loadSvipDownAfterVerify(selectedFile.getFshort(), "0", verifyId, callbackAccessId, aliToken, "", "list", actionDownTask);
            } else if ("3".equals(mModel.mBeforeActionCheckBean.getState())) {
                mModel.checkPassIndex();
            }
        } else if ("check_pass_index".equals(message)) {
            // With a real phone on record, the check page opens with request code 804 and its
            // result arrives in onActivityResult; without one, the user is sent to bind a phone.
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                DownloadCheckActivity.start(mContext, "",mModel.mCheckPassBean, 804);
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(message)) {
            // A failed pre-action check drops any access id so it is not sent later.
            callbackAccessId = "";
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks for the page after the last one received.
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so leaving and returning refreshes the upload folder or the
        // history state.
        refreshUserInfoIfNeeded();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Runs the same refresh when the fragment becomes visible as a tab, judged by
        // isVisibleToUser.
        if (isVisibleToUser) {
            refreshUserInfoIfNeeded();
        }
    }

    /**
     * Sets the download-history empty state from cached user info. There are three outcomes: a VIP
     * with history on (list plus close bar), a VIP with history off (enable prompt) and everyone
     * else, including a missing cache (VIP offer). Parse errors are posted to bus_app_error and
     * userInfo keeps its earlier value.
     */
    private void loadUserInfoFromCache() {
        String userInfoString;
        userInfoString = SpUtils.readString(mContext, "sp_user_info");
        if (!TextUtils.isEmpty(userInfoString)) {
            try {
                Gson gson = new Gson();
                userInfo = gson.fromJson(userInfoString, UserInfoBean.class);

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                LiveDataBus.getInstance().with("bus_app_error").setValue(e);
            }
            if (userInfo != null) {
                if ("1".equals(userInfo.getIsVip())) {
                    // A switch change by a VIP since the last read reloads the list. For example,
                    // "0" stored and "1" cached triggers loadData(true); an empty stored value
                    // never does.
                    if (!TextUtils.isEmpty(historySwitch) && !historySwitch.equals(userInfo.getHistory_switch())) {
                        loadData(true);
                    }
                    historySwitch = userInfo.getHistory_switch();
                    if ("1".equals(historySwitch)) {
                        binding.llBottom.setVisibility(View.VISIBLE);
                        binding.tvBottomClick.setText("关闭");
                        binding.tvBottomText.setText("   记录下载历史");
                        DensityUtils.setMargins(binding.llBottom, 0, 0, 0, DensityUtils.dp2px(mContext, 55));
                        binding.includeEmpty.llClickView.setVisibility(View.GONE);
                        binding.includeEmpty.ivEmptyImg.setVisibility(View.VISIBLE);
                        binding.includeEmpty.tvEmptyMsg.setVisibility(View.VISIBLE);
                        binding.includeEmpty.tvEmptySubmsg.setText("暂无下载历史");
                        binding.includeEmpty.tvEmptySubmsg.setVisibility(View.VISIBLE);
                        binding.includeEmpty.tvEmptyMsg.setText("查看已下载的分享文件");
                        binding.includeEmpty.tvEmptyMsg.setTextColor(getResColor(com.ixvador.R.color.theme_black_bd));
                        binding.includeEmpty.tvButton.setVisibility(View.GONE);
                        binding.refreshView.setEnableRefresh(true);
                        // needReload is false only after a non-VIP or no-cache state was shown, so
                        // the first time history is seen on after that reloads once and sets the
                        // flag back.
                        if (!needReload) {
                            loadData(true);   //自动刷新一次
                            needReload = true;
                        }
                    } else {
                        // A VIP with history off sees the enable prompt, and pull-to-refresh is
                        // disabled.
                        binding.llBottom.setVisibility(View.GONE);
                        binding.includeEmpty.ivEmptyImg.setVisibility(View.VISIBLE);
                        binding.includeEmpty.llClickView.setVisibility(View.VISIBLE);
                        binding.includeEmpty.tvClick.setText("开启");
                        binding.includeEmpty.tvText.setText("   记录下载历史");
                        binding.includeEmpty.tvEmptyMsg.setVisibility(View.GONE);
                        binding.includeEmpty.tvButton.setVisibility(View.GONE);
                        binding.refreshView.setEnableRefresh(false);
                    }
                } else {
                    // Non-VIP users see the membership offer; needReload is cleared so a later
                    // upgrade with history on reloads once.
                    needReload = false;
                    binding.llBottom.setVisibility(View.GONE);
                    binding.includeEmpty.llClickView.setVisibility(View.GONE);
                    binding.includeEmpty.ivEmptyImg.setVisibility(View.INVISIBLE);
                    binding.includeEmpty.tvEmptyMsg.setVisibility(View.VISIBLE);
                    binding.includeEmpty.tvEmptySubmsg.setVisibility(View.GONE);
                    binding.includeEmpty.tvButton.setVisibility(View.VISIBLE);
                    binding.includeEmpty.tvButton.setText("开通会员");
                    binding.includeEmpty.tvEmptyMsg.setText("开通VIP会员专享\n查看已下载的分享文件");
                    binding.includeEmpty.tvEmptyMsg.setTextColor(getResColor(com.ixvador.R.color.theme_black_8a));
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableRefresh(false);
                }
            } else {
                needReload = false;
                binding.llBottom.setVisibility(View.GONE);
                binding.includeEmpty.llClickView.setVisibility(View.GONE);
                binding.includeEmpty.ivEmptyImg.setVisibility(View.INVISIBLE);
                binding.includeEmpty.tvEmptyMsg.setVisibility(View.VISIBLE);
                binding.includeEmpty.tvEmptySubmsg.setVisibility(View.GONE);
                binding.includeEmpty.tvButton.setVisibility(View.VISIBLE);
                binding.includeEmpty.tvButton.setText("开通会员");
                binding.includeEmpty.tvEmptyMsg.setText("开通VIP会员专享\n查看已下载的分享文件");
                binding.includeEmpty.tvEmptyMsg.setTextColor(getResColor(com.ixvador.R.color.theme_black_8a));
                binding.recyclerview.setVisibility(View.GONE);
                binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                binding.refreshView.setEnableRefresh(false);
            }
        } else {
            // With nothing cached the membership offer shows, and user info is requested; its
            // reply runs this method again.
            needReload = false;
            binding.llBottom.setVisibility(View.GONE);
            binding.includeEmpty.llClickView.setVisibility(View.GONE);
            binding.includeEmpty.ivEmptyImg.setVisibility(View.INVISIBLE);
            binding.includeEmpty.tvEmptyMsg.setVisibility(View.VISIBLE);
            binding.includeEmpty.tvEmptySubmsg.setVisibility(View.GONE);
            binding.includeEmpty.tvButton.setVisibility(View.VISIBLE);
            binding.includeEmpty.tvButton.setText("开通会员");
            binding.includeEmpty.tvEmptyMsg.setText("开通VIP会员专享\n查看已下载的分享文件");
            binding.includeEmpty.tvEmptyMsg.setTextColor(getResColor(com.ixvador.R.color.theme_black_8a));
            binding.recyclerview.setVisibility(View.GONE);
            binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
            binding.refreshView.setEnableRefresh(false);
            mModel.getUserInfo();
        }
    }

    /**
     * Shows undo for items recycled on other screens, then posts null so the same result is not
     * shown again when observers re-attach.
     */
    private void observeRevocation() {
        LiveDataBus.getInstance().with("bus_fmp_file_revocation", RecycleAddBean.class, false).observe(this, new Observer<RecycleAddBean>() {
            @Override
            public void onChanged(RecycleAddBean recycleAddInfo) {
                if (recycleAddInfo != null) {
                    RevocationHelper.showRevocation(mContext, binding.getRoot(), recycleAddInfo);
                    LiveDataBus.getInstance().with("bus_fmp_file_revocation").setValue(null);
                }
            }
        });
    }

    /**
     * Asks for all-files storage access before queuing the download; refusal does nothing. The
     * task uses the id, icon, name, size and short id from the file and the link from the model's
     * download info.
     */
    private void requestDownloadPermission(FilesListBean.FilesBean bean, FileDownBean info) {
        PermissionHelper.request(mContext, new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                // The context is checked again because the grant can arrive after the fragment has
                // detached.
                if (mContext != null) {

                    DownloadHelper.addTask(mContext, binding.getRoot(), bean.getId(), info.getLink(), bean.getExt_icon(), bean.getName(), bean.getSize(), "download_file_fmp", "download_fmp", "", bean.getFshort());
                }
            }

            @Override
            public void permissionsRefuse() {
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }
}
