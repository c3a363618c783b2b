package com.ixvador.module_fmp.bean;

import java.io.Serializable;
import java.util.List;

public class FileListBean implements Serializable {
    private String count;
    private List<FileBean> list;
    private String page;
    private String total;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<FileBean> getList() {
        return list;
    }

    public void setList(List<FileBean> list) {
        this.list = list;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class FileBean implements Serializable {
        private boolean checked;
        private String ext;
        private String ext_icon;
        private String extension;
        private String fileCount;
        private String folder_id;
        private String fshort;
        private String go_url;
        private String good_count;
        private String id;
        private String intime;
        private String is_allowed_share;
        private String is_file;
        private String is_gather;
        private String is_locked;
        private String is_office_preview;
        private String isshare;
        private String link;
        private String localUrl;
        private String local_absolutePath;
        private String local_creationTimeStr;
        private String local_downloadKey;
        private String local_filePathLinkHint;
        private String local_fileSize;
        private String local_fileSizeStr;
        private String local_itemCount;
        private String local_type;
        private String name;
        private String nickname;
        private String pickup_code;
        private String pickup_code_text;
        private String pickup_share_tip;
        private String qrcode_content;
        private String qrcode_filename;
        private String rebate_model;
        private String share_command;
        private String share_indate;
        private String share_link;
        private String share_link_auto;
        private String show_view_down_model;
        private String size;
        private String type;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public String getFileCount() {
            return fileCount;
        }

        public void setFileCount(String fileCount) {
            this.fileCount = fileCount;
        }

        public String getFolder_id() {
            return folder_id;
        }

        public void setFolder_id(String folder_id) {
            this.folder_id = folder_id;
        }

        public String getFshort() {
            return fshort;
        }

        public void setFshort(String fshort) {
            this.fshort = fshort;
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

        public String getIs_allowed_share() {
            return is_allowed_share;
        }

        public void setIs_allowed_share(String is_allowed_share) {
            this.is_allowed_share = is_allowed_share;
        }

        public String getIs_file() {
            return is_file;
        }

        public void setIs_file(String is_file) {
            this.is_file = is_file;
        }

        public String getIs_gather() {
            return is_gather;
        }

        public void setIs_gather(String is_gather) {
            this.is_gather = is_gather;
        }

        public String getIs_locked() {
            return is_locked;
        }

        public void setIs_locked(String is_locked) {
            this.is_locked = is_locked;
        }

        public String getIs_office_preview() {
            return is_office_preview;
        }

        public void setIs_office_preview(String is_office_preview) {
            this.is_office_preview = is_office_preview;
        }

        public String getIsshare() {
            return isshare;
        }

        public void setIsshare(String isshare) {
            this.isshare = isshare;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLocalUrl() {
            return localUrl;
        }

        public void setLocalUrl(String localUrl) {
            this.localUrl = localUrl;
        }

        public String getLocal_absolutePath() {
            return local_absolutePath;
        }

        public void setLocal_absolutePath(String local_absolutePath) {
            this.local_absolutePath = local_absolutePath;
        }

        public String getLocal_creationTimeStr() {
            return local_creationTimeStr;
        }

        public void setLocal_creationTimeStr(String local_creationTimeStr) {
            this.local_creationTimeStr = local_creationTimeStr;
        }

        public String getLocal_downloadKey() {
            return local_downloadKey;
        }

        public void setLocal_downloadKey(String local_downloadKey) {
            this.local_downloadKey = local_downloadKey;
        }

        public String getLocal_filePathLinkHint() {
            return local_filePathLinkHint;
        }

        public void setLocal_filePathLinkHint(String local_filePathLinkHint) {
            this.local_filePathLinkHint = local_filePathLinkHint;
        }

        public String getLocal_fileSize() {
            return local_fileSize;
        }

        public void setLocal_fileSize(String local_fileSize) {
            this.local_fileSize = local_fileSize;
        }

        public String getLocal_fileSizeStr() {
            return local_fileSizeStr;
        }

        public void setLocal_fileSizeStr(String local_fileSizeStr) {
            this.local_fileSizeStr = local_fileSizeStr;
        }

        public String getLocal_itemCount() {
            return local_itemCount;
        }

        public void setLocal_itemCount(String local_itemCount) {
            this.local_itemCount = local_itemCount;
        }

        public String getLocal_type() {
            return local_type;
        }

        public void setLocal_type(String local_type) {
            this.local_type = local_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPickup_code() {
            return pickup_code;
        }

        public void setPickup_code(String pickup_code) {
            this.pickup_code = pickup_code;
        }

        public String getPickup_code_text() {
            return pickup_code_text;
        }

        public void setPickup_code_text(String pickup_code_text) {
            this.pickup_code_text = pickup_code_text;
        }

        public String getPickup_share_tip() {
            return pickup_share_tip;
        }

        public void setPickup_share_tip(String pickup_share_tip) {
            this.pickup_share_tip = pickup_share_tip;
        }

        public String getQrcode_content() {
            return qrcode_content;
        }

        public void setQrcode_content(String qrcode_content) {
            this.qrcode_content = qrcode_content;
        }

        public String getQrcode_filename() {
            return qrcode_filename;
        }

        public void setQrcode_filename(String qrcode_filename) {
            this.qrcode_filename = qrcode_filename;
        }

        public String getRebate_model() {
            return rebate_model;
        }

        public void setRebate_model(String rebate_model) {
            this.rebate_model = rebate_model;
        }

        public String getShare_command() {
            return share_command;
        }

        public void setShare_command(String share_command) {
            this.share_command = share_command;
        }

        public String getShare_indate() {
            return share_indate;
        }

        public void setShare_indate(String share_indate) {
            this.share_indate = share_indate;
        }

        public String getShare_link() {
            return share_link;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public String getShare_link_auto() {
            return share_link_auto;
        }

        public void setShare_link_auto(String share_link_auto) {
            this.share_link_auto = share_link_auto;
        }

        public String getShow_view_down_model() {
            return show_view_down_model;
        }

        public void setShow_view_down_model(String show_view_down_model) {
            this.show_view_down_model = show_view_down_model;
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
    }
}
