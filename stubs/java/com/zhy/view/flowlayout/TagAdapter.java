// Stand-in for FlowLayout (com.hyman:flowlayout-lib): TagAdapter, the tags of a TagFlowLayout and which are checked.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This adapter lacks the library's onSelected and unSelected hooks, so it cannot react when a tag
 * is checked or unchecked.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private Runnable mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    void setOnDataChangedListener(Runnable listener) {
        mOnDataChangedListener = listener;
    }

    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) set.add(pos);
        mCheckedPosList.clear();
        mCheckedPosList.addAll(set);
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) mOnDataChangedListener.run();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
