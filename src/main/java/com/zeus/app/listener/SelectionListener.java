/*
 * Callback that receives the index of the newly selected entry.
 */
package com.zeus.app.listener;

public interface SelectionListener {
    public void onIndexSelected(int selectedIndex);
}
