/*
 * Supplies pages to a ViewPager, one per video entry, and recycles page views through a pool.
 * destroyItem detaches a page and adds it to the pool, and instantiateItem takes the oldest pooled
 * view before inflating a new one. Each created page registers its video URL with the preload
 * manager under its position, and destroying the page removes that task. Preloading therefore
 * follows the pages the pager keeps alive. The list is held by reference, so after changing it the
 * caller must notify the adapter as PagerAdapter requires.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.VideoDetailsBean;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.video.cache.PreloadManager;
import com.ixvador.widght.nineyout.RoundImageView;
import com.ixvador.widget.video.TikTokView;

import java.util.ArrayList;
import java.util.List;

public class TiktokAdapter extends PagerAdapter {
    /**
     * Detached page views waiting for reuse; each still carries its ViewHolder as its tag.
     */
    private List<View> mViewPool = new ArrayList<>();
    private List<? extends VideoDetailsBean> mVideoBeans;

    public TiktokAdapter(List<? extends VideoDetailsBean> videoBeans) {
        mVideoBeans = videoBeans;
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object handed to the pager is the page view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int mPosition) {
        View itemView = null;
        Context mContext = container.getContext();
        // Takes from the front, so views are reused in the order they were released.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_tik_tok, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            // A pooled view was inflated earlier, and the ViewHolder constructor stored itself as
            // the view's tag.
            viewHolder = (ViewHolder) itemView.getTag();
        }
        VideoDetailsBean videoBean = mVideoBeans.get(mPosition);

        // Queued under the page position so the preload manager can relate it to the page being
        // shown.
        PreloadManager.getInstance(mContext).addPreloadTask(videoBean.getUrl(), mPosition);
        int videoWidth = Integer.parseInt(videoBean.getVideo_width());
        int videoHeight = Integer.parseInt(videoBean.getVideo_height());
        ViewGroup.LayoutParams para = viewHolder.mThumb.getLayoutParams();
        float itemWidth = DisplayUtils.getScreenWidth(mContext);
        // Fits the thumbnail to the full screen width at the video's ratio. A 720 by 1280 video on
        // a 1080-pixel screen gets a height of 1280 / 720 × 1080 = 1920 and a width of 1080.
        para.height = (int) ((videoHeight + 0f) / videoWidth * itemWidth);
        para.width = (int) itemWidth;
        viewHolder.mThumb.setLayoutParams(para);
        Glide.with(mContext).load(videoBean.getCover()).into(viewHolder.mThumb);
        viewHolder.mTitle.setText(videoBean.getTitle());
        viewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Stored so code holding the ViewHolder can tell which entry this recycled view now shows.
        viewHolder.mPosition = mPosition;
        // Adding the view before returning it is part of the PagerAdapter contract;
        // isViewFromObject relies on the returned object being this view.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);

        // Reads the entry at the destroyed position to cancel its preload, then keeps the view for
        // the next instantiateItem.
        VideoDetailsBean videoBean = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(videoBean.getUrl());
        mViewPool.add(itemView);


    }

    /**
     * The title and thumbnail are looked up inside the TikTokView, and the player container is
     * looked up from the page root.
     */
    public static class ViewHolder {
        public TextView mTitle;
        public RoundImageView mThumb;
        public FrameLayout mPlayerContainer;
        public int mPosition;
        public TikTokView mTikTokView;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);

            // This tag is the only way instantiateItem gets the holder back for a pooled view.
            itemView.setTag(this);
        }
    }
}
