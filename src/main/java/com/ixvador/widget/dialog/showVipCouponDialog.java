package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvador.adapter.SingleChoiceListAdapter;
import com.ixvador.databinding.VipCouponDialogBinding;
import com.ixvador.network.model.VipCouponBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the member's coupons for the chosen plan. The row whose id is the coupon
 * already applied (pakid) starts selected, else the first; "finish" reports the selected usable
 * coupon's id and money. isCoupon and flag (a plan was picked) are kept as the callers pass them.
 */
public class showVipCouponDialog extends Dialog {
    private final List<VipCouponBean.ListBean> list;
    private final boolean isCoupon;
    private final int flag;
    private final String pakid;
    private final PriorityListener listener;

    public interface PriorityListener {
        void refreshPriorityUI(String id, String money);
    }

    public showVipCouponDialog(Context context, List<VipCouponBean.ListBean> list, boolean isCoupon, int flag,
                               String pakid, int theme, PriorityListener listener) {
        super(context, theme);
        this.list = list == null ? new ArrayList<>() : list;
        this.isCoupon = isCoupon;
        this.flag = flag;
        this.pakid = pakid;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VipCouponDialogBinding binding = VipCouponDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final SingleChoiceListAdapter adapter = new SingleChoiceListAdapter(list);
        for (int i = 0; i < list.size(); i++) {
            if (pakid != null && pakid.equals(list.get(i).getId())) adapter.setSelPos(i);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            adapter.setSelPos(position);
            adapter.notifyDataSetChanged();
        });
        binding.tvFinish.setOnClickListener(v -> {
            int pos = adapter.getSelPos();
            if (listener != null && pos >= 0 && pos < list.size() && !"0".equals(list.get(pos).getCan_use())) {
                listener.refreshPriorityUI(list.get(pos).getId(), list.get(pos).getMoney());
            }
            dismiss();
        });
    }
}
