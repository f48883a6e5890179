package com.zeus.app.model;

/**
 * One grid cell; color is a colour resource id, iconRes a drawable resource id.
 */
public class GridItemModel {
    private String name;
    private String url;
    /**
     * These are resource ids, not colour values or drawables; resolve them through the context's
     * resources.
     */
    private int color;
    private int iconRes;

    public GridItemModel(String name, String url, int color, int iconRes) {
        this.name = name;
        this.url = url;
        this.color = color;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getColor() {
        return color;
    }

    public int getIconRes() {
        return iconRes;
    }
}
