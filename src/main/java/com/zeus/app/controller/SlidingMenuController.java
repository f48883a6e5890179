/*
 * Process-wide holder for two MenuItem lists, the main menu and a sub-menu, created lazily by
 * getInstance. Getters return the live lists and setters replace them, so a list fetched earlier
 * is not updated by a later set.
 */
package com.zeus.app.controller;

import com.zeus.app.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class SlidingMenuController {
	private String logTag = "SlidingMenuController";
	private List<MenuItem> menuItems = new ArrayList<MenuItem>();
	private List<MenuItem> subMenuItems = new ArrayList<MenuItem>();

	private static SlidingMenuController instance;
	public static SlidingMenuController getInstance() {
		if (instance == null) {
			synchronized (SlidingMenuController.class) {
				if (instance == null) {
					instance = new SlidingMenuController();
				}
			}
		}
		return instance;
	}
	public List<MenuItem> getMenuItems() {
		return menuItems;
	}
	public void setMenuItems(List<MenuItem> menuItems) {
		this.menuItems = menuItems;
	}
	public List<MenuItem> getSubMenuItems() {
		return subMenuItems;
	}
	public void setSubMenuItems(List<MenuItem> subMenuItems) {
		this.subMenuItems = subMenuItems;
	}
}
