/*
 * Banner adapter that shows each point banner entry as a single image page, using the shared
 * scan_skip_point_and_vip_item layout. The banner library calls onCreateHolder to inflate a page
 * and onBindView to fill it. Binding loads the entry's URL with Glide at the image's original
 * size. The load is skipped when the URL is empty or when AppManager reports the host Activity as
 * destroyed.
 */
package com.ixvador.adapter;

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
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.network.bean.ScanSkipBean;
import activity.AppManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ScanSkipPointAdapter extends BannerAdapter<ScanSkipBean.PointBannerBean, ScanSkipPointAdapter.BannerViewHolder> {

    /**
     * Used to inflate pages and as the Glide scope; onBindView casts it to Activity, so it must be
     * an Activity or binding throws ClassCastException.
     */
    private final Context mContext;

    public ScanSkipPointAdapter(List<ScanSkipBean.PointBannerBean> datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
    }

    //注意在 BannerViewHolder 中，必须把 Banner 的布局 item.xml 给 inflate 进来
    @Override
    public ScanSkipPointAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.scan_skip_point_and_vip_item, parent, false);
        return new ScanSkipPointAdapter.BannerViewHolder(inflate);
    }

    /**
     * An empty or null URL starts no Glide request, so the page's ImageView is left as it was.
     */
    @Override
    public void onBindView(ScanSkipPointAdapter.BannerViewHolder holder, ScanSkipBean.PointBannerBean data, int position, int size) {
        //图片加载自己实现
        if (!TextUtils.isEmpty(data.getUrl())) {
            if (!AppManager.getAppManager().isDestroy((Activity) mContext)) {//判断一下Activity页面是否已被销毁
                // Target.SIZE_ORIGINAL makes Glide decode the image at its full size instead of
                // scaling it to the ImageView's measured size.
                Glide.with(mContext).load(data.getUrl()).override(Target.SIZE_ORIGINAL).into(holder.img_game_head);
            }
        }
    }

    /**
     * 判断Activity是否Destroy
     */
    public static boolean isDestroy(Activity mActivity) {
        // True for a null Activity, for one that is finishing, or, on API 17 and later, for one
        // already destroyed; isDestroyed exists only from JELLY_BEAN_MR1, hence the version check.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView img_game_head;


        public BannerViewHolder(@NonNull View view) {
            super(view);
            img_game_head = view.findViewById(R.id.ivBanner);
        }
    }

}
