/*
 * Holds one tab's id, title, and selected and unselected icon resource ids, and hands the last
 * three to the tab layout library through CustomTabEntity. getTabId is not part of that interface
 * and lets callers tell tabs apart by id.
 */
package com.ixvador.privatecloud.data;

import com.flyco.tablayout.listener.CustomTabEntity;

public class WPSTitleBean implements CustomTabEntity {
    private String tabId;
    private String tabTitle;
    private int tabSelectedIcon;
    private int tabUnselectedIcon;

    public WPSTitleBean(String tabId, String tabTitle, int tabSelectedIcon, int tabUnselectedIcon) {
        this.tabId = tabId;
        this.tabTitle = tabTitle;
        this.tabSelectedIcon = tabSelectedIcon;
        this.tabUnselectedIcon = tabUnselectedIcon;
    }

    public String getTabId() {
        return tabId;
    }

    @Override
    public String getTabTitle() {
        return tabTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return tabSelectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return tabUnselectedIcon;
    }
}
