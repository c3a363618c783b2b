/*
 * Shows a paged document list filtered by type and lets the user open, download, rename, move,
 * recycle and upload files through JmyModel. Every model call is tagged with an action string, and
 * onMessageResponse branches on that same string, so each feature is split between a request site
 * and one branch there. Paging state (loading, refreshPending, pageIndex, noMoreData) is shared by
 * requestFileList, the scroll listener and the file-list branch, and these must stay in step. A
 * selection mode, entered with enterSelectionMode and left with resetSelectionMode, swaps the
 * toolbars, hides the filters and upload button, and tracks checked rows in selectedIds and
 * selectedPositions. Opening and downloading first pass through a user-message and permission
 * check, and the result of that check decides whether a CDN download or another model function
 * follows.
 */
package com.ixvador.module_jmy.module_wps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityDocumentListBinding;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.JmySortDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDialog;
import com.ixvador.module_jmy.dialog.PrivateUploadDialog;
import com.ixvador.module_jmy.module_restore.RestoreListAdapter;
import com.ixvador.module_jmy.ui.FileDetailActivity;
import com.ixvador.module_jmy.ui.FileSearchListActivity;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import download.DownloadHelper;
import app.util.ActivityStackManager;
import com.ixvador.utils.ActivityUtils;
import app.util.ActionCheckDialogs;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import app.util.FileRecycleHelper;
import app.util.FontUtils;
import app.util.ListUtils;
import app.permission.PermissionHelper;
import app.util.RevocationHelper;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh and load-more reach requestFileList through the OnRefreshLoadMoreListener
 * callbacks, and the scroll listener set in init reaches it as well.
 */
public class DocumentListActivity extends BaseMvcActivity<ActivityDocumentListBinding, JmyModel> implements OnRefreshLoadMoreListener {
    /**
     * Type codes sent as fileType with each list request and set by the radio tabs; WORD, EXCEL
     * and PPT are also reused as pendingAction values for uploads.
     */
    public static final String WORD = "w";
    public static final String EXCEL = "s";
    public static final String PPT = "p";
    public static final String PDF = "f";
    /**
     * Initial filter, and the value used when the all tab is checked.
     */
    public static final String ALL = "";

    /**
     * Intent extra key for the text shown as the toolbar title.
     */
    public static final String EXTRA_NAME = "name";
    /**
     * Last visible adapter index the scroll listener acted on; a new prefetch check runs only when
     * this index changes.
     */
    private int lastVisiblePosition;
    private RestoreListAdapter adapter;
    private OperateJmyFileDialog operateDialog;
    private JmyReNameDialog renameDialog;
    private PrivateUploadDialog uploadDialog;
    private JmyMoveDialog moveDialog;
    private JmySortDialog sortDialog;
    private ClickTToast toast;
    private FileListBean currentFile;
    private RecyclerViewSkeletonScreen skeletonScreen;

    /**
     * Action tags: the same field is passed to the model call and compared in onMessageResponse,
     * which is how each reply is routed to its branch.
     */
    private final String uploadIconAction = "get_upload_icon";
    private final String fileListAction = "get_file_list";
    private final String renameAction = "jmy_file_rename";
    private final String recycleAction = "file_recycle";
    private final String moveAction = "jmy_file_move";
    private final String cdnUrlAction = "jmy_pro_cdn_url";
    private final String checkSizeAction = "jmy_check_size";
    /**
     * True while a list request is outstanding; requestFileList drops or defers calls while it is
     * set.
     */
    private boolean loading = false;
    /**
     * Set when a page after the first comes back empty, which stops scroll prefetch; cleared again
     * when a non-empty first page arrives.
     */
    private boolean noMoreData = false;
    /** 加载中收到的刷新请求，待当前请求返回后重新发起 */
    private boolean refreshPending = false;
    /** 当前页数 */
    private int pageIndex = -1;
    /** 是否处于编辑模式 */
    private boolean editMode = false;
    /** 选中的文件/文件夹ID */
    private List<String> selectedIds = new ArrayList<>();
    /** 选中的文件/文件夹位置 */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * 排序方式
     */
    private String sortOrder = "1";
    /**
     * 排序规则
     */
    private String sortBy = "0";
    /**
     * 下次打开排序弹窗时是否重新创建
     */
    private boolean sortDialogPending = true;

    /**
     * Current type filter sent with every list request; only the radio group changes it.
     */
    private String fileType = ALL;
    /**
     * Passed to the permissions dialog. It holds an upload type code after an upload choice, and
     * it is set to "" before an open of a special extension.
     */
    private String pendingAction = "";
    /**
     * Filled from the download check result and sent with the before-action check; cleared after a
     * CDN reply or a before_action_check_error reply, so a later download starts without it.
     */
    private String callbackAccessId = "";

    /**
     * The context is cast to Activity for the open animation, so callers must pass an Activity.
     */
    public static void start(Context context, String name) {
        Intent intent = new Intent(context, DocumentListActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
        ActivityUtils.applyOpenAnim((Activity) context);
    }

    /**
     * Builds the list, registers the bus observers and the scroll prefetch, and asks for page 1.
     * The adapter must exist before requestFileList and the skeleton bind, because the reply
     * handler and the skeleton both use it.
     */
    @Override
    public void init() {
        String name = getIntent().getStringExtra(EXTRA_NAME);
        setStatusAndNavigateBarColor(Color.TRANSPARENT, R.color.white);
        // The reply to this call (uploadIconAction) decides whether the upload button stays
        // visible.
        mModel.loadUploadIcon("2", uploadIconAction);
        binding.includeTitle.tvTitle.setText(name);
        binding.includeTitle.ivSearch.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvEmptyMsg.setText("暂无该类型文件");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(layoutManager);
        adapter = new RestoreListAdapter(R.layout.item_jmy_wps_file_item, mContext, false);
        binding.recyclerview.setAdapter(adapter);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        requestFileList(true);
        // An external refresh event restores the default sort, marks the sort dialog for
        // recreation so it shows those defaults, and reloads from page 1.
        LiveDataBus.getInstance().with("bus_jmy_refresh_word", Boolean.class, false).observe(
                this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean isRefresh) {
                        if (isRefresh) {
                            sortOrder = "1";
                            sortBy = "0";
                            sortDialogPending = true;
                            requestFileList(true);
                        }
                    }
                }
        );
        // Shows the undo bar for a recycle done elsewhere, then resets the bus value to null; a
        // redelivered value then fails the null check, so the bar is not shown twice.
        LiveDataBus.getInstance().with("bus_jmy_file_revocation", RecycleAddBean.class, false).observe(
                this,
                new Observer<RecycleAddBean>() {
                    @Override
                    public void onChanged(@Nullable RecycleAddBean data) {
                        if (data != null) {
                            RevocationHelper.show(mContext, binding.getRoot(), data);
                            LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(null);
                        }
                    }
                }
        );
        // Prefetch: when no end has been reached and no selection mode is on, a change in the last
        // visible row may load the next page. Example: with 20 rows and last visible index 15, 20
        // - 15 = 5 < 6 triggers a request. With 5 or fewer rows it never fires. Repeated triggers
        // while a request runs are dropped by requestFileList.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!noMoreData && !editMode && lastVisiblePosition != layoutManager.findLastVisibleItemPosition()) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (adapter.getItemCount() > 5 && adapter.getItemCount() - lastVisiblePosition < 6) {
                        requestFileList(false);
                    }
                }
            }
        });
        // 加载时显示骨架屏
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(binding.recyclerview)
                .adapter(adapter)
                .shimmer(false)
                .frozen(true)
                .count(15)
                .load(R.layout.skeleton_fmp_file_item)
                .show();
    }

    /**
     * Request code 813 matches the one passed to DownloadCheckActivity in the check_pass_index
     * branch. A passed check stores the returned access id and restarts the user-message check for
     * a download. Request code 1 with RESULT_OK shows the upload toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 813 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {// 下载校验返回
            callbackAccessId = data.getStringExtra("callback_accessid");
            if (!TextUtils.isEmpty(callbackAccessId)) {
                mModel.getUserMsg(FileIconUtils.getProType("down"));
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            showUploadToast();
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores repeated taps on the same view id within ClickFilter's window.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        String ids = "";
        switch (v.getId()) {
            case R.id.iv_more:// 排列方式
                // The sort dialog is rebuilt after a type switch or an external refresh, so its
                // choices match the reset sortOrder and sortBy; otherwise the existing dialog is
                // reused with its state.
                if (sortDialogPending) {
                    sortDialogPending = false;
                    showSortDialog("type_no_num");
                } else if (sortDialog == null) {
                    showSortDialog("type_no_num");
                }
                sortDialog.show();
                break;
            case R.id.iv_search:// 搜索
                FileSearchListActivity.launch(mContext, "jmy_search_word", "");
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.tvLeft:// 取消（全）选
                // Both selection lists are cleared first, so "select all" rebuilds them without
                // duplicates and "deselect all" leaves them empty. The current label text decides
                // which way to go.
                selectedIds.clear();
                selectedPositions.clear();
                if ("全选".equals(binding.includeTitleChoose.tvLeft.getText().toString())) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheck(true);
                        selectedIds.add(adapter.getData().get(i).getId());
                        // selectedPositions holds adapter indices, so after select all it is
                        // 0..n-1.
                        selectedPositions.add(i);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    binding.includeTitleChoose.tvLeft.setText("取消全选");
                } else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheck(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    binding.includeTitleChoose.tvLeft.setText("全选");
                }
                // The title shows the selection count, e.g. 3 selected gives the choose_file
                // string formatted with "3".
                binding.includeTitleChoose.tvTitleCenter.setText(String.format(this.getString(R.string.choose_file), "" + selectedIds.size()));
                break;
            case R.id.tvRight:// 退出编辑模式
                resetSelectionMode();
                break;
            case R.id.iv_upload:// 上传
                // Only checks phone binding here; the check_is_bind_phone reply opens the upload
                // type dialog.
                mModel.isBindPhone("upload");
                break;
            case R.id.llDel:// 删除
                if (selectedIds.size() > 0) {
                    // Selected ids are joined with commas, e.g. ["a","b"] becomes "a,b". An empty
                    // selection leaves ids empty and stops with a toast.
                    ids = ListUtils.join(selectedIds, ",");
                }
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.show("请选择文件");
                    return;
                }
                // The recycle reply leaves selection mode and shows the undo bar.
                FileRecycleHelper.recycleFiles(mContext, mModel, "", ids, recycleAction);
                break;
            case R.id.llMove:// 移动
                if (selectedIds.size() > 0) {
                    ids = ListUtils.join(selectedIds, ",");
                }
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.show("请选择文件");
                    return;
                }
                // With one selected file, the dialog shows that file's icon, name and extension,
                // found by id in the adapter. Otherwise it shows a count label such as "已选择3个文件"
                // with no icon.
                String icon = "", name = "已选择" + selectedIds.size() + "个文件", ext = "";
                if (selectedIds.size() == 1) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i) instanceof FileListBean && adapter.getData().get(i).getId().equals(selectedIds.get(0))) {
                            icon = adapter.getData().get(i).getIconUrl();
                            name = adapter.getData().get(i).getName();
                            ext = adapter.getData().get(i).getExt();
                            break;
                        }
                    }
                }
                moveDialog = new JmyMoveDialog(mContext, icon, name, ids, ext, new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String folderId, String folderName) {
                        mModel.moveFile(folderId, folderName, moveAction);
                        // Selection is cleared as soon as the move is sent, not when it succeeds;
                        // the dialog itself is dismissed by the moveAction reply.
                        resetSelectionMode();
                    }
                }).initView();
                moveDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestFileList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestFileList(true);
    }

    /**
     * Stores the file so that the cdnUrlAction branch can take its id, icon, name and size when
     * the CDN address arrives.
     */
    private void addTask(FileListBean bean) {
        currentFile = bean;
        if (!TextUtils.isEmpty(String.valueOf(bean.getId()))) {
            mModel.loadCdnDownload(bean.getId(), "0", "", cdnUrlAction);
        }
    }

    /**
     * Undoes enterSelectionMode. It unchecks every row, clears both selection lists, restores the
     * title bar, filters and upload button, and re-enables refresh and load-more.
     */
    private void resetSelectionMode() {
        binding.ivUpload.setVisibility(View.VISIBLE);
        editMode = false;
        selectedIds.clear();
        selectedPositions.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setCheck(false);
        }
        if (adapter != null) {
            adapter.setSelectMode(false);
            adapter.notifyDataSetChanged();
        }
        binding.includeTitleChoose.tvLeft.setText("全选");
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.INVISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(this.getString(R.string.choose_file), "" + selectedIds.size()));
        binding.operationView.setVisibility(View.GONE);
        binding.radioGroup.setVisibility(View.VISIBLE);
        binding.refreshView.setEnableLoadMore(true);
        binding.refreshView.setEnableRefresh(true);
        setStatusAndNavigateBarColor(Color.TRANSPARENT, R.color.white);
    }

    /**
     * Only one list request runs at a time. A load-more that arrives while loading is true is
     * dropped; a refresh is remembered and sent once the running request returns. loading is
     * cleared only by the fileListAction or "" responses.
     */
    private void requestFileList(boolean isRefresh) {
        if (loading) {
            if (isRefresh) {
                refreshPending = true;
            }
            return;
        }
        // A refresh restarts at page 1. A load-more reuses pageIndex, which the previous reply has
        // already advanced. pageIndex starts at -1, but the first call from init is a refresh.
        if (isRefresh) {
            pageIndex = 1;
        }
        // Set before the request goes out, so a trigger that arrives meanwhile is dropped, or
        // deferred if it is a refresh.
        loading = true;
        mModel.loadFileList("5", fileType, sortOrder, sortBy, "", "", String.valueOf(pageIndex), "", fileListAction);
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivMore.setOnClickListener(this);
        binding.includeTitle.ivSearch.setOnClickListener(this);
        binding.includeTitleChoose.tvLeft.setOnClickListener(this);
        binding.includeTitleChoose.tvRight.setOnClickListener(this);
        binding.ivUpload.setOnClickListener(this);
        binding.llBottom.llDel.setOnClickListener(this);
        binding.llBottom.llMove.setOnClickListener(this);
        // Each tab sets fileType and makes its own label medium weight and the others regular. The
        // sort is then reset to its defaults and page 1 is reloaded with the new filter.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:// 全部
                        fileType = ALL;
                        FontUtils.setFontWeight(mContext, binding.rbAll, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbWord, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbExl, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPpt, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPdf, FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_word:// word
                        fileType = WORD;
                        FontUtils.setFontWeight(mContext, binding.rbAll, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbWord, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbExl, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPpt, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPdf, FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_exl:// exl
                        fileType = EXCEL;
                        FontUtils.setFontWeight(mContext, binding.rbAll, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbWord, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbExl, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbPpt, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPdf, FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_ppt:// ppt
                        fileType = PPT;
                        FontUtils.setFontWeight(mContext, binding.rbAll, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbWord, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbExl, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPpt, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbPdf, FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_pdf:// pdf
                        fileType = PDF;
                        FontUtils.setFontWeight(mContext, binding.rbAll, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbWord, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbExl, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPpt, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPdf, FontUtils.FontWeight.MEDIUM);
                        break;
                    default:
                        break;
                }
                sortOrder = "1";
                sortBy = "0";
                // 切换类型后重新创建排序弹窗
                sortDialogPending = true;
                requestFileList(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In selection mode a tap toggles the row's check state and keeps selectedIds and
                // selectedPositions in step with it.
                if (editMode) {
                    if (DocumentListActivity.this.adapter.getData().get(position).isCheck()) {
                        DocumentListActivity.this.adapter.getData().get(position).setCheck(false);
                        if (selectedIds.contains(DocumentListActivity.this.adapter.getData().get(position).getId())) {
                            selectedIds.remove(DocumentListActivity.this.adapter.getData().get(position).getId());
                            // Boxing the position makes List.remove drop that value; remove(int)
                            // would instead drop whatever entry sits at that index.
                            selectedPositions.remove(Integer.valueOf(position));
                        }
                    } else {
                        DocumentListActivity.this.adapter.getData().get(position).setCheck(true);
                        selectedIds.add(DocumentListActivity.this.adapter.getData().get(position).getId());
                        selectedPositions.add(position);
                    }
                    // The left label flips to "取消全选" only when every row is checked, so the next
                    // tap on it deselects all.
                    if (isAllChecked()) {
                        binding.includeTitleChoose.tvLeft.setText("取消全选");
                    } else {
                        binding.includeTitleChoose.tvLeft.setText("全选");
                    }
                    binding.includeTitleChoose.tvTitleCenter.setText(String.format(DocumentListActivity.this.getString(R.string.choose_file), "" + selectedIds.size()));
                    // Only the tapped row is redrawn, rather than the whole list.
                    DocumentListActivity.this.adapter.notifyItemChanged(position);
                } else {
                    // Outside selection mode the fast-click key combines view id and position, so
                    // quick taps on different rows are not filtered together.
                    if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                        return;
                    }
                    currentFile = DocumentListActivity.this.adapter.getItem(position);
                    if (currentFile != null) {
                        // A locked file ("1") opens the operations dialog instead of being opened
                        // directly.
                        if ("1".equals(currentFile.getIs_locked())) {
                            showOperateDialog(currentFile);
                        } else {
                            // Special extensions pick the permission type from the file type and
                            // clear pendingAction. Other supported extensions pick it from the
                            // extension. Unsupported ones open the detail screen without a check.
                            if (FileIconUtils.isSpecialExt(currentFile.getExt())) {
                                pendingAction = "";
                                mModel.getUserMsg(FileIconUtils.getProType(currentFile.getType()));
                            } else if (!"unSupport".equals(FileIconUtils.getProType(currentFile.getExt()))) {
                                mModel.getUserMsg(FileIconUtils.getProType(currentFile.getExt()));
                            } else {
                                FileDetailActivity.start(mContext, currentFile);
                            }
                        }
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                    return;
                }
                // Only the row's more button reacts. A null item is ignored.
                if (view.getId() == R.id.iv_more) {
                    currentFile = DocumentListActivity.this.adapter.getItem(position);
                    if (ActivityUtils.isNull(currentFile)) {
                        return;
                    }
                    showOperateDialog(currentFile);
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press enters selection mode only when the list has rows. Returning true
                // consumes the press, so no ordinary click follows it.
                if (!ListUtils.isEmpty(DocumentListActivity.this.adapter.getData())) {
                    enterSelectionMode();
                }
                return true;
            }
        });
    }

    /**
     * 判断是否全选
     *
     * @return boolean
     */
    private boolean isAllChecked() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The parameter is passed through as the dialog's type. A sort change writes the outer fields
     * and reloads page 1, and confirm enters selection mode when rows exist.
     */
    private void showSortDialog(String type_no_num) {
        sortDialog = new JmySortDialog(mContext, type_no_num, new JmySortDialog.OnSortListener() {
            @Override
            public void onSortChanged(String sortOrder, String sortBy) {
                DocumentListActivity.this.sortOrder = sortOrder;
                DocumentListActivity.this.sortBy = sortBy;
                requestFileList(true);
            }

            @Override
            public void onConfirm() {
                if (!ListUtils.isEmpty(adapter.getData())) {
                    enterSelectionMode();
                }
            }
        }).initViews();
    }

    /**
     * Disables refresh and load-more, and editMode stops scroll prefetch, so rows and their
     * positions stay fixed while the user selects. The count shown is whatever selectedIds holds,
     * which resetSelectionMode leaves empty.
     */
    private void enterSelectionMode() {
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(DocumentListActivity.this.getString(R.string.choose_file), "" + selectedIds.size()));
        editMode = true;
        if (adapter != null) {
            adapter.setSelectMode(true);
            adapter.notifyDataSetChanged();
        }
        binding.ivUpload.setVisibility(View.GONE);
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.VISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.INVISIBLE);
        binding.operationView.setVisibility(View.VISIBLE);
        binding.radioGroup.setVisibility(View.GONE);
        binding.refreshView.setEnableLoadMore(false);
        binding.refreshView.setEnableRefresh(false);
        setStatusAndNavigateBarColor(Color.TRANSPARENT, R.color.bg_app);
    }

    /**
     * A new dialog is built for each call. Its callbacks use the captured bean, not currentFile,
     * except where they assign currentFile themselves.
     */
    private void showOperateDialog(FileListBean bean) {
        operateDialog = new OperateJmyFileDialog(mContext, bean, "", new OperateJmyFileDialog.OperateListener() {
            @Override
            public void onRestore() {
                // Dismisses the dialog, then switches the list into selection mode when it has
                // rows.
                if (operateDialog != null) {
                    operateDialog.dismiss();
                }
                if (!ListUtils.isEmpty(adapter.getData())) {
                    enterSelectionMode();
                }
            }

            @Override
            public void onDelete() {
                FileRecycleHelper.recycleFiles(mContext, mModel, "", bean.getId(), recycleAction);
            }

            @Override
            public void onRename() {
                // The rename dialog starts from the real name and extension. A value of 1 to 50
                // characters is sent; an empty value or one of 51 or more only shows a toast. The
                // dialog is closed by the renameAction reply.
                DocumentListActivity.this.renameDialog = new JmyReNameDialog(mContext, "type_file", bean.getRealName(), bean.getExt(), bean.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String value) {
                        if (!TextUtils.isEmpty(value) && value.length() <= 50) {
                            mModel.renameFile(bean.getId(), "", value, renameAction);
                        } else {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        }
                    }
                }).initView();
                DocumentListActivity.this.renameDialog.show();
            }

            @Override
            public void onMove() {
                // Moves this one file by its id. Unlike the bulk move, this does not touch the
                // selection.
                moveDialog = new JmyMoveDialog(mContext, bean.getIconUrl(), bean.getName(), bean.getId(), bean.getExt(), new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String folderId, String folderName) {
                        mModel.moveFile(folderId, folderName, moveAction);
                    }
                }).initView();
                moveDialog.show();
            }

            @Override
            public void onDownload() {
                currentFile = bean;
                // A file already recorded under "download_file_jmy" only shows a downloading tip.
                // Otherwise storage permission is requested and, once granted, the before-action
                // check runs with the current callbackAccessId. mContext must be an
                // RxAppCompatActivity for the cast.
                if (DownloadRecordUtil.isRecorded(String.valueOf(bean.getId()), "download_file_jmy")) {
                    DownloadHelper.showDownloadingTip(mContext, binding.getRoot());
                } else {
                    ((RxAppCompatActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PermissionHelper.request(
                                    mContext,
                                    new IPermissionsCallback() {
                                        @Override
                                        public void permissionsSuccess() {
                                            mModel.getBeforeActionCheck(callbackAccessId, "2");
                                        }

                                        @Override
                                        public void permissionsRefuse() {
                                        }
                                    },
                                    "android.permission.MANAGE_EXTERNAL_STORAGE"
                            );
                        }
                    });
                }
            }

            @Override
            public void onOpen() {
                // Resets the file's current time to "0", then routes the open exactly as a tap on
                // the row does.
                currentFile = bean;
                currentFile.setCurrentTime("0");
                String ext = currentFile.getExt();
                if (FileIconUtils.isSpecialExt(ext)) {
                    pendingAction = "";
                    mModel.getUserMsg(FileIconUtils.getProType(currentFile.getType()));
                } else if (!"unSupport".equals(FileIconUtils.getProType(currentFile.getExt()))) {
                    mModel.getUserMsg(FileIconUtils.getProType(currentFile.getExt()));
                } else {
                    FileDetailActivity.start(mContext, currentFile);
                }
            }
        }).setupViews();
        operateDialog.show();
    }

    private void showUploadDialog() {
        // Type codes "17", "18" and "19" map to WORD, EXCEL and PPT; any other code is ignored.
        // pendingAction keeps the choice for the permissions dialog that follows.
        uploadDialog = new PrivateUploadDialog(mContext, "2", new PrivateUploadDialog.TypeSelectListener() {
            @Override
            public void onTypeSelected(String type) {
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "17":
                            pendingAction = WORD;//"w"
                            mModel.getUserMsg(FileIconUtils.getProType(pendingAction));
                            break;
                        case "18":
                            pendingAction = EXCEL;//"s"
                            mModel.getUserMsg(FileIconUtils.getProType(pendingAction));
                            break;
                        case "19":
                            pendingAction = PPT;//"p"
                            mModel.getUserMsg(FileIconUtils.getProType(pendingAction));
                            break;
                        default:
                            break;
                    }
                }
            }
        }).loadUploadTypes();
        uploadDialog.show();
    }

    private void showUploadToast() {
        // The toast is built once and reused. Its action text and listener are set again on every
        // show.
        if (toast == null) {
            toast = new ClickTToast(mContext, binding.getRoot()).init().setMessage("文件已开始上传");
        }
        toast.setActionText("去查看");
        toast.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "去查看" returns to MainActivity, posts 2 on the transfer bus and plays the same
                // transition animation as search.
                ActivityStackManager.getInstance().backToActivity(MainActivity.class);
                LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        toast.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While selecting, back leaves selection mode instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
            resetSelectionMode();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessageResponse(String action) {
        // Both refresh indicators are stopped for every reply, whatever its action.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (fileListAction.equals(action)) {
            // A refresh requested during loading makes this reply stale, so it is dropped. loading
            // must be cleared before requestFileList, or the new call would only be deferred
            // again.
            if (refreshPending) {
                refreshPending = false;
                loading = false;
                requestFileList(true);
                return;
            }
            // The first list reply removes the skeleton. Later replies find the real adapter
            // attached and skip this.
            if (binding.recyclerview.getAdapter() != adapter) {
                skeletonScreen.hide();
            }
            if (!ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                // A non-empty first page replaces the old rows. It clears the end state and
                // footer, re-enables load-more and scrolls to the top before the new items are
                // added.
                if (pageIndex == 1) {
                    adapter.removeFooterView(footerView);
                    noMoreData = false;
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    binding.recyclerview.scrollToPosition(0);
                }
                if (!ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                    // The new page is passed through ListUtils.removeDuplicates with the current
                    // rows before being appended.
                    adapter.addData(ListUtils.removeDuplicates(adapter.getData(), mModel.fileBean.getFileList()));
                }
            } else {
                // An empty first page shows the empty view and turns off load-more. An empty later
                // page marks the end and adds the footer once.
                if (pageIndex == 1) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    noMoreData = true;
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    try {
                        if (adapter.getFooterLayoutCount() == 0) {
                            adapter.addFooterView(footerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // pageIndex advances after every list reply, empty or not. Example: a refresh asks for
            // page 1, the reply sets it to 2, and the next load-more asks for page 2.
            pageIndex++;
            loading = false;
        } else if (renameAction.equals(action)) {
            if (renameDialog != null) {
                renameDialog.dismiss();
            }
        } else if (recycleAction.equals(action)) {
            if (editMode) {
                resetSelectionMode();
            }
            RevocationHelper.show(mContext, binding.getRoot(), mModel.recycleAdd);
        } else if (moveAction.equals(action)) {
            if (moveDialog != null) {
                moveDialog.dismiss();
            }
        } else if (cdnUrlAction.equals(action)) {
            // The access id is used up once the CDN address arrives, so the next download starts a
            // fresh check. The download uses the file stored by addTask.
            callbackAccessId = "";
            if (mModel.cdnDownload != null && currentFile != null) {
                DownloadHelper.startDownload(
                        mContext,
                        binding.getRoot(),
                        currentFile.getId(),
                        mModel.cdnDownload.getCdnUrl(),
                        currentFile.getIconUrl(),
                        currentFile.getName(),
                        currentFile.getSize(),
                        "download_file_jmy",
                        "",
                        "",
                        ""
                );
            }
        } else if ("".equals(action)) {
            // A reply with an empty action also clears loading and replays any refresh deferred
            // while it ran.
            loading = false;
            if (refreshPending) {
                refreshPending = false;
                requestFileList(true);
            }
        } else if ("jmy_permissions_pop_info".equals(action) || "jmy_permissions_look".equals(action)) {
            // Result "1" starts the download through addTask. Result "2" calls getUseFunctionality
            // with the file id, or "" when no file is current.
            ActionCheckDialogs.showPermissionsDialog(
                    mContext,
                    mModel.userMsgBean,
                    mModel.proType,
                    pendingAction,
                    currentFile,
                    "0",
                    "",
                    new ActionCheckDialogs.ActionResultCallback() {
                        @Override
                        public void onResult(String actionType) {
                            if ("1".equals(actionType)) {
                                addTask(currentFile);
                            } else if ("2".equals(actionType)) {
                                if (currentFile != null) {
                                    mModel.getUseFunctionality(
                                            currentFile.getId(),
                                            mModel.proType,
                                            mModel.userMsgBean.getMsgType()
                                    );
                                } else {
                                    mModel.getUseFunctionality(
                                            "",
                                            mModel.proType,
                                            mModel.userMsgBean.getMsgType()
                                    );
                                }
                            }
                        }
                    }
            );
        } else if ("before_action_check".equals(action)) {
            ActionCheckDialogs.showBeforeActionCheckDialog(
                    mContext,
                    mModel.mBeforeActionCheckBean,
                    new ActionCheckDialogs.ActionResultCallback() {
                        @Override
                        public void onResult(String actionType) {
                            // Result "3" restarts the user-message check for a download, and "4"
                            // asks for the check-pass data handled in the next branch.
                            if ("3".equals(actionType)) {
                                mModel.getUserMsg(FileIconUtils.getProType("down"));
                            } else if ("4".equals(actionType)) {
                                mModel.checkPassIndex();
                            }
                        }
                    }
            );
        } else if ("check_pass_index".equals(action)) {
            // A user with a real phone goes to DownloadCheckActivity with request code 813, whose
            // result comes back to onActivityResult; a user without one is sent to bind a phone.
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 813);
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(action)) {
            callbackAccessId = "";
        } else if ("check_is_bind_phone".equals(action)) {
            // Reached after the phone-binding check started by the upload button.
            showUploadDialog();
        } else if (uploadIconAction.equals(action)) {
            // The upload button stays hidden when the model reports no upload types.
            if (ListUtils.isEmpty(mModel.allType.getList())) {
                binding.ivUpload.setVisibility(View.GONE);
            } else {
                binding.ivUpload.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @Override
    @NonNull
    public ActivityDocumentListBinding setViewBinding() {
        return ActivityDocumentListBinding.inflate(getLayoutInflater());
    }
}
