/*
 * Shows the user's cloud pictures in a three-column grid grouped under date headers, loaded page
 * by page through JmyModel, and lets the user multi-select them to move or send to the recycle
 * bin, or pick local images to upload. Each model request carries a tag, and onMessageResponse
 * routes each reply by that tag. The fields page, isLoading and pendingRefresh tie
 * pull-to-refresh, load-more, the scroll listener and the refresh bus to one list request at a
 * time. Uploading is a chain of replies: phone check, size check, storage permission, picker with
 * request code 909, then onActivityResult queues the upload. Opening a picture goes through a user
 * message request and a permission dialog before PhotoDetailActivity starts with the flat file
 * list posted on LiveDataBus.
 */
package com.ixvador.module_jmy.module_photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityPhotoListBinding;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.bean.FileSection;
import com.ixvador.module_jmy.bean.PicAndVideoBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmySortDialog;
import com.ixvador.module_jmy.ui.FileDetailActivity;
import com.ixvador.module_jmy.ui.FileSearchListActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ixvador.event.ImageListEvent;
import app.upload.FileTaskHelper;
import app.util.ActionCheckDialogs;
import app.util.ActivityStackManager;
import app.util.DensityUtils;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import app.util.FileRecycleHelper;
import com.ixvador.utils.GlideEngine;
import app.util.ListUtils;
import app.permission.PermissionHelper;
import app.util.RevocationHelper;
import app.util.ToastUtils;
import app.click.ClickFilter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 云看图列表
 */
public class PhotoListActivity extends BaseMvcActivity<ActivityPhotoListBinding, JmyModel> implements OnRefreshLoadMoreListener {

    /**
     * Each tag is passed with a model request and compared in onMessageResponse to pick the branch
     * that handles its reply.
     */
    private final String getFileListTag = "get_file_list";//获取文件列表
    private final String recycleTag = "file_recycle";//获取文件移除回收站
    private final String moveTag = "jmy_file_move";//获取文件移动
    private final String checkSizeTag = "jmy_check_size";//判断大小
    private PhotoListAdapter adapter;
    /**
     * True from sending a list request until its reply arrives; while set, loadFileList sends
     * nothing.
     */
    private boolean isLoading = false;
    /**
     * Set only when a refresh arrives during a load-more (page above 1); the reply handler clears
     * it and reloads page 1.
     */
    private boolean pendingRefresh = false;//请求进行中时收到的刷新
    /**
     * Set when a reply brings an empty file list; it stops the scroll listener from asking for
     * more pages until a non-empty first page resets it.
     */
    private boolean isNoMoreData = false;
    /**
     * Page number the next list request sends; a refresh resets it to 1, and each list reply adds
     * 1, empty pages included.
     */
    private int page = 1;//页数
    private boolean isSelectMode = false;//是否时选择模式
    private String sortType = "1";//排序类型
    private String sortOrder = "0";//排序方式
    /**
     * Holds the ids of checked files in the order they were checked; the move dialog's single-file
     * lookup uses its first entry.
     */
    private List<String> selectedIdList = new ArrayList<>();//选择的文件ID集合
    private String selectedIds;//选择的文件ID集合
    private RecyclerViewSkeletonScreen skeletonScreen;//骨架屏
    /**
     * Caches the last visible grid position so the scroll listener only acts when that position
     * actually changes.
     */
    private int lastVisibleItem;//最后一条显示的数据
    private JmySortDialog sortDialog;//排序Dialog
    private JmyMoveDialog moveDialog;//文件移动弹窗
    private FileListBean selectedFile;//当前选中的文件
    private ClickTToast uploadToast;//上传提示
    /**
     * Adapter position of the tapped picture, headers included; headerCount is subtracted from it
     * to get the index in allFiles.
     */
    private int clickedPosition;//点击的图片位置
    private int headerCount;//点击位置之前的标题数量
    /**
     * Files in adapter order without headers, rebuilt from page 1; it serves as the denominator
     * for the select-all label and as the list handed to PhotoDetailActivity.
     */
    private List<FileListBean> allFiles = new ArrayList<>();//所有文件列表（过滤掉标题）
    /**
     * Passed to the permission dialog; it stays true until a picture is opened through action type
     * 7, after which it is false for the rest of this screen.
     */
    private boolean transferEnabled = true;

    /**
     * 重置选择状态，清理所有选择状态并恢复UI
     */
    private void resetSelectionState() {
        // Undoes showSelectUi: unchecks every file item, empties the id list and restores the
        // normal title bar, pull controls, upload button and status bar colour. It runs on cancel,
        // on back in select mode, after a move is confirmed and after a recycle reply.
        isSelectMode = false;
        selectedIdList.clear();
        if (adapter != null) {
            // Headers hold no file, so only non-header items are unchecked.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (!adapter.getData().get(i).isHeader) {
                    adapter.getData().get(i).t.setCheck(false);
                }
            }
            adapter.setSelectMode(false);
            adapter.notifyDataSetChanged();
        }
        binding.includeTitleChoose.tvLeft.setText("全选");
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.INVISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "0"));
        binding.operationView.setVisibility(View.GONE);
        binding.refreshView.setEnableLoadMore(true);
        binding.refreshView.setEnableRefresh(true);
        binding.ivUpload.setVisibility(View.VISIBLE);
        setStatusAndNavigateBarColor(0, R.color.white);
    }

    /**
     * 加载文件列表
     */
    private void loadFileList(boolean isRefresh) {
        // One request at a time. A call from onRefresh, onLoadMore, the scroll listener or the
        // refresh bus made while a request is in flight is dropped, except a refresh during a
        // load-more, which is run once the current request finishes.
        if (isLoading) {
            // A refresh is remembered only when the running request is a later page; with page at
            // 1 the running request already loads the first page, so nothing is queued.
            if (isRefresh && page > 1) {
                pendingRefresh = true;
            }
            return;
        }
        // A load-more keeps the current page, which the previous reply already moved one past the
        // last loaded page.
        if (isRefresh) {
            page = 1;
        }
        isLoading = true;
        mModel.loadPicAndVideoList("3", "", sortType, sortOrder, "", "", String.valueOf(page), "", getFileListTag);
    }

    /**
     * 显示排序弹窗
     *
     * @param sortType:排序方式
     */
    private void showSortDialog(String sortType) {
        // The dialog is built once per screen; sort changes reload from page 1 with the new type
        // and order, and its confirm action enters select mode only when the grid has items.
        sortDialog = new JmySortDialog(mContext, sortType, new JmySortDialog.OnSortListener() {
            @Override
            public void onSortChanged(String newSortType, String newSortOrder) {
                PhotoListActivity.this.sortType = newSortType;
                sortOrder = newSortOrder;
                loadFileList(true);
            }

            @Override
            public void onConfirm() {
                if (!ListUtils.isEmpty(adapter.getData())) {
                    showSelectUi();
                }
            }
        }).initViews();
    }

    /**
     * 显示选择UI
     */
    private void showSelectUi() {
        // The selected count starts at 0 here; entering select mode does not uncheck items, since
        // resetSelectionState already did that on leaving.
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "0"));
        isSelectMode = true;
        if (adapter != null) {
            adapter.setSelectMode(true);
            adapter.notifyDataSetChanged();
        }
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.VISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.INVISIBLE);
        binding.operationView.setVisibility(View.VISIBLE);
        // Pull-to-refresh and load-more are turned off so the list cannot change under the
        // selection; the scroll listener also checks isSelectMode for the same reason.
        binding.refreshView.setEnableLoadMore(false);
        binding.refreshView.setEnableRefresh(false);
        binding.ivUpload.setVisibility(View.GONE);
        setStatusAndNavigateBarColor(0, R.color.bg_app);
    }

    private void checkStoragePermission() {
        // Reached only after the size-check reply; on grant it opens an image-only picker without
        // camera, and its result comes back to onActivityResult under request code 909. A refusal
        // does nothing.
        PermissionHelper.requestPermissions(mContext, new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                PictureSelector.create(PhotoListActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .queryMaxFileSize(4096.0F)
                        .selectionMode(2)
                        .withAspectRatio(1, 1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909);
            }

            @Override
            public void permissionsRefuse() {

            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void showUploadToast() {
        // The toast is created once and reused; its action is set again on each show.
        if (uploadToast == null) {
            uploadToast = new ClickTToast(mContext, binding.getRoot())
                    .build().setContent("文件已开始上传");
        }
        uploadToast.setActionText("去查看");
        uploadToast.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action returns to MainActivity by closing the activities above it, posts 2
                // on the transfer bus and closes this screen too.
                ActivityStackManager.getInstance().finishToActivity(MainActivity.class);
                LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);
                finish();
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        uploadToast.show();
    }

    /**
     * 初始化Model
     */
    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    /**
     * 控件点击事件监听
     */
    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivSearch.setOnClickListener(this::onClick);
        binding.includeTitle.ivMore.setOnClickListener(this::onClick);
        binding.includeTitleChoose.tvLeft.setOnClickListener(this::onClick);
        binding.includeTitleChoose.tvRight.setOnClickListener(this::onClick);
        binding.ivUpload.setOnClickListener(this::onClick);
        binding.llBottom.llDel.setOnClickListener(this::onClick);
        binding.llBottom.llMove.setOnClickListener(this::onClick);
        // A long press on any item, header included, switches to select mode without checking that
        // item.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showSelectUi();
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Headers carry no file, so taps on them are ignored in both modes.
                if (adapter.getData().get(position).isHeader) {
                    return;
                }
                if (isSelectMode) {
                    // Toggles the file and keeps selectedIdList in step: unchecking removes the
                    // id, checking appends it.
                    if (adapter.getData().get(position).t.isCheck()) {
                        adapter.getData().get(position).t.setCheck(false);
                        selectedIdList.remove(adapter.getData().get(position).t.getId());
                    } else {
                        adapter.getData().get(position).t.setCheck(true);
                        selectedIdList.add(adapter.getData().get(position).t.getId());
                    }
                    // The label flips once the selected count equals the file count; with 10 files
                    // loaded, checking the tenth shows the deselect-all text, and unchecking any
                    // one shows select-all again.
                    if (selectedIdList.size() < allFiles.size()) {
                        binding.includeTitleChoose.tvLeft.setText("全选");
                    } else {
                        binding.includeTitleChoose.tvLeft.setText("取消全选");
                    }
                    binding.includeTitleChoose.tvTitleCenter.setText(String.format(mContext.getString(R.string.choose_file), selectedIdList.size() + ""));
                    adapter.notifyItemChanged(position);
                } else {
                    // The repeat-click key joins the view id and the position, so quick repeats
                    // are filtered per item.
                    if (ClickFilter.isRepeatClick(String.valueOf(view.getId()) + position)) {
                        return;
                    }
                    selectedFile = adapter.getData().get(position).t;
                    // Locked files, with is_locked equal to "1", open nothing.
                    if (selectedFile == null || "1".equals(selectedFile.getIs_locked())) {
                        return;
                    }
                    // Counts headers up to the tapped position to map it into allFiles; for items
                    // [H, A, B, H, C] a tap on C at 4 counts headers at 0 and 3, so headerCount is
                    // 2 and C is allFiles index 2.
                    headerCount = 0;
                    clickedPosition = position;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).isHeader) {
                            if (i > position) {
                                break;
                            }
                            headerCount++;
                        }
                    }
                    // A supported preview type requests the user message first; the reply arrives
                    // as one of the permission tags in onMessageResponse. Other types open
                    // FileDetailActivity directly.
                    if (!"unSupport".equals(FileIconUtils.getPreviewType(selectedFile.getExt()))) {
                        mModel.getUserMsg(FileIconUtils.getPreviewType(selectedFile.getExt()));
                        return;
                    }
                    FileDetailActivity.start(mContext, selectedFile);
                }
            }
        });
        LiveDataBus.getInstance().with("bus_jmy_file_revocation", RecycleAddBean.class, false).observe(this, new Observer<RecycleAddBean>() {
            @Override
            public void onChanged(RecycleAddBean recycleAddBean) {
                // The observer skips null, and the value is set back to null after showing, so a
                // later delivery of the same bus does not show the undo bar twice.
                if (recycleAddBean != null) {
                    RevocationHelper.showRevocation(mContext, binding.getRoot(), recycleAddBean);
                    LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(null);
                }
            }
        });
    }

    /**
     * binding布局文件加载
     */
    @NonNull
    @Override
    public ActivityPhotoListBinding setViewBinding() {
        return ActivityPhotoListBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始化数据
     */
    @Override
    public void init() {
        setStatusAndNavigateBarColor(0, R.color.white);
        binding.includeTitle.tvTitle.setText("云看图");
        binding.includeTitle.ivSearch.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvEmptyMsg.setText("暂无该类型文件");
        // Item change animations are turned off so the many notifyItemChanged and
        // notifyDataSetChanged calls in select mode redraw without a fade.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        binding.recyclerview.setLayoutManager(layoutManager);
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerview.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        adapter = new PhotoListAdapter();
        binding.recyclerview.setAdapter(adapter);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        // autoRefresh makes the layout call onRefresh, and the next line also loads page 1;
        // whichever call arrives while the other is in flight is dropped by loadFileList, since
        // page is 1 and no refresh is queued.
        binding.refreshView.autoRefresh();
        DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 6f), 0, 0);
        //首次进入页面加载数据
        loadFileList(true);
        //监听是否刷新数据
        LiveDataBus.getInstance().with("bus_jmy_refresh_pic", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // Only a true value on the refresh bus reloads page 1.
                if (s) {
                    loadFileList(true);
                }
            }
        });
        // 检查是否滚动到底部
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isNoMoreData || isSelectMode) {
                    return;
                }
                if (lastVisibleItem != layoutManager.findLastVisibleItemPosition()) {
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Prefetches before the bottom: with 30 items and last visible position 25 the
                    // gap is 5, below 6, so the next page loads; at position 24 the gap is 6 and
                    // nothing happens. Lists of 5 or fewer items never trigger it.
                    if (adapter.getItemCount() > 5 && adapter.getItemCount() - lastVisibleItem < 6) {
                        loadFileList(false);
                    }
                }
            }
        });
        // The skeleton shows 15 placeholder grid items until the first list reply hides it.
        skeletonScreen = Skeleton.bind(binding.recyclerview).adapter(adapter).shimmer(false).frozen(true)
                .count(15).load(R.layout.skeleton_jmy_grid_pic_item).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            // 909 matches the request code given to the picker in checkStoragePermission.
            if (requestCode == 909) {
                // 结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                if (selectList == null || ListUtils.isEmpty(selectList)) {
                    return;
                }
                List<String> choosePathList = new ArrayList<>();
                String path;
                for (LocalMedia localMedia : selectList) {
                    path = localMedia.getRealPath();
                    // content URIs are turned into file paths; paths that come back empty are
                    // dropped rather than uploaded.
                    if (path.contains("content://")) {
                        path = DownloadRecordUtil.getPathFromUri(Uri.parse(path), mContext);
                    }
                    if (!TextUtils.isEmpty(path)) {
                        choosePathList.add(path);
                    }
                }
                // The upload task and toast are started only when at least one path survived.
                if (!ListUtils.isEmpty(choosePathList)) {
                    TextUtils.isEmpty("0");
                    FileTaskHelper.addUploadTask(choosePathList, "0", "", "upload_file_jmy");
                    showUploadToast();
                }
            }
        }

    }

    /**
     * 点击事件的监听和业务处理写在这里
     */
    @Override
    public void onClick(View view) {
        // Taps on the same view id in quick succession are ignored before any branch runs.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_more:
                // The sort dialog is created on the first tap and reused afterwards, keeping its
                // state between openings.
                if (sortDialog == null) {
                    showSortDialog("type_no_size");
                }
                sortDialog.show();
                break;
            case R.id.iv_search:
                //搜索
                FileSearchListActivity.launch(mContext, "jmy_search_pic", "");
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.iv_upload:
                //上传
                mModel.isBindPhone("upload");
                break;
            case R.id.llDel:
                //删除
                if (selectedIdList.size() > 0) {
                    // The ids are joined with commas into one string for the recycle request.
                    selectedIds = ListUtils.join(selectedIdList, ",");
                } else {
                    selectedIds = "";
                }
                if (TextUtils.isEmpty(selectedIds)) {
                    ToastUtils.show("请选择文件");
                    return;
                }
                if (TextUtils.isEmpty(selectedIds)) {
                    ToastUtils.show("请选择文件");
                    return;
                }
                // The recycle reply under recycleTag resets the selection and shows the undo bar.
                FileRecycleHelper.recycleFiles(mContext, mModel, "", selectedIds, recycleTag);
                break;
            case R.id.llMove:
                //移动
                if (selectedIdList.size() > 0) {
                    selectedIds = ListUtils.join(selectedIdList, ",");
                } else {
                    selectedIds = "";
                }
                if (TextUtils.isEmpty(selectedIds)) {
                    ToastUtils.show("请选择文件");
                    return;
                }
                String selectIcon = "";
                String selectTitle = "已选择" + selectedIdList.size() + "个文件";
                String selectExt = "";
                // For a single selection the dialog shows that file's icon, name and extension,
                // found by scanning the adapter for the matching id; otherwise it shows the
                // selected count with empty icon and extension.
                if (selectedIdList.size() == 1) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).t instanceof FileListBean) {
                            if (adapter.getData().get(i).t.getId().equals(selectedIdList.get(0))) {
                                selectIcon = adapter.getData().get(i).t.getIconUrl();
                                selectTitle = adapter.getData().get(i).t.getName();
                                selectExt = adapter.getData().get(i).t.getExt();
                                break;
                            }
                        }
                    }
                }
                moveDialog = new JmyMoveDialog(mContext, selectIcon, selectTitle, selectedIds, selectExt, new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String ids, String selectId) {
                        // The selection is reset right after the move request is sent; the move
                        // reply only dismisses the dialog.
                        mModel.moveFile(ids, selectId, moveTag);
                        resetSelectionState();
                    }
                }).initView();
                moveDialog.show();
                break;
            case R.id.tvLeft:
                //全选
                selectedIdList.clear();
                // The current label text decides the direction, so the label is the state:
                // select-all checks every non-header item and records its id.
                if ("全选".equals(binding.includeTitleChoose.tvLeft.getText().toString())) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (!adapter.getData().get(i).isHeader) {
                            adapter.getData().get(i).t.setCheck(true);
                            selectedIdList.add(adapter.getData().get(i).t.getId());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    binding.includeTitleChoose.tvLeft.setText("取消全选");
                } else {
                    if (adapter != null) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (!adapter.getData().get(i).isHeader) {
                                adapter.getData().get(i).t.setCheck(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    binding.includeTitleChoose.tvLeft.setText("全选");
                }
                // The count shown is the list size after the branch: every file for select-all, 0
                // for deselect-all.
                binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), selectedIdList.size() + ""));
                break;
            case R.id.tvRight:
                //取消
                resetSelectionState();
            default:
                break;
        }
    }

    /**
     * 获取网络数据请求结果
     */
    @Override
    public void onMessageResponse(String tag) {
        // Both pull states are closed on every reply, whatever its tag.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (getFileListTag.equals(tag)) {
            // While the skeleton is shown the grid holds the skeleton's adapter, so this hides it
            // only on the first list reply.
            if (binding.recyclerview.getAdapter() != adapter) {
                skeletonScreen.hide();
            }
            PicAndVideoBean data = mModel.picAndVideo;
            if (data != null) {
                // A first page replaces everything: allFiles and the adapter are emptied, and an
                // empty reply shows the empty view with load-more off. A non-empty one drops the
                // end footer and clears isNoMoreData.
                if (page == 1) {
                    allFiles.clear();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    if (ListUtils.isEmpty(data.getFileList())) {
                        binding.recyclerview.setVisibility(View.GONE);
                        if (binding.refreshView != null) {
                            binding.refreshView.setEnableLoadMore(false);
                        }
                        binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        adapter.removeFooterView(footerView);
                        isNoMoreData = false;
                        binding.recyclerview.setVisibility(View.VISIBLE);
                        binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                        if (binding.refreshView != null) {
                            binding.refreshView.setEnableLoadMore(true);
                        }
                    }
                } else {
                    // The scrollbar is hidden while a later page is appended; the delayed message
                    // 10001 below turns it back on.
                    binding.recyclerview.setVerticalScrollBarEnabled(false);
                }
                if (!ListUtils.isEmpty(data.getFileList())) {
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    List<FileSection> sections = new ArrayList<>();
                    for (int i = 0; i < data.getFileList().size(); i++) {
                        String date = data.getFileList().get(i).getTime();
                        // A header is added only when a group's date differs from the last item
                        // already in the adapter, so a page whose first date continues the
                        // previous page's last date adds no second header for it.
                        if (ListUtils.isEmpty(adapter.getData()) || !date.equals(adapter.getData().get(adapter.getData().size() - 1).t.getTime())) {
                            sections.add(new FileSection(true, date));
                        }
                        if (!ListUtils.isEmpty(data.getFileList().get(i).getList())) {
                            for (int j = 0; j < data.getFileList().get(i).getList().size(); j++) {
                                allFiles.add(data.getFileList().get(i).getList().get(j));
                                sections.add(new FileSection(data.getFileList().get(i).getList().get(j), date));
                            }
                        }
                    }
                    // The new sections pass through ListUtils.removeExisting against the current
                    // data before being appended.
                    adapter.addData(ListUtils.removeExisting(adapter.getData(), sections));
                } else {
                    // An empty list on any page marks the end: the layout shows no more data, the
                    // footer is added once, and isNoMoreData stops scroll-triggered loads.
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    try {
                        if (adapter.getFooterLayoutCount() == 0) {
                            adapter.addFooterView(footerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isNoMoreData = true;
                }
            }
            // The page advances even after an empty reply, and the flag is cleared before any
            // queued refresh so that refresh is not dropped.
            page = page + 1;
            isLoading = false;
            if (pendingRefresh) {
                pendingRefresh = false;
                loadFileList(true);
            }
            if (binding.refreshView != null) {
                // Re-enables the scrollbar 300 ms after each list reply through the handler at the
                // end of the class.
                Message message = new Message();
                message.what = 10001;
                handler.sendMessageDelayed(message, 300);
            }
        } else if (recycleTag.equals(tag)) {
            //文件移除回收站成功
            if (isSelectMode) {
                resetSelectionState();
            }
            RevocationHelper.showRevocation(mContext, binding.getRoot(), mModel.recycleAdd);
        } else if (moveTag.equals(tag)) {
            //文件移动成功
            if (moveDialog != null) {
                moveDialog.dismiss();
            }
        } else if ("".equals(tag)) {
            // A reply with an empty tag also ends the in-flight request and runs any queued
            // refresh, so later loads are not blocked.
            isLoading = false;
            if (pendingRefresh) {
                pendingRefresh = false;
                loadFileList(true);
            }
        } else if ("check_is_bind_phone".equals(tag)) {
            // Step two of the upload chain: after the phone check the size check runs, and its
            // reply opens the permission request.
            mModel.getCheckSize(checkSizeTag);
        } else if (checkSizeTag.equals(tag)) {
            checkStoragePermission();
        } else if ("jmy_permissions_pop_info".equals(tag)
                || "jmy_permissions_look".equals(tag)) {
            // The dialog's result picks the next step: type 2 asks the model to use the function
            // for the selected file, or for no file when none is set, and type 7 opens the picture
            // viewer.
            ActionCheckDialogs.showPermissionDialog(mContext, mModel.userMsgBean, mModel.proType, "", selectedFile,
                    "", "photo", transferEnabled, new ActionCheckDialogs.ActionResultCallback() {
                        @Override
                        public void onResult(String actionType) {
                            if ("2".equals(actionType)) {
                                if (selectedFile != null) {
                                    mModel.getUseFunctionality(selectedFile.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                                } else {
                                    mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                                }
                            } else if ("7".equals(actionType)) {
                                // The viewer gets all loaded files and the tapped picture's index
                                // without headers, posted on the bus before the activity starts.
                                LiveDataBus.getInstance().with("传递图片列表").setValue(new ImageListEvent(allFiles, clickedPosition - headerCount));
                                startActivity(new Intent(mContext, PhotoDetailActivity.class));
                                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                transferEnabled = false;
                            }
                        }
                    });
        } else if ("before_action_check".equals(tag)) {
            ActionCheckDialogs.showBeforeActionDialog(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String actionType) {
                    // Type 3 requests the user message again with the preview type for "down";
                    // type 4 runs the password check.
                    if ("3".equals(actionType)) {
                        mModel.getUserMsg(FileIconUtils.getPreviewType("down"));
                    } else if ("4".equals(actionType)) {
                        mModel.checkPassIndex();
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadFileList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadFileList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending scrollbar message so the handler does not touch the views after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in select mode only leaves select mode; otherwise the normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSelectMode) {
            resetSelectionState();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread so it can change views; it handles only message 10001, sent after
     * each list reply.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 10001) {
                if (binding.recyclerview != null) {
                    binding.recyclerview.setVerticalScrollBarEnabled(true);
                }
            }
        }
    };
}
