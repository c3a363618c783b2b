/*
 * Holds one comment's text and a border flag, both settable.
 */
package com.ixvador.network.bean.video;

public class DanMuBean {
    private String comment;// 评论内容
    /**
     * This field has package access, so classes in this package can also set it directly.
     */
    boolean showBorde; //显示边框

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
