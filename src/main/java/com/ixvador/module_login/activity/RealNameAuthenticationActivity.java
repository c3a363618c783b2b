/*
 * Real-name verification screen: the confirm button stays disabled until a name is entered and the
 * ID number is exactly 18 characters. Both text fields re-run the same check on every edit.
 * Tapping confirm sends the name and number to the model's ID-card check tagged with
 * idCardVerifyKey. A response carrying that same tag closes the screen.
 */
package com.ixvador.module_login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityRealNameAuthenticationBinding;
import com.ixvador.module_login.LoginModel;

import app.click.ClickFilter;

/**
 * 功能描述：实名认证
 */
public class RealNameAuthenticationActivity extends BaseMvcActivity<ActivityRealNameAuthenticationBinding, LoginModel> {

    /**
     * Tag sent with the verification request and matched in onMessageResponse, so the reply can be
     * told apart from other model messages.
     */
    public static final String idCardVerifyKey = "id_card_verify";

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("实名认证");
        // Starts disabled because both fields begin empty; the watchers below are what enable it
        // later.
        binding.tvConfirm.setEnabled(false);
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads both fields rather than only s, so an edit in either field gives the same
                // result. For example, a 17-character number stays disabled at alpha 0.3 and the
                // 18th character enables it, provided the name is non-empty.
                if(binding.etName.getText().length() > 0 &&
                        binding.etNumber.getText().length() == 18) {
                    binding.tvConfirm.setEnabled(true);
                    binding.tvConfirm.setAlpha(1f);
                } else {
                    binding.tvConfirm.setEnabled(false);
                    binding.tvConfirm.setAlpha(0.3f);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same rule as the name watcher, so the button state does not depend on which field was
        // edited last.
        binding.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(binding.etName.getText().length() > 0 &&
                        binding.etNumber.getText().length() == 18) {
                    binding.tvConfirm.setEnabled(true);
                    binding.tvConfirm.setAlpha(1f);
                } else {
                    binding.tvConfirm.setEnabled(false);
                    binding.tvConfirm.setAlpha(0.3f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void addOnclickListener() {
        // The activity is the listener, so taps are routed to onClick below.
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onMessageResponse(String message) {
        // Only the reply to this screen's own verification request closes the screen; any other
        // message is ignored.
        if (idCardVerifyKey.equals(message)) {
            onBackPressed();
        }
    }

    @NonNull
    @Override
    public ActivityRealNameAuthenticationBinding setViewBinding() {
        return ActivityRealNameAuthenticationBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    public void onClick(View v) {
        // Taps the filter reports as too fast for this view id are dropped, so a double tap does
        // not send two verification requests.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Values are read at tap time. The watchers have already made sure the name is
                // non-empty and the number is 18 characters long.
                String name = binding.etName.getText().toString();
                String number = binding.etNumber.getText().toString();
                mModel.verifyIdCard(name, number, idCardVerifyKey);
                break;
        }
    }
}
