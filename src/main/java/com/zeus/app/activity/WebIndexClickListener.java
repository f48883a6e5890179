/*
 * Click handler that makes the activity's webViewTool load the web/index.html page bundled in the
 * app's Android assets, whatever page it currently shows.
 */
package com.zeus.app.activity;

import android.view.View;

class WebIndexClickListener implements View.OnClickListener {
   final One_otherActivity activity;
   
   WebIndexClickListener(One_otherActivity activity) { this.activity = activity; }
   
   @Override
   public void onClick(View v) { activity.webViewTool.loadUrl("file:///android_asset/web/index.html");  }
}
