/*
 * Holds a mode string and two body objects. Nothing here links mode to which body is filled, so
 * either body may be null and callers must check both.
 */
package com.ixvador.module_fmp.bean;

import com.ixvador.base.JieMiBaseBean;

import java.io.Serializable;

/**
 * Java serialization succeeds only if the objects held in body_A and body_B are serializable too.
 */
public class NewDownLoadBean extends JieMiBaseBean implements Serializable{

    private String mode;
    private DownLoadABean body_A;
    private DownLoadBBean body_B;

    public DownLoadABean getBody_A() {
        return body_A;
    }

    public DownLoadBBean getBody_B() {
        return body_B;
    }

    public String getMode() {
        return mode;
    }

    public void setBody_A(DownLoadABean body_A) {
        this.body_A = body_A;
    }

    public void setBody_B(DownLoadBBean body_B) {
        this.body_B = body_B;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

}
