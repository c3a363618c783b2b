/*
 * Binds a folder row in a move-destination list, showing the folder name and, when present, its
 * time.
 */
package com.ixvador.FM_Module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.file.MoveFoldBean;

import java.util.List;

public class CLoudMoveFileAdpter extends BaseQuickAdapter<MoveFoldBean, BaseViewHolder> {
    public CLoudMoveFileAdpter(int layoutResId, List<MoveFoldBean> data) {
        super(R.layout.cloud_folder_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MoveFoldBean item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        ImageView ivMove=helper.getView(R.id.ivMove);

        // Visibility is reset on every bind because rows are recycled; without this, a row hidden
        // for an empty time would stay hidden for the next folder. The move icon is always hidden
        // in this list.
        tvContent.setVisibility(View.VISIBLE);
        ivMove.setVisibility(View.GONE);

        helper.setText(R.id.tvName, item.getName());
        // isEmpty covers both null and "", so either one hides the time line.
        if (!TextUtils.isEmpty(item.getIntime())) {
            tvContent.setText(item.getIntime());
        } else {
            tvContent.setVisibility(View.GONE);
        }

    }
}
