package com.zeus.app.activity;

import com.zeus.app.view.ComposerLayout;

class ComposerSelectionAdapter implements ComposerLayout.OnItemSelectedListener {
   final PathActivity CN;
   
   ComposerSelectionAdapter(PathActivity activ) { CN = activ; }
   
   @Override
   public void onItemSelected(int position) { CN.loadPath(position); }
}
