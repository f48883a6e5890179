/*
 * Click listener bound to a fixed page index; each tap asks OneActivity.switchPage to show that
 * page.
 */
package com.zeus.app.activity;

import android.view.View;

class OneItemClickListener implements View.OnClickListener {

    final OneActivity activity;
    final int position;

    OneItemClickListener(OneActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        activity.switchPage(position);
    }
}
