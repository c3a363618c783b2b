/*
 * Shows a list of strings in rows of the layout the caller supplies, writing each string unchanged
 * into that row's tv_value text view.
 */
package com.ixvador.activity.file.zip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;

import java.util.List;

public class FilePathAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FilePathAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tv_value, s);
    }
}
