/*
 * Lazily created singleton holding the tab list that ApplicationController.applyConfig refills
 * from type 4 entries.
 */
package com.zeus.app.controller;

import com.zeus.app.model.TabItem;

import java.util.ArrayList;
import java.util.List;

public class TabController {

    private static TabController instance;
    public static TabController getInstance(){
        if(instance == null){
            synchronized (TabController.class){
                if(instance == null){
                    instance = new TabController();
                }
            }
        }
        return instance;
    }

    private String tag = "TabController";
    private List<TabItem> tabs = new ArrayList<>();

    /**
     * Returns the live list that applyConfig clears and adds to.
     */
    public List<TabItem> getTabs() {
        return tabs;
    }

    /**
     * Reassigns the field, so a list obtained earlier from getTabs is no longer the one in use.
     */
    public void setTabs(List<TabItem> tabs) {
        this.tabs = tabs;
    }
}
