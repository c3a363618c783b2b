/*
 * Drives a banner carousel of game entries: onCreateHolder inflates one page layout, and
 * onBindView loads the banner image with Glide and fills in the title and description. The context
 * passed in must be an Activity, because every bind casts it to one to check that the host is
 * still alive before using Glide.
 */
package com.ixvador.FM_Module.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.network.bean.NewDownLoadBean;
import activity.AppManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class DownGameBannerAdapter extends BannerAdapter<NewDownLoadBean.h5game_bannerurlBean, DownGameBannerAdapter.BannerViewHolder> {
    private final Context mContext;


    public DownGameBannerAdapter(List<NewDownLoadBean.h5game_bannerurlBean> mDatas, Context context) {
        super(mDatas);
        mContext=context;
    }


    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_banner_game_recycle_item, parent, false);
        return new BannerViewHolder(view);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, NewDownLoadBean.h5game_bannerurlBean data, int position, int size) {
        // Any exception is swallowed, including a ClassCastException when mContext is not an
        // Activity, and the page's remaining views stay as they were.
        try {
            if(!TextUtils.isEmpty(data.getBanner_url())){
                // Glide refuses requests tied to a destroyed Activity, so loads and clears are
                // skipped once the host is finishing or gone.
                if (!AppManager.getAppManager().isDestroy((Activity) mContext)) {
                    Glide.with(mContext).load(data.getBanner_url()).into(holder.img_game_head);
                }
            } else {
                if (!AppManager.getAppManager().isDestroy((Activity) mContext)) {
                    Glide.with(mContext).clear(holder.img_game_head);
                }
                // Clearing and nulling the drawable stops a recycled page from showing the
                // previous game's banner when this entry has no URL.
                holder.img_game_head.setImageDrawable(null);
            }
            holder.tv_game_title.setText(data.getTitle());
            holder.tv_game_content.setText(data.getDesc());
        }catch (Exception e){

        }
    }

    /**
     * Returns true for a null, finishing or destroyed Activity. isDestroyed exists only from API
     * 17, so older versions rely on isFinishing alone.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing () || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed ())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Caches the page's image and two text views so that binding does no repeated findViewById.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView img_game_head;
        TextView tv_game_title,tv_game_content;

        public BannerViewHolder(View view) {
            super(view);
            img_game_head = view.findViewById(R.id.ivBanner);
            tv_game_title = view.findViewById(R.id.tvTitle);
            tv_game_content = view.findViewById(R.id.tvContent);
        }
    }

}
