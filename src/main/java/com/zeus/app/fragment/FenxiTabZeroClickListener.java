/*
 * Click listener that makes its FenxiFragment select tab index 0 each time the bound view is
 * tapped.
 */
package com.zeus.app.fragment;

import android.view.View;

class FenxiTabZeroClickListener implements View.OnClickListener {

    private final FenxiFragment fragment;

    FenxiTabZeroClickListener(FenxiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(0);
    }

}
