/*
 * Lets the user set an avatar and a nickname, submits them, then moves on to a screen chosen by
 * VIP status. init() asks a PublicModel for the current user info, and its "userInfo" reply
 * pre-fills both the avatar and the nickname. Tapping the avatar opens PicDialogFragment. Its
 * choice either starts DefalutPhotoActivity for request 101, or opens a cropping gallery for
 * request 909 whose file is uploaded through the LoginModel. Replies from both models arrive as
 * string tags in onMessageResponse. The imgUrl field carries the avatar from whichever path ran
 * last into savelan on submit.
 */
package com.ixvador.Login_Module.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.LoginModel;
import com.ixvador.network.model.PublicModel;
import activity.AppManager;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.GlideEngine;
import app.storage.SpUtils;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.dialog.PicDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 完善信息
 */
public class PerfectActivity extends BaseActivity<LoginModel> implements PicDialogFragment.PicSelectFragment_Listener {
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.mEtName)
    EditText mEtName;

    private PicDialogFragment mDialog;
    private Bundle bundle;
    /**
     * imgUrl stays null until the user info has a logo or an avatar is picked, and it is sent
     * as-is on submit.
     */
    private String imgUrl,nickName,user_vip_status;
    /**
     * A second model, used only for the user-info request; the main LoginModel comes from
     * setModel().
     */
    private PublicModel mPublicModel;
    private boolean type = false;

    @Override
    protected LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    protected void init() {
        mPublicModel = new PublicModel(this);
        // Registered as response listener and lifecycle observer before the request is made, so
        // the "userInfo" reply reaches onMessageResponse.
        mPublicModel.addResponseListener(this);
        getLifecycle().addObserver(mPublicModel);

        if (mPublicModel!=null){
            mPublicModel.getUserinfo(mContext, "userInfo");
        }

        setImmersionBar(0);
        isHideLine();
        // user_vip_status from the extras decides the destination in toJump; if the extras are
        // missing it stays null, which leads to MainActivity.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            type = extras.getBoolean("type");
            user_vip_status = extras.getString("user_vip_status");
        }
    }

    @OnClick({R.id.ivAvatar, R.id.mTvLogin})
    public void onClick(View view) {
        // Returns without doing anything whenever ClickUtils.isFastClick() reports false; this
        // check runs on top of the binding's own debounce.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivAvatar:
                mDialog = new PicDialogFragment();
                bundle = new Bundle();
                // The dialog answers through getDataFrom_DialogFragment with "1" or "2".
                bundle.putString("flag", "0");
                mDialog.setArguments(bundle);
                mDialog.show(getSupportFragmentManager(), "DialogFragment");
                break;
            case R.id.mTvLogin:
                nickName = mEtName.getText().toString();
                // Submits whatever imgUrl holds, which may be a logo taken from user info, and
                // waits for the "sace_pic_name" reply before leaving.
                mModel.savelan(mContext, "sace_pic_name", imgUrl,nickName);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // DefalutPhotoActivity returns a ready image URL, which is used directly
                    // without any upload.
                    imgUrl = data.getStringExtra("imgUrl");
                    Glide.with(mContext).load(imgUrl).override(Target.SIZE_ORIGINAL).into(ivAvatar);
                    break;
                case 909:
                    // 图片选择结果回调
                    List<LocalMedia> selectList3 = PictureSelector.obtainMultipleResult(data);
                    if (selectList3 != null){
                        LocalMedia media = selectList3.get(0);
                        // Uses the crop output when the item was cropped, otherwise the original
                        // path.
                        String realPath = media.isCut() ? media.getCutPath() : media.getRealPath();
                        if (realPath.contains("content://")) {
                                String path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(realPath), mContext);
                                realPath = path;
                        }

                        if (!TextUtils.isEmpty(realPath)){
                            File file = new File(realPath);
                        // 创建 RequestBody 对象，表示请求体
                            RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getToken());
                            RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part multipartBodyPart = MultipartBody.Part.createFormData("file", file.getName(), filePart);
                            // The upload result arrives later in onMessageResponse under the tag
                            // "select_pic", not here.
                            mModel.uploadImage(mContext, "select_pic", multipartBodyPart,tokenBody);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back closes every activity tracked by AppManager, then still passes the key
                    // on to the default handling.
                    AppManager.getAppManager().finishAllActivity();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect;
    }

    @Override
    public void onMessageResponse(String message) {
        if ("select_pic".equals(message)) {
            // The upload reply gives a path that is prefixed with the base image URL, while logos
            // from user info are used exactly as given.
            imgUrl = AppConst.BASE_IMG_URL+mModel.imageUrl;
            Glide.with(mContext).load(imgUrl).override(Target.SIZE_ORIGINAL).into(ivAvatar);
        } else if ("sace_pic_name".equals(message)) {
            toJump(user_vip_status);
        } else if ("visitLog".equals(message)) {
        } else if ("pageError".equals(message)) {
        }else if ("userInfo".equals(message)) {
            if (mPublicModel != null){
                // Only non-empty values overwrite, so an empty logo or nickname leaves the current
                // avatar and text unchanged.
                if (!TextUtils.isEmpty(mPublicModel.userInfoResult.getLogo())){
                    imgUrl = mPublicModel.userInfoResult.getLogo();
                    Glide.with(mContext).load(mPublicModel.userInfoResult.getLogo()).override(Target.SIZE_ORIGINAL).into(ivAvatar);
                }

                if (!TextUtils.isEmpty(mPublicModel.userInfoResult.getNickname())){
                    mEtName.setText(mPublicModel.userInfoResult.getNickname());
                }
            }
        }
    }

    /**
     * Example: "0" logs "11" and opens FirstChargeActivity, and "1" or "2" logs "12" and opens
     * VipOverdueActivity. In both of these cases "main" is stored as true and type true is passed
     * on. Any other value, or an empty one, finishes to MainActivity with a fade.
     */
    private void toJump(String vipStatus) {
        if (!TextUtils.isEmpty(vipStatus)) {
            if ("0".equals(vipStatus)) {
                mModel.activityVisitLog(mContext, "visitLog", "11");
                SpUtils.put(mContext, "main", true);
                bundle = new Bundle();
                bundle.putBoolean("type",true);
                toActivity(FirstChargeActivity.class, bundle);
                finish();
                // Passing zero for both animations replaces the default transition, so the screen
                // change plays no animation.
                overridePendingTransition(0, 0);
            } else if ("1".equals(vipStatus) || "2".equals(vipStatus)) {
                mModel.activityVisitLog(mContext, "visitLog", "12");
                SpUtils.put(mContext, "main", true);
                bundle = new Bundle();
                bundle.putBoolean("type",true);
                toActivity(VipOverdueActivity.class, bundle);
                finish();
                overridePendingTransition(0, 0);
            } else {
                toActivityFinish(MainActivity.class);
                overridePendingTransition(R.anim.anim_fade_in, 0);
            }
        } else {
            toActivityFinish(MainActivity.class);
            overridePendingTransition(R.anim.anim_fade_in, 0);
        }
    }

    @Override
    public void getDataFrom_DialogFragment(String str) {
        if (!TextUtils.isEmpty(str)){
            if (str.equals("1")) {
                // Request code 101 matches the branch in onActivityResult that reads the "imgUrl"
                // extra.
                startActivityForResult(new Intent(mContext, DefalutPhotoActivity.class), 101);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else if (str.equals("2")) {
                // Opens a single-pick image gallery with camera, preview and a square crop; its
                // result comes back with request code 909.
                PictureSelector.create(PerfectActivity.this)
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
