/*
 * Click listener that makes its FenxiFragment select tab index 1 each time the bound view is
 * tapped.
 */
package com.zeus.app.fragment;

import android.view.View;

class FenxiTabOneClickListener implements View.OnClickListener {

    private final FenxiFragment fragment;

    FenxiTabOneClickListener(FenxiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(1);
    }

}
