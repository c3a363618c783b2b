/*
 * Lists the user's orders that can be invoiced, page by page, and lets the user tick orders, with
 * a select-all box, before going on to the invoice form. requestList asks SettingModel for a page
 * under LIST_DATA_KEY; the answer comes back in onMessageResponse, which fills the adapter and
 * advances pageNum, while the loading flag keeps requests to one at a time. Pages are fetched by
 * pull-to-refresh, load-more, and a scroll listener that starts early near the list's end. Any
 * change to the ticks calls updateSelection, which rebuilds orderIds and totalMoney; the next
 * button passes both, with the ids comma-joined, to InvoiceInfoActivity.
 */
package com.ixvador.module_setting.activity.invoice;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityInvoiceOrderBinding;
import com.ixvador.module_setting.SettingModel;
import com.ixvador.module_setting.adapter.InvoiceOrderAdapter;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.VerticalItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.FontUtils;
import app.util.ListUtils;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择订单（开具发票、勾选订单）
 */
public class InvoiceOrderActivity extends BaseMvcActivity<ActivityInvoiceOrderBinding, SettingModel>
        implements OnRefreshLoadMoreListener {

    /**
     * The adapter's data list is the only store of orders and their check flags; every selection
     * method reads it directly.
     */
    private final InvoiceOrderAdapter adapter = new InvoiceOrderAdapter();
    /**
     * The page that the next request will fetch; it is incremented only after a response for
     * LIST_DATA_KEY.
     */
    private int pageNum = 1;
    /**
     * Last visible item position seen by the scroll listener, so the end-of-list check runs only
     * when that position changes.
     */
    private int lastPosition;
    /**
     * Formatted sum of the checked orders' amounts, produced by updateSelection and handed on to
     * the invoice form.
     */
    private String totalMoney = "0";
    private IOSDialog dialog;
    /**
     * True from sending a page request until its response arrives; it blocks refresh, load-more
     * and scroll requests from overlapping.
     */
    private boolean loading = false;
    private boolean noMoreData = false;

    /**
     * Order ids of the checked selectable rows; null until the first updateSelection and rebuilt
     * in place on each call.
     */
    private List<String> orderIds;

    private static final String LIST_DATA_KEY = "getListData";

    private void requestList(boolean isRefresh) {
        //解决同时访问，这里判断一下，只有在如果正在请求的情况下，阻止请求
        if (loading) return;
        //刷新时从第一页开始
        if (isRefresh) pageNum = 1;
        // Cleared again only in onMessageResponse, for LIST_DATA_KEY or an empty request code.
        loading = true;
        mModel.getInvoiceOrder(pageNum, LIST_DATA_KEY);
    }

    //判断是否全部选中
    private boolean isAllChecked() {
        // Only rows with status "0" count as selectable; other rows are skipped whatever their
        // check flag.
        for (int i = 0; i < adapter.getData().size(); i++)
            if (adapter.getData().get(i).getStatus().equals("0") &&
                    !adapter.getData().get(i).isCheck())
                return false;
        // An empty list also counts as all checked.
        return true;
    }

    private void updateSelection() {
        // With no rows, the previous orderIds and totals are left unchanged.
        if (ListUtils.isEmpty(adapter.getData())) return;
        if (orderIds == null) orderIds = new ArrayList<>();
        else orderIds.clear();
        double total = 0;
        int num = 0;
        for (int i = 0; i < adapter.getData().size(); i++)
            if (adapter.getData().get(i).getStatus().equals("0")
                    && adapter.getData().get(i).isCheck()) {
                // Amounts are parsed from strings; for example, checked rows of "10.5" and "20"
                // give total 30.5 and num 2.
                total += Double.parseDouble(adapter.getData().get(i).getAmount());
                num++;
                orderIds.add(adapter.getData().get(i).getOrder_id());
            }
        // The double is rounded through its string form to 2 decimals, then formatted for display.
        totalMoney = ActivityUtils.round(total + "", "2");
        totalMoney = FontUtils.formatAmount(totalMoney);
        binding.tvTotalMoney.setText(totalMoney);
        binding.tvOrderNum.setText(num + "个订单");
    }

    @Override
    @NonNull
    public ActivityInvoiceOrderBinding setViewBinding() {
        return ActivityInvoiceOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public SettingModel setModel() {
        return new SettingModel(this);
    }

    @Override
    public void addOnclickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only toggles rows with status "0"; taps on other rows do nothing.
                if (InvoiceOrderActivity.this.adapter.getData()
                        .get(position).getStatus().equals("0")) {
                    InvoiceOrderActivity.this.adapter.getData().get(position)
                            .setCheck(!InvoiceOrderActivity.this.adapter.getData()
                                    .get(position).isCheck());
                    InvoiceOrderActivity.this.adapter.notifyItemChanged(position);
                    // Keeps the select-all box in step with the rows. Because this is a
                    // programmatic setChecked, the box's listener returns early at its isPressed
                    // check.
                    binding.cbInvoice.setChecked(isAllChecked());
                    updateSelection();
                }
            }
        });

        binding.cbInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Calls to setChecked from the item click and from onMessageResponse also reach
                // this listener; without this check they would rewrite every row's flag.
                if (!buttonView.isPressed()) //手动点击的时候才有效
                    return;
                //全选
                for (int i = 0; i < adapter.getData().size(); i++)
                    if (adapter.getData().get(i).getStatus().equals("0")) {
                        adapter.getData().get(i).setCheck(isChecked);
                        adapter.notifyItemChanged(i);
                    }
                // Recomputed once after all rows are changed, not per row.
                updateSelection();
            }
        });

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderIds is null or empty until at least one selectable row has been checked.
                if (ListUtils.isEmpty(orderIds)) {
                    ToastUtils.show("请勾选订单");
                    return;
                }
                // With two or more orders, a confirmation dialog comes first; a single order goes
                // straight to the invoice form.
                if (orderIds.size() > 1) {
                    // The dialog is built once and reused. Its button reads the orderIds and
                    // totalMoney fields when clicked, so it always sends the selection current at
                    // that moment.
                    if (dialog == null)
                        dialog = new IOSDialog(mContext).builder()
                                .setGone()
                                .setTitle("提示")
                                .setMsg("多个订单合并开票，可能开具多张发票")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", R.color.theme_orange,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                InvoiceInfoActivity.start(mContext,
                                                        ListUtils.join(orderIds, ","), totalMoney);
                                            }
                                        });
                    dialog.show();
                } else {
                    InvoiceInfoActivity.start(mContext,
                            ListUtils.join(orderIds, ","), totalMoney);
                }
            }
        });

    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(0, R.color.white);

        binding.includeTitle.tvTitle.setText("开具发票");
        binding.includeEmpty.tvEmptyMsg.setText("当前暂无订单可开具发票");
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img);

        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableAutoLoadMore(false);
        // Only plays the refresh animation; the first page is fetched by the requestList(true)
        // call at the end of init.
        binding.refreshView.autoRefreshAnimationOnly();

        binding.recyclerview.addItemDecoration(new VerticalItemDecoration(mContext, 20
                , 16));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        DensityUtils.setMargins(footerSpace, 0, 0, 0, 0);

        // Listens on the bus key "invoice_submit", bound to this activity's lifecycle; a true
        // value closes this screen.
        LiveDataBus.getInstance().with("invoice_submit", Boolean.class, false)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) //开票成功
                            onBackPressed();
                    }
                });

        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是否到底
                if (noMoreData) //如果没有更多数据，则停止加载
                    return;
                // With 20 items shown and last visible position 15, 20 - 15 = 5 < 6, so the next
                // page is requested. Lists of 5 items or fewer never trigger this.
                if (lastPosition != layoutManager.findLastVisibleItemPosition()) {
                    lastPosition = layoutManager.findLastVisibleItemPosition();
                    //在倒数第6项开始加载
                    if (adapter.getItemCount() > 5 &&
                            adapter.getItemCount() - lastPosition < 6)
                        requestList(false);
                }
            }
        });

        requestList(true);
    }

    @Override
    public void onMessageResponse(String requestCode) {
        // Both indicators are stopped for any response, whichever gesture started the request.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (requestCode.equals(LIST_DATA_KEY)) {
            // pageNum is still 1 here only for the first page after a refresh, so the old rows are
            // cleared before the new ones are added.
            if (pageNum == 1) {
                //判空处理
                if (ListUtils.isEmpty(mModel.orderList.getList())) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    // The bottom bar with total and next button is hidden when there is nothing to
                    // invoice.
                    binding.llBottom.setVisibility(View.GONE);
                    binding.refreshView.setEnableLoadMore(false);
                } else {
                    adapter.removeFooterView(footerView);
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    binding.llBottom.setVisibility(View.VISIBLE);
                    //重置没有更多数据状态
                    noMoreData = false;
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    // Clearing the list also drops earlier check flags, since they live on the row
                    // objects.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
            }
            if (!ListUtils.isEmpty(mModel.orderList.getList())) {
                // Select-all is unchecked as soon as the incoming page holds any selectable row.
                for (int i = 0; i < mModel.orderList.getList().size(); i++)
                    if (mModel.orderList.getList().get(i).getStatus().equals("0")) {
                        binding.cbInvoice.setChecked(false);
                        break;
                    }
                // ListUtils.removeDuplicates is given the current rows and the new page, and its
                // result is what gets appended.
                adapter.addData(ListUtils.removeDuplicates(adapter.getData(), mModel.orderList.getList()));
                // Totals are rebuilt after the first page so that orderIds matches the freshly
                // loaded rows.
                if (pageNum == 1)
                    updateSelection();
            } else { //没有更多数据了
                // An empty page marks the end: load-more shows no more data, the scroll trigger
                // stops, and a footer is added once.
                binding.refreshView.finishLoadMoreWithNoMoreData();
                noMoreData = true;
                try {
                    if (adapter.getFooterLayoutCount() == 0)
                        adapter.addFooterView(footerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Advanced even on an empty page; a refresh resets it to 1.
            pageNum++;
            loading = false;
        } else if ("".equals(requestCode)) {
            loading = false;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestList(false);
    }

    @Override
    public void onClick(View v) {

    }
}
