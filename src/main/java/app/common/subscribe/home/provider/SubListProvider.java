/*
 * Binds the recommended-authors row. It makes the row span both columns of a staggered grid. On
 * each bind it gives the inner list a fresh layout manager and adapter and loads the item's author
 * list into it.
 */
package app.common.subscribe.home.provider;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.module_subscribe.modules.home.SubHomeListAdapter;
import com.ixvador.module_subscribe.modules.home.SubHomeRecommendAdapter;
import com.ixvador.module_subscribe.modules.person.PersonActivity;

/**
 * The recommended-author block of the feed, across both columns. spanCount 0 lays the authors out
 * in one horizontal row, otherwise in a grid of that many columns. Tapping an author opens the
 * author's page.
 */
public class SubListProvider extends BaseItemProvider<SubscribeHomeBean.SubscribeListBean, BaseViewHolder> {
    private final SubHomeListAdapter adapter;
    private final int spanCount;

    public SubListProvider(SubHomeListAdapter adapter, Context context, int spanCount) {
        this.adapter = adapter;
        this.mContext = context;
        this.spanCount = spanCount;
    }

    @Override
    public int viewType() {
        return SubHomeListAdapter.TYPE_LIST;
    }

    @Override
    public int layout() {
        return R.layout.sub_home_sub_num;
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeHomeBean.SubscribeListBean item, int position) {
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        // Only a staggered-grid parent has full-span params; under any other layout manager the
        // row keeps its params.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A spanCount of 0 or less selects the horizontal list.
        recyclerView.setLayoutManager(spanCount > 0 ? new GridLayoutManager(mContext, spanCount)
                : new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter on each bind means a recycled row never shows the previous item's authors
        // or keeps its click handler.
        SubHomeRecommendAdapter recommendAdapter = new SubHomeRecommendAdapter(mContext);
        recommendAdapter.setOnItemClickListener((a, view, i) ->
                PersonActivity.launch(mContext, recommendAdapter.getItem(i).getUserid()));
        recyclerView.setAdapter(recommendAdapter);
        // Each entry of getSellListBeans becomes one entry of the inner list.
        recommendAdapter.setNewData(item.getSellListBeans());
    }
}
