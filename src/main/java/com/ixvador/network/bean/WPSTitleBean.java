/*
 * Describes one tab for the FlycoTabLayout tab bar. The CustomTabEntity methods hand the layout a
 * title and two int icon values, and getTabId exposes an extra id outside that interface.
 */
package com.ixvador.network.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class WPSTitleBean  implements CustomTabEntity {
    private String tabId;
    private String tabTitle;
    private int tabSelectedIcon;
    private int tabUnselectedIcon;

    /**
     * All four values are fixed at construction, and the class has no setters.
     */
    public WPSTitleBean(String id,String title, int selectedIcon, int unSelectedIcon) {
        this.tabId=id;
        this.tabTitle = title;
        this.tabSelectedIcon = selectedIcon;
        this.tabUnselectedIcon = unSelectedIcon;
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
