package com.zeus.app.model;

/**
 * One tab: its name, icon and the page it loads.
 */
public class TabItem {
    private String name;
    private String iconUrl;
    private String url;

    /**
     * The argument order is name, icon, url; swapping icon and url still compiles.
     */
    public TabItem(String name, String iconUrl, String url) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }
}
