/*
 * Lets the user pick an avatar, either one of the server's default images shown in a three-column
 * grid or a square-cropped gallery picture, and saves the chosen URL through the model. A gallery
 * image is uploaded in one multipart request, or in chunks when the stored user info has upload
 * type "1". In the chunked case the model creates an upload task and then returns a signed URL for
 * each part; each part is PUT with OkHttp, and once every part gets HTTP 200 the model merges
 * them. Each model reply arrives in onMessageResponse as a message key, which starts the next
 * step, and headUrl holds the current choice that save sends.
 */
package com.ixvador.module_setting.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivitySetHeadBinding;
import com.ixvador.module_login.bean.UserInfoBean;
import com.ixvador.module_setting.SettingModel;
import com.ixvador.module_setting.adapter.HeadImgAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.network.HttpClientManager;
import com.ixvador.utils.ActivityUtils;
import app.util.DownloadRecordUtil;
import app.util.FileHashUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.GlideEngine;
import app.util.ListUtils;
import app.permission.PermissionHelper;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SetHeadActivity extends BaseMvcActivity<ActivitySetHeadBinding, SettingModel> {
    private HeadImgAdapter adapter;
    private RequestOptions glideOptions;
    /**
     * URL of the avatar chosen on this screen. It stays empty until a grid item is tapped or an
     * upload finishes, and while it is empty the save button only closes the screen.
     */
    private String headUrl = "";
    /**
     * Avatar upload link from the upload-domain reply. While it is empty, the single-request path
     * asks for the domain again instead of uploading.
     */
    private String uploadLink;
    private File file;
    private String file_hash;
    /**
     * 1-based index of the next chunk to request a signed URL for; it is reset to 1 when a new
     * upload task arrives.
     */
    private int currentPart;
    /**
     * Number of chunks the server answered with HTTP 200. The merge request is sent when this
     * reaches totalParts.
     */
    private int completedParts;
    /**
     * Chunk count, the ceiling of file length over chunkSize. For example, a 10,000-byte file with
     * 4,096-byte chunks gives 3 parts: 4,096, 4,096 and 1,808 bytes.
     */
    private int totalParts;
    /**
     * Chunk length in bytes, parsed from the user info's upload part size.
     */
    private int chunkSize;
    /**
     * Message keys passed to model calls and returned to onMessageResponse to show which request
     * finished.
     */
    private final String api_get_head = "get_head";
    private final String api_upload_head = "upload_head";
    private final String api_save_head = "save_head";
    private final String api_get_upload_domain = "get_upload_domain";
    private final String api_get_upload_link = "get_upload_link";
    private final String api_get_upload_chunk = "get_upload_chunk";
    private final String api_merge_chunk = "merge_chunk";
    /**
     * Cached user info. It chooses between chunked and single-request upload and supplies the
     * chunk size.
     */
    private UserInfoBean userInfoBean;

    /**
     * Opens this screen showing the avatar at url. The context must be an Activity because it is
     * cast for the opening animation.
     */
    public static void start(Context mContext, String url) {
        Intent intent = new Intent(mContext, SetHeadActivity.class);
        intent.putExtra(EXTRA_BUNDLE_URL, url);
        mContext.startActivity(intent);
        ActivityUtils.openAnimation((Activity) mContext);
    }

    private static final String EXTRA_BUNDLE_URL = "bundle_url";

    @Override
    public SettingModel setModel() {
        return new SettingModel(this);
    }

    @NonNull
    @Override
    public ActivitySetHeadBinding setViewBinding() {
        return ActivitySetHeadBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // The default icon is shown while an image loads and also when it fails to load.
        glideOptions = new RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default);
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white);
        String bundleUrl = getIntent().getStringExtra(EXTRA_BUNDLE_URL);
        if (!TextUtils.isEmpty(bundleUrl)) {
            Glide.with(mContext).load(bundleUrl).apply(glideOptions).into(binding.ivAvatar);
        }
        binding.includeTitle.tvRight.setVisibility(View.VISIBLE);
        binding.includeTitle.tvRight.setText("保存");
        binding.includeTitle.tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.theme_orange));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new HeadImgAdapter();
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        // 获取默认头像
        mModel.getUserLogo(api_get_head);
        // 获取头像服务器
        mModel.getUploaddomain(mContext, api_get_upload_domain);
        // Starts from an empty bean so later reads find an object even when no info is stored.
        // Malformed JSON keeps the empty bean and is posted to the app error bus.
        userInfoBean = new UserInfoBean();
        String info = SpUtils.getString(MyApplication.getSharedInstance(), "sp_user_info");
        if (!TextUtils.isEmpty(info)) {
            try {
                Gson gson = new Gson();
                userInfoBean = gson.fromJson(info, UserInfoBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                LiveDataBus.getInstance().with("bus_app_error").setValue(e);
            }
        }
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.tvRight.setOnClickListener(this);
        binding.tvLocal.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A grid tap only previews and marks the choice; nothing is sent to the server
                // until save is tapped.
                headUrl = SetHeadActivity.this.adapter.getItem(position);
                Glide.with(mContext).load(headUrl).apply(glideOptions).into(binding.ivAvatar);
                SetHeadActivity.this.adapter.setSelected(position);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Fast repeated taps on the same view are dropped, so a save or picker request is not sent
        // twice.
        if (ClickFilter.isFastClick(v.getId())) {return;}
        switch (v.getId()) {
            case R.id.tv_right:
                if (TextUtils.isEmpty(headUrl)) {
                    onBackPressed();
                } else {
                    // Only the logo value is filled; the model replies with api_save_head, which
                    // publishes the URL and closes the screen.
                    mModel.completeInfo("logo", "", headUrl, "", "", "", "", api_save_head);
                }
                break;
            case R.id.tv_local:
                PermissionHelper.request(mContext, new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        // Single-image selection cropped to a 1:1 square. The result comes back to
                        // onActivityResult under request code 909.
                        PictureSelector.create(SetHeadActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .isCamera(false)
                                .queryMaxFileSize(4096.0F)
                                .selectionMode(PictureConfig.SINGLE)
                                .isPreviewImage(true)// 是否可预览图片 true or false
                                .isEnableCrop(true)
                                .withAspectRatio(1,
                                        1)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(909);
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    public void onMessageResponse(String message) {
        switch (message) {
            case api_get_head:
                adapter.setNewData(mModel.defaultPic.getImgs());
                break;
            case api_get_upload_domain:
                uploadLink = mModel.mBaseDomainBean.getAvatar_upload_link();
                break;
            case api_upload_head:
                // The full URL is the stored avatar upload host plus the path the model returned.
                // Clearing the grid selection shows that the uploaded image, not a default, is now
                // current.
                headUrl = SpUtils.getString(MyApplication.getSharedInstance(),
                        "avatar_upload_host") + mModel.uploadPath;
                Glide.with(mContext).load(headUrl).apply(glideOptions).into(binding.ivAvatar);
                adapter.setSelected(-1);
                break;
            case api_save_head:
                LiveDataBus.getInstance().with("save_person_head").setValue(headUrl);
                onBackPressed();
                break;
            case api_get_upload_link:
                // A new task restarts both part counters before the signed URL for part 1 is
                // requested.
                currentPart = 1;
                completedParts = 0;
                mModel.getUploadChunkLink(mModel.uploadLink.getUpload_part_url(),
                        mModel.uploadLink.getTask_id(), String.valueOf(currentPart), api_get_upload_chunk);
                break;
            case api_get_upload_chunk:
                //判断是否是自己的action
                if (mModel.uploadLink.getTask_id().equals(mModel.uploadKey)) {
                    // Parts are requested one at a time. Each signed-URL reply PUTs the current
                    // part and then asks for the next URL, until currentPart passes totalParts.
                    // uploadPart reads its bytes synchronously using currentPart, so it must run
                    // before the increment.
                    uploadPart(mModel.uploadLink.getTask_id(), mModel.uploadChunk.getSign_url());
                    currentPart += 1;
                    if (currentPart <= totalParts) {
                        mModel.getUploadChunkLink(mModel.uploadLink.getUpload_part_url(),
                                mModel.uploadLink.getTask_id(), String.valueOf(currentPart), api_get_upload_chunk);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 909) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (!ListUtils.isEmpty(localMediaList)) {
                // Uses the cropped file when the picker cropped the image, otherwise the original
                // path.
                String realPath = localMediaList.get(0).isCut() ? localMediaList.get(0).getCutPath() : localMediaList.get(0).getRealPath();
                if (TextUtils.isEmpty(realPath)) {
                    ToastUtils.show("图片异常");
                    return;
                }
                // A content URI is converted to a file path; if that returns empty, the check
                // below skips the upload.
                if (realPath.contains("content://")) {
                    realPath = DownloadRecordUtil.getPathFromUri(Uri.parse(realPath), mContext);
                }
                if (!TextUtils.isEmpty(realPath)) {
                    file = new File(realPath);
                    file_hash = FileHashUtils.getFileHash(file);
                    //开启分片上传
                    if (userInfoBean != null && "1".equals(userInfoBean.getUcg_upload_type())) {
                        try {
                            //获取上传任务
                            chunkSize = Integer.parseInt(userInfoBean.getUpload_part_size());
                            // The upload task is requested with the file length, the file name and
                            // a hex digest computed over the file in chunkSize pieces.
                            mModel.getUploadLink(FileIconUtils.toHexString(FileIconUtils.chunkDigest(file, chunkSize)), String.valueOf(file.length()),
                                    file.getName(), "1", api_get_upload_link);
                            // Rounds up, so a final partial chunk counts as one part.
                            totalParts = file.length() % chunkSize == 0 ? (int) (file.length() / chunkSize) : (int) (file.length() / chunkSize + 1);
                        }  catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The token and the file are sent as separate multipart parts; the file
                        // uses the form field name "file".
                        RequestBody body_token = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getToken());
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                        if (TextUtils.isEmpty(uploadLink)) {
                            //获取头像上传服务器
                            mModel.getUploaddomain(mContext, api_get_upload_domain);
                        } else {
                            mModel.uploadImage(api_upload_head, filePart, body_token);
                        }
                    }
                }
            }
        }
    }

    private void uploadPart(String action, String url) {
        // Reads the current part's bytes starting at (currentPart - 1) * chunkSize. For example,
        // part 3 with 4,096-byte chunks starts at offset 8,192.
        byte[] chunk = DownloadRecordUtil.readChunk((currentPart - 1) * chunkSize, file, chunkSize);
        if (chunk == null) {
            ToastUtils.show("文件异常，上传失败");
            return;
        }
        // The loading indicator stays visible until every part succeeds or a part fails.
        showLoading();
        // 分片上传
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), chunk);
        // Each part is sent as a PUT of raw bytes to its own signed URL.
        Request request = new Request.Builder().url(url).put(requestBody).build();
        HttpClientManager.getInstance().getClient().newCall(request).enqueue(new UploadCallback(this, action));
    }

    /**
     * Receives one part's HTTP reply on an OkHttp thread and passes the outcome to the UI thread,
     * together with the task id the part was sent under.
     */
    private static class UploadCallback implements Callback {
        private final SetHeadActivity activity;
        private final String uploadKey;

        UploadCallback(SetHeadActivity activity, String uploadKey) {
            this.activity = activity;
            this.uploadKey = uploadKey;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A network error on any part ends in the failure toast.
            ThreadUtils.runOnUiThread(new UploadFailureTask(this));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Only an HTTP 200 counts as a completed part. Any other code is reported as a failed
            // part.
            response.close();
            if (response.code() == HttpURLConnection.HTTP_OK) {
                ThreadUtils.runOnUiThread(new UploadSuccessTask(this));
            } else {
                ThreadUtils.runOnUiThread(new UploadFailureTask(this));
            }
        }

        /**
         * Runs on the UI thread, where it stores the task id on the model and counts the part. The
         * part that brings completedParts to totalParts hides the loading indicator and asks the
         * model to merge; the merge reply comes back as api_upload_head.
         */
        private static class UploadSuccessTask implements Runnable {
            private final UploadCallback callback;

            public UploadSuccessTask(UploadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.activity.mModel.uploadKey = callback.uploadKey;
                //判断是否是自己的action
                if (callback.activity.mModel.uploadLink.getTask_id().equals(callback.activity.mModel.uploadKey)) {
                    callback.activity.completedParts += 1;
                    if (callback.activity.completedParts == callback.activity.totalParts) {
                        callback.activity.hideLoading();
                        //合并分片 并获取结果链接
                        callback.activity.mModel.mergeChunks(callback.activity.mModel.uploadLink.getMerge_part_url(),
                                callback.activity.mModel.uploadLink.getTask_id(), callback.activity.api_upload_head);
                    }
                }
            }
        }

        /**
         * Hides the loading indicator and shows the upload-failed toast, for either a network
         * error or a non-200 reply.
         */
        private static class UploadFailureTask implements Runnable {
            private final UploadCallback callback;

            UploadFailureTask(UploadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.activity.hideLoading();
                ToastUtils.show("上传失败");
            }
        }
    }

}
