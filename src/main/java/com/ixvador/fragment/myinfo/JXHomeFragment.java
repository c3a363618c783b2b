/*
 * Shows a two-column grid of resources for the uid and ord passed in the arguments, loaded page by
 * page in a SwipeRefreshRecyclerView with pull-to-refresh and load-more. initData requests page 1.
 * onRefresh and onListLoad delay their work with postDelayed before calling getData. getData puts
 * page 1 into the adapter with setNewData and appends later pages with addData. The field pg is
 * shared state: onListLoad raises it before the request, and onError lowers it if it is unchanged.
 * While a refresh is pending, a touch listener blocks scrolling until getData's callbacks remove
 * or replace it.
 */
package com.ixvador.fragment.myinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.SelectListAdapter;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.jingfile_module.bean.ResourceListBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.MyGridLayoutManager;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class JXHomeFragment extends BaseLazyFragment  implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    private View EmptyView;
    private SwipeRefreshRecyclerView mRecycleView;
    private SelectListAdapter mAdapter;
    List<ResourceListBean> mResourceListBeanList = new ArrayList<>();

    private String uid;
    /**
     * Passed unchanged as the request's ord parameter together with uid, and the four empty
     * strings fill the other request parameters.
     */
    private String ord;
    /**
     * Page last requested; it is 1 after initData and onRefresh and rises by one on each
     * onListLoad.
     */
    private int pg = 1;

    public static JXHomeFragment newInstance(String uid, String ord) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("ord", ord);
        JXHomeFragment jxHomeFragment = new JXHomeFragment();
        jxHomeFragment.setArguments(bundle);
        return jxHomeFragment;
    }

    @Override
    protected void initData() {
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        uid = getArguments().getString("uid");
        ord = getArguments().getString("ord");
        pg = 1;
        getData(uid, ord,  pg, false);
    }

    /**
     * The parameter pg shadows the field, so the callbacks read JXHomeFragment.this.pg for the
     * shared page counter. A non-load-more call also shows the loader.
     */
    private void getData(String uid, String ord, int pg, boolean isloadmore) {
        if (!isloadmore) {
            if(getActivity() != null) LoaddingShow();
        }
        RetrofitUtil.getInstance().getJxFile(MyApplication.getToken(), MyApplication.getVersionCode(), String.valueOf(pg),
                "", "", "", "",
                uid, ord,
                new Subscriber<BaseResponse<List<ResourceListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LoaddingDismiss();
                        // Removing the listener makes scrolling possible again after onRefresh
                        // blocked it.
                        if (!isloadmore) mRecycleView.getScrollView().setOnTouchListener(null);
                        // Example: onListLoad raised pg to 3 and the request fails, so pg goes
                        // back to 2 and the next load asks for page 3 again.
                        if (isloadmore && JXHomeFragment.this.pg == pg) JXHomeFragment.this.pg--;
                        if (e instanceof DataResultException) {
                            TToast.show(((DataResultException) e).getMsg());
                        }

                    }

                    @Override
                    public void onNext(BaseResponse<List<ResourceListBean>> model) {
                        LoaddingDismiss();
                        if (!isloadmore) mRecycleView.getScrollView().setOnTouchListener(null);
                        if (model.getStatus().equals("1")) {
                            // The field now holds this page's list, not the list the adapter was
                            // built with, so onRefresh clears the adapter's list instead.
                            mResourceListBeanList = model.getData();
                            if (pg == 1) {
                                // An empty first page sets EmptyView on the UI thread; any old
                                // rows were already cleared by onRefresh.
                                if (mResourceListBeanList.size() == 0) {
                                    if (!isloadmore) {
                                        if(getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mAdapter.setEmptyView(EmptyView);
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    mAdapter.setNewData(mResourceListBeanList);
                                    // This listener returns false, so touches pass through and the
                                    // grid scrolls again.
                                    mRecycleView.getScrollView().setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            return false;//false表示RecyclerView可以滑动
                                        }
                                    });
                                }
                            } else {
                                if (mResourceListBeanList.size() > 0) {
                                    mAdapter.addData(mResourceListBeanList);
                                } else {
                                    // An empty later page marks loading as complete so no further
                                    // load is offered; onRefresh sets this back to false.
                                    mRecycleView.setLoadCompleted(true);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void initView(View rootView) {
        mRecycleView = rootView.findViewById(R.id.mSwipeRefreshLayout);
        // MyGridLayoutManager with a span count of 2 lays the items out in two columns.
        mRecycleView.setLayoutManager(new MyGridLayoutManager(getActivity(),2));
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_selectjx_recycler_empty, null, false);
        mRecycleView.setOnListLoadListener(this);//上拉加载监听
        mRecycleView.setOnRefreshListener(this);//下拉刷新监听
        mAdapter = new SelectListAdapter(mResourceListBeanList);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }


    @Override
    protected int providelayoutId() {
        return R.layout.fragment_jxhome;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // pg resets at once, so a load-more runnable still waiting sees 1 and skips its request.
        // The list is cleared and page 1 is requested one second later, and the spinner stops as
        // soon as that request is sent.
        pg = 1;
        mRecycleView.setLoadCompleted(false);
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdapter.getData().size() > 0) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }

                getData(uid, ord,  pg, false);
                mAdapter.notifyDataSetChanged();
                if (mRecycleView != null)
                    //设置刷新完毕
                    mRecycleView.setRefreshing(false);
            }
        }, 1 * 1000);
        // Blocks scrolling until the first page's response or error arrives and removes or
        // replaces this listener.
        mRecycleView.getScrollView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;//true表示RecyclerView不能滑动
            }
        });

    }

    @Override
    public void onListLoad() {
        // pg advances immediately, but the request for it goes out two seconds later from the
        // posted runnable.
        pg++;
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecycleView != null)
                    mRecycleView.setLoading(false);//设置加载完毕
                // pg is 1 here only if onRefresh reset it during the two-second delay. Loading then
                // stays enabled and nothing is fetched.
                if ((pg == 1)) {
                    mRecycleView.setLoadCompleted(false);//根据加载条件设置加载完毕
                } else {
                    // Passing true skips the loader and appends the page through addData.
                    getData(uid, ord,  pg, true);
                    if (mRecycleView != null)
                        mRecycleView.setLoading(false);//设置加载完毕
                }
            }

        }, 2 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
