/*
 * Shows a two-column grid of resources in one of two modes chosen by the flags and flag values
 * saved under "messageSelect". When flags is 1 and flag is 0, GetHomeData loads a single unpaged
 * list through getjxtopfile; otherwise loadListPage pages through getJxFile with atype, scid,
 * scid2 and keywords as filters. initData, pull-to-refresh in onRefresh and the broadcast receiver
 * all restart from page 1, while onListLoad advances pg and appends pages. A receiver registered
 * on the host activity in onCreate lets other screens replace scid, scid2 and flags and trigger a
 * refresh, and onDestroy unregisters it.
 */
package com.ixvador.fragment.select;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.Login_Module.activity.LoginActivity;
import com.ixvador.adapter.SelectListAdapter;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.jingfile_module.bean.ResourceListBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.select.MessageSelect;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import activity.AppManager;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.SPUtil;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.MyGridLayoutManager;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SelectItemFragment extends BaseLazyFragment implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshRecyclerView mRecycleView;
    private SelectListAdapter mAdapter;
    private int tag=0;
    /**
     * Set by register; onCreate checks it so the receiver is registered only once per fragment
     * instance.
     */
    private MBroadcastReceiver receiver;
    /**
     * scid and scid2 start from the saved MessageSelect and are replaced by each matching
     * broadcast.
     */
    private String scid;
    private String scid2;
    private View EmptyView;
    List<ResourceListBean> mResourceListBeanList = new ArrayList<>();
    int  pg=1;
    /**
     * flags == 1 with flag == 0 selects the unpaged top list; any other combination selects the
     * paged request. After initData, only flags can change, through the receiver.
     */
    private int flag,flags;
    private String atype,keywords;
    /**
     * Login-required dialog, kept in a field so its own button handler can dismiss it.
     */
    private CustomDialog dialog;

    public static SelectItemFragment getinit(String  title){
        SelectItemFragment mf=new SelectItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titles", title);
        mf.setArguments(bundle);
        return mf;
    }

    @Override
    protected int providelayoutId() {
        return R.layout.fragment_select_item;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register calls getActivity(), so this relies on the fragment being attached when
        // onCreate runs.
        if(receiver==null){
            register();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tag=0;
        if(receiver!=null){
            // Unregisters from the same activity the receiver was registered on.
            getActivity().unregisterReceiver(receiver);
        }
    }

    @Override
    protected void initData() {
        // Read and cast with no null check, so a MessageSelect must have been stored under
        // "messageSelect" before initData runs.
        MessageSelect  messageSelect= (MessageSelect) SPUtil.getObject(getActivity(), "messageSelect");
        flag= messageSelect.getFlag();
        pg= messageSelect.getPg();
        flags= messageSelect.getFlags();
        atype= messageSelect.getAtype();
        keywords= messageSelect.getKeywords();
        scid= messageSelect.getScid();
        scid2= messageSelect.getScid2();
        // The thread only posts the load back to the UI thread, and a detached fragment (null
        // activity) skips it. Every branch clears the current list first so stale items are not
        // shown while page 1 loads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                if(activity!=null){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The saved page number is discarded; each initData load starts from
                            // page 1.
                            pg=1;
                            if(flags==1){
                                if(flag==0){
                                    if(mResourceListBeanList.size()>0){
                                        mResourceListBeanList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    GetHomeData();
                                }else {
                                    if(mResourceListBeanList.size()>0){
                                        mResourceListBeanList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    loadListPage(pg,false);
                                }
                            }else {
                                if(mResourceListBeanList.size()>0){
                                    mResourceListBeanList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                loadListPage(pg,false);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * isLoadMore false replaces the list and shows the loading dialog; isLoadMore true appends the page
     * without it.
     */
    private void loadListPage(int page,final boolean isLoadMore) {
            // The loading indicator is shown only for a first-page load and only while the
            // fragment is attached.
            if(getActivity()!=null){
                if(!isLoadMore){
                    LoaddingShow();
                }
            }
        // Arguments are the token, the app version code, the page as a string, then atype, scid,
        // scid2, keywords and two empty strings.
        RetrofitUtil.getInstance().getJxFile(MyApplication.getToken(), MyApplication.getVersionCode(), String.valueOf(page), atype, scid, scid2, keywords, "", "", new Subscriber<BaseResponse<List<ResourceListBean>>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // A server message is only toasted and the list is kept; any other failure clears
                // the list, shows the empty view and toasts the network-instability text.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }else {
                    if(mResourceListBeanList.size()>0){
                        mResourceListBeanList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // mRecycleView is null until initView runs, so each use from a callback is
                    // guarded.
                    if (mRecycleView != null) {
                        mRecycleView.setEmptyView(EmptyView);
                    }
                    mAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<List<ResourceListBean>> listBase) {
                LoaddingDismiss();
                // A status other than "1" leaves the list untouched.
                if (listBase.getStatus().equals("1")) {
                    List<ResourceListBean> list = listBase.getData();
                    if (!isLoadMore) {
                        if (list == null || list.size() <= 0) {
                            if (mRecycleView != null) {
                                mRecycleView.setEmptyView(EmptyView);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A non-empty first page replaces the field with the response list, so
                            // later pages are appended to that list.
                            mResourceListBeanList = list;
                            mAdapter.setNewData(mResourceListBeanList);
                            mAdapter.notifyDataSetChanged();
                            if (mRecycleView != null) {
                                ((RecyclerView) mRecycleView.getScrollView()).scrollToPosition(0);
                            }
                        }
                    }else {
                        // A null or empty follow-up page marks loading complete. For example, if
                        // page 4 comes back empty, pages 1 to 3 stay and the widget stops
                        // requesting more.
                        if (list != null && list.size() > 0) {
                            mResourceListBeanList.addAll(list);
                            mAdapter.setNewData(mResourceListBeanList);
                        }else{
                            if (mRecycleView != null) {
                                mRecycleView.setLoadCompleted(true);
                            }
                        }
                    }
                }
            }
        }) ;
    }

    /**
     * Unlike loadListPage, this request takes no page or filters, so the whole top list arrives in
     * one response and onListLoad never asks for more in this mode.
     */
    private void GetHomeData() {
        if(getActivity()!=null){
            LoaddingShow();
        }
        RetrofitUtil.getInstance()
                .getjxtopfile(MyApplication.getToken(),new Subscriber<BaseResponse<List<ResourceListBean>>>() {
                    @Override
                    public void onCompleted() {
                        LoaddingDismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoaddingDismiss();
                        if (e instanceof DataResultException) {
                            TToast.show(((DataResultException) e).getMsg());
                        }
                        // Exact-text match on the error message. On a match, the stored token is
                        // overwritten and the dialog is built on the main looper, whatever thread
                        // delivers the error. A DataResultException with this text also shows its
                        // toast first.
                        if("请先登录".equals(e.getMessage())){
                            SpUtils.put( getActivity(), "token","");
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                            dialog = new CustomDialog(getActivity()).builder().setGravity(Gravity.CENTER)
                                    .setCancelable(false)
                                    .setTitle("提示", getResources().getColor(R.color.black))
                                    .setSubTitle("请先登录")
                                    .setCenterButton("确定", getResources().getColor(R.color.button_confirm), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Opens the login screen, finishes this activity and
                                            // then every activity AppManager tracks, before
                                            // dismissing the dialog.
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            startActivity(intent);
                                            getActivity().finish();
                                            AppManager.getAppManager().finishAllActivity();
                                            dialog.dismiss();
                                        }
                                    });
                            dialog.show();
                            }
                            });
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<ResourceListBean>> listBase) {
                        LoaddingDismiss();
                        if (listBase.getStatus().equals("1")) {
                            // A null data field becomes an empty list, so the adapter is never
                            // handed null.
                            mResourceListBeanList = listBase.getData() != null ? listBase.getData() : new ArrayList<ResourceListBean>();
                            mAdapter.setNewData(mResourceListBeanList);
                            mAdapter.notifyDataSetChanged();
                            if (mRecycleView != null) {
                                ((RecyclerView) mRecycleView.getScrollView()).scrollToPosition(0);
                            }
                        }
                    }
                }) ;
    }

    @Override
    public void onRefresh() {
        // Resetting pg and clearing load-completed lets paging start again from page 1 after an
        // earlier empty page had stopped it.
        pg=1;
        if (mRecycleView != null) {
            mRecycleView.setLoadCompleted(false);
            // After a one-second delay, the list is cleared and the mode's first load is issued.
            // The refresh spinner is stopped right after the request is sent, not when the
            // response arrives.
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mResourceListBeanList.size()>0){
                        mResourceListBeanList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    if(flags==1){
                        if(flag==0){
                            GetHomeData();
                        }else {
                            loadListPage(pg,false);
                        }
                    }else{
                        loadListPage(pg,false);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mRecycleView != null) {
                        mRecycleView.setRefreshing(false);
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onListLoad() {
        // pg is advanced before the delayed load, so with pg at 1 the request after two seconds is
        // for page 2. In the top-list mode pg still increases, but no request is sent and loading
        // is simply marked complete.
        pg++;
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
                if (mRecycleView != null) {
                    mRecycleView.setLoading(false);
                }
                if (flags == 1 && flag == 0) {
                    mRecycleView.setLoadCompleted(true);
                } else {
                    loadListPage(pg,true);
                    if (mRecycleView != null) {
                        mRecycleView.setLoading(false);
                    }
                }
            }
        }, 2000);
    }
    /**
     * Listens on the host activity for the "android.intent.action.select" action.
     */
    public void register(){
        receiver=new MBroadcastReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("android.intent.action.select");
        getActivity().registerReceiver(receiver,filter);
    }

    class MBroadcastReceiver extends BroadcastReceiver  {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle=intent.getExtras();

            // Only broadcasts whose "fTag" extra is "0" are handled. The bundle is read with no
            // null check, so the intent must carry extras.
            if ("0".equals(bundle.getString("fTag"))) {
                Log.d("scid:",bundle.getString("scid"));
                Log.d("scid1:",bundle.getString("scid2"));
                scid=bundle.getString("scid");
                scid2=bundle.getString("scid2");
                // A missing "flags" extra reads as 0, which switches to the paged request on the
                // refresh that follows.
                flags=bundle.getInt("flags");
                onRefresh();
            }

        }
    }

    @Override
    protected void initView(View view) {
        mRecycleView = view.findViewById(R.id.recycler_view);
        mRecycleView.setLayoutManager(new MyGridLayoutManager(getContext(), 2));
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_select_recycler_empty, null, false);
        // This fragment is both the list-load and the refresh listener, which connects onListLoad
        // and onRefresh to the widget.
        mRecycleView.setOnListLoadListener(this);
        mRecycleView.setOnRefreshListener(this);
        mAdapter = new SelectListAdapter(mResourceListBeanList);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

}
