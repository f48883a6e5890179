/*
 * Click listener that opens OneActivity on the bundled page web2/zixun.html, using the application
 * context taken from the host FreeFragment's activity.
 */
package com.zeus.app.fragment;

import android.view.View;

import com.zeus.app.activity.OneActivity;

class FreeZixunClickListener implements View.OnClickListener {

    private final FreeFragment fragment;

    FreeZixunClickListener(FreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OneActivity.enterActivity(fragment.getActivity().getApplicationContext(), "file:///android_asset/web2/zixun.html");
    }

}
