/*
 * Lets a newly signed-in user set an avatar and a nickname before entering the app. On start it
 * logs the entry source, posts on "finish_fastlogin", listens for avatar updates on
 * "save_person_head" and loads the profile to prefill both fields. Start submits the nickname
 * through completeUserInfo. The perfectInfoTag response opens MainActivity and finishes the rest
 * of the stack, and until then the back key is swallowed.
 */
package com.ixvador.module_login.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityPerfectBinding;
import com.ixvador.module_login.LoginModel;
import com.ixvador.module_setting.activity.SetHeadActivity;

import app.util.ActivityStackManager;
import app.click.ClickFilter;

/**
 * 完善信息界面
 */
public class PerfectActivity extends BaseMvcActivity<ActivityPerfectBinding, LoginModel> {

    private final String perfectInfoTag = "Perfect_information";

    //头像url
    private String avatarUrl;
    private String source;

    @Override
    public LoginModel setModel() {
        return new LoginModel(this);
    }

    @NonNull
    @Override
    public ActivityPerfectBinding setViewBinding() {
        return ActivityPerfectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

        source = getIntent().getStringExtra("source");
        if (!TextUtils.isEmpty(source)) {
            // The source extra is logged with code "102" only when it is present and non-empty.
            mModel.logWayRecord("102", source);
        }

        //通知快捷登录页面finish
        LiveDataBus.getInstance().with("finish_fastlogin").setValue("");

        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        //监听头像修改状态
        LiveDataBus.getInstance().with("save_person_head", String.class, false).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // New avatars from SetHeadActivity arrive on "save_person_head". The observer is
                // bound to this activity's lifecycle.
                avatarUrl = url;
                // SIZE_ORIGINAL makes Glide load the image at its full size rather than at the
                // view's size.
                Glide.with(mContext).load(avatarUrl)
                        .override(Target.SIZE_ORIGINAL).into(binding.ivAvatar);
            }
        });

        //获取用户信息
        mModel.getUserInfo();
    }

    @Override
    public void addOnclickListener() {
        binding.flAvatar.setOnClickListener(this);
        binding.tvInto.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return; //防止多次点击
        }
        int viewId = v.getId();
        if (viewId == R.id.fl_avatar) {
            //设置头像
            SetHeadActivity.start(mContext, avatarUrl);
        } else if (viewId == R.id.tv_into) {
            //开始
            submitNickname();
        }
    }

    /**
     * 提交昵称
     */
    private void submitNickname() {

        // The nickname is neither trimmed nor checked here, so an empty field is sent as it is.
        String nickname = binding.etNickname.getText().toString();

        // Only the "nname" field is filled; the other five values are empty strings, and the
        // response comes back tagged perfectInfoTag.
        mModel.completeUserInfo("nname", nickname, "", "", "", "", "", perfectInfoTag);
    }

    @Override
    public void onMessageResponse(String message) {
        if (perfectInfoTag.equals(message)) {
            startActivity(MainActivity.class);
            overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            ActivityStackManager.getInstance().finishAllExcept(MainActivity.class);
        } else if ("user_info".equals(message)) {
            //获取用户信息
            avatarUrl = mModel.userInfo.getLogo();
            if (!TextUtils.isEmpty(avatarUrl)) {
                Glide.with(mContext).load(avatarUrl).override(Target.SIZE_ORIGINAL).into(binding.ivAvatar);
            }
            if (!TextUtils.isEmpty(mModel.userInfo.getNickname())) {
                binding.etNickname.setText(mModel.userInfo.getNickname());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //阻止返回键
            // Returning true consumes back, so the page is left only through a successful
            // submission.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
