/*
 * Supplies the game banner carousel. onCreateHolder inflates one image row per page, and
 * onBindView loads each banner URL into it with Glide. Loading is skipped for an empty URL or when
 * the host activity is finishing or destroyed. Any exception during binding is swallowed, so a bad
 * item leaves its page blank instead of crashing.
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
import com.ixvador.network.model.my.NewUserInfoModel;
import activity.AppManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyGameBannerAdapter extends BannerAdapter<NewUserInfoModel.game_banner, MyGameBannerAdapter.BannerViewHolder> {
    private final Context mContext;

    public MyGameBannerAdapter(List<NewUserInfoModel.game_banner> mDatas, Context mcontext) {
        super(mDatas);
        this.mContext = mcontext;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.my_banner_game_recycle_item, parent, false);
        return new BannerViewHolder(inflate);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewUserInfoModel.game_banner data, int position, int size) {
        try {
            if (!TextUtils.isEmpty(data.getBanner_url())) {
                AppManager.getAppManager();
                // mContext must be an Activity. Any other Context fails this cast, the exception
                // is caught, and the page stays without an image.
                if (!AppManager.isDestroy((Activity) mContext)) {
                    Glide.with(mContext).load(data.getBanner_url()).into(holder.img_game_head);
                }
            }
        } catch (Exception e) {

        }
    }

    public static boolean isDestroy(Activity mActivity) {
        // Returns true for a null activity, for one that is finishing, or on API 17 and later for
        // one already destroyed. isDestroyed exists only from API 17.
        if (mActivity== null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView img_game_head;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            img_game_head = itemView.findViewById(R.id.ivBanner);
        }
    }
}
