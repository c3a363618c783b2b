/*
 * Binds a list of area code entries to rows, showing each entry's name and telephone code in two
 * text views.
 */
package com.ixvador.widght.phoneArea;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;

import java.util.List;

/**
 * 区号列表适配器
 */
public class PhoneAreaCodeAdapter extends BaseQuickAdapter<AreaCodeModel, BaseViewHolder> {

    public PhoneAreaCodeAdapter(int layoutResId, @Nullable List<AreaCodeModel> data) {
        super(R.layout.item_area_code, data);
    }

    /**
     * Called for each bound row, replacing both texts with the current item's values.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AreaCodeModel item) {
        helper.setText(R.id.tvArea, item.getName());
        helper.setText(R.id.tvCode, item.getTel());
    }
}
