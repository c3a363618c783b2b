/*
 * Shows one paged list of private-cloud documents, filtered by the diffGet value given to
 * newInstance, with pull-to-refresh and load-more. initData asks FunctionModel for user info and
 * membership switch info, whose results come back through onMessageResponse, and starts the first
 * page request. loadData fetches pages and merges them into WPSAdapter. Tapping an item either
 * opens WPSDetailsActivity or shows an OpenProDialog, depending on those two fetched values. page,
 * lastPage and isRefresh are shared between onRefresh, onLoadMore and the request callbacks, and
 * EventBus events make hidden instances reload after a change reported elsewhere.
 */
package com.ixvador.privatecloud.module_wps;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitSYYNewUtil;
import com.ixvador.network.bean.MusicBean;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.utils.ArrayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.dialog.OpenProDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class WPSFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener, BusinessResponse {
    SmartRefreshLayout mRefreshView;
    RecyclerView mRecyclerView;
    LinearLayout emptyView;

    private FunctionModel mFunctionModel;
    private WPSAdapter mAdapter;
    private OpenProDialog mOpenProDialog;
    /**
     * page is the last page requested: loadFirstPageData resets it to 1, onLoadMore increments it,
     * and a failed later page rolls it back by one.
     */
    private int page = 1;

    /**
     * Set to true once a response carries an empty file list, which stops onLoadMore from
     * requesting more until the next first-page load clears it.
     */
    private boolean lastPage = false;
    /**
     * Read when a response arrives, to choose between finishing the refresh animation and
     * finishing the load-more footer.
     */
    private boolean isRefresh = true;
    private List<PrivateDownloadInfo> mFinishData;
    private List<PrivateDownloadTask> tasks;
    /**
     * Sent unchanged as a request parameter in every loadData call.
     */
    private String type = "1"; //网盘文件
    /**
     * True between onResume and onPause; onMainEvent reloads only while it is false.
     */
    private boolean isShow;

    private UserInfoModel userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * Holds the switch value picked for the tapped item's type; the click handler parses it as an
     * int.
     */
    private String types;

    private List<String> fileIdList = new ArrayList<>();
    private List<Integer> positionList = new ArrayList<>();


    /**
     * Read from the fragment arguments and passed as the list filter in every page request;
     * WPSListActivity gives the empty string for the all-files tab and w, s, p or f for the
     * others.
     */
    private String diffGet;

    /**
     * diffGet travels in the arguments bundle rather than a field, so initView reads it back,
     * including when the framework recreates the fragment from its arguments.
     */
    public static WPSFragment newInstance(String diffGet) {
        WPSFragment fragment = new WPSFragment();
        Bundle args = new Bundle();
        args.putString("diffGet", diffGet); //并键值对赋值
        fragment.setArguments(args); //把args赋值器自己的参数
        return fragment;
    }


    @Override
    protected int providelayoutId() {
        return R.layout.fragment_w_p_s_list;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            diffGet = getArguments().getString("diffGet");
        }

        mRefreshView = view.findViewById(R.id.refresh_view);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        emptyView = view.findViewById(R.id.ll_empty);

        // Pairs with the unregister in onDestroy; onMainEvent receives events only while
        // registered.
        EventBus.getDefault().register(this);
        mFunctionModel = new FunctionModel(getActivity());
        // FunctionModel reports its results through onMessageResponse and follows this fragment's
        // lifecycle as an observer.
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //适配器
        mAdapter = new WPSAdapter(R.layout.item_private_music, mContext, false);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Load-more stays disabled here until onNext sees a non-empty first page.
        mRefreshView.setOnRefreshLoadMoreListener(this);
        //启用下拉刷新
        mRefreshView.setEnableRefresh(true);
        //禁用将不会触发加载
        mRefreshView.setEnableLoadMore(false);
        //自动加载更多
        mRefreshView.setEnableAutoLoadMore(true);

        //item点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                // For a type other than w, s, p or f, types is not reassigned and keeps whatever
                // an earlier tap stored.
                String type = mAdapter.getData().get(position).getType();
                // The details screen opens only when user info and switch info have both arrived
                // and FileIconUtils.isKaiguanLanjie allows it. Every other case shows the pro dialog with
                // the item's own icon and texts.
                if (userInfo != null) {
                    if (proSwitchInfoBean != null) {
                        if ("w".equals(type)) {
                            types = proSwitchInfoBean.getPrivate_online_editword();
                        } else if ("s".equals(type)) {
                            types = proSwitchInfoBean.getPrivate_online_editexcel();
                        } else if ("p".equals(type)) {
                            types = proSwitchInfoBean.getPrivate_online_editppt();
                        } else if ("f".equals(type)) {
                            types = proSwitchInfoBean.getPrivate_online_prepdf();
                        }

                        // The chosen switch string goes through Integer.parseInt, so it must hold
                        // a decimal integer; the whole item is passed to the details screen as a
                        // Serializable extra.
                        if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(types), type)) {
                            Intent intent = new Intent(mContext, WPSDetailsActivity.class);
                            intent.putExtra("item", (Serializable) mAdapter.getData().get(position));
                            startActivity(intent);
                        } else {
                            showOpenProDialog(mAdapter.getData().get(position).getIconInfo(), mAdapter.getData().get(position).getMsg1(), mAdapter.getData().get(position).getMsg2(), mAdapter.getData().get(position).getMsg3());
                        }
                    } else {
                        showOpenProDialog(mAdapter.getData().get(position).getIconInfo(), mAdapter.getData().get(position).getMsg1(), mAdapter.getData().get(position).getMsg2(), mAdapter.getData().get(position).getMsg3());
                    }
                } else {
                    showOpenProDialog(mAdapter.getData().get(position).getIconInfo(), mAdapter.getData().get(position).getMsg1(), mAdapter.getData().get(position).getMsg2(), mAdapter.getData().get(position).getMsg3());
                }

            }
        });
    }

    /**
     * The dialog is kept in mOpenProDialog so its button listener can dismiss it; the button opens
     * VipInfo2Activity only when ClickUtils.isFastClick returns true, but dismisses the dialog
     * either way.
     */
    private void showOpenProDialog(String icon, String msg1, String msg2, String btName) {
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(icon)//
                .setContent(msg1)//
                .setBuyOneFree(msg2)//
                .setBtName(btName)//
                .setOpenPro(new View.OnClickListener() {//
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            toActivity(VipInfo2Activity.class);
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    @Override
    protected void initData() {
        // Both FunctionModel calls answer later through onMessageResponse, so the switch info
        // cached in SpUtils gives the click handler a value before the fresh one arrives; a
        // missing or unparsable cache leaves proSwitchInfoBean null, and taps then show the pro
        // dialog.
        LoaddingShow();
        mFunctionModel.getUserInfo();
        String private_cloud_kaiguan = SpUtils.getString(getActivity(), "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(private_cloud_kaiguan)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(private_cloud_kaiguan, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mFunctionModel.getProSwitchInfo();

        loadFirstPageData();
    }

    @Override
    public void onMessageResponse(String flag) {
        // Responses that arrive after the fragment is detached are dropped.
        if (getActivity() == null) {
            return;
        }
        if ("2".equals(flag)) { //删除
            TToast.show(mFunctionModel.delFileResult.getMsg());
            // After a delete or a move, refreshUI posts a change event; only for a delete does it
            // also remove the rows recorded in positionList.
            refreshUI(true);
        } else if ("3".equals(flag)) { //移动
            TToast.show(mFunctionModel.moveFileResult.getMsg());
            refreshUI(false);
        } else if ("provipKaiguan".equals(flag)) { //会员开关
            // Null data keeps the previous switch info; non-null data replaces both the field and
            // the cached JSON that initData reads on the next start.
            if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                SpUtils.put(getActivity(), "private_cloud_kaiguan", new Gson().toJson(mFunctionModel.proSwitchInfoResult.getData()));
                proSwitchInfoBean=mFunctionModel.proSwitchInfoResult.getData();
            }

        } else if ("prouserinfo".equals(flag)) { //用户信息
            if (mFunctionModel.UserInfoResult.getData() != null) {
                userInfo = mFunctionModel.UserInfoResult.getData();
            }
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Does nothing once lastPage is set; isRefresh is cleared before the request so the
        // response finishes the load-more footer rather than the refresh.
        if (!lastPage) {
            ++page;
            isRefresh = false;
            loadData(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收事件，主线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        // Only an event flagged wps reloads, and only while this fragment is not resumed, so the
        // tabs that are not on screen refresh after a change made elsewhere.
        if (event != null && event.getFlag().equals("wps") && !isShow) {
            page = 1;
            loadFirstPageData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
    }

    private void refreshUI(boolean isDel) {
        EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
        // Rows are removed from the highest position to the lowest so that each removal leaves the
        // remaining indexes valid: positions 2 and 5 become 5 then 2, and removing 5 first leaves
        // row 2 in place. Both lists are cleared for moves as well.
        if (!ArrayUtils.isNullOrEmpty(positionList)) {
            if (isDel) {
                //删除
                Collections.sort(positionList);
                Collections.reverse(positionList);
                for (int i = 0; i < positionList.size(); i++) {
                    mAdapter.remove(positionList.get(i).intValue());
                }
            }

            fileIdList.clear();
            positionList.clear();
        }
    }

    /**
     * 加载第一页数据
     */
    private void loadFirstPageData() {
        // Resetting the no-more-data state and lastPage lets load-more work again after an earlier
        // list was exhausted.
        mRefreshView.resetNoMoreData();//恢复上拉状态
        lastPage = false;
        page = 1;
        isRefresh = true;
        loadData(page);
    }

    private void loadData(int page) {
        // The page parameter shadows the field, so each callback sees the page number its own
        // request used, even if the field changes meanwhile.
        RetrofitSYYNewUtil.getInstance().getPrivateWPSList("0", String.valueOf(page), "10", "0", "", type, diffGet, new Subscriber<BaseResponse<MusicBean>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                    if (page > 1) {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                // A failed later page is asked for again on the next load-more; a failed first
                // page hides the list and shows the empty view.
                if (page > 1) {
                    WPSFragment.this.page = page - 1;
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<MusicBean> pan) {
                LoaddingDismiss();
                // When data is null, no list or view state changes and only the refresh or
                // load-more state is finished below; a first page with files shows the list and
                // turns load-more on, and an empty first page shows the empty view.
                MusicBean data = pan.getData();
                if (data != null) {
                    if (page == 1) {
                        if (ArrayUtils.isNullOrEmpty(data.getFileList())) {
                            mRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            if (mRefreshView != null) {
                                mRefreshView.setEnableLoadMore(true);
                                mRefreshView.resetNoMoreData();
                            }
                        }
                    }

                    // An empty list on any page sets lastPage; a non-empty list replaces the
                    // adapter contents on page 1 and is appended on later pages.
                    if (!ArrayUtils.isNullOrEmpty(data.getFileList())) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        if (page == 1) {
                            mAdapter.setNewData(data.getFileList());
                        } else {
                            mAdapter.addData(data.getFileList());
                        }
                    } else {
                        lastPage = true;
                    }
                }

                if (mRefreshView != null) {
                    // Example: onLoadMore asks for page 3 and it comes back empty, so isRefresh is
                    // false and lastPage is true, and the footer switches to the no-more-data
                    // state.
                    if (isRefresh) {
                        mRefreshView.finishRefresh();
                    } else {
                        if (lastPage) {
                            mRefreshView.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshView.finishLoadMore();
                        }
                    }
                }
            }
        });

    }


}
