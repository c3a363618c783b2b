/*
 * Shows one level of a folder tree as a page, with a horizontal breadcrumb of the ancestor folders
 * passed in through the intent plus the current folder. Tapping an earlier breadcrumb entry, or
 * "all files", closes stacked pages of this same class to move back up the tree. Uploads run as a
 * chain: the add button or a LiveDataBus signal calls the model. The model's results come back as
 * string keys in onMessageResponse. One key opens the upload dialog, whose callbacks fetch a
 * token, ask for storage permission, open a picker and finally queue paths in FileTaskHelper.
 * Scanned QR codes are validated by the model and then dispatched on their JSON "ty" field.
 */
package com.ixvador.module_fmp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditValueCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityFolderFmpBinding;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.adapter.FolderPathAdapter;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.module_fmp.dialog.CreateFolderDialog;
import com.ixvador.module_fmp.dialog.UpLoadDialog;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_login.activity.ScanSkipActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.ixvador.library_fileselect.FilePicker;
import app.upload.FileTaskHelper;
import app.util.ActivityStackManager;
import com.ixvador.utils.ActivityUtils;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.GlideEngine;
import app.util.ListUtils;
import app.permission.PermissionHelper;
import app.storage.SpListUtils;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.common.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UpLoadDialog.UploadListener, so the dialog's four choices (scan, file, folder, image)
 * call back into this page.
 */
public class FmpFolderActivity extends BaseMvcActivity<ActivityFolderFmpBinding, FmpModel> implements UpLoadDialog.UploadListener {
    /**
     * Intent extra keys written by startFolderPage and read back in init.
     */
    public static final String KEY_FOLDER_ID = "bundle_folder_id";
    public static final String KEY_FOLDER_NAME = "bundle_folder_name";
    public static final String KEY_LIST_TYPE = "bundle_list_type";
    public static final String KEY_FOLDER_LIST = "bundle_folder_list";
    public static final String KEY_ALL_CLICK = "bundle_all_click";


    private FolderPathAdapter directoryAdapter;
    private CreateFolderDialog createFolderDialog;
    private UpLoadDialog uploadDialog;
    private ClickTToast uploadToast;
    /**
     * Content of a type "15" scan, passed to the pre-action check and reset to "" on
     * "before_action_check_error".
     */
    private String pendingCheckCode;
    /**
     * Request code for the scanner page; onActivityResult matches it to route the scanned text to
     * validation.
     */
    private int scanRequestCode = 111;
    /**
     * Action keys given to model calls and matched again in onMessageResponse. Being final fields
     * set from literals, they are compile-time constants, which the switch case labels require.
     */
    private final String actionFolderCreate = "folder_create";
    private final String actionUploadImage = "upload_image";
    private final String actionUploadFile = "upload_file";
    private final String actionScanCheck = "scan_check";
    private final String actionGatherScanCode = "gather_scan_code";

    private String folderId;
    private boolean allClick;
    private String folderName;
    /**
     * Ancestor folders, root first, that form the breadcrumb ahead of the current folder.
     */
    private List<FilesListBean.FolderBean> folderList;

    @NonNull
    @Override
    public ActivityFolderFmpBinding setViewBinding() {
        return ActivityFolderFmpBinding.inflate(getLayoutInflater());
    }

    @Override
    public FmpModel setModel() {
        return new FmpModel(mContext);
    }

    @Override
    public void init() {
        folderId = getIntent().getStringExtra(KEY_FOLDER_ID);
        folderName = getIntent().getStringExtra(KEY_FOLDER_NAME);
        allClick = getIntent().getBooleanExtra(KEY_ALL_CLICK, false);
        // Unchecked cast of the serialized list. A missing extra gives null, which the next lines
        // replace with an empty list.
        folderList = (List<FilesListBean.FolderBean>) getIntent().getSerializableExtra(KEY_FOLDER_LIST);
        if (ListUtils.isEmpty(folderList)) {
            folderList = new ArrayList<>();
        }
        // A null id becomes "", so the following check catches both null and empty, shows a toast
        // and leaves before any view or adapter is set up.
        if (TextUtils.isEmpty(folderId)) folderId = "";
        if (TextUtils.isEmpty(folderId)) {
            ToastUtils.show("文件夹加载失败");
            onBackPressed();
            return;
        }
        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        binding.includeTitle.tvTitle.setText(folderName);
        binding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        binding.includeTitle.ivRight.setImageResource(R.drawable.icon_more_fmp_black);
        // The observer starts from a default of false. A true value starts the same bind-phone
        // check as the add button, then resets the value to false so a later delivery does not
        // open the upload flow again.
        LiveDataBus.getInstance().with("bus_show_upload", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    mModel.isBindPhone("upload");
                    LiveDataBus.getInstance().with("bus_show_upload").setValue(false);
                }
            }
        });
        initAdapter();
    }

    /**
     * The breadcrumb holds the ancestors plus the current folder. For example, ancestors [A, B]
     * with current C give [A, B, C]. A root id of "0" adds no entry for itself.
     */
    private void initAdapter() {
        directoryAdapter = new FolderPathAdapter();
        binding.recyclerviewDirectory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerviewDirectory.setAdapter(directoryAdapter);
        directoryAdapter.addData(folderList);
        if (!TextUtils.isEmpty(folderId) && !"0".equals(folderId)) {
            directoryAdapter.addData(new FilesListBean.FolderBean(folderId, folderName));
        }
    }

    @Override
    public void addOnclickListener() {
        binding.ivAdd.setOnClickListener(this);
        binding.includeTitle.ivRight.setOnClickListener(this);
        binding.tvAllFile.setOnClickListener(this);
        directoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The debounce key joins the view id and the position, so taps on different
                // breadcrumb items are filtered separately.
                if (ClickFilter.isFastClickKey(String.valueOf(view.getId()) + position)) return;
                // Tapping the last entry, the current folder, does nothing. Otherwise size -
                // position - 1 pages of this class are finished. With [A, B, C], tapping A
                // (position 0) finishes 2.
                if (position != directoryAdapter.getData().size() - 1) {
                    ActivityStackManager.getInstance().finishActivities(FmpFolderActivity.class, directoryAdapter.getData().size() - position - 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
    }

    /**
     * The context is cast to Activity for the transition, so a non-Activity context throws
     * ClassCastException. The list is cast to Serializable, so it must be a serializable List
     * implementation such as ArrayList.
     */
    public static void startFolderPage(Context context, @NonNull String folderId, @NonNull String folderName, @NonNull String listType, List<FilesListBean.FolderBean> folderList, boolean allClick) {
        Intent intent = new Intent(context, FmpFolderActivity.class);
        intent.putExtra(KEY_FOLDER_ID, folderId);
        intent.putExtra(KEY_FOLDER_NAME, folderName);
        intent.putExtra(KEY_LIST_TYPE, listType);
        intent.putExtra(KEY_ALL_CLICK, allClick);
        if (null != folderList) {
            intent.putExtra(KEY_FOLDER_LIST, (Serializable) folderList);
        }
        context.startActivity(intent);
        ActivityUtils.overrideOpenTransition((Activity) context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK results come from three sources: the scanner (scanRequestCode), the gallery
        // (909) and the file picker (1).
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == scanRequestCode) {
                if (null != data) {
                    String result = data.getStringExtra(Constant.CODED_CONTENT);
                    mModel.validateScanQrcode(result, actionScanCheck);
                }
            } else if (requestCode == 909) {
                List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
                if (null != selected && !ListUtils.isEmpty(selected)) {
                    List<String> paths = new ArrayList<>();
                    for (LocalMedia media : selected) {
                        String path = media.getRealPath();
                        if (path.contains("content://"))
                            path = DownloadRecordUtil.getPathFromUri(Uri.parse(path), mContext);
                        if (!TextUtils.isEmpty(path))
                            paths.add(path);
                    }
                    if (!ListUtils.isEmpty(paths)) {
                        // Uploads go to the folder id stored under "fmUpLoadid", or "0" when
                        // nothing is stored.
                        String upId = SpUtils.getString(mContext, "fmUpLoadid");
                        if (TextUtils.isEmpty(upId)) upId = "0";
                        FileTaskHelper.addUploadTask(paths, upId, "", "upload_file_fmp");
                        showUploadToast();
                    }
                }
            } else if (requestCode == 1) {
                // For the file picker only the toast is shown here; this branch reads no paths
                // from data.
                showUploadToast();
            }
        } else if (requestCode == 804 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
            if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A fast second click on the same view id is ignored.
        if (ClickFilter.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.iv_add:
                mModel.isBindPhone("upload");
                break;
            case R.id.iv_right:
                // Publishes "1" on "bus_file_sort"; this page does not observe that channel
                // itself.
                LiveDataBus.getInstance().with("bus_file_sort").setValue("1");
                break;
            case R.id.tv_all_file:
                // When the page was opened with allClick true, "all files" does nothing.
                if (allClick) return;
                // Finishes every page of this class on the stack, which exits the whole folder
                // tree at once.
                ActivityStackManager.getInstance().finishAllActivities(FmpFolderActivity.class);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    /**
     * 回调
     */
    @Override
    public void onMessageResponse(String key) {
        switch (key) {
            case "file_down":
                // Opens the download page with the fid and pucode the model stored from the type
                // "5" scan.
                DownLoadAActivity.start(mContext, "", mModel.fileDownInfo.getFid(), mModel.fileDownInfo.getPucode(), "");
                break;
            case actionFolderCreate:
                if (null != createFolderDialog) createFolderDialog.dismiss();
                break;
            case actionUploadImage:
                // Storage permission must be granted before the gallery opens. A refusal leaves
                // the flow stopped without any message.
                PermissionHelper.request(mContext, new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        PictureSelector.create(FmpFolderActivity.this)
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
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case actionUploadFile:
                PermissionHelper.request(mContext, new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        // File names stored under "fmp_invalid" are passed to the picker as
                        // exclusions. When nothing is stored, an empty array is passed instead.
                        List<String> preFiles = SpListUtils.getList(mContext, "fmp_invalid", String.class);
                        if (null != preFiles) {
                            String[] preArr = new String[preFiles.size()];
                            preFiles.toArray(preArr);
                            launchFilePicker(preArr);
                        } else {
                            launchFilePicker(new String[0]);
                        }
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case actionScanCheck:
                try {
                    // The validated scan text is parsed as JSON and dispatched on "ty". Types not
                    // listed fall through with no action. Text that is not JSON shows a
                    // parse-failure toast.
                    String scanResult = mModel.scanQrcode;
                    JSONObject object = new JSONObject(scanResult);
                    switch (object.optString("ty")) {
                        case "5":
                            mModel.scanCode("file_down", scanResult);
                            break;
                        case "1":
                        case "22":
                            // Types "1" and "22" both send the scan-login request and open the
                            // authorization page. Types "2", "8" and "10" only open the page.
                            mModel.scanLogin(scanResult, "1", AuthorizationLoginActivity.SCAN_LOGIN_TAG, "");
                            AuthorizationLoginActivity.start(mContext, scanResult, object.optString("ty"), "");
                            break;
                        case "2":
                        case "8":
                        case "10":
                            AuthorizationLoginActivity.start(mContext, scanResult, object.optString("ty"), "");
                            break;
                        case "12":
                        case "13":
                            ScanSkipActivity.startScanSkip(mContext, scanResult, object.optString("ty"));
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            break;
                        case "15":
                            // Keeps the scanned content as the code, which is set to "" when the
                            // check reports an error.
                            pendingCheckCode = scanResult;
                            // Starts the pre-action check. Its outcome arrives later as
                            // "before_action_check" or "before_action_check_error".
                            mModel.getBeforeActionCheck(pendingCheckCode, "15");
                            break;
                        case "21":
                            mModel.scanGatherCode(scanResult, actionGatherScanCode);
                            break;
                    }
                } catch (JSONException e) {
                    ToastUtils.show("解析失败，不识别当前二维码");
                    e.printStackTrace();
                }
                break;
            case "scan_error"://未识别，去授权页
                // The error path still opens the authorization page, passing the model's last
                // error message. If the text cannot be parsed, the failure is only logged.
                String scanResult = mModel.scanQrcode;
                try {
                    JSONObject object = new JSONObject(scanResult);
                    AuthorizationLoginActivity.start(mContext, scanResult, object.optString("ty"), mModel.lastErrorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "before_action_check":
                // Only state "3" moves on to checkPassIndex; states "1" and "2" end the flow here.
                if ("1".equals(mModel.mBeforeActionCheckBean.getState())) {
                } else if ("2".equals(mModel.mBeforeActionCheckBean.getState())) {
                } else if ("3".equals(mModel.mBeforeActionCheckBean.getState())) {
                    mModel.checkPassIndex();
                }
                break;
            case "check_pass_index":
                // A missing real phone sends the user to bind one first. Otherwise the check page
                // opens with the scanned code and request code 803.
                if (TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                    Intent intent = new Intent(mContext, NewBindPhoneActivity.class);
                    mContext.startActivity(intent);
                } else {
                    try {
                        String code = mModel.scanQrcode;
                        DownloadCheckActivity.start(mContext, code, mModel.mCheckPassBean, 803);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "before_action_check_error":
                pendingCheckCode = "";
                break;
            case actionGatherScanCode:
                // Gather type "2" opens the share page for a single item. Type "1" opens the list
                // page only when a gather id is present. Any other type is ignored.
                if ("2".equals(mModel.clipInfo.getGather_type())) {
                    PrivateShareActivity.launch(
                            mContext,
                            mModel.clipInfo.getLogo(),
                            mModel.clipInfo.getUname(),
                            mModel.clipInfo.getFshort(),
                            mModel.clipInfo.getPucodeTeachVideoId(),
                            mModel.clipInfo
                    );
                } else if ("1".equals(mModel.clipInfo.getGather_type()) && !TextUtils.isEmpty(mModel.clipInfo.getGather_id())) {
                    PrivateShareListActivity.launch(mContext, mModel.clipInfo.getGather_id());
                }
                break;
            case "check_is_bind_phone":
                // Reached after the bind-phone check that both the add button and the
                // "bus_show_upload" signal start.
                showUploadDialog();
                break;
        }
    }

    @Override
    public void onScanUpload() {
        // Camera permission is requested first. The scanner then opens with a custom frame, and
        // its result comes back under scanRequestCode.
        PermissionHelper.request(mContext, new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                ZxingConfig zxingConfig = new ZxingConfig();
                zxingConfig.setReactColor(R.color.theme_orange);
                zxingConfig.setFrameLineColor(R.color.color_fa);
                zxingConfig.setScanLineColor(R.color.theme_orange);
                zxingConfig.setFullScreenScan(false);
                zxingConfig.setShowbottomLayout(false);
                intent.putExtra(Constant.INTENT_ZXING_CONFIG, zxingConfig);
                FmpFolderActivity.this.startActivityForResult(intent, scanRequestCode);
                FmpFolderActivity.this.overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }

            @Override
            public void permissionsRefuse() {

            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void onFileUpload() {
        // File and image uploads both fetch an upload token first. The action key returned by the
        // model decides which picker opens afterwards.
        mModel.getUploadToken(actionUploadFile);
    }

    @Override
    public void onFolderUpload() {
        createFolderDialog = new CreateFolderDialog(mContext, new IEditValueCallback() {
            @Override
            public void onValueListener(String name) {
                // A name must be 1 to 50 characters. The folder is created under the current
                // folderId, and the dialog closes when "folder_create" comes back.
                if (TextUtils.isEmpty(name) || name.length() > 50) {
                    ToastUtils.show("名称不能为空，长度50字以内");
                } else {
                    mModel.modifyFolder(name, "0", folderId, actionFolderCreate);
                }
            }
        }).builder();
        createFolderDialog.show();
    }

    @Override
    public void onImageUpload() {
        mModel.getUploadToken(actionUploadImage);
    }

    private void launchFilePicker(String[] excludeName) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Opens a multi-select picker at the external storage root with at most 9 files. Request
        // code 1 routes its result to the toast branch of onActivityResult.
        FilePicker.with(this)
                .setMultiMode(true)
                .setMaxNum(9)
                .setFileSize(1.0)
                .setSource("fmp")
                .setFilterEnabled(false)
                .setChooseFile(true)
                .setTitle("选择文件")
                .setStartPath(root)
                .setExcludeFiles(excludeName)
                .setRequestCode(1)
                .start();
    }

    private void showUploadDialog() {
        // The dialog is built once and reused on later shows.
        if (null == uploadDialog) {
            uploadDialog = new UpLoadDialog(mContext, this).setup();
        }
        uploadDialog.show();
    }

    private void showUploadToast() {
        // The toast is built once, but its button text and listener are set again before each
        // show. The button returns to MainActivity, publishes 2 on "bus_goto_transfer_upload", and
        // finishes this page.
        if (null == uploadToast) {
            uploadToast = new ClickTToast(mContext, binding.getRoot())
                    .init()
                    .setMessage("文件已开始上传");
        }
        uploadToast.setButtonText("去查看");
        uploadToast.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStackManager.getInstance().returnTo(MainActivity.class);
                LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);
                finish();
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        uploadToast.show();
    }
}
