package com.ixvador.interfaces;

import com.ixvador.network.bean.PrivateCloudBean;

import java.util.List;

/**
 * Callbacks for the file "more" actions; most pass id and position lists, so several items can be
 * handled in one call.
 */
public interface OnFileMoreCompleted {
    /**
     * 重命名回调
     *
     * @param type     类型
     * @param data     被重命名
     * @param ids      id列表
     * @param position 位置
     */
    void renameSuccess(String type, PrivateCloudBean data, List<String> ids, List<Integer> position);

    /**
     * 移动回调
     *
     * @param ids      id列表
     * @param position 位置
     */
    void moveSuccess(List<String> ids, List<Integer> position);

    /**
     * Carries no data, so the listener must keep its own selection state.
     */
    void selectSuccess();

    /**
     * 删除回调
     *
     * @param ids      id列表
     * @param position 位置
     * @param type     类型
     */
    void delSuccess(List<String> ids, List<Integer> position, String type);

    /**
     * 下载回调
     *
     * @param id   文件id
     * @param name 名称列表
     */
    void downSuccess(String id, List<String> name);
}
