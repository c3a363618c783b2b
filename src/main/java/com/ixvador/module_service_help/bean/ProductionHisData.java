/*
 * Models the feedback-history data. It holds a page of ProductionHisBean rows, a DetailBean for
 * one record with its ReplyBean message thread, and ProductionHisBeanIntent, a small update
 * record. Status and flag fields are strings compared with text codes such as "1", not numbers.
 * ProblemFeedbackDetailsFragment fills a ProductionHisBeanIntent from a loaded DetailBean and
 * posts it on the bus, so the history list can update the new_reply and status of the row with the
 * same id.
 */
package com.ixvador.module_service_help.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题反馈记录列表（一页）
 */
public class ProductionHisData implements Serializable {
    /**
     * Starts null until set. ServiceHistoryAdapter binds one element per row.
     */
    private List<ProductionHisBean> list;

    public List<ProductionHisBean> getList() {
        return list;
    }

    public void setList(List<ProductionHisBean> list) {
        this.list = list;
    }

    /** 一条反馈；status 0 处理中、1 已回复、2 已完结；new_reply 为 "1" 表示有未读回复 */
    public static class ProductionHisBean implements Serializable {
        private String id;
        private String title;
        private String type_name;
        private String create_time;
        /**
         * Kept as a string. ServiceHistoryAdapter shows any value other than "1" and "2", null
         * included, as in progress.
         */
        private String status;
        /**
         * Only the exact string "1" shows the unread dot; null or any other value hides it.
         */
        private String new_reply;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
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

        public String getNew_reply() {
            return new_reply;
        }

        public void setNew_reply(String new_reply) {
            this.new_reply = new_reply;
        }
    }

    /** 详情页通知列表更新一条反馈的回复状态 */
    public static class ProductionHisBeanIntent implements Serializable {
        /**
         * Names the history row to update. The details fragment falls back to the id it was opened
         * with when the loaded detail's id is null.
         */
        private String id;
        /**
         * The details fragment always sends "0" here, which marks the row's replies as read.
         */
        private String new_reply;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNew_reply() {
            return new_reply;
        }

        public void setNew_reply(String new_reply) {
            this.new_reply = new_reply;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /** 一条反馈的详情：list 为用户与客服的往来消息 */
    public static class DetailBean implements Serializable {
        private String id;
        private String title;
        private String type_name;
        private String status;
        /**
         * The message thread. The details fragment binds an empty list when this is null.
         */
        private List<ReplyBean> list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<ReplyBean> getList() {
            return list;
        }

        public void setList(List<ReplyBean> list) {
            this.list = list;
        }
    }

    /** 一条消息；type 为 "1" 表示客服回复；files 为附件地址 */
    public static class ReplyBean implements Serializable {
        /**
         * Only "1" is labelled 客服回复; every other value, null included, is shown as 我的反馈.
         */
        private String type;
        private String content;
        private String create_time;
        /**
         * The details fragment shows each string as its own line of text. Null means no attachment
         * lines.
         */
        private List<String> files;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }
    }
}
