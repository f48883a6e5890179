package com.zeus.app.activity;

import android.view.View;

class ViewIdClickListener implements View.OnClickListener {
   final PathActivity CN;
   
   ViewIdClickListener(PathActivity activ) { CN = activ; }
   
   @Override
   public void onClick( View cn ) { cn.getId();  }
}
