/*
 * Runs a search screen over the user's cloud files, narrowed to one category chosen by the
 * launching intent. A submitted keyword, typed or picked from the stored history tags, resets
 * paging and calls JmyModel.loadFileList. Every model result comes back through onMessageResponse
 * as a string flag, which is matched against this class's action constants to update the grid,
 * paging state and dialogs. Shared fields carry state between steps: pageNo, loading and
 * noMoreData drive paging, while selectedFile and accessId carry the file and the verification
 * result across the multi-step download check. The download path runs a permission request, a
 * pre-action check, optional verification, a user-message check, a CDN URL request and finally
 * task creation.
 */
package com.ixvador.module_jmy.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityFileSearchListBinding;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.adapter.JmyFileListAdapter;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.bean.FoldListBean;
import com.ixvador.module_jmy.bean.JmyCloudBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.JmyZipOnlineDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFolderDialog;
import com.ixvador.module_jmy.module_zip.ZipDetailsActivity;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.flowlayout.FlowLayout;
import com.ixvador.widget.flowlayout.TagAdapter;
import com.ixvador.widget.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import download.DownloadHelper;
import app.util.ActionCheckDialogs;
import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.FileRecycleHelper;
import app.util.ListUtils;
import app.click.ClickFilter;
import com.ixvador.utils.FileIconUtils;
import app.util.DensityUtils;
import app.util.DownloadRecordUtil;
import app.permission.PermissionHelper;
import app.util.RevocationHelper;
import app.util.KeyboardUtils;
import app.storage.SearchHistoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：橘猫云文件搜索列表
 */
public class FileSearchListActivity extends BaseMvcActivity<ActivityFileSearchListBinding, JmyModel> implements OnRefreshLoadMoreListener {
    /**
     * Intent extra keys written by launch; init reads the bundle flag to choose the search
     * category code and the input hint.
     */
    public static final String EXTRA_BUNDLE_FLAG = "bundle_flag";
    public static final String EXTRA_FOLD_ID = "foldId";
    private String bundleFlag;
    private SkeletonScreen skeletonScreen;
    private JmyFileListAdapter fileAdapter;
    /**
     * Backing list handed to the adapter constructor; the item click handler reads it by adapter
     * position to tell folders from files.
     */
    private List<JmyCloudBean> cloudItems = new ArrayList<>();
    /**
     * Last grid position seen by the scroll listener; a page load is only considered when this
     * changes, so repeated scroll events at the same position do not trigger again.
     */
    private int lastVisiblePosition;
    /**
     * File most recently opened or acted on; the download, unzip and size-check steps read it when
     * their model response arrives, so it must be set before those requests start.
     */
    private FileListBean selectedFile;
    private JmyReNameDialog renameDialog;
    private JmyMoveDialog moveDialog;
    private OperateJmyFileDialog fileOperateDialog;
    private OperateJmyFolderDialog folderOperateDialog;
    private JmyZipOnlineDialog zipOnlineDialog;
    /**
     * searchTypeCode is the category code sent with every list request and stays null when the
     * bundle flag is empty or unrecognised; keyword is the current search text, empty until the
     * first search.
     */
    private String searchTypeCode, keyword = "", searchType, zipPassword, unzipPassword;
    /**
     * Action flags passed to model calls and matched in onMessageResponse to tell which request
     * finished; changing a value in one place without the other breaks that routing.
     */
    private final String renameAction = "jmy_file_rename";
    private final String recycleAction = "file_recycle";
    private final String moveAction = "jmy_file_move";
    private final String cdnUrlAction = "jmy_pro_cdn_url";
    private final String unzipAction = "jmy_file_unzip";
    private final String cloudListAction = "get_jmy_cloud_list";
    private final String checkSizeAction = "jmy_check_size";
    private boolean isSearch;
    //搜索
    private SearchHistoryManager searchManager;
    private TagAdapter historyAdapter;
    private List<String> historyKeywords = new ArrayList<>();
    /**
     * Verification id returned by DownloadCheckActivity; it is passed to the next pre-download
     * check and cleared again once the CDN URL arrives or the pre-action check fails.
     */
    private String accessId = "";

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityFileSearchListBinding setViewBinding() {
        return ActivityFileSearchListBinding.inflate(getLayoutInflater());
    }

    /**
     * The context must be an Activity, since it is cast to one to apply the opening transition
     * after startActivity.
     */
    public static void launch(Context context, String bundleFlag, String foldId) {
        Intent intent = new Intent(context, FileSearchListActivity.class);
        intent.putExtra(EXTRA_BUNDLE_FLAG, bundleFlag);
        intent.putExtra(EXTRA_FOLD_ID, foldId);
        context.startActivity(intent);
        ActivityUtils.applyOpenTransition((Activity) context);
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.tvCancel.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        // Picking a history tag runs the same search as submitting from the keyboard and saves the
        // keyword to history again.
        binding.flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                binding.llHistory.setVisibility(View.GONE);
                binding.includeTitle.etContent.setText(historyKeywords.get(position).trim());
                binding.includeTitle.etContent.setSelection(binding.includeTitle.etContent.length());
                keyword = historyKeywords.get(position);
                loadCloudList(true);
                searchManager.save(keyword);
            }
        });
        binding.includeTitle.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action, and the unspecified one when it arrives with a
                // KeyEvent, are handled. Anything else returns false, so the keyboard's default
                // handling still applies.
                if (actionId != EditorInfo.IME_ACTION_UNSPECIFIED && actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event == null) {
                    return false;
                }
                // Emoji are rejected before the empty check; the keyboard is hidden and the
                // history panel closed only when the text passes both.
                String content = v.getText().toString().trim();
                if (FileIconUtils.containsEmoji(content)) {
                    ToastUtils.show("不能包含表情符号");
                    return false;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("搜索内容不能为空");
                    return false;
                }
                binding.llHistory.setVisibility(View.GONE);
                KeyboardUtils.hide(FileSearchListActivity.this);
                // The keyword field must be set before loadCloudList, because the request reads
                // it; passing true restarts the results at page 1.
                keyword = content;
                searchManager.save(keyword);
                loadCloudList(true);
                return true;
            }
        });
        // Reloads the history tags whenever the manager reports a change.
        searchManager.setOnChangeListener(new SearchHistoryManager.OnHistoryChangeListener() {
            @Override
            public void onChanged() {
                loadSearchHistory();
            }
        });
        binding.includeTitle.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box brings the history panel back; it is hidden again only when a
                // search runs, not while typing.
                if (s.length() == 0) {
                    binding.llHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Debounce keyed on view id plus position, so quick repeat taps on the same item
                // are dropped while a tap on a different item still goes through.
                if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                    return;
                }
                if (cloudItems.get(position) instanceof FoldListBean) {
                    /*进入私有目录*/
                    PrivateFoldCheckActivity.start(mContext, ((FoldListBean) fileAdapter.getItem(position)).getId(), ((FoldListBean) fileAdapter.getItem(position)).getDir_name(), TAG, null, false);
                } else {
                    /*点击文件*/
                    selectedFile = (FileListBean) fileAdapter.getItem(position);
                    if (selectedFile != null) {
                        // Locked files ("1") never open directly and go to the operation dialog
                        // instead. Unlocked files get their time reset to "0" and are routed:
                        // archives open their detail screen, media and other supported types start
                        // the user-message check whose answer arrives as a permission flag in
                        // onMessageResponse, and anything getProType reports as "unSupport" opens
                        // the detail page. Media passes the file type rather than the extension to
                        // getProType.
                        if ("1".equals(selectedFile.getIs_locked())) {
                            /*打开私有文件操作弹框*/
                            showFileOperateDialog(selectedFile);
                        } else {
                            selectedFile.setCurrentTime("0");
                            if (FileIconUtils.isZip(selectedFile.getExt())) {
                                /*压缩包*/
                                ZipDetailsActivity.start(mContext, selectedFile);
                            } else if (FileIconUtils.isMedia(selectedFile.getExt())) {
                                /*视频音频检测*/
                                mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getType()));
                            } else if (!"unSupport".equals(FileIconUtils.getProType(selectedFile.getExt()))) {
                                mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getExt()));
                            } else {
                                /*查看文件详情页*/
                                FileDetailActivity.start(mContext, selectedFile);
                            }
                        }
                    }
                }
            }
        });
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                    return;
                }
                // Only the more icon opens a dialog; the item's class decides between the folder
                // and file operation dialogs, and taps on other child views are ignored.
                if (view.getId() == R.id.iv_more) {
                    if (fileAdapter.getItem(position) instanceof FoldListBean) {
                        /*打开文件夹更多操作*/
                        showFolderOperateDialog((FoldListBean) fileAdapter.getItem(position));
                    } else if (fileAdapter.getItem(position) instanceof FileListBean) {
                        /*打开文件更多操作*/
                        showFileOperateDialog((FileListBean) fileAdapter.getItem(position));
                    }
                }
            }
        });
    }

    @Override
    public void init() {
        //设置状态栏颜色
        setStatusAndNavigateBarColor(0, R.color.white);
        // Maps the bundle flag to a category code and hint; for example "jmy_search_pic" gives
        // code "3" and the picture hint. An empty or unknown flag leaves searchTypeCode null and
        // the layout's default hint.
        bundleFlag = getIntent().getStringExtra(EXTRA_BUNDLE_FLAG);
        if (!TextUtils.isEmpty(bundleFlag)) {
            switch (bundleFlag) {
                case "jmy_search_all"://全部文件
                    searchTypeCode = "-1";
                    binding.includeTitle.etContent.setHint("搜索橘猫云文件");
                    break;
                case "jmy_search_video"://视频
                    searchTypeCode = "2";
                    binding.includeTitle.etContent.setHint("搜索视频");
                    break;
                case "jmy_search_pic"://图片
                    searchTypeCode = "3";
                    binding.includeTitle.etContent.setHint("搜索图片");
                    break;
                case "jmy_search_music"://音频
                    searchTypeCode = "4";
                    binding.includeTitle.etContent.setHint("搜索音乐");
                    break;
                case "jmy_search_restore"://转存文件
                    searchTypeCode = "1";
                    binding.includeTitle.etContent.setHint("搜索转存文件");
                    break;
                case "jmy_search_word"://文档
                    searchTypeCode = "5";
                    binding.includeTitle.etContent.setHint("搜索文档");
                    break;
                case "jmy_search_zip"://压缩包
                    searchTypeCode = "6";
                    binding.includeTitle.etContent.setHint("搜索压缩包");
                    break;
                case "jmy_search_txt"://TXT
                    searchTypeCode = "7";
                    binding.includeTitle.etContent.setHint("搜索TXT");
                    break;
            }
        }
        showKeyboard(binding.includeTitle.etContent);
        /*搜索*/
        searchManager = new SearchHistoryManager(this, bundleFlag);
        loadSearchHistory();
        // Each tag inflates tv_history against the flow layout without attaching it, then shows
        // the keyword text.
        historyAdapter = new TagAdapter<String>(historyKeywords) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(FileSearchListActivity.this).inflate(R.layout.tv_history, binding.flSearchRecords, false);
                tv.setText(o);
                return tv;
            }
        };
        binding.flSearchRecords.setAdapter(historyAdapter);
        searchManager.setOnChangeListener(new SearchHistoryManager.OnHistoryChangeListener() {
            @Override
            public void onChanged() {
                loadSearchHistory();
            }
        });
        /*空布局*/
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvEmptyMsg.setText("暂无相关文件");
        /*recyclerView*/
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.addItemDecoration(new GridSpacesItemDecoration(3, 20, 20, mContext));
        DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 1.0F), 0, 0);
        binding.recyclerview.setItemAnimator(null);
        // The adapter is not set on the RecyclerView here; the skeleton screen at the end of init
        // holds the list until onMessageResponse hides it.
        fileAdapter = new JmyFileListAdapter(cloudItems, isSearch);
        fileAdapter.setHasStableIds(true);
        /*下拉刷新*/
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        // Posting true on this key reruns the current search from page 1; false is ignored.
        LiveDataBus.getInstance().with("bus_jmy_refresh_search_file", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                if (isRefresh) {
                    loadCloudList(true);
                }
            }
        });
        // Shows the undo bar for a recycle message, then resets the bus value to null so the null
        // check above skips it on later deliveries.
        LiveDataBus.getInstance().with("bus_jmy_file_revocation", RecycleAddBean.class, false).observe(this, new Observer<RecycleAddBean>() {
            @Override
            public void onChanged(RecycleAddBean msg) {
                if (msg != null) {
                    RevocationHelper.show(mContext, binding.getRoot(), msg);
                    LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(null);
                }
            }
        });
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /*没到底,非搜索状态,条目小于6不触发加载*/
                if (!noMoreData && !isSearch && (lastVisiblePosition != layoutManager.findLastVisibleItemPosition())) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (fileAdapter.getItemCount() > 5 && fileAdapter.getItemCount() - lastVisiblePosition < 6) {
                        loadCloudList(false);
                    }
                }
            }
        });
        /*骨架屏*/
        skeletonScreen = Skeleton.bind(binding.recyclerview).adapter(fileAdapter).shimmer(false).frozen(true).count(15).load(R.layout.skeleton_jmy_grid_item).show();
    }

    /**
     * 加载查询历史
     */
    @SuppressLint("CheckResult")
    private void loadSearchHistory() {
        // Reads up to 10 recent keywords on the IO scheduler and applies them on the main thread,
        // where the views and adapter must be touched.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(searchManager.getRecent(10));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) throws Exception {
                // The field is replaced by the new list, and the history block is hidden when
                // there is nothing to show, null included.
                historyKeywords.clear();
                historyKeywords = list;
                if (historyKeywords == null || historyKeywords.size() == 0) {
                    binding.llHistory2.setVisibility(View.GONE);
                } else {
                    binding.llHistory2.setVisibility(View.VISIBLE);
                }
                // Null while init has not yet built the tag adapter; in that case the adapter is
                // later created from the already replaced list.
                if (historyAdapter != null) {
                    historyAdapter.setData(historyKeywords);
                }
            }
        });
    }

    /**
     * 获取云文件
     */
    private void loadCloudList(boolean isLoadFirst) {
        // loading is set here and cleared only in onMessageResponse, for the list flag or an empty
        // flag. At most one list request is in flight, and extra refresh, scroll or search
        // triggers are dropped until it returns.
        if (loading) {
            return;
        }
        // A new search or a refresh restarts at page 1; load-more sends the current pageNo, which
        // onMessageResponse advances after each list result.
        if (isLoadFirst) {
            pageNo = 1;
        }
        loading = true;
        // Only the category code, keyword and page number are filled; the result returns under
        // cloudListAction.
        mModel.loadFileList(searchTypeCode, "", "", "", keyword, "", String.valueOf(pageNo), "", cloudListAction);
    }

    /**
     * pageNo is the next page to request: it starts at 1 and becomes 2, 3 and so on as results
     * arrive. noMoreData is set by an empty later page and cleared by a non-empty first page.
     */
    private int pageNo = 1, pageSize = 10;
    private boolean loading, noMoreData;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 816 is the request code given to DownloadCheckActivity in the check_pass_index branch.
        // On a pass with a non-empty access id, the download resumes with the user-message check
        // for the "down" type.
        if (requestCode == 816 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
            /*验证完成*/
            accessId = data.getStringExtra("callback_accessid");
            if (!TextUtils.isEmpty(accessId)) {
                /*请求下载*/
                mModel.getUserMsg(FileIconUtils.getProType("down"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes with the push_change transition pair instead of the default back animation.
        this.finish();
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    @Override
    public void onClick(View v) {
        // Debounced per view id. Clearing history only tells the manager; the tag list on screen
        // updates through the manager's change listener.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            onBackPressed();
        } else if (id == R.id.iv_clear) {
            searchManager.clear();
            ToastUtils.show("清除成功");
        }
    }

    /**
     * 显示文件操作弹框
     */
    private void showFileOperateDialog(FileListBean file) {
        // The dialog callbacks start model requests whose results return through
        // onMessageResponse: delete uses recycleAction, move uses moveAction and rename uses
        // renameAction. Restore only closes the dialog.
        fileOperateDialog = new OperateJmyFileDialog(mContext, file, "isSearch", new OperateJmyFileDialog.OperateListener() {
            @Override
            public void onRestore() {
                if (fileOperateDialog != null) {
                    fileOperateDialog.dismiss();
                }
            }

            @Override
            public void onDelete() {
                // The file id goes in the second slot with an empty folder slot;
                // showFolderOperateDialog uses the opposite arrangement.
                FileRecycleHelper.moveToRecycle(mContext, mModel, "", file.getId(), recycleAction);
            }

            @Override
            public void onDownload() {
                /*下载*/
                selectedFile = file;
                // A file already queued under "download_file_jmy", the same tag addDownloadTask
                // receives in onMessageResponse, only shows a notice instead of starting another
                // check.
                if (DownloadRecordUtil.isTaskAdded(String.valueOf(file.getId()), "download_file_jmy")) {
                    /*已经添加过任务*/
                    DownloadHelper.showTaskExists(mContext, binding.getRoot());
                } else {
                    /*没有添加任务*/
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Storage permission comes first. On success, the pre-download check
                            // runs with any accessId kept from an earlier verification; refusal
                            // does nothing, which ends the flow.
                            PermissionHelper.request(mContext, new IPermissionsCallback() {/*获取存储权限*/
                                @Override
                                public void permissionsSuccess() {
                                    mModel.getBeforeActionCheck(accessId, "2");/*查询下载前的各种验证*/
                                }

                                @Override
                                public void permissionsRefuse() {

                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                        }
                    });
                }
            }

            @Override
            public void onMove() {
                /*移动*/
                moveDialog = new JmyMoveDialog(mContext, file.getIconUrl(), file.getName(), file.getId(), file.getExt(), new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String pid, String id) {
                        mModel.moveFile(pid, id, moveAction);
                    }
                }).initView();
                moveDialog.show();
            }

            @Override
            public void onRename() {
                /*重命名*/
                renameDialog = new JmyReNameDialog(mContext, "type_file", file.getRealName(), file.getExt(), file.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String value) {
                        // Names must be 1 to 50 characters. A rejected name leaves the dialog
                        // open, and a valid one closes it only when the rename response arrives.
                        if (TextUtils.isEmpty(value) || value.length() > 50) {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        } else {
                            mModel.renameFile(file.getId(), "", value, renameAction);
                        }
                    }
                }).initView();
                renameDialog.show();
            }

            @Override
            public void onOpen() {
                /*打开，打开压缩包直接进入*/
                selectedFile = file;
                selectedFile.setCurrentTime("0");
                if (FileIconUtils.isZip(selectedFile.getExt())) {
                    /*压缩包*/
                    ZipDetailsActivity.start(mContext, selectedFile);
                } else if (FileIconUtils.isMedia(selectedFile.getExt())) {
                    /*视频音频检测*/
                    mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getType()));
                } else if (!"unSupport".equals(FileIconUtils.getProType(selectedFile.getExt()))) {
                    mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getExt()));
                } else {
                    /*查看文件详情页*/
                    FileDetailActivity.start(mContext, selectedFile);
                }
            }
        }).setupViews();
        fileOperateDialog.show();
    }

    /**
     * 显示文件夹操作弹框
     */
    private void showFolderOperateDialog(FoldListBean folder) {
        folderOperateDialog = new OperateJmyFolderDialog(mContext, folder, new OperateJmyFolderDialog.FolderOperateListener() {
            @Override
            public void onRename() {
                /*展示文件夹重命名界面*/
                renameDialog = new JmyReNameDialog(mContext, "type_folder", folder.getDir_name(), "", folder.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String value) {
                        if (TextUtils.isEmpty(value) || value.length() > 50) {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        } else {
                            // Folder rename sends the folder id in the second slot with an empty
                            // file id; the same renameAction response closes the dialog.
                            mModel.renameFile("", folder.getId(), value, renameAction);
                        }
                    }
                }).initView();
                renameDialog.show();
            }

            @Override
            public void onDelete() {
                // Folder id first and an empty file id; the recycle response shows the undo bar.
                FileRecycleHelper.moveToRecycle(mContext, mModel, folder.getId(), "", recycleAction);
            }
        }).setupViews();
        folderOperateDialog.show();
    }

    /**
     * 显示在线解压弹框
     */
    private void showZipOnlineDialog(String fileId, String zipPass, String fileName) {
        // The last saved unzipPassword is passed in so the dialog can offer it again. Both the
        // no-password and save callbacks store the entered password, and only onUnzip sends a
        // request; a successful unzip clears the password.
        zipOnlineDialog = new JmyZipOnlineDialog(mContext, fileId, zipPass, fileName, unzipPassword, new JmyZipOnlineDialog.ZipOnlineListener() {
            @Override
            public void onUnzip(String pid, String fileId, String password) {
                mModel.openZipWithPassword(pid, fileId, password, unzipAction);
            }

            @Override
            public void onUnzipWithoutPassword(String pid, String fileId, String password) {
                unzipPassword = password;
            }

            @Override
            public void onSavePassword(String pid, String fileId, String password) {
                unzipPassword = password;
            }
        }).setup();
        zipOnlineDialog.show();
    }

    /**
     * 加入下载任务
     */
    private void addTask(FileListBean file) {
        // Records the file so the CDN URL response knows what to queue; the download task itself
        // is created in onMessageResponse under cdnUrlAction.
        selectedFile = file;
        if (!TextUtils.isEmpty(String.valueOf(file.getId()))) {
            mModel.loadCdnDownload(file.getId(), "0", "", cdnUrlAction);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pull-up continues from pageNo and pull-to-refresh restarts at page 1; both go through
        // the loading guard.
        loadCloudList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadCloudList(true);
    }

    @Override
    public void onMessageResponse(String flag) {
        // Both refresh indicators are stopped for every response flag, whichever request finished.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (cloudListAction.equals(flag)) {
        /*橘猫云文件*/
            if (binding.recyclerview.getAdapter() != fileAdapter) {
                skeletonScreen.hide();
            }
            // An empty page 1 switches to the empty layout, disables load-more and clears old
            // results. An empty later page marks the end and adds the footer once, with the footer
            // count check preventing duplicates.
            if (ListUtils.isEmpty(mModel.fileBean.getDirList()) && ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                if (pageNo == 1) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    fileAdapter.getData().clear();
                    fileAdapter.notifyDataSetChanged();
                } else {
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    noMoreData = true;
                    try {
                        if (fileAdapter.getFooterLayoutCount() == 0) {
                            fileAdapter.addFooterView(footerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A non-empty page 1 replaces the old results and resets end-of-list state; later
                // pages append. Folders are appended before files, each batch passed through
                // ListUtils.filterNew against what is already shown.
                if (pageNo == 1) {
                    fileAdapter.removeFooterView(footerView);
                    noMoreData = false;
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    fileAdapter.getData().clear();
                    fileAdapter.notifyDataSetChanged();
                }
                if (!ListUtils.isEmpty(mModel.fileBean.getDirList())) {
                    fileAdapter.addData(ListUtils.filterNew(fileAdapter.getData(), mModel.fileBean.getDirList()));
                }
                if (!ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                    fileAdapter.addData(ListUtils.filterNew(fileAdapter.getData(), mModel.fileBean.getFileList()));
                }
            }
            // pageNo advances after every list result, empty ones included, and the loading guard
            // is released so the next request can go out.
            pageNo++;
            loading = false;
        } else if (renameAction.equals(flag)) {
            if (renameDialog != null) {
                renameDialog.dismiss();
            }
        } else if (recycleAction.equals(flag)) {
            // Shows the undo bar with the recycle result the model stored.
            RevocationHelper.show(mContext, binding.getRoot(), mModel.recycleAdd);
        } else if (moveAction.equals(flag)) {
            if (moveDialog != null) {
                moveDialog.dismiss();
            }
        } else if (cdnUrlAction.equals(flag)) {
            /*请求cdn加入下载任务*/
            accessId = "";
            if (mModel.cdnDownload != null && selectedFile != null) {
                DownloadHelper.addDownloadTask(mContext, binding.getRoot(), selectedFile.getId(), mModel.cdnDownload.getCdnUrl(), selectedFile.getIconUrl(), selectedFile.getName(), selectedFile.getSize(), "download_file_jmy", "", "", "");
            }
        } else if (unzipAction.equals(flag)) {
            /*解压*/
            if (zipOnlineDialog != null) {
                zipOnlineDialog.dismiss();
            }
            // The saved password is cleared after success. The toast action opens the cloud root
            // when zipPid is empty or "0", and otherwise the folder with id zipPid.
            unzipPassword = "";
            ClickTToast tToast = new ClickTToast(mContext, binding.getRoot()).init().setMessage("解压成功，请前往查看");
            tToast.setActionText("去查看");
            tToast.setActionListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(mModel.zipPid) || "0".equals(mModel.zipPid)) {
                        startActivity(PrivateCloudActivity.class);
                    } else {
                        PrivateFoldCheckActivity.start(mContext, mModel.zipPid, searchType, TAG, null, false);
                    }
                }
            });
            tToast.show();
        } else if ("jmy_zip_use_pass_error".equals(flag)) {
            /*解压码错误*/
            showZipOnlineDialog(selectedFile.getId(), zipPassword, selectedFile.getName());
        } else if ("".equals(flag)) {
            // An empty flag only releases the loading guard, so later list requests are not
            // blocked.
            loading = false;
        } else if (checkSizeAction.equals(flag)) {
            /*检测大小规则*/
            mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getExt()));
        } else if ("jmy_permissions_pop_info".equals(flag) || "jmy_permissions_look".equals(flag)) {
            /*检测是否可以下载 加入下载任务*/
            ActionCheckDialogs.showPermissionCheck(mContext, mModel.userMsgBean, mModel.proType, "", selectedFile, "", "", new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String action) {
                    if ("1".equals(action)) {
                        /*加入下载任务*/
                        addTask(selectedFile);
                    } else if ("2".equals(action)) {
                        if (selectedFile != null) {
                            mModel.getUseFunctionality(selectedFile.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                        } else {
                            mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                        }
                    }
                }
            });
        } else if ("before_action_check".equals(flag)) {
            /*下载之前的检测*/
            ActionCheckDialogs.showBeforeActionCheck(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String action) {
                    if ("3".equals(action)) {
                        /*不需要弹框直接下载*/
                        mModel.getUserMsg(FileIconUtils.getProType("down"));
                    } else if ("4".equals(action)) {
                        /*走人机校验*/
                        mModel.checkPassIndex();
                    }
                }
            });
        } else if ("check_pass_index".equals(flag)) {
            /*获取配置成功*/
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 816);
            } else {
                /*绑定手机*/
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(flag)) {
            // A failed pre-action check drops the stored access id, so the next download attempt
            // starts without it.
            accessId = "";
        }
    }

    @Override
    public void onDestroy() {
        // The history manager is disposed and released before the base class tears down the
        // activity.
        searchManager.dispose();
        searchManager.release();
        super.onDestroy();
    }
}
