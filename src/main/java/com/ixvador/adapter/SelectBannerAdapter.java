/*
 * Banner adapter for the picture-selection screen that renders each BannerModel as an image with a
 * title. The banner library calls onCreateHolder to inflate select_banner_items and onBindView to
 * set the title text and start a Glide load of the model's URL into the image.
 */
package com.ixvador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.network.model.select.BannerModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 选片banner
 */
public class SelectBannerAdapter extends BannerAdapter<BannerModel, SelectBannerAdapter.ImageHolder> {

    /**
     * Holds only the page most recently inflated; every onCreateHolder call overwrites it.
     */
    private View view;


    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.select_banner_items, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerModel data, int position, int size) {
        holder.tvTitle.setText(data.getTitle());
        // A fresh Glide load on each bind replaces any earlier request on the same recycled
        // ImageView.
        Glide.with(context).load(data.getUrl()).into(holder.imageView);
    }

    /**
     * Assigned after super(mDatas), and read by both onCreateHolder and onBindView for inflation
     * and Glide.
     */
    Context context;

    public SelectBannerAdapter(Context context, List<BannerModel> mDatas) {
        super(mDatas);
        this.context = context;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tvTitle;


        public ImageHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ivImg);
            tvTitle = view.findViewById(R.id.tvTitle);
        }
    }

}
