/*
 * Item-click handler for a SlidingMenuFragment's list. It passes the tapped MenuItem and its
 * position to the host's menu listener, then marks that row as selected in the adapter.
 */
package com.zeus.app.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 侧滑菜单监听
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {

    private final SlidingMenuFragment fragment;

    MenuItemClickListener(SlidingMenuFragment slidingMenuFragment) {
        this.fragment = slidingMenuFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        if (fragment.menuListener != null) {
            fragment.menuListener.onMenuItemClick(fragment.adapter.getItemAt(position),
                    position);
        }
        // Runs even when no menu listener is set, so the highlighted row always follows the last
        // tap.
        fragment.adapter.setSelected(position);
    }
}
