/*
 * Holds one page of orders; each ListBean keeps the order fields as strings and adds a boolean
 * isCheck for selection. isCheck is a primitive that starts false and, not being transient, is
 * serialized with the rest. The accessors isCheck and setCheck follow the JavaBean boolean
 * pattern, so bean tools see the property as "check", not "isCheck".
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可开发票的订单列表（一页）
 */
public class OrderListBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** 一个订单；status 0 可开票，1/2 已开或开票中；isCheck 仅本地勾选用 */
    public static class ListBean implements Serializable {
        private String order_id;
        private String order_number;
        private String vip_name;
        /**
         * amount is text, so summing selected orders means parsing each value first. For example,
         * "12.50" and "7.50" give 20.00; a null or malformed amount must be handled before that.
         */
        private String amount;
        private String in_time;
        private String status;
        private boolean isCheck;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getVip_name() {
            return vip_name;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
