package com.ixvador.widght.interfaces;

/**
 * List的刷新接口
 */
public interface IAdapterRefreshListListener<T> {


    //发生了数据集刷新
    void data_change();

    //单一正常变换
    void list_change(int position, T t);

    //单一移除
    void list_remove(int position);

    //单一添加
    void list_add(int position,T t);
}
