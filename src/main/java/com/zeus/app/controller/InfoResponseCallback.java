/*
 * OkHttp callback that feeds a successful body to InfoController.parseInfo. Network failures and
 * unsuccessful codes are only logged, so no InfoLoadEvent or other event reaches listeners in
 * those cases.
 */
package com.zeus.app.controller;

import com.zeus.app.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class InfoResponseCallback implements Callback {

	final InfoController controller;
	
	InfoResponseCallback(InfoController controller) {
		this.controller = controller;
	}

	public void onFailure(Call call, IOException e) {
		LogUtil.log(controller.logTag, "--onFailure");
	}

	public void onResponse(Call call, Response response) throws IOException {
		LogUtil.log(controller.logTag, "--onResponse");
		if (response.isSuccessful()) {
			String res = response.body().string(); 								  
			LogUtil.log(controller.logTag, "--onResponse Successful code:"+response.code()+" content:\n"+res);     
			controller.parseInfo(res);
		} else {
			LogUtil.log(controller.logTag, "--onResponse Fail :"+response.code());
			// Closing frees the unread response body.
			response.close();
		}
	}

}
