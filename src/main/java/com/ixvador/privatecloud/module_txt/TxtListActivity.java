/*
 * Shows a paged list of cloud text files fetched through RetrofitSYYNewUtil.getMusicList, ten
 * items per page, inside a SmartRefreshLayout that drives pull-to-refresh and load-more. The
 * fields page, lastPage and isRefresh are shared by onRefresh, onLoadMore, the
 * PrivateFileDelMoveEvent handler and the request callbacks: a first-page load resets them and
 * replaces the adapter data, while later pages are appended. FunctionModel fetches the user info
 * and a switch bean and reports back through onMessageResponse, which stores them in userInfo and
 * proSwitchInfoBean. The switch bean is also cached in SpUtils, so a saved copy can be used before
 * the request returns. Item taps use both values to choose between opening TxtOnlineActivity and
 * showing the OpenProDialog.
 */
package com.ixvador.privatecloud.module_txt;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitSYYNewUtil;
import com.ixvador.network.bean.MusicBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.privatecloud.module_wps.WPSAdapter;
import com.ixvador.privatecloud.ui.FileSearchActivity;
import com.ixvador.utils.ArrayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.dialog.OpenProDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 云阅读列表
 */
public class TxtListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BusinessResponse {
    /**
     * These view fields are assigned by TxtListActivity_ViewBinding and set back to null by its
     * unbind, so they stay non-private and must not be touched after unbinding.
     */
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout emptyView;
    @BindView(R.id.tvTitle)
    TextView tvTitleCenter;
    private WPSAdapter mAdapter;
    /**
     * Last page number requested: it starts at 1, is raised by onLoadMore, and is stepped back by
     * onError when a later page fails.
     */
    private int page = 1;
    /**
     * Set when a response carries an empty file list, and keeps onLoadMore from requesting
     * anything until a first-page load clears it.
     */
    private boolean lastPage = false;
    /**
     * True for first-page loads and false for load-more; onNext uses it to choose between
     * finishRefresh and one of the finishLoadMore calls.
     */
    private boolean isRefresh = true;
    private FunctionModel mFunctionModel;
    /**
     * Stays null until either the saved JSON parses or the switch request answers; while it or
     * userInfo is null, item taps fall back to the dialog.
     */
    private ProSwitchInfoBean proSwitchInfoBean;
    private UserInfoModel userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txt_list);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
        EventBus.getDefault().register(this);
        mFunctionModel = new FunctionModel(this);
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);
        initUI();
    }

    private void initUI() {
        tvTitleCenter.setText("云阅读");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new WPSAdapter(R.layout.item_private_music, mContext, false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // 下拉刷新
        mRefreshView.setOnRefreshLoadMoreListener(this);
        //设置是否可以下拉刷新
        mRefreshView.setEnableRefresh(true);
        //设置是否可以上拉加载
        mRefreshView.setEnableLoadMore(false);
        //设置列表滑动到底部时自动加载
        mRefreshView.setEnableAutoLoadMore(true);
        // Load-more stays off until onNext receives a non-empty first page. The user info and
        // switch requests run alongside the list request, and their answers arrive in
        // onMessageResponse.
        mFunctionModel.getUserInfo();
        // A switch bean cached by an earlier answer is parsed first so taps can be checked before
        // the fresh request returns; a parse failure leaves the field null.
        String kaiguanJson = SpUtils.getString(mContext, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(kaiguanJson)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(kaiguanJson, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mFunctionModel.getProSwitchInfo();
        loadFirstPageData();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is handled only when ClickUtils.isFastClick returns true.
                if (!ClickUtils.isFastClick())
                    return;

                // The item opens in TxtOnlineActivity only when both the user info and the switch
                // bean are present and FileIconUtils.isKaiguanLanjie returns true for them; every
                // other case shows the dialog built from the tapped item's own icon and message
                // fields.
                if (userInfo != null && proSwitchInfoBean != null) {
                    if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_pretxt()), "")) {
                        Intent intent = new Intent(mContext, TxtOnlineActivity.class);
                        // The tapped list element is passed whole as a Serializable extra under
                        // the key "item".
                        intent.putExtra("item", (Serializable) mAdapter.getData().get(position));
                        startActivity(intent);
                    } else {
                        showOpenProDialog(((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getIconInfo(), ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getMsg1(), ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getMsg2(), ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getMsg3());
                    }
                } else {
                    showOpenProDialog(((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getIconInfo(), ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getMsg1(), ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getMsg2(), ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getMsg3());
                }
            }
        });
    }

    private OpenProDialog mOpenProDialog;

    /**
     * 弹出开通PRO弹框
     *
     * @param iconInfo
     */
    private void showOpenProDialog(String iconInfo, String msg1, String msg2, String msg3) {
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(iconInfo)
                .setContent(msg1)
                .setBuyOneFree(msg2)
                .setBtName(msg3)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed on every tap, but VipInfo2Activity opens only
                        // when isFastClick returns true.
                        if (ClickUtils.isFastClick()) {
                            toActivity(VipInfo2Activity.class);
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    @OnClick({R.id.rlSearch, R.id.ivClose, R.id.ivMore})
    public void onClick(View view) {
        if (!ClickUtils.isFastClick())
            return;

        // ivClose and ivMore share the back action, and rlSearch opens FileSearchActivity with the
        // flag "privateTxt".
        switch (view.getId()) {
            case R.id.rlSearch:
                Bundle mBundle = new Bundle();
                mBundle.putString("flag", "privateTxt");
                toActivity(FileSearchActivity.class, mBundle);
                break;
            case R.id.ivClose:
            case R.id.ivMore:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 2 has loaded, a load-more raises page to 3 and requests page 3; if
        // that request fails, onError sets page back to 2. Once lastPage is set, nothing is
        // requested.
        if (!lastPage) {
            page++;
            isRefresh = false;
            loadData(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    //有删除、移动文件操作时回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        // Any delete or move event reloads from the first page, dropping every page loaded so far.
        if (event != null) {
            page = 1;
            loadFirstPageData();
        }
    }

    //加载首页数据
    private void loadFirstPageData() {
        // Paging state is reset before the request, so an earlier empty page no longer blocks
        // load-more.
        lastPage = false;
        page = 1;
        isRefresh = true;
        loadData(1);
    }

    /**
     * 加载列表数据
     *
     * @param page
     */
    private void loadData(final int page) {
        // Page is sent as the 1-based page number and "10" as the page size. The parameter is
        // final because the callbacks compare it, while the field of the same name may already
        // have moved on.
        RetrofitSYYNewUtil.getInstance().getMusicList("0", String.valueOf(page), "10", "0", "", "8", new Subscriber<BaseResponse<MusicBean>>() {
            @Override
            public void onCompleted() {
                // The loading indicator is dismissed in onNext, onError and onCompleted, so it
                // closes whichever way the request ends.
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (mRefreshView != null) {
                    // Refresh is always finished here, but load-more is finished as failed only
                    // for later pages.
                    mRefreshView.finishRefresh();
                    if (page > 1) {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                // A failed later page is asked for again on the next load-more; a failed first
                // page hides the list and shows the empty view.
                if (page > 1) {
                    TxtListActivity.this.page = page - 1;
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
            public void onNext(BaseResponse<MusicBean> mBaseResponse) {
                LoaddingDismiss();
                // A null data payload skips every list update, but the refresh or load-more
                // indicator below is still finished.
                MusicBean mModel = mBaseResponse.getData();
                if (mModel != null) {
                    // On page 1, an empty list shows the empty view; a non-empty one enables
                    // load-more again and clears any no-more-data state left from an earlier
                    // round.
                    if (page == 1) {
                        if (ArrayUtils.isNullOrEmpty(mModel.getFileList())) {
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
                    // An empty page marks the end. Example: if the server returns 10, 10 and then
                    // 3 items, all three pages are appended; page 4 returns none and sets
                    // lastPage.
                    if (!ArrayUtils.isNullOrEmpty(mModel.getFileList())) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        if (page == 1) {
                            mAdapter.setNewData(mModel.getFileList());
                        } else {
                            mAdapter.addData(mModel.getFileList());
                        }
                    } else {
                        lastPage = true;
                    }
                }
                if (mRefreshView != null) {
                    // isRefresh, not page, decides which indicator to finish; a lastPage set by
                    // this response ends load-more in the no-more-data state.
                    if (isRefresh) {
                        mRefreshView.finishRefresh();
                    } else if (lastPage) {
                        mRefreshView.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshView.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMessageResponse(String message) {
        // Answers that arrive after the activity is destroyed are ignored.
        if (isDestroy(this)) return;
        // "provipKaiguan" means the switch request answered: its data is saved as JSON under
        // private_cloud_kaiguan for later parsing in initUI and is used at once. "prouserinfo"
        // stores the user info. Null data leaves the previous values in place.
        if ("provipKaiguan".equals(message)) {
            if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(mFunctionModel.proSwitchInfoResult.getData()));
                proSwitchInfoBean = mFunctionModel.proSwitchInfoResult.getData();
            }
        } else if ("prouserinfo".equals(message)) {
            if (mFunctionModel.UserInfoResult.getData() != null) {
                userInfo = mFunctionModel.UserInfoResult.getData();
            }
        }
    }
}
