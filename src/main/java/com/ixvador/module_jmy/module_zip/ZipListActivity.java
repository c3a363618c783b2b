/*
 * Shows a paged list of archive files fetched from JmyModel (list category "6"), and lets the user
 * open, rename, move, recycle, download or unzip entries, or upload new archives. Each model call
 * carries a request key, and the model reports back through onMessageResponse(msg), whose branch
 * on that key updates the list or dialogs and often starts the next request in a chain.
 * pageNumber, loading and noMoreData are shared by pull-to-refresh, load-more and a scroll
 * listener that prefetches. selectedFile carries the chosen file across these asynchronous steps,
 * and pendingAction decides what follows the size check. In select mode, selectedFileIds and
 * selectedPositions are kept in step with each bean's check flag.
 */
package com.ixvador.module_jmy.module_zip;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ixvador.databinding.ActivityZipListBinding;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.JmySortDialog;
import com.ixvador.module_jmy.dialog.JmyUserNumberDialog;
import com.ixvador.module_jmy.dialog.JmyZipOnlineDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDialog;
import com.ixvador.module_jmy.module_restore.RestoreListAdapter;
import com.ixvador.module_jmy.ui.FileDetailActivity;
import com.ixvador.module_jmy.ui.FileSearchListActivity;
import com.ixvador.module_jmy.ui.PrivateCloudActivity;
import com.ixvador.module_jmy.ui.PrivateFoldCheckActivity;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ixvador.library_fileselect.FilePicker;
import download.DownloadHelper;
import app.util.ActionCheckDialogs;
import app.util.ActivityStackManager;
import com.ixvador.utils.ActivityUtils;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import app.util.FileRecycleHelper;
import app.util.ListUtils;
import app.permission.PermissionHelper;
import app.util.RevocationHelper;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen built on BaseMvcActivity, which supplies binding, mModel, mContext and TAG. It also acts
 * as the refresh layout's listener, so pull-down and pull-up gestures both end in requestFileList.
 */
public class ZipListActivity extends BaseMvcActivity<ActivityZipListBinding, JmyModel> implements OnRefreshLoadMoreListener {

    /**
     * Placeholder rows bound over the recycler view in init; onMessageResponse hides them on the
     * first list response, when the view's adapter is not yet fileAdapter.
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Dialog references are kept in fields so that the matching response branch in
     * onMessageResponse can dismiss the dialog once the request finishes.
     */
    private OperateJmyFileDialog fileOperateDialog;
    private JmyReNameDialog renameDialog;
    private JmyMoveDialog moveDialog;

    private String zipName;
    /**
     * Password dialog for unzipping; the unzip success branch dismisses it and clears zipPassword.
     */
    private JmyZipOnlineDialog zipOnlineDialog;
    private String folderName;

    /**
     * Each key is handed to a model call and comes back as msg in onMessageResponse, where it
     * selects the branch that handles that result.
     */
    private final String listRequestKey = "get_file_list";
    private final String renameRequestKey = "jmy_file_rename";
    private final String recycleRequestKey = "file_recycle";
    private final String moveRequestKey = "jmy_file_move";
    private final String unzipRequestKey = "jmy_file_unzip";
    private final String cdnUrlRequestKey = "jmy_pro_cdn_url";
    private final String checkSizeRequestKey = "jmy_check_size";

    /**
     * Created in init, so the listeners in addOnclickListener rely on init having run first.
     */
    private RestoreListAdapter fileAdapter;
    /**
     * Set when a list request starts and cleared when the list response or an empty message
     * arrives; while set, requestFileList drops new calls, refreshes included.
     */
    private boolean loading = false;
    /**
     * Set when a page after the first comes back empty. Reset on a non-empty first page. Stops the
     * scroll listener from prefetching.
     */
    private boolean noMoreData = false;
    /**
     * Page number sent with the next list request. A refresh resets it to 1, and every list
     * response increments it, empty or not.
     */
    private int pageNumber=1;
    /**
     * Last visible adapter position seen by the scroll listener; a prefetch check runs only when
     * this changes.
     */
    private int lastVisiblePosition;

    /**
     * Sort field and order sent with every list request; the sort dialog's onSortChanged replaces
     * them and reloads from page 1.
     */
    private String sortType = "1";
    private String sortOrder = "0";
    private JmySortDialog sortDialog;
    private JmyUserNumberDialog userNumberDialog;
    /**
     * Access id returned by DownloadCheckActivity under request code 815 and passed to
     * getBeforeActionCheck; cleared after a download URL arrives or the check fails.
     */
    private String callbackAccessId = "";
    /**
     * File that the current action applies to. Set on item taps and dialog actions, and read later
     * in response branches and callbacks.
     */
    private FileListBean selectedFile;
    private String zipPassword;
    /**
     * While true, taps toggle checks instead of opening files, and both refresh and prefetch are
     * off. selectedFileIds and selectedPositions hold the checked rows, in the order they were
     * checked.
     */
    private boolean inSelectMode = false;
    private List<String> selectedFileIds = new ArrayList<>();
    private List<Integer> selectedPositions = new ArrayList<>();

    @Override
    public JmyModel setModel() {
        // A new model bound to this activity; its public fields (fileBean, recycleAdd, cdnDownload
        // and others) are read after each response.
        return new JmyModel(this);
    }

    @Override
    @NonNull
    public ActivityZipListBinding setViewBinding() {
        return ActivityZipListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        // All of these views go through onClick, which dispatches on the view id.
        binding.includeTitle.ivMore.setOnClickListener(this);
        binding.includeTitle.ivSearch.setOnClickListener(this);
        binding.includeTitleChoose.tvLeft.setOnClickListener(this);
        binding.includeTitleChoose.tvRight.setOnClickListener(this);
        binding.ivUpload.setOnClickListener(this);
        binding.llBottom.llDel.setOnClickListener(this);
        binding.llBottom.llMove.setOnClickListener(this);
        
        // A row tap toggles its check in select mode; otherwise it opens the file in a way that
        // depends on its lock state and extension.
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(inSelectMode){
                    if (fileAdapter.getData().get(position).isCheck()) {
                        fileAdapter.getData().get(position).setCheck(false);
                        // The contains guard keeps the id list and position list changing
                        // together; if the id is missing, neither is touched.
                        if (selectedFileIds.contains(fileAdapter.getData().get(position).getId())){
                            selectedFileIds.remove(fileAdapter.getData().get(position).getId());
                            // The boxed Integer makes List.remove(Object) remove the value. With
                            // positions [5, 3] and position 3, this removes the entry 3 rather
                            // than trying index 3.
                            selectedPositions.remove((Integer)position);
                        }
                    } else {
                        fileAdapter.getData().get(position).setCheck(true);
                        selectedFileIds.add(fileAdapter.getData().get(position).getId());
                        selectedPositions.add(position);
                    }

                    // The left button offers "cancel all" only when every row is checked;
                    // otherwise it offers "select all", which onClick reads back to decide which
                    // way to go.
                    if(isAllChecked()){
                        binding.includeTitleChoose.tvLeft.setText("取消全选");
                    } else {
                        binding.includeTitleChoose.tvLeft.setText("全选");
                    }
                    binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + selectedFileIds.size()));

                    fileAdapter.notifyItemChanged(position);
                }else {
                    // The debounce key joins view id and position, so the filter sees a tap on
                    // each row separately.
                    if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                        return;
                    }
                    selectedFile = fileAdapter.getItem(position);
                    if (selectedFile != null) {
                        // A locked file ("1") skips every open path and shows the operation
                        // dialog.
                        if ("1".equals(selectedFile.getIs_locked())) {
                            showFileOperateDialog(selectedFile);
                        } else if (FileIconUtils.isArchive(selectedFile.getExt())) {
                            pendingAction = "online";
                            ZipDetailsActivity.start(mContext, selectedFile);
                        } else if (FileIconUtils.usesFileType(selectedFile.getExt())) {
                            mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getType()));
                        } else if (!"unSupport".equals(FileIconUtils.getProType(selectedFile.getExt()))) {
                            mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getExt()));
                        } else {
                            FileDetailActivity.start(mContext, selectedFile);
                        }
                    }
                }
            }
        });
        
        // Only the row's more icon reacts, and it opens the operation dialog when the tapped bean
        // is usable.
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                if (view.getId() == R.id.iv_more) {
                    selectedFile = fileAdapter.getItem(position);
                    if (!ActivityUtils.isUnavailable(selectedFile)) {
                        showFileOperateDialog(selectedFile);
                    }
                } 
            }
        });
        
        // A long press enters select mode when the list has items. Returning true consumes the
        // press, so no click follows it.
        fileAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if(!ListUtils.isEmpty(fileAdapter.getData())){
                    enterSelectMode();
                } 
                return true;
            }
        });
    }

    @Override
    public void init() {

        setStatusAndNavigateBarColor(0, R.color.white);
        binding.includeTitle.tvTitle.setText("云解压");

        binding.includeTitle.ivSearch.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);

        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvEmptyMsg.setText("暂无该类型文件");

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(layoutManager);
        // The adapter must exist before setAdapter and before the skeleton binds it, because
        // Skeleton.bind receives it as the real adapter.
        fileAdapter = new RestoreListAdapter(R.layout.item_jmy_file_item, mContext, false);
        binding.recyclerview.setAdapter(fileAdapter);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        // First load, page 1; the response hides the skeleton.
        requestFileList(true);

        // A true value posted on this bus key reloads from page 1, so other screens can ask for a
        // refresh.
        LiveDataBus.getInstance().with("bus_jmy_refresh_zip", Boolean.class, false).observe(this, async -> {
            if (async) {
                requestFileList(true);
            }
        });

        // A recycle result posted on this bus shows the undo bar. The value is then reset to null
        // so it is not shown again, and the null check skips that reset.
        LiveDataBus.getInstance().with("bus_jmy_file_revocation", RecycleAddBean.class, false).observe(this, async -> {
            if (async != null) {
                RevocationHelper.show(mContext, binding.getRoot(), async);
                LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(null);
            }
        });

        // Prefetch: with more than 5 items, a gap under 6 between item count and last visible
        // position loads the next page. For 20 items with position 15 visible, 20 - 15 = 5 < 6, so
        // requestFileList(false) runs; loading stops repeats.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (noMoreData || inSelectMode) return;
                // Scrolling inside the same last item does not change the position, so no new
                // check runs until a different item becomes last.
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPosition()) {

                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if(fileAdapter.getItemCount() > 5 ){
                        if (fileAdapter.getItemCount() - lastVisiblePosition < 6) {
                            requestFileList(false);
                        }
                    }
                }
            }
        });

        // Shows 15 frozen, non-shimmering placeholder rows until the first list response arrives.
        skeletonScreen = Skeleton.bind(binding.recyclerview)
                .adapter(fileAdapter)
                .shimmer(false)
                .frozen(true)
                .count(15)
                .load(R.layout.skeleton_fmp_file_item).show();
    }

    /**
     * Turns on checkboxes in the adapter, swaps the normal title bar for the choose bar, shows the
     * bottom operation bar and disables refresh and load-more. With those off, the stored
     * positions stay in line with the list while selecting.
     */
    private void enterSelectMode() {
        // Shows the current count of selected ids, normally 0 because exitSelectMode clears the
        // lists.
        String selectCount = String.format(getString(R.string.choose_file), "" + selectedFileIds.size());
        binding.includeTitleChoose.tvTitleCenter.setText(selectCount);

        inSelectMode = true;
        if(fileAdapter != null){
            fileAdapter.setSelectMode(true);
            fileAdapter.notifyDataSetChanged(); 
        }

        binding.ivUpload.setVisibility(View.GONE);
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.VISIBLE); 
        binding.includeTitle.llTitle.setVisibility(View.INVISIBLE); 
        binding.operationView.setVisibility(View.VISIBLE); 
        binding.refreshView.setEnableLoadMore(false);
        binding.refreshView.setEnableRefresh(false);
        setStatusAndNavigateBarColor(0, R.color.bg_app); 
    }

    /**
     * A refresh restarts at page 1. Otherwise the current pageNumber is requested; the response
     * increments it. A call made while loading is dropped, not queued.
     */
    private void requestFileList(boolean refresh) {
        if (loading) return;
        if (refresh) {
            pageNumber = 1;
        }
        loading = true;
        // The "6" argument fixes the list category; the page is sent as a string and the result
        // comes back under listRequestKey.
        mModel.loadFileList("6", "", sortType, sortOrder, "", "", String.valueOf(pageNumber), "",listRequestKey);
    }

    /**
     * Builds a dialog for one file. Each callback uses fileBean from this call, not the
     * selectedFile field.
     */
    private void showFileOperateDialog(FileListBean fileBean) {
        fileOperateDialog = new OperateJmyFileDialog(mContext, fileBean, "", new OperateJmyFileDialog.OperateListener() {
            @Override
            public void onRestore() {
                // Closes the dialog before entering select mode so the choose bar and checkboxes
                // are visible.
                if(fileOperateDialog != null){
                    fileOperateDialog.dismiss();
                }
                if(!ListUtils.isEmpty(fileAdapter.getData())){
                    enterSelectMode();
                }
            }

            @Override
            public void onDelete() {
                // Recycles a single file id; the response exits select mode if needed and shows
                // the undo bar.
                FileRecycleHelper.recycle(mContext, mModel, "", fileBean.getId(), recycleRequestKey);
            }

            @Override
            public void onRename() {
                renameDialog = new JmyReNameDialog(mContext, "type_file", fileBean.getRealName(), fileBean.getExt(), fileBean.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String text) {
                        // Sends the rename only for a name of 1 to 50 characters; an empty or
                        // longer name shows a toast, and the model is not called.
                        if (!TextUtils.isEmpty(text) && text.length() <= 50) {
                            mModel.renameFile(fileBean.getId(), "", text, renameRequestKey);
                        } else {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        }
                    }
                }).initView();
                renameDialog.show();
            }

            @Override
            public void onMove() {
                moveDialog = new JmyMoveDialog(mContext, fileBean.getIconUrl(), fileBean.getName(), fileBean.getId(), fileBean.getExt(), new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String ids, String to_id) {
                        mModel.moveFile(ids, to_id, moveRequestKey);
                    }
                }).initView();
                moveDialog.show();
            }

            @Override
            public void onDownload() {
                selectedFile = fileBean;
                if (DownloadRecordUtil.isDownloaded(String.valueOf(fileBean.getId()), "download_file_jmy")) {
                    DownloadHelper.showDownloaded(mContext, binding.getRoot());
                } else {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PermissionHelper.request(mContext, new IPermissionsCallback() {
                                @Override
                                public void permissionsSuccess() {
                                    mModel.getBeforeActionCheck(callbackAccessId, "2");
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
            public void onOpen() {
                selectedFile = fileBean;
                if (FileIconUtils.isArchive(selectedFile.getExt())) {
                    pendingAction = "online";
                    ZipDetailsActivity.start(mContext, fileBean);
                } else if (FileIconUtils.usesFileType(selectedFile.getExt())) {
                    mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getType()));
                } else if (!"unSupport".equals(FileIconUtils.getProType(selectedFile.getExt()))) {
                    mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getExt()));
                } else {
                    FileDetailActivity.start(mContext, selectedFile);
                }
            }
        }).setupViews();
        fileOperateDialog.show();
    }

    @Override
    public void onClick(@NonNull View v) {
        // Debounced per view id, so a fast double tap on the same button does nothing.
        if(ClickFilter.isFastClick(v.getId())){
            return;
        }
        switch (v.getId()) {
            case R.id.iv_search://搜索
                FileSearchListActivity.launch(mContext, "jmy_search_zip","");
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.iv_more://排序
                // The sort dialog is built on the first tap and reused, keeping its own state
                // between openings.
                if (sortDialog == null) {
                    showSortDialog("type_no_num");
                }
                sortDialog.show();
                break;
            case R.id.iv_upload:
                //判断是否已绑定手机
                mModel.isBindPhone("upload");
                break;
            case R.id.tvLeft://多选全选
                // Both lists are cleared first so that select-all rebuilds them with no
                // duplicates, and deselect-all leaves them empty. The current label text picks the
                // direction.
                selectedFileIds.clear();
                selectedPositions.clear();
                if ("全选".equals(binding.includeTitleChoose.tvLeft.getText().toString())) { //全选
                    for (int i = 0; i < fileAdapter.getData().size(); i++) {
                        fileAdapter.getData().get(i).setCheck(true);
                        selectedFileIds.add(fileAdapter.getData().get(i).getId());
                        selectedPositions.add(i);
                    }
                    if (fileAdapter != null){
                        fileAdapter.notifyDataSetChanged();
                    }
                    binding.includeTitleChoose.tvLeft.setText("取消全选");
                } else {
                    for (int i = 0; i < fileAdapter.getData().size(); i++) {
                        fileAdapter.getData().get(i).setCheck(false);
                    }
                    if (fileAdapter != null){
                        fileAdapter.notifyDataSetChanged();
                    }
                    binding.includeTitleChoose.tvLeft.setText("全选");
                }
                binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + selectedFileIds.size()));
                break;
            case R.id.tvRight://多选取消
                exitSelectMode();
                break;
            case R.id.llDel://多选删除
                // Checked ids are joined with commas, e.g. ["a", "b"] becomes "a,b"; an empty
                // selection shows a toast and sends nothing.
                String del_ids = "";
                if(selectedFileIds.size() > 0){
                    del_ids = ListUtils.join(selectedFileIds, ",");
                }
                if (TextUtils.isEmpty(del_ids)) {
                    ToastUtils.show("请选择文件");
                    return;
                }
                FileRecycleHelper.recycle(mContext, mModel, "", del_ids, recycleRequestKey);
                break;
            case R.id.llMove://多选移动
                String ids = "";
                if(selectedFileIds.size() > 0){
                    ids = ListUtils.join(selectedFileIds, ",");
                }
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.show("请选择文件");
                    return;
                }

                // Several files get a generic title with the count; a single file gets its own
                // name, icon and extension, found by searching the adapter data for its id.
                String title = "已选择" + selectedFileIds.size() + "个文件";
                String icon = "";
                String ext = "";
                if(selectedFileIds.size() == 1){
                    for (int i = 0; i < fileAdapter.getData().size(); i++) {
                        if(fileAdapter.getData().get(i) instanceof FileListBean){
                            if (((FileListBean) fileAdapter.getData().get(i)).getId().equals(selectedFileIds.get(0))){
                                icon = ((FileListBean) fileAdapter.getData().get(i)).getIconUrl();
                                title = ((FileListBean) fileAdapter.getData().get(i)).getName();
                                ext = ((FileListBean) fileAdapter.getData().get(i)).getExt();
                                break;
                            }
                        }
                    }
                }
                String finalIds = ids;
                moveDialog = new JmyMoveDialog(mContext, icon, title, finalIds, ext, new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String ids, String to_id) {
                        mModel.moveFile(ids, to_id, moveRequestKey);
                        // Select mode ends as soon as the move is sent, without waiting for the
                        // move response.
                        exitSelectMode();
                    }
                }).initView();
                moveDialog.show();
                break;
        }
    }

    /**
     * True when no row is unchecked, so an empty list also counts as all checked.
     */
    private boolean isAllChecked() {
        for (int i = 0; i < fileAdapter.getData().size(); i++) {
            if (!fileAdapter.getData().get(i).isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reverses enterSelectMode. It clears both selection lists and every bean's check flag,
     * restores the title bar and upload button, hides the operation bar and turns refresh and
     * load-more back on.
     */
    private void exitSelectMode() {
        binding.ivUpload.setVisibility(View.VISIBLE);
        inSelectMode = false;
        selectedFileIds.clear();
        selectedPositions.clear();
        // Flags are cleared on the beans themselves, because the adapter draws each row's check
        // from its bean.
        for (int i = 0; i < fileAdapter.getData().size(); i++) {
            fileAdapter.getData().get(i).setCheck(false);
        }
        if(fileAdapter != null){
            fileAdapter.setSelectMode(false);
            fileAdapter.notifyDataSetChanged();
        }
        binding.includeTitleChoose.tvLeft.setText("全选"); 
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.INVISIBLE); 
        binding.includeTitle.llTitle.setVisibility(View.VISIBLE); 
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + selectedFileIds.size()));
        binding.operationView.setVisibility(View.GONE); 
        binding.refreshView.setEnableLoadMore(true);
        binding.refreshView.setEnableRefresh(true);
        setStatusAndNavigateBarColor(0, R.color.white); 
    }

    /**
     * onConfirm switches the list into select mode when it has items; onSortChanged stores the new
     * field and order and reloads from page 1.
     */
    private void showSortDialog(String type) {
        sortDialog = new JmySortDialog(mContext, type, new JmySortDialog.OnSortListener() {
            @Override
            public void onConfirm() {
                if(!ListUtils.isEmpty(fileAdapter.getData())){
                    enterSelectMode();
                }
            }

            @Override
            public void onSortChanged(String sortField, String sortDesc) {
                sortType = sortField;
                sortOrder = sortDesc;
                requestFileList(true);
            }
        }).initViews();
    }

    /**
     * Every response stops both refresh spinners first, whatever its key, so a gesture never stays
     * spinning.
     */
    @Override
    public void onMessageResponse(String msg) {
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (listRequestKey.equals(msg)) {
            // While the skeleton is shown it holds the recycler view's adapter, so a different
            // adapter there means the placeholder is still up.
            if (binding.recyclerview.getAdapter() != fileAdapter){
                skeletonScreen.hide();
            }
            if (!ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                // A non-empty first page resets paging: footer removed, noMoreData cleared,
                // load-more re-armed, old rows dropped before the new ones are added.
                if (pageNumber == 1) {
                    fileAdapter.removeFooterView(footerView);
                    noMoreData = false;
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    fileAdapter.getData().clear();
                    fileAdapter.notifyDataSetChanged();
                }
                if (!ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                    // New rows are appended after ListUtils.excludeExisting has compared them with
                    // the rows already shown.
                    fileAdapter.addData(ListUtils.excludeExisting(fileAdapter.getData(), mModel.fileBean.getFileList()));
                }
            } else {
                // An empty first page shows the empty view and turns load-more off. An empty later
                // page marks the end, adds a footer once and sets noMoreData.
                if (pageNumber == 1) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    fileAdapter.getData().clear();
                    fileAdapter.notifyDataSetChanged();
                } else {
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    try {
                        if (fileAdapter.getFooterLayoutCount() == 0) {
                            fileAdapter.addFooterView(footerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    noMoreData = true;
                }
            }
            // Runs on empty pages too; after page 3 comes back empty, pageNumber becomes 4 and
            // noMoreData stops further prefetching.
            pageNumber++;
            loading = false;
        } else if (renameRequestKey.equals(msg)) {
            if (renameDialog != null) {
                renameDialog.dismiss();
            }
        } else if (moveRequestKey.equals(msg)) {
            if (moveDialog != null) {
                moveDialog.dismiss();
            }
        } else if (recycleRequestKey.equals(msg)) {
            // A recycle from select mode leaves it first, then the undo bar shows the model's
            // recycleAdd result.
            if (inSelectMode){
                exitSelectMode();
            }
            RevocationHelper.show(mContext, binding.getRoot(), mModel.recycleAdd);
        } else if (cdnUrlRequestKey.equals(msg)) {
            // The access id is single-use and cleared here. The download starts only if the model
            // produced a CDN result and a file is still selected.
            callbackAccessId = "";
            if (mModel.cdnDownload != null && selectedFile != null){
                DownloadHelper.startDownload(mContext, binding.getRoot(), selectedFile.getId(), mModel.cdnDownload.getCdnUrl(), selectedFile.getIconUrl(), selectedFile.getName(), selectedFile.getSize(), "download_file_jmy", "", "", "");
            }
        } else if (unzipRequestKey.equals(msg)) {
            if (zipOnlineDialog != null) {
                zipOnlineDialog.dismiss();
            }
            zipPassword = "";
            // On success the toast's action opens the unzip target folder when zipPid is set and
            // not "0"; otherwise it opens the private cloud root.
            ClickTToast toast = new ClickTToast(mContext, binding.getRoot()).create().setMessage("解压成功，请前往查看");
            toast.setActionText("去查看");
            toast.setOnActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mModel.zipPid) && !"0".equals(mModel.zipPid)) {
                        PrivateFoldCheckActivity.start(mContext, mModel.zipPid, folderName, TAG, null, false);
                    } else {
                        startActivity(PrivateCloudActivity.class);
                    }
                }
            });
            toast.show();
        } else if ("jmy_zip_use_pass_error".equals(msg)) {
            // A password error reopens the password dialog for the selected file.
            showZipOnlineDialog(selectedFile.getId(), zipName, selectedFile.getName());
        } else if ("".equals(msg)) {
            loading = false;
        } else if ("check_is_bind_phone".equals(msg)) {
            // Marks the chain as an upload before asking for a size check, so the size-check
            // branch opens the picker.
            pendingAction = "upload";
            mModel.getCheckSize(checkSizeRequestKey);
        } else if (checkSizeRequestKey.equals(msg)) {
            // pendingAction chooses what follows the size check: "upload" opens the picker for
            // zip, rar, 7z and gz; "online" requests user info for the selected file's extension.
            if ("upload".equals(pendingAction)) {
                openFilePicker(new String[]{"zip", "rar", "7z", "gz"});
            } else if ("online".equals(pendingAction)) {
                mModel.getUserMsg(FileIconUtils.getProType(selectedFile.getExt()));
            }
        } else if ("jmy_permissions_pop_info".equals(msg) || "jmy_permissions_look".equals(msg)) {
            // Result "1" starts a CDN download of the selected file; "2" calls getUseFunctionality
            // with the file's id, or an empty id when nothing is selected.
            ActionCheckDialogs.showUserPermission(mContext, mModel.userMsgBean, mModel.proType, "", selectedFile, "", "", new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String type) {

                    if ("1".equals(type)) {
                        addTask(selectedFile);
                    } else if ("2".equals(type)) {
                        if (selectedFile != null) {
                            mModel.getUseFunctionality(selectedFile.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                        } else {
                            mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                        }
                    }
                }
            });
        } else if ("before_action_check".equals(msg)) {
            //操作前校验活动和功能
            ActionCheckDialogs.showBeforeActionCheck(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String type) {
                    // Result "3" asks for user info with the download pro type; "4" starts the
                    // pass check, whose reply is "check_pass_index".
                    if ("3".equals(type)) {
                        mModel.getUserMsg(FileIconUtils.getProType("down"));
                    } else if ("4".equals(type)) {
                        mModel.checkPassIndex();
                    }
                }
            });
        } else if ("check_pass_index".equals(msg)) {
            // With a real phone on record, DownloadCheckActivity opens under request code 815, and
            // onActivityResult receives its result; without one, the bind-phone screen opens.
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())){
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 815);
            }else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(msg)) {
            callbackAccessId = "";
        }
    }

    /**
     * The dialog is built with zipPassword, so a value saved through onSavePassword is offered
     * when the dialog is built again.
     */
    private void showZipOnlineDialog(String id, String title, String pass) {
        zipOnlineDialog = new JmyZipOnlineDialog(mContext, id, title, pass, zipPassword, new JmyZipOnlineDialog.ZipOnlineListener() {
            @Override
            public void onUnzip(String fileId, String pass, String fileName) {
                mModel.openZipWithPassword(fileId, pass, fileName, unzipRequestKey);
            }

            @Override
            public void onUnzipWithoutPassword(String fileId, String use_cache, String fileName) {

            }

            @Override
            public void onSavePassword(String fileId, String pass, String fileName) {
                zipPassword = fileName;
            }
        }).setup();
        zipOnlineDialog.show();
    }

    /**
     * Stores the file and, when its id as a string is non-empty, asks for a CDN URL; the reply
     * goes to the cdnUrlRequestKey branch, which starts the download.
     */
    private void addTask(FileListBean fileBean) {
        selectedFile = fileBean;
        if (!TextUtils.isEmpty(String.valueOf(fileBean.getId()))) {
            mModel.loadCdnDownload(fileBean.getId(), "0", "", cdnUrlRequestKey);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down restarts at page 1; it is dropped if a request is already loading.
        requestFileList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pull-up asks for pageNumber, which the last list response already advanced.
        requestFileList(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the picker started in openFilePicker. After a successful pick,
        // the toast's action returns to MainActivity, posts 2 to the transfer bus and closes this
        // screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                ClickTToast toast = new ClickTToast(mContext, binding.getRoot()).create().setMessage("文件已开始上传");
                toast.setActionText("去查看");
                toast.setOnActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStackManager.getInstance().backTo(MainActivity.class);
                        LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);
                        finish();
                        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    }
                });
                toast.show();
            }
        } else if (requestCode == 815 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
            callbackAccessId = data.getStringExtra("callback_accessid");
            if (!TextUtils.isEmpty(callbackAccessId)) {
                mModel.getUserMsg(FileIconUtils.getProType("down"));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves select mode first and consumes the key; only a second back press goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inSelectMode) {
                exitSelectMode();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * "upload" or "online"; set before an action needs a size check and read when that check's
     * reply arrives.
     */
    private String pendingAction;
    /**
     * Stores "0" under jmy_fold_flag and then, once storage permission is granted, opens a
     * multi-select picker rooted at external storage. It allows up to 9 files of the given
     * extensions, hides hidden files and folders, and returns under request code 1.
     */
    private void openFilePicker(String[] exts) {
        SpUtils.putString(mContext, "jmy_fold_flag", "0");
        PermissionHelper.request(mContext, new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                FilePicker.with(mContext).multiSelect(true)
                        .maxCount(9)
                        .maxSize(1.0)
                        .tag("jmy")
                        .showHidden(false)
                        .showFolders(false)
                        .title("选择文件")
                        .startPath(path)
                        .fileTypes(exts)
                        .requestCode(1)
                        .start();
            }

            @Override
            public void permissionsRefuse() {

            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

}
