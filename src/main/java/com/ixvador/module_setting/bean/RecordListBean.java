/*
 * Holds one page of invoice records; each ListBean keeps id, amount, type name, header, creation
 * time, status and remark as strings. status is text, so branching on it compares strings. "0"
 * means failed, with remark giving the reason, and "2" means issued. Anything else, null included,
 * falls into pending.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 开票记录列表（一页）
 */
public class RecordListBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** 一条开票记录；status 0 开票失败（remark 为原因），2 已开票，其他待开票 */
    public static class ListBean implements Serializable {
        private String id;
        /**
         * amount stays text and is shown as given unless a caller parses it.
         */
        private String amount;
        private String invoice_type_name;
        private String invoice;
        private String create_time;
        private String status;
        /**
         * Only the failure branch gives remark a meaning; it is not cleared or checked for any
         * other status.
         */
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getInvoice_type_name() {
            return invoice_type_name;
        }

        public void setInvoice_type_name(String invoice_type_name) {
            this.invoice_type_name = invoice_type_name;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
