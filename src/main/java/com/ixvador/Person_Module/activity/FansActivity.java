/*
 * Shows a paged, pull-to-refresh list of message entries that the model fetches. init sets up the
 * list, adapter and refresh listener, then asks for page 1. Every model reply comes back through
 * onMessageResponse with a tag: "fensi_mess_list" means new data is ready in
 * mModel.shareMessList01Bean, and "pageError" means a page failed. page and lastPage are shared
 * between the request methods and that handler, so the page counter is moved before a request and
 * corrected when the reply comes in. Tapping a row opens JixuanHomeActivity for that row's suid.
 */
package com.ixvador.Person_Module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.Person_Module.adapter.FansMessAdapter;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.bean.ShareMessList01Bean;
import com.ixvador.network.model.PersonModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FansActivity extends BaseActivity<PersonModel> implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.refresh_head)
    MaterialHeader refresh_head;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private FansMessAdapter mAdapter;
    List<ShareMessList01Bean.MsgsBean> shareFanslist = new ArrayList<>();
    /**
     * One-based number of the last page requested. onLoadMore raises it before asking, and a
     * "pageError" reply lowers it again, so a failed load of page 3 drops it back to 2 and the
     * next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Set when a page after the first comes back empty. While true, onLoadMore sends nothing,
     * until loadFirstPageData clears it.
     */
    private boolean lastPage = false;
    private boolean isRefresh = true;
    private TextView tvFocus;
    private String fstatus;
    private int positions=0;
    private String act;

    @Override
    protected PersonModel setModel() {
        return new PersonModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected void init() {
        setTitle("粉丝");
        setBackView();
        setImmersionBar(0);

        EventBus.getDefault().post(new MainMessEvent("", "0"));

        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ivNoFile.setImageResource(R.mipmap.no_mess_empty);
        tv_empty.setText("你的消息列表为空");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.white));
        // The adapter is built over shareFanslist, which onMessageResponse clears and refills
        // before handing it back through setNewData.
        mAdapter = new FansMessAdapter(R.layout.share_mess_fans_items, shareFanslist);
        mRecycleView.setAdapter(mAdapter);

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        refresh_head.setColorSchemeColors(ContextCompat.getColor(this, R.color.txt_fm_theme));
        // The reply is handled in onMessageResponse under the tag "fensi_mess_list", the same tag
        // passed in loadFirstPageData and onLoadMore.
        loadFirstPageData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap goes on only when isFastClick returns true, and is dropped otherwise.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                tvFocus = view.findViewById(R.id.tvFocus);
                // positions stays at 0 in this class. For a tap on row 0, an fstatus that is
                // already set is kept; for any other row, fstatus is reloaded from that row.
                if (positions == position) {
                    if (TextUtils.isEmpty(fstatus)) {
                        fstatus = shareFanslist.get(position).getFstatus();
                    }
                } else {
                    fstatus = shareFanslist.get(position).getFstatus();
                }
                String suid = shareFanslist.get(position).getSuid();
                String logo = shareFanslist.get(position).getLogo();
                String sname = shareFanslist.get(position).getSname();
                Bundle bundle = new Bundle();
                bundle.putString("uid", suid);
                bundle.putString("type", "app");
                toActivity(JixuanHomeActivity.class, bundle);
            }
        });
    }

    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        // The last argument is the tag that the matching reply carries back to onMessageResponse.
        mModel.getMsgList01(mContext, "3", String.valueOf(page), "fensi_mess_list");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            page++;
            mModel.getMsgList01(mContext, "3", String.valueOf(page), "fensi_mess_list");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();

    }

    @Override
    public void onMessageResponse(String msg) {
        // Both indicators are stopped on every reply, because one handler serves both refresh and
        // load-more.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if (msg.equals("pageError")) {
            // If a load-more fails, the page counter is rolled back so a retry asks for the same
            // page. If page 1 fails, the empty view is shown only while the inherited
            // isFirstFetchData flag is still set.
            if (page > 1) {
                page--;
            } else {
                if (isFirstFetchData) {
                    mRecycleView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (msg.equals("fensi_mess_list")) {
            // Once one page has arrived, later page-1 errors leave the current list on screen.
            isFirstFetchData = false;
            // Page 1 replaces the whole list. An empty or null result switches to the empty view
            // and turns off load-more.
            if (page == 1) {
                shareFanslist.clear();
                if (!ArrayUtils.isNullOrEmpty(mModel.shareMessList01Bean.getMsgs())) {
                    mRecycleView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    mAdapter.getData().clear();
                } else {
                    mRecycleView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            List<ShareMessList01Bean.MsgsBean> msgs = mModel.shareMessList01Bean.getMsgs();
            // An empty page after the first marks the end of the list. page is not rolled back, so
            // after an empty page 4 it stays at 4.
            if (page > 1 && ArrayUtils.isNullOrEmpty(msgs)) {
                lastPage = true;
            }
            // A null result is treated as an empty list, so nothing is added.
            for (ShareMessList01Bean.MsgsBean msgList2 : msgs != null ? msgs : new ArrayList<ShareMessList01Bean.MsgsBean>()) {
                // Each entry is copied field by field into a new bean, so shareFanslist does not
                // hold the objects kept in mModel.shareMessList01Bean.
                ShareMessList01Bean.MsgsBean bean = new ShareMessList01Bean.MsgsBean();
                bean.setId(msgList2.getId());
                bean.setAmount(msgList2.getAmount());
                bean.setFstatus(msgList2.getFstatus());
                bean.setIn_time(msgList2.getIn_time());
                bean.setLogo(msgList2.getLogo());
                bean.setMtid(msgList2.getMtid());
                bean.setSname(msgList2.getSname());
                bean.setStatus(msgList2.getStatus());
                bean.setSuid(msgList2.getSuid());
                bean.setTitle(msgList2.getTitle());
                bean.setTypeid(msgList2.getTypeid());
                bean.setChild(msgList2.getChild());
                shareFanslist.add(bean);
            }
            // The whole accumulated list is passed back, so rows from a later page sit after the
            // rows already loaded.
            mAdapter.setNewData(shareFanslist);
        }
    }


}
