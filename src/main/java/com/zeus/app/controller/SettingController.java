/*
 * Process-wide wrapper over PreferenceUtil for the sound, pre-close time and result-push settings,
 * each stored under a fixed key. Getters default to false or 0 when nothing was saved.
 */
package com.zeus.app.controller;

import android.content.Context;

import com.zeus.app.util.PreferenceUtil;

public class SettingController {

	private String logTag = "SettingController";
	
	private static SettingController instance; 
	public static SettingController getInstance() {
		if (instance == null) {
			synchronized (SettingController.class) {
				if (instance == null) {
					instance = new SettingController();
				}
			}
		}
		return instance;
	}
	/**是否开奖声音
	 * @param context
	 * @return
	 */
	public boolean isKaijiangSoundEnabled(Context context) {
		return PreferenceUtil.getBoolean(context, "isKaijiangSound", false);
	}
	/**开奖声音
	 * @param context
	 * @param kaijiang
	 */
	public void setKaijiangSoundEnabled(Context context, boolean kaijiang) {
		PreferenceUtil.putBoolean(context,"isKaijiangSound", kaijiang);
	}
	/**是否封盘声音
	 * @param context
	 * @return
	 */
	public boolean isFengpanSoundEnabled(Context context) {
		return PreferenceUtil.getBoolean(context, "isFengpanSound", false);
	}
	/**封盘声音
	 * @param context
	 * @param fengpan
	 */
	public void setFengpanSoundEnabled(Context context, boolean fengpan) {
		PreferenceUtil.putBoolean(context,"isFengpanSound", fengpan);
	}	
	/**封盘时间
	 * @param context
	 * @param value
	 */
	public void setFengpanValue(Context context, int value) {
		// putInt and getInt take the key first, then the value or context, unlike the boolean
		// helpers, which take the context first.
		PreferenceUtil.putInt("fengpan", value, context);
	}
	/**
	 * HomeController.startTimer passes this value to CountdownTask as notifyAt, where it is
	 * compared with the remaining seconds; startTimer replaces it with 0 while
	 * isFengpanSoundEnabled is false.
	 */
	public int getFengpanValue(Context context) {
		return PreferenceUtil.getInt("fengpan", context, 0);
	}
	/**开启结果推送
	 * @param context
	 * @return
	 */
	public boolean isResultPushEnabled(Context context) {
		return PreferenceUtil.getBoolean(context, "isResultPush", false);
	}	

	public void setResultPushEnabled(Context context, boolean results) {
		PreferenceUtil.putBoolean(context,"isResultPush", results);
	}		
}
