/*
 * Shows the expired-VIP page in layout mode B. On every resume it re-reads the optional "msg"
 * argument and requests the renewal info under renewalTag. When that tag comes back, showRenewInfo
 * fills the frame, avatar, banner and texts for mode B; for any other mode it posts a refresh
 * signal through LiveDataBus. Tapping the shadow layout opens VipActivity directly, with no coupon
 * step.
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
import com.ixvador.databinding.FragmentVipOverdueBBinding;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_vip.bean.RenewVipInfoBean;
import com.ixvador.widget.dialog.IOSDialog;

import app.util.TextDrawableUtils;
import app.click.ClickFilter;

/**
 * Describe: VIP过期描述页
 */
public class VipOverdueBFragment extends BaseMvcFragment<FragmentVipOverdueBBinding, VipModel> {

    //相关的TAG
    private final String renewalTag = "vip_renewal";

    private IOSDialog dialog;

    private RequestOptions requestOptions;

    private String msg;

    @Override
    public void init() {
        dialog = new IOSDialog(mContext).builder();
        // The default icon serves as placeholder and error image, but only the avatar load applies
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
        // Mode B with a null body leaves the screen unchanged. Any other mode draws nothing and
        // instead posts true on the "vip_overdue_refresh" channel.
        if ("B".equals(renewVipInfo.getMode())) {
            if (renewVipInfo.getBody_B() != null) {
                binding.llPage.setVisibility(View.VISIBLE);
                binding.shadowLayout.setVisibility(View.VISIBLE);
                // The argument bundle persists, so this dialog shows again on every resume that
                // returns mode B data.
                if (!TextUtils.isEmpty(msg)) {
                    dialog.setGone()
                            .setTitle("提示")
                            .setMsg(msg)
                            .setPositiveButton("确定", R.color.theme_orange, null)
                            .show();
                }
                // Without a frame URL the frame view becomes INVISIBLE rather than GONE, so the
                // avatar keeps its place in the layout.
                if (!TextUtils.isEmpty(renewVipInfo.getBody_B().getFrameUrl())) {
                    binding.ivHeadBg.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(renewVipInfo.getBody_B().getFrameUrl()).override(Target.SIZE_ORIGINAL).into(binding.ivHeadBg);
                } else {
                    binding.ivHeadBg.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(renewVipInfo.getBody_B().getEmoji())) {
                    Glide.with(getActivity()).load(renewVipInfo.getBody_B().getEmoji()).apply(requestOptions).override(Target.SIZE_ORIGINAL).into(binding.ivAvatar);
                }
                if (!TextUtils.isEmpty(renewVipInfo.getBody_B().getBanner())) {
                    Glide.with(getActivity()).load(renewVipInfo.getBody_B().getBanner()).override(Target.SIZE_ORIGINAL).into(binding.ivBanner);
                }

                binding.tvContent.setText(Html.fromHtml(renewVipInfo.getBody_B().getText1()));

                // A vipTimeOut of "2" adds the vip_time_icon drawable to the content text. Any
                // other value clears it, which removes an icon left over from an earlier refresh.
                if ("2".equals(renewVipInfo.getBody_B().getVipTimeOut())){
                    TextDrawableUtils.setDrawable(getResDrawable(R.drawable.vip_time_icon),binding.tvContent);
                }else {
                    TextDrawableUtils.clearDrawable(binding.tvContent);
                }

                binding.tvConfirm.setText(renewVipInfo.getBody_B().getButtonStr());
            }
        } else {
            LiveDataBus.getInstance().with("vip_overdue_refresh").setValue(true);
        }
    }

    @Override
    public void addOnclickListener() {
        binding.shadowLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps on the same view are ignored, so a burst of taps opens the VIP page
        // only once.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.shadow_layout:
                // Opens the VIP page with the last flag set to false, the same as mode A after a
                // claimed coupon.
                VipActivity.start(mContext, TAG, "", false);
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
        }
    }

    @Override
    public VipModel setModel() {
        // Each fragment builds its own model bound to the host activity's context.
        return new VipModel(getActivity());
    }

    @Override
    @NonNull
    public FragmentVipOverdueBBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVipOverdueBBinding.inflate(inflater, container, false);
    }
}
