/*
 * Shows and edits the signed-in user's profile: avatar, wall image, nickname and signature. On
 * creation it loads the profile with modiubase and fills the views. Tapping the avatar or wall
 * opens a picture-source dialog, and tapping the nickname or signature opens an edit dialog. The
 * `type` field records which item is being edited ("0" logo, "1" wall, "2" nickname, "3" usign),
 * and SaveData reads it when a result comes back. Gallery images are uploaded first and then saved
 * by URL, while preset images arrive as a URL and are saved directly. The Save button sends imgUrl
 * and the typed name through savelan.
 */
package com.ixvador.activity.MyInfo;

import com.ixvador.widget.dialog.PicDialogFragment;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.login.DefalutPhotoActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.fragment.myinfo.EditNickNameFragment;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.UserBaseModel;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * Receives the edited text and its type from EditNickNameFragment, and the chosen picture source
 * from PicDialogFragment.
 */
public class MemberActivity extends BaseActivity implements EditNickNameFragment.EditNickNameFragment_Listener, PicDialogFragment.PicSelectFragment_Listener {
    private static final String TAG = "MemberActivity";
    @BindView(R.id.ivAvatar)
    CircleImageView mIvHeader;
    @BindView(R.id.mTvSave)
    TextView mTvSave;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mEtName)
    ClearEditText mEtName;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.status_bar_view01)
    View status_bar_view01;
    @BindView(R.id.edNickname)
    TextView edNickname;
    @BindView(R.id.edUsign)
    TextView edUsign;
    @BindView(R.id.ivWall)
    RoundedImageView ivWall;
    /**
     * nickName and imgUrl start from the "nickName" and "avatarImg" extras. Each upload or preset
     * pick overwrites imgUrl, so Save sends the latest image. nickNames and edUsigns hold the
     * values last loaded from the server.
     */
    private String nickName, imgUrl, nickNames, edUsigns;
    private List<String> mCloudData = new ArrayList<>();
    private EditNickNameFragment myDialogFragment;
    private PicDialogFragment mDialog;
    private Bundle bundle;
    /**
     * type is set by the click that opened a dialog and read later by SaveData. act and val are
     * the field name and value of the last saveubase request.
     */
    private String type, flag, act, val;
    private MultipartBody.Part requestVideo;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type is restored first because the activity may be recreated while the external picker
        // is showing, and onActivityResult still needs to know whether the result is for the logo
        // or the wall.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
        setContentView(R.layout.activity_member);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        // With no extras, imgUrl stays null until an image is picked, and Save then stops at its
        // empty-image check.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imgUrl = extras.getString("avatarImg");
            nickName = extras.getString("nickName");
        }
        initUI();
        getModiubase();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    private void getModiubase() {
        LoaddingShow();
        // Status "1" is success. Only then is the UI refreshed. Errors that are
        // DataResultException show their message, and any other error only dismisses the loading
        // view.
        RetrofitUtil.getInstance().modiubase(MyApplication.getToken(), new Subscriber<BaseResponse<UserBaseModel>>() {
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
            public void onNext(BaseResponse<UserBaseModel> userBaseModelBaseResponse) {
                LoaddingDismiss();
                if (userBaseModelBaseResponse.getStatus().equals("1")) {
                    UserBaseModel userBaseModel = userBaseModelBaseResponse.getData();
                    // Skips the refresh when the activity is finishing, since its views are about
                    // to go away.
                    if (!mContext.isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshUI(userBaseModel);
                            }
                        });
                    }
                }
            }
        });
    }

    private void refreshUI(UserBaseModel userBaseModel) {
        nickNames = userBaseModel.getNickname();
        edUsigns = userBaseModel.getUsign();
        // A missing logo falls back to the app icon. The wall is loaded whatever its value.
        if (StringUtil.isEmpty(userBaseModel.getLogo())) {
            mIvHeader.setImageDrawable(getResources().getDrawable(R.mipmap.icon_logo));
        } else {
            Glide.with(mContext).load(userBaseModel.getLogo()).into(mIvHeader);
        }
        edNickname.setText(userBaseModel.getNickname());
        edUsign.setText(userBaseModel.getUsign());
        Glide.with(mContext).load(userBaseModel.getWall()).into(ivWall);
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Avatar and wall set both flag and type to "0" or "1", and only flag is passed to the picture
     * dialog. Nickname and signature pass the current label text and type "2" or "3" to the edit
     * dialog, which returns them through getDataFrom_DialogFragment.
     */
    @OnClick({R.id.llNickName, R.id.llUsign, R.id.ivAvatar, R.id.ivWall, R.id.mTvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAvatar:
                flag = "0";
                type = "0";
                mDialog = new PicDialogFragment();
                bundle = new Bundle();
                bundle.putString("flag", flag);
                mDialog.setArguments(bundle);
                mDialog.show(getSupportFragmentManager(), "DialogFragment");
                break;
            case R.id.ivWall:
                flag = "1";
                type = "1";
                mDialog = new PicDialogFragment();
                bundle = new Bundle();
                bundle.putString("flag", flag);
                mDialog.setArguments(bundle);
                mDialog.show(getSupportFragmentManager(), "DialogFragment");
                break;
            case R.id.llNickName:
                type = "2";
                myDialogFragment = new EditNickNameFragment();
                bundle = new Bundle();
                bundle.putString("name", edNickname.getText().toString());
                bundle.putString("type", type);
                myDialogFragment.setArguments(bundle);
                myDialogFragment.show(getSupportFragmentManager(), "DialogFragment");
                break;
            case R.id.llUsign:
                type = "3";
                myDialogFragment = new EditNickNameFragment();
                bundle = new Bundle();
                bundle.putString("name", edUsign.getText().toString());
                bundle.putString("type", type);
                myDialogFragment.setArguments(bundle);
                myDialogFragment.show(getSupportFragmentManager(), "DialogFragment");
                break;
            case R.id.mTvSave:
                // The name is read from mEtName, not from the nickname label. Save needs a
                // non-empty imgUrl first and a non-empty name second, and shows a toast and stops
                // otherwise.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves imgUrl and type as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    if (obtainMultipleResult != null) {
                        String path = obtainMultipleResult.get(0).isCut() ? obtainMultipleResult.get(0).getCutPath() : obtainMultipleResult.get(0).getRealPath();
                        if (path.contains("content://")) {
                            path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext);
                        }
                        if (!StringUtil.isEmpty(path)) {
                            upload(new File(path));
                        }
                    }
                    break;
                // 101 is the request code DefalutPhotoActivity is started with. Its "imgUrl" extra
                // is already a URL, so it is saved with the current type without uploading.
                case 101:
                    imgUrl = data.getStringExtra("imgUrl");
                    SaveData(imgUrl, type);
                    break;
            }
        }
    }


    /**
     * Builds a multipart request with the token as a form body and the file as a part named "file"
     * under its own filename, then stores the saved URL through SaveData.
     */
    private void upload(File file) {
        LoaddingShow();
        //创建 RequestBody，其中token为 RequestBody类型
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getToken());
        //创建 RequestBody，其中file为 RequestBody类型
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        requestVideo = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RetrofitIMGUtil.getInstance().uploadImage(requestVideo, token, new Subscriber<BaseResponse<String>>() {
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
            public void onNext(BaseResponse<String> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    Log.d("TAGAppConst:", "" + AppConst.BASE_IMG_URL);
                    // The server returns a path that is prefixed with BASE_IMG_URL. For example,
                    // data "a.jpg" becomes BASE_IMG_URL + "a.jpg". The field imgUrl is assigned,
                    // so a later Save also uses this image.
                    imgUrl = AppConst.BASE_IMG_URL + response.getData();
                    if (!mContext.isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again inside the Runnable because the activity may
                                // finish between posting and running.
                                if (!isDestroy(mContext)) {
                                    SaveData(imgUrl, type);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Maps type to the server field: "0" logo, "1" wall, "2" nickname, "3" usign. The first
     * parameter is the value sent, which is an image URL for 0 and 1 and the edited text for 2 and
     * 3. Any other type leaves act and val from the previous call.
     */
    private void SaveData(String imgUrl, String type) {
        if (type.equals("0")) {
            act = "logo";
            val = imgUrl;
        } else if (type.equals("1")) {
            act = "wall";
            val = imgUrl;
        } else if (type.equals("2")) {
            act = "nickname";
            val = imgUrl;
        } else if (type.equals("3")) {
            act = "usign";
            val = imgUrl;
        }
        LoaddingShow();
        RetrofitUtil.getInstance().saveubase(MyApplication.getToken(), act, val, new Subscriber<BaseResponse<String>>() {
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
            public void onNext(BaseResponse<String> stringBaseResponse) {
                LoaddingDismiss();
                // On success, only the view for that type is updated, with the same value that was
                // sent, so the screen matches the server without a reload.
                if (stringBaseResponse.getStatus().equals("1") && !isDestroy(mContext)) {
                    if (type.equals("0")) {
                        Glide.with(mContext).load(imgUrl).into(mIvHeader);
                    } else if (type.equals("1")) {
                        Glide.with(mContext).load(imgUrl).into(ivWall);
                    } else if (type.equals("2")) {
                        edNickname.setText(imgUrl);
                    } else if (type.equals("3")) {
                        edUsign.setText(imgUrl);
                    }
                }
            }
        });
    }

    /**
     * A null activity counts as destroyed. isDestroyed is consulted only on API 17 and up, where
     * it exists.
     */
    public static boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

    /**
     * Sends the image URL and the name in one savelan call. On success it broadcasts the
     * "android.intent.action.UpAvatar" action so receivers registered for it are told.
     */
    private void refresh(String imagUrl, String nickName) {
        Log.d("imagUrl", imagUrl);
        LoaddingShow();
        RetrofitUtil.getInstance().savelan(MyApplication.getToken(), imagUrl, nickName, new Subscriber<BaseResponse<String>>() {
            // The loading view is dismissed in onNext and onError, not here.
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
            public void onNext(BaseResponse<String> stringBaseResponse) {
                LoaddingDismiss();
                if (stringBaseResponse.getStatus().equals("1")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.UpAvatar");
                    sendBroadcast(intent);
                }
            }
        });
    }

    @Override
    public void getDataFrom_DialogFragment(String data, String type) {
        if (type.equals("2")) {
            SaveData(data, type);
        } else {
            SaveData(data, type);
        }
    }

    @Override
    public void getDataFrom_DialogFragment(String type) {
        if (!StringUtil.isEmpty(type)) {
            if (type.equals("1")) {
                //跳转后台默认图片
                Intent intent = new Intent(mContext, DefalutPhotoActivity.class);
                startActivityForResult(intent, 101);
            } else if (type.equals("2")) {
                // Allows one image or a camera shot, with preview and a square 1:1 crop. The
                // result returns to onActivityResult under 909.
                PictureSelector.create(MemberActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(1)
                        .isPreviewImage(true)
                        .isEnableCrop(true)
                        .withAspectRatio(1, 1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909);
            }
        }
    }
}
