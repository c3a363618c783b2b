/*
 * Takes a phone number to bind and requests a verification code for it. On start it loads area
 * codes, which decide whether a "+86" prefix is shown; a pick returned from PhoneAreaCodeActivity
 * replaces the prefix. Next runs the base class's aliCheck with the "sw_getbindcode" switch, and
 * an accepted result asks LoginModel.getbindcode for the code. Once the model reports a non-empty
 * message id, VerifyPhoneActivity opens with the number, prefix and SMS data.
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
import com.ixvador.databinding.ActivityNewBindPhoneBinding;
import com.ixvador.module_login.LoginModel;
import com.ixvador.module_login.bean.AreaCodeBean;

import app.storage.SpUtils;
import app.util.ToastUtils;
import app.util.FontUtils;
import app.util.ListUtils;
import app.click.ClickFilter;
import app.util.DensityUtils;

public class NewBindPhoneActivity extends BaseMvcActivity<ActivityNewBindPhoneBinding, LoginModel> {
    public static final String bindPhoneCodeType = "bind_phone_code_type";
    /**
     * Response tag for the area-code request; PhoneAreaCodeActivity uses the same string for its
     * own request.
     */
    private final String phoneCodeTag = "get_phone_code";

    private String phone;
    private AreaCodeBean areaCodeBean;

    /**
     * These defaults go to the area picker until a pick is returned. areaPrefix becomes "+86" or
     * "" once area codes load.
     */
    private String areaPrefix = "", areaName = "中国", areaId = "1";

    @Override
    public LoginModel setModel() {
        return new LoginModel(this);
    }

    @NonNull
    @Override
    public ActivityNewBindPhoneBinding setViewBinding() {
        return ActivityNewBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(0, R.color.white);
        binding.includeTitle.tvTitle.setText("绑定手机号");
        mModel.getPhonePcode("4", phoneCodeTag);
        binding.tvNext.setEnabled(false);
        FontUtils.bindEnableOnInput(binding.tvNext, binding.edPhone);
    }

    @Override
    public void addOnclickListener() {
        binding.tvNext.setOnClickListener(this);
        binding.mTvName01.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return; //防止多次点击
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_next) {
            phone = binding.edPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
                return;
            }

            // phone is kept in a field so the "switch_info" rerun of requestBindCode sends the
            // number from the last tap.
            requestBindCode();
        } else if (viewId == R.id.mTvName01) {
            //选择国家地区
            if (areaCodeBean == null || ListUtils.isEmpty(areaCodeBean.getList())) {
                return;
            }
            // Reached only after a non-empty area list has loaded. The picker gets a null list and
            // requests its own, then answers through onActivityResult with request code 1.
            PhoneAreaCodeActivity.launch(mContext, areaPrefix, areaName, areaId, null);
        }
    }

    @Override
    public void onMessageResponse(String message) {
        if (bindPhoneCodeType.equals(message)) {
            //绑定手机发送验证码
            if (!TextUtils.isEmpty(mModel.smsCodeData.getMsgid())) {
                // Verification opens only when the SMS response has a non-empty message id, and
                // the tag itself is passed on as the last argument.
                VerifyPhoneActivity.start(mContext, binding.edPhone.getText().toString(), areaPrefix, mModel.smsCodeData, message);
            }
        } else if ("switch_info".equals(message)) {
            //阿里云获取验证码
            requestBindCode();
        } else if (phoneCodeTag.equals(message)) {
            //获取国家区号
            areaCodeBean = mModel.mAreaCodeBean;
            // Only a loaded bean with an empty list hides the prefix; a null bean or a non-empty
            // list shows "+86". The field's left padding follows: 4 dp when hidden, 62 dp when
            // shown.
            if (areaCodeBean != null && ListUtils.isEmpty(areaCodeBean.getList())) {
                areaPrefix = "";
                binding.mTvName01.setVisibility(View.GONE);
                binding.mTvName01.setText(areaPrefix);
                binding.edPhone.setPadding(DensityUtils.dp2px(mContext, 4), 0, DensityUtils.dp2px(mContext, 4), 0);
            } else {
                areaPrefix = "+86";
                binding.mTvName01.setVisibility(View.VISIBLE);
                binding.mTvName01.setText(areaPrefix);
                binding.edPhone.setPadding(DensityUtils.dp2px(mContext, 62), 0, DensityUtils.dp2px(mContext, 4), 0);
            }
        }
    }

    /**
     * 发送验证码
     */
    private void requestBindCode(){
        // The gate matches account login: the code is requested only when the check returns 1000
        // and 500, using the returned token.
        aliCheck(SpUtils.getString(mContext, "sw_getbindcode", "0"), new IAliCheckResultCallback() {
            @Override
            public void onResult(int businesstypeOrAutofreqCount, int verificationTypeOrBusinessCount, String token) {
                if (businesstypeOrAutofreqCount == 1000 && verificationTypeOrBusinessCount == 500) {
                    mModel.getbindcode(areaPrefix, phone, token, bindPhoneCodeType);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 当从 PhoneAreaCodeActivity 返回时，会执行该方法
        if (requestCode == 1 && resultCode == RESULT_FIRST_USER) {
            // Request code 1 and RESULT_FIRST_USER match PhoneAreaCodeActivity.launch and its
            // setResult calls. Only the prefix label is updated; its visibility and the field
            // padding stay as they were.
            Bundle bundle = data.getExtras();
            areaPrefix = bundle.getString(PhoneAreaCodeActivity.telKey);
            areaName = bundle.getString(PhoneAreaCodeActivity.areaNameKey);
            areaId = bundle.getString(PhoneAreaCodeActivity.idKey);
            binding.mTvName01.setText(areaPrefix);
        }
    }

}
