/*
 * Supplies banner pages from a list of ActivityBannerBean, each page showing the bean's image. The
 * type given at construction picks one of two item layouts for every page. onBindView loads the
 * image URL into the holder's ivBanner view with Glide.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.bean.ActivityBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyNewsBannerAdapter extends BannerAdapter<ActivityBannerBean, MyNewsBannerAdapter.BannerViewHolder> {
    private final String type;
    /**
     * Holds the view inflated most recently by onCreateHolder; each call replaces it.
     */
    private View inflater;
    private final Context mContext;

    public MyNewsBannerAdapter(List<ActivityBannerBean> datas, Context context, String type) {
        super(datas);
        mContext = context;
        this.type = type;
    }


    //创建ViewHolder，按type选择布局
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Only the exact string "0" selects the first layout; any other type, including null,
        // selects the second.
        if ("0".equals(type)) {
            inflater = LayoutInflater.from(mContext).inflate(R.layout.subscirbe_banner_news_recycle_item, parent, false);
        } else {
            inflater = LayoutInflater.from(mContext).inflate(R.layout.subscirbe_banner_news_recycle_item_1, parent, false);
        }
        return new BannerViewHolder(inflater);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ActivityBannerBean data, int position, int size) {
        // Empty or null URLs are skipped, leaving the image view as it was. Any exception thrown
        // while starting the load is caught and ignored.
        try {
            if (!TextUtils.isEmpty(data.getImg_url()))
                Glide.with(mContext).load(data.getImg_url()).into(holder.img_game_head);
        } catch (Exception e) {
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView img_game_head;
        CardView mCardViewNews;

        /**
         * Both layouts are searched with the same ids, so each must contain ivBanner for the image
         * to be shown.
         */
        public BannerViewHolder(View view) {
            super(view);
            img_game_head = view.findViewById(R.id.ivBanner);
            mCardViewNews = view.findViewById(R.id.mCardViewNews);
        }
    }
}
