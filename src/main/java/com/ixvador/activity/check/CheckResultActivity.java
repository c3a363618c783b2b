/*
 * Shows the outcome of a security check, chosen by a boolean extra. The static start method puts
 * the flag into the intent and launches the page. init reads the flag back, defaulting to false,
 * so a missing extra shows the failure icon and texts. Both the close and finish buttons only
 * navigate back.
 */
package com.ixvador.activity.check;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.activity.AppModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityCheckResultBinding;

import com.ixvador.utils.ActivityUtils;

/*
 * 安全验证结果
 * */
public class CheckResultActivity extends BaseMvcActivity<ActivityCheckResultBinding, AppModel> {

    /**
     * 验证结果
     */
    private static final String EXTRA_RESULT = "bundle_result";

    public static final String EXTRA_CALLBACK_ACCESS_ID = "callback_accessid";

    /**
     * Read once in init; false whenever the launching intent lacks EXTRA_RESULT.
     */
    private boolean checkPassed;

    public static void start(Context context, boolean checkPassed) {
        Intent starter = new Intent(context, CheckResultActivity.class);
        starter.putExtra(EXTRA_RESULT, checkPassed);
        context.startActivity(starter);
        // The context is cast to Activity, so callers must pass an Activity; the transition
        // animation is applied after the launch.
        ActivityUtils.startAnim((Activity) context);
    }

    @Override
    public void init() {
        checkPassed = getIntent().getBooleanExtra(EXTRA_RESULT, false);
        //根据结果绑定信息
        if (checkPassed) {
            binding.ivCheckResult.setImageResource(R.drawable.check_success_icon);
            binding.tvCheckResult.setText("验证成功");
            binding.tvCheckMsg.setText("您已完成安全验证，请继续使用");
        } else {
            binding.ivCheckResult.setImageResource(R.drawable.check_fail_icon);
            binding.tvCheckResult.setText("验证失败");
            binding.tvCheckMsg.setText("请使用当前账号所绑定手机号进行验证");
        }
    }

    @Override
    public void addOnclickListener() {
        binding.tvClose.setOnClickListener(this);
        binding.tvFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close and finish share one path and set no result, so a caller waiting for a result gets
        // the default cancelled code.
        if (id == R.id.tv_close || id == R.id.tv_finish) {
            onBackPressed();
        }
    }

    @Override
    public void onMessageResponse(String message) {

    }

    @Override
    public AppModel setModel() {
        return new AppModel(this);
    }

    @NonNull
    @Override
    public ActivityCheckResultBinding setViewBinding() {
        return ActivityCheckResultBinding.inflate(getLayoutInflater());
    }
}
