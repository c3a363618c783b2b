/*
 * Gathers one snapshot into a Serializable tree. It has top-level string values, lists of task,
 * energy-ball, sign and exchange entries, and a nested VipInfoDTO whose svips list reuses
 * VipBBean.SvipsBean. Every member is a plain field behind a getter and setter, so the bean does
 * no validation, defaulting or copying, and any unset field reads as null. Flags such as the
 * is_*_sign values and numbers such as point and sigcount stay strings, so callers parse and
 * compare them. daily_tasks and newbie_tasks share TasksBean, so one change to that class affects
 * both lists.
 */
package com.ixvador.module_benefits.bean;

import com.ixvador.module_vip.bean.VipBBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field here makes copies serialized earlier fail to read, with
 * InvalidClassException. The same holds for each nested Serializable class.
 */
public class FuLiBean implements Serializable {

    /**
     * ad_banner
     * ad_sign_in
     * daily_tasks
     * energyBall_list
     * exchange_list
     * invite_desc
     * invite_icon
     * invite_title
     * invite_title_arr
     * invite_title_txt
     * invite_url
     * is_APP_sign
     * is_Client_sign
     * is_Super_sign
     * is_WEB_sign
     * is_sign_remind
     * mode
     * newbie_tasks
     * point
     * sigcount
     * sign_list
     * sign_status
     * super_point_txt
     * super_sign_aid
     * task_point_txt
     * tomorrow_point
     */

    private String ad_banner;
    /**
     * ad_banner and ad_sign_in are plain strings with no format check here. An unset value reads
     * as null, so display code must guard before using it.
     */
    private String ad_sign_in;
    private String invite_desc;
    private String invite_icon;
    private String invite_title;
    private String invite_url;
    /**
     * is_APP_sign, is_Client_sign, is_Super_sign and is_WEB_sign are independent strings with no
     * shared default and no check between them. A missing one reads as null, not as a false flag,
     * so compare with "x".equals(value) to avoid a NullPointerException.
     */
    private String is_APP_sign;
    private String is_Client_sign;
    private String is_Super_sign;
    private String is_WEB_sign;
    private String is_sign_remind;
    /**
     * mode is stored exactly as given. Any branching on its value belongs to callers, which should
     * use equals rather than ==, since these are strings.
     */
    private String mode;
    /**
     * point, sigcount and tomorrow_point are numeric-looking text. Parse them with a guard against
     * null and non-digit input: Integer.parseInt(null) and Integer.parseInt("") both throw
     * NumberFormatException.
     */
    private String point;
    private String sigcount;
    private String sign_status;
    private String super_point_txt;
    /**
     * super_sign_aid is text even if it looks numeric, so leading zeros or spaces survive.
     * Equality checks must compare the exact string.
     */
    private String super_sign_aid;
    private String task_point_txt;
    private String tomorrow_point;
    /**
     * daily_tasks and newbie_tasks share the TasksBean type, so each entry in either list carries
     * the same twelve string values. Either list may be null or empty.
     */
    private List<TasksBean> daily_tasks;
    /**
     * invite_title_arr and invite_title_txt are separate lists. Nothing here keeps their sizes or
     * orders aligned, so reading one by the other's index needs a bounds check.
     */
    private List<String> invite_title_arr;
    private List<String> invite_title_txt;
    private List<TasksBean> newbie_tasks;
    /**
     * Serializing a FuLiBean follows this reference into VipInfoDTO and its svips list. Every
     * object reachable from it must therefore be serializable, or writing fails with
     * NotSerializableException.
     */
    private VipInfoDTO vipInfo;
    /**
     * energyBall_list holds EnergyBallListBean entries, which code builds through their
     * four-argument constructor. The list may be null or empty, so check both before reading
     * get(0).
     */
    private List<EnergyBallListBean> energyBall_list;
    /**
     * exchange_list holds BenefitsBean.ExchangeBean entries, not the ExchangeListBean nested
     * below. Changes to ExchangeListBean do not change what this list carries.
     */
    private List<BenefitsBean.ExchangeBean> exchange_list;


    /**
     * sign_list holds SignListBean entries whose point and history_point are separate strings.
     * Nothing here sums them or checks that sigcount matches the list size.
     */
    private List<SignListBean> sign_list;

    public String getAd_banner() {
        return ad_banner;
    }

    public String getAd_sign_in() {
        return ad_sign_in;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing entries through
     * the result changes this bean's daily_tasks. The other list getters behave the same way.
     */
    public List<TasksBean> getDaily_tasks() {
        return daily_tasks;
    }

    public List<EnergyBallListBean> getEnergyBall_list() {
        return energyBall_list;
    }

    public List<BenefitsBean.ExchangeBean> getExchange_list() {
        return exchange_list;
    }

    public String getInvite_desc() {
        return invite_desc;
    }

    public String getInvite_icon() {
        return invite_icon;
    }

    public String getInvite_title() {
        return invite_title;
    }

    public List<String> getInvite_title_arr() {
        return invite_title_arr;
    }

    public List<String> getInvite_title_txt() {
        return invite_title_txt;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public String getIs_APP_sign() {
        return is_APP_sign;
    }

    public String getIs_Client_sign() {
        return is_Client_sign;
    }

    public String getIs_Super_sign() {
        return is_Super_sign;
    }

    public String getIs_WEB_sign() {
        return is_WEB_sign;
    }

    public String getIs_sign_remind() {
        return is_sign_remind;
    }

    public String getMode() {
        return mode;
    }

    public List<TasksBean> getNewbie_tasks() {
        return newbie_tasks;
    }

    public String getPoint() {
        return point;
    }

    public String getSigcount() {
        return sigcount;
    }

    public List<SignListBean> getSign_list() {
        return sign_list;
    }

    public String getSign_status() {
        return sign_status;
    }

    public String getSuper_point_txt() {
        return super_point_txt;
    }

    public String getSuper_sign_aid() {
        return super_sign_aid;
    }

    public String getTask_point_txt() {
        return task_point_txt;
    }

    public String getTomorrow_point() {
        return tomorrow_point;
    }

    public VipInfoDTO getVipInfo() {
        return vipInfo;
    }

    public void setAd_banner(String ad_banner) {
        this.ad_banner = ad_banner;
    }

    public void setAd_sign_in(String ad_sign_in) {
        this.ad_sign_in = ad_sign_in;
    }

    /**
     * Stores the caller's list reference without copying. Later changes the caller makes to that
     * list show up here, and passing null clears the field.
     */
    public void setDaily_tasks(List<TasksBean> daily_tasks) {
        this.daily_tasks = daily_tasks;
    }

    public void setEnergyBall_list(List<EnergyBallListBean> energyBall_list) {
        this.energyBall_list = energyBall_list;
    }

    public void setExchange_list(List<BenefitsBean.ExchangeBean> exchange_list) {
        this.exchange_list = exchange_list;
    }

    public void setInvite_desc(String invite_desc) {
        this.invite_desc = invite_desc;
    }

    public void setInvite_icon(String invite_icon) {
        this.invite_icon = invite_icon;
    }

    public void setInvite_title(String invite_title) {
        this.invite_title = invite_title;
    }

    public void setInvite_title_arr(List<String> invite_title_arr) {
        this.invite_title_arr = invite_title_arr;
    }

    public void setInvite_title_txt(List<String> invite_title_txt) {
        this.invite_title_txt = invite_title_txt;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public void setIs_APP_sign(String is_APP_sign) {
        this.is_APP_sign = is_APP_sign;
    }

    public void setIs_Client_sign(String is_Client_sign) {
        this.is_Client_sign = is_Client_sign;
    }

    public void setIs_Super_sign(String is_Super_sign) {
        this.is_Super_sign = is_Super_sign;
    }

    public void setIs_WEB_sign(String is_WEB_sign) {
        this.is_WEB_sign = is_WEB_sign;
    }

    public void setIs_sign_remind(String is_sign_remind) {
        this.is_sign_remind = is_sign_remind;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNewbie_tasks(List<TasksBean> newbie_tasks) {
        this.newbie_tasks = newbie_tasks;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setSigcount(String sigcount) {
        this.sigcount = sigcount;
    }

    public void setSign_list(List<SignListBean> sign_list) {
        this.sign_list = sign_list;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    public void setSuper_point_txt(String super_point_txt) {
        this.super_point_txt = super_point_txt;
    }

    public void setSuper_sign_aid(String super_sign_aid) {
        this.super_sign_aid = super_sign_aid;
    }

    public void setTask_point_txt(String task_point_txt) {
        this.task_point_txt = task_point_txt;
    }

    public void setTomorrow_point(String tomorrow_point) {
        this.tomorrow_point = tomorrow_point;
    }

    public void setVipInfo(VipInfoDTO vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * Entry type for both task lists. status and status_name are stored independently, so one can
     * be set or read without the other and they can disagree. point and point_txt behave the same
     * way.
     */
    public static class TasksBean implements Serializable {
        /**
         * desc
         * desc_txt
         * icon
         * icon_jb
         * name
         * point
         * point_txt
         * status
         * status_name
         * tid
         * todo
         * type
         */

        private String desc;
        private String desc_txt;
        private String icon;
        private String icon_jb;
        private String name;
        private String point;
        private String point_txt;
        private String status;
        private String status_name;
        /**
         * tid has no uniqueness check, so two entries in one list may carry the same tid and both
         * are kept.
         */
        private String tid;
        private String todo;
        private String type;

        public String getDesc() {
            return desc;
        }

        public String getDesc_txt() {
            return desc_txt;
        }

        public String getIcon() {
            return icon;
        }

        public String getIcon_jb() {
            return icon_jb;
        }

        public String getName() {
            return name;
        }

        public String getPoint() {
            return point;
        }

        public String getPoint_txt() {
            return point_txt;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getTid() {
            return tid;
        }

        public String getTodo() {
            return todo;
        }

        public String getType() {
            return type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDesc_txt(String desc_txt) {
            this.desc_txt = desc_txt;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIcon_jb(String icon_jb) {
            this.icon_jb = icon_jb;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setPoint_txt(String point_txt) {
            this.point_txt = point_txt;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTodo(String todo) {
            this.todo = todo;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * The only constructor takes all four values, and there is no no-arg constructor. Code
     * creating an entry must supply every value up front; the setters can change them afterward.
     */
    public static class EnergyBallListBean implements Serializable {
        /**
         * in_time
         * point
         * task_id
         * title
         */


        public EnergyBallListBean(String task_id, String in_time, String point, String title) {
            // Parameter order is task_id, in_time, point, title, unlike the order listed in the
            // comment above. Swapping two string arguments still compiles, so match names at each
            // call site.
            this.task_id = task_id;
            this.in_time = in_time;
            this.point = point;
            this.title = title;
        }

        private String task_id;

        private String in_time;
        private String point;
        private String title;

        public String getIn_time() {
            return in_time;
        }

        public String getPoint() {
            return point;
        }

        public String getTask_id() {
            return task_id;
        }

        public String getTitle() {
            return title;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Prints all four values in constructor order, for example
            // EnergyBallListBean{task_id='7', in_time='a', point='5', title='b'}. Null values
            // print as the text null.
            return "EnergyBallListBean{" +
                    "task_id='" + task_id + '\'' +
                    ", in_time='" + in_time + '\'' +
                    ", point='" + point + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }

    /**
     * Unlike TasksBean, EnergyBallListBean and SignListBean, it does not implement Serializable.
     * Holding one in a field of a serialized object makes writing fail with
     * NotSerializableException.
     */
    public static class ExchangeListBean {
        /**
         * content
         * desc
         * icon
         * name
         * point
         * residueNums
         * status
         * tid
         * title
         */


        private String content;
        private String desc;
        private String icon;
        private String name;
        private String point;
        /**
         * residueNums is text, so checks such as "none left" must parse it first and handle null
         * or non-digit input.
         */
        private String residueNums;
        private String status;
        private String tid;
        private String title;

        public String getContent() {
            return content;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getPoint() {
            return point;
        }

        public String getResidueNums() {
            return residueNums;
        }

        public String getStatus() {
            return status;
        }

        public String getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setResidueNums(String residueNums) {
            this.residueNums = residueNums;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Its fields are declared after the accessors. Java does not depend on member order, so moving
     * them changes nothing. Every value starts as null.
     */
    public static class SignListBean implements Serializable {
        /**
         * desc
         * history_point
         * point
         * status
         * tid
         * title
         */
        public String getDesc() {
            return desc;
        }

        public String getHistory_point() {
            return history_point;
        }

        public String getPoint() {
            return point;
        }

        public String getStatus() {
            return status;
        }

        public String getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHistory_point(String history_point) {
            this.history_point = history_point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        private String desc;
        /**
         * history_point and point are separate strings with no link between them; setting one
         * leaves the other untouched.
         */
        private String history_point;
        private String point;
        private String status;
        private String tid;
        private String title;
    }

    /**
     * Serializable, like TasksBean, EnergyBallListBean and SignListBean. Its shape depends on VipBBean.SvipsBean, so
     * changes to that class change what svips holds.
     */
    public static class VipInfoDTO implements Serializable {
        /**
         * is_alipay_discount
         * privilege_compare_bg
         * privilege_compare_img
         * svips
         */
        private String is_alipay_discount;
        /**
         * privilege_compare_bg and privilege_compare_img are plain strings stored as given, with
         * no format check.
         */
        private String privilege_compare_bg;
        private String privilege_compare_img;

        public String getIs_alipay_discount() {
            return is_alipay_discount;
        }

        public String getPrivilege_compare_bg() {
            return privilege_compare_bg;
        }

        public String getPrivilege_compare_img() {
            return privilege_compare_img;
        }

        /**
         * Returns the stored svips list itself, not a copy, so it is null until setSvips runs, and
         * edits through it change this bean.
         */
        public List<VipBBean.SvipsBean> getSvips() {
            return svips;
        }

        public void setIs_alipay_discount(String is_alipay_discount) {
            this.is_alipay_discount = is_alipay_discount;
        }

        public void setPrivilege_compare_bg(String privilege_compare_bg) {
            this.privilege_compare_bg = privilege_compare_bg;
        }

        public void setPrivilege_compare_img(String privilege_compare_img) {
            this.privilege_compare_img = privilege_compare_img;
        }

        public void setSvips(List<VipBBean.SvipsBean> svips) {
            this.svips = svips;
        }

        /**
         * Defaults to null, like every other field here. Serializing a VipInfoDTO writes this list
         * too.
         */
        private List<VipBBean.SvipsBean> svips;
    }
}
