/*
 * Callback for a menu item click, given the item and its position.
 */
package com.zeus.app.listener;

import com.zeus.app.model.MenuItem;

public interface MenuItemClickListener {
    void onMenuItemClick(MenuItem item, int position);
}
