/*
 * Holds one gather record as a tree of objects. The top level carries the status text and icon,
 * the counts, a user summary, the list of files and four link strings, while GatherDTO, UserDTO
 * and GatherFilesDTO hold the nested parts. Every leaf value is a String, including totals,
 * counts, times and ids, so callers must convert them before doing arithmetic or comparing by
 * value. Nothing is validated or defaulted, so any field or list that was never set reads back as
 * null.
 */
package com.ixvador.module_fmp.bean;

import com.ixvador.base.JieMiBaseBean;

import java.util.List;

public class GatherInfoListBean extends JieMiBaseBean{

    private String code;
    private GatherDTO gather;
    private String status_icon;
    private String status_text;
    /**
     * total and count are separate strings, and nothing here ties either of them to the size of
     * gather_files. A caller that needs a number must parse them and handle null or non-numeric
     * text.
     */
    private String total;
    private String count;
    private UserDTO user;
    /**
     * Reads back as null rather than empty when never set, so check it before iterating. The
     * getter returns the stored list itself, so changes made through it alter this bean.
     */
    private List<GatherFilesDTO> gather_files;
    /**
     * The report, violation, share and help link strings are stored as given, with no check that
     * any of them is present or well formed.
     */
    private String report_url;
    private String violation_url;
    private String share_url;
    private String help_url;

    public String getCode() {
        return code;
    }

    public String getCount() {
        return count;
    }

    public GatherDTO getGather() {
        return gather;
    }

    public List<GatherFilesDTO> getGather_files() {
        return gather_files;
    }

    public String getHelp_url() {
        return help_url;
    }

    public String getReport_url() {
        return report_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getStatus_icon() {
        return status_icon;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getTotal() {
        return total;
    }

    public UserDTO getUser() {
        return user;
    }

    public String getViolation_url() {
        return violation_url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGather(GatherDTO gather) {
        this.gather = gather;
    }

    public void setGather_files(List<GatherFilesDTO> gather_files) {
        this.gather_files = gather_files;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setStatus_icon(String status_icon) {
        this.status_icon = status_icon;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public void setViolation_url(String violation_url) {
        this.violation_url = violation_url;
    }

    /**
     * Holds only the avatar and uname strings, and either may be null.
     */
    public static class UserDTO {

        private String avatar;
        private String uname;

        public String getAvatar() {
            return avatar;
        }

        public String getUname() {
            return uname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }
    }

    /**
     * code, fetch_code, gather_id, gather_name and type have the same names and String types as
     * the fields of ShareListLinkBean, so their values can move between the two without
     * conversion.
     */
    public static class GatherDTO {

        private String code;
        /**
         * create_time is kept as text in whatever format was set, and this class never parses it.
         */
        private String create_time;
        private String fetch_code;
        private String gather_id;
        private String gather_name;
        /**
         * good_count is a String like the top-level counts, so parse it before comparing
         * numerically: as text, "10" sorts before "9".
         */
        private String good_count;
        private String status;
        private String type;
        private String user_id;

        public String getCode() {
            return code;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFetch_code() {
            return fetch_code;
        }

        public String getGather_id() {
            return gather_id;
        }

        public String getGather_name() {
            return gather_name;
        }

        public String getGood_count() {
            return good_count;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setFetch_code(String fetch_code) {
            this.fetch_code = fetch_code;
        }

        public void setGather_id(String gather_id) {
            this.gather_id = gather_id;
        }

        public void setGather_name(String gather_name) {
            this.gather_name = gather_name;
        }

        public void setGood_count(String good_count) {
            this.good_count = good_count;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * One file entry of the gather. Its gather_id is stored per file, and nothing here checks that
     * it matches gather.gather_id.
     */
    public static class GatherFilesDTO {

        /**
         * ext and file_extension are two separate fields with no link between them in this class,
         * so setting one leaves the other unchanged.
         */
        private String ext;
        private String ext_icon;
        private String file_extension;
        private String file_id;
        private String file_name;
        private String file_size;
        private String file_time;
        private String gather_id;
        private String puCode;

        public String getExt() {
            return ext;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public String getFile_extension() {
            return file_extension;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getFile_time() {
            return file_time;
        }

        public String getGather_id() {
            return gather_id;
        }

        public String getPuCode() {
            return puCode;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public void setFile_extension(String file_extension) {
            this.file_extension = file_extension;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public void setFile_time(String file_time) {
            this.file_time = file_time;
        }

        public void setGather_id(String gather_id) {
            this.gather_id = gather_id;
        }

        public void setPuCode(String puCode) {
            this.puCode = puCode;
        }

        /**
         * Prints only file_id, so two entries with the same id but different names or sizes look
         * identical in logs.
         */
        @Override
        public String toString() {
            return "GatherFilesDTO{" +
                    "file_id='" + file_id + '\'' +
                    '}';
        }
    }
}
