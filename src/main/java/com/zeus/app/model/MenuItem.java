package com.zeus.app.model;

/**
 * One sliding-menu entry: its name, the page it loads and its icon.
 */
public class MenuItem {
    private String name;
    private String url;
    private String iconUrl;

    /**
     * All three values are fixed at construction; a menu entry has no setters.
     */
    public MenuItem(String name, String url, String iconUrl) {
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
