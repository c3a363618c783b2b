/*
 * Pairs a name with one nested FmsBean that holds msg, num and time as text. The outer object only
 * keeps a reference to that bean, so changes made through the object returned by getFm() show up
 * in this instance.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class ShareMess01Model implements Serializable {
    private com.ixvador.network.model.ShareMess01Model.FmsBean fm;
    private String name;

    public com.ixvador.network.model.ShareMess01Model.FmsBean getFm() {
        return fm;
    }

    public void setFm(com.ixvador.network.model.ShareMess01Model.FmsBean fm) {
        this.fm = fm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Implements Serializable itself because serializing the outer model writes the fm field. A
     * non-serializable value there would throw NotSerializableException.
     */
    public static class FmsBean implements Serializable {
        private String msg;
        private String num;
        private String time;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
