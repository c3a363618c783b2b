/*
 * Holds one listing result: a list of FilesBean entries and a list of FolderBean entries, both
 * subclasses of DiskBean, on top of whatever JieMiBaseBean supplies. The outer class only stores
 * the two list references. It neither merges nor sorts them, so a caller that wants one combined
 * view joins them itself, and either list is null when not set. FilesBean carries many string
 * attributes per file, while FolderBean carries a few and must be built with an id and name. Both
 * override toString to print only their id.
 */
package com.ixvador.module_fmp.bean;

import com.ixvador.base.JieMiBaseBean;

import java.util.List;

/**
 * Extends JieMiBaseBean, so every instance also carries whatever state that base class declares;
 * only the files and folder lists are added here.
 */
public class FilesListBean extends JieMiBaseBean {

    /**
     * Null until set. The getter hands back this very list, so additions made by a caller land in
     * this result.
     */
    private List<FilesBean> files;
    private List<FolderBean> folder;

    public List<FilesBean> getFiles() {
        return files;
    }

    public List<FolderBean> getFolder() {
        return folder;
    }

    /**
     * Stores the reference without copying; passing null clears the list.
     */
    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public void setFolder(List<FolderBean> folder) {
        this.folder = folder;
    }

    /**
     * Static nested, so it can be created without an outer instance; it has only the implicit
     * no-argument constructor, so every field starts null. EditInfoListBean reuses this type for
     * its own list.
     */
    public static class FilesBean extends DiskBean {

        /**
         * Matched as a string, so comparisons use equals rather than ==, which tests object
         * identity and can be false for equal text.
         */
        private String id;//文件的id
        private String fid;
        /**
         * in_time and intime are separate fields with separate accessors; setting one leaves the
         * other unchanged, so code reading a time must use the one its data source fills.
         */
        private String in_time;
        private String name;
        /**
         * size, nums and the count fields below are text; numeric sorting or arithmetic needs
         * parsing, which throws NumberFormatException on null or non-numeric values.
         */
        private String size;
        private String nums;
        /**
         * share_link and share_link2 are independent values; nothing keeps one in step with the
         * other.
         */
        private String share_link;
        private String share_link2;
        private String is_locked;
        private String ext;
        private String isshare;
        private String good_count;
        private String file_views;
        private String file_downs;
        private String go_url;
        private String log_id;
        private String fshort;
        private String in_share_gather;
        private String ext_icon;
        private String is_del;
        private String intime;
        private String type;
        private String fileCount;
        private String basename;
        private String link;
        private String autoSetLink;


        public String getAutoSetLink() {
            return autoSetLink;
        }

        public String getBasename() {
            return basename;
        }

        public String getExt() {
            return ext;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public String getFid() {
            return fid;
        }

        public String getFileCount() {
            return fileCount;
        }

        public String getFile_downs() {
            return file_downs;
        }

        public String getFile_views() {
            return file_views;
        }

        public String getFshort() {
            return fshort;
        }

        public String getGo_url() {
            return go_url;
        }

        public String getGood_count() {
            return good_count;
        }

        public String getId() {
            return id;
        }

        public String getIn_share_gather() {
            return in_share_gather;
        }

        public String getIn_time() {
            return in_time;
        }

        public String getIntime() {
            return intime;
        }

        public String getIs_del() {
            return is_del;
        }

        public String getIs_locked() {
            return is_locked;
        }

        public String getIsshare() {
            return isshare;
        }

        public String getLink() {
            return link;
        }

        public String getLog_id() {
            return log_id;
        }

        public String getName() {
            return name;
        }

        public String getNums() {
            return nums;
        }

        public String getShare_link() {
            return share_link;
        }

        public String getShare_link2() {
            return share_link2;
        }

        public String getSize() {
            return size;
        }

        public String getType() {
            return type;
        }

        public void setAutoSetLink(String autoSetLink) {
            this.autoSetLink = autoSetLink;
        }

        public void setBasename(String basename) {
            this.basename = basename;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFileCount(String fileCount) {
            this.fileCount = fileCount;
        }

        public void setFile_downs(String file_downs) {
            this.file_downs = file_downs;
        }

        public void setFile_views(String file_views) {
            this.file_views = file_views;
        }

        public void setFshort(String fshort) {
            this.fshort = fshort;
        }

        public void setGo_url(String go_url) {
            this.go_url = go_url;
        }

        public void setGood_count(String good_count) {
            this.good_count = good_count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIn_share_gather(String in_share_gather) {
            this.in_share_gather = in_share_gather;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public void setIs_locked(String is_locked) {
            this.is_locked = is_locked;
        }

        public void setIsshare(String isshare) {
            this.isshare = isshare;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public void setShare_link2(String share_link2) {
            this.share_link2 = share_link2;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Prints only the id: with id "42" the result is FilesBean{id='42'}, and with no id set it
         * is FilesBean{id='null'}, because string concatenation renders null as the text null.
         */
        @Override
        public String toString() {
            return "FilesBean{" +
                    "id='" + id + '\'' +
                    '}';
        }
    }

    /**
     * Declares only the two-argument constructor, so the compiler adds no no-argument one and new
     * FolderBean() does not compile; the other three fields stay null until their setters run.
     */
    public static class FolderBean extends DiskBean {

        private String id;
        private String name;
        private String fileCount;
        private String intime;
        private String ext_icon;

        /**
         * Does not check its arguments; passing null for id or name stores null, which getId and
         * getName then return.
         */
        public FolderBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public String getFileCount() {
            return fileCount;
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

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public void setFileCount(String fileCount) {
            this.fileCount = fileCount;
        }

        /**
         * The id is not final, so it can be replaced after construction.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Same format as FilesBean.toString with its own prefix, e.g. id "7" gives
         * FolderBean{id='7'}; name and the other fields are left out, so two folders with the same
         * id print identically.
         */
        @Override
        public String toString() {
            return "FolderBean{" +
                    "id='" + id + '\'' +
                    '}';
        }
    }
}
