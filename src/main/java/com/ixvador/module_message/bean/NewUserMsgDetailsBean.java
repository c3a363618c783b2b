/*
 * Holds message detail records: a list of ListDTO entries and a total kept as a String. Each
 * ListDTO carries display and navigation strings plus an optional ChildDTO list of name, value and
 * color triples. The types only store what callers set and return it unchanged. Only the outer
 * class declares Serializable, and ListDTO reports just its mid through toString.
 */
package com.ixvador.module_message.bean;

import java.io.Serializable;
import java.util.List;

public class NewUserMsgDetailsBean implements Serializable {

    /**
     * Null until setList runs; the setter keeps the given reference, so the bean and the caller
     * share one list.
     */
    private List<ListDTO> list;
    /**
     * A String, not a number, so compare or sum it only after parsing, and expect null when it was
     * never set. It is stored apart from list, and nothing here keeps it equal to the list's size.
     */
    private String total;

    public List<ListDTO> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Mutable record with twenty String fields and one list; equals and hashCode come from Object,
     * so two records holding the same values are still different keys in a set or map.
     */
    public static class ListDTO {

        /**
         * Prints only mid. For example, mid "7" gives ListDTO{mid='7'} and an unset mid gives
         * ListDTO{mid='null'}, so logs show no other field.
         */
        @Override
        public String toString() {
            return "ListDTO{" +
                    "mid='" + mid + '\'' +
                    '}';
        }

        private String app_jump_url;
        private String commonId;
        private String app_jump_id;
        private String img_url;
        private String h5_url;
        private String in_time;
        private String mid;
        private String app_jump_type;
        private String h5_title;
        private String title;
        private String logo;
        private String commonContent;
        private String label;
        /**
         * Like every other field here, is_newclass is a String, so any flag check has to compare
         * text rather than test a boolean.
         */
        private String is_newclass;
        private String ftype;
        private String amount;
        private String mtid;
        private String ext_icon;
        /**
         * Null when absent; getChild returns the stored list itself, so changes made through it
         * alter this record.
         */
        private List<ChildDTO> child;
        private String toastMsg;
        /**
         * nickname has a getter but no setter, so code here can read it but never assign it; it
         * stays null unless something writes the field directly.
         */
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public String getToastMsg() {
            return toastMsg;
        }

        public void setToastMsg(String toastMsg) {
            this.toastMsg = toastMsg;
        }

        public String getApp_jump_url() {
            return app_jump_url;
        }

        public String getCommonId() {
            return commonId;
        }

        public String getApp_jump_id() {
            return app_jump_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getH5_url() {
            return h5_url;
        }

        public String getIn_time() {
            return in_time;
        }

        public String getMid() {
            return mid;
        }

        public String getApp_jump_type() {
            return app_jump_type;
        }

        public String getH5_title() {
            return h5_title;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getCommonContent() {
            return commonContent;
        }

        public String getLabel() {
            return label;
        }

        public String getIs_newclass() {
            return is_newclass;
        }

        public String getFtype() {
            return ftype;
        }

        public String getAmount() {
            return amount;
        }

        public String getMtid() {
            return mtid;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public void setApp_jump_url(String app_jump_url) {
            this.app_jump_url = app_jump_url;
        }

        public void setCommonId(String commonId) {
            this.commonId = commonId;
        }

        public void setApp_jump_id(String app_jump_id) {
            this.app_jump_id = app_jump_id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setApp_jump_type(String app_jump_type) {
            this.app_jump_type = app_jump_type;
        }

        public void setH5_title(String h5_title) {
            this.h5_title = h5_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setCommonContent(String commonContent) {
            this.commonContent = commonContent;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setIs_newclass(String is_newclass) {
            this.is_newclass = is_newclass;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setMtid(String mtid) {
            this.mtid = mtid;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public List<ChildDTO> getChild() {
            return child;
        }

        public void setChild(List<ChildDTO> child) {
            this.child = child;
        }
    }

    /**
     * Has the same name, value and color shape as NewMessageBean.ChildBean but is a separate type,
     * so a list of one cannot be assigned to the other without copying.
     */
    public static class ChildDTO {

        private String value;
        private String name;
        private String color;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
