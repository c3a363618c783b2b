/*
 * Describes one tab for FlycoTabLayout's CustomTabEntity. The library reads the title and the two
 * icon ints through the overridden getters, and tabId is reachable only through this class.
 */
package com.ixvador.network.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TaskSortBean implements CustomTabEntity {
    private String tabId;
    private String tabTitle;
    private int tabSelectedIcon;
    private int tabUnselectedIcon;

    /**
     * No setters exist, so a tab's data is fixed at construction.
     */
    public TaskSortBean(String tabId, String tabTitle, int tabSelectedIcon, int tabUnselectedIcon) {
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
