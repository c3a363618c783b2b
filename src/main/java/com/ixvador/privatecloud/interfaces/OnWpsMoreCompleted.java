/*
 * Callbacks for actions on one PicAndVideoBean file entry: rename, download and move pass the
 * entry itself, while delete passes only a string.
 */
package com.ixvador.privatecloud.interfaces;

import com.ixvador.network.bean.PicAndVideoBean;

public interface OnWpsMoreCompleted {
    /**
     * 重命名成功
     * @param model
     */
    void renameSuccess(PicAndVideoBean.FileListBean.ListBean model);
    /**
     * 下载
     *
     */
    void downSuccess(PicAndVideoBean.FileListBean.ListBean model);

    /**
     * 移动
     */
    void moveSuccess(PicAndVideoBean.FileListBean.ListBean model);
    /**
     * 删除
     *
     * @param data
     */
    void delSuccess(String data);
}
