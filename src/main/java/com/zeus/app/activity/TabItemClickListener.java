/*
 * Click listener bound to a fixed tab index; each tap asks TabActivity.selectTab to load and
 * highlight that tab.
 */
package com.zeus.app.activity;

import android.view.View;

class TabItemClickListener implements View.OnClickListener {

    final TabActivity activity;
    final int position;

    TabItemClickListener(TabActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        activity.selectTab(position);
    }
}
