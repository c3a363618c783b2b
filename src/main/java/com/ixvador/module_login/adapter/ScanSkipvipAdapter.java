/*
 * Supplies the pages of a banner view from a list of VIP-banner entries. onCreateHolder inflates
 * the same scan_skip_point_and_vip_item layout as the point banner, and onBindView loads each
 * entry's URL into the page's ImageView with Glide. The constructor's context is used for
 * inflation and loading and is cast to Activity, so it must be an Activity.
 */
package com.ixvador.module_login.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.module_scan.bean.ScanSkipBean;
import com.youth.banner.adapter.BannerAdapter;

import app.util.ActivityStackManager;

import java.util.List;

public class ScanSkipvipAdapter extends BannerAdapter<ScanSkipBean.VipBannerBean, ScanSkipvipAdapter.VipBannerHolder> {

    /**
     * Shared by inflation, the finishing check and Glide; a non-Activity context fails at the cast
     * in onBindView.
     */
    private final Context context;

    public ScanSkipvipAdapter(List<ScanSkipBean.VipBannerBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    /**
     * True for a null or finishing activity, and on API 17 and later also for a destroyed one.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    @Override
    public void onBindView(VipBannerHolder holder, ScanSkipBean.VipBannerBean data, int position, int size) {
        // With a null or empty URL nothing is loaded and the image view keeps its current content.
        if (!TextUtils.isEmpty(data.getUrl())) {
            // Stops before Glide.with while the activity is finishing, because Glide rejects loads
            // for destroyed activities.
            if (ActivityStackManager.getInstance().isActivityFinishing((Activity) context)) {
                return;
            }
            // With no size override, Glide fits the image to the ImageView's measured size, unlike
            // the point banner, which keeps the original size.
            Glide.with(context)
                    .load(data.getUrl())
                    .into(holder.bannerImage);
        }
    }

    @Override
    public VipBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.scan_skip_point_and_vip_item, parent, false);
        return new VipBannerHolder(view);
    }

    public class VipBannerHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;

        public VipBannerHolder(@NonNull View view) {
            super(view);
            //通过findViewById()方法实例化组件
            bannerImage = view.findViewById(R.id.ivBanner);
        }
    }
}
