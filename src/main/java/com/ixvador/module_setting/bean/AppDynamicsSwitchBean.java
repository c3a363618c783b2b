/*
 * Holds four display switches as plain strings, each read and written through its own getter and
 * setter with no checking or conversion. A switch stays null until its setter runs, so a caller
 * testing for "1" should call equals on the literal or guard against null first.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;

/**
 * 动态展示开关，"1" 为展示
 */
public class AppDynamicsSwitchBean implements Serializable {
    private String download_switch;
    private String upload_switch;
    private String transit_switch;
    private String collection_switch;

    public String getDownload_switch() {
        return download_switch;
    }

    public void setDownload_switch(String download_switch) {
        this.download_switch = download_switch;
    }

    public String getUpload_switch() {
        return upload_switch;
    }

    public void setUpload_switch(String upload_switch) {
        this.upload_switch = upload_switch;
    }

    public String getTransit_switch() {
        return transit_switch;
    }

    public void setTransit_switch(String transit_switch) {
        this.transit_switch = transit_switch;
    }

    public String getCollection_switch() {
        return collection_switch;
    }

    public void setCollection_switch(String collection_switch) {
        this.collection_switch = collection_switch;
    }
}
