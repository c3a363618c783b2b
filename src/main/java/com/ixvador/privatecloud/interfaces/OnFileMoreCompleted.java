package com.ixvador.privatecloud.interfaces;

import com.ixvador.network.bean.PrivateCloudBean;

import java.util.List;

/**
 * Callbacks for file actions. Most of them pass a string list together with a list of integer
 * positions.
 */
public interface OnFileMoreCompleted {
    /**
     * 重命名成功
     *
     * @param name
     * @param model
     * @param data
     * @param position
     */
    void renameSuccess(String name, PrivateCloudBean model, List<String> data, List<Integer> position);

    /**
     * 下载成功
     *
     * @param name
     * @param data
     */
    void downSuccess(String name, List<String> data);

    /**
     * 移动成功
     *
     * @param data
     * @param position
     */
    void moveSuccess(List<String> data, List<Integer> position);

    /**
     * 选取成功
     */
    void selectSuccess();

    /**
     * 删除成功
     *
     * @param data
     * @param position
     * @param type
     */
    void delSuccess(List<String> data, List<Integer> position, String type);

}
