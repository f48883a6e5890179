/*
 * OkHttp callback that hands a successful home response to HomeController.parseHomeData with the
 * stored continue flag, and turns every failure into HomeConfigEvent(false, sourceId).
 */
package com.zeus.app.controller;

import com.zeus.app.event.HomeConfigEvent;
import com.zeus.app.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HomeResponseCallback implements Callback {

	final HomeController controller;
	final boolean continueLayout;
	
	HomeResponseCallback(HomeController controller, boolean continueLayout) {
		this.controller = controller;
		this.continueLayout = continueLayout;
	}
	
	public void onFailure(Call call, IOException e) {
		LogUtil.log(controller.logTag, "--onFailure");
		EventBus.getDefault().post(new HomeConfigEvent(false, controller.sourceId));
	}

	public void onResponse(Call call, Response response) throws IOException {
		LogUtil.log(controller.logTag, "--onResponse");
		if (response.isSuccessful()) {
			String res;
			try {
				// A body that cannot be read is routed through onFailure so listeners still get
				// the failure event; both methods run on OkHttp's background thread.
				res = response.body().string();
			} catch (IOException e) {
				onFailure(call, e);
				return;
			}
			LogUtil.log(controller.logTag, "--onResponse Successful code:"+response.code()+" content:\n"+res);     
			controller.parseHomeData(res,continueLayout);
		} else {
			// Closing frees the unread body of the failed response.
			response.close();
			EventBus.getDefault().post(new HomeConfigEvent(false, controller.sourceId));
		}
	}

}
