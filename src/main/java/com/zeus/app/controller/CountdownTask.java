/*
 * Timer task that ticks a HomeController countdown on each scheduled run. It decrements the shared
 * remainingSeconds and posts PreCloseSoundEvent when the value equals a positive notifyAt. At zero
 * it posts TimeUpEvent and calls stopTimer; otherwise it posts a CountdownEvent with the formatted
 * time.
 */
package com.zeus.app.controller;

import com.zeus.app.event.CountdownEvent;
import com.zeus.app.event.PreCloseSoundEvent;
import com.zeus.app.event.TimeUpEvent;

import de.greenrobot.event.EventBus;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	final HomeController controller;
	final int notifyAt;
	
	CountdownTask(HomeController controller, int notifyAt) {
		super();
		this.controller = controller;
		this.notifyAt = notifyAt;
	}
	
	@Override
	public void run() {
		controller.remainingSeconds --;
		if (notifyAt > 0 && controller.remainingSeconds == notifyAt) {
			EventBus.getDefault().post(new PreCloseSoundEvent());
		}
		if (controller.remainingSeconds <= 0) {
			EventBus.getDefault().post(new TimeUpEvent());
			controller.stopTimer();
		} else {
			String text = controller.formatTime(controller.remainingSeconds);
			EventBus.getDefault().post(new CountdownEvent(text));
		}
	}

}
