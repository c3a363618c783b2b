/*
 * Shows the root of the user's private cloud storage as a three-column grid of folders and files,
 * loaded page by page through mModel. Pull-to-refresh, scrolling near the end, sort changes and a
 * bus event all load the list again. Each action (open, rename, move, delete, download, upload,
 * unzip) is sent to mModel with a request key. The model's completion comes back through
 * onMessageResponse with that key, which picks the UI follow-up. A multi-select mode, held in
 * inSelectMode, selectedFileIds and the checked flags on cloudItems, drives bulk delete and move.
 * Opening or downloading a file passes through several model round trips and check dialogs before
 * a viewer or download starts.
 */
package com.ixvador.module_jmy.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityPrivateCloudBinding;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.adapter.JmyFileListAdapter;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.bean.FoldListBean;
import com.ixvador.module_jmy.bean.JmyCloudBean;
import com.ixvador.module_jmy.dialog.JmyCreateFolderDialog;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.JmySortDialog;
import com.ixvador.module_jmy.dialog.JmyUserNumberDialog;
import com.ixvador.module_jmy.dialog.JmyZipOnlineDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFolderDialog;
import com.ixvador.module_jmy.dialog.PrivateUploadDialog;
import com.ixvador.module_jmy.module_zip.ZipDetailsActivity;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.dialog.IOSDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.widget.dialog.FileItemHelper;
import com.ixvador.library_fileselect.FilePicker;
import download.DownloadHelper;
import app.upload.FileTaskHelper;
import app.storage.SpListUtils;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.util.FileRecycleHelper;
import app.util.ActivityStackManager;
import app.util.ListUtils;
import com.ixvador.utils.FileIconUtils;
import app.util.RevocationHelper;
import app.util.DensityUtils;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.GlideEngine;
import app.util.ActionCheckDialogs;
import app.permission.PermissionHelper;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshLoadMoreListener so the refresh layout's pull-down and load-more gestures
 * both end in requestCloudList. The binding and mModel fields used throughout are inherited from
 * BaseMvcActivity.
 */
public class PrivateCloudActivity extends BaseMvcActivity<ActivityPrivateCloudBinding, JmyModel> implements OnRefreshLoadMoreListener {


    /**
     * Built in init from cloudItems. The click handlers read cloudItems by the adapter position
     * they receive, so the two must describe the same items in the same order.
     */
    private JmyFileListAdapter fileListAdapter;

    /**
     * Created lazily on the first tap of the more icon and reused after that, so the dialog keeps
     * its state between openings.
     */
    private JmySortDialog sortDialog;

    /**
     * Each key is passed to a model call and compared again in onMessageResponse to choose the
     * follow-up. If a key changes, the call and its response branch must still share the same
     * field.
     */
    private final String cloudListRequestKey = "get_jmy_cloud_list";
    private final String renameRequestKey = "jmy_file_rename";
    private final String recycleRequestKey = "file_recycle";
    private final String folderCreateRequestKey = "jmy_folder_create";
    private final String moveRequestKey = "jmy_file_move";
    private final String cdnUrlRequestKey = "jmy_pro_cdn_url";
    private final String unzipRequestKey = "jmy_file_unzip";
    private final String checkSizeRequestKey = "jmy_check_size";


    private PrivateUploadDialog uploadDialog;

    private JmyReNameDialog reNameDialog;

    private OperateJmyFileDialog fileOperateDialog;
    private OperateJmyFolderDialog folderOperateDialog;
    private JmyCreateFolderDialog createFolderDialog;
    private JmyMoveDialog moveDialog;
    private JmyZipOnlineDialog zipOnlineDialog;


    /**
     * The file last tapped, opened or chosen for download. The responses for the download URL, a
     * wrong zip password, the size check and the permission dialogs all read it, so it must be set
     * before the model call that leads to them.
     */
    private FileListBean selectedFile;

    /**
     * Holds folders (FoldListBean) and files (FileListBean) side by side. The checked flag on each
     * entry is the selection mark that the adapter shows in select mode.
     */
    private final List<JmyCloudBean> cloudItems = new ArrayList<>();

    // 多选相关变量
    private boolean inSelectMode = false;
    /**
     * Ids of checked files only. Both places that add to this list check for FileListBean first,
     * so folders are never included and bulk delete and move act on files alone.
     */
    private List<String> selectedFileIds = new ArrayList<>();
    /**
     * Adapter positions kept in step with selectedFileIds. An entry is added or removed together
     * with its id.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    // 分页相关变量
    private int pageNumber = 1;
    /**
     * Blocks overlapping list requests. requestCloudList sets it, and onMessageResponse clears it
     * for the list key or an empty key. pageNumber is the next page to ask for: it is reset to 1
     * on refresh and incremented after every list response. After the first page it therefore
     * reads 2.
     */
    private boolean isLoading = false;
    /**
     * Set when a page after the first comes back empty. It stops the scroll listener from
     * requesting more, until a first page that has data clears it again.
     */
    private boolean hasNoMoreData = false;

    // 排序参数
    private String sortType = "1";
    /**
     * Sent with every list request. The sort dialog replaces both values and then reloads from
     * page 1.
     */
    private String sortOrder = "0";

    /**
     * The scroll listener acts only when this index changes, so repeated scroll callbacks at the
     * same position do not send the same page request again.
     */
    private int lastVisiblePosition; // 记录上次的可见项位置
    /**
     * Placeholder grid shown over the recycler in init. It is hidden on the first list response.
     */
    private com.ethanhua.skeleton.RecyclerViewSkeletonScreen skeletonScreen;
    private JmyUserNumberDialog userNumberDialog;

    /**
     * Passed to ActionCheckDialogs. Opening a document sets it to an empty string, and the three
     * new-document entries of the upload dialog set it to their own letter.
     */
    private String pendingAction = "";
    /**
     * Filled from the DownloadCheckActivity result and passed to getBeforeActionCheck on the next
     * download attempt. It is cleared after the download URL arrives or when the before-action
     * check fails.
     */
    private String callbackAccessId = "";
    private String currentFolderName;
    /**
     * Set to "zip" when a zip is opened, which lets a later size-check response continue with
     * getUserMsg. The new-document entries also set it.
     */
    private String openType;
    /**
     * Built once on first use and shown again on later uploads.
     */
    private ClickTToast uploadToast;

    private IOSDialog iosDialog;
    private FileItemHelper pageLoader;
    /**
     * The last password entered in the unzip dialog. It is handed back to the dialog when a
     * wrong-password response reopens it, and it is cleared after a successful unzip.
     */
    private String zipPassword;
    private String zipKey;

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityPrivateCloudBinding setViewBinding() {
        return ActivityPrivateCloudBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        // These views all go to this activity's onClick, which dispatches by view id.
        binding.includeTitle.ivMore.setOnClickListener(this);
        binding.includeTitleChoose.tvLeft.setOnClickListener(this);
        binding.includeTitleChoose.tvRight.setOnClickListener(this);
        binding.llBottom.llDel.setOnClickListener(this);
        binding.llBottom.llMove.setOnClickListener(this);
        binding.includeTitle.ivSearch.setOnClickListener(this);
        binding.ivUpload.setOnClickListener(this);
        // The empty-state button works like the upload button: it first asks the model whether a
        // phone is bound. The upload dialog opens only from the check_is_bind_phone response.
        binding.includeEmpty.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps repeated too quickly on the same view id are dropped.
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                mModel.isBindPhone("upload");
            }
        });

        fileListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In select mode a tap toggles the file's checked flag and its entries in both
                // selection lists. A tap on a folder changes nothing but still refreshes the
                // header and the row.
                if (inSelectMode) {
                    // 在选择模式下点击项目
                    if (cloudItems.get(position) instanceof FileListBean) {
                        if (cloudItems.get(position).isChecked()) {
                            // 取消选择
                            cloudItems.get(position).setChecked(false);
                            if (selectedFileIds.contains(((FileListBean) cloudItems.get(position)).getId())) {
                                selectedFileIds.remove(((FileListBean) cloudItems.get(position)).getId());
                                // Integer.valueOf forces the remove(Object) overload. Passing the
                                // bare int would call remove(int index) and drop an entry by index
                                // instead of the stored position.
                                selectedPositions.remove(Integer.valueOf(position));
                            }
                        } else {
                            // 选择项目
                            cloudItems.get(position).setChecked(true);
                            selectedFileIds.add(((FileListBean) cloudItems.get(position)).getId());
                            selectedPositions.add(position);
                        }
                    }

                    // 更新全选按钮状态
                    if (isAllChecked()) {
                        // isAllChecked skips folders, so the label switches to "deselect all" once
                        // every file is checked, whatever the state of the folders.
                        binding.includeTitleChoose.tvLeft.setText("取消全选");
                    } else {
                        binding.includeTitleChoose.tvLeft.setText("全选");
                    }

                    // The header fills the choose_file format with the selected count as a string.
                    // For example, with three files checked, "3" fills the placeholder.
                    binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + selectedFileIds.size()));
                    // 更新适配器
                    fileListAdapter.notifyItemChanged(position);
                } else {
                    // 正常点击项目
                    if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) return;

                    // Outside select mode the fast-click key joins the view id and the position,
                    // so taps on different items are filtered separately. A folder opens
                    // PrivateFoldCheckActivity with its id and name, and TAG names this screen as
                    // the caller.
                    if (cloudItems.get(position) instanceof FoldListBean) {
                        // 点击文件夹，进入文件夹
                        PrivateFoldCheckActivity.start(mContext, ((FoldListBean) fileListAdapter.getItem(position)).getId(),
                                ((FoldListBean) fileListAdapter.getItem(position)).getDir_name(), TAG, null, false);
                    } else {
                        // 点击文件，判断是否锁定
                        selectedFile = (FileListBean) fileListAdapter.getItem(position);
                        // The file is stored in selectedFile before any model call, because the
                        // later responses read it from there.
                        if (selectedFile != null) {
                            // 文件被锁定
                            if ("1".equals(selectedFile.getIs_locked())) {
                                // A locked file opens the operation menu instead of the file
                                // itself.
                                showFileOperateDialog(selectedFile);
                            } else {
                                selectedFile.setCurrentTime("0");
                                // A zip opens ZipDetailsActivity. openType becomes "zip" so that a
                                // later check-size response can continue the flow.
                                if (FileIconUtils.isZip(selectedFile.getExt())) {
                                    openType = "zip";
                                    ZipDetailsActivity.start(mContext, selectedFile);
                                    return;
                                }
                                // A document asks for user info by the type name of getType(). Any
                                // other file asks by the type name of getExt(), unless that name
                                // is "unSupport", in which case FileDetailActivity opens without a
                                // model call. The user-info response then shows the action-check
                                // dialog.
                                if (FileIconUtils.isDocument(selectedFile.getExt())) {
                                    pendingAction = "";
                                    mModel.getUserMsg(FileIconUtils.getTypeName(selectedFile.getType()));
                                } else {
                                    if ("unSupport".equals(FileIconUtils.getTypeName(selectedFile.getExt()))) {
                                        FileDetailActivity.start(mContext, selectedFile);
                                    } else {
                                        mModel.getUserMsg(FileIconUtils.getTypeName(selectedFile.getExt()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });


        // Only the more icon of a row is handled. It opens the folder menu or the file menu,
        // depending on the item's class.
        fileListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) return;
                if (view.getId() == R.id.iv_more) {
                    // 点击更多按钮，显示底部弹窗
                    if (fileListAdapter.getItem(position) instanceof FoldListBean) {
                        showFolderOperateDialog((FoldListBean) fileListAdapter.getItem(position));
                    } else if (fileListAdapter.getItem(position) instanceof FileListBean) {
                        showFileOperateDialog((FileListBean) fileListAdapter.getItem(position));
                    }
                }
            }
        });
        // A long press enters select mode when the list has data. Returning true consumes the
        // press, so a normal click does not follow it.
        fileListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ListUtils.isEmpty(fileListAdapter.getData())) {
                    enterSelectMode();
                }
                return true;
            }
        });
    }

    @Override
    public void init() {
        // IOSDialog is built once here and kept in iosDialog.
        setStatusAndNavigateBarColor(0, R.color.white);
        iosDialog = new IOSDialog(mContext).builder();
        binding.includeTitle.tvTitle.setText("全部文件");
        binding.includeTitle.ivSearch.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvButton.setVisibility(View.VISIBLE);
        binding.includeEmpty.tvButton.setText("+ 上传/新建");
        binding.includeEmpty.llEmpty.setVisibility(View.GONE);
        // Three columns, with the same count given to the spacing decoration so that its gaps
        // match the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        binding.recyclerview.setLayoutManager(layoutManager);
        // 添加网格间距
        binding.recyclerview.addItemDecoration(new GridSpacesItemDecoration(3, 20, 20, mContext));
        // footerSpace and footerView are inherited. footerView is appended once the last page has
        // been reached.
        DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 1.0F), 0, 0);
        // The adapter starts out not selectable, because inSelectMode is false at this point.
        // Stable ids let RecyclerView match items by id across the many notifyDataSetChanged
        // calls.
        fileListAdapter = new JmyFileListAdapter(cloudItems, inSelectMode);
        fileListAdapter.setHasStableIds(true);

        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        // Load-more stays off until a first page with data turns it on in onMessageResponse.
        binding.refreshView.setEnableLoadMore(false);
        binding.refreshView.setEnableAutoLoadMore(true);

        // 首次加载数据
        requestCloudList(true);
        // Prefetch rule: once there are more than 5 items, the next page loads when fewer than 6
        // remain past the last visible one. With 30 items, a last visible index of 25 gives 30 -
        // 25 = 5, which is below 6, so a page loads. An index of 24 gives 6, so nothing loads.
        // isLoading inside requestCloudList stops repeat requests while one is running.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging stops after the last page and while items are being selected, so the list
                // does not change under a selection.
                if (hasNoMoreData) return;
                if (inSelectMode) return;

                // 检查是否滚动到底部附近
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPosition()) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // 接近列表末尾时开始加载下一页
                    if (fileListAdapter.getItemCount() > 5 && (fileListAdapter.getItemCount() - lastVisiblePosition < 6)) {
                        requestCloudList(false);
                    }
                }
            }
        });

        // Reloads from page 1 whenever true is posted on this bus key. A false value is ignored.
        LiveDataBus.getInstance().with("bus_jmy_refresh_file", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                requestCloudList(true);
                }
            }
        });
        // 显示骨架屏
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(binding.recyclerview)
                .adapter(fileListAdapter)
                .shimmer(false)
                .frozen(true)
                .count(15)
                .load(R.layout.skeleton_jmy_grid_item)
                .show();

        // Shows the undo bar for a recycle made on another screen. It then resets the bus value to
        // null, and the null check stops that reset, or a repeat delivery to a new observer, from
        // showing the bar twice.
        LiveDataBus.getInstance().with("bus_jmy_file_revocation", RecycleAddBean.class, false).observe(this, new Observer<RecycleAddBean>() {
            @Override
            public void onChanged(RecycleAddBean bean) {
                if (bean != null) {
                    RevocationHelper.show(mContext, binding.getRoot(), bean);
                    LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(null);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results from the image and video pickers started in showUploadDialog come back here,
        // under the same request codes used in their forResult calls.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 909) {
                List<String> filePaths;
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList == null || ListUtils.isEmpty(selectList)) return;
                // 获取真实路径
                filePaths = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    String path = media.getRealPath();
                    if (path.contains("content://")) {
                        path = DownloadRecordUtil.getPathFromUri(Uri.parse(path), mContext);
                    }
                    if (!TextUtils.isEmpty(path)) {
                        filePaths.add(path);
                    }
                }

                if (!ListUtils.isEmpty(filePaths)) {
                    FileTaskHelper.addUploadTask(filePaths, "0", "", "upload_file_jmy");
                    showUploadToast();
                }
            } else if (requestCode == 166) {
                List<String> filePaths;
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (ListUtils.isEmpty(selectList)) {
                    return;
                }
                // 获取真实路径
                filePaths = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    String path = media.getRealPath();
                    if (path.contains("content://")) {
                        path = DownloadRecordUtil.getPathFromUri(Uri.parse(path), mContext);
                    }
                    if (!TextUtils.isEmpty(path)) {
                        filePaths.add(path);
                    }
                }

                if (!ListUtils.isEmpty(filePaths)) {
                    FileTaskHelper.addUploadTask(filePaths, "0", "", "upload_file_jmy");
                    showUploadToast();
                }
            } else if (requestCode == 1) {
                showUploadToast();
            }
        }

        // This code is checked outside the RESULT_OK branch because success is signalled with
        // DownloadCheckActivity.RESULT_CHECK_PASS. The returned id is stored, and the download
        // check runs again through getUserMsg with the "down" type name.
        if (requestCode == 817) {
            if (resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
                callbackAccessId = data.getStringExtra("callback_accessid");
                if (!TextUtils.isEmpty(callbackAccessId)) {
                    mModel.getUserMsg(FileIconUtils.getTypeName("down"));
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {

            // The sort dialog is built on the first tap with "type_no_num" and reused on later
            // taps.
            case R.id.iv_more:
                if (sortDialog == null) {
                    showSortDialog("type_no_num");
                }
                sortDialog.show();
                break;
            case R.id.iv_search:
                FileSearchListActivity.launch(mContext, "jmy_search_all", "");
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            // Uploading first checks for a bound phone. The check_is_bind_phone response opens the
            // upload dialog.
            case R.id.iv_upload:
                mModel.isBindPhone("upload");
                break;
            // Whether to select or clear is decided by the current label text. Both lists are
            // emptied first and then rebuilt. Select-all sets the checked flag on every item,
            // folders included, but records ids only for files. If there are no files, a toast is
            // shown and the label stays as it was.
            case R.id.tvLeft:
                selectedFileIds.clear();
                selectedPositions.clear();

                if ("全选".equals(binding.includeTitleChoose.tvLeft.getText().toString())) {
                    for (int i = 0; i < cloudItems.size(); i++) {
                        cloudItems.get(i).setChecked(true);
                        if (cloudItems.get(i) instanceof FileListBean) {
                            selectedFileIds.add(((FileListBean) cloudItems.get(i)).getId());
                            selectedPositions.add(i);
                        }
                    }
                    if (null != fileListAdapter) fileListAdapter.notifyDataSetChanged();

                    if (ListUtils.isEmpty(selectedFileIds)) {
                        ToastUtils.show("暂无文件可选择");
                    } else {
                        binding.includeTitleChoose.tvLeft.setText("取消全选");
                    }
                } else {
                    for (int i = 0; i < cloudItems.size(); i++) {
                        cloudItems.get(i).setChecked(false);
                    }
                    if (null != fileListAdapter) fileListAdapter.notifyDataSetChanged();
                    binding.includeTitleChoose.tvLeft.setText("全选");
                }

                // Updates the header count for either branch.
                binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + selectedFileIds.size()));
                break;
            case R.id.tvRight:
                exitSelectMode();
                break;
            // Ids are joined with commas, so a selection of ["a", "b"] is sent as "a,b". With
            // nothing selected the result stays empty and a toast is shown instead. The recycle
            // response then leaves select mode and offers undo.
            case R.id.llDel:
                String delFileIds = "";

                if (selectedFileIds.size() > 0) {
                    delFileIds = ListUtils.join(selectedFileIds, ",");
                }

                if (TextUtils.isEmpty(delFileIds)) {
                    ToastUtils.show("请选择文件");
                    return;
                }
                FileRecycleHelper.recycle(mContext, mModel, "", delFileIds, recycleRequestKey);
                break;
            case R.id.llMove:
                String moveFileIds = "";

                if (selectedFileIds.size() > 0) {
                    moveFileIds = ListUtils.join(selectedFileIds, ",");
                }

                if (TextUtils.isEmpty(moveFileIds)) {
                    ToastUtils.show("请选择文件");
                    return;
                }

                // The default label gives the selected count. With exactly one file selected, the
                // adapter data is searched for it so that the dialog shows that file's icon, name
                // and extension.
                String fileName = "已选择" + selectedFileIds.size() + "个文件";
                String iconUrl = "";
                String fileType = "";

                if (selectedFileIds.size() == 1) {
                    for (int j = 0; j < fileListAdapter.getData().size(); j++) {
                        if (fileListAdapter.getData().get(j) instanceof FileListBean && ((FileListBean) fileListAdapter.getData().get(j)).getId().equals(selectedFileIds.get(0))) {
                            iconUrl = ((FileListBean) fileListAdapter.getData().get(j)).getIconUrl();
                            fileName = ((FileListBean) fileListAdapter.getData().get(j)).getName();
                            fileType = ((FileListBean) fileListAdapter.getData().get(j)).getExt();
                            break;
                        }
                    }
                }

                // The move callback leaves select mode right away, without waiting for the move
                // response. The response only dismisses the dialog.
                moveDialog = new JmyMoveDialog(mContext, iconUrl, fileName, moveFileIds, fileType, new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String fileIds, String folderId) {
                        mModel.moveFile(fileIds, folderId, moveRequestKey);
                        exitSelectMode();
                    }
                }).initView();
                moveDialog.show();
                break;
        }
    }

    /**
     * Names that are empty or longer than 50 characters get a toast and the dialog stays open. A
     * valid name is sent to createDir, and the folder-create response closes the dialog.
     */
    private void showCreateFolderDialog() {
        // 显示创建文件夹对话框
        createFolderDialog = new JmyCreateFolderDialog(mContext, new IEditInfoCallback() {
            @Override
            public void onEditValue(String value) {
                if (!TextUtils.isEmpty(value) && value.length() <= 50) {
                    mModel.createDir("", value, folderCreateRequestKey);
                } else {
                    ToastUtils.show("名称不能为空，长度50字以内");
                }
            }
        }).initClickListeners();
        createFolderDialog.show();
    }

    /**
     * Each type code from the upload dialog starts its own flow: new folder, image picker, video
     * picker, file picker, or one of three new-document entries.
     */
    private void showUploadDialog() {
        // 显示上传对话框
        uploadDialog = new PrivateUploadDialog(mContext, "1", new PrivateUploadDialog.TypeSelectListener() {
            @Override
            public void onTypeSelected(String type) {
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "16":
                            // 新建文件夹
                            showCreateFolderDialog();
                            break;
                        case "13":
                            // The image gallery opens without the camera, and the result returns
                            // under request code 909.
                            PermissionHelper.requestPermission(mContext, new IPermissionsCallback() {
                                @Override
                                public void permissionsSuccess() {
                                    PictureSelector.create(PrivateCloudActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .isCamera(false)
                                            .queryMaxFileSize(4096.0F)//限制文件大小单位M
                                            .selectionMode(2)
                                            .withAspectRatio(1, 1)
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .forResult(909);
                                }

                                @Override
                                public void permissionsRefuse() {
                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                            break;
                        case "14":
                            // The video gallery allows up to 9 videos, and the result returns
                            // under request code 166.
                            PermissionHelper.requestPermission(mContext, new IPermissionsCallback() {
                                @Override
                                public void permissionsSuccess() {
                                    PictureSelector.create(PrivateCloudActivity.this)
                                            .openGallery(PictureMimeType.ofVideo())
                                            .isCamera(false)
                                            .queryMaxFileSize(4096.0F)//限制文件大小单位M
                                            .maxVideoSelectNum(9)
                                            .selectionMode(2)
                                            .previewVideo(true)
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .forResult(166);  //请求码
                                }

                                @Override
                                public void permissionsRefuse() {
                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                            break;
                        case "15":
                            // "0" is stored under jmy_fold_flag before the picker opens. The paths
                            // saved in the jmy_invalid list are passed in as already selected, and
                            // an empty array is used when no list is stored.
                            SpUtils.put(mContext, "jmy_fold_flag", "0");
                            PermissionHelper.requestPermission(mContext, new IPermissionsCallback() {
                                @Override
                                public void permissionsSuccess() {
                                    List<String> list = SpListUtils.getList(mContext, "jmy_invalid", String.class);
                                    if (list != null) {
                                        String[] selectedPathsArray = new String[list.size()];
                                        list.toArray(selectedPathsArray);
                                        openFilePicker(selectedPathsArray);
                                    } else {
                                        openFilePicker(new String[]{});
                                    }
                                }

                                @Override
                                public void permissionsRefuse() {

                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                            break;
                        case "17":
                            // Each new-document entry sets openType and its own pendingAction,
                            // then asks for user info. The response shows the action-check dialog,
                            // which receives that pendingAction.
                            openType = "wps";
                            pendingAction = "w";
                            mModel.getUserMsg(FileIconUtils.getTypeName(pendingAction));
                            break;
                        case "18":
                            openType = "wps";
                            pendingAction = "s";
                            mModel.getUserMsg(FileIconUtils.getTypeName(pendingAction));
                            break;
                        case "19":
                            openType = "wps";
                            pendingAction = "p";
                            mModel.getUserMsg(FileIconUtils.getTypeName(pendingAction));
                            break;
                    }
                }
            }
        }).loadUploadTypes();
        uploadDialog.show();
    }

    private void openFilePicker(String[] selectedPathsArray) {
        // The picker opens at the root of external storage, with multi-select allowed up to 9
        // items and tagged "jmy".
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        FilePicker.create(mContext)
                .isCamera(true)
                .maxCount(9)
                .aspectRatio(1.0)
                .tag("jmy")
                .compress(false)
                .title("选择文件")
                .initialDirectory(path)
                .selectionMode(1)
                .multiple(true)
                .selectedPaths(selectedPathsArray) // 设置已选中的路径
                .start();
    }


    /**
     * The toast is built once, but its action listener is set again on every call. The action goes
     * to MainActivity, posts 2 on bus_goto_transfer_upload, and closes this screen.
     */
    private void showUploadToast() {
        if (uploadToast == null)
            uploadToast = new ClickTToast(mContext, binding.getRoot()).builder().setMessage("文件已开始上传");
        uploadToast.setActionText("去查看");
        uploadToast.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStackManager.getInstance().jumpTo(MainActivity.class);
                LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);
                PrivateCloudActivity.this.finish();
                PrivateCloudActivity.this.overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        uploadToast.show();
    }

    /**
     * 进入多选模式
     */
    private void enterSelectMode() {
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + selectedFileIds.size()));
        // inSelectMode is set before the adapter is told to become selectable. Refresh and
        // load-more are turned off so the list cannot change under a selection, and the upload
        // button is hidden.
        inSelectMode = true;
        if (null != fileListAdapter) {
            fileListAdapter.setSelectable(inSelectMode);
            fileListAdapter.notifyDataSetChanged();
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
     * 退出多选模式
     */
    private void exitSelectMode() {
        binding.ivUpload.setVisibility(View.VISIBLE);
        inSelectMode = false;
        // Both selection lists and every checked flag are cleared before notifyDataSetChanged, so
        // the rows redraw unchecked. The header count is redrawn as 0 and the label goes back to
        // "select all".
        selectedFileIds.clear();
        selectedPositions.clear();

        // 取消所有项的选中状态
        for (int i = 0; i < cloudItems.size(); i++) {
            cloudItems.get(i).setChecked(false);

        }

        if (null != fileListAdapter) {
            fileListAdapter.setSelectable(inSelectMode);
            fileListAdapter.notifyDataSetChanged();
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


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回按钮，在多选模式下先退出选择模式
        if (keyCode == KeyEvent.KEYCODE_BACK && inSelectMode) {
            exitSelectMode();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestCloudList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestCloudList(false);
    }


    private void requestCloudList(boolean isRefresh) {
        // A request made while another is running is dropped, refresh included. A refresh resets
        // pageNumber to 1, and a load-more request uses the current pageNumber. Sorting goes out
        // with every request.
        if (isLoading) return;

        if (isRefresh) {
            pageNumber = 1;
        }

        isLoading = true;
        mModel.loadFileList("-1", "", sortType, sortOrder, "", "0", String.valueOf(pageNumber), "", cloudListRequestKey);
    }

    @Override
    public void onMessageResponse(String key) {
        // Both refresh animations stop for every response key, not just the list key.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (cloudListRequestKey.equals(key)) {
            // The skeleton replaces the recycler's adapter while it is shown, so a different
            // adapter means the skeleton is still up.
            if (binding.recyclerview.getAdapter() != fileListAdapter) {
                skeletonScreen.hide();
            }
            // An empty page 1 shows the empty state and clears old data. An empty later page marks
            // the end of the list and adds the footer, at most once.
            if (ListUtils.isEmpty(mModel.fileBean.getDirList()) && ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                if (pageNumber == 1) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    fileListAdapter.getData().clear();
                    fileListAdapter.notifyDataSetChanged();
                } else {
                    // 没有更多数据
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    hasNoMoreData = true;
                    try {
                        // The footer is added only when none is present, so repeated empty pages
                        // do not stack footers.
                        if (fileListAdapter.getFooterLayoutCount() == 0) {
                            fileListAdapter.addFooterView(footerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                // A first page with data replaces the old list. It removes the footer, resets the
                // no-more-data state and turns load-more back on.
                if (pageNumber == 1) {
                    fileListAdapter.removeFooterView(footerView);
                    hasNoMoreData = false;
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    fileListAdapter.getData().clear();
                    fileListAdapter.notifyDataSetChanged();
                }

                // A page's folders are added before its files, so each page shows its folders
                // first.
                if (!ListUtils.isEmpty(mModel.fileBean.getDirList())) {
                    fileListAdapter.addData(ListUtils.merge(fileListAdapter.getData(), mModel.fileBean.getDirList()));
                }
                if (!ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                    fileListAdapter.addData(ListUtils.merge(fileListAdapter.getData(), mModel.fileBean.getFileList()));
                }
            }

            // pageNumber advances even after an empty page, and isLoading is cleared only after
            // the adapter has been updated.
            pageNumber++;
            isLoading = false;
        } else if (renameRequestKey.equals(key)) {
            if (reNameDialog != null) {
                reNameDialog.dismiss();
            }
        } else if (recycleRequestKey.equals(key)) {
            // Select mode is left before the undo bar appears, using the recycle result stored on
            // the model.
            if (inSelectMode) {
                exitSelectMode();
            }
            RevocationHelper.show(mContext, binding.getRoot(), mModel.recycleAdd);
        } else if (folderCreateRequestKey.equals(key)) {
            if (createFolderDialog != null) {
                createFolderDialog.dismiss();
            }
        } else if (moveRequestKey.equals(key)) {
            if (moveDialog != null) {
                moveDialog.dismiss();
            }
        } else if (cdnUrlRequestKey.equals(key)) {
            // The access id is used only once. The download starts with the URL from the model and
            // the name, icon and size of selectedFile.
            callbackAccessId = "";
            if (mModel.cdnDownload != null && selectedFile != null) {
                DownloadHelper.startDownload(mContext, binding.getRoot(), selectedFile.getId(), mModel.cdnDownload.getCdnUrl(),
                        selectedFile.getIconUrl(), selectedFile.getName(),
                        selectedFile.getSize(), "download_file_jmy", "", "", "");
            }
        } else if (unzipRequestKey.equals(key)) {
            if (zipOnlineDialog != null) {
                zipOnlineDialog.dismiss();
            }
            // The saved password is cleared after success. The toast action opens the folder the
            // model reports in zipPid. If zipPid is empty or "0", this screen is opened again.
            zipPassword = "";
            ClickTToast uploadToast = new ClickTToast(mContext, binding.getRoot()).builder().setMessage("解压成功，请前往查看");
            uploadToast.setActionText("去查看");
            uploadToast.setOnActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mModel.zipPid) && !"0".equals(mModel.zipPid)) {
                        PrivateFoldCheckActivity.start(mContext, mModel.zipPid, currentFolderName, TAG, null, false);
                    } else {
                        startActivity(PrivateCloudActivity.class);
                    }
                }
            });
            uploadToast.show();
        } else if ("jmy_zip_use_pass_error".equals(key)) {
            // A wrong password reopens the unzip dialog for selectedFile with the password entered
            // last time.
            showZipOnlineDialog(selectedFile.getId(), zipKey, selectedFile.getName());
        } else if ("".equals(key)) {
            // A response with an empty key only clears isLoading, so list requests can start
            // again.
            isLoading = false;
        } else if (checkSizeRequestKey.equals(key)) {
            // The size check continues only for the zip flow, by asking for user info on the
            // file's extension.
            if ("zip".equals(openType)) {
                mModel.getUserMsg(FileIconUtils.getTypeName(selectedFile.getExt()));
            }
        } else if ("jmy_permissions_pop_info".equals(key) || "jmy_permissions_look".equals(key)) {
            // Action "1" fetches the download URL, which ends in a download. Action "2" asks the
            // model for the feature, using the file id or an empty id when no file is selected.
            ActionCheckDialogs.showActionCheck(mContext, mModel.userMsgBean, mModel.proType, pendingAction, selectedFile, "0", "", new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String action) {
                    if ("1".equals(action)) {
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
        } else if ("before_action_check".equals(key)) {
            // 处理前置检查
            ActionCheckDialogs.showBeforeActionCheck(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String action) {
                    // Action "3" runs the download user-info check. Action "4" asks for the pass
                    // index, and its response leads to phone verification.
                    if ("3".equals(action)) {
                        mModel.getUserMsg(FileIconUtils.getTypeName("down"));
                    } else if ("4".equals(action)) {
                        mModel.checkPassIndex();
                    }
                }
            });
        } else if ("check_pass_index".equals(key)) {
            // With a known phone the verification screen opens under request 817. Otherwise the
            // phone-binding screen opens.
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 817);
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(key)) {
            // Clears the access id after a failed check, so the next attempt does not reuse it.
            callbackAccessId = "";
        } else if ("check_is_bind_phone".equals(key)) {
            // Reached after a successful bind-phone check started by an upload button.
            showUploadDialog();
        }
    }

    /**
     * 显示排序弹窗
     */
    private void showSortDialog(String fragType) {
        // A sort change stores both values and reloads from page 1. Confirm enters select mode
        // when the list has data.
        sortDialog = new JmySortDialog(mContext, fragType, new JmySortDialog.OnSortListener() {
            @Override
            public void onSortChanged(String type, String order) {
                sortType = type;
                sortOrder = order;
                requestCloudList(true);
            }

            @Override
            public void onConfirm() {
                if (!ListUtils.isEmpty(fileListAdapter.getData())) {
                    enterSelectMode();
                }
            }
        }).initViews();
    }

    /**
     * Only files count, and folders are skipped. An empty list, or one with only folders, returns
     * true. The loop uses the adapter's data size but reads cloudItems, so the two must be the
     * same length.
     */
    private boolean isAllChecked() {
        for (int i = 0; i < fileListAdapter.getData().size(); i++) {
            if (cloudItems.get(i) instanceof FileListBean) {
                if (cloudItems.get(i).isChecked()) continue;
                else return false;
            }
        }
        return true;
    }

    /**
     * Every menu callback captures bean, so it acts on the file the menu was opened for, even if
     * selectedFile changes later.
     */
    private void showFileOperateDialog(FileListBean bean) {
        // 显示文件操作菜单
        bean.setCurrentTime("0");
        // Deleting passes the file id as the second argument and an empty folder id, and the
        // recycle response shows the undo bar.
        fileOperateDialog = new OperateJmyFileDialog(mContext, bean, "", new OperateJmyFileDialog.OperateListener() {
            @Override
            public void onDelete() {
                // 删除操作，移入回收站
                FileRecycleHelper.recycle(mContext, mModel, "", bean.getId(), recycleRequestKey);
            }

            // The rename dialog gets the real name and the extension separately. A name must have
            // 1 to 50 characters, and the rename response dismisses the dialog.
            @Override
            public void onRename() {
                // 显示重命名对话框
                reNameDialog = new JmyReNameDialog(mContext, "type_file",
                        bean.getRealName(), bean.getExt(),
                        bean.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String value) {
                        if (!TextUtils.isEmpty(value) && value.length() <= 50) {
                            mModel.renameFile(bean.getId(), "", value, renameRequestKey);
                        } else {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        }
                    }
                }).initView();
                reNameDialog.show();
            }

            // Moves this single file without touching select mode.
            @Override
            public void onMove() {
                // 显示移动对话框
                moveDialog = new JmyMoveDialog(mContext, bean.getIconUrl(), bean.getName(), bean.getId(), bean.getExt(), new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String fileIds, String folderId) {
                        mModel.moveFile(fileIds, folderId, moveRequestKey);
                    }
                }).initView();
                moveDialog.show();
            }

            // If the file already has a download record, the download options are shown.
            // Otherwise, once storage permission is granted, the before-action check runs with
            // callbackAccessId and "2".
            @Override
            public void onDownload() {
                selectedFile = bean;
                //判断是否有下载记录
                if (DownloadRecordUtil.hasRecord(String.valueOf(bean.getId()), "download_file_jmy")) {
                    DownloadHelper.showDownloadOptions(mContext, binding.getRoot());
                } else {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 申请存储权限
                            PermissionHelper.requestPermission(mContext, new IPermissionsCallback() {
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
                // Follows the same opening path as a tap on an unlocked file in the grid.
                selectedFile = bean;
                selectedFile.setCurrentTime("0");
                if (FileIconUtils.isZip(selectedFile.getExt())) {
                    openType = "zip";
                    ZipDetailsActivity.start(mContext, selectedFile);
                    return;
                }
                if (FileIconUtils.isDocument(selectedFile.getExt())) {
                    pendingAction = "";
                    mModel.getUserMsg(FileIconUtils.getTypeName(selectedFile.getType()));
                } else {
                    if ("unSupport".equals(FileIconUtils.getTypeName(selectedFile.getExt()))) {
                        FileDetailActivity.start(mContext, selectedFile);
                    } else {
                        mModel.getUserMsg(FileIconUtils.getTypeName(selectedFile.getExt()));
                    }
                }
            }

            @Override
            public void onRestore() {
                // 关闭弹窗并进入多选模式
                if (fileOperateDialog != null) {
                    fileOperateDialog.dismiss();
                }
                if (!ListUtils.isEmpty(fileListAdapter.getData())) {
                    enterSelectMode();
                }
            }

        }).setupViews();
        fileOperateDialog.show();
    }

    /**
     * Only fetches the download URL. The download itself starts in the cdnUrlRequestKey response,
     * using selectedFile, which is set here.
     */
    private void addTask(FileListBean bean) {
        // 获取下载地址
        selectedFile = bean;
        if (!TextUtils.isEmpty(String.valueOf(bean.getId()))) {
            mModel.loadCdnDownload(bean.getId(), "0", "", cdnUrlRequestKey);
        }
    }

    /**
     * Folder actions pass the folder id in the other argument slot from the one file actions use:
     * first for recycle, second for rename.
     */
    private void showFolderOperateDialog(FoldListBean bean) {
        // 显示文件夹操作菜单
        folderOperateDialog = new OperateJmyFolderDialog(mContext, bean, new OperateJmyFolderDialog.FolderOperateListener() {

            @Override
            public void onDelete() {
                // 删除操作，移入回收站
                FileRecycleHelper.recycle(mContext, mModel, bean.getId(), "", recycleRequestKey);
            }

            @Override
            public void onRename() {
                // 显示重命名对话框
                reNameDialog = new JmyReNameDialog(mContext, "type_folder",
                        bean.getDir_name(), "",
                        bean.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String value) {
                        if (!TextUtils.isEmpty(value) && value.length() <= 50) {
                            mModel.renameFile("", bean.getId(), value, renameRequestKey);
                        } else {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        }
                    }
                }).initView();
                reNameDialog.show();
            }
        }).setupViews();
        folderOperateDialog.show();
    }

    /**
     * zipPassword fills the password field in advance. Both save callbacks store the typed
     * password, so a reopened dialog after a wrong-password response shows it again. Unzip sends
     * the password to the model.
     */
    private void showZipOnlineDialog(String fileId, String url, String name) {
        // 显示在线解压缩对话框
        zipOnlineDialog = new JmyZipOnlineDialog(mContext, fileId, url, name, zipPassword, new JmyZipOnlineDialog.ZipOnlineListener() {
            @Override
            public void onUnzip(String fileId, String url, String password) {
                // 执行解压
                mModel.openZipWithPassword(fileId, url, password, unzipRequestKey);
            }

            @Override
            public void onSavePassword(String fileId, String url, String password) {
                // 记录密码
                zipPassword = password;
            }

            @Override
            public void onUnzipWithoutPassword(String fileId, String url, String password) {
                // 记录密码
                zipPassword = password;
            }
        }).setup();
        zipOnlineDialog.show();
    }


}
