package com.ixvador.interfaces;

import com.ixvador.network.bean.PicAndVideoBean;

/**
 * Single-item counterpart of OnFileMoreCompleted: each callback gets one ListBean, except delete,
 * which passes only the id.
 */
public interface OnWpsMoreCompleted {

    /**
     * 重命名回调
     *
     * @param data 被重命名的数据
     */
    void renameSuccess(PicAndVideoBean.FileListBean.ListBean data);

    /**
     * 移动回调
     *
     * @param data 被移动的数据
     */
    void moveSuccess(PicAndVideoBean.FileListBean.ListBean data);

    /**
     * 删除回调
     *
     * @param id 被删除的id
     */
    void delSuccess(String id);

    /**
     * 下载回调
     *
     * @param data 被下载的数据
     */
    void downSuccess(PicAndVideoBean.FileListBean.ListBean data);

}
