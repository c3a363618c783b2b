/*
 * Lists folders by name as move targets. Every row shows the folder icon and hides the extra text
 * and the move icon.
 */
package com.ixvador.privatecloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.PrivateFoldListBean;

import java.util.List;

public class PrivateMoveFileAdater extends BaseQuickAdapter<PrivateFoldListBean.ListBean, BaseViewHolder> {


    public PrivateMoveFileAdater(int layoutResId, List<PrivateFoldListBean.ListBean> data) {
        // The layout is fixed here, so the layoutResId argument has no effect.
        super(R.layout.private_cloud_folder_move_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateFoldListBean.ListBean item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        ImageView ivFold = helper.getView(R.id.ivFold);
        ImageView ivMove = helper.getView(R.id.ivMove);

        // These views are set again on every bind, so each recycled row always shows the folder
        // icon with the extras hidden.
        ivFold.setBackgroundResource(R.mipmap.icon_private_fold);
        tvContent.setVisibility(View.GONE);
        ivMove.setVisibility(View.GONE);

        helper.setText(R.id.tvName, item.getName());
    }
}
