package com.ixvador.widget.baseAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One item type: its viewType, layout and binding. Nothing here sets mContext or mData, so
 * whatever owns the provider must assign them.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    public Context mContext;
    public List<T> mData;

    /**
     * 项目类型
     *
     * @return viewType
     */
    public abstract int viewType();

    /**
     * 布局
     *
     * @return layout resource
     */
    public abstract int layout();

    /**
     * Binds one item. Every provider must implement this.
     */
    public abstract void convert(V holder, T data, int position);

    /*Click 点击
     * @param holder ViewHolder
     * @param data   数据
     * @param position 位置
     */
    public void onClick(V holder, T data, int position) {

    }

    /**
     * Item长按事件监听，默认不处理
     *
     * @param holder  ViewHolder
     * @param data    数据
     * @param position 位置
     * @return 是否已处理长按
     */
    public boolean onLongClick(V holder, T data, int position) {
        return false;
    }
}
