/*
 * Supplies the tab layout library with one tab's title and its selected and unselected icons
 * through the CustomTabEntity interface. It also keeps a tabId that the interface does not ask
 * for.
 */
package com.ixvador.network.model.select;

import com.flyco.tablayout.listener.CustomTabEntity;

public class SelectSortBean implements CustomTabEntity {
    private String tabId;
    private String tabTitle;
    private int tabSelectedIcon;
    private int tabUnselectedIcon;

    /**
     * The constructor is the only place values are set, because the class has no setters.
     */
    public SelectSortBean(String tabId, String tabTitle, int tabSelectedIcon, int tabUnselectedIcon) {
        this.tabId = tabId;
        this.tabTitle = tabTitle;
        this.tabSelectedIcon = tabSelectedIcon;
        this.tabUnselectedIcon = tabUnselectedIcon;
    }

    /**
     * Not part of CustomTabEntity, so it is reachable only through a SelectSortBean reference.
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
