/*
 * Screen on which the user grants or refuses a login request for a separate app. start passes a
 * flag, and init keeps the screen open only when that flag is the one expected value and a token
 * exists; without a token it sends the user to fast login. While logged in, onResume asks the
 * SettingModel for the user's profile, and onMessageResponse fills in the avatar and nickname when
 * that reply comes back. Agreeing hands the current token to the other app's login activity, and
 * back or disagree opens that activity with an empty token.
 */
package com.ixvador.activity.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityProviderBinding;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.module_setting.SettingModel;
import com.ixvador.module_setting.bean.UserBaseBean;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.ActivityStackManager;
import app.click.ClickFilter;

public class ProviderActivity extends BaseMvcActivity<ActivityProviderBinding, SettingModel> {
    //启动第二个APP自己定义的key
    private static final String FIRST_APP_KEY_EXTRA = "FIRST_APP_KEY";
    /**
     * Filled in init from the extra named by FIRST_APP_KEY_EXTRA. Both click branches compare it
     * with the same literal that init requires.
     */
    private String loginFlag;
    /**
     * Action tag that onResume passes to modifyUserBase and that onMessageResponse matches, so the
     * profile reply can be told apart from other model callbacks.
     */
    public final String userInfoAction = "get_sub_userinfo";

    /**
     * The context is cast to Activity for the enter animation, so callers must pass an Activity,
     * and the cast happens after startActivity has already been called.
     */
    public static void start(Context activity, String loginFlag) {
        Intent intent = new Intent(activity, ProviderActivity.class);
        intent.putExtra(FIRST_APP_KEY_EXTRA, loginFlag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        ActivityUtils.applyEnterAnim((Activity) activity);
    }


    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this);
        binding.tvAgree.setOnClickListener(this);
        binding.tvDisagree.setOnClickListener(this);
    }

    @Override
    public SettingModel setModel() {
        return new SettingModel(this);
    }

    @NonNull
    @Override
    public ActivityProviderBinding setViewBinding() {
        return ActivityProviderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        binding.includeTitle.ivBack.setImageResource(R.drawable.title_close);
        binding.includeTitle.tvTitle.setText("飞猫盘账户授权");
        loginFlag = getIntent().getStringExtra(FIRST_APP_KEY_EXTRA);
        // A missing flag and any other value both end here with a toast and finish.
        if (TextUtils.isEmpty(loginFlag) || !loginFlag.equals("tuiguangyi_login")) {
            ToastUtils.show("参数获取失败");
            finish();
            return;
        }
        // With no token the user goes to fast login with flag "1", ActivityStackManager closes the
        // activities it tracks, and this screen finishes too.
        if (TextUtils.isEmpty(MyApplication.getToken())) {
            Intent intent = new Intent(mContext, FastLoginActivity.class);
            intent.putExtra("flag", "1");
            startActivity(intent);
            ActivityStackManager.getInstance().finishAll();
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        //防止重复点击
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        // Back and disagree share a branch. The other app is still opened, but with an empty
        // token, so it receives no credentials.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_disagree:
                if (loginFlag.equals("tuiguangyi_login")) {
                    openLoginApp("");
                }
                break;
            case R.id.tv_agree:
                if (loginFlag.equals("tuiguangyi_login")) {
                    // The token is checked again at click time. Without one, fast login opens and
                    // this screen stays open, because nothing here calls finish.
                    if (TextUtils.isEmpty(MyApplication.getToken())) {
                        Intent intent = new Intent(mContext, FastLoginActivity.class);
                        intent.putExtra("flag", "1");
                        startActivity(intent);
                    } else {
                        openLoginApp(MyApplication.getToken());
                    }
                }
                break;
        }

    }

    //第二个APK启动界面
    private void openLoginApp(String token) {
        // finish runs before the launch, so this screen closes on every call. The explicit
        // ComponentName targets one activity in another package.
        finish();
        ComponentName componentName = new ComponentName("com.wanyue.tuiguangyi","com.wanyue.tuiguangyi.ui.activity.login.LoginActivity");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        //第二个APP接受数据的字段，自行定义
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The token travels under "SECOND_APP_KEY". The disagree and back path puts an empty
        // string here.
        bundle.putString("SECOND_APP_KEY", token);
        intent.putExtras(bundle);
        intent.setComponent(componentName);
        startActivity(intent);
        //设置切换动画
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onMessageResponse(String action) {
        // Only the profile reply is handled. An empty logo or nickname leaves that view's current
        // content unchanged.
        if (userInfoAction.equals(action)) {
            UserBaseBean body = mModel.userBase;
            if (!TextUtils.isEmpty(body.getLogo())) {
                Glide.with(mContext).load(body.getLogo()).into(binding.ivAvatar);
            }
            if (!TextUtils.isEmpty(body.getNickname())) {
                binding.tvName.setText(body.getNickname());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested on every resume, including on return from fast login, but only
        // while a token exists.
        if (!TextUtils.isEmpty(MyApplication.getToken())) {
            mModel.modifyUserBase(userInfoAction);
        }
    }
}
