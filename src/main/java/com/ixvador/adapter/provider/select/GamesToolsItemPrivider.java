/*
 * Binds a titled section whose body is a two-column grid of items, with an image banner as the
 * grid's header, and opens NewProjectDetailsActivity for a tapped grid item or banner image.
 * convert must run first, because it sets mRecyclerView, mAdapter, bannerData and mImages, which
 * addHeaderView then reads to inflate the header, fill the banner and attach it. Every bind builds
 * a new layout manager, adapter and header, so a recycled row keeps nothing from its earlier bind.
 * Both click paths send the item's id along with "flag" "0" and "flags" "1".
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
import com.ixvador.adapter.SelectTypeItem03Adapter;
import com.ixvador.network.model.select.GamesToolsModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.MyGridLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GamesToolsItemPrivider extends BaseItemProvider<GamesToolsModel, BaseViewHolder> {
    /**
     * These fields hold only the state of the latest bind and are shared between convert and
     * addHeaderView.
     */
    private SelectTypeItem03Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private List<String> mImages = new ArrayList<>();
    private List<GamesToolsModel.TypeItem> bannerData;

    @Override
    public void convert(BaseViewHolder helper, GamesToolsModel data, int position) {
        mRecyclerView = helper.getView(R.id.mRecycleView);
        mRecyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 2));
        mAdapter = new SelectTypeItem03Adapter(R.layout.select_type01_items, data.getItemList());
        bannerData = data.getImgList();
        // mImages is replaced by a new list of the image URLs on every bind. This happens before
        // addHeaderView builds the banner from it.
        mImages = new ArrayList<>();
        // URLs keep bannerData order; for example, three image items give URLs at indexes 0, 1 and
        // 2.
        for (int x = 0; x < bannerData.size(); x++) {
            mImages.add(bannerData.get(x).getUrl());
        }

        //  设置头部
        addHeaderView(data);

        // The adapter already holds the banner header when it is attached here.
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        mAdapter.notifyDataSetChanged();
        // setHasFixedSize(true) tells the RecyclerView that changes to the adapter's content do
        // not change its own size.
        mRecyclerView.setHasFixedSize(true);
        // 通过BaseViewHolder的一些方法，为相关控件设置数据
        helper.setText(R.id.tvTitleName, data.getTitleName());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // data is the model from this bind, so a grid tap at position p reads
                // getItemList().get(p) of that model.
                bundle.putString("id", data.getItemList().get(position).getId());
                bundle.putString("flag", "0");
                bundle.putString("flags", "1");
                Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }


    private void addHeaderView(GamesToolsModel data) {
        // The header gets layout params from the grid's parent but is not attached to it (false),
        // because the adapter adds it later.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.select_type_itemheader, (ViewGroup) mRecyclerView.getParent(), false);
        Banner banner = headView.findViewById(R.id.banner);
        // Copying bannerData into a final local ties banner clicks to this bind's list, even after
        // a later bind replaces the field.
        final List<GamesToolsModel.TypeItem> items = bannerData;
        banner.setAdapter(new BannerImageAdapter<String>(mImages) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Glide is scoped to the holder's view and loads each URL into the holder's image
                // view.
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        }).setBannerRound(8).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The detail screen opens only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // position indexes items, the list mImages was filled from, so both keep
                    // the same order.
                    bundle.putString("id", items.get(position).getId());
                    bundle.putString("flag", "0");
                    bundle.putString("flags", "1");
                    Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        }).start();
        // mAdapter is new on each bind, so this is the only header it holds.
        mAdapter.addHeaderView(headView);
    }

    @Override
    public int viewType() {
        // 以type类型作为布局加载的条件
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.selcet_type01;
    }

    @Override
    public void onClick(BaseViewHolder helper, GamesToolsModel data, int position) {

    }


}
