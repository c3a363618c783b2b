/*
 * This screen edits the user's profile. It loads avatar, nickname and intro from SettingModel,
 * opens the avatar-setting screen, and edits nickname or intro in reusable dialogs whose values
 * are saved through the model. Replies arrive in onMessageResponse by request tag. editType
 * records which field was opened last, so a save reply updates the right label and closes the
 * right dialog. A new avatar URL arrives separately on the "save_person_head" LiveDataBus channel.
 */
package com.ixvador.module_setting.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.databinding.ActivityEditinfoBinding;
import com.ixvador.module_setting.SettingModel;
import com.ixvador.module_setting.dialog.EditIntroDialog;
import com.ixvador.module_setting.dialog.EditNicknameDialog;

import app.util.ToastUtils;
import app.click.ClickFilter;

public class EditInfoActivity extends BaseMvcActivity<ActivityEditinfoBinding, SettingModel> {

    /**
     * These constants serve both as editType values and as the field names sent to saveUserBase.
     */
    public static final String NICKNAME_KEY = "nickname";
    public static final String USIGN_KEY = "usign";


    /**
     * Current avatar URL. It is set from the profile reply or from the bus, and handed to
     * SetHeadActivity when the avatar is tapped.
     */
    private String avatarUrl;
    /**
     * Set when the nickname or intro row is tapped. The save reply compares it with the two keys
     * to choose which label receives mModel.saveValue.
     */
    private String editType;

    private RequestOptions requestOptions;
    private EditNicknameDialog nicknameDialog;
    private EditIntroDialog introDialog;

    private final String userInfoRequestTag = "get_sub_userinfo";
    private final String saveUserInfoTag = "save_userinfo";

    @Override
    public void addOnclickListener() {
        binding.ivAvatar.setOnClickListener(this);
        binding.llNickname.setOnClickListener(this);
        binding.llIntro.setOnClickListener(this);
    }

    @Override
    public void init() {
        // Default icon used as placeholder and error image. Only the profile-reply load applies
        // these options; the bus update does not.
        requestOptions = new RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default);
        binding.includeTitle.tvTitle.setText("编辑个人资料");
        // A URL published on this channel replaces avatarUrl and reloads the image at original
        // size. The observer is bound to this activity's lifecycle.
        LiveDataBus.getInstance().with("save_person_head", String.class, false).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                avatarUrl = result;
                Glide.with(mContext).load(avatarUrl).override(Target.SIZE_ORIGINAL).into(binding.ivAvatar);
            }
        });
        // Fetches the profile; the reply is handled under userInfoRequestTag.
        mModel.modifyUserBase(userInfoRequestTag);
    }

    //实例化
    @Override
    public SettingModel setModel() {
        return new SettingModel(this);
    }

    @Override
    public @NonNull ActivityEditinfoBinding setViewBinding() {
        return ActivityEditinfoBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_avatar:
                SetHeadActivity.start(mContext, avatarUrl);
                break;
            case R.id.ll_nickname:
                editType = NICKNAME_KEY;
                // Each dialog is created once and reused. Its constructor text is the label at
                // creation time, and setText refreshes it from the current label before every
                // show.
                if (nicknameDialog == null) {
                    nicknameDialog = new EditNicknameDialog(mContext, binding.tvNickname.getText().toString(), new IEditInfoCallback() {
                        @Override
                        public void onEditValue(String value) {
                            // Empty input only shows a toast, and the dialog stays open; dismissal
                            // happens in onMessageResponse after a save reply.
                            if (TextUtils.isEmpty(value)) {
                                ToastUtils.show("请输入昵称");
                                return;
                            }
                            mModel.saveUserBase(NICKNAME_KEY, value, saveUserInfoTag);
                        }
                    }).init();
                }
                nicknameDialog.setText(binding.tvNickname.getText().toString());
                nicknameDialog.show();
                break;
            case R.id.ll_intro:
                editType = USIGN_KEY;
                if (introDialog == null) {
                    introDialog = new EditIntroDialog(mContext, binding.tvIntro.getText().toString(), new IEditInfoCallback() {
                        @Override
                        public void onEditValue(String value) {
                            if (TextUtils.isEmpty(value)) {
                                ToastUtils.show("请输入简介");
                                return;
                            }
                            mModel.saveUserBase(USIGN_KEY, value, saveUserInfoTag);
                        }
                    }).init();
                }
                introDialog.setText(binding.tvIntro.getText().toString());
                introDialog.show();
                break;
        }
    }

    @Override
    public void onMessageResponse(String requestTag) {
        if (userInfoRequestTag.equals(requestTag)) {
            avatarUrl = mModel.userBase.getLogo();
            // The image is loaded only when the logo is non-empty, so an empty logo leaves
            // whatever the view already shows.
            if (!TextUtils.isEmpty(avatarUrl)) {
                Glide.with(mContext).load(avatarUrl).apply(requestOptions).into(binding.ivAvatar);
            }
            binding.tvNickname.setText(mModel.userBase.getNickname());
            binding.tvIntro.setText(mModel.userBase.getUsign());
        } else if (saveUserInfoTag.equals(requestTag)) {
            // Nickname saves close nicknameDialog and update tvNickname; intro saves do the same
            // for introDialog and tvIntro.
            if (editType.equals(NICKNAME_KEY)) {
                if (nicknameDialog != null && nicknameDialog.isShowing()) {
                    nicknameDialog.dismiss();
                }
                binding.tvNickname.setText(mModel.saveValue);
            } else if (editType.equals(USIGN_KEY)) {
                if (introDialog != null && introDialog.isShowing()) {
                    introDialog.dismiss();
                }
                binding.tvIntro.setText(mModel.saveValue);
            }
        }
    }
}
