/*
 * Splash content page that SplashActivity shows for boot mode A. It renders the SplashABean held
 * in its arguments, showing the avatar, nickname, extra text, coupon message, button and image
 * only when their values are present. A tap on the image or the button opens an H5 page when the
 * bean marks a link; otherwise it leads to the VIP page. A button tap with a coupon id first
 * claims the coupon through VipModel and opens the VIP page from the model's reply. Every
 * navigation closes the host activity with a change transition.
 */
package com.ixvador.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.activity.bean.SplashABean;
import com.ixvador.base.BaseMvcFragment;
import com.ixvador.databinding.FragmentSplashABinding;
import com.ixvador.module_vip.VipModel;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_webview.LoadWebActivity;

import app.util.ToastUtils;
import app.click.ClickFilter;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements AutoSize's CancelAdapt marker, so that library leaves this screen's sizing unadapted.
 */
public class SplashAFragment extends BaseMvcFragment<FragmentSplashABinding, VipModel> implements CancelAdapt {


    private static final String BUNDLE_INFO_KEY = "bundle_info";
    /**
     * Tag passed to getUserCoupon and matched in onMessageResponse, so only the coupon reply
     * triggers navigation.
     */
    private final String couponAction = "get_coupon";
    private SplashABean bean;
    /**
     * Set in init and read in onClick. When it is empty, the image tap becomes the VIP entry.
     */
    private String buttonText;


    /**
     * The bean goes into the arguments Bundle as a Serializable, so init can read it back whenever
     * the view is built.
     */
    public static SplashAFragment newInstance(SplashABean bean) {
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_INFO_KEY, bean);
        SplashAFragment fragment = new SplashAFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void addOnclickListener() {
        binding.ivImage.setOnClickListener(this);
        binding.tvGet.setOnClickListener(this);
    }

    @Override
    public void init() {
        // Without a bean the page keeps its default layout, and the bean field stays unset.
        if (getArguments() == null || getArguments().getSerializable(BUNDLE_INFO_KEY) == null) {
            ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
            return;
        }
        bean = (SplashABean) getArguments().getSerializable(BUNDLE_INFO_KEY);
        // Stops before any view or Glide work if the host activity is already destroyed.
        if (getActivity().isDestroyed()) return;
        binding.llInfo.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            Glide.with(mContext).load(bean.getAvatar()).into(binding.ivIcon);
        }
        binding.tvName.setText(bean.getNickname());
        if (!TextUtils.isEmpty(bean.getExtraText())) {
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.tvTime.setText(bean.getExtraText());
        }
        // The coupon message text appears only when a coupon id exists.
        if (!TextUtils.isEmpty(bean.getCouponId())) {
            binding.tvMessage.setVisibility(View.VISIBLE);
            binding.tvMessage.setText(bean.getText());
        } else {
            binding.tvTime.setVisibility(View.GONE);
        }

        // The assignment inside the condition stores the button text for onClick. The button's
        // shadow container is shown only for non-empty text.
        if (!TextUtils.isEmpty(buttonText = bean.getButton_text())) {
            binding.shadowLayout.setVisibility(View.VISIBLE);
            binding.tvGet.setText(buttonText);
        }
        if (!TextUtils.isEmpty(bean.getImg_url())) {
            Glide.with(mContext).load(bean.getImg_url()).into(binding.ivImage);
        }
    }

    @Override
    public void onClick(View v) {
        //防止重复点击
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_image:
                // An H5 link flag of "1" takes precedence. If the URL is empty, the tap does
                // nothing and the page stays.
                if ("1".equals(bean.getIs_h5_link())) {
                    if (!TextUtils.isEmpty(bean.getH5_url())) {
                        LoadWebActivity.callHideLoading(mContext, bean.getH5_url(), null, bean.getH5_title(), "IsSplash", null);
                        finishHostActivity();
                    }
                } else {
                    // 没有按钮时点击图片直接跳转会员页
                    if (TextUtils.isEmpty(buttonText)) {
                        // When a button exists the image tap does nothing, which leaves the button
                        // as the only entry.
                        VipActivity.start(mContext, TAG, "", true);
                        finishHostActivity();
                    }
                }
                break;
            case R.id.tv_get:
                if ("1".equals(bean.getIs_h5_link())) {
                    if (!TextUtils.isEmpty(bean.getH5_url())) {
                        LoadWebActivity.callHideLoading(mContext, bean.getH5_url(), null, bean.getH5_title(), "IsSplash", null);
                        finishHostActivity();
                    }
                } else {
                    // With a coupon id the host stays open. The VIP page opens only after the
                    // model answers under couponAction.
                    if (!TextUtils.isEmpty(bean.getCouponId())) {
                        mModel.getUserCoupon("5", bean.getCouponId(), couponAction);
                    } else {
                        VipActivity.start(mContext, TAG, "", true);
                        finishHostActivity();
                    }
                }
                break;
        }
    }

    @Override
    public void onMessageResponse(String action) {
        // Reached only after a coupon claim started from the button.
        if (couponAction.equals(action)) {
            VipActivity.start(mContext, TAG, "", true);
            finishHostActivity();
        }
    }


    /**
     * overridePendingTransition follows finish so that the change animation applies to this close.
     */
    private void finishHostActivity() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }


    @Override
    public VipModel setModel() {
        return new VipModel(mContext);
    }

    @NonNull
    @Override
    public FragmentSplashABinding setViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentSplashABinding.inflate(inflater, parent, false);
    }

}
