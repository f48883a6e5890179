/*
 * Click listener that opens OneActivity on the bundled page web2/guolv.html, using the application
 * context of the host FreeFragment's activity.
 */
package com.zeus.app.fragment;

import android.view.View;

import com.zeus.app.activity.OneActivity;

class FreeGuolvClickListener implements View.OnClickListener {

	private final FreeFragment fragment;

	FreeGuolvClickListener(FreeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		OneActivity.enterActivity(fragment.getActivity()
				.getApplicationContext(),
				"file:///android_asset/web2/guolv.html");
	}

}
