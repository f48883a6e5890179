/*
 * Wraps a menu item's click listener for a ComposerLayout. A click closes the menu, runs the
 * item's own listener, then reports the item's position to the layout's selection listener if one
 * is set.
 */
package com.zeus.app.view;

import android.view.View;

class DelegatingClickListener implements View.OnClickListener{
    final ComposerLayout layout;
    final View.OnClickListener listener;
    final int position;
    

    DelegatingClickListener(ComposerLayout layout, View.OnClickListener listener,
            int position) {
        this.layout = layout;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Collapsing first means the menu is already closing when the item's listener runs.
        layout.collapse();
        listener.onClick(v);
        if(layout.itemSelectedListener != null)
        {
        	layout.itemSelectedListener.onItemSelected(position);
        }
    }
}
