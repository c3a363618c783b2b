/*
 * Shows one folder of the jmy private cloud as a paged three-column grid of subfolders and files,
 * with a breadcrumb path, a multi-select mode for batch delete and move, and entry points for
 * uploads, new folders and new office documents. Each request to JmyModel carries a string key,
 * and the model's reply comes back through onMessageResponse with that key as the flag, which then
 * updates the list, closes dialogs or continues a multi-step flow. Opening a subfolder starts
 * another instance of this same activity with the accumulated folder stack, so each level adds one
 * breadcrumb entry. Download and open actions run as a chain: permission, pre-action check, an
 * optional phone or pass check through DownloadCheckActivity, a user-message lookup, then a CDN
 * URL request before DownloadHelper starts. Fields such as currentFile, fileType, officeType,
 * accessId, pageIndex and loading carry state from one step of these chains to the next.
 */
package com.ixvador.module_jmy.ui;

import android.app.Activity;
import android.content.Context;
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
import com.ixvador.databinding.ActivityPrivateFoldCheckBinding;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.adapter.FileRoadAdapter;
import com.ixvador.module_jmy.adapter.JmyFileListAdapter;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.bean.FoldListBean;
import com.ixvador.module_jmy.bean.JmyCloudBean;
import com.ixvador.module_jmy.dialog.JmyCreateFolderDialog;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.JmySortDialog;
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

import com.ixvador.library_fileselect.FilePicker;
import download.DownloadHelper;
import app.upload.FileTaskHelper;
import app.util.ActionCheckDialogs;
import app.util.ActivityStackManager;
import com.ixvador.utils.ActivityUtils;
import app.storage.CacheUtils;
import app.util.DensityUtils;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import app.util.FileRecycleHelper;
import com.ixvador.utils.GlideEngine;
import app.util.ListUtils;
import app.permission.PermissionHelper;
import app.util.RevocationHelper;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrivateFoldCheckActivity extends BaseMvcActivity<ActivityPrivateFoldCheckBinding, JmyModel> implements OnRefreshLoadMoreListener {
    /**
     * Intent extra keys; start() writes them and init() reads them back.
     */
    public static final String EXTRA_FOLDER_ID = "bundle_folder_id";
    public static final String EXTRA_FOLDER_NAME = "bundle_folder_name";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ALL_CLICK = "bundle_all_click";
    public static final String EXTRA_FOLDER_LIST = "bundle_folder_list";

    private String folderName;
    private String folderId;
    private String type;
    private boolean allClick;
    private JmyFileListAdapter fileAdapter;
    private FileRoadAdapter roadAdapter;
    /**
     * Breadcrumb entries from the root path down to this folder; init() appends the current folder
     * to the list received from the parent, and the whole list is handed on when a subfolder is
     * opened.
     */
    private List<FoldListBean> folderStack;

    private JmySortDialog sortDialog;
    private OperateJmyFileDialog fileMenuDialog;
    private OperateJmyFolderDialog folderMenuDialog;
    private JmyReNameDialog renameDialog;
    private PrivateUploadDialog uploadDialog;
    private JmyCreateFolderDialog createFolderDialog;
    private JmyMoveDialog moveDialog;

    /**
     * Built in init() but not shown anywhere in this activity's code.
     */
    private IOSDialog progressDialog;
    /**
     * Set to "zip" or "wps" before a request goes out, and read when the checkSizeKey reply
     * arrives to decide whether to continue.
     */
    private String fileType;
    /**
     * File targeted by the latest open, download or menu action; the CDN, unzip and permission
     * replies read it after the request returns.
     */
    private FileListBean currentFile;

    // API 请求标识
    private final String listKey = "get_jmy_cloud_list";
    /**
     * Each key is passed to a JmyModel call and comes back as the flag in onMessageResponse, which
     * is the only way the replies are told apart.
     */
    private final String renameKey = "jmy_file_rename";
    private final String recycleKey = "file_recycle";
    private final String createFolderKey = "jmy_folder_create";
    private final String moveKey = "jmy_file_move";
    private final String cdnUrlKey = "jmy_pro_cdn_url";
    private final String checkSizeKey = "jmy_check_size";
    private final String unzipKey = "jmy_file_unzip";
    /**
     * Passed as the folder name when the unzip result toast opens the target folder.
     */
    private String unzipFolderId;

    // 分页与滚动
    private int lastVisiblePosition;
    /**
     * True while a list request is pending; loadList() drops calls while it is set, and the list
     * reply or an empty flag clears it.
     */
    private boolean loading;
    /**
     * Set when a page after the first comes back empty, which stops the scroll listener from
     * requesting more; a first page with data clears it again.
     */
    private boolean noMoreData;

    // Toast
    private ClickTToast uploadToast;

    // 骨架屏
    private SkeletonScreen skeleton;

    // 选择模式
    private boolean selectMode = false;
    /**
     * Ids of the checked files, joined with commas for batch delete and move; selectedPositions
     * keeps their adapter positions in the same order of adding.
     */
    private List<String> selectedIds = new ArrayList<>();
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Backing list handed to JmyFileListAdapter's constructor, so its positions are the adapter's
     * positions; it mixes FoldListBean and FileListBean items, the folders coming before the files
     * of each page.
     */
    private final List<JmyCloudBean> cloudItems = new ArrayList<>();

    // 排序（jmy 使用 sortKey="1", sortOrder="0"）
    private String sortKey = "1";
    /**
     * Sort field and direction sent with every list request; the sort dialog replaces both and
     * reloads from page one.
     */
    private String sortOrder = "0";
    /**
     * Next page to request; loadList(true) sets it to 1 and every list reply adds one, so the
     * first load asks for page 1 and the next scroll asks for page 2.
     */
    private int pageIndex = 1;

    private JmyZipOnlineDialog zipDialog;
    /**
     * Password shown in the zip dialog after a wrong-password reply; it is only read there and
     * never assigned in this code.
     */
    private String zipUsePassword;
    /**
     * Last password entered in the zip dialog; it is passed into the next zip dialog and cleared
     * after a successful unzip.
     */
    private String zipPassword;
    /**
     * "w", "s" or "p" when a new office document is chosen in the upload dialog, "" when an
     * existing office file is opened; passed to ActionCheckDialogs.
     */
    private String officeType = "";
    /**
     * Filled from the DownloadCheckActivity result and sent with the pre-action check; the CDN
     * reply and a pre-action error clear it, so each value is used for one download.
     */
    private String accessId = "";

    // 取消选择模式
    private void resetSelectMode() {
        // Undoes everything enterSelectMode() set up: clears both selection lists, unchecks every
        // item, puts back the normal title bar, path bar and upload button, re-enables refresh and
        // paging, and restores the white status bar.
        binding.ivUpload.setVisibility(View.VISIBLE);
        selectMode = false;
        selectedIds.clear();
        selectedPositions.clear();
        // Unchecks folders as well as files, because the select-all branch in onClick marks every
        // item.
        for (int i = 0; i < cloudItems.size(); i++) {
            cloudItems.get(i).setChecked(false);
        }
        if (fileAdapter != null) {
            fileAdapter.setSelectable(false);
            fileAdapter.notifyDataSetChanged();
        }
        binding.includeTitleChoose.tvLeft.setText("全选");
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.INVISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.VISIBLE);
        // Runs after the lists are cleared, so the chosen-count title reads zero the next time
        // select mode opens.
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), selectedIds.size() + ""));
        binding.operationView.setVisibility(View.GONE);
        binding.llPath.setVisibility(View.VISIBLE);
        binding.refreshView.setEnableLoadMore(true);
        binding.refreshView.setEnableRefresh(true);
        setStatusAndNavigateBarColor(0, R.color.white);
    }

    /**
     * Only FileListBean items count, so folders never block "all checked"; a list of only folders,
     * or an empty list, returns true. Example: [folder, checked file] gives true, [checked file,
     * unchecked file] gives false.
     */
    private boolean isAllChecked() {
        for (int i = 0; i < fileAdapter.getData().size(); i++) {
            if (cloudItems.get(i) instanceof FileListBean) {
                if (!cloudItems.get(i).isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A new dialog is built on every call; a name must be 1 to 50 characters and is created under
     * the current folderId. On an invalid name only a toast appears and the dialog stays open, and
     * a valid one is dismissed only when the createFolderKey reply arrives.
     */
    private void showCreateFolderDialog() {
        createFolderDialog = new JmyCreateFolderDialog(mContext, new IEditInfoCallback() {
            @Override
            public void onEditValue(String value) {
                if (TextUtils.isEmpty(value) || value.length() > 50) {
                    ToastUtils.showToast("名称不能为空，长度50字以内");
                } else {
                    mModel.createDir(folderId, value, createFolderKey);
                }
            }
        }).initClickListeners();
        createFolderDialog.show();
    }

    /**
     * Passing reset only rewinds pageIndex; the old items are cleared later in onMessageResponse
     * when the first page arrives. While a request is pending any call, reset or not, is dropped.
     */
    private void loadList(boolean reset) {
        if (loading) return;
        if (reset) pageIndex = 1;
        loading = true;
        // Only the sort pair, folderId and page number change between calls; the other arguments
        // are fixed values.
        mModel.loadFileList("-1", "", sortKey, sortOrder, "",
                folderId, String.valueOf(pageIndex), "", listKey);
    }

    /**
     * Built once, the first time the more button is tapped, and reused after that; a sort change
     * reloads from page one and the confirm action enters select mode when the list has items.
     */
    private void showSortDialog(String type) {
        sortDialog = new JmySortDialog(mContext, type, new JmySortDialog.OnSortListener() {
            @Override
            public void onSortChanged(String sortKey, String sortOrder) {
                PrivateFoldCheckActivity.this.sortKey = sortKey;
                PrivateFoldCheckActivity.this.sortOrder = sortOrder;
                loadList(true);
            }

            @Override
            public void onConfirm() {
                if (!ListUtils.isEmpty(fileAdapter.getData())) {
                    enterSelectMode();
                }
            }
        }).initViews();
    }

    /**
     * Shows the choose toolbar and operation bar in place of the title, path and upload button.
     * Paging is switched off here and in the scroll listener, so the list does not change under
     * the selection while selectedPositions refers to it.
     */
    private void enterSelectMode() {
        binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), selectedIds.size() + ""));
        selectMode = true;
        if (fileAdapter != null) {
            fileAdapter.setSelectable(true);
            fileAdapter.notifyDataSetChanged();
        }
        binding.ivUpload.setVisibility(View.GONE);
        binding.includeTitleChoose.toolbarChooseView.setVisibility(View.VISIBLE);
        binding.includeTitle.llTitle.setVisibility(View.INVISIBLE);
        binding.operationView.setVisibility(View.VISIBLE);
        binding.refreshView.setEnableLoadMore(false);
        binding.refreshView.setEnableRefresh(false);
        binding.llPath.setVisibility(View.GONE);
        setStatusAndNavigateBarColor(0, R.color.bg_app);
    }

    /**
     * Opens the general file picker at the root of external storage with multi-select of up to 9
     * items, leaving out the types in files; the result uses request code 1, for which
     * onActivityResult only shows the upload toast.
     */
    private void openImagePicker(String[] files) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        FilePicker.with(mContext)
                .multiSelect(true)
                .maxCount(9)
                .sizeLimit(1.0)
                .tag("jmy")
                .showHidden(false)
                .filterInvalid(true)
                .invalidTypes(files)
                .title("选择文件")
                .rootPath(path)
                .requestCode(1)
                .start();
    }

    /**
     * Stores the file and asks for its CDN download URL; the cdnUrlKey reply then starts
     * DownloadHelper.download with currentFile. No request is made when the id text is empty.
     */
    private void addTask(FileListBean bean) {
        currentFile = bean;
        if (!TextUtils.isEmpty(String.valueOf(bean.getId()))) {
            mModel.loadCdnDownload(bean.getId(), "0", "", cdnUrlKey);
        }
    }

    /**
     * Resets the file's current time to "0", then builds the per-file menu; delete, rename and
     * move act on the captured fileBean, while download and open also store it in currentFile for
     * the replies that follow.
     */
    private void showFileMenu(FileListBean fileBean) {
        fileBean.setCurrentTime("0");
        fileMenuDialog = new OperateJmyFileDialog(mContext, fileBean, "",
                new OperateJmyFileDialog.OperateListener() {
                    @Override
                    public void onDelete() {
                        // The file id goes in the second id slot and the first is left empty;
                        // showFolderMenu fills the first slot instead.
                        FileRecycleHelper.recycle(mContext, mModel, "", fileBean.getId(), recycleKey);
                    }

                    @Override
                    public void onRename() {
                        renameDialog = new JmyReNameDialog(mContext, "type_file", fileBean.getRealName(), fileBean.getExt(), fileBean.getIconUrl(), new IEditInfoCallback() {
                            @Override
                            public void onEditValue(String value) {
                                if (TextUtils.isEmpty(value) || value.length() > 50) {
                                    ToastUtils.showToast("名称不能为空，长度50字以内");
                                } else {
                                    // Files pass their id in the first slot of renameFile, folders
                                    // in the second; the rename dialog closes when the renameKey
                                    // reply arrives.
                                    mModel.renameFile(fileBean.getId(), "", value, renameKey);
                                }
                            }
                        }).initView();
                        renameDialog.show();
                    }

                    @Override
                    public void onDownload() {
                        currentFile = fileBean;
                        // A file that already has a download record only shows a tip and does not
                        // start a second download.
                        if (DownloadRecordUtil.hasRecord(String.valueOf(fileBean.getId()), "download_file_jmy")) {
                            DownloadHelper.showDownloadTip(mContext, binding.getRoot());
                            return;
                        }
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On grant, the pre-action check is sent with the current
                                // accessId; its "before_action_check" reply in onMessageResponse
                                // continues the download chain, and a refusal ends it silently.
                                PermissionHelper.request(mContext, new IPermissionsCallback() {
                                    @Override
                                    public void permissionsSuccess() {
                                        mModel.getBeforeActionCheck(accessId, "2");
                                    }

                                    @Override
                                    public void permissionsRefuse() {
                                    }
                                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                            }
                        });
                    }

                    // Same dispatch as a normal item tap: zip files open ZipDetailsActivity,
                    // office files look up the user message by the file's type, other supported
                    // extensions by the extension, and anything else opens FileDetailActivity.
                    @Override
                    public void onOpen() {
                        currentFile = fileBean;
                        currentFile.setCurrentTime("0");
                        if (FileIconUtils.isZip(currentFile.getExt())) {
                            fileType = "zip";
                            ZipDetailsActivity.start(mContext, currentFile);
                        } else if (FileIconUtils.isOffice(currentFile.getExt())) {
                            officeType = "";
                            // Office files are keyed by getType() while other files are keyed by
                            // getExt(); officeType is emptied so the action-check dialog treats
                            // this as an existing file.
                            mModel.getUserMsg(FileIconUtils.getTypeKey(currentFile.getType()));
                        } else if (!"unSupport".equals(FileIconUtils.getTypeKey(currentFile.getExt()))) {
                            mModel.getUserMsg(FileIconUtils.getTypeKey(currentFile.getExt()));
                        } else {
                            FileDetailActivity.start(mContext, currentFile);
                        }
                    }

                    @Override
                    public void onMove() {
                        // The dialog reports the id and the chosen target folder; the move
                        // request's reply dismisses the dialog.
                        moveDialog = new JmyMoveDialog(mContext, fileBean.getIconUrl(), fileBean.getName(), fileBean.getId(), fileBean.getExt(), new JmyMoveDialog.MoveListener() {
                            @Override
                            public void onMove(String value, String newFolderId) {
                                mModel.moveFile(value, newFolderId, moveKey);
                            }
                        }).initView();
                        moveDialog.show();
                    }

                    @Override
                    public void onRestore() {
                        // The menu is dismissed first so select mode is not opened behind it;
                        // select mode only starts when the list has items.
                        if (fileMenuDialog != null) fileMenuDialog.dismiss();
                        if (!ListUtils.isEmpty(fileAdapter.getData())) {
                            enterSelectMode();
                        }
                    }
                }).setupViews();
        fileMenuDialog.show();
    }

    /**
     * Folders offer only delete and rename; both send the folder id in the first id slot.
     */
    private void showFolderMenu(FoldListBean foldBean) {
        folderMenuDialog = new OperateJmyFolderDialog(mContext, foldBean,
                new OperateJmyFolderDialog.FolderOperateListener() {
                    @Override
                    public void onDelete() {
                        FileRecycleHelper.recycle(mContext, mModel, foldBean.getId(), "", recycleKey);
                    }

                    @Override
                    public void onRename() {
                        renameDialog = new JmyReNameDialog(mContext, "type_folder", foldBean.getDir_name(), "", foldBean.getIconUrl(), new IEditInfoCallback() {
                            @Override
                            public void onEditValue(String value) {
                                if (TextUtils.isEmpty(value) || value.length() > 50) {
                                    ToastUtils.showToast("名称不能为空，长度50字以内");
                                } else {
                                    mModel.renameFile("", foldBean.getId(), value, renameKey);
                                }
                            }
                        }).initView();
                        renameDialog.show();
                    }
                }).setupViews();
        folderMenuDialog.show();
    }

    /**
     * Shown after a wrong-password reply; onUnzip sends the unzip request, while the other two
     * callbacks only keep the typed password in zipPassword so the next dialog starts with it.
     */
    private void showZipDialog(String fileId, String password, String name) {
        zipDialog = new JmyZipOnlineDialog(mContext, fileId, password, name,
                zipPassword, new JmyZipOnlineDialog.ZipOnlineListener() {
            @Override
            public void onUnzip(String path, String currentName, String realPassword) {
                mModel.openZipWithPassword(path, currentName, realPassword, unzipKey);
            }

            @Override
            public void onUnzipWithoutPassword(String path, String currentName, String realPassword) {
                zipPassword = realPassword;
            }

            @Override
            public void onSavePassword(String path, String currentName, String realPassword) {
                zipPassword = realPassword;
            }
        }).setup();
        zipDialog.show();
    }

    /**
     * Reached after the bind-phone check reply. Codes 13 and 14 open the image and video
     * galleries, 15 the general file picker, 16 the new-folder dialog, and 17 to 19 start a new
     * office document with officeType "w", "s" or "p"; unknown or empty codes do nothing.
     */
    private void showUploadDialog() {
        uploadDialog = new PrivateUploadDialog(mContext, "1",
                new PrivateUploadDialog.TypeSelectListener() {
                    @Override
                    public void onTypeSelected(String type) {
                        if (!TextUtils.isEmpty(type)) {
                            switch (type) {
                                case "13":
                                    PermissionHelper.request(mContext, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsSuccess() {
                                            // Request code 909 is matched in onActivityResult,
                                            // which turns the picked images into upload tasks.
                                            PictureSelector.create(PrivateFoldCheckActivity.this)
                                                    .openGallery(PictureMimeType.ofImage())
                                                    .isCamera(false)
                                                    .queryMaxFileSize(4096)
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
                                    PermissionHelper.request(mContext, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsSuccess() {
                                            // Request code 166 is matched in onActivityResult,
                                            // which turns the picked videos into upload tasks.
                                            PictureSelector.create(PrivateFoldCheckActivity.this)
                                                    .openGallery(PictureMimeType.ofVideo())
                                                    .isCamera(false)
                                                    .queryMaxFileSize(4096)
                                                    .maxVideoSelectNum(9)
                                                    .selectionMode(2)
                                                    .previewVideo(true)
                                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                                    .forResult(166);
                                        }

                                        @Override
                                        public void permissionsRefuse() {
                                        }
                                    }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                                    break;
                                case "15":
                                    // The current folder id is saved under "jmy_fold_flag" before
                                    // the picker opens, since the code-1 result in
                                    // onActivityResult adds no upload task of its own.
                                    SpUtils.putString(mContext, "jmy_fold_flag", folderId);
                                    PermissionHelper.request(mContext, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsSuccess() {
                                            // File types cached under "jmy_invalid" are left out
                                            // of the picker; when nothing is cached an empty array
                                            // is passed and no type is left out.
                                            List<String> invalid = CacheUtils.getList(mContext, "jmy_invalid", String.class);
                                            if (invalid != null) {
                                                String[] strings = new String[invalid.size()];
                                                invalid.toArray(strings);
                                                openImagePicker(strings);
                                            } else {
                                                openImagePicker(new String[]{});
                                            }
                                        }

                                        @Override
                                        public void permissionsRefuse() {
                                        }
                                    }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                                    break;
                                case "16":
                                    showCreateFolderDialog();
                                    break;
                                case "17":
                                    // Codes 17 to 19 differ only in officeType; the user-message
                                    // reply opens ActionCheckDialogs, which receives that
                                    // officeType and has no currentFile.
                                    fileType = "wps";
                                    officeType = "w";
                                    mModel.getUserMsg(FileIconUtils.getTypeKey(officeType));
                                    break;
                                case "18":
                                    fileType = "wps";
                                    officeType = "s";
                                    mModel.getUserMsg(FileIconUtils.getTypeKey(officeType));
                                    break;
                                case "19":
                                    fileType = "wps";
                                    officeType = "p";
                                    mModel.getUserMsg(FileIconUtils.getTypeKey(officeType));
                                    break;
                            }
                        }
                    }
                }).loadUploadTypes();
        uploadDialog.show();
    }

    /**
     * The toast is created once and reused; its action goes back to MainActivity, posts 2 on
     * "bus_goto_transfer_upload" and finishes this activity.
     */
    private void showUploadToast() {
        if (uploadToast == null) {
            uploadToast = new ClickTToast(mContext, binding.getRoot()).init().setMessage("文件已开始上传");
        }
        uploadToast.setActionText("去查看");
        uploadToast.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStackManager.getInstance().returnToActivity(MainActivity.class);
                LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);
                finish();
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        uploadToast.show();
    }

    /**
     * Opens a folder level: id is the folder to list and paths is the breadcrumb so far, added
     * only when non-null. context must be an Activity because of the cast for the slide-in
     * animation, and paths must be Serializable to be stored as an extra.
     */
    public static void start(Context context, @NonNull String id, @NonNull String folderName, String type, List<FoldListBean> paths, boolean click) {
        Intent intent = new Intent(context, PrivateFoldCheckActivity.class);
        intent.putExtra(EXTRA_FOLDER_ID, id);
        intent.putExtra(EXTRA_FOLDER_NAME, folderName);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ALL_CLICK, click);
        if (paths != null) {
            intent.putExtra(EXTRA_FOLDER_LIST, (Serializable) paths);
        }
        context.startActivity(intent);
        ActivityUtils.slideIn((Activity) context);
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivMore.setOnClickListener(this);
        binding.includeTitleChoose.tvLeft.setOnClickListener(this);
        binding.includeTitleChoose.tvRight.setOnClickListener(this);
        binding.llBottom.llDel.setOnClickListener(this);
        binding.llBottom.llMove.setOnClickListener(this);
        binding.tvAllFile.setOnClickListener(this);
        binding.ivUpload.setOnClickListener(this);
        binding.includeEmpty.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-view button takes the same bind-phone route as the upload icon, and
                // its reply opens the upload dialog.
                if (ClickFilter.isFastClick(v.getId())) return;
                mModel.isBindPhone("upload");
            }
        });

        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In select mode only files toggle; tapping a folder still refreshes the
                // select-all label and the chosen-count title.
                if (selectMode) {
                    if (cloudItems.get(position) instanceof FileListBean) {
                        if (cloudItems.get(position).isChecked()) {
                            cloudItems.get(position).setChecked(false);
                            if (selectedIds.contains(((FileListBean) cloudItems.get(position)).getId())) {
                                selectedIds.remove(((FileListBean) cloudItems.get(position)).getId());
                                // The position is boxed so List.remove(Object) removes that value;
                                // an int argument would remove by index instead.
                                selectedPositions.remove(Integer.valueOf(position));
                            }
                        } else {
                            cloudItems.get(position).setChecked(true);
                            selectedIds.add(((FileListBean) cloudItems.get(position)).getId());
                            selectedPositions.add(position);
                        }
                    }
                    if (isAllChecked()) {
                        binding.includeTitleChoose.tvLeft.setText("取消全选");
                    } else {
                        binding.includeTitleChoose.tvLeft.setText("全选");
                    }
                    binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), selectedIds.size() + ""));
                    fileAdapter.notifyItemChanged(position);
                } else {
                    // The fast-click key joins view id and position, so quick taps on different
                    // items are not filtered against each other.
                    if (ClickFilter.isFastClick(view.getId() + "" + position)) return;
                    if (cloudItems.get(position) instanceof FoldListBean) {
                        // A subfolder opens a new instance of this activity with folderStack,
                        // which already ends with this folder, so the child's breadcrumb gets one
                        // more level.
                        start(mContext, ((FoldListBean) fileAdapter.getItem(position)).getId(),
                                ((FoldListBean) fileAdapter.getItem(position)).getDir_name(),
                                "", folderStack, allClick);
                    } else {
                        currentFile = (FileListBean) fileAdapter.getItem(position);
                        if (currentFile != null) {
                            // Locked files ("1") show the operation menu instead of opening.
                            if ("1".equals(currentFile.getIs_locked())) {
                                showFileMenu(currentFile);
                                return;
                            }
                            currentFile.setCurrentTime("0");
                            if (FileIconUtils.isZip(currentFile.getExt())) {
                                fileType = "zip";
                                ZipDetailsActivity.start(mContext, currentFile);
                            } else if (FileIconUtils.isOffice(currentFile.getExt())) {
                                officeType = "";
                                mModel.getUserMsg(FileIconUtils.getTypeKey(currentFile.getType()));
                            } else if (!"unSupport".equals(FileIconUtils.getTypeKey(currentFile.getExt()))) {
                                mModel.getUserMsg(FileIconUtils.getTypeKey(currentFile.getExt()));
                            } else {
                                FileDetailActivity.start(mContext, currentFile);
                            }
                        }
                    }
                }
            }
        });

        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(view.getId() + "" + position)) return;
                // Only the more icon inside an item is handled; it opens the folder or file menu
                // depending on the item's type.
                if (view.getId() == R.id.iv_more) {
                    if (fileAdapter.getItem(position) instanceof FoldListBean) {
                        showFolderMenu((FoldListBean) fileAdapter.getItem(position));
                    } else if (fileAdapter.getItem(position) instanceof FileListBean) {
                        showFileMenu((FileListBean) fileAdapter.getItem(position));
                    }
                }
            }
        });

        roadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(view.getId() + "" + position)) return;
                // The last breadcrumb entry is the current folder, so tapping it does nothing. For
                // other entries the call gets how many levels above the current one the entry
                // lies: with path [A, B, C], tapping A passes 2 and tapping B passes 1.
                if (position != roadAdapter.getData().size() - 1) {
                    ActivityStackManager.getInstance().switchToActivityAt(PrivateFoldCheckActivity.class, roadAdapter.getData().size() - position - 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        fileAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press enters select mode only when the list has items, and always
                // consumes the event.
                if (!ListUtils.isEmpty(fileAdapter.getData())) {
                    enterSelectMode();
                    return true;
                }
                return true;
            }
        });
    }

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityPrivateFoldCheckBinding setViewBinding() {
        return ActivityPrivateFoldCheckBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            folderId = intent.getStringExtra(EXTRA_FOLDER_ID);
            folderName = intent.getStringExtra(EXTRA_FOLDER_NAME);
            type = intent.getStringExtra(EXTRA_TYPE);
            allClick = getIntent().getBooleanExtra(EXTRA_ALL_CLICK, false);
            // The list comes from the parent level; a missing or empty list is replaced by a new
            // one, so this folder becomes the first entry.
            folderStack = (List<FoldListBean>) getIntent().getSerializableExtra(EXTRA_FOLDER_LIST);
            if (ListUtils.isEmpty(folderStack)) {
                folderStack = new ArrayList<>();
            }
            folderStack.add(new FoldListBean(folderId, folderName));

            if (TextUtils.isEmpty(folderId)) {
                ToastUtils.showToast("文件夹加载失败");
                onBackPressed();
                return;
            }
        }

        setStatusAndNavigateBarColor(0, R.color.white);
        progressDialog = new IOSDialog(mContext).builder();

        binding.includeTitle.tvTitle.setText(folderName);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvButton.setVisibility(View.VISIBLE);
        binding.includeEmpty.tvButton.setText("+ 上传/新建");
        binding.includeEmpty.llEmpty.setVisibility(View.GONE);
        // Pushes the empty image down by 118dp from the top of the empty view.
        DensityUtils.setMargins(binding.includeEmpty.ivEmptyImg, 0, DensityUtils.dp2px(mContext, 118), 0, 0);

        // Three columns; the decoration adds spacing between grid cells, and the same layout
        // manager is used by the scroll listener below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.addItemDecoration(new GridSpacesItemDecoration(3, 20, 20, mContext));
        DensityUtils.setMargins(footerSpace, 0, DensityUtils.dp2px(mContext, 1), 0, 0);
        binding.recyclerview.setItemAnimator(null);
        // The adapter reads selectMode only here; later changes go through setSelectable().
        fileAdapter = new JmyFileListAdapter(cloudItems, selectMode);
        fileAdapter.setHasStableIds(true);

        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        // Paging stays off until a first page with data arrives and onMessageResponse turns it on.
        binding.refreshView.setEnableLoadMore(false);
        binding.refreshView.setEnableAutoLoadMore(true);

        roadAdapter = new FileRoadAdapter();
        binding.recyclerviewDirectory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerviewDirectory.setAdapter(roadAdapter);
        // The breadcrumb bar shows the whole folder stack, this folder last.
        roadAdapter.addData(folderStack);

        loadList(true);

        // Any screen can post true on "bus_jmy_refresh_folder" to reload this folder from page
        // one; the observer is tied to this activity's lifecycle.
        LiveDataBus.getInstance().with("bus_jmy_refresh_folder", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (refresh) {
                    loadList(true);
                }
            }
        });

        LiveDataBus.getInstance().with("bus_jmy_file_revocation", RecycleAddBean.class, false).observe(this, new Observer<RecycleAddBean>() {
            @Override
            public void onChanged(RecycleAddBean bean) {
                if (bean != null) {
                    RevocationHelper.show(mContext, binding.getRoot(), bean);
                    // LiveData hands its last value to new observers, so resetting it to null
                    // keeps the same undo bar from showing again.
                    LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(null);
                }
            }
        });

        // Preloads the next page while scrolling: only when the last visible position changes, the
        // adapter has more than 5 items and fewer than 6 lie beyond it. Example: 30 items with
        // last visible 25 gives 5 and loads; last visible 24 gives 6 and does not. The loading
        // flag drops repeats.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (noMoreData || selectMode) return;
                if (lastVisiblePosition != gridLayoutManager.findLastVisibleItemPosition()) {
                    lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                    if (fileAdapter.getItemCount() > 5) {
                        if (fileAdapter.getItemCount() - lastVisiblePosition < 6) {
                            loadList(false);
                        }
                    }
                }
            }
        });

        // Places a placeholder adapter of 15 grid items on the list; the first list reply hides it
        // once it sees that fileAdapter is not yet attached.
        skeleton = Skeleton.bind(binding.recyclerview)
                .adapter(fileAdapter)
                .shimmer(false)
                .frozen(true)
                .count(15)
                .load(R.layout.skeleton_jmy_grid_item)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 909) {
                List<LocalMedia> imageListBeanList = PictureSelector.obtainMultipleResult(data);
                if (imageListBeanList == null || ListUtils.isEmpty(imageListBeanList)) {
                    return;
                }
                List<String> images = new ArrayList<>();
                for (LocalMedia media : imageListBeanList) {
                    String path = media.getRealPath();
                    if (path.contains("content://")) {
                        path = DownloadRecordUtil.getPathFromUri(Uri.parse(path), mContext);
                    }
                    if (!TextUtils.isEmpty(path)) {
                        images.add(path);
                    }
                }
                if (!ListUtils.isEmpty(images)) {
                    // An empty folderId falls back to "0" before the upload tasks are queued.
                    if (TextUtils.isEmpty(folderId)) {
                        folderId = "0";
                    }
                    FileTaskHelper.addUploadTask(images, folderId, "", "upload_file_jmy");
                    showUploadToast();
                }
            } else if (requestCode == 166) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (ListUtils.isEmpty(list)) return;
                List<String> filePaths = new ArrayList<>();
                for (LocalMedia media : list) {
                    String realPath = media.getRealPath();
                    if (realPath.contains("content://")) {
                        realPath = DownloadRecordUtil.getPathFromUri(Uri.parse(realPath), mContext);
                    }
                    if (!TextUtils.isEmpty(realPath)) {
                        filePaths.add(realPath);
                    }
                }
                if (!ListUtils.isEmpty(filePaths)) {
                    if (TextUtils.isEmpty(folderId)) {
                        folderId = "0";
                    }
                    FileTaskHelper.addUploadTask(filePaths, folderId, "", "upload_file_jmy");
                    showUploadToast();
                }
            } else if (requestCode == 1) {
                showUploadToast();
            }
        }
        // Checked outside the RESULT_OK block because a passed download check returns
        // RESULT_CHECK_PASS. The returned accessId starts the user-message lookup for "down", and
        // that chain ends in addTask().
        if (requestCode == 818 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
            accessId = data.getStringExtra("callback_accessid");
            if (!TextUtils.isEmpty(accessId)) {
                mModel.getUserMsg(FileIconUtils.getTypeKey("down"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One fast-click filter for all views here, keyed by view id.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_more:
                // The sort dialog is created on the first tap only and reused after that.
                if (sortDialog == null) {
                    showSortDialog("type_no_num");
                }
                sortDialog.show();
                break;
            case R.id.iv_upload:
                mModel.isBindPhone("upload");
                break;
            case R.id.tvRight:
                resetSelectMode();
                break;
            case R.id.tvLeft:
                selectedIds.clear();
                selectedPositions.clear();
                // The label text picks the mode. Select-all marks every item but adds only files
                // to the id lists; with no files a toast appears and the label stays "全选". The
                // other branch unchecks everything and leaves both lists empty.
                if ("全选".equals(binding.includeTitleChoose.tvLeft.getText().toString())) {
                    for (int i = 0; i < cloudItems.size(); i++) {
                        cloudItems.get(i).setChecked(true);
                        if (cloudItems.get(i) instanceof FileListBean) {
                            selectedIds.add(((FileListBean) cloudItems.get(i)).getId());
                            selectedPositions.add(i);
                        }
                    }
                    if (fileAdapter != null) fileAdapter.notifyDataSetChanged();
                    if (ListUtils.isEmpty(selectedIds)) {
                        ToastUtils.showToast("暂无文件可选择");
                    } else {
                        binding.includeTitleChoose.tvLeft.setText("取消全选");
                    }
                } else {
                    for (int i = 0; i < cloudItems.size(); i++) {
                        cloudItems.get(i).setChecked(false);
                    }
                    if (fileAdapter != null) fileAdapter.notifyDataSetChanged();
                    binding.includeTitleChoose.tvLeft.setText("全选");
                }
                binding.includeTitleChoose.tvTitleCenter.setText(String.format(getString(R.string.choose_file), selectedIds.size() + ""));
                break;
            case R.id.llDel: {
                String id = "";
                // Selected ids are sent as one comma-separated string, and the recycle reply
                // leaves select mode and shows the undo bar.
                if (selectedIds.size() > 0) {
                    id = ListUtils.join(selectedIds, ",");
                }
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showToast("请选择文件");
                } else {
                    FileRecycleHelper.recycle(mContext, mModel, "", id, recycleKey);
                }
                break;
            }
            case R.id.llMove: {
                String id = "";
                if (selectedIds.size() > 0) {
                    id = ListUtils.join(selectedIds, ",");
                }
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showToast("请选择文件");
                } else {
                    String iconUrl = "";
                    // With several files the dialog title is the count; with exactly one, that
                    // file's icon, name and extension are looked up in the list.
                    String fileName = "已选择" + selectedIds.size() + "个文件";
                    String ext = "";
                    if (selectedIds.size() == 1) {
                        for (int i = 0; i < fileAdapter.getData().size(); i++) {
                            if (fileAdapter.getData().get(i) instanceof FileListBean) {
                                if (((FileListBean) fileAdapter.getData().get(i)).getId().equals(selectedIds.get(0))) {
                                    iconUrl = ((FileListBean) fileAdapter.getData().get(i)).getIconUrl();
                                    fileName = ((FileListBean) fileAdapter.getData().get(i)).getName();
                                    ext = ((FileListBean) fileAdapter.getData().get(i)).getExt();
                                    break;
                                }
                            }
                        }
                    }
                    moveDialog = new JmyMoveDialog(mContext, iconUrl, fileName, id, ext, new JmyMoveDialog.MoveListener() {
                        @Override
                        public void onMove(String fileId, String newFolderId) {
                            mModel.moveFile(fileId, newFolderId, moveKey);
                            // Select mode ends as soon as a target is chosen, without waiting for
                            // the move reply.
                            resetSelectMode();
                        }
                    }).initView();
                    moveDialog.show();
                }
                break;
            }
            case R.id.tv_all_file:
                // Ignored when this level was opened with the all-click flag; otherwise it
                // switches back to an instance of this activity through the stack manager.
                if (allClick) return;
                ActivityStackManager.getInstance().switchToActivity(PrivateFoldCheckActivity.class);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves select mode and only closes the screen when select mode is off.
        if (keyCode == KeyEvent.KEYCODE_BACK && selectMode) {
            resetSelectMode();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadList(false);
    }

    @Override
    public void onMessageResponse(String flag) {
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        // An empty first page shows the empty view and clears the list, and an empty later page
        // marks the end and adds the footer once. A first page with data clears old items and
        // resets paging, then folders and then files are merged in and appended.
        if (listKey.equals(flag)) {
            if (binding.recyclerview.getAdapter() != fileAdapter) {
                skeleton.hide();
            }
            if (ListUtils.isEmpty(mModel.fileBean.getDirList()) && ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                if (pageIndex == 1) {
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
                if (pageIndex == 1) {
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
                    fileAdapter.addData(ListUtils.merge(fileAdapter.getData(), mModel.fileBean.getDirList()));
                }
                if (!ListUtils.isEmpty(mModel.fileBean.getFileList())) {
                    fileAdapter.addData(ListUtils.merge(fileAdapter.getData(), mModel.fileBean.getFileList()));
                }
            }
            // Runs for every list reply, empty or not, and releases the loading guard for the next
            // request.
            pageIndex++;
            loading = false;
        } else if (renameKey.equals(flag)) {
            if (renameDialog != null) {
                renameDialog.dismiss();
            }
        } else if (recycleKey.equals(flag)) {
            // After recycling, select mode ends and an undo bar is shown from the model's
            // recycleAdd.
            if (selectMode) {
                resetSelectMode();
            }
            RevocationHelper.show(mContext, binding.getRoot(), mModel.recycleAdd);
        } else if (createFolderKey.equals(flag)) {
            if (createFolderDialog != null) {
                createFolderDialog.dismiss();
            }
        } else if (moveKey.equals(flag)) {
            if (moveDialog != null) {
                moveDialog.dismiss();
            }
        } else if (cdnUrlKey.equals(flag)) {
            // The accessId is used up here; the download starts with the model's CDN URL and the
            // details of currentFile.
            accessId = "";
            if (currentFile != null) {
                DownloadHelper.download(mContext, binding.getRoot(), currentFile.getId(),
                        mModel.cdnDownload.getCdnUrl(), currentFile.getIconUrl(),
                        currentFile.getName(), currentFile.getSize(), "download_file_jmy", "", "", "");
            }
        } else if (unzipKey.equals(flag)) {
            // After a successful unzip, the dialog closes and the stored password is cleared. The
            // toast action opens the folder with id zipPid, or PrivateCloudActivity when zipPid is
            // empty or "0".
            if (zipDialog != null) {
                zipDialog.dismiss();
            }
            zipPassword = "";
            ClickTToast toast = new ClickTToast(mContext, binding.getRoot()).init().setMessage("解压成功，请前往查看");
            toast.setActionText("去查看");
            toast.setOnActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mModel.zipPid) && !"0".equals(mModel.zipPid)) {
                        start(mContext, mModel.zipPid, unzipFolderId, PrivateFoldCheckActivity.this.TAG, null, false);
                    } else {
                        startActivity(PrivateCloudActivity.class);
                    }
                }
            });
            toast.show();
        } else if ("jmy_zip_use_pass_error".equals(flag)) {
            showZipDialog(currentFile.getId(), zipUsePassword, currentFile.getName());
        } else if ("".equals(flag)) {
            // An empty flag only releases the loading guard so a later list request can go out.
            loading = false;
        } else if (checkSizeKey.equals(flag)) {
            // Only zip files continue, with a user-message lookup by extension; the other types do
            // nothing here.
            if ("zip".equals(fileType)) {
                mModel.getUserMsg(FileIconUtils.getTypeKey(currentFile.getExt()));
            } else if ("folder".equals(fileType)) {
            } else if ("wps".equals(fileType)) {
            }
        } else if ("jmy_permissions_pop_info".equals(flag) || "jmy_permissions_look".equals(flag)) {
            // Opens the permission or usage dialog for the current file or new document. Result
            // "1" downloads through addTask(); "2" asks for the feature with the file's id, or ""
            // when there is no file, as for a new office document.
            ActionCheckDialogs.showWithParams(mContext, mModel.userMsgBean, mModel.proType,
                    officeType, currentFile, folderId, "", new ActionCheckDialogs.ActionResultCallback() {
                        @Override
                        public void onResult(String loadType) {
                            if ("1".equals(loadType)) {
                                addTask(currentFile);
                            } else if ("2".equals(loadType)) {
                                if (currentFile != null) {
                                    mModel.getUseFunctionality(currentFile.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                                } else {
                                    mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                                }
                            }
                        }
                    });
        } else if ("before_action_check".equals(flag)) {
            // Result "3" starts the user-message lookup for "down", and "4" asks for the pass
            // index, whose reply is handled below.
            ActionCheckDialogs.show(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String action) {
                    if ("3".equals(action)) {
                        mModel.getUserMsg(FileIconUtils.getTypeKey("down"));
                    } else if ("4".equals(action)) {
                        mModel.checkPassIndex();
                    }
                }
            });
        } else if ("check_pass_index".equals(flag)) {
            // Without a bound phone the user goes to phone binding; otherwise
            // DownloadCheckActivity opens with request code 818, handled in onActivityResult.
            if (TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            } else {
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 818);
            }
        } else if ("before_action_check_error".equals(flag)) {
            // A failed pre-action check drops the accessId so it is not reused.
            accessId = "";
        } else if ("check_is_bind_phone".equals(flag)) {
            // Bind-phone check passed, so the upload dialog opens.
            showUploadDialog();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from page one, and the first-page branch in onMessageResponse
        // clears the old items.
        loadList(true);
    }
}
