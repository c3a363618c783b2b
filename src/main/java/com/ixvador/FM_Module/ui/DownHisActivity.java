/*
 * Shows the user's download history as a paged list with pull-to-refresh and load-more. init sets
 * up the list and the empty view, then requests page 1. onRefresh restarts from page 1 and
 * onLoadMore asks for the next page; both go through FMModel.gethisfiles tagged with GET_HIS_LIST.
 * The model answers through onMessageResponse, which reads the parsed page from
 * mModel.historyListBean. It either appends that page to mHisData or, when the page is empty,
 * marks the end of the list.
 */
package com.ixvador.FM_Module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.FM_Module.adapter.HistoryAdapter;
import com.ixvador.R;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.IsFinishEvent;
import com.ixvador.network.bean.HistoryListBean;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.model.FMModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class DownHisActivity extends BaseActivity<FMModel> implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;          //刷新控件
    @BindView(R.id.refresh_head)
    MaterialHeader refresh_head;          //刷新头部
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Backing list for the adapter. Each page's rows are appended here as FilesModel entries, and
     * the list is emptied only when reloading from page 1.
     */
    private List<CloudModel> mHisData = new ArrayList<>();
    private HistoryAdapter   mHistoryAdapter;               //适配器
    /**
     * 1-based page number, sent to the model as a string. It is stepped back on a pageError so the
     * failed page is requested again.
     */
    private int              page = 1;   //当前页码
    /**
     * Set once a page comes back empty. While it is true, onLoadMore sends no request;
     * loadFirstPageData resets it.
     */
    private boolean lastPage = false;//是否是最后一页;
    private boolean isRefresh = true;
    /**
     * Tag sent with each history request and compared with the message in onMessageResponse to
     * recognise its reply.
     */
    public static final String GET_HIS_LIST = "get_his_list";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down_his;
    }

    @Override
    protected FMModel setModel() {
        return new FMModel(this);
    }

    @Override
    protected void init() {
        setBackView();
        setTitle("下载历史");
        setImmersionBar(0);
        ivNoFile.setImageResource(R.mipmap.private_nofile);
        tv_empty.setText("暂无下载历史文件，快去下载吧");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.default_background));
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mHistoryAdapter = new HistoryAdapter(mHisData);
        mRecycleView.setAdapter(mHistoryAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        refresh_head.setColorSchemeColors(ContextCompat.getColor(this, R.color.txt_fm_theme));
        mRefreshView.setEnableRefresh(true);  //允许下拉刷新
        // This only animates, so loadFirstPageData is called directly to fetch page 1.
        mRefreshView.autoRefreshAnimationOnly();    //仅仅只是显示动画效果
        loadFirstPageData();
    }

    /**
     * Delivered on the main thread; any non-null IsFinishEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(IsFinishEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * Resets paging to page 1 and clears the shown rows before the request, so the reply is not
     * appended to stale data. The clear and notify are skipped when the list is already empty.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (mHisData.size() > 0) {
            mHisData.clear();
            mHistoryAdapter.notifyDataSetChanged();
        }
        mModel.gethisfiles(mContext, page + "", GET_HIS_LIST);
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 2 has arrived this requests page 3; if page 3 comes back empty,
        // lastPage stops any further requests.
        if (!lastPage) {
            page++; //页码自增
            isRefresh = false;
            mModel.gethisfiles(mContext, page + "", GET_HIS_LIST);
        }
    }

    /**
     * 下拉刷新之后回调
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    public void onMessageResponse(String msg) {
        // Both indicators are stopped on every reply, because the message does not say which
        // gesture started the request.
        mRefreshView.finishRefresh();   //刷新成功
        mRefreshView.finishLoadMore();  //加载成功
        if (msg.equals("pageError")) {   //页码错误
            // Example: a failed request for page 3 sets page back to 2, so the next load-more asks
            // for page 3 again.
            if (page > 1) {
                page--;
            } else {    //首次未加载成功时显示空页面
                // isFirstFetchData comes from the base class and is cleared on the first
                // successful list reply. The empty view therefore appears here only if nothing has
                // loaded yet.
                if (isFirstFetchData) {
                    mRecycleView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (msg.equals(GET_HIS_LIST)) {
            isFirstFetchData = false;
            HistoryListBean historyListBean = mModel.historyListBean;

            // On page 1 the reply decides between the empty view and the list, and load-more is
            // enabled only when the first page has rows.
            if (page == 1) {
                if (historyListBean.getFiles().size() == 0) {
                    mRecycleView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);  //无数据，不允许加载更多
                } else {
                    mRecycleView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);   //允许加载更多
                    mHistoryAdapter.getData().clear();    //重置、清空原有数据
                }
            }

            //数据填充适配器
            if (historyListBean.getFiles().size() > 0) {
                // Each server row is copied field by field into a FilesModel so it can be held in
                // the CloudModel list the adapter shows.
                for (HistoryListBean.FilesBean bean : historyListBean.getFiles()) {
                    FilesModel model = new FilesModel();
                    model.setExt(bean.getExt());
                    model.setFid(bean.getFid());
                    model.setId(bean.getId());
                    model.setIntime(bean.getIntime());
                    model.setName(bean.getName());
                    model.setSize(bean.getSize());
                    mHisData.add(model);
                }
                mHistoryAdapter.setNewData(mHisData);
            } else {
                // An empty page marks the end: later load-more gestures send nothing and the
                // footer shows no more data. On page 1 this follows the empty-view branch above.
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
