/*
 * Binds coupon rows, each with a name, a description, an optional logo and a selection icon, and
 * marks one row as chosen by comparing its adapter position with selPos. The icon's selected state
 * is worked out again on each bind, so a new selPos shows only on rows that are bound after the
 * change.
 */
package com.ixvador.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.VipCouponBean;
import com.ixvador.utils.StringUtil;

import java.util.List;

public class SingleChoiceListAdapter extends BaseQuickAdapter<VipCouponBean.ListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected until setSelPos is called.
     */
    private int selPos = 0;

    public void setSelPos(int selPos) {
        this.selPos = selPos;
    }

    public int getSelPos(){
        return selPos;
    }

    public SingleChoiceListAdapter(List<VipCouponBean.ListBean> data) {
        super(R.layout.item_single_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCouponBean.ListBean item) {
        String can_use = item.getCan_use();
        helper.addOnClickListener(R.id.iv_select);
        ImageView imageView = helper.getView(R.id.iv_select);
        imageView.setSelected(selPos==helper.getAdapterPosition());
        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvContent, item.getDesc());
        if (!TextUtils.isEmpty(item.getLogo()))
            Glide.with(mContext).load(item.getLogo()).override(Target.SIZE_ORIGINAL).into((ImageView) helper.getView(R.id.ivAvatar));

        // A can_use of "0" makes the icon INVISIBLE, which keeps its space in the row. Any other
        // value, including null or empty, shows the icon.
        if (!StringUtil.isEmpty(can_use) && "0".equals(can_use)) {
            imageView.setVisibility(View.INVISIBLE);

        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }


}
