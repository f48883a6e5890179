/*
 * Completes FreeController.loadFreeData: a successful body is handed to parseXml, which rebuilds
 * the controller's ballItems. Failures and error statuses are only logged and nothing signals
 * completion, so the old ballItems stay in place.
 */
package com.zeus.app.controller;

import com.zeus.app.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FreeCallback implements Callback {

   FreeCallback(FreeController controller) { this.controller = controller; }
   final FreeController controller;

   @Override
   public void onFailure(Call call, IOException e) { LogUtil.log(controller.tag, "--onFailure");  }

   @Override
   public void onResponse(Call call, Response response) throws IOException{
      LogUtil.log(controller.tag, "--onResponse");
      if(response.isSuccessful()){
         String content = response.body().string();
         LogUtil.log(controller.tag, "--onResponse Successful code:"+response.code()+" content:"+"\n"+content);
         // Runs on OkHttp's background thread, so ballItems changes on that thread.
         controller.parseXml(content);
      }else{
         LogUtil.log(controller.tag, "--onResponse Fail :"+response.code());
         response.close();
      }
   }

}
