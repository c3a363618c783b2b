/*
 * Binds each pro plan entry into a row of layout_vip_pro_item, showing its title, its price and a
 * unit-price line whose price part is styled. One row at a time is highlighted in orange: convert
 * compares each holder's layout position with selectedPosition. setSelectedPosition only stores
 * the value, so a highlight change appears only once rows are rebound. setDataAndRemoveVip
 * rebuilds the list, drops one entry chosen by vipid and refreshes every row.
 */
package com.ixvador.module_vip.adapter;

import android.text.SpannableString;
import android.text.Spanned;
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

public class VipProAdapter extends BaseQuickAdapter<VipABean.SvipsBean, BaseViewHolder> {

    /**
     * A layout position is never -1, so no row is highlighted until a caller stores a real
     * position.
     */
    private int selectedPosition = -1;//默认不选中

    public VipProAdapter() {
        super(R.layout.layout_vip_pro_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VipABean.SvipsBean vipBBean) {
        baseViewHolder.setText(R.id.tv_title, vipBBean.getTitle())
                .setText(R.id.tv_price, vipBBean.getPrice());

        //选中时底色与字体颜色区分
        if (selectedPosition == baseViewHolder.getLayoutPosition()) {
            baseViewHolder.setBackgroundRes(R.id.ll_bg, R.drawable.bg_orange_orangel_stroke_10);
            baseViewHolder.setTextColor(R.id.tv_rmb, ContextCompat.getColor(mContext, R.color.theme_orange))
                    .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.theme_orange));
        } else {
            // Holders are recycled, so this branch must reset the background and both colors;
            // without it, a reused row would keep the orange look of an earlier selected row.
            baseViewHolder.setBackgroundRes(R.id.ll_bg, R.drawable.bg_vip_stroke);
            baseViewHolder.setTextColor(R.id.tv_rmb, ContextCompat.getColor(mContext, R.color.theme_black))
                    .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.theme_black));
        }

        // Either text may be null or empty; when unit_text is, tv_content just gets that value and
        // no spans are built.
        String unit_text = vipBBean.getUnit_text();
        String unit_price_text = vipBBean.getUnit_price_text();
        // The plain text is set first, so tv_content is rewritten on every bind even when the
        // styling below is skipped.
        baseViewHolder.setText(R.id.tv_content, unit_text);
        if (!TextUtils.isEmpty(unit_text)) {
            SpannableString spannableString = new SpannableString(unit_text);
            // tv_content keeps the plain text when unit_price_text is not found in it.
            // Example: "￥1.5/天" with "1.5" styles [1, 4); only the first match is styled.
            if (!TextUtils.isEmpty(unit_price_text) && unit_text.contains(unit_price_text)) {
                //字号颜色不同
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The super call applies link color and underline; the three lines after
                        // it override both, so super must stay first.
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(R.color.theme_orange));
                        // TextPaint sizes are in pixels, so 11sp is converted for the current
                        // display.
                        ds.setTextSize(DensityUtils.spToPx(mContext, 11));
                        ds.setUnderlineText(false);
                    }

                    // The body is empty, so the span only restyles the matched text.
                    @Override
                    public void onClick(@NonNull View widget) {

                    }
                }, unit_text.indexOf(unit_price_text), (unit_text.indexOf(unit_price_text) + unit_price_text.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // This is checked only after a price match; one 10sp span covers the first yuan
                // sign, e.g. [0, 1) in "￥1.5/天".
                if (unit_text.contains("￥")) {
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTextSize(DensityUtils.spToPx(mContext, 10));
                            ds.setColor(mContext.getResources().getColor(R.color.theme_orange));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {

                        }
                    }, unit_text.indexOf("￥"), unit_text.indexOf("￥") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // This replaces the plain text only on the path where the price text was found.
                baseViewHolder.setText(R.id.tv_content, spannableString);
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * This stores the position without notifying the adapter; the caller must refresh for rows to
     * recolor.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * An empty list is ignored and the current rows stay; a null list throws on size(). Otherwise
     * all items are copied in. Then one entry is removed, with vipid "1018" when isRemove is true
     * or "1019" when it is false. selectedPosition is left unchanged.
     */
    public void setDataAndRemoveVip(boolean isRemove, List<VipABean.SvipsBean> svipsBeans) {
        if (svipsBeans.size() > 0) {
            mData.clear();
            mData.addAll(svipsBeans);
            if (isRemove) {
                // The scan runs from the end and stops after one removal, so only the last match
                // goes; e.g. vipids [1018, 1019, 1018] with isRemove true become [1018, 1019].
                for (int i = mData.size() - 1; i >= 0; i--) {
                    if ("1018".equals(mData.get(i).getVipid())) {
                        mData.remove(i);
                        break;
                    }
                }
            } else {
                for (int i = mData.size() - 1; i >= 0; i--) {
                    if ("1019".equals(mData.get(i).getVipid())) {
                        mData.remove(i);
                        break;
                    }
                }
            }
            // A full refresh is used because the backing list was rebuilt in place.
            notifyDataSetChanged();
        }
    }
}
