/*
 * Binds banner entries to pages, each showing an image loaded by Glide from the entry's link. The
 * load is skipped when the link is empty or when AppManager reports the activity as gone. Any
 * exception raised while binding is swallowed, so a failed page keeps whatever image it had. A
 * static isDestroy helper with the same finishing-or-destroyed test is also defined here.
 */
package com.ixvador.JM_Module.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.network.bean.JMHomeBean;
import activity.AppManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class JMHomeBannerAdapter extends BannerAdapter<JMHomeBean.BannerBean, JMHomeBannerAdapter.BannerViewHolder> {
    /**
     * Cast to Activity in onBindView, so it must be an Activity context; otherwise the cast throws
     * and the catch swallows the error.
     */
    private final Context mContext;
    public JMHomeBannerAdapter(List<JMHomeBean.BannerBean> mDatas, Context mContext) {
        super(mDatas);
        this.mContext=mContext;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.jm_home_banner_recycle_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, JMHomeBean.BannerBean data, int position, int size) {
        try {
            // An empty link leaves the page's image untouched, so a recycled page can still show
            // an earlier image.
            if (!TextUtils.isEmpty(data.getLink())) {
                AppManager.getAppManager();
                // Glide throws when a load is started for a destroyed activity, so the load runs
                // only while the activity is still alive.
                if (!AppManager.isDestroy((Activity) mContext)) {
                    Glide.with(mContext)
                            .load(data.getLink())
                            .into(holder.img_game_head);
                }
            }
        } catch (Exception e) {
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView img_game_head;
        public BannerViewHolder(View view) {
            super(view);
            img_game_head = view.findViewById(R.id.ivBanner);
        }
    }

    /**
     * Returns true for null, for a finishing activity, or for a destroyed one. isDestroyed exists
     * only from API 17, so older versions rely on isFinishing alone.
     */
    public static boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }
}
