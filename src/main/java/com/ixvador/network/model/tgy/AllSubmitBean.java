/*
 * Holds a reply made of one is_employers string and a list of ListBean entries, each entry
 * carrying text, time, price, reward and image fields kept as strings or a string list. Nothing
 * here parses or checks a value: price and taskReward stay as the text they were given, and any
 * key the reply lacks leaves its field null. Values arrive only through the setters or through
 * reflection on the field names, which have no @SerializedName, so a Gson reader matches JSON keys
 * to them exactly as written.
 */
package com.ixvador.network.model.tgy;

import java.io.Serializable;
import java.util.List;

public class AllSubmitBean implements Serializable {
    private String is_employers;
    /**
     * Null until set, so a caller that loops over getList() has to check for null first.
     */
    private List<AllSubmitBean.ListBean> list;

    public String getIs_employers() {
        return is_employers;
    }

    public void setIs_employers(String is_employers) {
        this.is_employers = is_employers;
    }

    public List<AllSubmitBean.ListBean> getList() {
        return list;
    }

    public void setList(List<AllSubmitBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so an entry exists without an outer AllSubmitBean and can be built or serialized on
     * its own.
     */
    public static class ListBean implements Serializable {
        private String comment;
        private String desc;
        private String id;
        private List<String> img;
        private String in_time;
        private String is_afersale;
        private String is_show;
        private String logo;
        private String nickname;
        /**
         * Kept as text, so arithmetic needs parsing, while display keeps the exact form received,
         * e.g. "12.50" keeps its trailing zero.
         */
        private String price;
        private String taskReward;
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

        /**
         * Returns the stored list itself, so a caller that changes it changes this entry.
         */
        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public String getIs_afersale() {
            return is_afersale;
        }

        public void setIs_afersale(String is_afersale) {
            this.is_afersale = is_afersale;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTaskReward() {
            return taskReward;
        }

        public void setTaskReward(String taskReward) {
            this.taskReward = taskReward;
        }

        public String getTstatus() {
            return tstatus;
        }

        public void setTstatus(String tstatus) {
            this.tstatus = tstatus;
        }
    }
}
