/*
 * Lazily created singleton holding the banner list and a banner URL, both filled by
 * ApplicationController.applyConfig from type 7 entries.
 */
package com.zeus.app.controller;

import com.zeus.app.model.BannerModel;

import java.util.ArrayList;
import java.util.List;

public class BannerController {

    private static BannerController instance;
    public static BannerController getInstance(){
        if(instance == null){
            synchronized (BannerController.class){
                if(instance == null){
                    instance = new BannerController();
                }
            }
        }
        return instance;
    }

    private String tag = "BannerController";
    private List<BannerModel> banners = new ArrayList<>();

    /**
     * Returns the live list; applyConfig clears it and adds to it through this getter.
     */
    public List<BannerModel> getBanners() {
        return banners;
    }

    /**
     * Swaps the list reference, so a list obtained earlier from getBanners no longer reflects
     * later changes.
     */
    public void setBanners(List<BannerModel> banners) {
        this.banners = banners;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
