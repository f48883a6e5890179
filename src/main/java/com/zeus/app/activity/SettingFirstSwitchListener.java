/*
 * Switch listener that saves the first switch's new state as the Kaijiang sound flag in
 * SettingController, using the activity's application context.
 */
package com.zeus.app.activity;

import com.zeus.app.controller.SettingController;
import com.zeus.app.view.switchbutton.SwitchNewButton;

class SettingFirstSwitchListener implements SwitchNewButton.SwitchStateListener {
    final SettingActivity activity;

    SettingFirstSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        SettingController.getInstance().setKaijiangSoundEnabled(activity.getApplicationContext(), isChecked);
    }
}
