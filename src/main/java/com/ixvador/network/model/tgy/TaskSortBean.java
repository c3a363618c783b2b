/*
 * Carries one tab's title and its selected and unselected icons to the tab layout library through
 * CustomTabEntity, plus a tabId outside the interface.
 */
package com.ixvador.network.model.tgy;

import com.flyco.tablayout.listener.CustomTabEntity;

//任务导航tab头部栏
public class TaskSortBean implements CustomTabEntity {
    private String tabId;
    private String tabTitle;
    private int tabSelectedIcon;
    private int tabUnselectedIcon;

    /**
     * Sets all four values, and since there are no setters they stay fixed after construction.
     */
    public TaskSortBean(String tabId, String tabTitle, int tabSelectedIcon, int tabUnselectedIcon) {
        this.tabId = tabId;
        this.tabTitle = tabTitle;
        this.tabSelectedIcon = tabSelectedIcon;
        this.tabUnselectedIcon = tabUnselectedIcon;
    }

    /**
     * Extra to CustomTabEntity, so callers need a TaskSortBean reference to read the id.
     */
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
