/*
 * Lazily created singleton holding the grid menu items that ApplicationController.applyConfig
 * fills from type 6 entries.
 */
package com.zeus.app.controller;

import com.zeus.app.model.GridItemModel;

import java.util.ArrayList;
import java.util.List;

public class GridController {

    private static GridController instance;
    public static GridController getInstance(){
        if(instance == null){
            synchronized (GridController.class){
                if(instance == null){
                    instance = new GridController();
                }
            }
        }
        return instance;
    }

    private String tag = "GridController";
    private List<GridItemModel> gridItems = new ArrayList<>();

    /**
     * Live list; applyConfig clears and refills it through this getter.
     */
    public List<GridItemModel> getGridItems() {
        return gridItems;
    }

    /**
     * Replaces the reference, so lists fetched earlier from getGridItems stop tracking later
     * changes.
     */
    public void setGridItems(List<GridItemModel> gridItems) {
        this.gridItems = gridItems;
    }
}
