/*
 * Pairs one TaskBean with a list of AnsBean entries. TaskBean carries text fields plus two String
 * lists, imgs1 and imgs2, while each AnsBean carries its own text fields and an imgs list. Every
 * field is a String or a list of Strings, held as given with no parsing or defaults. Both nested
 * types implement Serializable, so the model serializes as one graph.
 */
package com.ixvador.network.model;

import java.io.Serializable;
import java.util.List;

public class TuiGYDetailsModel1 implements Serializable {
    /**
     * Stored and returned by reference, and null until setAns runs, so callers iterating it need a
     * null check.
     */
    private List<AnsBean> ans;
    /**
     * A single bean, not a list, and it may be null independently of ans.
     */
    private TaskBean task;

    public List<AnsBean> getAns() {
        return ans;
    }

    /**
     * Replaces the list reference, so passing null clears it rather than emptying it.
     */
    public void setAns(List<AnsBean> ans) {
        this.ans = ans;
    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    /**
     * Has exactly the ten fields of TuiGYMoreListModel, but the two are separate classes, so
     * converting between them means copying each field.
     */
    public static class AnsBean implements Serializable {
        private String comment;
        private String desc;
        private String id;
        /**
         * Held by reference, and the list type must be Serializable for the enclosing model to
         * serialize.
         */
        private List<String> imgs;
        /**
         * Spelled intime here, whereas TaskDetailResponse uses in_time, so property names differ
         * between these models.
         */
        private String intime;
        private String iscomp;
        private String isdesc;
        private String logo;
        private String nickname;
        /**
         * TaskBean also has a tstatus field. The two values are set separately, and nothing here
         * keeps them consistent.
         */
        private String tstatus;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public String getIscomp() {
            return iscomp;
        }

        public void setIscomp(String iscomp) {
            this.iscomp = iscomp;
        }

        public String getIsdesc() {
            return isdesc;
        }

        public void setIsdesc(String isdesc) {
            this.isdesc = isdesc;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTstatus() {
            return tstatus;
        }

        public void setTstatus(String tstatus) {
            this.tstatus = tstatus;
        }
    }

    /**
     * Has no id field, unlike TuiGyListModel, whose other fields (logo, nickname, remain, retime,
     * tget, title and tstatus) all appear here as well.
     */
    public static class TaskBean implements Serializable {
        private String astd;
        private String desc;
        /**
         * imgs1 and imgs2 are independent lists, so setting one leaves the other untouched and
         * possibly null.
         */
        private List<String> imgs1;
        private List<String> imgs2;
        private String istip;
        private String isto;
        private String logo;
        private String nickname;
        /**
         * remain and total are Strings, so any arithmetic on them requires parsing, and
         * Integer.parseInt throws NumberFormatException on null.
         */
        private String remain;
        private String retime;
        private String sharepic;
        private String tget;
        private String title;
        private String total;
        private String tstatus;

        public String getAstd() {
            return astd;
        }

        public void setAstd(String astd) {
            this.astd = astd;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Returns the live list, so edits through it change this TaskBean.
         */
        public List<String> getImgs1() {
            return imgs1;
        }

        /**
         * Stores the argument reference without copying.
         */
        public void setImgs1(List<String> imgs1) {
            this.imgs1 = imgs1;
        }

        public List<String> getImgs2() {
            return imgs2;
        }

        public void setImgs2(List<String> imgs2) {
            this.imgs2 = imgs2;
        }

        public String getIstip() {
            return istip;
        }

        public void setIstip(String istip) {
            this.istip = istip;
        }

        public String getIsto() {
            return isto;
        }

        public void setIsto(String isto) {
            this.isto = isto;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRemain() {
            return remain;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public String getRetime() {
            return retime;
        }

        public void setRetime(String retime) {
            this.retime = retime;
        }

        public String getSharepic() {
            return sharepic;
        }

        public void setSharepic(String sharepic) {
            this.sharepic = sharepic;
        }

        public String getTget() {
            return tget;
        }

        public void setTget(String tget) {
            this.tget = tget;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTstatus() {
            return tstatus;
        }

        public void setTstatus(String tstatus) {
            this.tstatus = tstatus;
        }
    }
}
