/*
 * Lists folders with the shared cloud folder row layout and shows only each folder's name.
 */
package com.ixvador.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.MoveFoldModel;

import java.util.List;

public class CLoudMoveFileAdpter extends BaseQuickAdapter<MoveFoldModel, BaseViewHolder> {

    public CLoudMoveFileAdpter(int layoutResId, @Nullable List<MoveFoldModel> data) {
        // The layoutResId argument is ignored; the row always uses cloud_folder_item.
        super(R.layout.cloud_folder_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoveFoldModel item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        ImageView ivMove = helper.getView(R.id.ivMove);
        // The content text and the move icon are hidden on every bind, so each row shows just its
        // name.
        tvContent.setVisibility(View.GONE);
        ivMove.setVisibility(View.GONE);
        helper.setText(R.id.tvName, item.getName());
    }
}
