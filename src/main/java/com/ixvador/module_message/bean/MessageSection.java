/*
 * Wraps either a header title or a MessageHomeBean.SubBean item as one row type for a sectioned
 * list adapter.
 */
package com.ixvador.module_message.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MessageSection extends SectionEntity<MessageHomeBean.SubBean> {
    public MessageSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MessageSection(MessageHomeBean.SubBean subBean) {
        super(subBean);
    }
}
