/*
 * Holds the detail payload of one video: its media URL and dimensions, cover, author, title,
 * counters, viewer flags such as like and follow, a share link, tag titles, attached common files
 * and one related file described by four fields. Every value is a string or a list, stored and
 * returned as given, with no parsing or checks. The related-file fields are independent, so any of
 * them may be null while the others are set.
 */
package com.ixvador.module_subscribe.bean;

import com.ixvador.module_fmp.bean.FilesListBean;

import java.util.List;

public class VideoDetailsBean {

    /**
     * TagTitle is referenced without an import, so it resolves from this package; the list is
     * returned by reference.
     */
    private List<TagTitle> tag_title;
    /**
     * Reuses the files-list element type from the fmp module, so any change to
     * FilesListBean.FilesBean changes what this field holds.
     */
    private List<FilesListBean.FilesBean> common_file;
    private String share_h5_url;
    private String cover;
    private String url;
    /**
     * is_follow, is_like and is_fm_up are text flags; this class fixes no true or false spelling,
     * so checks must compare exact strings and treat null as unset.
     */
    private String is_follow;
    private String is_like;
    private String is_fm_up;
    /**
     * Cover and video sizes are separate string pairs, and the cover size need not match the video
     * size; both need parsing, with null and non-numeric text handled, before any layout math.
     */
    private String cover_width;
    private String cover_height;
    private String video_width;
    private String video_height;
    /**
     * Counters stay as strings, so updating a like count locally means parsing, adding and setting
     * it back; for example "41" becomes "42" through setLike_num.
     */
    private String like_num;
    private String comment_num;
    private String share_num;
    /**
     * id and uid are set independently, and nothing here links them.
     */
    private String id;
    private String uid;
    private String title;
    private String nickname;
    private String logo;
    private String in_time;
    /**
     * The four relevance_file fields are set one by one, so a partly filled related file is
     * possible; check the id before using the others.
     */
    private String relevance_file_cover;
    private String relevance_file_id;
    private String relevance_file_title;
    private String relevance_file_views;

    public String getComment_num() {
        return comment_num;
    }

    public List<FilesListBean.FilesBean> getCommon_file() {
        return common_file;
    }

    public String getCover() {
        return cover;
    }

    public String getCover_height() {
        return cover_height;
    }

    public String getCover_width() {
        return cover_width;
    }

    public String getId() {
        return id;
    }

    public String getIn_time() {
        return in_time;
    }

    public String getIs_fm_up() {
        return is_fm_up;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getIs_like() {
        return is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRelevance_file_cover() {
        return relevance_file_cover;
    }

    public String getRelevance_file_id() {
        return relevance_file_id;
    }

    public String getRelevance_file_title() {
        return relevance_file_title;
    }

    public String getRelevance_file_views() {
        return relevance_file_views;
    }

    public String getShare_h5_url() {
        return share_h5_url;
    }

    public String getShare_num() {
        return share_num;
    }

    public List<TagTitle> getTag_title() {
        return tag_title;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_height() {
        return video_height;
    }

    public String getVideo_width() {
        return video_width;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public void setCommon_file(List<FilesListBean.FilesBean> common_file) {
        this.common_file = common_file;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCover_height(String cover_height) {
        this.cover_height = cover_height;
    }

    public void setCover_width(String cover_width) {
        this.cover_width = cover_width;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public void setIs_fm_up(String is_fm_up) {
        this.is_fm_up = is_fm_up;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRelevance_file_cover(String relevance_file_cover) {
        this.relevance_file_cover = relevance_file_cover;
    }

    public void setRelevance_file_id(String relevance_file_id) {
        this.relevance_file_id = relevance_file_id;
    }

    public void setRelevance_file_title(String relevance_file_title) {
        this.relevance_file_title = relevance_file_title;
    }

    public void setRelevance_file_views(String relevance_file_views) {
        this.relevance_file_views = relevance_file_views;
    }

    public void setShare_h5_url(String share_h5_url) {
        this.share_h5_url = share_h5_url;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public void setTag_title(List<TagTitle> tag_title) {
        this.tag_title = tag_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_height(String video_height) {
        this.video_height = video_height;
    }

    public void setVideo_width(String video_width) {
        this.video_width = video_width;
    }

}
