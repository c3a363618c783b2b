/*
 * Immutable pair of a music list and an index into it. The list reference is stored as passed,
 * without a copy.
 */
package com.ixvador.event;

import com.ixvador.module_jmy.bean.FileListBean;

import java.util.List;

/**
 * "传递音乐列表"：打开播放器时的音乐列表和点中的位置。
 */
public class PlayListEvent {
    private final List<FileListBean> list;
    /**
     * Index into list; nothing here checks it against the list's bounds.
     */
    private final int index;

    public PlayListEvent(List<FileListBean> list, int index) {
        this.list = list;
        this.index = index;
    }

    public List<FileListBean> getList() {
        return list;
    }

    public int getIndex() {
        return index;
    }
}
