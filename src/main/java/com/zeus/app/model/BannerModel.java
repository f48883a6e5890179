/*
 * Holds one banner's name, link and image address, set only through the constructors; the
 * no-argument one leaves all three null, and name has no getter.
 */
package com.zeus.app.model;

/**
 * One banner image and the page it opens.
 */
public class BannerModel {
    private String name;
    private String url;
    private String imageUrl;

    public BannerModel() {
    }

    public BannerModel(String name, String url, String imageUrl) {
        this.name = name;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
