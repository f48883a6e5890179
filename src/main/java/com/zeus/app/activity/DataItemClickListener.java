/*
 * Click listener bound to one fixed tab index at construction; each tap asks DataActivity to
 * switch to that tab.
 */
package com.zeus.app.activity;

import android.view.View;

class DataItemClickListener implements View.OnClickListener {

    final DataActivity activity;
    final int position;

    DataItemClickListener(DataActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        activity.switchTab(position);
    }
}
