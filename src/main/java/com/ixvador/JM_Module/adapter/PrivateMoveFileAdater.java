/*
 * Binds private-cloud folder entries into rows of a fixed folder-move layout, so the layoutResId
 * argument has no effect. Each row shows the folder icon, the name, and the create time when there
 * is one, and it always hides the move icon.
 */
package com.ixvador.JM_Module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.PrivateFoldListBean;

import java.util.List;

public class PrivateMoveFileAdater extends BaseQuickAdapter<PrivateFoldListBean.ListBean,BaseViewHolder> {

    public PrivateMoveFileAdater(int layoutResId, List<PrivateFoldListBean.ListBean> data) {
        // The layout is fixed here, so the layoutResId the caller passes is ignored.
        super(R.layout.private_cloud_folder_move_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateFoldListBean.ListBean item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        ImageView ivFold = helper.getView(R.id.ivFold);
        ImageView ivMove = helper.getView(R.id.ivMove);

        ivFold.setBackgroundResource(R.mipmap.icon_private_fold);
        // A null or empty create time sets the text to GONE so it takes no space. A recycled row
        // is made VISIBLE again when the new item has a value.
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getCreate_time());
        } else {
            tvContent.setVisibility(View.GONE);
        }
        ivMove.setVisibility(View.GONE);

        helper.setText(R.id.tvName, item.getName());
    }
}
