/*
 * Binds reward-shop rows for redeeming points. Each row has an icon from a drawable resource id,
 * two name fields and a content line. The price sits on the tvUse01 button, whose clicks go to the
 * adapter's child-click listener.
 */
package com.ixvador.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.JifenShopModel;

import java.util.List;

public class JiFenShopAdapter extends BaseQuickAdapter<JifenShopModel, BaseViewHolder> {

    public JiFenShopAdapter(int layoutResId, @Nullable List<JifenShopModel> data) {
        super(R.layout.qiandao_shop_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifenShopModel item) {
        //头像
        ImageView ivAvatar1 = helper.getView(R.id.ivAvatar01);

        ivAvatar1.setImageResource(item.getUrl());

        //商品名
        helper.setText(R.id.tvName01, item.getName());

        // tvName takes name1 while tvName01 above takes name, so each row carries two separate
        // labels.
        helper.setText(R.id.tvName, item.getName1());

        helper.setText(R.id.tvNum01, item.getContent());

        //兑换
        helper.setText(R.id.tvUse01, item.getNum());

        helper.addOnClickListener(R.id.tvUse01);

    }
}
