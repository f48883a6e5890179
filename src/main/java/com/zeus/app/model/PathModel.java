package com.zeus.app.model;

/**
 * One item of the composer (path) menu: the page it loads, its icon and its name.
 */
public class PathModel {
    private String url;
    private String iconUrl;
    private String name;

    /**
     * The argument order is url, icon, name, unlike MenuItem and TabItem, which take name first.
     */
    public PathModel(String url, String iconUrl, String name) {
        this.url = url;
        this.iconUrl = iconUrl;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
