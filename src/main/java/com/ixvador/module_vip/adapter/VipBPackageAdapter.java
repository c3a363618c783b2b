/*
 * Binds the price packages of the B layout with a single highlighted row given by
 * selectedPosition. Each row shows its title and optional tags, a price line whose first ￥ sign is
 * restyled, and a third line split into left and right parts around the price text.
 * setSelectedPosition only stores the index, so the caller has to refresh the list to redraw the
 * highlight.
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
import com.ixvador.module_vip.bean.VipBBean;

import app.util.DensityUtils;

import java.util.regex.Pattern;

public class VipBPackageAdapter extends BaseQuickAdapter<VipBBean.SvipsBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row is highlighted until a position is set.
     */
    private int selectedPosition = -1;//选择的价格

    public VipBPackageAdapter() {
        super(R.layout.vip_b_package_item);
    }

    @Override
    public void convert(BaseViewHolder helper, VipBBean.SvipsBean item) {
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.vip_b_package_select_icon)
                    .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.theme_orange))
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_orange));
        } else {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.vip_b_package_unselect_icon)
                    .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.theme_black))
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_black_8a));
        }
        // tv_huabei shows only when is_huabei is exactly "1"; each tag view shows only for
        // non-empty text.
        helper.setText(R.id.tv_title, item.getTitle())
                .setVisible(R.id.tv_huabei, "1".equals(item.getIs_huabei()))
                .setVisible(R.id.tv_intro, !TextUtils.isEmpty(item.getTag1()))
                .setVisible(R.id.tv_activity, !TextUtils.isEmpty(item.getTag2()))
                .setText(R.id.tv_intro, item.getTag1())
                .setText(R.id.tv_activity, item.getTag2());
        String title_text_2 = item.getTitle_text_2();
        if (!TextUtils.isEmpty(title_text_2)) {
            SpannableString sp = new SpannableString(title_text_2);
            if (title_text_2.contains("\uffe5")) {
                // The span only restyles, and its onClick does nothing. The first ￥ becomes 14 sp,
                // orange on the selected row and black elsewhere, with no underline. Selection is
                // checked when the text is drawn, from the holder's current position.
                sp.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setTextSize(DensityUtils.sp2px(mContext, 14));
                        if (selectedPosition == helper.getLayoutPosition()) {
                            ds.setColor(mContext.getResources().getColor(R.color.theme_orange));
                        } else {
                            ds.setColor(mContext.getResources().getColor(R.color.theme_black));
                        }
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {

                    }
                }, title_text_2.indexOf("\uffe5"), title_text_2.indexOf("\uffe5") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }

            helper.setText(R.id.tv_price, sp);
        } else {
            // Clearing the price keeps a recycled row from showing another package's price.
            helper.setText(R.id.tv_price, "");
        }

        //第三行文字按第二行标题拆分为左右两段
        String title_text_3 = item.getTitle_text_3();
        // title_text_3 is split around title_text_2, e.g. "Only ￥30 a year" around "￥30" gives
        // "Only " and " a year". The limit -1 keeps a trailing empty part, so split[1] exists even
        // when the match ends the text. split matches title_text_2 as literal text.
        if (!TextUtils.isEmpty(title_text_3) && title_text_3.contains(title_text_2)) {
            // When title_text_2 occurs twice, the text splits into three parts and only the first
            // two are shown, e.g. "a P b P c" around "P" gives "a " and " b ". Without a match
            // both views keep their previous text.
            String[] split = title_text_3.split(Pattern.quote(title_text_2), -1);
            helper.setText(R.id.tv_left, TextUtils.isEmpty(split[0]) ? "" : split[0]);
            helper.setText(R.id.tv_right, !TextUtils.isEmpty(split[1]) ? split[1] : "");
        }
    }

    public VipBBean.SvipsBean getSelectedItem() {
        // Returns the item at selectedPosition, which is -1 until a position is set.
        return getItem(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
