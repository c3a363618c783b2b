/*
 * Shows the root level of the user's cloud storage (folder id "0") as a paged list of folders and
 * files, and starts uploads, folder creation and QR-code scans from it. loadFirstPageData and
 * onLoadMore ask mModel.getfiles for a page tagged GET_ClOUD_LIST, and onMessageResponse turns the
 * returned FilesListBean into FolderModel and FilesModel rows in mCloudData. mCloudData is the
 * adapter's list and is shared with the broadcast receiver, which edits, removes or reloads rows
 * by position. The upload dialog calls back into uploadClick, and the chosen picker or scanner
 * returns to onActivityResult, which either queues an upload task or routes the scanned content.
 * The list reloads on pull-to-refresh, on any FeiMaoCloudEvent and on unrecognised broadcast
 * flags.
 */
package com.ixvador.FM_Module.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.FM_Module.adapter.cloud.CloudAdapter;
import com.ixvador.FM_Module.dialog.FeiMaoUploadDialog;
import com.ixvador.FM_Module.dialog.showCloudBottomDialog;
import com.ixvador.FM_Module.dialog.showEditScanDialog;
import com.ixvador.FM_Module.dialog.showFoldBottomDialog;
import com.ixvador.FM_Module.dialog.showFoldCreateDialog;
import com.ixvador.FM_Module.ui.DownLoadListActivity;
import com.ixvador.FM_Module.ui.FoldPreviewActivity;
import com.ixvador.Login_Module.activity.ScanSkipActivity;
import com.ixvador.MyApplication;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.R;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.event.FeiMaoCloudEvent;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.interfaces.OnFeiMaoUploadCompleted;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.bean.file.FolderModel;
import com.ixvador.network.model.FMModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.GlideEngine;
import com.ixvador.utils.SPUtil;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.file.FileManager;
import com.ixvador.utils.okhttp.okhttpsever.upload.UploadManager;
import com.ixvador.utils.okhttp.okhttpsever.upload.UploadMyInfo;
import com.ixvador.library_fileselect.FileSelector;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onMainEvent depends on EventBus delivering FeiMaoCloudEvent to this fragment, and onDestroy
 * unregisters it from EventBus before calling super.onDestroy.
 */
@BindEventBus
public class CloudFragment extends BaseFragment<FMModel> implements OnRefreshLoadMoreListener, OnFeiMaoUploadCompleted {
    /**
     * ButterKnife binds these views from fragment_cloud, so they are only usable from initView
     * onward.
     */
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tvUp)
    TextView tvUp;
    /**
     * Each click builds a new dialog, so these fields only hold the most recently opened one.
     */
    private showCloudBottomDialog dialog;
    private showFoldBottomDialog foldDialog;
    private CloudAdapter mCloudAdapter;

    private boolean isGetData = false;
    /**
     * The adapter is given this same list instance, so an index here is also an adapter position.
     * The list is cleared and refilled, never replaced, which keeps the adapter, the click
     * handlers and the receiver pointing at the same list.
     */
    private List<CloudModel> mCloudData = new ArrayList<>();


    /**
     * The 1-based page number is sent to the server as a string. onLoadMore raises it,
     * loadFirstPageData sets it back to 1, and a "pageError" response steps it back by one.
     */
    private int page = 1;
    /**
     * Set once a response page has neither folders nor files. While it is set, onLoadMore sends no
     * request, until loadFirstPageData clears it.
     */
    private boolean lastPage = false;
    /**
     * The tag passed to getfiles comes back as the flag in onMessageResponse, which is how a list
     * response is told apart from the PublicModel responses.
     */
    public final String GET_ClOUD_LIST = "get_cloud_list";

    /**
     * Handles the follow-up requests after a QR scan. Because this fragment is its listener, its
     * results also arrive in onMessageResponse.
     */
    private PublicModel mPublicModel;
    private FeiMaoUploadDialog uploadDialog;

    /**
     * Before each new task is appended, this is replaced with the list stored under "upload", so
     * the whole queue is written back each time.
     */
    private List<UploadMyInfo> uploadList = new ArrayList<>();

    private File file;

    @Override
    protected FMModel setModel() {
        return new FMModel(getActivity());
    }

    /**
     * The receiver is registered before the base onCreate runs. The "cloud" preference is cleared
     * here and set to "0" later in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SpUtils.put(getActivity(), "cloud", "");
        register();
        super.onCreate(savedInstanceState);
    }


    /**
     * Listens for "android.intent.action.cloud" broadcasts on the host activity. The receiver is
     * kept in a field so onDestroy can unregister the same instance.
     */
    public void register() {
        receiver = new MBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.cloud");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void initView() {
        super.initView();
        mPublicModel = new PublicModel(getActivity());
        mPublicModel.addResponseListener(this);
        // Binds PublicModel to the view lifecycle rather than to the fragment's lifecycle.
        getViewLifecycleOwner().getLifecycle().addObserver(mPublicModel);

        SpUtils.put(getActivity(), "cloud", "0");


        ivNoFile.setImageResource(R.mipmap.private_nofile);
        tv_empty.setText("你还没有上传文件");
        tvUp.setText(" 立即上传");
        tvUp.setTextColor(getActivity().getResources().getColor(R.color.txt_fm_theme));
        ll_empty.setBackgroundColor(getResources().getColor(R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mCloudAdapter = new CloudAdapter(mCloudData);
        mCloudAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mCloudAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        // The cast assumes the layout's refresh header is a MaterialHeader. The null check only
        // covers a layout with no header at all.
        MaterialHeader mRefreshHeader = (MaterialHeader) mRefreshView.getRefreshHeader();
        if (mRefreshHeader != null) {
            mRefreshHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.txt_fm_theme));
        }
        mRefreshView.setEnableRefresh(true);
        // autoRefresh triggers onRefresh, which makes the first page-1 request, so the list is not
        // loaded anywhere else at start-up.
        mRefreshView.autoRefresh();

        tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is handled only when ClickUtils.isFastClick() returns true; any other
                // click is dropped. Every click handler in this class uses the same guard.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The dialog receives this fragment as its OnFeiMaoUploadCompleted, so the user's
                // choice comes back through uploadClick.
                uploadDialog = new FeiMaoUploadDialog(CloudFragment.this);
                uploadDialog.BottomDialog(getActivity());
            }
        });
        mCloudAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // A folder row opens FoldPreviewActivity with the folder's name and id. A file row
                // opens the file bottom sheet with "0" and the row position instead.
                if (mCloudData.get(position) instanceof FolderModel) {
                    Intent intent = new Intent(getActivity(), FoldPreviewActivity.class);
                    intent.putExtra("name", ((FolderModel) mCloudData.get(position)).getName());
                    intent.putExtra("id", ((FolderModel) mCloudData.get(position)).getId());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                } else if (mCloudData.get(position) instanceof FilesModel) {
                    dialog = new showCloudBottomDialog();
                    dialog.BottomDialog(getActivity(), (FilesModel) mCloudData.get(position), "0", position);
                }
            }
        });
        mCloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Only the ivMove child of a folder row opens the folder menu; the same child on a
                // file row does nothing.
                if (view.getId() == R.id.ivMove) {
                    if (mCloudData.get(position) instanceof FolderModel) {
                        foldDialog = new showFoldBottomDialog();
                        foldDialog.BottomDialog(getActivity(), (FolderModel) mCloudData.get(position), "0", position);
                    }
                }
            }
        });

    }

    /**
     * Any non-null event reloads from page 1, dropping any pages loaded so far.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(FeiMaoCloudEvent message) {
        if (message != null) {
            loadFirstPageData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets "fmUpLoadid" on each resume. onActivityResult reads it as the target folder, so
        // an upload started from this screen is filed under folder "0".
        SpUtils.put(getActivity(), "fmUpLoadid", "0");
    }

    /**
     * Clears the no-more-data footer and lastPage before requesting page 1 of folder "0" with an
     * empty second argument. The old rows stay in place until the response is handled in
     * onMessageResponse.
     */
    private void loadFirstPageData() {
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        mModel.getfiles(getActivity(), "0", "", page + "", GET_ClOUD_LIST);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, no request is sent and page is left unchanged.
        if (!lastPage) {
            page++;
            mModel.getfiles(getActivity(), "0", "", page + "", GET_ClOUD_LIST);
        }
    }

    private boolean isRefresh = false;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        loadFirstPageData();
    }


    /**
     * Type 1 opens a single-image gallery that returns with request code 909. Type 2 opens a
     * one-file picker after MANAGE_EXTERNAL_STORAGE is granted. Type 3 shows the scan edit dialog.
     * Type 4 opens the QR scanner after CAMERA is granted. Type 5 opens folder creation at the
     * root. Any other type does nothing.
     */
    @Override
    public void uploadClick(int type) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (type) {
            case 1:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .selectionMode(PictureConfig.SINGLE)
                        .withAspectRatio(1, 1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909);
                break;
            case 2:
                checkPermissions(new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        // The picker starts at the external storage root, allows one file and
                        // lists only the extensions named in the filter.
                        String SDpath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        FileSelector.create(getActivity())
                                .isChooseFile(true)
                                .setMaxNum(1)
                                .setTitle("选择文件")
                                .setRootPath(SDpath)
                                .setFileFilter(new String[]{"jpg", "png", "ico", "bmp", "gif", "jpeg", "apk", "ipa", "dmg", "exe", "txt", "xlsx", "docx", "doc", "ppt", "pptx", "rar", "xls", "zip", "7z", "tar", "iso", "dmg", "gz", "bz2", "psd", "pdf", "xmind", "ai"})
                                .startForResult();
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);

                break;
            case 3:
                showEditScanDialog editDepositDialog = new showEditScanDialog(getActivity());
                editDepositDialog.builder().show();
                break;
            case 4:
                checkPermissions(new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setReactColor(R.color.txt_fm_theme);
                        config.setFrameLineColor(R.color.txt_fm_theme);
                        config.setScanLineColor(R.color.txt_fm_theme);
                        config.setFullScreenScan(false);//只在扫描框中扫描
                        config.setShowbottomLayout(false);
                        intent.putExtra(com.yzq.zxinglibrary.common.Constant.INTENT_ZXING_CONFIG, config);
                        // The scanner result comes back to onActivityResult under
                        // REQUEST_CODE_SCAN.
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, Manifest.permission.CAMERA);


                break;
            case 5:
                showFoldCreateDialog builder = new showFoldCreateDialog();
                // Passing a null model with parent "0" asks the dialog to create a new folder at
                // the root level.
                builder.BottomDialog(getActivity(), null, "", "0", 0);
                break;
        }
    }

    /**
     * Must differ from 909, the gallery request code, because onActivityResult tells the two
     * results apart only by request code.
     */
    private int REQUEST_CODE_SCAN = 111;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                if (data != null) {
                    // The scanned text must be a JSON object, otherwise a JSONException shows the
                    // parse-failure toast. The "ty" value picks the route, and optString gives ""
                    // when "ty" is missing, which falls to the default branch.
                    String content = data.getStringExtra(com.yzq.zxinglibrary.common.Constant.CODED_CONTENT);
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        String cd = jsonObject.optString("cd");
                        String ty = jsonObject.optString("ty");
                        switch (ty) {
                            // For example, content {"ty":"12",...} goes to ScanSkipActivity, with
                            // the whole raw text under "cd" and "12" under "ty".
                            case "5":
                                if (mPublicModel != null) {
                                    mPublicModel.scancode(getActivity(), "file_down", content);
                                }
                                break;
                            case "2":
                            case "1":
                            case "8":
                            case "10":
                                Bundle bundle = new Bundle();
                                bundle.putString("cd", content);
                                bundle.putString("ty", ty);
                                bundle.putString("flag", "1");
                                toActivity(AuthorizationLoginActivity.class, bundle);
                                break;
                            // This branch opens ActivePageActivity without passing any of the
                            // scanned content.
                            case "11"://活动页
                                toActivity(ActivePageActivity.class);
                                break;
                            case "12":
                            case "13":
                                Bundle bu = new Bundle();
                                bu.putString("cd", content);
                                bu.putString("ty", ty);
                                toActivity(ScanSkipActivity.class, bu);
                                break;
                            // Any "ty" not listed above, including a missing one, sends the raw
                            // content to scanloginv2 with the "ScanLogin" tag.
                            default:
                                if (mPublicModel != null) {
                                    mPublicModel.scanloginv2(getActivity(), content, "ScanLogin", "");
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        TToast.show("解析失败，不识别当前二维码");
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 909) {
                // Only the first selected item is used, which matches the single-selection gallery
                // opened for code 909.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    String path = selectList.get(0).getRealPath();
                    if (path.contains("content://")) {
                        path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), getActivity());
                    }
                    if (!TextUtils.isEmpty(path)) {
                        file = new File(path);
                        double fileSize = file.length();
                        // The limit is 30 × 1024 × 1024 = 31,457,280 bytes. Because the test is
                        // strictly greater, a file of exactly that size is accepted, while one
                        // byte more shows the toast and stops.
                        if (fileSize - 30 * 1024 * 1024 > 0) {
                            TToast.show("您选择的文件过大，APP端暂只支持30M以内大小的文件，请前往PC端上传");
                            return;
                        }
                        // The current time stamp serves as the task id for the new upload.
                        String id = String.valueOf(ActivityUtils.Timestamp.getTimestamp(new Date(System.currentTimeMillis())));// 任务id为时间戳
                        // Reuses the stored "upload" list when it has entries, otherwise starts an
                        // empty one. Either way the new task is appended and the whole list is
                        // saved back.
                        if (SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class).size() > 0) {
                            uploadList = SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class);
                        } else {
                            uploadList = new ArrayList<>();
                        }

                        // Reads the target folder from "fmUpLoadid", using "0" when it is empty.
                        String tag = SpUtils.getString(getActivity(), "fmUpLoadid");
                        if (TextUtils.isEmpty(tag)) {
                            tag = "0";
                        }
                        UploadMyInfo uploadMyInfo = new UploadMyInfo();
                        uploadMyInfo.setId(id);
                        uploadMyInfo.setFoldId(tag);
                        uploadMyInfo.setType(FileManager.getMIMEType(file));
                        uploadMyInfo.setName(file.getName());
                        // The task is stored in the NONE state, keyed by its local path; nothing
                        // here starts the transfer.
                        uploadMyInfo.setState(UploadManager.NONE);
                        uploadMyInfo.setTaskKey(path);
                        uploadList.add(uploadMyInfo);
                        SPUtil.setDataList(MyApplication.getApplication(), "upload", uploadList);

                        Bundle bundle = new Bundle();
                        // Passes the picker's original realPath, not the resolved path, together
                        // with Tag "1" to the download/upload list screen.
                        bundle.putString("path", selectList.get(0).getRealPath());
                        bundle.putString("Tag", "1");

                        Intent intent = new Intent(getActivity(), DownLoadListActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                }
            }
        }
    }


    private MBroadcastReceiver receiver;


    /**
     * The "id" extra is a position in mCloudData (0 when absent), and "flag" selects the action.
     * inRange keeps out-of-range positions from touching the list.
     */
    class MBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            int id = intent.getIntExtra("id", 0);
            String flag = intent.getStringExtra("flag");
            boolean inRange = id >= 0 && id < mCloudData.size();
            // Flag "1" removes the row. When the list becomes empty, the empty view replaces the
            // RecyclerView.
            if ("1".equals(flag)) {
                if (inRange) {
                    mCloudAdapter.remove(id);
                }
                if (mCloudData.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(flag)) { //分享回调
                // Flag "2" marks a file row as shared; a folder row is only redrawn.
                if (inRange) {
                    CloudModel model = mCloudData.get(id);
                    if (model instanceof FilesModel) {
                        ((FilesModel) model).setIsshare("1");
                    }
                    mCloudAdapter.notifyItemChanged(id);
                }
            } else if ("3".equals(flag)) { //重命名
                String name = intent.getStringExtra("name");
                // Flag "3" renames a row. A file gets the new name plus "." plus the extension
                // FileManager.getExtension takes from its current name, so its type survives the
                // rename. A folder takes the new name as given.
                if (inRange) {
                    CloudModel model = mCloudData.get(id);
                    if (model instanceof FilesModel) {
                        ((FilesModel) model).setName(name + "." + FileManager.getExtension(((FilesModel) model).getName()));
                    }
                    if (model instanceof FolderModel) {
                        ((FolderModel) model).setName(name);
                    }
                    mCloudAdapter.notifyItemChanged(id);
                }
            } else {
                // Any other flag, including a missing one, reloads the list from page 1.
                loadFirstPageData();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (receiver != null) {
            // Unregisters the receiver instance that register() added to the activity, so it stops
            // holding this fragment after destruction.
            getActivity().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    /**
     * Receives every response from both mModel and mPublicModel, told apart by flag. For the first
     * fetch, the spinners are stopped after 500 ms, with a null check because the view may be gone
     * by then. Later responses stop them at once.
     */
    @Override
    public void onMessageResponse(String flag) {
        if (isFirstFetchData) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshView != null) {
                        mRefreshView.finishRefresh();
                        mRefreshView.finishLoadMore();
                        isFirstFetchData = false;
                    }
                }
            }, 500);
        } else {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
        }
        if (flag.equals("pageError")) {
            // When a later page fails, page steps back so the next load-more asks for the same
            // page again. For example, a failed page 3 sets page to 2, and the next onLoadMore
            // requests 3. A failure on page 1 during the first fetch shows the empty view instead.
            if (page > 1) {
                page--;
            } else {
                if (isFirstFetchData) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (flag.equals(GET_ClOUD_LIST)) {
            // Clearing this here means responses after the first list result stop the spinners
            // without the delay.
            isFirstFetchData = false;
            FilesListBean filesListBean = mModel.filesListBean;
            if (filesListBean != null) {
                // Page 1 decides between the empty view and the list, and turns load-more on only
                // when the server returned at least one folder or file.
                if (page == 1) {
                    if (ArrayUtils.isNullOrEmpty(filesListBean.getFolder()) && ArrayUtils.isNullOrEmpty(filesListBean.getFiles())) {
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(false);
                        }
                        mRecyclerView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(true);
                        }
                        mRecyclerView.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    }
                    mCloudAdapter.notifyDataSetChanged();
                }
                // A page with no folders and no files marks the end, and later onLoadMore calls
                // send nothing. For example, when page 2 comes back empty, lastPage becomes true
                // and the footer shows no more data.
                if (ArrayUtils.isNullOrEmpty(filesListBean.getFolder()) && ArrayUtils.isNullOrEmpty(filesListBean.getFiles())) {
                    lastPage = true;
                    mRefreshView.finishLoadMoreWithNoMoreData();
                } else {
                    // A non-empty page 1 clears the old rows first, so a reload replaces the list
                    // while later pages append to it.
                    if (page == 1) {
                        mCloudData.clear();
                    }
                    // Within each page, folders are added before files, so a page's folders always
                    // come before its files in the list.
                    if (!ArrayUtils.isNullOrEmpty(filesListBean.getFolder())) {
                        for (FilesListBean.FolderBean folderBean : filesListBean.getFolder()) {
                            FolderModel model = new FolderModel();
                            model.setId(folderBean.getId());
                            model.setIntime(folderBean.getIntime());
                            model.setName(folderBean.getName());
                            mCloudData.add(model);
                        }
                    }
                    if (!ArrayUtils.isNullOrEmpty(filesListBean.getFiles())) {
                        for (FilesListBean.FilesBean filesBean : filesListBean.getFiles()) {
                            FilesModel model = new FilesModel();
                            model.setBasename(filesBean.getBasename());
                            model.setExt(filesBean.getExt());
                            model.setId(filesBean.getId());
                            model.setIntime(filesBean.getIntime());
                            model.setLink(filesBean.getLink());
                            model.setShare_link(filesBean.getShare_link());
                            model.setShare_link2(filesBean.getShare_link2());
                            model.setIsshare(filesBean.getIsshare());
                            model.setName(filesBean.getName());
                            model.setSize(filesBean.getSize());
                            model.setGo_url(filesBean.getGo_url());
                            model.setGood_count(filesBean.getGood_count());
                            model.setFile_downs(filesBean.getFile_downs());
                            model.setFile_views(filesBean.getFile_views());
                            mCloudData.add(model);
                        }
                    }
                    // Passing the same list instance back makes the adapter redraw every row from
                    // mCloudData.
                    mCloudAdapter.setNewData(mCloudData);
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud;
    }

}
