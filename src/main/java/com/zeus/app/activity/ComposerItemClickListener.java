/*
 * Click listener bound to a PathActivity; each click reads the clicked view's id and nothing more.
 */
package com.zeus.app.activity;

import android.view.View;

class ComposerItemClickListener implements View.OnClickListener {
   final PathActivity activity;
   
   ComposerItemClickListener(PathActivity activity) { this.activity = activity; }
   
   @Override
   public void onClick(View v) { v.getId(); }
}
