/*
 * A phone-number login page that loads the list of area codes through LoginModel and shows or
 * hides the area-code prefix based on that list. The user can choose another code in
 * PhoneAreaCodeActivity, and the number is then handed to FastLoginActivity. The area codes are
 * requested in init, again when the page becomes visible, and again on each resume while visible.
 * The model reports back through onMessageResponse with the phoneCodeType tag, after which the
 * fragment reads mModel.mAreaCodeBean. areaCode, areaName and areaId hold the current selection:
 * they are sent to the picker and replaced by its result.
 */
package com.ixvador.module_login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvador.R;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.databinding.FragmentPhoneLoginBinding;
import com.ixvador.module_login.LoginModel;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.module_login.activity.PhoneAreaCodeActivity;
import com.ixvador.module_login.bean.AreaCodeBean;
import com.geetest.onelogin.OneLoginHelper;
import com.umeng.analytics.MobclickAgent;

import app.util.DensityUtils;
import app.util.FontUtils;
import app.util.ListUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.util.List;

public class PhoneLoginFragment extends LazyLoadFragment<FragmentPhoneLoginBinding, LoginModel> {

    /**
     * This stays null until the first area-code response arrives, and it decides whether the
     * picker can be opened.
     */
    private AreaCodeBean areaCodeBean;
    private List<AreaCodeBean.CodeBean> areaCodes;
    /**
     * This tag is sent with the area-code request and is the only tag onMessageResponse acts on.
     */
    private final String phoneCodeType = "get_phone_code";
    /**
     * These defaults apply until a response or a picker result replaces them.
     */
    private String areaCode = "+86", areaName = "中国", areaId = "1";
    private String phone;

    /**
     * 请求区号
     */
    private void requestPhoneCode() {
        mModel.getPhonePcode("2", phoneCodeType);
    }

    @Override
    public LoginModel setModel() {
        return new LoginModel(getActivity());
    }

    @NonNull
    @Override
    public FragmentPhoneLoginBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPhoneLoginBinding.inflate(inflater, container, false);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void init() {
        // The request is sent before the button is bound, and the response later adjusts the
        // prefix view and the padding of edPhone.
        requestPhoneCode();
        binding.tvNext.setEnabled(false);
        FontUtils.bindButton(binding.tvNext, binding.edPhone);
    }

    @Override
    public void addOnclickListener() {
        binding.tvOneLogin.setOnClickListener(this);
        binding.mTvName01.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.tv_one_login://一键登录
                if (!OneLoginHelper.with().isPreGetTokenResultValidate()) {
                    ToastUtils.show("一键登录失败，请使用移动数据后再尝试");
                    break;
                }
                FastLoginActivity activity = (FastLoginActivity) getActivity();
                activity.requestOneLoginToken();
                break;
            case R.id.mTvName01://选择区号
                // The picker opens only after a response has arrived with a non-empty list, so
                // taps made before the first response do nothing.
                if (areaCodeBean != null && !ListUtils.isEmpty(areaCodeBean.getList())) {
                    PhoneAreaCodeActivity.launch(mContext, areaCode, areaName, areaId, null);
                }
                break;
            case R.id.tv_next://提交
                MobclickAgent.onEvent(mContext, "login");
                // The phone number is trimmed, and a blank entry stops here with a toast.
                phone = binding.edPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                ((FastLoginActivity) getActivity()).onPhoneLoginRequested(phone, binding.mTvName01.getText().toString(), "phone_code_type");
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageResponse(String type) {
        if (phoneCodeType.equals(type)) {
            areaCodeBean = mModel.mAreaCodeBean;
            // A non-null bean with an empty list hides the prefix, clears areaCode and shrinks the
            // left padding to 4dp. A null bean falls through to the else branch and shows the
            // prefix.
            if (areaCodeBean != null && ListUtils.isEmpty(areaCodeBean.getList())) {
                areaCode = "";
                binding.mTvName01.setVisibility(View.GONE);
                binding.mTvName01.setText("");
                binding.edPhone.setPadding(DensityUtils.dp2px(mContext, 4f), 0, DensityUtils.dp2px(mContext, 4f), 0);
            } else {
                // This restores "+86" when an earlier empty-list response cleared areaCode.
                // Otherwise the code picked last is kept, so refreshing after returning from the
                // picker does not undo the choice.
                if (TextUtils.isEmpty(areaCode)) {
                    areaCode = "+86";
                }
                binding.mTvName01.setVisibility(View.VISIBLE);
                binding.mTvName01.setText(areaCode);
                // The 62dp left padding keeps the typed number clear of the visible area-code
                // text.
                binding.edPhone.setPadding(DensityUtils.dp2px(mContext, 62f), 0, DensityUtils.dp2px(mContext, 4f), 0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area picker (request 1) must return RESULT_FIRST_USER, and the result is only applied while this page is visible.
        if (resultCode == Activity.RESULT_FIRST_USER && requestCode == 1 && isVisibleToUser) {
            // The picker's extras are read under the keys "tel", "areaName" and "id".
            Bundle mBundle = data.getExtras();
            areaCode = mBundle.getString("tel");
            areaName = mBundle.getString("areaName");
            areaId = mBundle.getString("id");
            binding.mTvName01.setText(areaCode);
            // The button binding is run again after the area-code text changes.
            FontUtils.bindButton(binding.tvNext, binding.edPhone);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before the view exists, and the isViewInitiated check keeps
        // the request from being sent then.
        if (isVisibleToUser && isViewInitiated) {
            requestPhoneCode();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the page, for example from the picker, sends the area-code request again,
        // but only if the page is visible.
        if (isVisibleToUser && isViewInitiated) {
            requestPhoneCode();
        }
    }
}
