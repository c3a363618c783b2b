/*
 * Carries five string values plus a list of nested TasksBean entries, each holding three strings
 * of its own. The outer object holds the list reference handed to setTasks. Both levels implement
 * Serializable so the whole tree can go through Java serialization together.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class FuLiBean implements Serializable {
    private String ifsign;
    private String loop;
    private String point;
    private String sigcount;
    /**
     * Stores the very reference passed to the setter, so later changes the caller makes to that
     * list show up here. It is null if never set.
     */
    private List<TasksBean> tasks;
    private String uid;

    public String getIfsign() {
        return ifsign;
    }

    public void setIfsign(String ifsign) {
        this.ifsign = ifsign;
    }

    public String getLoop() {
        return loop;
    }

    public void setLoop(String loop) {
        this.loop = loop;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getSigcount() {
        return sigcount;
    }

    public void setSigcount(String sigcount) {
        this.sigcount = sigcount;
    }

    public List<TasksBean> getTasks() {
        return tasks;
    }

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
     * Must stay Serializable: serializing the outer bean writes every element of tasks, and a
     * non-serializable element raises NotSerializableException.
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
