/*
 * Handles a click on one app row by opening that row model's link URL through ActivityLauncher,
 * using the owning adapter's context.
 */
package com.zeus.app.adapter;

import android.view.View;

import com.zeus.app.model.AppModel;
import com.zeus.app.util.ActivityLauncher;

class AppClickListener implements View.OnClickListener {
    final AppListAdapter adapter;

    final AppModel model;

    AppClickListener(AppListAdapter adapter, AppModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.openUrl(adapter.context, model.getLinkurl());
    }
}
