/*
 * Describes one kind of list item. A subclass supplies its layout resource, a view type number and
 * the data binding in convert. The click and long-click hooks are optional, and by default they do
 * nothing.
 */
package com.ixvador.base.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 注：
 * <p>
 * 子项Provider基类，提供三个通用的方法:
 * 1.convert()                     必需实现，item数据绑定。
 * 2.onClick(Helper,data,postion)  可选实现，item点击。
 * 3.onLongClick()                 可选实现，item长按。
 * </p>
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context mContext;

    public List<T> mData;

    /**
     * 数据绑定
     */
    public abstract void convert(V holder, T data, int position);

    /**
     * Item布局
     */
    public abstract int layout();

    /**
     * Item类型
     */
    public abstract int viewType();

    /**
     * Item点击
     */
    public void onClick(V holder, T data, int position) {
    }

    /**
     * Item长按
     */
    public boolean onLongClick(V holder, T data, int position) {
        // Returning false reports the long press as not handled, so other handling can still run.
        return false;
    }

}
