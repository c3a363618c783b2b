/*
 * Collects the cancellation reason and agreement, then submits the cancellation with the msgid and
 * SMS code handed over from LogoutCheckActivity. A text watcher caps the reason at 100 characters
 * and updates a counter. Both the watcher and the checkbox listener set the submit button's
 * enabled state and agreeState by one rule: box checked and text not empty. Submitting sends the
 * current text and agreeState through the model. The matching response leaves this screen and
 * opens LogoutSuccessActivity with empty arguments, which makes that screen load its details from
 * the server.
 */
package com.ixvador.module_setting.activity.logout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityLogoutMessageBinding;
import com.ixvador.module_setting.SettingModel;

import com.ixvador.utils.ActivityUtils;

/**
 * 注销填写留言
 */
public class LogoutMessageActivity extends BaseMvcActivity<ActivityLogoutMessageBinding, SettingModel> {

    private static final String BUNDLE_MSGID_KEY = "bundle_msgid";
    private static final String BUNDLE_UCODE_KEY = "bundle_ucode";

    private final String logoutTag = "logout";
    private String msgId, ucode;
    /**
     * "1" only while the box is checked and the reason is not empty, otherwise "0"; it is sent
     * unchanged with the submission.
     */
    private String agreeState = "0";
    /**
     * Upper bound on reason length; the counter text in afterTextChanged hard-codes the same 100,
     * so both must change together.
     */
    private final int maxLength = 100;

    public static void launch(Context mContext, String msgId, String ucode) {
        Intent intent = new Intent(mContext, LogoutMessageActivity.class);
        intent.putExtra(BUNDLE_MSGID_KEY, msgId);
        intent.putExtra(BUNDLE_UCODE_KEY, ucode);
        mContext.startActivity(intent);
        ActivityUtils.applyOpenTransition((Activity) mContext);
    }

    @Override
    public void addOnclickListener() {
        //输入
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the box is unchecked nothing changes here, because the checkbox listener
                // already disabled the button when it was unchecked.
                if (binding.cbLogout.isChecked()) {
                    if (!TextUtils.isEmpty(binding.editText.getText().toString())) {
                        binding.tvLogout.setEnabled(true);
                        binding.tvLogout.setAlpha(1);
                        agreeState = "1";
                    } else {
                        binding.tvLogout.setEnabled(false);
                        binding.tvLogout.setAlpha(0.3f);
                        agreeState = "0";
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Example: pasting 120 characters cuts the text to its first 100; setText fires
                // this watcher again, but the second pass sees length 100 and skips this branch,
                // so it does not loop.
                if (content.length() > maxLength) {
                    content = content.substring(0, maxLength);
                    binding.editText.setText(content);
                    // Moves the cursor to the end of the cut text after setText replaces the
                    // content.
                    binding.editText.setSelection(binding.editText.getText().toString().length());
                }
                // Shows the current length against the cap, for example "0/100" for empty text or
                // "100/100" after a cut.
                binding.tvLength.setText(content.length() + "/100");
            }
        });
        //选择
        binding.cbLogout.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Repeats the rule from onTextChanged so the button state is right whichever of
                // the two the user changes last.
                if (isChecked) {
                    if (!TextUtils.isEmpty(binding.editText.getText().toString())) {
                        binding.tvLogout.setEnabled(true);
                        binding.tvLogout.setAlpha(1);
                        agreeState = "1";
                    } else {
                        binding.tvLogout.setEnabled(false);
                        binding.tvLogout.setAlpha(0.3f);
                        agreeState = "0";
                    }
                } else {
                    binding.tvLogout.setEnabled(false);
                    binding.tvLogout.setAlpha(0.3f);
                    agreeState = "0";
                }
            }
        });
        binding.tvLogout.setOnClickListener(new View.OnClickListener() {
            // The reason is read at click time, so it is the capped text; ucode is the code that
            // passed the check on the previous screen.
            @Override
            public void onClick(View view) {
                //确认注销
                mModel.submitLogout(
                        msgId,
                        ucode,
                        binding.editText.getText().toString(),
                        agreeState,
                        logoutTag
                );
            }
        });
    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("注销申请");
        // Both values are the extras put by launch, which LogoutCheckActivity calls after its code
        // check succeeds.
        msgId = getIntent().getStringExtra(BUNDLE_MSGID_KEY);
        ucode = getIntent().getStringExtra(BUNDLE_UCODE_KEY);
    }

    @Override
    public SettingModel setModel() {
        return new SettingModel(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMessageResponse(String message) {
        if (logoutTag.equals(message)) {
            // Empty id, msg1 and msg2 make LogoutSuccessActivity fetch the cancellation details
            // itself instead of showing passed-in text.
            onBackPressed();
            LogoutSuccessActivity.launch(mContext, "", "", "");
        }
    }

    @NonNull
    @Override
    public ActivityLogoutMessageBinding setViewBinding() {
        return ActivityLogoutMessageBinding.inflate(getLayoutInflater());
    }

}
