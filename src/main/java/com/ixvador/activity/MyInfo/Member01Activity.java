/*
 * Lets the user pick an avatar and a nickname, then saves both to the server. onCreate reads the
 * current avatar URL and nickname from the launching intent's extras, and initUI shows them.
 * Tapping the avatar opens a bottom sheet that offers a preset picture from DefalutPhotoActivity
 * (request 101) or a square-cropped gallery or camera pick (request 909). onActivityResult either
 * takes the returned URL as it is or uploads the picked file, so the shared imgUrl field ends up
 * holding the URL that save sends. Save needs a non-empty imgUrl and nickname, calls savelan, and
 * on status "1" sends the UpAvatar broadcast.
 */
package com.ixvador.activity.MyInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.login.DefalutPhotoActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitIMGUtil;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.ClearEditText;
import com.ixvador.utils.GlideEngine;
import com.gyf.immersionbar.ImmersionBar;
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

import rx.Subscriber;

public class Member01Activity extends BaseActivity {
    private static final String TAG = "MemberActivity";
    private List<String> mCloudData = new ArrayList<>();
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.status_bar_view01)
    View status_bar_view01;
    @BindView(R.id.mEtName)
    ClearEditText mEtName;
    @BindView(R.id.ivAvatar)
    com.ixvador.widget.CircleImageView mIvHeader;
    @BindView(R.id.mTvSave)
    TextView mTvSave;
    /**
     * Avatar URL that save submits; it starts from the intent extra and is replaced by either
     * avatar-picking route.
     */
    private String imgUrl;
    private String nickName;
    private static final int REQUEST_CODE = 17;

    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member01);

        // The placeholder view is sized to the status bar height, and then the bar is tinted
        // white.
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();

        // Extras may be absent; then imgUrl and nickName stay null and initUI falls back to the
        // logo and a hint.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imgUrl = bundle.getString("avatarImg");
            nickName = bundle.getString("nickName");
        }
        initUI();
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // An empty URL is treated as a new profile: the logo is shown and the name field gets only
        // a hint, so any passed nickname is not filled in.
        if (StringUtil.isEmpty(imgUrl)) {
            mIvHeader.setImageDrawable(getResources().getDrawable(R.mipmap.icon_logo));
            mEtName.setHint("请输入昵称");
        } else {
            Glide.with(mContext).load(imgUrl).into(mIvHeader);
            mEtName.setText(nickName);
        }
    }


    /**
     * Both views share this handler: the avatar opens the picker sheet, and save validates the
     * input and submits it.
     */
    @OnClick({R.id.ivAvatar, R.id.mTvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAvatar:
                showPOP();
                break;
            case R.id.mTvSave:
                // The text is read at save time, so edits made since the screen opened are what
                // gets sent; the avatar check runs first, so when both are missing only the avatar
                // prompt shows.
                nickName = mEtName.getText().toString();
                if (TextUtils.isEmpty(imgUrl)) {
                    TToast.show("请上传头像");
                    return;
                }
                if (TextUtils.isEmpty(nickName)) {
                    TToast.show("请输入昵称");
                    return;
                }
                refresh(imgUrl, nickName);
                break;
        }
    }

    /**
     * Dims the activity window to 70% alpha while the sheet is open; the dismiss listener restores
     * alpha 1, so every button (each calls dismiss) and an outside touch undo the dim.
     */
    private void showPOP() {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        View popView = LayoutInflater.from(this).inflate(R.layout.view_actionsheet01, null, false);
        showAnimation(popView);

        // Focusable sheet as wide as the screen, placed at the bottom with a 30 px offset; the
        // anchor view only supplies the window, and the gravity and offsets set the position.
        final PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.showAtLocation(status_bar_view01, Gravity.BOTTOM, 0, 30);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        final TextView txt_default = popView.findViewById(R.id.txt_default);
        final TextView txt_photo = popView.findViewById(R.id.txt_photo);
        TextView txt_cancel = popView.findViewById(R.id.txt_cancel);
        txt_default.setVisibility(View.VISIBLE);
        txt_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DefalutPhotoActivity.class);
                // Request code 101 is matched in onActivityResult, which expects an imgUrl extra
                // back.
                startActivityForResult(intent, 101);
                window.dismiss();
            }
        });
        txt_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single image from the gallery or camera, cropped to 1:1; result code 909 routes
                // it to the upload branch of onActivityResult.
                PictureSelector.create(Member01Activity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .isEnableCrop(true) //裁剪
                        .withAspectRatio(1, 1)//长宽比例
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909);
                window.dismiss();

            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });


    }

    /**
     * Slides the sheet up from one full height below its place while fading it in, both over 300
     * ms; false lets each animation keep its own interpolator.
     */
    private void showAnimation(View view) {
        AnimationSet set = new AnimationSet(false);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        final TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        set.addAnimation(alphaAnimation);
        set.addAnimation(animation);
        view.startAnimation(set);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, which leaves the previous avatar and imgUrl
        // unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 101:
                // A preset avatar already arrives as a URL, so it is used directly with no upload.
                imgUrl = data.getStringExtra("imgUrl");

                Glide.with(mContext).load(imgUrl).into(mIvHeader);

                break;

            case 909:

                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null) {
                    // The cropped file is preferred: after cropping isCut is true and getCutPath
                    // is used, otherwise the real path of the original is used.
                    String path = images.get(0).isCut() ? images.get(0).getCutPath() : images.get(0).getRealPath();
                    // A content URI is turned into a file path so it can be wrapped in a File for
                    // the multipart upload.
                    if (path.contains("content://"))
                        path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext);
                    // An empty path skips the upload without any message.
                    if (!StringUtil.isEmpty(path)) {
                        File file = new File(path);
                        upload(file);
                    }
                }
                break;

            default:
                break;
        }
    }


    /**
     * Sends the image as a multipart "file" part with the token as a second body; imgUrl and the
     * shown avatar change only after a status "1" reply, so a failed upload keeps the old values.
     */
    private void upload(File f) {
        LoaddingShow();
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"),
                MyApplication.getToken());

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", f.getName(), requestFile);  // 将file转成MultipartBody的Part
        RetrofitIMGUtil.getInstance().uploadImage(file, body, new Subscriber<BaseResponse<String>>() {

            @Override
            public void onCompleted() {
                LoaddingDismiss();

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Only DataResultException carries a message to show; other errors just close the
                // loading dialog.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                LoaddingDismiss();
                if (baseResponse.getStatus().equals("1")) {
                    // The returned data is appended to the image base URL to form the full URL,
                    // which save later sends.
                    imgUrl = AppConst.BASE_IMG_URL + baseResponse.getData();
                    // The activity is checked before posting and again on the UI thread, because
                    // Glide cannot load into a destroyed activity.
                    if (!mContext.isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isDestroy(mContext)) {
                                    Glide.with(mContext)
                                            .load(imgUrl)
                                            .into(mIvHeader);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Treats an activity as gone if it is null, finishing, or destroyed; isDestroyed is only
     * checked on API 17 and above, where it exists.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    private void refresh(String imagUrl, String name) {
        Log.d("imagUrl", imagUrl);
        LoaddingShow();
        // Submits the current avatar URL and nickname with the token; the loading dialog closes in
        // onNext or onError, since onCompleted does nothing.
        RetrofitUtil.getInstance().savelan(MyApplication.getToken(), imagUrl, name,
                new Subscriber<BaseResponse<String>>() {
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
                    public void onNext(BaseResponse<String> baseResponse) {
                        LoaddingDismiss();

                        // Only status "1" sends the broadcast, which lets listeners for this
                        // action refresh the avatar; any other status shows nothing.
                        if (baseResponse.getStatus().equals("1")) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.UpAvatar");
                            sendBroadcast(intent);
                        }

                    }
                });
    }


}
