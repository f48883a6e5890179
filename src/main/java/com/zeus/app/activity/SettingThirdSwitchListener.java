/*
 * Switch listener that saves the third switch's new state as the result push flag in
 * SettingController, using the activity's application context.
 */
package com.zeus.app.activity;

import com.zeus.app.controller.SettingController;
import com.zeus.app.view.switchbutton.SwitchNewButton;

class SettingThirdSwitchListener implements SwitchNewButton.SwitchStateListener {
    final SettingActivity activity;

    SettingThirdSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        SettingController.getInstance().setResultPushEnabled(activity.getApplicationContext(), isChecked);
    }
}
