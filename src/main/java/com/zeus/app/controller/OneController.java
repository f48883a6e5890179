/*
 * Process-wide holder for tab items, a URL, the selected tab index and two lists of
 * ConfigSubModel, one of which serves as intercept rules. Getters hand out the live lists and
 * setters swap the whole reference, so callers share whatever list was set last.
 */
package com.zeus.app.controller;

import android.util.Log;

import com.zeus.app.model.ConfigModel.ConfigSubModel;
import com.zeus.app.model.TabItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OneController {
	private String logTag = "OneController";
	private String url;
	private int selectedIndex;
	private List<TabItem> items = new ArrayList<TabItem>();
	private List<ConfigSubModel> subModels = new ArrayList<ConfigSubModel>();
	
	private List<ConfigSubModel> interceptRules = new ArrayList<ConfigSubModel>();
	
	private static OneController instance; 
	public static OneController getInstance() {
		if (instance == null) {
			synchronized (OneController.class) {
				if (instance == null) {
					instance = new OneController();
				}
			}
		}
		return instance;
	}
	public List<TabItem> getItems() {
		return items;
	}
	public String getUrl() {
		return url;
	}
	public int getSelectedIndex() {
		return selectedIndex;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	public void setItems(List<TabItem> items) {
		this.items = items;
	}
	public List<ConfigSubModel> getSubModels() {
		return subModels;
	}

	public List<ConfigSubModel> getInterceptRules() {
		return interceptRules;
	}
	public void setInterceptRules(List<ConfigSubModel> interceptRules) {
		this.interceptRules = interceptRules;
	}
	
	/**
	 * Returns true at the first rule whose url is a substring of url and whose intercept is a
	 * substring of intercept. For example, a rule of /list and pay matches url /a/list/1 with
	 * intercept pay/confirm. No rules, a null list or any exception, such as a null argument, give
	 * false.
	 */
	public boolean shouldIntercept(String url, String intercept) {
		try {
			if (interceptRules == null || interceptRules.size() == 0) {
				return false;
			} else {
				Iterator<ConfigSubModel> rules = interceptRules.iterator();
				while (rules.hasNext()) {
					ConfigSubModel rule = rules.next();
					Log.i("info", "check url:"+url);
					Log.i("info", "check old url:"+rule.getUrl());
					Log.i("info", "check intercept:"+intercept);
					Log.i("info", "check old intercept:"+rule.getIntercept());
					if (url.indexOf(rule.getUrl()) != -1 && intercept.indexOf(rule.getIntercept()) != -1) {
						Log.i("info", "check true"+rule.getIntercept());
						return true;
					}												
				}	
			}
		} catch (Exception e) {
			Log.i("info", "check ex");
			e.printStackTrace();
		}
		Log.i("info", "check false");
		return false;
	}	
}
