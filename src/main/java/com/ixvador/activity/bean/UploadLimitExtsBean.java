package com.ixvador.activity.bean;

import java.io.Serializable;
import java.util.List;

public class UploadLimitExtsBean implements Serializable {

    private RuleDTO rule;

    public RuleDTO getRule() {
        return rule;
    }

    public void setRule(RuleDTO rule) {
        this.rule = rule;
    }

    public static class RuleDTO implements Serializable {

        private ExtDTO ext;

        public ExtDTO getExt() {
            return ext;
        }

        public void setExt(ExtDTO ext) {
            this.ext = ext;
        }

        public static class ExtDTO implements Serializable {

            private String chars;
            private List<String> jmInvalid;
            private List<String> fmInvalid;
            private int maxLength;
            private int minLength;

            public String getChars() {
                return chars;
            }

            public List<String> getFmInvalid() {
                return fmInvalid;
            }

            public List<String> getJmInvalid() {
                return jmInvalid;
            }

            public int getMaxLength() {
                return maxLength;
            }

            public int getMinLength() {
                return minLength;
            }

            public void setChars(String chars) {
                this.chars = chars;
            }

            public void setFmInvalid(List<String> fmInvalid) {
                this.fmInvalid = fmInvalid;
            }

            public void setJmInvalid(List<String> jmInvalid) {
                this.jmInvalid = jmInvalid;
            }

            public void setMaxLength(int maxLength) {
                this.maxLength = maxLength;
            }

            public void setMinLength(int minLength) {
                this.minLength = minLength;
            }
        }
    }
}
