/*
 * Lets a user publish a video: pick a category, pick a video, upload it in chunks, upload a cover
 * image, enter a title, then send the publish request. Picking a video opens the gallery (request
 * 166), then ThumbActivity (REQUESTCODE). Its result starts a chunked upload that reports back
 * through the UploadTaskListener callbacks in this class. When that upload succeeds, its result
 * path becomes videoId and the local thumbnail is sent through upload(), which fills imgUrl,
 * imgWidth and imgHeight. The fields tid, videoId and imgUrl are shared state that the publish
 * button checks before calling toPublish. The upload id "url_test" ties addUploadTask to the
 * cancel calls made on delete and on back.
 */
package com.ixvador.activity.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.video.VideoImgModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitIMGUtil;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.video.upload.UploadManager1;
import com.ixvador.utils.video.upload.UploadTask;
import com.ixvador.utils.video.upload.UploadTaskListener;
import com.ixvador.utils.GlideEngine;
import com.ixvador.widght.gridphotolibrary.activity.PhotoShowActivity;
import com.ixvador.widght.nineyout.RoundImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * Screen that collects the publish form and acts as listener both for the chunked video upload and
 * for the category dialog's selection.
 */
public class VideoPublishActivity extends BaseActivity implements UploadTaskListener ,TypeSelectFragment.TypeSelectFragment_Listener{

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.etContent)
    EditText edContent;
    @BindView(R.id.ivVideoImg)
    RoundImageView ivVideoImg;
    @BindView(R.id.ivVideoImg1)
    RoundImageView ivVideoImg1;
    @BindView(R.id.flvideo)
    FrameLayout flvideo;
    @BindView(R.id.flvideo01)
    FrameLayout flvideo01;
    @BindView(R.id.rlDel)
    RelativeLayout rlDel;
    @BindView(R.id.tvpro)
    TextView tvpro;
    @BindView(R.id.rl_pro)
    RelativeLayout rl_pro;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.rlimg)
    RelativeLayout rlimg;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.flImg)
    FrameLayout flImg;
    @BindView(R.id.flImg01)
    FrameLayout flImg01;
    @BindView(R.id.ivImg)
    RoundImageView ivImg;

    /**
     * path is the video file path returned by ThumbActivity and handed to the chunked upload.
     * imgpath is that screen's local cover image. videoId holds whatever the video upload reports
     * on success, and publishing requires it to be non-empty.
     */
    private String path, imgpath, videoId;
    private File file;
    private Bitmap bitmap;
    /**
     * Request code for ThumbActivity, kept apart from the picker codes 166 (video) and 909 (cover
     * image).
     */
    private static final int REQUESTCODE = 202;
    /**
     * Shared by both dialogs; each button listener dismisses through this field, so it always
     * refers to the dialog built most recently.
     */
    private CustomDialog dialog;
    private TypeSelectFragment mDialog;
    /**
     * Latest video picker result; the flvideo01 click reads its first item to play the chosen
     * video.
     */
    private List<LocalMedia> selectListVideo;
    /**
     * tid comes from the category dialog callback; imgUrl, imgWidth and imgHeight come from a
     * successful cover upload and are sent unchanged to the publish request.
     */
    private String tid, imgUrl, imgWidth, imgHeight;
    @BindView(R.id.tvEditPic)
    TextView tvEditPic;

    /**
     * Sets the layout, configures the status bar and navigation bar in two separate ImmersionBar
     * passes, then wires the toolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_publish);
        //沉浸式状态栏
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();
        initView();
    }

    private void initView() {
        // Routes the toolbar back arrow through onBackPressed, so leaving this way also cancels
        // the running video upload.
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @OnClick({R.id.rlType, R.id.flvideo, R.id.iv_delete, R.id.iv_delete01, R.id.flvideo01, R.id.tvPublish, R.id.rlimg, R.id.ivImg, R.id.tvEditPic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlType:
                // Every action in this switch runs only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    // The "publish" flag argument is passed to the dialog, which returns its
                    // choice through getDataFrom_DialogFragment.
                    mDialog = new TypeSelectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "publish");
                    mDialog.setArguments(bundle);
                    mDialog.show(getSupportFragmentManager(), "TypeSelectFragment");
                }
                break;
            case R.id.flvideo:
                if (ClickUtils.isFastClick()) {
                    checkPermission();
                }
                break;
            case R.id.flvideo01:
                if (ClickUtils.isFastClick()) {
                    String realPath = selectListVideo.get(0).getRealPath();
                    if (realPath.contains("content://")) {
                        realPath = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(realPath), mContext);
                    }
                    if (!StringUtil.isEmpty(realPath)) {
                        PictureSelector.create(this)
                                .externalPictureVideo(realPath);
                    }
                }
                break;
            case R.id.iv_delete:
                if (ClickUtils.isFastClick()) {
                    // Clears the cover images and imgUrl without touching videoId, so publishing
                    // is refused until a new cover upload succeeds.
                    flImg01.setVisibility(View.GONE);
                    flImg.setVisibility(View.VISIBLE);
                    ivVideoImg1.setImageBitmap(null);
                    ivVideoImg.setImageBitmap(null);
                    imgUrl = "";
                }
                break;
            case R.id.iv_delete01:
                if (ClickUtils.isFastClick()) {
                    showDelDialog();
                }
                break;
            case R.id.rlimg:
                if (ClickUtils.isFastClick()) {
                    List<String> mPicList = new ArrayList<>();
                    // Shows the uploaded cover by its remote URL as a one-item list starting at
                    // index 0.
                    mPicList.add(imgUrl);
                    PhotoShowActivity.show(mContext, mPicList, 0, true);
                }
                break;
            case R.id.tvEditPic:
                if (ClickUtils.isFastClick()) {
                    // Single-image picker with camera and 1:1 crop; the result arrives in
                    // onActivityResult under 909 and replaces the cover.
                    PictureSelector.create(VideoPublishActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .isCamera(true)
                            .selectionMode(1)
                            .isPreviewImage(true)
                            .isEnableCrop(true)
                            .withAspectRatio(1, 1)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(909);
                }
                break;
            case R.id.tvPublish:
                if (ClickUtils.isFastClick()) {
                    // The title is trimmed, so a title made only of spaces fails the empty check
                    // below.
                    String content = edContent.getText().toString().trim();
                    // Checks run in order: category, uploaded video, cover URL, then title. The
                    // first failure shows a toast and stops, so only one message appears per tap.
                    if (StringUtil.isEmpty(tid)) {
                        TToast.show("请选择分类");
                        return;
                    }
                    if (StringUtil.isEmpty(videoId)) {
                        TToast.show("视频文件不能为空");
                        return;
                    }
                    if (StringUtil.isEmpty(imgUrl)) {
                        TToast.show("封面图异常请重新上传");
                        return;
                    }
                    if (StringUtil.isEmpty(content)) {
                        TToast.show("视频标题不能为空");
                        return;
                    }
                    toPublish(tid, videoId, content, imgUrl, imgWidth, imgHeight);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests storage access through XXPermissions. Only a grant opens the video-only gallery
     * (single selection, no camera), whose result comes back under request code 166.
     */
    private void checkPermission() {
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PictureSelector.create(VideoPublishActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .isCamera(false)
                                .selectionMode(1)
                                .previewVideo(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(166);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the denial is permanent, it shows a toast and opens the app's
                        // system permission settings. Otherwise it only shows a toast.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(VideoPublishActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }



    /**
     * Asks for confirmation before discarding the video; confirming cancels the "url_test" upload
     * and returns the screen to its initial picking state.
     */
    private void showDelDialog() {
        dialog = new CustomDialog(this).builder().setGravity(Gravity.CENTER)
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
                        UploadManager1.getInstance().cancel("url_test", null);
                        flvideo.setVisibility(View.VISIBLE);
                        flvideo01.setVisibility(View.GONE);
                        rlimg.setVisibility(View.GONE);
                        // Clearing imgUrl and videoId makes the publish checks fail until both a
                        // new video and a new cover have been uploaded.
                        imgUrl = "";
                        videoId = "";
                        dialog.dismiss();
                    }

                });
        dialog.show();
    }

    /**
     * Shows the loading indicator and sends the publish request with the token. Note that
     * getVideoAdd takes its arguments in a different order from this method's parameters: id,
     * name, width, height, picture, then category.
     */
    private void toPublish(String tid, String id, String nm, String pic, String width, String height) {
        LoaddingShow();
        RetrofitUtil.getInstance().getVideoAdd(MyApplication.getToken(), id, nm, width, height, pic, tid, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Only DataResultException messages are shown; any other error just hides the
                // loading indicator.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> t) {
                LoaddingDismiss();
                Log.d("TAG2", t.getMsg());
                // On success it shows a dialog whose button leaves the screen.
                showdialog("发布成功", t.getMsg());

            }
        });
    }

    /**
     * Single-button dialog. Pressing the button runs onBackPressed, which also cancels "url_test",
     * and then dismisses the dialog.
     */
    private void showdialog(String nm, String msg) {
        dialog = new CustomDialog(this).builder().setGravity(Gravity.CENTER)
                .setTitle(nm, getResources().getColor(R.color.black))
                .setSubTitle(msg, getResources().getColor(R.color.black))
                .setCenterButton("确定", getResources().getColor(R.color.button_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                        dialog.dismiss();
                    }

                });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the chunked upload by the same id that was used to start it, so a transfer does
        // not keep running for a screen that has closed.
        UploadManager1.getInstance().cancel("url_test", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and screens return other result codes and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    List<LocalMedia> selectListImg = PictureSelector.obtainMultipleResult(data);
                    if (selectListImg != null) {
                        String path = selectListImg.get(0).isCut() ? selectListImg.get(0).getCutPath() : selectListImg.get(0).getRealPath();
                        if (path.contains("content://")) {
                            path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext);
                        }
                        if (!StringUtil.isEmpty(path)) {
                            upload("1", new File(path));
                        }

                    }
                    break;
                case 166:
                    //相册视频
                    selectListVideo = PictureSelector.obtainMultipleResult(data);
                    if (selectListVideo != null) {
                        String realPath = selectListVideo.get(0).getRealPath();
                        if (realPath.contains("content://")) {
                            realPath = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(realPath), mContext);
                        }
                        if (!StringUtil.isEmpty(realPath)) {
                            // The duration is divided by 1000 to get whole seconds, with
                            // truncation, and compared to 15 * 60 = 900. For example, 901000 gives
                            // 901 and is rejected, while 900999 gives 900 and passes.
                            if (selectListVideo.get(0).getDuration() / 1000 > 15 * 60) {
                                TToast.show("视频过大，请重新选择");
                                return;
                            }
                        }

                        if (!StringUtil.isEmpty(realPath)) {
                            // ThumbActivity gets tag "1" together with the video path. Its result
                            // comes back under REQUESTCODE with the keys ViedeoPath, ImgPath and
                            // tag.
                            Intent intent = new Intent(VideoPublishActivity.this, ThumbActivity.class);
                            intent.putExtra("video_path", realPath);
                            intent.putExtra("tag", "1");
                            startActivityForResult(intent, REQUESTCODE);
                        }
                    }
                    break;
                case REQUESTCODE:
                    if (StringUtil.isEmpty(data)) {
                        return;
                    }
                    // The extra key is spelled "ViedeoPath" and must match exactly what
                    // ThumbActivity puts.
                    path = data.getStringExtra("ViedeoPath");
                    imgpath = data.getStringExtra("ImgPath");
                    String tag = data.getStringExtra("tag");

                    if (StringUtil.isEmpty(tag)) {
                        return;
                    }
                    // Tag "0" uploads only the image. Tag "1" swaps the empty video slot for the
                    // loading view and starts the video upload.
                    if (tag.equals("0")) {
                        //图片
                        upload("1", file = new File(imgpath));
                    } else if (tag.equals("1")) {
                        if (flvideo != null) {
                            flvideo.setVisibility(View.GONE);
                        }


                        if (flvideo01 != null) {
                            //加载视频后显示加载的提示视频
                            flvideo01.setVisibility(View.VISIBLE);
                        }

                        //上传视频
                        String url = AppConst.BASE_VIDEO_URL + "up/cloudfile";
                        // Starts a chunked upload of path to the cloudfile endpoint with this
                        // activity as listener. The id "url_test" must match the cancel calls in
                        // showDelDialog and onBackPressed.
                        UploadManager1.getInstance()
                                .addUploadTask(new UploadTask.Builder().setId("url_test")
                                        .setUrl(url)
                                        .setChunck(1)
                                        .setFileName(path)
                                        .setListener(VideoPublishActivity.this).build());

                    }
                    break;
                default:
            }
        }
    }

    @Override
    public void onUploading(UploadTask task, String progress, int type) {
        Log.d("正在上传....", progress + "%");
        // Skips all view work once isDestroy reports the context gone, since progress callbacks
        // can still arrive after the screen closes.
        if (isDestroy(mContext)) {
            return;
        }
        // The local thumbnail from ThumbActivity is reloaded into the preview on each progress
        // callback. The null checks below guard the bound views.
        Glide.with(mContext).load(Uri.fromFile(new File(imgpath))).into(ivVideoImg);

        if (flvideo != null) {
            flvideo.setVisibility(View.GONE);
        }
        if (flvideo01 != null) {
            //加载视频后显示加载的提示视频
            flvideo01.setVisibility(View.VISIBLE);
        }

        if (rl_pro != null) {

            rl_pro.setVisibility(View.VISIBLE);
            // progress is appended as given, followed by a percent sign, so a value of "42" reads
            // as 42%.
            tvpro.setText("加载中" + progress + "%");
        }
        if (rlDel != null) {
            rlDel.setVisibility(View.GONE);
        }

    }

    @Override
    public void onUploadSuccess(UploadTask task, String path) {
        Log.d("上传完成 path：", "" + path);
        // The path reported by the upload becomes the video id sent to getVideoAdd.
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
        //上传视频封面图
        upload("0", file = new File(imgpath));

    }

    @Override
    public void onError(UploadTask task, String errorCode, int type) {
        Log.d("上传失败errorCode=", "" + errorCode);
        TToast.show("上传失败");
        // The cover area stays hidden after a failed upload and the progress overlay gives way to
        // the delete control. videoId is not set, so publishing is refused.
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
    public void onPause(UploadTask task) {
        Log.d("上传暂停！....", "");
    }

    /**
     * Sends file as a multipart "file" part, with the token as a separate part, to the image
     * endpoint. The loading indicator is shown here and hidden on completion, error or data.
     */
    private void upload(String str, File file) {
        LoaddingShow();
        // The token goes as its own form part alongside the file rather than as a header.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getToken());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RetrofitIMGUtil.getInstance().uploadVideoImage(body, token, new Subscriber<BaseResponse<VideoImgModel>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<VideoImgModel> videoImgModelBaseResponse) {
                LoaddingDismiss();
                // Only status "1" stores the URL and size. Any other status leaves the previous
                // imgUrl unchanged, and if it is empty, publishing is refused.
                if (videoImgModelBaseResponse.getStatus().equals("1")) {
                    imgUrl = videoImgModelBaseResponse.getData().getUrl();
                    imgWidth = videoImgModelBaseResponse.getData().getWidth();
                    imgHeight = videoImgModelBaseResponse.getData().getHeight();
                    if (ivVideoImg1 != null) {
                        // Posts the Glide load to the main thread, so it works whichever thread
                        // delivers onNext.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(mContext).load(imgUrl).into(ivVideoImg1);

                            }
                        });
                    }

                }


            }

        });
    }

    @Override
    public void getDataFrom_DialogFragment(String name, String tid) {
        this.tid = tid;
        tvType.setText("" + name);
    }
}
