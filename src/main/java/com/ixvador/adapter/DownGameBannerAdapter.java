/*
 * Feeds a banner carousel with game entries, each showing a banner image, title and description in
 * a row inflated from home_banner_game_recycle_item. The context must be an Activity, since it is
 * cast for the destroyed check before Glide is used.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.network.model.NewDownLoadModel;
import activity.AppManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class DownGameBannerAdapter extends BannerAdapter<NewDownLoadModel.h5game_bannerurlBean, DownGameBannerAdapter.BannerViewHolder> {
    /**
     * The context is used both to inflate rows and as the Glide owner, and onBindView casts it to
     * Activity.
     */
    private final Context mContext;

    public DownGameBannerAdapter(List<NewDownLoadModel.h5game_bannerurlBean> datas, Context context) {
        super(datas);
        this.mContext=context;
    }

    @Override
    public DownGameBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_banner_game_recycle_item, parent, false);
        return new DownGameBannerAdapter.BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewDownLoadModel.h5game_bannerurlBean data, int position, int size) {
        try {
            // A non-empty URL is loaded only while AppManager says the activity is alive. An empty
            // URL clears any request and the drawable. A non-empty URL on a destroyed activity
            // leaves the image alone.
            if (!TextUtils.isEmpty(data.getBanner_url())  && !AppManager.getAppManager().isDestroy((Activity) mContext))
                Glide.with(mContext).load(data.getBanner_url()).into(holder.img_game_head);
            else if (TextUtils.isEmpty(data.getBanner_url())) {
                if (!AppManager.getAppManager().isDestroy((Activity) mContext))
                    Glide.with(mContext).clear(holder.img_game_head);
                holder.img_game_head.setImageDrawable(null);
            }
            // The title and description are set even when the image step took no action.
            holder.tv_game_title.setText(data.getTitle());
            holder.tv_game_content.setText(data.getDesc());
        } catch (Exception e) {}
    }

    /**
     * Returns true for a null, finishing or, on API 17 and above, destroyed activity. isDestroyed
     * is only checked where the platform provides it.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the three views found once at creation, so onBindView does not search the layout
     * again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_game_head;
        public TextView tv_game_title,tv_game_content;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            img_game_head = view.findViewById(R.id.ivBanner);
            tv_game_title = view.findViewById(R.id.tvTitle);
            tv_game_content = view.findViewById(R.id.tvContent);
        }
    }
}
