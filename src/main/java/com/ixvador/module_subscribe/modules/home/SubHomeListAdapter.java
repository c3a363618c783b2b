/*
 * Supplies the multi-type list on the subscribe home page, where one of four registered providers
 * draws each entry according to the view type that getViewType returns. The constructor starts
 * with no data. It stores the context and span count before calling finishInitialize, so the
 * providers built in registerItemProvider receive them.
 */
package com.ixvador.module_subscribe.modules.home;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;

import app.common.subscribe.home.provider.AdLoadedProvider;
import app.common.subscribe.home.provider.AdProvider;
import app.common.subscribe.home.provider.EmptyProvider;
import app.common.subscribe.home.provider.SubListProvider;
import app.util.ListUtils;

public class SubHomeListAdapter extends MultipleItemRvAdapter<SubscribeHomeBean.SubscribeListBean, BaseViewHolder> {

    public static final int TYPE_LIST = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_AD_LOADED = 2;
    public static final int TYPE_AD = 3;

    private Context context;

    private int spanCount;

    public SubHomeListAdapter(Context context,int spanCount) {
        super(null);
        this.context = context;
        this.spanCount = spanCount;
        finishInitialize();
    }

    @Override
    public int getViewType(SubscribeHomeBean.SubscribeListBean bean) {
        // Type "3" is tested first, so an ad entry never falls into the list or empty cases, even
        // when it carries a sell list. Whether its ad object has loaded picks between the two ad
        // types. Any other entry is a list when its sell list has items and is empty otherwise.
        if ("3".equals(bean.getType()) && bean.getmGMDrawAd() == null) {
            return TYPE_AD;
        } else if ("3".equals(bean.getType()) && bean.getmGMDrawAd() != null) {
            return TYPE_AD_LOADED;
        } else if (!ListUtils.isEmpty(bean.getSellListBeans())) {
            return TYPE_LIST;
        } else {
            return TYPE_EMPTY;
        }
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new SubListProvider(this,context,spanCount));
        mProviderDelegate.registerProvider(new EmptyProvider(this,context));
        mProviderDelegate.registerProvider(new AdLoadedProvider());
        mProviderDelegate.registerProvider(new AdProvider());
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so a row's id follows where it sits rather than which item
        // it holds.
        return position;
    }


}
