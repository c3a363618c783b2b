/*
 * Binds coupon rows. Each row gets a name, a Glide-loaded logo or a fallback coupon icon, a status
 * badge with a matching date line, and the time the coupon was obtained. Logo work runs only while
 * the hosting Activity is neither finishing nor destroyed, so mContext must be an Activity.
 */
package com.ixvador.Person_Module.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_benefits.bean.CouponsBean;
import activity.AppManager;
import com.ixvador.widget.BorderTextView;

public class CouponListAdapter extends BaseQuickAdapter<CouponsBean.CouponBean, BaseViewHolder> {

    /**
     * Stores the context in the base class's mContext. convert later casts it to Activity and uses
     * it for colours and Glide.
     */
    public CouponListAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsBean.CouponBean item) {
        ImageView avatar = helper.getView(R.id.ivAvatar);
        BorderTextView tvUse = helper.getView(R.id.tvUse);
        TextView date = helper.getView(R.id.tvDate);
        helper.setText(R.id.tvName, item.getName());
        if (!TextUtils.isEmpty(item.getLogo())) {
            AppManager.getAppManager();
            if (!AppManager.isDestroy((Activity) mContext)) {
                // A logo containing "http", which also covers https, is loaded at its original
                // size. Any other non-empty value clears the earlier Glide request and shows the
                // icon_coupon background instead.
                if (item.getLogo().contains("http") || item.getLogo().contains("https")) {
                    Glide.with(mContext).load(item.getLogo()).override(Target.SIZE_ORIGINAL).into(avatar);
                } else {
                    Glide.with(mContext).clear(avatar);
                    avatar.setImageDrawable(null);
                    avatar.setBackgroundResource(R.mipmap.icon_coupon);
                }
            }
        } else if (!AppManager.isDestroy((Activity) mContext)) {
            Glide.with(mContext).clear(avatar);
            avatar.setImageDrawable(null);
        }

        // Status "0" means usable and shows the expiry time, "1" means used and shows the use
        // time, and "2" means expired and shows the expiry time. Any other value changes neither
        // tvUse nor the date. getStatus() must not be null.
        if (item.getStatus().equals("0")) {
            tvUse.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
            tvUse.setContentColorResource01(mContext.getResources().getColor(R.color.txt_fm_theme_8));
            tvUse.setText("可使用");
            date.setText("到期时间:" + item.getOtime());
        } else if (item.getStatus().equals("1")) {
            tvUse.setTextColor(mContext.getResources().getColor(R.color.txt_rule));
            tvUse.setContentColorResource01(mContext.getResources().getColor(R.color.txt_fm_theme_8));
            tvUse.setText("已使用");
            date.setText("使用时间:" + item.getUtime());
        } else if (item.getStatus().equals("2")) {
            tvUse.setTextColor(mContext.getResources().getColor(R.color.txt_rule));
            tvUse.setContentColorResource01(mContext.getResources().getColor(R.color.txt_fm_theme_8));
            tvUse.setText("已过期");
            date.setText("到期时间:" + item.getOtime());
        }
        helper.setText(R.id.tvInTime, "获取时间:" + item.getIn_time());
    }
}
