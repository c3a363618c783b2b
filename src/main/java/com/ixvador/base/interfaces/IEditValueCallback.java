package com.ixvador.base.interfaces;

public interface IEditValueCallback {
    /**
     * Receives the value the user entered (a folder or file name, a nickname).
     */
    void onValueListener(String value);
}
