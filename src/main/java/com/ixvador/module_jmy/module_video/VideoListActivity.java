/*
 * Shows the user's cloud videos in a three-column grid grouped under time headers, fetched page by
 * page through JmyModel, and lets the user preview, select, recycle, move, sort and upload them.
 * Each model request carries a string tag, and the answer arrives in onMessageResponse under that
 * tag, which reads result fields such as picAndVideo, recycleAdd and userMsgBean from the model
 * and updates the screen. Every list request goes through loadFileList, which shares loading,
 * page, noMoreData and pendingRefresh with the refresh callbacks and the scroll prefetch. Choose
 * mode keeps checked ids in selectedIds and turns off refresh and load-more until exitChooseMode.
 * Upload runs as a chain: phone-bind check, size check, permission request, gallery picker, then
 * onActivityResult queues the upload.
 */
package com.ixvador.module_jmy.module_video;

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
import com.ixvador.databinding.ActivityVideoListBinding;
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
 * Implements the refresh-layout listener so pull-down and pull-up both go to loadFileList, which
 * applies the same single-request rule to them as to the scroll prefetch.
 */
public class VideoListActivity extends BaseMvcActivity<ActivityVideoListBinding, JmyModel> implements OnRefreshLoadMoreListener {
    private VideoListAdapter adapter;
    /**
     * This tag and the three below are passed with model requests and compared against the string
     * that onMessageResponse receives, so each one must stay distinct from the others.
     */
    private final String fileListTag = "get_file_list";
    private final String fileRecycleTag = "file_recycle";
    private final String fileMoveTag = "jmy_file_move";
    private final String checkSizeTag = "jmy_check_size";

    /**
     * 骨架屏
     */
    private RecyclerViewSkeletonScreen skeletonScreen;
    /**
     * Set when a list request is sent and cleared when its response, or an empty-tag response,
     * arrives. While it is set, loadFileList drops new calls.
     */
    private boolean loading = false;
    /**
     * Set only when a refresh is requested while a page beyond the first is loading. After the
     * pending response it is consumed by issuing one page-1 request.
     */
    private boolean pendingRefresh = false;//加载更多时收到的刷新
    /**
     * Becomes true when a page comes back with no files, which stops the scroll prefetch. It is
     * reset when a first page comes back with files.
     */
    private boolean noMoreData = false;
    /**
     * The page the next list request asks for. A refresh resets it to 1, and each list response
     * increments it, even an empty one: after the first response it is 2.
     */
    private int page = 1;
    /*批量操作*/
    private JmyMoveDialog moveDialog;
    /**
     * While true, item taps toggle checks instead of opening files, and the scroll prefetch is
     * skipped.
     */
    private boolean chooseMode = false;
    /**
     * These two values are passed unchanged to loadPicAndVideoList and are replaced only by the
     * sort dialog's onSortChanged callback.
     */
    private String sortField = "1";
    private String sortOrder = "0";
    private JmySortDialog sortDialog;
    /**
     * Ids of the checked rows, kept in step with each row's check flag. Recycle and move join them
     * with commas into selectedIdsText.
     */
    private List<String> selectedIds = new ArrayList<>();
    private String selectedIdsText;
    private ClickTToast uploadToast;
    /*视频预览*/
    private FileListBean currentFile;
    /*全部视频文件*/
    private List<FileListBean> allFiles = new ArrayList<>();
    /**
     * On the first play the first-play dialog is shown instead of the preview screen. After that
     * it is false and later plays open VideoPreviewActivity directly.
     */
    private boolean firstOpen = true;
    /**
     * The last grid position the scroll listener handled. A scroll event with the same position
     * returns early, so small scrolls don't send repeated page requests.
     */
    private int lastVisiblePosition;
    private String pendingKeyword = "";

    /**
     * Runs on the main looper so it can touch views. It re-enables the vertical scroll bar, which
     * is hidden while later pages are appended.
     */
    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 10001 is posted only from the list branch of onMessageResponse, with a 300
            // ms delay.
            if (msg.what == 10001 && binding.recyclerview != null) {
                binding.recyclerview.setVerticalScrollBarEnabled(true);
            }
        }
    };

    @Override
    public JmyModel setModel() {
        // A new model is built for each activity instance and is given this activity.
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityVideoListBinding setViewBinding() {
        return ActivityVideoListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        // adapter is created in init, so this method depends on init having run before it.
        binding.includeTitle.ivSearch.setOnClickListener(this);
        binding.includeTitle.ivMore.setOnClickListener(this);
        binding.includeTitleChoose.tvLeft.setOnClickListener(this);
        binding.includeTitleChoose.tvRight.setOnClickListener(this);
        binding.ivUpload.setOnClickListener(this);
        binding.llBottom.llDel.setOnClickListener(this);
        binding.llBottom.llMove.setOnClickListener(this);

        // A long press on any row, header rows included, enters choose mode.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter quickAdapter, View view, int position) {
                enterChooseMode();
                return true;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Header rows carry no file and ignore taps in both modes.
                if (!adapter.getData().get(position).isHeader) {
                    if (chooseMode) {
                        // Tapping flips the row's check flag and adds or removes its id, so
                        // selectedIds always mirrors the checked rows.
                        if (adapter.getData().get(position).t.isCheck()) {
                            adapter.getData().get(position).t.setCheck(false);
                            selectedIds.remove(adapter.getData().get(position).t.getId());
                        } else {
                            adapter.getData().get(position).t.setCheck(true);
                            selectedIds.add(adapter.getData().get(position).t.getId());
                        }
                        // The label compares the selection count with the number of loaded files.
                        // For example, with 3 files loaded and 3 checked, it switches to the
                        // deselect-all text.
                        if (selectedIds.size() < allFiles.size()) {
                            binding.includeTitleChoose.tvLeft.setText("全选");
                        } else {
                            binding.includeTitleChoose.tvLeft.setText("取消全选");
                        }
                        binding.includeTitleChoose.tvTitleCenter.setText(String.format(mContext.getString(R.string.choose_file), selectedIds.size() + ""));
                        // Only the tapped cell is rebound. Change animations are turned off in
                        // init, so the cell does not cross-fade.
                        adapter.notifyItemChanged(position);
                    } else {
                        // Stored in a field because the dialogs shown later in onMessageResponse
                        // read currentFile after the model answers.
                        currentFile = adapter.getItem(position).t;
                        // Rows whose is_locked value is "1" do nothing when tapped.
                        if (null != currentFile && !"1".equals(currentFile.getIs_locked())) {
                            // Resetting the position means the preview later receives "0" as its
                            // start time.
                            currentFile.setCurrentTime("0");
                            //预览为支持文件
                            if (!"unSupport".equals(FileIconUtils.getPreviewType(currentFile.getExt()))) {
                                // For a supported preview type the model is asked for user
                                // messages keyed by that type. For an unsupported type the detail
                                // screen opens directly.
                                mModel.getUserMsg(FileIconUtils.getPreviewType(currentFile.getExt()));
                            } else {
                                FileDetailActivity.start(mContext, currentFile);
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(0, R.color.white);
        binding.includeTitle.tvTitle.setText("云视频");
        binding.includeTitle.ivSearch.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);

        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvEmptyMsg.setText("暂无该类型文件");

        // The grid uses three cells per row for file items.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        binding.recyclerview.setLayoutManager(manager);
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerview.getItemAnimator();
        if (animator != null) {
            // Without this, every notifyItemChanged on a toggled cell would play a change
            // animation.
            animator.setSupportsChangeAnimations(false);
        }
        adapter = new VideoListAdapter();
        binding.recyclerview.setAdapter(adapter);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        // autoRefresh leads to onRefresh and the direct call below also loads page 1. Whichever
        // comes second finds loading set and is dropped, unless the first response has already
        // arrived.
        binding.refreshView.autoRefresh();

        DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 6), 0, 0);

        loadFileList(true);

        // When true is posted on this bus key, the list reloads from page 1.
        LiveDataBus.getInstance().with("bus_jmy_refresh_video", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    loadFileList(true);
                }
            }
        });

        /*监听文件撤销*/
        LiveDataBus.getInstance().with("bus_jmy_file_revocation", RecycleAddBean.class, false).observe(this, new Observer<RecycleAddBean>() {
            @Override
            public void onChanged(RecycleAddBean recycleAddBean) {
                // Shows the undo bar, then clears the bus value to null so the same event is not
                // shown again. The null guard ignores that reset value.
                if (recycleAddBean != null) {
                    RevocationHelper.show(mContext, binding.getRoot(), recycleAddBean);
                    LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(null);
                }
            }
        });

        // Prefetches the next page while scrolling, ahead of the pull-up gesture.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!noMoreData && !chooseMode) {
                    if (lastVisiblePosition == manager.findLastVisibleItemPosition()) {
                        return;
                    }
                    lastVisiblePosition = manager.findLastVisibleItemPosition();
                    //指定数据加载
                    if (adapter.getItemCount() > 5 && adapter.getItemCount() - (lastVisiblePosition) < 6) {
                        loadFileList(false);
                    }
                }
            }
        });
        // The skeleton temporarily replaces the grid's adapter with 15 placeholder cells. The
        // first list response hides it, detected by the grid's adapter not being the real one.
        skeletonScreen = Skeleton.bind(binding.recyclerview)
                .adapter(adapter)
                .shimmer(false)
                .frozen(true)
                .count(15)
                .load(R.layout.skeleton_jmy_grid_pic_item)
                .show();
    }


    private void loadFileList(boolean fromRefresh) {
        // Only one list request may be in flight. Refresh, load-more, prefetch and sort changes
        // all pass through here. A refresh during a load-more runs once that request finishes.
        if (loading) {
            // If page is 1 while a request is in flight, that request is already a first-page
            // load, so the refresh can be dropped safely. Only a load-more needs the refresh
            // replayed.
            if (fromRefresh && page > 1) {
                pendingRefresh = true;
            }
            return;
        }
        if (fromRefresh) {
            // page is not incremented here. onMessageResponse increments it after the response, so
            // the next call asks for the following page.
            page = 1;
        }
        loading = true;
        mModel.loadPicAndVideoList("2", "", sortField, sortOrder, "", "", String.valueOf(page), "", fileListTag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the gallery picker, request code 166, is handled.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 166) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (ListUtils.isEmpty(selectList)) {
                return;
            }
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : selectList) {
                String absolutePaths;
                String path = media.getRealPath();
                if (path.contains("content://")) {
                    absolutePaths = DownloadRecordUtil.getPathFromUri(Uri.parse(path), mContext);//content:// 路径改变为系统文件夹路径
                } else {
                    absolutePaths = path;
                }
                if (!TextUtils.isEmpty(absolutePaths)) {
                    paths.add(absolutePaths);
                }
            }
            // The upload is queued and the toast shown only when at least one usable path remains.
            if (!ListUtils.isEmpty(paths)) {
                FileTaskHelper.addUploadTask(paths, "0", "", "upload_file_jmy");
                showUploadToast();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated clicks on the same view are ignored.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_search:
                FileSearchListActivity.launch(mContext, "jmy_search_video", "");
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.iv_upload:
                mModel.isBindPhone("upload");
                break;
            case R.id.tvLeft:
                // Cleared first so that select-all rebuilds the list without duplicate ids, and
                // deselect-all leaves it empty. The current label text decides which branch runs.
                selectedIds.clear();
                if ("全选".equals(binding.includeTitleChoose.tvLeft.getText().toString())) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (!adapter.getData().get(i).isHeader) {
                            adapter.getData().get(i).t.setCheck(true);
                            selectedIds.add(adapter.getData().get(i).t.getId());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    binding.includeTitleChoose.tvLeft.setText("取消全选");
                } else {
                    if (null != adapter) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (!adapter.getData().get(i).isHeader) {
                                adapter.getData().get(i).t.setCheck(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    binding.includeTitleChoose.tvLeft.setText("全选");
                }
                // Shows the resulting count: every non-header row after select-all, or 0 after
                // deselect.
                binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), selectedIds.size() + ""));
                break;
            case R.id.tvRight:
                exitChooseMode();
                break;
            case R.id.llDel:
                // The selection is joined into a comma-separated id string. An empty selection
                // shows a toast and stops.
                if (selectedIds.size() > 0) {
                    selectedIdsText = ListUtils.join(selectedIds, ",");
                } else {
                    selectedIdsText = "";
                }
                if (TextUtils.isEmpty(selectedIdsText)) {
                    ToastUtils.showToast("请选择文件");
                    return;
                }
                if (TextUtils.isEmpty(selectedIdsText)) {
                    ToastUtils.showToast("请选择文件");
                    return;
                }
                // The recycle response, tagged fileRecycleTag, leaves choose mode and shows the
                // undo bar.
                FileRecycleHelper.recycleFiles(mContext, mModel, "", selectedIdsText, fileRecycleTag);
                break;
            case R.id.llMove:
                if (selectedIds.size() > 0) {
                    selectedIdsText = ListUtils.join(selectedIds, ",");
                } else {
                    selectedIdsText = "";
                }
                if (TextUtils.isEmpty(selectedIdsText)) {
                    ToastUtils.showToast("请选择文件");
                    return;
                }
                // By default the dialog shows the number of selected files. With exactly one id,
                // the matching row supplies its icon, name and extension instead.
                String movedFileName = "已选择" + selectedIds.size() + "个文件";
                String wayUrl = "";
                String ext = "";
                if (selectedIds.size() == 1) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // Rows whose t is not a FileListBean, null included, fail this check and
                        // are skipped.
                        if (adapter.getData().get(i).t instanceof FileListBean) {
                            if (adapter.getData().get(i).t.getId().equals(selectedIds.get(0))) {
                                wayUrl = adapter.getData().get(i).t.getIconUrl();
                                movedFileName = adapter.getData().get(i).t.getName();
                                ext = adapter.getData().get(i).t.getExt();
                                break;
                            }
                        }
                    }
                }
                moveDialog = new JmyMoveDialog(mContext, wayUrl, movedFileName, selectedIdsText, ext, new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String ids, String sureId) {
                        // Choose mode ends as soon as the move is sent. The dialog itself is
                        // dismissed only when the fileMoveTag response arrives.
                        mModel.moveFile(ids, sureId, fileMoveTag);
                        exitChooseMode();
                    }
                }).initView();
                moveDialog.show();
                break;
            case R.id.iv_more:
                // The sort dialog is built once, with the "type_no_size" type, and reused on later
                // taps.
                if (null == sortDialog) {
                    showSortDialog("type_no_size");
                }
                sortDialog.show();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFileList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadFileList(false);
    }

    @Override
    public void onMessageResponse(String responseString) {
        // Both indicators are stopped for every response, whatever its tag.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (fileListTag.equals(responseString)) {
            // The first list response swaps the real adapter back in by hiding the skeleton.
            if (binding.recyclerview.getAdapter() != adapter) {
                skeletonScreen.hide();
            }
            PicAndVideoBean picAndVideoListBean = mModel.picAndVideo;
            if (null != picAndVideoListBean) {
                // A page-1 response replaces everything. Old rows and allFiles are cleared, and an
                // empty result shows the empty view with load-more turned off.
                if (page == 1) {
                    allFiles.clear();
                    adapter.getData().clear();
                    if (ListUtils.isEmpty(picAndVideoListBean.getFileList())) {
                        binding.recyclerview.setVisibility(View.GONE);
                        binding.refreshView.setEnableLoadMore(false);
                        binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        // Files exist again, so the no-more footer is removed and the prefetch is
                        // turned back on.
                        adapter.removeFooterView(footerView);
                        noMoreData = false;
                        binding.recyclerview.setVisibility(View.VISIBLE);
                        binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                        if (binding.refreshView != null) {
                            binding.refreshView.setEnableLoadMore(true);
                        }
                    }
                } else {
                    // For later pages the scroll bar is hidden while rows are appended, and the
                    // delayed handler message turns it back on.
                    binding.recyclerview.setVerticalScrollBarEnabled(false);
                }
                if (!ListUtils.isEmpty(picAndVideoListBean.getFileList())) {
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);

                    // Each group gets a header, unless the last loaded row already has the same
                    // time. A group that continues onto the next page therefore stays under one
                    // header.
                    List<FileSection> currentList = new ArrayList<>();
                    for (int j = 0; j < picAndVideoListBean.getFileList().size(); j++) {
                        String time = picAndVideoListBean.getFileList().get(j).getTime();
                        if (ListUtils.isEmpty(adapter.getData())) {
                            currentList.add(new FileSection(true, time));
                        } else {
                            if (!time.equals(adapter.getData().get(adapter.getData().size() - 1).t.getTime())) {
                                currentList.add(new FileSection(true, time));
                            }
                        }

                        if (!ListUtils.isEmpty(picAndVideoListBean.getFileList().get(j).getList())) {
                            for (int i = 0; i < picAndVideoListBean.getFileList().get(j).getList().size(); i++) {
                                currentList.add(new FileSection(picAndVideoListBean.getFileList().get(j).getList().get(i), time));
                            }
                        }
                    }
                    // Incoming rows are filtered against the existing data before they are
                    // appended.
                    adapter.addData(ListUtils.removeDuplicates(adapter.getData(), currentList));
                    // allFiles is rebuilt from every non-header row, so its size is the full file
                    // count used by the select-all label.
                    allFiles.clear();
                    for (int k = 0; k < adapter.getData().size(); k++) {
                        if (!adapter.getData().get(k).isHeader) {
                            allFiles.add(adapter.getData().get(k).t);
                        }
                    }
                } else {
                    // An empty page ends paging. The footer is added only once, and noMoreData
                    // stops the prefetch.
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    try {
                        if (adapter.getFooterLayoutCount() == 0) {
                            adapter.addFooterView(footerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    noMoreData = true;
                }
            }
            // page is incremented and loading cleared before a pending refresh is replayed. The
            // replay then passes the gate and resets page to 1.
            page++;
            loading = false;
            if (pendingRefresh) {
                pendingRefresh = false;
                loadFileList(true);
            }
            if (binding.refreshView != null) {
                Message msg = new Message();
                msg.what = 10001;
                messageHandler.sendMessageDelayed(msg, 300);
            }
        } else if (fileRecycleTag.equals(responseString)) {
            /*退出编辑模式*/
            if (chooseMode) {
                exitChooseMode();
            }
            RevocationHelper.show(mContext, binding.getRoot(), mModel.recycleAdd);

        } else if (fileMoveTag.equals(responseString)) {
            if (null != moveDialog) {
                moveDialog.dismiss();
            }
        } else if ("".equals(responseString)) {
            // An empty-string tag also clears the gate and replays a pending refresh, so later
            // loads are not blocked.
            loading = false;
            if (pendingRefresh) {
                pendingRefresh = false;
                loadFileList(true);
            }
        } else if ("check_is_bind_phone".equals(responseString)) {
            // The upload chain continues: after the phone-bind check comes the size check, and
            // after that the permission request and gallery picker.
            mModel.getCheckSize(checkSizeTag);
        } else if (checkSizeTag.equals(responseString)) {
            checkPermissionAndOpenGallery();
        } else if ("jmy_permissions_pop_info".equals(responseString) || "jmy_permissions_look".equals(responseString)) {
            // The dialog reports a code. Code "2" asks the model to use the functionality for the
            // current file, or for an empty id if there is none; code "6" plays the video.
            ActionCheckDialogs.showUserMsgDialog(mContext, mModel.userMsgBean, mModel.proType, "", currentFile, "", "video", firstOpen, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String code) {
                    if ("2".equals(code)) {
                        if (null != currentFile) {
                            mModel.getUseFunctionality(currentFile.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                        } else {
                            mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                        }
                    } else if ("6".equals(code)) {/*播放*/
                        if (firstOpen) {/*首次打开*/
                            ActionCheckDialogs.showFirstPlayDialog(mContext, mModel.userMsgBean, currentFile);
                            firstOpen = false;
                        } else {
                            // Later plays pass the stored current and total times to the preview
                            // screen.
                            VideoPreviewActivity.startActivityFor(mContext, false, currentFile.getCurrentTime(), currentFile.getTotalTime(), currentFile);
                        }
                    }
                }
            });
        } else if ("before_action_check".equals(responseString)) {
            // Code "3" requests user messages again with the download preview type, and code "4"
            // calls checkPassIndex.
            ActionCheckDialogs.showBeforeActionCheckDialog(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String code) {
                    if ("3".equals(code)) {
                        /*下载*/
                        mModel.getUserMsg(FileIconUtils.getPreviewType("down"));
                    } else if ("4".equals(code)) {
                        mModel.checkPassIndex();
                    }
                }
            });
        }

    }

    private void showUploadToast() {
        // The toast is built once and reused, but its button text and listener are set again on
        // every call.
        if (null == uploadToast) {
            uploadToast = new ClickTToast(mContext, binding.getRoot())
                    .build().setMessage("文件已开始上传");
        }
        uploadToast.setButtonText("去查看");
        uploadToast.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "View" returns to MainActivity, posts 2 on the transfer bus key and closes this
                // screen.
                ActivityStackManager.getInstance().backToActivity(MainActivity.class);
                LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);
                finish();
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        uploadToast.show();
    }

    /**
     * 退出选择模式
     */
    private void exitChooseMode() {
        // Clears every check flag and the selected ids, then restores the normal title bar, upload
        // button, gestures and status-bar color.
        chooseMode = false;
        selectedIds.clear();
        if (null != adapter) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (!adapter.getData().get(i).isHeader) {
                    adapter.getData().get(i).t.setCheck(false);
                }
            }
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
        }
        binding.includeTitleChoose.tvLeft.setText("全选");
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.INVISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "0"));
        binding.operationView.setVisibility(View.GONE);
        /*上拉加载和刷新开启*/
        binding.refreshView.setEnableLoadMore(true);
        binding.refreshView.setEnableRefresh(true);

        binding.ivUpload.setVisibility(View.VISIBLE);
        setStatusAndNavigateBarColor(0, R.color.white);
    }

    private void enterChooseMode() {
        // The counter starts at 0. selectedIds is not cleared here; exitChooseMode clears it, and
        // it starts empty.
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "0"));
        chooseMode = true;
        if (null != adapter) {
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();
        }
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.VISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.INVISIBLE);
        binding.operationView.setVisibility(View.VISIBLE);
        /*上拉加载和刷新关闭*/
        binding.refreshView.setEnableLoadMore(false);
        binding.refreshView.setEnableRefresh(false);
        binding.ivUpload.setVisibility(View.GONE);
        // The status-bar color changes to match the choose toolbar, and exitChooseMode sets it
        // back to white.
        setStatusAndNavigateBarColor(0, R.color.bg_app);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the pending scroll-bar message so the handler does not touch views after the
        // activity is destroyed.
        messageHandler.removeCallbacksAndMessages(null);

    }

    private void showSortDialog(String type) {
        // Confirm enters choose mode only when the list has rows. A sort change stores the new
        // field and order, then reloads from page 1.
        sortDialog = new JmySortDialog(mContext, type, new JmySortDialog.OnSortListener() {
            @Override
            public void onConfirm() {
                if (ListUtils.isEmpty(adapter.getData())) {
                    return;
                }
                enterChooseMode();
            }

            @Override
            public void onSortChanged(String sortField, String sortOrder) {
                VideoListActivity.this.sortField = sortField;
                VideoListActivity.this.sortOrder = sortOrder;
                loadFileList(true);
            }
        }).initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves choose mode first, and only a second press reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && chooseMode) {
            exitChooseMode();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*检测权限并跳转选择视频*/
    private void checkPermissionAndOpenGallery() {
        // Once the permission is granted, the video picker opens. Refusal does nothing.
        PermissionHelper.requestPermissions(mContext, new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                PermissionHelper.requestPermissions(mContext, new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        // The picker shows videos only, with no camera, and allows several picks
                        // up to nine. Its result returns with request code 166 to
                        // onActivityResult.
                        PictureSelector.create(VideoListActivity.this)
                                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .isCamera(false)
                                .queryMaxFileSize(4096f)//最大4g
                                .maxVideoSelectNum(9)
                                .selectionMode(2)//多选
                                .previewVideo(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(166);
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }

            @Override
            public void permissionsRefuse() {

            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }
}
