/*
 * Shows and edits the user's profile: avatar, nickname and signature. init loads the stored
 * profile through the model, and every network result comes back to onMessageResponse keyed by one
 * of the flag strings below. Editing an item sets type first, then a dialog or picker returns a
 * value, SaveData sends it as one act/val pair, and the SAVE_USERINFO response uses the same type
 * to update the matching view. The save button instead sends avatar URL and nickname together and
 * broadcasts UpAvatar once that request succeeds.
 */
package com.ixvador.Subscribe_Module.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvador.Login_Module.activity.DefalutPhotoActivity;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.module_setting.bean.UserBaseBean;
import com.ixvador.network.model.SubscribeModel;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.GlideEngine;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.dialog.EditNickNameFragment;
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
 * 个人资料
 */
public class MemberActivity extends BaseActivity<SubscribeModel> implements PicDialogFragment.PicSelectFragment_Listener, EditNickNameFragment.EditNickNameFragment_Listener {

    @BindView(R.id.ivAvatar)
    CircleImageView mIvHeader;
    @BindView(R.id.edNickname)
    TextView edNickname;
    @BindView(R.id.edUsign)
    TextView edUsign;

    private String nickName;
    private String nickNames;
    /**
     * Starts as the avatarImg extra, is replaced by a preset or uploaded image URL, and must be
     * non-empty before the save button sends anything.
     */
    private String imgUrl;
    private String edUsigns;
    private String flag;
    private Bundle bundle;
    private PicDialogFragment mDialog;
    /**
     * Which item is being edited ("0" avatar, "2" nickname, "3" signature); it must stay set until
     * the SAVE_USERINFO response arrives, because that response is routed by it.
     */
    private String type;
    private EditNickNameFragment myDialogFragment;
    private MultipartBody.Part requestVideo;
    /**
     * Each model request carries one of these flags so onMessageResponse can tell which call
     * finished.
     */
    public final String GET_SUB_USERINFO = "get_sub_userinfo";
    public static final String SAVE_USERINFO = "save_userinfo";
    public static final String SAVE_PIC_NAME = "sace_pic_name";
    public static final String SELECT_PIC = "select_pic";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected SubscribeModel setModel() {
        return new SubscribeModel(this);
    }

    @Override
    protected void init() {
        setBackView();
        setTitle("编辑个人资料");
        setImmersionBar(0);
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            imgUrl = extra.getString("avatarImg");
            nickName = extra.getString("nickName");
        }
        getModiubase();
    }

    private void getModiubase() {
        // The result fills the views through the GET_SUB_USERINFO branch of onMessageResponse.
        mModel.modiubase(mContext, GET_SUB_USERINFO);
    }

    /**
     * Copies the fetched nickname and signature into fields and views; an empty logo falls back to
     * the bundled default icon instead of asking Glide to load nothing.
     */
    private void refreshUI(UserBaseBean userBaseBean) {
        nickNames = userBaseBean.getNickname();
        edUsigns = userBaseBean.getUsign();
        if (TextUtils.isEmpty(userBaseBean.getLogo())) {
            mIvHeader.setImageDrawable(getResources().getDrawable(R.mipmap.icon_default));
        } else {
            Glide.with(mContext).load(userBaseBean.getLogo()).into(mIvHeader);
        }
        edNickname.setText(userBaseBean.getNickname());
        edUsign.setText(userBaseBean.getUsign());
    }

    @OnClick({R.id.ivAvatar, R.id.llNickName, R.id.llUsign, R.id.mTvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAvatar:
                // flag goes to the picture dialog as an argument; type "0" makes the later save
                // and response handling target the logo.
                flag = "0";
                type = "0";
                mDialog = new PicDialogFragment();
                bundle = new Bundle();
                bundle.putString("flag", flag);
                mDialog.setArguments(bundle);
                mDialog.show(getSupportFragmentManager(), "DialogFragment");
                break;
            case R.id.llNickName://昵称
                type = "2";
                // The dialog opens with the current text and reports back through
                // getDataFrom_DialogFragment(flag, data) with this type.
                EditNickNameFragment dialogFragment = new EditNickNameFragment(mContext, this, type, edNickname.getText().toString());
                myDialogFragment = dialogFragment.builder();
                myDialogFragment.show();
                break;
            case R.id.llUsign://签名
                type = "3";
                EditNickNameFragment dialog = new EditNickNameFragment(mContext, this, type, edUsign.getText().toString());
                myDialogFragment = dialog.builder();
                myDialogFragment.show();
                break;
            case R.id.mTvSave://保存
                // The nickname is read from the view, so an edit already applied there is
                // included.
                nickName = edNickname.getText().toString();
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
        // Request code 101 matches the DefalutPhotoActivity launch and 909 the PictureSelector
        // call in getDataFrom_DialogFragment.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // A preset avatar comes back as a URL and is saved at once under the current
                    // type.
                    imgUrl = data.getStringExtra("imgUrl");
                    SaveData(imgUrl, type);
                    break;
                // 图片选择结果回调
                case 909:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null) {
                        // Selection is single, so only the first item is used; the cropped file is
                        // preferred when a crop happened, since cropping is enabled at a 1:1
                        // ratio.
                        String pathUrl = images.get(0).isCut() ? images.get(0).getCutPath() : images.get(0).getRealPath();
                        // A content URI is turned into a file path because upload needs a File.
                        if (pathUrl.contains("content://")) {
                            Uri uri = Uri.parse(pathUrl);
                            pathUrl = FileUtils.getFilePathByUri_BELOWAPI11(uri, mContext);
                        }
                        if (!TextUtils.isEmpty(pathUrl)) {
                            upload(new File(pathUrl));
                        }
                        System.out.println("-------pathUrl-----------" + pathUrl);
                    }
                    break;
            }
        }
    }

    /**
     * Sends the image and the token as multipart form parts under SELECT_PIC; the server path
     * comes back in mModel.imageUrl.
     */
    private void upload(File tempFile) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), MyApplication.getToken());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), tempFile);
        requestVideo = MultipartBody.Part.createFormData("file", tempFile.getName(), requestFile);
        mModel.uploadImage(mContext, SELECT_PIC, requestVideo, token);
    }

    /**
     * Maps the item code to the field name sent to the server, e.g. flag "3" with "hi" sends act
     * "usign", val "hi". An unknown code leaves act and val as the previous call set them.
     */
    private void SaveData(String value, String flag) {
        if (flag.equals("0")) {
            act = "logo";
            val = value;
        } else if (flag.equals("1")) {
            act = "wall";
            val = value;
        } else if (flag.equals("2")) {
            act = "nickname";
            val = value;
        } else if (flag.equals("3")) {
            act = "usign";
            val = value;
        }
        mModel.saveubase(mContext, act, val, SAVE_USERINFO);
    }

    @Override
    public void getDataFrom_DialogFragment(String which) {
        if (!TextUtils.isEmpty(which)) {
            if (which.equals("1")) {
                startActivityForResult(new Intent(mContext, DefalutPhotoActivity.class), 101);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else if (which.equals("2")) {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(1)//单选
                        .isPreviewImage(true)
                        .isEnableCrop(true)
                        .withAspectRatio(1, 1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(909);
            }
        }
    }

    /**
     * Last field name and value passed to saveubase, kept between calls.
     */
    private String act;
    private String val;

    private void refresh(String path, String nickname) {
        // Saves avatar and nickname in one request; its SAVE_PIC_NAME response triggers the
        // UpAvatar broadcast.
        mModel.savelan(mContext, SAVE_PIC_NAME, path, nickname);
    }

    @Override
    public void onMessageResponse(String flag) {
        if (GET_SUB_USERINFO.equals(flag)) {
            refreshUI(mModel.userBaseBean);
        } else if (SAVE_PIC_NAME.equals(flag)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.UpAvatar");
            sendBroadcast(intent);
        } else if (SELECT_PIC.equals(flag)) {
            // The upload returns a relative path, so the base image URL is prepended before it is
            // saved as the logo.
            imgUrl = AppConst.BASE_IMG_URL + mModel.imageUrl;
            if (!mContext.isFinishing()) {
                // The save is posted to the UI thread and skipped if the activity is finishing or
                // destroyed, so a late upload response does not act on a dead screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroy(mContext)) {
                            SaveData(imgUrl, type);
                        }
                    }
                });
            }
        } else if (SAVE_USERINFO.equals(flag)) {
            // mModel.content holds the saved value and goes to the view chosen by type; type "1"
            // has no view on this screen.
            if (type.equals("0")) {
                Glide.with(mContext).load(mModel.content).into(mIvHeader);
            } else if (type.equals("1")) {

            } else if (type.equals("2")) {
                edNickname.setText(mModel.content);
            } else if (type.equals("3")) {
                edUsign.setText(mModel.content);
            }
        }
    }

    @Override
    public void getDataFrom_DialogFragment(String flag, String data) {
        // Both branches call SaveData the same way, so any flag from the edit dialog is saved
        // under that flag.
        if (flag.equals("2")) {
            SaveData(data, flag);
        } else {
            SaveData(data, flag);
        }
    }
}
