/*
 * Holds one task record made of String fields such as reward, end_time and surplus_num, the String
 * list astd_pic, a list of StepBean entries and one SubmitBean. The SubmitBean in turn holds its
 * own text fields, a String list img and a list of CloudBean entries with icon, id, name and size.
 * Every nested type implements Serializable, so the whole tree can go through java.io
 * serialization together. Values are stored as given and never parsed, so counts and times stay
 * text.
 */
package com.ixvador.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes it, and instances serialized before such a change then fail
 * to deserialize.
 */
public class TaskDetailResponse implements Serializable {
    private String astd;
    /**
     * Holds the caller's list directly, and it must be a Serializable List implementation for this
     * object to serialize.
     */
    private List<String> astd_pic;
    private String audit_cycle;
    private String completion_time;
    private String custom_flag;
    private String end_time;
    private String id;
    private String in_time;
    private String is_employers;
    private String logo;
    private String name;
    private String nickname;
    private String pass;
    private String qlf;
    private String reward;
    /**
     * Each StepBean also has a field named step, a String, which is unrelated to this list field
     * of the same name.
     */
    private List<StepBean> step;
    /**
     * The bean property name derived from getSubmitBean and setSubmitBean is submitBean.
     */
    private SubmitBean submitBean;
    /**
     * Kept as a String, like uploadCountLimit and wait_submit, so numeric comparisons need
     * Integer.parseInt or similar, which throws NumberFormatException on null or non-numeric text.
     */
    private String surplus_num;
    private String uploadCountLimit;
    private String wait_submit;

    public String getAstd() {
        return astd;
    }

    public void setAstd(String astd) {
        this.astd = astd;
    }

    public List<String> getAstd_pic() {
        return astd_pic;
    }

    public void setAstd_pic(List<String> astd_pic) {
        this.astd_pic = astd_pic;
    }

    public String getAudit_cycle() {
        return audit_cycle;
    }

    public void setAudit_cycle(String audit_cycle) {
        this.audit_cycle = audit_cycle;
    }

    public String getCompletion_time() {
        return completion_time;
    }

    public void setCompletion_time(String completion_time) {
        this.completion_time = completion_time;
    }

    public String getCustom_flag() {
        return custom_flag;
    }

    public void setCustom_flag(String custom_flag) {
        this.custom_flag = custom_flag;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIn_time() {
        return in_time;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public String getIs_employers() {
        return is_employers;
    }

    public void setIs_employers(String is_employers) {
        this.is_employers = is_employers;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getQlf() {
        return qlf;
    }

    public void setQlf(String qlf) {
        this.qlf = qlf;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    /**
     * Returns the stored list itself, so modifying it alters this response; the result is null if
     * setStep was never called.
     */
    public List<StepBean> getStep() {
        return step;
    }

    public void setStep(List<StepBean> step) {
        this.step = step;
    }

    public SubmitBean getSubmitBean() {
        return submitBean;
    }

    /**
     * Replaces the reference outright, and passing null clears it.
     */
    public void setSubmitBean(SubmitBean submitBean) {
        this.submitBean = submitBean;
    }

    public String getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }

    public String getUploadCountLimit() {
        return uploadCountLimit;
    }

    public void setUploadCountLimit(String uploadCountLimit) {
        this.uploadCountLimit = uploadCountLimit;
    }

    public String getWait_submit() {
        return wait_submit;
    }

    public void setWait_submit(String wait_submit) {
        this.wait_submit = wait_submit;
    }

    /**
     * Static nested, so StepBean instances exist without a TaskDetailResponse. Its step field
     * holds text, so if steps are compared as Strings, "10" sorts before "9".
     */
    public static class StepBean implements Serializable {
        private String description;
        private String pic;
        private String step;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }
    }

    /**
     * Serializable so the submitBean field does not make serialization of the enclosing response
     * throw NotSerializableException. Its own cloud and img lists must be serializable too.
     */
    public static class SubmitBean implements Serializable {
        /**
         * Each CloudBean holds icon, id, name and size as text, and this list is stored by
         * reference without copying.
         */
        private List<CloudBean> cloud;
        private String comment;
        private String desc;
        private String id;
        /**
         * A plain String list held by reference. Null and empty are distinct states, and nothing
         * here converts one to the other.
         */
        private List<String> img;
        private String in_time;
        private String is_complaint;
        private String logo;
        private String nickname;
        private String tstatus;
        /**
         * Text, like reward at the top level, so any amount math requires parsing; for example,
         * new BigDecimal(wprice) fails on null or non-numeric input.
         */
        private String wprice;

        public List<CloudBean> getCloud() {
            return cloud;
        }

        public void setCloud(List<CloudBean> cloud) {
            this.cloud = cloud;
        }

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

        public String getIs_complaint() {
            return is_complaint;
        }

        public void setIs_complaint(String is_complaint) {
            this.is_complaint = is_complaint;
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

        public String getWprice() {
            return wprice;
        }

        public void setWprice(String wprice) {
            this.wprice = wprice;
        }

        /**
         * Nested two levels deep, inside SubmitBean. Its size is a String, so comparing sizes
         * needs parsing first.
         */
        public static class CloudBean implements Serializable {
            private String icon;
            private String id;
            private String name;
            private String size;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }
    }
}
