/*
 * Binds header membership cards. Each card gets a background image loaded by Glide, three text
 * fields, a tag styled by the card's type, optional server-given text colors, and a width that
 * depends on how many cards the list holds.
 */
package com.ixvador.module_vip.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_vip.bean.VipABean;

import app.util.DensityUtils;

//卡片item
public class HeaderCardAdapter extends BaseQuickAdapter<VipABean.HeaderBean, BaseViewHolder> {


    public HeaderCardAdapter() {
        super(R.layout.item_vip_card);
    }

    @Override
    public void convert(BaseViewHolder helper, VipABean.HeaderBean item) {
        ImageView imageView = helper.getView(R.id.iv_bg);
        Glide.with(mContext)
                .load(item.getBg())
                .into(imageView);
        helper.setText(R.id.tv_vip_type, item.getTitle())
                .setText(R.id.tv_vip_info, item.getLabel())
                .setText(R.id.tv_vip_tag, item.getTag());
        // Only the types "forever" and "young" show the tag, each with its own text color and
        // background; any other type, including null, hides it.
        if ("forever".equals(item.getType())) {
            helper.setVisible(R.id.tv_vip_tag, true)
                    .setTextColor(R.id.tv_vip_tag, ContextCompat.getColor(mContext, R.color.theme_bluel))
                    .setBackgroundRes(R.id.tv_vip_tag, R.drawable.bg_vipcard_white);
        } else if ("young".equals(item.getType())) {
            helper.setVisible(R.id.tv_vip_tag, true)
                    .setTextColor(R.id.tv_vip_tag, ContextCompat.getColor(mContext, R.color.white))
                    .setBackgroundRes(R.id.tv_vip_tag, R.drawable.bg_vipcard_blue);
        } else {
            helper.setVisible(R.id.tv_vip_tag, false);
        }

        // Colors are applied only when given. Color.parseColor expects a form such as "#RRGGBB"
        // and throws IllegalArgumentException on an unparsable string.
        if (!TextUtils.isEmpty(item.getVipNameColor())) {
            helper.setTextColor(R.id.tv_vip_type, Color.parseColor(item.getVipNameColor()));
        }

        if (!TextUtils.isEmpty(item.getVipTimeColor())) {
            helper.setTextColor(R.id.tv_vip_info, Color.parseColor(item.getVipTimeColor()));
        }
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        ViewGroup.LayoutParams params = rl_bg.getLayoutParams();
        // Width is recomputed on every bind. With more than one card it is 83.4% of the screen
        // width, e.g. a 1080 px screen gives (int) 900.72 = 900 px.
        if (getData().size() == 1) {//如果只有一个就占满
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = (int) (DensityUtils.getScreenWidth(mContext) * 0.834);
        }
        rl_bg.setLayoutParams(params);
    }
}
