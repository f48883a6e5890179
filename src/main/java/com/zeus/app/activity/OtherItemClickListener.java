/*
 * Click listener bound to a fixed page index; each tap asks One_otherActivity.switchPage to show
 * that page.
 */
package com.zeus.app.activity;

import android.view.View;

class OtherItemClickListener implements View.OnClickListener {

    final One_otherActivity activity;
    final int position;

    OtherItemClickListener(One_otherActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        activity.switchPage(position);
    }
}
