/*
 * Lets a user pick a local video, get a cover for it from ThumbActivity, upload the video in
 * chunks and the cover as a multipart image, choose a category, and publish. Picker result 166
 * opens ThumbActivity under REQUESTCODE. Tag "1" from that screen starts a chunked upload under
 * the id "url_test", and the UploadTaskListener callbacks show progress and store the returned
 * video id. Covers are uploaded after the video succeeds, after tag "0", or after picker result
 * 909. Cover uploads and the publish request go through SubscribeModel and come back through
 * onMessageResponse, told apart by tag. Categories load once in init into lists, which the type
 * dialog reads.
 */
package com.ixvador.Person_Module.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvador.FM_Module.dialog.TypeSelectDialog;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.video.VideoTypeBean;
import com.ixvador.network.model.SubscribeModel;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.GlideEngine;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.video.upload.UploadManager1;
import com.ixvador.utils.video.upload.UploadTask;
import com.ixvador.utils.video.upload.UploadTaskListener;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.VideoTypeSelectDialog;
import com.ixvador.widght.nineyout.RoundImageView;
import com.ixvador.widget.photoview.PhotoShowActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as its own chunk-upload listener and as the receiver of the category dialog's chosen
 * position.
 */
public class VideoPublishActivity extends BaseActivity<SubscribeModel> implements UploadTaskListener, TypeSelectDialog.TypeSelectFragment_Listener{
    @BindView(R.id.etContent)
    EditText edContent;
    @BindView(R.id.tvpro)
    TextView tvpro;
    @BindView(R.id.rl_pro)
    RelativeLayout rl_pro;
    @BindView(R.id.ivVideoImg)
    RoundImageView ivVideoImg;//选取视频前封面
    @BindView(R.id.flImg)
    FrameLayout flImg;
    @BindView(R.id.flvideo01)
    FrameLayout flvideo01;
    @BindView(R.id.flImg01)
    FrameLayout flImg01;
    @BindView(R.id.flvideo)
    FrameLayout flvideo;
    @BindView(R.id.ivVideoImg1)
    RoundImageView ivVideoImg1;//选取视频后封面
    @BindView(R.id.tvEditPic)
    TextView tvEditPic;
    @BindView(R.id.rlDel)
    RelativeLayout rlDel;
    @BindView(R.id.rlimg)
    RelativeLayout rlimg;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvPreview)
    BorderTextView tvPreview;
    @BindView(R.id.ivImg)
    RoundImageView ivImg;
    /**
     * tid is set only by getDataFrom_DialogFragment. videoId is set by onUploadSuccess and cleared
     * by the delete dialog.
     */
    private String tid, videoId;//分类id
    /**
     * Tags passed into the model calls and matched in onMessageResponse to tell a publish response
     * from a cover-upload response.
     */
    public final String VIDEO_PUBLISH = "video_publish";
    public final String PIC_UPLOAD = "pic_upload";
    private List<LocalMedia> selectListVideo;
    private File file;//上传的图片
    private Bitmap bitmap;
    /**
     * imgWidth and imgHeight come from the same cover-upload response as imgUrl and are sent along
     * with the publish request.
     */
    private String path, pathUrl, imgpath, imgUrl, imgWidth, imgHeight;//path上传视频返回路径  pathUrl开始选取视频的路径  imgpath上传图片路径 imgUrl上传视频后生成的视频封面
    private CustomDialog dialog;
    /**
     * Result code for ThumbActivity. The video picker uses 166 and the cover picker uses 909 as
     * literals.
     */
    private final static int REQUESTCODE = 202;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_publish;
    }

    @Override
    protected SubscribeModel setModel() {
        return new SubscribeModel(this);
    }

    @Override
    protected void init() {
        setTitle("发布短视频");
        setBackView();
        isHideLine();
        setImmersionBar(0);
        setImmersionNav(0);
        // Plays the chosen local video in the picker's external player. It does nothing until a
        // video has been selected and pathUrl is set.
        tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(pathUrl)) {
                    PictureSelector.create(VideoPublishActivity.this).externalPictureVideo(pathUrl);
                }
            }
        });
        // Categories arrive asynchronously, so tapping rlType before a successful response shows
        // the failure toast.
        initPublish("upload");
    }


    @OnClick({R.id.tvPublish, R.id.rlType, R.id.tvEditPic, R.id.flvideo, R.id.flvideo01, R.id.ivVideoImg, R.id.iv_delete, R.id.iv_delete01, R.id.rlimg})
    public void onClick(View view) {
        // Taps that ClickUtils.isFastClick reports as false are dropped before any case runs.
        if (!ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.flvideo://选择视频
                // The gallery opens only after checkPermissions reports success. A refusal does
                // nothing.
                checkPermissions(new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        PictureSelector.create(VideoPublishActivity.this)
                                .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .isCamera(false)//拍照开关按钮
                                .selectionMode(PictureConfig.SINGLE)//PictureConfig.SINGLE为单选 MULTIPLE多选
                                .previewVideo(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .forResult(166);
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case R.id.flvideo01://正在播放视频的框
                if (!TextUtils.isEmpty(pathUrl)) {
                    PictureSelector.create(VideoPublishActivity.this)
                            .externalPictureVideo(pathUrl);
                }
                break;
            case R.id.iv_delete://播放视频的框的x
                // Clears both cover images and imgUrl but keeps videoId, so publishing fails on
                // the cover check until a new cover is uploaded.
                flImg01.setVisibility(View.GONE);
                flImg.setVisibility(View.VISIBLE);
                ivVideoImg1.setImageBitmap(null);
                ivVideoImg.setImageBitmap(null);
                imgUrl = "";
                break;
            case R.id.iv_delete01://删除x
                showDelDialog();
                break;
            case R.id.rlType://选择类型
                // An empty list means no successful category response has filled it yet, or the
                // response held no items.
                if (lists.size() == 0) {
                    TToast.show("分类获取失败");
                } else {
                    // Built lazily on the first tap and reused for later taps.
                    if (typeSelectDialog == null) {
                        typeSelectDialog = new VideoTypeSelectDialog(mContext, this, 0, "0", lists).builder();
                    }
                    typeSelectDialog.show();
                }
                break;
            case R.id.rlimg://封面预览全屏幕显示
                List<String> output = new ArrayList<>();
                // Previews the uploaded cover URL, not a local file.
                output.add(imgUrl);
                PhotoShowActivity.show(mContext, output, 0, true);
                break;
            case R.id.tvEditPic://编辑封面
                // The result is a square-cropped image, handled by case 909, which uploads it as
                // the new cover.
                PictureSelector.create(VideoPublishActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isCamera(true)//拍照开关按钮
                        .selectionMode(PictureConfig.SINGLE)//PictureConfig.SINGLE为单选 MULTIPLE多选
                        .isPreviewImage(true)
                        .isEnableCrop(true)
                        .withAspectRatio(1, 1)
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(909);
                break;
            case R.id.tvPublish:
                // Checks run in this order: category, video id, cover, then title. The first one
                // that fails shows a toast and stops the publish.
                String desc = edContent.getText().toString().trim();
                if (TextUtils.isEmpty(tid)) {
                    TToast.show("请选择分类");
                    return;
                }
                if (TextUtils.isEmpty(videoId)) {
                    TToast.show("视频文件不能为空");
                    return;
                }
                if (TextUtils.isEmpty(imgUrl)) {
                    TToast.show("封面图异常请重新上传");
                    return;
                }
                if (TextUtils.isEmpty(desc)) {
                    TToast.show("视频标题不能为空");
                    return;
                }
                toPublish(tid, videoId, desc, imgUrl, imgWidth, imgHeight);
                break;
        }
    }

    private void toPublish(String tid, String fid, String desc, String cover, String width, String height) {
        // The model takes its arguments in a different order (fid, desc, width, height, cover,
        // tid) from this method. The reply reaches onMessageResponse under VIDEO_PUBLISH.
        mModel.getVideoAdd(mContext, fid, desc, width, height, cover, tid, VIDEO_PUBLISH);
    }

    private void showDelDialog() {
        dialog = new CustomDialog(this).builder()
                .setGravity(Gravity.CENTER)
                .setTitle("提示", getResources().getColor(R.color.black))
                .setSubTitle("是否删除该视频")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancels by the same "url_test" id the upload task was built with.
                        // Clearing videoId and imgUrl blocks publishing until a video and cover
                        // are uploaded again.
                        UploadManager1.getInstance().cancel("url_test", null);
                        flvideo.setVisibility(View.VISIBLE);
                        flvideo01.setVisibility(View.GONE);
                        rlimg.setVisibility(View.GONE);
                        imgUrl = "";
                        videoId = "";
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    private void showdialog(String title, String msg) {
        dialog = new CustomDialog(this).builder()
                .setGravity(Gravity.CENTER)
                .setTitle(title, getResources().getColor(R.color.txt_black))
                .setSubTitle(msg, getResources().getColor(R.color.txt_black))
                .setCenterButton("确定", getResources().getColor(R.color.txt_fm_theme), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaves the screen after a successful publish. onBackPressed also cancels
                        // any upload still running.
                        onBackPressed();
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the chunked upload so it does not keep calling back into this activity after it
        // closes.
        UploadManager1.getInstance().cancel("url_test", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Cancelled picker or ThumbActivity returns change
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909://编辑封面
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        // Uses the cropped file when cropping was applied, otherwise the real
                        // path. get(0) expects at least one selected item.
                        String path = selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getRealPath();
                        if (path.contains("content://")) {
                            path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext);
                        }
                        if (!TextUtils.isEmpty(path)) {
                            upload("1", new File(path));
                        }
                    }
                    break;
                case REQUESTCODE://编辑视频封面成功
                    if (data != null) {
                        // ThumbActivity returns the video path, the cover image path and a tag.
                        // Tag "0" uploads only the cover, and tag "1" starts the chunked video
                        // upload.
                        path = data.getStringExtra("ViedeoPath");
                        imgpath = data.getStringExtra("ImgPath");
                        String tag = data.getStringExtra("tag");
                        if (!TextUtils.isEmpty(tag)) {
                            if (tag.equals("0")) {
                                file = new File(imgpath);
                                upload("1", file);
                            } else if (tag.equals("1")) {
                                if (flvideo != null) {
                                    flvideo.setVisibility(View.GONE);
                                }
                                if (flvideo01 != null) {
                                    flvideo01.setVisibility(View.VISIBLE);
                                }
                                // Passed to setChunck as is. Its unit is whatever UploadTask
                                // defines.
                                int chunkSize = 1;//分片大小
                                String url = AppConst.BASE_VIDEO_URL + "up/cloudfile";//上传分片接口地址
                                UploadTask uploadTask = new UploadTask.Builder()
                                        .setId("url_test")//存在断点时必须一致
                                        .setUrl(url)
                                        .setChunck(chunkSize)
                                        .setFileName(path)
                                        .setListener(this)
                                        .build();
                                UploadManager1.getInstance().addUploadTask(uploadTask);
                            }
                        }
                    }
                    break;
                case 166://视频
                    selectListVideo = PictureSelector.obtainMultipleResult(data);
                    if (selectListVideo != null) {
                        pathUrl = selectListVideo.get(0).getRealPath();
                        if (pathUrl.contains("content://")) {
                            pathUrl = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(pathUrl), mContext);
                        }
                        // The duration is in milliseconds, and integer division gives whole
                        // seconds. For example, 901000 ms gives 901, which is over 900 and
                        // rejected, while 900999 ms gives 900 and is accepted.
                        if (!TextUtils.isEmpty(pathUrl) && selectListVideo.get(0).getDuration() / 1000 > 900) {//超过900秒不上传
                            TToast.show("视频过大，请重新选择");
                            return;
                        }
                        if (!TextUtils.isEmpty(pathUrl)) {
                            // ThumbActivity is opened with tag "1", so its result comes back
                            // through the REQUESTCODE case and starts the video upload.
                            Intent intent = new Intent(VideoPublishActivity.this, ThumbActivity.class);
                            intent.putExtra("video_path", pathUrl);
                            intent.putExtra("tag", "1");
                            startActivityForResult(intent, REQUESTCODE);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onUploading(UploadTask uploadTask, String percentage, int chunkIndex) {
        // 上传中，percentage 上传百分比
        Log.d("正在上传....", percentage + "%");
        // Every progress callback reloads the local cover from imgpath and resets the layout. This
        // is skipped once the activity is destroyed.
        if (!isDestroy(mContext)) {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(imgpath)))
                    .into(ivVideoImg);
            if (flvideo != null) {
                flvideo.setVisibility(View.GONE);
            }
            if (flvideo01 != null) {
                flvideo01.setVisibility(View.VISIBLE);
            }
            if (rl_pro != null) {
                rl_pro.setVisibility(View.VISIBLE);
                // percentage is shown as the listener passes it, with a "%" appended.
                tvpro.setText("加载中" + percentage + "%");
            }
            if (rlDel != null) {
                rlDel.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onUploadSuccess(UploadTask uploadTask, String path) {
        // 上传成功，path 为视频id
        Log.d("上传完成 path：", "" + path);
        // The listener's path is the server's video id. The cover from imgpath is uploaded next,
        // and imgUrl is filled in later by onMessageResponse.
        videoId = path;
        if (rl_pro != null) {
            rl_pro.setVisibility(View.GONE);
        }
        if (rlimg != null) {
            rlimg.setVisibility(View.VISIBLE);
        }
        if (rlDel != null) {
            rlDel.setVisibility(View.VISIBLE);
        }
        file = new File(imgpath);
        upload("0", file);
    }

    @Override
    public void onError(UploadTask uploadTask, String errorCode, int chunkIndex) {
        // 上传错误，errorCode 错误结果信息
        Log.d("上传失败errorCode=", "" + errorCode);
        TToast.show("上传失败");
        // Hides the cover area and progress overlay and shows the delete control. videoId and imgUrl keep their values.
        if (rlimg != null) {
            rlimg.setVisibility(View.GONE);
        }
        if (rl_pro != null) {
            rl_pro.setVisibility(View.GONE);
        }
        if (rlDel != null) {
            rlDel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause(UploadTask uploadTask) {
        Log.d("上传暂停！....", "");
    }


    private void upload(String flag, File file) {
        // Sends the app token and the file as two multipart parts, with the file under the form
        // field "file". The response arrives under PIC_UPLOAD.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getToken());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mModel.uploadVideoImage(mContext, PIC_UPLOAD, body, token);
    }


    private VideoTypeSelectDialog typeSelectDialog = null;

    private void initPublish(String tag) {
        RequestUtils.getVideoCategoryV1(mContext, tag, "", new MyObserver<List<VideoTypeBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<VideoTypeBean>> listBaseResponse) {
                // Only status "1" replaces the list contents. Other statuses and failures leave
                // the current list unchanged.
                if (listBaseResponse.getStatus().equals("1")) {
                    if (lists.size() > 0) {
                        lists.clear();
                    }
                    lists.addAll(listBaseResponse.getData());
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    List<VideoTypeBean> lists = new ArrayList<>();

    @Override
    public void getDataFrom_DialogFragment(int position) {
        if (lists != null) {
            // position indexes lists directly: the item's id becomes tid and its title is shown in
            // tvType.
            tid = lists.get(position).getId();
            tvType.setText(lists.get(position).getTitle());
        }
    }

    @Override
    public void onMessageResponse(String tag) {
        // Routes model responses by the tag passed with each request.
        if (VIDEO_PUBLISH.equals(tag)) {
            showdialog("发布成功", mModel.publishResult);
        } else if (PIC_UPLOAD.equals(tag)) {
            // Reads the cover URL and size that the model stored from the last cover upload,
            // overwriting any earlier cover.
            imgUrl = mModel.videoImgModel.getUrl();
            imgWidth = mModel.videoImgModel.getWidth();
            imgHeight = mModel.videoImgModel.getHeight();
            if (ivVideoImg1 != null) {
                // The Glide load is posted to the UI thread because this callback may run on
                // another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(mContext).load(imgUrl)
                                .into(ivVideoImg1);
                    }
                });
            }

        }
    }
}
