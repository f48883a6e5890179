package com.zeus.app.fragment;

import android.view.View;

class FenxiTabOneClickListener implements View.OnClickListener {

    private final FenxiFragment fragment;

    FenxiTabOneClickListener(FenxiFragment fragmentValue) {
        fragment = fragmentValue;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(1);
    }

}
