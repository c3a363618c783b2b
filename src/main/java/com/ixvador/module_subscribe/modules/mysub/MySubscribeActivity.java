/*
 * Shows the user's subscriptions in a list that can be refreshed and paged, and lets each row be
 * subscribed to or unsubscribed from. loadData requests one page from the model under FETCH_KEY.
 * onMessageResponse handles that reply: it fills the adapter from mModel.subscribeList, advances
 * page and clears loading. Tapping a row's button calls focusUser under FOCUS_KEY, and an
 * unsubscribe is confirmed in a dialog first. Row status and fan counts change only in
 * focusObserver, which listens on the "bus_user_focus" channel. init must run first, since it
 * creates the adapter and registers the observer.
 */
package com.ixvador.module_subscribe.modules.mysub;

import android.text.TextUtils;
import com.ixvador.utils.video.NumUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityMySubscriptionBinding;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.module_subscribe.bean.SubscribeBean;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.widget.dialog.IOSDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.event.FocusEvent;
import app.util.ListUtils;
import app.click.ClickFilter;

public class MySubscribeActivity extends BaseMvcActivity<ActivityMySubscriptionBinding, SubscribeModel> implements OnRefreshLoadMoreListener {

    private MySubscribeAdapter adapter;
    private final String FETCH_KEY = "fetch_data";
    private final String FOCUS_KEY = "focus_detail";
    private int clickedPosition = 0;
    /**
     * The next page to request. It starts at 1, is reset to 1 by a refresh, and goes up after
     * every FETCH_KEY reply, including an empty one.
     */
    private int page = 1;
    /**
     * Keeps only one fetch in flight. Only onMessageResponse clears it, for a FETCH_KEY or
     * empty-string key.
     */
    private boolean loading = false;
    private IOSDialog dialog;

    private void loadData(boolean refresh) {
        // A request that overlaps a pending one is dropped, not queued. For example, pulling to
        // refresh during a load-more does nothing.
        if (loading) return;
        loading = true;
        if (refresh) {
            // A load-more reuses page, which onMessageResponse has already moved past the last
            // page it received.
            page = 1;
        }
        mModel.loadFollowList(mContext, page,"",FETCH_KEY);
    }

    @Override
    public void addOnclickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fast-click key joins the view id and the row position, so repeat taps on one
                // row are filtered but taps on different rows are not.
                if (ClickFilter.isFastClick(view.getId() + "" + position))
                    return;
                clickedPosition = position;
                PersonActivity.launch(mContext, ((SubscribeBean) MySubscribeActivity.this.adapter.getData().get(position)).getUid());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilter.isFastClick(view.getId() + "" + position))
                    return;
                clickedPosition = position;
                // The row's fstatus decides what the tap does. If it is empty, the tap does
                // nothing.
                String subStatus = MySubscribeActivity.this.adapter.getItem(position).getFstatus();
                String focusUid = MySubscribeActivity.this.adapter.getItem(position).getUid();
                if (TextUtils.isEmpty(subStatus)) {
                    return;
                }
                // "0": 未订阅, 其余: 已订阅
                if ("0".equals(subStatus)) {
                    // Status "1" asks to subscribe. This handler leaves the row unchanged, because
                    // row updates in this class happen only in focusObserver.
                    mModel.focusUser(FOCUS_KEY, "1", focusUid);
                } else {
                    // Unsubscribing (status "2") only happens after confirmation. The cancel
                    // button has no listener, so it just closes the dialog.
                    dialog = new IOSDialog(mContext).builder()
                            .setTitle("提示")
                            .setMsg("是否取消订阅")
                            .setNegativeButton("取消", R.color.theme_orange,null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mModel.focusUser(FOCUS_KEY, "2", focusUid);
                                }
                            });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public SubscribeModel setModel() {
        return new SubscribeModel(this);
    }

    @NonNull
    @Override
    public ActivityMySubscriptionBinding setViewBinding() {
        return ActivityMySubscriptionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        binding.includeTitle.tvTitle.setText("订阅管理");

        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        // This plays only the refresh animation and does not call onRefresh, so init calls
        // loadData(true) itself at the end.
        binding.refreshView.autoRefreshAnimationOnly();

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerview.getItemAnimator();
        if (null != itemAnimator) {
            // Without change animations, notifyItemChanged from focusObserver redraws the row in
            // place instead of cross-fading it.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        adapter = new MySubscribeAdapter();
        binding.recyclerview.setAdapter(adapter);

        // observeForever is not tied to the activity lifecycle, so onDestroy has to remove this
        // same observer instance.
        LiveDataBus.getInstance().with("bus_user_focus", FocusEvent.class, false).observeForever(focusObserver);
        loadData(true);
    }

    // Syncs subscribe status and fan count of the matching user when a focus event arrives
    private final Observer<FocusEvent> focusObserver = new Observer<FocusEvent>() {
        @Override
        public void onChanged(FocusEvent focusEvent) {
            if (focusEvent == null || null == adapter) return;
            // The scan stops at the first row whose uid matches. Any later row with the same uid
            // keeps its old values.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i).getUid().equals(focusEvent.getUserId())) {
                    adapter.getItem(i).setFstatus(focusEvent.getFstatus());
                    try {
                        // A fans value that isn't a plain integer throws here. The count then
                        // stays as it was, but the status change and row refresh still happen. An
                        // earlier "1w" is read back as 10000.
                        int fansNum = NumUtils.parseCount(adapter.getItem(i).getFans());
                        // Worked example: fans "9999" with status "1" becomes 10000 and is stored
                        // as "1w". A later status "0" reads 10000 and stores "9999". A count of 0
                        // never goes negative.
                        if ("0".equals(focusEvent.getFstatus())) {
                            if (fansNum > 0) {
                                fansNum--;
                            }
                        } else {
                            fansNum++;
                        }
                        // Only exactly 10000 is shortened, so 10001 is stored as "10001".
                        adapter.getItem(i).setFans(String.valueOf(fansNum == 10000 ? "1w" : fansNum));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveDataBus.getInstance().with("bus_user_focus", FocusEvent.class).removeObserver(focusObserver);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onMessageResponse(String key) {
        // Both indicators are stopped on every reply, whichever gesture started the load.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (FETCH_KEY.equals(key)) {
            // When page 1 has rows, the old rows are cleared and load-more is turned back on. The
            // new rows are appended after ListUtils.filterNew checks them against the current
            // data.
            if (!ListUtils.isEmpty(mModel.subscribeList)) {
                if (page == 1) {
                    adapter.removeFooterView(footerView);
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.addData(ListUtils.filterNew(adapter.getData(), mModel.subscribeList));
            } else {
                // An empty reply on page 1 clears the list. On any page it ends load-more, and the
                // footer is added only if none exists yet.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                binding.refreshView.finishLoadMoreWithNoMoreData();
                if (adapter.getFooterLayoutCount() == 0) {
                    adapter.addFooterView(footerView);
                }
            }
            page++;
            loading = false;
        } else if ("".equals(key)) {
            loading = false;
        }
    }

}
