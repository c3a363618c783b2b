/*
 * Lets the user submit a contribution to a task: text content, up to nine uploaded pictures and a
 * limited number of files picked from a remote folder tree, all sent in one request by submit. The
 * task id, requirement text, deadline, file limit and reference images arrive as Intent extras and
 * are read once in initUI. Pictures are chosen with PictureSelector, uploaded immediately in
 * uploadMultiImgs, and the server-returned paths are kept in picPathList and joined into imgs.
 * Files are browsed in a bottom dialog built on first use, whose paging and breadcrumb state
 * (page, lastPage, folderid, topFolders) is shared by every getFilesData call; confirmed files go
 * into mFileSelectAdapter and their ids are joined at submit time.
 */
package com.ixvador.activity.tuigy;

import com.ixvador.TGY_Module.activity.TouGaoSuccessActivity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.adapter.ImageviewAdapter;
import com.ixvador.adapter.tgy.FileDialogAdapter;
import com.ixvador.adapter.tgy.FileSelectAdapter;
import com.ixvador.adapter.tgy.UploadPictureAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MessageEventTGY;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.FileBean;
import com.ixvador.network.model.MyFolderBean;
import com.ixvador.network.bean.SubmitSuccessBean;
import com.ixvador.network.model.tgy.UploadImgsBean;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitTGYUtil;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.CustomGridView;
import com.ixvador.utils.GlideEngine;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widght.gridphotolibrary.activity.PhotoShowActivity;
import com.ixvador.widght.interfaces.IAdapterRefreshListListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Also acts as the picture adapter's list listener (list_remove keeps imgs in step with deletions)
 * and as the picture grid's item click listener (add slot versus preview).
 */
public class ContributeActivity extends BaseActivity implements IAdapterRefreshListListener, AdapterView.OnItemClickListener {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerview_submit)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit_request)
    TextView mTvRequest;
    @BindView(R.id.gv_submit_content)
    CustomGridView mSelectGridView;
    @BindView(R.id.et_submit_content)
    EditText mEtContent;
    @BindView(R.id.tv_submit_submit)
    TextView mTvSubmit;
    @BindView(R.id.fl_task_submit)
    LinearLayout fl_task_submit;
    @BindView(R.id.recyclerview_file)
    RecyclerView mRecyclerView_file;
    private RecyclerView recyclerView_dialog;
    /**
     * Required: initUI finishes the screen when the "id" extra is empty.
     */
    private String task_id = "";
    private String astd = "";
    private String time = "";

    private ImageviewAdapter mImageviewAdapter = null;
    private List<String> astd_images = new ArrayList<>();
    private UploadPictureAdapter pictureAdapter = null;
    private List<LocalMedia> picList = new ArrayList<>();
    private List<String> picPathList = new ArrayList<>();
    /**
     * Comma-joined form of picPathList, rebuilt after every upload or removal and sent as-is on
     * submit; empty string when no picture is uploaded.
     */
    private String imgs = "";
    private String submitContent = "";
    /**
     * Kept as a string and parsed with Integer.parseInt each time the add-file button is tapped;
     * defaults to "3" when the extra is missing or empty.
     */
    private String limit;//文件最多可选个数

    private LinearLayout ll_empty;
    private TextView tv_empty;

    private FileSelectAdapter mFileSelectAdapter;
    private FileDialogAdapter mFileDialogAdapter;
    private SmartRefreshLayout mRefreshView;
    /**
     * Page of the folder listing currently loaded; reset to 1 whenever the folder or the search
     * text changes, and incremented only by load-more.
     */
    private int page = 1;
    /**
     * Set once a response comes back with no files (folders alone do not count), which stops
     * further load-more requests until the next reset.
     */
    private boolean lastPage = false;

    private AlertDialog fileDialog;//文件夹选择
    /**
     * Folder being browsed in the dialog; "0" is the starting folder and is also the folder
     * searches are run against.
     */
    private String folderid = "0";

    private TextView mTvLastPath;//返回上一级文件夹
    private TextView mTvGap;
    private TextView mTvCurrentPath;//当前路径
    private TextView mTvConfirm;//确认
    private ClearEditText mEtSearch;//搜索
    /**
     * Breadcrumb stack for the dialog: the first entry is the starting folder, each opened folder
     * is pushed, and the back label pops one. Only the last two entries are shown.
     */
    private List<MyFolderBean> topFolders = new ArrayList<>();
    /**
     * Pending choice in the dialog; it only reaches the selected list when the confirm label is
     * tapped.
     */
    private String selectFileId = "";
    private String selectFileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are used only after this call, so the status bar setup and initUI must stay after
        // it.
        super.setContentView(R.layout.activity_contribute);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();

        initUI();
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        tvTitle.setText(R.string.submit);

        Intent intent = getIntent();
        task_id = intent.getStringExtra("id");
        astd = intent.getStringExtra("astd");
        time = intent.getStringExtra("time");
        // Example: no "limit" extra gives "3", so a fourth file cannot be added.
        limit = !TextUtils.isEmpty(intent.getStringExtra("limit")) ? intent.getStringExtra("limit") : "3";
        astd_images = intent.getStringArrayListExtra("image_list");

        // finish() only schedules the close, so the setup below still runs for this instance.
        if (TextUtils.isEmpty(task_id)) {
            finish();
            TToast.show("无此任务");
        }
        if (!TextUtils.isEmpty(time)) {
            // The deadline text from the "time" extra is appended to the submit button label when
            // present.
            mTvSubmit.setText("立即投稿 (截止" + time + ")");
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new GridSpacesItemDecoration(3, 17, 15, mContext));
        //已选文件列表
        mRecyclerView_file.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mFileSelectAdapter = new FileSelectAdapter();
        mRecyclerView_file.setAdapter(mFileSelectAdapter);
        mFileSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing the last selected file hides the list; the dialog's confirm makes it
                // visible again.
                mFileSelectAdapter.remove(position);
                if (ArrayUtils.isNullOrEmpty(mFileSelectAdapter.getData())) {
                    mRecyclerView_file.setVisibility(View.GONE);
                }
            }
        });
        //图片列表
        pictureAdapter = new UploadPictureAdapter(mContext, maxPictureNum, picPathList, this);
        mSelectGridView.setAdapter(pictureAdapter);
        mSelectGridView.setOnItemClickListener(this);
        mSelectGridView.setSelector(new ColorDrawable(0));

        mTvRequest.setText(astd);
        // Reference images from the "image_list" extra are shown in a three-column grid; tapping
        // one opens the full-screen viewer at that index.
        if (astd_images.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mImageviewAdapter = new ImageviewAdapter(R.layout.imageview_item, astd_images);
            mRecyclerView.setAdapter(mImageviewAdapter);
            mImageviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps rejected by ClickUtils.isFastClick are ignored.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    PhotoShowActivity.show(mContext, astd_images, position, false);
                }
            });
        }
    }


    @OnClick({R.id.iv_submit_add_file, R.id.tv_submit_submit, R.id.ll_add_file})
    protected void onClick(View view) {
        // Taps rejected by ClickUtils.isFastClick are ignored, so one tap cannot submit twice.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_submit_add_file://选择文件
            case R.id.ll_add_file:
                // The limit counts files already confirmed; with limit "3" and three files listed,
                // a toast is shown instead of the dialog.
                if (mFileSelectAdapter.getData().size() >= Integer.parseInt(limit)) {
                    TToast.show("最多选择" + limit + "个文件");
                } else {
                    showFileSelectDialog();
                }
                break;

            case R.id.tv_submit_submit://投稿提交
                // Text is trimmed first, so content made only of spaces counts as empty and blocks
                // submission.
                submitContent = mEtContent.getText().toString().trim();//投稿内容
                List<String> list = new ArrayList<>();
                String ids = "";
                if (TextUtils.isEmpty(submitContent)) {
                    TToast.show("投稿内容不能为空");
                    return;
                }
                // Each selected file's folderid is collected and joined with "," as separator,
                // e.g. ids "12" and "34" become "12,34"; with no files ids stays "".
                if (!ArrayUtils.isNullOrEmpty(mFileSelectAdapter.getData())) {
                    for (int i = 0; i < mFileSelectAdapter.getData().size(); i++) {
                        list.add(mFileSelectAdapter.getData().get(i).folderid);
                    }
                    ids = ArrayUtils.listToString(list, ",");
                }
                submit(task_id, submitContent, ids, imgs);
                break;
        }
    }

    /**
     * Shows the loading indicator and sends id, content, file ids and image paths in one request.
     * Only status "1" is treated as success: an event is posted on EventBus, a toast is shown, the
     * success screen is started with the deadline time from the response, and this screen closes.
     * Any other status just hides the loading indicator.
     */
    private void submit(String id, String content, String ids, String imgs) {
        LoaddingShow();
        RetrofitTGYUtil.getInstance().getTaskcontribute(id, content, ids, imgs, new Subscriber<BaseResponse<SubmitSuccessBean>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Only DataResultException carries a message for the user; other errors are silent
                // apart from hiding the loading indicator.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<SubmitSuccessBean> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    EventBus.getDefault().post(new MessageEventTGY("提交任务成功", ""));
                    TToast.show("提交成功，请耐心等待审核");

                    Intent intentMyInform = new Intent(mContext, TouGaoSuccessActivity.class);
                    intentMyInform.putExtra("time", response.getData().getTime());
                    startActivity(intentMyInform);

                    finish();
                }
            }
        });
    }

    /**
     * Builds the file dialog once and reuses it: later calls only show it again, so the folder,
     * breadcrumb, search text and list stay as the user left them. Confirm uses hide(), and
     * onDestroy dismisses it.
     */
    private void showFileSelectDialog() {
        if (fileDialog != null) {
            fileDialog.show();
        } else {
            fileDialog = new AlertDialog.Builder(mContext).create();
            // show() runs before the window is configured so the dialog's own layout is installed
            // first and then replaced by the setContentView call below.
            fileDialog.show();
            Window window = fileDialog.getWindow();
            // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM, which keeps the soft keyboard
            // from the search field placed in the custom content; clearing it lets the keyboard
            // open.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//最大化
            // Integer division happens first: a 1920 px screen gives 1920 / 8 = 240, times 5 =
            // 1200 px.
            lp.height = ActivityUtils.getScreenHeight(mContext) / 8 * 5;//屏幕高度的5/8
            lp.alpha = 1.0f;
            lp.dimAmount = 0.4f;
            window.setAttributes(lp);
            // The system bar background flag is added only when the navigation bar is under 80 px
            // and the API level is Lollipop or higher.
            if (ImmersionBar.getNavigationBarHeight(this) < 80 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            window.setGravity(Gravity.BOTTOM);

            View itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_file_select, null);
            window.setContentView(itemView);
            recyclerView_dialog = itemView.findViewById(R.id.recyclerView_file);
            recyclerView_dialog.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

            mTvLastPath = itemView.findViewById(R.id.tv_lastpath);
            mTvGap = itemView.findViewById(R.id.tv_path_gap);
            mTvCurrentPath = itemView.findViewById(R.id.tv_currentpath);
            mTvConfirm = itemView.findViewById(R.id.tv_confirm);
            mEtSearch = itemView.findViewById(R.id.et_search_file);
            mRefreshView = itemView.findViewById(R.id.refresh_view);
            ll_empty = itemView.findViewById(R.id.ll_empty);
            tv_empty = itemView.findViewById(R.id.tv_empty);
            tv_empty.setText("暂无文件~");

            mFileDialogAdapter = new FileDialogAdapter();
            recyclerView_dialog.setAdapter(mFileDialogAdapter);

            // Pull-to-refresh is disabled below, so only onLoadMore does work; it requests the
            // next page of the current folder with no keyword until lastPage is set.
            mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                }

                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    if (!lastPage) {
                        page++;
                        getFilesData(folderid, "" + page, "");
                    }
                }
            });

            mRefreshView.setEnableRefresh(false);
            // Load-more stays off until getFilesData receives a first page that is not empty.
            mRefreshView.setEnableLoadMore(false);
            mRefreshView.setEnableAutoLoadMore(false);

            getFilesData(folderid, "" + page, "");
            // A fresh dialog starts with no pending file and a breadcrumb holding only the current
            // folder.
            selectFileId = "";
            selectFileName = "";
            topFolders.clear();
            topFolders.add(new MyFolderBean(folderid, "飞猫盘"));
            setFilePathText();

            mFileDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FileBean.FilesBean filesBean = mFileDialogAdapter.getData().get(position);
                    // getIsDir "1" means a folder: it is pushed on the breadcrumb and its first
                    // page loaded. Anything else is a file and becomes the single pending choice,
                    // replacing any earlier one and enabling confirm.
                    if ("1".equals(filesBean.getIsDir())) {
                        topFolders.add(new MyFolderBean(filesBean.getId(), filesBean.getName()));
                        setFilePathText();
                        folderid = filesBean.getId();
                        page = 1;
                        lastPage = false;
                        getFilesData(folderid, "" + page, "");
                    } else {//文件点击
                        selectFileId = filesBean.getId();
                        selectFileName = filesBean.getName();
                        mFileDialogAdapter.setSelectId(filesBean.getId());
                        mTvConfirm.setClickable(true);
                        mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.text_new));
                        mTvConfirm.setText("确认(1)");
                    }
                }
            });

            mTvLastPath.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back label is visible only when the breadcrumb holds more than one
                    // entry, so a pop here always leaves the starting folder in place. Example:
                    // [start, A, B] becomes [start, A] and A is reloaded from page 1.
                    topFolders.remove(topFolders.size() - 1);
                    setFilePathText();
                    folderid = topFolders.get(topFolders.size() - 1).folderid;
                    page = 1;
                    lastPage = false;
                    getFilesData(folderid, "" + page, "");
                }
            });

            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pending file is stored as a MyFolderBean whose folderid is the file id,
                    // which submit later joins into ids. Confirm is then greyed out and disabled
                    // again until another file is tapped.
                    mFileSelectAdapter.addData(new MyFolderBean(selectFileId, selectFileName));
                    if (mRecyclerView_file.getVisibility() != View.VISIBLE) {
                        mRecyclerView_file.setVisibility(View.VISIBLE);
                    }
                    mTvConfirm.setClickable(false);
                    mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.bt_gray));
                    mTvConfirm.setText("确认");
                    mFileDialogAdapter.setSelectId("");
                    fileDialog.hide();
                }
            });
            // Confirm starts disabled because nothing is selected yet.
            mTvConfirm.setClickable(false);

            mEtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every text change restarts paging. Non-empty text searches from folder "0"
                    // with the text as keyword; clearing the text reloads the current folderid.
                    // The folderid field and the breadcrumb are left unchanged either way.
                    page = 1;
                    lastPage = false;
                    if (!TextUtils.isEmpty(s.toString())) {
                        getFilesData("0", "" + page, s.toString());
                    } else {
                        getFilesData(folderid, "" + page, "");
                    }
                }
            });
            mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard search action repeats the search for non-empty text and is
                    // consumed even when the text is empty; other actions are passed on.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                            page = 1;
                            lastPage = false;
                            getFilesData("0", "" + page, mEtSearch.getText().toString());
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * The page is sent as a string, and a response is read against the page field rather than this
     * parameter. An empty folderid shows a toast and sends nothing.
     */
    private void getFilesData(String folderid, String page, String keyword) {
        if (TextUtils.isEmpty(folderid)) {
            TToast.show("文件夹不存在");
            return;
        }
        LoaddingShow();
        RetrofitTGYUtil.getInstance().getFileData(folderid, page, keyword, new Subscriber<BaseResponse<FileBean>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
            }

            @Override
            public void onNext(BaseResponse<FileBean> bean) {
                LoaddingDismiss();
                // Responses that arrive after isDestroy reports the activity gone, with no data,
                // or before the dialog exists are ignored.
                if (!isDestroy(ContributeActivity.this)) {
                    if (bean.getData() == null) {
                        return;
                    }
                    if (fileDialog == null) {
                        return;
                    }
                    // On the first page an empty result (no folders and no files) swaps the list
                    // for the empty view; otherwise the list is shown, load-more enabled and old
                    // rows cleared so the new folder's items replace them.
                    if (ContributeActivity.this.page == 1) {
                        if (ArrayUtils.isNullOrEmpty(bean.getData().getFolder()) && ArrayUtils.isNullOrEmpty(bean.getData().getFiles())) {
                            recyclerView_dialog.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView_dialog.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                            mRefreshView.setEnableLoadMore(true);
                            if (mFileDialogAdapter == null) {
                                mFileDialogAdapter = new FileDialogAdapter();
                            } else {
                                mFileDialogAdapter.getData().clear();
                            }
                        }
                    }
                    // Folders are added before files, so each page lists its folders first.
                    if (!ArrayUtils.isNullOrEmpty(bean.getData().getFolder())) {
                        mFileDialogAdapter.addData(bean.getData().getFolder());
                    }
                    // A page with no files marks the end of the listing even if it returned
                    // folders, and the footer then reports no more data.
                    if (!ArrayUtils.isNullOrEmpty(bean.getData().getFiles())) {
                        mFileDialogAdapter.addData(bean.getData().getFiles());
                    } else {
                        lastPage = true;
                    }
                    if (lastPage) {
                        mRefreshView.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshView.finishLoadMore();
                    }
                }
            }
        });
    }


    /**
     * Caps uploaded pictures at nine; getPicture asks the picker for only the remaining count.
     */
    private static final int maxPictureNum = 9;

    @Override
    public void data_change() {

    }

    @Override
    public void list_add(int position, Object object) {

    }

    @Override
    public void list_change(int position, Object object) {

    }

    /**
     * Keeps imgs in step with the grid after a picture is deleted. Example: ["a", "b", "c"] with
     * position 1 removed gives "a,c"; removing the last one gives "".
     */
    @Override
    public void list_remove(int position) {
        picPathList.remove(position);
        if (picPathList.size() > 0) {
            imgs = ArrayUtils.listToString(picPathList, ",");
        } else {
            imgs = "";
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap at index equal to the number of uploaded pictures, one past the last picture,
        // starts picking while fewer than nine exist. Example: with 4 uploaded, position 4 opens
        // the picker; positions 0 to 3 open the viewer.
        if (position == picPathList.size() && picPathList.size() < maxPictureNum) {
            checkCameraPermissions();
        } else {
            PhotoShowActivity.show(mContext, picPathList, position, false);
        }
    }

    private void checkCameraPermissions() {
        // Storage management and camera permissions are requested together; any grant callback
        // opens the picker.
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        getPicture();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When a permission is permanently denied, a toast is shown and the system
                        // permission settings page is opened for the denied permissions.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                            XXPermissions.startPermissionActivity(ContributeActivity.this, permissions);
                        } else {
                            TToast.show("需要用到拍摄权限和文件访问权限");
                        }
                    }
                });
    }

    private void getPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxPictureNum - picPathList.size())
                .isPreviewImage(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewEggs(true)
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no Intent, so nothing is uploaded.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Picked images are uploaded right away; only the server paths are kept, not
                    // the local files.
                    picList = PictureSelector.obtainMultipleResult(data);
                    uploadMultiImgs(picList);
                    break;
            }
        }
    }

    private void uploadMultiImgs(List<LocalMedia> images) {
        LoaddingShow();
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (LocalMedia image : images) {
                String path = "";
                // The path is chosen from the picker's result: the crop path if cropped but not
                // compressed, the compress path whenever compressed, otherwise the real path, with
                // content URIs turned into a file path.
                if (image.isCut() && !image.isCompressed()) {
                    // 裁剪过,
                    path = image.getCutPath();
                } else if (image.isCompressed() || (image.isCut() && image.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = image.getCompressPath();
                } else {
                    // 原图
                    path = image.getRealPath();
                    if (path.contains("content://")) {
                        path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext);
                    }
                }
                // Images whose path ends up empty are skipped; each remaining file is added as a
                // "file[]" form part typed image/jpeg.
                if (!StringUtil.isEmpty(path)) {
                    File file = new File(path);
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    builder.addFormDataPart("file[]", file.getName(), body);
                }
            }
            List<MultipartBody.Part> part = builder.build().parts();

            // Upload goes to the image host from AppConst rather than the task API.
            RetrofitTGYUtil.getInstance().uploadMultiImgs(AppConst.BASE_IMG_URL + "Public/imgquality/img_ups_tgy.php", part, new Subscriber<BaseResponse<UploadImgsBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    LoaddingDismiss();
                    if (e instanceof DataResultException) {
                        TToast.show(((DataResultException) e).getMsg());
                    }
                }

                @Override
                public void onNext(BaseResponse<UploadImgsBean> response) {
                    LoaddingDismiss();
                    // On status "1" the returned paths are appended after the existing ones, the
                    // grid is refreshed and imgs rebuilt; the loading indicator is hidden on
                    // success and on error.
                    if (response.getStatus().equals("1")) {
                        if (response.getData() != null) {
                            picPathList.addAll(response.getData().getList());
                            pictureAdapter.setImgList(picPathList);
                            pictureAdapter.notifyDataSetChanged();
                            if (picPathList.size() > 0) {
                                imgs = ArrayUtils.listToString(picPathList, ",");
                            } else {
                                imgs = "";
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Shows the parent folder's name as the back label and the last entry as the current path.
     * With a single entry the back label and separator are hidden.
     */
    private void setFilePathText() {
        if (ArrayUtils.isNullOrEmpty(topFolders)) {
            return;
        }
        if (topFolders.size() > 1) {
            mTvLastPath.setText(topFolders.get(topFolders.size() - 2).foldername);
            mTvLastPath.setVisibility(View.VISIBLE);
            mTvGap.setVisibility(View.VISIBLE);
        } else {
            mTvLastPath.setText("");
            mTvLastPath.setVisibility(View.GONE);
            mTvGap.setVisibility(View.GONE);
        }
        mTvCurrentPath.setText(topFolders.get(topFolders.size() - 1).foldername);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog may only have been hidden, so it is dismissed here so it does not outlive the
        // activity.
        if (fileDialog != null) {
            fileDialog.dismiss();
        }
    }
}
