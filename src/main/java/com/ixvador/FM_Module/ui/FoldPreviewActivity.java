/*
 * Shows one cloud-drive folder as a paged list of subfolders and files, and starts uploads, folder
 * creation and QR scans from it. init reads the folder id from the intent, wires the adapter,
 * refresh layout and click handlers, then loadFirstPageData asks FMModel for page 1.
 * onMessageResponse turns each FilesListBean reply into FolderModel and FilesModel entries in
 * mCloudData, the same list the adapter shows. Changes made elsewhere come back as a broadcast or
 * a FeiMaoCloudEvent that either patches one row in place or reloads from page 1. Picked images
 * are added to the saved upload list under the folder id that onResume stored, then the upload
 * list screen opens.
 */
package com.ixvador.FM_Module.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.FM_Module.adapter.cloud.CloudAdapter;
import com.ixvador.FM_Module.dialog.FeiMaoUploadDialog;
import com.ixvador.FM_Module.dialog.showCloudBottomDialog;
import com.ixvador.FM_Module.dialog.showEditScanDialog;
import com.ixvador.FM_Module.dialog.showFoldBottomDialog;
import com.ixvador.FM_Module.dialog.showFoldCreateDialog;
import com.ixvador.Login_Module.activity.ScanSkipActivity;
import com.ixvador.MyApplication;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.R;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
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
 * 云盘文件夹中心页
 */
@BindEventBus
public class FoldPreviewActivity extends BaseActivity<FMModel> implements OnRefreshLoadMoreListener, OnFeiMaoUploadCompleted {

    /**
     * Backing list shared with mCloudAdapter, which gets it in the constructor and again through
     * setNewData, so edits here show once the adapter is notified. Folders from a page are added
     * before that page's files.
     */
    private List<CloudModel> mCloudData = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.refresh_head)
    MaterialHeader refresh_head;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tvUp)
    TextView tvUp;
    private CloudAdapter mCloudAdapter;
    private PublicModel mPublicModel;
    /**
     * Page to request next; starts at 1, goes up in onLoadMore and is stepped back on a failed
     * load-more.
     */
    private int page = 1;
    /**
     * Set once a reply brings neither folders nor files, which stops onLoadMore from asking for
     * more pages.
     */
    private boolean lastPage = false;
    /**
     * True for a page-1 load and false for a load-more; onMessageResponse uses it to choose which
     * refresh-layout state to end.
     */
    private boolean isRefresh = true;
    /**
     * Tag passed to getfiles and matched against the tag string that onMessageResponse receives,
     * to tell a file-list reply apart from other replies.
     */
    public final String GET_ClOUD_LIST = "get_cloud_list";

    /**
     * Folder id from the intent; sent with every page request and used as the parent when a folder
     * is created here.
     */
    private String id;
    private String name;
    private String flag;

    private showCloudBottomDialog dialog;
    private showFoldBottomDialog foldDialog;
    private FeiMaoUploadDialog uploadDialog;

    private File file;

    private int REQUEST_CODE_SCAN = 111;//扫描二维码需要

    /**
     * True only between onResume and onPause; the receiver removes rows only while it is set.
     */
    private boolean mResumed;

    @Override
    protected FMModel setModel() {
        return new FMModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_preview;
    }

    /**
     * Each time this screen comes to the front it saves its folder id under "fmUpLoadid", so an
     * image picked here is filed under whichever folder screen was resumed last.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SpUtils.put(mContext, "fmUpLoadid", id);
        mResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
    }

    /**
     * The "search" extra is read into flag, and the "name" extra becomes the title. Opening a
     * subfolder from this list passes only "name" and "id", so flag is null there.
     */
    @Override
    protected void init() {
        name = getIntent().getStringExtra("name");
        flag = getIntent().getStringExtra("search");
        id = getIntent().getStringExtra("id");
        SpUtils.put(mContext, "cloud", "1");
        // The scan replies (download code, scan login) are sent through this model.
        mPublicModel = new PublicModel(this);
        mPublicModel.addResponseListener(this);
        // Adding the model as a lifecycle observer ties it to this activity's lifecycle; its
        // replies come back to onMessageResponse through the listener added above.
        getLifecycle().addObserver(mPublicModel);

        // The receiver is registered before the first load, so change broadcasts sent while page 1
        // is loading are not lost.
        register();

        setBackView();
        setImmersionBar(0);
        setTitle(name);
        ivNoFile.setImageResource(R.mipmap.private_nofile);
        tv_empty.setText("你还没有上传文件");
        tvUp.setText(" 立即上传");
        tvUp.setTextColor(getResources().getColor(R.color.txt_fm_theme));

        ll_empty.setBackgroundColor(getResources().getColor(R.color.white));

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mCloudAdapter = new CloudAdapter(mCloudData);
        mRecycleView.setAdapter(mCloudAdapter);

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        refresh_head.setColorSchemeColors(ContextCompat.getColor(this, R.color.txt_fm_theme));
        // Only plays the header animation; the actual page-1 request is made by loadFirstPageData
        // at the end of init.
        mRefreshView.autoRefreshAnimationOnly();

        mCloudAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each click handler here continues only when ClickUtils.isFastClick() reports
                // true and otherwise drops the tap.
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                // A folder row opens another instance of this activity for that folder, so folder
                // screens stack one per level. A file row opens the file bottom sheet with the
                // row's position.
                if (mCloudData.get(position) instanceof FolderModel) {
                    Intent intent = new Intent(mContext, FoldPreviewActivity.class);
                    intent.putExtra("name", ((FolderModel) mCloudData.get(position)).getName());
                    intent.putExtra("id", ((FolderModel) mCloudData.get(position)).getId());
                    startActivity(intent);
                } else if (mCloudData.get(position) instanceof FilesModel) {
                    dialog = new showCloudBottomDialog();
                    dialog.BottomDialog(mContext, ((FilesModel) mCloudData.get(position)), "0", position);
                }
            }
        });

        mCloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Only the ivMove child of a folder row opens the folder sheet; ivMove taps on
                // file rows do nothing here.
                if (view.getId() == R.id.ivMove) {
                    if (mCloudData.get(position) instanceof FolderModel) {
                        foldDialog = new showFoldBottomDialog();
                        foldDialog.BottomDialog(mContext, ((FolderModel) mCloudData.get(position)), "0", position);
                    }
                }
            }
        });

        // The upload sheet is built with this activity as its OnFeiMaoUploadCompleted, the
        // interface whose uploadClick method below handles options 1 to 5.
        tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                uploadDialog = new FeiMaoUploadDialog(FoldPreviewActivity.this);
                uploadDialog.BottomDialog(mContext);
            }
        });

        // Loads page 1; until its reply arrives the list stays as the adapter was built, empty.
        loadFirstPageData();
    }

    /**
     * Delivered on the main thread. Flag "1" closes this screen with no exit animation; any other
     * flag reloads the folder from page 1. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(FeiMaoCloudEvent event) {
        if (event != null) {
            if ("1".equals(event.getFlag())) {
                finish();
                overridePendingTransition(0, 0);
            } else {
                loadFirstPageData();
            }
        }
    }

    /**
     * The ivCollection button opens the same upload sheet as the empty-state link.
     */
    @OnClick({R.id.ivCollection})
    public void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivCollection:
                uploadDialog = new FeiMaoUploadDialog(this);
                uploadDialog.BottomDialog(mContext);
                break;
        }
    }

    /**
     * Resets paging to page 1 and clears the footer's no-more-data state, so load-more works again
     * after a full list was reached. The list itself is cleared only when the page-1 reply
     * arrives.
     */
    private void loadFirstPageData() {
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        isRefresh = true;

        // The empty string is passed unchanged in every page request; replies come back tagged
        // GET_ClOUD_LIST.
        mModel.getfiles(mContext, id, "", String.valueOf(page), GET_ClOUD_LIST);
    }

    private MBroadcastReceiver receiver;
    /**
     * Listens for the "android.intent.action.cloudFile" action; the receiver is unregistered in
     * onDestroy.
     */
    public void register() {
        receiver = new MBroadcastReceiver();
        //创建IntentFilter实例
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.cloudFile");
        //注册广播
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // EventBus registration is ended here so onMainEvent gets no events after this screen is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            page++;
            isRefresh = false;
            mModel.getfiles(mContext, id, "", String.valueOf(page), GET_ClOUD_LIST);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    /**
     * Ends both the refresh and the load-more indicators first, whatever the reply is. "pageError"
     * on a load-more steps page back, so if page 3 fails, page returns to 2 and the next pull asks
     * for 3 again. A failure while isFirstFetchData is still set shows the empty view.
     */
    @Override
    public void onMessageResponse(String url) {
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if (url.equals("pageError")) {
            if (page > 1) {//加载更多
                page--;
            } else if (isFirstFetchData) {
                mRecycleView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (url.equals(GET_ClOUD_LIST)) {
            // Any list reply clears isFirstFetchData, so later page-1 failures leave the current
            // list on screen instead of showing the empty view.
            isFirstFetchData = false;
            FilesListBean filesListBean = mModel.filesListBean;
            if (filesListBean != null) {
                // Only a page-1 reply clears the list, so a refresh replaces the rows and a
                // load-more appends to them.
                if (this.page == 1) {
                    mCloudData.clear();
                    // A page 1 with no folders and no files turns off pull-up loading and shows
                    // the empty view. A page 1 with content turns pull-up loading back on.
                    if (ArrayUtils.isNullOrEmpty(filesListBean.getFolder())
                            && ArrayUtils.isNullOrEmpty(filesListBean.getFiles())) {
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(false);//禁用上拉加载
                        }
                        mRecycleView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(true);//启用上拉加载
                        }
                    }
                    mCloudAdapter.notifyDataSetChanged();
                }
                // An empty page of any number marks the end of the list. For example, if pages 1
                // and 2 hold rows and page 3 comes back empty, lastPage becomes true and
                // onLoadMore stops asking.
                if (ArrayUtils.isNullOrEmpty(filesListBean.getFolder())
                        && ArrayUtils.isNullOrEmpty(filesListBean.getFiles())) {
                    lastPage = true;
                } else {
                    mRecycleView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);

                    // Folder entries keep only id, time and name; file entries copy every shown
                    // field, including share links and the like, download and view counts.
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
                    // Passes the same mCloudData list back to the adapter so it redraws with all
                    // pages loaded so far.
                    mCloudAdapter.setNewData(mCloudData);
                }

                // A refresh ends the header; a load-more ends the footer, marked no-more-data when
                // this page was empty.
                if (isRefresh) {
                    mRefreshView.finishRefresh();
                } else {
                    if (lastPage) {
                        mRefreshView.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshView.finishLoadMore();
                    }
                }
            }
        }
    }

    /**
     * Each broadcast carries an int "id" that is used as a position in mCloudData, not as a server
     * id, plus a "flag" that picks the change to apply. Broadcasts with no extras are ignored.
     */
    class MBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //解析出Intent传输过来的数据
            Bundle b = intent.getExtras();
            if (b == null) {
                return;
            }
            int id = b.getInt("id");
            String flag = b.getString("flag");
            // Flag "1" removes the row at that position, but only while this screen is resumed.
            // The empty view appears whenever the list has no rows left, even if nothing was
            // removed.
            if ("1".equals(flag)) {
                if (mResumed && isValidPosition(id)) {
                    mCloudAdapter.remove(id);
                }
                if (mCloudData.size() == 0) {
                    mRecycleView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(flag)) {
                if (isValidPosition(id)) {
                    CloudModel data = mCloudData.get(id);
                    if (data instanceof FilesModel) {
                        ((FilesModel) data).setIsshare("1");
                    }
                    mCloudAdapter.notifyItemChanged(id);
                }
            } else if ("3".equals(flag)) {
                String data = b.getString("name");
                if (isValidPosition(id)) {
                    CloudModel cloudModel = mCloudData.get(id);
                    if (cloudModel instanceof FilesModel) {
                        ((FilesModel) cloudModel).setName(data + "." + FileManager.getExtension(((FilesModel) cloudModel).getName()));
                    }
                    if (cloudModel instanceof FolderModel) {
                        ((FolderModel) cloudModel).setName(data);
                    }
                    mCloudAdapter.notifyItemChanged(id);
                }
            } else {
                loadFirstPageData();
            }
        }

        /**
         * Guards every position lookup; a position of -1, or one at or past the list size, is
         * skipped.
         */
        private boolean isValidPosition(int position) {
            return position >= 0 && position < mCloudData.size();
        }
    }

    /**
     * Options 1 to 5 pick image upload, file upload, the edit-scan dialog, QR scan or new folder;
     * any other value does nothing.
     */
    @Override
    public void uploadClick(int position) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (position) {
            case 1: //图片上传
                // Opens the gallery for images only, with no camera entry; the result returns
                // under request code 909 and is handled in onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)

                        .selectionMode(1)
                        .withAspectRatio(1, 1)

                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909);
                break;
            case 2: //文件上传

                // The file picker opens only once MANAGE_EXTERNAL_STORAGE is granted; if it is
                // refused, nothing happens.
                checkPermissions(new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
                        // Starts at the root of external storage, allows one file and lists only
                        // files whose extensions are in the filter below.
                        FileSelector.create(FoldPreviewActivity.this)
                                .isChooseFile(true)
                                .setMaxNum(1)
                                .setTitle("选择文件")
                                .setRootPath(dir)
                                .setFileFilter(new String[]{
                                        "jpg", "png", "ico", "bmp", "gif", "jpeg",
                                        "apk", "ipa", "dmg", "exe", "txt", "xlsx",
                                        "docx", "doc", "ppt", "pptx",
                                        "rar", "xls", "zip", "7z", "tar", "iso", "dmg", "gz",
                                        "bz2", "psd", "pdf", "xmind", "ai"
                                })
                                .startForResult();
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case 3:
                new showEditScanDialog(mContext).builder().show();
                break;
            case 4://扫码
                // The scanner opens only after the CAMERA permission is granted; its result comes
                // back under REQUEST_CODE_SCAN.
                checkPermissions(new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        Intent intent = new Intent(mContext, CaptureActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setReactColor(R.color.txt_fm_theme);
                        config.setFrameLineColor(R.color.txt_fm_theme);
                        config.setScanLineColor(R.color.txt_fm_theme);
                        config.setFullScreenScan(false);//只在扫描框中进行扫码
                        config.setShowbottomLayout(false);
                        intent.putExtra("zxingConfig", config);
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, Manifest.permission.CAMERA);
                break;
            case 5://新建文件夹
                // Creates a folder inside the one shown here, by passing this screen's id as the
                // parent.
                new showFoldCreateDialog().BottomDialog(mContext, null, "", id, 0);
                break;
        }
    }

    /**
     * Upload records saved under the "upload" key; rebuilt from storage on each image pick before
     * the new entry is appended.
     */
    private List<UploadMyInfo> uploadList = new ArrayList<>();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes other than the scan and image codes, are
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                if (data != null) {
                    // The scanned text must be a JSON object; its "ty" field picks the action, and
                    // the whole text is passed on as "cd" or as the scan content.
                    String content = data.getStringExtra("codedContent");
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        String ty = jsonObject.optString("ty");
                        jsonObject.optString("cd");
                        // "5" asks for a file download and "11" opens the active page. "1", "2",
                        // "8" and "10" go to the authorization login screen with flag "1", "12"
                        // and "13" go to the scan skip screen, and any other type, including a
                        // missing one, is sent as a scan login.
                        switch (ty) {
                            case "5":
                                if (mPublicModel != null) {
                                    mPublicModel.scancode(mContext, "file_down", content);
                                }
                                break;
                            case "11":
                                toActivity(ActivePageActivity.class);
                                break;
                            case "1":
                            case "2":
                            case "8":
                            case "10":
                                Bundle b = new Bundle();
                                b.putString("cd", content);
                                b.putString("ty", ty);
                                b.putString("flag", "1");
                                toActivity(AuthorizationLoginActivity.class, b);
                                break;
                            case "12":
                            case "13":
                                Bundle s = new Bundle();
                                s.putString("cd", content);
                                s.putString("ty", ty);
                                toActivity(ScanSkipActivity.class, s);
                                break;
                            default:
                                if (mPublicModel != null) {
                                    mPublicModel.scanloginv2(mContext, content, "ScanLogin", "");
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        TToast.show("解析失败，不识别当前二维码");
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 909) {
                // Only the first picked item is used; the picker allowed one image.
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (localMedias != null) {
                    String filePath = localMedias.get(0).getRealPath();
                    if (filePath.contains("content://")) {
                        Uri uri = Uri.parse(filePath);
                        filePath = FileUtils.getFilePathByUri_BELOWAPI11(uri, mContext);
                    }
                    if (!TextUtils.isEmpty(filePath)) {
                        file = new File(filePath);
                        Long leng = file.length();
                        // Rejects files larger than 30 MiB: 30 * 1024 * 1024 = 31,457,280 bytes,
                        // so a file of exactly that size passes and one byte more is refused.
                        if (leng - (30 * 1024 * 1024) > 0) {
                            TToast.show("您选择的文件过大，APP端暂只支持30M以内大小的文件，请前往PC端上传");
                            return;
                        }

                        // Reads the folder id that the last resumed folder screen saved; if none
                        // was saved, the upload goes to folder "0".
                        String fmUpLoadid = SpUtils.getString(mContext, "fmUpLoadid");
                        if (TextUtils.isEmpty(fmUpLoadid)) {
                            fmUpLoadid = "0";
                        }

                        // The current timestamp, as a string, becomes the record's id.
                        final String time = String.valueOf(ActivityUtils.Timestamp.getTimestamp(new Date(System.currentTimeMillis())));
                        // Starts from the saved list when it has entries, otherwise from a new
                        // empty list, so earlier queued uploads are kept.
                        if (SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class).size() > 0) {
                            uploadList = SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class);
                        } else {
                            uploadList = new ArrayList<>();
                        }
                        UploadMyInfo uploadMyInfo = new UploadMyInfo();
                        uploadMyInfo.setId(time);
                        uploadMyInfo.setFoldId(fmUpLoadid);
                        uploadMyInfo.setType(FileManager.getMIMEType(file));
                        uploadMyInfo.setName(file.getName());
                        // New records start in UploadManager.NONE, with the file path as their
                        // task key.
                        uploadMyInfo.setState(UploadManager.NONE);
                        uploadMyInfo.setTaskKey(filePath);
                        uploadList.add(uploadMyInfo);
                        // The full list, with the new record at the end, is written back before
                        // the upload list screen opens.
                        SPUtil.setDataList(MyApplication.getApplication(), "upload", uploadList);

                        // 去上传列表
                        Bundle bundle = new Bundle();
                        // The upload list screen receives the path as the picker returned it,
                        // along with Tag "1".
                        bundle.putString("path", localMedias.get(0).getRealPath());
                        bundle.putString("Tag", "1");
                        Intent intent = new Intent(mContext, DownLoadListActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        }
    }
}
