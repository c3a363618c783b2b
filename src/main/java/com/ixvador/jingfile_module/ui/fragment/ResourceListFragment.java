/*
 * Shows a two-column grid of resources whose filter (flag, type, category ids, keywords) comes
 * from a MessageSelect object stored in shared preferences. A flag of 0 loads a single hot list.
 * Any other flag loads the full list page by page through ResourceModel, which keeps each result
 * in its own fields and calls onMessageResponse with the request name or "pageError".
 * Pull-to-refresh and category events from EventBus both restart from page 1. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.ixvador.jingfile_module.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.adapter.SelectListAdapter;
import com.ixvador.base.BaseImmersionvideoFragment;
import com.ixvador.event.MessageEventSelect;
import com.ixvador.jingfile_module.bean.ResourceListBean;
import com.ixvador.jingfile_module.model.ResourceModel;
import com.ixvador.network.model.select.MessageSelect;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.SPUtil;
import com.ixvador.widget.MyGridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 资源列表Fragment
 **/
public class ResourceListFragment extends BaseImmersionvideoFragment implements OnRefreshLoadMoreListener, BusinessResponse {
    private ResourceModel mModel;
    /**
     * Request names passed to ResourceModel and echoed back to onMessageResponse, which uses them
     * to tell the two replies apart.
     */
    private final String GET_RESOURCE_HOT_LIST = "getResourceHotList";
    private final String GET_RESOURCE_LIST = "getResourceList";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    List<ResourceListBean> mResourceListBeanList = new ArrayList<>();
    private SelectListAdapter mAdapter;
    /**
     * Page of the full list last asked for; load-more raises it before the request, and a page
     * error lowers it again so the failed page is asked for next time.
     */
    private int page = 1;
    /**
     * Set once a page comes back empty; onLoadMore then sends no more requests until
     * loadFirstPageData clears it.
     */
    private boolean lastPage = false;
    /**
     * True when the reply belongs to a pull-to-refresh; a failed first page then keeps the current
     * content instead of switching to the empty view.
     */
    private boolean isRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for getEvent to receive MessageEventSelect posts; onDestroy
        // undoes it so the bus drops its reference to this fragment.
        EventBus.getDefault().register(this);
    }

    public static ResourceListFragment newInstance(String atype) {
        ResourceListFragment fragment = new ResourceListFragment();

        Bundle bundle = new Bundle();
        // The type is stored under the "title" argument key.
        bundle.putString("title", atype);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jfile_fragment_resource_list;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f).keyboardEnable(false)
                .navigationBarDarkIcon(true)
                .init();

        tv_empty.setText("暂无该类型文件，检索一下其它类型吧");
        mRecyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 2));
        mAdapter = new SelectListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more starts off and is enabled only after a non-empty first page of the full list,
        // so the hot list never offers it.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);
        // The model delivers results by calling onMessageResponse on this fragment.
        mModel = new ResourceModel(getActivity());
        mModel.addResponseListener(this);
    }

    @Override
    protected void initData() {
        // The stored MessageSelect must exist; if getObject returns null, the next line throws.
        MessageSelect object = (MessageSelect) SPUtil.getObject(getActivity(), "messageSelect");
        flag = object.getFlag();
        // The page read here is replaced by 1 in loadFirstPageData.
        page = object.getPg();
        atype = object.getAtype();
        keywords = object.getKeywords();
        scid = object.getScid();
        scid2 = object.getScid2();
        loadFirstPageData();
    }

    private String atype, keywords, scid, scid2;
    private int flag;

    /**
     * Resets paging and allows load-more requests again; the full list starts at page 1 and the
     * hot list takes no page.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        if (flag == 0) {
            //热门
            mModel.getResourceHotList(GET_RESOURCE_HOT_LIST);
        } else {
            //全部资源
            mModel.getResourceList(GET_RESOURCE_LIST, 1, atype, scid, scid2, keywords);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page of the full list; with flag 0 no request is sent.
        if (!lastPage) {
            page++;
            isRefresh = false;
            if (flag != 0)
                mModel.getResourceList(GET_RESOURCE_LIST, page, atype, scid, scid2, keywords);

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        loadFirstPageData();
    }


    /**
     * Runs on the main thread because it reloads the list. Only events tagged "0" apply: they
     * replace both category ids and restart from page 1 as a non-refresh load, so an empty result
     * shows the empty view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(MessageEventSelect event) {
        if ("0".equals(event.getfTag())) {
            scid = event.getScid();
            scid2 = event.getScid2();
            isRefresh = false;
            loadFirstPageData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both spinners are stopped first, whatever the reply, so neither keeps running after an
     * error.
     */
    @Override
    public void onMessageResponse(String method) {
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if (method.equals("pageError")) {
            // A failed later page is undone so the next load-more asks for it again. For example,
            // a failure on page 3 sets page back to 2, and the next pull-up requests 3.
            if (page > 1) {
                page--;
            } else if (!isRefresh) {
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (method.equals(GET_RESOURCE_HOT_LIST)) {
            if (!ArrayUtils.isNullOrEmpty(mModel.resourceHotList)) {
                mRecyclerView.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
                mAdapter.setNewData(mModel.resourceHotList);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (method.equals(GET_RESOURCE_LIST)) {
            // A first page replaces the adapter contents: the grid scrolls to the top, old items
            // are cleared, and load-more is enabled only when items arrived.
            if (page == 1) {
                mRecyclerView.scrollToPosition(0);
                if (!ArrayUtils.isNullOrEmpty(mModel.resourceList)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            // Items are appended for every page, and an empty page marks the end. Example: page 1
            // returns 10 items, so the adapter is cleared and gets 10; page 2 returns none, so
            // lastPage becomes true and the footer shows no more data.
            if (!ArrayUtils.isNullOrEmpty(mModel.resourceList)) {
                mAdapter.addData(mModel.resourceList);
            } else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
