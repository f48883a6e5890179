/*
 * Settings screen with three switches and a number field. initViews finds the views and attaches
 * one listener per switch. loadSwitchStates then copies the saved values from SettingController
 * into the views. Each of the three listeners writes its switch's new state back to
 * SettingController.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.controller.SettingController;
import com.zeus.app.view.switchbutton.SwitchNewButton;

public class SettingActivity extends ZeusActivity {
	private SwitchNewButton switchOne;
	private SwitchNewButton switchTwo;
	private SwitchNewButton switchThree;
	/**
	 * Package-private so SettingSecondSwitchListener can read the entered number when the second
	 * switch changes.
	 */
	EditText secondEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		initViews();
		// Runs after initViews because it uses the switch and field references set there.
		loadSwitchStates();
	}

	private void initViews() {
		getTitleBar().setTitle("应用设置");

		switchOne = (SwitchNewButton) findViewById(R.id.btnSwitchOne);
		switchTwo = (SwitchNewButton) findViewById(R.id.btnSwitchTwo);
		switchThree = (SwitchNewButton) findViewById(R.id.btnSwitchThree);
		secondEdit=(EditText) findViewById(R.id.edit_second);

		bindSwitchListeners();
	}

	private void bindSwitchListeners() {
		switchOne.setOnSwitchStateListener(new SettingFirstSwitchListener(this));
		switchTwo.setOnSwitchStateListener(new SettingSecondSwitchListener(this));
		switchThree.setOnSwitchStateListener(new SettingThirdSwitchListener(this));
	}

	private void loadSwitchStates() {
		// switchOne shows the Kaijiang sound flag, switchThree the result push flag, and switchTwo
		// the Fengpan sound flag.
		if (SettingController.getInstance().isKaijiangSoundEnabled(getApplicationContext()))
			switchOne.setChecked(true);
		else
			switchOne.setChecked(false);

		if (SettingController.getInstance().isResultPushEnabled(getApplicationContext()))
			switchThree.setChecked(true);
		else
			switchThree.setChecked(false);
		
		// The field shows the stored Fengpan value in both branches; only the switch state differs
		// between them.
		if (SettingController.getInstance().isFengpanSoundEnabled(getApplicationContext())){
			switchTwo.setChecked(true);
			secondEdit.setText(SettingController.getInstance().getFengpanValue(getApplicationContext())+"");
		}
		
		else{
			switchTwo.setChecked(false);
			secondEdit.setText(SettingController.getInstance().getFengpanValue(getApplicationContext())+"");
		}
	}
}
