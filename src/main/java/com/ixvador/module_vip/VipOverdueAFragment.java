/*
 * Shows the expired-VIP page in layout mode A. On every resume it re-reads the optional "msg"
 * argument and asks VipModel for the renewal info under renewalTag. When that tag comes back,
 * showRenewInfo fills the page for mode A; for any other mode it posts a refresh signal through
 * LiveDataBus. Tapping the banner or the shadow layout claims a coupon using the package id from
 * the page data, and the coupon tag's success opens VipActivity.
 */
package com.ixvador.module_vip;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.base.BaseMvcFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.FragmentVipOverdueABinding;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_vip.bean.RenewVipInfoBean;
import com.ixvador.widget.dialog.IOSDialog;

import app.util.TextDrawableUtils;
import app.click.ClickFilter;

/**
 * Describe: VIP过期描述页
 */
public class VipOverdueAFragment extends BaseMvcFragment<FragmentVipOverdueABinding, VipModel> {

    //相关的TAG
    private final String renewalTag = "vip_renewal";
    private final String couponTag = "vip_get_coupon";

    private IOSDialog dialog;

    private RequestOptions requestOptions;

    private RenewVipInfoBean renewInfo;
    private String msg;

    /**
     * Package id of the banner coupon. A later response with an empty id keeps the earlier value,
     * and while the id is empty, taps do nothing.
     */
    private String pakId;

    @Override
    public void init() {
        dialog = new IOSDialog(mContext).builder();
        // The default icon serves as placeholder and error image, but only the emoji load applies
        // these options.
        requestOptions = new RequestOptions()
                .error(R.drawable.icon_default)
                .placeholder(R.drawable.icon_default);
    }

    private void fetchData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            msg = bundle.getString("msg");
        }
        // Requested on every resume, so the page is redrawn each time the fragment comes back to
        // the foreground.
        mModel.fetchRenewVipInfo(renewalTag);
    }

    //显示数据
    private void showRenewInfo(RenewVipInfoBean renewVipInfo) {
        // Mode A with a null body leaves the screen unchanged. Any other mode draws nothing and
        // instead posts true on the "vip_overdue_refresh" channel.
        if ("A".equals(renewVipInfo.getMode())) {
            if (renewVipInfo.getBody_A() != null) {
                binding.llPage.setVisibility(View.VISIBLE);
                binding.shadowLayout.setVisibility(View.VISIBLE);
                // The argument bundle persists, so this dialog shows again on every resume that
                // returns mode A data.
                if (!TextUtils.isEmpty(msg)) {
                    dialog.setGone()
                            .setTitle("提示")
                            .setMsg(msg)
                            .setPositiveButton("确定", R.color.theme_orange, null)
                            .show();
                }
                if (!TextUtils.isEmpty(renewVipInfo.getBody_A().getEmoji())) {
                    Glide.with(this).load(renewVipInfo.getBody_A().getEmoji()).apply(requestOptions).override(Target.SIZE_ORIGINAL).into(binding.ivImg);
                }
                if (!TextUtils.isEmpty(renewVipInfo.getBody_A().getBanner())) {
                    Glide.with(this).load(renewVipInfo.getBody_A().getBanner()).override(Target.SIZE_ORIGINAL).into(binding.ivBanner);
                }

                if (!TextUtils.isEmpty(renewVipInfo.getBody_A().getBanner_pak_id())){
                    pakId=renewVipInfo.getBody_A().getBanner_pak_id();
                }

                binding.tvContent.setText(Html.fromHtml(renewVipInfo.getBody_A().getText1()));

                // A vipTimeOut of "2" adds the vip_time_icon drawable to the content text. Any
                // other value clears it, which removes an icon left over from an earlier refresh.
                if ("2".equals(renewVipInfo.getBody_A().getVipTimeOut())){
                    TextDrawableUtils.setDrawable(getResDrawable(R.drawable.vip_time_icon),binding.tvContent);
                }else {
                    TextDrawableUtils.clearDrawable(binding.tvContent);
                }
                binding.text4.setText(Html.fromHtml(renewVipInfo.getBody_A().getText4()));
                binding.tvConfirm.setText(renewVipInfo.getBody_A().getButton_text());
            }
        } else {
            LiveDataBus.getInstance().with("vip_overdue_refresh").setValue(true);
        }
    }

    @Override
    public void addOnclickListener() {
        binding.ivBanner.setOnClickListener(this);
        binding.shadowLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps on the same view are ignored, which keeps a burst of taps from
        // sending several coupon requests.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_banner:
            case R.id.shadow_layout:
                //领取优惠券
                if (!TextUtils.isEmpty(pakId)){
                    // Sends source type "3" with the banner's package id. The model reports
                    // couponTag on success, and on a code-0 failure it opens VipActivity itself.
                    mModel.getUserCoupon("3",pakId,couponTag);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchData();
    }

    @Override
    public void onMessageResponse(String tag) {
        if (renewalTag.equals(tag)) {
            showRenewInfo(mModel.renewVipInfo);
        } else if (couponTag.equals(tag)) {
            // A claimed coupon leads straight to the VIP page, with the last flag set to false.
            VipActivity.start(mContext, TAG, "", false);
        }
    }

   @Override
    public VipModel setModel() {
        // Each fragment builds its own model bound to the host activity's context.
        return new VipModel(getActivity());
    }

    @Override
    @NonNull
    public FragmentVipOverdueABinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVipOverdueABinding.inflate(inflater, container, false);
    }
}
