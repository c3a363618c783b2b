/*
 * Lets a user set an avatar and nickname, submit them, and then routes on to the next screen.
 * onCreate reads avatar, nickname, type and user_vip_status from the intent extras and prefills
 * the views. Tapping the avatar opens PicDialogFragment; its answer returns through
 * getDataFrom_DialogFragment and starts either DefalutPhotoActivity (request 101) or
 * PictureSelector (request 909). onActivityResult either takes a returned URL directly or uploads
 * the picked file, whose reply sets imgUrl. Submitting calls savelan with imgUrl and the typed
 * nickname, then picks the destination from user_vip_status, first posting a visit log for some
 * values.
 */
package com.ixvador.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.FirstChargeActivity;
import com.ixvador.widget.dialog.PicDialogFragment;
import com.ixvador.activity.VipOverdueActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitIMGUtil;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.ActivityUtils;
import activity.AppManager;
import com.ixvador.utils.video.upload.FileUtils;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.CircleImageView;
import com.ixvador.utils.GlideEngine;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * Implements the dialog's listener so that PicDialogFragment can report the chosen picture source
 * back as a string.
 */
public class PerfectActivity extends BaseActivity implements PicDialogFragment.PicSelectFragment_Listener {
    private static final String TAG = "PerfectActivity";
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.mEtName)
    EditText mEtName;
    private String nickName;
    /**
     * The avatar that will be submitted. It is set from the extras, from request 101's result, or
     * from a successful upload, and toConfirm refuses to submit while it is empty.
     */
    private String imgUrl;
    private PicDialogFragment mDialog;
    private Bundle bundle;
    /**
     * Decides where a successful save leads. When it is null or empty, the flow goes straight to
     * MainActivity.
     */
    private String user_vip_status;
    private boolean type = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        // The extras are optional. Without them every field keeps its default and initUI leaves
        // the avatar and name empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imgUrl = extras.getString("avatar");
            nickName = extras.getString("nickname");
            type = extras.getBoolean("type");
            user_vip_status = extras.getString("user_vip_status");
        }
        initUI();
    }

    private void initUI() {
        if (!StringUtil.isEmpty(imgUrl)) {
            // Target.SIZE_ORIGINAL makes Glide load the image at its full size instead of scaling
            // it to the view's bounds.
            Glide.with(mContext).load(imgUrl).override(Target.SIZE_ORIGINAL).into(ivAvatar);
        }
        if (!StringUtil.isEmpty(nickName)) {
            mEtName.setText(nickName);
        }
    }

    /**
     * The avatar tap shows the picker dialog with flag "0" in its arguments. The submit tap reads
     * the current text before checking the network.
     */
    @OnClick({R.id.ivAvatar, R.id.mTvLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAvatar:
                mDialog = new PicDialogFragment();
                bundle = new Bundle();
                bundle.putString("flag", "0");
                mDialog.setArguments(bundle);
                mDialog.show(getSupportFragmentManager(), "DialogFragment");
                break;
            case R.id.mTvLogin:
                nickName = mEtName.getText().toString();
                // When no network is available, nothing happens and no message is shown.
                if (ActivityUtils.isNetworkAvailable(mContext)) {
                    toConfirm(imgUrl, nickName);
                }
                break;
        }
    }

    /**
     * Both checks show a toast and return before LoaddingShow runs, so those paths need no
     * dismiss.
     */
    private void toConfirm(String imgUrl, String nickName) {
        if (StringUtil.isEmpty(imgUrl)) {
            TToast.show("请选择头像");
            return;
        }
        if (StringUtil.isEmpty(nickName)) {
            TToast.show("请输入昵称");
            return;
        }
        LoaddingShow();
        // The loading indicator is dismissed in onNext as well as in onCompleted and onError, so
        // on success LoaddingDismiss can run twice.
        RetrofitUtil.getInstance().savelan(MyApplication.getToken(), imgUrl, nickName, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                LoaddingDismiss();
                // Only status "1" counts as success; any other status leaves the user on this
                // screen with no message. For "0", visit type "11" is logged. For "1" or "2", type
                // "12" is logged. Any other non-empty value, or no value at all, finishes into
                // MainActivity.
                if (stringBaseResponse.getStatus().equals("1")) {
                    if (!StringUtil.isEmpty(user_vip_status)) {
                        if ("0".equals(user_vip_status)) {
                            activityVisitLog("11");
                        } else if ("1".equals(user_vip_status) || "2".equals(user_vip_status)) {
                            activityVisitLog("12");
                        } else {
                            toActivityFinish(MainActivity.class);
                        }
                    } else {
                        toActivityFinish(MainActivity.class);
                    }
                }
            }
        });
    }

    /**
     * The parameter type shadows the boolean field of the same name, so the branches compare the
     * string passed in. onError and onNext navigate the same way, so the user moves on whether or
     * not the log request succeeds. Type "11" opens FirstChargeActivity; any other value opens
     * VipOverdueActivity. Either way the "main" preference is set, type true is passed, and this
     * screen finishes.
     */
    private void activityVisitLog(String type) {
        RetrofitUtil.getInstance().activityVisitLog(token, type, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if ("11".equals(type)) {
                    SpUtils.put(mContext, "main", true);
                    bundle = new Bundle();
                    bundle.putBoolean("type", true);
                    toActivity(FirstChargeActivity.class, bundle);
                    finish();
                } else {
                    SpUtils.put(mContext, "main", true);
                    bundle = new Bundle();
                    bundle.putBoolean("type", true);
                    toActivity(VipOverdueActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void onNext(BaseResponse<String> activityLogResponseBaseResponse) {
                if ("11".equals(type)) {
                    SpUtils.put(mContext, "main", true);
                    bundle = new Bundle();
                    bundle.putBoolean("type", true);
                    toActivity(FirstChargeActivity.class, bundle);
                    finish();
                } else {
                    SpUtils.put(mContext, "main", true);
                    bundle = new Bundle();
                    bundle.putBoolean("type", true);
                    toActivity(VipOverdueActivity.class, bundle);
                    finish();
                }
            }
        });
    }

    /**
     * Back finishes every activity tracked by AppManager, and the event still goes on to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                AppManager.getAppManager().finishAllActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored and the previous
        // avatar stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 101 returns a ready URL in the imgUrl extra, which replaces the avatar
                // without any upload.
                case 101:
                    imgUrl = data.getStringExtra("imgUrl");
                    Glide.with(mContext).load(imgUrl).override(Target.SIZE_ORIGINAL).into(ivAvatar);
                    break;
                case 909:
                    // Single selection mode means only the first item is read. When the crop step
                    // ran, its cropped file is used instead of the original path.
                    List<LocalMedia> mList1 = PictureSelector.obtainMultipleResult(data);
                    if (mList1 != null) {
                        String realPath = mList1.get(0).isCut() ? mList1.get(0).getCutPath() : mList1.get(0).getRealPath();
                        // A content URI is first resolved to a file path, because the upload needs
                        // a File. If the resolved path is empty, the upload is skipped.
                        if (realPath.contains("content://")) {
                            realPath = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(realPath), mContext);
                        }
                        if (!StringUtil.isEmpty(realPath)) {
                            File file = new File(realPath);
                            upload(file);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends the token and the picked file as two multipart parts. The server replies with a path
     * that is appended to AppConst.BASE_IMG_URL to form imgUrl; for example, data "a/b.jpg"
     * becomes BASE_IMG_URL + "a/b.jpg".
     */
    private void upload(File imgFile) {
        LoaddingShow();
        /**
         * 1、创建Part--Token名称
         */
        RequestBody requestToken = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getToken());
        RequestBody requestFile = null;
        requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);

        MultipartBody.Part userImg = MultipartBody.Part.createFormData("file", imgFile.getName(), requestFile);
        RetrofitIMGUtil.getInstance().uploadImage(userImg, requestToken, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                LoaddingDismiss();
                if (stringBaseResponse.getStatus().equals("1")) {
                    imgUrl = AppConst.BASE_IMG_URL + stringBaseResponse.getData();
                    // imgUrl is updated even when the refresh below is skipped, so a later submit
                    // still sends the new avatar. The finishing check and isDestroy keep Glide
                    // from loading into a destroyed activity, which Glide rejects.
                    if (!mContext.isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isDestroy(mContext)) {
                                    Glide.with(mContext).load(imgUrl).override(Target.SIZE_ORIGINAL).into(ivAvatar);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * "1" starts DefalutPhotoActivity for request 101. "2" opens the gallery for request 909 with
     * the camera, single selection, preview and a 1:1 crop. Any other value, or an empty one, does
     * nothing.
     */
    @Override
    public void getDataFrom_DialogFragment(String s) {
        if (!StringUtil.isEmpty(s)) {
            if (s.equals("1")) {
                startActivityForResult(new Intent(mContext, DefalutPhotoActivity.class), 101);
            } else if (s.equals("2")) {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .isEnableCrop(true)
                        .withAspectRatio(1, 1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909);
            }
        }
    }

    /**
     * A null activity, or one that is finishing, counts as destroyed. isDestroyed is only called
     * from API 17 (JELLY_BEAN_MR1), where it exists, so on older devices only isFinishing decides.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
