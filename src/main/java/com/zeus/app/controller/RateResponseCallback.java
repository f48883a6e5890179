/*
 * Holds the RateController that receives the body. Both callbacks run on OkHttp's background
 * thread, so DataLoadEvents from this path are posted off the main thread.
 */
package com.zeus.app.controller;

import com.zeus.app.event.DataLoadEvent;
import com.zeus.app.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Sends an OkHttp response on to RateController.parseData. A network failure or an unsuccessful
 * HTTP code posts DataLoadEvent(false).
 */
class RateResponseCallback  implements Callback {

	final RateController controller;
	
	RateResponseCallback(RateController controller) {
		this.controller = controller;
	}
	@Override
	public void onFailure(Call call, IOException e) {
		EventBus.getDefault().post(new DataLoadEvent(false, 0));
		LogUtil.log(controller.logTag, "--onFailure");		
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		LogUtil.log(controller.logTag, "--onResponse");
		if (response.isSuccessful()) {
			 // A successful body goes to parseData, which posts its own success or failure event.
			 String res = response.body().string();						  
			 controller.parseData(res);		
		} else {
			LogUtil.log(controller.logTag, "--onResponse Fail :"+response.code());
			// Closing frees the unread body.
			response.close();
			EventBus.getDefault().post(new DataLoadEvent(false, 0));
		}	
	}

}
