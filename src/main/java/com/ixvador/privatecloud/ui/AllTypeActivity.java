/*
 * Shows the private-cloud type list in a vertical RecyclerView. onCreate sets up the layout, the
 * status and navigation bars and the toolbar back action, then calls getData once. getData sends
 * one request through RetrofitSYYNewUtil, and its Rx subscriber appends any non-empty result to
 * typeList. On the first data it creates the adapter, and after that it passes the same list to
 * setNewData. A failure only shows a toast.
 */
package com.ixvador.privatecloud.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitSYYNewUtil;
import com.ixvador.privatecloud.adapter.AllTypeAdapter;
import com.ixvador.module_jmy.bean.AllTypeBean;
import com.ixvador.network.bean.TypeBean;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.alert.TToast;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AllTypeActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;

    /**
     * The adapter is built on this same list, and onNext only appends to it, so a second response
     * adds its entries after the earlier ones.
     */
    private List<TypeBean> typeList = new ArrayList<>();
    private AllTypeAdapter mAdapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_cloud_alltype);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();

        // The layout manager is set before any data arrives, so the adapter can be attached later
        // from onNext.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        getData();
    }

    private void getData() {
        RetrofitSYYNewUtil.getInstance().getPrivateCloudType(new Subscriber<BaseResponse<AllTypeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A DataResultException carries a server-side message through getMsg; any other
                // Throwable, such as a connection failure, gets the fixed network-unstable text.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<AllTypeBean> bean) {
                // A null or empty list leaves the screen as it is and the adapter unset; bean.data
                // itself must be non-null here.
                if(!ArrayUtils.isNullOrEmpty(bean.data.getList())){
                    typeList.addAll(bean.data.getList());
                    if (mAdapter == null) {
                        mAdapter = new AllTypeAdapter(R.layout.item_private_alltype,mContext,typeList);
                        mRecyclerView.setAdapter(mAdapter);
                    }else {
                        // The adapter already holds this typeList instance, so setNewData is
                        // handed the list it was built with.
                        mAdapter.setNewData(typeList);
                    }
                }
            }
        });
    }
}
