/*
 * Groups three nested beans, FmBean, JmBean and TgyBean, each holding the same msg, num and time
 * Strings. The outer model only stores references to them, and any of the three may be null
 * independently of the others.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class ShareMessModel implements Serializable {
    /**
     * Null until setFm runs, so callers reading getFm().getMsg() must check the bean first; the
     * same holds for jm and tgy.
     */
    private FmBean fm;
    private JmBean jm;
    private TgyBean tgy;

    public FmBean getFm() {
        return fm;
    }

    public void setFm(FmBean fm) {
        this.fm = fm;
    }

    public JmBean getJm() {
        return jm;
    }

    public void setJm(JmBean jm) {
        this.jm = jm;
    }

    public TgyBean getTgy() {
        return tgy;
    }

    public void setTgy(TgyBean tgy) {
        this.tgy = tgy;
    }

    /**
     * Distinct from ShareMess01Model.FmsBean, which has the same three fields, so a value of one
     * type cannot be assigned to the other.
     */
    public static class FmBean implements Serializable {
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

    /**
     * Field-for-field the same as FmBean and TgyBean, but a separate class, so the three cannot be
     * swapped or handled through one shared type without conversion.
     */
    public static class JmBean implements Serializable {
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

    public static class TgyBean implements Serializable {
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
