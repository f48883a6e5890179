/*
 * Displays a static contact screen by inflating its layout and setting the title bar text, with no
 * further behavior.
 */
package com.zeus.app.activity;

import android.os.Bundle;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusActivity;

public class AboutFourActivity extends ZeusActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_four);
		getTitleBar().setTitle("联系我们");
	}
}
