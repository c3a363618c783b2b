package com.ixvador.module_vip.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_vip.bean.PaymentBean;

import java.util.List;

/**
 * Payment method list of the VIP page; one row is checked, chosen by selectedPosition.
 */
public class PaymentAdapter extends BaseQuickAdapter<PaymentBean, BaseViewHolder> {

    private int selectedPosition = 0;
    /**
     * "1" shows the Alipay tag (random first-order discount); anything else hides it.
     */
    private String isAlipayDiscount;

    public PaymentAdapter() {
        super(R.layout.layout_vip_apay_item);
    }

    @Override
    public void convert(BaseViewHolder helper, PaymentBean item) {
        helper.setImageResource(R.id.iv_avatar, item.getRes())
                .setText(R.id.tv_title, item.getTitle());
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setVisible(R.id.tv_type, false);
        } else {
            helper.setVisible(R.id.tv_type, true).setText(R.id.tv_type, item.getContent());
            if ("alipay".equals(item.getType())) {
                helper.setVisible(R.id.tv_type, "1".equals(isAlipayDiscount));
            }
        }
        helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_orangel_radius4)
                .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.theme_orange));
        helper.setImageResource(R.id.iv_select, selectedPosition == helper.getLayoutPosition()
                ? R.drawable.check_jm_true : R.drawable.check_false);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; the caller refreshes the list.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setCheckedPosition(int position) {
        setSelectedPosition(position);
    }

    /**
     * The flag is stored before setNewData so that the rebind already sees it.
     */
    public void setPaymentData(List<PaymentBean> list, String isAlipayDiscount) {
        this.isAlipayDiscount = isAlipayDiscount;
        super.setNewData(list);
    }

    public void setPayments(List<PaymentBean> list, String isAlipayDiscount) {
        setPaymentData(list, isAlipayDiscount);
    }
}
