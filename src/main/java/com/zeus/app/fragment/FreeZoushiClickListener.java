/*
 * Click listener that opens OneActivity on the bundled page web2/zoushi.html, using the
 * application context taken from the host FreeFragment's activity.
 */
package com.zeus.app.fragment;

import android.view.View;

import com.zeus.app.activity.OneActivity;

class FreeZoushiClickListener implements View.OnClickListener {

    private final FreeFragment fragment;

    FreeZoushiClickListener(FreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OneActivity.enterActivity(fragment.getActivity().getApplicationContext(), "file:///android_asset/web2/zoushi.html");
    }

}
