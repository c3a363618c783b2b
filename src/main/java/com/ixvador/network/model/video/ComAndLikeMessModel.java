package com.ixvador.network.model.video;

import java.io.Serializable;

public class ComAndLikeMessModel implements Serializable {
    private String suid;
    private String vid;

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
