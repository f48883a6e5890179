package com.zeus.app.activity;

import android.view.View;

class WebIndexClickListener implements View.OnClickListener {
   final One_otherActivity CN;
   
   WebIndexClickListener(One_otherActivity activ) { CN = activ; }
   
   @Override
   public void onClick(View cn) { CN.webViewTool.handleUrl("file:///android_asset/web/index.html");  }
}
