/*
 * Groups six lists of small records into one object. The acgs, games, ppts, texts and words lists
 * hold nested beans that each carry the same four String fields id, img, name and tag, while
 * banner holds BannerBean entries with cate, id, img and title. Every getter returns its list
 * reference as stored and every setter replaces it, with no copying or null check, so unset lists
 * read null. All six nested classes implement Serializable, which a serialized instance needs for
 * each non-empty list it carries.
 */
package com.ixvador.network.model;

import java.io.Serializable;
import java.util.List;

public class JXHome02Model implements Serializable {
    /**
     * Written as JXHome02Model.AcgsBean while banner below uses the bare BannerBean; inside this
     * class both forms name the same nested type.
     */
    private List<JXHome02Model.AcgsBean> acgs;
    private List<BannerBean> banner;
    private List<JXHome02Model.GamesBean> games;
    private List<JXHome02Model.PptsBean> ppts;
    private List<JXHome02Model.TextsBean> texts;
    private List<JXHome02Model.WordsBean> words;

    /**
     * Returns the list the setter stored, not a copy, so a caller adding or removing items alters
     * this model.
     */
    public List<JXHome02Model.AcgsBean> getAcgs() {
        return acgs;
    }

    /**
     * Keeps the caller's reference; later edits to that list are visible here, and passing null
     * makes getAcgs return null.
     */
    public void setAcgs(List<JXHome02Model.AcgsBean> acgs) {
        this.acgs = acgs;
    }

    /**
     * Returns null until setBanner runs, since the field has no initializer.
     */
    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<JXHome02Model.GamesBean> getGames() {
        return games;
    }

    public void setGames(List<JXHome02Model.GamesBean> games) {
        this.games = games;
    }

    public List<JXHome02Model.PptsBean> getPpts() {
        return ppts;
    }

    /**
     * Replaces the whole list; there is no method to add a single PptsBean, so callers edit the
     * list they passed in or the one getPpts returns.
     */
    public void setPpts(List<JXHome02Model.PptsBean> ppts) {
        this.ppts = ppts;
    }

    public List<JXHome02Model.TextsBean> getTexts() {
        return texts;
    }

    public void setTexts(List<JXHome02Model.TextsBean> texts) {
        this.texts = texts;
    }

    public List<JXHome02Model.WordsBean> getWords() {
        return words;
    }

    public void setWords(List<JXHome02Model.WordsBean> words) {
        this.words = words;
    }

    /**
     * Has the same four String fields as GamesBean, PptsBean, TextsBean and WordsBean, yet each is
     * a distinct type, so a List<AcgsBean> cannot be passed to setGames without building GamesBean
     * objects from it.
     */
    public static class AcgsBean implements Serializable {
        private String id;
        private String img;
        private String name;
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * The only nested bean here without name and tag; it carries cate and title instead.
     */
    public static class BannerBean implements Serializable {
        private String cate;
        private String id;
        private String img;
        private String title;

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Shares AcgsBean's layout by duplication alone; a field added to one of these beans appears
     * in none of the others.
     */
    public static class GamesBean implements Serializable {
        private String id;
        private String img;
        private String name;
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Each accessor stores or returns its field unchanged; img is kept as plain text with no
     * format check.
     */
    public static class PptsBean implements Serializable {
        private String id;
        private String img;
        private String name;
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public static class TextsBean implements Serializable {
        private String id;
        private String img;
        private String name;
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public static class WordsBean implements Serializable {
        private String id;
        private String img;
        private String name;
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
