/*
 * Switch listener that saves the Fengpan sound flag and, at the same moment, the number typed in
 * SettingActivity's field as the Fengpan value.
 */
package com.zeus.app.activity;

import com.zeus.app.controller.SettingController;
import com.zeus.app.util.StringUtils;
import com.zeus.app.view.switchbutton.SwitchNewButton;

class SettingSecondSwitchListener implements SwitchNewButton.SwitchStateListener {
    final SettingActivity activity;

    SettingSecondSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        SettingController.getInstance().setFengpanSoundEnabled(activity.getApplicationContext(), isChecked);
        // The field is read only when this switch changes, so edits made without toggling are not
        // saved here. StringUtils.parseInt converts the text.
        SettingController.getInstance().setFengpanValue(activity.getApplicationContext(),StringUtils.parseInt(activity.secondEdit.getText().toString()));
    }
}
