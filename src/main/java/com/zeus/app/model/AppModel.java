package com.zeus.app.model;

/**
 * One app of the app list; the fields are named after the list JSON's keys.
 */
public class AppModel {
    /**
     * Keep these field names as they are; Gson fills each one from the JSON key of the same name.
     */
    private String name;
    private String imgurl;
    private String linkurl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
