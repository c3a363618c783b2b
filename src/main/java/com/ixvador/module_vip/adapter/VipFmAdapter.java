/*
 * Binds the A layout's price options with one highlighted row given by selectedPosition, and
 * styles the per-unit text so its price part stands out. refreshList replaces the whole list from
 * a source, drops one entry by vipid according to a flag, then redraws. setSelectedPosition only
 * stores the index and leaves the redraw to the caller.
 */
package com.ixvador.module_vip.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_vip.bean.VipABean;

import app.util.DensityUtils;

import java.util.List;

public class VipFmAdapter extends BaseQuickAdapter<VipABean.SvipsBean, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted at first.
     */
    private int selectedPosition = -1;//选择的价格

    public VipFmAdapter() {
        super(R.layout.layout_vip_youth_item);
    }

    @Override
    public void convert(BaseViewHolder helper, VipABean.SvipsBean item) {
        helper.setText(R.id.tv_title, item.getTitle())//标题
                .setText(R.id.tv_price, item.getPrice());//价格

        // The selected row gets the blue stroke background and blue ￥ and price text. Every other
        // row is reset to the plain stroke and black, so recycled rows lose an old highlight.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.bg_blue_bluel_stroke_10);
            helper.setTextColor(R.id.tv_rmb, ContextCompat.getColor(mContext, R.color.theme_blue))
                    .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.theme_blue));
        } else {
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.bg_vip_stroke);
            helper.setTextColor(R.id.tv_rmb, ContextCompat.getColor(mContext, R.color.theme_black))
                    .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.theme_black));
        }

        String unit_text = item.getUnit_text();//单价文案
        String unit_price_text = item.getUnit_price_text();//文案中需要高亮的单价
        // The plain text is set first, and it stays when unit_text is empty or no highlight
        // applies.
        helper.setText(R.id.tv_content, unit_text);
        if (!TextUtils.isEmpty(unit_text)) {
            SpannableString sp = new SpannableString(unit_text);
            // Only the first occurrence of unit_price_text is resized and tinted. For "Only
            // ￥2.5/day" with "2.5", indices 6 to 9 are set to 11 sp and the ￥ at index 5 to 10 sp.
            // tv_content keeps the plain text when unit_price_text is not found.
            if (!TextUtils.isEmpty(unit_price_text) && unit_text.contains(unit_price_text)) {
                sp.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(R.color.theme_blue));//文字颜色
                        ds.setTextSize(DensityUtils.sp2px(mContext,11));//文字大小
                        ds.setUnderlineText(false);//去掉下划线
                    }

                    @Override
                    public void onClick(@NonNull View widget) {

                    }
                }, unit_text.indexOf(unit_price_text), unit_text.indexOf(unit_price_text) + unit_price_text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


                // The ￥ span is added only inside the match branch, so a text with ￥ but without
                // the price keeps ￥ unstyled.
                if (unit_text.contains("\uffe5")) {
                    sp.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTextSize(DensityUtils.sp2px(mContext, 10));

                            ds.setColor(mContext.getResources().getColor(R.color.theme_blue));//文字颜色

                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {

                        }
                    }, unit_text.indexOf("\uffe5"), unit_text.indexOf("\uffe5") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                helper.setText(R.id.tv_content, sp);
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    //刷新列表，并按标志去掉vipid为1001或1015的一项
    public void refreshList(boolean isplatformGt, List<VipABean.SvipsBean> source) {
        // An empty source is ignored entirely: the old items stay and nothing is redrawn.
        if (source.size() > 0) {
            mData.clear();
            mData.addAll(source);

            // The scan runs from the end and stops after one removal, so only the last matching
            // entry goes; e.g. vipids 1001, 1015, 1001 with the flag true leave 1001, 1015.
            if (isplatformGt) {
                for (int i = mData.size() - 1; i >= 0; i--) {
                    if ("1001".equals(mData.get(i).getVipid())) {
                        mData.remove(i);
                        break;
                    }
                }
            } else {
                // With the flag false the same rule applies to vipid "1015".
                for (int i = mData.size() - 1; i >= 0; i--) {
                    if ("1015".equals(mData.get(i).getVipid())) {
                        mData.remove(i);
                        break;
                    }
                }
            }
            // notifyDataSetChanged rebinds every row, which also applies the current
            // selectedPosition.
            notifyDataSetChanged();
        }
    }
}
