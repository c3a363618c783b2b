/*
 * Groups four sub-records, comm, fans, jx and like, each a separate nested type holding the same
 * three String fields msg, num and time. The outer getters and setters only hold references to
 * those objects, so a getter hands back the same nested instance, which the caller can change in
 * place, and a part never set reads null. All four nested classes are Serializable, which a
 * populated JxMessModel needs in order to serialize.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class JxMessModel implements Serializable {
    /**
     * Null until setComm runs; code calling getComm().getMsg() without a check throws
     * NullPointerException.
     */
    private CommBean comm;
    private FansBean fans;
    private JxBean jx;
    private LikeBean like;

    public CommBean getComm() {
        return comm;
    }

    public void setComm(CommBean comm) {
        this.comm = comm;
    }

    public FansBean getFans() {
        return fans;
    }

    public void setFans(FansBean fans) {
        this.fans = fans;
    }

    public JxBean getJx() {
        return jx;
    }

    /**
     * Replaces the reference only; the JxBean object held before is left unchanged.
     */
    public void setJx(JxBean jx) {
        this.jx = jx;
    }

    public LikeBean getLike() {
        return like;
    }

    /**
     * Passing null clears the like part, and getLike then returns null.
     */
    public void setLike(LikeBean like) {
        this.like = like;
    }

    /**
     * CommBean, FansBean, JxBean and LikeBean share this layout by duplication only; they are
     * distinct types, so one cannot be assigned to another's field.
     */
    public static class CommBean implements Serializable {
        private String msg;
        /**
         * Kept as a String like msg and time; nothing here parses it.
         */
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

    public static class FansBean implements Serializable {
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

    public static class JxBean implements Serializable {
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

    public static class LikeBean implements Serializable {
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
