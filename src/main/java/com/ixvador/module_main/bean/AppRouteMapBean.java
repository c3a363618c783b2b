/*
 * Holds the route configuration as a Serializable object with plain getter and setter pairs and no
 * logic. It nests a list of ListBean entries, each pairing a type with a url, next to a list of
 * domain strings and two switch values.
 */
package com.ixvador.module_main.bean;

import java.io.Serializable;
import java.util.List;

public class AppRouteMapBean implements Serializable {
    /**
     * Null when the source has no such field; the getters do not replace it with an empty list.
     */
    private List<String> allowDomains;
    private List<ListBean> list;
    /**
     * Both switches are kept as strings, not booleans, so readers must compare the text.
     */
    private String webviewScalePopupSwitch;
    private String webviewScaleSwitch;

    public List<String> getAllowDomains() {
        return allowDomains;
    }

    public void setAllowDomains(List<String> allowDomains) {
        this.allowDomains = allowDomains;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getWebviewScalePopupSwitch() {
        return webviewScalePopupSwitch;
    }

    public void setWebviewScalePopupSwitch(String webviewScalePopupSwitch) {
        this.webviewScalePopupSwitch = webviewScalePopupSwitch;
    }

    public String getWebviewScaleSwitch() {
        return webviewScaleSwitch;
    }

    public void setWebviewScaleSwitch(String webviewScaleSwitch) {
        this.webviewScaleSwitch = webviewScaleSwitch;
    }

    /**
     * One route entry: a type string and the url that goes with it, both possibly null.
     */
    public static class ListBean implements Serializable {
        private String type;
        private String url;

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
