/*
 * Three-level tree of resource types, each node holding an id and a name. Top-level types and
 * ChildBeanX nodes also hold child lists, while ChildBean nodes are leaves. Every level implements
 * Serializable, so the whole tree can be passed as one extra; a non-serializable level would make
 * that throw NotSerializableException.
 */
package com.ixvador.jingfile_module.bean;

import java.io.Serializable;
import java.util.List;

public class ResourceTypeBean implements Serializable {
    /**
     * Second-level categories; null until setChild is called.
     */
    private List<ChildBeanX> child;
    private String id;
    private String name;

    public List<ChildBeanX> getChild() {
        return child;
    }

    public void setChild(List<ChildBeanX> child) {
        this.child = child;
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

    /**
     * Second level: a category with its own list of leaf tags.
     */
    public static class ChildBeanX implements Serializable {
        private List<ChildBean> child;
        private String id;
        private String name;

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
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

        /**
         * Leaf tag with only an id and a name.
         */
        public static class ChildBean implements Serializable {
            private String id;
            private String name;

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
        }
    }
}
