/*
 * Holds a count string, three total strings and a list of ListBean rows, each row a flat set of
 * twenty-one String fields behind plain accessors. Nothing here has logic beyond accessors and the
 * short toString on ListBean. Unlike the other beans, the list starts as an empty ArrayList, so a
 * new result can be iterated or added to before setList is ever called.
 */
package com.ixvador.module_subscribe.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchResultBean {
    /**
     * count and the three totals are Strings; any arithmetic on them needs parsing that handles
     * null and non-numeric text.
     */
    private String count;
    private String total1;
    private String total2;
    private String total3;
    /**
     * Because of this initializer, getList returns a usable empty list on a fresh instance;
     * setList can still replace it with null or another list.
     */
    private List<ListBean> list = new ArrayList<>();

    public String getCount() {
        return count;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing through it changes this
     * bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getTotal1() {
        return total1;
    }

    public String getTotal2() {
        return total2;
    }

    public String getTotal3() {
        return total3;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Replaces the reference outright; the previous list's contents are neither merged nor copied.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal1(String total1) {
        this.total1 = total1;
    }

    public void setTotal2(String total2) {
        this.total2 = total2;
    }

    public void setTotal3(String total3) {
        this.total3 = total3;
    }

    /**
     * Static nested, so rows keep no reference to an enclosing SearchResultBean and can be created
     * on their own. It declares no equals or hashCode, so list lookups by object match only the
     * same instance.
     */
    public static class ListBean {

        private String title;
        private String id;
        private String view_num;
        private String like_num;
        private String userid;
        private String logo;
        private String nickname;
        private String sourceType;
        private String cover;
        private String ptype;
        private String video_time;
        /**
         * Spelled isSelf in camel case here, whereas the comment beans use isself; the accessors
         * follow suit as getIsSelf and setIsSelf.
         */
        private String isSelf;
        private String usign;
        private String sourceIsStar;
        private String fshort;
        private String fstatus;
        private String in_time;
        /**
         * cover_width and cover_height are Strings, so any sizing math must parse them and handle
         * null or non-numeric values first.
         */
        private String cover_width;
        private String cover_height;
        private String fans;
        private String keyWord;

        public String getCover() {
            return cover;
        }

        public String getCover_height() {
            return cover_height;
        }

        public String getCover_width() {
            return cover_width;
        }

        public String getFans() {
            return fans;
        }

        public String getFshort() {
            return fshort;
        }

        public String getFstatus() {
            return fstatus;
        }

        public String getId() {
            return id;
        }

        public String getIn_time() {
            return in_time;
        }

        public String getIsSelf() {
            return isSelf;
        }

        public String getKeyWord() {
            return keyWord;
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

        public String getPtype() {
            return ptype;
        }

        public String getSourceIsStar() {
            return sourceIsStar;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getTitle() {
            return title;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsign() {
            return usign;
        }

        public String getVideo_time() {
            return video_time;
        }

        public String getView_num() {
            return view_num;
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

        public void setFans(String fans) {
            this.fans = fans;
        }

        public void setFshort(String fshort) {
            this.fshort = fshort;
        }

        public void setFstatus(String fstatus) {
            this.fstatus = fstatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public void setIsSelf(String isSelf) {
            this.isSelf = isSelf;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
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

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public void setSourceIsStar(String sourceIsStar) {
            this.sourceIsStar = sourceIsStar;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsign(String usign) {
            this.usign = usign;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        @Override
        public String toString() {
            // Prints only id, userid and sourceType. With id "42", userid "9" and sourceType null
            // the result is ListBean{id='42', userid='9', sourceType='null'}, since string
            // concatenation turns null into the text null.
            return "ListBean{" +
                    "id='" + id + '\'' +
                    ", userid='" + userid + '\'' +
                    ", sourceType='" + sourceType + '\'' +
                    '}';
        }
    }
}
