/*
 * Binds coupon entries. Each row shows a logo, or a default background when the logo is empty, and
 * the name. A status-driven label and date line follow, then the time the coupon was obtained.
 */
package com.ixvador.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.CouponModel;
import activity.AppManager;
import com.ixvador.utils.StringUtil;
import com.ixvador.widget.BorderTextView;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponModel.CouponBean, BaseViewHolder> {
    public CouponListAdapter(int layoutResId, @Nullable List<CouponModel.CouponBean> data) {
        super(R.layout.coupon_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponModel.CouponBean item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        BorderTextView tvUse = helper.getView(R.id.tvUse);
        TextView tvDate = helper.getView(R.id.tvDate);
        helper.setText(R.id.tvName, item.getName());
        // A non-empty logo is loaded at original size. An empty one cancels any pending load,
        // clears the drawable and shows the default coupon background.
        if (!StringUtil.isEmpty(item.getLogo())) {
            // mContext is cast to Activity, so the adapter must be attached under an Activity
            // context. Glide calls are skipped once AppManager reports that activity destroyed.
            if (!AppManager.getAppManager().isDestroy((Activity) mContext)) {
                Glide.with(mContext).load(item.getLogo()).override(Target.SIZE_ORIGINAL).into(ivAvatar);
            }
        } else {
            if (!AppManager.getAppManager().isDestroy((Activity) mContext)) {
                Glide.with(mContext).clear(ivAvatar);
            }
            // Clearing the drawable lets the background resource show through instead of an image
            // from a recycled row.
            ivAvatar.setImageDrawable(null);
            ivAvatar.setBackgroundResource(R.mipmap.icon_coupon001);
        }
        // Status "0" gives a black "usable" label with the expiry time. Status "1" gives a gray
        // "used" label with the use time. Status "2" gives a gray "expired" label with the expiry
        // time. Any other status leaves tvUse and tvDate as they were.
        if (item.getStatus().equals("0")) {
            tvUse.setTextColor(mContext.getResources().getColor(R.color.black));
            tvUse.setText("可使用");
            tvDate.setText("到期时间:"+item.getOtime());
        } else if (item.getStatus().equals("1")) {
            tvUse.setTextColor(mContext.getResources().getColor(R.color.bt_gray));
            tvUse.setText("已使用");
            tvDate.setText("使用时间:"+item.getUtime());
        } else if (item.getStatus().equals("2")) {
            tvUse.setTextColor(mContext.getResources().getColor(R.color.bt_gray));
            tvUse.setText("已过期");
            tvDate.setText("到期时间:"+item.getOtime());
        }
        // The obtained time is set for every status.
        helper.setText(R.id.tvInTime,"获取时间:"+item.getIn_time());
    }
}
