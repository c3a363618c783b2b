/*
 * Supplies the pages of a banner view from a list of point-banner entries. onCreateHolder inflates
 * one scan_skip_point_and_vip_item view per page, and onBindView loads each entry's URL into that
 * page's ImageView with Glide at the image's original size. The context given to the constructor
 * serves both inflation and loading. It is cast to Activity before each load, so it must be an
 * Activity.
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.module_scan.bean.ScanSkipBean;
import com.youth.banner.adapter.BannerAdapter;

import app.util.ActivityStackManager;

import java.util.List;

public class ScanSkipPointAdapter extends BannerAdapter<ScanSkipBean.PointBannerBean, ScanSkipPointAdapter.PointBannerHolder> {


    /**
     * Used for inflating pages, for the finishing check and for Glide; the cast in onBindView
     * throws ClassCastException if this is not an Activity.
     */
    private final Context context;

    public ScanSkipPointAdapter(List<ScanSkipBean.PointBannerBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    /**
     * True for a null or finishing activity, and also for a destroyed one on API 17 and later,
     * where isDestroyed exists.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    @Override
    public void onBindView(PointBannerHolder holder, ScanSkipBean.PointBannerBean data, int position, int size) {
        // A null or empty URL skips the load and leaves the holder's image view as it was.
        if (!TextUtils.isEmpty(data.getUrl())) {
            // Returns without loading while the activity is finishing, since Glide refuses to
            // start a load for a destroyed activity.
            if (ActivityStackManager.getInstance().isActivityFinishing((Activity) context)) {
                return;
            }
            // SIZE_ORIGINAL makes Glide decode the image at its own pixel size instead of the
            // ImageView's measured size.
            RequestOptions requestOptions = new RequestOptions()
                    .override(Target.SIZE_ORIGINAL);

            Glide.with(context)
                    .load(data.getUrl())
                    .apply(requestOptions)
                    .into(holder.bannerImage);
        }
    }

    @Override
    public PointBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.scan_skip_point_and_vip_item, parent, false);
        return new PointBannerHolder(view);
    }

    public class PointBannerHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;

        public PointBannerHolder(@NonNull View view) {
            super(view);
            //通过findViewById()方法实例化组件
            bannerImage = view.findViewById(R.id.ivBanner);
        }
    }
}
