/*
 * Holds one file entry as plain string fields plus one in-memory selection flag. The fields are
 * read and written through getters and setters with no validation. FileSection's item constructor
 * writes into time on the bean it is given, so a bean shared between sections carries whichever
 * time was set last. Lists in JmyFileBean, ZipPreviewFileBean's neighbours and PicAndVideoBean
 * hold these beans by reference.
 */
package com.ixvador.module_jmy.bean;

import java.io.Serializable;

/**
 * Only the default constructor exists, so every field starts as null, or as false for isCheck,
 * until a setter runs.
 */
public class FileListBean extends JmyCloudBean implements Serializable {

    /**
     * FileSection(FileListBean, String) overwrites this field, so its value can differ from the
     * one first set here.
     */
    private String time;
    private String id;
    private String dir;
    private String realName;
    private String create_time;
    private String msg1;
    private String msg2;
    private String msg3;
    private String url;
    private String cdnUrl;
    private String thumburl;
    /**
     * Size is kept as a String, so any numeric comparison or sorting must parse it first and deal
     * with null or non-numeric text.
     */
    private String size;
    private String ext;
    private String type;
    private String downloadUrl;
    private String name;
    private String indexIconUrl;
    private String label;
    private String uid;
    private String iconUrl;

    private String iconInfo;
    private String totalTime;
    private String currentTime;

    /**
     * Unlike isCheck, this flag is a String, so callers compare text rather than a boolean.
     */
    private String is_locked;
    /**
     * This is the only non-String field and defaults to false; under JavaBeans naming the
     * isCheck/setCheck pair exposes a property named check, not isCheck.
     */
    private boolean isCheck;

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getDir() {
        return dir;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getExt() {
        return ext;
    }

    public String getIconInfo() {
        return iconInfo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getIndexIconUrl() {
        return indexIconUrl;
    }

    public String getIs_locked() {
        return is_locked;
    }

    public String getLabel() {
        return label;
    }

    public String getMsg1() {
        return msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public String getName() {
        return name;
    }

    public String getRealName() {
        return realName;
    }

    public String getSize() {
        return size;
    }

    public String getThumburl() {
        return thumburl;
    }

    public String getTime() {
        return time;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the selection flag as last set by setCheck, or false if it was never set.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    /**
     * The value is stored as given and is not copied to any other bean, so each instance tracks
     * its own selection.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIconInfo(String iconInfo) {
        this.iconInfo = iconInfo;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexIconUrl(String indexIconUrl) {
        this.indexIconUrl = indexIconUrl;
    }

    public void setIs_locked(String is_locked) {
        this.is_locked = is_locked;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints only id, so two different beans with the same id print the same text; equals and
     * hashCode are not overridden, so they are still compared by identity.
     */
    @Override
    public String toString() {
        return "FileListBean{" +
                "id='" + id + '\'' +
                '}';
    }
}
