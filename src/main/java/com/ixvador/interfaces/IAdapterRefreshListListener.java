/*
 * Listener contract for item change, add and remove by position, plus whole-data change.
 */
package com.ixvador.interfaces;

public interface IAdapterRefreshListListener<T> {

    public void list_change(int position, T t);
    public void list_add(int position, T t);
    public void list_remove(int position);
    public void data_change();

}
