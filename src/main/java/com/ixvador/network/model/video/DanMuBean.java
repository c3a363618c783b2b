/*
 * Holds one comment string and a showBorde flag, each with a getter and setter.
 */
package com.ixvador.network.model.video;

public class DanMuBean {
    private String comment;
    /**
     * Package-visible with no modifier, and false until set.
     */
    boolean showBorde;

    public boolean isShowBorde() {
        return showBorde;
    }

    public void setShowBorde(boolean showBorde) {
        this.showBorde = showBorde;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
