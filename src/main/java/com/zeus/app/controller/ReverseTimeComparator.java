/*
 * Orders HistoryItems by term number parsed as long, largest first, so 102 precedes 99, unlike
 * text order.
 */
package com.zeus.app.controller;

import com.zeus.app.model.HistoryItem;

import java.util.Comparator;

final class ReverseTimeComparator implements Comparator {
	public int compare(Object o1, Object o2) {
		Long time1 = Long.valueOf(((HistoryItem) o1).getTermNo());
		Long time2 = Long.valueOf(((HistoryItem) o2).getTermNo());
		return time2.compareTo(time1);
	}
}
