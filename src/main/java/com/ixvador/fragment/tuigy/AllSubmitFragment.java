/*
 * Shows one task's submissions as a paged, pull-to-refresh list, loaded from the TGY service using
 * the id and type passed in through newInstance. initView sets up the list, empty view and
 * adapter, and initData loads page 1. A refresh reloads page 1 after 1 s. Scrolling to the end
 * raises pg and asks for the next page after 2 s. Every reply goes through getSubList: a
 * first-page load replaces dataList, a load-more appends to it, and a failed load-more moves pg
 * back so the same page is asked for again. Tapping an item's complaint button sends that item's
 * id through toTousu.
 */
package com.ixvador.fragment.tuigy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.AllSubmitAdapter;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.tgy.AllSubmitBean;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitTGYUtil;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.alert.TToast;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AllSubmitFragment extends BaseLazyFragment implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener{
    private String type;
    private String id;
    /**
     * Starts empty and is overwritten by the value carried in each successful response; the
     * adapter gets it at construction and again through setIs_employers.
     */
    private String is_employers = "";
    SwipeRefreshRecyclerView mRecycleView;
    private LinearLayoutManager linearLayoutManager;
    private View EmptyView;
    private TextView tvNotitle;
    private ImageView ivNoIV;
    /**
     * One-based number of the page most recently requested; onListLoad raises it before a
     * load-more, and a failed load-more lowers it again.
     */
    private int pg = 1;
    private CustomDialog dialog;
    /**
     * Shared with the adapter. A first-page success points this field at the response list, so the
     * adapter is rebound with setNewData at the same time to keep both on one list.
     */
    private List<AllSubmitBean.ListBean> dataList = new ArrayList<>();
    private AllSubmitAdapter mAdapter;

    /**
     * Puts type and id into the arguments bundle that initData reads; without any bundle both fall
     * back to empty strings there.
     */
    public static AllSubmitFragment  newInstance(String type, String id){
        AllSubmitFragment fragment = new AllSubmitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int providelayoutId() {
        return R.layout.general_fragment_list_padding;
    }


    @Override
    protected void initView(View view) {
        mRecycleView = view.findViewById(R.id.mRecycleView);
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(linearLayoutManager);

        // Inflated with no parent and attached through setEmptyView only when a first page comes
        // back empty or a load fails with an error other than DataResultException.
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_coupon_recycler_empty, null, false);
        ivNoIV = EmptyView.findViewById(R.id.ivNoFile);
        tvNotitle = EmptyView.findViewById(R.id.tvNotitle);
        ivNoIV.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.nodata_icon));
        tvNotitle.setText("快去探索新世界吧~");

        mRecycleView.setOnListLoadListener(this);
        mRecycleView.setOnRefreshListener(this);
        // is_employers is still "" at this point; the real value arrives with the first response.
        mAdapter = new AllSubmitAdapter(R.layout.task_allsubmit_recycle_item, dataList, mContext,is_employers);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_submit_wait:
                        // Only a row whose getTstatus() is "0" opens the dialog, and only while
                        // the fragment is attached to an activity; other statuses ignore the tap.
                        if ("0".equals(dataList.get(position).getTstatus())) {
                            if (getActivity() != null) {
                                JumpTGYFragment mJumpTGYFragment = new JumpTGYFragment();
                                mJumpTGYFragment.show(getChildFragmentManager(), "myDialog");
                            }
                        }
                        break;
                    case R.id.tv_submit_complain:
                        // The complaint button hides itself before the request is sent, and
                        // nothing here shows it again, whatever the outcome.
                        view.setVisibility(View.INVISIBLE);
                        toTousu(dataList.get(position).getId());
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        type = getArguments() != null ? getArguments().getString("type") : "";
        id = getArguments() != null ? getArguments().getString("id") : "";
        pg = 1;
        getSubList(pg,false);
    }

    private void getSubList(int page, boolean isloadmore) {
        // Arguments are passed in the order id, type, then the page number as a string.
        RetrofitTGYUtil.getInstance().getTaskcontributelist(id,type,String.valueOf(page), new Subscriber<BaseResponse<AllSubmitBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Moves back only if pg still names this request's page. Example: a scroll sets pg
                // to 2 and the page-2 request fails, so pg returns to 1 and the next scroll asks
                // for page 2 again.
                if (isloadmore && pg == page) {
                    pg = page - 1;
                }
                // A DataResultException only shows its message and keeps the rows; any other error
                // clears the list, shows the empty view and a network toast.
                if (e instanceof DataResultException) {
                    DataResultException responeThrowable = (DataResultException) e;
                    TToast.show( responeThrowable.getMsg());
                } else {
                    if (dataList.size() > 0) {
                        dataList.clear();
                    }
                    mRecycleView.setEmptyView(EmptyView);
                    mAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<AllSubmitBean> response) {
                LoaddingDismiss();
                // Status "1" is success. Any other status on a load-more moves pg back as an error
                // does; on a first-page load it leaves the list unchanged.
                if (response.getStatus().equals("1")) {
                    List<AllSubmitBean.ListBean> list = response.getData().getList();
                    is_employers = response.getData().getIs_employers();
                    mAdapter.setIs_employers(is_employers);
                    if (!isloadmore) {
                        if (list != null && list.size() > 0) {
                            // The field now refers to the response list itself, so later
                            // load-mores append to that list.
                            dataList=list;
                            mAdapter.setNewData(dataList);
                            mAdapter.notifyDataSetChanged();
                            linearLayoutManager.scrollToPosition(0);
                        } else {
                            mRecycleView.setEmptyView(EmptyView);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (list != null && list.size() > 0) {
                            dataList.addAll(list);
                            mAdapter.setNewData(dataList);
                        } else {
                            // An empty load-more page marks the list load-completed; onRefresh
                            // clears that flag.
                            mRecycleView.setLoadCompleted(true);
                        }
                    }
                } else if (isloadmore && pg == page) {
                    pg = page - 1;
                }

            }
        });
    }

    @Override
    public void onListLoad() {
        // The page number goes up at once, but the request waits 2000 ms on the view's handler.
        pg= pg+ 1;
        if (mRecycleView != null) {
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                    if (mRecycleView != null) {
                        mRecycleView.setLoading(false);
                    }
                    //再次加载数据后所有的数据均加载完毕
                    if (pg == 1) {
                        if (mRecycleView != null) {
                            mRecycleView.setLoadCompleted(true);
                        }
                    } else {
                        // Uses pg as it stands when the delay ends. If a refresh set it back to 1
                        // in the meantime, the pg == 1 branch above runs instead.
                        getSubList(pg,true);
                        if (mRecycleView != null) {
                            mRecycleView.setLoading(false);
                        }
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and clears the load-completed flag so paging works again after a
        // refresh.
        pg = 1;
        mRecycleView.setLoadCompleted(false);
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Empties the list before asking for page 1 again. The refresh indicator is
                    // cleared as soon as the request is sent, not when the reply arrives.
                    if (dataList.size() > 0) {
                        dataList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    getSubList(pg,false);
                    mAdapter.notifyDataSetChanged();
                    if (mRecycleView != null) {
                        mRecycleView.setRefreshing(false);
                    }
                }
            }, 1000);
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }

    private void toTousu(String id) {
        // Both callbacks dismiss the loading indicator. A toast appears only for a
        // DataResultException or a status "1" reply; every other outcome stays silent.
        LoaddingShow();
        RetrofitUtil.getInstance().comp(MyApplication.getToken(), id, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    DataResultException responeThrowable = (DataResultException) e;
                    TToast.show( responeThrowable.getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    TToast.show( response.getMsg());
                }
            }
        });
    }
}
