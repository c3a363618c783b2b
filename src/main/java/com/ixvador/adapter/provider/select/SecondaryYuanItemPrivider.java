/*
 * Binds one SecondaryYuanModel section in a multi-type list: it sets the section title, fills a
 * two-column grid with the model's items, and adds an image banner as the grid's header. convert
 * builds a new grid adapter, banner item list and URL list on every bind and stores them in
 * fields. addHeaderView then reads those fields, so it must run after they are set. Tapping a grid
 * item or a banner page opens NewProjectDetailsActivity with that entry's id, "flag" set to "0"
 * and "flags" set to "1".
 */
package com.ixvador.adapter.provider.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.adapter.SelectTypeItem02Adapter;
import com.ixvador.network.model.select.SecondaryYuanModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.MyGridLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class SecondaryYuanItemPrivider extends BaseItemProvider<SecondaryYuanModel, BaseViewHolder> {
    /**
     * Replaced on every convert call, so this only ever refers to the adapter of the most recently
     * bound row.
     */
    private SelectTypeItem02Adapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Banner URLs are put in a new list in convert from the model's image list. Banner clicks look
     * up that model's image list at the same position.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Image entries of the most recent bind, in the same order as mImages, so banner page i
     * matches entry i.
     */
    private List<SecondaryYuanModel.TypeItem> bannerData;

    @Override
    public void convert(BaseViewHolder helper, SecondaryYuanModel data, int position) {
        mRecyclerView = helper.getView(R.id.mRecycleView);
        mRecyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 2));
        // A fresh adapter per bind keeps each section's grid tied to its own item list.
        mAdapter = new SelectTypeItem02Adapter(R.layout.select_type01_items, data.getItemList());
        bannerData = data.getImgList();
        // A new list, not a cleared one, so a banner built by an earlier bind keeps the list it
        // was given. An empty image list gives a banner with no pages.
        mImages = new ArrayList<>();
        for (int i = 0; i < bannerData.size(); i++) {
            mImages.add(bannerData.get(i).getUrl());
        }
        // The header is attached to the adapter before the adapter is set on the RecyclerView.
        addHeaderView(data);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        mRecyclerView.setHasFixedSize(true);
        mAdapter.notifyDataSetChanged();
        helper.setText(R.id.tvTitleName, data.getTitleName());
        // The listener's position parameter shadows convert's position and indexes
        // data.getItemList().
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", data.getItemList().get(position).getId());
                mBundle.putString("flag", "0");
                mBundle.putString("flags", "1");
                Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
            }
        });
    }

    private void addHeaderView(SecondaryYuanModel mDataList) {
        // The RecyclerView's parent is passed only for layout params. With attachToRoot false, the
        // header adapter does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_type_itemheader, (ViewGroup) mRecyclerView.getParent(), false);
        Banner banner = view.findViewById(R.id.banner);
        // A final local copy, so later binds that reassign bannerData don't change which entries
        // this banner's clicks look up.
        final List<SecondaryYuanModel.TypeItem> items = bannerData;
        banner.setAdapter(new BannerImageAdapter<String>(mImages) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        }).setBannerRound(8.0F);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Details open only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", items.get(position).getId());
                    mBundle.putString("flag", "0");
                    mBundle.putString("flags", "1");
                    Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                }
            }
        }).start();
        // Adds the header to the adapter created in this same convert call.
        mAdapter.addHeaderView(view);
    }

    /**
     * Type 1 is the key this provider answers to in the multi-type adapter.
     */
    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.selcet_type01;
    }


}
