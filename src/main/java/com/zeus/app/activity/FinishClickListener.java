/*
 * Click handler that closes its RightSlideActivity by calling finish() on it whenever the attached
 * view is tapped.
 */
package com.zeus.app.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
   final RightSlideActivity activity;
   
   FinishClickListener(RightSlideActivity activity) { this.activity = activity; }
   
   @Override
   public void onClick(View v) { activity.finish(); }
}
