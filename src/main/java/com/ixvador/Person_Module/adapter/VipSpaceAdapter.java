/*
 * Binds each private-spec entry to a single BorderTextView label, using the item's background
 * colour, title colour and title when they are present. The colours arrive without a leading #,
 * which is prepended before Color.parseColor is called; a non-empty value that is not valid hex
 * makes parseColor throw.
 */
package com.ixvador.Person_Module.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.widget.BorderTextView;

import java.util.List;

public class VipSpaceAdapter extends BaseQuickAdapter<NewVipInfoBean.PrivateSepcListBean, BaseViewHolder> {

    public VipSpaceAdapter(int layoutResId, @Nullable List<NewVipInfoBean.PrivateSepcListBean> data) {
        super(R.layout.vip_space_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewVipInfoBean.PrivateSepcListBean item) {
        BorderTextView tvName = helper.getView(R.id.tvName);
        // An empty colour leaves whatever colour the recycled view last had, while the title is
        // always rewritten.
        if (!TextUtils.isEmpty(item.getBack_color())) {
            tvName.setContentColorResource01(Color.parseColor("#" + item.getBack_color()));
        }
        if (!TextUtils.isEmpty(item.getTitle_color())) {
            tvName.setTextColor(Color.parseColor("#" + item.getTitle_color()));
        }
        // With an empty title, the view is cleared.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvName.setText(item.getTitle());
        } else {
            tvName.setText("");
        }
    }
}
