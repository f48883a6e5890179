/*
 * Click listener that reloads the current page in One_otherActivity's web view tool on each tap.
 */
package com.zeus.app.activity;

import android.view.View;

class OtherActionClickListener implements View.OnClickListener {

	final One_otherActivity activity;

	OtherActionClickListener(One_otherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.webViewTool.reload();
	}
}
