/*
 * Serializable response model with four top-level strings and two nested groups, one finished and
 * one pending, each holding a count and a list of per-file entries. Data only goes in through
 * setters and comes out through getters; nothing is derived, validated or parsed. Every value is
 * kept as a String, including counts and progress, so any numeric use needs parsing by the caller.
 */
package com.ixvador.module_transfer.bean;

import java.io.Serializable;
import java.util.List;

public class CreateZipQueryProgressTaskBean implements Serializable {


    /**
     * Finished group. Its count string and its list are set separately, so nothing keeps the count
     * and the list size in step.
     */
    private CompeleteDTO compelete;
    private String ct;
    /**
     * Pending group, with its own entry type that carries progress and lacks the finished entry's
     * extraLabel, fail_num, id and intime.
     */
    private PenddingDTO pendding;
    private String refresh;
    private String timer;
    private String tips;

    public CompeleteDTO getCompelete() {
        return compelete;
    }

    public String getCt() {
        return ct;
    }

    public PenddingDTO getPendding() {
        return pendding;
    }

    public String getRefresh() {
        return refresh;
    }

    public String getTimer() {
        return timer;
    }

    public String getTips() {
        return tips;
    }

    public void setCompelete(CompeleteDTO compelete) {
        this.compelete = compelete;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setPendding(PenddingDTO pendding) {
        this.pendding = pendding;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Static nested, so it can be built and serialized without an outer instance. Java
     * serialization of it also requires the List assigned to list to be a serializable
     * implementation.
     */
    public static class CompeleteDTO implements Serializable {
        private String count;
        private List<ListDTO> list;

        public String getCount() {
            return count;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Shares its simple name with PenddingDTO.ListDTO, so code that uses both must qualify
         * each by its enclosing class.
         */
        public static class ListDTO implements Serializable {
            private String ext;
            private String ext_icon;
            private String extraLabel;
            /**
             * Stored as text, so a caller comparing it numerically has to parse it and handle null
             * or non-numeric values.
             */
            private String fail_num;
            private String id;
            private String intime;
            private String name;
            private String saveAs;

            public String getExt() {
                return ext;
            }

            public String getExt_icon() {
                return ext_icon;
            }

            public String getExtraLabel() {
                return extraLabel;
            }

            public String getFail_num() {
                return fail_num;
            }

            public String getId() {
                return id;
            }

            public String getIntime() {
                return intime;
            }

            public String getName() {
                return name;
            }

            public String getSaveAs() {
                return saveAs;
            }

            public void setExt(String ext) {
                this.ext = ext;
            }

            public void setExt_icon(String ext_icon) {
                this.ext_icon = ext_icon;
            }

            public void setExtraLabel(String extraLabel) {
                this.extraLabel = extraLabel;
            }

            public void setFail_num(String fail_num) {
                this.fail_num = fail_num;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSaveAs(String saveAs) {
                this.saveAs = saveAs;
            }
        }
    }

    /**
     * Has the same count-plus-list shape as CompeleteDTO, so both groups can be read the same way,
     * but it lists a different entry type.
     */
    public static class PenddingDTO implements Serializable {
        private String count;
        private List<ListDTO> list;

        public String getCount() {
            return count;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Pending entry. Progress arrives as a String, so a value of 42 is held as the text "42"
         * and must be parsed before it can be used as a number.
         */
        public static class ListDTO implements Serializable {
            private String ext;
            private String ext_icon;
            private String name;
            private String progress;
            private String saveAs;

            public String getExt() {
                return ext;
            }

            public String getExt_icon() {
                return ext_icon;
            }

            public String getName() {
                return name;
            }

            public String getProgress() {
                return progress;
            }

            public String getSaveAs() {
                return saveAs;
            }

            public void setExt(String ext) {
                this.ext = ext;
            }

            public void setExt_icon(String ext_icon) {
                this.ext_icon = ext_icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public void setSaveAs(String saveAs) {
                this.saveAs = saveAs;
            }
        }
    }
}
