/*
 * Filter option for interaction messages. The values are set once in the constructor and read
 * through getters; there are no setters, so an option never changes after it is built.
 */
package com.ixvador.module_message.bean;

import java.io.Serializable;

/**
 * 互动消息的筛选项：id 为消息类型（空为全部），name 为名称，imgUrl 为图标资源
 */
public class MessageFiltrateBean implements Serializable {
    private String id;
    private String name;
    /**
     * An int, so it holds a resource id, not a link.
     */
    private int imgUrl;

    public MessageFiltrateBean(String id, String name, int imgUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImgUrl() {
        return imgUrl;
    }
}
