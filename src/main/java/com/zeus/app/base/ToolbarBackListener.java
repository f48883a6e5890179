/*
 * Click handler that finishes the given activity, so ZeusActivity.finish plays its exit
 * transition.
 */
package com.zeus.app.base;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {
    final ZeusActivity activity;

    ToolbarBackListener(ZeusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
