/*
 * Holds a response whose payload is an array of T plus int msg and status codes, with getters and
 * setters for each; it holds no other logic.
 */
package com.ixvador.network.response;

import java.io.Serializable;

public class BaseArrayResponse<T> implements Serializable {

    private T[] data;
    private int msg;
    private int status;

    public T[] getData() {
        return data;
    }

    public int getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(T[] data) {
        this.data = data;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
