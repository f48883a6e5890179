/*
 * Left sliding menu whose list shows the main menu items returned by the SlidingMenuController
 * singleton.
 */
package com.zeus.app.fragment;

import com.zeus.app.controller.SlidingMenuController;
import com.zeus.app.model.MenuItem;

import java.util.List;

/**
 * @Title: SlidingMenuLeftFragment.java
 * @Package com.zeus.app.fragment
 */
public class SlidingMenuLeftFragment extends SlidingMenuFragment {

    @Override
    protected List<MenuItem> getMenuItems() {
        return SlidingMenuController.getInstance().getMenuItems();
    }
}
