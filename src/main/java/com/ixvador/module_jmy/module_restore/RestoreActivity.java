/*
 * Shows a paged, sortable list of files from the recent transfers list and lets the user open,
 * rename, move, delete, download or unzip them. init builds the list and a loading skeleton and
 * asks JmyModel for the first page. Every model reply comes back to onMessageResponse as a tag
 * string, which either updates the list or moves a multi-step flow to its next request. pageNum,
 * isLoading and isNoMoreData are shared by pull-to-refresh, the scroll listener and that handler.
 * A long press or the sort dialog turns on a choose mode in which checkedIds drives batch
 * deletion. selectedFile and accessId carry the current file through the permission, check and
 * download steps.
 */
package com.ixvador.module_jmy.module_restore;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityRestoreBinding;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.JmySortDialog;
import com.ixvador.module_jmy.dialog.JmyZipOnlineDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDialog;
import com.ixvador.module_jmy.module_zip.ZipDetailsActivity;
import com.ixvador.module_jmy.ui.FileDetailActivity;
import com.ixvador.module_jmy.ui.FileSearchListActivity;
import com.ixvador.module_jmy.ui.PrivateCloudActivity;
import com.ixvador.module_jmy.ui.PrivateFoldCheckActivity;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import download.DownloadHelper;
import app.util.ActionCheckDialogs;
import com.ixvador.utils.ActivityUtils;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import app.util.FileRecycleHelper;
import app.util.ListUtils;
import app.permission.PermissionHelper;
import app.util.RevocationHelper;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:最近转存列表
 */
public class RestoreActivity extends BaseMvcActivity<ActivityRestoreBinding, JmyModel> implements OnRefreshLoadMoreListener {

    /**
     * Placeholder rows are bound over the recycler view at the end of init; the first file-list
     * reply hides them.
     */
    private RecyclerViewSkeletonScreen skeletonScreen;
    private RestoreListAdapter adapter;

    private OperateJmyFileDialog operateDialog;
    private JmySortDialog sortDialog;
    private JmyReNameDialog renameDialog;
    private JmyMoveDialog moveDialog;
    private JmyZipOnlineDialog zipOnlineDialog;
    /**
     * Holds the file the current open, download, unzip or permission flow is about; later replies
     * such as the CDN URL and password errors read it back.
     */
    private FileListBean selectedFile;
    /**
     * Password remembered from the zip dialog callbacks and passed to the next dialog instance;
     * cleared after a successful unzip.
     */
    private String zipPassword;
    private String zipFilePassword;
    private String folderId;
    /**
     * Last visible adapter position seen by the scroll listener, so a load-more check runs only
     * when that position actually changes.
     */
    private int lastVisiblePosition;

    // 请求操作的tag
    private final String getFileListTag = "get_file_list";
    private final String renameTag = "jmy_file_rename";
    private final String recycleTag = "file_recycle";
    private final String moveTag = "jmy_file_move";
    private final String cdnUrlTag = "jmy_pro_cdn_url";
    private final String unzipTag = "jmy_file_unzip";
    private final String checkSizeTag = "jmy_check_size";

    /**
     * True from the moment a page request is sent until a file-list reply (or the empty-tag reply)
     * arrives; while set, every further loadFileList call is dropped.
     */
    private boolean isLoading = false;
    /**
     * Set once a later page comes back empty; it stops the scroll listener from asking for more
     * until a non-empty first page resets it.
     */
    private boolean isNoMoreData = false;
    /**
     * Number of the next page to request; refresh resets it to 1 and each file-list reply
     * increments it.
     */
    private int pageNum = 1;
    private boolean isChooseMode = false;
    /**
     * checkedIds and checkedPositions are filled and cleared together, so both always describe the
     * same selection.
     */
    private List<String> checkedIds = new ArrayList<>();
    private List<Integer> checkedPositions = new ArrayList<>();

    /**
     * Sent unchanged with every list request until the sort dialog reports new values; a sort
     * change also restarts at page 1.
     */
    private String sortField = "1";
    private String sortOrder = "0";
    /**
     * Access token returned by DownloadCheckActivity and passed to the before-action check;
     * cleared once a download URL arrives or the check fails.
     */
    private String accessId = "";

    @Override
    public void init() {
        // The status and navigation bar is white in normal mode and switches to the app background
        // colour while choose mode is on.
        setStatusAndNavigateBarColor(0, R.color.white);
        ((ActivityRestoreBinding) binding).includeTitle.tvTitle.setText("最近转存");
        ((ActivityRestoreBinding) binding).includeTitle.ivSearch.setVisibility(View.VISIBLE);
        ((ActivityRestoreBinding) binding).includeTitle.ivMore.setVisibility(View.VISIBLE);

        // 设置空页面
        ((ActivityRestoreBinding) binding).includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        ((ActivityRestoreBinding) binding).includeEmpty.tvEmptyMsg.setText("暂无转存文件");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        ((ActivityRestoreBinding) binding).recyclerview.setLayoutManager(layoutManager);
        // The third argument is passed as false when the adapter is built; choose mode is switched
        // on later through setSelectMode.
        adapter = new RestoreListAdapter(R.layout.item_jmy_file_item, mContext, false);
        ((ActivityRestoreBinding) binding).recyclerview.setAdapter(adapter);

        // 下拉刷新
        ((ActivityRestoreBinding) binding).refreshView.setOnRefreshLoadMoreListener(this);
        ((ActivityRestoreBinding) binding).refreshView.autoRefreshAnimationOnly();

        ((ActivityRestoreBinding) binding).llBottom.llMove.setVisibility(View.GONE);

        // Started here and not through onRefresh, so pageNum is 1 and the reply replaces the list.
        loadFileList(true);

        // 刷新文件列表
        LiveDataBus.getInstance().with("bus_jmy_home_restore_file", Boolean.class, false).observe(this, isRefresh -> {
            // Another screen posts true on this bus key to ask for a reload from page 1.
            if (isRefresh) {
                loadFileList(true);
            }
        });

        // Shows the undo bar for a deletion posted by another screen, then sets the bus value back
        // to null so the same bean is not shown again; the null check skips that reset value.
        LiveDataBus.getInstance().with("bus_jmy_file_revocation", RecycleAddBean.class, false).observe(this, recycleAddBean -> {
            if (recycleAddBean != null) {
                RevocationHelper.showRevocation(mContext, binding.getRoot(), recycleAddBean);
                LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(null);
            }
        });

        // 添加上拉加载更多
        ((ActivityRestoreBinding) binding).recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load-more is skipped in choose mode so the list, and with it the stored checked
                // positions, do not change during a selection.
                if (!isNoMoreData && !isChooseMode && lastVisiblePosition != layoutManager.findLastVisibleItemPosition()) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Fetches the next page once the list has more than 5 items and fewer than 6
                    // lie past the last visible one: with 20 items and last visible 15, 20 - 15 =
                    // 5 triggers a load, while last visible 14 gives 6 and does not.
                    if (adapter.getItemCount() > 5 && (adapter.getItemCount() - lastVisiblePosition) < 6) {
                        loadFileList(false);
                    }
                }
            }
        });

        // 显示加载动画
        skeletonScreen = Skeleton.bind(((ActivityRestoreBinding) binding).recyclerview)
                .adapter(adapter)
                .shimmer(false)
                .frozen(true)
                .count(15)
                .load(R.layout.skeleton_fmp_file_item)
                .show();
    }

    @Override
    public void addOnclickListener() {
        ((ActivityRestoreBinding) binding).includeTitle.ivMore.setOnClickListener(this);
        ((ActivityRestoreBinding) binding).includeTitle.ivSearch.setOnClickListener(this);
        ((ActivityRestoreBinding) binding).includeTitleChoose.tvLeft.setOnClickListener(this);
        ((ActivityRestoreBinding) binding).includeTitleChoose.tvRight.setOnClickListener(this);
        ((ActivityRestoreBinding) binding).llBottom.llDel.setOnClickListener(this);

        /* item条目点击 */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // In choose mode a tap toggles the item's check flag and keeps checkedIds and
                // checkedPositions in step with it; no file is opened.
                if (isChooseMode) {
                    if (adapter.getData().get(position).isCheck()) {// 取消选中
                        adapter.getData().get(position).setCheck(false);
                        if (checkedIds.contains(adapter.getData().get(position).getId())) {
                            checkedIds.remove(adapter.getData().get(position).getId());
                            // The Integer cast makes List.remove delete the matching value, not
                            // the element at that index.
                            checkedPositions.remove((Integer) position);
                        }
                    } else {// 选中
                        adapter.getData().get(position).setCheck(true);
                        checkedIds.add(adapter.getData().get(position).getId());
                        checkedPositions.add(position);
                    }
                    // The left button label is kept in sync here because the select-all branch in
                    // onClick decides what to do by reading that label.
                    if (isAllChecked()) {
                        ((ActivityRestoreBinding) binding).includeTitleChoose.tvLeft.setText("取消全选");
                    } else {
                        ((ActivityRestoreBinding) binding).includeTitleChoose.tvLeft.setText("全选");
                    }
                    ((ActivityRestoreBinding) binding).includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), checkedIds.size() + ""));
                    // Only the tapped row is redrawn so its checkbox reflects the new flag.
                    adapter.notifyItemChanged(position);
                } else {
                    // Repeated taps on the same row within the filter window are ignored; the key
                    // combines view id and position, so different rows are filtered separately.
                    if (ClickFilter.isRepeatClick(view.getId() + "" + position)) {
                        return;
                    }
                    selectedFile = adapter.getItem(position);
                    if (selectedFile != null) {
                        // A file whose is_locked value is "1" is not opened; the operations dialog
                        // is shown instead.
                        if ("1".equals(selectedFile.getIs_locked())) {
                            showOperateDialog(selectedFile);
                        } else {
                            // The play position is reset to "0" before opening, so playback or
                            // preview starts at the beginning.
                            selectedFile.setCurrentTime("0");
                            // Zip files open their own detail screen; types flagged by
                            // shouldUseType choose the permission type from getType rather than
                            // the extension; unsupported types go to the detail page; anything
                            // else asks the model for user info, whose reply continues under the
                            // permission keys in onMessageResponse.
                            if (FileIconUtils.isZip(selectedFile.getExt())) {
                                ZipDetailsActivity.start(mContext, selectedFile);
                            } else if (FileIconUtils.shouldUseType(selectedFile.getExt())) {
                                mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getType()));
                            } else if ("unSupport".equals(FileIconUtils.getProType(selectedFile.getExt()))) { // 不支持播放或预览
                                FileDetailActivity.start(mContext, selectedFile);
                            } else {
                                mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getExt()));
                            }
                        }
                    }
                }
            }
        });
        /* 更多点击 */
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Same repeat-tap filter as the row click; only the more icon is handled here.
                if (ClickFilter.isRepeatClick(view.getId() + "" + position)) {
                    return;
                }
                if (view.getId() == R.id.iv_more) {
                    selectedFile = adapter.getItem(position);
                    // The dialog is opened only when ActivityUtils.isUnavailable reports false for
                    // the item.
                    if (!ActivityUtils.isUnavailable(selectedFile)) {
                        showOperateDialog(selectedFile);
                    }
                }
            }
        });
        // item长按进入选择状态
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Choose mode is entered only for a non-empty list; returning true consumes the
                // long press, so no normal click follows it.
                if (!ListUtils.isEmpty(adapter.getData())) {
                    enterChooseMode();
                }
                return true;
            }
        });
    }

    // 加载存储文件
    private void loadFileList(boolean isEdit) {
        // Drops the call while a request is in flight: a pull-to-refresh sent during a load-more
        // is lost, not queued.
        if (isLoading) {
            return;
        }
        // isEdit true means reload from the first page; false keeps pageNum, which the previous
        // reply already moved to the next page.
        if (isEdit) {
            pageNum = 1;
        }
        isLoading = true;
        // Only the sort values and the page number change between calls; every other argument is
        // fixed, and the reply comes back under getFileListTag.
        mModel.loadFileList("1", "", sortField, sortOrder, "", "", String.valueOf(pageNum), "", getFileListTag);
    }

    // 判断是否全选中
    private boolean isAllChecked() {
        // Returns true for an empty list as well, because the loop never runs.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isCheck()) {
                return false;
            }
        }
        return true;
    }

    // 显示排序对话框
    private void showSortDialog(String sortType) {
        // Built lazily on the first more-icon click and then reused, so the "type_no_num" mode and
        // these listeners stay the same for later opens.
        sortDialog = new JmySortDialog(mContext, sortType, new JmySortDialog.OnSortListener() {
            @Override
            public void onConfirm() {// 进入选择模式
                if (!ListUtils.isEmpty(adapter.getData())) {
                    enterChooseMode();
                }
            }

            @Override
            public void onSortChanged(String sortField, String sortOrder) {
                // The new sort fields replace the instance fields and the list restarts at page 1.
                RestoreActivity.this.sortField = sortField;
                RestoreActivity.this.sortOrder = sortOrder;
                loadFileList(true);
            }
        }).initViews();
    }

    // 进入选择模式
    private void enterChooseMode() {
        ((ActivityRestoreBinding) binding).includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), checkedIds.size() + ""));
        // Turns off pull-to-refresh and load-more while selecting, so positions stored in
        // checkedPositions stay valid.
        isChooseMode = true;
        if (adapter != null) {
            adapter.setSelectMode(isChooseMode);
            adapter.notifyDataSetChanged();
        }
        ((ActivityRestoreBinding) binding).includeTitleChoose.toolbarChooseView.setVisibility(View.VISIBLE);
        ((ActivityRestoreBinding) binding).includeTitle.llTitle.setVisibility(View.INVISIBLE);
        ((ActivityRestoreBinding) binding).operationView.setVisibility(View.VISIBLE);
        ((ActivityRestoreBinding) binding).refreshView.setEnableLoadMore(false);
        ((ActivityRestoreBinding) binding).refreshView.setEnableRefresh(false);
        // Status bar colour is matched to the choose-mode toolbar; exitChooseMode switches it back
        // to white.
        setStatusAndNavigateBarColor(0, R.color.bg_app);
    }

    // 退出选择模式
    private void exitChooseMode() {
        // Clears every check flag as well as both selection lists, so entering choose mode again
        // starts with nothing selected.
        isChooseMode = false;
        checkedIds.clear();
        checkedPositions.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setCheck(false);
        }
        if (adapter != null) {
            adapter.setSelectMode(isChooseMode);
            adapter.notifyDataSetChanged();
        }
        ((ActivityRestoreBinding) binding).includeTitleChoose.tvLeft.setText("全选");
        ((ActivityRestoreBinding) binding).includeTitleChoose.toolbarChooseView.setVisibility(View.INVISIBLE);
        ((ActivityRestoreBinding) binding).includeTitle.llTitle.setVisibility(View.VISIBLE);
        ((ActivityRestoreBinding) binding).includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), checkedIds.size() + ""));
        ((ActivityRestoreBinding) binding).operationView.setVisibility(View.GONE);
        ((ActivityRestoreBinding) binding).refreshView.setEnableLoadMore(true);
        ((ActivityRestoreBinding) binding).refreshView.setEnableRefresh(true);
        // Refresh and load-more are enabled again here; the status bar returns to white.
        setStatusAndNavigateBarColor(0, R.color.white);
    }

    @Override
    public void onClick(View v) {
        // Fast repeated clicks on the same view id are ignored before any dispatch.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_more://排序
                // First click creates the dialog; later clicks show the same instance.
                if (sortDialog == null) {
                    showSortDialog("type_no_num");
                }
                sortDialog.show();
                break;
            case R.id.iv_search:
                FileSearchListActivity.launch(mContext, "jmy_search_restore", "");
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.llDel:
                /*** 删除操作 ***/
                String ids = "";
                // Checked ids are joined with commas; with nothing selected the string stays empty
                // and only a toast is shown instead of a delete request.
                if (checkedIds.size() > 0) {
                    ids = ListUtils.join(checkedIds, ",");
                }
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.show("请选择文件");
                } else {
                    FileRecycleHelper.recycleFiles(mContext, mModel, "", ids, recycleTag);
                }
                break;
            // Both selection lists are cleared first, then rebuilt with every position if the
            // label says select all, or left empty if it says deselect all.
            case R.id.tvLeft:/*** 全选与全不选操作 ***/
                checkedIds.clear();
                checkedPositions.clear();
                if ("全选".equals(((ActivityRestoreBinding) binding).includeTitleChoose.tvLeft.getText().toString())) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheck(true);
                        checkedIds.add(adapter.getData().get(i).getId());
                        checkedPositions.add(i);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    ((ActivityRestoreBinding) binding).includeTitleChoose.tvLeft.setText("取消全选");
                } else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheck(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    ((ActivityRestoreBinding) binding).includeTitleChoose.tvLeft.setText("全选");
                }
                ((ActivityRestoreBinding) binding).includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), checkedIds.size() + ""));
                break;
            case R.id.tvRight:
                // The right button of the choose-mode toolbar only leaves choose mode; the
                // selection is discarded.
                exitChooseMode();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // While choosing, Back only leaves choose mode and the key is consumed; otherwise
                // the default handling runs.
                if (isChooseMode) {
                    exitChooseMode();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityRestoreBinding setViewBinding() {
        return ActivityRestoreBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh and the footer load-more both go through loadFileList, so the isLoading
        // guard applies to them too.
        loadFileList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadFileList(false);
    }

    /**
     * Every model reply lands here as a tag key; both refresh spinners are stopped first, whatever
     * the key, then the key selects the follow-up.
     */
    @Override
    public void onMessageResponse(String key) {
        ((ActivityRestoreBinding) binding).refreshView.finishRefresh();
        ((ActivityRestoreBinding) binding).refreshView.finishLoadMore();
        if (getFileListTag.equals(key)) {
            // While the skeleton is shown the recycler view holds a different adapter, so this
            // check hides the skeleton on the first reply only.
            if (((ActivityRestoreBinding) binding).recyclerview.getAdapter() != adapter) {
                skeletonScreen.hide();
            }
            //加载到数据
            if (!ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                // For page 1 the footer and no-more flag are reset and old items are removed
                // before the new ones are added; later pages only append.
                if (pageNum == 1) {
                    adapter.removeFooterView(footerView);
                    isNoMoreData = false;
                    ((ActivityRestoreBinding) binding).recyclerview.setVisibility(View.VISIBLE);
                    ((ActivityRestoreBinding) binding).includeEmpty.llEmpty.setVisibility(View.GONE);
                    ((ActivityRestoreBinding) binding).refreshView.setEnableLoadMore(true);
                    ((ActivityRestoreBinding) binding).refreshView.resetNoMoreData();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                if (!ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                    // Items that already exist in the adapter are filtered out before appending,
                    // so overlapping pages do not show duplicates.
                    adapter.addData(ListUtils.excludeExisting(adapter.getData(), mModel.fileBean.getFileList()));
                }
            } else {
                // An empty first page shows the empty view and turns load-more off; an empty later
                // page marks the end of the list.
                if (pageNum == 1) {
                    ((ActivityRestoreBinding) binding).recyclerview.setVisibility(View.GONE);
                    ((ActivityRestoreBinding) binding).includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    ((ActivityRestoreBinding) binding).refreshView.setEnableLoadMore(false);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    ((ActivityRestoreBinding) binding).refreshView.finishLoadMoreWithNoMoreData();
                    isNoMoreData = true;
                    try {
                        // The footer is added only when none is present, so repeated empty pages
                        // do not stack footers.
                        if (adapter.getFooterLayoutCount() == 0)
                            adapter.addFooterView(footerView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // pageNum is incremented even after an empty later page; isNoMoreData then keeps the
            // scroll listener from asking for it.
            pageNum++;
            // Releases the guard in loadFileList; until this runs no other page can be requested.
            isLoading = false;
        } else if (renameTag.equals(key)) { //重命名成功
            if (renameDialog != null) {
                renameDialog.dismiss();
            }
        } else if (recycleTag.equals(key)) {
            // After a delete request succeeds, choose mode is left and the undo bar is shown with
            // the model's recycleAdd data.
            if (isChooseMode) {
                exitChooseMode();
            }
            RevocationHelper.showRevocation(mContext, binding.getRoot(), mModel.recycleAdd);
        } else if (moveTag.equals(key)) { //文件移动成功
            if (moveDialog != null) {
                moveDialog.dismiss();
            }
        } else if (cdnUrlTag.equals(key)) {// 下载文件
            // The access token is used for one download only and is cleared once a URL arrives;
            // the download starts only if the model has a CDN result and a file is selected.
            accessId = "";
            if (mModel.cdnDownload != null && selectedFile != null) {
                DownloadHelper.startDownload(mContext, binding.getRoot(), selectedFile.getId(), mModel.cdnDownload.getCdnUrl(), selectedFile.getIconUrl(), selectedFile.getName(), selectedFile.getSize(), "download_file_jmy", "", "", "");
            }
        } else if (unzipTag.equals(key)) { // 解压文件
            if (zipOnlineDialog != null) {
                zipOnlineDialog.dismiss();
            }
            // The stored zip password is cleared after a successful unzip, so the next dialog
            // opens without it.
            zipPassword = "";
            // 文件解压成功
            ClickTToast tToast = new ClickTToast(mContext, binding.getRoot()).init().setMessage("解压成功，请前往查看");
            tToast.setActionText("去查看");
            tToast.setActionListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-empty zipPid other than "0" opens that folder; otherwise the root
                    // cloud screen is opened.
                    if (!TextUtils.isEmpty(mModel.zipPid) && !"0".equals(mModel.zipPid)) {// 文件夹下
                        PrivateFoldCheckActivity.start(mContext, mModel.zipPid, folderId, TAG, null, false);
                    } else {// 根目录下
                        startActivity(PrivateCloudActivity.class);
                    }
                }
            });
            tToast.show();
        } else if ("jmy_zip_use_pass_error".equals(key)) {
            // A wrong-password reply reopens the zip dialog for the selected file, passing
            // zipFilePassword as the uuid argument.
            showZipOnlineDialog(selectedFile.getId(), zipFilePassword, selectedFile.getName());
        } else if ("".equals(key)) {
            // An empty key also releases the isLoading guard, so a failed list request does not
            // block later loads.
            isLoading = false;
        } else if (checkSizeTag.equals(key)) {
            // A size-check reply continues with the user-info request for the selected file's
            // extension type.
            mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getExt()));
        } else if ("jmy_permissions_pop_info".equals(key) || "jmy_permissions_look".equals(key)) {
            // Both permission keys show the user-info dialog: code "1" starts the download through
            // addTask, code "2" asks the model to use the functionality, with the file id when a
            // file is selected.
            ActionCheckDialogs.showUserMsg(mContext, mModel.userMsgBean, mModel.proType, "", selectedFile, "", "", new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String operationCode) {
                    if ("1".equals(operationCode)) {
                        addTask(selectedFile);
                    } else if ("2".equals(operationCode)) {
                        if (selectedFile != null) {
                            mModel.getUseFunctionality(selectedFile.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                        } else {
                            mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                        }
                    }
                }
            });
        } else if ("before_action_check".equals(key)) {
            // Code "3" asks for user info with the "down" type; code "4" asks for the pass-check
            // index, whose reply arrives as "check_pass_index".
            ActionCheckDialogs.showBeforeActionCheck(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String operationCode) {
                    if ("3".equals(operationCode)) {
                        mModel.getUserMsg(FileIconUtils.getProType("down"));
                    } else if ("4".equals(operationCode)) {
                        mModel.checkPassIndex();
                    }
                }
            });
        } else if ("check_pass_index".equals(key)) {
            // With a real phone number the check screen opens for result code 812, handled in
            // onActivityResult; without one the user is sent to bind a phone.
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 812);
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(key)) {
            // A failed before-action check clears the token so it is not sent again with the next
            // download.
            accessId = "";
        }
    }

    // 显示文件操作详情对话框
    private void showOperateDialog(FileListBean bean) {
        // Each call creates a new dialog bound to bean; the callbacks below act on that bean, not
        // on whatever selectedFile holds later.
        operateDialog = new OperateJmyFileDialog(mContext, bean, "isRestore", new OperateJmyFileDialog.OperateListener() {
            @Override
            public void onDelete() {
                FileRecycleHelper.recycleFiles(mContext, mModel, "", bean.getId(), recycleTag);
            }

            @Override
            public void onRename() {
                renameDialog = new JmyReNameDialog(mContext, "type_file", bean.getRealName(), bean.getExt(), bean.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String fileName) {
                        // Empty names and names over 50 characters are refused with a toast and no
                        // rename request is sent.
                        if (TextUtils.isEmpty(fileName) || fileName.length() > 50) {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        } else {
                            mModel.renameFile(bean.getId(), "", fileName, renameTag);
                        }
                    }
                }).initView();
                renameDialog.show();
            }

            @Override
            public void onDownload() {
                selectedFile = bean;
                // Files already recorded as downloaded under "download_file_jmy" only show a
                // notice; otherwise storage permission is requested and the before-action check
                // starts the download chain.
                if (DownloadRecordUtil.isDownloaded(String.valueOf(bean.getId()), "download_file_jmy")) {// 重复下载
                    DownloadHelper.showDownloaded(mContext, binding.getRoot());
                } else {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PermissionHelper.request(mContext, new IPermissionsCallback() {
                                @Override
                                public void permissionsSuccess() {
                                    // accessId is empty on a first attempt; after
                                    // DownloadCheckActivity passes, onActivityResult fills it in.
                                    mModel.getBeforeActionCheck(accessId, "2");
                                }

                                @Override
                                public void permissionsRefuse() {

                                }
                            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        }
                    });
                }
            }

            @Override
            public void onMove() {
                // The move dialog returns the file ids and target folder; the reply arrives under
                // moveTag, which closes the dialog.
                moveDialog = new JmyMoveDialog(mContext, bean.getIconUrl(), bean.getName(), bean.getId(), bean.getExt(), new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String fileIds, String folderId) {
                        mModel.moveFile(fileIds, folderId, moveTag);
                    }
                }).initView();
                moveDialog.show();
            }

            @Override
            public void onOpen() {
                // Same routing as a normal row tap, but reached from the dialog, so locked files
                // can be opened here.
                selectedFile = bean;
                selectedFile.setCurrentTime("0");
                if (FileIconUtils.isZip(selectedFile.getExt())) {
                    ZipDetailsActivity.start(mContext, selectedFile);
                } else if (FileIconUtils.shouldUseType(selectedFile.getExt())) {
                    mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getType()));
                } else if ("unSupport".equals(FileIconUtils.getProType(selectedFile.getExt()))) { // 不支持播放或预览
                    FileDetailActivity.start(mContext, selectedFile);
                } else {
                    mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getExt()));
                }
            }

            @Override
            public void onRestore() {
                // The operations dialog is dismissed before choose mode starts, so the choose-mode
                // toolbar is visible.
                if (operateDialog != null) {
                    operateDialog.dismiss();
                }
                if (!ListUtils.isEmpty(adapter.getData())) {
                    enterChooseMode();
                }
            }
        }).setupViews();
        operateDialog.show();
    }

    private void showZipOnlineDialog(String fid, String uuid, String fileName) {
        // Only onUnzip sends a request; the other two callbacks just store the password for the
        // next dialog instance.
        zipOnlineDialog = new JmyZipOnlineDialog(mContext, fid, uuid, fileName, zipPassword, new JmyZipOnlineDialog.ZipOnlineListener() {
            @Override
            public void onUnzip(String fid, String uuid, String pass) {
                mModel.openZipWithPassword(fid, uuid, pass, unzipTag);
            }

            @Override
            public void onUnzipWithoutPassword(String fid, String uuid, String pass) {
                zipPassword = pass;
            }

            @Override
            public void onSavePassword(String fid, String uuid, String pass) {
                zipPassword = pass;
            }
        }).setup();
        zipOnlineDialog.show();
    }

    // 下载
    private void addTask(FileListBean bean) {
        // The file is stored as selectedFile because the CDN reply reads its id, name, icon and
        // size from there.
        selectedFile = bean;
        if (!TextUtils.isEmpty(String.valueOf(bean.getId()))) {
            mModel.loadCdnDownload(bean.getId(), "0", "", cdnUrlTag);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pass result for request 812 continues: the returned access id is stored and, if
        // non-empty, user info for "down" is requested, which leads back into the download chain.
        if (requestCode == 812 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
            accessId = data.getStringExtra("callback_accessid");
            if (!TextUtils.isEmpty(accessId)) {
                mModel.getUserMsg(FileIconUtils.getProType("down")); // 获取用户信息
            }
        }
    }
}
