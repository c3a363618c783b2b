/*
 * Shows a refreshable list of message summaries fetched from the server and opens a detail screen
 * for the tapped row. onResume and pull-to-refresh both go through loadFirstPageData, which
 * empties listMessData and calls getData. getData's subscriber fills that same list and hands it
 * to the adapter. Which rows appear and where a tap leads depend on the "other" and "tgy" values
 * kept in SpUtils, and an empty value counts as "0". The clean button sends a server request, then
 * reloads and posts a MainMessEvent; load-more stays disabled.
 */
package com.ixvador.activity.MyInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.share1.JxMessageActivity;
import com.ixvador.activity.share1.MyShareActivity;
import com.ixvador.activity.share1.TuiGYActivity;
import com.ixvador.adapter.ShareMessAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.ShareMess01Model;
import com.ixvador.network.model.ShareMessModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ShareCloudActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mSwipeRefreshLayout)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.action_clean)
    ImageView action_clean;

    /**
     * Backing list for mAdapter, so every clear is followed by notifyDataSetChanged to keep the
     * shown rows in step; positions in onItemClick index into it.
     */
    List<ShareMess01Model> listMessData = new ArrayList<>();
    private ShareMessAdapter mAdapter;
    /**
     * Paging state reset by loadFirstPageData; getData sends no page number, so each load rebuilds
     * the list from empty.
     */
    private int page = 1;
    private boolean lastPage = false;
    private boolean isRefresh = true;
    private boolean isViewPrepared; // 标识视图已经初始化完毕
    /**
     * Copies of the SpUtils "other" and "tgy" values, read again on every load and tap rather than
     * kept in sync.
     */
    private String other, tgy;
    /**
     * Rebuilt on each tap that opens TuiGYActivity and carries the "tid" extra.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_cloud);
        // Sizes the status bar placeholder view through ImmersionBar, then colours the status and
        // navigation bars white.
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();

        initUI();
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given listMessData itself; getData later fills this list and passes it
        // back through setNewData.
        mAdapter = new ShareMessAdapter(R.layout.share_mess_list_item, listMessData);
        mAdapter.openLoadAnimation();
        mRecycleView.setAdapter(mAdapter);

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Only pull-to-refresh is offered; onNext turns load-more off again after each successful
        // response.
        mRefreshView.setEnableLoadMore(false);//不支持上拉加载
        mAdapter.notifyDataSetChanged();

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share screen only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toActivity(MyShareActivity.class);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are told apart by the name getData gives them, since a missing section
                // shifts the later rows. With other "1", fm opens TuiGYActivity with tid "0", jm
                // opens JxMessageActivity, and any other row opens tid "1". Otherwise fm opens
                // tid "0" and every other row opens tid "1". The tgy flag is not checked here.
                String name = listMessData.get(position).getName();
                other = SpUtils.getString(mContext, "other");
                if (StringUtil.isEmpty(other)) {
                    other = "0";
                }
                if (other.equals("1")) {
                    if ("fm".equals(name)) {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // Hides the unread badge in the tapped row at once, before the next
                        // reload; the jm branch leaves its badge as it is.
                        view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                        bundle = new Bundle();
                        bundle.putString("tid", "0");
                        toActivity(TuiGYActivity.class, bundle);
                    } else if ("jm".equals(name)) {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        toActivity(JxMessageActivity.class);
                    } else {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                        bundle = new Bundle();
                        bundle.putString("tid", "1");
                        toActivity(TuiGYActivity.class, bundle);
                    }
                } else {
                    if ("fm".equals(name)) {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                        bundle = new Bundle();
                        bundle.putString("tid", "0");
                        toActivity(TuiGYActivity.class, bundle);
                    } else {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                        bundle = new Bundle();
                        bundle.putString("tid", "1");
                        toActivity(TuiGYActivity.class, bundle);
                    }
                }
            }
        });

        isViewPrepared = true;
        // SetMessRead reloads the list only after the server answers with status "1".
        action_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetMessRead();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return from a detail screen, so coming back from a row
        // refetches its counts.
        if (listMessData.size() > 0) {
            listMessData.clear();
            mAdapter.notifyDataSetChanged();
        }
        loadFirstPageData();
    }

    /**
     * Resets the paging flags and empties the list before fetching, because getData only adds
     * rows; without the clear each reload would append a second copy of every section.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (listMessData.size() > 0) {
            listMessData.clear();
            mAdapter.notifyDataSetChanged();
        }
        getData();
    }

    private void getData() {
        RetrofitUtil.getInstance().getMsgBase(MyApplication.getToken(), MyApplication.getVersionCode(), new Subscriber<BaseResponse<ShareMessModel>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The null check covers a refresh layout that unbind has already cleared;
                // finishing the refresh stops the spinner whether or not a message can be shown.
                if (mRefreshView != null) {
                    //刷新失败
                    mRefreshView.finishRefresh();
                }

                // Only DataResultException carries a server message to show; any other error ends
                // silently.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<ShareMessModel> listBaseResponse) {
                if (mRefreshView != null) {
                    //刷新成功
                    mRefreshView.finishRefresh();
                    mRefreshView.setEnableLoadMore(false);
                }
                // A status other than "1" leaves the list empty, as loadFirstPageData left it, and
                // skips setNewData.
                if (listBaseResponse.getStatus().equals("1")) {
                    // Empty data skips the row building but still reaches setNewData, which gets
                    // an empty list.
                    if (!StringUtil.isEmpty(listBaseResponse.getData())) {
                        other = SpUtils.getString(mContext, "other");
                        tgy = SpUtils.getString(mContext, "tgy");
                        if (StringUtil.isEmpty(other)) {
                            other = "0";
                        }
                        if (StringUtil.isEmpty(tgy)) {
                            tgy = "0";
                        }

                        // Row order is fixed: fm, then jm when other is "1", then tgy; a section
                        // the server leaves out is skipped. Example: other "1" and tgy "0" give
                        // [fm, jm]. onItemClick tells the rows apart by name.
                        if (!StringUtil.isEmpty(listBaseResponse.getData().getFm())) {
                            ShareMess01Model fmsBeans = new ShareMess01Model();
                            // Each section is copied into a new ShareMess01Model with its msg, num
                            // and time and is tagged with the name that onItemClick later matches.
                            ShareMess01Model.FmsBean mdata = new ShareMess01Model.FmsBean();
                            mdata.setMsg(listBaseResponse.getData().getFm().getMsg());
                            mdata.setNum(listBaseResponse.getData().getFm().getNum());
                            mdata.setTime(listBaseResponse.getData().getFm().getTime());
                            fmsBeans.setFm(mdata);
                            fmsBeans.setName("fm");
                            // add(0) puts fm ahead of anything already in the list.
                            listMessData.add(0, fmsBeans);
                        }
                        // Cases by the other/tgy pair: "1"/"1" adds jm then tgy, "0"/"1" adds only
                        // tgy, "1"/"0" adds only jm and "0"/"0" adds nothing. A value other than
                        // "0" or "1" matches no case, so only fm can appear.
                        if (other.equals("1") && tgy.equals("1")) {
                            if (!StringUtil.isEmpty(listBaseResponse.getData().getJm())) {
                                ShareMess01Model fmsBeans = new ShareMess01Model();
                                ShareMess01Model.FmsBean mdata = new ShareMess01Model.FmsBean();
                                mdata.setMsg(listBaseResponse.getData().getJm().getMsg());
                                mdata.setNum(listBaseResponse.getData().getJm().getNum());
                                mdata.setTime(listBaseResponse.getData().getJm().getTime());
                                fmsBeans.setFm(mdata);
                                fmsBeans.setName("jm");
                                listMessData.add(fmsBeans);
                            }
                            if (!StringUtil.isEmpty(listBaseResponse.getData().getTgy())) {
                                ShareMess01Model fmsBeans = new ShareMess01Model();
                                ShareMess01Model.FmsBean mdata = new ShareMess01Model.FmsBean();
                                mdata.setMsg(listBaseResponse.getData().getTgy().getMsg());
                                mdata.setNum(listBaseResponse.getData().getTgy().getNum());
                                mdata.setTime(listBaseResponse.getData().getTgy().getTime());
                                fmsBeans.setFm(mdata);
                                fmsBeans.setName("tgy");
                                listMessData.add(fmsBeans);
                            }
                        } else if (other.equals("0") && tgy.equals("1")) {
                            if (!StringUtil.isEmpty(listBaseResponse.getData().getTgy())) {
                                ShareMess01Model fmsBeans = new ShareMess01Model();
                                ShareMess01Model.FmsBean mdata = new ShareMess01Model.FmsBean();
                                mdata.setMsg(listBaseResponse.getData().getTgy().getMsg());
                                mdata.setNum(listBaseResponse.getData().getTgy().getNum());
                                mdata.setTime(listBaseResponse.getData().getTgy().getTime());
                                fmsBeans.setFm(mdata);
                                fmsBeans.setName("tgy");
                                listMessData.add(fmsBeans);
                            }
                        } else if (other.equals("1") && tgy.equals("0")) {
                            if (!StringUtil.isEmpty(listBaseResponse.getData().getJm())) {
                                ShareMess01Model fmsBeans = new ShareMess01Model();
                                ShareMess01Model.FmsBean mdata = new ShareMess01Model.FmsBean();
                                mdata.setMsg(listBaseResponse.getData().getJm().getMsg());
                                mdata.setNum(listBaseResponse.getData().getJm().getNum());
                                mdata.setTime(listBaseResponse.getData().getJm().getTime());
                                fmsBeans.setFm(mdata);
                                fmsBeans.setName("jm");
                                listMessData.add(fmsBeans);
                            }
                        } else if (other.equals("0") && tgy.equals("0")) {
                        }
                    }
                    // Hands the rebuilt list to the adapter so it shows the new rows.
                    mAdapter.setNewData(listMessData);
                }
            }
        });
    }

    private void SetMessRead() {
        // Sends the getReadmsg request with the current token and version code; on status "1" it
        // reloads the list and posts the same MainMessEvent as onRefresh.
        RetrofitUtil.getInstance().getReadmsg(MyApplication.getToken(), MyApplication.getVersionCode(), new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                if (stringBaseResponse.getStatus().equals("1")) {
                    loadFirstPageData();
                    EventBus.getDefault().post(new MainMessEvent("", "0"));
                }
                // The server message is shown whatever the status, so a failed request still gives
                // feedback.
                TToast.show(stringBaseResponse.getMsg());
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the list, then posts a MainMessEvent with "" and "0" on the default EventBus for
        // subscribers elsewhere in the app.
        loadFirstPageData();
        EventBus.getDefault().post(new MainMessEvent("", "0"));
    }

    /**
     * Left empty because load-more is disabled in initUI and after every response.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
