/*
 * Supplies the pages of a ViewPager, one per VideoDetailsBean, and reuses page views that
 * destroyItem has detached. instantiateItem takes a recycled view or inflates item_tik_tok, then
 * fills it in. It sizes the cover to the screen width while keeping the video's aspect ratio,
 * loads the cover image, sets the title and starts a preload of the video URL for that position.
 * destroyItem cancels that preload and keeps the view for the next page. The page view itself
 * serves as the pager's key object.
 */
package com.ixvador.module_subscribe.modules.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.VideoDetailsBean;
import com.ixvador.widght.nineyout.RoundImageView;
import com.ixvador.widget.video.TikTokView;

import app.util.DensityUtils;
import com.ixvador.utils.video.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

public class TiktokAdapter extends PagerAdapter {

    private List<VideoDetailsBean> videos;
    /**
     * Views detached by destroyItem that wait for instantiateItem, which always takes the oldest
     * one first.
     */
    private List<View> recycledViews;

    public TiktokAdapter(List<VideoDetailsBean> list) {
        this.recycledViews = new ArrayList<>();
        this.videos = list;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View convertView = (View) object;

        container.removeView(convertView);

        VideoDetailsBean video = videos.get(position);
        // Cancels the preload started in instantiateItem for the page that is leaving.
        PreloadManager.getInstance(container.getContext()).removePreloadTask(video.getUrl());

        recycledViews.add(convertView);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();

        View convertView = null;
        if (recycledViews.size() > 0) {
            convertView = recycledViews.get(0);
            recycledViews.remove(0);
        }
        TiktokViewHolder holder;
        if (convertView == null) {
            convertView = (LayoutInflater.from(context)).inflate(R.layout.item_tik_tok, container, false);
            holder = new TiktokViewHolder(convertView);

        } else {
            // Recycled views always carry their holder, because the holder constructor stores
            // itself as the view's tag.
            holder = (TiktokViewHolder) convertView.getTag();
        }

        VideoDetailsBean video = videos.get(position);
        PreloadManager.getInstance(context).addPreloadTask(video.getUrl(), position);

        // The dimensions arrive as strings, and a non-numeric value throws NumberFormatException
        // here.
        int video_width = Integer.parseInt(video.getVideo_width());
        int video_height = Integer.parseInt(video.getVideo_height());

        ViewGroup.LayoutParams coverParams = holder.coverView.getLayoutParams();
        float width = DensityUtils.getScreenWidth(context);
        // Float math avoids integer division, so a 720x1280 video on a 1080-pixel-wide screen
        // gives 1280/720*1080 = 1920 pixels tall.
        coverParams.height = (int) ((0F + video_height) / video_width * width);
        coverParams.width = (int) width;
        holder.coverView.setLayoutParams(coverParams);
        Glide.with(context).load(video.getCover()).into(holder.coverView);

        holder.titleView.setText(video.getTitle());

        // Records which list index this view now shows, since a recycled holder still holds its
        // previous index.
        holder.position = position;
        container.addView(convertView);

        return convertView;
    }


    /**
     * Caches the child views of one inflated page so that reuse skips the findViewById lookups.
     */
    public static class TiktokViewHolder {
        public TikTokView tikTokView;
        public TextView titleView;
        public RoundImageView coverView;
        public int position;

        public TiktokViewHolder(View convertView) {
            tikTokView = convertView.findViewById(R.id.tiktok_View);
            // Title and cover are looked up inside the TikTokView rather than in the page root.
            titleView = tikTokView.findViewById(R.id.tv_title);
            coverView = tikTokView.findViewById(R.id.iv_thumb);
            convertView.setTag(this);
        }

    }


}
