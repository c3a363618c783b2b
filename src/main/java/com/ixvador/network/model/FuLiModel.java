/*
 * Holds one record as plain mutable properties: eight String fields and a list of nested TasksBean
 * entries. Each getter returns its field as stored and each setter assigns it, with no checks,
 * defaults or conversion, so any field never set reads null. The nested TasksBean follows the same
 * pattern for its three String fields.
 */
package com.ixvador.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field stops earlier serialized instances from deserializing.
 */
public class FuLiModel implements Serializable {
    private String ifsign;
    private String inviteurl;
    private String loop;
    private String osvip;
    private String point;
    private String sdown;
    private String sigcount;
    private List<TasksBean> tasks;
    private String uid;

    public String getIfsign() {
        return ifsign;
    }

    public void setIfsign(String ifsign) {
        this.ifsign = ifsign;
    }

    public String getInviteurl() {
        return inviteurl;
    }

    public void setInviteurl(String inviteurl) {
        this.inviteurl = inviteurl;
    }

    public String getLoop() {
        return loop;
    }

    public void setLoop(String loop) {
        this.loop = loop;
    }

    public String getOsvip() {
        return osvip;
    }

    public void setOsvip(String osvip) {
        this.osvip = osvip;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getSdown() {
        return sdown;
    }

    public void setSdown(String sdown) {
        this.sdown = sdown;
    }

    public String getSigcount() {
        return sigcount;
    }

    public void setSigcount(String sigcount) {
        this.sigcount = sigcount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this model's tasks.
     */
    public List<TasksBean> getTasks() {
        return tasks;
    }

    /**
     * Keeps the caller's list reference, and null is accepted as is, after which getTasks returns
     * null and callers iterating it need a check.
     */
    public void setTasks(List<TasksBean> tasks) {
        this.tasks = tasks;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Also Serializable, which a serialized FuLiModel needs whenever its tasks list holds entries.
     */
    public static class TasksBean implements Serializable {
        private String tid;
        private String todo;
        private String tstatus;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTodo() {
            return todo;
        }

        public void setTodo(String todo) {
            this.todo = todo;
        }

        public String getTstatus() {
            return tstatus;
        }

        public void setTstatus(String tstatus) {
            this.tstatus = tstatus;
        }
    }
}
