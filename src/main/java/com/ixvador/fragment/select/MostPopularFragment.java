/*
 * Shows a two-column grid of resources from the jxpopular request, filtered by the atype saved
 * under "messageSelect01". initView builds the grid, the adapter and the empty view. initData then
 * reads the saved filter and, on the UI thread, clears the list and requests page 1 through
 * loadListPage. The adapter is built on mResourceListBeanList, and a non-empty first page replaces
 * that list with the response's list before handing it back to the adapter.
 */
package com.ixvador.fragment.select;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.SelectListAdapter;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.jingfile_module.bean.ResourceListBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.select.MessageSelect01;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.SPUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.MyGridLayoutManager;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MostPopularFragment  extends BaseLazyFragment{

    private SwipeRefreshRecyclerView mRecycleView;
    private SelectListAdapter mAdapter;
    private MyGridLayoutManager myGridLayoutManager;
    private int tag=0;
    private View EmptyView;

    /**
     * Starts as the list the adapter is built on; a non-empty first page swaps in the response's
     * own list.
     */
    List<ResourceListBean> mResourceListBeanList = new ArrayList<>();
    /**
     * Page number sent to jxpopular; initData overwrites it with the saved value, but the load
     * always resets it to 1.
     */
    int  pg=1;
    private String atype;

    /**
     * Creates the fragment with the given title stored under the "titles" argument key.
     */
    public static MostPopularFragment getinit(String  title){
        MostPopularFragment mf=new MostPopularFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titles", title);
        mf.setArguments(bundle);
        return mf;
    }

    @Override
    protected int providelayoutId() {
        return R.layout.fragment_most_popular;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tag=0;
    }

    @Override
    protected void initData() {
        // The saved object is cast and read with no null check, so initData depends on a
        // MessageSelect01 having been stored under this key beforehand.
        MessageSelect01  messageSelect= (MessageSelect01) SPUtil.getObject(getActivity(), "messageSelect01");
        pg= messageSelect.getPg();
        atype= messageSelect.getAtype();
        // The background thread only hands the work back to the UI thread; the null check skips
        // the load when the fragment is no longer attached to an activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                if(activity!=null){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(mResourceListBeanList.size()>0){
                                mResourceListBeanList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            pg=1;
                            loadListPage(pg,false);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * isLoadMore false loads a first page that replaces the list and shows the loading dialog; isLoadMore true
     * appends a page with no dialog.
     */
    private void loadListPage(int pg , boolean isLoadMore) {
        if(!isLoadMore){
            LoaddingShow();
        }
        // The page number is sent as a string; the callbacks below update the list and dismiss the
        // loading indicator whether the call succeeds or fails.
        RetrofitUtil.getInstance().jxpopular(MyApplication.getToken(),atype,String.valueOf(pg),new Subscriber<BaseResponse<List<ResourceListBean>>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Errors carrying a server message only toast it and keep the current list; any
                // other failure empties the list, shows the empty view and toasts the
                // network-instability text.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    if(mResourceListBeanList.size()>0){
                        mResourceListBeanList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mRecycleView.setEmptyView(EmptyView);
                    mAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<List<ResourceListBean>> listBase) {
                LoaddingDismiss();
                // A status other than "1" changes nothing except dismissing the loading indicator.
                if (listBase.getStatus().equals("1")) {
                    List<ResourceListBean> list = listBase.getData();
                    if (!isLoadMore) {
                        if (list == null || list.size() <= 0) {
                            mRecycleView.setEmptyView(EmptyView);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mResourceListBeanList = list;
                            mAdapter.setNewData(mResourceListBeanList);
                            mAdapter.notifyDataSetChanged();
                            ((RecyclerView) mRecycleView.getScrollView()).scrollToPosition(0);
                        }
                    }else {
                        // An empty follow-up page marks loading as complete so the widget stops
                        // asking for more.
                        if (list.size() > 0) {
                            mResourceListBeanList.addAll(list);
                            mAdapter.setNewData(mResourceListBeanList);
                        }else{
                            mRecycleView.setLoadCompleted(true);
                        }
                    }
                }
            }
        }) ;
    }

    @Override
    protected void initView(View view) {
        mRecycleView = view.findViewById(R.id.recycler_view);
        myGridLayoutManager = new MyGridLayoutManager(getContext(), 2);
        mRecycleView.setLayoutManager(myGridLayoutManager);
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_select_recycler_empty, null, false);
        // The widget is disabled and no refresh or list-load listener is attached, so initData's
        // page-1 request is the only load this fragment starts.
        mRecycleView.setEnabled(false);
        mAdapter = new SelectListAdapter(mResourceListBeanList);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

}
