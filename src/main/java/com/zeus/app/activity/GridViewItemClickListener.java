/*
 * Opens the tapped grid item's page by storing its URL in WebViewController and then starting
 * WebViewActivity, which loads that stored URL.
 */
package com.zeus.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zeus.app.controller.WebViewController;
import com.zeus.app.util.ActivityLauncher;

class GridViewItemClickListener implements AdapterView.OnItemClickListener {

    final GridViewActivity activity;

    GridViewItemClickListener(GridViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes the models list directly, with no modulo and no try block. The URL
        // must be set before the start call.
        WebViewController.getInstance().setWebUrl(activity.models.get(position).getUrl());
        ActivityLauncher.start(activity.getApplicationContext(), WebViewActivity.class);
    }
}
