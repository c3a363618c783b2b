/*
 * Shows a short list of message summaries in a pull-to-refresh RecyclerView and opens a detail
 * screen when a row is tapped. Each resume, each pull-to-refresh and each status "1" reply from
 * the clean request goes through loadFirstPageData, which empties the list and calls getData.
 * getData fetches one summary object using the token and version code, then turns its "fm", "jm"
 * and "tgy" parts into rows according to two flags stored under "other" and "tgy". The list field
 * is the same object the adapter shows, so each change to it is followed by a notify or setNewData
 * call. Each reload also posts a MainMessEvent on the default EventBus.
 */
package com.ixvador.fragment.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.ixvador.base.BaseImmersionFragment;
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

/**
 * Implements OnRefreshLoadMoreListener so the SmartRefreshLayout calls back into onRefresh and
 * onLoadMore; only the refresh callback does any work.
 */
public class ShareCloudFragment extends BaseImmersionFragment implements OnRefreshLoadMoreListener {


    /**
     * These four fields are filled by ShareCloudFragment_ViewBinding from the ids given here and
     * set back to null on unbind, so a reply that arrives after unbind can find mRefreshView null,
     * which the callbacks check for.
     */
    @BindView(R.id.mSwipeRefreshLayout)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.action_clean)
    ImageView action_clean;
    /**
     * initView hands this same list to ShareMessAdapter, so clearing or filling it changes what
     * the RecyclerView shows once the adapter is notified.
     */
    List<ShareMess01Model> listMessData = new ArrayList<>();
    private ShareMessAdapter mAdapter;
    private int page = 1;    // 页数
    private boolean lastPage = false; //是否是最后一页
    private boolean isViewPrepared;
    private boolean isRefresh = true;
    /**
     * Cached copies of the stored "other" and "tgy" flags, where an empty stored value counts as
     * "0"; the click listener reads "other" again instead of using this copy.
     */
    private String other;
    private String tgy;
    private Bundle bundle;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_cloud;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG", "onResume");
        // Old rows are removed before the request goes out, so stale summaries are not shown while
        // the reply is pending.
        if (listMessData.size() > 0) {
            listMessData.clear();
            mAdapter.notifyDataSetChanged();
        }
        loadFirstPageData();
        // Posted with an empty first value and "0"; the same event follows each pull-to-refresh
        // and each status "1" reply from the clean request.
        EventBus.getDefault().post(new MainMessEvent("", "0"));

    }
    /**
     * onNext clears the list before adding rows, so each reply replaces the rows of any earlier
     * one instead of repeating them.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        // Clearing here empties the view at once, and a failed reply or one whose status is not
        // "1" leaves it empty, since onNext only refills the list on status "1".
        if (listMessData.size() > 0) {
            listMessData.clear();
            mAdapter.notifyDataSetChanged();
        }
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Sends one request and handles the reply in the Subscriber below. Any reply or error ends the
     * refresh animation, but only a reply with status "1" rebuilds the rows; onCompleted does
     * nothing.
     */
    private void getData() {
        RetrofitUtil.getInstance().getMsgBase(MyApplication.getToken(),MyApplication.getVersionCode(), new Subscriber<BaseResponse<ShareMessModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Stops the pull-to-refresh spinner on failure as well. Only a DataResultException
                // gives a message shown as a toast, and other errors show nothing.
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                }

                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<ShareMessModel> baseResponse) {
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                    // Load-more is switched off again after each reply, so only pull-to-refresh
                    // reloads this list.
                    mRefreshView.setEnableLoadMore(false);
                }

                    if (baseResponse.getStatus().equals("1")) {
                        // When StringUtil.isEmpty reports the data empty, the list stays cleared
                        // and setNewData below shows no rows.
                        listMessData.clear();

                        if (!StringUtil.isEmpty(baseResponse.getData())) {
                            // The flags are read again on each reply, so a change to them shows up
                            // on the next load. Example: other "1" with tgy unset gives tgy "0",
                            // so the third branch adds only a "jm" row after "fm".
                            other = SpUtils.getString(getActivity(),"other");
                            tgy   = SpUtils.getString(getActivity(),"tgy");
                            if(StringUtil.isEmpty(other)){
                                other = "0";
                            }
                            if(StringUtil.isEmpty(tgy)){
                                tgy = "0";
                            }

                            // Row order is fixed. "fm" comes first, then "jm" and "tgy" when
                            // both flags are "1", otherwise a single row follows "fm".
                            // Later rows are appended, so a missing summary leaves no gap.
                            if(!StringUtil.isEmpty(baseResponse.getData().getFm())) {
                                // Each row copies msg, num and time into a new FmsBean; the "jm"
                                // and "tgy" rows also store their values through setFm.
                                ShareMess01Model shareMess01Model = new ShareMess01Model();
                                ShareMess01Model.FmsBean fmsBean = new ShareMess01Model.FmsBean();
                                fmsBean.setMsg(baseResponse.getData().getFm().getMsg());
                                fmsBean.setNum(baseResponse.getData().getFm().getNum());
                                fmsBean.setTime(baseResponse.getData().getFm().getTime());

                                shareMess01Model.setFm(fmsBean);
                                shareMess01Model.setName("fm");
                                listMessData.add(0, shareMess01Model);

                            }
                            // A flag value other than "0" or "1", for example "2", matches none of
                            // these branches, so at most the "fm" row is shown.
                            if(other.equals("1") && tgy.equals("1")){
                                if(!StringUtil.isEmpty(baseResponse.getData().getJm())) {
                                    ShareMess01Model shareMess01Model = new ShareMess01Model();
                                    ShareMess01Model.FmsBean fmsBean = new ShareMess01Model.FmsBean();
                                    fmsBean.setMsg(baseResponse.getData().getJm().getMsg());
                                    fmsBean.setNum(baseResponse.getData().getJm().getNum());
                                    fmsBean.setTime(baseResponse.getData().getJm().getTime());
                                    shareMess01Model.setFm(fmsBean);
                                    shareMess01Model.setName("jm");
                                    listMessData.add(shareMess01Model);

                                }

                                if(!StringUtil.isEmpty(baseResponse.getData().getTgy())) {
                                    ShareMess01Model shareMess01Model = new ShareMess01Model();
                                    ShareMess01Model.FmsBean fmsBean = new ShareMess01Model.FmsBean();
                                    fmsBean.setMsg(baseResponse.getData().getTgy().getMsg());
                                    fmsBean.setNum(baseResponse.getData().getTgy().getNum());
                                    fmsBean.setTime(baseResponse.getData().getTgy().getTime());
                                    shareMess01Model.setFm(fmsBean);
                                    shareMess01Model.setName("tgy");
                                    listMessData.add(shareMess01Model);


                                }

                            }else if (other.equals("0") && tgy.equals("1")){
                                if(!StringUtil.isEmpty(baseResponse.getData().getTgy())) {
                                    ShareMess01Model shareMess01Model = new ShareMess01Model();
                                    ShareMess01Model.FmsBean fmsBean = new ShareMess01Model.FmsBean();
                                    fmsBean.setMsg(baseResponse.getData().getTgy().getMsg());
                                    fmsBean.setNum(baseResponse.getData().getTgy().getNum());
                                    fmsBean.setTime(baseResponse.getData().getTgy().getTime());
                                    shareMess01Model.setFm(fmsBean);
                                    shareMess01Model.setName("tgy");
                                    listMessData.add(shareMess01Model);


                                }
                            }else if (other.equals("1") && tgy.equals("0")){
                                if(!StringUtil.isEmpty(baseResponse.getData().getJm())) {
                                    ShareMess01Model shareMess01Model = new ShareMess01Model();
                                    ShareMess01Model.FmsBean fmsBean = new ShareMess01Model.FmsBean();
                                    fmsBean.setMsg(baseResponse.getData().getJm().getMsg());
                                    fmsBean.setNum(baseResponse.getData().getJm().getNum());
                                    fmsBean.setTime(baseResponse.getData().getJm().getTime());
                                    shareMess01Model.setFm(fmsBean);
                                    shareMess01Model.setName("jm");
                                    listMessData.add(shareMess01Model);


                                }
                            }else if (other.equals("0") && tgy.equals("0")){

                            }


                        }

                        // Giving the same list back to the adapter redraws all rows at once; it
                        // runs for every status "1" reply, even one with no data, so the view
                        // matches the cleared list.
                        mAdapter.setNewData(listMessData);
                    }


            }


        });


    }

    @Override
    protected void initView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ShareMessAdapter(R.layout.share_mess_list_item, listMessData);
        mAdapter.openLoadAnimation();
        mRecycleView.setAdapter(mAdapter);
        // Refresh is on and load-more off, so pulling down calls onRefresh and nothing pages
        // further.
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        mRefreshView.setEnableLoadMore(false);
        mAdapter.notifyDataSetChanged();

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share screen opens only when ClickUtils.isFastClick() returns true; the row
                // taps below use the same gate.
                if (ClickUtils.isFastClick()){
                    toActivity(MyShareActivity.class);
                }

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // "other" is read again on each click, so the mapping follows the stored flag even
                // if it changed after the last load. The row's name picks the screen, since a
                // missing summary moves the later rows up. With "1": "fm" opens TuiGYActivity with
                // tid "0", "jm" opens JxMessageActivity, and other rows use tid "1".
                // Otherwise "fm" uses tid "0" and every other row uses tid "1".
                String name = listMessData.get(position).getName();
                other = SpUtils.getString(getActivity(),"other");
                if(StringUtil.isEmpty(other)){
                    other = "0";
                }
                if (other.equals("1")) {
                    if ("fm".equals(name)) {
                        if (ClickUtils.isFastClick()) {
                            // Only the tapped row's ivNum view is hidden; the row's data in
                            // listMessData is left as is.
                            view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                            // A new Bundle is built on each tap, so a tid from an earlier tap
                            // never carries over.
                            bundle = new Bundle();
                            bundle.putString("tid", "0");
                            toActivity(TuiGYActivity.class, bundle);
                        }
                    } else if ("jm".equals(name)) {
                        if (ClickUtils.isFastClick()) {
                            // The "jm" row neither hides ivNum nor passes a tid.
                            toActivity(JxMessageActivity.class);
                        }
                    } else {
                        if (ClickUtils.isFastClick()) {
                            view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                            bundle = new Bundle();
                            bundle.putString("tid", "1");
                            toActivity(TuiGYActivity.class, bundle);
                        }
                    }
                } else {
                    if ("fm".equals(name)) {
                        if (ClickUtils.isFastClick()) {
                            view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                            bundle = new Bundle();
                            bundle.putString("tid", "0");
                            toActivity(TuiGYActivity.class, bundle);
                        }
                    } else {
                        if (ClickUtils.isFastClick()) {
                            view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                            bundle = new Bundle();
                            bundle.putString("tid", "1");
                            toActivity(TuiGYActivity.class, bundle);
                        }
                    }
                }
            }
        });
        isViewPrepared = true;
        // The clean icon sends the getReadmsg request; a status "1" reply reloads the list.
        action_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetMessRead();
            }
        });

    }

    /**
     * Sends getReadmsg using the token and version code. On status "1" it reloads the rows and
     * posts the same MainMessEvent as onResume. Errors show a toast only for DataResultException.
     */
    private void SetMessRead() {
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
            public void onNext(BaseResponse<String> baseResponse) {
                if (baseResponse.getStatus().equals("1")) {
                    loadFirstPageData();
                    EventBus.getDefault().post(new MainMessEvent("", "0"));
                }
                    // Runs for every status, so a reply whose status is not "1" still shows its
                    // message.
                    TToast.show(baseResponse.getMsg());

            }


        });
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fullScreen(false)

                .navigationBarColor(R.color.white)
                .init();
        ImmersionBar.with(this)
                .statusBarColor(R.color.default_window_background1)

                .statusBarDarkFont(true, 0.2f)

                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();


    }

    /**
     * Left empty because load-more is disabled in initView and again after each reply.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    /**
     * Pull-to-refresh runs the same reload and event post as onResume.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadFirstPageData();
        EventBus.getDefault().post(new MainMessEvent("", "0"));



    }
}
