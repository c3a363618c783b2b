/*
 * Banner adapter that shows each VIP banner entry as a single image page, inflating the same
 * scan_skip_point_and_vip_item layout as the point banner. The banner library creates pages
 * through onCreateHolder and fills them through onBindView. Binding hands the entry's URL to
 * Glide, but only when the URL is not empty and AppManager reports the host Activity as still
 * alive.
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
import com.ixvador.R;
import com.ixvador.network.bean.ScanSkipBean;
import activity.AppManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ScanSkipvipAdapter extends BannerAdapter<ScanSkipBean.VipBannerBean, ScanSkipvipAdapter.BannerViewHolder> {

    /**
     * Serves as inflater source and Glide scope; the Activity cast in onBindView requires an
     * Activity here.
     */
    private final Context mContext;

    public ScanSkipvipAdapter(List<ScanSkipBean.VipBannerBean> datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
    }

    //注意在 BannerViewHolder 中，必须把 Banner 的布局 item.xml 给 inflate 进来
    @Override
    public ScanSkipvipAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.scan_skip_point_and_vip_item, parent, false);
        return new ScanSkipvipAdapter.BannerViewHolder(inflate);
    }

    /**
     * Without a SIZE_ORIGINAL override, Glide sizes the decoded image to the ImageView's bounds;
     * an empty URL starts no request.
     */
    @Override
    public void onBindView(ScanSkipvipAdapter.BannerViewHolder holder, ScanSkipBean.VipBannerBean data, int position, int size) {
        //图片加载自己实现
        if (!TextUtils.isEmpty(data.getUrl())) {
            if (!AppManager.getAppManager().isDestroy((Activity) mContext)) {//判断一下Activity页面是否已被销毁
                Glide.with(mContext).load(data.getUrl()).into(holder.img_game_head);
            }
        }
    }

    /**
     * 判断Activity是否Destroy
     */
    public static boolean isDestroy(Activity mActivity) {
        // Returns true when the Activity is null, finishing, or destroyed; isDestroyed is checked
        // only on API 17 and later, where it exists.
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
            // ivBanner must exist in scan_skip_point_and_vip_item, otherwise img_game_head is null
            // and binding fails.
            img_game_head = view.findViewById(R.id.ivBanner);
        }
    }

}
