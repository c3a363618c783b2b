/*
 * Bottom sheet that lists coupons vertically, lets the user pick one and confirm it. The caller
 * must call setupViews before use, because it creates the adapter that the finish button reads.
 * setupViews preselects the coupon whose id matches selectedId and moves the selection on each
 * tap. On confirm, it passes the chosen coupon's id and remit to the listener unless its can_use
 * is "0". The sheet is dismissed in both cases.
 */
package com.ixvador.module_vip.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.VipCouponDialogBinding;
import com.ixvador.module_vip.adapter.VipCouponDialogAdapter;
import com.ixvador.module_vip.bean.CouponBean;

import java.util.List;

public class VipCouponDialog extends BaseSheetDialog<VipCouponDialogBinding> {
    private final Context context;
    private final List<CouponBean> coupons;
    private final CouponSelectListener listener;
    private final String selectedId;
    private VipCouponDialogAdapter adapter;

    public VipCouponDialog(Context context, List<CouponBean> coupons, String selectedId, CouponSelectListener listener) {
        super(context);
        this.context = context;
        this.coupons = coupons;
        this.selectedId = selectedId;
        this.listener = listener;
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    public VipCouponDialog setupViews() {
        adapter = new VipCouponDialogAdapter(coupons);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // An empty or null selectedId leaves the adapter's own default selection. The loop does
        // not stop at a match, so if ids repeat, the last match wins.
        if (!TextUtils.isEmpty(selectedId)) {
            for (int i = 0; i < coupons.size(); i++) {
                if (selectedId.equals(coupons.get(i).getId())) {
                    adapter.setSelectedPosition(i);
                }
            }
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer field is named explicitly because the callback parameter shadows it. A
                // full refresh also redraws the row that lost the selection.
                VipCouponDialog.this.adapter.setSelectedPosition(position);
                VipCouponDialog.this.adapter.notifyDataSetChanged();
            }
        });
        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any can_use value other than "0", including null, lets the callback fire.
                if (!"0".equals(adapter.getData().get(adapter.getSelectedPosition()).getCan_use())) {
                    listener.onCouponSelected(adapter.getData().get(adapter.getSelectedPosition()).getId(),
                            adapter.getData().get(adapter.getSelectedPosition()).getRemit());
                }
                dismiss();
            }
        });
        return this;
    }

    @NonNull
    @Override
    public VipCouponDialogBinding setViewBinding() {

        return VipCouponDialogBinding.inflate(mDialog.getLayoutInflater());
    }

    /**
     * Receives the id and remit of the coupon confirmed with the finish button.
     */
    public interface CouponSelectListener {
        void onCouponSelected(String couponId,String remit);
    }
}
