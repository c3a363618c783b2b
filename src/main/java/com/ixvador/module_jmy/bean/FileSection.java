/*
 * Wraps a FileListBean as an item, or a header string as a header, for the SectionEntity type from
 * the BaseRecyclerViewAdapterHelper library, so one list can mix headers and items.
 */
package com.ixvador.module_jmy.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class FileSection extends SectionEntity<FileListBean> {
    //头部布局
    public FileSection(boolean isHeader, String header) {
        super(isHeader, header);

    }

    /**
     * Chooses its output by isHeader; the item branch calls t.getId() and would throw if t were
     * null.
     */
    @Override
    public String toString() {
        if (isHeader) {
            return "FileSection{" + "header=" + header + '}';
        }else {
            return "FileSection{" + "t.id=" + t.getId() + '}';
        }
    }

    /**
     * Changes the passed bean itself by writing time into it, so the caller's object changes too,
     * and a null bean throws at t.setTime.
     */
    public FileSection(FileListBean jmyDiskMyFileBean, String time) {
        super(jmyDiskMyFileBean);
        t.setTime(time);
    }

}
