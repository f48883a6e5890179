package com.zeus.app.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
   final RightSlideActivity CN;
   
   FinishClickListener(RightSlideActivity activ) { CN = activ; }
   
   @Override
   public void onClick(View cn) { CN.finish(); }
}
