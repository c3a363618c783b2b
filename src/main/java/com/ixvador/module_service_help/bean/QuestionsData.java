/*
 * Models the hot-question data: a list of QuestionsBean id and title pairs, and a QuestionDetail
 * for one answer. QuestionDetail reuses QuestionsBean for its neighbouring questions, so a
 * neighbour carries only an id and a title. ServiceHotAdapter shows only the title of each list
 * item.
 */
package com.ixvador.module_service_help.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 热门问题列表
 */
public class QuestionsData implements Serializable {
    private List<QuestionsBean> list;

    public List<QuestionsBean> getList() {
        return list;
    }

    public void setList(List<QuestionsBean> list) {
        this.list = list;
    }

    /** 一个问题 */
    public static class QuestionsBean implements Serializable {
        private String id;
        private String title;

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
    }

    /** 问题回答：answer 为 HTML；before/after 为上一个、下一个问题，没有时为 null */
    public static class QuestionDetail implements Serializable {
        private String id;
        private String title;
        /**
         * Holds markup rather than plain text, so it needs an HTML-capable view to show as
         * formatted text.
         */
        private String answer;
        /**
         * Read before.id or after.id only after a null check, because the first and last questions
         * each lack one neighbour.
         */
        private QuestionsBean before;
        private QuestionsBean after;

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

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public QuestionsBean getBefore() {
            return before;
        }

        public void setBefore(QuestionsBean before) {
            this.before = before;
        }

        public QuestionsBean getAfter() {
            return after;
        }

        public void setAfter(QuestionsBean after) {
            this.after = after;
        }
    }
}
