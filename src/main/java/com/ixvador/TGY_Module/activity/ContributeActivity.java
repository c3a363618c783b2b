/*
 * Runs a task submission screen: it reads the task id, instructions, deadline, file limit and
 * instruction images from the launching intent. The user writes text, attaches images and picks
 * files in a bottom-sheet folder browser, then submits text, file ids and image paths through
 * TGYModel. Each mModel request passes a tag string, and the matching result comes back through
 * onMessageResponse, which reads the bean the model filled for that tag. Images are uploaded as
 * soon as they are picked, so picPathList holds what the upload response lists. The dialog's
 * paging and navigation share page, lastPage, folderid and topFolders with the response handler.
 */
package com.ixvador.TGY_Module.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.TGY_Module.adapter.FileDialogAdapter;
import com.ixvador.TGY_Module.adapter.FileSelectAdapter;
import com.ixvador.adapter.ImageviewAdapter;
import com.ixvador.TGY_Module.adapter.UploadPictureAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MessageEventTGY;
import com.ixvador.interfaces.IAdapterRefreshListListener;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.bean.FileBean;
import com.ixvador.network.bean.MyFolderBean;
import com.ixvador.network.model.TGYModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.GlideEngine;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.CustomGridView;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.photoview.PhotoShowActivity;
import com.gyf.immersionbar.ImmersionBar;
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

/**
 * Describe：投稿
 */
public class ContributeActivity extends BaseActivity<TGYModel> implements IAdapterRefreshListListener, AdapterView.OnItemClickListener {
    @BindView(R.id.recyclerview_submit)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview_file)
    RecyclerView mRecyclerView_file;
    @BindView(R.id.tv_submit_request)
    TextView mTvRequest;
    @BindView(R.id.tv_submit_submit)
    TextView mTvSubmit;
    @BindView(R.id.gv_submit_content)
    CustomGridView mSelectGridView;// 选择图片等
    @BindView(R.id.et_submit_content)
    EditText mEtContent;

    @BindView(R.id.fl_task_submit)
    LinearLayout fl_task_submit;

    private String task_id = "";
    private String astd = "";
    private String time = "";
    /**
     * Maximum number of attached files, kept as text. It defaults to "3" and is parsed with
     * Integer.parseInt on every add-file click.
     */
    private String limit;
    /**
     * Replaced in init by the intent's "image_list" extra, whose size decides whether the
     * instruction images are shown.
     */
    private List<String> astd_images = new ArrayList<>();//任务图片


    private ImageviewAdapter mImageviewAdapter = null;
    /**
     * Holds only the latest batch returned by the picture selector; it is handed straight to the
     * upload and not kept in sync with the grid.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    /**
     * The same list is given to UploadPictureAdapter in init and again through setImgList. The
     * adapter's add tile sits at index picPathList.size().
     */
    private List<String> picPathList = new ArrayList<>();
    private UploadPictureAdapter pictureAdapter = null;
    /**
     * Caps the attached images. The picker is only offered the remaining slots, and onItemClick
     * stops offering the add tile once the cap is reached.
     */
    private static final int maxPictureNum = 9;
    /**
     * The comma-joined form of picPathList, or "" when it is empty. It is sent unchanged with the
     * submission, so every change to picPathList rebuilds it.
     */
    private String imgs = "";
    private String submitContent = "";

    /**
     * Page of the folder listing being loaded. It must be reset to 1 before any request for a new
     * folder or keyword, because onMessageResponse clears the list only when page is 1.
     */
    private int page = 1;
    private boolean lastPage = false;
    /**
     * Folder currently browsed in the dialog. "0" is both the starting folder and the folder every
     * keyword search is sent to.
     */
    private String folderid = "0";

    /**
     * Created once on the first add-file click and afterwards only shown or hidden. Reopening it
     * therefore keeps its folder, list, search text and breadcrumb.
     */
    private AlertDialog fileDialog;
    private RecyclerView recyclerView_dialog;
    private SmartRefreshLayout mRefreshView;
    private LinearLayout ll_empty;
    private TextView tv_empty;


    private FileDialogAdapter mFileDialogAdapter;
    private FileSelectAdapter mFileSelectAdapter;
    private TextView mTvLastPath, mTvGap, mTvCurrentPath, mTvConfirm;
    private ClearEditText mEtSearch;
    /**
     * Breadcrumb stack for the dialog. Index 0 is the root entry and the last entry is the folder
     * on screen; setFilePathText reads the last two entries.
     */
    private List<MyFolderBean> topFolders = new ArrayList<>();

    /**
     * The single file picked in the dialog. It is copied into mFileSelectAdapter only when the
     * confirm button is pressed.
     */
    private String selectFileId = "";
    private String selectFileName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contribute;
    }

    @Override
    protected TGYModel setModel() {
        return new TGYModel(this);
    }

    @Override
    protected void init() {
        setBackView();
        setImmersionBar(0);
        setTitle(R.string.submit);
        Intent intent = getIntent();
        task_id = intent.getStringExtra("id");
        astd = intent.getStringExtra("astd");
        time = intent.getStringExtra("time");
        // An absent or empty "limit" extra falls back to "3".
        limit = !TextUtils.isEmpty(intent.getStringExtra("limit")) ? intent.getStringExtra("limit") : "3";
        astd_images = intent.getStringArrayListExtra("image_list");
        // Without a task id there is nothing to submit to, so the screen is closed and a toast is
        // shown.
        if (TextUtils.isEmpty(task_id)) {
            finish();
            TToast.show("无此任务");
        }

        if (!TextUtils.isEmpty(time)) {
            mTvSubmit.setText("立即投稿 (截止" + time + ")");
        }

        // 任务说明图片
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The first argument matches the grid's span count of 3.
        mRecyclerView.addItemDecoration(new GridSpacesItemDecoration(3, 17, 15, mContext));
        //选择文件结果
        mRecyclerView_file.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mFileSelectAdapter = new FileSelectAdapter();
        mRecyclerView_file.setAdapter(mFileSelectAdapter);
        // A child click removes that attached file. The list is hidden once it becomes empty, so
        // it is only visible while at least one file is attached.
        mFileSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mFileSelectAdapter.remove(position);
                if (ArrayUtils.isNullOrEmpty(mFileSelectAdapter.getData())) {
                    mRecyclerView_file.setVisibility(View.GONE);
                }
            }
        });

        //需要提交的图片
        pictureAdapter = new UploadPictureAdapter(mContext, maxPictureNum, picPathList, this);
        mSelectGridView.setAdapter(pictureAdapter);
        mSelectGridView.setOnItemClickListener(this);
        // A transparent selector suppresses the grid's default press highlight.
        mSelectGridView.setSelector(new ColorDrawable(0));

        mTvRequest.setText(astd);
        //任务说明图片展示
        if (astd_images.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mImageviewAdapter = new ImageviewAdapter(R.layout.imageview_item, astd_images);
            mRecyclerView.setAdapter(mImageviewAdapter);
            mImageviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicks are dropped whenever ClickUtils.isFastClick() returns false. The same
                    // guard protects onClick.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    PhotoShowActivity.show(mContext, astd_images, position, false);
                }
            });
        }
    }

    @OnClick({R.id.tv_submit_submit, R.id.iv_submit_add_file, R.id.ll_add_file})
    protected void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_submit_add_file://选择文件
            case R.id.ll_add_file:
                // The file limit is checked before the dialog opens. With limit "3" and three
                // files already attached, the user only gets the toast.
                if (mFileSelectAdapter.getData().size() >= Integer.parseInt(limit)) {
                    TToast.show("最多选择" + limit + "个文件");
                    return;
                }
                showFileSelectDialog();
                break;

            case R.id.tv_submit_submit://立即投稿
                // The trimmed text is required, so whitespace alone counts as empty and blocks
                // submission.
                submitContent = mEtContent.getText().toString().trim();
                String select_file_id = "";
                List<String> file_id_list = new ArrayList<>();

                if (TextUtils.isEmpty(submitContent)) {
                    TToast.show("投稿内容不能为空");
                    return;
                }

                // Attached entries are collected by folderid and joined with commas. For example,
                // ids "a" and "b" give "a,b"; with no files the value stays "".
                if (!ArrayUtils.isNullOrEmpty(mFileSelectAdapter.getData())) {
                    for (int i = 0; i < mFileSelectAdapter.getData().size(); i++) {
                        file_id_list.add(mFileSelectAdapter.getData().get(i).folderid);
                    }
                    select_file_id = ArrayUtils.listToString(file_id_list, ",");
                }
                // Image paths go as the current imgs string. The result arrives in
                // onMessageResponse under "jm_details_get_task".
                mModel.getTaskcontribute(mContext, task_id, submitContent, select_file_id, imgs, "jm_details_get_task");
                break;
        }
    }

    //选择文件
    private void showFileSelectDialog() {
        // Reusing the existing dialog skips all setup below, so the listeners are attached exactly
        // once.
        if (fileDialog != null) {
            fileDialog.show();
        } else {
            // The dialog is shown before its window is restyled and given a content view, so the
            // layout set below replaces the AlertDialog's default content.
            fileDialog = new AlertDialog.Builder(mContext).create();
            fileDialog.show();

            Window window = fileDialog.getWindow();
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the search field raise the soft keyboard inside
            // an AlertDialog.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // -1 is MATCH_PARENT. The height uses integer division first, so a 1600-pixel screen
            // gives (1600 / 8) * 5 = 1000 pixels.
            attributes.width = -1;
            attributes.height = (ActivityUtils.getScreenHeight(mContext) / 8) * 5;
            attributes.alpha = 1.0f;
            attributes.dimAmount = 0.4f;
            window.setAttributes(attributes);
            if (ImmersionBar.getNavigationBarHeight(this) < 80) {
                if (Build.VERSION.SDK_INT >= 21) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
            }
            window.setGravity(Gravity.BOTTOM);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_file_select, null);
            window.setContentView(inflate);

            recyclerView_dialog = inflate.findViewById(R.id.recyclerView_file);
            recyclerView_dialog.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mTvLastPath = inflate.findViewById(R.id.tv_lastpath);
            mTvGap = inflate.findViewById(R.id.tv_path_gap);
            mTvCurrentPath = inflate.findViewById(R.id.tv_currentpath);
            mTvConfirm = inflate.findViewById(R.id.tv_confirm);
            mEtSearch = inflate.findViewById(R.id.et_search_file);
            mRefreshView = inflate.findViewById(R.id.refresh_view);
            ll_empty = inflate.findViewById(R.id.ll_empty);
            tv_empty = inflate.findViewById(R.id.tv_empty);
            tv_empty.setText("暂无文件~");

            mFileDialogAdapter = new FileDialogAdapter();
            recyclerView_dialog.setAdapter(mFileDialogAdapter);

            // Pull-to-refresh is disabled, so only onLoadMore does anything. It bumps page before
            // requesting, which makes the response append rather than replace.
            mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    if (!lastPage) {
                        page++;
                        getFilesData(folderid, page + "", "");
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {

                }
            });
            // Load-more starts disabled and is switched on by onMessageResponse once a first page
            // with content arrives.
            mRefreshView.setEnableRefresh(false);
            mRefreshView.setEnableLoadMore(false);
            mRefreshView.setEnableAutoLoadMore(false);

            // The first load and the root breadcrumb both use the current folderid, which is "0"
            // when the dialog is first built.
            getFilesData(folderid, page + "", "");
            selectFileId = "";
            selectFileName = "";
            topFolders.clear();
            topFolders.add(new MyFolderBean(folderid, "飞猫盘"));
            setFilePathText();
            /**
             * 列表选择事件
             */
            mFileDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FileBean.FilesBean bean = mFileDialogAdapter.getData().get(position);
                    // An entry whose isDir is "1" is opened as a folder: it is pushed on the
                    // breadcrumb and paging restarts at page 1. Any other entry becomes the single
                    // selection, replacing any earlier one.
                    if ("1".equals(bean.getIsDir())) {
                        topFolders.add(new MyFolderBean(bean.getId(), bean.getName()));
                        setFilePathText();
                        folderid = bean.getId();
                        page = 1;
                        lastPage = false;
                        getFilesData(folderid, page + "", "");
                    } else {
                        selectFileId = bean.getId();
                        selectFileName = bean.getName();
                        mFileDialogAdapter.setSelectId(bean.getId());
                        // Confirm becomes usable only after a file is picked. It returns to the
                        // disabled look after each confirm.
                        mTvConfirm.setClickable(true);
                        mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.txt_jm_theme));
                        mTvConfirm.setText("确认(1)");
                    }
                }
            });

            /**
             * 按钮点击
             */
            mTvLastPath.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //上一层
                    topFolders.remove(topFolders.size() - 1);
                    setFilePathText();
                    // The new last entry is the parent folder, and its listing is reloaded from
                    // page 1.
                    folderid = topFolders.get(topFolders.size() - 1).folderid;
                    page = 1;
                    lastPage = false;
                    getFilesData(folderid, page + "", "");
                }
            });
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //确认
                    mFileSelectAdapter.addData(new MyFolderBean(selectFileId, selectFileName));
                    if (mRecyclerView_file.getVisibility() != View.VISIBLE) {
                        mRecyclerView_file.setVisibility(View.VISIBLE);
                    }
                    mTvConfirm.setClickable(false);
                    mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.txt_rule));
                    mTvConfirm.setText("确认");
                    mFileDialogAdapter.setSelectId("");

                    fileDialog.hide();
                }
            });
            mTvConfirm.setClickable(false);

            //搜索文件
            mEtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit restarts paging. Non-empty text searches from folder "0", while
                    // clearing the text reloads the folder being browsed.
                    page = 1;
                    lastPage = false;
                    if (!TextUtils.isEmpty(editable.toString())) {
                        getFilesData("0", page + "", editable.toString());
                    } else
                        getFilesData(folderid, page + "", "");
                }
            });

            mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // Only the search action is consumed. Returning true keeps the keyboard action
                    // from being handled further, even when the field is empty and no request is
                    // made.
                    if (i == EditorInfo.IME_ACTION_SEARCH) {
                        if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                            page = 1;
                            lastPage = false;
                            getFilesData("0", page + "", mEtSearch.getText().toString());
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Requests one page of a folder's listing, optionally filtered by keyword. Results come back
     * through onMessageResponse under "jm_fm_file", which reads the page field to decide between
     * replace and append.
     */
    private void getFilesData(String folder_id, String page, String keyword) {
        if (TextUtils.isEmpty(folder_id)) {
            TToast.show("文件夹不存在");
            return;
        }
        mModel.getFileData(mContext, folder_id, page, keyword, "jm_fm_file");
    }

    @Override
    public void list_change(int position, Object object) {

    }

    @Override
    public void list_add(int position, Object object) {

    }

    /**
     * Called by UploadPictureAdapter when an image is removed. imgs is rebuilt from what remains,
     * so ["a","b"] minus index 0 gives "b".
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
    public void data_change() {
    }

    /**
     * The grid shows the image paths followed by an add tile while fewer than 9 are attached. With
     * 3 images, positions 0–2 open the preview and position 3 opens the picker; at 9 images every
     * position previews.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//列表中上传图片的按钮
        //选择图片，上传
        if (position == picPathList.size() && picPathList.size() < maxPictureNum) {
            // The picker opens only after both permissions are granted. A refusal leaves the
            // screen unchanged.
            checkPermissions(new IPermissionsCallback() {
                @Override
                public void permissionsSuccess() {
                    getPicture();
                }

                @Override
                public void permissionsRefuse() {

                }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        } else {
            PhotoShowActivity.show(mContext, picPathList, position, false);
        }
    }

    private void getPicture() {
        // The request code must match the case in onActivityResult. The selection count is
        // capped at the free slots, so 4 uploaded images allow 5 more.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxPictureNum - picPathList.size())
                .isPreviewImage(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewEggs(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored before the result code is checked, so a cancelled picker does
        // nothing.
        if (data == null) return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://相册图片选择
                    // Each confirmed pick is uploaded at once. The server's response, not the
                    // local paths, is what later fills picPathList.
                    picList = PictureSelector.obtainMultipleResult(data);
                    uploadMultiImgs(picList);
                    break;
            }
        }
    }

    private void uploadMultiImgs(List<LocalMedia> select_ImgList) {//上传图片
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (LocalMedia media : select_ImgList) {
                String imagePath;
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    imagePath = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    imagePath = media.getCompressPath();
                } else {
                    // 原图
                    String realPath = media.getRealPath();
                    if (realPath.contains("content://")) {
                        imagePath = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(realPath), mContext);
                    } else {
                        imagePath = realPath;
                    }
                }
                // Images whose path resolves to empty are left out. Each remaining file becomes a
                // "file[]" form part sent as image/jpeg.
                if (!TextUtils.isEmpty(imagePath)) {
                    File file = new File(imagePath);
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    builder.addFormDataPart("file[]", file.getName(), body);
                }
            }
            List<MultipartBody.Part> parts = builder.build().parts();

            //请求
            String url = AppConst.BASE_IMG_URL + "Public/imgquality/img_ups_tgy.php";
            // The upload result arrives in onMessageResponse under "jm_up_pic".
            mModel.uploadMultiImgs(mContext, url, parts, "jm_up_pic");
        } catch (Exception e) {
        }
    }


    /**
     * 设置文件路径
     */
    private void setFilePathText() {
        // Updates the dialog's breadcrumb from the last two topFolders entries. With [root, A, B],
        // the back link reads A and the current label reads B; with only the root, the back link
        // and gap are hidden.
        if (!ArrayUtils.isNullOrEmpty(topFolders)) {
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed with the activity so its window does not outlive it.
        if (fileDialog != null) {
            fileDialog.dismiss();
        }
    }

    @Override
    public void onMessageResponse(String tag) {
        if ("jm_up_pic".equals(tag)) {
            // The returned paths are appended after the existing ones, so earlier uploads keep
            // their order. imgs is then rebuilt from the combined list.
            picPathList.addAll(mModel.uploadImgsBean.getList());
            pictureAdapter.setImgList(picPathList);
            pictureAdapter.notifyDataSetChanged();
            if (picPathList.size() > 0) {
                imgs = ArrayUtils.listToString(picPathList, ",");
            } else {
                imgs = "";
            }
        } else if ("jm_details_get_task".equals(tag)) {
            // Success is broadcast on EventBus and the success screen is opened with the time from
            // submitSuccessBean. This screen then closes.
            EventBus.getDefault().post(new MessageEventTGY("提交任务成功", ""));
            TToast.show("提交成功，请耐心等待审核");
            startActivity(new Intent(mContext, TouGaoSuccessActivity.class).putExtra("time", mModel.submitSuccessBean.getTime()));
            finish();
        } else if ("jm_fm_file".equals(tag) && fileDialog != null) {
            // On page 1 the adapter is cleared before new entries are added, so a new folder or
            // search replaces the old list. A first page with neither folders nor files shows the
            // empty view instead.
            if (page == 1) {
                if (ArrayUtils.isNullOrEmpty(mModel.fileBean.getFolder()) && ArrayUtils.isNullOrEmpty(mModel.fileBean.getFiles())) {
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
            // Folders are added before files. A page with no files marks the listing as finished,
            // even if that page contained folders.
            if (!ArrayUtils.isNullOrEmpty(mModel.fileBean.getFolder())) {
                mFileDialogAdapter.addData(mModel.fileBean.getFolder());
            }
            if (!ArrayUtils.isNullOrEmpty(mModel.fileBean.getFiles())) {
                mFileDialogAdapter.addData(mModel.fileBean.getFiles());
            } else {
                lastPage = true;
            }

            // The refresh layout is told whether more pages remain, which stops further load-more
            // gestures at the last page.
            if (lastPage) {
                mRefreshView.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshView.finishLoadMore();
            }
        }
    }
}
