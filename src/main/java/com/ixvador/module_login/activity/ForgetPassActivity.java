/*
 * Recovers a password by SMS. On start it loads the area code list, and the area selector shows
 * only when that list is non-empty. After a phone number is entered and a behaviour check passes,
 * it requests a code. When a msgId comes back it hands the phone, area code and code data to
 * VerifyPhoneActivity for result, and a successful result closes this screen as well.
 */
package com.ixvador.module_login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.interfaces.IAliCheckResultCallback;
import com.ixvador.databinding.ActivityForgetPassBinding;
import com.ixvador.module_login.LoginModel;
import com.ixvador.module_login.bean.AreaCodeBean;
import com.ixvador.widget.CountDownTime;

import app.util.DensityUtils;
import app.util.FontUtils;
import app.util.ListUtils;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

/**
 * @function 验证码找回密码
 */
public class ForgetPassActivity extends BaseMvcActivity<ActivityForgetPassBinding, LoginModel> {
    /**
     * Serves as both the model response tag for the code request and the "bundle_type" extra given
     * to VerifyPhoneActivity.
     */
    public static final String EXTRA_CODE_TYPE = "forget_pass_code_type";
    private static final String GET_CODE_TYPE = "getCode";
    private static final String CHECK_CODE_TYPE = "checkCode";
    private CountDownTime countDownTime;//计时器
    /**
     * Stays null until the phoneCodeType response arrives, and tapping the area label does nothing
     * until then.
     */
    private AreaCodeBean areaCodeBean;
    private final String phoneCodeType = "get_phone_code";
    private String phone = "";
    private String areaCode = "+86";
    private String areaName = "中国";
    private String areaId = "1";

    @Override
    public void addOnclickListener() {
        binding.tvNext.setOnClickListener(this);
        binding.tvArea.setOnClickListener(this);
    }

    @Override
    public LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        binding.includeTitle.tvTitle.setText("短信找回");
        // The "3" argument and the phoneCodeType tag start the area-list load whose reply is
        // handled in onMessageResponse.
        mModel.getPhonePcode("3", phoneCodeType);
        FontUtils.bindEnableState(binding.tvNext, binding.etPhone);
    }

    @Override
    @NonNull
    public ActivityForgetPassBinding setViewBinding() {
        return ActivityForgetPassBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_FIRST_USER serves two requests: 1 is the area picker and 2 is VerifyPhoneActivity.
        // Completing verification closes this screen too.
        if (resultCode == RESULT_FIRST_USER) {
            switch (requestCode) {
                case 1:
                    Bundle bundle = data.getExtras();
                    areaCode = bundle.getString("tel");
                    areaName = bundle.getString("areaName");
                    areaId = bundle.getString("id");
                    binding.tvArea.setText(areaCode);
                    // The enable binding is applied again after the area changes.
                    FontUtils.bindEnableState(binding.tvNext, binding.etPhone);
                    break;
                case 2:
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_area:
                if (null != areaCodeBean && !ListUtils.isEmpty(areaCodeBean.getList())) {
                    PhoneAreaCodeActivity.launch(mContext, areaCode, areaName, areaId, null);
                }
                break;
            case R.id.tv_next:
                // Only emptiness is checked here; no format check is made before the code request.
                if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.show("请输入手机号");
                } else {
                    requestCode();
                }
                break;
        }
    }

    private void requestCode() {
        aliCheck(SpUtils.getString(mContext, "sw_getlogincode", "0"), new IAliCheckResultCallback() {
            @Override
            public void onResult(int resultCode, int subCode, String verifyId) {
                if (resultCode == 1000 && subCode == 500) {
                    // The phone is read from the field when the check callback fires, not when the
                    // button was tapped.
                    mModel.requestLoginCode(areaCode, binding.etPhone.getText().toString().trim(), verifyId, EXTRA_CODE_TYPE);
                }
            }
        });
    }

    @Override
    public void onMessageResponse(String type) {
        if (type.equals(EXTRA_CODE_TYPE)) {
            // An empty msgId in the reply leaves the user on this screen with no message.
            if (!TextUtils.isEmpty(mModel.smsCodeData.getMsgid())) {
                //跳转短信找回页
                Intent intent = new Intent(mContext, VerifyPhoneActivity.class);
                intent.putExtra("bundle_phone", binding.etPhone.getText().toString().trim());
                intent.putExtra("bundle_tel", areaCode);
                // smsCodeData must implement Serializable, otherwise this cast throws.
                intent.putExtra("bundle_code_bean", (java.io.Serializable) mModel.smsCodeData);
                intent.putExtra("bundle_type", type);
                // Request code 2 matches the case in onActivityResult that closes this screen once
                // verification finishes.
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        } else if ("switch_info".equals(type)) {//行为码校验
            requestCode();
        } else if (phoneCodeType.equals(type)) {
            areaCodeBean = mModel.mAreaCodeBean;
            // A non-null bean with an empty list means no area choice: areaCode becomes "" and is
            // sent empty with the code request, and the input gets 4dp padding on both sides. A
            // null bean or a populated list shows the label with a 62dp left padding so the text
            // clears it.
            if (null != areaCodeBean && ListUtils.isEmpty(areaCodeBean.getList())) {
                areaCode = "";
                binding.tvArea.setVisibility(View.GONE);
                binding.tvArea.setText("");
                binding.etPhone.setPadding(DensityUtils.dp2px(mContext, 4), 0, DensityUtils.dp2px(mContext, 4), 0);
            } else {
                binding.tvArea.setVisibility(View.VISIBLE);
                binding.tvArea.setText(areaCode);
                binding.etPhone.setPadding(DensityUtils.dp2px(mContext, 62), 0, DensityUtils.dp2px(mContext, 4), 0);
            }
        }
    }
}
