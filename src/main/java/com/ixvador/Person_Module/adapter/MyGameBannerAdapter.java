/*
 * Supplies image-only pages for a banner of game banners. Each page is inflated from
 * my_banner_game_recycle_item, and onBindView loads the item's banner_url into it with Glide.
 * Loading is skipped when the URL is empty or the hosting Activity is finishing or destroyed. Any
 * exception during a bind is swallowed, leaving the page as it was.
 */
package com.ixvador.Person_Module.adapter;

import android.annotation.SuppressLint;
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
import com.ixvador.network.bean.NewUserInfoBean;
import activity.AppManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyGameBannerAdapter extends BannerAdapter<NewUserInfoBean.game_banner, MyGameBannerAdapter.BannerViewHolder> {
    /**
     * Must be an Activity, because onBindView casts it before checking whether it is finishing or
     * destroyed. A failed cast is caught, and that page then gets no image.
     */
    private final Context mContext;

    public MyGameBannerAdapter(List<NewUserInfoBean.game_banner> images, Context mContext) {
        super(images);
        this.mContext = mContext;
    }

    @SuppressLint("ResourceType")
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_banner_game_recycle_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewUserInfoBean.game_banner data, int position, int size) {
        try {
            if (!TextUtils.isEmpty(data.getBanner_url())) {
                AppManager.getAppManager();
                if (!AppManager.isDestroy((Activity) mContext)) {
                    Glide.with(mContext).load(data.getBanner_url()).into(holder.img_game_head);
                }
            }
        } catch (Exception err) {

        }

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView img_game_head;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            img_game_head = view.findViewById(R.id.ivBanner);
        }
    }

    /**
     * Returns true for a null, finishing or destroyed Activity. isDestroyed exists only from API
     * 17, so on older versions only null and finishing are checked.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
