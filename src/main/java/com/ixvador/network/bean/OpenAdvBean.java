/*
 * Holds one opening advert's title, text, image URL, button label and tap behaviour as plain
 * strings. Its only logic is a toString used for logging.
 */
package com.ixvador.network.bean;

public class OpenAdvBean {


    /**
     * is_h5_link ：1-点击普通功能界面，2-h5链接，3-跳转新界面
     * h5_url：   is_h5_link=2时,携带的跳转链接
     */

    private String id;
    private String title;
    private String text;
    private String img_url;
    private String button_text;

    /**
     * is_h5_link selects what a tap does. h5_url and h5_title are separate fields, and nothing
     * here checks that they are set when the code calls for a link.
     */
    private String is_h5_link;
    private String h5_url;
    private String h5_title;

    /**
     * Every field is wrapped in quotes, so a null prints as 'null' and can't be told apart from
     * the literal text null.
     */
    @Override
    public String toString() {
        return "OpenAdvBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", img_url='" + img_url + '\'' +
                ", button_text='" + button_text + '\'' +
                ", is_h5_link='" + is_h5_link + '\'' +
                ", h5_url='" + h5_url + '\'' +
                ", h5_title='" + h5_title + '\'' +
                '}';
    }

    public String getH5_title() {
        return h5_title;
    }

    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getIs_h5_link() {
        return is_h5_link;
    }

    public void setIs_h5_link(String is_h5_link) {
        this.is_h5_link = is_h5_link;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }
}
