package com.ixvador.network.model.video;

import com.ixvador.network.bean.ComAndLikeMessBean;

/** A comment or like message of the older message screen: the bean's fields plus the sender's uid. */
public class ComAndLikeMessModel extends ComAndLikeMessBean {
    private String suid;

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }
}
