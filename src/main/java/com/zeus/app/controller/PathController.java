/*
 * Process-wide holder for the list of PathModel entries, created lazily by getInstance. getPaths
 * returns the live list and setPaths replaces the reference, so earlier callers keep the old list.
 */
package com.zeus.app.controller;

import com.zeus.app.model.PathModel;

import java.util.ArrayList;
import java.util.List;

public class PathController {
	private String logTag = "PathController";
	private List<PathModel> paths = new ArrayList<PathModel>();

	private static PathController instance;  
	public static PathController getInstance() {
		if (instance == null) {
			synchronized (PathController.class) {
				if (instance == null) {
					instance = new PathController();
				}
			}
		}
		return instance;
	}
	
	public List<PathModel> getPaths() {
		return paths;
	}
	public void setPaths(List<PathModel> paths) {
		this.paths = paths;
	}
}
