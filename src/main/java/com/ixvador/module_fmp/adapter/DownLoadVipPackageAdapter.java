/*
 * Binds VIP package cards for the download VIP screen and restyles the card background, price and
 * title colors by whether the row is the selected one. The price text gets a smaller, colored ￥
 * sign through a span whose color also follows the selection. The intro text is split around the
 * price into left and right labels. Selection is one index set from outside and read back through
 * getSelectedPosition or getSelectedItem.
 */
package com.ixvador.module_fmp.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_vip.bean.VipBBean;

import app.util.DensityUtils;

import java.util.regex.Pattern;

public class DownLoadVipPackageAdapter extends BaseQuickAdapter<VipBBean.SvipsBean, BaseViewHolder> {
    /**
     * -1 means no package is chosen, so no card gets the selected style until setSelectedPosition
     * is called.
     */
    private int selectedPosition = -1;
    public DownLoadVipPackageAdapter() {
        super(R.layout.download_vip_package_item);
    }

    @Override
    public void convert(final BaseViewHolder holder, VipBBean.SvipsBean item) {
        if (selectedPosition == holder.getLayoutPosition()) { //选中
            holder.setBackgroundRes(R.id.rl_bg, R.drawable.download_vip_package_select_icon)
                    .setTextColor(R.id.tv_price,ContextCompat.getColor(mContext, R.color.theme_orange))
                    .setTextColor(R.id.tv_title,ContextCompat.getColor(mContext, R.color.theme_orange));
        } else { //未选中
            holder.setBackgroundRes(R.id.rl_bg, R.drawable.download_vip_package_unselect_icon)
                    .setTextColor(R.id.tv_price,ContextCompat.getColor(mContext, R.color.theme_black))
                    .setTextColor(R.id.tv_title,ContextCompat.getColor(mContext, R.color.theme_black_8a));
        }
        holder.setText(R.id.tv_title, item.getTitle())
                .setVisible(R.id.tv_huabei, false)
                .setVisible(R.id.tv_intro, !TextUtils.isEmpty(item.getTag1()))
                .setVisible(R.id.tv_activity, !TextUtils.isEmpty(item.getTag2()))
                .setVisible(R.id.tv_real_price, !TextUtils.isEmpty(item.getTitle_text_4()))
                .setText(R.id.tv_intro, item.getTag1())
                .setText(R.id.tv_real_price, item.getTitle_text_4())
                .setText(R.id.tv_activity, item.getTag2());
        TextView tv_real_price = holder.getView(R.id.tv_real_price);
        // setFlags replaces every paint flag with strike-through alone, which drops anti-aliasing;
        // the next line adds it back, so the two must stay in this order.
        tv_real_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_real_price.getPaint().setAntiAlias(true);
        String price = item.getTitle_text_2();
        if (!TextUtils.isEmpty(price)){
            //创建一个 SpannableString对象
            SpannableString spannableString = new SpannableString(price);
            if (price.contains("￥")){
                // The span is used only for its draw styling and its onClick does nothing; it
                // covers just the first ￥ character, so for "￥30" it spans index 0 to 1.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {

                    }
                    public void updateDrawState(@NonNull TextPaint ds) {  // 修改文本样式
                        // The base ClickableSpan draw state applies link color and underline, so
                        // color and underline are set after it to override them; the selection
                        // check runs at draw time against the current selectedPosition.
                        super.updateDrawState(ds);
                        ds.setTextSize(DensityUtils.sp2px(mContext,10.0F));
                        if (selectedPosition == holder.getLayoutPosition()) { //选中
                            ds.setColor(mContext.getResources().getColor(R.color.theme_orange));
                        } else { //未选中
                            ds.setColor(mContext.getResources().getColor(R.color.theme_black));
                        }
                        ds.setUnderlineText(false);  // 去掉下划线
                    }
                }, price.indexOf("￥"), price.indexOf("￥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.setText(R.id.tv_price,spannableString);
        } else {
            holder.setText(R.id.tv_price, "");
        }

        String vipIntro = item.getTitle_text_3();
        if(!TextUtils.isEmpty(vipIntro) && !TextUtils.isEmpty(price) && vipIntro.contains(price)){
            // Pattern.quote keeps the price from being read as a regex, and limit -1 keeps a
            // trailing empty piece, so strings[1] exists even when the price ends the text: "Only
            // ￥30" gives "Only " and "", while "Only ￥30 a month" gives "Only " and " a month". If
            // the condition fails, tv_left and tv_right are not written in this pass.
            String[] strings = vipIntro.split(Pattern.quote(price),-1);
            holder.setText(R.id.tv_left,TextUtils.isEmpty(strings[0])?"":strings[0]);
            holder.setText(R.id.tv_right,!TextUtils.isEmpty(strings[1])?strings[1]:"");
        }

    }
    public VipBBean.SvipsBean getSelectedItem() {
        return getItem(selectedPosition);
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
