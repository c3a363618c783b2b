/*
 * Binds ad rows of type TYPE_AD to a static default layout. convert sets nothing, because the
 * placeholder has no per-item content, so the item and position are ignored and the layout is
 * shown as inflated.
 */
package app.common.subscribe.home.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.module_subscribe.modules.home.SubHomeListAdapter;

/**
 * An ad slot whose draw ad has not loaded: the default placeholder.
 */
public class AdProvider extends BaseItemProvider<SubscribeHomeBean.SubscribeListBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return SubHomeListAdapter.TYPE_AD;
    }

    @Override
    public int layout() {
        return R.layout.sub_home_sub_ad_default;
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeHomeBean.SubscribeListBean item, int position) {
    }
}
