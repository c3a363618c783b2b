/*
 * Groups six typed lists and one string value into a single serializable object, with a static
 * nested element type for each list. The three file-entry types share thirteen string fields but
 * no common supertype, so code that handles all of them must go through each class separately.
 * Only the video entry nests a further object, Action_user_presentBean. All values start null and
 * are stored exactly as passed to the setters.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class JMHomeBean implements Serializable {
    /**
     * Each list field keeps the caller's reference, and the getters hand back that same list, so a
     * reader that mutates it changes this bean.
     */
    private List<BannerBean> banner;
    /**
     * This is the only scalar at the top level. It is kept as text, so callers must parse it and
     * handle null.
     */
    private String point;
    /**
     * Its RecentFileListBean elements differ from the other two file types by carrying actionLabel
     * and label, and both iconUrl and thumburl.
     */
    private List<RecentFileListBean> recentFileList;
    private List<SubSoftsBean> subSofts;
    /**
     * Each TypeCountBean pairs a type string with a count string, so totals over the list need
     * parsing.
     */
    private List<TypeCountBean> typeCount;
    /**
     * Only this list's elements carry a nested object, so serializing it also writes each
     * element's Action_user_presentBean when one is set.
     */
    private List<VideoFileListBean> videoFileList;
    /**
     * WpsFileListBean has iconUrl but neither thumburl nor label, so code reading those fields
     * across file types must branch on the element class.
     */
    private List<WpsFileListBean> wpsFileList;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public List<RecentFileListBean> getRecentFileList() {
        return recentFileList;
    }

    public void setRecentFileList(List<RecentFileListBean> recentFileList) {
        this.recentFileList = recentFileList;
    }

    public List<SubSoftsBean> getSubSofts() {
        return subSofts;
    }

    public void setSubSofts(List<SubSoftsBean> subSofts) {
        this.subSofts = subSofts;
    }

    public List<TypeCountBean> getTypeCount() {
        return typeCount;
    }

    public void setTypeCount(List<TypeCountBean> typeCount) {
        this.typeCount = typeCount;
    }

    public List<VideoFileListBean> getVideoFileList() {
        return videoFileList;
    }

    public void setVideoFileList(List<VideoFileListBean> videoFileList) {
        this.videoFileList = videoFileList;
    }

    public List<WpsFileListBean> getWpsFileList() {
        return wpsFileList;
    }

    public void setWpsFileList(List<WpsFileListBean> wpsFileList) {
        this.wpsFileList = wpsFileList;
    }

    /**
     * This and every other element type here is static nested and Serializable. Java serialization
     * of the outer bean writes every element of each list and throws NotSerializableException on
     * one that is not.
     */
    public static class BannerBean implements Serializable {
        private String link;
        private String param;
        private String t;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }
    }

    /**
     * Seventeen string fields, the widest of the three file-entry types. Instances are filled one
     * setter at a time, so a partly built entry can have any subset still null.
     */
    public static class RecentFileListBean implements Serializable {
        private String actionLabel;
        private String create_time;
        /**
         * downloadUrl and url are independent. Nothing here derives one from the other, so each
         * must be set on its own.
         */
        private String downloadUrl;
        private String ext;
        /**
         * iconInfo and iconUrl are separate strings, and this class does not relate them.
         */
        private String iconInfo;
        private String iconUrl;
        private String id;
        private String label;
        /**
         * msg1 to msg3 are three separate slots, with no ordering or fallback between them in this
         * class.
         */
        private String msg1;
        private String msg2;
        private String msg3;
        private String name;
        /**
         * realName sits beside name. Both are free text, and neither is derived from the other.
         */
        private String realName;
        /**
         * size is text, so sorting by size needs parsing, and the caller must handle a null or
         * non-numeric value.
         */
        private String size;
        private String thumburl;
        private String type;
        private String url;

        public String getActionLabel() {
            return actionLabel;
        }

        public void setActionLabel(String actionLabel) {
            this.actionLabel = actionLabel;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getIconInfo() {
            return iconInfo;
        }

        public void setIconInfo(String iconInfo) {
            this.iconInfo = iconInfo;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getMsg1() {
            return msg1;
        }

        public void setMsg1(String msg1) {
            this.msg1 = msg1;
        }

        public String getMsg2() {
            return msg2;
        }

        public void setMsg2(String msg2) {
            this.msg2 = msg2;
        }

        public String getMsg3() {
            return msg3;
        }

        public void setMsg3(String msg3) {
            this.msg3 = msg3;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getThumburl() {
            return thumburl;
        }

        public void setThumburl(String thumburl) {
            this.thumburl = thumburl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * It has only three strings and no nested types, so it serializes as a flat record.
     */
    public static class SubSoftsBean implements Serializable {
        private String icon;
        private String id;
        private String label;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * count is kept as text, so summing typeCount means parsing each entry. For example, "3" and
     * "4" give 7 only after Integer.parseInt, while string concatenation gives "34".
     */
    public static class TypeCountBean implements Serializable {
        private String cloudLabel;
        private String count;
        private String iconUrl;
        private String type;

        public String getCloudLabel() {
            return cloudLabel;
        }

        public void setCloudLabel(String cloudLabel) {
            this.cloudLabel = cloudLabel;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Shares thirteen fields with the other file types, lacks iconUrl and label, and adds
     * seekLabel plus the nested action_user_present object.
     */
    public static class VideoFileListBean implements Serializable {
        /**
         * May be null when never set, so reading its currentTime or totalTime needs a null check
         * first.
         */
        private Action_user_presentBean action_user_present;
        private String create_time;
        private String downloadUrl;
        private String ext;
        private String iconInfo;
        private String id;
        private String msg1;
        private String msg2;
        private String msg3;
        private String name;
        private String realName;
        /**
         * Present only on this file type; the other two entry classes have no such field.
         */
        private String seekLabel;
        private String size;
        private String thumburl;
        private String type;
        private String url;

        public Action_user_presentBean getAction_user_present() {
            return action_user_present;
        }

        public void setAction_user_present(Action_user_presentBean action_user_present) {
            this.action_user_present = action_user_present;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getIconInfo() {
            return iconInfo;
        }

        public void setIconInfo(String iconInfo) {
            this.iconInfo = iconInfo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMsg1() {
            return msg1;
        }

        public void setMsg1(String msg1) {
            this.msg1 = msg1;
        }

        public String getMsg2() {
            return msg2;
        }

        public void setMsg2(String msg2) {
            this.msg2 = msg2;
        }

        public String getMsg3() {
            return msg3;
        }

        public void setMsg3(String msg3) {
            this.msg3 = msg3;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getSeekLabel() {
            return seekLabel;
        }

        public void setSeekLabel(String seekLabel) {
            this.seekLabel = seekLabel;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getThumburl() {
            return thumburl;
        }

        public void setThumburl(String thumburl) {
            this.thumburl = thumburl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Nested two levels down, and it must itself be Serializable, since serializing a
         * VideoFileListBean writes this object too.
         */
        public static class Action_user_presentBean implements Serializable {
            /**
             * currentTime and totalTime are strings, so a ratio between them needs both parsed
             * first. For example, "30" and "120" give 0.25, and a zero or null totalTime must be
             * handled before dividing.
             */
            private String currentTime;
            private String label;
            private String totalTime;

            public String getCurrentTime() {
                return currentTime;
            }

            public void setCurrentTime(String currentTime) {
                this.currentTime = currentTime;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getTotalTime() {
                return totalTime;
            }

            public void setTotalTime(String totalTime) {
                this.totalTime = totalTime;
            }
        }
    }

    /**
     * Fourteen string fields, the narrowest of the three file-entry types: it has iconUrl but no
     * thumburl, label or seekLabel.
     */
    public static class WpsFileListBean implements Serializable {
        private String create_time;
        private String downloadUrl;
        private String ext;
        private String iconInfo;
        private String iconUrl;
        private String id;
        private String msg1;
        private String msg2;
        private String msg3;
        private String name;
        private String realName;
        private String size;
        /**
         * type is a free string in every file-entry class here, and no enumeration or check limits
         * its values.
         */
        private String type;
        private String url;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getIconInfo() {
            return iconInfo;
        }

        public void setIconInfo(String iconInfo) {
            this.iconInfo = iconInfo;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMsg1() {
            return msg1;
        }

        public void setMsg1(String msg1) {
            this.msg1 = msg1;
        }

        public String getMsg2() {
            return msg2;
        }

        public void setMsg2(String msg2) {
            this.msg2 = msg2;
        }

        public String getMsg3() {
            return msg3;
        }

        public void setMsg3(String msg3) {
            this.msg3 = msg3;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
