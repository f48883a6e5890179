/*
 * Lazily created singleton holding one web URL shared between screens; it is null until setWebUrl
 * is called, and each call replaces the previous value.
 */
package com.zeus.app.controller;

public class WebViewController {

    private static WebViewController instance;
    public static WebViewController getInstance(){
        if(instance == null){
            synchronized (WebViewController.class){
                if(instance == null){
                    instance = new WebViewController();
                }
            }
        }
        return instance;
    }
    private String tag = "WebViewController";

    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
