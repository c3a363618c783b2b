/*
 * Binds each MessageListModel message into an R.layout.message_item row. It shows only the content
 * text and the time string, with no images, clicks or conditional styling.
 */
package com.ixvador.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.MessageListModel;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageListModel.MsgsBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, @Nullable List<MessageListModel.MsgsBean> data) {
        super(R.layout.message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListModel.MsgsBean item) {
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvDate, item.getIntime());
    }
}
