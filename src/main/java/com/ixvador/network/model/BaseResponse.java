package com.ixvador.network.model;

import java.io.Serializable;

/**
 * The reply envelope of every backend call: {"status":"1","msg":"…","data":…,"showMsg":"…"}.
 * status is text; "1" (and the other success codes of NetworkConstant) means success.
 */
public class BaseResponse<T> implements Serializable {

    public String status;
    public String msg;
    public T data;
    public String showMsg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }
}
