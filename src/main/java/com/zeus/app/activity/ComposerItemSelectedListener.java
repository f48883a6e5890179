/*
 * Forwards each composer menu selection to the PathActivity it was built with, passing the
 * selected position to loadPath unchanged.
 */
package com.zeus.app.activity;

import com.zeus.app.view.ComposerLayout;

class ComposerItemSelectedListener implements ComposerLayout.OnItemSelectedListener {
   final PathActivity activity;
   
   ComposerItemSelectedListener(PathActivity activity) { this.activity = activity; }
   
   @Override
   public void onItemSelected(int position) { activity.loadPath(position); }
}
