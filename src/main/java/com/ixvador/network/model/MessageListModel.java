/*
 * Serves only as an enclosing type: the outer class declares no fields, and all state sits in the
 * nested MsgsBean with content, id and intime.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class MessageListModel implements Serializable {

    public static class MsgsBean implements Serializable {
        private String content;
        /**
         * Primitive int, so it reads 0 until setId runs, while content and intime read null.
         */
        private int id;
        private String intime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }
    }
}
