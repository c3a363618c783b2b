/*
 * Serializable wrapper for a list of FilesBean entries, kept and returned by reference. FilesBean
 * carries thirteen String fields behind plain accessors. Those fields are a subset of the ones in
 * history and star FilesModel, lacking basesize, fid, fshort, in_time and isshare, and FilesBean
 * is not related to either class by type.
 */
package com.ixvador.network.model.share;

import java.io.Serializable;
import java.util.List;

public class ShareListModel implements Serializable {
    /**
     * Written as ShareListModel.FilesBean, which names the same nested class that plain FilesBean
     * would here.
     */
    private List<ShareListModel.FilesBean> files;

    public List<ShareListModel.FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<ShareListModel.FilesBean> files) {
        this.files = files;
    }

    /**
     * Serializable so that serializing the wrapper also writes every entry of files; an element
     * that is not serializable would make that fail.
     */
    public static class FilesBean implements Serializable {
        private String basename;
        private String ext;
        /**
         * file_downs, file_views and good_count are text; as strings "12" sorts before "9", so
         * parse them before ordering by count.
         */
        private String file_downs;
        private String file_views;
        private String go_url;
        private String good_count;
        private String id;
        /**
         * intime is the only time field here; there is no in_time counterpart as in FilesModel.
         */
        private String intime;
        private String link;
        private String name;
        /**
         * share_link and share_link2 are set and read independently, and nothing falls back from
         * one to the other.
         */
        private String share_link;
        private String share_link2;
        private String size;

        public String getBasename() {
            return basename;
        }

        public void setBasename(String basename) {
            this.basename = basename;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getFile_downs() {
            return file_downs;
        }

        public void setFile_downs(String file_downs) {
            this.file_downs = file_downs;
        }

        public String getFile_views() {
            return file_views;
        }

        public void setFile_views(String file_views) {
            this.file_views = file_views;
        }

        public String getGo_url() {
            return go_url;
        }

        public void setGo_url(String go_url) {
            this.go_url = go_url;
        }

        public String getGood_count() {
            return good_count;
        }

        public void setGood_count(String good_count) {
            this.good_count = good_count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShare_link() {
            return share_link;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public String getShare_link2() {
            return share_link2;
        }

        public void setShare_link2(String share_link2) {
            this.share_link2 = share_link2;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
