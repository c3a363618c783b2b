/*
 * Shows the state of a pending account cancellation and lets the user revoke it. If launch
 * supplied an id, the two passed messages are shown directly. With an empty id, the screen asks
 * the model for the details, and the detail response fills the id and both messages. Revoking
 * needs that id, and the screen leaves once the model confirms.
 */
package com.ixvador.module_setting.activity.logout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityLogoutSuccessBinding;
import com.ixvador.module_setting.SettingModel;

import com.ixvador.utils.ActivityUtils;

public class LogoutSuccessActivity extends BaseMvcActivity<ActivityLogoutSuccessBinding, SettingModel> {

    private static final String BUNDLE_ID_KEY = "bundle_id";
    private static final String BUNDLE_MSG1_KEY = "bundle_msg1";
    private static final String BUNDLE_MSG2_KEY = "bundle_msg2";

    private final String revocationTag = "logout_revocation";
    private final String detailTag = "logout_detail";
    /**
     * Empty until set by launch or by the detail response; revocation is skipped while it is
     * empty.
     */
    private String id;

    public static void launch(Context mContext, String id, String msg1, String msg2) {
        Intent intent = new Intent(mContext, LogoutSuccessActivity.class);
        intent.putExtra(BUNDLE_ID_KEY, id);
        intent.putExtra(BUNDLE_MSG1_KEY, msg1);
        intent.putExtra(BUNDLE_MSG2_KEY, msg2);
        mContext.startActivity(intent);
        ActivityUtils.applyOpenTransition((Activity) mContext);
    }

    @Override
    public void addOnclickListener() {
        // Pressing revoke before the detail response has arrived does nothing, since id is still
        // empty then.
        binding.tvRevocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //撤销注销申请
                if (!TextUtils.isEmpty(id)) {
                    mModel.revokeLogout(
                            id,
                            revocationTag
                    );
                }
            }
        });
    }

    @Override
    public SettingModel setModel() {
        return new SettingModel(this);
    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("注销申请");
        id = getIntent().getStringExtra(BUNDLE_ID_KEY);
        String msg1 = getIntent().getStringExtra(BUNDLE_MSG1_KEY);
        String msg2 = getIntent().getStringExtra(BUNDLE_MSG2_KEY);
        // Empty covers both null and "", so the "" passed by LogoutMessageActivity takes this
        // branch, and msg1 and msg2 are then ignored.
        if (TextUtils.isEmpty(id)) {
            //获取注销详情
            mModel.getLogoutDetail(detailTag);
        } else {
            binding.tvMsg1.setText(msg1);
            binding.tvMsg2.setText(msg2);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMessageResponse(String message) {
        if (detailTag.equals(message)) {
            // Stores the server's id so a later revoke click can send it.
            id = mModel.logoutDetail.getId();
            binding.tvMsg1.setText(mModel.logoutDetail.getTitle());
            binding.tvMsg2.setText(mModel.logoutDetail.getLabel());
        } else if (revocationTag.equals(message)) {
            // Triggers the back action only after the model confirms the revocation.
            onBackPressed();
        }
    }

    @NonNull
    @Override
    public ActivityLogoutSuccessBinding setViewBinding() {
        return ActivityLogoutSuccessBinding.inflate(getLayoutInflater());
    }

}
